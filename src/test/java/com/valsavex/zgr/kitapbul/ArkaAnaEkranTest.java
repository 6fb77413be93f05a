/*
 * Robolectric tests that drive MainActivity and check what its backend calls put on screen. They
 * cover the home strips and how a logged search reorders them on the next launch, and the basket's
 * store groups, totals, single deletion, clearing and round trip of special characters. They also
 * check the like count and like button as two activities act under different device ids. Each test
 * starts from Ortam.baslat(), which returns a running MainActivity, and waits with Ortam.bekle for
 * asynchronous results. sayfaBitsin is also used by ArkaKitaplikTest to write library entries.
 */
package com.valsavex.zgr.kitapbul;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The main screen's backend jobs: home strips (J1), basket (J6), likes (J7). */
@RunWith(RobolectricTestRunner.class)
public class ArkaAnaEkranTest {

    /** Runs a WebView load and waits until the page has finished. */
    static void sayfaBitsin(WebView w, Runnable yukle) {
        // A one-element array lets the anonymous client set a flag that the lambda below reads,
        // since captured locals must be effectively final.
        boolean[] bitti = {false};
        // The client is installed before the load starts, so this load's finish callback cannot be
        // missed; it replaces whatever client the view had.
        w.setWebViewClient(new WebViewClient() {
            @Override public void onPageFinished(WebView v, String u) { bitti[0] = true; }
        });
        yukle.run();
        // Returns only once the first onPageFinished has set the flag.
        Ortam.bekle(() -> bitti[0]);
    }

    /**
     * Casts to TextView, so an id that names another kind of view throws ClassCastException.
     */
    static String metin(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void anaSayfaArkaUctanDolar() {
        MainActivity a = Ortam.baslat();
        LinearLayout cok = a.findViewById(R.id.cokArananlarYatay), tavsiye = a.findViewById(R.id.tavsiyeKitaplarYatay);
        // Both strips fill asynchronously, so their counts are checked only after each has
        // children.
        Ortam.bekle(() -> cok.getChildCount() > 0 && tavsiye.getChildCount() > 0);
        // Read right after the wait, the popular-books strip must already hold 10 entries and the
        // recommendations 11.
        assertEquals(10, ((LinearLayout) a.findViewById(R.id.populerKitaplarYatay)).getChildCount());
        assertEquals(11, tavsiye.getChildCount());
        String yazarlar = Ortam.metinler(a.findViewById(R.id.populerYazarYatay));
        // The fallback text used when the backend call fails contains the second author (see
        // BaslangicTest), so its absence shows the strip came from the backend.
        assertTrue(yazarlar, yazarlar.contains("Harper Lee") && !yazarlar.contains("Amin Maalouf"));
        // The book must be missing first, so the later check proves the logged search put it
        // there.
        assertFalse(Ortam.metinler(cok).contains("Hayvan Çiftliği"));
        // a logged search puts the book first among the most searched at the next start
        sayfaBitsin(a.findViewById(R.id.web), () -> a.kitapArama("9789750719387"));
        // A new activity is built because the strips are filled when an activity starts; the
        // message text is passed as a plain string and is matched by its barcode digits.
        MainActivity b = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        LinearLayout cok2 = b.findViewById(R.id.cokArananlarYatay);
        Ortam.bekle(() -> cok2.getChildCount() > 0);
        // Index 0 is the top of the most-searched strip.
        assertEquals("Hayvan Çiftliği", metin(cok2.getChildAt(0), R.id.kitapAdi));
    }

    @Test
    public void sepetSitelereGoreToplarSilerVeBosalir() {
        MainActivity a = Ortam.baslat();
        TextView sayi = a.findViewById(R.id.sepetSayi);
        // Each entry is a title and an author joined by ***, a store key and a price with a
        // decimal comma.
        String[][] kitaplar = {{"Sefiller***Victor Hugo", "hb", "44,00"}, {"Körlük***José Saramago", "dr", "30,00"},
                {"Tutunamayanlar***Oğuz Atay", "dr", "46,75"}};
        for (int i = 0; i < kitaplar.length; i++) {
            String n = String.valueOf(i + 1);
            // The arguments are the device id, name, store, price, picture address, the index as
            // text and a 13-digit code built from the index.
            a.sepetEkle("cihaz1", kitaplar[i][0], kitaplar[i][1], kitaplar[i][2],
                    "https://cdn.1000kitap.com/k/resimler/kitaplar/" + n + ".jpg", n, "978000000000" + n);
            // The counter is awaited after each add, so it climbs 1, 2, 3 and no add starts before
            // the previous one has shown.
            Ortam.bekle(() -> sayi.getText().toString().equals(n));
        }
        a.sepetKatmanAc(a.findViewById(R.id.imageView7));
        LinearLayout gruplar = a.findViewById(R.id.sepetlerListe);
        TextView toplam = a.findViewById(R.id.sepetToplamFiyat);
        // Three items from two stores give two groups.
        Ortam.bekle(() -> gruplar.getChildCount() == 2);
        // 44,00 + 30,00 + 46,75 = 120.75, shown with a dot while each item keeps its comma price.
        assertEquals("120.75", toplam.getText().toString());
        // groups in the stores' order (dr before hb), each with its subtotal
        assertEquals("TOPLAM : 76.75 TL", metin(gruplar.getChildAt(0), R.id.drt));
        // A whole subtotal drops its decimals: 44.00 shows as 44.
        assertEquals("TOPLAM : 44 TL", metin(gruplar.getChildAt(1), R.id.drt));
        LinearLayout dr = gruplar.getChildAt(0).findViewById(R.id.kitapList);
        // The dr group lists its items in the order they were added, each text ending in a
        // newline.
        assertEquals("30,00 TL\n46,75 TL\n", Ortam.metinler(dr));
        assertEquals(View.INVISIBLE, a.findViewById(R.id.sepetbos).getVisibility());
        dr.getChildAt(1).findViewById(R.id.kresim).performClick(); // the item's picture, large
        assertEquals(View.VISIBLE, a.findViewById(R.id.buyukResimKatman).getVisibility());
        a.buyukResimKapat(a.findViewById(R.id.buyukResim));
        // assertNotEquals accepts either INVISIBLE or GONE.
        assertNotEquals(View.VISIBLE, a.findViewById(R.id.buyukResimKatman).getVisibility());

        // Deleting the first dr item (30,00) leaves 120.75 − 30 = 90.75 in all, 46.75 in that
        // group and 2 on the counter.
        dr.getChildAt(0).findViewById(R.id.kitapSil).performClick();
        Ortam.bekle(() -> toplam.getText().toString().equals("90.75"));
        assertEquals("TOPLAM : 46.75 TL", metin(gruplar.getChildAt(0), R.id.drt));
        assertEquals("2", sayi.getText().toString());

        // Clearing the basket asks for confirmation first, and the positive button confirms it.
        a.sepetTopluSil(a.findViewById(R.id.sepetUst));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // With no groups left, the empty-basket view shows and the counter drops to 0.
        Ortam.bekle(() -> gruplar.getChildCount() == 0);
        assertEquals(View.VISIBLE, a.findViewById(R.id.sepetbos).getVisibility());
        assertEquals("0", sayi.getText().toString());

        // a title and a picture address with "&" and "?" come back whole
        String resim = "https://cdn.1000kitap.com/k/resimler/kitaplar/4.jpg?boy=2&tur=kapak";
        a.sepetEkle("cihaz1", "Suç & Ceza?***Dostoyevski", "dr", "30,00", resim, "4", "9780000000004");
        // The counter reads 1 again because the basket was emptied above.
        Ortam.bekle(() -> sayi.getText().toString().equals("1"));
        a.sepetKatmanAc(a.findViewById(R.id.imageView7));
        Ortam.bekle(() -> gruplar.getChildCount() == 1);
        // sepetAd and sepetResim hold what the basket read back, so equality at index 0 shows that
        // the ampersand and the question mark survived the trip.
        assertEquals("Suç & Ceza?***Dostoyevski", a.sepetAd[0]);
        assertEquals(resim, a.sepetResim[0]);
    }

    /** Volley's network threads now running. */
    static long agIsParcaciklari() {
        // Counts the live Volley NetworkDispatcher threads; comparing a count taken before the
        // test with one taken after cancels out threads left by earlier tests.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof com.android.volley.NetworkDispatcher).count();
    }

    @Test
    public void begeniSayisiVeButonCihazaGoreDegisir() {
        long isParcaciklari = agIsParcaciklari();
        MainActivity a = Ortam.baslat();
        // b is built after ANDROID_ID is set to cihaz2, so it works under that device id while a
        // was created before the change.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "cihaz2");
        MainActivity b = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        String isbn = "9786053324744";
        // The ISBN is set directly, and fiyatListeAc opens the price screen for it, including the
        // like count.
        b.ISBN = isbn;
        b.fiyatListeAc();
        Ortam.bekle(() -> metin(b.getWindow().getDecorView(), R.id.begenmeSayi).equals("0 Defa Beğenildi"));
        // b's like takes the count from 0 to 1.
        b.kitapBegenTikla(b.findViewById(R.id.begenButon));
        Ortam.bekle(() -> metin(b.getWindow().getDecorView(), R.id.begenmeSayi).equals("1 Defa Beğenildi"));

        View ekran = a.getWindow().getDecorView();
        ImageView buton = a.findViewById(R.id.begenButon);
        a.ISBN = isbn;
        a.fiyatListeAc();
        // a sees b's like (1), while its own button starts inactive because a has not liked the
        // book.
        Ortam.bekle(() -> metin(ekran, R.id.begenmeSayi).equals("1 Defa Beğenildi"));
        assertEquals(R.drawable.begenpasif, shadowOf(buton.getDrawable()).getCreatedFromResId());
        // a's first tap adds its like (2) and turns the button active; the second tap withdraws it
        // (back to 1) and turns the button inactive.
        a.kitapBegenTikla(buton);
        Ortam.bekle(() -> metin(ekran, R.id.begenmeSayi).equals("2 Defa Beğenildi"));
        assertEquals(R.drawable.begenaktif, shadowOf(buton.getDrawable()).getCreatedFromResId());
        a.kitapBegenTikla(buton);
        Ortam.bekle(() -> metin(ekran, R.id.begenmeSayi).equals("1 Defa Beğenildi"));
        assertEquals(R.drawable.begenpasif, shadowOf(buton.getDrawable()).getCreatedFromResId());
        // each activity keeps one request queue (4 network threads) for all its requests
        assertEquals(8, agIsParcaciklari() - isParcaciklari);
    }
}
