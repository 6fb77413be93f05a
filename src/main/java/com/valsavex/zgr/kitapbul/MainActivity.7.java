package com.valsavex.zgr.kitapbul;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity  {

    int listeDurum;
    int sayfaSayi;
    ProgressDialog progressDialog;
    String ISBN;
    String babilDokumanSayfa;
    Boolean degisti;
    Boolean siralamaBasla;
    boolean sonrakiSayfalar;
    String kediFiyat;
    String drFiyat;
    String ukaFiyat;
    String idefixFiyat;
    String hbFiyat;
    String bkmFiyat;
    String secFiyat;
    String nadirFiyat;
    String kyFiyat;
    String kitapkolikFiyat;
    String pandoraFiyat;
    String kitap16Fiyat;
    String bbFiyat;
    String istFiyat;
    String kidegaFiyat;
    String kitap365Fiyat;
    String amazonFiyat;
    String trendyolFiyat;
    String n11Fiyat;
    String kSepetiFiyat;
    String acikSite;
    String ilknoktaFiyat;
    String koalaFiyat;
    boolean zamanDoldu;
    boolean gecikti;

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
                fiyatlar[si][1]=sayiKontrol(fiyatlar[si][1],si);
                if(fiyatlar[si][1]==null)
                {
                    fiyatlar[si][1]="1000000";
                }
                else if(fiyatlar[si][1]=="")
                {
                    fiyatlar[si][1]="1000000";
                }
                else if(fiyatlar[si][1].contains("--"))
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
                    if(Float.parseFloat(fiyatlar[i][1].replaceAll(" TL","").replaceAll(",",".")) > Float.valueOf(Float.parseFloat(fiyatlar[k][1].replaceAll(" TL","").replaceAll(",","."))))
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
        ImageView cc16=(ImageView) findViewById(R.id.kitap16Resim);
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
        cc16.getLayoutParams().width=FiyatResimGenislik;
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
        cc16.getLayoutParams().height=FiyatResimYukseklik;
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

    void biabilVerAl()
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


}
