// Stands in for the book sites the app searches and lists: 1000kitap.com, idefix, D&R, hepsiburada, kitapyurdu, pandora, BKM, kitapsec and kidega.
package standin;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;
import standin.Katalog.Kitap;
import standin.WebStandIn.Request;
import standin.WebStandIn.Response;

/**
 * Every page is rendered from the catalog and carries the markup that the app's readers take:
 * searches (by text or ISBN) list the matches that the store sells, list pages (new releases: the
 * catalog backwards; best sellers: in catalog order) show {@link #BOY} books a page, product pages
 * ("/urun/kod") hold the description and the ISBN, and covers live under "/kapak/" on each host.
 */
final class Arama {
    static final int BOY = 5;
    private static final Locale TR = new Locale("tr");

    static void kaydet() {
        WebStandIn.register("1000kitap.com", Arama::binKitap);
        WebStandIn.registerImages("cdn.1000kitap.com");
        WebStandIn.register("www.idefix.com", r -> magaza(r, "idefix", Arama::idefix));
        WebStandIn.register("www.dr.com.tr", r -> magaza(r, "dr", Arama::dr));
        WebStandIn.register("www.hepsiburada.com", r -> magaza(r, "hb", Arama::hepsiburada));
        WebStandIn.register("www.kitapyurdu.com", r -> magaza(r, "ky", Arama::kitapyurdu));
        WebStandIn.register("www.pandora.com.tr", r -> magaza(r, "pandora", Arama::pandora));
        WebStandIn.register("www.bkmkitap.com", r -> magaza(r, "bkm", Arama::bkm));
        WebStandIn.register("www.kitapsec.com", r -> magaza(r, "sec", Arama::kitapsec));
        WebStandIn.register("kidega.com", r -> magaza(r, "kadiga", Arama::kidega));
    }

    interface Sayfa {
        Response sayfa(Request r, String magaza) throws Exception;
    }

    /** Covers, then the store's own pages. */
    private static Response magaza(Request r, String magaza, Sayfa s) throws Exception {
        return r.path.startsWith("/kapak/") ? Response.png(r.path) : s.sayfa(r, magaza);
    }

    // ---- 1000kitap: search, its books list, book pages ----

    private static Response binKitap(Request r) {
        if (r.path.equals("/ara")) {
            String q = deger(r.param("q"));
            StringBuilder s = new StringBuilder("<html><head><meta property=\"og:url\" content=\"https://1000kitap.com/ara?q="
                    + URLEncoder.encode(q, StandardCharsets.UTF_8) + "\"></head><body>");
            if ("kitaplar".equals(r.param("b"))) {
                StringBuilder veri = new StringBuilder();
                for (Kitap k : Katalog.ara(q)) {
                    s.append("<div class=\"css-1dbjc4n r-k200y r-1loqt21 r-dnmrzs r-1otgn73 r-o7ynqc r-1j63xyz\"><a class=\"pressA-gunduz\" href=\"")
                            .append(k.adres.substring("https://1000kitap.com".length())).append("\">")
                            .append("<div class=\"css-1dbjc4n r-z2wwpe r-1wfhzrg r-1udh08x r-1glkqn6\"><div><img src=\"").append(k.resim).append("\"></div></div>")
                            .append("<div class=\"css-1dbjc4n r-13awgt0 r-1777fci r-1m04atk\">")
                            .append("<div class=\"css-901oao css-cens5h r-cqee49 r-29xmna r-ubezar r-b88u0q r-waer2z r-13wfysu\">").append(e(k.ad)).append("</div>")
                            .append("<div class=\"css-901oao css-cens5h r-1quzx5i r-29xmna r-a023e6 r-7ptqe7 r-13wfysu\">").append(e(k.yazar)).append("</div>")
                            .append("</div></a></div>");
                    veri.append(veri.length() == 0 ? "" : ",").append("{\"ad\":\"").append(k.ad).append("\",\"yayinevi\":\"")
                            .append(k.yayinevi).append("\",\"baskiayi\":\"1\"}");
                }
                s.append("<script>var kitaplar=[").append(veri).append("];</script>");
            }
            return Response.html(s + "</body></html>");
        }
        for (Kitap k : Katalog.kitaplar())
            if (k.adres.equals("https://1000kitap.com" + r.path))
                return Response.html("<html><head><title>" + e(k.ad) + "</title><meta property=\"book:isbn\" content=\"" + k.isbn
                        + "\"></head><body><div class=\"css-1dbjc4n\"><span class=\"css-901oao css-16my406\">"
                        + e(k.aciklama) + "</span></div></body></html>");
        return null;
    }

    // ---- the stores ----

    private static Response idefix(Request r, String m) {
        Function<Kitap, String> kutu = k -> "<div class=\"item product-box-alternative\"><a class=\"product-image\" href=\"/urun/" + k.kod
                + "\"><img data-src=\"https://www.idefix.com/kapak/" + k.kod + ".jpg\"></a><div class=\"box-title\"><a href=\"/urun/" + k.kod
                + "\" title=\"" + e(k.ad) + "\">" + e(k.ad) + "</a></div><div class=\"box-line-2 pName\"><a>" + e(k.yazar)
                + "</a></div><div class=\"box-line-3 manufacturerName\"><a>" + e(k.yayinevi) + "</a></div><div class=\"box-line-4\"><span id=\"prices\">"
                + tl(k.fiyat(m)) + " TL</span></div></div>";
        if (r.path.equals("/search/")) return sayfa(bul(m, r.param("Q")), kutu);
        if (r.path.equals("/Kategori_/Kitap/En-Yeniler/11693/3")) return sayfa(liste(m, true, hashSayfa(r)), kutu);
        if (r.path.equals("/CokSatanlar/Kitap")) return sayfa(liste(m, false, hashSayfa(r)), kutu);
        // idefixBul joins "https://www.idefix.com/" and the link's "/urun/..." into "//urun/...".
        return urun(r.path.replace("//", "/"), "<section class=\"page-productDetails\"><div class=\"container\"><div class=\"product-description\">",
                "</div></div></section>");
    }

    private static Response dr(Request r, String m) {
        Function<Kitap, String> kutu = k -> "<div class=\"prd-main-wrapper\"><div class=\"product-img\"><a href=\"/urun/" + k.kod
                + "\"><img data-src=\"https://www.dr.com.tr/kapak/" + k.kod + ".jpg\"></a></div><a class=\"prd-name\" href=\"/urun/" + k.kod + "\">"
                + e(k.ad) + "</a><div class=\"prd-row\">" + e(k.yazar) + "</div><a class=\"prd-publisher\">" + e(k.yayinevi)
                + "</a><div class=\"prd-price\">" + tl(k.fiyat(m)) + " TL</div></div>";
        if (r.path.equals("/search")) return sayfa(bul(m, r.param("q")), kutu);
        if (r.path.equals("/Kategori_/Kitap/En-Yeniler/10001/3")) return sayfa(liste(m, true, hashSayfa(r)), kutu);
        if (r.path.equals("/CokSatanlar/Kitap")) return sayfa(liste(m, false, hashSayfa(r)), kutu);
        return urun(r.path, "<div class=\"product-description-header section-cover mb-40 fs-3_5\">", "</div>");
    }

    /** Read line by line: the list, from the header line to the footer line, and each product page. */
    private static Response hepsiburada(Request r, String m) {
        List<Kitap> l;
        if (r.path.equals("/ara")) l = bul(m, r.param("q"));
        else if (r.path.equals("/kampanyalar/cok-satan-kitaplar"))
            l = liste(m, "enyeni".equals(r.param("siralama")), sayi(r.param("sayfa")));
        else {
            Kitap k = kitap(r.path);
            return k == null ? null : Response.html("<html><head><title>" + e(k.ad) + "</title></head><body>\n <div id=\"productDescriptionContent\">"
                    + e(k.aciklama) + "</div>\n <div id=\"ctl00_ContentPlaceHolder1\"><table><tr><th>ISBN</th><td>" + k.isbn + "</td></tr></table></div>\n</body></html>");
        }
        StringBuilder s = new StringBuilder("<html><head><title>hepsiburada</title></head><body>\n <div class=\"headroom-wrapper\"></div>\n <ul class=\"_2xRHg\">");
        for (Kitap k : l)
            s.append("<li><div class=\"_18vgy _3Wn9b hbBox\"><a class=\"_3yPhD\" href=\"https://www.hepsiburada.com/urun/").append(k.kod)
                    .append("\"><img src=\"https://www.hepsiburada.com/kapak/").append(k.kod).append(".jpg\" alt=\"").append(e(k.ad))
                    .append("\"><div class=\"_1W97b hbBoxName\">").append(e(k.ad)).append(" - ").append(e(k.yazar))
                    .append("</div></a><div class=\"_3tolU hbPriceContent\"><div class=\"_3DpWc _2XE3f priceWrapper\"><div class=\"_1umWP price\">")
                    .append(tl(k.fiyat(m))).append(" TL</div></div></div></div></li>");
        return Response.html(s + "</ul>\n <div class=\"_2Cl7W\"></div>\n</body></html>");
    }

    /**
     * One markup for the search (kitapYurduArama, kyBul), the lists and the author pages (which list
     * all the author's catalog books). The store shows an ISBN without its leading 978: kyBul matches
     * its 9 digits, and the ISBN readers put the 978 back.
     */
    private static Response kitapyurdu(Request r, String m) {
        List<Kitap> l = new ArrayList<>();
        String yol = deger(r.param("route"));
        if (yol.equals("product/search")) l = bul(m, r.param("filter_name"));
        else if (yol.equals("product/best_sellers")) l = liste(m, "2".equals(r.param("list_id")), sayi(r.param("page")));
        else if (yol.equals("product/manufacturer_products")) {
            for (Kitap k : Katalog.kitaplar())
                if (k.yazarAdres.contains("manufacturer_id=" + r.param("manufacturer_id") + "&")) l.add(k);
        } else if (r.path.startsWith("/kitap/")) {
            Kitap k = Katalog.kod(r.path.split("/")[2]);
            return k == null ? null : Response.html("<html><head><title>" + e(k.ad) + "</title></head><body>"
                    + "<div class=\"pr_description\"><span class=\"info__text\">" + e(k.aciklama) + "</span></div>"
                    + "<div class=\"attributes\"><table><tbody><tr><td>Yayınevi:</td><td>" + e(k.yayinevi) + "</td></tr>"
                    + "<tr><td>ISBN:</td><td itemprop=\"isbn\">" + k.isbn.substring(3) + "</td></tr></tbody></table></div></body></html>");
        } else return null;
        StringBuilder s = new StringBuilder("<html><head><title>kitapyurdu</title></head><body><div id=\"product-table\" class=\"product-grid\">");
        for (Kitap k : l) {
            s.append("<div class=\"product-cr\"><div class=\"image\"><a class=\"pr-img-link\" href=\"https://www.kitapyurdu.com/kitap/").append(k.kod)
                    .append("/").append(k.isbn.substring(3)).append(".html\"><img src=\"https://www.kitapyurdu.com/kapak/").append(k.kod)
                    .append(".jpg\"></a></div><div class=\"name ellipsis\">").append(e(k.ad)).append("</div><div class=\"author compact ellipsis\">")
                    .append(e(k.yazar)).append("</div><div class=\"publisher\">").append(e(k.yayinevi))
                    .append("</div><div class=\"price\"><div class=\"price-new \"><span class=\"value\">") // no price: not sold here
                    .append(k.fiyat(m) == null ? "" : tl(k.fiyat(m))).append("</span></div></div></div>");
        }
        return Response.html(s + "</div></body></html>");
    }

    private static Response pandora(Request r, String m) {
        StringBuilder s = new StringBuilder("<html><head><title>pandora</title></head><body>");
        if (r.path.equals("/Arama/")) {
            s.append("<ul id=\"urunler\">");
            for (Kitap k : bul(m, r.param("isbn")))
                s.append("<li><div><p class=\"edebiyatIsim\"><a href=\"/urun/").append(k.kod).append("\">").append(e(k.ad))
                        .append("</a></p><p class=\"indirimliFiyat\">Site Fiyatı: ").append(tl(k.fiyat(m))).append(" TL</p></div></li>");
            return Response.html(s + "</ul></body></html>");
        }
        if (r.path.equals("/Cok_Satan_Kitaplar")) {
            s.append("<div class=\"cokSatanlarWr\"><div class=\"liste sol\"><ul>");
            for (Kitap k : sat(m))
                s.append("<li><div class=\"coverWrapper posRel\"><a href=\"/urun/").append(k.kod).append("\"><img src=\"/kapak/").append(k.kod)
                        .append(".jpg\"></a></div><h4 class=\"yeniKitapBaslik\">").append(e(k.ad)).append("</h4><p class=\"yeniKitapYazar\"><a>")
                        .append(e(k.yazar)).append("</a></p><h4 class=\"yeniKitapYayinEvi\">").append(e(k.yayinevi))
                        .append("</h4><p class=\"yeniKitapIndirimli indirimliFiyat\">Site Fiyatı: ").append(tl(k.fiyat(m))).append(" TL</p></li>");
            return Response.html(s + "</ul></div></div></body></html>");
        }
        return urun(r.path, "<div class=\"row urunAciklama\">", "</div>");
    }

    /** The search page is read through a WebView (bkmBul); the lists by jsoup (bkmOku). */
    private static Response bkm(Request r, String m) {
        Function<Kitap, String> kutu = k -> "<div class=\"waw-content-product\"><div class=\"waw-content-product-item-area\"><a href=\"https://www.bkmkitap.com/urun/"
                + k.kod + "\"><span class=\"imgInner\"><img data-src=\"https://www.bkmkitap.com/kapak/" + k.kod + ".jpg\"></span></a></div>"
                + "<a class=\"fl col-12 text-description detailLink\" href=\"/urun/" + k.kod + "\">" + e(k.ad) + "</a><a class=\"col col-12 text-title mt\">"
                + e(k.yayinevi) + "</a><a id=\"productModelText\">" + e(k.yazar) + "</a><div class=\"col col-12 currentPrice\">" + tl(k.fiyat(m))
                + " TL</div><a class=\"waw-content-basket\">" + tl(k.fiyat(m)) + " TL Sepete Ekle</a></div>";
        if (r.path.equals("/arama")) return sayfa(bul(m, r.param("q")), kutu);
        boolean yeni = r.path.equals("/yeni-cikan-kitaplar");
        if (yeni || r.path.equals("/kitap/cok-satan-kitaplar"))
            return Response.html("<html><body><div id=\"list-slide1003\">" + kutular(liste(m, yeni, sayi(r.param("pg"))), kutu) + "</div></body></html>");
        return urun(r.path, "<div id=\"productDetailTab\">", "</div>");
    }

    private static Response kitapsec(Request r, String m) {
        Function<Kitap, String> kutu = k -> "<div class=\"Ks_UrunSatir\"><table><tbody><tr><td><a class=\"img\" href=\"https://www.kitapsec.com/urun/" + k.kod
                + "\"><img src=\"//www.kitapsec.com/kapak/" + k.kod + ".jpg\"></a></td><td><a class=\"text\" href=\"https://www.kitapsec.com/urun/" + k.kod
                + "\">" + e(k.ad) + "</a><span itemprop=\"author\"><span>" + e(k.yazar) + "</span></span><span class=\"yynImg\"><span>" + e(k.yayinevi)
                + "</span></span><span class=\"fiyat\"><font class=\"satis\">" + tl(k.fiyat(m)) + " TL</font></span></td></tr></tbody></table></div>";
        if (r.path.equals("/Arama/index.php")) return sayfa(bul(m, r.param("a")), kutu);
        for (String ad : new String[] {"/Yeni-Cikanlar/Edebiyat/", "/Cok-Satanlar/Edebiyat/"})
            if (r.path.startsWith(ad)) // next pages: ".../Edebiyat//2-6-0a0-0-0-0-0-0.xhtml"
                return sayfa(liste(m, ad.startsWith("/Yeni"), sayi(r.path.substring(ad.length()).replaceAll("^/?(\\d*).*", "$1"))), kutu);
        return urun(r.path, "<div class=\"TabDivList\"><div id=\"tab1\">", "</div></div>");
    }

    private static Response kidega(Request r, String m) {
        Function<Kitap, String> kutu = k -> "<div class=\"prd-inner itemWrap\"><a class=\"prd-lnk\" href=\"/urun/" + k.kod + "\"></a>"
                + "<div class=\"prd-image image\"><div id=\"plhUrun_urunResim\"><img class=\"lazyload\" data-original=\"https://kidega.com/kapak/" + k.kod
                + ".jpg\"></div></div><div class=\"prd-body itemHeader\"><h3>" + e(k.ad) + "</h3><span class=\"manufacturer-name\">" + e(k.yazar)
                + "</span><span class=\"distributor-name\">" + e(k.yayinevi) + "</span></div><div class=\"prd-footer itemFooter\">"
                + "<div class=\"urunListe_satisFiyat\">" + tl(k.fiyat(m)) + " ₺</div></div></div>";
        if (r.path.startsWith("/arama/")) return sayfa(bul(m, r.path.split("/")[2]), kutu);
        if (r.path.equals("/cok-satan-kitaplar")) return sayfa(liste(m, false, sayi(r.param("page"))), kutu);
        return urun(r.path, "<div class=\"col-md-8 col-xs-12\"><div id=\"bookDescription\">", "</div></div>");
    }

    // ---- helpers ----

    /** The store's books that match the query (a text or an ISBN). */
    private static List<Kitap> bul(String magaza, String sorgu) {
        List<Kitap> l = new ArrayList<>();
        for (Kitap k : Katalog.ara(deger(sorgu).trim())) if (k.fiyat(magaza) != null) l.add(k);
        return l;
    }

    /** The store's books, in catalog order. */
    private static List<Kitap> sat(String magaza) {
        return bul(magaza, "");
    }

    /** One page of the store's new releases (the catalog backwards) or best sellers (catalog order). */
    private static List<Kitap> liste(String magaza, boolean yeni, int sayfa) {
        List<Kitap> l = sat(magaza);
        if (yeni) Collections.reverse(l);
        return l.subList(Math.min(l.size(), (sayfa - 1) * BOY), Math.min(l.size(), sayfa * BOY));
    }

    private static Response sayfa(List<Kitap> l, Function<Kitap, String> kutu) {
        return Response.html("<html><head><title>liste</title></head><body>" + kutular(l, kutu) + "</body></html>");
    }

    private static String kutular(List<Kitap> l, Function<Kitap, String> kutu) {
        StringBuilder s = new StringBuilder();
        for (Kitap k : l) s.append(kutu.apply(k));
        return s.toString();
    }

    /** A product page "/urun/kod": the description inside the store's own wrapper, then the ISBN. */
    private static Response urun(String yol, String ac, String kapa) {
        Kitap k = kitap(yol);
        return k == null ? null : Response.html("<html><head><title>" + e(k.ad) + "</title></head><body>" + ac + e(k.aciklama) + kapa
                + "<table><tr><td>ISBN</td><td>" + k.isbn + "</td></tr></table></body></html>");
    }

    private static Kitap kitap(String yol) {
        return yol.startsWith("/urun/") ? Katalog.kod(yol.substring("/urun/".length())) : null;
    }

    private static String tl(Double fiyat) {
        return String.format(TR, "%.2f", fiyat);
    }

    /** The page number after "#/page=", which the page's own script reads (see ShadowWebViewStandIn). */
    private static int hashSayfa(Request r) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("page=(\\d+)").matcher(String.valueOf(r.header("x-fragment")));
        return m.find() ? Integer.parseInt(m.group(1)) : 1;
    }

    private static int sayi(String s) {
        return s == null || !s.matches("\\d+") ? 1 : Integer.parseInt(s);
    }

    private static String deger(String s) {
        return s == null ? "" : s;
    }

    private static String e(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
