package com.valsavex.zgr.kitapbul;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Each lookup task below shows its price only if bulX still holds the value the task captured as
 * bulY, so a search that starts later makes the unfinished tasks of an earlier one drop their
 * results.
 */
public class MainActivity extends AppCompatActivity {

    ProgressDialog progressDialog;
    double bulX;
    String ISBN;
    String hepsiburadaMetin;
    String bkmMetin;
    String bbFiyat;
    String kyFiyat;
    String bbAdres;
    String kyAdres;
    String hbFiyat;
    String bkmFiyat;
    String hbAdres;
    String bkmAdres;
    String yazarAd;
    String kyAramakitap;
    String kyAramayayinevi;
    String kyAramayazar;
    int aramaSira;
    boolean herseyiDurdur;
    int listeDurum;
    String bkmDokuman;
    String babilDokuman;

    class GetData extends AsyncTask<String, Void, String> {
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
        protected String doInBackground(String... params) {
            HttpURLConnection urlConnection = null;
            String result = "";
            String adres="";

            // A listeDurum of 1 loads the list sorted by newest; any other value loads it sorted
            // by best-selling.
            adres = listeDurum==1 ? "https://www.hepsiburada.com/kampanyalar/cok-satan-kitaplar?siralama=enyeni" : "https://www.hepsiburada.com/kampanyalar/cok-satan-kitaplar?siralama=coksatan";
            try {
                URL url = new URL(adres);
                urlConnection = (HttpURLConnection) url.openConnection();
                int responseCode = urlConnection.getResponseCode();

                if (responseCode == HttpURLConnection.HTTP_OK) {
                    InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader r = new BufferedReader(new InputStreamReader(in));
                    String line="";
                    while ((line = r.readLine()) != null) {
                        // Only the first line holding this class marker is kept. Because the test
                        // is indexOf > 0, a marker at column 0 does not count. If no line matches,
                        // an empty string is passed on.
                        if(line.indexOf("class=\"_2xRHg\"")>0){
                            result = line;
                            break;
                        }
                    }
                    in.close();
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                urlConnection.disconnect();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            hepsiburadaMetin=result;
            new hepsiburadaOku().execute();
        }
    }

    class GetDataBul extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            HttpURLConnection urlConnection = null;
            String result = "";
            try {
                URL url = new URL("https://www.hepsiburada.com/ara?q=" + ISBN);
                urlConnection = (HttpURLConnection) url.openConnection();

                int responseCode = urlConnection.getResponseCode();

                if (responseCode == HttpURLConnection.HTTP_OK) {
                    InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader r = new BufferedReader(new InputStreamReader(in));
                    String line="";
                    while ((line = r.readLine()) != null) {
                        // There is no break, so the last matching line wins. If nothing matches,
                        // hepsiburadaMetin becomes an empty string.
                        if(line.indexOf("_18vgy _3Wn9b hbBox")>0){
                            result = line;
                        }
                    }
                    in.close();
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                urlConnection.disconnect();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            hepsiburadaMetin=result;
            System.out.println("HEPSİBURADA::::"+hepsiburadaMetin);
            // Starts the chain hbBul, kyBul, bbBul2, kediBul. Each step is started from the
            // onPostExecute of the step before it.
            if(!herseyiDurdur) new hbBul().execute();
        }
    }

    private class hbBul extends AsyncTask<Void, Void, Void> {
        String authors;
        // Search id at creation; results of an older search are discarded
        double bulY=bulX;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Cancelling here makes AsyncTask call onCancelled instead of onPostExecute, so the
            // next step of the chain never starts.
            if(herseyiDurdur)cancel(true);
        }
        @Override
        protected Void doInBackground(Void... params) {
            hbFiyat=null;
            hbAdres=null;
            try {
                // aramaSira records which lookup stage is running. bbBul reads it to decide
                // whether it may show a price.
                aramaSira=3;
                Document doc = Jsoup.parse(hepsiburadaMetin);
                Elements gbookTitle = doc.select(
                        "div[class=container]"
                                + " div[class=list-cell]"
                                + " div[class=details]"
                                + " a[class=item-name]"
                                + " h3"
                );
                Elements stokElem=doc.select("div[class=_18vgy _3Wn9b hbBox]");
                Iterator elemArray = stokElem.iterator();
                String stokDurum="";
                while (elemArray.hasNext()) {
                    Element elem = (Element) elemArray.next();
                    stokDurum = elem.text();
                    break;
                }

                // When the stock text mentions "Sepette", the basket price is used. Otherwise the
                // price is read from the first product box.
                if(stokDurum.contains("Sepette")){
                    elemArray = doc.select(
                            "div[class=_18vgy _3Wn9b hbBox] "
                                    + "span[class=_22S3S hbLastPrice]")
                            .iterator();
                    while (elemArray.hasNext()) {
                        Element elem = (Element) elemArray.next();
                        hbFiyat = elem.text();
                        break;
                    }
                } else {
                    // get(0) throws if there is no product box. The catch below then leaves
                    // hbFiyat null, and it is shown as "-----".
                    elemArray = doc
                            .select("div[class=_18vgy _3Wn9b hbBox]")
                            .get(0)
                            .select("div[class=_1umWP price]")
                            .iterator();
                    // There is no break here, so the last price element in the box is kept.
                    while (elemArray.hasNext()) {
                        Element elem = (Element) elemArray.next();
                        hbFiyat = elem.text();
                    }
                }
                elemArray = doc
                        .select("div[class=_18vgy _3Wn9b hbBox] a")
                        .iterator();
                while (elemArray.hasNext()) {
                    Element elem = (Element) elemArray.next();
                    hbAdres = elem.attr("href");
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if(bulX==bulY) {
                TextView hb=findViewById(R.id.hbFiyat);
                if(hbFiyat==null)hbFiyat="-----";
                hb.setText(hbFiyat);
                sirala(new View(MainActivity.this));
                new kyBul().execute();
            } else hbFiyat="-----";
        }
    }

    class GetDataBKM extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            HttpURLConnection urlConnection = null;
            String result = "";
            try {
                URL url = new URL("https://www.bkmkitap.com/arama?q=" + ISBN);
                urlConnection = (HttpURLConnection) url.openConnection();

                // The response code is read but not checked. For an error status, getInputStream
                // throws, and the IOException handler leaves result as it was.
                urlConnection.getResponseCode();

                InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                BufferedReader r = new BufferedReader(new InputStreamReader(in));
                String line="";
                while ((line = r.readLine()) != null) {
                    // Every line is prefixed with a newline, so a non-empty result always starts
                    // with "\n".
                    result += "\n" + line;
                    System.out.println(line);
                }
                in.close();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                urlConnection.disconnect();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            bkmMetin=result;
        }
    }

    private class bkmBul extends AsyncTask<Void, Void, Void> {
        String authors;
        /**
         * Captured when the task is created, not when it runs.
         */
        double bulY=bulX;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if(herseyiDurdur)cancel(true);
        }
        @Override
        protected Void doInBackground(Void... params) {
            bkmFiyat=null;
            bkmAdres=null;
            try {
                aramaSira=9;
                Document doc = Jsoup.parse(bkmDokuman);
                Elements stokElem=doc.select("div[class=waw-content-product]"
                        +" a[class=waw-content-basket]");
                Iterator elemArray = stokElem.iterator();
                while (elemArray.hasNext()) {
                    Element elem = (Element) elemArray.next();
                    bkmFiyat = elem.text();
                    // replaceAll takes a regex, but this literal has no special characters, so it
                    // matches as plain text.
                    bkmFiyat=bkmFiyat.replaceAll(" Sepete Ekle","");
                    // Any text containing "Tükendi" or "tok" counts as not purchasable and leaves
                    // bkmFiyat null. Only the first basket link is examined.
                    if(bkmFiyat.contains("Tükendi")) bkmFiyat=null;
                    else if(bkmFiyat.contains("tok")) bkmFiyat=null;
                    break;
                }
                stokElem=doc.select("div[class=waw-content-product]"
                                        +" div[class=waw-content-product-item-area]"
                                        +" a");
                elemArray = stokElem.iterator();
                while (elemArray.hasNext()) {
                    Element elem = (Element) elemArray.next();
                    bkmAdres = elem.attr("href");
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if(bulX==bulY) {
                TextView temp=findViewById(R.id.bkmFiyat);
                if(bkmFiyat==null)bkmFiyat="-----";
                temp.setText(bkmFiyat);
                sirala(new View(MainActivity.this));
                // BKM results continue with secBul, not with the hbBul chain.
                new secBul().execute();
            } else bkmFiyat="-----";
        }
    }

    private class kyBul extends AsyncTask<Void, Void, Void> {
        String authors;
        double bulY=bulX;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if(herseyiDurdur)cancel(true);
        }
        @Override
        protected Void doInBackground(Void... voids) {
            kyFiyat=null;
            kyAdres=null;
            try{
                // An author name that contains "..." is dropped from the search terms.
                String yazarad = yazarAd.contains("...") ? "" : kyAramayazar;
                String[] ceviri={" ","ü","Ü","ö","Ö","ı","İ","ğ","Ğ","ş","Ş","ç","Ç"};
                String[] yeri={"+","u","U","o","O","i","I","g","G","s","S","c","C"};
                String ara = kyAramakitap;
                String yeniler = kyAramayayinevi;
                yazarad = (yazarad == null) ? "" : yazarad;
                yeniler = (yeniler == null) ? "" : yeniler;
                // yazarad cannot be null here because of the line above, so only a missing title
                // ends the lookup, with no price.
                if(ara==null || yazarad==null) return null;
                // Each source character is a single literal, and no replacement appears among the
                // sources, so the order of replacement does not matter. For example, "Küçük Prens"
                // becomes "Kucuk+Prens".
                for(int i=12;i>=0;i--){
                    ara = ara.replaceAll(ceviri[i],yeri[i]);
                    yeniler = yeniler.replaceAll(ceviri[i],yeri[i]);
                    yazarad = yazarad.replaceAll(ceviri[i],yeri[i]);
                }
                aramaSira=4;
                // A reply slower than 3000 ms throws. The exception is swallowed, so the price and
                // link stay null.
                Document doc= Jsoup.connect("https://www.kitapyurdu.com/index.php?route=product/search&filter_name="+ara+"&limit=200")
                        .timeout(3000)
                        .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:66.0) Gecko/20100101 Firefox/66.0")
                        .get();
                Elements productDivs = doc.select("div[class=product-grid] div[class=product-cr]");
                for (Element product : productDivs) {
                    // Matches on the 9 characters at index 3 to 11 of the ISBN. For
                    // "9786051234567" that is "605123456". An ISBN shorter than 12 characters
                    // throws, and the lookup yields nothing.
                    if(product.outerHtml().contains(ISBN.substring(3,12))){
                        // The attribute selectors require the class to be exactly "price-new " or
                        // "price-old ", including the trailing space. The discounted price is
                        // preferred when one is present.
                        kyFiyat=product.outerHtml().contains("price-new")
                                ? product.select("div[class=price-new ] span[class=value]").get(0).text()
                                : product.select("span[class=price-old ] span[class=value]").get(0).text();
                        kyFiyat = kyFiyat + " TL";
                        break;
                    }
                }

                // The link is searched for separately, so a product that matched but has no image
                // link still keeps its price.
                for (Element product : productDivs) {
                    if(product.outerHtml().contains(ISBN.substring(3,12))){
                        kyAdres = product.select("a[class=pr-img-link]").get(0).attr("href");
                        break;
                    }
                }
            } catch (Exception e){
            }
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            if(bulX==bulY) {
                TextView kantin=findViewById(R.id.kyFiyat);
                if(kyFiyat==null)kyFiyat="-----";
                kantin.setText(kyFiyat);
                sirala(new View(MainActivity.this));
                new bbBul2().execute();
            } else kyFiyat="-----";
        }
    }

    private class bbBul2 extends AsyncTask<Void, Void, Void> {
        String authors;
        double bulY=bulX;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if(herseyiDurdur)cancel(true);
        }
        @Override
        protected Void doInBackground(Void... params) {
            bbFiyat=null;
            bbAdres=null;
            try {
                aramaSira=5;
                Document doc = Jsoup.connect("https://www.eganba.com/arama?q="+ISBN)
                        .userAgent("Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/30.0.1599.101 Safari/537.36")
                        .timeout(10*1000)
                        .get();
                Elements gbookTitle = doc.select(
                        "div[class=product-info]"
                                + " div[class=product-price]"
                );
                // Removing the spans changes the parsed document, so the text read below holds
                // only the bare price text.
                gbookTitle.select("span").remove();
                Iterator elemArray = gbookTitle.iterator();
                while (elemArray.hasNext()) {
                    Element elem = (Element) elemArray.next();
                    bbFiyat = elem.text();
                    break;
                }
                elemArray = doc.select(
                        "div[class=product-info]"
                                + " a[class=product-name]"
                ).iterator();
                while (elemArray.hasNext()) {
                    Element elem = (Element) elemArray.next();
                    // The href is site-relative, so the host is prepended.
                    bbAdres = "https://www.eganba.com"+elem.attr("href");
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if(bulX==bulY) {
                TextView bkm=findViewById(R.id.babilFiyat);
                if(bbFiyat==null)bbFiyat="-----";
                bkm.setText(bbFiyat);
                sirala(new View(MainActivity.this));
                new kediBul().execute();
            } else bbFiyat="-----";
        }
    }

    private class bbBul extends AsyncTask<Void, Void, Void> {
        String authors;
        double bulY=bulX;

        @Override
        protected void onPreExecute() {
            // Unlike the other lookups, this one captures the search id when it is executed, so a
            // search started between creation and execution still counts as current.
            bulY=bulX;
            super.onPreExecute();
            if(herseyiDurdur)cancel(true);
        }
        @Override
        protected Void doInBackground(Void... params) {
            bbFiyat=null;
            bbAdres=null;
            try {
                Document doc = Jsoup.parse(babilDokuman);
                Elements gbookTitle = doc.select(
                        "div[class=container]"
                                + " div[class=list-cell]"
                                + " div[class=details]"
                                + " a[class=item-name]"
                                + " h3"
                );
                Elements stokElem=doc.select("div[class=row]"
                        +" div[class=plist-item clearfix]"
                        +" div[class=col-md-9 col-sm-9 col-xs-12]"
                        +" div"
                        +" span[class=new-price]");
                Iterator elemArray = stokElem.iterator();
                while (elemArray.hasNext()) {
                    Element elem = (Element) elemArray.next();
                    bbFiyat = elem.text();
                    break;
                }
                stokElem=doc.select("div[class=row]"
                        +" div[class=plist-item clearfix]"
                        +" div[class=col-md-9 col-sm-9 col-xs-12]"
                        +" div"
                        +" h2 a");
                elemArray = stokElem.iterator();
                while (elemArray.hasNext()) {
                    Element elem = (Element) elemArray.next();
                    bbAdres = "https://www.babil.com"+elem.attr("href");
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            TextView bkm=findViewById(R.id.babilFiyat);
            // The result is shown only while aramaSira is 4, the stage set by kyBul. At any other
            // stage the field is cleared to an empty string and the view shows a waiting message.
            if(aramaSira==4) {
                if (bulX == bulY) {
                    if(bbFiyat==null)bbFiyat="-----";
                    bkm.setText(bbFiyat);
                    sirala(new View(MainActivity.this));
                    new kediBul().execute();
                } else bbFiyat="-----";
            }
            else {
                bbFiyat="";
                bkm.setText("Bekleniyor...");

            }
        }
    }

}
