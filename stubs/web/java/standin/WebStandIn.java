// Stands in for the web (store sites, the app's backend, image hosts): one local proxy that answers for every host, http and https.
package standin;

// Keystore (stubs/web/resources/standin.jks, also the truststore; password "standin"), made with:
//   keytool -genkeypair -keyalg RSA -keysize 2048 -startdate "2020/01/01 00:00:00" -validity 36500 -alias standin -dname CN=standin
//     -ext SAN=dns:<every host in the app's code, its www./bare twin, *.its-domain>,dns:www.example-check.com
//     -storetype JKS -keystore standin.jks -storepass standin -keypass standin

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.security.KeyStore;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

/**
 * The web stand-in. Call {@link #start()} before the app touches the network; it points the JVM's
 * proxy settings (http/https.proxyHost/Port) and javax.net.ssl.trustStore at this server, so the
 * app's URLs stay as they are. Requests are dispatched by host name to the {@link Handler}
 * registered for it; any other host answers 404. Handlers run one at a time (no locking needed
 * for in-memory state), and must not call back into the stand-in over HTTP.
 * Set -Dstandin.log=true to print every request.
 */
public final class WebStandIn {
    private WebStandIn() {}

    /** Answers the requests for one host. Returning null answers 404; an exception answers 500. */
    public interface Handler {
        Response handle(Request r) throws Exception;
    }

    private static final String PASSWORD = "standin";
    /** Each answer waits this long, as a network would: the app's order of events rests on it. */
    private static final long PAUSE_MS = 30;
    private static final Map<String, List<Handler>> HANDLERS = new ConcurrentHashMap<>();
    private static final List<Runnable> RESET_HOOKS = new CopyOnWriteArrayList<>();
    private static final Object HANDLER_LOCK = new Object();
    private static ServerSocket server;
    private static SSLContext tls;
    private static String trustStore;

    /**
     * Starts the server once (127.0.0.1, ephemeral port, daemon threads) and (again on each call)
     * points the proxy and truststore system properties at it.
     */
    public static synchronized void start() {
        try {
            if (server == null) {
                KeyStore ks = KeyStore.getInstance("JKS");
                try (InputStream in = WebStandIn.class.getResourceAsStream("/standin.jks")) {
                    if (in == null) throw new IllegalStateException("standin.jks is not on the class path");
                    ks.load(in, PASSWORD.toCharArray());
                }
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(ks, PASSWORD.toCharArray());
                SSLContext ctx = SSLContext.getInstance("TLS"); // the default provider: under Robolectric, Conscrypt
                ctx.init(kmf.getKeyManagers(), null, null);
                tls = ctx;
                trustStore = trustStoreFile();
                ServerSocket ss = new ServerSocket(0, 100, InetAddress.getByName("127.0.0.1"));
                daemon("web-stand-in", () -> acceptLoop(ss));
                server = ss;
            }
            String port = String.valueOf(server.getLocalPort());
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", port);
            System.setProperty("https.proxyHost", "127.0.0.1");
            System.setProperty("https.proxyPort", port);
            System.setProperty("javax.net.ssl.trustStore", trustStore);
            System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
            System.setProperty("javax.net.ssl.trustStoreType", "JKS");
        } catch (Exception e) {
            throw new IllegalStateException("web stand-in did not start", e);
        }
    }

    /**
     * Adds {@code h} to the handlers of {@code host} (no port, e.g. "www.dr.com.tr"); they are asked in
     * the order added, and the first that answers (not null) wins. Null removes all of the host's.
     */
    public static void register(String host, Handler h) {
        String key = host.toLowerCase(Locale.ROOT);
        if (h == null) HANDLERS.remove(key); else HANDLERS.computeIfAbsent(key, k -> new CopyOnWriteArrayList<>()).add(h);
    }

    /** Makes {@code host} answer every path with a small picture (covers, author photos). */
    public static void registerImages(String host) {
        register(host, r -> Response.png(r.path));
    }

    /** Adds a hook that {@link #reset()} runs, e.g. to clear a handler's in-memory state. */
    public static void onReset(Runnable hook) {
        RESET_HOOKS.add(hook);
    }

    /** Runs the reset hooks (call between tests). Handlers stay registered. */
    public static void reset() {
        synchronized (HANDLER_LOCK) {
            for (Runnable hook : RESET_HOOKS) hook.run();
        }
    }

    /** One HTTP request as the app sent it. */
    public static final class Request {
        /** "GET", "POST", ... */
        public final String method;
        /** Lower case, without port. */
        public final String host;
        /** As sent (percent-encoding kept), without the query; "/" at least. */
        public final String path;
        /** The raw query string without '?'; "" when there is none. */
        public final String query;
        /** True when it came through a CONNECT tunnel (https). */
        public final boolean https;
        /** Header names in lower case. */
        public final Map<String, String> headers;
        public final byte[] body;
        private final Map<String, String> params = new LinkedHashMap<>();

        Request(String method, String host, String path, String query, boolean https,
                Map<String, String> headers, byte[] body) {
            this.method = method;
            this.host = host;
            this.path = path;
            this.query = query;
            this.https = https;
            this.headers = Collections.unmodifiableMap(headers);
            this.body = body;
            parseForm(query);
            String type = header("content-type");
            if (body.length > 0 && (type == null || type.toLowerCase(Locale.ROOT).contains("x-www-form-urlencoded"))) {
                parseForm(new String(body, StandardCharsets.UTF_8));
            }
        }

        /** A query or form-body parameter, URL-decoded as UTF-8 (the query's wins); null when absent. */
        public String param(String name) {
            return params.get(name);
        }

        /** A header by name, any case; null when absent. */
        public String header(String name) {
            return headers.get(name.toLowerCase(Locale.ROOT));
        }

        /** The full address, e.g. https://www.dr.com.tr/search?q=x. */
        public String url() {
            return (https ? "https://" : "http://") + host + path + (query.isEmpty() ? "" : "?" + query);
        }

        @Override
        public String toString() {
            return method + " " + url();
        }

        private void parseForm(String s) {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String name = decode(eq < 0 ? pair : pair.substring(0, eq));
                params.putIfAbsent(name, eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
    }

    /** What a handler answers. */
    public static final class Response {
        public final int status;
        public final String contentType;
        public final byte[] body;
        /** Extra headers (Location, Set-Cookie, ...). */
        public final Map<String, String> headers = new LinkedHashMap<>();

        public Response(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body == null ? new byte[0] : body;
        }

        /** Adds a header; returns this. */
        public Response header(String name, String value) {
            headers.put(name, value);
            return this;
        }

        public static Response html(String s) {
            return new Response(200, "text/html; charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
        }

        public static Response text(String s) {
            return new Response(200, "text/plain; charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
        }

        /** A 60x90 plain picture whose colour follows {@code key}'s hash (e.g. the path). */
        public static Response png(String key) {
            int rgb = PALETTE[Math.floorMod(key.hashCode(), PALETTE.length)];
            return new Response(200, "image/png", PNGS.computeIfAbsent(rgb, WebStandIn::solidPng));
        }

        public static Response notFound() {
            return new Response(404, "text/html; charset=utf-8",
                    "<html><head><title>404 Not Found</title></head><body><h1>Not Found</h1></body></html>"
                            .getBytes(StandardCharsets.UTF_8));
        }

        /** 302 to {@code location} (absolute, or a path on the same host). */
        public static Response redirect(String location) {
            return new Response(302, "text/html; charset=utf-8", new byte[0]).header("Location", location);
        }
    }

    // ---- serving ----

    private static void acceptLoop(ServerSocket ss) {
        while (true) {
            try {
                Socket s = ss.accept();
                daemon("web-stand-in-conn", () -> serve(s));
            } catch (IOException e) {
                if (ss.isClosed()) return;
            }
        }
    }

    private static void serve(Socket sock) {
        try (Socket s = sock) {
            s.setSoTimeout(10 * 60 * 1000);
            InputStream in = new BufferedInputStream(s.getInputStream());
            OutputStream out = new BufferedOutputStream(s.getOutputStream());
            boolean https = false;
            String tunnelHost = null;
            String[] head = readHead(in);
            if (head != null && head[0].startsWith("CONNECT ")) {
                String target = head[0].split(" ")[1];
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
                SSLSocket ssl = (SSLSocket) tls.getSocketFactory().createSocket(s, s.getInetAddress().getHostAddress(), s.getPort(), true);
                ssl.setUseClientMode(false);
                ssl.startHandshake();
                in = new BufferedInputStream(ssl.getInputStream());
                out = new BufferedOutputStream(ssl.getOutputStream());
                https = true;
                tunnelHost = hostOnly(target);
                head = readHead(in);
            }
            while (head != null && answer(head, in, out, https, tunnelHost)) head = readHead(in);
        } catch (Exception e) {
            if (Boolean.getBoolean("standin.log")) System.err.println("standin: connection ended: " + e);
        }
    }

    /** Answers one request; returns whether the connection stays open. */
    private static boolean answer(String[] head, InputStream in, OutputStream out, boolean https, String tunnelHost)
            throws IOException {
        String line = head[0];
        int sp1 = line.indexOf(' '), sp2 = line.lastIndexOf(' ');
        String method = sp1 < 0 ? line : line.substring(0, sp1);
        String version = sp2 > sp1 ? line.substring(sp2 + 1) : "HTTP/1.0";
        String target = sp2 > sp1 ? line.substring(sp1 + 1, sp2).trim() : sp1 < 0 ? "/" : line.substring(sp1 + 1);
        Map<String, String> headers = new LinkedHashMap<>();
        for (int i = 1; i < head.length; i++) {
            int colon = head[i].indexOf(':');
            if (colon > 0) headers.put(head[i].substring(0, colon).trim().toLowerCase(Locale.ROOT), head[i].substring(colon + 1).trim());
        }
        if ("100-continue".equalsIgnoreCase(headers.get("expect"))) {
            out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
        }
        byte[] body = readBody(in, headers);

        String host;
        String lower = target.toLowerCase(Locale.ROOT);
        if (lower.startsWith("http://") || lower.startsWith("https://")) { // absolute form, from a proxy client
            int start = target.indexOf("//") + 2;
            int end = start;
            while (end < target.length() && "/?#".indexOf(target.charAt(end)) < 0) end++;
            host = hostOnly(target.substring(start, end));
            target = target.substring(end);
        } else {
            host = headers.containsKey("host") ? hostOnly(headers.get("host")) : tunnelHost == null ? "" : tunnelHost;
        }
        int hash = target.indexOf('#');
        if (hash >= 0) target = target.substring(0, hash);
        int q = target.indexOf('?');
        String path = q < 0 ? target : target.substring(0, q);
        String query = q < 0 ? "" : target.substring(q + 1);
        if (path.isEmpty()) path = "/";

        Request req = new Request(method, host, path, query, https, headers, body);
        Response resp = dispatch(req);
        try { Thread.sleep(PAUSE_MS); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        if (Boolean.getBoolean("standin.log")) System.err.println("standin: " + req + " -> " + resp.status);

        String conn = headers.getOrDefault("connection", headers.getOrDefault("proxy-connection", ""));
        boolean keepAlive = version.equals("HTTP/1.1") ? !conn.equalsIgnoreCase("close") : conn.equalsIgnoreCase("keep-alive");
        StringBuilder sb = new StringBuilder();
        sb.append("HTTP/1.1 ").append(resp.status).append(' ').append(reason(resp.status)).append("\r\n");
        if (resp.contentType != null) sb.append("Content-Type: ").append(resp.contentType).append("\r\n");
        sb.append("Content-Length: ").append(resp.body.length).append("\r\n");
        sb.append("Connection: ").append(keepAlive ? "keep-alive" : "close").append("\r\n");
        for (Map.Entry<String, String> h : resp.headers.entrySet()) sb.append(h.getKey()).append(": ").append(h.getValue()).append("\r\n");
        sb.append("\r\n");
        out.write(sb.toString().getBytes(StandardCharsets.UTF_8));
        if (!method.equals("HEAD")) out.write(resp.body);
        out.flush();
        return keepAlive;
    }

    private static Response dispatch(Request req) {
        List<Handler> hs = HANDLERS.get(req.host);
        if (hs == null) return Response.notFound();
        try {
            Response r = null;
            synchronized (HANDLER_LOCK) {
                for (Handler h : hs) if (r == null) r = h.handle(req);
            }
            return r == null ? Response.notFound() : r;
        } catch (Throwable e) {
            System.err.println("standin: handler failed for " + req);
            e.printStackTrace();
            return new Response(500, "text/plain; charset=utf-8", ("500 " + e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The request line and header lines, or null at the end of the stream. */
    private static String[] readHead(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        int c, newlines = 0;
        while ((c = in.read()) >= 0) {
            if (buf.size() == 0 && (c == '\r' || c == '\n')) continue; // blank lines between requests
            if (c == '\n') {
                if (++newlines == 2) break;
            } else if (c != '\r') {
                newlines = 0;
            }
            buf.write(c);
            if (buf.size() > 256 * 1024) throw new IOException("request head too long");
        }
        String text = buf.toString(StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return null;
        return text.split("\r?\n");
    }

    private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            while (true) {
                String sizeLine = readLine(in);
                int semi = sizeLine.indexOf(';');
                int size = Integer.parseInt((semi < 0 ? sizeLine : sizeLine.substring(0, semi)).trim(), 16);
                if (size == 0) {
                    while (!readLine(in).isEmpty()) { } // trailers
                    return body.toByteArray();
                }
                body.write(in.readNBytes(size));
                readLine(in);
            }
        }
        String length = headers.get("content-length");
        if (length == null) return new byte[0];
        int n = Integer.parseInt(length.trim());
        byte[] body = in.readNBytes(n);
        if (body.length < n) throw new IOException("body cut short");
        return body;
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) >= 0 && c != '\n') if (c != '\r') buf.write(c);
        if (c < 0 && buf.size() == 0) throw new IOException("end of stream in chunked body");
        return buf.toString(StandardCharsets.ISO_8859_1);
    }

    private static String hostOnly(String hostPort) {
        String h = hostPort.trim();
        if (h.startsWith("[")) return h.substring(0, h.indexOf(']') + 1);
        int colon = h.indexOf(':');
        return (colon < 0 ? h : h.substring(0, colon)).toLowerCase(Locale.ROOT);
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) { // a stray '%'
            return s.replace('+', ' ');
        }
    }

    private static String reason(int status) {
        switch (status) {
            case 200: return "OK";
            case 301: return "Moved Permanently";
            case 302: return "Found";
            case 303: return "See Other";
            case 304: return "Not Modified";
            case 400: return "Bad Request";
            case 403: return "Forbidden";
            case 404: return "Not Found";
            case 500: return "Internal Server Error";
            default: return "Status " + status;
        }
    }

    private static void daemon(String name, Runnable r) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        t.start();
    }

    /** The keystore as a file: the class path copy when it is one, else a temporary copy. */
    private static String trustStoreFile() throws Exception {
        URL url = WebStandIn.class.getResource("/standin.jks");
        if ("file".equals(url.getProtocol())) return new File(url.toURI()).getAbsolutePath();
        Path copy = Files.createTempFile("standin", ".jks");
        copy.toFile().deleteOnExit();
        try (InputStream in = url.openStream()) {
            Files.copy(in, copy, StandardCopyOption.REPLACE_EXISTING);
        }
        return copy.toString();
    }

    // ---- pictures ----

    private static final int[] PALETTE = {0x8E6C4A, 0x3F6E8C, 0x6B8E4A, 0x8C3F4F, 0x5A4A8E, 0xC08A2E, 0x2E8C7A, 0x707070};
    private static final Map<Integer, byte[]> PNGS = new ConcurrentHashMap<>();

    /** A 60x90 PNG of one colour, 8-bit RGB. */
    private static byte[] solidPng(int rgb) {
        int w = 60, h = 90, stride = 1 + 3 * w;
        byte[] raw = new byte[h * stride];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int i = y * stride + 1 + 3 * x;
                raw[i] = (byte) (rgb >> 16);
                raw[i + 1] = (byte) (rgb >> 8);
                raw[i + 2] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        while (!deflater.finished()) z.write(chunk, 0, deflater.deflate(chunk));
        deflater.end();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.writeBytes(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        byte[] ihdr = {0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0};
        pngChunk(png, "IHDR", ihdr);
        pngChunk(png, "IDAT", z.toByteArray());
        pngChunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void pngChunk(ByteArrayOutputStream png, String type, byte[] data) {
        byte[] typeBytes = type.getBytes(StandardCharsets.ISO_8859_1);
        png.writeBytes(intBytes(data.length));
        png.writeBytes(typeBytes);
        png.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        png.writeBytes(intBytes((int) crc.getValue()));
    }

    private static byte[] intBytes(int v) {
        return new byte[] {(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v};
    }
}
