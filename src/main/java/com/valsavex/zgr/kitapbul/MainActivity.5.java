package com.valsavex.zgr.kitapbul;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;

public class MainActivity extends AppCompatActivity {
    //sepette bulunan toplam kitapların sayısı
    int sepetSayi;
    //sepetteki kitapların fiyatlarını tutar
    String[] sepetFiyat;
    //sepetteki kitapların siteleri (idefix, dr, hb...) tutar
    String[] sepetSite;
    //sepetteki kitapların resimlerinin yolunu tutar
    String[] sepetResim;
    //sepetteki kitapların isimlerini tutar
    String[] sepetAd;
    //sepetteki kitapların id'sini tutar
    String[] sepetNumara;
    //sepetteki toplam fiyat
    float sepetToplamFiyat;
    //ürünlerin ISBN numarası bu değişkende tutulur.
    String ISBN;
    //büyük resmin açık olduğu belli edilir
    boolean buyukResimAcildi;
    //cihaz id bu değişkende tutuluyor.
    public String android_id;
    ProgressDialog progressDialog;
    String sepetResimtmp;
    String[] sitelerListe;
    String[][] sepetBilgiler;

    private class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
        ImageView bmImage;
        public DownloadImageTask(ImageView bmImage) {
            this.bmImage = bmImage;
        }

        /**
         * Runs on a worker thread; onPostExecute then runs on the UI thread, where the view may be
         * touched.
         */
        @Override
        protected Bitmap doInBackground(String... urls) {
            String urldisplay = urls[0];
            sayac++;
            Bitmap mIcon11 = null;
            try {
                URL url = new URL(urldisplay);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                // The read timeout is two seconds. Any failure, such as a timeout, a bad URL or
                // undecodable data, is caught and yields a null bitmap.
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
            // A null result leaves the ImageView as it was, so a failed download never blanks an
            // existing image.
            if(result!=null)
                bmImage.setImageBitmap(result);
        }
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

}
