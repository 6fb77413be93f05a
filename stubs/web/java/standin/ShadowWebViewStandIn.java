// Stands in for WebView's browser engine: loads http(s) pages through the web stand-in and runs the app's one script (HTMLOUT.processHTML).
package standin;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/**
 * Named in robolectric.properties ({@code shadows=standin.ShadowWebViewStandIn}). An http(s)
 * loadUrl fetches the page on a background thread through the web stand-in's proxy (redirects
 * followed; an error status or a failed fetch still gives a page), keeps its HTML as the current
 * page, then posts the WebViewClient's onPageStarted and onPageFinished to the main looper. The
 * script {@code javascript:window.HTMLOUT.processHTML('<html>'+...innerHTML+'</html>')} hands
 * the current page to the @JavascriptInterface processHTML(String) of the object added as
 * "HTMLOUT", on a background thread as a real WebView does; other scripts do nothing. A newer
 * load, or {@link WebStandIn#reset()}, drops a load still in flight.
 */
@Implements(value = WebView.class)
public class ShadowWebViewStandIn extends ShadowWebView {
    private static final String BLANK = "<html><head></head><body></body></html>";
    private static final String USER_AGENT =
            "Mozilla/5.0 (Linux; Android 15) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/124.0 Mobile Safari/537.36";
    private static final AtomicInteger EPOCH = new AtomicInteger();

    static {
        WebStandIn.onReset(() -> EPOCH.incrementAndGet());
    }

    private final AtomicInteger loads = new AtomicInteger();
    private volatile String page = BLANK;

    /** The HTML of the page now shown (fetched, or given to loadDataWithBaseURL). */
    public String getCurrentPage() {
        return page;
    }

    @Implementation
    @Override
    protected void loadUrl(String url) {
        // What super.loadUrl(url) does (it calls loadUrl(url, null), which here would load twice).
        super.loadUrl(url, null);
        open(url);
    }

    @Implementation
    @Override
    protected void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        super.loadUrl(url, additionalHttpHeaders);
        open(url);
    }

    @Implementation
    @Override
    protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        loads.incrementAndGet();
        page = data == null ? BLANK : data;
    }

    private void open(String url) {
        if (url == null) return;
        String lower = url.trim().toLowerCase(Locale.ROOT);
        if (lower.startsWith("javascript:")) {
            if (url.contains("HTMLOUT.processHTML")) runProcessHtml();
            return;
        }
        int load = loads.incrementAndGet();
        if (!lower.startsWith("http://") && !lower.startsWith("https://")) { // about:blank and the like
            page = BLANK;
            return;
        }
        int epoch = EPOCH.get();
        WebView view = (WebView) realView;
        background("webview-stand-in-load", () -> {
            String html = fetch(url);
            if (load != loads.get() || epoch != EPOCH.get()) return;
            page = html;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (load != loads.get() || epoch != EPOCH.get()) return;
                WebViewClient client = getWebViewClient();
                if (client == null) return;
                client.onPageStarted(view, url, null);
                client.onPageFinished(view, url);
            });
        });
    }

    private void runProcessHtml() {
        Object bridge = getJavascriptInterface("HTMLOUT");
        if (bridge == null) return;
        String html = "<html>" + innerOfHtml(page) + "</html>";
        javaBridge().post(() -> {
            try {
                Method m = bridge.getClass().getMethod("processHTML", String.class);
                if (!m.isAnnotationPresent(JavascriptInterface.class)) {
                    System.err.println("standin: processHTML of " + bridge.getClass().getName()
                            + " lacks @JavascriptInterface, so a WebView does not call it");
                    return;
                }
                m.setAccessible(true); // the app's listeners are package-private classes
                m.invoke(bridge, html);
            } catch (InvocationTargetException e) {
                e.getCause().printStackTrace();
            } catch (ReflectiveOperationException e) {
                e.printStackTrace();
            }
        });
    }

    /** What document.getElementsByTagName('html')[0].innerHTML gives, near enough. */
    static String innerOfHtml(String doc) {
        String lower = doc.toLowerCase(Locale.ROOT);
        int open = lower.indexOf("<html");
        while (open >= 0 && open + 5 < lower.length() && Character.isLetterOrDigit(lower.charAt(open + 5))) {
            open = lower.indexOf("<html", open + 5);
        }
        int start = open < 0 ? -1 : lower.indexOf('>', open);
        if (start < 0) return doc;
        int end = lower.lastIndexOf("</html");
        return doc.substring(start + 1, end > start ? end : doc.length());
    }

    /** The page at {@code address}, fetched as a browser would; an error page when it fails. */
    static String fetch(String address) {
        WebStandIn.start();
        String current = encode(address.trim());
        try {
            for (int hop = 0; hop < 10; hop++) {
                HttpURLConnection c = (HttpURLConnection) new URL(current).openConnection();
                c.setInstanceFollowRedirects(false); // followed here, also from http to https
                c.setConnectTimeout(10_000);
                c.setReadTimeout(30_000);
                c.setRequestProperty("User-Agent", USER_AGENT);
                // A browser keeps the "#..." part; the page's own script reads it (e.g. "#/page=2").
                // The stand-in's pages get it in this header instead.
                if (address.contains("#")) c.setRequestProperty("X-Fragment", address.substring(address.indexOf('#') + 1));
                c.setRequestProperty("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8");
                int status = c.getResponseCode();
                String location = c.getHeaderField("Location");
                if (status >= 300 && status < 400 && location != null) {
                    current = encode(new URL(new URL(current), location).toString());
                    c.disconnect();
                    continue;
                }
                try (InputStream in = status >= 400 ? c.getErrorStream() : c.getInputStream()) {
                    return in == null ? BLANK : new String(in.readAllBytes(), charset(c.getContentType()));
                }
            }
            return "<html><head><title>Too many redirects</title></head><body>" + address + "</body></html>";
        } catch (IOException | RuntimeException e) {
            return "<html><head><title>Webpage not available</title></head><body>" + e + "</body></html>";
        }
    }

    /** Percent-encodes what a browser would before sending (spaces, non-ASCII, quotes, ...). */
    private static String encode(String url) {
        StringBuilder sb = new StringBuilder();
        url.codePoints().forEach(cp -> {
            if (cp > 0x20 && cp < 0x7F && "\"<>\\^`{|}".indexOf(cp) < 0) {
                sb.appendCodePoint(cp);
            } else {
                for (byte b : new String(Character.toChars(cp)).getBytes(StandardCharsets.UTF_8)) {
                    sb.append('%').append(String.format("%02X", b & 0xFF));
                }
            }
        });
        return sb.toString();
    }

    private static Charset charset(String contentType) {
        if (contentType != null) {
            for (String part : contentType.split(";")) {
                String p = part.trim();
                if (p.toLowerCase(Locale.ROOT).startsWith("charset=")) {
                    try {
                        return Charset.forName(p.substring(8).replace("\"", "").trim());
                    } catch (RuntimeException e) {
                        break;
                    }
                }
            }
        }
        return StandardCharsets.UTF_8;
    }

    private static Handler bridgeHandler;

    /** A device calls JavascriptInterface methods on its "JavaBridge" thread, which has a Looper. */
    private static synchronized Handler javaBridge() {
        if (bridgeHandler == null) {
            HandlerThread t = new HandlerThread("JavaBridge");
            t.start();
            bridgeHandler = new Handler(t.getLooper());
        }
        return bridgeHandler;
    }

    private static void background(String name, Runnable r) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        t.start();
    }
}
