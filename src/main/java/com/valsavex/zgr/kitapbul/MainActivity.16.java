package com.valsavex.zgr.kitapbul;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import androidx.appcompat.app.AppCompatActivity;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * Screen holding parallel result arrays filled by one of the background tasks below and shown by
 * yazdir(). Index i in basliklar, fotolar, fiyatlar, adresler, yazarlar and yayinEvi means the
 * same product only when every selector matches the products in the same order and number.
 */
public class MainActivity extends AppCompatActivity {

    String aranacakKitap;
    ProgressDialog progressDialog;
    /**
     * Number of entries to show. Every task sets it from the title count, so the other arrays may
     * hold more or fewer fresh entries than this.
     */
    public int yazdirUrunSayi;
    /**
     * The arrays must be allocated before a task runs, and large enough for a whole page. A write
     * past the end throws inside the task's try block, which stops filling and leaves the arrays
     * partly updated.
     */
    String[] basliklar;
    String[] fotolar;
    String[] fiyatlar;
    String[] adresler;
    String[] yazarlar;
    String[] yayinEvi;
    /**
     * Value 1 selects the "new releases" page in the tasks that read it. Any other value selects
     * the best-seller page.
     */
    int listeDurum;
    String babilDokumanOku;
    /**
     * When true, the tasks read the following page from sonrakiSayfa or sonrakiSayfaIcerik instead
     * of their first-page link.
     */
    boolean sonrakiSayfalar;
    String sonrakiSayfaIcerik;
    String sonrakiSayfa;


    /**
     * Search task: fetches results for aranacakKitap and fills everything but yayinEvi. yayinEvi
     * keeps whatever an earlier task left in it.
     */
    private class drArama extends AsyncTask<Void, Void, Void> {

        String authors;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // progressDialog is one shared field. Each onPreExecute replaces it, so onPostExecute
            // dismisses whichever dialog was created last.
            progressDialog = new ProgressDialog(MainActivity.this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("Ürünler yükleniyor...");
            progressDialog.setIndeterminate(false);
            progressDialog.show();

        }

        @Override
        protected Void doInBackground(Void... params) {

            try {
                // aranacakKitap is appended without URL encoding. The timeout is 10000 ms, i.e. 10
                // seconds for connect and read.
                Document document = Jsoup.connect("https://www.dr.com.tr/Search?q=" + aranacakKitap).timeout(10000).get();
                int fotoSayisi = 0;
                int yazarSayisi = 0;
                int adresSayisi = 0;
                int baslikSayisi = 0;
                // Jsoup's [class=...] compares the whole class attribute string. An element whose
                // class list has an extra name or a different order is not matched.
                for (Element fdEl : document.select("div[class=container] div[class=list-cell] div[class=details] a[class=item-name] h3")) {
                    String fdText = fdEl.text();
                    basliklar[baslikSayisi] = fdText;
                    baslikSayisi += 1;
                }
                // The title count is taken before the other loops. If a product has no image or
                // price, later arrays fall out of step with the titles.
                yazdirUrunSayi = baslikSayisi;
                for (Element fdEl : document.select("div[class=container] div[class=list-cell] figure a img")) {
                    String fdText = fdEl.attr("src");
                    fotolar[fotoSayisi] = fdText;
                    fotoSayisi += 1;
                }
                int fiyatSayisi = 0;
                for (Element fdEl : document.select("div[class=container] div[class=list-cell] div[class=details] span[class=price]")) {
                    String fdText = fdEl.text();
                    fiyatlar[fiyatSayisi] = fdText;
                    fiyatSayisi += 1;
                }
                for (Element fdEl : document.select("div[class=container] div[class=list-cell] div[class=details] a[class=who]")) {
                    String fdText = fdEl.text();
                    yazarlar[yazarSayisi] = fdText;
                    yazarSayisi += 1;
                }
                // This matches the same anchors whose h3 gave the titles above, so links and
                // titles pair up one to one.
                for (Element fdEl : document.select("div[class=container] div[class=list-cell] div[class=details] a[class=item-name]")) {
                    String fdText = "http://www.dr.com.tr" + fdEl.attr("href");
                    adresler[adresSayisi] = fdText;
                    adresSayisi += 1;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        /**
         * Runs on the UI thread after doInBackground returns, whether or not it succeeded.
         */
        protected void onPostExecute(Void v) {

            for (String dokuman : fiyatlar) { }
            yazdir();
            progressDialog.dismiss();
        }
    }

    private class bkmOku extends AsyncTask<Void, Void, Void> {

        String authors;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(MainActivity.this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("Ürünler yükleniyor...");
            progressDialog.setIndeterminate(false);
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                String link;
                if (listeDurum==1) {
                    link ="https://www.bkmkitap.com/yeni-cikan-kitaplar";
                } else{
                    link="https://www.bkmkitap.com/kitap/cok-satan-kitaplar";
                }
                Document document;
                // On the first page the link chosen by listeDurum is fetched. On later pages
                // sonrakiSayfa must hold a full URL.
                if (!sonrakiSayfalar){
                    // The selectors below are written against the markup served for this user
                    // agent; changing it may change the page returned.
                    document = Jsoup.connect(link).userAgent("Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/30.0.1599.101 Safari/537.36").timeout(10000).get();
                }else{
                    document = Jsoup.connect(sonrakiSayfa).userAgent("Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/30.0.1599.101 Safari/537.36").timeout(10000).get();
                }


                int fotoSayisi = 0;
                int yazarSayisi = 0;
                int adresSayisi = 0;
                int baslikSayisi = 0;
                int fiyatSayisi = 0;
                int yayinSayisi = 0;
                for (Element fdEl : document.select("div[id=list-slide1003] a[class=fl col-12 text-description detailLink]")) {
                    String fdText = fdEl.text();
                    basliklar[baslikSayisi] = fdText;
                    baslikSayisi += 1;
                }
                yazdirUrunSayi = baslikSayisi;
                for (Element fdEl : document.select("div[id=list-slide1003] span[class=imgInner] img")) {
                    // Images are read from data-src rather than src.
                    String fdText = fdEl.attr("data-src");
                    fotolar[fotoSayisi] = fdText;
                    fotoSayisi += 1;
                }
                for (Element fdEl : document.select("div[id=list-slide1003] div[class=col col-12 currentPrice]")) {
                    String fdText = fdEl.text();
                    fiyatlar[fiyatSayisi] = fdText;
                    fiyatSayisi += 1;
                }
                for (Element fdEl : document.select("div[id=list-slide1003] a[id=productModelText]")) {
                    String fdText = fdEl.text();
                    yazarlar[yazarSayisi] = fdText;
                    yazarSayisi += 1;
                }
                // Same anchors as the titles, so adresler[i] is the link for basliklar[i]. The
                // href is site-relative and gets the host prepended.
                for (Element fdEl : document.select("div[id=list-slide1003] a[class=fl col-12 text-description detailLink]")) {
                    String fdText = "https://www.bkmkitap.com" + fdEl.attr("href");
                    adresler[adresSayisi] = fdText;
                    adresSayisi += 1;
                }
                for (Element fdEl : document.select("div[id=list-slide1003] a[class=col col-12 text-title mt]")) {
                    String fdText = fdEl.text();
                    yayinEvi[yayinSayisi] = fdText;
                    yayinSayisi += 1;
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        protected void onPostExecute(Void v) {
            for (String dokuman : fiyatlar) { }
            yazdir();
            progressDialog.dismiss();
        }
    }

    private class pandoraOku extends AsyncTask<Void, Void, Void> {

        String authors;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(MainActivity.this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("Ürünler yükleniyor...");
            progressDialog.setIndeterminate(false);
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // This task always loads the same best-seller page and ignores listeDurum and
                // sonrakiSayfalar.
                String link = "https://www.pandora.com.tr/Cok_Satan_Kitaplar";
                Document document = Jsoup.connect(link).userAgent("Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/30.0.1599.101 Safari/537.36").timeout(10000).get();

                int fotoSayisi = 0;
                int yazarSayisi = 0;
                int adresSayisi = 0;
                int baslikSayisi = 0;
                int fiyatSayisi = 0;
                int yayinSayisi = 0;
                for (Element fdEl : document.select("div[class=liste sol] ul li h4[class=yeniKitapBaslik]")) {
                    String fdText = fdEl.text();
                    basliklar[baslikSayisi] = fdText;
                    baslikSayisi += 1;
                }
                yazdirUrunSayi = baslikSayisi;
                for (Element fdEl : document.select("div[class=liste sol] ul li div[class=coverWrapper posRel] img")) {
                    // Image src is site-relative, so the host is prepended.
                    String fdText = "https://www.pandora.com.tr"+fdEl.attr("src");
                    fotolar[fotoSayisi] = fdText;
                    fotoSayisi += 1;
                }
                for (Element fdEl : document.select("div[class=liste sol] ul li p[class=yeniKitapIndirimli indirimliFiyat]")) {
                    String fdText = fdEl.text();
                    // Removes the "Site Fiyatı: " label so only the amount text is stored.
                    fdText = fdText.replace("Site Fiyatı: ","");
                    fiyatlar[fiyatSayisi] = fdText;
                    fiyatSayisi += 1;
                }
                // From here on, the selectors also require the cokSatanlarWr ancestor, but titles,
                // images and prices do not. Any list outside that wrapper therefore adds titles
                // without matching authors, links or publishers.
                for (Element fdEl : document.select("div[class=cokSatanlarWr] div[class=liste sol] ul li p[class=yeniKitapYazar] a")) {
                    String fdText = fdEl.text();
                    yazarlar[yazarSayisi] = fdText;
                    yazarSayisi += 1;
                }
                for (Element fdEl : document.select("div[class=cokSatanlarWr] div[class=liste sol] ul li div[class=coverWrapper posRel] a")) {
                    String fdText = "https://www.pandora.com.tr" + fdEl.attr("href");
                    adresler[adresSayisi] = fdText;
                    adresSayisi += 1;
                }
                for (Element fdEl : document.select("div[class=cokSatanlarWr] div[class=liste sol] ul li h4[class=yeniKitapYayinEvi]")) {
                    String fdText = fdEl.text();
                    yayinEvi[yayinSayisi] = fdText;
                    yayinSayisi += 1;
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        protected void onPostExecute(Void v) {
            for (String dokuman : fiyatlar) { }
            yazdir();
            progressDialog.dismiss();
        }
    }

    /**
     * Parse-only task: it makes no network call and shows no dialog. progressDialog must already
     * hold a dialog when onPostExecute dismisses it.
     */
    private class babilOku extends AsyncTask<Void, Void, Void> {

        String authors;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // Parses HTML that was already loaded elsewhere
                Document document;
                // sonrakiSayfaIcerik (later page) or babilDokumanOku (first page) must hold the
                // page HTML before this task starts.
                if (sonrakiSayfalar){
                        document = Jsoup.parse(sonrakiSayfaIcerik);
                }else{
                        document = Jsoup.parse(babilDokumanOku);
                    }

                int fotoSayisi = 0;
                int yazarSayisi = 0;
                int adresSayisi = 0;
                int baslikSayisi = 0;
                int fiyatSayisi = 0;
                int yayinSayisi = 0;
                for (Element fdEl : document.select("div[class=row] div[class=plist-item clearfix] div[class=col-md-9 col-sm-9 col-xs-12] h2")) {
                    String fdText = fdEl.text();
                    basliklar[baslikSayisi] = fdText;
                    baslikSayisi += 1;
                }
                yazdirUrunSayi = baslikSayisi;
                for (Element fdEl : document.select("div[class=row] div[class=plist-item clearfix] img")) {
                    String fdText = fdEl.attr("data-src");
                    fotolar[fotoSayisi] = fdText;
                    fotoSayisi += 1;
                }
                for (Element fdEl : document.select("div[class=row] div[class=plist-item clearfix] div[class=col-md-9 col-sm-9 col-xs-12] div span[class=new-price]")) {
                    String fdText = fdEl.text();
                    fiyatlar[fiyatSayisi] = fdText;
                    fiyatSayisi += 1;
                }
                for (Element fdEl : document.select("div[class=row] div[class=plist-item clearfix] div[class=col-md-9 col-sm-9 col-xs-12] h3[class=author] a")) {
                    String fdText = fdEl.text();
                    yazarlar[yazarSayisi] = fdText;
                    yazarSayisi += 1;
                }
                for (Element fdEl : document.select("div[class=row] div[class=plist-item clearfix] div[class=col-md-9 col-sm-9 col-xs-12] h4[class=store] a")) {
                    String fdText = fdEl.text();
                    yayinEvi[yayinSayisi] = fdText;
                    yayinSayisi += 1;
                }
                // Links come from the image wrapper anchors, not the title. One anchor per product
                // is needed to keep adresler aligned.
                for (Element fdEl : document.select("div[class=row] div[class=plist-item clearfix] div[class=plist-image-wrapper] a")) {
                    String fdText = "https://www.babil.com" + fdEl.attr("href");
                    adresler[adresSayisi] = fdText;
                    adresSayisi += 1;
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        protected void onPostExecute(Void v) {
            for (String dokuman : fiyatlar) { }
            yazdir();
            progressDialog.dismiss();
        }
    }

    private class kitapYurduOku extends AsyncTask<Void, Void, Void> {

        String authors;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(MainActivity.this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("Ürünler yükleniyor...");
            progressDialog.setIndeterminate(false);
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                String link;
                if (listeDurum == 1) {
                    link = "https://www.kitapyurdu.com/index.php?route=product/best_sellers&list_id=2&filter_in_stock=1&filter_in_stock=1&page=1";
                } else {
                    link = "https://www.kitapyurdu.com/index.php?route=product/best_sellers&list_id=1&filter_in_stock=1&filter_in_stock=1&page=1";
                }

                Document document;
                // When paging, sonrakiSayfa replaces the listeDurum link entirely.
                if (sonrakiSayfalar) {
                    link = sonrakiSayfa;
                }
                document = Jsoup.connect(link).userAgent("Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/30.0.1599.101 Safari/537.36").timeout(10000).get();

                // Old (crossed-out) price blocks are removed before the price loop, so their value
                // spans cannot be collected. This leaves at most one price per product in
                // fiyatlar.
                document.select("div[class=price-old price-passive]").remove();

                int fotoSayisi = 0;
                int yazarSayisi = 0;
                int adresSayisi = 0;
                int baslikSayisi = 0;
                int fiyatSayisi = 0;
                int yayinSayisi = 0;
                for (Element fdEl : document.select("div[class=name ellipsis]")) {
                    String fdText = fdEl.text();
                    basliklar[baslikSayisi] = fdText;
                    baslikSayisi += 1;
                }
                yazdirUrunSayi = baslikSayisi;
                for (Element fdEl : document.select("div[class=image] img")) {
                    String fdText = fdEl.attr("src");
                    fotolar[fotoSayisi] = fdText;
                    fotoSayisi += 1;
                }
                for (Element fdEl : document.select("div[class=price] span[class=value]")) {
                    // The page gives only the number, so the currency label is appended, e.g.
                    // "45,90" becomes "45,90 TL".
                    String fdText = fdEl.text()+" TL";
                    fiyatlar[fiyatSayisi] = fdText;
                    fiyatSayisi += 1;
                }
                // The trailing space in the selector is ignored by Jsoup's parser.
                for (Element fdEl : document.select("div[class=author compact ellipsis] ")) {
                    String fdText = fdEl.text();
                    yazarlar[yazarSayisi] = fdText;
                    yazarSayisi += 1;
                }
                for (Element fdEl : document.select("div[class=image] a")) {
                    // The href is used as-is, with no host prefix, unlike the other tasks.
                    String fdText = fdEl.attr("href");
                    adresler[adresSayisi] = fdText;
                    adresSayisi += 1;
                }
                for (Element fdEl : document.select("div[class=publisher]")) {
                    String fdText = fdEl.text();
                    // Strips every comma in the publisher text, not only a trailing one.
                    yayinEvi[yayinSayisi] = fdText.replaceAll(",", "");
                    yayinSayisi += 1;
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        protected void onPostExecute(Void v) {
            for (String dokuman : fiyatlar) { }
            yazdir();
            progressDialog.dismiss();
        }
    }

    private class drOku extends AsyncTask<Void, Void, Void> {

        String authors;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(MainActivity.this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("Ürünler yükleniyor...");
            progressDialog.setIndeterminate(false);
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                String link;
                if (listeDurum == 1) {
                    link ="https://www.dr.com.tr/Kategori_/Kitap/En-Yeniler/10001/3";
                } else{
                    link="https://www.dr.com.tr/CokSatanlar/Kitap";
                }
                Document document;
                // Later pages are not fetched here: sonrakiSayfaIcerik must already hold their
                // HTML, and link goes unused in that case.
                if (!sonrakiSayfalar) {
                    document = Jsoup.connect(link).timeout(10000).get();
                } else{
                    document = Jsoup.parse(sonrakiSayfaIcerik);
                }

                int fotoSayisi = 0;
                int yazarSayisi = 0;
                int adresSayisi = 0;
                int baslikSayisi = 0;
                int fiyatSayisi = 0;
                int yayinSayisi = 0;
                for (Element fdEl : document.select("div[class=prd-main-wrapper] a[class=prd-name]")) {
                    String fdText = fdEl.text();
                    basliklar[baslikSayisi] = fdText;
                    baslikSayisi += 1;
                }
                yazdirUrunSayi = baslikSayisi;
                for (Element fdEl : document.select("div[class=prd-main-wrapper] div[class=product-img] img")) {
                    String fdText = fdEl.attr("data-src");
                    fotolar[fotoSayisi] = fdText;
                    fotoSayisi += 1;
                }
                for (Element fdEl : document.select("div[class=prd-main-wrapper] div[class=prd-price]")) {
                    String fdText = fdEl.text();
                    fiyatlar[fiyatSayisi] = fdText;
                    fiyatSayisi += 1;
                }
                // The whole prd-row text is stored as the author, so it holds whatever else that
                // row contains.
                for (Element fdEl : document.select("div[class=prd-main-wrapper] div[class=prd-row]")) {
                    String fdText = fdEl.text();
                    yazarlar[yazarSayisi] = fdText;
                    yazarSayisi += 1;
                }
                for (Element fdEl : document.select("div[class=prd-main-wrapper] div[class=product-img] a")) {
                    // The href is site-relative, so the host is prepended.
                    String fdText = "http://www.dr.com.tr"+fdEl.attr("href");
                    adresler[adresSayisi] = fdText;
                    adresSayisi += 1;
                }
                for (Element fdEl : document.select("div[class=prd-main-wrapper] a[class=prd-publisher]")) {
                    String fdText = fdEl.text();
                    yayinEvi[yayinSayisi] = fdText;
                    yayinSayisi += 1;
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        protected void onPostExecute(Void v) {
            for (String dokuman : fiyatlar) { }
            yazdir();
            progressDialog.dismiss();
        }
    }

    private class trendyolOku extends AsyncTask<Void, Void, Void> {

        String authors;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(MainActivity.this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("Ürünler yükleniyor...");
            progressDialog.setIndeterminate(false);
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {

                String link = "https://www.trendyol.com/kitap?siralama=4";
                Document document = Jsoup.connect(link).timeout(10000).get();
                int fotoSayisi = 0;
                int adresSayisi = 0;
                int baslikSayisi = 0;
                for (Element fdEl : document.select("div[class=prdct-cntnr-wrppr] div[class=p-card-wrppr] div[class=prdct-desc-cntnr-wrppr] span[class=prdct-desc-cntnr-name hasRatings]")) {
                    String fdText = fdEl.text();
                    basliklar[baslikSayisi] = fdText;
                    // Puts an empty author at each title's index, so yazarlar has an entry for
                    // every shown product.
                    yazarlar[baslikSayisi] = "";
                    baslikSayisi += 1;
                }
                yazdirUrunSayi = baslikSayisi;
                for (Element fdEl : document.select("div[class=prdct-cntnr-wrppr] div[class=p-card-wrppr] div[class=prdct-desc-cntnr-wrppr] span[clas")) {
                    String fdText = fdEl.attr("src");
                    fotolar[fotoSayisi] = fdText;
                    fotoSayisi += 1;
                }
                int fiyatSayisi = 0;
                for (Element fdEl : document.select("span[class=a-list-item] span[class=p13n-sc-price]")) {
                    String fdText = fdEl.text();
                    fdText = fdText.replaceAll("₺", "");
                    fiyatlar[fiyatSayisi] = fdText.concat(" TL");
                    fiyatSayisi += 1;
                }
                for (Element fdEl : document.select("span[class=a-list-item] a[class=a-link-normal]")) {
                    String fdText = "https://www.amazon.com.tr" + fdEl.attr("href");
                    if (!fdText.contains("product-reviews")) {
                        adresler[adresSayisi] = fdText;
                        adresSayisi += 1;
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            for (String dokuman : fiyatlar) { }
            yazdir();
            progressDialog.dismiss();
        }
    }

}
