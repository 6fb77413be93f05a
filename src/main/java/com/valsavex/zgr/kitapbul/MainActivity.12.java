package com.valsavex.zgr.kitapbul;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class MainActivity extends AppCompatActivity {
    ProgressDialog progressDialog;
    double bulX = 0.0;          // görevler başlarken kopyalar; değer değişmişse sonuç ekrana yazılmaz
    String ISBN;
    String amazonFiyat;
    String amazonAdres;
    String n11Fiyat;
    String n11Adres;
    String kitapkolikFiyat;
    String kitapkolikAdres;
    String kediFiyat;
    String kediAdres;
    String istFiyat;
    String istAdres;
    String kitap16Adres;
    String kitap16Fiyat;
    String kSepetiAdres;
    String kSepetiFiyat;
    String kSepetiDokuman;
    boolean herseyiDurdur = false;
    int aramaSira;
    public String android_id;
    String[] sepetSite;
    String[] sepetFiyat;
    String[] sepetResim;
    String[] sepetAd;
    String[] sepetNumara;
    String[] sepetISBN;
    int sepetSayi;

    int sayac;

    private class n11Bul extends AsyncTask<Void, Void, Void> {

        String authors;
        double bulY = bulX;

        protected void onPreExecute() {
            super.onPreExecute();
            if(herseyiDurdur==true)
                cancel(true);
        }

        protected Void doInBackground(Void... params) {
            n11Fiyat = null;
            n11Adres = null;
            try {
                aramaSira = 16;
                String url = "https://www.n11.com/arama?q=";
                Document bSayfayi = Jsoup.connect(url + ISBN + "&srt=PRICE_LOW")
                        .userAgent("Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/30.0.1599.101 Safari/537.36")
                        .timeout(10000)
                        .get();

                bSayfayi.select("div[class=container] div[class=list-cell] div[class=details] a[class=item-name] h3");
                Iterator<Element> by = bSayfayi.select("div[id=view] li ins").iterator();
                while (by.hasNext()) {
                    String ek = by.next().text();
                    n11Fiyat = ek;
                    break;
                }

                by = bSayfayi.select("div[id=view] li a[class=newPrice]").iterator();
                while (by.hasNext()) {
                    String ek = by.next().attr("href");
                    n11Adres = ek;
                    break;
                }
            }catch (Exception e){e.printStackTrace();}
            return null;
        }

        @Override
        protected void onPostExecute(Void resultt) {
            if (bulX == bulY) {
                TextView ksFiyat =(TextView)findViewById(R.id.n11Fiyat);
                if(n11Fiyat==null) n11Fiyat = "-----";
                ksFiyat.setText(n11Fiyat);
                sirala(new View(MainActivity.this));
                new kitapkolikBul().execute();
            }
            else n11Fiyat = "-----";
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            this.cancel(true);
        }
    }



    private class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
        ImageView bmImage;

        public DownloadImageTask(ImageView bmImage) {
            this.bmImage = bmImage;
        }

        protected Bitmap doInBackground(String... urls) {
            String urldisplay = urls[0];
            Bitmap mIcon11 = null;
            sayac++;
            try {
                URL url =  new URL(urldisplay);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();

                connection.setDoInput(true);
                connection.setReadTimeout(2000);
                connection.connect();
                mIcon11 = BitmapFactory.decodeStream(connection.getInputStream());
            } catch (Exception e) {
                e.printStackTrace();
                mIcon11 = null;
            }
            return mIcon11;
        }

        protected void onPostExecute(Bitmap resultt) {
            if (resultt != null) bmImage.setImageBitmap(resultt);
        }
    }

    private class DownloadImageTask2 extends AsyncTask<String, Void, Bitmap> {
        ImageView bmImage;RelativeLayout rl;

        public DownloadImageTask2(ImageView bmImage, RelativeLayout rl) {
            this.bmImage = bmImage;
            this.rl = rl;
        }

        protected Bitmap doInBackground(String... urls) {
            String urldisplay = urls[0];
            Bitmap mIcon11 = null;
            try {
                URL url = new URL(urldisplay);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();

                connection.setDoInput(true);
                connection.setReadTimeout(2000);
                connection.connect();
                mIcon11 = BitmapFactory.decodeStream(connection.getInputStream());
            } catch (Exception e) {
                e.printStackTrace();
                mIcon11 = null;
            }
            return mIcon11;
        }

        protected void onPostExecute(Bitmap resultt) {
            bmImage.setImageBitmap(resultt);
            if (resultt != null) rl.setBackgroundColor(calculateAverageColor(resultt, 5));
        }


    }

    private class kediBul extends AsyncTask<Void, Void, Void> {

        String authors;
        double bulY = bulX;

        protected void onPreExecute() {
            super.onPreExecute();
            if(herseyiDurdur==true)
                cancel(true);
        }

        protected Void doInBackground(Void... params) {
            kediFiyat = null;
            kediAdres = null;
            try {
                aramaSira = 6;String url = "https://www.kirmizikedi.com/arama?q=";
                Document bSayfayi = Jsoup.connect(url + ISBN)
                        .timeout(5000)
                        .get();

                Elements link = bSayfayi.select("div[class=product-price]");
                link.select("span").remove();

                Iterator<Element> by = link.iterator();
                while (by.hasNext()) {
                    String ek = by.next().text();
                    kediFiyat = ek;
                    break;
                }
                by = bSayfayi.select("div[class=pli-grid-wrapper] a").iterator();
                while (by.hasNext()) {
                    String ek = by.next().attr("href");
                    kediAdres = "https://www.kirmizikedi.com" + ek;
                    break;
                }
            }catch (Exception e){e.printStackTrace();return null;}
            return null;
        }

        @Override
        protected void onPostExecute(Void resultt) {
            if (bulX == bulY) {
                TextView ksFiyat =(TextView)findViewById(R.id.kediFiyat);
                if(kediFiyat==null) kediFiyat = "-----";
                ksFiyat.setText(kediFiyat);

                sirala(new View(MainActivity.this));
                new kitap16Bul().execute();
            }
            else kediFiyat = "-----";
        }
        @Override
        protected void onCancelled() {
            super.onCancelled();
            this.cancel(true);
        }
    }

    private class kitap16Bul extends AsyncTask<Void, Void, Void> {

        String authors;
        double bulY = bulX;

        protected void onPreExecute() {
            super.onPreExecute();
            if(herseyiDurdur==true)
                cancel(true);
        }

        protected Void doInBackground(Void... params) {
            kitap16Fiyat = null;
            kitap16Adres = null;
            try {
                aramaSira = 7;
                String url0 = "https://www.kitap16.com/index.php?p=Products&q_field_active=0&ctg_id=&q=";
                Document bSayfayi0 = Jsoup.connect(url0 + ISBN)
                    .timeout(5000)
                    .get();

            // arama sonuç listesi mi, doğrudan ürün sayfası mı
            for (Element link2 : bSayfayi0.select("html")) {
                if (link2.text().contains("arama sonuçları")) {
                    for (Element link : bSayfayi0.select("span[class=price price_sale convert_cur]")) {
                        String url2 = link.text();
                        url2 = url2.replaceAll("TL", "");
                        url2 = url2 + " TL";
                        kitap16Fiyat = url2;
                        break;
                    }
                    for (Element link : bSayfayi0.select("div[class=prd_info] a")) {
                        String url2 = link.attr("href");
                        kitap16Adres = url2;
                    }
                    break;
                }
                else {
                    Elements link = bSayfayi0.select("span[id=prd_final_price_display]");
                    Iterator<Element> by = link.iterator();
                    while (by.hasNext()) {
                        String ek = by.next().text();
                        ek = ek.replaceAll("TL", "");
                        ek = ek + " TL";
                        kitap16Fiyat = ek;
                        break;
                    }

                    by = bSayfayi0.select("link[rel=canonical]").iterator();
                    while (by.hasNext()) {
                        String ek = by.next().attr("href");
                        kitap16Adres = ek;
                    }
                    break;
                }
            }
            }catch (Exception e){e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void resultt) {
            if (bulX == bulY) {
                TextView ksFiyat =(TextView)findViewById(R.id.kitap16Fiyat);
                if(kitap16Fiyat==null) kitap16Fiyat = "-----";
                ksFiyat.setText(kitap16Fiyat);

                sirala(new View(MainActivity.this));
                new istBul().execute();
            }
            else kitap16Fiyat = "-----";

        }
        @Override
        protected void onCancelled() {
            super.onCancelled();
            this.cancel(true);
        }
    }

    private class istBul extends AsyncTask<Void, Void, Void> {

        String authors;
        double bulY = bulX;

        protected void onPreExecute() {
            super.onPreExecute();
            if(herseyiDurdur==true)
                cancel(true);
        }

        protected Void doInBackground(Void... params) {
            istFiyat = null;
            istAdres = null;
            try {
                aramaSira = 8;String url = "https://www.istanbulkitapcisi.com/arama?q=";
                Document bSayfayi = Jsoup.connect(url + ISBN)
                        .userAgent("Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/30.0.1599.101 Safari/537.36") .timeout(10000)
                        .get();

                bSayfayi.select("span").remove();
                Elements link = bSayfayi.select("div[class=product-price]");

                Iterator<Element> by = link.iterator();
                while (by.hasNext()) {
                    String ek = by.next().text();
                    istFiyat = ek;
                    break;
                }

                for (Element link2 : bSayfayi.select("div[class=image-linklzy] a")) {
                    String url2 = link2.attr("href");
                    istAdres = "https://www.istanbulkitapcisi.com" + url2;
                    break;
                }
        }catch (Exception e){e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void resultt) {
            if (bulX == bulY) {
                TextView ksFiyat =(TextView)findViewById(R.id.istFiyat);
                if(istFiyat==null) istFiyat = "-----";
                ksFiyat.setText(istFiyat);

                sirala(new View(MainActivity.this));
                new bkmBul().execute();
            }
            else istFiyat = "-----";

        }

    }

    private class kitapkolikBul extends AsyncTask<Void, Void, Void> {

        String authors;
        double bulY = bulX;

        protected void onPreExecute() {
            super.onPreExecute();
            if(herseyiDurdur==true)
                cancel(true);
        }

        protected Void doInBackground(Void... params) {
            kitapkolikFiyat = null;
            kitapkolikAdres = null;
            try {
                aramaSira = 17;
                String url = "https://www.kitapkolik.com/arama?q=";
                Document bSayfayi = Jsoup.connect(url + ISBN)
                        .timeout(5000)
                        .get();

                bSayfayi.select("div[class=container] div[class=list-cell] div[class=details] a[class=item-name] h3");
                Iterator<Element> by = bSayfayi.select("div[class=text-custom-pink text-bold currentPrice]").iterator();
                while (by.hasNext()) {
                    String ek = by.next().text();
                    kitapkolikFiyat = ek;
                    break;
                }
                by = bSayfayi.select("a[class=image-wrapper fl detailLink]").iterator();
                while (by.hasNext()) {
                    String ek = by.next().attr("href");
                    kitapkolikAdres = "https://www.kitapkolik.com" + ek;
                }
            }catch (Exception e){e.printStackTrace();return null;}
            return null;
        }

        @Override
        protected void onPostExecute(Void resultt) {

            if (bulX == bulY) {
                TextView kitapkolikFiyat2 =(TextView)findViewById(R.id.kitapkolikFiyat);
                if(kitapkolikFiyat==null) kitapkolikFiyat = "-----";
                kitapkolikFiyat2.setText(kitapkolikFiyat);

                sirala(new View(MainActivity.this));
                new nadirBul().execute();
            }
            else kitapkolikFiyat = "-----";


        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            this.cancel(true);
        }

    }

    private class amazonBul extends AsyncTask<Void, Void, Void> {

        String authors;
        double bulY = bulX;

        protected void onPreExecute() {
            super.onPreExecute();
            if(herseyiDurdur==true)
                cancel(true);
        }

        protected Void doInBackground(Void... params) {
            amazonFiyat = null;
            amazonAdres = null;
            try {
                aramaSira = 15;
                String url = "https://www.amazon.com.tr/s?k=";
                Document doc = Jsoup.connect(url + ISBN)
                        .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:70.0) Gecko/20100101 Firefox/70.0")
                        .timeout(3000)
                        .get();

                doc.select("div[class=container] div[class=list-cell] div[class=details] a[class=item-name] h3");
                Iterator<Element> by = doc.select("div[class=a-section a-spacing-medium]").get(0).select("span[class=a-offscreen]").iterator();
                while (by.hasNext()) {
                    String ek = by.next().text();
                    amazonFiyat = ek.replaceAll("TL", "");
                    amazonFiyat = amazonFiyat.trim();
                    // son karakter atılıp " TL" ekleniyor
                    amazonFiyat = amazonFiyat.substring(0, amazonFiyat.length() - 1);
                    amazonFiyat = amazonFiyat + " TL";
                    break;
                }

                by = doc.select("div[class=sg-col-inner] a").iterator();
                while (by.hasNext()) {
                    String ek = by.next().attr("href");
                    amazonAdres = "https://www.amazon.com.tr" + ek;
                    break;
                }
            }catch (Exception e){e.printStackTrace();}
            return null;
        }

        @Override
        protected void onPostExecute(Void resultt) {
            if (bulX == bulY) {
                TextView ksFiyat =(TextView)findViewById(R.id.amazonFiyat);
                if(amazonFiyat==null) amazonFiyat = "-----";
                ksFiyat.setText(amazonFiyat);

                sirala(new View(MainActivity.this));
                new n11Bul().execute();
            }
            else amazonFiyat = "-----";
        }
    }

    private class kSepetiBul extends AsyncTask<Void, Void, Void> {

        double bulY = bulX;

        protected void onPreExecute() {
            super.onPreExecute();
            if(herseyiDurdur==true)
                cancel(true);
        }

        protected Void doInBackground(Void... params) {
            kSepetiFiyat = null;
            kSepetiAdres = null;
            Document doc = null;
            try {
                doc = Jsoup.parse(kSepetiDokuman);
                Iterator<Element> by = doc.select("div[class=piece] span[class=new]").iterator();
                while (by.hasNext()) {
                    String ek = by.next().text();
                    kSepetiFiyat = ek;
                    break;
                }

                by = doc.select("div[class=product] a").iterator();
                while (by.hasNext()) {
                    String ek = by.next().attr("href");
                    kSepetiAdres = "https://www.kitapsepeti.com" + ek;
                    break;
                }
            }catch (Exception e){e.printStackTrace();}
            return null;
        }

        @Override
        protected void onPostExecute(Void resultt) {

            TextView ksFiyat =(TextView)findViewById(R.id.ksFiyat);

            if (bulX == bulY) {
                if(kSepetiFiyat==null) kSepetiFiyat = "-----";
                ksFiyat.setText(kSepetiFiyat);
                sirala(new View(MainActivity.this));
                siralamaAktif();
            }
            else kSepetiFiyat = "-----";

        }

    }

    private class sepetOku extends AsyncTask<Void, Void, Void> {

        String authors;

        protected void onPreExecute() {
            progressDialog = new ProgressDialog(MainActivity.this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("Sepet yükleniyor...");
            progressDialog.setIndeterminate(false);
            progressDialog.show();
            super.onPreExecute();
        }

        protected Void doInBackground(Void... params) {
            try {
                sepetSite = new String[1000];
                sepetFiyat = new String[1000];
                sepetResim = new String[1000];
                sepetAd = new String[1000];
                sepetNumara = new String[1000];

                String url = "http://www.sepet-sunucu.example/mobil/sepetOku.php?cihazID=" + android_id;
                Connection connection = Jsoup.connect(url)
                        .timeout(10000);

                Document htdml_answer = connection.get();

                Elements elements = htdml_answer.select("liste");

                int i = 0;
                for (Element element : elements) {
                    sepetAd[i] = element.attr("ad"); sepetAd[i] = ozelKarakterKodla(sepetAd[i]);
                    sepetSite[i] = element.attr("site");
                    sepetFiyat[i] = element.attr("fiyat");
                    sepetResim[i] = element.attr("resim");
                    sepetNumara[i] = element.attr("numara");
                    sepetISBN[i] = element.attr("isbn");

                    i++;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {

            siteSepetYaz();
            TextView sepetSayi3 = (TextView) findViewById(R.id.sepetSayi);
            sepetSayi3.setText(String.valueOf(diziSay(sepetSite)));
        }
    }


}
