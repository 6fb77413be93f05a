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
                mIcon11 = BitmapFactory.decodeStream(conn.getInputStream());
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
}
