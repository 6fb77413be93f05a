/*
 * Robolectric tests of the price screen for a book opened from a search result or from the
 * most-searched strip. Each store key in MAGAZALAR has a price row, which is checked against
 * Katalog. Sorting is refused until the chain of price reads enables it, then puts rows dearest or
 * cheapest first. A row's layer opens the store page in an in-app WebView, and a row's basket
 * button adds only a real price. Unreadable prices are first shown as *** and then cleared. The
 * helpers turn shown prices into numbers, using YOK for a missing one, so rows can be compared.
 */
package com.valsavex.zgr.kitapbul;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import standin.Katalog;

/** Price comparison (J3), sorting (J4), a store's page (J5) and a row's basket button (J6). */
@RunWith(RobolectricTestRunner.class)
public class FiyatTest {
    /** The price rows (store keys, each row's TextView is key + "Fiyat")). */
    static final String[] MAGAZALAR = {"babil", "kedi", "kitap16", "ist", "uka", "amazon", "n11", "kitapkolik", "nadir",
            "ilknokta", "koala", "trendyol", "kitap365", "ks", "dr", "idefix", "hb", "ky", "bkm", "sec", "pandora", "kadiga"};
    /**
     * Double.MAX_VALUE puts a missing price after every real one in cheapest-first order and
     * before them in dearest-first order.
     */
    static final double YOK = Double.MAX_VALUE;

    /** Starts the app and taps the book on the most-searched strip. */
    static MainActivity kitapAc(String ad) {
        return seridenAc(Ortam.baslat(), ad);
    }

    /** Taps the book on the home screen's most-searched strip. */
    static MainActivity seridenAc(MainActivity a, String ad) {
        // Every child whose title equals ad is tapped; with no match nothing is tapped.
        LinearLayout serit = a.findViewById(R.id.cokArananlarYatay);
        Ortam.bekle(() -> serit.getChildCount() > 0);
        for (int i = 0; i < serit.getChildCount(); i++)
            if (((TextView) serit.getChildAt(i).findViewById(R.id.kitapAdi)).getText().toString().equals(ad))
                serit.getChildAt(i).findViewById(R.id.kitapGenel).performClick();
        return a;
    }

    /** Waits (moving the clock too, for the delayed page reads) until the chain has enabled sorting. */
    static void zincirBitsin(MainActivity a) {
        View pahali = a.findViewById(R.id.siralamaButon2);
        // The Duration argument lets the wait move the clock for the delayed page reads; full
        // alpha on the dearest-first button marks the end of the chain.
        Ortam.bekle(() -> pahali.getAlpha() == 1f, Duration.ofMillis(100));
    }

    static TextView fiyat(MainActivity a, String magaza) {
        // The id is looked up by name from the store key, for example "kedi" gives kediFiyat;
        // getIdentifier returns 0 for an unknown name.
        return a.findViewById(a.getResources().getIdentifier(magaza + "Fiyat", "id", a.getPackageName()));
    }

    /** A shown price as a number ("56,25 TL" gives 56.25), YOK for "-----". */
    static double sayi(String metin) {
        // Any other text, such as "***", throws NumberFormatException.
        return metin.equals("-----") ? YOK : Double.parseDouble(metin.replace("TL", "").replace(',', '.').trim());
    }

    /** The prices of listeFiyatlar's rows, top to bottom. */
    static List<Double> siradakiler(MainActivity a) {
        LinearLayout liste = a.findViewById(R.id.listeFiyatlar);
        List<Double> l = new ArrayList<>();
        // Ortam.metinler collects each row's text, which must be a single price or "-----".
        for (int i = 0; i < liste.getChildCount(); i++) l.add(sayi(Ortam.metinler(liste.getChildAt(i)).trim()));
        return l;
    }

    /** Every row matches the catalog: a price, or "-----" for a store that lacks the book. */
    static void fiyatlarKatalogla(MainActivity a, Katalog.Kitap k) {
        for (String m : MAGAZALAR) {
            String metin = fiyat(a, m).getText().toString();
            // The store key is used as the failure message, so a failure names its row.
            if (k.fiyat(m) == null) assertEquals(m, "-----", metin);
            else assertEquals(m + ": " + metin, k.fiyat(m), sayi(metin), 0.001);
        }
    }

    @Test
    public void sonucaDokununcaHerMagazaninFiyatiGelir() {
        MainActivity a = Ortam.baslat();
        ((EditText) a.findViewById(R.id.aramaMetin)).setText("tutunamayanlar");
        a.aramaYap(a.findViewById(R.id.araButon));
        LinearLayout sonuclar = a.findViewById(R.id.listem);
        // Waiting until the progress dialog has closed as well ensures the result list is complete
        // before the first row is tapped.
        Ortam.bekle(() -> sonuclar.getChildCount() > 0 && !a.progressDialog.isShowing());
        sonuclar.getChildAt(0).findViewById(R.id.tiklaButon).performClick(); // 1000kitap's row
        zincirBitsin(a);
        Katalog.Kitap k = Katalog.isbn("9789754700114");
        fiyatlarKatalogla(a, k); // BKM's row, read through a WebView, included
        // The cheapest-first button reaches full alpha as well.
        assertEquals(1f, a.findViewById(R.id.siralamaButon).getAlpha(), 0.01);
        // The description shown comes from the catalog entry for the same ISBN.
        assertEquals(k.aciklama, ((TextView) a.findViewById(R.id.kitapAciklama5)).getText().toString().trim());
        // A second book, opened after it from the home screen, shows its own prices, BKM's too.
        a.anaSayfaGit(a.findViewById(R.id.imageView3));
        // The same activity is reused, so the check also shows that the first book's prices do not
        // carry over.
        zincirBitsin(seridenAc(a, "Sefiller"));
        fiyatlarKatalogla(a, Katalog.isbn("9786053324744"));
    }

    @Test
    public void siralamaEnUcuzVeEnPahaliyiOneAlir() {
        MainActivity a = kitapAc("Körlük");
        // Tapped before the chain ends, sorting only shows a wait toast.
        a.findViewById(R.id.siralamaButon).performClick();
        assertEquals("Lütfen bütün fiyatların alınmasını bekleyiniz.", ShadowToast.getTextOfLatestToast());
        zincirBitsin(a);
        a.findViewById(R.id.siralamaButon2).performClick();
        List<Double> l = siradakiler(a);
        // There are 22 rows, one for each store key, with each price >= the next.
        assertEquals(22, l.size());
        for (int i = 1; i < l.size(); i++) assertTrue(l.toString(), l.get(i - 1) >= l.get(i));
        a.findViewById(R.id.siralamaButon).performClick();
        l = siradakiler(a);
        assertEquals(22, l.size());
        for (int i = 1; i < l.size(); i++) assertTrue(l.toString(), l.get(i - 1) <= l.get(i));
        // In cheapest-first order the first row must be a real price, not YOK.
        assertNotEquals(YOK, l.get(0), 0);
    }

    @Test
    public void fiyatSatiriMagazaSayfasiniAcar() {
        MainActivity a = kitapAc("Körlük");
        zincirBitsin(a);
        View katman = a.findViewById(R.id.webGorunum);
        WebView web = a.findViewById(R.id.kitapWeb);
        // Tapping a store's layer shows the web layer and loads that store's page.
        a.findViewById(R.id.kediKatman).performClick();
        assertEquals(View.VISIBLE, katman.getVisibility());
        String adres = shadowOf(web).getLastLoadedUrl();
        assertTrue(adres, adres.startsWith("https://www.kirmizikedi.com/"));
        View buyukAc = a.findViewById(R.id.buyukAcButon);
        buyukAc.performClick();
        // The enlarge button fires an intent for the same address, whose selector asks for a
        // browser app.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(adres, i.getDataString());
        assertTrue(i.getSelector().hasCategory(Intent.CATEGORY_APP_BROWSER));
        ((ViewGroup) buyukAc.getParent()).getChildAt(0).performClick();
        assertNotEquals(View.VISIBLE, katman.getVisibility());
        assertEquals("about:blank", shadowOf(web).getLastLoadedUrl());
        // Körlük is not at ucuzkitapal: its row opens nothing.
        a.findViewById(R.id.ukaKatman).performClick();
        assertNotEquals(View.VISIBLE, katman.getVisibility());
        assertEquals("about:blank", shadowOf(web).getLastLoadedUrl());
        a.detayGoster(katman); // the details page: the book's own data
        assertEquals(View.VISIBLE, katman.getVisibility());
        // The details page is loaded from a string with a base URL, so the last loaded data holds
        // it rather than the last URL.
        String detay = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(detay, detay.contains("<h3>Körlük</h3>") && detay.contains(Katalog.kod("korluk").aciklama));
    }

    @Test
    public void sepetButonuKitabiSepeteEkler() {
        MainActivity a = kitapAc("Körlük");
        TextView sayac = a.findViewById(R.id.sepetSayi);
        // This waits until the kedi row still shows "Bekleniyor...", so the tap below hits a row
        // that is still pending.
        Ortam.bekle(() -> fiyat(a, "kedi").getText().toString().equals("Bekleniyor..."));
        // The toast count taken here lets the test prove that the next three taps show nothing.
        int toast = ShadowToast.shownToastCount();
        a.findViewById(R.id.kediSepet).performClick();
        zincirBitsin(a);
        // Körlük has no uka price, so that row adds nothing, whether tapped before or after
        // sorting.
        a.findViewById(R.id.ukaSepet).performClick();
        a.findViewById(R.id.siralamaButon).performClick();
        a.findViewById(R.id.ukaSepet).performClick();
        assertEquals("a row waiting or without a price adds nothing", toast, ShadowToast.shownToastCount());
        // Once the chain is done, kedi's row has a price, shows the added toast and sends a
        // sepetEkle.php request.
        a.findViewById(R.id.kediSepet).performClick();
        assertEquals("Kitap sepete eklendi.", ShadowToast.getTextOfLatestToast());
        String istek = shadowOf((WebView) a.findViewById(R.id.web)).getLastLoadedUrl();
        // The price is sent as text with its comma, 56,25.
        assertTrue(istek, istek.contains("sepetEkle.php") && istek.contains("&site=kedi&fiyat=56,25&"));
        // The count comes from the backend's sepetOku.php.
        Ortam.bekle(() -> sayac.getText().toString().equals("1"));
    }

    @Test
    public void okunamayanFiyatKendiSatiriniSiler() {
        MainActivity a = kitapAc("Körlük");
        zincirBitsin(a);
        // kSepetiFiyat feeds the ks row; these texts replace prices read earlier, after the chain
        // has ended.
        a.kediFiyat = "Tükendi";
        a.kSepetiFiyat = "Stokta yok";
        a.kitapkolikFiyat = new String(""); // an empty price read off a page
        // The first sort keeps all 22 rows and shows *** in the rows it cannot read.
        a.findViewById(R.id.siralamaButon).performClick();
        assertEquals(22, ((LinearLayout) a.findViewById(R.id.listeFiyatlar)).getChildCount());
        assertEquals("***", fiyat(a, "kedi").getText().toString());
        assertEquals("***", fiyat(a, "ks").getText().toString());
        assertEquals("31,50 TL", fiyat(a, "kitap16").getText().toString());
        // Calling sirala directly sorts again, turning the *** rows into "-----" while a readable
        // row such as 31,50 TL stays.
        a.sirala(new View(a));
        assertEquals("-----", fiyat(a, "kedi").getText().toString());
        assertEquals("-----", fiyat(a, "ks").getText().toString());
        assertEquals("31,50 TL", fiyat(a, "kitap16").getText().toString());
    }

    @Test
    public void fiyatMetniDenetimi() {
        MainActivity a = Ortam.baslat();
        // Comma or dot decimals, with or without TL, and whole numbers are accepted, and
        // sayiKontrol returns such text unchanged.
        for (String s : new String[] {"45,90 TL", "45.90", "45"}) {
            assertTrue(s, MainActivity.veriSayiKontrol(s));
            assertEquals(s, a.sayiKontrol(s, 3));
        }
        // Rejected: an empty string, the dash placeholder, a word and a price followed by more
        // text.
        for (String s : new String[] {"", "-----", "Tükendi", "45,90 TL'den"}) assertFalse(s, MainActivity.veriSayiKontrol(s));
        fiyat(a, "ky").setText("45,90 TL");
        // For unreadable text sayiKontrol returns four dashes, and with 3 as its second argument
        // it also changes the ky row, set just before, to ***.
        assertEquals("----", a.sayiKontrol("Tükendi", 3));
        assertEquals("***", fiyat(a, "ky").getText().toString());
    }
}
