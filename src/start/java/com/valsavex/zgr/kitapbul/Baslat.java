package com.valsavex.zgr.kitapbul;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: launches MainActivity under Robolectric with the web stand-in, waits until the home
 * screen has filled, saves it as target/anasayfa.png and prints the texts it shows.
 * Run: mvn -q test -Dtest=Baslat -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1500dp")
public class Baslat {
    @Test
    public void baslat() throws Exception {
        MainActivity a = Ortam.baslat();
        LinearLayout cok = a.findViewById(R.id.cokArananlarYatay), yazar = a.findViewById(R.id.populerYazarYatay);
        Ortam.bekle(() -> cok.getChildCount() > 0 && yazar.getChildCount() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        View kok = a.getWindow().getDecorView();
        Bitmap resim = Bitmap.createBitmap(kok.getWidth(), kok.getHeight(), Bitmap.Config.ARGB_8888);
        kok.draw(new Canvas(resim));
        File dosya = new File("target/anasayfa.png");
        try (FileOutputStream o = new FileOutputStream(dosya)) { resim.compress(Bitmap.CompressFormat.PNG, 100, o); }
        System.out.println("Ekran görüntüsü: " + dosya.getAbsolutePath());
        System.out.println(Ortam.metinler(kok).replaceAll("\n+", "\n"));
    }
}
