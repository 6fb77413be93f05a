/*
 * Drives MainActivity through its views against the web handlers that Ortam.baslat registers
 * afresh for each test, with the device id set to "cihaz1". It types searches and taps store
 * logos, rows and "more" rows, then waits on the main looper until the progress dialog hides. The
 * rows on the list are read back by view id as title, author, publisher and price, and are
 * compared with rows built from the Katalog books. Other checks cover the ISBNs read off product
 * pages, entries saved to and read back from the library backend, and fetches made while the
 * network hangs.
 */
package com.valsavex.zgr.kitapbul;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import standin.Arka;
import standin.Katalog;
import standin.Katalog.Kitap;
import standin.WebStandIn;

/** Searches, store lists, author lists, adding to the library, and what they read off the stores' pages. */
@RunWith(RobolectricTestRunner.class)
public class MagazaTest {

    /** Ortam.bekle, also moving the main looper's clock on, for the code's delayed handlers. */
    private static void bekle(BooleanSupplier kosul) {
        // The 20 ms step moves the looper's clock forward, so handlers posted with a delay also
        // get to run. Ortam.bekle's default step of zero runs only work that is already due.
        Ortam.bekle(kosul, Duration.ofMillis(20));
    }

    private static void ara(MainActivity a, String metin) {
        EditText e = a.findViewById(R.id.aramaMetin);
        e.setText(metin);
        // Only a key-down event for Enter is sent, and that alone starts the search.
        e.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        bekle(() -> !a.progressDialog.isShowing());
    }

    private static void tikla(MainActivity a, int liste, int sira, int dugme) {
        ((LinearLayout) a.findViewById(liste)).getChildAt(sira).findViewById(dugme).performClick();
    }

    /** Taps the list's last row, the "more" row. */
    private static void dahaFazla(MainActivity a) {
        LinearLayout liste = a.findViewById(R.id.listem);
        // A list with no rows gives -1 here, and ViewGroup.getChildAt returns null for it, so the
        // click throws. Call this only on a list that is showing.
        liste.getChildAt(liste.getChildCount() - 1).performClick();
    }

    /** The product rows on the list: title, author, publisher, price. */
    private static List<List<String>> satirlar(MainActivity a) {
        LinearLayout l = a.findViewById(R.id.listem);
        List<List<String>> s = new ArrayList<>();
        for (int i = 0; i < l.getChildCount(); i++) {
            View v = l.getChildAt(i);
            if (v.findViewById(R.id.baslik) == null) continue; // the "more" row
            List<String> r = new ArrayList<>();
            for (int id : new int[] {R.id.baslik, R.id.yazar, R.id.yayinevi, R.id.fiyat})
                r.add(((TextView) v.findViewById(id)).getText().toString());
            s.add(r);
        }
        return s;
    }

    private static List<String> satir(Kitap k, String fiyat) {
        // The order matches what satirlar reads: title, author, publisher, price. Search rows are
        // expected with an empty price.
        return List.of(k.ad, k.yazar, k.yayinevi, fiyat);
    }

    private static String tl(Double f) {
        // With the Turkish locale the decimal separator is a comma, so 12.5 becomes "12,50 TL". A
        // null price gives "-----".
        return f == null ? "-----" : String.format(new Locale("tr"), "%.2f TL", f);
    }

    /** The text of a view found in an activity or under a view. */
    private static String metin(Object o, int id) {
        // One helper serves an activity (MainActivity or kitaplik) and a single row view. trim
        // drops the whitespace around the text before it is compared.
        return ((TextView) (o instanceof Activity ? ((Activity) o).findViewById(id) : ((View) o).findViewById(id))).getText().toString().trim();
    }

    private static HashSet<String> siteler(MainActivity a) {
        HashSet<String> s = new HashSet<>();
        // The set of hosts ignores order and duplicates. Three rows linking to 1000kitap.com add a
        // single entry.
        for (String adres : a.adreslerListe) s.add(URI.create(adres).getHost());
        return s;
    }

    @Test
    public void aramaSonuclariListelenir() {
        MainActivity a = Ortam.baslat();
        ara(a, "Oğuz Atay");
        assertEquals("ARAMA SONUÇLARI", metin(a, R.id.cokSatanlar));
        // 1000kitap, the extra store that ekarama.php names (kitapyurdu by default), then idefix
        HashSet<String> beklenen = new HashSet<>(List.of("1000kitap.com", "www.kitapyurdu.com", "www.idefix.com"));
        assertEquals(beklenen, siteler(a));
        List<String> tutunamayanlar = satir(Katalog.kod("tutunamayanlar"), "");
        // Three copies of the same row are cut down to the number of expected hosts (3). So each
        // site must give exactly one row, and every row is the same book with an empty price.
        assertEquals(List.of(tutunamayanlar, tutunamayanlar, tutunamayanlar).subList(0, beklenen.size()), satirlar(a));
    }

    @Test
    public void ekAramaMagazasiVeBulunamayanArama() {
        MainActivity a = Ortam.baslat();
        // Each entry is the store word that ekarama.php answers, the price key the catalog uses
        // for that store, and the host its rows are expected to link to.
        for (String[] m : new String[][] {{"kitapsec", "sec", "www.kitapsec.com"}, {"kitapyurdu", "ky", "www.kitapyurdu.com"}}) {
            Arka.ekarama = m[0]; // the store word that the backend's ekarama.php answers
            ara(a, "steinbeck");
            List<List<String>> beklenen = new ArrayList<>();
            // The expected rows come in three blocks, in the order the list shows them. All
            // matches come first, then only the matches the extra store has a price for, then all
            // matches again.
            for (Kitap k : Katalog.ara("steinbeck")) beklenen.add(satir(k, ""));
            for (Kitap k : Katalog.ara("steinbeck")) if (k.fiyat(m[1]) != null) beklenen.add(satir(k, ""));
            for (Kitap k : Katalog.ara("steinbeck")) beklenen.add(satir(k, ""));
            // The store word is the failure message, so a mismatch names the store being tested.
            assertEquals(m[0], beklenen, satirlar(a));
            assertEquals(new HashSet<>(List.of("1000kitap.com", m[2], "www.idefix.com")), siteler(a));
        }
        ara(a, "olmayan bir kitap");
        assertEquals("Aradığınız kriterlere uygun kayıt bulunamadı.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void magazaLogosuYeniCikanlariCokSatanlariVeSonrakiSayfayiListeler() throws Exception {
        MainActivity a = Ortam.baslat();
        List<List<String>> hepsi = new ArrayList<>();
        // hepsi holds every catalog book with a kitapyurdu ("ky") price, shown with that price.
        // Every list from this store must be a subset of it.
        for (Kitap k : Katalog.kitaplar()) if (k.fiyat("ky") != null) hepsi.add(satir(k, tl(k.fiyat("ky"))));
        tikla(a, R.id.anaListeResimler, 3, R.id.listeResim); // kitapyurdu
        bekle(() -> !a.progressDialog.isShowing());
        assertEquals("KİTAP YURDU", metin(a, R.id.cokSatanlar));
        List<List<String>> yeni = satirlar(a);
        assertFalse(yeni.isEmpty());
        assertTrue(hepsi.containsAll(yeni));
        a.findViewById(R.id.cokOkunan).performClick();
        bekle(() -> !a.progressDialog.isShowing());
        List<List<String>> cok = satirlar(a);
        assertTrue(hepsi.containsAll(cok));
        // Best sellers come in a different order from new releases, so the two lists must differ.
        assertNotEquals(yeni, cok);
        dahaFazla(a);
        // The wait also requires the row count to grow. Otherwise it could end on the list as it
        // was before the tap, with the dialog not yet shown.
        bekle(() -> !a.progressDialog.isShowing() && satirlar(a).size() > cok.size());
        List<List<String>> iki = satirlar(a);
        // The first page stays at the top of the list. Equal sets and equal sizes together mean
        // the two pages hold every "ky" book exactly once, with none repeated.
        assertEquals(cok, iki.subList(0, cok.size()));
        assertEquals(new HashSet<>(hepsi), new HashSet<>(iki));
        assertEquals(hepsi.size(), iki.size());
        // a store's list that can't be fetched shows no rows, not the list shown before
        a.anaSayfaGit(a.findViewById(R.id.imageView3));
        // Once the socket is closed, connections through the proxy fail at once, so the BKM fetch
        // fails.
        Ortam.yanitsizAg().close();
        tikla(a, R.id.anaListeResimler, 5, R.id.listeResim); // BKM
        bekle(() -> !a.progressDialog.isShowing());
        // The proxy is restored only after the wait, so the BKM fetch has already failed by then.
        WebStandIn.start();
        assertEquals("BKM KİTAP", metin(a, R.id.cokSatanlar));
        // The heading changes to BKM's, but the previous store's rows must not remain.
        assertEquals(List.of(), satirlar(a));
    }

    @Test
    public void webGorunumuyleOkunanListeSonrakiSayfayiEkler() {
        MainActivity a = Ortam.baslat();
        tikla(a, R.id.anaListeResimler, 0, R.id.listeResim); // idefix: its next pages come through a WebView
        bekle(() -> !a.progressDialog.isShowing());
        List<List<String>> ilk = satirlar(a);
        dahaFazla(a);
        bekle(() -> !a.progressDialog.isShowing() && satirlar(a).size() > ilk.size());
        List<List<String>> hepsi = satirlar(a);
        assertEquals(ilk, hepsi.subList(0, ilk.size()));
        // The first row appended after the first page must not repeat any row already shown.
        assertFalse(ilk.contains(hepsi.get(ilk.size())));
    }

    @Test
    public void yazarinKitaplariListelenir() {
        MainActivity a = Ortam.baslat();
        LinearLayout yazarlar = a.findViewById(R.id.populerYazarYatay);
        // The popular authors are filled in after the activity starts, so their row must be waited
        // for.
        Ortam.bekle(() -> yazarlar.getChildCount() > 0);
        // The author name is passed through Katalog.sade on both sides before the names are
        // compared.
        String yazar = Katalog.sade(metin(yazarlar.getChildAt(0), R.id.yazarBilgi));
        List<List<String>> beklenen = new ArrayList<>();
        for (Kitap k : Katalog.kitaplar()) if (Katalog.sade(k.yazar).equals(yazar)) beklenen.add(satir(k, ""));
        // The author's name is the failure message if no catalog book matches.
        assertFalse(yazar, beklenen.isEmpty());
        // A store list and its "more" row first: the author's list must not go on from the store's pages.
        tikla(a, R.id.anaListeResimler, 3, R.id.listeResim); // kitapyurdu
        bekle(() -> !a.progressDialog.isShowing());
        dahaFazla(a);
        bekle(() -> !a.progressDialog.isShowing());
        a.anaSayfaGit(a.findViewById(R.id.imageView3));
        tikla(a, R.id.populerYazarYatay, 0, R.id.populerYazarGorsel);
        bekle(() -> !a.progressDialog.isShowing());
        // Only the author's books may appear, with none carried over from the kitapyurdu pages
        // opened before.
        assertEquals(beklenen, satirlar(a));
        assertEquals("ARAMA SONUÇLARI", metin(a, R.id.cokSatanlar));
    }

    @Test
    public void sonucKitapligaEklenir() throws Exception {
        MainActivity a = Ortam.baslat();
        ara(a, "Körlük");
        // The first search row links to the book's 1000kitap page, which the add button reads.
        assertEquals("https://1000kitap.com/kitap/korluk--1185", a.adreslerListe.get(0));
        tikla(a, R.id.listem, 0, R.id.kitaplikekleButon);
        // progressDialog2 is static and is already showing when the click returns, before the save
        // finishes.
        assertTrue(MainActivity.progressDialog2.isShowing());
        bekle(() -> !MainActivity.progressDialog2.isShowing());
        // kitaplikVeriYaz read the ISBN off the book's page, and the library backend recorded it.
        assertEquals("9786052980811", org.jsoup.Jsoup.connect("http://www.books-backend.example/mobil/kitaplikOku.php?CihazId=cihaz1")
                .get().select("liste").attr("ISBN"));
        a.kitaplikAc(a.findViewById(R.id.imageView4));
        // kitaplikAc only records the intent. getNextStartedActivity takes that intent, and
        // buildActivity(...).setup() runs the kitaplik screen from it.
        kitaplik k = Robolectric.buildActivity(kitaplik.class, shadowOf(a).getNextStartedActivity()).setup().get();
        // The count text ends with "Adet" only once the library has loaded.
        bekle(() -> metin(k, R.id.kitaplikKitapSayi).endsWith("Adet"));
        assertEquals("1 Adet", metin(k, R.id.kitaplikKitapSayi));
        ((LinearLayout) k.findViewById(R.id.kitaplikListe)).getChildAt(0).findViewById(R.id.kitaplikResimSol2).performClick();
        Kitap korluk = Katalog.kod("korluk");
        // The detail screen fills in the description later, so the title is checked only after it
        // arrives.
        bekle(() -> metin(k, R.id.kitapdetayAciklama).equals(korluk.aciklama));
        assertEquals(korluk.ad, metin(k, R.id.kitapDetayAd));
        // a title with "&" and a space is saved whole
        new kitaplikVeriYaz("Suç & Ceza", "Dostoyevski", "", "", korluk.adres, "cihaz3", null).doInBackground();
        assertEquals("Suç & Ceza", org.jsoup.Jsoup.connect("http://www.books-backend.example/mobil/kitaplikOku.php?CihazId=cihaz3")
                .get().select("liste").attr("KitapAd"));
    }

    /** Each reader of a product page's ISBN (the price comparison's and the library's) on each kind of page. */
    @Test
    public void urunSayfalarindanIsbnOkunur() throws Exception {
        MainActivity a = Ortam.baslat();
        ara(a, "steinbeck"); // rows from 1000kitap, kitapyurdu and idefix
        // Every search row is checked, across all three sites.
        isbnler(a, a.adreslerListe.size());
        tikla(a, R.id.anaListeResimler, 2, R.id.listeResim); // hepsiburada: its pages are read line by line
        bekle(() -> !a.progressDialog.isShowing() && satirlar(a).size() > 0);
        // Only the first hepsiburada row is checked.
        isbnler(a, 1);
        tikla(a, R.id.anaListeResimler, 1, R.id.listeResim); // D&R
        bekle(() -> !a.progressDialog.isShowing() && satirlar(a).size() > 0);
        isbnler(a, 1);
        // the next book's page can't be fetched: the previous book's ISBN is not taken for it
        String onceki = a.ISBN;
        Ortam.yanitsizAg().close();
        tikla(a, R.id.listem, 1, R.id.tiklaButon);
        // The price list opens even when the product page fails to load, so it is a usable signal
        // that the attempt has ended.
        bekle(() -> a.findViewById(R.id.fiyatListe).getVisibility() == View.VISIBLE);
        WebStandIn.start();
        assertNotEquals(onceki, a.ISBN);
    }

    /** The page readers that take the lines between two markers, a line that starts with one included. */
    @Test
    public void isaretlerArasindakiSatirlarOkunur() {
        MainActivity a = Ortam.baslat();
        WebStandIn.register("satirlar.example", r -> WebStandIn.Response.html("<html>\nBAS bir\niki\nSON üç\ndört\n</html>"));
        // The line "dört", which comes after the SON line, is dropped, and the kept lines are
        // joined without new lines. Both readers must give the same string.
        assertEquals("<html>BAS birikiSON üç</html>", a.veriAl("http://satirlar.example/", "BAS", "SON"));
        // The empty fields and null only serve to build an object whose veriAl can be called.
        assertEquals("<html>BAS birikiSON üç</html>", new kitaplikVeriYaz("", "", "", "", "", "", null).veriAl("http://satirlar.example/", "BAS", "SON"));
    }

    private static void isbnler(MainActivity a, int kac) {
        View fiyatListe = a.findViewById(R.id.fiyatListe);
        for (int i = 0; i < kac; i++) {
            // The expected ISBN is that of the first catalog book matching the row's title.
            String adres = a.adreslerListe.get(i), isbn = Katalog.ara(a.basliklarListe.get(i)).get(0).isbn;
            tikla(a, R.id.listem, i, R.id.tiklaButon);
            bekle(() -> fiyatListe.getVisibility() == View.VISIBLE);
            assertEquals(adres, isbn, a.ISBN);
            // Closing the price list lets the next row's wait see it open again, instead of ending
            // at once.
            a.fiyatListeKapat2();
            // The library's own reader is run on the same page, and its result lands in ISBNY.
            kitaplikVeriYaz yaz = new kitaplikVeriYaz("", "", "", "", adres, "cihaz2", null);
            yaz.doInBackground();
            assertEquals(adres, isbn, yaz.ISBNY);
        }
    }
}
