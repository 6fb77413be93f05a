package com.valsavex.zgr.kitapbul;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MainActivity extends AppCompatActivity {
    int sonArananYuklenenResimSayisi;
    String[] yazarBilgi, yazarBilgiAdres;
    String[] yazarResim;
    String yazarAd;
    String yazarAdres;
    String[] tanitimAd, tanitimAdres, tanitimYazar, tanitimYayinevi, tanitimISBN, tanitimResim, tanitimAciklama;
    String kitap, yayinEviMetin, sepetResimtmp;
    String ISBN;
    double bulX;
    int tavsiyeYuklenenResimSayisi;
    String[] tavsiyeResim;
    String detayAciklama, detayAd, detayYazar, detayYayinEvi, detayResim, detayAdres;
    String kyAramakitap;
    String kyAramayazar;
    String acikSite;
    public String android_id;
    public int yazdirUrunSayi;
    int genislik;
    String sonrakiSayfaIcerik;
    int sonrakiSayfaNo;
    boolean kitapBegenilmis, anaSayfadanGeldi;
    String ekaramaDurum;
    String[] cokResim, sonResim;
    boolean sonrakiSayfalar;
    int listeDurum;
    /**
     * The order of these drawables fixes each tile's index k in siteKatmanGoster, which the switch
     * there maps to a site. Reordering or inserting here changes which site each logo opens.
     */
    public int[] listeResimlerOnSayfa = {R.drawable.idefix, R.drawable.dr, R.drawable.hepsiburada, R.drawable.kitapyurdu, R.drawable.pandora, R.drawable.bkm, R.drawable.sec, R.drawable.kidega,};
    int cokArananYuklenenResimSayisi;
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
                // Only the read timeout is set here, at 2000 ms. Any failure is printed and turned
                // into a null bitmap.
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
            // A failed or empty download returns null, and the ImageView then keeps its current
            // image, such as a placeholder set beforehand.
            if (result != null) {
                bmImage.setImageBitmap(result);
            }
        }
    }
    void yazarKatmanGoster() {
        final LayoutInflater inflater = LayoutInflater.from(MainActivity.this);
        final RelativeLayout[] yatayKatman = new RelativeLayout[yazarBilgi.length];
        LinearLayout yatay1 = findViewById(R.id.populerYazarYatay);
        // Old rows are removed first, so calling this again rebuilds the strip instead of
        // appending duplicates.
        yatay1.removeAllViews();
        // yazarResim and yazarBilgiAdres are indexed in step with yazarBilgi, so both must be at
        // least as long as yazarBilgi.
        for (int yatayYazarDongu = 0; yatayYazarDongu < yazarBilgi.length; yatayYazarDongu++) {
            yatayKatman[yatayYazarDongu] = (RelativeLayout) inflater.inflate(R.layout.populeryazarlar, null, false);
            ImageView tavsiyeImage = (ImageView) yatayKatman[yatayYazarDongu].findViewById(R.id.populerYazarGorsel);
            TextView detayTxt = (TextView) yatayKatman[yatayYazarDongu].findViewById(R.id.yazarBilgi);
            detayTxt.setText(yazarBilgi[yatayYazarDongu]);
            new DownloadImageTask(tavsiyeImage).execute(yazarResim[yatayYazarDongu]);
            // The listener needs a final copy of the loop index. It reads the array when tapped,
            // not when built, so replacing yazarBilgiAdres later changes where a tap leads.
            final int k = yatayYazarDongu;
            tavsiyeImage.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // yazarAdres is set before the task starts, because yazarBilgiOku works from
                    // this field.
                    yazarAdres = yazarBilgiAdres[k];
                    new yazarBilgiOku().execute();
                }
            });
            yatay1.addView(yatayKatman[yatayYazarDongu]);
        }
    }
    void tanitimKatmanGoster() {
        final LayoutInflater inflater = LayoutInflater.from(MainActivity.this);
        final RelativeLayout[] yatayKatman = new RelativeLayout[tanitimAd.length];
        LinearLayout yatay1 = findViewById(R.id.tanitimYatay);
        yatay1.removeAllViews();
        // tanitimAdres, tanitimYazar, tanitimYayinevi, tanitimISBN, tanitimResim and
        // tanitimAciklama are indexed in step with tanitimAd. Each must be at least as long as
        // tanitimAd.
        for (int yatayYazarDongu = 0; yatayYazarDongu < tanitimAd.length; yatayYazarDongu++) {
            yatayKatman[yatayYazarDongu] = (RelativeLayout) inflater.inflate(R.layout.tanitim, null, false);
            ImageView tavsiyeImage = (ImageView) yatayKatman[yatayYazarDongu].findViewById(R.id.populerYazarGorsel);
            TextView detayTxt = (TextView) yatayKatman[yatayYazarDongu].findViewById(R.id.yazarBilgi);
            new DownloadImageTask(tavsiyeImage).execute(tanitimResim[yatayYazarDongu]);
            final int k = yatayYazarDongu;
            tavsiyeImage.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    anaSayfadanGeldi = true;
                    kitap = tanitimAd[k];
                    yazarAd = tanitimYazar[k];
                    yayinEviMetin = tanitimYayinevi[k];
                    sepetResimtmp = tanitimResim[k];
                    detayAd = kitap;
                    detayYazar = yazarAd;
                    detayYayinEvi = yayinEviMetin;
                    detayResim = sepetResimtmp;
                    // The tapped entry is copied into both the working fields and the detay
                    // fields, all taken from index k of the parallel tanitim arrays.
                    detayAdres = tanitimAdres[k];
                    kyAramakitap = kitap;
                    kyAramayazar = yazarAd;
                    // Only the first author is used for searching
                    try {
                        String[] yazarlar = yazarAd.split(",");
                        kyAramayazar = yazarlar[0].trim();
                    } catch (Exception ex) {
                        kyAramayazar = yazarAd;
                    }
                    TextView yazarText = findViewById(R.id.kYazar5);
                    TextView adText = findViewById(R.id.kAd5);
                    TextView yayinText = findViewById(R.id.kYayinevi5);
                    ImageView imageView = findViewById(R.id.kitaplikResim5);
                    yazarText.setText(yazarAd);
                    adText.setText(kitap);
                    yayinText.setText(yayinEviMetin);
                    // The placeholder is shown first, so the previous book's cover does not stay
                    // visible while the new one downloads.
                    imageView.setImageResource(R.drawable.ornekkitap);
                    new DownloadImageTask(imageView).execute(sepetResimtmp);
                    ISBN = tanitimISBN[k];
                    siralamaPasif();
                    // The current time is recorded just before the price list opens and drBul
                    // starts.
                    bulX = System.currentTimeMillis();
                    TextView aciklama = (TextView) findViewById(R.id.kitapAciklama5);
                    aciklama.setText(tanitimAciklama[k]);
                    detayAciklama = tanitimAciklama[k];
                    fiyatListeAc();
                    new drBul().execute();
                }
            });
            yatay1.addView(yatayKatman[yatayYazarDongu]);
        }
    }
    void siteKatmanGoster() {
        final LayoutInflater inflater = LayoutInflater.from(MainActivity.this);
        final RelativeLayout[] yatayKatman = new RelativeLayout[listeResimlerOnSayfa.length];
        LinearLayout yatay = findViewById(R.id.populerSiteYatay);
        yatay.removeAllViews();
        for (int yatayDongu = 0; yatayDongu < listeResimlerOnSayfa.length; yatayDongu++) {
            yatayKatman[yatayDongu] = (RelativeLayout) inflater.inflate(R.layout.populersiteler, null, false);
            RelativeLayout renkliArka = (RelativeLayout) yatayKatman[yatayDongu].findViewById(R.id.siteGorselArka);
            ImageView populerImage = (ImageView) yatayKatman[yatayDongu].findViewById(R.id.siteGorsel);
            populerImage.setImageResource(listeResimlerOnSayfa[yatayDongu]);
            // Each logo is decoded a second time as a Bitmap only to derive its tile's background
            // color.
            Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), listeResimlerOnSayfa[yatayDongu]);
            int averageColor = calculateAverageColor(bitmap, 1);
            renkliArka.setBackgroundColor(averageColor);
            final int k = yatayDongu;
            populerImage.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {

                    RelativeLayout populerBut = findViewById(R.id.yeniCikan);
                    RelativeLayout cokBut = findViewById(R.id.cokOkunan);
                    TextView populerTxt = (TextView) findViewById(R.id.yeniMetin);
                    TextView cokTxt = (TextView) findViewById(R.id.okunanMetin);
                    // Selecting a site always switches to the first tab: yeniCikan is grey with
                    // white text and okunanMetin is dark. This matches listeDurum = 1 below.
                    populerBut.setBackgroundColor(Color.rgb(158, 158, 158));
                    cokBut.setBackgroundColor(Color.rgb(255, 255, 255));
                    populerTxt.setTextColor(Color.rgb(255, 255, 255));
                    cokTxt.setTextColor(Color.rgb(113, 113, 113));

                    // Paging state is reset before the site's reader starts, so a new site always
                    // begins at page 1 with no leftover content or site name.
                    listeDurum = 1;
                    sonrakiSayfalar = false;
                    sonrakiSayfaIcerik = "";
                    sonrakiSayfaNo = 1;
                    acikSite = "";
                    final TextView baslik = (TextView) findViewById(R.id.cokSatanlar);
                    String metin = "";
                    // Each branch sets yazdirUrunSayi before starting that site's reader. For most
                    // sites acikSite is assigned only after execute() has been called.
                    switch (k) {
                        case 0:
                            yazdirUrunSayi = 9;
                            new idefixOku().execute();
                            acikSite = "idefix";
                            metin = "İDEFİX";
                            break;
                        case 1:
                            yazdirUrunSayi = 100;
                            new drOku().execute();
                            acikSite = "dr";
                            metin = "D&R";
                            break;
                        case 2:
                            yazdirUrunSayi = 35;
                            acikSite = "hepsiburada";
                            new GetData().execute();
                            metin = "HEPSİBURADA";
                            break;
                        case 3:
                            yazdirUrunSayi = 35;
                            new kitapYurduOku().execute();
                            acikSite = "ky";
                            metin = "KİTAP YURDU";
                            break;
                        case 4:
                            yazdirUrunSayi = 35;
                            new pandoraOku().execute();
                            acikSite = "pandora";
                            metin = "PANDORA";
                            break;
                        case 5:
                            yazdirUrunSayi = 35;
                            new bkmOku().execute();
                            acikSite = "bkm";
                            metin = "BKM KİTAP";
                            break;
                        case 6:
                            yazdirUrunSayi = 35;
                            new secOku().execute();
                            acikSite = "sec";
                            metin = "KİTAP SEÇ";
                            break;
                        case 7:
                            yazdirUrunSayi = 35;
                            new kidegaOku().execute();
                            acikSite = "kidega";
                            metin = "KİDEGA KİTAP";
                            break;
                        case 8:
                            yazdirUrunSayi = 35;
                            new ukaOku().execute();
                            acikSite = "uka";
                            metin = "UCUZ KİTAP AL";
                            break;
                        case 9:
                            yazdirUrunSayi = 35;
                            new kitapkolikOku().execute();
                            acikSite = "kitapkolik";
                            metin = "KİTAPKOLİK";
                            break;
                        case 10:
                            yazdirUrunSayi = 35;
                            new populerOku().execute();
                            acikSite = "populer";
                            metin = "POPÜLER KİTAPLAR";
                            break;
                    }
                    // The heading is set right away, without waiting for the site's reader to
                    // finish.
                    baslik.setText(metin);

                }
            });
            yatay.addView(yatayKatman[yatayDongu]);
        }
    }
    public void barkodAc(View v) {
        Intent intent = new Intent(getApplicationContext(), ScanActivity.class);
        startActivity(intent);
    }
    public void kitapBegenTikla(View v) {
        // The request is chosen from kitapBegenilmis. That flag is set by the like, unlike and
        // read responses, so it matches the state the server last reported.
        if (kitapBegenilmis == true) {
            kitapBegenVazgec(ISBN);
        } else {
            kitapBegen(ISBN);
        }
    }
    void kitapBegen(String isbn) {
        // isbn and android_id are appended to the query string without encoding.
        String url = "http://www.kitapsunucu.example/kitap/kitapBegenme.php?isbn=" + isbn + "&cihazid=" + android_id;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The like count comes between "###" and "---"
                Pattern pattern = Pattern.compile("###(.*?)---");
                Matcher matcher = pattern.matcher(response);
                String kacDefaYenilenmis = "";
                // Only the last "###...---" match is kept. If nothing matches, the text is " Defa
                // Beğenildi" with an empty count.
                while (matcher.find()) {
                    kacDefaYenilenmis = matcher.group();
                }
                // matcher.group() includes the delimiters, so they are stripped here. replace
                // removes every occurrence, including any inside the value.
                kacDefaYenilenmis = kacDefaYenilenmis.replace("###", "");
                kacDefaYenilenmis = kacDefaYenilenmis.replace("---", "");
                kacDefaYenilenmis = kacDefaYenilenmis + " Defa Beğenildi";
                TextView begenmeTxt = (TextView) findViewById(R.id.begenmeSayi);
                begenmeTxt.setText(kacDefaYenilenmis);
                ImageView begenBut = (ImageView) findViewById(R.id.begenButon);
                begenBut.setImageDrawable(getResources().getDrawable(R.drawable.begenaktif));
                // The liked flag changes only after the server answers. On a network error the
                // flag and the button stay as they were, so the next tap sends the same request
                // again.
                kitapBegenilmis = true;
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        // Each call creates its own request queue. The response handler runs on the main thread
        // and updates the like count and button.
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(stringRequest);
    }
    void kitapBegenVazgec(String isbn) {
        String url = "http://www.kitapsunucu.example/kitap/kitapBegenmeVazgec.php?isbn=" + isbn + "&cihazid=" + android_id;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Pattern pattern = Pattern.compile("###(.*?)---");
                Matcher matcher = pattern.matcher(response);
                String kacDefaYenilenmis = "";
                while (matcher.find()) {
                    kacDefaYenilenmis = matcher.group();
                }
                kacDefaYenilenmis = kacDefaYenilenmis.replace("###", "");
                kacDefaYenilenmis = kacDefaYenilenmis.replace("---", "");
                kacDefaYenilenmis = kacDefaYenilenmis + " Defa Beğenildi";
                TextView begenmeTxt = (TextView) findViewById(R.id.begenmeSayi);
                begenmeTxt.setText(kacDefaYenilenmis);
                ImageView begenBut = (ImageView) findViewById(R.id.begenButon);
                begenBut.setImageDrawable(getResources().getDrawable(R.drawable.begenpasif));
                kitapBegenilmis = false;
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(stringRequest);
    }
    void kitapBegenOku(String isbn) {
        String url = "http://www.kitapsunucu.example/kitap/kitapBegenmeOku.php?isbn=" + isbn + "&cihazid=" + android_id;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Pattern pattern = Pattern.compile("###(.*?)---");
                Matcher matcher = pattern.matcher(response);
                String kacDefaYenilenmis = "";
                while (matcher.find()) {
                    kacDefaYenilenmis = matcher.group();
                }
                kacDefaYenilenmis = kacDefaYenilenmis.replace("###", "");
                kacDefaYenilenmis = kacDefaYenilenmis.replace("---", "");
                kacDefaYenilenmis = kacDefaYenilenmis + " Defa Beğenildi";
                // Between "000" and "---": contains "1" if this device already liked the book
                pattern = Pattern.compile("000(.*?)---");
                matcher = pattern.matcher(response);
                String begenmeDurum = "";
                while (matcher.find()) {
                    begenmeDurum = matcher.group();
                }
                begenmeDurum = begenmeDurum.replace("000", "");
                begenmeDurum = begenmeDurum.replace("---", "");
                Resources r = getResources();
                ImageView begenButon = findViewById(R.id.begenButon);
                // The button image and kitapBegenilmis are always set together, so kitapBegenTikla
                // sends the request that matches what the user sees.
                if (begenmeDurum.contains("1")) {
                    begenButon.setImageDrawable(r.getDrawable(R.drawable.begenaktif));
                    kitapBegenilmis = true;
                } else {
                    kitapBegenilmis = false;
                    begenButon.setImageDrawable(r.getDrawable(R.drawable.begenpasif));
                }
                TextView begenmeTxt = (TextView) findViewById(R.id.begenmeSayi);
                begenmeTxt.setText(kacDefaYenilenmis);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(stringRequest);
    }
    void ekarama() {
        String url = "http://www.kitapsunucu.example/kitap/ekarama.php";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The raw response body is stored as it is. On an error ekaramaDurum keeps its
                // previous value, which is null if no request has succeeded.
                ekaramaDurum = response;
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(stringRequest);
    }
    // Loads the images of the items scrolled into view, one after another
    void cokAranankaydirmaDurum(final HorizontalScrollView kaydirmaKutusu, final LinearLayout eleman, final int a) {
        // A new listener is added on every call and none is removed, so calling this twice for the
        // same box makes both run on each scroll.
        kaydirmaKutusu.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            public void onScrollChanged() {
                try {
                    int kaynamaDegeri = kaydirmaKutusu.getScrollX();
                    // genislik / a is the width of one item, and the scroll offset divided by it
                    // is how many items have scrolled past. Example: genislik 1080 and a 3 give
                    // 360 px per item; scrollX 900 gives 2, so sonYuklenecekSayi is 5. Both
                    // divisions are integer.
                    kaynamaDegeri = kaynamaDegeri / (genislik / a);
                    int sonYuklenecekSayi = a + kaynamaDegeri;
                    if (cokArananYuklenenResimSayisi < eleman.getChildCount()) {
                        // Loading resumes from the shared counter, so each index is requested once
                        // per counter value. It runs up to and including sonYuklenecekSayi, which
                        // is one past the last visible item.
                        for (int dongu = cokArananYuklenenResimSayisi; dongu <= sonYuklenecekSayi; dongu++) {
                            TextView baslikKitap = (TextView) eleman.getChildAt(dongu).findViewById(R.id.kitapYazari);
                            RelativeLayout renkliArka = (RelativeLayout) eleman.getChildAt(dongu).findViewById(R.id.renkliArka);
                            ImageView populerImage = (ImageView) eleman.getChildAt(dongu).findViewById(R.id.kitapGorsel);
                            // DownloadImageTask2 also receives the colored background view for the
                            // item, unlike the other two strips.
                            new DownloadImageTask2(populerImage, renkliArka).execute(cokResim[dongu]);
                            cokArananYuklenenResimSayisi++;
                        }
                    }
                } catch (Exception ex) {
                }
            }
        });
    }
    void sonAranankaydirmaDurum(final HorizontalScrollView kaydirmaKutusu, final LinearLayout eleman, final int a) {
        kaydirmaKutusu.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            public void onScrollChanged() {
                try {
                    int kaynamaDegeri = kaydirmaKutusu.getScrollX();
                    kaynamaDegeri = kaynamaDegeri / (genislik / a);
                    int sonYuklenecekSayi = a + kaynamaDegeri;
                    if (sonArananYuklenenResimSayisi < eleman.getChildCount()) {
                        for (int dongu = sonArananYuklenenResimSayisi; dongu <= sonYuklenecekSayi; dongu++) {
                            ImageView populerImage = eleman.getChildAt(dongu).findViewById(R.id.populerGorsel);
                            // This strip uses the same resume-and-swallow scheme as
                            // cokAranankaydirmaDurum, with its own counter,
                            // sonArananYuklenenResimSayisi.
                            new DownloadImageTask(populerImage).execute(sonResim[dongu]);
                            sonArananYuklenenResimSayisi++;
                        }
                    }
                } catch (Exception ex) {
                }
            }
        });
    }

    void tavsiyekaydirmaDurum(final HorizontalScrollView kaydirmaKutusu, final LinearLayout eleman, final int a) {
        kaydirmaKutusu.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            public void onScrollChanged() {
                try {
                    int kaynamaDegeri = kaydirmaKutusu.getScrollX();
                    kaynamaDegeri = kaynamaDegeri / (genislik / a);
                    int sonYuklenecekSayi = a + kaynamaDegeri;
                    if (tavsiyeYuklenenResimSayisi < eleman.getChildCount()) {
                        for (int dongu = tavsiyeYuklenenResimSayisi; dongu <= sonYuklenecekSayi; dongu++) {
                            ImageView populerImage = eleman.getChildAt(dongu).findViewById(R.id.populerGorsel);
                            // Same scheme, with its own counter, tavsiyeYuklenenResimSayisi,
                            // indexing tavsiyeResim in step with the children of eleman.
                            new DownloadImageTask(populerImage).execute(tavsiyeResim[dongu]);
                            tavsiyeYuklenenResimSayisi++;
                        }
                    }
                } catch (Exception ex) {
                }
            }
        });
    }

}
