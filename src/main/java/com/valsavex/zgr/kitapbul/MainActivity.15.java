package com.valsavex.zgr.kitapbul;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class MainActivity extends AppCompatActivity {

    int bulunanSayisi;
    boolean anaSayfadanAc;
    ProgressDialog progressDialog;
    String ISBN,barkodSayfa,aranacakKitap,ekaramaDurum,AciklamaAdres,AciklamaBilgisi,ISBNsayfaAl,babilDokumanSayfa,aciklamaDokuman;
    String[] basliklar,adresler,yazarlar,yayinEvi,fiyatlar,fotolar;
    String idefixAdres,idefixFiyat,drAdres,drFiyat,detayAciklama,kitapLink;
    boolean herseyiDurdur;
    public int yazdirUrunSayi;
    int aramaSira;
    double bulX;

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
                    String eee= row4.text();
                    idefixFiyat=eee;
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
                View cee=new View(MainActivity.this);
                sirala(cee);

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
                    String eee= row4.text();
                    drFiyat=eee;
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

                   String bob=doc.text();
                System.out.println("YAZDIR AÇILANI" +bob);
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

                String bob=doc.text();
                System.out.println("YAZDIR BAKALIM" +bob);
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
                                // The whole list item is kept with only the hyphens removed, label
                                // text included.
                                ISBN =r.text().replaceAll("-","");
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
                                   // keeps its last value.
                                   ISBN= lista2.substring(iii, iii + 13);
                               }
                               // The next indexOf starts 20 characters past this hit, so any "978"
                               // that starts inside that span is never tried.
                               iii += 20;


                               for (int jj = 0; jj < 13; jj++) {
                                   bulundu = false;
                                   for (int labbnn = 0; labbnn < 10; labbnn++) {
                                       if (Character.valueOf(ISBN.charAt(jj)).equals("0123456789".charAt(labbnn))) {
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
                        String eee= row4.text();
                        ISBN=eee;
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
