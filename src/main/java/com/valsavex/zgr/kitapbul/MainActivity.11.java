package com.valsavex.zgr.kitapbul;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import java.util.Iterator;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class MainActivity extends AppCompatActivity {
    /**
     * When true, the page-load callbacks store the HTML but start no parsing task.
     */
    boolean herseyiDurdur;
    String kSepetiDokuman;
    String bkmDokuman;
    String aranacakKitap;
    String detayAciklama;
    String acikSite;
    /**
     * Next free slot in the result arrays; each search appends from here and moves it forward.
     */
    public int yazdirUrunSayi;
    /**
     * Parallel arrays: the same index in basliklar, fiyatlar, fotolar, adresler, yazarlar and
     * yayinEvi describes one product. They must be long enough for every result appended; an
     * overflow ends that search's parsing in its catch.
     */
    String[] basliklar;
    String[] fiyatlar;
    String[] fotolar;
    int bulunanSayisi;
    int sepetSayi;
    String babilDokuman;
    String babilDokumanSayfa;
    public String android_id;
    String babilDokumanOku;
    String sonrakiSayfaIcerik;
    String[] adresler;
    String[] yazarlar;
    /**
     * These Boolean fields are null until first assigned.
     */
    Boolean tamAramaBasladi;
    String[] yayinEvi;
    ProgressDialog progressDialog;
    String AciklamaAdresDetay;
    String AciklamaBilgisiDetay;
    Boolean detayTiklandi;
    ProgressDialog progressDialog5;
    /**
     * Reads the description for the product at AciklamaAdresDetay in the background, stores it in
     * AciklamaBilgisiDetay, then shows it.
     */
    private class AciklamaAlDetay extends AsyncTask<Void, Void, Void> {
        String authors;
        String tamAramaYayinEvi = null;


        @Override
        protected void onPreExecute() {
            tamAramaYayinEvi ="";
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            Document doc5 = null;

            try {
                // Only Hepsiburada pages are fetched through veriAl and only Babil pages come from
                // the HTML that LoadListener3 captured; every other address is fetched directly
                // with a 3 s timeout. indexOf(...) > 0 means the site name must not sit at
                // position 0 of the address, which holds for any address starting with a scheme.
                if ( AciklamaAdresDetay.indexOf("hepsiburada") >0 ) {
                    doc5 = Jsoup.parse(veriAl(AciklamaAdresDetay,"productDescriptionContent","ctl00_ContentPlaceHolder1"));
                }
                else if ( AciklamaAdresDetay.indexOf("babil") >0 ) {
                    doc5 = Jsoup.parse(babilDokumanSayfa);
                }
                else {
                    doc5 = Jsoup.connect(AciklamaAdresDetay).userAgent("Mozilla").timeout(3000).get();
                }
                doc5.select("div[class=container] div[class=list-cell] div[class=details] a[class=item-name] h3");

                Elements authorsElements5;
                Iterator<Element> iterator5;
                Element dokuman5;
                // Branches are tested in this order and the first site name the address contains
                // wins. Only the first matching element is read, and when nothing matches
                // AciklamaBilgisiDetay keeps whatever it held before.
                if (AciklamaAdresDetay.contains("idefix.com")) {
                    iterator5 = doc5.select("section[class=page-productDetails] div[class=container] div[class=product-description]").iterator();
                    if (iterator5.hasNext()) {
                        dokuman5 = iterator5.next();
                        String yayinevi5 = dokuman5.text();
                        AciklamaBilgisiDetay = yayinevi5;
                    }
                }
                else if (AciklamaAdresDetay.contains("dr.com")) {
                    // The h2 headings are removed from the matched elements so their text is not
                    // part of the description.
                    authorsElements5 = doc5.select("div[class=product-description-header section-cover mb-40 fs-3_5]");
                    authorsElements5.select("h2").remove();

                    iterator5 = authorsElements5.iterator();

                    if (iterator5.hasNext()) {
                        dokuman5 = iterator5.next();
                        String yayinevi5 = dokuman5.text();
                        AciklamaBilgisiDetay = yayinevi5;
                    }
                }
                else if (AciklamaAdresDetay.contains("hepsiburada.com")) {
                    iterator5 = doc5.select("div[id=productDescriptionContent]").iterator();
                    if (iterator5.hasNext()) {
                        dokuman5 = iterator5.next();
                        String yayinevi5 = dokuman5.text();
                        AciklamaBilgisiDetay = yayinevi5;
                    }
                }
                else if (AciklamaAdresDetay.contains("kitapyurdu.com")) {
                    iterator5 = doc5.select("div[class=pr_description] span[class=info__text]").iterator();
                    if (iterator5.hasNext()) {
                        dokuman5 = iterator5.next();
                        String yayinevi5 = dokuman5.text();
                        AciklamaBilgisiDetay = yayinevi5;
                    }
                }
                else if (AciklamaAdresDetay.contains("babil.com")) {
                    iterator5 = doc5.select("div[id=description]").iterator();
                    if (iterator5.hasNext()) {
                        dokuman5 = iterator5.next();
                        String yayinevi5 = dokuman5.text();
                        AciklamaBilgisiDetay = yayinevi5;
                    }
                }
                else if (AciklamaAdresDetay.contains("pandora.com")) {
                    iterator5 = doc5.select("div[class=row urunAciklama]").iterator();
                    if (iterator5.hasNext()) {
                        dokuman5 = iterator5.next();
                        String yayinevi5 = dokuman5.text();
                        AciklamaBilgisiDetay = yayinevi5;
                    }
                }
                else if (AciklamaAdresDetay.contains("bkmkitap.com")) {
                    Iterator<Element> iterator = doc5.select("div[id=productDetailTab]").iterator();
                    Element dokuman;
                    String yayinevi;
                    if (iterator.hasNext()) {
                        dokuman = iterator.next();
                        yayinevi = dokuman.text();
                        AciklamaBilgisiDetay = yayinevi;
                    }
                }
                else if (AciklamaAdresDetay.contains("kitapsec.com")) {
                    // Headings, bold labels and the store-info box are removed so only the
                    // description text is left in the tab.
                    authorsElements5 = doc5.select("div[class=TabDivList] div[id=tab1]");
                    authorsElements5.select("h2").remove();
                    authorsElements5.select("strong").remove();
                    authorsElements5.select("div[class=magaza-bilgi]").remove();

                    iterator5 = authorsElements5.iterator();

                    if (iterator5.hasNext()) {
                        dokuman5 = iterator5.next();
                        String yayinevi5 = dokuman5.text();
                        AciklamaBilgisiDetay = yayinevi5;
                    }
                }
                else if (AciklamaAdresDetay.contains("kidega.com")) {
                    iterator5 = doc5.select("div[class=col-md-8 col-xs-12] div[id=bookDescription]").iterator();
                    if (iterator5.hasNext()) {
                        dokuman5 = iterator5.next();
                        String yayinevi5 = dokuman5.text();
                        AciklamaBilgisiDetay = yayinevi5;
                    }
                }
                else if (AciklamaAdresDetay.contains("ucuzkitapal.com")) {
                    iterator5 = doc5.select("div[id=content_description]").iterator();
                    if (iterator5.hasNext()) {
                        dokuman5 = iterator5.next();
                        String yayinevi5 = dokuman5.text();
                        AciklamaBilgisiDetay = yayinevi5;
                    }
                }
                else if (AciklamaAdresDetay.contains("amazon.com")) {
                    authorsElements5 = doc5.select("div[id=bookDescription_feature_div]");
                    authorsElements5.select("div[id=psPlaceHolder]").remove();

                    iterator5 = authorsElements5.iterator();
                    if (iterator5.hasNext()) {
                        dokuman5 = iterator5.next();
                        String yayinevi5 = dokuman5.text();
                        AciklamaBilgisiDetay = yayinevi5;
                    }
                }
                else if (AciklamaAdresDetay.contains("kitapkolik.com")) {
                    iterator5 = doc5.select("div[id=divOnyazi]").iterator();
                    if (iterator5.hasNext()) {
                        dokuman5 = iterator5.next();
                        String yayinevi5 = dokuman5.text();
                        AciklamaBilgisiDetay = yayinevi5;
                    }
                }
                else if (AciklamaAdresDetay.contains("1000kitap.com")) {
                    authorsElements5 = doc5.select("div[class=css-1dbjc4n] span[class=css-901oao css-16my406]");
                    // get(0) throws when nothing matches; the catch below then leaves
                    // AciklamaBilgisiDetay unchanged.
                    String aciklama5 = authorsElements5.get(0).text();
                    AciklamaBilgisiDetay = aciklama5;
                }

            } catch (Exception e) {
                e.printStackTrace();

                return null;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void a) {
            // Cleared so the next page load in LoadListener3 starts AciklamaAl instead of this
            // task.
            detayTiklandi = false;
            progressDialog5.dismiss();
            detayAciklama = AciklamaBilgisiDetay;
            // detayGoster takes a View, so a new one is built on this activity just to make the
            // call.
            detayGoster(new View(MainActivity.this));
        }
    }

    /**
     * The processHTML methods below are called from page JavaScript through the WebView bridge, on
     * the WebView's JavaScript thread rather than the main thread.
     */
    class LoadListenerBKM {
        @SuppressWarnings("unused")
        @JavascriptInterface
        public void processHTML(String html) {

            bkmDokuman = html;

            // When herseyiDurdur is set, the HTML is kept but nothing further happens.
            if (!herseyiDurdur) {
                System.out.println(bkmDokuman);

            }
        }


    }


    class LoadListenerKsepeti {
        @SuppressWarnings("unused")
        @JavascriptInterface
        public void processHTML(String html) {

            kSepetiDokuman = html;

            if (!herseyiDurdur) {
                new kSepetiBul().execute();
            }
        }


    }


    class LoadListener2 {

        @SuppressWarnings("unused")
        @JavascriptInterface
        public void processHTML(String html) {
            babilDokumanOku = html;
            new babilOku().execute();
        }

    }

    class LoadListener3 {

        @SuppressWarnings("unused")
        @JavascriptInterface
        public void processHTML(String html) {
            babilDokumanSayfa = html;
            // detayTiklandi picks which description task parses this page, so it must be set
            // before the page loads; unboxing a null Boolean here would throw.
            if (detayTiklandi) {
                detayTiklandi=false;
                new AciklamaAlDetay().execute();
            }
            else new AciklamaAl().execute();
        }

    }



    class LoadListener {

        @SuppressWarnings("unused")
        @JavascriptInterface
        public void processHTML(String html) {
            babilDokuman = html;

            if (!herseyiDurdur) {
                new bbBul().execute();
            }
        }

    }

    class LoadListenerGenel {

        @SuppressWarnings("unused")
        @JavascriptInterface
        public void processHTML(String html) {
            progressDialog.dismiss();
            sonrakiSayfaIcerik = html;
            // acikSite must be non-null, since a switch on a null String throws. Values other than
            // the three listed, including "arama", only close the dialog.
            switch (acikSite)
            {
                case "bb":
                    new babilOku().execute();
                    break;
                case "idefix":
                    new idefixOku().execute();
                    break;
                case "dr":
                    new drOku().execute();
                    break;
                default:
                    break;

            }

        }

    }
    /**
     * Counts the "liste" elements in the reply for this device's android_id and shows the count;
     * the count stays 0 if the request fails.
     */
    private class sepetOkuSay extends AsyncTask<Void, Void, Void> {
        String authors;
        int i = 0;

        @Override
        protected void onPreExecute() {


            super.onPreExecute();
        }


        @Override
        protected Void doInBackground(Void... params) {

            Document doc2 = null;

            try {

                doc2 = Jsoup.connect("http://www.mobil-servis.example/mobil/sepetOku.php?cihazID="+android_id).timeout(5000).get();
                doc2.select("div[class=container] div[class=list-cell] div[class=details] a[class=item-name] h3");

                Elements authorsElements2 = doc2.select("liste");

                for (Element d5 : authorsElements2) {
                    i++;
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void a) {

            TextView sepetSayiYaz = (TextView) findViewById(R.id.sepetSayi);
            sepetSayiYaz.setText(String.valueOf(i));
        }
    }
    private class secArama extends AsyncTask<Void, Void, Void> {
        String authors;

        @Override
        protected void onPreExecute() {


            super.onPreExecute();
        }


        @Override
        protected Void doInBackground(Void... params) {

            Document doc5 = null;

            try {
                String[] ad;
                String[] yeni;
                // Spaces become "+" and Turkish letters become their plain ASCII forms, e.g.
                // "Çalıkuşu Öykü" becomes "Calikusu+Oyku". replaceAll reads each entry as a
                // regular expression; none of these is special, but an added "." or "+" would need
                // quoting.
                ad = new String[]{" ", "ü", "Ü", "ö", "Ö", "ı", "İ", "ğ", "Ğ", "ş", "Ş", "ç", "Ç"};
                yeni = new String[]{"+", "u", "U", "o", "O", "i", "I", "g", "G", "s", "S", "c", "C"};

                String aranacakKitapTemizleme = aranacakKitap;

                if (aranacakKitapTemizleme != null) {
                    for (int i = 12; i >= 0; i--) {
                        aranacakKitapTemizleme = aranacakKitapTemizleme.replaceAll(ad[i], yeni[i]);
                    }
                }

                doc5 = Jsoup.connect("https://www.kitapsec.com/Arama/index.php?a=" + aranacakKitapTemizleme).timeout(5000).get();
                Elements basliklarEl5 = doc5.select("tbody tr td a[class=text]");
                int baslikSay5 = 0;
                int baslikSay25;
                baslikSay25 = yazdirUrunSayi;
                baslikSay5 = yazdirUrunSayi;
                // first index filled by this search; every list below starts here
                int baslangic5 = yazdirUrunSayi;
                Element d5;

                // Titles are appended after earlier results, starting at yazdirUrunSayi. With 5
                // earlier results and 3 titles here, they fill slots 5 to 7 and yazdirUrunSayi
                // becomes 8.
                for (Element d5b : basliklarEl5) {

                    d5 = d5b;
                    String baslik = d5.text();

                    basliklar[baslikSay5] = baslik;
                    fiyatlar[baslikSay5] = "";
                    baslikSay5++;
                }
                yazdirUrunSayi = baslikSay5;
                // bulunanSayisi is the running total across searches, not the count for this site
                // alone.
                bulunanSayisi = baslikSay5;

                // The other lists are matched to titles only by position, so the n-th image,
                // author, address and publisher are taken to belong to the n-th title.
                Elements authorsElements5 = doc5.select("tbody tr td a[class=img] img");
                for (Element d5c : authorsElements5) {
                    d5 = d5c;
                    String foto = "https:"+d5.attr("src");
                    fotolar[baslikSay25] = foto;
                    baslikSay25++;
                }

                baslikSay25 = baslangic5;
                Elements authorsElements5y = doc5.select("tbody tr td span[itemprop=author] span");
                for (Element d5d : authorsElements5y) {
                    d5 = d5d;
                    String yazar = d5.text();
                    yazarlar[baslikSay25] = yazar;
                    baslikSay25++;
                }

                baslikSay25 = baslangic5;
                Elements authorsElements5y2 = doc5.select("tbody tr td a[class=img]");
                for (Element d5e: authorsElements5y2) {
                    d5 = d5e;
                    String adres = d5.attr("href");
                    adresler[baslikSay25] = adres;
                    baslikSay25++;
                }

                baslikSay25 = baslangic5;
                Elements authorsElements5y5 = doc5.select("tbody tr td span[class=yynImg] span");
                for (Element d5f : authorsElements5y5) {
                    d5 = d5f;
                    String yayinevi5 = d5.text();
                    yayinEvi[baslikSay25] = yayinevi5;
                    baslikSay25++;
                }

                int basliktaGezdir5 = 0;
                // Author and publisher text is cut out of each title, used as regular expressions.
                for (basliktaGezdir5 = baslangic5; basliktaGezdir5 < basliklar.length; basliktaGezdir5++) {
                    basliklar[basliktaGezdir5] = basliklar[basliktaGezdir5].replaceAll(yazarlar[basliktaGezdir5], "");
                    basliklar[basliktaGezdir5] = basliklar[basliktaGezdir5].replaceAll(yayinEvi[basliktaGezdir5], "");
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void a) {


            // Both search tasks hand over to idefixArama, which ends the chain and shows the
            // results.
            new idefixArama().execute();


        }
    }
    private class kitapYurduArama extends AsyncTask<Void, Void, Void> {
        String authors;

        @Override
        protected void onPreExecute() {


            super.onPreExecute();
        }


        @Override
        protected Void doInBackground(Void... params) {

            Document doc5 = null;

            try {
                String[] ad;
                String[] yeni;
                ad = new String[]{" ", "ü", "Ü", "ö", "Ö", "ı", "İ", "ğ", "Ğ", "ş", "Ş", "ç", "Ç"};
                yeni = new String[]{"+", "u", "U", "o", "O", "i", "I", "g", "G", "s", "S", "c", "C"};

                String aranacakKitapTemizleme = aranacakKitap;

                if (aranacakKitapTemizleme != null) {
                    for (int i = 12; i >= 0; i--) {
                        aranacakKitapTemizleme = aranacakKitapTemizleme.replaceAll(ad[i], yeni[i]);
                    }
                }

                // Sent with a desktop browser user agent and a 10 s timeout.
                doc5 = Jsoup.connect("https://www.kitapyurdu.com/index.php?route=product/search&filter_name="+aranacakKitapTemizleme)
                        .userAgent("Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/30.0.1599.101 Safari/537.36").timeout(10000).get();


                // Old prices are removed before the price selector runs, so span.value then
                // matches only the current price.
                Elements remove5 = doc5.select("div[class=price-old price-passive]");
                remove5.remove();

                Elements basliklarEl5 = doc5.select("div[id=product-table] div[class=name ellipsis]");
                int baslikSay5 = 0;
                int baslikSay25;
                baslikSay25 = yazdirUrunSayi;
                baslikSay5 = yazdirUrunSayi;
                // first index filled by this search; every list below starts here
                int baslangic5 = yazdirUrunSayi;
                Element d5;

                for (Element d5b : basliklarEl5) {

                    d5 = d5b;
                    String baslik = d5.text();

                    basliklar[baslikSay5] = baslik;

                    baslikSay5++;
                }
                yazdirUrunSayi = baslikSay5;
                bulunanSayisi = baslikSay5;

                Elements authorsElements5 = doc5.select("div[id=product-table] div[class=image] img");
                for (Element d5c : authorsElements5) {
                    d5 = d5c;
                    String foto = d5.attr("src");
                    fotolar[baslikSay25] = foto;
                    baslikSay25++;
                }

                baslikSay25 = baslangic5;
                Elements authorsElements5f = doc5.select("div[id=product-table] div[class=price] span[class=value]");
                for (Element d5f : authorsElements5f) {
                    d5 = d5f;
                    String fiyat = d5.text() + " TL";
                    fiyatlar[baslikSay25] = "";
                    baslikSay25++;
                }

                baslikSay25 = baslangic5;
                Elements authorsElements5y = doc5.select("div[id=product-table] div[class=author compact ellipsis] ");
                for (Element d5d : authorsElements5y) {
                    d5 = d5d;
                    String yazar = d5.text();
                    yazarlar[baslikSay25] = yazar;
                    baslikSay25++;
                }

                baslikSay25 = baslangic5;
                Elements authorsElements5y2 = doc5.select("div[id=product-table] div[class=image] a");
                for (Element d5e: authorsElements5y2) {
                    d5 = d5e;
                    String adres = d5.attr("href");
                    // Product addresses go through the same letter and space replacement as the
                    // query.
                    for(int i= 12;i>=0;i--)
                    {
                        adres = adres.replaceAll(ad[i],yeni[i]);}
                    adresler[baslikSay25] = adres;
                    baslikSay25++;
                }
                baslikSay25 = baslangic5;

                Elements authorsElements5y5 = doc5.select("div[id=product-table] div[class=publisher]");
                for (Element d5f : authorsElements5y5) {
                    d5 = d5f;
                    String yayinevi5 = d5.text();
                    // Commas are dropped from the publisher name.
                    yayinevi5 = yayinevi5.replaceAll(",","");

                    yayinEvi[baslikSay25] = yayinevi5;
                    baslikSay25++;
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void a) {


            new idefixArama().execute();


        }
    }
    private class idefixArama extends AsyncTask<Void, Void, Void> {
        String authors;

        @Override
        protected void onPreExecute() {


            super.onPreExecute();
        }


        @Override
        protected Void doInBackground(Void... params) {

            Document doc5 = null;

            try {
                // On API 23 and lower, spaces become "-". This is written back into aranacakKitap,
                // so any later use of the field sees the dashed form.
                if (Build.VERSION.SDK_INT<=23)
                    aranacakKitap = aranacakKitap.replaceAll(" ","-");
                doc5 = Jsoup.connect("https://www.idefix.com/search/?ActiveCategoryId=11693&Q=" + aranacakKitap + "&ShowNotForSale=True").timeout(5000).get();

                Elements basliklarEl5 = doc5.select("div[class=item product-box-alternative] div[class=box-title] a");
                int baslikSay5 = 0;
                int baslikSay25;
                baslikSay25 = yazdirUrunSayi;
                baslikSay5 = yazdirUrunSayi;
                // first index filled by this search; every list below starts here
                int baslangic5 = yazdirUrunSayi;
                Element d5;

                for (Element d5b : basliklarEl5) {

                    d5 = d5b;
                    // The title is read from the link's title attribute, not its text.
                    String baslik = d5.attr("title");

                    basliklar[baslikSay5] = baslik;

                    baslikSay5++;
                }
                yazdirUrunSayi = baslikSay5;
                bulunanSayisi = baslikSay5;

                Elements authorsElements5 = doc5.select("div[class=item product-box-alternative] a[class=product-image] img");
                for (Element d5c : authorsElements5) {
                    d5 = d5c;
                    // The image address is read from data-src instead of src.
                    String foto = d5.attr("data-src");
                    fotolar[baslikSay25] = foto;
                    baslikSay25++;
                }

                baslikSay25 = baslangic5;
                Elements authorsElements5y = doc5.select("div[class=item product-box-alternative] div[class=box-line-2 pName] a");
                for (Element d5d : authorsElements5y) {
                    d5 = d5d;
                    String yazar = d5.text();
                    yazarlar[baslikSay25] = yazar;
                    // Prices are cleared here, only for as many slots as authors were found.
                    fiyatlar[baslikSay25] = "";
                    baslikSay25++;
                }

                baslikSay25 = baslangic5;
                Elements authorsElements5y3 = doc5.select("div[class=item product-box-alternative] div[class=box-title] a");
                for (Element d5e: authorsElements5y3) {
                    d5 = d5e;
                    // Links on the page are relative, so the site address is put in front.
                    String adres = "https://www.idefix.com"+d5.attr("href");
                    adresler[baslikSay25] = adres;
                    baslikSay25++;
                }

                baslikSay25 = baslangic5;
                Elements authorsElements5y5 = doc5.select("div[class=item product-box-alternative] div[class=box-line-3 manufacturerName] a");
                for (Element d5f : authorsElements5y5) {
                    d5 = d5f;
                    String yayinevi5 = d5.text();
                    yayinEvi[baslikSay25] = yayinevi5;
                    baslikSay25++;
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void a) {

                progressDialog.dismiss();
                // bulunanSayisi is cumulative, so the message appears only when no search in the
                // chain found anything. If this search failed before updating it, the previous
                // value decides.
                if (bulunanSayisi == 0)
                    Toast.makeText(getApplicationContext(), "Aradığınız kriterlere uygun kayıt bulunamadı.", Toast.LENGTH_SHORT).show();
                else {


                    tamAramaBasladi = true;
                    // After this, LoadListenerGenel ignores later page loads because "arama"
                    // matches none of its cases.
                    acikSite = "arama";
                    TextView aramaSonucBaslik = (TextView) findViewById(R.id.cokSatanlar);
                    aramaSonucBaslik.setText("ARAMA SONUÇLARI");
                    klavyeGizle();
                    yazdir();


            }

        }
    }



}
