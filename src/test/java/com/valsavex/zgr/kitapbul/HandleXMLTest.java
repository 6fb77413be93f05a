/*
 * Tests HandleXML, which takes an RSS feed's item titles, links and descriptions into arrays. The
 * helper getir starts fetchXML and then waits for parsingComplete to become false, so the feed
 * must be fully read before the arrays are checked. The first test serves a feed under a
 * registered host and also fetches a path that host does not answer. The second feeds text
 * straight to parcala, with no network involved.
 */
package com.valsavex.zgr.kitapbul;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.WebStandIn;

/** HandleXML: a feed fetched and parsed, a failed fetch, and the split of a feed's text. */
@RunWith(RobolectricTestRunner.class)
public class HandleXMLTest {

    /**
     * fetchXML returns before the feed is read, so the arrays would still be empty without the
     * wait. If a failed fetch did not also clear parsingComplete, Ortam.bekle would stop with its
     * 30-second timeout error.
     */
    static HandleXML getir(String adres) {
        HandleXML h = new HandleXML(adres);
        h.fetchXML();
        Ortam.bekle(() -> !h.parsingComplete);
        return h;
    }

    @Test
    public void beslemeOkunurHataBildirilir() {
        Ortam.hazirla();
        // The handler answers only "/rss". It returns null for any other path, which is how the
        // fetch of "/yok" fails.
        WebStandIn.register("haber.example", r -> r.path.equals("/rss") ? WebStandIn.Response.html("<rss><channel><title>Haberler</title>"
                + "<item><title>Birinci</title><link href=\"http://haber.example/1\"/><description></description></item>"
                + "<item><title>İkinci</title><link>http://haber.example/2</link><description>Açıklama</description></item>"
                + "</channel></rss>") : null);
        HandleXML h = getir("http://haber.example/rss");
        assertFalse(h.hata);
        // The arrays have spare slots, so only the first two are compared. The channel's own title
        // "Haberler" is not among them: "Birinci", the first item's title, is at index 0.
        assertArrayEquals(new String[] {"Birinci", "İkinci"}, java.util.Arrays.copyOf(h.baslikAl(), 2));
        // a self-closing link and an empty description right after a text element get their own values
        assertArrayEquals(new String[] {"http://haber.example/1", "http://haber.example/2"}, java.util.Arrays.copyOf(h.adresAl(), 2));
        assertArrayEquals(new String[] {"", "Açıklama"}, java.util.Arrays.copyOf(h.aciklamaAl(), 2));
        // a failed fetch ends the wait too, and says so
        assertTrue(getir("http://haber.example/yok").hata);
    }

    @Test
    public void metinParcalanir() {
        // The empty address is never fetched, because parcala is given the feed text directly.
        HandleXML h = new HandleXML("");
        h.parcala("<rss><channel><title>Haberler</title><item><title>Birinci</title><link>http://haber.example/1</link>"
                + "<description>Bir</description></item><item><title>İkinci</title><link>http://haber.example/2</link>"
                + "<description>İki</description></item></channel></rss>");
        assertFalse(h.parsingComplete);
        // The arrays hold 20 slots however many items the feed has. With two items, the slots from
        // index 2 on stay null, as the next line checks.
        assertEquals(20, h.baslikAl().length);
        assertArrayEquals(new String[] {"Birinci", "İkinci", null}, java.util.Arrays.copyOf(h.baslikAl(), 3));
        assertArrayEquals(new String[] {"http://haber.example/1", "http://haber.example/2"}, java.util.Arrays.copyOf(h.adresAl(), 2));
        assertArrayEquals(new String[] {"Bir", "İki"}, java.util.Arrays.copyOf(h.aciklamaAl(), 2));
    }
}
