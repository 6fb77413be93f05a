package com.valsavex.zgr.kitapbul;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class MainActivity extends AppCompatActivity {

    String kitap, yazarAd, yayinEviMetin, detayAd, detayYazar, detayYayinEvi, sepetResimtmp;   //kitaplıgı açarken kullanılacak değişkenler
    String acikSite; //Hangi yayınevinin açık olduğunu gösterir
    String disAcilacakAdres; //küçük tarayıcımız dışındaki bir uygulamada açılacak sayfa
    String detayResim; //bunlar kitaplık açılırken değerlerini aktaracak
    String detayAdres;
    String kyAramakitap; //kitaplığın web arama yaparken ihtiyacı olan değişkenler burada kalır
    String kyAramayazar;

    boolean sonrakiSayfalar; //sonraki sayfaların çekildiğini belirten değişken
    String sonrakiSayfa; //sonraki sayfaya ait değişken
    String ISBN, AciklamaAdres;
    String[] cokAd, cokYazar, cokYayinevi, cokAdres, cokISBN, cokResim; //listedeki kitapların bilgisini almak veya göndermek için
    String[] sonAd, sonYazar, sonYayinevi, sonAdres, sonISBN, sonResim;
    String[] tavsiyeAd, tavsiyeYazar, tavsiyeYayinevi, tavsiyeAdres, tavsiyeISBN, tavsiyeResim;
    String sonrakiSayfaIcerik; //listedeki diğer kitapları çekeceğimiz webview in içeriğini göndermek için
    int sonrakiSayfaNo, sayfaSayi, listeDurum;   //sonraki sayfayı açmak için web adresine eklenen sayfa no
    double bulX;
    ProgressDialog progressDialog;
    int genislik; //ekran genişliği

    int cokArananYuklenenResimSayisi, sonArananYuklenenResimSayisi, tavsiyeYuklenenResimSayisi; //Burada kaç tane kitap resmi yüklendi diye sayacaz.
    boolean anaSayfadanGeldi = false, anaSayfadanAc=false;

    String[] yeniCikanDizi;
    String[] cokSatanDizi;
    String[] kullanDizi;


    private class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
        ImageView bmImage;
        public DownloadImageTask(ImageView bmImage) { this.bmImage = bmImage; }

        protected Bitmap doInBackground(String... urls){
            String urldisplay = urls[0];
            Bitmap mIcon11 = null;
            sayac++;
            try{
                HttpURLConnection connection;
                connection = (HttpURLConnection) new URL(urldisplay).openConnection();
                connection.setDoInput(true);
                // Only the read is limited to 2 seconds; any failure is printed and leaves the
                // result null.
                connection.setReadTimeout(2000);
                connection.connect();
                InputStream input = connection.getInputStream();
                mIcon11 = BitmapFactory.decodeStream(input);
            }catch (Exception e){ e.printStackTrace(); }
            return mIcon11;
        }

        protected void onPostExecute(Bitmap result) {
            // On a null result the ImageView keeps whatever image it had before.
            if (result != null) bmImage.setImageBitmap(result);
        }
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
}
