package com.valsavex.zgr.kitapbul;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.appcompat.app.AppCompatActivity;
import com.android.volley.RequestQueue;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import me.dm7.barcodescanner.zxing.ZXingScannerView;
import org.jsoup.nodes.Document;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.Toast;
import java.io.InputStream;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebViewClient;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import org.jsoup.select.Elements;
import java.text.DecimalFormat;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import android.net.Uri;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.widget.HorizontalScrollView;
import android.content.res.Resources;
import android.view.ViewTreeObserver;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.Arrays;
import java.util.Iterator;
import android.os.Build;
import org.jsoup.Connection;
import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.MalformedURLException;

public class MainActivity extends AppCompatActivity {

    public static EditText ara;

    ProgressDialog progressDialog = null;
    public static ProgressDialog progressDialog2=null;

    ProgressDialog progressDialog5 = null;
    public static MainActivity arama;


    public int yazdirUrunSayi;
    String aranacakKitap;
    String kyAramakitap;
    String kyAramayazar;
    String kyAramayayinevi;
    public int[] populerYazarListe = { R.drawable.yazarbir,R.drawable.yazariki,R.drawable.yazaruc,R.drawable.yazardort,R.drawable.yazarbes};
    public int[] listeResimlerOnSayfa = { R.drawable.idefix,R.drawable.dr,R.drawable.hepsiburada,R.drawable.kitapyurdu,R.drawable.pandora,R.drawable.bkm,R.drawable.sec,R.drawable.kidega };
    /**
     * Keep this array the same length and order as sitelerListe (22 entries each), so one index
     * picks both the logo and the site key.
     */
    public int[] listeResimler = {R.drawable.idefix,R.drawable.dr,R.drawable.hepsiburada,R.drawable.kitapyurdu,R.drawable.babil,R.drawable.kedi,R.drawable.kitaponalti,R.drawable.ist,R.drawable.bkm,R.drawable.ks,R.drawable.sec,R.drawable.pandora,R.drawable.kidega,R.drawable.uka,R.drawable.amazon,R.drawable.nonbir,R.drawable.kitapkolik,R.drawable.nadir,R.drawable.ilknokta,R.drawable.koala,R.drawable.trendyol,R.drawable.kitapuab};

    int genislik,yukseklik,araKatmanBoy,buyukAcButonyukseklik,aramaSira;
    double bulX;

    int gecisReklamSayi = 0;

    String[] tanitimAd,tanitimResim,tanitimAdres,tanitimYazar,tanitimYayinevi,tanitimISBN,tanitimAciklama,sonAd,sonResim,sonAdres,sonYazar,sonYayinevi,sonISBN,tavsiyeAdres,tavsiyeResim,tavsiyeAd,tavsiyeYazar,tavsiyeYayinevi,tavsiyeISBN,cokAd,cokResim,cokAdres,cokYazar,cokYayinevi,cokISBN;
    String detayResim,detayAdres,detayAd,detayYazar,detayYayinEvi,detayAciklama,kitapkolikAdres,kitapkolikFiyat,nadirAdres,nadirFiyat,ilknoktaAdres,ilknoktaFiyat,koalaAdres,koalaFiyat,trendyolAdres,trendyolFiyat,kitap365Adres,kitap365Fiyat,kitap365Metin,sepetResimtmp;
    String amazonAdres,amazonFiyat,n11Adres,n11Fiyat,pandoraAdres,pandoraFiyat,kidegaAdres,kidegaFiyat,ukaAdres,ukaFiyat;
    String drFiyat,idefixFiyat,bbFiyat,bbAdres,hbFiyat,kyFiyat,bkmFiyat,bkmAdres,kediAdres,kediFiyat,istAdres,istFiyat,kitap16Adres,kitap16Fiyat,kSepetiFiyat,kSepetiAdres,secFiyat,secAdres;
    Document doc1,doc2,doc3,doc4,doc5,doc6,doc7,doc8,doc9,doc10;
    /**
     * Fixed capacity of 500 results per parallel array. Writing index 500 or above throws
     * ArrayIndexOutOfBoundsException, and the same index must be used across all seven arrays.
     */
    String[] basliklar = new String[500], fotolar= new String[500], fiyatlar= new String[500], adresler= new String[500], yazarlar= new String[500], yayinEvi= new String[500], isbnler= new String[500];

    int sayfaNo = 0;
    List<String> basliklarListe = new ArrayList<>();
    List<String> fotolarListe   = new ArrayList<>();
    List<String> fiyatlarListe  = new ArrayList<>();
    List<String> adreslerListe  = new ArrayList<>();
    List<String> yazarlarListe = new ArrayList<>();
    List<String> yayinEviListe = new ArrayList<>();
    List<String> isbnlerListe = new ArrayList<>();
    String acikSite = "", ISBNsayfaAl="";
    RequestQueue queue;
    Boolean kitapSecildi = false, detayTiklandi = false;
    boolean cikis = true, fiyatListeBasladi=false,anaSayfadanGeldi = false;
    String barkodSayfa="", ISBN="",kitapLink="",yayinEviMetin,yazarAd,yazarAdres;
    boolean kitapBulDurum = false;
    String[] yazarResim,yazarBilgi,yazarBilgiAdres ;

    int bulunanSayisi = 0;
    String drAdres="", idefixAdres="", aciklamaDokuman="", AciklamaAdres="", AciklamaBilgisi="", hepsiburadaMetin="",hbAdres="", bkmMetin="", kyAdres="";
    boolean herseyiDurdur = false;
    Boolean siralamaBasla = false;
    String disAcilacakAdres="";
    boolean kitapWebAcik = false;

    int sepetSayi = 0;
    /**
     * Basket arrays are parallel and capped at 1000 entries. sepetSayi is the next free index.
     */
    String[] sepetSite = new String[1000],sepetFiyat = new String[1000],sepetResim= new String[1000],sepetAd= new String[1000],sepetNumara= new String[1000],sepetISBN= new String[1000];
    float sepetToplamFiyat = 0;
    boolean buyukResimAcildi = false,sepetAcildi = false;

    int sayac = 0,oku = 0;

    String ekaramaDurum="";
    Boolean tamAramaBasladi = false;

    int listeDurum = 1;

    Boolean degisti = false;
    AdView mAdView;
    AdRequest adRequest;
    DownloadImageTask dwn;

    boolean zamanDoldu = true, gecikti = false;
    String babilDokuman="", babilDokumanSayfa="", babilDokumanOku="", kitap;
    String kSepetiDokuman="", bkmDokuman="";

    boolean sonrakiSayfalar=false;
    String sonrakiSayfaIcerik="";
    int sonrakiSayfaNo=1;
    String sonrakiSayfa="";
    int sayfaSayi=0, bulunanYuklenenResimSayisi;
    /**
     * Position i must match the logo at position i in listeResimler, so add or remove sites in
     * both arrays together.
     */
    String[] sitelerListe = new String[]{"idefix","dr","hb","ky","bb","kedi","kitap16","ist","bkm","ks","sec","pandora","kidega","uka","amazon","n11","kitapkolik","nadir","ilknokta","koala","trendyol","kitap365"};
    /**
     * Allocates 1000 inner arrays of 1000 references each when the activity is created, before any
     * basket entry exists.
     */
    String[][] sepetBilgiler = new String[1000][1000];

    /**
     * Holds nine page-address prefixes in the same site order as cokSatanDizi. Most end in a page
     * parameter, and the page number is appended to them.
     */
    String[] yeniCikanDizi = {"https://www.idefix.com/Kategori_/Kitap/En-Yeniler/11693/3#/page=","https://www.dr.com.tr/Kategori_/Kitap/En-Yeniler/10001/3#/page=","https://www.hepsiburada.com/kampanyalar/cok-satan-kitaplar?siralama=enyeni&sayfa=","https://www.kitapyurdu.com/index.php?route=product/best_sellers&list_id=2&filter_in_stock=1&filter_in_stock=1&page=","https://www.babil.com/kitap/yeni-kitaplar?page=","https://www.bkmkitap.com/yeni-cikan-kitaplar?view=0&pg=","https://www.kitapsec.com/Yeni-Cikanlar/Edebiyat//","https://kidega.com/cok-satan-kitaplar?page=","https://www.ucuzkitapal.com/yeni-urunler/?items_per_page=16&page="};
    String[] cokSatanDizi = {"https://www.idefix.com/CokSatanlar/Kitap#/page=","https://www.dr.com.tr/CokSatanlar/Kitap#/page=","https://www.hepsiburada.com/kampanyalar/cok-satan-kitaplar?sayfa=","https://www.kitapyurdu.com/index.php?route=product/best_sellers&list_id=1&filter_in_stock=1&filter_in_stock=1&page=","https://www.babil.com/kitap/cok-satanlar?page=","https://www.bkmkitap.com/kitap/cok-satan-kitaplar?view=0&pg=","https://www.kitapsec.com/Cok-Satanlar/Edebiyat//","https://kidega.com/cok-satan-kitaplar?page=","https://www.ucuzkitapal.com/cok-satanlar/?items_per_page=16&page="};
    /**
     * Sized from yeniCikanDizi, so it holds exactly one slot per site in either list.
     */
    String[] kullanDizi = new String[yeniCikanDizi.length];
    String AciklamaAdresDetay="", AciklamaBilgisiDetay="";
    int cokArananYuklenenResimSayisi=0 ,sonArananYuklenenResimSayisi=0,tavsiyeYuklenenResimSayisi=0;
    boolean anaSayfadanAc = false, anasayfaHata=false,kitapBegenilmis = false;


    public String android_id;
    private FrameLayout adContainerView;
    private AdView adView;
    private InterstitialAd mInterstitialAd;
    private ZXingScannerView mScannerView;


    // Downloads an image in the background and shows it in the given view
    private class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
        ImageView bmImage;

        public DownloadImageTask(ImageView bmImage) {
            this.bmImage = bmImage;
        }

        protected Bitmap doInBackground(String... urls) {
            // Only the first URL is used. Any further arguments are ignored.
            String urldisplay = urls[0];
            Bitmap mIcon11 = null;
            // Counts every download attempt, failed ones included. This runs on the background
            // thread.
            sayac++;
            try {
                URL url = new URL(urldisplay);
                HttpURLConnection conn= (HttpURLConnection)url.openConnection();
                conn.setDoInput (true);
                // Limits only the wait for data to 2000 ms. No connect timeout is set here.
                conn.setReadTimeout(2000);
                conn.connect();
                // decodeStream yields null when the bytes are not a decodable image, which is
                // handled the same as a failed download.
                try (InputStream girdi = conn.getInputStream()) {
                    mIcon11 = BitmapFactory.decodeStream(girdi);
                } finally {
                    conn.disconnect();
                }
            } catch (Exception e) {
                // Any network or URL error leaves the result null instead of ending the task.
                mIcon11 = null;
                e.printStackTrace();
            }
            return mIcon11;
        }

        protected void onPostExecute(Bitmap result) {
            // Runs on the UI thread. A null result leaves whatever image the view already shows.
            if(result != null) {
                bmImage.setImageBitmap(result);
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        //Reklam BAŞLANGIÇ

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        ImageView menuButon = (ImageView)findViewById(R.id.imageView3);
        menuIslemler(menuButon);

        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                System.out.println("REKLAM HAZIR");
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                System.out.println("HATA OLUŞTU");
                mInterstitialAd = null;

            }
        });

        //Reklam BİTİŞ

        progressDialog2 = new ProgressDialog(this);
        progressDialog2.setMessage("Kitaplığa ekleniyor...");
        progressDialog2.setIndeterminate(false);

        deleteCache(MainActivity.this);
        android_id = Settings.Secure.getString(MainActivity.this.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        ekarama();
        //Ekran Boyutu almak BAŞLANGIÇ
        DisplayMetrics displayMetrics= new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        genislik = displayMetrics.widthPixels;
        yukseklik = displayMetrics.heightPixels;
        //Ekran Boyutu almak BİTİŞ



        new herseyOku().execute();

        new tavsiyeOku().execute();

        final Handler handler2 = new Handler();
        handler2.postDelayed(new Runnable() {
            @Override
            public void run() {
                RelativeLayout ilkEkran = (RelativeLayout) findViewById(R.id.ilkEkran);
                ilkEkran.setVisibility(View.INVISIBLE);

            }
        }, 2500);

        progressDialog = new ProgressDialog(this);


        SharedPreferences pref2 = getSharedPreferences("progress2", 0);
        int appUsedCount = pref2.getInt("appUsedCount2", 0);
        appUsedCount++;
        SharedPreferences.Editor editor = pref2.edit();
        editor.putInt("appUsedCount2", appUsedCount);
        editor.apply();

        if (appUsedCount % 20 == 5) {
            AskForRating(appUsedCount);
        }

        resimBoyutlandir();

        ((EditText) findViewById(R.id.aramaMetin)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ImageView x = (ImageView)findViewById(R.id.metinSil2);
                if (s.toString().length() == 0) {
                    x.setVisibility(View.INVISIBLE);
                } else {
                    x.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        final LayoutInflater layoutInflater5 = LayoutInflater.from(MainActivity.this);
        final RelativeLayout[] relativeLayouts5 = new RelativeLayout[listeResimlerOnSayfa.length];
        LinearLayout linearLayout5 = findViewById(R.id.anaListeResimler);
        linearLayout5.removeAllViews();
        for (int i = 0; i < listeResimlerOnSayfa.length; i++) {
            relativeLayouts5[i] = (RelativeLayout) layoutInflater5.inflate(R.layout.anaekran, null, false);

            ImageView imageView5 = relativeLayouts5[i].findViewById(R.id.listeResim);
            imageView5.setImageResource(listeResimlerOnSayfa[i]);
            final int siteSira = i;

            imageView5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final RelativeLayout yeniCikan = findViewById(R.id.yeniCikan);
                    final RelativeLayout cokOkunan = findViewById(R.id.cokOkunan);
                    TextView yeniMetin = findViewById(R.id.yeniMetin);
                    TextView okunanMetin = findViewById(R.id.okunanMetin);
                    yeniCikan.setBackgroundColor(Color.rgb(158, 158, 158));
                    cokOkunan.setBackgroundColor(Color.rgb(255, 255, 255));
                    yeniMetin.setTextColor(Color.WHITE);
                    okunanMetin.setTextColor(Color.rgb(113, 113, 113));
                    listeDurum = 1;
                    sonrakiSayfalar = false;
                    sonrakiSayfaIcerik = "";
                    sonrakiSayfaNo = 1;
                    acikSite = "";
                    TextView siteAdi = findViewById(R.id.cokSatanlar);
                    String siteAdi2 = "";
                    switch (siteSira) {
                        case 0:
                            yazdirUrunSayi = 9;
                            new idefixOku().execute();
                            acikSite = "idefix";
                            siteAdi2 = "İDEFİX";
                            break;
                        case 1:
                            yazdirUrunSayi = 100;
                            new drOku().execute();
                            acikSite = "dr";
                            siteAdi2 = "D&R";
                            break;
                        case 2:
                            yazdirUrunSayi = 35;
                            acikSite = "hepsiburada";
                            new GetData().execute();
                            siteAdi2 = "HEPSİBURADA";
                            break;
                        case 3:
                            yazdirUrunSayi = 35;
                            new kitapYurduOku().execute();
                            acikSite = "ky";
                            siteAdi2 = "KİTAP YURDU";
                            break;
                        case 4:
                            yazdirUrunSayi = 35;
                            new pandoraOku().execute();
                            acikSite = "pandora";
                            siteAdi2 = "PANDORA";
                            break;
                        case 5:
                            yazdirUrunSayi = 35;
                            new bkmOku().execute();
                            acikSite = "bkm";
                            siteAdi2 = "BKM KİTAP";
                            break;
                        case 6:
                            yazdirUrunSayi = 35;
                            new secOku().execute();
                            acikSite = "sec";
                            siteAdi2 = "KİTAP SEÇ";
                            break;
                        case 7:
                            yazdirUrunSayi = 35;
                            new kidegaOku().execute();
                            acikSite = "kidega";
                            siteAdi2 = "KİDEGA KİTAP";

                            break;
                        case 8:
                            yazdirUrunSayi = 35;
                            new ukaOku().execute();
                            acikSite = "uka";
                            siteAdi2 = "UCUZ KİTAP AL";
                            break;
                        case 9:
                            yazdirUrunSayi = 35;
                            new kitapkolikOku().execute();
                            acikSite = "kitapkolik";
                            siteAdi2 = "KİTAPKOLİK";
                            break;
                        case 10:
                            yazdirUrunSayi = 35;
                            new populerOku().execute();
                            acikSite = "populer";
                            siteAdi2 = "POPÜLER KİTAPLAR";
                            break;
                    }

                    siteAdi.setText(siteAdi2);
                }
            });

            linearLayout5.addView(relativeLayouts5[i]);
        }


        ((EditText) findViewById(R.id.aramaMetin)).setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        ((keyCode == KeyEvent.KEYCODE_ENTER) || (keyCode == KeyEvent.KEYCODE_DPAD_CENTER))) {
                    klavyeGizle();
                    aramaYap(new View(MainActivity.this));
                    return true;
                }
                return false;
            }
        });

        ImageView barkodButon = (ImageView) findViewById(R.id.barkodButon);
        barkodButon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intpack = new Intent(getApplicationContext(), ScanActivity.class);
                startActivity(intpack);
            }
        });


        ara = (EditText) findViewById(R.id.aramaMetin);

        arama = this;

        girisYap();


        new sepetOkuSay().execute();

        buyukAcButonyukseklik = findViewById(R.id.buyukAcButon).getLayoutParams().height;




    }


    public static void barkodArama(String kod) {
        ara.setText(kod);
        arama.barkodAramaYap();
    }

    public void barkodAramaYap() {
        aramaYap(findViewById(R.id.araButon));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }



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

                        kitaplikResim.setImageResource(R.drawable.ornekkitap);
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


    public void fiyatListeKapat() {
        kitapSecildi = false;
        bulunanYuklenenResimSayisi = 0;
        sayfaNo = 0;
        anaListeAc();

        kitapBulDurum = false;

        bulX = System.currentTimeMillis();

        RelativeLayout fiyatListe = (RelativeLayout) findViewById(R.id.fiyatListe);

        fiyatListe.setVisibility(View.INVISIBLE);
    }

    public void fiyatListeKapat2() {
        kitapSecildi = false;
        bulunanYuklenenResimSayisi = 0;
        sayfaNo = 0;
        urunListeAc();

        kitapBulDurum = false;

        bulX = System.currentTimeMillis();

        RelativeLayout fiyatListe = (RelativeLayout) findViewById(R.id.fiyatListe);

        fiyatListe.setVisibility(View.INVISIBLE);
    }

    public void fiyatListeAc() {
        herseyiDurdur = true;

        urunListeKapat();

        RelativeLayout fiyatListe = (RelativeLayout) findViewById(R.id.fiyatListe);

        fiyatListe.setVisibility(View.VISIBLE);

        sayfaNo = 2;

        cikis = false;

        kitapBulDurum = true;
        kitapBegenOku(ISBN);

        RelativeLayout drKatman = (RelativeLayout) findViewById(R.id.drKatman);
        RelativeLayout idefixKatman = (RelativeLayout) findViewById(R.id.idefixKatman);
        RelativeLayout hbKatman = (RelativeLayout) findViewById(R.id.hbKatman);
        RelativeLayout kyKatman = (RelativeLayout) findViewById(R.id.kyKatman);
        RelativeLayout babilKatman = (RelativeLayout) findViewById(R.id.babilKatman);
        RelativeLayout kediKatman = (RelativeLayout) findViewById(R.id.kediKatman);
        RelativeLayout kitap16Katman = (RelativeLayout) findViewById(R.id.kitap16Katman);
        RelativeLayout istKatman = (RelativeLayout) findViewById(R.id.istKatman);
        RelativeLayout bkmKatman = (RelativeLayout) findViewById(R.id.bkmKatman);
        RelativeLayout secKatman = (RelativeLayout) findViewById(R.id.secKatman);
        RelativeLayout pandoraKatman = (RelativeLayout) findViewById(R.id.pandoraKatman);
        RelativeLayout kadigaKatman = (RelativeLayout) findViewById(R.id.kadigaKatman);
        RelativeLayout ukaKatman = (RelativeLayout) findViewById(R.id.ukaKatman);
        RelativeLayout amazonKatman = (RelativeLayout) findViewById(R.id.amazonKatman);
        RelativeLayout n11Katman = (RelativeLayout) findViewById(R.id.n11Katman);
        RelativeLayout kitapkolikKatman = (RelativeLayout) findViewById(R.id.kitapkolikKatman);
        RelativeLayout nadirKatman = (RelativeLayout) findViewById(R.id.nadirKatman);
        RelativeLayout ilknoktaKatman = (RelativeLayout) findViewById(R.id.ilknoktaKatman);
        RelativeLayout koalaKatman = (RelativeLayout) findViewById(R.id.koalaKatman);
        RelativeLayout trendyolKatman = (RelativeLayout) findViewById(R.id.trendyolKatman);
        RelativeLayout kitap365Katman = (RelativeLayout) findViewById(R.id.kitap365Katman);
        RelativeLayout ksKatman = (RelativeLayout) findViewById(R.id.ksKatman);

        LinearLayout listeFiyatlar = (LinearLayout) findViewById(R.id.listeFiyatlar);

        listeFiyatlar.removeAllViews();

        RelativeLayout[] rlDizi = new RelativeLayout[]{drKatman,
                idefixKatman,
                hbKatman,
                kyKatman,
                babilKatman,
                kediKatman,
                kitap16Katman,
                istKatman,
                bkmKatman,
                secKatman,
                pandoraKatman,
                kadigaKatman,
                ukaKatman,
                amazonKatman,
                n11Katman,
                kitapkolikKatman,
                nadirKatman,
                ilknoktaKatman,
                koalaKatman,
                trendyolKatman,
                kitap365Katman,
                ksKatman};

        for (int x = 0; x < rlDizi.length; x++) {
            listeFiyatlar.addView(rlDizi[x]);
        }

        TextView drFiyatText = (TextView) findViewById(R.id.drFiyat);
        TextView idefixFiyatText = (TextView) findViewById(R.id.idefixFiyat);
        TextView hbFiyatText = (TextView) findViewById(R.id.hbFiyat);
        TextView kyFiyatText = (TextView) findViewById(R.id.kyFiyat);
        TextView babilFiyatText = (TextView) findViewById(R.id.babilFiyat);
        TextView pandoraFiyatText = (TextView) findViewById(R.id.pandoraFiyat);
        TextView bkmFiyatText = (TextView) findViewById(R.id.bkmFiyat);
        TextView secFiyatText = (TextView) findViewById(R.id.secFiyat);
        TextView kadigaFiyatText = (TextView) findViewById(R.id.kadigaFiyat);
        TextView ukaFiyatText = (TextView) findViewById(R.id.ukaFiyat);
        TextView amazonFiyatText = (TextView) findViewById(R.id.amazonFiyat);
        TextView n11FiyatText = (TextView) findViewById(R.id.n11Fiyat);
        TextView kitapkolikFiyatText = (TextView) findViewById(R.id.kitapkolikFiyat);
        TextView nadirFiyatText = (TextView) findViewById(R.id.nadirFiyat);
        TextView ilknoktaFiyatText = (TextView) findViewById(R.id.ilknoktaFiyat);
        TextView ksFiyatText = (TextView) findViewById(R.id.ksFiyat);
        TextView kediFiyatText = (TextView) findViewById(R.id.kediFiyat);
        TextView kitap16FiyatText = (TextView) findViewById(R.id.kitap16Fiyat);
        TextView istFiyatText = (TextView) findViewById(R.id.istFiyat);
        TextView koalaFiyatText = (TextView) findViewById(R.id.koalaFiyat);
        TextView trendyolFiyatText = (TextView) findViewById(R.id.trendyolFiyat);
        TextView kitap365FiyatText = (TextView) findViewById(R.id.kitap365Fiyat);

        drFiyatText.setText("Bekleniyor...");
        idefixFiyatText.setText("Bekleniyor...");
        hbFiyatText.setText("Bekleniyor...");
        kyFiyatText.setText("Bekleniyor...");
        babilFiyatText.setText("Bekleniyor...");
        pandoraFiyatText.setText("Bekleniyor...");
        bkmFiyatText.setText("Bekleniyor...");
        secFiyatText.setText("Bekleniyor...");
        kadigaFiyatText.setText("Bekleniyor...");
        ukaFiyatText.setText("Bekleniyor...");
        amazonFiyatText.setText("Bekleniyor...");
        n11FiyatText.setText("Bekleniyor...");
        kitapkolikFiyatText.setText("Bekleniyor...");
        nadirFiyatText.setText("Bekleniyor...");
        ilknoktaFiyatText.setText("Bekleniyor...");
        ksFiyatText.setText("Bekleniyor...");
        kediFiyatText.setText("Bekleniyor...");
        kitap16FiyatText.setText("Bekleniyor...");
        istFiyatText.setText("Bekleniyor...");
        koalaFiyatText.setText("Bekleniyor...");
        trendyolFiyatText.setText("Bekleniyor...");
        kitap365FiyatText.setText("Bekleniyor...");

        drFiyat = "";
        idefixFiyat = "";
        hbFiyat = "";
        kyFiyat = "";
        bbFiyat = "";
        kediFiyat = "";
        pandoraFiyat = "";
        kitap16Fiyat = "";
        bkmFiyat = "";
        kSepetiFiyat = "";
        secFiyat = "";
        kidegaFiyat = "";
        ukaFiyat = "";
        amazonFiyat = "";
        kitapkolikFiyat = "";
        n11Fiyat = "";
        nadirFiyat = "";
        ilknoktaFiyat = "";
        istFiyat = "";
        koalaFiyat = "";
        trendyolFiyat = "";
        kitap365Fiyat = "";

        drAdres = null;
        idefixAdres = null;
        hbAdres = null;
        kyAdres = null;
        bbAdres = null;
        kediAdres = null;
        pandoraAdres = null;
        kitap16Adres = null;
        bkmAdres = null;
        kSepetiAdres = null;
        secAdres = null;
        kidegaAdres = null;
        ukaAdres = null;
        amazonAdres = null;
        kitapkolikAdres = null;
        n11Adres = null;
        nadirAdres = null;
        ilknoktaAdres = null;
        istAdres = null;
        koalaAdres = null;
        trendyolAdres = null;
        kitap365Adres = null;

        ScrollView sr5 = (ScrollView) findViewById(R.id.scrollView5);
        sr5.smoothScrollTo(0, 0);

    }

    public void anaListeKapat() {
        RelativeLayout yeni = (RelativeLayout) findViewById(R.id.yeni);
        yeni.setVisibility(View.INVISIBLE);
    }

    public void urunListeAc() {
        cikis = false;

        anaListeKapat();
        sepetKatmanKapat();

        RelativeLayout fiyatListe = (RelativeLayout) findViewById(R.id.fiyatListe);
        fiyatListe.setVisibility(View.INVISIBLE);

        RelativeLayout teknosaListe = (RelativeLayout) findViewById(R.id.teknosaListe);
        teknosaListe.setVisibility(View.VISIBLE);
    }

    public void anaListeAc() {
        RelativeLayout yeni = (RelativeLayout) findViewById(R.id.yeni);
        yeni.setVisibility(View.VISIBLE);

        cikis = true;
    }

    public void urunListeKapat() {

        anaListeAc();

        RelativeLayout teknosaListe = (RelativeLayout) findViewById(R.id.teknosaListe);
        teknosaListe.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (cikis) {
                super.finish();
            }

            if (kitapWebAcik) {
                webGorunumKapat(new View(this));
            } else if (buyukResimAcildi) {
                buyukResimKapat();
            } else if (sepetAcildi) {
                sepetKatmanKapat();
            } else if (sayfaNo == 2) {
                fiyatListeKapat2();
                webGorunumKapat(new View(this));

                if (anaSayfadanGeldi) {
                    anaSayfaGit(new View(this));
                }
            } else {
                fiyatListeKapat();
                urunListeKapat();
                dwn = null;
                webGorunumKapat(new View(this));
            }

            return true;
        }

        return false;
    }

    public void idefixBarkod2(String adres) {
        try {
            Document doc = Jsoup.connect(adres).timeout(3000).get();

            Elements scripts = doc.select("div[class=product-description] div[class=row] li a");

            for (Element inp : scripts) {
                ISBN = inp.text();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hbBarkod(String adres) {
        try {
            Document doc = Jsoup.connect(adres).get();

            Elements scripts = doc.select("script");

            for (Element inp : scripts) {
                String html = inp.html();

                if (html.indexOf("978") > 0) {
                    int indx = html.indexOf("978");
                    String isbn = html.substring(indx, indx + 13);

                    ISBN = isbn;

                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void drBarkod(String adres) {
        try {
            Document doc = Jsoup.connect(adres).get();

            Elements scripts = doc.select("div[class=specs] ul");

            for (Element inp : scripts) {
                String html = inp.html();

                int indx = html.indexOf("978");
                String isbn = html.substring(indx, indx + 13);

                ISBN = isbn;

                break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void siteBarkodAl(String adres) {

        try {
            Document doc = Jsoup.connect(adres).get();

            Elements scripts = doc.select("html");

            for (Element inp : scripts) {
                String html = inp.html();

                int indx = 0;
                String isbn = "";

                if (adres.indexOf("amazon.com.tr") > 0) {
                    indx = html.indexOf("978-");
                    isbn = html.substring(indx, indx + 14);
                    isbn = isbn.replaceAll("-", "");
                } else {
                    indx = html.indexOf("978");
                    isbn = html.substring(indx, indx + 13);
                }

                ISBN = isbn;

                break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String yazbakalim(String sayfa) {
        String veriAl = "";

        try {
            URL url = new URL(sayfa);
            BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream()));
            StringBuffer buff = new StringBuffer();
            String line;
            while ((line = in.readLine()) != null) {
                buff.append(line);
            }
            in.close();

            veriAl = buff.toString();

            System.out.println("YAZ BAKALIM " + veriAl);

        } catch (Exception e) {

        }

        return veriAl;
    }

    // Collects the lines from the one holding the start marker up to the one holding the end marker
    String veriAl(String sayfa, String bas, String son) {
        String satir = "";
        String veri = "";

        try {
            URL url = new URL(sayfa);
            BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream()));
            Boolean basla = false;

            while ((satir = in.readLine()) != null) {
                if (satir.indexOf(bas) >= 0) {
                    basla = true;
                }

                if (basla) {
                    veri += satir;
                }

                if (satir.indexOf(son) >= 0) {
                    break;
                }
            }

            in.close();
        } catch (Exception e) {

        }

        veri = "<html>" + veri + "</html>";

        return veri;
    }

    public void siralamaAktif() {
        siralamaBasla = true;
        ImageView siralamaButon = (ImageView) findViewById(R.id.siralamaButon);
        ImageView siralamaButon2 = (ImageView) findViewById(R.id.siralamaButon2);
        siralamaButon.setAlpha(1.0f);
        siralamaButon2.setAlpha(1.0f);
    }

    public void siralamaPasif() {
        siralamaBasla = false;
        ImageView siralamaButon = (ImageView) findViewById(R.id.siralamaButon);
        ImageView siralamaButon2 = (ImageView) findViewById(R.id.siralamaButon2);
        siralamaButon.setAlpha(0.3f);
        siralamaButon2.setAlpha(0.3f);
    }

    public void webGorunumAc(View view) {
        String aktarilacakAdres = "";
        String aktarilacakFiyat = "";

        if (view.getId() == R.id.drKatman) {
            aktarilacakAdres = drAdres;
            aktarilacakFiyat = drFiyat;
        } else if (view.getId() == R.id.idefixKatman) {
            aktarilacakAdres = idefixAdres;
            aktarilacakFiyat = idefixFiyat;
        } else if (view.getId() == R.id.hbKatman) {
            aktarilacakAdres = hbAdres;
            aktarilacakFiyat = hbFiyat;
        } else if (view.getId() == R.id.kyKatman) {
            aktarilacakAdres = kyAdres;
            aktarilacakFiyat = kyFiyat;
        } else if (view.getId() == R.id.babilKatman) {
            aktarilacakAdres = bbAdres;
            aktarilacakFiyat = bbFiyat;
        } else if (view.getId() == R.id.kediKatman) {
            aktarilacakAdres = kediAdres;
            aktarilacakFiyat = kediFiyat;
        } else if (view.getId() == R.id.pandoraKatman) {
            aktarilacakAdres = pandoraAdres;
            aktarilacakFiyat = pandoraFiyat;
        } else if (view.getId() == R.id.kitap16Katman) {
            aktarilacakAdres = kitap16Adres;
            aktarilacakFiyat = kitap16Fiyat;
        } else if (view.getId() == R.id.istKatman) {
            aktarilacakAdres = istAdres;
            aktarilacakFiyat = istFiyat;
        } else if (view.getId() == R.id.bkmKatman) {
            aktarilacakAdres = bkmAdres;
            aktarilacakFiyat = bkmFiyat;
        } else if (view.getId() == R.id.ksKatman) {
            aktarilacakAdres = kSepetiAdres;
            aktarilacakFiyat = kSepetiFiyat;
        } else if (view.getId() == R.id.secKatman) {
            aktarilacakAdres = secAdres;
            aktarilacakFiyat = secFiyat;
        } else if (view.getId() == R.id.kadigaKatman) {
            aktarilacakAdres = kidegaAdres;
            aktarilacakFiyat = kidegaFiyat;
        } else if (view.getId() == R.id.ukaKatman) {
            aktarilacakAdres = ukaAdres;
            aktarilacakFiyat = ukaFiyat;
        } else if (view.getId() == R.id.amazonKatman) {
            aktarilacakAdres = amazonAdres;
            aktarilacakFiyat = amazonFiyat;
        } else if (view.getId() == R.id.kitapkolikKatman) {
            aktarilacakAdres = kitapkolikAdres;
            aktarilacakFiyat = kitapkolikFiyat;
        } else if (view.getId() == R.id.n11Katman) {
            aktarilacakAdres = n11Adres;
            aktarilacakFiyat = n11Fiyat;
        } else if (view.getId() == R.id.nadirKatman) {
            aktarilacakAdres = nadirAdres;
            aktarilacakFiyat = nadirFiyat;
        } else if (view.getId() == R.id.ilknoktaKatman) {
            aktarilacakAdres = ilknoktaAdres;
            aktarilacakFiyat = ilknoktaFiyat;
        } else if (view.getId() == R.id.koalaKatman) {
            aktarilacakAdres = koalaAdres;
            aktarilacakFiyat = koalaFiyat;
        } else if (view.getId() == R.id.trendyolKatman) {
            aktarilacakAdres = trendyolAdres;
            aktarilacakFiyat = trendyolFiyat;
        } else if (view.getId() == R.id.kitap365Katman) {
            aktarilacakAdres = kitap365Adres;
            aktarilacakFiyat = kitap365Fiyat;
        }

        disAcilacakAdres = aktarilacakAdres;

        if (aktarilacakAdres == null) {
            return;
        }

        if (aktarilacakFiyat.contains("-----")) {
            return;
        }

        RelativeLayout webGorunum = (RelativeLayout) findViewById(R.id.webGorunum);
        webGorunum.setVisibility(View.VISIBLE);

        WebView kitapWeb = (WebView) findViewById(R.id.kitapWeb);
        kitapWeb.setWebViewClient(new WebViewClient());
        kitapWeb.getSettings().setJavaScriptEnabled(true);
        kitapWeb.loadUrl(aktarilacakAdres);

        kitapWebAcik = true;

        ImageView buyukAcButon = (ImageView) findViewById(R.id.buyukAcButon);
        buyukAcButon.getLayoutParams().height = buyukAcButonyukseklik;
        buyukAcButon.requestLayout();
    }

    public void detayGoster(View view) {

        RelativeLayout webGorunum = (RelativeLayout) findViewById(R.id.webGorunum);
        webGorunum.setVisibility(View.VISIBLE);

        WebView kitapWeb = (WebView) findViewById(R.id.kitapWeb);
        kitapWeb.setWebViewClient(new WebViewClient());
        kitapWeb.getSettings().setJavaScriptEnabled(true);

        ImageView buyukAcButon = (ImageView) findViewById(R.id.buyukAcButon);
        buyukAcButon.getLayoutParams().height = 0;
        buyukAcButon.requestLayout();

        String ekle = "";

        ekle = "" +
                "<html>\n" +
                "<head>\n" +
                "<script> \n" +
                "        function scrollToTop() { \n" +
                "            window.scrollTo(0, 0); \n" +
                "        } \n" +
                "    </script> <meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />\n" +
                "</head>\n" +
                "\n" +
                "<body>\n" +
                "<table width=\"100%\" border=\"0\" cellpadding=\"3\" cellspacing=\"3\">\n" +
                "  <tr>\n" +
                "    <td align=\"center\" valign=\"middle\"><img width='150' height='210' src=\"" + htmlKacir(detayResim.replaceAll("1000kitap.com/k/resimler/kitaplar", "1000kitap.com/resimler/kitaplar")) + "\" /></td>\n" +
                "  </tr>\n" +
                "  <tr>\n" +
                "    <td align=\"center\" valign=\"middle\"><h3>" + htmlKacir(detayAd) + "</h3></td>\n" +
                "  </tr>\n" +
                "  <tr>\n" +
                "    <td align=\"center\" valign=\"middle\"><h4>" + htmlKacir(detayYazar) + " - " + htmlKacir(detayYayinEvi) + "</h4></td>\n" +
                "  </tr>\n" +
                "  <tr>\n" +
                "    <td align=\"center\" valign=\"middle\"><div style=\"text-align:justify; font-size:13px\">" + htmlKacir(detayAciklama) + "</div></td>\n" +
                "  </tr>\n" +
                "</table>\n" +
                "</body>\n" +
                "</html>";

        kitapWeb.loadDataWithBaseURL("", ekle, "text/html", "UTF-8", "");

        kitapWebAcik = true;

        kitapWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                view.loadUrl("javascript:scrollToTop()");
            }
        });
    }

    private static String htmlKacir(String metin) {
        String s = String.valueOf(metin);
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    public void webGorunumKapat(View view) {
        RelativeLayout webGorunum = (RelativeLayout) findViewById(R.id.webGorunum);
        webGorunum.setVisibility(View.INVISIBLE);

        WebView kitapWeb = (WebView) findViewById(R.id.kitapWeb);
        kitapWeb.getSettings().setJavaScriptEnabled(true);
        kitapWeb.loadUrl("about:blank");

        kitapWebAcik = false;
    }

    public void anaSayfaGit(View view) {
        ImageView img = (ImageView) findViewById(R.id.imageView3);
        menuIslemler(img);

        webGorunumKapat(new View(this));

        buyukResimKapat();
        sepetKatmanKapat();

        fiyatListeKapat2();
        fiyatListeKapat();
        urunListeKapat();

        dwn = null;

        anaSayfadanGeldi = false;
    }

    public void klavyeKapat() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        if (imm.isAcceptingText()) { // only while an editor is taking input
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        }
    }

    protected void klavyeGizle() {
        EditText editTextNot = (EditText) findViewById(R.id.aramaMetin);
        InputMethodManager imm = (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editTextNot.getWindowToken(), 0);
    }

    public static void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        overridePendingTransition(0, 0);

        if (menu.menuNo == 1) {
            ScrollView sr = (ScrollView) findViewById(R.id.yeniKaydir);
            sr.smoothScrollTo(0, 0);

            anaSayfaGit(new View(this));

            menu.menuNo = 0;
        }

        if (menu.menuNo == 3) {

            barkodAc(new View(this));

            menu.menuNo = 0;
        }

        if (menu.menuNo == 4) {
            sepetKatmanAc(new View(this));

            menu.menuNo = 0;
        }

        System.out.println("BAŞLADIK");

    }

    public void girisYap() {
        WebView web = (WebView) findViewById(R.id.web);
        web.loadUrl("http://www.kitapsunucu.example/kitap/giris.php");
    }

    public void kitapArama(String aranacak) {
        WebView web = (WebView) findViewById(R.id.web);
        web.loadUrl("http://www.kitapsunucu.example/kitap/kitapArama.php?arama=" + aranacak + "&id=" + android_id);
    }

    public void tiklandi(View v){
        // The new item goes into the first null slot of sepetResim. The other sepet arrays are
        // written at the same index, so all of them must stay aligned slot by slot.
        sepetSayi= diziSay(sepetResim);
        // The id of the clicked view's parent tells which site row was tapped. Each branch below
        // reads that site's price view and stores its short site code.
        int index = ((View) v.getParent()).getId();
        TextView kAd = (TextView) findViewById(R.id.kAd5);
        TextView kYazar = (TextView) findViewById(R.id.kYazar5);

        sepetAd[sepetSayi] = kAd.getText() + "***" + kYazar.getText();

        // The current time in milliseconds serves as the item id; sepetSil later receives this
        // value to remove the item.
        sepetNumara[sepetSayi] = String.valueOf(System.currentTimeMillis());

        TextView sepetSay = (TextView) findViewById(R.id.sepetSayi);

        sepetSay.setText(String.valueOf(Integer.parseInt(sepetSay.getText().toString())));

        if(index==R.id.drKatman){
            TextView drFiyat = (TextView) findViewById(R.id.drFiyat);
            sepetResim[sepetSayi]=sepetResimtmp;
            // The price is stored without its currency suffix, so "24,50 TL" becomes "24,50". The
            // comma stays and is turned into a dot only when the sum is taken.
            sepetFiyat[sepetSayi] = drFiyat.getText().toString().replaceAll(" TL", "");
            sepetSite[sepetSayi] = "dr";
        }
        else if(index==R.id.idefixKatman){
            TextView idefixFiyat = (TextView) findViewById(R.id.idefixFiyat);
            sepetResim[sepetSayi]=sepetResimtmp;
            sepetFiyat[sepetSayi] = idefixFiyat.getText().toString().replaceAll(" TL", "");
            sepetSite[sepetSayi] = "idefix";
        }
        else if(index==R.id.hbKatman){
            TextView hbFiyat = (TextView) findViewById(R.id.hbFiyat);
            sepetResim[sepetSayi]=sepetResimtmp;
            sepetFiyat[sepetSayi] = hbFiyat.getText().toString().replaceAll(" TL", "");
            sepetSite[sepetSayi] = "hb";
        }
        else if(index==R.id.kyKatman){
            TextView kyFiyat = (TextView) findViewById(R.id.kyFiyat);
            sepetResim[sepetSayi]=sepetResimtmp;
            sepetFiyat[sepetSayi] = kyFiyat.getText().toString().replaceAll(" TL", "");
            sepetSite[sepetSayi] = "ky";
        }
        else if(index==R.id.babilKatman){
            TextView babilFiyat = (TextView) findViewById(R.id.babilFiyat);
            sepetResim[sepetSayi]=sepetResimtmp;
            sepetFiyat[sepetSayi] = babilFiyat.getText().toString().replaceAll(" TL", "");
            sepetSite[sepetSayi] = "bb";
        }
        else if(index==R.id.kediKatman){
            TextView kediFiyat = (TextView) findViewById(R.id.kediFiyat);
            sepetResim[sepetSayi]=sepetResimtmp;
            sepetFiyat[sepetSayi] = kediFiyat.getText().toString().replaceAll(" TL", "");
            sepetSite[sepetSayi] = "kedi";
        }
        else if(index==R.id.pandoraKatman){
            TextView pandoraFiyat = (TextView) findViewById(R.id.pandoraFiyat);
            sepetResim[sepetSayi]=sepetResimtmp;
            sepetFiyat[sepetSayi] = pandoraFiyat.getText().toString().replaceAll(" TL", "");
            sepetSite[sepetSayi] = "pandora";
        }
        else if(index==R.id.kitap16Katman){
            TextView kitap16Fiyat = (TextView) findViewById(R.id.kitap16Fiyat);
            sepetResim[sepetSayi]=sepetResimtmp;
            sepetFiyat[sepetSayi] = kitap16Fiyat.getText().toString().replaceAll(" TL", "");
            sepetSite[sepetSayi] = "kitap16";
        }
        else if(index==R.id.istKatman){
            TextView istFiyat = (TextView) findViewById(R.id.istFiyat);
            sepetResim[sepetSayi]=sepetResimtmp;
            sepetFiyat[sepetSayi] = istFiyat.getText().toString().replaceAll(" TL", "");
            sepetSite[sepetSayi] = "ist";
        }
        else if(index==R.id.bkmKatman){
            TextView bkmFiyat = (TextView) findViewById(R.id.bkmFiyat);
            sepetResim[sepetSayi]=sepetResimtmp;
            sepetFiyat[sepetSayi] = bkmFiyat.getText().toString().replaceAll(" TL", "");
            sepetSite[sepetSayi] = "bkm";
        }
        else if(index==R.id.ksKatman){
            TextView ksFiyat = (TextView) findViewById(R.id.ksFiyat);
            sepetResim[sepetSayi]=sepetResimtmp;
            sepetFiyat[sepetSayi] = ksFiyat.getText().toString().replaceAll(" TL", "");
            sepetSite[sepetSayi] = "ks";
        }
        else if(index==R.id.secKatman){
            TextView secFiyat = (TextView) findViewById(R.id.secFiyat);
            sepetResim[sepetSayi]=sepetResimtmp;
            sepetFiyat[sepetSayi] = secFiyat.getText().toString().replaceAll(" TL", "");
            sepetSite[sepetSayi] = "sec";
        }
        else if(index==R.id.kadigaKatman){
            TextView kadigaFiyat = (TextView) findViewById(R.id.kadigaFiyat);
            sepetResim[sepetSayi]=sepetResimtmp;
            sepetFiyat[sepetSayi] = kadigaFiyat.getText().toString().replaceAll(" TL", "");
            sepetSite[sepetSayi] = "kidega";
        }
        else if(index==R.id.ukaKatman){
            TextView ukaFiyat = (TextView) findViewById(R.id.ukaFiyat);
            sepetResim[sepetSayi]=sepetResimtmp;
            sepetFiyat[sepetSayi] = ukaFiyat.getText().toString().replaceAll(" TL", "");
            sepetSite[sepetSayi] = "uka";
        }
        else if(index==R.id.amazonKatman){
            TextView amazonFiyat = (TextView) findViewById(R.id.amazonFiyat);
            sepetResim[sepetSayi]=sepetResimtmp;
            sepetFiyat[sepetSayi] = amazonFiyat.getText().toString().replaceAll(" TL", "");
            sepetSite[sepetSayi] = "amazon";
        }
        else if(index==R.id.kitapkolikKatman){
            TextView kitapkolikFiyat = (TextView) findViewById(R.id.kitapkolikFiyat);
            sepetResim[sepetSayi]=sepetResimtmp;
            sepetFiyat[sepetSayi] = kitapkolikFiyat.getText().toString().replaceAll(" TL", "");
            sepetSite[sepetSayi] = "kitapkolik";
        }
        else if(index==R.id.n11Katman){
            TextView n11Fiyat = (TextView) findViewById(R.id.n11Fiyat);
            sepetResim[sepetSayi]=sepetResimtmp;
            sepetFiyat[sepetSayi] = n11Fiyat.getText().toString().replaceAll(" TL", "");
            sepetSite[sepetSayi] = "n11";
        }
        else if(index==R.id.nadirKatman){
            TextView nadirFiyat = (TextView) findViewById(R.id.nadirFiyat);
            sepetResim[sepetSayi]=sepetResimtmp;
            sepetFiyat[sepetSayi] = nadirFiyat.getText().toString().replaceAll(" TL", "");
            sepetSite[sepetSayi] = "nadir";
        }
        else if(index==R.id.ilknoktaKatman){
            TextView ilknoktaFiyat = (TextView) findViewById(R.id.ilknoktaFiyat);
            sepetResim[sepetSayi]=sepetResimtmp;
            sepetFiyat[sepetSayi] = ilknoktaFiyat.getText().toString().replaceAll(" TL", "");
            sepetSite[sepetSayi] = "ilknokta";
        }
        else if(index==R.id.koalaKatman){
            TextView koalaFiyat = (TextView) findViewById(R.id.koalaFiyat);
            sepetResim[sepetSayi]=sepetResimtmp;
            sepetFiyat[sepetSayi] = koalaFiyat.getText().toString().replaceAll(" TL", "");
            sepetSite[sepetSayi] = "koala";
        }
        else if(index==R.id.trendyolKatman){
            TextView trendyolFiyat = (TextView) findViewById(R.id.trendyolFiyat);
            sepetResim[sepetSayi]=sepetResimtmp;
            sepetFiyat[sepetSayi] = trendyolFiyat.getText().toString().replaceAll(" TL", "");
            sepetSite[sepetSayi] = "trendyol";
        }
        else if(index==R.id.kitap365Katman){
            TextView kitap365Fiyat = (TextView) findViewById(R.id.kitap365Fiyat);
            sepetResim[sepetSayi]=sepetResimtmp;
            sepetFiyat[sepetSayi] = kitap365Fiyat.getText().toString().replaceAll(" TL", "");
            sepetSite[sepetSayi] = "kitap365";
        }
        //fiyat henüz gelmemişse ya da kitap bulunamamışsa eklenen kayıt geri alınır
        if(sepetFiyat[sepetSayi].contains("Bekleniyor") || sepetFiyat[sepetSayi].contains("---"))
        {
            sepetResim[sepetSayi]=null;
            sepetFiyat[sepetSayi]=null;
            sepetSite[sepetSayi]=null;
            sepetAd[sepetSayi]=null;
            sepetNumara[sepetSayi]=null;
        }
        else{
            sepetEkle(android_id,sepetAd[sepetSayi],sepetSite[sepetSayi],sepetFiyat[sepetSayi],sepetResim[sepetSayi],sepetNumara[sepetSayi],ISBN);
            Toast.makeText(getApplicationContext(),"Kitap sepete eklendi.",Toast.LENGTH_SHORT).show();
        }
    }

    public void sepeteGonder(){
        sepetSayi= diziSay(sepetResim);
        sepetResim[sepetSayi]=null;
        sepetFiyat[sepetSayi]=null;
        sepetSite[sepetSayi]=null;
        sepetAd[sepetSayi]=null;
        sepetNumara[sepetSayi]=null;
        sepetEkle(android_id,sepetAd[sepetSayi],sepetSite[sepetSayi],sepetFiyat[sepetSayi],sepetResim[sepetSayi],sepetNumara[sepetSayi],ISBN);
        Toast.makeText(getApplicationContext(),"Kitap sepete eklendi.",Toast.LENGTH_SHORT).show();
    }

    public int diziSay(String[] dizi){
        int sonuc=0;
        // Returns the index of the first null slot, which is also the count of filled slots before
        // it: {"a","b",null} gives 2, and an array starting with null gives 0. The loop stops only
        // at a null, so the array must hold at least one null slot or indexing runs past the end
        // and throws.
        for(int i=0;dizi[i]!=null;i++)
            sonuc=i+1;
        return sonuc;
    }

    public void sepetYazdir(){
        sepetToplamFiyat=0;
        // Only the first 20 slots are summed; empty slots are skipped.
        for(int i=0;i<20;i++){
            if(sepetFiyat[i]!=null)
                sepetToplamFiyat+=Float.parseFloat(sepetFiyat[i].replaceAll(",","."));
        }
    }

    public void sepetYaz(){
        LayoutInflater inflater = LayoutInflater.from(this);
        RelativeLayout r[]=new RelativeLayout[1000];
        LinearLayout sepetler2=(LinearLayout) findViewById(R.id.kitapList);
        sepetler2.removeAllViews();
        int index=0;
        // Adds ten empty basket templates to kitapList after clearing what it held.
        for (int i=0;i<10;i++) {
            r[index] = (RelativeLayout) inflater.inflate(R.layout.sepetsablon, null, false);
            sepetler2.addView(r[index]);
            index++;
        }
    }



    public void sepetYaz2(LinearLayout sepetler2,String siteIsmi){
        LayoutInflater inflater = LayoutInflater.from(this);
        RelativeLayout r[]=new RelativeLayout[1000];
        int index=0;
        sepetler2.removeAllViews();
        for (int i=0;i<1000;i++) {
            // Column 1 of each sepetBilgiler row holds the site name and column 0 holds the index
            // into the sepet arrays. All 1000 rows are visited.
            if (sepetBilgiler[i][1]==siteIsmi) {
                r[index] = (RelativeLayout) inflater.inflate(R.layout.sepetsablon, null, false);
                TextView kfiyat = (TextView) r[index].findViewById(R.id.kfiyat);
                int num=Integer.parseInt(sepetBilgiler[i][0]);
                kfiyat.setText(sepetFiyat[num] + " TL");
                ImageView img = (ImageView) r[index].findViewById(R.id.kresim);
                WebView web = (WebView) r[index].findViewById(R.id.kresimWeb);
                ImageView img5 = (ImageView) r[index].findViewById(R.id.kitapSil);
                new DownloadImageTask(img).execute(sepetResim[num]);
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // num is captured by the listener, so each row opens and deletes its own
                        // item, not the last one drawn.
                        buyukResimGoster(sepetResim[num]);
                    }
                });
                final RelativeLayout ro =r[index];
                img5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sepetSil(sepetNumara[num]);
                    }
                });
                sepetler2.addView(r[index]);
                index++;
                }
            }
    }

    public void buyukResimGoster(String resim)
    {
        ImageView iv = (ImageView) findViewById(R.id.buyukResim);
        // The old picture is cleared first, so it is not shown while the new one downloads.
        iv.setImageResource(0);
        new DownloadImageTask(iv).execute(resim);
        RelativeLayout rl =(RelativeLayout) findViewById(R.id.buyukResimKatman);
        rl.setVisibility(View.VISIBLE);
        // buyukResimAcildi records that the large picture overlay is open; both buyukResimKapat
        // methods set it back to false.
        buyukResimAcildi=true;
    }

    public void buyukResimKapat()
    {
        RelativeLayout rl =(RelativeLayout) findViewById(R.id.buyukResimKatman);
        rl.setVisibility(View.INVISIBLE);
        buyukResimAcildi=false;
    }

    /**
     * Same as buyukResimKapat(), with a View parameter so it can be bound to a click in a layout.
     */
    public void buyukResimKapat(View v)
    {
        RelativeLayout rl =(RelativeLayout) findViewById(R.id.buyukResimKatman);
        rl.setVisibility(View.INVISIBLE);
        buyukResimAcildi = false;
    }

    public void siteSepetYaz(){
        LayoutInflater inflater = LayoutInflater.from(this);
        RelativeLayout r[]=new RelativeLayout[1000];
        LinearLayout sepetler = (LinearLayout) findViewById(R.id.sepetlerListe);
        LinearLayout sepetler2;
        String str;
        // "#.##" keeps at most two decimals and drops trailing zeros: 37.5 shows as "37.5" and
        // 12.0 as "12". The decimal separator comes from the device's default locale.
        DecimalFormat decim = new DecimalFormat("#.##");
        Float toplam=0.0f;
        sepetler.removeAllViews();
        sepetSiteSay();
        // If any price fails to parse, the sum stops there and the total shown is only what was
        // added up to that point.
        try {
            for (int i = 0; i < sepetSite.length; i++) {
                if (sepetFiyat[i] != null)
                    toplam += Float.parseFloat(sepetFiyat[i].replaceAll(",", "."));
            }
        }
        catch (Exception ex){}
        str = decim.format(toplam);
        TextView t = (TextView) findViewById(R.id.sepetToplamFiyat);
        t.setText(str);
        int index=0;
        int imgResim=0;
        String siteIsmi;
        // sitelerListe and listeResimler are read at the same index i, so a site name and its logo
        // must sit at the same position in both arrays.
        for(int i=0;i<listeResimler.length;i++){
            imgResim=0;
            siteIsmi="";
            for(int t2=0;t2<diziSay(sepetSite);t2++){
                if(sepetSite[t2].equals(sitelerListe[i])){
                    imgResim=listeResimler[i];
                    siteIsmi=sitelerListe[i];
                    break;
                }
            }
            // An imgResim of 0 means the basket holds nothing from this site, so no group is drawn
            // for it and index is not advanced.
            if(imgResim==0)
                continue;
            else{
                toplam=0.0f;
                // This is the per-site subtotal. It reuses toplam, because the overall total has
                // already been written to the screen.
                for(int z=0;z<diziSay(sepetSite);z++)
                {
                    if(sepetSite[z].equals(siteIsmi))
                    {
                        toplam += Float.parseFloat(sepetFiyat[z].replaceAll(",", "."));
                    }
                }
                r[index] = (RelativeLayout) inflater.inflate(R.layout.sepetliste, null, false);
                ImageView img = (ImageView) r[index].findViewById(R.id.sepetResim);
                TextView drt = (TextView) r[index].findViewById(R.id.drt);
                drt.setText("TOPLAM : " + decim.format(toplam) + " TL");
                sepetler2 =(LinearLayout) r[index].findViewById(R.id.kitapList);
                img.setImageResource(imgResim);
                sepetYaz2(sepetler2,siteIsmi);
                sepetler.addView(r[index]);
            }
            index++;
        }
        //sepet boşsa boş sepet resmi gösterilir
        ImageView img = (ImageView) findViewById(R.id.sepetbos);
        RelativeLayout sepetUst = (RelativeLayout) findViewById(R.id.sepetUst);
        // sepetSiteSay is called again here to decide whether the empty-basket picture or the
        // basket header is shown.
        if(sepetSiteSay()==0) {
            img.setVisibility(View.VISIBLE);
            sepetUst.setVisibility(View.INVISIBLE);
        }
        else {
            img.setVisibility(View.INVISIBLE);
            sepetUst.setVisibility(View.VISIBLE);
        }
        RelativeLayout sepetlerp = (RelativeLayout) findViewById(R.id.sepetler);
        sepetlerp.setVisibility(View.VISIBLE);
        // progressDialog must already exist when this runs, because the list is drawn and then the
        // dialog is closed.
        progressDialog.dismiss();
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
            Document page = null;
            try {
                page = Jsoup.connect("http://www.app-backend.example/mobil/sepetOku.php?cihazID=" + android_id).timeout(5000).get();
                page.select("div[class=container] div[class=list-cell] " +
                        "div[class=details] a[class=item-name] h3");

                for (Element sonuc : page.select("liste")) {
                    i++;
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            TextView mytext = (TextView) findViewById(R.id.sepetSayi);
            mytext.setText(String.valueOf(i));
        }

    }

    public int sepetSiteSay() {

        int i = 0;

        sepetBilgiler = new String[1000][1000];
        for (int k = 0; k < sepetSite.length; k++) {
            if (sepetSite[k] == null) break;
            switch (sepetSite[k]) {
                case "dr":
                    sepetBilgiler[i][0] = String.valueOf(k);
                    sepetBilgiler[i][1] = "dr";
                    break;
                case "kidega":

                    sepetBilgiler[i][0] = String.valueOf(k);
                    sepetBilgiler[i][1] = "kidega";
                    break;
                case "kitap16":
                    sepetBilgiler[i][0] = String.valueOf(k);
                    sepetBilgiler[i][1] = "kitap16";


                    break;
                case "bb":
                    sepetBilgiler[i][0] = String.valueOf(k);
                    sepetBilgiler[i][1] = "bb";

                    break;
                case "ky":
                    sepetBilgiler[i][0] = String.valueOf(k);
                    sepetBilgiler[i][1] = "ky";

                    break;
                case "hb":
                    sepetBilgiler[i][0] = String.valueOf(k);
                    sepetBilgiler[i][1] = "hb";
                    break;
                case "idefix":
                    sepetBilgiler[i][0] = String.valueOf(k);
                    sepetBilgiler[i][1] = "idefix";

                    break;
                case "uka":
                    sepetBilgiler[i][0] = String.valueOf(k);
                    sepetBilgiler[i][1] = "uka";

                    break;
                case "bkm":
                    sepetBilgiler[i][0] = String.valueOf(k);
                    sepetBilgiler[i][1] = "bkm";

                    break;
                case "sec":
                    sepetBilgiler[i][0] = String.valueOf(k);
                    sepetBilgiler[i][1] = "sec";

                    break;
                case "n11":
                    sepetBilgiler[i][0] = String.valueOf(k);
                    sepetBilgiler[i][1] = "n11";

                    break;
                case "amazon":
                    sepetBilgiler[i][0] = String.valueOf(k);
                    sepetBilgiler[i][1] = "amazon";

                    break;
                case "ist":
                    sepetBilgiler[i][0] = String.valueOf(k);
                    sepetBilgiler[i][1] = "ist";

                    break;
                case "kitapkolik":
                    sepetBilgiler[i][0] = String.valueOf(k);
                    sepetBilgiler[i][1] = "kitapkolik";

                    break;
                case "kedi":
                    sepetBilgiler[i][0] = String.valueOf(k);
                    sepetBilgiler[i][1] = "kedi";

                    break;
                case "pandora":
                    sepetBilgiler[i][0] = String.valueOf(k);
                    sepetBilgiler[i][1] = "pandora";

                    break;
                case "nadir":
                    sepetBilgiler[i][0] = String.valueOf(k);
                    sepetBilgiler[i][1] = "nadir";

                    break;

                case "koala":
                    sepetBilgiler[i][0] = String.valueOf(k);
                    sepetBilgiler[i][1] = "koala";


                    break;
                case "trendyol":
                    sepetBilgiler[i][0] = String.valueOf(k);
                    sepetBilgiler[i][1] = "trendyol";


                    break;
                case "ilknokta":
                    sepetBilgiler[i][0] = String.valueOf(k);
                    sepetBilgiler[i][1] = "ilknokta";


                    break;
                case "kitap365":
                    sepetBilgiler[i][0] = String.valueOf(k);
                    sepetBilgiler[i][1] = "kitap365";


                    break;
                case "ks":
                    sepetBilgiler[i][0] = String.valueOf(k);
                    sepetBilgiler[i][1] = "ks";


                    break;
            }
            i++;
        }

        return i;
    }


    public void sepetKatmanAc(View v) {

        cikis = false;
        menuIslemler((ImageView) findViewById(R.id.imageView7));
        webGorunumKapat(new View(this));
        new sepetOku().execute();
        sepetAcildi = true;
    }


    public void sepetKatmanKapat() {
        sepetAcildi = false;
        ((ImageView) findViewById(R.id.sepetbos)).setVisibility(View.INVISIBLE);
        ((RelativeLayout) findViewById(R.id.sepetler)).setVisibility(View.INVISIBLE);

    }



    public int calculateAverageColor(Bitmap bitmap, int pixelSpacing) {
        int R = 0; //stores sum of red values
        int G = 0; //stores sum of green values
        int B = 0; //stores sum of blue values
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        int n = 0; //stores the number of passed pixel
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        for (int i = 0; i < pixels.length; i += pixelSpacing) {
            int color = pixels[i];
            R += Color.red(color);
            G += Color.green(color);
            B += Color.blue(color);
            n++;
        }

        return Color.rgb(R / n, G / n, B / n);
    }

    public void removeElement(Object[] a, int sira) {
        System.arraycopy(a, sira + 1, a, sira, a.length - 1 - sira);
    }

    public String[] sil(String[] array, int sira) {
        String[] yeniArray = new String[array.length];
        int x = 0;
        for (int i = 0; i < array.length; i++) {

            if (i != sira) {
                yeniArray[x] = array[i];
                x++;
            }
        }
        return yeniArray;
    }


    public String ozelKarakterKodla(String baslik) {
        String[] ozelKar = {"&gt;", "&lt;", "&amp;", "&quot;", "&apos;"};
        String[] karakter = {">", "<", "&", "\"\"", "'"};
        for (int i = 0; i < 5; i++) {
            baslik = baslik.replaceAll(ozelKar[i], karakter[i]);
        }
        return baslik;
    }

    public String ozelKarakterCoz(String baslik) {
        String[] ozelKar = {"&gt;", "&lt;", "&amp;", "&quot;", "&apos;"};
        String[] karakter = {">", "<", "&", "\"\"", "'"};
        for (int i = 0; i < 5; i++) {
            baslik = baslik.replaceAll(karakter[i], ozelKar[i]);
        }
        return baslik;
    }

    public void sepetEkle(String cihazID, String ad, String site, String fiyat, String resim, String numara, String isbn) {

        ad = ozelKarakterCoz(ad);
        final WebView myWebView = (WebView) findViewById(R.id.web);
        myWebView.loadUrl("http://www.app-backend.example/mobil/sepetEkle.php?cihazID="
                + cihazID + "&ad=" + Uri.encode(ad) + "&site=" + site + "&fiyat=" + fiyat + "&resim=" + Uri.encode(resim) +
                "&numara=" + numara + "&isbn=" + isbn);
        myWebView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                new sepetOkuSay().execute();
            }
        });

    }

    public void sepetSil(String sepetNo) {
        final WebView myWebView;
        myWebView = (WebView) findViewById(R.id.web);
        myWebView.loadUrl("http://www.app-backend.example/mobil/sepetSil.php?cihazID="
                + android_id + "&numara=" + sepetNo);
        oku = 1;
        myWebView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                if (oku == 1) {
                    new sepetOku().execute();
                    oku = 0;
                }
            }
        });
    }

    public void sepetTopluSil(View v) {

        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        final WebView myWebView = (WebView) findViewById(R.id.web);
                        myWebView.loadUrl("http://www.app-backend.example/mobil/sepetTopluSil.php?cihazID="
                                + android_id);
                        oku = 1;
                        myWebView.setWebViewClient(new WebViewClient() {
                            public void onPageFinished(WebView view, String url) {
                                if (oku == 1) {
                                    new sepetOku().execute();
                                    oku = 0;
                                }
                            }
                        });
                        break;
                }
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Sepetinizdeki bütün kitaplar silinecek. Devam etmek istiyor musunuz?")
                .setPositiveButton("Evet", dialogClickListener)
                .setNegativeButton("Hayır", dialogClickListener).show();

    }


    //////*****************EĞER YENİ SİTE EKLENECEK İSE ADI EKLENECEK*****************//////
    String sayiKontrol(String veri, int TextViewSira) {

        TextView[] TextViewDizi = new TextView[22];
        TextViewDizi[0] = ((TextView) findViewById(R.id.drFiyat));
        TextViewDizi[1] = ((TextView) findViewById(R.id.idefixFiyat));
        TextViewDizi[2] = ((TextView) findViewById(R.id.hbFiyat));
        TextViewDizi[3] = ((TextView) findViewById(R.id.kyFiyat));
        TextViewDizi[4] = ((TextView) findViewById(R.id.babilFiyat));
        TextViewDizi[5] = ((TextView) findViewById(R.id.kediFiyat));
        TextViewDizi[6] = ((TextView) findViewById(R.id.kitap16Fiyat));
        TextViewDizi[7] = ((TextView) findViewById(R.id.istFiyat));
        TextViewDizi[8] = ((TextView) findViewById(R.id.bkmFiyat));
        TextViewDizi[9] = ((TextView) findViewById(R.id.secFiyat));
        TextViewDizi[10] = ((TextView) findViewById(R.id.pandoraFiyat));
        TextViewDizi[11] = ((TextView) findViewById(R.id.kadigaFiyat));
        TextViewDizi[12] = ((TextView) findViewById(R.id.ukaFiyat));
        TextViewDizi[13] = ((TextView) findViewById(R.id.amazonFiyat));
        TextViewDizi[14] = ((TextView) findViewById(R.id.n11Fiyat));
        TextViewDizi[15] = ((TextView) findViewById(R.id.kitapkolikFiyat));
        TextViewDizi[16] = ((TextView) findViewById(R.id.nadirFiyat));

        TextViewDizi[17] = ((TextView) findViewById(R.id.ilknoktaFiyat));
        TextViewDizi[18] = ((TextView) findViewById(R.id.koalaFiyat));
        TextViewDizi[19] = ((TextView) findViewById(R.id.trendyolFiyat));

        TextViewDizi[20] = ((TextView) findViewById(R.id.kitap365Fiyat));
        TextViewDizi[21] = ((TextView) findViewById(R.id.ksFiyat));


        String sayi = veri.replaceAll(" TL", "");
        sayi = sayi.replaceAll(",", ".");
        for (int i = 0; i < sayi.length(); i++) {
            if (!"0123456789.".contains("" + sayi.charAt(i))) {
                System.out.println("***" + sayi + "***");
                TextViewDizi[TextViewSira].setText("***");
                veri = "----";
                break;
            }
        }

        return veri;
    }

    public static boolean veriSayiKontrol(String string) {
        string = string.replaceAll(" TL", "");
        string = string.replaceAll(",", ".");

        if (string == null || string.equals(""))
            return false;

        try {
            Float.parseFloat(string);

            return true;
        } catch (NumberFormatException e) {
            System.out.println("Input String cannot be parsed to Integer.");
        }
        return false;
    }

    //////*****************EĞER YENİ SİTE EKLENECEK İSE ADI EKLENECEK*****************//////
    public void sirala(View v) {
        //XML tabanındaki linearlayoutların fiyatlarını ayarlar
        ImageView aktifImage = (ImageView) findViewById(R.id.siralamaButon);
        ImageView eskiImage = (ImageView) findViewById(R.id.siralamaButon2);
        aktifImage.setAlpha(1.0f);
        eskiImage.setAlpha(0.3f);

        TextView[] TextViewDizi = new TextView[22];

        TextViewDizi[0] = ((TextView) findViewById(R.id.drFiyat));
        TextViewDizi[1] = ((TextView) findViewById(R.id.idefixFiyat));
        TextViewDizi[2] = ((TextView) findViewById(R.id.hbFiyat));
        TextViewDizi[3] = ((TextView) findViewById(R.id.kyFiyat));
        TextViewDizi[4] = ((TextView) findViewById(R.id.babilFiyat));
        TextViewDizi[5] = ((TextView) findViewById(R.id.kediFiyat));
        TextViewDizi[6] = ((TextView) findViewById(R.id.kitap16Fiyat));
        TextViewDizi[7] = ((TextView) findViewById(R.id.istFiyat));
        TextViewDizi[8] = ((TextView) findViewById(R.id.bkmFiyat));
        TextViewDizi[9] = ((TextView) findViewById(R.id.secFiyat));
        TextViewDizi[10] = ((TextView) findViewById(R.id.pandoraFiyat));
        TextViewDizi[11] = ((TextView) findViewById(R.id.kadigaFiyat));
        TextViewDizi[12] = ((TextView) findViewById(R.id.ukaFiyat));
        TextViewDizi[13] = ((TextView) findViewById(R.id.amazonFiyat));
        TextViewDizi[14] = ((TextView) findViewById(R.id.n11Fiyat));
        TextViewDizi[15] = ((TextView) findViewById(R.id.kitapkolikFiyat));
        TextViewDizi[16] = ((TextView) findViewById(R.id.nadirFiyat));
        TextViewDizi[17] = ((TextView) findViewById(R.id.ilknoktaFiyat));
        TextViewDizi[18] = ((TextView) findViewById(R.id.koalaFiyat));
        TextViewDizi[19] = ((TextView) findViewById(R.id.trendyolFiyat));

        TextViewDizi[20] = ((TextView) findViewById(R.id.kitap365Fiyat));
        TextViewDizi[21] = ((TextView) findViewById(R.id.ksFiyat));


        //veriler dizisi ile aynı sırada olacak şekilde tüm katmanlar bir diziye yerleştirilir
        RelativeLayout[] fiyatLE = {
                (RelativeLayout) findViewById(R.id.drKatman), (RelativeLayout) findViewById(R.id.idefixKatman),
                (RelativeLayout) findViewById(R.id.hbKatman), (RelativeLayout) findViewById(R.id.kyKatman),
                (RelativeLayout) findViewById(R.id.babilKatman), (RelativeLayout) findViewById(R.id.kediKatman),
                (RelativeLayout) findViewById(R.id.kitap16Katman), (RelativeLayout) findViewById(R.id.istKatman),
                (RelativeLayout) findViewById(R.id.bkmKatman), (RelativeLayout) findViewById(R.id.secKatman),
                (RelativeLayout) findViewById(R.id.pandoraKatman), (RelativeLayout) findViewById(R.id.kadigaKatman),
                (RelativeLayout) findViewById(R.id.ukaKatman), (RelativeLayout) findViewById(R.id.amazonKatman),
                (RelativeLayout) findViewById(R.id.n11Katman), (RelativeLayout) findViewById(R.id.kitapkolikKatman),
                (RelativeLayout) findViewById(R.id.nadirKatman), (RelativeLayout) findViewById(R.id.ilknoktaKatman),
                (RelativeLayout) findViewById(R.id.koalaKatman), (RelativeLayout) findViewById(R.id.trendyolKatman),
                (RelativeLayout) findViewById(R.id.kitap365Katman), (RelativeLayout) findViewById(R.id.ksKatman)
        };
        String[][] veriler = {//Textviewlerde hangi checkbox işaretli ise elinde bu verileri taşır
                {"0", drFiyat}, {"1", idefixFiyat}, {"2", hbFiyat}, {"3", kyFiyat}, {"4", bbFiyat},
                {"5", kediFiyat}, {"6", kitap16Fiyat}, {"7", istFiyat}, {"8", bkmFiyat}, {"9", secFiyat},
                {"10", pandoraFiyat}, {"11", kidegaFiyat}, {"12", ukaFiyat}, {"13", amazonFiyat},
                {"14", n11Fiyat}, {"15", kitapkolikFiyat}, {"16", nadirFiyat}, {"17", ilknoktaFiyat},
                {"18", koalaFiyat}, {"19", trendyolFiyat},{"20", kitap365Fiyat},{"21", kSepetiFiyat}
        };

        //Elimizdeki tüm array listin fiyatı güncellenir, eğer fiyat null ve ya hata vs boş ise
        //1000000 yazdıralım ki sıralamada sona düşsün
        for (int i = 0; i < 22; i++) {
            if (veriler[i][1] == null) {
                veriler[i][1] = "1000000";

            } else if (veriler[i][1] == "") {
                veriler[i][1] = "1000000";

            } else if (veriler[i][1].contains("--")) {
                veriler[i][1] = "1000000";

            }
            boolean sayiDurum = veriSayiKontrol(veriler[i][1]);
            if (sayiDurum == false) {
                veriler[i][1] = "1000000";
                TextViewDizi[i].setText("-----");
            }
        }


        for (int i = 0; i < 21; i++)
            for (int j = i + 1; j < 22; j++) {
                Float ilkSayi = Float.parseFloat(veriler[i][1].replaceAll(" TL", "").replaceAll(",", "."));
                Float ikinciSayi = Float.parseFloat(veriler[j][1].replaceAll(" TL", "").replaceAll(",", "."));
                if (ikinciSayi < ilkSayi) {
                    String siraTut = veriler[j][0];
                    String fiyatTut = veriler[j][1];
                    veriler[j][0] = veriler[i][0];
                    veriler[j][1] = veriler[i][1];
                    veriler[i][0] = siraTut;
                    veriler[i][1] = fiyatTut;
                }
            }
        for (int i = 0; i < 22; i++) {
        }
        RelativeLayout.LayoutParams parms = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout RL = (LinearLayout) findViewById(R.id.listeFiyatlar);
        RL.removeAllViews();


        //linearLayoutlar içinde çalışacak formun linearAdı
        RelativeLayout RLD = (RelativeLayout) findViewById(R.id.bulunan);
        //ilk diziye konan linearlayoutlar sıra sıra gitmek için döngüye başlayacağız
        for (int i = 0; i < 22; i++) {
            //en küçükten büyüğe doğru dizi gidiyor ama textView[i]->"i" yi attığımızda en küçükten
            //en büyüğe gitmiyor hangi checkboxtan geliyorsa ona görü gidiyor, veri[i][0];açtık
            //burada o değeri taşı yorduk onu Integer -> int_olarak çevirip hangi textviewden geldiğini
            //bulmuş oluyoruz belirliyoruz sonra linearlayotta onu gösteriyoruz
            int sira = Integer.parseInt(veriler[i][0]);
            RL.addView(fiyatLE[sira]);
        }

    }

    /**
     * JavascriptInterface methods are called on a WebView background thread, not the UI thread.
     * This listener only stores and prints the HTML.
     */
    class LoadListenerBKM
    {
        @JavascriptInterface
        public void processHTML(String html) {
            bkmDokuman=html;
            if(herseyiDurdur==false)
            {
                System.out.println(bkmDokuman);
            }
        }
    }

    /**
     * Parsing starts only while herseyiDurdur is false. kSepetiDokuman is stored either way.
     */
    class LoadListenerKsepeti
    {
        @JavascriptInterface
        public void processHTML(String html) {
            kSepetiDokuman=html;
            if(herseyiDurdur==false)
            {
                new kSepetiBul().execute();
            }
        }
    }

    /**
     * Unlike the search listeners, this one ignores herseyiDurdur and always starts babilOku.
     */
    class LoadListener2
    {
        @JavascriptInterface
        public void processHTML(String html) {
            babilDokumanOku=html;
            new babilOku().execute();
        }
    }

    /**
     * detayTiklandi picks the detail task and is reset here, so only the next page load after a
     * detail click takes that branch.
     */
    class LoadListener3
    {
        @JavascriptInterface
        public void processHTML(String html) {
            babilDokumanSayfa=html;
            // detayTiklandi picks which description task parses this page, so it must be set
            // before the page loads; unboxing a null Boolean here would throw.
            if(detayTiklandi)
            {
                detayTiklandi=false;
                new AciklamaAlDetay().execute();
            }
            else
            {
                new AciklamaAl().execute();
            }

        }
    }

    /**
     * Stores the search result HTML. bbBul starts only while herseyiDurdur is false.
     */
    class LoadListener
    {
        @JavascriptInterface
        public void processHTML(String html) {
            babilDokuman=html;
            if(herseyiDurdur==false)
            {
                new bbBul().execute();
            }
        }
    }

    //Hesaplamalar işte!
    public void siralaA(View view)
    {
        // siralamaBasla is a Boolean, so it must be set before the first click. Comparing a null
        // Boolean to true unboxes it and throws.
        if(siralamaBasla==true)
        {
            ImageView enUcuz=(ImageView) findViewById(R.id.siralamaButon);
            ImageView enPahali=(ImageView) findViewById(R.id.siralamaButon2);

            int siralamaTip=0;

            if(view.getId()==R.id.siralamaButon)
            {
                enUcuz.setAlpha(1f);
                enPahali.setAlpha(0.3f);
                siralamaTip=1;
            }
            else if(view.getId()==R.id.siralamaButon2)
            {
                enUcuz.setAlpha(0.3f);
                enPahali.setAlpha(1f);
                siralamaTip=2;
            }

            //0-dr1-idefix2-hepsiburada3-ky4-babil5-kedi6-kitap16 7-ist 8-bkm 9-sec 10-pandora 11-kidega 12-uka 13-am 14-n11 15-kitapkolik 16-nadir 17-ilknokta 18-koala 19-trendyol 20-kitap365 21-ksepeti

            RelativeLayout[] fiyatkatman=new RelativeLayout[]{
                    (RelativeLayout) findViewById(R.id.drKatman),
                    (RelativeLayout) findViewById(R.id.idefixKatman),
                    (RelativeLayout) findViewById(R.id.hbKatman),
                    (RelativeLayout) findViewById(R.id.kyKatman),
                    (RelativeLayout) findViewById(R.id.babilKatman),
                    (RelativeLayout) findViewById(R.id.kediKatman),
                    (RelativeLayout) findViewById(R.id.kitap16Katman),
                    (RelativeLayout) findViewById(R.id.istKatman),
                    (RelativeLayout) findViewById(R.id.bkmKatman),
                    (RelativeLayout) findViewById(R.id.secKatman),
                    (RelativeLayout) findViewById(R.id.pandoraKatman),
                    (RelativeLayout) findViewById(R.id.kadigaKatman),
                    (RelativeLayout) findViewById(R.id.ukaKatman),
                    (RelativeLayout) findViewById(R.id.amazonKatman),
                    (RelativeLayout) findViewById(R.id.n11Katman),
                    (RelativeLayout) findViewById(R.id.kitapkolikKatman),
                    (RelativeLayout) findViewById(R.id.nadirKatman),
                    (RelativeLayout) findViewById(R.id.ilknoktaKatman),
                    (RelativeLayout) findViewById(R.id.koalaKatman),
                    (RelativeLayout) findViewById(R.id.trendyolKatman),
                    (RelativeLayout) findViewById(R.id.kitap365Katman),
                    (RelativeLayout) findViewById(R.id.ksKatman)
            };

            // Column 0 is the index into fiyatkatman as a string, and the row order must match
            // that array and the index comment above. Both loops assume exactly 22 rows.
            String[][] fiyatlar = {
                    {"0",drFiyat},
                    {"1",idefixFiyat},
                    {"2",hbFiyat},
                    {"3",kyFiyat},
                    {"4",bbFiyat},
                    {"5",kediFiyat},
                    {"6",kitap16Fiyat},
                    {"7",istFiyat},
                    {"8",bkmFiyat},
                    {"9",secFiyat},
                    {"10",pandoraFiyat},
                    {"11",kidegaFiyat},
                    {"12",ukaFiyat},
                    {"13",amazonFiyat},
                    {"14",n11Fiyat},
                    {"15",kitapkolikFiyat},
                    {"16",nadirFiyat},
                    {"17",ilknoktaFiyat},
                    {"18",koalaFiyat},
                    {"19",trendyolFiyat},
                    {"20",kitap365Fiyat},
                    {"21",kSepetiFiyat}
            };

            // Missing or "--" prices become 1000000 so they sort after every real price in
            // ascending order and before them in descending order.
            for(int si=0;si<22;si++)
            {
                if(fiyatlar[si][1]==null)
                {
                    fiyatlar[si][1]="1000000";
                }
                else if(fiyatlar[si][1].isEmpty())
                {
                    fiyatlar[si][1]="1000000";
                }
                else if(fiyatlar[si][1].contains("--"))
                {
                    fiyatlar[si][1]="1000000";
                }
                else if(sayiKontrol(fiyatlar[si][1],si).contains("--"))
                {
                    fiyatlar[si][1]="1000000";
                }
            }

            // Exchange sort, ascending by price: every later entry cheaper than entry i is swapped
            // into slot i, so the row index in column 0 travels with its price. With 22 rows this
            // is 231 comparisons.
            for(int i=0;i<21;i++)
            {
                for(int k=(i+1);k<22;k++)
                {
                    // Each price must parse as a float once " TL" is removed and the decimal comma
                    // becomes a dot, e.g. "45,90 TL" becomes 45.90. Any other text makes
                    // parseFloat throw.
                    if(Float.parseFloat(fiyatlar[i][1].replaceAll(" TL","").replaceAll(",",".")) > Float.parseFloat(fiyatlar[k][1].replaceAll(" TL","").replaceAll(",",".")))
                    {
                        String kopyala=fiyatlar[k][0];
                        String kopyala2=fiyatlar[k][1];

                        fiyatlar[k][0]=fiyatlar[i][0];
                        fiyatlar[k][1]=fiyatlar[i][1];

                        fiyatlar[i][0]=kopyala;
                        fiyatlar[i][1]=kopyala2;
                    }
                }
            }

            for(int h=0;h<22;h++)
            {
            }

            RelativeLayout.LayoutParams bul=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout yeniCikan=(LinearLayout)findViewById(R.id.listeFiyatlar);
            // addView needs each layer to have no parent. Clearing listeFiyatlar detaches the
            // layers that are already in it, so they can be added again in the new order.
            yeniCikan.removeAllViews();
            RelativeLayout ycListe=(RelativeLayout)findViewById(R.id.bulunan);
            // When a view other than the two sort buttons calls this, siralamaTip stays 0 and the
            // list is left empty.
            if(siralamaTip==1)
            {
                for(int c=0;c<22;c++)
                {
                    yeniCikan.addView(fiyatkatman[Integer.parseInt(fiyatlar[c][0])]);
                }
            }
            else if(siralamaTip==2)
            {
                // Descending order reads the ascending result backwards rather than sorting again.
                for(int c=21;c>=0;c--)
                {
                    yeniCikan.addView(fiyatkatman[Integer.parseInt(fiyatlar[c][0])]);
                }
            }
            ScrollView mScrollView = (ScrollView) findViewById(R.id.scrollView5);
            mScrollView.smoothScrollTo(0, 0);
        }
        else
        {
            Toast.makeText(getApplicationContext(),"Lütfen bütün fiyatların alınmasını bekleyiniz.", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Rating prompt. The positive button tries the market: URI first and opens the Play Store web
     * page if starting that intent throws.
     */
    private void AskForRating (final int launchCount)
    {
            android.app.AlertDialog.Builder dialog = new android.app.AlertDialog.Builder(this);

            dialog.setTitle("Puanlamaya Katılın");
            dialog.setIcon(R.drawable.book);
            dialog.setMessage("Uygulamamızı kullandığınız için teşekkürler. Değerlendirme yapmak için lütfen puanlamaya katılın. Düşünceleriniz bizim için çok önemlidir!");

            dialog.setPositiveButton("Puan Ver",new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int which)
                {
                    try
                    {
                        Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                        startActivity(rateIntent);

                }
                    catch (Exception e)
                    {
                        String uri = "https://play.google.com/store/apps/details?id=" + getPackageName();
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(uri));
                        startActivity(i);
                    }

                }
            });

            dialog.setNegativeButton("Şimdi Değil",new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog,int which)
                {
                    dialog.dismiss();
                }
            });
            dialog.show();
    }

    /**
     * Sizes every store logo to a quarter of the screen width while keeping the 540:300 ratio. On
     * a 1080-pixel screen that gives 270 x 150, and the yeniCikan bar gets (1080 - 30) / 2 = 525.
     */
    public void resimBoyutlandir()
    {
        int kullanilabilirGenislik = getWindowManager().getDefaultDisplay().getWidth();

        int resimBilgiWidth = 540;
        int resimBilgiHeight = 300;

        //Katmanları tanımlıyoruz.
        ImageView dr=(ImageView) findViewById(R.id.drResim);
        ImageView idefix=(ImageView) findViewById(R.id.idefixResim);
        ImageView hb=(ImageView) findViewById(R.id.hbResim);
        ImageView ky=(ImageView) findViewById(R.id.kyResim);
        ImageView bkm=(ImageView) findViewById(R.id.bkmResim);
        ImageView sec=(ImageView) findViewById(R.id.secResim);
        ImageView pandora=(ImageView) findViewById(R.id.pandoraResim);
        ImageView kadiga=(ImageView) findViewById(R.id.kadigaResim);
        ImageView uka=(ImageView) findViewById(R.id.ukaResim);
        ImageView am=(ImageView) findViewById(R.id.amazonResim);
        ImageView kitapkolik=(ImageView) findViewById(R.id.kitapkolikResim);
        ImageView n11=(ImageView) findViewById(R.id.n11Resim);
        ImageView nadir=(ImageView) findViewById(R.id.nadirResim);
        ImageView ilknokta=(ImageView) findViewById(R.id.ilknoktaResim);
        ImageView babil=(ImageView) findViewById(R.id.babilResim);
        ImageView kedi=(ImageView) findViewById(R.id.kediResim);
        ImageView kitap16=(ImageView) findViewById(R.id.kitap16Resim);
        ImageView ist=(ImageView) findViewById(R.id.istResim);
        ImageView ks=(ImageView) findViewById(R.id.ksResim);
        ImageView koala=(ImageView) findViewById(R.id.koalaResim);
        ImageView trendyol=(ImageView) findViewById(R.id.trendyolResim);
        ImageView kitap365=(ImageView) findViewById(R.id.kitap365Resim);

        int FiyatResimGenislik = Math.round(kullanilabilirGenislik / 4);
        // The integer division truncates before Math.round sees the value. A width of 250 gives
        // 75000 / 540 = 138.
        int FiyatResimYukseklik = Math.round((FiyatResimGenislik * resimBilgiHeight)/resimBilgiWidth);

        dr.getLayoutParams().width=FiyatResimGenislik;
        idefix.getLayoutParams().width=FiyatResimGenislik;
        hb.getLayoutParams().width=FiyatResimGenislik;
        ky.getLayoutParams().width=FiyatResimGenislik;
        bkm.getLayoutParams().width=FiyatResimGenislik;
        sec.getLayoutParams().width=FiyatResimGenislik;
        pandora.getLayoutParams().width=FiyatResimGenislik;
        kadiga.getLayoutParams().width=FiyatResimGenislik;
        uka.getLayoutParams().width=FiyatResimGenislik;
        am.getLayoutParams().width=FiyatResimGenislik;
        kitapkolik.getLayoutParams().width=FiyatResimGenislik;
        n11.getLayoutParams().width=FiyatResimGenislik;
        nadir.getLayoutParams().width=FiyatResimGenislik;
        ilknokta.getLayoutParams().width=FiyatResimGenislik;
        babil.getLayoutParams().width=FiyatResimGenislik;
        kedi.getLayoutParams().width=FiyatResimGenislik;
        kitap16.getLayoutParams().width=FiyatResimGenislik;
        ist.getLayoutParams().width=FiyatResimGenislik;
        ks.getLayoutParams().width=FiyatResimGenislik;
        koala.getLayoutParams().width=FiyatResimGenislik;
        trendyol.getLayoutParams().width=FiyatResimGenislik;
        kitap365.getLayoutParams().width=FiyatResimGenislik;

        dr.getLayoutParams().height= FiyatResimYukseklik;
        idefix.getLayoutParams().height=FiyatResimYukseklik;
        hb.getLayoutParams().height=FiyatResimYukseklik;
        ky.getLayoutParams().height=FiyatResimYukseklik;
        bkm.getLayoutParams().height=FiyatResimYukseklik;
        sec.getLayoutParams().height=FiyatResimYukseklik;
        pandora.getLayoutParams().height=FiyatResimYukseklik;
        kadiga.getLayoutParams().height=FiyatResimYukseklik;
        uka.getLayoutParams().height=FiyatResimYukseklik;
        am.getLayoutParams().height=FiyatResimYukseklik;
        kitapkolik.getLayoutParams().height=FiyatResimYukseklik;
        n11.getLayoutParams().height=FiyatResimYukseklik;
        nadir.getLayoutParams().height=FiyatResimYukseklik;
        ilknokta.getLayoutParams().height=FiyatResimYukseklik;
        babil.getLayoutParams().height=FiyatResimYukseklik;
        kedi.getLayoutParams().height=FiyatResimYukseklik;
        kitap16.getLayoutParams().height=FiyatResimYukseklik;
        ist.getLayoutParams().height=FiyatResimYukseklik;
        ks.getLayoutParams().height=FiyatResimYukseklik;
        koala.getLayoutParams().height=FiyatResimYukseklik;
        trendyol.getLayoutParams().height=FiyatResimYukseklik;
        kitap365.getLayoutParams().height=FiyatResimYukseklik;

        RelativeLayout ycresim=(RelativeLayout) findViewById(R.id.yeniCikan);
        ycresim.getLayoutParams().width=Math.round((kullanilabilirGenislik-30)/2);
    }

    public void metinSil(View view)
    {
        EditText textSil = (EditText) findViewById(R.id.aramaMetin);
        textSil.setText("");
    }

    /**
     * NO_HISTORY keeps kitaplik out of the back stack once the user leaves it. The (0, 0)
     * transition switches off the animation.
     */
    public void kitaplikAc(View view)
    {
        Intent acAc=new Intent(MainActivity.this,kitaplik.class);
        acAc.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(acAc);
        overridePendingTransition(0, 0);
    }

    /**
     * Acts only when the tapped tab is not already selected. Paging state is reset before listeAl
     * reloads the list from the start.
     */
    public void listeBarGecis(View view)
    {
        RelativeLayout yeniCikanBar = (RelativeLayout) findViewById(R.id.yeniCikan);
        RelativeLayout cokOkunanBar = (RelativeLayout) findViewById(R.id.cokOkunan);
        TextView ycText = (TextView) findViewById(R.id.yeniMetin);
        TextView coText = (TextView) findViewById(R.id.okunanMetin);

        if(view.getId()==R.id.yeniCikan && listeDurum!=1)
        {
            yeniCikanBar.setBackgroundColor(Color.rgb(158,158,158));
            cokOkunanBar.setBackgroundColor(Color.rgb(255,255,255));
            ycText.setTextColor(Color.rgb(255,255,255));
            coText.setTextColor(Color.rgb(113,113,113));
            listeDurum=1;
            degisti=true;
            sonrakiSayfalar=false;
            sayfaSayi=0;
            listeAl();
        }
        else if(view.getId()==R.id.cokOkunan && listeDurum!=2)
        {
            cokOkunanBar.setBackgroundColor(Color.rgb(158,158,158));
            yeniCikanBar.setBackgroundColor(Color.rgb(255,255,255));
            coText.setTextColor(Color.rgb(255,255,255));
            ycText.setTextColor(Color.rgb(113,113,113));
            listeDurum=2;
            degisti=true;
            sonrakiSayfalar=false;
            sayfaSayi=0;
            listeAl();
        }
    }

    /**
     * Chooses the list reader for the site in acikSite. Any other value loads nothing.
     */
    public void listeAl()
    {
        if(acikSite=="dr")
        {
            new drOku().execute();
        }
        else if(acikSite=="idefix")
        {
            new idefixOku().execute();
        }
        else if(acikSite=="hepsiburada")
        {
            new GetData().execute();
        }
        else if(acikSite=="ky")
        {
            new kitapYurduOku().execute();
        }
        else if(acikSite=="bkm")
        {
            new bkmOku().execute();
        }
        else if(acikSite=="sec")
        {
            new secOku().execute();
        }
        else if(acikSite=="uka")
        {
            new ukaOku().execute();
        }
        else if(acikSite=="kitapkolik")
        {
            new kitapkolikOku().execute();
        }
        else if(acikSite=="kidega")
        {
            new kidegaOku().execute();
        }
    }

    void babilVeriAl()
    {
        WebView babilWebView = (WebView) findViewById(R.id.babilWebKatman);
        babilWebView.getSettings().setJavaScriptEnabled(true);
        babilWebView.getSettings().setLoadsImagesAutomatically(false);
        // Registering under "HTMLOUT" again replaces the listener on this shared WebView, so the
        // page that loads next reports to LoadListener, LoadListener2 or LoadListener3 depending
        // on which method ran last. The interface is only visible to pages loaded after this call.
        babilWebView.addJavascriptInterface(new LoadListener(), "HTMLOUT");
        babilWebView.loadUrl("https://www.babil.com/arama?q="+ISBN);
        zamanDoldu=true;
        gecikti=false;
        babilWebView.setWebViewClient(new WebViewClient()
        {
            // Returning true blocks navigation started by the page itself, so the view stays on
            // the requested search URL.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }

            // Two-second watchdog. onPageFinished clears zamanDoldu, so the runnable stops only a
            // load that is still running. zamanDoldu is shared with ksepetiVeriAl and bkmVeriAl.
            @Override
            public void onPageStarted(final WebView view, String url, Bitmap favicon) {
                zamanDoldu=true;
                // Stop the page if it has not finished loading within 2 seconds
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(zamanDoldu==true)
                        {
                            view.stopLoading();
                        }
                    }
                }, 2000);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                zamanDoldu=false;
                // This script must use the same bridge name that was registered, "HTMLOUT". It
                // wraps innerHTML back in html tags because innerHTML leaves out the outer
                // element.
                view.loadUrl("javascript:window.HTMLOUT.processHTML('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");
                view.stopLoading();
            }
        });
    }

    void babilVeriAlSayfa(String url)
    {
        WebView babilWebView = (WebView) findViewById(R.id.babilWebKatman);
        babilWebView.getSettings().setJavaScriptEnabled(true);
        babilWebView.getSettings().setLoadsImagesAutomatically(false);
        babilWebView.addJavascriptInterface(new LoadListener3(), "HTMLOUT");
        babilWebView.loadUrl(url);
        // Cleared before loading so the old page text is not left in place while this page loads.
        babilDokumanSayfa="";
        babilWebView.setWebViewClient(new WebViewClient()
        {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                view.loadUrl("javascript:window.HTMLOUT.processHTML('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");
            }
        });
    }

    /**
     * The spinner is shown before loading starts. listeDurum 1 loads new books and any other value
     * loads best sellers.
     */
    void babilVeriOkuAl()
    {
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("Ürünler yükleniyor...");
        progressDialog.setIndeterminate(false);
        progressDialog.show();

        WebView babilWebView = (WebView) findViewById(R.id.babilWebKatman);
        babilWebView.getSettings().setJavaScriptEnabled(true);
        babilWebView.getSettings().setLoadsImagesAutomatically(false);
        babilWebView.addJavascriptInterface(new LoadListener2(), "HTMLOUT");

        // listeDurum 1 means the yeniCikan tab is selected.
        if(listeDurum==1)
        {
            babilWebView.loadUrl("https://www.babil.com/kitap/yeni-kitaplar");
        }
        else
        {
            babilWebView.loadUrl("https://www.babil.com/kitap/cok-satanlar");
        }

        babilWebView.setWebViewClient(new WebViewClient()
        {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                view.loadUrl("javascript:window.HTMLOUT.processHTML('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");
            }
        });
    }

    void ksepetiVeriAl()
    {
        WebView ksWebView = (WebView) findViewById(R.id.ksWebKatman);
        ksWebView.getSettings().setJavaScriptEnabled(true);
        ksWebView.getSettings().setLoadsImagesAutomatically(false);
        ksWebView.addJavascriptInterface(new LoadListenerKsepeti(), "HTMLOUT");
        ksWebView.clearHistory();
        ksWebView.clearCache(true);
        // The blank page, the cleared history and the cleared cache keep the previous search from
        // being served or read again.
        ksWebView.loadUrl("about:blank");
        ksWebView.loadUrl("https://www.kitapsepeti.com/arama/?filter="+ISBN);
        zamanDoldu=true;
        gecikti=false;
        ksWebView.setWebViewClient(new WebViewClient()
        {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            // The HTML is read one second after onPageFinished rather than at once, so content the
            // page's scripts add after load is included.
            @Override
            public void onPageFinished(final WebView view, String url) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.loadUrl("javascript:window.HTMLOUT.processHTML('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");
                    }
                }, 1000);

            }
        });
    }

    void bkmVeriAl()
    {
        WebView ksWebView = (WebView) findViewById(R.id.bkmWebKatman);
        ksWebView.getSettings().setJavaScriptEnabled(true);
        ksWebView.getSettings().setLoadsImagesAutomatically(false);
        ksWebView.addJavascriptInterface(new LoadListenerBKM(), "HTMLOUT");
        ksWebView.clearHistory();
        ksWebView.clearCache(true);
        ksWebView.loadUrl("https://www.bkmkitap.com/arama?q="+ISBN);
        zamanDoldu=true;
        gecikti=false;
        ksWebView.setWebViewClient(new WebViewClient()
        {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            // Same deferred read as in ksepetiVeriAl, with a 300 ms wait.
            @Override
            public void onPageFinished(final WebView view, String url) {
                new Handler().postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        view.loadUrl("javascript:window.HTMLOUT.processHTML('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");
                    }
                }, 300);

            }
        });
    }

    void genelWebOku(){
        sayfaSayi=0;
        progressDialog = new ProgressDialog(MainActivity.this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("Veriler Alınıyor...");
        progressDialog.setIndeterminate(false);
        progressDialog.show();
        sonrakiSayfalar=true;
        // Page number is raised before the address is built, so with the field's default of 0 the
        // first call requests page 1.
        sonrakiSayfaNo++;
        final String sayfa = genelSayfaAl();
        sonrakiSayfa=sayfa;
        if(acikSite=="hepsiburada"){
            // The Handler posts to the thread that created it, so veriAl runs there after 100 ms,
            // once the spinner has been shown.
            new Handler().postDelayed(new Runnable(){
                @Override
                public void run(){
                    sonrakiSayfaIcerik = veriAl(sayfa,"class=\"headroom-wrapper\"","class=\"_2Cl7W\"");
                    progressDialog.dismiss();
                    new hepsiburadaOku().execute();
                }
            }, 100);
        }else if(acikSite=="ky"){
            progressDialog.dismiss();
            new kitapYurduOku().execute();
        }else if(acikSite=="bkm"){
            progressDialog.dismiss();
            new bkmOku().execute();
        }else if(acikSite=="sec"){
            progressDialog.dismiss();
            new secOku().execute();
        }
        else if(acikSite=="kidega"){
            progressDialog.dismiss();
            new kidegaOku().execute();
        }
        else if(acikSite=="uka"){
            progressDialog.dismiss();
            new ukaOku().execute();
        }else{
            // Sites read through the WebView leave the spinner open; LoadListenerGenel.processHTML
            // closes it when the HTML arrives.
            WebView aramaWebView = (WebView) findViewById(R.id.babilWebKatman);
            WebSettings webSettings = aramaWebView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            // Only the page text is needed for parsing, so images are not loaded.
            webSettings.setLoadsImagesAutomatically(false);
            aramaWebView.addJavascriptInterface(new LoadListenerGenel(), "HTMLOUT");
            aramaWebView.loadUrl(sayfa);
            aramaWebView.setWebViewClient(new WebViewClient() {public void onPageStarted(WebView view, String url, Bitmap favicon) { }
                // Returning true keeps the WebView from following links or redirects inside the
                // page; only the address given to loadUrl is read.
                public boolean shouldOverrideUrlLoading(WebView view, String url) { return true; }
                public void onPageFinished(final WebView view, final String url) { new Handler().postDelayed(new Runnable(){
                    @Override
                    public void run(){
                        // innerHTML leaves out the outer html element, so it is wrapped again
                        // before being passed to processHTML; the 1000 ms delay gives the page's
                        // own scripts time to fill the content first.
                        view.loadUrl("javascript:window.HTMLOUT.processHTML('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");
                    }
                }, 1000); }
            });
        }}
    String genelSayfaAl(){
        // listeDurum 1 picks the new-release addresses, any other value the best-seller ones. Each
        // site reads a fixed index from 0 to 8, so both arrays need at least 9 entries.
        if(listeDurum == 1){
            kullanDizi = yeniCikanDizi;
        }else{
            kullanDizi = cokSatanDizi;
        }
        switch (acikSite) {
            case "idefix":
                if(listeDurum==1){
                    // For example page 2 gives kullanDizi[0] + "2/sort=newness,desc/...", the page
                    // number going straight after the base address.
                    return kullanDizi[0]+sonrakiSayfaNo+"/sort=newness,desc/parentId=11693/price=-1,-1";
                }else{
                    return kullanDizi[0]+sonrakiSayfaNo+"/sort=groups.group.displayorder,asc/categoryid=0/clog=3569/parentId=0/price=-1,-1";
                }
            case "dr":
                if(listeDurum==1){
                    return kullanDizi[1]+sonrakiSayfaNo+"/sort=soldcount,desc/parentId=10001/price=-1,-1";
                }else{
                     return kullanDizi[1]+sonrakiSayfaNo+"/sort=groups.group.displayorder,asc/categoryid=0/clog=4020/parentId=0/price=-1,-1";
                }
            case "hepsiburada":
                return kullanDizi[2]+sonrakiSayfaNo;
            case "ky":
                return kullanDizi[3]+sonrakiSayfaNo;
            case "bb":
                return kullanDizi[4]+sonrakiSayfaNo;
            case "bkm":
                return kullanDizi[5]+sonrakiSayfaNo;
            case "sec":
                // Here the page number sits in the middle, followed by a fixed suffix.
                return kullanDizi[6]+sonrakiSayfaNo+"-6-0a0-0-0-0-0-0.xhtml";
            case "kidega":
                return kullanDizi[7]+sonrakiSayfaNo;
            case "uka":
                return kullanDizi[8]+sonrakiSayfaNo;
            default:
                // An unknown site name yields an empty address; a null acikSite throws
                // NullPointerException in the switch.
                return "";
        }
    }
    /**
     * Exposed to the page as window.HTMLOUT; processHTML is called by the page's JavaScript, and
     * it stores the HTML and starts the parser for the open site. Other site names only close the
     * spinner.
     */
    class LoadListenerGenel{
        @JavascriptInterface
        public void processHTML(final String html){
            progressDialog.dismiss();
            sonrakiSayfaIcerik = html;
            // acikSite must be non-null, since a switch on a null String throws. Values other than
            // the three listed, including "arama", only close the dialog.
            switch (acikSite){
                case "idefix":
                    new idefixOku().execute();
                    break;
                case "dr":
                    new drOku().execute();
                    break;
                case "bb":
                    new babilOku().execute();
                    break;
            }
        }
    }
    public void buyukAc(View v){
        String adres = disAcilacakAdres;
        // Lets the user pick a browser app for disAcilacakAdres; startActivity throws
        // ActivityNotFoundException if none is installed.
        Intent selectorIntent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER );
        Uri data = Uri.parse( adres );
        selectorIntent.setData( data );
        startActivity( selectorIntent );
    }

    void cokArananlarKatmaniGoster(){
        LayoutInflater inflater = LayoutInflater. from(this);
        RelativeLayout[] rLPtmp = new RelativeLayout[cokAd.length];
        LinearLayout linearLayoutDegisken = (LinearLayout) findViewById(R.id.cokArananlarYatay);
        linearLayoutDegisken.removeAllViews();
        int resimSay=0;
        // All cok arrays are indexed by position, so each must be at least as long as cokAd.
        for(int i=0; i<cokAd.length; i++){
            rLPtmp[i] = (RelativeLayout) inflater.inflate(R.layout.cokarananliste, null, false);
            RelativeLayout arkaKutu = rLPtmp[i].findViewById(R.id.renkliArka);
            ImageView resim = (ImageView) rLPtmp[i].findViewById(R.id.kitapGorsel);
            TextView kAd = (TextView) rLPtmp[i].findViewById(R.id.kitapAdi);
            TextView kAr = (TextView) rLPtmp[i].findViewById(R.id.kitapYazari);
            TextView kYa = (TextView) rLPtmp[i].findViewById(R.id.kitapYayinevi);
            RelativeLayout rl = (RelativeLayout) rLPtmp[i].findViewById(R.id.kitapGenel);
            // Number of covers fetched right away is the screen width over one item's width, plus
            // one so a partly visible item also gets its cover; for example 1080 / 300 + 1 = 4.
            // The item needs a positive fixed pixel width: zero throws ArithmeticException, and a
            // negative special width gives a negative count.
            resimSay = genislik/rl.getLayoutParams().width+1;
            // This counter is not reset here, so it counts across calls, and a repeated call
            // fetches no more covers once it has reached resimSay.
            if(cokArananYuklenenResimSayisi<resimSay){
                new DownloadImageTask2(resim, arkaKutu).execute(cokResim[i]);
                cokArananYuklenenResimSayisi++;
            }
                kAd.setText(cokAd[i]);
                kAr.setText(cokYazar[i]);
                kYa.setText(cokYayinevi[i]);
                // The loop index is copied to a final variable so the click listener can use the
                // position it was created for.
                final int y = i;
                rl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        anaSayfadanGeldi = true;
                        kitap = cokAd[y];
                        yazarAd = cokYazar[y];
                        yayinEviMetin = cokYayinevi[y];
                        sepetResimtmp = cokResim[y];
                        detayAd = kitap;
                        detayYazar = yazarAd;
                        detayYayinEvi =yayinEviMetin;
                        detayResim = sepetResimtmp;
                        detayAdres = cokAdres[y];
                        kyAramakitap = kitap;
                        kyAramayazar = yazarAd;
                        try{
                            // Only the first author before a comma is used for the search, for
                            // example "A, B" becomes "A". A null yazarAd throws inside the try and
                            // the whole value is kept.
                            String[] dizi = yazarAd.split(",");
                            kyAramayazar = dizi[0].trim();
                        }catch(Exception e){ kyAramayazar = yazarAd;}
                        TextView yazar = (TextView) findViewById(R.id.kYazar5);
                        TextView ad = (TextView) findViewById(R.id.kAd5);
                        TextView yayinevi = (TextView) findViewById(R.id.kYayinevi5);
                        ImageView resim = (ImageView) findViewById(R.id.kitaplikResim5);
                        yazar.setText(yazarAd);
                        ad.setText(kitap);
                        yayinevi.setText(yayinEviMetin);
                        resim.setImageResource(R.drawable.ornekkitap);
                        new DownloadImageTask(resim).execute(sepetResimtmp);
                        progressDialog = new ProgressDialog(MainActivity.this);
                        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        progressDialog.setMessage("Lütfen Bekleyiniz...");
                        progressDialog.setIndeterminate(false);
                        progressDialog.show();
                        anaSayfadanAc = true;
                        ISBN = cokISBN[y];
                        siralamaPasif();
                        // Time the detail request started, kept in milliseconds.
                        bulX = System.currentTimeMillis();
                        AciklamaAdres = cokAdres[y];
                        TextView aciklama5 = (TextView) findViewById(R.id.kitapAciklama5);
                        // The old description is cleared before the new one is requested, so the
                        // previous book's text is not shown meanwhile.
                        aciklama5.setText("");
                        new AciklamaAl().execute();
                    }
                });
                linearLayoutDegisken.addView(rLPtmp[i]);
            }
        HorizontalScrollView svp = findViewById(R.id.cokArananlarKaydir);
        LinearLayout linear = findViewById(R.id.cokArananlarYatay);
        // resimSay holds the value from the last item of the loop; it stays 0 when the list is
        // empty.
        cokAranankaydirmaDurum(svp, linear, resimSay);
    }

    void populerKatmaniGoster(){
        LayoutInflater inflater = LayoutInflater. from(this);
        RelativeLayout[] rLPtmp = new RelativeLayout[sonAd.length];
        LinearLayout linearLayoutDegisken = (LinearLayout) findViewById(R.id.populerKitaplarYatay);
        linearLayoutDegisken.removeAllViews();
        int resimSay=0;
        for(int i=0; i<sonAd.length; i++){
            rLPtmp[i] = (RelativeLayout) inflater.inflate(R.layout.populerkitaplar, null, false);
            ImageView resim = (ImageView) rLPtmp[i].findViewById(R.id.populerGorsel);
            // Same count as in the most-searched row, here using the cover's own fixed width.
            resimSay = genislik/resim.getLayoutParams().width+1;
            if(sonArananYuklenenResimSayisi<resimSay){
                new DownloadImageTask(resim).execute(sonResim[i]);
                sonArananYuklenenResimSayisi++;
            }
            final int pencere = i;
            resim.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    anaSayfadanGeldi = true;
                    kitap = sonAd[pencere];
                    yazarAd = sonYazar[pencere];
                    yayinEviMetin = sonYayinevi[pencere];
                    sepetResimtmp = sonResim[pencere];
                    detayAd = kitap;
                    detayYazar = yazarAd;
                    detayYayinEvi =yayinEviMetin;
                    detayResim = sepetResimtmp;
                    detayAdres = sonAdres[pencere];
                    kyAramakitap = kitap;
                    kyAramayazar = yazarAd;
                    try{
                        String[] dizi = yazarAd.split(",");
                        kyAramayazar = dizi[0].trim();
                    }catch(Exception e){ kyAramayazar = yazarAd;}
                    TextView yazar = (TextView) findViewById(R.id.kYazar5);
                    TextView ad = (TextView) findViewById(R.id.kAd5);
                    TextView yayinevi = (TextView) findViewById(R.id.kYayinevi5);
                    ImageView resim = (ImageView) findViewById(R.id.kitaplikResim5);
                    yazar.setText(yazarAd);
                    ad.setText(kitap);
                    yayinevi.setText(yayinEviMetin);
                    // The placeholder is set first so the previous cover does not stay visible
                    // while the new one downloads or if the download fails.
                    resim.setImageResource(R.drawable.ornekkitap);
                    new DownloadImageTask(resim).execute(sepetResimtmp);
                    progressDialog = new ProgressDialog(MainActivity.this);
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.setMessage("Lütfen Bekleyiniz...");
                    progressDialog.setIndeterminate(false);
                    progressDialog.show();
                    anaSayfadanAc = true;
                    ISBN = sonISBN[pencere];
                    siralamaPasif();
                    bulX = System.currentTimeMillis();
                    AciklamaAdres = sonAdres[pencere];
                    TextView aciklama5 = (TextView) findViewById(R.id.kitapAciklama5);
                    aciklama5.setText("");
                    new AciklamaAl().execute();
                }
            });
            linearLayoutDegisken.addView(rLPtmp[i]);
        }
        HorizontalScrollView svp = findViewById(R.id.populerKitaplarKAydir);
        LinearLayout linear = findViewById(R.id.populerKitaplarYatay);
        sonAranankaydirmaDurum(svp, linear, resimSay);
    }

    void tavsiyeKatmaniGoster(){
        LayoutInflater inflater = LayoutInflater. from(this);
        RelativeLayout[] rLPtmp = new RelativeLayout[tavsiyeAd.length];
        LinearLayout linearLayoutDegisken = (LinearLayout) findViewById(R.id.tavsiyeKitaplarYatay);
        linearLayoutDegisken.removeAllViews();
        int resimSay=0;
        for(int i=0; i<tavsiyeAd.length; i++){
            rLPtmp[i] = (RelativeLayout) inflater.inflate(R.layout.tavsiyekitaplar, null, false);
            // The recommended-books layout reuses the populerGorsel id for its cover.
            ImageView resim = (ImageView) rLPtmp[i].findViewById(R.id.populerGorsel);
            resimSay = genislik/resim.getLayoutParams().width+1;
            final int pencere = i;
            // tavsiyeYuklenenResimSayisi is not reset here either, so it counts across calls.
            if(tavsiyeYuklenenResimSayisi<resimSay){
                new DownloadImageTask(resim).execute(tavsiyeResim[i]);
                tavsiyeYuklenenResimSayisi++;
            }
            resim.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    anaSayfadanGeldi = true;
                    kitap = tavsiyeAd[pencere];
                    yazarAd = tavsiyeYazar[pencere];
                    yayinEviMetin = tavsiyeYayinevi[pencere];
                    sepetResimtmp = tavsiyeResim[pencere];
                    detayAd = kitap;
                    detayYazar = yazarAd;
                    detayYayinEvi =yayinEviMetin;
                    detayResim = sepetResimtmp;
                    detayAdres = tavsiyeAdres[pencere];
                    kyAramakitap = kitap;
                    kyAramayazar = yazarAd;
                    try{
                        String[] dizi = yazarAd.split(",");
                        kyAramayazar = dizi[0].trim();
                    }catch(Exception e){ kyAramayazar = yazarAd;}
                    TextView yazar = (TextView) findViewById(R.id.kYazar5);
                    TextView ad = (TextView) findViewById(R.id.kAd5);
                    TextView yayinevi = (TextView) findViewById(R.id.kYayinevi5);
                    ImageView resim = (ImageView) findViewById(R.id.kitaplikResim5);
                    yazar.setText(yazarAd);
                    ad.setText(kitap);
                    yayinevi.setText(yayinEviMetin);
                    resim.setImageResource(R.drawable.ornekkitap);
                    new DownloadImageTask(resim).execute(sepetResimtmp);
                    progressDialog = new ProgressDialog(MainActivity.this);
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.setMessage("Lütfen Bekleyiniz...");
                    progressDialog.setIndeterminate(false);
                    progressDialog.show();
                    anaSayfadanAc = true;
                    ISBN = tavsiyeISBN[pencere];
                    siralamaPasif();
                    bulX = System.currentTimeMillis();
                    AciklamaAdres = tavsiyeAdres[pencere];
                    TextView aciklama5 = (TextView) findViewById(R.id.kitapAciklama5);
                    aciklama5.setText("");
                    new AciklamaAl().execute();
                }
            });
            linearLayoutDegisken.addView(rLPtmp[i]);
        }
        HorizontalScrollView svp = findViewById(R.id.tavsiyeKitaplarKaydir);
        LinearLayout linear = findViewById(R.id.tavsiyeKitaplarYatay);
        tavsiyekaydirmaDurum(svp, linear, resimSay);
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
                    // A store list's next pages are left behind, as on a store-logo tap.
                    sonrakiSayfalar = false;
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
                String kacDefaBegenilmis = "";
                // Only the last "###...---" match is kept. If nothing matches, the text is " Defa
                // Beğenildi" with an empty count.
                while (matcher.find()) {
                    kacDefaBegenilmis = matcher.group();
                }
                // matcher.group() includes the delimiters, so they are stripped here. replace
                // removes every occurrence, including any inside the value.
                kacDefaBegenilmis = kacDefaBegenilmis.replace("###", "");
                kacDefaBegenilmis = kacDefaBegenilmis.replace("---", "");
                kacDefaBegenilmis = kacDefaBegenilmis + " Defa Beğenildi";
                TextView begenmeTxt = (TextView) findViewById(R.id.begenmeSayi);
                begenmeTxt.setText(kacDefaBegenilmis);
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
        // All calls share the activity's one request queue. The response handler runs on the main thread
        // and updates the like count and button.
        if (queue == null) queue = Volley.newRequestQueue(this);
        queue.add(stringRequest);
    }
    void kitapBegenVazgec(String isbn) {
        String url = "http://www.kitapsunucu.example/kitap/kitapBegenmeVazgec.php?isbn=" + isbn + "&cihazid=" + android_id;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Pattern pattern = Pattern.compile("###(.*?)---");
                Matcher matcher = pattern.matcher(response);
                String kacDefaBegenilmis = "";
                while (matcher.find()) {
                    kacDefaBegenilmis = matcher.group();
                }
                kacDefaBegenilmis = kacDefaBegenilmis.replace("###", "");
                kacDefaBegenilmis = kacDefaBegenilmis.replace("---", "");
                kacDefaBegenilmis = kacDefaBegenilmis + " Defa Beğenildi";
                TextView begenmeTxt = (TextView) findViewById(R.id.begenmeSayi);
                begenmeTxt.setText(kacDefaBegenilmis);
                ImageView begenBut = (ImageView) findViewById(R.id.begenButon);
                begenBut.setImageDrawable(getResources().getDrawable(R.drawable.begenpasif));
                kitapBegenilmis = false;
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        if (queue == null) queue = Volley.newRequestQueue(this);
        queue.add(stringRequest);
    }
    void kitapBegenOku(String isbn) {
        String url = "http://www.kitapsunucu.example/kitap/kitapBegenmeOku.php?isbn=" + isbn + "&cihazid=" + android_id;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Pattern pattern = Pattern.compile("###(.*?)---");
                Matcher matcher = pattern.matcher(response);
                String kacDefaBegenilmis = "";
                while (matcher.find()) {
                    kacDefaBegenilmis = matcher.group();
                }
                kacDefaBegenilmis = kacDefaBegenilmis.replace("###", "");
                kacDefaBegenilmis = kacDefaBegenilmis.replace("---", "");
                kacDefaBegenilmis = kacDefaBegenilmis + " Defa Beğenildi";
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
                begenmeTxt.setText(kacDefaBegenilmis);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        if (queue == null) queue = Volley.newRequestQueue(this);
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
        if (queue == null) queue = Volley.newRequestQueue(this);
        queue.add(stringRequest);
    }
    // Loads the images of the items scrolled into view, one after another
    void cokAranankaydirmaDurum(final HorizontalScrollView kaydirmaKutusu, final LinearLayout eleman, final int a) {
        // A new listener is added on every call and none is removed, so calling this twice for the
        // same box makes both run on each scroll.
        kaydirmaKutusu.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            public void onScrollChanged() {
                try {
                    int kaydirmaDegeri = kaydirmaKutusu.getScrollX();
                    // genislik / a is the width of one item, and the scroll offset divided by it
                    // is how many items have scrolled past. Example: genislik 1080 and a 3 give
                    // 360 px per item; scrollX 900 gives 2, so sonYuklenecekSayi is 5. Both
                    // divisions are integer.
                    kaydirmaDegeri = kaydirmaDegeri / (genislik / a);
                    int sonYuklenecekSayi = a + kaydirmaDegeri;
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
                    int kaydirmaDegeri = kaydirmaKutusu.getScrollX();
                    kaydirmaDegeri = kaydirmaDegeri / (genislik / a);
                    int sonYuklenecekSayi = a + kaydirmaDegeri;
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
                    int kaydirmaDegeri = kaydirmaKutusu.getScrollX();
                    kaydirmaDegeri = kaydirmaDegeri / (genislik / a);
                    int sonYuklenecekSayi = a + kaydirmaDegeri;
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

    // Kaydırma konumuna göre görünür hale gelen satırların resimlerini indirir
    void bulunanlarkaydirmaDurum(final ScrollView kaydirmaKutusu, final LinearLayout eleman,final int bolum) {
        kaydirmaKutusu.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {

            @Override
            public void onScrollChanged() {
                try {
                    int kaydirmaDegeri = kaydirmaKutusu.getScrollY();
                    int satirYukseklik = yukseklik / bolum;
                    int resimSayisi = bolum + kaydirmaDegeri / satirYukseklik;
                    System.out.println("RESİM SAYISI: " + resimSayisi);
                    System.out.println("ÇUBUK : " + kaydirmaDegeri);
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
                Document doc = Jsoup.connect("http://www.kitapsunucu.example/kitap/tavsiyeOkuKarma.php").timeout(10*1000).get();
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
                else doc = Jsoup.connect("http://www.kitapsunucu.example/kitap/kitaphersey.php").timeout(10*1000).get();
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
            yazdirUrunSayi = 0;
            try {
                String adres;
                if (listeDurum == 1) { adres = yazarAdres;} else{adres = yazarAdres;}
                if (sonrakiSayfalar) adres = sonrakiSayfa;
                Document doc = Jsoup.connect(adres).userAgent("Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/30.0.1599.101 Safari/537.36").timeout(10*1000).get();
                Elements eskiBedeller = doc.select("div[class=price-old price-passive]");
                eskiBedeller.remove();
                Elements adlar = doc.select("div[class=name ellipsis]");
                Elements resimler = doc.select("div[class=image] img");
                Elements yazarlar = doc.select("div[class=author compact ellipsis]");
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
                // Author and publisher text is cut out of each title, taken literally.
                for (basliktaGezdir5 = baslangic5; basliktaGezdir5 < baslikSay5; basliktaGezdir5++) {
                    basliklar[basliktaGezdir5] = basliklar[basliktaGezdir5].replace(yazarlar[basliktaGezdir5], "");
                    basliklar[basliktaGezdir5] = basliklar[basliktaGezdir5].replace(yayinEvi[basliktaGezdir5], "");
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
                Elements authorsElements5y = doc5.select("div[id=product-table] div[class=author compact ellipsis]");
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
        protected void onPostExecute(Void result) {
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
                try (InputStream girdi = connection.getInputStream()) {
                    mIcon11 = BitmapFactory.decodeStream(girdi);
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                e.printStackTrace();
                mIcon11 = null;
            }
            return mIcon11;
        }

        protected void onPostExecute(Bitmap result) {
            bmImage.setImageBitmap(result);
            if (result != null) rl.setBackgroundColor(calculateAverageColor(result, 5));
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
        protected void onPostExecute(Void result) {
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
                String url = "https://www.kitap16.com/index.php?p=Products&q_field_active=0&ctg_id=&q=";
                Document bSayfayi = Jsoup.connect(url + ISBN)
                    .timeout(5000)
                    .get();

            // arama sonuç listesi mi, doğrudan ürün sayfası mı
            for (Element link2 : bSayfayi.select("html")) {
                if (link2.text().contains("arama sonuçları")) {
                    for (Element link : bSayfayi.select("span[class=price price_sale convert_cur]")) {
                        String url2 = link.text();
                        url2 = url2.replaceAll("TL", "");
                        url2 = url2 + " TL";
                        kitap16Fiyat = url2;
                        break;
                    }
                    for (Element link : bSayfayi.select("div[class=prd_info] a")) {
                        String url2 = link.attr("href");
                        kitap16Adres = url2;
                    }
                    break;
                }
                else {
                    Elements link = bSayfayi.select("span[id=prd_final_price_display]");
                    Iterator<Element> by = link.iterator();
                    while (by.hasNext()) {
                        String ek = by.next().text();
                        ek = ek.replaceAll("TL", "");
                        ek = ek + " TL";
                        kitap16Fiyat = ek;
                        break;
                    }

                    by = bSayfayi.select("link[rel=canonical]").iterator();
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
        protected void onPostExecute(Void result) {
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
        protected void onPostExecute(Void result) {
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
        protected void onPostExecute(Void result) {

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
        protected void onPostExecute(Void result) {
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
        protected void onPostExecute(Void result) {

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

                String url = "http://www.app-backend.example/mobil/sepetOku.php?cihazID=" + android_id;
                Connection connection = Jsoup.connect(url)
                        .timeout(10000);

                Document sayfa = connection.get();

                Elements elements = sayfa.select("liste");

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

    private class ukaBul extends AsyncTask<Void, Void, Void> {
        String authors;
        double bulY;


        public ukaBul() {
            bulY = bulX;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (herseyiDurdur) {
                // A task cancelled before it starts never runs doInBackground. It gets onCancelled
                // instead of onPostExecute, so nothing later in the chain is started.
                this.cancel(true);
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Cleared first so a failed or empty lookup shows "-----" rather than a price left
            // over from an earlier ISBN.
            ukaFiyat = null;
            ukaAdres = null;
            try {
                // Set before the request, so the value stays in place even if the request throws.
                aramaSira = 14;

                // A timeout of 5000 ms. Hitting it throws into the catch below and leaves the
                // price null.
                Document doc = Jsoup.connect("https://www.ucuzkitapal.com/" + ISBN).timeout(5000).get();


                Elements goruser = doc.select("div[id=product_code_view_pagination_contents] div[class=ty-column4] span[class=ty-price]");
                for (Element e : goruser) {
                    String link = e.text();
                    ukaFiyat = link;
                    break;
                }
                // The price and the link come from separate selections. If the two lists do not
                // line up, they can belong to different items.
                goruser = doc.select("div[id=product_code_view_pagination_contents] div[class=ty-column4] div[class=ut2-gl__image] a");
                for (Element e : goruser) {
                    String link = e.attr("href");
                    // The href is taken as a site-relative path, and the host is put in front of
                    // it.
                    ukaAdres = "https://www.ucuzkitapal.com" + link;

                    break;
                }

            } catch (Exception e) {
                // Any failure, whether a timeout, network error or missing element, leaves
                // whatever was set so far. A null price is shown as "-----".
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // A newer search has started since this task was made. Nothing is shown and the chain
            // stops here.
            if (bulX == bulY) {
                TextView yeni = (TextView) findViewById(R.id.ukaFiyat);

                if (ukaFiyat == null) ukaFiyat = "-----";

                yeni.setText("" + ukaFiyat);

                // Called after every price that is shown, so it runs once for each finished search
                // in the chain.
                sirala(new View(MainActivity.this));
                // Chain order from here: sec, pandora, kidega, uka, amazon. Each search starts
                // only after the previous one is shown, so the requests never overlap.
                new amazonBul().execute();
            } else {
                ukaFiyat = "-----";
            }
        }
    }

    private class kidegaBul extends AsyncTask<Void, Void, Void> {
        String authors;
        double bulY;


        public kidegaBul() {
            bulY = bulX;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (herseyiDurdur) {
                this.cancel(true);
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            kidegaFiyat = null;
            kidegaAdres = null;
            try {
                aramaSira = 13;

                Document doc = Jsoup.connect("https://kidega.com/arama/" + ISBN + "/").userAgent("Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/30.0.1599.101 Safari/537.36").timeout(3000).get();

                Elements goruser = doc.select("div[class=prd-footer itemFooter] div[class=urunListe_satisFiyat]");

                // son eşleşen kayıt geçerli olur
                for (Element e : goruser) {
                    String link = e.text();
                    // replaceAll takes a regex. "₺" has no special meaning there, so it is
                    // replaced literally.
                    kidegaFiyat = link.replaceAll("₺", "TL");
                    // This only clears the current match. A later item can set the price again,
                    // because the last match wins.
                    if (kidegaFiyat.contains("TÜKENDİ")) kidegaFiyat = null;
                }
                goruser = doc.select("div[class=prd-inner itemWrap] a[class=prd-lnk]");

                for (Element e : goruser) {
                    String link = e.attr("href");
                    // The last link wins, matching the price loop above.
                    kidegaAdres = "https://kidega.com" + link;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (bulX == bulY) {
                TextView yeni = (TextView) findViewById(R.id.kadigaFiyat);

                if (kidegaFiyat == null) kidegaFiyat = "-----";

                yeni.setText("" + kidegaFiyat);

                sirala(new View(MainActivity.this));
                new ukaBul().execute();
            } else {
                kidegaFiyat = "-----";
            }
        }
    }

    private class pandoraBul extends AsyncTask<Void, Void, Void> {
        String authors;
        double bulY;


        public pandoraBul() {
            bulY = bulX;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (herseyiDurdur) {
                this.cancel(true);
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            pandoraFiyat = null;
            pandoraAdres = null;
            try {
                aramaSira = 12;

                Document doc = Jsoup.connect("https://www.pandora.com.tr/Arama/?type=9&isbn=" + ISBN).timeout(3000).userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:66.0) Gecko/20100101 Firefox/66.0").get();

                Elements goruser = doc.select("ul[id=urunler] li div p[class=indirimliFiyat]");

                // son eşleşen kayıt geçerli olur
                for (Element e : goruser) {
                    String link = e.text();
                    // Strips the label so only the amount is left. For example, "Site Fiyatı:
                    // 45,00 TL" becomes "45,00 TL".
                    pandoraFiyat = link.replaceAll("Site Fiyatı: ", "");
                }
                goruser = doc.select("ul[id=urunler] li div p[class=edebiyatIsim] a");

                for (Element e : goruser) {
                    String link = e.attr("href");
                    pandoraAdres = "https://www.pandora.com.tr" + link;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (bulX == bulY) {
                TextView yeni = (TextView) findViewById(R.id.pandoraFiyat);

                if (pandoraFiyat == null) pandoraFiyat = "-----";

                yeni.setText("" + pandoraFiyat);

                sirala(new View(MainActivity.this));
                new kidegaBul().execute();
            } else {
                pandoraFiyat = "-----";
            }
        }
    }

    private class secBul extends AsyncTask<Void, Void, Void> {
        String authors;
        double bulY;


        public secBul() {
            bulY = bulX;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (herseyiDurdur) {
                this.cancel(true);
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            secFiyat = null;
            secAdres = null;
            try {
                aramaSira = 11;

                Document doc = Jsoup.connect("https://www.kitapsec.com/Arama/index.php?a=" + ISBN).userAgent("Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/30.0.1599.101 Safari/537.36").timeout(3000).get();

                Elements goruser = doc.select("span[class=fiyat] font[class=satis]");
                for (Element e : goruser) {
                    String link = e.text();
                    secFiyat = link;
                    break;
                }
                goruser = doc.select("div[class=Ks_UrunSatir] a[class=img]");
                for (Element e : goruser) {
                    String link = e.attr("href");
                    secAdres = link;
                    break;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // There is no else branch here, so a stale result keeps its fetched value instead of
            // being set to "-----".
            if (bulY == bulX) {
                TextView yeni = (TextView) findViewById(R.id.secFiyat);

                if (secFiyat == null) secFiyat = "-----";

                yeni.setText("" + secFiyat);

                sirala(new View(MainActivity.this));
                new pandoraBul().execute();
            }

        }
    }

    private class koalaBul extends AsyncTask<Void, Void, Void> {
        String authors;
        double bulY;


        public koalaBul() {
            bulY = bulX;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (herseyiDurdur) {
                this.cancel(true);
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            koalaFiyat = null;
            koalaAdres = null;
            try {
                aramaSira = 20;

                // A timeout of only 1000 ms, so a slow response counts as not found.
                Document doc = Jsoup.connect("https://www.kitapkoala.com/index.php?p=Products&q_field_active=0&ctg_id=&q=" + ISBN).timeout(1000).userAgent("Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/30.0.1599.101 Safari/537.36").get();

                Elements goruser = doc.select("div[class=container] div[class=list-cell] div[class=details] a[class=item-name] h3");
                goruser = doc.select("span[id=prd_final_price_display]");

                for (Element e : goruser) {
                    String fiyatTL = e.text();
                    // The price element holds only the amount, so the currency is added here. For
                    // example, "42,50" becomes "42,50 TL".
                    koalaFiyat = fiyatTL + " TL";
                    break;
                }

                // The link is the page's canonical URL, not a link from a result list.
                goruser = doc.select("link[rel=canonical]");

                for (Element e : goruser) {
                    String link = e.attr("href");
                    koalaAdres = link;
                    break;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (bulX == bulY) {
                TextView yeni = (TextView) findViewById(R.id.koalaFiyat);

                if (koalaFiyat == null) koalaFiyat = "-----";

                yeni.setText("" + koalaFiyat);

                sirala(new View(MainActivity.this));
                // Chain order from here: trendyol, then kitap365().
                new trendyolBul().execute();
            } else {
                koalaFiyat = "-----";
            }

        }
    }
    private class trendyolBul extends AsyncTask<Void, Void, Void> {
        String authors;
        double bulY;


        public trendyolBul() {
            bulY = bulX;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (herseyiDurdur) {
                this.cancel(true);
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            trendyolFiyat = null;
            trendyolAdres = null;

            try {
                aramaSira = 21;

                // Results are requested in ascending price order, so the first card is taken as
                // the cheapest.
                Document doc = Jsoup.connect("https://www.trendyol.com/sr?q=" + ISBN  + "&sst=PRICE_BY_ASC").timeout(2000).userAgent("Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/30.0.1599.101 Safari/537.36").get();

                Elements goruser = doc.select("div[class=prdct-desc-cntnr-wrppr with-basket-button]");
                String fiyatStr = null;
                    // If there are no cards, get(0) throws. The catch then leaves the price null.
                    String gor = goruser.get(0).html();
                    // Order of preference: discounted price, then selling price, then original
                    // price. The check looks only at the first card's HTML. Since that card holds
                    // a matching box, the first match across all cards in document order lies
                    // inside it.
                    if(gor.contains("prc-box-dscntd")) {
                        Elements gor2 = goruser.select("div[class=prc-box-dscntd]");
                        fiyatStr = gor2.get(0).text();
                    }
                    else {
                        if (gor.contains("prc-box-sllng")) {
                            Elements gor2 = goruser.select("div[class=prc-box-sllng]");
                            fiyatStr = gor2.get(0).text();
                        }
                        else {
                            Elements gor2 = goruser.select("div[class=prc-box-orgnl]");
                            fiyatStr = gor2.get(0).text();
                        }
                    }

                    trendyolFiyat = fiyatStr;

                goruser = doc.select("div[class=p-card-chldrn-cntnr] a");
                for (Element e : goruser) {
                    String link = e.attr("href");
                    // The first link, taken as the one belonging to the cheapest card.
                    trendyolAdres = "https://www.trendyol.com" + link;
                    break;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (bulX == bulY) {
                TextView yeni = (TextView) findViewById(R.id.trendyolFiyat);

                if (trendyolFiyat == null) trendyolFiyat = "-----";

                yeni.setText(trendyolFiyat + "");

                sirala(new View(MainActivity.this));
                // Hands on to kitap365() instead of starting a task directly.
                kitap365();
            } else {
                trendyolFiyat = "-----";
            }
        }
    }
    private class kitap365Bul extends AsyncTask<Void, Void, Void> {
        String authors;
        double bulY;


        public kitap365Bul() {
            bulY = bulX;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (herseyiDurdur) {
                this.cancel(true);
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            kitap365Fiyat = null;
            kitap365Adres = null;

            try {
                // There is no request here. This parses kitap365Metin, which has to be filled
                // before the task runs. A failure in parsing or selecting ends in the catch with
                // the price null.
                final Document doc = Jsoup.parse(kitap365Metin);

                Elements goruser = doc.select("div[class=container] div[class=list-cell] div[class=details] a[class=item-name] h3");
                goruser = doc.select("div[class=price] span[class=new]");
                for (Element e : goruser) {
                    String link = e.text();
                    kitap365Fiyat = link;
                    break;
                }

                goruser = doc.select("div[class=bookout] a");
                for (Element e : goruser) {
                    String link = e.attr("href");
                    kitap365Adres = "https://www.kitap365.com" + link;

                    break;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Looked up before the check, but used only when the search is still current.
            TextView yeni = (TextView) findViewById(R.id.kitap365Fiyat);

            if (bulX == bulY) {
                if (kitap365Fiyat == null) kitap365Fiyat = "-----";

                yeni.setText(kitap365Fiyat + "");

                // The chain continues with ksepetiVeriAl(). Unlike the other searches, sirala is
                // not called here.
                ksepetiVeriAl();
            } else {
                kitap365Fiyat = "-----";
            }
        }
    }

    private class nadirBul extends AsyncTask<Void, Void, Void> {
        String authors;
        double bulY;


        public nadirBul() {
            bulY = bulX;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (herseyiDurdur) {
                this.cancel(true);
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            nadirFiyat = null;
            nadirAdres = null;

            try {
                aramaSira = 18;

                // The query sorts by rising price, so the first item listed is taken as the
                // cheapest.
                Document doc = Jsoup.connect("https://www.nadirkitap.com/kitapara.php?ara=aramayap&satici=0&tip=kitap&kitap_Adi=&kategori=all&yazar=&yayin_Evi=&ceviren=&yayin_Yeri=&saticisec=all&dil=0&isbn=" + ISBN + "&eskiyeni=1&tarih1=&tarih2=&fiyat1=&fiyat2=&siralama=fiyatartan&cilt=0").timeout(1000).userAgent("Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/30.0.1599.101 Safari/537.36").get();

                Elements goruser = doc.select("div[class=container] div[class=list-cell] div[class=details] a[class=item-name] h3");
                goruser = doc.select("ul[class=product-list] li div[class=col-md-6 col-xs-12 no-padding text-right product-list-price]");

                for (Element e : goruser) {
                    String link = e.text();
                    nadirFiyat = link;
                    break;
                }

                goruser = doc.select("ul[class=product-list] li h4 a");

                for (Element e : goruser) {
                    String link = e.attr("href");
                    nadirAdres = link;
                    break;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (bulX == bulY) {
                TextView yeni = (TextView) findViewById(R.id.nadirFiyat);

                if (nadirFiyat == null) nadirFiyat = "-----";

                yeni.setText(nadirFiyat + "");

                sirala(new View(MainActivity.this));
                // Chain order from here: ilknokta, koala, trendyol, kitap365.
                new ilknoktaBul().execute();
            } else {
                nadirFiyat = "-----";
            }
        }
    }

    private class ilknoktaBul extends AsyncTask<Void, Void, Void> {
        String authors;
        double bulY;


        public ilknoktaBul() {
            bulY = bulX;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (herseyiDurdur) {
                this.cancel(true);
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            ilknoktaFiyat = null;
            ilknoktaAdres = null;

            try {
                aramaSira = 19;

                Document doc = Jsoup.connect("https://www.ilknokta.com/index.php?p=Products&q_field_active=0&ctg_id=&q=" + ISBN + "&search=&q_field=").timeout(1000).userAgent("Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/30.0.1599.101 Safari/537.36").get();

                Elements goruser = doc.select("div[class=container] div[class=list-cell] div[class=details] a[class=item-name] h3");
                goruser = doc.select("span[id=prd_final_price_display]");

                for (Element e : goruser) {
                    String fiyatTL = e.text();
                    ilknoktaFiyat = fiyatTL + " TL";
                    break;
                }

                // The address is the page's own og:url. The ISBN search may take the browser
                // straight to a product page.
                goruser = doc.select("meta[property=og:url]");
                for (Element e : goruser) {
                    String link = e.attr("content");
                    ilknoktaAdres = link;
                    break;
                }

                // satışta olmayan ürünün fiyatı gösterilmez
                boolean bittiFiyat = false;
                goruser = doc.select("div[class=prd_no_sell]");

                for (Element e : goruser) {
                    Element stokKontrol = e;
                    bittiFiyat = true;
                    break;
                }

                // This runs after the price was read, so it overrides the price. The address is
                // kept.
                if (bittiFiyat) {
                    ilknoktaFiyat = null;
                    ilknoktaFiyat = null;
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (bulX == bulY) {
                TextView yeni = (TextView) findViewById(R.id.ilknoktaFiyat);

                if (ilknoktaFiyat == null) ilknoktaFiyat = "-----";

                yeni.setText(ilknoktaFiyat + "");

                sirala(new View(MainActivity.this));
                new koalaBul().execute();
            } else {
                ilknoktaFiyat = "-----";
            }
        }
    }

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
                Iterator<Element> elemArray = stokElem.iterator();
                String stokDurum="";
                while (elemArray.hasNext()) {
                    Element elem = elemArray.next();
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
                        Element elem = elemArray.next();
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
                        Element elem = elemArray.next();
                        hbFiyat = elem.text();
                    }
                }
                elemArray = doc
                        .select("div[class=_18vgy _3Wn9b hbBox] a")
                        .iterator();
                while (elemArray.hasNext()) {
                    Element elem = elemArray.next();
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
                Iterator<Element> elemArray = stokElem.iterator();
                while (elemArray.hasNext()) {
                    Element elem = elemArray.next();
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
                    Element elem = elemArray.next();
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
                TextView bkm=findViewById(R.id.bkmFiyat);
                if(bkmFiyat==null)bkmFiyat="-----";
                bkm.setText(bkmFiyat);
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
                String yayinevi = kyAramayayinevi;
                yazarad = (yazarad == null) ? "" : yazarad;
                yayinevi = (yayinevi == null) ? "" : yayinevi;
                // yazarad cannot be null here because of the line above, so only a missing title
                // ends the lookup, with no price.
                if(ara==null || yazarad==null) return null;
                // Each source character is a single literal, and no replacement appears among the
                // sources, so the order of replacement does not matter. For example, "Küçük Prens"
                // becomes "Kucuk+Prens".
                for(int i=12;i>=0;i--){
                    ara = ara.replaceAll(ceviri[i],yeri[i]);
                    yayinevi = yayinevi.replaceAll(ceviri[i],yeri[i]);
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
                e.printStackTrace();
            }
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            if(bulX==bulY) {
                TextView ky=findViewById(R.id.kyFiyat);
                if(kyFiyat==null)kyFiyat="-----";
                ky.setText(kyFiyat);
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
                Iterator<Element> elemArray = gbookTitle.iterator();
                while (elemArray.hasNext()) {
                    Element elem = elemArray.next();
                    bbFiyat = elem.text();
                    break;
                }
                elemArray = doc.select(
                        "div[class=product-info]"
                                + " a[class=product-name]"
                ).iterator();
                while (elemArray.hasNext()) {
                    Element elem = elemArray.next();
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
                Iterator<Element> elemArray = stokElem.iterator();
                while (elemArray.hasNext()) {
                    Element elem = elemArray.next();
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
                    Element elem = elemArray.next();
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

    /**
     * Fetches the description for AciklamaAdres, chosen by matching the site in the address. It
     * then either starts the price chain or starts ISBN extraction from the same page.
     */
    private class AciklamaAl extends AsyncTask<Void, Void, Void> {
        String authors;
        String tamAramaYayinEvi = null;

        @Override
        protected void onPreExecute() {
            tamAramaYayinEvi="";
            AciklamaBilgisi="";
            aciklamaDokuman="";

            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {


        Document doc = null;
        try {

            if (AciklamaAdres.indexOf("hepsiburada")>0){
                doc=Jsoup.parse(veriAl(AciklamaAdres,"productDescriptionContent","ctl00_ContentPlaceHolder1"));
            } else if(AciklamaAdres.indexOf("babil")>0){
                doc=Jsoup.parse(babilDokumanSayfa);
            }
            else {
                doc= Jsoup.connect(AciklamaAdres).timeout(3000).userAgent("Mozilla")
                        .validateTLSCertificates(true).get();
            }
           // The page is kept in aciklamaDokuman so siteBarkodAlOku can read the ISBN from it
           // without fetching it again.
           aciklamaDokuman=doc.html();
         doc.select("div[class=container] div[class=list-cell] div[class=details] a[class=item-name] h3");

            if (AciklamaAdres.contains("idefix.com")) {
                Elements list = doc.select("section[class=page-productDetails] div[class=container] div[class=product-description]");
                // Only the first matching element is used. The price tasks do the opposite and
                // keep the last match.
                for (Element row : list) {
                    String linkadi2 = row.text();
                    AciklamaBilgisi = linkadi2;
                    break;
                }
            }else if(AciklamaAdres.contains("dr.com")){
                Elements list = doc.select("div[class=product-description-header section-cover mb-40 fs-3_5]");
                list.select("h2").remove();
                for (Element row : list) {
                    String linkadi2 = row.text();
                    AciklamaBilgisi = linkadi2;
                    break;
                }
            }else if(AciklamaAdres.contains("hepsiburada.com")){
                Elements list = doc.select("div[id=productDescriptionContent]");
                for (Element row : list) {
                    String linkadi2 = row.text();
                    AciklamaBilgisi = linkadi2;
                    break;
                }
            }else if(AciklamaAdres.contains("kitapyurdu.com")) {
                Elements list = doc.select("div[class=pr_description] span[class=info__text]");
                for (Element row : list) {
                    String linkadi2 = row.text();
                    AciklamaBilgisi = linkadi2;
                    break;
                }
            }else if(AciklamaAdres.contains("babil.com")){
                Elements list = doc.select("div[id=description]");
                for (Element row : list) {
                    String linkadi2 = row.text();
                    AciklamaBilgisi = linkadi2;
                    break;
                }
            }else if(AciklamaAdres.contains("pandora.com")){
                Elements list = doc.select("div[class=row urunAciklama]");
                for (Element row : list) {
                    String linkadi2 = row.text();
                    AciklamaBilgisi = linkadi2;
                    break;
                }
            }else if(AciklamaAdres.contains("bkmkitap.com")){
                Elements list = doc.select("div[id=productDetailTab]");
                for (Element row : list) {
                    String linkadi2 = row.text();
                    AciklamaBilgisi = linkadi2;
                    break;
                }
            }else if(AciklamaAdres.contains("kitapsec.com")){
                Elements list = doc.select("div[class=TabDivList] div[id=tab1]");
                list.select("h2").remove();
                list.select("strong").remove();
                list.select("div[class=magaza-bilgi]").remove();

                for (Element row : list) {
                    String linkadi2 = row.text();
                    AciklamaBilgisi = linkadi2;
                    break;
                }
            }else if(AciklamaAdres.contains("kidega.com")){
                Elements list = doc.select("div[class=col-md-8 col-xs-12] div[id=bookDescription]");

                for (Element row : list) {
                    String linkadi2 = row.text();
                    AciklamaBilgisi = linkadi2;
                    break;
                }
            }else if(AciklamaAdres.contains("ucuzkitapal.com")){
                Elements list = doc.select("div[id=content_description]");

                for (Element row : list) {
                    String linkadi2 = row.text();
                    AciklamaBilgisi = linkadi2;
                    break;
                }
            }else if(AciklamaAdres.contains("amazon.com")){
                Elements list = doc.select("div[id=bookDescription_feature_div]");
                list.select("div[id=psPlaceHolder]").remove();
                for (Element row : list) {
                    String linkadi2 = row.text();

                    AciklamaBilgisi = linkadi2;
                    break;
                }
            }else if(AciklamaAdres.contains("kitapkolik.com")){
                Elements list = doc.select("div[id=divOnyazi]");
                for (Element row : list) {
                    String linkadi2 = row.text();
                    AciklamaBilgisi = linkadi2;
                    break;
                }
            }else if(AciklamaAdres.contains("1000kitap.com")){
                Elements list = doc.select("div[class=css-1dbjc4n] span[class=css-901oao css-16my406]");
                AciklamaBilgisi = list.get(0).text();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
// AciklamaBilgisi stays "" when no site branch matched, the selector found nothing, or any
// exception was caught. This includes 1000kitap's get(0) on an empty list.
if ("".equals(AciklamaBilgisi)){
AciklamaBilgisi="Bu kitaba ait açıklama bulunamadı.";
}
        TextView ab = findViewById(R.id.kitapAciklama5);
        ab.setText(AciklamaBilgisi);
        detayAciklama=AciklamaBilgisi;


        // When opened from the main page the ISBN is already known. This path skips ISBN
        // extraction, clears the flag so later opens extract again, and starts the price chain
        // directly.
        if (anaSayfadanAc){
            fiyatListeAc();anaSayfadanAc=false;
              progressDialog.dismiss();
            new drBul().execute();
        }else{
            ISBNsayfaAl=AciklamaAdres;
            new siteBarkodAlOku().execute();
        }
if (!tamAramaYayinEvi.isEmpty()){
    TextView yevi = findViewById(R.id.kYayinevi5);
    yevi.setText(tamAramaYayinEvi);
    tamAramaYayinEvi="";
}

        }
    }


    /**
     * Looks up the idefix price and address for ISBN. It runs after drBul and before GetDataBul.
     */
    private class idefixBul extends AsyncTask<Void, Void, Void> {
        String authors;
        double bulY=bulX;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // A cancel here skips doInBackground, and onPostExecute is not called either, so
            // GetDataBul is not reached.
            if (herseyiDurdur){
                cancel(true);
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            Document doc = null;
            idefixFiyat=null;
idefixAdres=null;
            try {

                aramaSira=2;
                doc = Jsoup.connect("https://www.idefix.com/search/?Q="+ISBN+"&ShowNotForSale=True").timeout(3000).validateTLSCertificates(true).get();
                doc.select("div[class=container] div[class=list-cell] div[class=details] a[class=item-name] h3");

                Elements row7 = doc.select("div[class=item product-box-alternative] div[class=box-title] a"); //cs 7
                // Each match overwrites idefixAdres, so the last product box found wins.
                for (Element row4 : row7) {
                    idefixAdres= "https://www.idefix.com/"+row4.attr("href");
                    row4.attr("title");

                }
                Elements row8 = doc.select("div[class=item product-box-alternative] div[class=box-line-2 pName] a"); //cs 8
                for (Element row4 : row8) {
                    row4.attr("title");
                }
                Elements row9 = doc.select("div[class=item product-box-alternative] div[class=box-line-4] span[id=prices]"); //cs 9
                for (Element row4 : row9) {
                    String metin= row4.text();
                    idefixFiyat=metin;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            // bulY holds the bulX stamp taken when this task was built. A newer lookup writes a
            // fresh bulX in siteBarkodAlOku, so a stale task only writes "-----" into idefixFiyat
            // and does not start GetDataBul.
            if (bulX==bulY) { //eğer bulduğunda süreç bunu çalıştırıyorsa
                TextView ab = (TextView) findViewById(R.id.idefixFiyat);
                if (idefixFiyat == null) {
                    idefixFiyat = "-----";
                }
                ab.setText(idefixFiyat);
                View gorunum=new View(MainActivity.this);
                sirala(gorunum);

            System.out.println("BAŞLADI");
             new GetDataBul().execute();
            }else{
                idefixFiyat="-----";
            }

        }
    }

    /**
     * Looks up the D&R price and address for ISBN, which is the first step of the price chain.
     */
    private class drBul extends AsyncTask<Void, Void, Void> {
        String authors;
        double bulY=bulX;
        @Override
        protected void onPreExecute() {
            bkmVeriAl();
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            drFiyat=null;
            drAdres=null;
            Document doc = null;
            try {

                aramaSira=1;
                doc = Jsoup.connect("https://www.dr.com.tr/search?q="+ISBN).timeout(3000).validateTLSCertificates(true).get();
                Elements row2 = doc.select("div[class=prd-main-wrapper] div[class=product-img] a");
                for (Element row4 : row2) {
                    drAdres="https://www.dr.com.tr"+row4.attr("href");
                }
                Elements row9 = doc.select("div[class=prd-main-wrapper] div[class=prd-price]"); //cs 9
                for (Element row4 : row9) {
                    String metin= row4.text();
                    drFiyat=metin;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            // The same stamp check as in idefixBul. Only the newest lookup may show the D&R price
            // and go on to the idefix step; a superseded task stops its chain here.
            if (bulX==bulY) {
                TextView ab = (TextView) findViewById(R.id.drFiyat);
                if (drFiyat == null) {
                    drFiyat = "-----";
                }
                ab.setText(drFiyat);

                // The flag is cleared before idefixBul starts, because idefixBul cancels itself in
                // onPreExecute while herseyiDurdur is true.
                herseyiDurdur = false;

                new idefixBul().execute();

            }else {
                drFiyat = "-----";
            }
        }
    }


    /**
     * Scrapes titles, images, authors, addresses and publishers from kitapLink into the parallel
     * result arrays.
     */
    private class tamAramaAlt extends AsyncTask<Void, Void, Void> {
        String authors;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {

                // On API 23 and below, spaces in the link are turned into "-" before it is
                // fetched. Newer versions use the link unchanged.
                if (Build.VERSION.SDK_INT<=(Build.VERSION_CODES.M)){
                    kitapLink = kitapLink.replaceAll(" ","-");
                }
               bulunanSayisi = 0;
                Document doc = Jsoup.connect(kitapLink).timeout(10000).userAgent("Mozilla")
                        .validateTLSCertificates(true).get();

                   String sayfaMetni=doc.text();
                System.out.println("YAZDIR AÇILANI" +sayfaMetni);
                int k=0;
                Elements list = doc.select("div[class=css-901oao css-cens5h r-cqee49 r-29xmna r-ubezar r-b88u0q r-waer2z r-13wfysu]");
                for (Element row : list) {
                    String linkadi1 = row.text();
                    // basliklar and the other arrays have a fixed size. More results than slots
                    // throw, and the catch keeps only what was filled so far.
                    basliklar[k] = linkadi1;
                    k++;
                    System.out.println( linkadi1);
                }
                // Both counts follow the number of titles, not the number of images, authors or
                // addresses.
                yazdirUrunSayi=k;
                bulunanSayisi=k;
                int f=0; //fotolar
                Elements list2 = doc.select("div[class=css-1dbjc4n r-z2wwpe r-1wfhzrg r-1udh08x r-1glkqn6] div img");
                for (Element row : list2) {
                    String linkadi1 = row.attr("src");
                    // Inline data: images are skipped without using up an index, so fotolar[i]
                    // matches basliklar[i] only when no such image comes before it.
                    if (!linkadi1.contains("data:image")){
                        fotolar[f] = linkadi1;
                        f++;
                    }

                }

                int y=0; //yazar
                Elements list3 = doc.select("div[class=css-1dbjc4n r-13awgt0 r-1777fci r-1m04atk] div[class=css-901oao css-cens5h r-1quzx5i r-29xmna r-a023e6 r-7ptqe7 r-13wfysu]");
                for (Element row : list3) {
                    String linkadi1 = row.text();
                    yazarlar[y] = linkadi1;
                    y++;
                }

                int e=0; //adresler
                Elements list5 = doc.select("div[class=css-1dbjc4n r-k200y r-1loqt21 r-dnmrzs r-1otgn73 r-o7ynqc r-1j63xyz] a[class=pressA-gunduz]");

                for (Element row : list5) {
                    String linkadi1 = row.attr("href");
                    adresler[e]= "https://1000kitap.com"+linkadi1;
                    // Publisher and price are blanked for every address. The regex below then
                    // overwrites yayinEvi from index 0 for as many matches as it finds.
                    yayinEvi[e] = "";
                    fiyatlar[e]="";
                    e++;
                }
                int a=0;
                // The lazy group stops at the first ","baskiayi after each yayinevi":" key. The
                // two replace calls strip those delimiters, which leaves the same text as
                // group(1).
                Pattern pattern=Pattern.compile("yayinevi\":\"(.*?)\",\"baskiayi");
                Matcher matcher=pattern.matcher(doc.outerHtml());
                while (matcher.find())
                {
                    yayinEvi[a]=matcher.group().replace("yayinevi\":\"","").replace("\",\"baskiayi","");
                    a++;
                }

            } catch (Exception e) {
                System.out.println("YİNE HATA:" + e.getMessage());
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            // ekaramaDurum picks which site search runs after the 1000kitap results are in.
            // idefixArama is the default.
            if (ekaramaDurum.contains("kitapsec")){
                new secArama().execute();
            }else if (ekaramaDurum.contains("kitapyurdu")){
                new kitapYurduArama().execute();
            }else{
                new idefixArama().execute();
            }

        }
    }

    /**
     * Resolves the 1000kitap search page for aranacakKitap into kitapLink, then hands off to
     * tamAramaAlt.
     */
    private class tamArama extends AsyncTask<Void, Void, Void> {
        String authors;

        @Override
        protected void onPreExecute() {
            // Clearing every result array keeps entries from an earlier search from showing past
            // the new result count.
            Arrays.fill(basliklar, null); //Dizilerin içinidoldurmak için lazım
            Arrays.fill(fotolar, null);
            Arrays.fill(fiyatlar, null);
            Arrays.fill(adresler, null);
            Arrays.fill(yazarlar, null);
            Arrays.fill(yayinEvi, null);
            yazdirUrunSayi = 0;
            bulunanSayisi=0;
            progressDialog = new ProgressDialog(MainActivity.this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("Ürünler yükleniyor...");
            progressDialog.setIndeterminate(false);
            progressDialog.show();
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            if (Build.VERSION.SDK_INT<=Build.VERSION_CODES.M){
                aranacakKitap=    aranacakKitap.replaceAll(" ","-");
            }
            try {
                Document doc = Jsoup.connect("https://1000kitap.com/ara?q="+aranacakKitap).userAgent("Mozilla")
                        .timeout(7000).validateTLSCertificates(true).get();

                String sayfaMetni=doc.text();
                System.out.println("YAZDIR BAKALIM" +sayfaMetni);
                Elements entries = doc.select("meta[property=og:url]");
                 kitapLink=entries.attr("content");
                // If og:url is still a search URL, the books filter is added as a query parameter
                // "&b=kitaplar". Otherwise it is added as the "/kitaplar" path segment.
                if (kitapLink.contains("ara?q=")){
kitapLink=kitapLink+"&b=kitaplar";
                }else{
                kitapLink=kitapLink+"/kitaplar";}
                System.out.println("EVREKA:"+kitapLink);

            } catch (Exception e) {
                System.out.println("HATA ŞU : " + e.getMessage());
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            new tamAramaAlt().execute();
        }
    }

    /**
     * Extracts ISBN from the page at ISBNsayfaAl, using a rule for each site and a generic digit
     * scan for the rest. It then starts a new price lookup.
     */
    public class siteBarkodAlOku extends AsyncTask<Void, Void, Void> {
        String authors;
        @Override
        protected Void doInBackground(Void... params) {
           try {
                    Document doc4=null;
               ISBN="";

               if (ISBNsayfaAl.indexOf("hepsiburada")>0){
                   doc4=Jsoup.parse(veriAl(ISBNsayfaAl,"978","978"));
               }else{
                   if (ISBNsayfaAl.indexOf("babil")>0){doc4=Jsoup.parse(babilDokumanSayfa);
                   }else {
                       // For sites other than hepsiburada and babil this reuses the HTML that
                       // AciklamaAl stored, so AciklamaAl must finish before this task runs. Its
                       // onPostExecute is what starts this task.
                       doc4 = Jsoup.parse(aciklamaDokuman);
                   }
               }

                     for(Element row:doc4.select("html")){
                       String lista2 =row.html();
                       if (ISBNsayfaAl.indexOf("kitapyurdu.com")>0){
                               for (Element r:row.select("div[class=attributes] tbody tr")){
                                   if (r.text().contains("ISBN")){
                                       if(r.text().contains("978")){
                                           ISBN =r.text().replaceAll("ISBN: ","");
                                       }
                                       else {
                                           // This branch is for an ISBN row without "978", where
                                           // that prefix takes the place of the label. For example
                                           // "ISBN: 1234567890" becomes "9781234567890".
                                           ISBN =r.text().replaceAll("ISBN: ","978");
                                       }
                                       break;
                                   }
                               }
                       }
                   else if (ISBNsayfaAl.indexOf("amazon.com.tr")>0){

                        for (Element r:row.select("div[class=content] li")){
                            if (r.text().contains("978")){
                                // The hyphens are removed and the 13 digits from 978 on are kept,
                                // without the label text.
                                ISBN =r.text().replaceAll("-","").replaceAll(".*(978\\d{10}).*","$1");
                                break;
                            }
                        }
                    }
                       else if (ISBNsayfaAl.indexOf("1000kitap.com")>0){
                           ISBN =row.select("meta[property=book:isbn]").attr("content").replaceAll("-","");
                           // Returning here skips the rest of the loop, and onPostExecute still
                           // runs with this ISBN.
                           return null;
                                        }
                    else {

                           // search the page for a 13-digit number starting with 978
                           Boolean bulundu=false;
                           int iii=0;
                           // The scan stops only once a 13-character window starting at "978" is
                           // all digits. With no "978" left, the run of nines is all digits too,
                           // so it ends the loop and stays as the result.
                           while (!bulundu) {
                               iii = lista2.indexOf("978", iii);
                               if (iii < 0) {
                                   ISBN = "99999999999999999999";
                               } else {
                                   // A "978" within the last 12 characters of the page makes
                                   // substring throw. The outer catch then ends the scan and ISBN
                                   // stays empty.
                                   ISBN= lista2.substring(iii, iii + 13);
                               }
                               // The next indexOf starts 20 characters past this hit, so any "978"
                               // that starts inside that span is never tried.
                               iii += 20;


                               for (int jj = 0; jj < 13; jj++) {
                                   bulundu = false;
                                   for (int rakamNo = 0; rakamNo < 10; rakamNo++) {
                                       if (Character.valueOf(ISBN.charAt(jj)).equals("0123456789".charAt(rakamNo))) {
                                           bulundu = true;
                                       }
                                   }
                                   if (!bulundu) {
                                       // Setting jj past 13 leaves the digit check at the first
                                       // non-digit.
                                       jj = 100; // hatalı işlem var
                                   }
                               }
                               if (!bulundu) {
                                   ISBN = "";
                               }

                           }
                       }
                     }
            } catch(Exception f){

            }
            return null;


        }
        @Override
        protected void onPostExecute(Void result) {
            progressDialog.dismiss();
            siralamaPasif();
            // A fresh stamp before drBul starts. drBul and idefixBul copy it into bulY when built,
            // so tasks from an earlier lookup see a different bulX and drop their results.
            bulX = System.currentTimeMillis();
            fiyatListeAc();
            new drBul().execute();
       kitapArama(ISBN);
        }


    }
    /**
     * Reads ISBN from barkodSayfa. Each link in the list overwrites it, so the last one is kept.
     */
    private class idefixBarkod extends AsyncTask<Void, Void, Void> {

        String authors;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            Document doc = null;
            try {
                doc = Jsoup.connect(barkodSayfa).timeout(5000).validateTLSCertificates(true).get();
                    Elements row = doc.select("div[class=product-description] div[class=row] li a");
                    for (Element row4 : row) {
                        String metin= row4.text();
                        ISBN=metin;
                    }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
        }
    }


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
            yazdirUrunSayi = 0;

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
                for (Element oge : document.select("div[class=container] div[class=list-cell] div[class=details] a[class=item-name] h3")) {
                    String ogeMetni = oge.text();
                    basliklar[baslikSayisi] = ogeMetni;
                    baslikSayisi += 1;
                }
                // The title count is taken before the other loops. If a product has no image or
                // price, later arrays fall out of step with the titles.
                yazdirUrunSayi = baslikSayisi;
                for (Element oge : document.select("div[class=container] div[class=list-cell] figure a img")) {
                    String ogeMetni = oge.attr("src");
                    fotolar[fotoSayisi] = ogeMetni;
                    fotoSayisi += 1;
                }
                int fiyatSayisi = 0;
                for (Element oge : document.select("div[class=container] div[class=list-cell] div[class=details] span[class=price]")) {
                    String ogeMetni = oge.text();
                    fiyatlar[fiyatSayisi] = ogeMetni;
                    fiyatSayisi += 1;
                }
                for (Element oge : document.select("div[class=container] div[class=list-cell] div[class=details] a[class=who]")) {
                    String ogeMetni = oge.text();
                    yazarlar[yazarSayisi] = ogeMetni;
                    yazarSayisi += 1;
                }
                // This matches the same anchors whose h3 gave the titles above, so links and
                // titles pair up one to one.
                for (Element oge : document.select("div[class=container] div[class=list-cell] div[class=details] a[class=item-name]")) {
                    String ogeMetni = "http://www.dr.com.tr" + oge.attr("href");
                    adresler[adresSayisi] = ogeMetni;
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
            yazdirUrunSayi = 0;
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
                for (Element oge : document.select("div[id=list-slide1003] a[class=fl col-12 text-description detailLink]")) {
                    String ogeMetni = oge.text();
                    basliklar[baslikSayisi] = ogeMetni;
                    baslikSayisi += 1;
                }
                yazdirUrunSayi = baslikSayisi;
                for (Element oge : document.select("div[id=list-slide1003] span[class=imgInner] img")) {
                    // Images are read from data-src rather than src.
                    String ogeMetni = oge.attr("data-src");
                    fotolar[fotoSayisi] = ogeMetni;
                    fotoSayisi += 1;
                }
                for (Element oge : document.select("div[id=list-slide1003] div[class=col col-12 currentPrice]")) {
                    String ogeMetni = oge.text();
                    fiyatlar[fiyatSayisi] = ogeMetni;
                    fiyatSayisi += 1;
                }
                for (Element oge : document.select("div[id=list-slide1003] a[id=productModelText]")) {
                    String ogeMetni = oge.text();
                    yazarlar[yazarSayisi] = ogeMetni;
                    yazarSayisi += 1;
                }
                // Same anchors as the titles, so adresler[i] is the link for basliklar[i]. The
                // href is site-relative and gets the host prepended.
                for (Element oge : document.select("div[id=list-slide1003] a[class=fl col-12 text-description detailLink]")) {
                    String ogeMetni = "https://www.bkmkitap.com" + oge.attr("href");
                    adresler[adresSayisi] = ogeMetni;
                    adresSayisi += 1;
                }
                for (Element oge : document.select("div[id=list-slide1003] a[class=col col-12 text-title mt]")) {
                    String ogeMetni = oge.text();
                    yayinEvi[yayinSayisi] = ogeMetni;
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
            yazdirUrunSayi = 0;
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
                for (Element oge : document.select("div[class=liste sol] ul li h4[class=yeniKitapBaslik]")) {
                    String ogeMetni = oge.text();
                    basliklar[baslikSayisi] = ogeMetni;
                    baslikSayisi += 1;
                }
                yazdirUrunSayi = baslikSayisi;
                for (Element oge : document.select("div[class=liste sol] ul li div[class=coverWrapper posRel] img")) {
                    // Image src is site-relative, so the host is prepended.
                    String ogeMetni = "https://www.pandora.com.tr"+oge.attr("src");
                    fotolar[fotoSayisi] = ogeMetni;
                    fotoSayisi += 1;
                }
                for (Element oge : document.select("div[class=liste sol] ul li p[class=yeniKitapIndirimli indirimliFiyat]")) {
                    String ogeMetni = oge.text();
                    // Removes the "Site Fiyatı: " label so only the amount text is stored.
                    ogeMetni = ogeMetni.replace("Site Fiyatı: ","");
                    fiyatlar[fiyatSayisi] = ogeMetni;
                    fiyatSayisi += 1;
                }
                // From here on, the selectors also require the cokSatanlarWr ancestor, but titles,
                // images and prices do not. Any list outside that wrapper therefore adds titles
                // without matching authors, links or publishers.
                for (Element oge : document.select("div[class=cokSatanlarWr] div[class=liste sol] ul li p[class=yeniKitapYazar] a")) {
                    String ogeMetni = oge.text();
                    yazarlar[yazarSayisi] = ogeMetni;
                    yazarSayisi += 1;
                }
                for (Element oge : document.select("div[class=cokSatanlarWr] div[class=liste sol] ul li div[class=coverWrapper posRel] a")) {
                    String ogeMetni = "https://www.pandora.com.tr" + oge.attr("href");
                    adresler[adresSayisi] = ogeMetni;
                    adresSayisi += 1;
                }
                for (Element oge : document.select("div[class=cokSatanlarWr] div[class=liste sol] ul li h4[class=yeniKitapYayinEvi]")) {
                    String ogeMetni = oge.text();
                    yayinEvi[yayinSayisi] = ogeMetni;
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
            yazdirUrunSayi = 0;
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
                for (Element oge : document.select("div[class=row] div[class=plist-item clearfix] div[class=col-md-9 col-sm-9 col-xs-12] h2")) {
                    String ogeMetni = oge.text();
                    basliklar[baslikSayisi] = ogeMetni;
                    baslikSayisi += 1;
                }
                yazdirUrunSayi = baslikSayisi;
                for (Element oge : document.select("div[class=row] div[class=plist-item clearfix] img")) {
                    String ogeMetni = oge.attr("data-src");
                    fotolar[fotoSayisi] = ogeMetni;
                    fotoSayisi += 1;
                }
                for (Element oge : document.select("div[class=row] div[class=plist-item clearfix] div[class=col-md-9 col-sm-9 col-xs-12] div span[class=new-price]")) {
                    String ogeMetni = oge.text();
                    fiyatlar[fiyatSayisi] = ogeMetni;
                    fiyatSayisi += 1;
                }
                for (Element oge : document.select("div[class=row] div[class=plist-item clearfix] div[class=col-md-9 col-sm-9 col-xs-12] h3[class=author] a")) {
                    String ogeMetni = oge.text();
                    yazarlar[yazarSayisi] = ogeMetni;
                    yazarSayisi += 1;
                }
                for (Element oge : document.select("div[class=row] div[class=plist-item clearfix] div[class=col-md-9 col-sm-9 col-xs-12] h4[class=store] a")) {
                    String ogeMetni = oge.text();
                    yayinEvi[yayinSayisi] = ogeMetni;
                    yayinSayisi += 1;
                }
                // Links come from the image wrapper anchors, not the title. One anchor per product
                // is needed to keep adresler aligned.
                for (Element oge : document.select("div[class=row] div[class=plist-item clearfix] div[class=plist-image-wrapper] a")) {
                    String ogeMetni = "https://www.babil.com" + oge.attr("href");
                    adresler[adresSayisi] = ogeMetni;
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
            yazdirUrunSayi = 0;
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
                for (Element oge : document.select("div[class=name ellipsis]")) {
                    String ogeMetni = oge.text();
                    basliklar[baslikSayisi] = ogeMetni;
                    baslikSayisi += 1;
                }
                yazdirUrunSayi = baslikSayisi;
                for (Element oge : document.select("div[class=image] img")) {
                    String ogeMetni = oge.attr("src");
                    fotolar[fotoSayisi] = ogeMetni;
                    fotoSayisi += 1;
                }
                for (Element oge : document.select("div[class=price] span[class=value]")) {
                    // The page gives only the number, so the currency label is appended, e.g.
                    // "45,90" becomes "45,90 TL".
                    String ogeMetni = oge.text()+" TL";
                    fiyatlar[fiyatSayisi] = ogeMetni;
                    fiyatSayisi += 1;
                }
                for (Element oge : document.select("div[class=author compact ellipsis]")) {
                    String ogeMetni = oge.text();
                    yazarlar[yazarSayisi] = ogeMetni;
                    yazarSayisi += 1;
                }
                for (Element oge : document.select("div[class=image] a")) {
                    // The href is used as-is, with no host prefix, unlike the other tasks.
                    String ogeMetni = oge.attr("href");
                    adresler[adresSayisi] = ogeMetni;
                    adresSayisi += 1;
                }
                for (Element oge : document.select("div[class=publisher]")) {
                    String ogeMetni = oge.text();
                    // Strips every comma in the publisher text, not only a trailing one.
                    yayinEvi[yayinSayisi] = ogeMetni.replaceAll(",", "");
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
            yazdirUrunSayi = 0;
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
                for (Element oge : document.select("div[class=prd-main-wrapper] a[class=prd-name]")) {
                    String ogeMetni = oge.text();
                    basliklar[baslikSayisi] = ogeMetni;
                    baslikSayisi += 1;
                }
                yazdirUrunSayi = baslikSayisi;
                for (Element oge : document.select("div[class=prd-main-wrapper] div[class=product-img] img")) {
                    String ogeMetni = oge.attr("data-src");
                    fotolar[fotoSayisi] = ogeMetni;
                    fotoSayisi += 1;
                }
                for (Element oge : document.select("div[class=prd-main-wrapper] div[class=prd-price]")) {
                    String ogeMetni = oge.text();
                    fiyatlar[fiyatSayisi] = ogeMetni;
                    fiyatSayisi += 1;
                }
                // The whole prd-row text is stored as the author, so it holds whatever else that
                // row contains.
                for (Element oge : document.select("div[class=prd-main-wrapper] div[class=prd-row]")) {
                    String ogeMetni = oge.text();
                    yazarlar[yazarSayisi] = ogeMetni;
                    yazarSayisi += 1;
                }
                for (Element oge : document.select("div[class=prd-main-wrapper] div[class=product-img] a")) {
                    // The href is site-relative, so the host is prepended.
                    String ogeMetni = "http://www.dr.com.tr"+oge.attr("href");
                    adresler[adresSayisi] = ogeMetni;
                    adresSayisi += 1;
                }
                for (Element oge : document.select("div[class=prd-main-wrapper] a[class=prd-publisher]")) {
                    String ogeMetni = oge.text();
                    yayinEvi[yayinSayisi] = ogeMetni;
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
            yazdirUrunSayi = 0;
            try {

                String link = "https://www.trendyol.com/kitap?siralama=4";
                Document document = Jsoup.connect(link).timeout(10000).get();
                int fotoSayisi = 0;
                int adresSayisi = 0;
                int baslikSayisi = 0;
                for (Element oge : document.select("div[class=prdct-cntnr-wrppr] div[class=p-card-wrppr] div[class=prdct-desc-cntnr-wrppr] span[class=prdct-desc-cntnr-name hasRatings]")) {
                    String ogeMetni = oge.text();
                    basliklar[baslikSayisi] = ogeMetni;
                    // Puts an empty author at each title's index, so yazarlar has an entry for
                    // every shown product.
                    yazarlar[baslikSayisi] = "";
                    baslikSayisi += 1;
                }
                yazdirUrunSayi = baslikSayisi;
                for (Element oge : document.select("div[class=prdct-cntnr-wrppr] div[class=p-card-wrppr] img[class=p-card-img]")) {
                    String ogeMetni = oge.attr("src");
                    fotolar[fotoSayisi] = ogeMetni;
                    fotoSayisi += 1;
                }
                int fiyatSayisi = 0;
                for (Element oge : document.select("span[class=a-list-item] span[class=p13n-sc-price]")) {
                    String ogeMetni = oge.text();
                    ogeMetni = ogeMetni.replaceAll("₺", "");
                    fiyatlar[fiyatSayisi] = ogeMetni.concat(" TL");
                    fiyatSayisi += 1;
                }
                for (Element oge : document.select("span[class=a-list-item] a[class=a-link-normal]")) {
                    String ogeMetni = "https://www.amazon.com.tr" + oge.attr("href");
                    if (!ogeMetni.contains("product-reviews")) {
                        adresler[adresSayisi] = ogeMetni;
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
        protected Void doInBackground(Void... params) {
            yazdirUrunSayi = 0;
            try {

                Document document;
                String url = "https://www.amazon.com.tr/gp/bestsellers/books/ref=sv_books_0";
                int sira = 0, uruno = 0;
                // The 10000 ms timeout is about 10 seconds for the connection and the read.
                document = Jsoup.connect(url).timeout(10000).get();
                // Jsoup's [class=...] compares the whole class attribute string, not single class
                // names. These selectors match only while the page lists exactly these classes, in
                // this order.
                Elements basliklar = document.select("span[class=a-list-item] a[class=a-link-normal] div[class=p13n-sc-truncate p13n-sc-line-clamp-1]");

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

                Elements authors = document.select("span[class=a-list-item] span[class=a-size-small a-color-base]");

                for (Element author : authors) {
                    String yazar;
                    yazar = author.text();
                    MainActivity.this.yazarlar[sira] = yazar;
                    sira++;
                }

                sira = 0;

                Elements kapaklar = document.select("span[class=a-list-item] div[class=a-section a-spacing-small] img");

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

                Elements fiyatlar = document.select("span[class=a-list-item] span[class=p13n-sc-price]");

                for (Element fiyat : fiyatlar) {
                    String fiyatText = fiyat.text();
                    // "₺45,90" becomes "45,90 TL".
                    fiyatText = fiyatText.replaceAll("₺", "");
                    fiyatText += " TL";

                    MainActivity.this.fiyatlar[sira] = fiyatText;

                    sira++;
                }

                sira = 0;
                Elements adresler = document.select("span[class=a-list-item] a[class=a-link-normal]");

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
        protected Void doInBackground(Void... params) {
            yazdirUrunSayi = 0;
            try {
                Document document;
                String url;

                if (listeDurum == 1)
                    url = "https://www.kitapsec.com/Yeni-Cikanlar/Edebiyat/";
                else url = "https://www.kitapsec.com/Cok-Satanlar/Edebiyat/";

                // When sonrakiSayfalar is set, sonrakiSayfa replaces the URL chosen by listeDurum.
                if (sonrakiSayfalar) url = sonrakiSayfa;

                document = Jsoup.connect(url).timeout(10000).get();
                int sira = 0, uruno = 0;

                Elements basliklar = document.select("tbody tr td a[class=text]");
                for (Element baslik : basliklar) {
                    String baslikText = baslik.text();
                    MainActivity.this.basliklar[sira] = baslikText;
                    sira++;
                }
                uruno = sira;
                yazdirUrunSayi = uruno;
                sira = 0;

                Elements kapaklar = document.select("tbody tr td a[class=img] img");
                for (Element kapak : kapaklar) {
                    String kapakText = kapak.attr("src");
                    // src is protocol-relative ("//host/path"), so only the scheme is added.
                    kapakText = "https:" + kapakText;
                    MainActivity.this.fotolar[sira] = kapakText;
                    sira++;
                }
                sira = 0;

                Elements fiyatlar = document.select("tbody tr td span[class=fiyat] font[class=satis]");
                for (Element fiyat : fiyatlar) {
                    String fiyatText = fiyat.text();
                    MainActivity.this.fiyatlar[sira] = fiyatText;
                    sira++;
                }
                sira = 0;

                Elements authors = document.select("tbody tr td span[itemprop=author] span");
                for (Element author : authors) {
                    String yazar;
                    yazar = author.text();
                    MainActivity.this.yazarlar[sira] = yazar;
                    sira++;

                }
                sira = 0;

                Elements adresler = document.select("tbody tr td a[class=img]");

                for (Element adres : adresler) {

                    String adresText = adres.attr("href");
                    MainActivity.this.adresler[sira] = adresText;
                    sira++;
                }

                sira = 0;

                Elements yayinevleri = document.select("tbody tr td span[class=yynImg] span");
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
        protected Void doInBackground(Void... params) {
            yazdirUrunSayi = 0;
            try {
                Document document;
                String url;

                // listeDurum is not read here. This store always loads best sellers unless
                // sonrakiSayfalar is set.
                url = "https://kidega.com/cok-satan-kitaplar";

                if (sonrakiSayfalar) url = sonrakiSayfa;
                document = Jsoup.connect(url).timeout(10000).get();

                int sira = 0, uruno = 0;

                Elements basliklar = document.select("div[class=prd-body itemHeader] h3");

                for (Element baslik : basliklar) {
                    String baslikText = baslik.text();
                    MainActivity.this.basliklar[sira] = baslikText;
                    sira++;
                }

                uruno = sira;
                yazdirUrunSayi = uruno;
                sira = 0;

                Elements authors = document.select("div[class=prd-body itemHeader] span[class=manufacturer-name]");

                for (Element author : authors) {
                    String yazar;
                    yazar = author.text();
                    MainActivity.this.yazarlar[sira] = yazar;
                    sira++;
                }
                sira = 0;

                Elements kapaklar = document.select("div[class=prd-image image] div[id=plhUrun_urunResim] img[class=lazyload]");

                for (Element kapak : kapaklar) {
                    // Covers are lazy-loaded, so the image address is in data-original rather than
                    // src.
                    String kapakText = kapak.attr("data-original");
                    MainActivity.this.fotolar[sira] = kapakText;

                    sira++;
                }

                sira = 0;

                Elements fiyatlar = document.select("div[class=prd-footer itemFooter] div[class=urunListe_satisFiyat]");
                for (Element fiyat : fiyatlar) {
                    String fiyatText = fiyat.text();
                    // Each ₺ is replaced in place with no added space, unlike the Amazon read.
                    fiyatText = fiyatText.replaceAll("₺", "TL");

                    MainActivity.this.fiyatlar[sira] = fiyatText;

                    sira++;
                }
                sira = 0;

                Elements adresler = document.select("div[class=prd-inner itemWrap] a[class=prd-lnk]");

                for (Element adres : adresler) {

                    String adresText = adres.attr("href");
                    adresText = "https://kidega.com" + adresText;
                    MainActivity.this.adresler[sira] = adresText;
                    sira++;
                }

                sira = 0;

                Elements yayinevleri = document.select("div[class=prd-body itemHeader] span[class=distributor-name]");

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
        protected Void doInBackground(Void... params) {
            yazdirUrunSayi = 0;
            try {

                Document document;
                String url;
                if (listeDurum == 1)
                    url = "https://www.idefix.com/Kategori_/Kitap/En-Yeniler/11693/3";
                else url = "https://www.idefix.com/CokSatanlar/Kitap";

                // Unlike the other stores, the next page here comes as HTML already held in
                // sonrakiSayfaIcerik, not as a URL. url is then left unused.
                if (sonrakiSayfalar) {
                    document = Jsoup.parse(sonrakiSayfaIcerik);
                } else
                    document = Jsoup.connect(url).timeout(10000).get();

                int sira = 0, uruno = 0;

                Elements basliklar = document.select("div[class=item product-box-alternative] div[class=box-title] a");

                for (Element baslik : basliklar) {
                    // The title comes from the anchor's title attribute, not its text.
                    String baslikText = baslik.attr("title");

                    MainActivity.this.basliklar[sira] = baslikText;
                    sira++;
                }
                uruno = sira;
                yazdirUrunSayi = uruno;
                sira = 0;

                Elements kapaklar = document.select("div[class=item product-box-alternative] a[class=product-image] img");

                for (Element kapak : kapaklar) {
                    // data-src holds the lazy-loaded image address.
                    String kapakText = kapak.attr("data-src");

                    MainActivity.this.fotolar[sira] = kapakText;
                    sira++;
                }
                sira = 0;

                Elements authors = document.select("div[class=item product-box-alternative] div[class=box-line-2 pName] a");


                for (Element author : authors) {
                    String yazar;
                    yazar = author.text();
                    MainActivity.this.yazarlar[sira] = yazar;
                    sira++;
                }
                sira = 0;

                Elements fiyatlar = document.select("div[class=item product-box-alternative] div[class=box-line-4] span[id=prices]");

                for (Element fiyat : fiyatlar) {
                    String fiyatText = fiyat.text();

                    MainActivity.this.fiyatlar[sira] = fiyatText;

                    sira++;
                }
                sira = 0;
                // Same selector as the titles, so addresses line up with titles by construction.
                Elements adresler = document.select("div[class=item product-box-alternative] div[class=box-title] a");

                for (Element adres : adresler) {

                    String adresText = adres.attr("href");
                    adresText = "https://www.idefix.com" + adresText;

                    MainActivity.this.adresler[sira] = adresText;
                    sira++;

                }
                sira = 0;

                Elements yayinevleri = document.select("div[class=item product-box-alternative] div[class=box-line-3 manufacturerName] a");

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
        protected Void doInBackground(Void... params) {
            yazdirUrunSayi = 0;
            try {
                Document document;
                String url;

                // items_per_page=16 asks for 16 products per page, starting from page 1.
                if (listeDurum == 1)
                    url = "https://www.ucuzkitapal.com/yeni-urunler/?items_per_page=16&page=1";
                else url = "https://www.ucuzkitapal.com/cok-satanlar/?items_per_page=16&page=1";

                if (sonrakiSayfalar) url = sonrakiSayfa;
                document = Jsoup.connect(url).timeout(10000).get();

                int sira = 0, uruno = 0;

                Elements basliklar = document.select("div[class=ty-grid-list__item] div[class=tyurunadi]");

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



                Elements kapaklar = document.select("div[class=ty-grid-list__item] div[class=ty-grid-list__image] img");
                for (Element kapak : kapaklar) {
                    String kapakText = kapak.attr("src");
                    MainActivity.this.fotolar[sira] = kapakText;
                    sira++;
                }

                sira = 0;

                    // The trailing space inside "ty-grid-list__price " is part of the exact class
                    // match.
                    Elements fiyatlar = document.select("div[class=ty-grid-list__item] div[class=ty-grid-list__price ] span[class=ty-price-bloklar]");
                    for (Element fiyat : fiyatlar) {
                        String fiyatText = fiyat.text();
                        MainActivity.this.fiyatlar[sira] = fiyatText;
                        sira++;
                }
                sira = 0;

                Elements adresler = document.select("div[class=ty-grid-list__item] div[class=ty-grid-list__image] a");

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
        protected Void doInBackground(Void... params) {
            yazdirUrunSayi = 0;
            try {
                Document document;

                // This store is read through the besleme.php relay, with the target page as its
                // url parameter. sonrakiSayfalar is not read, so only the first page is loaded.
                if (listeDurum == 1)
                    document = Jsoup.connect("http://www.feed-proxy.example/sadeManset/besleme.php?url=https://www.kitapkolik.com/yeni-cikan-kitaplar").timeout(10000).get();
                else
                    document = Jsoup.connect("http://www.feed-proxy.example/sadeManset/besleme.php?url=https://www.kitapkolik.com/cok-satan-kitaplar").timeout(10000).get();

                String eklenecekUrl;

                int sira = 0, uruno = 0;

                // All selectors for this store are limited to the list-slide1041 container.
                Elements basliklar = document.select("div[id=list-slide1041] a[class=col col-12 productDescription text-center text-description detailLink]");

                for (Element baslik : basliklar) {
                    String baslikText = baslik.text();
                    MainActivity.this.basliklar[sira] = baslikText;
                    sira++;
                }

                uruno = sira;
                yazdirUrunSayi = uruno;

                sira = 0;

                Elements yazarlar = document.select("div[id=list-slide1041] a[class=col productModel text-center col-12 text-title text-semibold]");


                for (Element yazar : yazarlar) {
                    String yazarText = yazar.text();
                    MainActivity.this.yazarlar[sira] = yazarText;
                    sira++;
                }

                sira = 0;

                Elements kapaklar = document.select("div[id=list-slide1041] img[class=active btn-radius]");

                for (Element kapak : kapaklar) {
                    String kapakText = kapak.attr("src");
                    MainActivity.this.fotolar[sira] = kapakText;
                    sira++;
                }
                sira = 0;

                Elements fiyatlar = document.select("div[id=list-slide1041] div[class=text-custom-pink text-bold currentPrice]");

                for (Element fiyat : fiyatlar) {
                    String fiyatText = fiyat.text();

                    MainActivity.this.fiyatlar[sira] = fiyatText;

                    sira++;
                }
                sira = 0;

                // hrefs are site-relative, and this host is prefixed to each.
                eklenecekUrl = "https://www.kitapkolik.com";
                Elements adresler = document.select("div[id=list-slide1041] a[class=image-wrapper fl detailLink]");

                for (Element adres : adresler) {

                    String adresText = adres.attr("href");
                    adresText = eklenecekUrl + adresText;
                    MainActivity.this.adresler[sira] = adresText;
                    sira++;
                }

                sira = 0;

                Elements yayinevleri = document.select("div[id=list-slide1041] a[class=col col-12 text-center productBrand text-semibold]");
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

    private class hepsiburadaOku extends AsyncTask<Void, Void, Void> {
        String authors;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            yazdirUrunSayi = 0;

            try {
                Document doc;

                if (sonrakiSayfalar) {
                    doc = Jsoup.parse(sonrakiSayfaIcerik);
                } else {
                    doc = Jsoup.parse(hepsiburadaMetin);
                }
                ///// Satışta olmayan ürünlerin sırası
                Elements yazi;
                yazi = doc.select("div[class=_18vgy _3Wn9b hbBox]");
                List<Integer> satisDisiListesi = new ArrayList<Integer>();
                int say = 0;
                for (Element yazi2 : yazi) {
                    String tu = yazi2.text();
                    if (tu.contains("alabilirsiniz") || tu.contains("edilememektedir"))
                        satisDisiListesi.add(say);
                    say++;
                }
                ///// Ürün kutusundaki başlık ve yazar ("başlık - yazar")
                Elements baslik = doc.select("div[class=_18vgy _3Wn9b hbBox] div[class=_1W97b hbBoxName]");
                int siraNo = 0;
                for (Element baslik2 : baslik) {
                    String tu = baslik2.text();
                    try {
                        String[] isimler = tu.split("-");
                        basliklar[siraNo] = isimler[0].trim();
                        yazarlar[siraNo] = isimler[1].trim();
                    } catch (Exception ex) {
                        basliklar[siraNo] = tu;
                        yazarlar[siraNo] = null;
                    }
                    siraNo++;
                }
                yazdirUrunSayi = siraNo;
                ///// Ürün kutusundaki resim; aynı ürünün art arda gelen resimleri atlanır
                String fotoKontrol = "";
                baslik = doc.select("div[class=_18vgy _3Wn9b hbBox] img");
                siraNo = 0;
                for (Element baslik2 : baslik) {
                    if (!fotoKontrol.equals(baslik2.attr("alt"))) {
                        String tu = baslik2.attr("src");
                        fotolar[siraNo] = tu;
                        siraNo++;
                        fotoKontrol = baslik2.attr("alt");
                    }
                }
                ///// Ürün kutusunda fiyat alanı var mı
                Elements baslik3 = doc.select("div[class=_18vgy _3Wn9b hbBox]");
                List<Boolean> fiyatAlaniVar = new ArrayList<Boolean>();
                for (Element baslik2 : baslik3) { // <div class="_18vgy _3Wn9b hbBox">
                    if (baslik2.html().contains("_3DpWc _2XE3f priceWrapper")) {
                        fiyatAlaniVar.add(true);
                    } else
                        fiyatAlaniVar.add(false);
                }
                ///// Ürün kutusundaki fiyat
                baslik = doc.select("div[class=_18vgy _3Wn9b hbBox]");
                siraNo = 0;
                for (Element baslik2 : baslik) {
                    String tu = "---";
                    if (fiyatAlaniVar.get(siraNo))
                        tu = baslik2.select("div[class=_3tolU hbPriceContent] div[class=_3DpWc _2XE3f priceWrapper]").get(0).text();
                    else {
                        try {
                            tu = baslik2.select("div[class=_3tolU hbPriceContent] div[class=_3DpWc _3bvB8 priceWrapper]").get(0).text();
                        } catch (Exception e1) {
                            // fiyat alanı yoksa "---" kalır
                        }
                    }

                    if (tu.contains("TL"))
                        fiyatlar[siraNo] = tu;
                    else
                        fiyatlar[siraNo] = "---";
                    siraNo++;
                }

                ///// Ürün kutusundaki url
                baslik = doc.select("div[class=_18vgy _3Wn9b hbBox] a[class=_3yPhD]");
                siraNo = 0;
                try {
                    for (Element baslik2 : baslik) {
                        String tu = baslik2.attr("href");
                        if (siraNo > 0 && tu.equals(adresler[siraNo - 1]))
                            continue;
                        System.out.println(tu + " " + siraNo);
                        adresler[siraNo] = tu;
                        yayinEvi[siraNo] = "";
                        siraNo++;
                    }
                    String[] yeniFiyatlar = new String[fiyatlar.length + satisDisiListesi.size()];
                    siraNo = 0;
                    for (String fiyat : fiyatlar) {
                        yeniFiyatlar[siraNo] = fiyat;
                        for (int satisDisiSira : satisDisiListesi) {
                            if (satisDisiSira == siraNo) {
                                yeniFiyatlar[siraNo] = "SATIŞTA DEĞİL";
                                break;
                            }
                        }
                        siraNo++;
                    }
                    fiyatlar = yeniFiyatlar;
                }catch(Exception ie){ie.printStackTrace();}
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            for(String val:fiyatlar){
            }
            yazdir();
            progressDialog.dismiss();
        }
    }
    private class yazarlarOku extends AsyncTask<Void, Void, Void> {
        String authors;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {

            try {
                Document doc = Jsoup.connect("http://kitapsunucu.example/kitap/yazarlarOku.php").timeout(10000).get();

                Elements consejo_members = doc.select("yazarlar yazar");
                int yazarSayi = 0;
                int nosu = 0;
                for (Element consejo_member : consejo_members) {
                    yazarBilgi[nosu] = consejo_member.text();
                    nosu++;
                }

                consejo_members = doc.select("yazarlar resim");
                nosu = 0;
                for (Element consejo_member : consejo_members) {
                    yazarResim[nosu] = consejo_member.text();
                    nosu++;
                }

                Elements ad_members = doc.select("yazarlar adres");
                for (Element consejo_member : ad_members) {
                    yazarBilgiAdres[yazarSayi] = consejo_member.text();
                    yazarSayi++;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            yazarKatmanGoster();
        }
    }
    private class tanitimOku extends AsyncTask<Void, Void, Void> {
        String authors;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {

            try {
                Document doc = Jsoup.connect("http://kitapsunucu.example/kitap/tanitimOku.php").timeout(10000).get();

                Elements consejo_members = doc.select("tanitim");
                int tanitimSayi = 0;
                int nosu = 0;
                for (Element consejo_member : consejo_members) {
                    tanitimSayi++;
                }

                tanitimAd = new String[tanitimSayi];
                tanitimYazar = new String[tanitimSayi];
                tanitimResim = new String[tanitimSayi];
                tanitimISBN = new String[tanitimSayi];
                tanitimYayinevi = new String[tanitimSayi];
                tanitimAciklama = new String[tanitimSayi];
                tanitimAdres = new String[tanitimSayi];

                consejo_members = doc.select("tanitim ad");
                nosu = 0;
                for (Element consejo_member : consejo_members) {
                    tanitimAd[nosu] = consejo_member.text();
                    nosu++;
                }

                consejo_members = doc.select("tanitim yazar");
                nosu = 0;
                for (Element consejo_member : consejo_members) {
                    tanitimYazar[nosu] = consejo_member.text();
                    nosu++;
                }

                consejo_members = doc.select("tanitim resim");
                nosu = 0;
                for (Element consejo_member : consejo_members) {
                    tanitimResim[nosu] = consejo_member.text();
                    nosu++;
                }

                consejo_members = doc.select("tanitim isbn");
                nosu = 0;
                for (Element consejo_member : consejo_members) {
                    tanitimISBN[nosu] = consejo_member.text();
                    nosu++;
                }

                consejo_members = doc.select("tanitim yayinevi");
                nosu = 0;
                for (Element consejo_member : consejo_members) {
                    tanitimYayinevi[nosu] = consejo_member.text();
                    nosu++;
                }

                consejo_members = doc.select("tanitim aciklama");
                nosu = 0;
                for (Element consejo_member : consejo_members) {
                    tanitimAciklama[nosu] = consejo_member.text();
                    nosu++;
                }

                Elements ad_members = doc.select("tanitim adres");
                nosu = 0;
                for (Element consejo_member : ad_members) {
                    tanitimAdres[nosu] = consejo_member.text();
                    nosu++;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            tanitimKatmanGoster();
        }
    }
    private class sonArananlarOku extends AsyncTask<Void, Void, Void> {
        String authors;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {

            try {
                Document doc = Jsoup.connect("http://kitapsunucu.example/kitap/sonAramalarOku.php").timeout(10000).get();

                Elements consejo_members = doc.select("kitap ad");
                int tanitimSayi = 0;
                for (Element consejo_member : consejo_members) {
                    String consejo_member_name = consejo_member.text();
                    tanitimSayi++;
                }
                yazdirUrunSayi = tanitimSayi;

                consejo_members = doc.select("kitap resim");
                for (Element consejo_member : consejo_members) {
                    String tanitimResim = consejo_member.text();
                }

                consejo_members = doc.select("kitap yazar");
                for (Element consejo_member : consejo_members) {
                    String tanitimYazar = consejo_member.text();
                }

                consejo_members = doc.select("kitap isbn");
                for (Element consejo_member : consejo_members) {
                    String tanitimISBN = consejo_member.text();
                }

                consejo_members = doc.select("kitap yayinevi");
                for (Element consejo_member : consejo_members) {
                    String tanitimYayinevi = consejo_member.text();
                }

                Elements ad_members = doc.select("kitap adres");
                for (Element consejo_member : ad_members) {
                    String tanitimAdres = consejo_member.text();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
        }
    }
    private class populerOku extends AsyncTask<Void, Void, Void> {
        String authors;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            yazdirUrunSayi = 0;

            try {
                Document doc = Jsoup.connect("http://www.kitapsunucu.example/kitap/populerAramaOku.php").timeout(10000).get();

                int say;
                Elements tanitimSayi;
                tanitimSayi = doc.select("kitap ad");
                say = 0;
                for (Element consejo_member : tanitimSayi) {
                    String consejo_member_name = consejo_member.text();
                    basliklar[say] = consejo_member_name;
                    say++;
                }
                yazdirUrunSayi = say;
                tanitimSayi = doc.select("kitap resim");
                say = 0;
                for (Element consejo_member : tanitimSayi) {
                    String consejo_member_name = consejo_member.text();
                    fotolar[say] = consejo_member_name;
                    say++;
                }
                tanitimSayi = doc.select("kitap yazar");
                say = 0;
                for (Element consejo_member : tanitimSayi) {
                    String consejo_member_name = consejo_member.text();
                    yazarlar[say] = consejo_member_name;
                    fiyatlar[say] = "";
                    adresler[say] = "";
                    say++;
                }
                tanitimSayi = doc.select("kitap isbn");
                say = 0;
                for (Element consejo_member : tanitimSayi) {
                    String consejo_member_name = consejo_member.text();
                    isbnler[say] = consejo_member_name;
                    say++;
                }
                tanitimSayi = doc.select("kitap yayinevi");
                say = 0;
                for (Element consejo_member : tanitimSayi) {
                    String consejo_member_name = consejo_member.text();
                    yayinEvi[say] = consejo_member_name;
                    say++;
                }
                int admemberSayi = 0;
                Elements ad_members = doc.select("kitap adres");
                for (Element consejo_member : ad_members) {
                    String consejo_member_name = consejo_member.text();
                    adresler[admemberSayi] = consejo_member_name;
                    admemberSayi++;
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
        }
    }
}
