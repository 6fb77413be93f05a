/*
 * Shows the books saved for this device as a three-column grid of covers, with a detail overlay
 * for a single book. onCreate starts kitaplikVeriOku with the device's ANDROID_ID, and its result
 * goes to kitaplikyazdir, which builds the rows and starts cover downloads for about one
 * screenful; the scroll listener starts the rest as the user scrolls. Tapping a cover calls
 * kitapDetayKatmanAc, which loads the description (bekleme) and the cover plus a blurred
 * background (DownloadImageTask2), and wires the read-state and delete buttons to backend GET
 * requests. kitapListesi holds the full list, while kitapDetayBilgiler holds the list currently
 * drawn. Every click index refers to kitapDetayBilgiler, and acikBolum records which tab is shown.
 */
package com.valsavex.zgr.kitapbul;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.renderscript.Allocation;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class kitaplik extends AppCompatActivity {
    int ustMenuKonum=1;
    /**
     * Request address built by the read and not-read click handlers; okumaButonTiklama reads it on
     * its worker thread, so it must be set before that task is executed.
     */
    String okumaButonAdres;
    /**
     * True after a "read" tap and false after a "not read" tap; okumaButonTiklama uses it to pick
     * the highlighted icon pair once the server answers 200. It is a boxed Boolean and stays null
     * until the first tap.
     */
    Boolean okumaButonDurum;
    /**
     * Full library as returned by kitaplikVeriOku, later replaced by a shorter copy from listeSil
     * after a delete; listeAyarla filters the tabs from this list.
     */
    List<kitaplikSablon> kitapListesi;
    /**
     * The list the grid was last drawn from; kitaplikyazdir overwrites it. On a filtered tab,
     * index 0 is the first matching book and not the first book of the library, and every click
     * handler and the scroll loader index into this list.
     */
    List<kitaplikSablon> kitapDetayBilgiler;
    /**
     * Set together with silinecekKitapNumara when the delete button is tapped; kitapSilmeIslemi
     * requests this address and then drops that id from kitapListesi.
     */
    String silinecekKitapAdres;
    String silinecekKitapNumara;
    /**
     * Device identifier sent as cihazID in every backend request and passed to kitaplikVeriOku, so
     * the library shown is tied to this device.
     */
    String android_id;
    /**
     * Copied from the book's AciklamaY; it is either an address to scrape or the description text
     * itself, and bekleme reads it on its worker thread.
     */
    String aciklamaAlinacakAdres;
    /**
     * Guard for kitapSilIslem's page-finished callback: it is 1 only between loadUrl and the first
     * onPageFinished, so the list is fetched again once per call.
     */
    int oku=0;
    /**
     * One shared dialog reference; the onPreExecute of each task replaces it with a new dialog, so
     * a later dismiss() closes whichever dialog was created last.
     */
    ProgressDialog progressDialog;
    /**
     * Each new cover download overwrites this reference; it only ever points at the most recently
     * started task.
     */
    DownloadImageTask dwn;
    DownloadImageTask2 dwn2;
    /**
     * Set when leaving for the home screen; download tasks that reach doInBackground afterwards
     * return null at once instead of connecting.
     */
    boolean cikis=false;
    /**
     * True while the grid is in front and false while the detail overlay is open; onKeyDown uses
     * it to decide what the back key does.
     */
    boolean kitaplikAna=true;
    /**
     * Incremented by the constructor of both download task classes, so it counts every download
     * task created during this activity's life.
     */
    int m=0;
    AdView mAdView;
    AdRequest adRequest;

    /**
     * Number of grid rows, rounded up: 7 books give 7/3 = 2 plus 1 for the remainder, so 3 rows.
     */
    int satirSayisi;
    /**
     * Screen height in pixels; used to estimate how many covers fit on screen and to map a scroll
     * offset to a row.
     */
    int yukseklik;
    /**
     * How many books of kitapDetayBilgiler already have a cover download started. Each redraw
     * resets it to 0, kitaplikyazdir raises it for the first screenful, and the scroll listener
     * resumes from it as the next book index.
     */
    int kitaplikYuklenenResimSayisi=0;
    /**
     * Tab currently shown: 0 for all books, 1 for status "1", 2 for status "2". After a delete it
     * decides whether the whole list or a filtered list is redrawn.
     */
    int acikBolum=0;

    /**
     * Reads the device id and screen height, shows the loading dialog, and 100 ms later starts the
     * library fetch; the grid and the banner ad are set up only when that fetch returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        yukseklik = displayMetrics.heightPixels;

        // Shown before the layout is set; kitaplikyazdir dismisses it when the list arrives, so it
        // stays up for the whole first fetch.
        progressDialog=new ProgressDialog(kitaplik.this);
        progressDialog.setMessage("Kitaplık yükleniyor...");
        progressDialog.setIndeterminate(false);
        progressDialog.show();

        setContentView(R.layout.kitaplik);

        ImageView cizgi1=(ImageView)findViewById(R.id.imageView3);
        ImageView cizgi2=(ImageView)findViewById(R.id.imageView4);
        ImageView cizgi3=(ImageView)findViewById(R.id.imageView6);
        ImageView cizgi4=(ImageView)findViewById(R.id.imageView7);

        // All four divider images start at 20% opacity and the second is then set back to full,
        // leaving it as the only highlighted one.
        cizgi1.setAlpha(0.2f);
        cizgi2.setAlpha(0.2f);
        cizgi3.setAlpha(0.2f);
        cizgi4.setAlpha(0.2f);
        cizgi2.setAlpha(1f);

        // A Handler created in onCreate is bound to the main looper, so the posted Runnable runs
        // on the UI thread, where AsyncTask.execute has to be called.
        final Handler h=new Handler();
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                try{
                    new kitaplikVeriOku(android_id){
                        @Override
                        protected void onPostExecute(List<kitaplikSablon> okunan) {
                            // Both fields point at the same list object here, so the grid source
                            // and the filter source share it until a filter, a redraw or a delete
                            // replaces one of them.
                            kitapListesi=okunan;

                            kitapDetayBilgiler=kitapListesi;
                            kitaplikyazdir(kitapListesi);

                            // The banner ad request is made only after the list has been drawn.
                            mAdView = (AdView) findViewById(R.id.adView);
                            adRequest = new AdRequest.Builder().build();
                            mAdView.loadAd(adRequest);
                        }
                    }.execute();

                }
                catch (Exception e){
                }
            }
        },100);
    }

    /**
     * Opens the detail overlay for position kitapSira of kitapDetayBilgiler. It clears the
     * previous images, hides the delete button, sets the read-state icons and listeners, then
     * starts the description task and the cover task, which fill the overlay asynchronously.
     */
    public void kitapDetayKatmanAc(final int kitapSira){

        kitaplikAna=false;
        RelativeLayout katman=(RelativeLayout)findViewById(R.id.resimKatman);
        ImageView katmanResim=(ImageView)findViewById(R.id.kitapDetayResim);
        // Clears the previous book's blurred background and cover so they are not shown while the
        // new images download.
        katman.setBackground(null);
        katmanResim.setImageDrawable(null);

        ImageView kitapSilButon=(ImageView)findViewById(R.id.kitapSilButon);
        // The delete button stays hidden and disabled until bekleme finishes, so a delete can only
        // be confirmed after the description step has ended, whether it succeeded or not.
        kitapSilButon.setVisibility(View.INVISIBLE);
        kitapSilButon.setEnabled(false);
        kitapSilButon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The address and id are read from kitapDetayBilgiler when the button is tapped
                // and stored in fields for kitapSilmeIslemi; kitapSilOnay only asks for
                // confirmation.
                silinecekKitapAdres="http://www.books-backend.example/mobil/kitaplikSil.php?cihazID="+android_id+"&id="+kitapDetayBilgiler.get(kitapSira).Kitapid;
                silinecekKitapNumara=kitapDetayBilgiler.get(kitapSira).Kitapid;
                kitapSilOnay(new View(kitaplik.this));
            }
        });

        RelativeLayout kitapDetay=(RelativeLayout)findViewById(R.id.kitapDetay);
        kitapDetay.setVisibility(View.VISIBLE);
        System.out.println("TIKLANAN:"+kitapSira);

        TextView ad=(TextView)findViewById(R.id.kitapDetayAd);
        TextView yazar=(TextView)findViewById(R.id.kitapDetayYazar);
        TextView aciklama=(TextView)findViewById(R.id.kitapdetayAciklama);
        ImageView resim=(ImageView)findViewById(R.id.kitapDetayResim);
        ImageView imgDurumY=(ImageView)findViewById(R.id.imageView8);
        ImageView imgDurumN=(ImageView)findViewById(R.id.imageView9);


        aciklama.setText("");
        System.out.println("DURUM"+kitapDetayBilgiler.get(kitapSira).KitapDurumY);


        // Status "1" highlights the first icon and "2" highlights the second; any other value,
        // such as an empty string, leaves both icons unselected.
        if(kitapDetayBilgiler.get(kitapSira).KitapDurumY.equals("1")){
            imgDurumY.setImageResource(R.drawable.okudumsecildi);
            imgDurumN.setImageResource(R.drawable.okumadim);
        }
        else if(kitapDetayBilgiler.get(kitapSira).KitapDurumY.equals("2")){
            imgDurumY.setImageResource(R.drawable.okudum);
            imgDurumN.setImageResource(R.drawable.okumadimsecildi);
        }
        else {
            imgDurumY.setImageResource(R.drawable.okudum);
            imgDurumN.setImageResource(R.drawable.okumadim);
        }

        imgDurumY.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The local model is set to "1" as soon as the icon is tapped; the icons change
                // only after okumaButonTiklama gets HTTP 200, and the model keeps the new value
                // whatever the response.
                okumaButonAdres="http://www.books-backend.example/mobil/kitapOkumaDurum.php?cihazID="+android_id+"&id="+kitapDetayBilgiler.get(kitapSira).Kitapid+"&durum="+1;
                okumaButonDurum=true;
                kitapDetayBilgiler.get(kitapSira).KitapDurumY="1";
                new okumaButonTiklama().execute();
            }
        });
        imgDurumN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same request with durum=2. The "2" stored in the model decides whether
                // listeAyarla shows this book on the second tab.
                okumaButonAdres="http://www.books-backend.example/mobil/kitapOkumaDurum.php?cihazID="+android_id+"&id="+kitapDetayBilgiler.get(kitapSira).Kitapid+"&durum="+2;
                okumaButonDurum=false;
                kitapDetayBilgiler.get(kitapSira).KitapDurumY="2";
                new okumaButonTiklama().execute();
            }
        });

        ad.setText(kitapDetayBilgiler.get(kitapSira).KitapAdY);
        yazar.setText(kitapDetayBilgiler.get(kitapSira).KitapYazarY);
        // bekleme reads this field when it runs, so it has to be assigned before kb.execute()
        // below.
        aciklamaAlinacakAdres=kitapDetayBilgiler.get(kitapSira).AciklamaY;

        // bekleme opens its own progress dialog, which replaces the shared progressDialog
        // reference.
        bekleme kb=new bekleme();
        kb.execute();



        dwn2 = new DownloadImageTask2(resim);

        String resimadr=kitapDetayBilgiler.get(kitapSira).ResimAdresY;
        // Rewrites one path pattern in the cover address before downloading; kitaplikyazdir and
        // the scroll loader apply the same rewrite to grid covers.
        resimadr= resimadr.replaceAll("1000kitap.com/k/resimler/kitaplar","1000kitap.com/resimler/kitaplar");
        dwn2.execute(resimadr);

        // The detail cover is half the width left after removing a ninth, kept at a 120:190 ratio.
        // For a 1080 px wide screen: 1080/9 = 120, (1080-120)/2 = 480 wide, and 480*190/120 = 760
        // high.
        int hepsi=(getWindowManager().getDefaultDisplay().getWidth());
        int kitapGenislik=(int)Math.round((hepsi-Math.round(hepsi/9))/2);
        int kitapYukseklik= (int)Math.round((kitapGenislik*190)/120);
        resim.getLayoutParams().width=kitapGenislik;
        resim.getLayoutParams().height=kitapYukseklik;
    }

    /**
     * Hides the overlay and marks the grid as current, so the next back press leaves the activity
     * instead of closing an overlay.
     */
    public void kitapDetayKatmanKapat(){
        RelativeLayout kitapDetay=(RelativeLayout)findViewById(R.id.kitapDetay);
        kitapDetay.setVisibility(View.INVISIBLE);
        kitaplikAna=true;
    }

    /**
     * Rebuilds the grid from the given list. It dismisses the loading dialog, makes this list the
     * one clicks refer to, inflates one row per three books, starts cover downloads until the
     * on-screen estimate is reached, and finally attaches the scroll loader for the remaining
     * rows.
     */
    public void kitaplikyazdir(List<kitaplikSablon> kitapListesi){
        progressDialog.dismiss();
        if(kitapListesi.size()==0)
            progressDialog.dismiss();
        // Every row is new, so the download counter starts again from 0; the click handlers and
        // the scroll loader index into the list stored here.
        kitaplikYuklenenResimSayisi=0;
        this.kitapDetayBilgiler=kitapListesi;

        int GorunenSatirSayisi=0;

        LayoutInflater inflater = LayoutInflater.from(this);
        RelativeLayout[] relative= new RelativeLayout[kitapListesi.size()];
        LinearLayout kitaplik=(LinearLayout) findViewById(R.id.kitaplikListe);
        TextView kitaplikKitapSayi=(TextView) findViewById(R.id.kitaplikKitapSayi);

        // The count shows the size of the list passed in, so a filtered tab shows only the
        // filtered count.
        kitaplikKitapSayi.setText(kitapListesi.size()+" Adet");

        kitaplik.removeAllViews();
        System.out.println("KİTAPLIKTAKİ KİTAP SAYISI: "+kitapListesi.size());

        try{
            // Rows needed for three covers each, rounded up.
            satirSayisi=kitapListesi.size()/3;
            if(kitapListesi.size()%3>0)satirSayisi++;

            // indeks counts rows, and so it is also the row's child index in the LinearLayout.
            // satir counts books already placed.
            int indeks=0,satir=0;
            for(int s=0;s<satirSayisi;s++){

                relative[indeks] = (RelativeLayout)inflater.inflate(R.layout.kitaplikicyeni, null, false);
                ImageView imgSol=(ImageView)relative[indeks].findViewById(R.id.kitaplikResimSol2);
                ImageView imgSag=(ImageView)relative[indeks].findViewById(R.id.kitaplikResimSag2);
                ImageView imgOrta=(ImageView)relative[indeks].findViewById(R.id.kitaplikResimOrta2);

                // Each cover gets a third of the width left after removing a ninth. For a 1080 px
                // screen: (1080-120)/3 = 320 wide and 320*190/120 = 506 high.
                int hepsi=(getWindowManager().getDefaultDisplay().getWidth());
                int kitapGenislik=(int)Math.round((hepsi-Math.round(hepsi/9))/3);
                int kitapYukseklik= (int)Math.round((kitapGenislik*190)/120);
                imgSol.getLayoutParams().width=kitapGenislik;
                imgSag.getLayoutParams().width=kitapGenislik;
                imgOrta.getLayoutParams().width=kitapGenislik;
                imgSol.getLayoutParams().height=kitapYukseklik;
                imgSag.getLayoutParams().height=kitapYukseklik;
                imgOrta.getLayoutParams().height=kitapYukseklik;

                // Despite the name, this is a number of covers: whole rows that fit on screen
                // times three. A 1920 px high screen with 506 px covers gives 1920/506 = 3 rows,
                // so 9 covers. It is recomputed on every row with the same result.
                GorunenSatirSayisi=(yukseklik/kitapYukseklik)*3;
                System.out.println("KİTAPLIK SATIR SAYISI : "+GorunenSatirSayisi);


                // Once the counter reaches the estimate, later rows are still inflated and added
                // but get neither images nor click listeners; the scroll listener fills them
                // later.
                if(kitaplikYuklenenResimSayisi<GorunenSatirSayisi){
                    // Cells are filled left, middle, right, so books run left to right, row by
                    // row. In the last row, cells past the end of the list are cleared.
                    if(satir<kitapListesi.size()){
                        final int konum1=satir;
                        imgSol.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                kitapDetayKatmanAc(konum1);
                            }
                        });
                        dwn = new DownloadImageTask(imgSol);
                        String resimadr=kitapListesi.get(satir).ResimAdresY;
                        resimadr= resimadr.replaceAll("1000kitap.com/k/resimler/kitaplar","1000kitap.com/resimler/kitaplar");
                        dwn.execute(resimadr);
                        // satir and the counter move together, so after the first screenful the
                        // counter equals the index of the first book that has no download yet.
                        satir++;
                        kitaplikYuklenenResimSayisi++;
                    }
                    else{
                        imgSol.setImageDrawable(null);
                    }

                    if(satir<kitapListesi.size()){
                        final int konum2=satir;
                        imgOrta.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                kitapDetayKatmanAc(konum2);
                            }
                        });
                        dwn = new DownloadImageTask(imgOrta);
                        String resimadr=kitapListesi.get(satir).ResimAdresY;
                        resimadr= resimadr.replaceAll("1000kitap.com/k/resimler/kitaplar","1000kitap.com/resimler/kitaplar");
                        dwn.execute(resimadr);
                        satir++;
                        kitaplikYuklenenResimSayisi++;
                    }
                    else{
                        imgOrta.setImageDrawable(null);
                    }

                    if(satir<kitapListesi.size()){
                        final int konum3=satir;
                        imgSag.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                kitapDetayKatmanAc(konum3);
                            }
                        });
                        dwn = new DownloadImageTask(imgSag);
                        String resimadr=kitapListesi.get(satir).ResimAdresY;
                        resimadr= resimadr.replaceAll("1000kitap.com/k/resimler/kitaplar","1000kitap.com/resimler/kitaplar");
                        dwn.execute(resimadr);
                        satir++;
                        kitaplikYuklenenResimSayisi++;
                    }
                    else{
                        imgSag.setImageDrawable(null);
                    }

                }

                // Every row is added even when it was not loaded, so row r is child r of the
                // LinearLayout, which the scroll loader relies on when it looks up child i/3.
                kitaplik.addView(relative[indeks]);
                indeks++;



            }

        }
        catch (Exception e){System.out.println("HATANIN SEBEBİ"+e.getMessage());}

        // Passes the on-screen estimate to the scroll listener, which uses it to turn scroll
        // offsets into book indices.
        ScrollView scr=(ScrollView)findViewById(R.id.kitaplikListeKaydir);
        kitaplikkaydirmaDurum(scr,kitaplik,GorunenSatirSayisi);
    }

    /**
     * Requests a delete by loading the backend address in the hidden WebView, then fetches the
     * library again once that page finishes. The fetched list goes straight to kitaplikyazdir,
     * which stores it in kitapDetayBilgiler only; kitapListesi is not changed here.
     */
    public void kitapSilIslem(String id){
        WebView web=(WebView)findViewById(R.id.kitaplikWeb);
        web.loadUrl("http://www.books-backend.example/mobil/kitaplikSil.php?cihazID="+android_id+"&id="+id);
        oku=1;
        web.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url){
                // onPageFinished can be called again by later loads in the same WebView; resetting
                // oku to 0 after the first call means only the load started by this method
                // triggers a fetch.
                if(oku==1) {
                    try{
                        new kitaplikVeriOku(android_id){
                            @Override
                            protected void onPostExecute(List<kitaplikSablon> al) {
                                kitaplikyazdir(al);
                            }
                        }.execute();
                    }
                    catch (Exception e){
                    }
                    oku=0;

                }

            }
        });
    }

    /**
     * Asks for confirmation. "Evet" starts kitapSilmeIslemi, which uses silinecekKitapAdres and
     * silinecekKitapNumara set by the delete button, and "Hayır" closes the dialog with no change.
     */
    public void kitapSilOnay(View v){
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which){
                    case DialogInterface.BUTTON_POSITIVE:
                        kitapSilmeIslemi ksi=new kitapSilmeIslemi();
                        ksi.execute();
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        break;
                }
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Seçtiğiniz kitabı silmek istediğinize emin misiniz?").setPositiveButton("Evet", dialogClickListener)
                .setNegativeButton("Hayır", dialogClickListener).show();
    }

    /**
     * Back on the grid starts MainActivity and leaves it on menuNo 0, while back on the overlay
     * only closes the overlay. It returns true for back so the default handling does not run;
     * other keys return false without calling super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(kitaplikAna){
                menu.menuNo=0;
                Intent i=new Intent(getApplicationContext(),MainActivity.class);
                // FLAG_ACTIVITY_NO_HISTORY applies to the MainActivity being started, which is not
                // kept in the back stack once the user leaves it; this activity is not finished
                // here.
                i.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(i);
            }
            else{
                kitapDetayKatmanKapat();
            }
            return true;
        }
        return false;
    }

    /**
     * Returns a blurred copy of the cover at one fifth of its size. A 480x760 cover becomes 96x152
     * before the blur, and the BitmapDrawable it is wrapped in is stretched to fill the overlay
     * background.
     */
    public Bitmap myblur(Bitmap original){

        // Shrinking first makes the fixed 8.5 px radius cover a larger share of the image and
        // reduces the pixels to blur. A side shorter than 3 px rounds to 0, which
        // createScaledBitmap rejects with an exception.
        Bitmap scaled=Bitmap.createScaledBitmap(original,Math.round(original.getWidth()*0.2f),Math.round(original.getHeight()*0.2f),false);

        //Create a Bitmap output that will hold our results upon completion.
        Bitmap rsOutput = Bitmap.createBitmap(scaled);
        //Create a RenderScript context.
        RenderScript mRs = RenderScript.create(this);
        //Create a RenderScript intrinsic script.
        ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(mRs, android.renderscript.Element.U8_4(mRs));
        //Create an Allocation.
        Allocation tmpIn = Allocation.createFromBitmap(mRs, scaled);
        //And another one.
        Allocation tmpOut = Allocation.createFromBitmap(mRs, rsOutput);
        //Set the radius of our blur.
        theIntrinsic.setRadius(8.5f);
        //Determine the input of the blur.
        theIntrinsic.setInput(tmpIn);
        //Perform the blur, and output the result into tmpOut.
        theIntrinsic.forEach(tmpOut);
        //Copy the output to our rsOutput Bitmap.
        tmpOut.copyTo(rsOutput);

        return rsOutput;
    }

    /**
     * Returns a book description. For an address containing "http", it downloads the page with
     * Jsoup (3 s timeout), picks a CSS selector by which host substring the address contains and
     * returns the text of the first match. Any other string is returned unchanged, and any failure
     * returns "".
     */
    String aciklamaAl(String adres){

        System.out.println("BU DA ADRES :"+adres);
        String aciklama="";


        // This is a substring test, not a prefix test, so "http" anywhere in the string makes it
        // be treated as an address.
        if(adres.indexOf("http")>=0){
            try{
                // Jsoup's get() performs blocking network I/O; Android throws
                // NetworkOnMainThreadException if it runs on the main thread, so this method must
                // run on a worker thread.
                Document doc = Jsoup.connect(adres).timeout(3000).userAgent("Mozilla").get();
                Elements links = doc.select("div[class=container] div[class=list-cell] div[class=details] a[class=item-name] h3");

                // Hosts are checked with contains() in this order, so when an address contains
                // more than one of these substrings, the first branch listed wins. An address that
                // matches none returns "".
                if(adres.contains("idefix.com")){
                    Elements secilenler = doc.select("section[class=page-productDetails] div[class=container] div[class=product-description]");
                    Iterator<Element> iterator = secilenler.iterator();
                    if(iterator.hasNext()) {
                        Element row=iterator.next();
                        aciklama=row.text();
                    }
                }
                else if(adres.contains("dr.com")){
                    Elements secilenler = doc.select("div[class=container] div[class=summary]");
                    Iterator<Element> iterator = secilenler.iterator();
                    if(iterator.hasNext()) {
                        Element row=iterator.next();
                        aciklama=row.text();
                    }
                }
                else if(adres.contains("hepsiburada.com")){
                    Elements secilenler = doc.select("div[id=productDescriptionContent]");
                    Iterator<Element> iterator = secilenler.iterator();
                    if(iterator.hasNext()) {
                        Element row=iterator.next();
                        aciklama=row.text();
                    }

                }
                else if(adres.contains("kitapyurdu.com")){
                    Elements secilenler = doc.select("div[class=pr_description] span[class=info__text]");
                    Iterator<Element> iterator = secilenler.iterator();
                    if(iterator.hasNext()) {
                        Element row=iterator.next();
                        aciklama=row.text();
                    }

                }
                else if(adres.contains("pandora.com")){
                    Elements secilenler = doc.select("div[class=row urunAciklama]");
                    Iterator<Element> iterator = secilenler.iterator();
                    if(iterator.hasNext()) {
                        Element row=iterator.next();
                        aciklama=row.text();
                    }

                }
                else if(adres.contains("bkmkitap.com")){
                    Elements secilenler = doc.select("div[id=productDetailTab]");
                    // remove() takes the matched h4 headings out of the parsed document, so their
                    // text is not included in the description.
                    secilenler.select("h4").remove();
                    Iterator<Element> iterator = secilenler.iterator();
                    if(iterator.hasNext()) {
                        Element row=iterator.next();
                        aciklama=row.text();
                    }

                }
                else if(adres.contains("kitapsec.com")){
                    Elements secilenler = doc.select("div[class=TabDivList] div[id=tab1] p");
                    secilenler.select("h2").remove();
                    secilenler.select("magaza-bilgi").remove();
                    Iterator<Element> iterator = secilenler.iterator();
                    if(iterator.hasNext()) {
                        Element row=iterator.next();
                        aciklama=row.text();
                    }

                }
                else if(adres.contains("kidega.com")){
                    Elements secilenler = doc.select("div[class=col-md-8 col-xs-12] div[id=bookDescription]");
                    Iterator<Element> iterator = secilenler.iterator();
                    if(iterator.hasNext()) {
                        Element row=iterator.next();
                        aciklama=row.text();
                    }

                }
                else if(adres.contains("ucuzkitapal.com")){
                    Elements secilenler = doc.select("div[id=content_description]");
                    Iterator<Element> iterator = secilenler.iterator();
                    if(iterator.hasNext()) {
                        Element row=iterator.next();
                        aciklama=row.text();
                    }

                }
                else if(adres.contains("amazon.com")){
                    Elements secilenler = doc.select("div[id=bookDescription_feature_div]");
                    secilenler.select("div[id=psPlaceHolder]").remove();
                    Iterator<Element> iterator = secilenler.iterator();
                    if(iterator.hasNext()) {
                        Element row=iterator.next();
                        aciklama=row.text();
                    }

                }
                else if(adres.contains("kitapkolik.com")){
                    Elements secilenler = doc.select("div[id=divOnyazi]");
                    Iterator<Element> iterator = secilenler.iterator();
                    if(iterator.hasNext()) {
                        Element row=iterator.next();
                        aciklama=row.text();
                    }

                }
                else if(adres.contains("1000kitap.com")){
                    Elements secilenler = doc.select("div[class=css-1dbjc4n] span[class=css-901oao css-16my406]");
                    // get(0) throws when the selector matches nothing; the catch below turns that
                    // into an empty result.
                    aciklama=secilenler.get(0).text();

                }

            }
            catch (Exception e){

            }
        }
        else{
            // A value with no "http" is already the description text, so it is returned unchanged.
            aciklama=adres;
        }

        return aciklama;
    }

    /**
     * Loads the description for the open overlay on a worker thread, using the same host-based
     * selector dispatch as aciklamaAl but reading aciklamaAlinacakAdres and writing to Aciklama.
     * Its onPostExecute fills in a fallback for short text and enables the delete button.
     */
    private class bekleme extends AsyncTask<Void, Void, Void> {
        String Aciklama="";
        String AciklamaAdres="";
        @Override
        protected void onPreExecute() {
            progressDialog=new ProgressDialog(kitaplik.this);
            progressDialog.setMessage("Bilgiler alınıyor...");
            progressDialog.setIndeterminate(false);
            progressDialog.show();
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {

            System.out.println("BU DA ADRES :"+aciklamaAlinacakAdres);
            // A value containing "http" is fetched and parsed; anything else is shown as the
            // description text itself.
            if(aciklamaAlinacakAdres.indexOf("http")>=0){
                try{
                    Document doc = Jsoup.connect(aciklamaAlinacakAdres).timeout(3000).userAgent("Mozilla").get();
                    Elements links = doc.select("div[class=container] div[class=list-cell] div[class=details] a[class=item-name] h3");

                    // The host is chosen from a copy of the field taken after the page has
                    // arrived.
                    AciklamaAdres=aciklamaAlinacakAdres;
                    if(AciklamaAdres.contains("idefix.com")){
                        Elements secilenler = doc.select("section[class=page-productDetails] div[class=container] div[class=product-description]");
                        Iterator<Element> iterator = secilenler.iterator();
                        if(iterator.hasNext()) {
                            Element row=iterator.next();
                            Aciklama=row.text();
                        }
                    }
                    else if(AciklamaAdres.contains("dr.com")){
                        // The description block's h2 heading is removed so only the body text
                        // remains.
                        Elements secilenler = doc.select("div[class=product-description-header section-cover mb-40 fs-3_5]");
                        secilenler.select("h2").remove();
                        Iterator<Element> iterator = secilenler.iterator();
                        if(iterator.hasNext()) {
                            Element row=iterator.next();
                            Aciklama=row.text();
                        }
                    }
                    else if(AciklamaAdres.contains("hepsiburada.com")){
                        Elements secilenler = doc.select("div[id=productDescriptionContent]");
                        Iterator<Element> iterator = secilenler.iterator();
                        if(iterator.hasNext()) {
                            Element row=iterator.next();
                            Aciklama=row.text();
                        }

                    }
                    else if(AciklamaAdres.contains("kitapyurdu.com")){
                        Elements secilenler = doc.select("div[class=pr_description] span[class=info__text]");
                        Iterator<Element> iterator = secilenler.iterator();
                        if(iterator.hasNext()) {
                            Element row=iterator.next();
                            Aciklama=row.text();
                        }

                    }
                    else if(AciklamaAdres.contains("pandora.com")){
                        Elements secilenler = doc.select("div[class=row urunAciklama]");
                        Iterator<Element> iterator = secilenler.iterator();
                        if(iterator.hasNext()) {
                            Element row=iterator.next();
                            Aciklama=row.text();
                        }

                    }
                    else if(AciklamaAdres.contains("bkmkitap.com")){
                        Elements secilenler = doc.select("div[id=productDetailTab]");
                        secilenler.select("h4").remove();
                        Iterator<Element> iterator = secilenler.iterator();
                        if(iterator.hasNext()) {
                            Element row=iterator.next();
                            Aciklama=row.text();
                        }

                    }
                    else if(AciklamaAdres.contains("kitapsec.com")){
                        // The heading, bold labels and shop-info block are removed from the tab
                        // before its text is read.
                        Elements secilenler = doc.select("div[class=TabDivList] div[id=tab1]");
                        secilenler.select("h2").remove();
                        secilenler.select("strong").remove();
                        secilenler.select("div[class=magaza-bilgi]").remove();
                        Iterator<Element> iterator = secilenler.iterator();
                        if(iterator.hasNext()) {
                            Element row=iterator.next();
                            Aciklama=row.text();
                        }

                    }
                    else if(AciklamaAdres.contains("kidega.com")){
                        Elements secilenler = doc.select("div[class=col-md-8 col-xs-12] div[id=bookDescription]");
                        Iterator<Element> iterator = secilenler.iterator();
                        if(iterator.hasNext()) {
                            Element row=iterator.next();
                            Aciklama=row.text();
                        }

                    }
                    else if(AciklamaAdres.contains("ucuzkitapal.com")){
                        Elements secilenler = doc.select("div[id=content_description]");
                        Iterator<Element> iterator = secilenler.iterator();
                        if(iterator.hasNext()) {
                            Element row=iterator.next();
                            Aciklama=row.text();
                        }

                    }
                    else if(AciklamaAdres.contains("amazon.com")){
                        Elements secilenler = doc.select("div[id=bookDescription_feature_div]");
                        secilenler.select("div[id=psPlaceHolder]").remove();
                        Iterator<Element> iterator = secilenler.iterator();
                        if(iterator.hasNext()) {
                            Element row=iterator.next();
                            Aciklama=row.text();
                        }

                    }
                    else if(AciklamaAdres.contains("kitapkolik.com")){
                        Elements secilenler = doc.select("div[id=divOnyazi]");
                        Iterator<Element> iterator = secilenler.iterator();
                        if(iterator.hasNext()) {
                            Element row=iterator.next();
                            Aciklama=row.text();
                        }

                    }
                    else if(AciklamaAdres.contains("1000kitap.com")){
                        Elements secilenler = doc.select("div[class=css-1dbjc4n] span[class=css-901oao css-16my406]");
                        // Throws when nothing matches; the catch below leaves Aciklama at "".
                        Aciklama=secilenler.get(0).text();

                    }

                }
                catch (Exception e){

                }
            }
            else{
                // The field holds text rather than an address, so it becomes the description
                // directly.
                Aciklama=aciklamaAlinacakAdres;
            }



            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            TextView detayAciklama=(TextView)findViewById(R.id.kitapdetayAciklama);
            // Text under 10 characters is replaced by the fallback message, so an empty result or
            // a three-letter scrap shows the "no description" text.
            if(Aciklama=="" || Aciklama.length()<10){
                Aciklama="Bu kitap ile ilgili açıklama bulunamadı.";
            }
            detayAciklama.setText(Aciklama);
            // The delete button is enabled only here, once the description step has finished.
            ImageView kitapSilButon=(ImageView)findViewById(R.id.kitapSilButon);
            kitapSilButon.setVisibility(View.VISIBLE);
            kitapSilButon.setEnabled(true);
            progressDialog.dismiss();
        }
    }

    /**
     * Sends the delete request for the open book. On HTTP 200 it removes that id from kitapListesi
     * and redraws the current tab on the UI thread. onPostExecute closes the overlay and the
     * dialog whatever the outcome.
     */
    private class kitapSilmeIslemi extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            progressDialog=new ProgressDialog(kitaplik.this);
            progressDialog.setMessage("Siliniyor...");
            progressDialog.setIndeterminate(false);
            progressDialog.show();
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                URL url= new URL(silinecekKitapAdres);
                HttpURLConnection conn=(HttpURLConnection) url.openConnection();
                conn.setReadTimeout(20000);
                conn.setConnectTimeout(30000);
                conn.setRequestMethod("GET");
                conn.setDoInput(true);
                conn.connect();

                int response=conn.getResponseCode();
                // Only a 200 response removes the book locally. Other codes and exceptions leave
                // the lists unchanged, but the overlay still closes in onPostExecute.
                if(response==HttpURLConnection.HTTP_OK) {
                    try {
                        System.out.println("UZUNLUK"+kitapDetayBilgiler.size());
                        // listeSil returns a new list; kitapDetayBilgiler still points at the
                        // previous list until the redraw below replaces it.
                        kitapListesi=listeSil(silinecekKitapNumara,kitapListesi);
                        System.out.println("UZUNLUK"+kitapDetayBilgiler.size());

                        // kitaplikyazdir inflates and changes views, so it is posted to the UI
                        // thread instead of running on this worker thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // On the "all" tab the shortened full list is drawn; on a filtered
                                // tab listeAyarla filters the already shortened kitapListesi
                                // again.
                                if(acikBolum==0){
                                    kitaplikyazdir(kitapListesi);
                                }
                                else {
                                    listeAyarla(String.valueOf(acikBolum));
                                }
                            }
                        });

                    }
                    catch (Exception e){
                        System.out.println("HATA"+e.getMessage());
                    }

                }
            }
            catch (Exception ex){}
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            kitapDetayKatmanKapat();
            progressDialog.dismiss();
        }
    }

    /**
     * Sends the read-state request built by the tapped icon and, on HTTP 200, highlights the
     * matching icon pair; on any other code or an exception the icons stay as they were.
     */
    private class okumaButonTiklama extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            progressDialog=new ProgressDialog(kitaplik.this);
            progressDialog.setMessage("Kaydediliyor...");
            progressDialog.setIndeterminate(false);
            progressDialog.show();
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                URL url= new URL(okumaButonAdres);
                HttpURLConnection conn=(HttpURLConnection) url.openConnection();
                conn.setReadTimeout(20000);
                conn.setConnectTimeout(30000);
                conn.setRequestMethod("GET");
                conn.setDoInput(true);
                conn.connect();

                int response=conn.getResponseCode();
                if(response==HttpURLConnection.HTTP_OK) {
                    // Views may only be changed on the UI thread
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ImageView imgDurumY=(ImageView)findViewById(R.id.imageView8);
                            ImageView imgDurumN=(ImageView)findViewById(R.id.imageView9);
                            // okumaButonDurum was set by the same tap that built the address, so
                            // the icon pair matches the status just sent.
                            if(okumaButonDurum){
                                imgDurumY.setImageResource(R.drawable.okudumsecildi);
                                imgDurumN.setImageResource(R.drawable.okumadim);
                            }
                            else{
                                imgDurumY.setImageResource(R.drawable.okudum);
                                imgDurumN.setImageResource(R.drawable.okumadimsecildi);
                            }
                        }
                    });
                }
            }
            catch (Exception ex){}
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            progressDialog.dismiss();
        }
    }

    /**
     * Downloads one cover into the ImageView given to the constructor. A failed download, or one
     * skipped because cikis is set, yields null, and setImageBitmap(null) then clears the view.
     */
    private class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
        ImageView bmImage;

        public DownloadImageTask(ImageView bmImage) {
            this.bmImage = bmImage;
            m++;
        }

        protected Bitmap doInBackground(String... urls) {
            // cikis is checked only once, at the start, so a download already past this point
            // still finishes.
            if(cikis)return null;
            String urldisplay = urls[0];
            Bitmap mIcon11 = null;
            try {
                URL url= new URL(urldisplay);
                HttpURLConnection connection=(HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                // Only a 2 s read timeout is set; the connect step keeps HttpURLConnection's
                // default timeout.
                connection.setReadTimeout(2000);
                connection.connect();
                InputStream input = connection.getInputStream();
                // decodeStream returns null when the data cannot be decoded as an image, which is
                // handled the same way as a failed download.
                mIcon11 = BitmapFactory.decodeStream(input);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return mIcon11;
        }

        protected void onPostExecute(Bitmap result) {
            bmImage.setImageBitmap(result);
        }
    }

    /**
     * Same download as DownloadImageTask, used for the overlay cover; on success it also sets a
     * blurred copy as the overlay background.
     */
    private class DownloadImageTask2 extends AsyncTask<String, Void, Bitmap> {
        ImageView bmImage;

        public DownloadImageTask2(ImageView bmImage) {
            this.bmImage = bmImage;
            m++;
        }

        protected Bitmap doInBackground(String... urls) {
            if(cikis)return null;
            String urldisplay = urls[0];
            Bitmap mIcon11 = null;
            try {
                URL url= new URL(urldisplay);
                HttpURLConnection connection=(HttpURLConnection) url.openConnection();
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
            bmImage.setImageBitmap(result);

            // The cover is set even when null, which clears it; the blur step is skipped because
            // myblur needs a real bitmap.
            if(result==null)return;
            RelativeLayout katman=(RelativeLayout)findViewById(R.id.resimKatman);
            katman.setBackground(new BitmapDrawable(myblur(result)));
        }
    }

    /**
     * Small helper that shows a short Toast with the given context and text.
     */
    public class Utils{
        public void showToast(Context context,String strMsg){
            Toast.makeText(context, strMsg, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Returns to MainActivity with menuNo 1. Setting cikis makes downloads that have not reached
     * doInBackground yet skip their work; nulling dwn only drops the field's reference and does
     * not cancel anything.
     */
    public void kitaplikToAnasayfa(View v){
        cikis=true;
        dwn=null;
        menu.menuNo=1;
        Intent i=new Intent(getApplicationContext(),MainActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(i);
    }

    /**
     * Starts MainActivity with menuNo 3; the only difference between the navigation handlers is
     * the menuNo value stored before starting MainActivity.
     */
    public void kitaplikToBarkod(View v){
        menu.menuNo=3;
        Intent i=new Intent(getApplicationContext(),MainActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(i);
    }

    /**
     * Starts MainActivity with menuNo 4, in the same way as the other navigation handlers.
     */
    public void kitaplikToSepet(View v){
        menu.menuNo=4;
        Intent i=new Intent(getApplicationContext(),MainActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(i);
    }

    /**
     * Performs one blocking GET on the calling thread and, on HTTP 200, reads the start of the
     * body into a throwaway buffer before closing the stream; every exception is swallowed.
     */
    void okundu(View v){

        InputStream cevap = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL("http://my_url/index.php?par1=val1&par2=val2").openConnection();
            connection.setReadTimeout(20 * 1000);
            connection.setConnectTimeout(30 * 1000);
            connection.setRequestMethod("GET");
            connection.setDoInput(true);

            // Start the query
            connection.connect();

            int response = connection.getResponseCode();
            if (response == HttpURLConnection.HTTP_OK) {
                cevap = connection.getInputStream();
                // A single read() returns at most 10240 chars and may return fewer; what it reads
                // is discarded.
                new InputStreamReader(cevap, "UTF-8").read(new char[10240]);
            }
            if (cevap != null) cevap.close();}
        catch (Exception e){
        }
    }

    /**
     * Switches to the "all books" tab: the first label is bold and dark with the kalin underline,
     * the others are normal with the ince underline, and the unfiltered list is redrawn.
     */
    public void hepsiGoster(View v){

        ImageView cizgi1=(ImageView)findViewById(R.id.cizgi1);
        ImageView cizgi2=(ImageView)findViewById(R.id.cizgi2);
        ImageView cizgi3=(ImageView)findViewById(R.id.cizgi3);
        TextView ustmenu1=(TextView)findViewById(R.id.ustMenu1);
        TextView ustmenu2=(TextView)findViewById(R.id.ustMenu2);
        TextView ustmenu3=(TextView)findViewById(R.id.ustMenu3);

        cizgi1.setImageResource(R.drawable.kalin);
        cizgi2.setImageResource(R.drawable.ince);
        cizgi3.setImageResource(R.drawable.ince);
        ustmenu1.setTypeface(null, Typeface.BOLD);
        ustmenu1.setTextColor(Color.parseColor("#2B2A2A"));
        ustmenu2.setTypeface(null, Typeface.NORMAL);
        ustmenu2.setTextColor(Color.parseColor("#4E4D4D"));
        ustmenu3.setTypeface(null, Typeface.NORMAL);
        ustmenu3.setTextColor(Color.parseColor("#4E4D4D"));
        // Recorded before redrawing, so a later delete redraws the full list.
        acikBolum=0;
        kitaplikyazdir(kitapListesi);

    }

    /**
     * Switches to the tab for status "1" and redraws only those books.
     */
    public void okunanGoster(View v){

        ImageView cizgi1=(ImageView)findViewById(R.id.cizgi1);
        ImageView cizgi2=(ImageView)findViewById(R.id.cizgi2);
        ImageView cizgi3=(ImageView)findViewById(R.id.cizgi3);
        TextView ustmenu1=(TextView)findViewById(R.id.ustMenu1);
        TextView ustmenu2=(TextView)findViewById(R.id.ustMenu2);
        TextView ustmenu3=(TextView)findViewById(R.id.ustMenu3);

        cizgi1.setImageResource(R.drawable.ince);
        cizgi2.setImageResource(R.drawable.kalin);
        cizgi3.setImageResource(R.drawable.ince);
        ustmenu1.setTypeface(null, Typeface.NORMAL);
        ustmenu1.setTextColor(Color.parseColor("#4E4D4D"));
        ustmenu2.setTypeface(null, Typeface.BOLD);
        ustmenu2.setTextColor(Color.parseColor("#2B2A2A"));
        ustmenu3.setTypeface(null, Typeface.NORMAL);
        ustmenu3.setTextColor(Color.parseColor("#4E4D4D"));
        acikBolum=1;
        listeAyarla("1");
    }

    /**
     * Switches to the tab for status "2" and redraws only those books.
     */
    public void okunmayanGoster(View v){

        ImageView cizgi1=(ImageView)findViewById(R.id.cizgi1);
        ImageView cizgi2=(ImageView)findViewById(R.id.cizgi2);
        ImageView cizgi3=(ImageView)findViewById(R.id.cizgi3);
        TextView ustmenu1=(TextView)findViewById(R.id.ustMenu1);
        TextView ustmenu2=(TextView)findViewById(R.id.ustMenu2);
        TextView ustmenu3=(TextView)findViewById(R.id.ustMenu3);

        cizgi1.setImageResource(R.drawable.ince);
        cizgi2.setImageResource(R.drawable.ince);
        cizgi3.setImageResource(R.drawable.kalin);
        ustmenu1.setTypeface(null, Typeface.NORMAL);
        ustmenu1.setTextColor(Color.parseColor("#4E4D4D"));
        ustmenu2.setTypeface(null, Typeface.NORMAL);
        ustmenu2.setTextColor(Color.parseColor("#4E4D4D"));
        ustmenu3.setTypeface(null, Typeface.BOLD);
        ustmenu3.setTextColor(Color.parseColor("#2B2A2A"));
        acikBolum=2;
        listeAyarla("2");

    }

    void okunmadi(View v){

    }

    /**
     * Filters kitapListesi by exact status and redraws. Books whose status is neither "1" nor "2"
     * appear only on the "all" tab. With statuses "1","2","","1" and kontrol "1", two books are
     * drawn, at grid positions 0 and 1.
     */
    void listeAyarla(String kontrol){

        List<kitaplikSablon> gosterilecek=new ArrayList<kitaplikSablon>();

        for(int i=0;i<kitapListesi.size();i++){
            System.out.println(kitapListesi.get(i).KitapAdY);
            if(kitapListesi.get(i).KitapDurumY.equals(kontrol)){
                gosterilecek.add(kitapListesi.get(i));
            }
        }

        System.out.println("SAYI SAYILAR : "+kitapListesi.size());
        kitaplikyazdir(gosterilecek);
    }

    /**
     * Same filter-and-redraw as listeAyarla, but over the list passed in instead of kitapListesi.
     */
    void listeAyarla2(String kontrol,List<kitaplikSablon> liste){

        List<kitaplikSablon> gosterilecek=new ArrayList<kitaplikSablon>();

        for(int i=0;i<liste.size();i++){
            System.out.println(liste.get(i).KitapAdY);
            if(liste.get(i).KitapDurumY.equals(kontrol))gosterilecek.add(liste.get(i));
        }

        kitaplikyazdir(gosterilecek);
    }

    /**
     * Adds a scroll listener that turns the scroll offset into a book index and starts cover
     * downloads for every row from kitaplikYuklenenResimSayisi up to that index, wiring the click
     * handlers of those cells as well.
     */
    void kitaplikkaydirmaDurum(ScrollView scr, final LinearLayout alan, final int GorunenSatirSayisi){

        System.out.println("KİTAPLIK KAYDIRILDI: ");
        final ScrollView kaydirmaKutusu=scr;
        scr.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {

                try{
                    // The estimate is the rows already on screen plus the rows scrolled past, with
                    // each row assumed to be a third of the screen height. With 9 visible covers,
                    // a 1920 px screen and scrollY 1300: 1920/3 = 640, 1300/640 = 2, and 3 + 2 = 5
                    // rows, so 15 covers. If fewer than 3 covers fit, the divisor is 0 and the
                    // ArithmeticException is caught, so nothing loads.
                    int satir=(GorunenSatirSayisi/3)+(kaydirmaKutusu.getScrollY()/((yukseklik/(GorunenSatirSayisi/3))));
                    satir=satir*3;
                    System.out.println("RESİM SAYISI: "+satir);
                    System.out.println("ÇUBUK : "+kaydirmaKutusu.getScrollY());
                    System.out.println("YÜKLENEN : "+kitaplikYuklenenResimSayisi);

                    // Once every book of the drawn list has a download started, scrolling does
                    // nothing further.
                    if(kitaplikYuklenenResimSayisi<kitapDetayBilgiler.size()){
                        for(int i=kitaplikYuklenenResimSayisi;i<=satir;i++){

                            System.out.println("NUMARA : "+i);
                            // The counter only ever advances by whole rows while books remain, so
                            // i is a multiple of three here and i/3 is the row's child index. When
                            // the target passes the last row, getChildAt returns null and the
                            // resulting exception stops the loop in the catch below.
                            ImageView imgSol=(ImageView)alan.getChildAt(i/3).findViewById(R.id.kitaplikResimSol2);
                            ImageView imgSag=(ImageView)alan.getChildAt(i/3).findViewById(R.id.kitaplikResimSag2);
                            ImageView imgOrta=(ImageView)alan.getChildAt(i/3).findViewById(R.id.kitaplikResimOrta2);


                            // Sizes the cells the same way kitaplikyazdir does, so rows loaded
                            // late have the same dimensions.
                            int hepsi=(getWindowManager().getDefaultDisplay().getWidth());
                            int kitapGenislik=(int)Math.round((hepsi-Math.round(hepsi/9))/3);
                            int kitapYukseklik= (int)Math.round((kitapGenislik*190)/120);
                            imgSol.getLayoutParams().width=kitapGenislik;
                            imgSag.getLayoutParams().width=kitapGenislik;
                            imgOrta.getLayoutParams().width=kitapGenislik;
                            imgSol.getLayoutParams().height=kitapYukseklik;
                            imgSag.getLayoutParams().height=kitapYukseklik;
                            imgOrta.getLayoutParams().height=kitapYukseklik;

                            if(i<kitapDetayBilgiler.size()){
                                final int konum1=i;
                                imgSol.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        kitapDetayKatmanAc(konum1);
                                    }
                                });
                                dwn = new DownloadImageTask(imgSol);
                                String resimadr=kitapDetayBilgiler.get(i).ResimAdresY;
                                resimadr= resimadr.replaceAll("1000kitap.com/k/resimler/kitaplar","1000kitap.com/resimler/kitaplar");
                                dwn.execute(resimadr);
                                // Moves i to the middle cell's book within the same row.
                                i++;
                                kitaplikYuklenenResimSayisi++;
                            }
                            else{
                                imgSol.setImageDrawable(null);
                            }

                            if(i<kitapDetayBilgiler.size()){
                                final int konum2=i;
                                imgOrta.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        kitapDetayKatmanAc(konum2);
                                    }
                                });
                                dwn = new DownloadImageTask(imgOrta);
                                String resimadr=kitapDetayBilgiler.get(i).ResimAdresY;
                                resimadr= resimadr.replaceAll("1000kitap.com/k/resimler/kitaplar","1000kitap.com/resimler/kitaplar");
                                dwn.execute(resimadr);
                                // Moves i to the right cell's book within the same row.
                                i++;
                                kitaplikYuklenenResimSayisi++;
                            }
                            else{
                                imgOrta.setImageDrawable(null);
                            }

                            if(i<kitapDetayBilgiler.size()){
                                final int konum3=i;
                                imgSag.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        kitapDetayKatmanAc(konum3);
                                    }
                                });
                                dwn = new DownloadImageTask(imgSag);
                                String resimadr=kitapDetayBilgiler.get(i).ResimAdresY;
                                resimadr= resimadr.replaceAll("1000kitap.com/k/resimler/kitaplar","1000kitap.com/resimler/kitaplar");
                                dwn.execute(resimadr);
                                // the loop's own i++ steps past this third book of the row
                                kitaplikYuklenenResimSayisi++;
                            }
                            else{
                                imgSag.setImageDrawable(null);
                            }

                        }
                    }
                }
                catch (Exception e){
                    // Any failure while loading, including the division by zero and the
                    // missing-row cases above, ends loading for this scroll event; the next scroll
                    // event tries again from the counter.
                    System.out.println("RESİM HATA: "+e.getMessage());
                }

            }
        });
    }

    /**
     * Returns a new list without every entry whose Kitapid equals the given id, so duplicates are
     * removed too. The input list is not modified. With ids A, B, A and silinecekId A, the result
     * holds only B.
     */
    List<kitaplikSablon> listeSil(String silinecekId,List<kitaplikSablon> liste){
        List<kitaplikSablon> gosterilecek=new ArrayList<kitaplikSablon>();

        for(int i=0;i<liste.size();i++){
            // equals is called on each entry's Kitapid, so an entry with a null Kitapid makes this
            // throw NullPointerException.
            if(!liste.get(i).Kitapid.equals(silinecekId)){
                gosterilecek.add(liste.get(i));
            }
        }

        return gosterilecek;
    }
}
