package com.valsavex.zgr.kitapbul;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import standin.Siteler;
import standin.WebStandIn;

/** Test helper: starts the web stand-in, launches the activities and waits on the main looper. */
final class Ortam {
    private Ortam() {}

    /** Starts the stand-ins afresh and gives this device the id "cihaz1". */
    static void hazirla() {
        Siteler.baslat();
        WebStandIn.reset();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "cihaz1");
    }

    static MainActivity baslat() {
        hazirla();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup().visible();
        return c.get();
    }

    /** Idles the main looper until the condition holds; fails after 30 s. */
    static void bekle(BooleanSupplier kosul) {
        bekle(kosul, Duration.ZERO);
    }

    /** The same, moving the main looper's clock on by {@code adim} each round, for delayed handlers. */
    static void bekle(BooleanSupplier kosul, Duration adim) {
        long son = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(adim);
            if (kosul.getAsBoolean()) return;
            if (System.currentTimeMillis() > son) throw new AssertionError("zaman aşımı");
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    /**
     * A network that hangs: the proxy points at a port on this machine that takes connections and
     * never answers; closing the socket fails them (and later ones) at once. WebStandIn.start() points it back.
     */
    static ServerSocket yanitsizAg() throws IOException {
        ServerSocket s = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        for (String p : new String[] {"http.proxyPort", "https.proxyPort"}) System.setProperty(p, String.valueOf(s.getLocalPort()));
        return s;
    }

    /** Every text shown under the view, joined by new lines. */
    static String metinler(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(metinler(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }
}
