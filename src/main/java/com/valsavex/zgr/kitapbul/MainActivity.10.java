package com.valsavex.zgr.kitapbul;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Iterator;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class MainActivity extends AppCompatActivity {
    String[] sonAd, sonISBN, tavsiyeAd, tavsiyeISBN, tavsiyeAdres, sonAdres, yazarBilgi ;
    String[] tavsiyeYazar, tavsiyeYayinevi, sonYazar, sonYayinevi, sonResim, tavsiyeResim ;
    String detayAd,detayYazar,detayYayinEvi, detayAdres, detayResim, yazarAdres;
    String[] cokAd, cokISBN, cokYazar, cokYayinevi, cokResim, cokAdres, yazarResim, yazarBilgiAdres ;
    ProgressDialog progressDialog;
    public int yazdirUrunSayi;
    String[] basliklar,  fotolar, fiyatlar,adresler, yazarlar,yayinEvi ;
    public String android_id;
    String acikSite, ISBN;
    int listeDurum, yukseklik;
    boolean zamanDoldu, gecikti, sonrakiSayfalar, anasayfaHata;
    String sonrakiSayfa;
    String   kitap365Metin;
    int bulunanYuklenenResimSayisi;

    int bulunanSayisi;

    // Kaydırma konumuna göre görünür hale gelen satırların resimlerini indirir
    void bulunanlarkaydirmaDurum(final ScrollView kaydirmaKutusu, final LinearLayout eleman,final int bolum) {
        kaydirmaKutusu.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {

            @Override
            public void onScrollChanged() {
                try {
                    int gORC = kaydirmaKutusu.getScrollY();
                    int genislikR = yukseklik / bolum;
                    int resimSayisi = bolum + gORC / genislikR;
                    System.out.println("RESİM SAYISI: " + resimSayisi);
                    System.out.println("ÇUBUK : " + gORC);
                    if (bulunanYuklenenResimSayisi < eleman.getChildCount()) {
                        for (int i = bulunanYuklenenResimSayisi; i <= resimSayisi; i++) {
                            ImageView resim = (ImageView) eleman.getChildAt(i).findViewById(R.id.resim);
                            new DownloadImageTask(resim).execute(fotolar[i]);
                            bulunanYuklenenResimSayisi++;
                        }
                    }
                } catch (Exception e) {
                    System.out.println("RESİM HATA: " + e.getMessage());
                }

            }
        });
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
                HttpURLConnection connection = (HttpURLConnection) new URL(urldisplay).openConnection();
                connection.setDoInput(true);
                connection.setReadTimeout(2000);
                connection.connect();
                InputStream input = connection.getInputStream();
                mIcon11 = BitmapFactory.decodeStream(input);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return mIcon11;
        }

        protected void onPostExecute(Bitmap result) {
            if (result != null) {
                bmImage.setImageBitmap(result);
            }

        }
    }
    void kitap365() {
        WebView k365WebKatman = (WebView) findViewById(R.id.k365WebKatman);
        k365WebKatman.getSettings().setJavaScriptEnabled(true);
        k365WebKatman.getSettings().setLoadsImagesAutomatically(false);
        k365WebKatman.addJavascriptInterface(new LoadListener365(), "HTMLOUT");
        k365WebKatman.loadUrl("https://www.kitap365.com/arama/?filter=" + ISBN);
        zamanDoldu = true;
        gecikti = false;

        k365WebKatman.setWebViewClient(new WebViewClient() {
            public void onPageStarted(final WebView view, String url, Bitmap favicon) {
                zamanDoldu = true;
                // 3 saniye içinde yüklenmezse sayfa durdurulur
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (zamanDoldu) view.stopLoading();

                    }
                }, 3000);


            }

            @Override
            public void onPageFinished(WebView view, String url) {
                zamanDoldu = false;
                view.loadUrl("javascript:window.HTMLOUT.processHTML('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");
                view.stopLoading();
            }

            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }
        });
    }
    class LoadListener365 {
        @JavascriptInterface
        public void processHTML(String html) {
            kitap365Metin = html;
            new kitap365Bul().execute();
        }

    }
    // Aynı başlık, yayınevi ve yazara sahip tekrar eden kayıtları listeden çıkarır
    void bulunanKontrol(){
        String[] bulunanKitaplarSonuc = Arrays.copyOf(basliklar, bulunanSayisi);
        String[] bulunanKitaplarResim = Arrays.copyOf(fotolar, bulunanSayisi);
        String[] bulunanKitaplarYazar = Arrays.copyOf(yazarlar, bulunanSayisi);
        String[] bulunanKitaplarAdres = Arrays.copyOf(adresler, bulunanSayisi);
        String[] bulunanKitaplarYayinEvi = Arrays.copyOf(yayinEvi, bulunanSayisi);

        for (int i = 0; i<bulunanSayisi-1;i++){
            if (bulunanKitaplarSonuc[i]!="") {
                for (int i2 = i+1; i2 < bulunanSayisi; i2++) {
                    if (bulunanKitaplarSonuc[i].trim().toUpperCase().equals(bulunanKitaplarSonuc[i2].trim().toUpperCase()) && bulunanKitaplarYayinEvi[i].trim().toUpperCase().equals(bulunanKitaplarYayinEvi[i2].trim().toUpperCase()) && bulunanKitaplarYazar[i].trim().toUpperCase().equals(bulunanKitaplarYazar[i2].trim().toUpperCase())) {
                        bulunanKitaplarSonuc[i2] = "";
                        bulunanKitaplarResim[i2] = "";
                        bulunanKitaplarYazar[i2] = "";
                        bulunanKitaplarAdres[i2] = "";
                        bulunanKitaplarYayinEvi[i2] = "";
                    }
                }
            }
        }

        Arrays.fill(basliklar, null);
        Arrays.fill(fotolar, null);
        Arrays.fill(fiyatlar, null);
        Arrays.fill(adresler, null);
        Arrays.fill(yazarlar, null);
        Arrays.fill(yayinEvi, null);

        int p=0;
        for (int a=0; a<bulunanSayisi; a++) {
            if (bulunanKitaplarSonuc[a] != "") {
                basliklar[p] = bulunanKitaplarSonuc[a];
                fotolar[p] = bulunanKitaplarResim[a];
                adresler[p] = bulunanKitaplarAdres[a];
                yazarlar[p] = bulunanKitaplarYazar[a];
                yayinEvi[p] = bulunanKitaplarYayinEvi[a];
                p++;
            }
        }
        bulunanSayisi = p;
        yazdirUrunSayi = p;

    }

    @Override
    public void onPause() {
        super.onPause();
        overridePendingTransition(0, 0);
    }

    void menuIslemler(ImageView kategoriMenu) {
        ImageView simge1 = (ImageView) findViewById(R.id.imageView3);
        ImageView simge2 = (ImageView) findViewById(R.id.imageView4);
        ImageView simge3 = (ImageView) findViewById(R.id.imageView6);
        ImageView simge4 = (ImageView) findViewById(R.id.imageView7);

        simge1.setAlpha((float) 0.2);
        simge2.setAlpha((float) 0.2);
        simge3.setAlpha((float) 0.2);
        simge4.setAlpha((float) 0.2);

        kategoriMenu.setAlpha((float) 1);
    }
    public void bos(View view){
    }
    public void  kitapligaEkle(View view){
        WebView kitaplikWeb = (WebView) findViewById(R.id.webKitaplik);
        System.out.println("ADRES"+detayAdres);
        new kitaplikVeriYaz(detayAd,detayYazar,detayYayinEvi,detayResim,detayAdres,android_id,kitaplikWeb).execute();
    }
    private class tavsiyeOku extends AsyncTask<Void, Void, Void> {
        String authors;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected Void doInBackground(Void... params) {
            try {
                Document doc = Jsoup.connect("http://www.bilisimkalesi.com/kitap/tavsiyeOkuKarma.php").timeout(10*1000).get();
                int uzunluk = doc.select("kitap").size();
                tavsiyeAd = new String[uzunluk]; tavsiyeYazar = new String[uzunluk]; tavsiyeISBN = new String[uzunluk]; tavsiyeYayinevi = new String[uzunluk]; tavsiyeAdres = new String[uzunluk]; tavsiyeResim = new String[uzunluk];
                Elements ad = doc.select("kitap ad");
                Elements resimler = doc.select("kitap resim");
                Elements yazarlar = doc.select("kitap yazar");
                Elements adresler = doc.select("kitap adres");
                Elements ISBN = doc.select("kitap isbn");
                Elements yayinevi = doc.select("kitap yayinevi");
                int i =0;
                for (Element ilan : ad) { String adya = ilan.text(); tavsiyeAd[i] = adya; i++;}
                int i2 =0;
                for (Element resim1 : resimler) { String adya = resim1.text(); tavsiyeResim[i2] = adya; i2++;}
                String adya;
                int i3 =0;
                for (Element yazar : yazarlar) {adya = yazar.text(); tavsiyeYazar[i3] = adya; i3++;}
                int i4 =0;
                for (Element adres : adresler) {adya = adres.text(); tavsiyeAdres[i4] = adya; i4++;}
                int i5 =0;
                for (Element ISBN1 : ISBN) {adya = ISBN1.text(); tavsiyeISBN[i5] = adya; i5++;}
                int i6 =0;
                for (Element yayinevi1 : yayinevi) {adya = yayinevi1.text(); tavsiyeYayinevi[i6] = adya; i6++;}
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            if (tavsiyeAd !=null) {
                tavsiyeKatmaniGoster();
            }
            else {
                Toast.makeText(getApplicationContext(), "Bağlantı hatası oluştu. Lütfen internet bağlantınızı kontrol ederek uygulamayı yeniden başlatın.", Toast.LENGTH_LONG).show();
            }
        }
    }
    private class herseyOku extends AsyncTask<Void, Void, Void> {
        String authors;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected Void doInBackground(Void... params) {
            try {
                Document doc;
                if (anasayfaHata) {
                    doc = Jsoup.parse(anasayfa.metin);
                    anasayfaHata = false;
                }
                else doc = Jsoup.connect("http://www.bilisimkalesi.com/kitap/kitaphersey.php").timeout(10*1000).get();
                int uzunluk = doc.select("populer").size();
                cokAd = new String[uzunluk]; cokYazar = new String[uzunluk]; cokISBN = new String[uzunluk];
                cokYayinevi = new String[uzunluk];cokAdres = new String[uzunluk];cokResim = new String[uzunluk];

                int uzunluk2 = doc.select("sonarama").size();
                sonAd = new String[uzunluk2]; sonYazar = new String[uzunluk2]; sonISBN= new String[uzunluk2];
                sonYayinevi= new String[uzunluk2]; sonAdres= new String[uzunluk2]; sonResim= new String[uzunluk2];

                int uzunluk3 = doc.select("yazarlar").size();
                yazarBilgi = new String[uzunluk3];yazarResim = new String[uzunluk3];yazarBilgiAdres = new String[uzunluk3];

                Elements adlar = doc.select("populer ad");
                Elements resimler = doc.select("populer resim");
                Elements yazarlar = doc.select("populer yazar");
                Elements adresler = doc.select("populer adres");
                Elements ISBN = doc.select("populer isbn");
                Elements yayinevi = doc.select("populer yayinevi");

                Elements adlar2 = doc.select("sonarama ad");
                Elements resimler2 = doc.select("sonarama resim");
                Elements yazarlar2 = doc.select("sonarama yazar");
                Elements adresler2 = doc.select("sonarama adres");
                Elements ISBN2 = doc.select("sonarama isbn");
                Elements yayinevi2 = doc.select("sonarama yayinevi");

                Elements yazarlar3 = doc.select("yazarlar yazar");
                Elements resimler3 = doc.select("yazarlar resim");
                Elements yazar_adresleri3 = doc.select("yazarlar adres");

                int i =0;
                for (Element ilan : adlar) { String adya = ilan.text(); cokAd[i] = adya; i++;}
                int i2 =0;
                for (Element resim1 : resimler) { String adya = resim1.text(); cokResim[i2] = adya; i2++;}
                String adya;
                int i3 =0;
                for (Element yazar : yazarlar) {adya = yazar.text(); cokYazar[i3] = adya; i3++;}
                int i4 =0;
                for (Element adres : adresler) {adya = adres.text(); cokAdres[i4] = adya; i4++;}
                int i5 =0;
                for (Element ISBN1 : ISBN) {adya = ISBN1.text(); cokISBN[i5] = adya; i5++;}
                int i6 =0;
                for (Element yayinevi1 : yayinevi) {adya = yayinevi1.text(); cokYayinevi[i6] = adya; i6++;}

                int y1 =0;
                for (Element ilan : adlar2) { String adya2 = ilan.text(); sonAd[y1] = adya2; y1++;}
                int yi2 =0;
                for (Element resim1 : resimler2) { String adya2 = resim1.text(); sonResim[yi2] = adya2; yi2++;}
                int yi3 =0;
                for (Element yazar : yazarlar2) {adya = yazar.text(); sonYazar[yi3] = adya; yi3++;}
                int yi4 =0;
                for (Element adres : adresler2) {adya = adres.text(); sonAdres[yi4] = adya; yi4++;}
                int yi5 =0;
                for (Element ISBN1 : ISBN2) {adya = ISBN1.text(); sonISBN[yi5] = adya; yi5++;}
                int yi6 =0;
                for (Element yayinevi1 : yayinevi2) {adya = yayinevi1.text(); sonYayinevi[yi6] = adya; yi6++;}
                int yy1 = 0;
                for (Element yazarlarDizi : yazarlar3) {yazarBilgi[yy1] = yazarlarDizi.text(); yy1++;}
                int yy2 = 0;
                for (Element yazarResimDizi : resimler3) {yazarResim[yy2] = yazarResimDizi.text(); yy2++;}
                int yy3 = 0;
                for (Element yazar_adres : yazar_adresleri3) {yazarBilgiAdres[yy3] = yazar_adres.text(); yy3++;}

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (yazarBilgi !=null) {
                yazarKatmanGoster();
                cokArananlarKatmaniGoster();
                populerKatmaniGoster();
                siteKatmanGoster();
            }
            else {
                anasayfaHata = true;
                new herseyOku().execute();
                Toast.makeText(getApplicationContext(), "Bağlantı hatası oluştu. Lütfen internet bağlantınızı kontrol ederek uygulamayı yeniden başlatın.", Toast.LENGTH_LONG).show();
            }

        }
    }
    private class yazarBilgiOku extends AsyncTask<Void, Void, Void> {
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
                String adres;
                if (listeDurum == 1) { adres = yazarAdres;} else{adres = yazarAdres;}
                if (sonrakiSayfalar) adres = sonrakiSayfa;
                Document doc = Jsoup.connect(adres).userAgent("Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/30.0.1599.101 Safari/537.36").timeout(10*1000).get();
                Elements eskiBedeller = doc.select("div[class=price-old price-passive]");
                eskiBedeller.remove();
                Elements adlar = doc.select("div[class=name ellipsis]");
                Elements resimler = doc.select("div[class=image] img");
                Elements yazarlar = doc.select("div[class=author compact ellipsis] ");
                Elements fiyatlar = doc.select("div[class=price] span[class=value]");
                Elements links = doc.select("div[class=image] a");
                Elements yayinevi = doc.select("div[class=publisher]");

                int i =0;
                for (Element ilan : adlar) { String adya = ilan.text(); basliklar[i] = adya; i++;}
                yazdirUrunSayi = i;
                int i2 =0;
                for (Element resim1 : resimler) { String adya = resim1.attr("src"); fotolar[i2] = adya; i2++;}
                int i7 =0;
                for (Element fiyat1 : fiyatlar) { String adya = fiyat1.text() + " TL"; MainActivity.this.fiyatlar[i7] = ""; i7++;}
                String adya;
                int i3 =0;
                for (Element yazar : yazarlar) {adya = yazar.text(); MainActivity.this.yazarlar[i3] = adya; i3++;}
                int i4 =0;
                for (Element link : links) {adya = link.attr("href"); adresler[i4] = adya; i4++;}
                int i9 =0;
                for (Element yayinevi1 : yayinevi) {adya = yayinevi1.text(); adya = adya.replaceAll(",",""); yayinEvi[i9] = adya; i9++;}
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            for (String a:fiyatlar) {
            }

            acikSite = "arama";
            TextView cokSatanlarYazi = (TextView) findViewById(R.id.cokSatanlar);
            cokSatanlarYazi.setText("ARAMA SONUÇLARI");
            yazdir();
            progressDialog.dismiss();
        }
    }

}
