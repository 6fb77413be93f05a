// Stands in for the 14 stores of the price chain from eganba to kitapsepeti: their ISBN searches and their product pages.
package standin;

import java.util.Locale;
import java.util.function.Function;
import standin.Katalog.Kitap;
import standin.WebStandIn.Response;

/**
 * Registers handlers with WebStandIn for fourteen store hosts, each serving /kitap/<kod> book
 * pages and the ISBN search that its function recognises. Books come from Katalog and count at a
 * store only when they have a price under that store's key. A found book is drawn with the store's
 * Satir template, while the three platform hosts, which have no Satir, redirect straight to the
 * book's page. tl formats prices in Turkish with two decimals (51.0 gives "51,00"). Unknown paths,
 * unpriced books and bad codes return null, which WebStandIn answers with 404.
 */
final class Fiyatlar {
    /** One result as the store lists it: the book, its price ("51,00") and its page's path. */
    interface Satir { String yap(Kitap k, String fiyat, String adres); }

    static void kaydet() {
        magaza("www.eganba.com", "babil", r -> r.path.equals("/arama") ? r.param("q") : null, (k, f, a) ->
                "<div class=\"product-info\"><a class=\"product-name\" href=\"" + a + "\">" + k.ad + "</a>"
                + "<div class=\"product-price\"><span>Fiyat:</span> " + f + " TL</div></div>");
        magaza("www.kirmizikedi.com", "kedi", r -> r.path.equals("/arama") ? r.param("q") : null, (k, f, a) ->
                "<div class=\"pli-grid-wrapper\"><a href=\"" + a + "\">" + k.ad + "</a>"
                + "<div class=\"product-price\"><span>Fiyat:</span> " + f + " TL</div></div>");
        magaza("www.istanbulkitapcisi.com", "ist", r -> r.path.equals("/arama") ? r.param("q") : null, (k, f, a) ->
                "<div class=\"image-linklzy\"><a href=\"" + a + "\">" + k.ad + "</a></div>"
                + "<div class=\"product-price\"><span>Fiyat:</span> " + f + " TL</div>");
        magaza("www.ucuzkitapal.com", "uka", r -> r.path.matches("/[0-9Xx]+") ? r.path.substring(1) : null, (k, f, a) ->
                "<div id=\"product_code_view_pagination_contents\"><div class=\"ty-column4\"><div class=\"ut2-gl__image\">"
                + "<a href=\"" + a + "\">" + k.ad + "</a></div><span class=\"ty-price\">" + f + " TL</span></div></div>");
        magaza("www.amazon.com.tr", "amazon", r -> r.path.equals("/s") ? r.param("k") : null, (k, f, a) ->
                "<div class=\"sg-col-inner\"><div class=\"a-section a-spacing-medium\"><a href=\"" + a + "\">" + k.ad + "</a>"
                + "<span class=\"a-price\"><span class=\"a-offscreen\">" + f + "₺</span></span></div></div>");
        magaza("www.n11.com", "n11", r -> r.path.equals("/arama") ? r.param("q") : null, (k, f, a) ->
                "<div id=\"view\"><ul><li><a class=\"newPrice\" href=\"https://www.n11.com" + a + "\">" + k.ad
                + " <ins>" + f + " TL</ins></a></li></ul></div>");
        magaza("www.kitapkolik.com", "kitapkolik", r -> r.path.equals("/arama") ? r.param("q") : null, (k, f, a) ->
                "<a class=\"image-wrapper fl detailLink\" href=\"" + a + "\">" + k.ad + "</a>"
                + "<div class=\"text-custom-pink text-bold currentPrice\">" + f + " TL</div>");
        magaza("www.nadirkitap.com", "nadir", r -> r.path.equals("/kitapara.php") ? r.param("isbn") : null, (k, f, a) ->
                "<ul class=\"product-list\"><li><h4><a href=\"https://www.nadirkitap.com" + a + "\">" + k.ad + "</a></h4>"
                + "<div class=\"col-md-6 col-xs-12 no-padding text-right product-list-price\">" + f + " TL</div></li></ul>");
        magaza("www.trendyol.com", "trendyol", r -> r.path.equals("/sr") ? r.param("q") : null, (k, f, a) ->
                "<div class=\"p-card-chldrn-cntnr\"><a href=\"" + a + "\"><div class=\"prdct-desc-cntnr-wrppr with-basket-button\">"
                + "<span>" + k.ad + "</span><div class=\"prc-box-sllng\">" + f + " TL</div></div></a></div>");
        magaza("www.kitap365.com", "kitap365", r -> r.path.equals("/arama/") ? r.param("filter") : null, (k, f, a) ->
                "<div class=\"bookout\"><a href=\"" + a + "\">" + k.ad + "</a></div><div class=\"price\"><span class=\"new\">" + f + " TL</span></div>");
        magaza("www.kitapsepeti.com", "ks", r -> r.path.equals("/arama/") ? r.param("filter") : null, (k, f, a) ->
                "<div class=\"product\"><a href=\"" + a + "\">" + k.ad + "</a><div class=\"piece\"><span class=\"new\">" + f + " TL</span></div></div>");
        // One shop platform (index.php?p=Products): an ISBN search that finds the book leads straight to its page.
        for (String[] m : new String[][] {{"www.kitap16.com", "kitap16"}, {"www.ilknokta.com", "ilknokta"}, {"www.kitapkoala.com", "koala"}})
            magaza(m[0], m[1], r -> r.path.equals("/index.php") && "Products".equals(r.param("p")) ? r.param("q") : null, null);
    }

    /** Registers a store: its search (isbn gives the ISBN a request searches for, null when it is no search) and /kitap/<kod>. */
    static void magaza(String host, String anahtar, Function<WebStandIn.Request, String> isbn, Satir satir) {
        WebStandIn.register(host, r -> {
            if (r.path.startsWith("/kitap/")) {
                Kitap k = Katalog.kod(r.path.substring(7));
                return k == null || k.fiyat(anahtar) == null ? null : Response.html(urun(host, k, tl(k.fiyat(anahtar)), satir == null));
            }
            String aranan = isbn.apply(r);
            if (aranan == null) return null;
            Kitap k = Katalog.isbn(aranan);
            if (k != null && k.fiyat(anahtar) == null) k = null;
            if (satir == null && k != null) return Response.redirect("/kitap/" + k.kod);
            return Response.html("<html><head><title>Arama</title></head><body><h1>\"" + aranan + "\" için arama sonuçları</h1>"
                    + (k == null ? "<p>Aradığınız ürün bulunamadı.</p>" : satir.yap(k, tl(k.fiyat(anahtar)), "/kitap/" + k.kod)) + "</body></html>");
        });
    }

    /** A book's page at a store; the platform's pages also name their own address and hold the price in prd_final_price_display. */
    static String urun(String host, Kitap k, String fiyat, boolean platform) {
        String adres = "https://" + host + "/kitap/" + k.kod;
        return "<html><head><title>" + k.ad + "</title>"
                + (platform ? "<link rel=\"canonical\" href=\"" + adres + "\"><meta property=\"og:url\" content=\"" + adres + "\">" : "")
                + "</head><body><h1>" + k.ad + "</h1><p>" + k.yazar + "</p><p>" + k.yayinevi + "</p><p>ISBN: " + k.isbn + "</p>"
                + (platform ? "<p><span id=\"prd_final_price_display\">" + fiyat + "</span> TL</p>" : "<p>" + fiyat + " TL</p>")
                + "<p>" + k.aciklama + "</p></body></html>";
    }

    static String tl(double fiyat) {
        return String.format(new Locale("tr"), "%.2f", fiyat);
    }
}
