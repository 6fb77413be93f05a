// Stands in for the app's backend: basket (www.app-backend.example), library (www.books-backend.example), book service (www.kitapsunucu.example), and the image hosts.
package standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import standin.WebStandIn.Request;
import standin.WebStandIn.Response;

/**
 * The backend from the catalog and in-memory state, per device: the basket and the library as
 * {@code <liste .../>} elements, likes as "###count---" and "000flag---", the home lists as
 * {@code <populer>}, {@code <sonarama>}, {@code <yazarlar>} and {@code <kitap>} blocks.
 */
public final class Arka {
    /** The store word that ekarama.php answers (kitapyurdu, kitapsec or another); reset restores "kitapyurdu". */
    public static volatile String ekarama = "kitapyurdu";
    /** While true, kitaphersey.php fails (500); reset clears it. */
    public static volatile boolean kitapherseyHata;

    private static final Map<String, List<Map<String, String>>> SEPET = new HashMap<>(), KITAPLIK = new HashMap<>();
    private static final List<String> ARAMALAR = new ArrayList<>(); // searched ISBNs, oldest first
    private static final Map<String, Set<String>> BEGENI = new HashMap<>(); // ISBN -> devices that like it
    private static int sonId;

    static void kaydet() {
        WebStandIn.onReset(() -> {
            ekarama = "kitapyurdu";
            kitapherseyHata = false;
            SEPET.clear();
            KITAPLIK.clear();
            ARAMALAR.clear();
            BEGENI.clear();
        });
        WebStandIn.register("www.app-backend.example", Arka::sepet);
        WebStandIn.register("www.books-backend.example", Arka::kitaplik);
        WebStandIn.register("www.kitapsunucu.example", Arka::kitap);
        WebStandIn.registerImages("cdn.1000kitap.com"); // covers
        WebStandIn.registerImages("www.site.example"); // author photos
    }

    /** MainActivity.sepetEkle, sepetSil, sepetTopluSil (WebView) and sepetOku, sepetOkuSay (jsoup). */
    private static Response sepet(Request r) {
        List<Map<String, String>> liste = liste(SEPET, r.param("cihazID"));
        switch (r.path) {
            case "/mobil/sepetEkle.php":
                liste.add(kayit(r, "ad", "site", "fiyat", "resim", "numara", "isbn"));
                return tamam();
            case "/mobil/sepetSil.php":
                liste.removeIf(k -> k.get("numara").equals(r.param("numara")));
                return tamam();
            case "/mobil/sepetTopluSil.php":
                liste.clear();
                return tamam();
            case "/mobil/sepetOku.php":
                return Response.html(listeler(liste));
            default:
                return null;
        }
    }

    /** kitaplikVeriYaz and kitaplikYaz (write), kitaplikVeriOku (read), kitaplik (delete, read state). */
    private static Response kitaplik(Request r) {
        switch (r.path) {
            case "/mobil/kitaplikYaz.php":
                Map<String, String> k = kayit(r, "KitapAd", "KitapYazar", "YayinEvi", "Aciklama", "ResimAdres", "ISBN");
                k.put("id", String.valueOf(++sonId));
                k.put("durum", "");
                liste(KITAPLIK, r.param("CihazId")).add(k);
                return tamam();
            case "/mobil/kitaplikOku.php":
                return Response.html(listeler(liste(KITAPLIK, r.param("CihazId"))));
            case "/mobil/kitaplikSil.php":
                liste(KITAPLIK, r.param("cihazID")).removeIf(b -> b.get("id").equals(r.param("id")));
                return tamam();
            case "/mobil/kitapOkumaDurum.php":
                for (Map<String, String> b : liste(KITAPLIK, r.param("cihazID")))
                    if (b.get("id").equals(r.param("id"))) b.put("durum", r.param("durum"));
                return tamam();
            default:
                return null;
        }
    }

    /** MainActivity: girisYap, kitapArama, ekarama, kitapBegen/Vazgec/Oku, herseyOku, tavsiyeOku. */
    private static Response kitap(Request r) {
        Set<String> begenen = BEGENI.computeIfAbsent(String.valueOf(r.param("isbn")), x -> new LinkedHashSet<>());
        switch (r.path) {
            case "/kitap/giris.php":
                return tamam();
            case "/kitap/kitapArama.php":
                ARAMALAR.add(r.param("arama"));
                return tamam();
            case "/kitap/ekarama.php":
                return Response.text(ekarama);
            case "/kitap/kitapBegenme.php":
                begenen.add(r.param("cihazid"));
                return Response.text("###" + begenen.size() + "---");
            case "/kitap/kitapBegenmeVazgec.php":
                begenen.remove(r.param("cihazid"));
                return Response.text("###" + begenen.size() + "---");
            case "/kitap/kitapBegenmeOku.php":
                return Response.text("###" + begenen.size() + "---\n000" + (begenen.contains(r.param("cihazid")) ? 1 : 0) + "---");
            case "/kitap/kitaphersey.php":
                if (kitapherseyHata) return new Response(500, "text/html; charset=utf-8", null);
                return Response.html(hersey());
            case "/kitap/tavsiyeOkuKarma.php":
                List<Katalog.Kitap> tavsiye = new ArrayList<>(Katalog.kitaplar());
                tavsiye.sort((a, b) -> begeni(b) - begeni(a));
                StringBuilder sb = new StringBuilder();
                for (Katalog.Kitap t : tavsiye) sb.append(blok("kitap", t));
                return Response.html(sb.toString());
            default:
                return null;
        }
    }

    /** populer: most searched first; sonarama: last searched first; both filled up from the catalog; yazarlar: the catalog's authors. */
    private static String hersey() {
        List<Katalog.Kitap> populer = new ArrayList<>(Katalog.kitaplar());
        populer.sort((a, b) -> Collections.frequency(ARAMALAR, b.isbn) - Collections.frequency(ARAMALAR, a.isbn));
        Set<Katalog.Kitap> son = new LinkedHashSet<>();
        for (int i = ARAMALAR.size() - 1; i >= 0; i--) if (Katalog.isbn(ARAMALAR.get(i)) != null) son.add(Katalog.isbn(ARAMALAR.get(i)));
        son.addAll(Katalog.kitaplar());
        StringBuilder sb = new StringBuilder();
        for (Katalog.Kitap k : populer.subList(0, 10)) sb.append(blok("populer", k));
        for (Katalog.Kitap k : new ArrayList<>(son).subList(0, 10)) sb.append(blok("sonarama", k));
        Map<String, String> yazarlar = new LinkedHashMap<>();
        for (Katalog.Kitap k : Katalog.kitaplar()) yazarlar.putIfAbsent(k.yazar, k.yazarAdres);
        int n = 0;
        for (Map.Entry<String, String> y : yazarlar.entrySet())
            sb.append("<yazarlar>\n<yazar>").append(esc(y.getKey())).append("</yazar>\n<resim>http://www.site.example/kitap/yazarResimler/")
                    .append(++n).append(".jpg</resim>\n<adres>").append(esc(y.getValue())).append("</adres>\n</yazarlar>\n");
        return sb.toString();
    }

    private static String blok(String ad, Katalog.Kitap k) {
        return "<" + ad + ">\n<ad>" + esc(k.ad) + "</ad>\n<yazar>" + esc(k.yazar) + "</yazar>\n<yayinevi>" + esc(k.yayinevi)
                + "</yayinevi>\n<resim>" + esc(k.resim) + "</resim>\n<isbn>" + k.isbn + "</isbn>\n<adres>" + esc(k.adres)
                + "</adres>\n</" + ad + ">\n";
    }

    private static int begeni(Katalog.Kitap k) {
        return BEGENI.getOrDefault(k.isbn, Collections.emptySet()).size();
    }

    private static List<Map<String, String>> liste(Map<String, List<Map<String, String>>> hepsi, String cihaz) {
        return hepsi.computeIfAbsent(cihaz == null ? "" : cihaz, c -> new ArrayList<>());
    }

    private static Map<String, String> kayit(Request r, String... adlar) {
        Map<String, String> k = new LinkedHashMap<>();
        for (String ad : adlar) k.put(ad, r.param(ad) == null ? "" : r.param(ad));
        return k;
    }

    private static String listeler(List<Map<String, String>> liste) {
        StringBuilder sb = new StringBuilder();
        for (Map<String, String> k : liste) {
            sb.append("<liste");
            k.forEach((ad, deger) -> sb.append(' ').append(ad).append("=\"").append(esc(deger)).append('"'));
            sb.append("/>\n");
        }
        return sb.toString();
    }

    private static Response tamam() {
        return Response.html("<html><body>1</body></html>");
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }
}
