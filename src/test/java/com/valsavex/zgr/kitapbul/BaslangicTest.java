/*
 * Robolectric tests of startup and navigation. They check that the home strips fill from fallback
 * text when a backend call fails, that the first screen hides after a delay, and that the rating
 * prompt depends on a stored launch count. They also cover the empty-search warning, the bottom
 * menu and back key in MainActivity and kitaplik, and a scanned barcode image that starts a
 * search.
 */
package com.valsavex.zgr.kitapbul;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import standin.Arka;

@RunWith(RobolectricTestRunner.class)
public class BaslangicTest {

    @Test
    public void anaSayfaYedekMetindenDolar() {
        // The first launch happens before the flag is set, so the failure hits only the activity
        // built next.
        Ortam.baslat();
        Arka.kitapherseyHata = true; // kitaphersey.php fails for the activity launched now
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        LinearLayout cok = a.findViewById(R.id.cokArananlarYatay);
        LinearLayout yazarlar = a.findViewById(R.id.populerYazarYatay);
        Ortam.bekle(() -> cok.getChildCount() > 0 && yazarlar.getChildCount() > 0);
        // The area R.id.yeni must show titles and authors from the fallback text.
        String metin = Ortam.metinler(a.findViewById(R.id.yeni));
        assertTrue(metin, metin.contains("Körlük"));
        assertTrue(metin, metin.contains("Amin Maalouf"));
        // The first screen is still visible right after the strips load and must be gone after 2.5
        // s of looper time.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ilkEkran).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertNotEquals(View.VISIBLE, a.findViewById(R.id.ilkEkran).getVisibility());
    }

    @Test
    public void puanlamaBesincidenItibarenYirmiAcilistaBirSorulur() {
        // The launch count is kept in the preferences file progress2 under appUsedCount2.
        SharedPreferences p = Ortam.baslat().getSharedPreferences("progress2", 0);
        // Each value is the stored count before a launch: 3 must bring no rating prompt, while 4
        // and 24 must bring one.
        for (int onceki : new int[]{3, 4, 24}) {
            p.edit().putInt("appUsedCount2", onceki).commit();
            // Resetting keeps a dialog from the previous round from being mistaken for this
            // round's.
            ShadowAlertDialog.reset();
            Robolectric.buildActivity(MainActivity.class).setup();
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            // The expected outcome (onceki != 3) is compared with whether the latest dialog
            // carries the rating title.
            assertEquals(onceki != 3, d != null && "Puanlamaya Katılın".equals(shadowOf(d).getTitle().toString()));
        }
    }

    @Test
    public void bosAramaUyarir() {
        MainActivity a = Ortam.baslat();
        // With the search box left empty, the search only shows a toast.
        a.aramaYap(a.findViewById(R.id.araButon));
        assertEquals("Aranacak bir metin giriniz.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void altMenuVeGeriTusu() {
        MainActivity a = Ortam.baslat();
        a.sepetKatmanAc(a.findViewById(R.id.imageView7));
        Ortam.bekle(() -> a.findViewById(R.id.sepetler).getVisibility() == View.VISIBLE);
        // Full alpha marks the basket icon as the selected item.
        assertEquals(1f, a.findViewById(R.id.imageView7).getAlpha(), 0.01);
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertNotEquals(View.VISIBLE, a.findViewById(R.id.sepetler).getVisibility());
        // Back with the basket layer open closes the layer but does not finish the activity.
        assertFalse(a.isFinishing());
        a.kitaplikAc(a.findViewById(R.id.imageView4));
        // Each getNextStartedActivity call takes one recorded intent, so every check sees the
        // intent its own button fired.
        assertEquals(kitaplik.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.barkodAc(a.findViewById(R.id.imageView6));
        assertEquals(ScanActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(shadowOf(a).clickMenuItem(R.id.action_settings)); // the options menu
        a.anaSayfaGit(a.findViewById(R.id.imageView3));
        assertEquals(1f, a.findViewById(R.id.imageView3).getAlpha(), 0.01);
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Once the home screen is selected, back finishes the activity.
        assertTrue(a.isFinishing());
    }

    @Test
    public void kitaplikAltMenusuAnaEkranaDoner() {
        Ortam.baslat();
        kitaplik k = Robolectric.buildActivity(kitaplik.class).setup().get();
        // Each kitaplik menu button fires an intent for MainActivity; building MainActivity from
        // that intent shows which view it opens: the basket layer, the scanner or home.
        k.kitaplikToSepet(k.findViewById(R.id.imageView7));
        MainActivity a = Robolectric.buildActivity(MainActivity.class, shadowOf(k).getNextStartedActivity()).setup().get();
        Ortam.bekle(() -> a.findViewById(R.id.sepetler).getVisibility() == View.VISIBLE);
        k.kitaplikToBarkod(k.findViewById(R.id.imageView6));
        MainActivity b = Robolectric.buildActivity(MainActivity.class, shadowOf(k).getNextStartedActivity()).setup().get();
        assertEquals(ScanActivity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
        k.kitaplikToAnasayfa(k.findViewById(R.id.imageView3));
        MainActivity c = Robolectric.buildActivity(MainActivity.class, shadowOf(k).getNextStartedActivity()).setup().get();
        assertEquals(1f, c.findViewById(R.id.imageView3).getAlpha(), 0.01);
        // The static menu.menuNo reads 0 after the home button.
        assertEquals(0, menu.menuNo);
    }

    @Test
    public void barkodArar() throws Exception {
        MainActivity a = Ortam.baslat();
        // The 13 digits are encoded as a 300 × 120 EAN-13 matrix.
        BitMatrix m = new EAN13Writer().encode("9789754700114", BarcodeFormat.EAN_13, 300, 120);
        // The 20-pixel white margin on every side gives the bars a quiet zone around them.
        Bitmap b = Bitmap.createBitmap(m.getWidth() + 40, m.getHeight() + 40, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFFFFFFFF);
        for (int x = 0; x < m.getWidth(); x++)
            for (int y = 0; y < m.getHeight(); y++)
                if (m.get(x, y)) b.setPixel(x + 20, y + 20, 0xFF000000);
        File f = File.createTempFile("barkod", ".png");
        try (FileOutputStream o = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
        // The image path is set as the scanner.image system property before the scan activity is
        // built.
        System.setProperty("scanner.image", f.getPath());
        ScanActivity s = Robolectric.buildActivity(ScanActivity.class, new Intent(a, ScanActivity.class)).setup().get();
        // The scan is done once ScanActivity is finishing, which handleResult causes after it
        // passes the text on.
        Ortam.bekle(s::isFinishing);
        assertEquals("9789754700114", ((EditText) a.findViewById(R.id.aramaMetin)).getText().toString());
        // The digits land in the search box and the loading dialog shows, so a search has started.
        assertEquals("Ürünler yükleniyor...", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
    }
}
