/*
 * Robolectric tests of the kitaplik activity's shelf, filled through kitaplikYaz or direct
 * requests to kitaplikYaz.php. They check that only the current device's entries are listed, that
 * a cover opens a detail panel, and that read and not-read marks persist and drive the top tabs.
 * They also cover deletion after a confirmation, rows filled while scrolling a long shelf, and a
 * screen that opens without waiting when the network hangs. The helpers ac, sayi and kitapAc build
 * the screen, read its count and open a book.
 */
package com.valsavex.zgr.kitapbul;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import java.net.ServerSocket;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import standin.WebStandIn;

/** The library screen (J12, J13) on the backend's kitaplik*.php. */
@RunWith(RobolectricTestRunner.class)
public class ArkaKitaplikTest {

    /**
     * After setup and visible, the main looper is advanced 100 ms so that work posted during
     * startup runs before the test reads the views.
     */
    static kitaplik ac() {
        kitaplik k = Robolectric.buildActivity(kitaplik.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return k;
    }

    /**
     * The count label reads, for example, "3 Adet".
     */
    static String sayi(kitaplik k) {
        return ((TextView) k.findViewById(R.id.kitaplikKitapSayi)).getText().toString();
    }

    /**
     * Position 0 taps the left cover slot and any other value taps the middle one. Both ids are
     * looked up inside the list, so the first matching row is used. The wait ends when the delete
     * button shows, which marks the detail panel as open.
     */
    static void kitapAc(kitaplik k, int sira) {
        k.findViewById(R.id.kitaplikListe).findViewById(sira == 0 ? R.id.kitaplikResimSol2 : R.id.kitaplikResimOrta2).performClick();
        Ortam.bekle(() -> k.findViewById(R.id.kitapSilButon).getVisibility() == View.VISIBLE);
    }

    @Test
    public void kitaplikListelerSekmelerIsaretlerVeSiler() {
        Ortam.hazirla();
        // Each write is given this WebView, and sayfaBitsin waits for its page to finish, so the
        // entries are stored one after another in this order.
        WebView w = new WebView(RuntimeEnvironment.getApplication());
        // Three entries belong to cihaz1 and one to cihaz2; the third field fills both the picture
        // address and the last argument.
        String[][] kitaplar = {{"Körlük", "José Saramago", "cihaz1"}, {"Sefiller", "Victor Hugo", "cihaz1"},
                {"İnce Memed", "Yaşar Kemal", "cihaz1"}, {"Tutunamayanlar", "Oğuz Atay", "cihaz2"}};
        for (String[] b : kitaplar)
            ArkaAnaEkranTest.sayfaBitsin(w, () -> new kitaplikYaz(w, b[0], b[1], "Yayınevi", b[0] + " kitabının konusu",
                    "https://cdn.1000kitap.com/k/resimler/kitaplar/" + b[2] + ".jpg", b[2]));
        kitaplik k = ac();
        // The count is 3, not 4, because the cihaz2 entry is left out.
        Ortam.bekle(() -> sayi(k).equals("3 Adet"));
        LinearLayout liste = k.findViewById(R.id.kitaplikListe);
        // The three books fit in one row, whose slots kitapAc taps.
        assertEquals(1, liste.getChildCount());

        kitapAc(k, 0);
        assertEquals("Körlük", ((TextView) k.findViewById(R.id.kitapDetayAd)).getText().toString());
        assertEquals("Körlük kitabının konusu", ((TextView) k.findViewById(R.id.kitapdetayAciklama)).getText().toString());
        Ortam.bekle(() -> ((ImageView) k.findViewById(R.id.kitapDetayResim)).getDrawable() != null); // the cover
        ImageView okudum = k.findViewById(R.id.imageView8);
        // The icon is polled rather than checked at once, because it changes after the click has
        // returned.
        okudum.performClick();
        Ortam.bekle(() -> shadowOf(okudum.getDrawable()).getCreatedFromResId() == R.drawable.okudumsecildi);
        // Back closes the detail panel and keeps the shelf open.
        k.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(View.INVISIBLE, k.findViewById(R.id.kitapDetay).getVisibility());
        // The second book, in the middle slot, is marked not read.
        kitapAc(k, 1);
        k.findViewById(R.id.imageView9).performClick();
        Ortam.bekle(() -> shadowOf(((ImageView) k.findViewById(R.id.imageView9)).getDrawable()).getCreatedFromResId() == R.drawable.okumadimsecildi);
        k.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

        // the tabs: read, not read (a new entry has no read state, so it is in neither), all
        kitaplik k2 = ac();
        Ortam.bekle(() -> sayi(k2).equals("3 Adet"));
        // Each tab is checked with no wait, so filtering works on the list already loaded. Here
        // only Körlük, marked read, remains.
        k2.findViewById(R.id.ustMenu2).performClick();
        assertEquals("1 Adet", sayi(k2));
        kitapAc(k2, 0);
        assertEquals("Körlük", ((TextView) k2.findViewById(R.id.kitapDetayAd)).getText().toString());
        k2.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Only the book marked not read remains.
        k2.findViewById(R.id.ustMenu3).performClick();
        assertEquals("1 Adet", sayi(k2));
        k2.findViewById(R.id.ustMenu1).performClick();
        assertEquals("3 Adet", sayi(k2));

        // delete after a confirmation: Hayır keeps the book, Evet deletes it
        kitapAc(k2, 0);
        k2.findViewById(R.id.kitapSilButon).performClick();
        // Hayır deletes nothing, so the second tap still finds the same book open.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        k2.findViewById(R.id.kitapSilButon).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After Evet the count goes from 3 to 2 and the detail panel closes.
        Ortam.bekle(() -> sayi(k2).equals("2 Adet"));
        assertEquals(View.INVISIBLE, k2.findViewById(R.id.kitapDetay).getVisibility());
        // After reopening, the first slot holds the second book written, which shows the deletion
        // was stored and the order kept.
        kitaplik k3 = ac();
        Ortam.bekle(() -> sayi(k3).equals("2 Adet"));
        kitapAc(k3, 0);
        assertEquals("Sefiller", ((TextView) k3.findViewById(R.id.kitapDetayAd)).getText().toString());
    }

    /** A long shelf: the rows below the screen fill as it scrolls, each slot with its own book. */
    @Test
    public void kaydirilanRaflarSirayiKorur() throws Exception {
        Ortam.hazirla();
        // 21 entries are written straight over HTTP with Jsoup, sending only the device, the name
        // and the picture address.
        for (int i = 0; i < 21; i++)
            org.jsoup.Jsoup.connect("http://www.books-backend.example/mobil/kitaplikYaz.php").data("CihazId", "cihaz1").data("KitapAd", "Kitap " + i)
                    .data("ResimAdres", "https://cdn.1000kitap.com/k/resimler/kitaplar/" + i + ".jpg").get();
        kitaplik k = ac();
        Ortam.bekle(() -> sayi(k).equals("21 Adet"));
        ScrollView kaydirma = k.findViewById(R.id.kitaplikListeKaydir);
        // Scrolling far past the end reaches the bottom rows.
        kaydirma.scrollTo(0, 10000);
        // what a frame does after a scroll (Robolectric draws none here)
        java.lang.reflect.Method kaydi = android.view.ViewTreeObserver.class.getDeclaredMethod("dispatchOnScrollChanged");
        // The method is not public, so reflection with setAccessible is used to invoke it, which
        // runs the registered scroll listeners.
        kaydi.setAccessible(true);
        kaydi.invoke(kaydirma.getViewTreeObserver());
        LinearLayout raflar = k.findViewById(R.id.kitaplikListe);
        // Row 5's left slot holding "Kitap 15" implies three books per row (rows 0–4 hold 0–14),
        // so a row filled on scrolling got the book for its own slots.
        raflar.getChildAt(5).findViewById(R.id.kitaplikResimSol2).performClick();
        Ortam.bekle(() -> k.findViewById(R.id.kitapSilButon).getVisibility() == View.VISIBLE);
        assertEquals("Kitap 15", ((TextView) k.findViewById(R.id.kitapDetayAd)).getText().toString());
    }

    /** On a network that hangs, the screen opens without waiting for the shelf. */
    @Test
    public void yavasAgdaEkranBeklemez() throws Exception {
        Ortam.hazirla();
        // The returned socket is closed later in the test; until then, requests hang.
        ServerSocket ag = Ortam.yanitsizAg();
        kitaplik k = Robolectric.buildActivity(kitaplik.class).setup().visible().get();
        // Timing starts after the activity is built, so it covers the first 100 ms of looper work,
        // during which the shelf read begins.
        long once = System.currentTimeMillis();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the shelf is read now
        // Staying under 2000 ms shows the read did not hold up the main thread.
        assertTrue(System.currentTimeMillis() - once < 2000);
        // Closing the hanging socket and calling WebStandIn.start() lets the read complete, and
        // the shelf prepared by Ortam.hazirla shows 0 Adet.
        ag.close();
        WebStandIn.start();
        Ortam.bekle(() -> sayi(k).equals("0 Adet"));
    }
}
