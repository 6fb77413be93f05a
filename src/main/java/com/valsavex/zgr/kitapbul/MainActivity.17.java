package com.valsavex.zgr.kitapbul;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import androidx.appcompat.app.AppCompatActivity;
import java.util.Iterator;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Scrapes book listings from several online stores into parallel arrays: title, author, publisher,
 * cover, price and address. Each task then calls yazdir on the UI thread.
 */
public class MainActivity extends AppCompatActivity {
    ProgressDialog progressDialog;

    String[] basliklar, adresler, yazarlar, yayinEvi;
    String[] fotolar, fiyatlar;

    /**
     * Number of products from the last read, taken from the title count.
     */
    public int yazdirUrunSayi;
    int listeDurum;  //1 yeni çıkanlar

    //sonraki sayfa için
    boolean sonrakiSayfalar;
    /**
     * Next-page URL, used by stores that load by URL when sonrakiSayfalar is true.
     */
    String sonrakiSayfa;
    /**
     * HTML of the next page, read only by idefixOku.
     */
    String sonrakiSayfaIcerik;

    /**
     * Reads the best-seller list. listeDurum and sonrakiSayfalar are not read here.
     */
    private class amazonOku extends AsyncTask<Void, Void, Void> {
        String authors;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Showing progress dialog
            progressDialog = new ProgressDialog(MainActivity.this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("Ürünler yükleniyor...");
            progressDialog.setIndeterminate(false);
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            try {

                Document linkler;
                String url = "https://www.amazon.com.tr/gp/bestsellers/books/ref=sv_books_0";
                int sira = 0, uruno = 0;
                // The 10000 ms timeout is about 10 seconds for the connection and the read.
                linkler = Jsoup.connect(url).timeout(10000).get();
                // Jsoup's [class=...] compares the whole class attribute string, not single class
                // names. These selectors match only while the page lists exactly these classes, in
                // this order.
                Elements basliklar = linkler.select("span[class=a-list-item] a[class=a-link-normal] div[class=p13n-sc-truncate p13n-sc-line-clamp-1]");

                // Each selector loop below restarts sira at 0 and fills its own array in match
                // order. Slot i of every array describes the same product only if each selector
                // hits once per product, in the same order. The arrays are not allocated or
                // bounds-checked here, so they must already exist with enough slots.
                for (Element baslik : basliklar) {
                    String baslikText = baslik.text();
                    MainActivity.this.basliklar[sira] = baslikText;
                    // This store's listing gives no publisher, so each slot is blanked to drop a
                    // value from an earlier read.
                    MainActivity.this.yayinEvi[sira] = "";
                    sira++;
                }

                uruno = sira;
                // The product count comes from titles alone. The other arrays may hold more or
                // fewer filled slots.
                yazdirUrunSayi = uruno;
                sira = 0;

                Elements authors = linkler.select("span[class=a-list-item] span[class=a-size-small a-color-base]");

                for (Element author : authors) {
                    String yazar;
                    yazar = author.text();
                    MainActivity.this.yazarlar[sira] = yazar;
                    sira++;
                }

                sira = 0;

                Elements kapaklar = linkler.select("span[class=a-list-item] div[class=a-section a-spacing-small] img");

                for (Element kapak : kapaklar) {
                    String kapakText = kapak.attr("src");
                    // replaceAll takes a regex, but this pattern has no special characters, so it
                    // swaps the literal size token: "..._SR200,200_.jpg" becomes
                    // "..._SR88,150_.jpg".
                    kapakText = kapakText.replaceAll("SR200,200", "SR88,150");
                    MainActivity.this.fotolar[sira] = kapakText;
                    sira++;
                }


                sira = 0;

                Elements fiyatlar = linkler.select("span[class=a-list-item] span[class=p13n-sc-price]");

                for (Element fiyat : fiyatlar) {
                    String fiyatText = fiyat.text();
                    // "₺45,90" becomes "45,90 TL".
                    fiyatText = fiyatText.replaceAll("₺", "");
                    fiyatText += " TL";

                    MainActivity.this.fiyatlar[sira] = fiyatText;

                    sira++;
                }

                sira = 0;
                Elements adresler = linkler.select("span[class=a-list-item] a[class=a-link-normal]");

                for (Element adres : adresler) {

                    String adresText = adres.attr("href");

                    // yorum sayfalarına giden bağlantılar atlanır
                    if (!adresText.contains("product-reviews")) {

                        // hrefs here are site-relative, so the host is prefixed.
                        MainActivity.this.adresler[sira] = "https://www.amazon.com.tr" + adresText;
                        sira++;
                    }

                }


            } catch (Exception e) {
                // Any failure (network, timeout, an index past the array end) ends the read early.
                // The arrays keep what was written so far, plus entries left from earlier reads,
                // and onPostExecute still runs.
                e.printStackTrace();
            }

            return null;
        }

        /**
         * Runs on the UI thread after doInBackground, even when the read failed. dismiss closes
         * whichever dialog progressDialog points to at that moment, since all tasks share the
         * field.
         */
        @Override
        protected void onPostExecute(Void result) {

            for (String fiyat : fiyatlar) {
            }

            yazdir();
            progressDialog.dismiss();

        }
    }

    /**
     * Reads new releases when listeDurum is 1, otherwise best sellers, both from the Edebiyat
     * category.
     */
    private class secOku extends AsyncTask<Void, Void, Void> {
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
        protected Void doInBackground(Void... arg0) {
            try {
                Document linkler;
                String url;

                if (listeDurum == 1)
                    url = "https://www.kitapsec.com/Yeni-Cikanlar/Edebiyat/";
                else url = "https://www.kitapsec.com/Cok-Satanlar/Edebiyat/";

                // When sonrakiSayfalar is set, sonrakiSayfa replaces the URL chosen by listeDurum.
                if (sonrakiSayfalar) url = sonrakiSayfa;

                linkler = Jsoup.connect(url).timeout(10000).get();
                int sira = 0, uruno = 0;

                Elements basliklar = linkler.select("tbody tr td a[class=text]");
                for (Element baslik : basliklar) {
                    String baslikText = baslik.text();
                    MainActivity.this.basliklar[sira] = baslikText;
                    sira++;
                }
                uruno = sira;
                yazdirUrunSayi = uruno;
                sira = 0;

                Elements kapaklar = linkler.select("tbody tr td a[class=img] img");
                for (Element kapak : kapaklar) {
                    String kapakText = kapak.attr("src");
                    // src is protocol-relative ("//host/path"), so only the scheme is added.
                    kapakText = "https:" + kapakText;
                    MainActivity.this.fotolar[sira] = kapakText;
                    sira++;
                }
                sira = 0;

                Elements fiyatlar = linkler.select("tbody tr td span[class=fiyat] font[class=satis]");
                for (Element fiyat : fiyatlar) {
                    String fiyatText = fiyat.text();
                    MainActivity.this.fiyatlar[sira] = fiyatText;
                    sira++;
                }
                sira = 0;

                Elements authors = linkler.select("tbody tr td span[itemprop=author] span");
                for (Element author : authors) {
                    String yazar;
                    yazar = author.text();
                    MainActivity.this.yazarlar[sira] = yazar;
                    sira++;

                }
                sira = 0;

                Elements adresler = linkler.select("tbody tr td a[class=img]");

                for (Element adres : adresler) {

                    String adresText = adres.attr("href");
                    MainActivity.this.adresler[sira] = adresText;
                    sira++;
                }

                sira = 0;

                Elements yayinevleri = linkler.select("tbody tr td span[class=yynImg] span");
                for (Element yayinEvi : yayinevleri) {
                    String yayinEviText = yayinEvi.text();

                    MainActivity.this.yayinEvi[sira] = yayinEviText;
                    sira++;
                }

                // başlıkta tekrarlanan yazar ve yayınevi adları çıkarılır
                for (int m = 0; m < MainActivity.this.basliklar.length; m++) {
                    // This runs over the full array length, not yazdirUrunSayi, so every slot of
                    // yazarlar and yayinEvi up to that length must hold a string. String.replace
                    // throws on null, and the catch then ends the read. Every occurrence is
                    // removed: title "Roman Yazar" with author "Yazar" becomes "Roman ".
                    MainActivity.this.basliklar[m] = MainActivity.this.basliklar[m].replace(yazarlar[m], "");
                    MainActivity.this.basliklar[m] = MainActivity.this.basliklar[m].replace(yayinEvi[m], "");
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            for (String fiyat : fiyatlar) {
            }

            yazdir();
            progressDialog.dismiss();

        }
    }

    private class kidegaOku extends AsyncTask<Void, Void, Void> {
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
        protected Void doInBackground(Void... arg0) {
            try {
                Document linkler;
                String url;

                // listeDurum is not read here. This store always loads best sellers unless
                // sonrakiSayfalar is set.
                url = "https://kidega.com/cok-satan-kitaplar";

                if (sonrakiSayfalar) url = sonrakiSayfa;
                linkler = Jsoup.connect(url).timeout(10000).get();

                int sira = 0, uruno = 0;

                Elements basliklar = linkler.select("div[class=prd-body itemHeader] h3");

                for (Element baslik : basliklar) {
                    String baslikText = baslik.text();
                    MainActivity.this.basliklar[sira] = baslikText;
                    sira++;
                }

                uruno = sira;
                yazdirUrunSayi = uruno;
                sira = 0;

                Elements authors = linkler.select("div[class=prd-body itemHeader] span[class=manufacturer-name]");

                for (Element author : authors) {
                    String yazar;
                    yazar = author.text();
                    MainActivity.this.yazarlar[sira] = yazar;
                    sira++;
                }
                sira = 0;

                Elements kapaklar = linkler.select("div[class=prd-image image] div[id=plhUrun_urunResim] img[class=lazyload]");

                for (Element kapak : kapaklar) {
                    // Covers are lazy-loaded, so the image address is in data-original rather than
                    // src.
                    String kapakText = kapak.attr("data-original");
                    MainActivity.this.fotolar[sira] = kapakText;

                    sira++;
                }

                sira = 0;

                Elements fiyatlar = linkler.select("div[class=prd-footer itemFooter] div[class=urunListe_satisFiyat]");
                for (Element fiyat : fiyatlar) {
                    String fiyatText = fiyat.text();
                    // Each ₺ is replaced in place with no added space, unlike the Amazon read.
                    fiyatText = fiyatText.replaceAll("₺", "TL");

                    MainActivity.this.fiyatlar[sira] = fiyatText;

                    sira++;
                }
                sira = 0;

                Elements adresler = linkler.select("div[class=prd-inner itemWrap] a[class=prd-lnk]");

                for (Element adres : adresler) {

                    String adresText = adres.attr("href");
                    adresText = "https://kidega.com" + adresText;
                    MainActivity.this.adresler[sira] = adresText;
                    sira++;
                }

                sira = 0;

                Elements yayinevleri = linkler.select("div[class=prd-body itemHeader] span[class=distributor-name]");

                for (Element yayinEvi : yayinevleri) {
                    String yayinEviText = yayinEvi.text();
                    MainActivity.this.yayinEvi[sira] = yayinEviText;
                    sira++;

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            for (String fiyat : fiyatlar) {
            }

            yazdir();
            progressDialog.dismiss();

        }
    }

    private class idefixOku extends AsyncTask<Void, Void, Void> {
        String authors;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Requires progressDialog to be non-null, so an earlier task must have created it.
            if (progressDialog.isShowing()) progressDialog.dismiss();
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog = new ProgressDialog(MainActivity.this);
            progressDialog.setMessage("Ürünler yükleniyor...");
            progressDialog.setIndeterminate(false);
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            try {

                Document linkler;
                String url;
                if (listeDurum == 1)
                    url = "https://www.idefix.com/Kategori_/Kitap/En-Yeniler/11693/3";
                else url = "https://www.idefix.com/CokSatanlar/Kitap";

                // Unlike the other stores, the next page here comes as HTML already held in
                // sonrakiSayfaIcerik, not as a URL. url is then left unused.
                if (sonrakiSayfalar) {
                    linkler = Jsoup.parse(sonrakiSayfaIcerik);
                } else
                    linkler = Jsoup.connect(url).timeout(10000).get();

                int sira = 0, uruno = 0;

                Elements basliklar = linkler.select("div[class=item product-box-alternative] div[class=box-title] a");

                for (Element baslik : basliklar) {
                    // The title comes from the anchor's title attribute, not its text.
                    String baslikText = baslik.attr("title");

                    MainActivity.this.basliklar[sira] = baslikText;
                    sira++;
                }
                uruno = sira;
                yazdirUrunSayi = uruno;
                sira = 0;

                Elements kapaklar = linkler.select("div[class=item product-box-alternative] a[class=product-image] img");

                for (Element kapak : kapaklar) {
                    // data-src holds the lazy-loaded image address.
                    String kapakText = kapak.attr("data-src");

                    MainActivity.this.fotolar[sira] = kapakText;
                    sira++;
                }
                sira = 0;

                Elements authors = linkler.select("div[class=item product-box-alternative] div[class=box-line-2 pName] a");


                for (Element author : authors) {
                    String yazar;
                    yazar = author.text();
                    MainActivity.this.yazarlar[sira] = yazar;
                    sira++;
                }
                sira = 0;

                Elements fiyatlar = linkler.select("div[class=item product-box-alternative] div[class=box-line-4] span[id=prices]");

                for (Element fiyat : fiyatlar) {
                    String fiyatText = fiyat.text();

                    MainActivity.this.fiyatlar[sira] = fiyatText;

                    sira++;
                }
                sira = 0;
                // Same selector as the titles, so addresses line up with titles by construction.
                Elements adresler = linkler.select("div[class=item product-box-alternative] div[class=box-title] a");

                for (Element adres : adresler) {

                    String adresText = adres.attr("href");
                    adresText = "https://www.idefix.com" + adresText;

                    MainActivity.this.adresler[sira] = adresText;
                    sira++;

                }
                sira = 0;

                Elements yayinevleri = linkler.select("div[class=item product-box-alternative] div[class=box-line-3 manufacturerName] a");

                for (Element yayinEvi : yayinevleri) {
                    String yayinEviText = yayinEvi.text();
                    MainActivity.this.yayinEvi[sira] = yayinEviText;
                    sira++;
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            for (String fiyat : fiyatlar) {
            }

            yazdir();
            progressDialog.dismiss();

        }
    }

    private class ukaOku extends AsyncTask<Void, Void, Void> {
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
        protected Void doInBackground(Void... arg0) {
            try {
                Document linkler;
                String url;

                // items_per_page=16 asks for 16 products per page, starting from page 1.
                if (listeDurum == 1)
                    url = "https://www.ucuzkitapal.com/yeni-urunler/?items_per_page=16&page=1";
                else url = "https://www.ucuzkitapal.com/cok-satanlar/?items_per_page=16&page=1";

                if (sonrakiSayfalar) url = sonrakiSayfa;
                linkler = Jsoup.connect(url).timeout(10000).get();

                int sira = 0, uruno = 0;

                Elements basliklar = linkler.select("div[class=ty-grid-list__item] div[class=tyurunadi]");

                for (Element baslik : basliklar) {
                    String baslikText1 = baslik.text();

                    // "başlık - yazar - yayınevi" biçimindeki metin bölünür
                    String[] dizi = baslikText1.split(" - ");
                    // Author and publisher are blanked first, so a text with fewer parts leaves ""
                    // instead of an earlier value. For example, "Kitap - Yazar" gives author
                    // "Yazar" and publisher "". Parts after the third are dropped. A text made
                    // only of separators, e.g. " - ", splits to an empty array and leaves
                    // basliklar[sira] as it was.
                    MainActivity.this.yazarlar[sira]="";
                    MainActivity.this.yayinEvi[sira]="";

                    if (dizi.length > 0) {
                        MainActivity.this.basliklar[sira] = dizi[0];
                    }
                    if (dizi.length > 1) {
                        MainActivity.this.yazarlar[sira] = dizi[1];
                    }
                    if (dizi.length > 2) {
                        MainActivity.this.yayinEvi[sira] = dizi[2];
                    }
                    sira++;


                }

                uruno = sira;
                yazdirUrunSayi = uruno;
                sira = 0;



                Elements kapaklar = linkler.select("div[class=ty-grid-list__item] div[class=ty-grid-list__image] img");
                for (Element kapak : kapaklar) {
                    String kapakText = kapak.attr("src");
                    MainActivity.this.fotolar[sira] = kapakText;
                    sira++;
                }

                sira = 0;

                    // The trailing space inside "ty-grid-list__price " is part of the exact class
                    // match.
                    Elements fiyatlar = linkler.select("div[class=ty-grid-list__item] div[class=ty-grid-list__price ] span[class=ty-price-bloklar]");
                    for (Element fiyat : fiyatlar) {
                        String fiyatText = fiyat.text();
                        MainActivity.this.fiyatlar[sira] = fiyatText;
                        sira++;
                }
                sira = 0;

                Elements adresler = linkler.select("div[class=ty-grid-list__item] div[class=ty-grid-list__image] a");

                for (Element adres : adresler) {

                    String adresText = adres.attr("href");
                    MainActivity.this.adresler[sira] = adresText;
                    sira++;

                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            for (String fiyat : fiyatlar) {
            }

            yazdir();
            progressDialog.dismiss();

        }
    }

    private class kitapkolikOku extends AsyncTask<Void, Void, Void> {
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
        protected Void doInBackground(Void... arg0) {
            try {
                Document linkler;

                // This store is read through the besleme.php relay, with the target page as its
                // url parameter. sonrakiSayfalar is not read, so only the first page is loaded.
                if (listeDurum == 1)
                    linkler = Jsoup.connect("http://www.feed-proxy.example/sadeManset/besleme.php?url=https://www.kitapkolik.com/yeni-cikan-kitaplar").timeout(10000).get();
                else
                    linkler = Jsoup.connect("http://www.feed-proxy.example/sadeManset/besleme.php?url=https://www.kitapkolik.com/cok-satan-kitaplar").timeout(10000).get();

                String eklenecekUrl;

                int sira = 0, uruno = 0;

                // All selectors for this store are limited to the list-slide1041 container.
                Elements basliklar = linkler.select("div[id=list-slide1041] a[class=col col-12 productDescription text-center text-description detailLink]");

                for (Element baslik : basliklar) {
                    String baslikText = baslik.text();
                    MainActivity.this.basliklar[sira] = baslikText;
                    sira++;
                }

                uruno = sira;
                yazdirUrunSayi = uruno;

                sira = 0;

                Elements yazarlar = linkler.select("div[id=list-slide1041] a[class=col productModel text-center col-12 text-title text-semibold]");


                for (Element yazar : yazarlar) {
                    String yazarText = yazar.text();
                    MainActivity.this.yazarlar[sira] = yazarText;
                    sira++;
                }

                sira = 0;

                Elements kapaklar = linkler.select("div[id=list-slide1041] img[class=active btn-radius]");

                for (Element kapak : kapaklar) {
                    String kapakText = kapak.attr("src");
                    MainActivity.this.fotolar[sira] = kapakText;
                    sira++;
                }
                sira = 0;

                Elements fiyatlar = linkler.select("div[id=list-slide1041] div[class=text-custom-pink text-bold currentPrice]");

                for (Element fiyat : fiyatlar) {
                    String fiyatText = fiyat.text();

                    MainActivity.this.fiyatlar[sira] = fiyatText;

                    sira++;
                }
                sira = 0;

                // hrefs are site-relative, and this host is prefixed to each.
                eklenecekUrl = "https://www.kitapkolik.com";
                Elements adresler = linkler.select("div[id=list-slide1041] a[class=image-wrapper fl detailLink]");

                for (Element adres : adresler) {

                    String adresText = adres.attr("href");
                    adresText = eklenecekUrl + adresText;
                    MainActivity.this.adresler[sira] = adresText;
                    sira++;
                }

                sira = 0;

                Elements yayinevleri = linkler.select("div[id=list-slide1041] a[class=col col-12 text-center productBrand text-semibold]");
                for (Element yayinEvi : yayinevleri) {
                    String yayinEviText = yayinEvi.text();
                    MainActivity.this.yayinEvi[sira] = yayinEviText;
                    sira++;

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            for (String fiyat : fiyatlar) {
            }

            yazdir();
            progressDialog.dismiss();

        }
    }

}
