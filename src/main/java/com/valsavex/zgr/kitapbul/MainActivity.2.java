package com.valsavex.zgr.kitapbul;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class MainActivity extends AppCompatActivity {

    public int[] listeResimlerOnSayfa = {R.drawable.idefix, R.drawable.dr, R.drawable.hepsiburada, R.drawable.kitapyurdu,
            R.drawable.pandora, R.drawable.bkm, R.drawable.sec, R.drawable.kidega};
    public int yazdirUrunSayi;
    public String android_id;
    int buyukAcButonyukseklik;
    private InterstitialAd mInterstitialAd;

    public static MainActivity arama;
    int genislik;
    int yukseklik;
    ProgressDialog progressDialog;
    public static ProgressDialog progressDialog2;

    String acikSite;
    int listeDurum;
    boolean sonrakiSayfalar;
    String sonrakiSayfaIcerik;
    int sonrakiSayfaNo;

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
                ilkEkran.setVisibility(4);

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
                    x.setVisibility(4);
                } else {
                    x.setVisibility(0);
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
        for (int tmp44 = 0; tmp44 < listeResimlerOnSayfa.length; tmp44++) {
            relativeLayouts5[tmp44] = (RelativeLayout) layoutInflater5.inflate(R.layout.anaekran, null, false);

            ImageView imageView5 = relativeLayouts5[tmp44].findViewById(R.id.listeResim);
            imageView5.setImageResource(listeResimlerOnSayfa[tmp44]);
            final int tmp = tmp44;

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
                    switch (tmp) {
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

            linearLayout5.addView(relativeLayouts5[tmp44]);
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



    public static EditText ara;


    public static void barkodArama(String kod) {
        ara.setText(kod);
        arama.tmp();
    }

    public void tmp() {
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

    private class sepetOkuSay extends AsyncTask<Void, Void, Void> {
        int count = 0;
        String authors;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                Document document = Jsoup.connect("http://www.sepet-servisi.example/mobil/sepetOku.php?cihazID="+android_id).timeout(5000).get();

                document.select("div[class=container] div[class=list-cell] div[class=details] a[class=item-name] h3");
                // Sepetteki her "liste" öğesi bir ürün sayılır
                for (Element authorsTitleElement : document.select("liste")) {
                    count++;
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return null;
        }
        @Override
        protected void onPostExecute(Void v) {
            TextView sepetSayi = (TextView) findViewById(R.id.sepetSayi);
            sepetSayi.setText(String.valueOf(count));
        }
    }



}
