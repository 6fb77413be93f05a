package com.valsavex.zgr.kitapbul;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class MainActivity extends AppCompatActivity {
    double bulX;
    List<String> basliklarListe;
    List<String> fiyatlarListe;
    List<String> yazarlarListe;
    List<String> yayinEviListe;
    List<String> fotolarListe;
    List<String> adreslerListe;
    List<String> isbnlerListe;

    ProgressDialog progressDialog;
    ProgressDialog progressDialog5;

    Boolean kitapSecildi;
    Boolean detayTiklandi;
    String ISBN;
    String AciklamaAdres;
    String AciklamaAdresDetay;
    Boolean tamAramaBasladi;
    Boolean degisti;
    boolean sonrakiSayfalar;
    int sonrakiSayfaNo;


    String kitap;
    String yazarAd;
    String yayinEviMetin;
    String sepetResimtmp;
    public String android_id;

    String detayAd;
    String detayYazar;
    String detayYayinEvi;
    String detayResim;

    String kyAramakitap;
    String kyAramayazar;
    String kyAramayayinevi;

    int yukseklik;
    int bulunanYuklenenResimSayisi;

    public int yazdirUrunSayi;



    String[] basliklar;
    String[] fotolar;
    String[] adresler;
    String[] fiyatlar;
    String[] yazarlar;
    String[] yayinEvi;
    String[] isbnler;
    String detayAdres;

    String acikSite;
    String aranacakKitap;


    DownloadImageTask dwn;

    private InterstitialAd mInterstitialAd;



    /**
     * Builds one row per product from the current page arrays and records each row's data in the
     * Liste lists, which the click handlers read later. The page arrays must hold at least
     * yazdirUrunSayi entries each.
     */
    public void yazdir() {
        bulunanYuklenenResimSayisi = 0;
        kitapSecildi = false;

        TextView cokSatanlar = findViewById(R.id.cokSatanlar);
        RelativeLayout bar = findViewById(R.id.bar);
        // The bar is collapsed while search results are shown and restored for other listings.
        if (cokSatanlar.getText().toString().contains("ARAMA SONUÇLARI")) {
            bar.getLayoutParams().height = 0;
        } else {
            bar.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        TextView yeniMetin = findViewById(R.id.yeniMetin);
        TextView okunanMetin = findViewById(R.id.okunanMetin);
        yeniMetin.setText("YENİ ÇIKANLAR");
        okunanMetin.setText("ÇOK SATANLAR");


        int gorunurSayi = 0;
        LayoutInflater inflater;
        RelativeLayout[] kucuk;
        LinearLayout dis;
        try {



            inflater = LayoutInflater.from(this);


            // One inflated row per product. A shorter source array throws inside the loop and the
            // list stops at that row.
            kucuk = new RelativeLayout[yazdirUrunSayi];

            // XML linear layout'u atadık
            dis = findViewById(R.id.listem);

            ScrollView scrollView = findViewById(R.id.kaydirma);
            scrollView.getScrollY();

            //bir önceki sayfaya ait veya web sayfalarına ait elemelerin silinmesi
            if ((sonrakiSayfalar == true) && ((degisti != true) && (tamAramaBasladi != true))) {
                dis.removeViewAt(dis.getChildCount() - 1);
            } else {
                scrollView.smoothScrollTo(0, 0);
                dis.removeAllViews();
                degisti = false;
                tamAramaBasladi = false;
                basliklarListe.clear();
                fiyatlarListe.clear();
                yazarlarListe.clear();
                yayinEviListe.clear();
                fotolarListe.clear();
                adreslerListe.clear();
                isbnlerListe.clear();
                sonrakiSayfaNo = 1;
            }
        } catch (Exception e) {
            // If setup fails (for example a null list), the scroll state is still updated, with
            // zero visible rows.
            bulunanlarkaydirmaDurum((ScrollView) findViewById(R.id.kaydirma), (LinearLayout) findViewById(R.id.listem), gorunurSayi);
            return;
        }

        try {
            // her bir kutucuğun içine atıyoruz
            for (int i = 0; i < yazdirUrunSayi; i++) {


                // The row's position among the children, taken before it is added, is used as its
                // index into the Liste lists. This holds only while the child count equals the
                // list size, so rows and list entries must always be added in pairs.
                int listeNumara = dis.getChildCount();

                kucuk[i] = (RelativeLayout) inflater.inflate(R.layout.mylist, null, false);
                TextView baslik = (TextView) kucuk[i].findViewById(R.id.baslik);
                TextView fiyat = (TextView) kucuk[i].findViewById(R.id.fiyat);
                TextView yazar = (TextView) kucuk[i].findViewById(R.id.yazar);
                TextView yayinEviYazi = (TextView) kucuk[i].findViewById(R.id.yayinevi);
                final ImageView tiklaButon = (ImageView) kucuk[i].findViewById(R.id.tiklaButon);
                final ImageView kitaplikEkleButon = (ImageView) kucuk[i].findViewById(R.id.kitaplikekleButon);
                final ImageView sepetEkleButon = (ImageView) kucuk[i].findViewById(R.id.sepetEkleButon);
                final ImageView detayButon = (ImageView) kucuk[i].findViewById(R.id.detayButon);
                final WebView resimWebBul =(WebView)kucuk[i].findViewById(R.id.resimWebBul);

                final ImageView resim = (ImageView) kucuk[i].findViewById(R.id.resim);

                // ekranda görünecek resim sayısı
                int resimYukseklik = resim.getLayoutParams().height;
                // Rows that fit on screen plus one, e.g. a height of 1200 with 300 per image gives
                // 5. Only that many images are downloaded here. An image height of 0 throws here
                // and the catch below ends the list at this row.
                gorunurSayi = yukseklik / resimYukseklik + 1;

                System.out.println("RESİM SAYI İÇ : " + gorunurSayi);
                if (bulunanYuklenenResimSayisi < gorunurSayi) {
                    dwn = new DownloadImageTask(resim);
                    dwn.execute(fotolar[i]);
                    bulunanYuklenenResimSayisi++;
                }

                if ((acikSite == "bb") || (acikSite == "populer")) {
                    kitaplikEkleButon.setVisibility(View.INVISIBLE);
                } else {
                    kitaplikEkleButon.setVisibility(View.VISIBLE);
                }

                baslik.setText(basliklar[i]);
                fiyat.setText(fiyatlar[i]);
                yazar.setText(yazarlar[i]);
                yayinEviYazi.setText(yayinEvi[i]);

                basliklarListe.add(basliklar[i]);
                fiyatlarListe.add(fiyatlar[i]);
                yazarlarListe.add(yazarlar[i]);
                yayinEviListe.add(yayinEvi[i]);
                fotolarListe.add(fotolar[i]);
                adreslerListe.add(adresler[i]);
                isbnlerListe.add(isbnler[i]);


                if (yazarlar[0] == "") {
                    yazar.getLayoutParams().height = 0;
                }


                //kitaplıga ekleme işlemi burada oluyor
                kitaplikEkleButon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        WebView webKitaplik =(WebView)findViewById(R.id.webKitaplik);
                        kitaplikVeriYaz yaz= new kitaplikVeriYaz(basliklarListe.get(listeNumara),yazarlarListe.get(listeNumara),yayinEviListe.get(listeNumara),fotolarListe.get(listeNumara),adreslerListe.get(listeNumara),android_id,webKitaplik);
                        yaz.execute();

                    }
                });


                detayButon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        detayTiklandi = true;
                        detayAd = basliklarListe.get(listeNumara);
                        detayYazar = yazarlarListe.get(listeNumara);
                        detayYayinEvi = yayinEviListe.get(listeNumara);
                        detayResim = fotolarListe.get(listeNumara);
                        AciklamaAdresDetay=adreslerListe.get(listeNumara);
                        detayAdres=adreslerListe.get(listeNumara);


                        progressDialog5 = new ProgressDialog(MainActivity.this);
                        progressDialog5.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        progressDialog5.setMessage("Detaylar Yükleniyor..."); // Setting Message
                        progressDialog5.setIndeterminate(false);
                        progressDialog5.show();

                        // The "bb" source loads the page directly; all others use the detail
                        // description task.
                        if(acikSite=="bb"){
                            babilVeriAlSayfa(adreslerListe.get(listeNumara));
                        }else {
                            new AciklamaAlDetay().execute();
                        }

                    }
                });


                tiklaButon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The ad is shown only once it has loaded; otherwise the click still
                        // proceeds.
                        if (mInterstitialAd != null) {
                            mInterstitialAd.show(MainActivity.this);
                        } else {
                            Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        }


                        kitapSecildi = true;

                        kitap = basliklarListe.get(listeNumara);
                        yazarAd = yazarlarListe.get(listeNumara);
                        yayinEviMetin = yayinEviListe.get(listeNumara);
                        sepetResimtmp = fotolarListe.get(listeNumara);

                        //detay yazılacak yerleri belirliyoruz
                        detayAd = kitap;
                        detayYazar = yazarAd;
                        detayYayinEvi = yayinEviMetin;
                        detayResim = sepetResimtmp;
                        detayAdres=adreslerListe.get(listeNumara);

                        kyAramakitap = kitap;
                        kyAramayazar = yazarAd;
                        kyAramayayinevi = yayinEviListe.get(listeNumara);


                        try {
                            // Only the first of comma-separated authors is used for the search,
                            // e.g. "A, B" gives "A". A null author falls back to the unsplit
                            // value.
                            String[] gecici = yazarAd.split(",");
                            kyAramayazar = gecici[0].trim();
                        } catch (Exception h) {
                            kyAramayazar = yazarAd;
                        }


                        TextView kitaplikYazarBaslik = (TextView) findViewById(R.id.kYazar5);
                        TextView kitaplikAdBaslik = (TextView) findViewById(R.id.kAd5);
                        TextView kitaplikYayinEviBaslik = (TextView) findViewById(R.id.kYayinevi5);

                        ImageView kitaplikResim = (ImageView) findViewById(R.id.kitaplikResim5);

                        kitaplikYazarBaslik.setText(yazarlarListe.get(listeNumara));
                        kitaplikAdBaslik.setText(basliklarListe.get(listeNumara));
                        kitaplikYayinEviBaslik.setText(yayinEviListe.get(listeNumara));

                        DownloadImageTask dwn = new DownloadImageTask(kitaplikResim);
                        dwn.execute(fotolarListe.get(listeNumara));

                        progressDialog = new ProgressDialog(MainActivity.this);
                        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        progressDialog.setMessage("Lütfen Bekleyiniz..."); // Setting Message
                        progressDialog.setIndeterminate(false);
                        progressDialog.show();

                        // The "populer" listing looks up the book by ISBN, "bb" loads its own
                        // page, and every other source fetches a description from the row's
                        // address.
                        if (acikSite == "populer") {
                            ISBN = isbnlerListe.get(listeNumara);
                            siralamaPasif();
                            bulX = System.currentTimeMillis();
                            fiyatListeAc();
                            TextView aciklama = (TextView) findViewById(R.id.kitapAciklama5);
                            aciklama.setText("");
                            new drBul().execute();


                            kitapArama(ISBN);
                        } else if (acikSite == "bb") {
                            AciklamaAdres = adreslerListe.get(listeNumara);
                            babilVeriAlSayfa(adreslerListe.get(listeNumara));

                        } else {
                            AciklamaAdres = adreslerListe.get(listeNumara);
                            AciklamaAl aciklama = new AciklamaAl();
                            aciklama.execute();
                        }

                    }
                });
                dis.addView(kucuk[i]);

            }
            // The "more" row is appended last, so a following page pass can remove it as the last
            // child before adding new rows.
            if ((acikSite != "pandora") && (acikSite != "kitapkolik") && (acikSite != "arama")) {
                RelativeLayout[] urunler = new RelativeLayout[1];
                urunler[0] = (RelativeLayout) inflater.inflate(R.layout.dahafazla, null, false);
                urunler[0].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        genelWebOku();
                    }
                });

                dis.addView(urunler[0]);
            }

            // An exception in the loop also skips the "more" row and this call.
            urunListeAc();

        } catch (Exception e) {
            // hatalı bir ürün listeyi orada bitirir
        }

        // Runs after both a full list and a list cut short by an exception.
        bulunanlarkaydirmaDurum((ScrollView) findViewById(R.id.kaydirma), (LinearLayout) findViewById(R.id.listem), gorunurSayi);


    }

    public void aramaYap(View view) {
        ekarama();
        EditText aramaMetin = (EditText) findViewById(R.id.aramaMetin);
        if (aramaMetin.length() > 0) {
            aranacakKitap = aramaMetin.getText().toString();
            new tamArama().execute();
            // onPostExecute of the search task runs on the UI thread after this method returns, so
            // it sees "idefix". The background part may start before this assignment.
            acikSite = "idefix";
        } else {
            Toast.makeText(getApplicationContext(), "Aranacak bir metin giriniz.", Toast.LENGTH_SHORT).show();
        }
    }

    public void aramaYapMetin(String aranacakKitap) {
        // Empty text starts no search and only shows a message.
        if (aranacakKitap.length() > 0) {
            this.aranacakKitap = aranacakKitap;
            new tamArama().execute();
            acikSite = "idefix";
        } else {
            Toast.makeText(getApplicationContext(), "Aranacak bir metin giriniz.", Toast.LENGTH_SHORT).show();
        }
    }



    /**
     * Downloads an image from a URL and places it in the given view. Any failure yields a null
     * bitmap.
     */
    private class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
        ImageView bmImage;

        public DownloadImageTask(ImageView bmImage) {
            this.bmImage = bmImage;
        }

        @Override
        protected Bitmap doInBackground(String... urls) {
            String urldisplay = urls[0];
            Bitmap mIcon11 = null;
            sayac++;
            try {
                URL url = new URL(urldisplay);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                // A read stalled longer than 2 seconds throws, and the view keeps its current
                // image.
                connection.setReadTimeout(2000);
                connection.connect();

                InputStream input = connection.getInputStream();
                mIcon11 = BitmapFactory.decodeStream(input);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return mIcon11;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // A null result, from a network error or undecodable data, leaves the view unchanged.
            if (result != null) {
                bmImage.setImageBitmap(result);
            }
        }
    }

}
