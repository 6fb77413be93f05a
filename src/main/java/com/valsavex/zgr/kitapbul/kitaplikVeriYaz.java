/*
 * Opens a book's web page in the background, pulls an ISBN out of it, then sends that ISBN with
 * the book's details and the device id to the backend's write address.
 * MainActivity.progressDialog2 is shown before the work and dismissed after it, so it must exist
 * before execute is called. On amazon.com.tr pages the ISBN comes from a hyphenated 978 number or
 * an ASIN; on all other pages it comes from a scan for 13 digits starting with 978.
 */
package com.valsavex.zgr.kitapbul;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.AsyncTask;
import android.webkit.WebView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class kitaplikVeriYaz extends AsyncTask<Void, Void, Void> {
    String kitaplikVeriAdres, ISBNY;
    String KitapAdY, KitapYazarY, YayinEviY, AciklamaY, ResimAdresY, CihazIdY;
    String AciklamaAdres;
    String authors;
    ProgressDialog progressDialog;
    Document doc;
    String AciklamaBilgisi;
    WebView WebSayfasiY;


    /**
     * Keeps the lines from the first one containing BaslangicText through the one containing
     * BitisText, joined without line breaks and wrapped in html tags. The end check runs before
     * the start is found too, so an earlier end line stops reading. With no start line, the result
     * is just "<html></html>".
     */
    String veriAl(String kaynakAddres, String BaslangicText, String BitisText) {

        String htmlCode = "";
        try {
            URL url = new URL(kaynakAddres);
            BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream()));

            String inputLine;
            Boolean basladimi=false;


            while ((inputLine = in.readLine()) != null) {
                if (inputLine.indexOf(BaslangicText) >= 0)
                {basladimi=true;}
                if(basladimi){
                    htmlCode += inputLine;}
                if (inputLine.indexOf(BitisText) >= 0)
                {break;}

            }
            in.close();




        } catch (Exception e) {

        }
        htmlCode="<html>" + htmlCode + "</html>";
        System.out.println(htmlCode);
        return htmlCode ;
    }

    public kitaplikVeriYaz (String KitapAdx,String KitapYazarx,String YayinEvix,String ResimAdresx,String kitaplikVeriAdres, String CihazIdx,WebView WebSayfasiyx) {

        KitapAdY=KitapAdx;
        KitapYazarY=KitapYazarx;
        YayinEviY=YayinEvix;
        ResimAdresY=ResimAdresx;
        this.kitaplikVeriAdres=kitaplikVeriAdres;
        CihazIdY=CihazIdx;
        WebSayfasiY=WebSayfasiyx;


    }

    @Override
    protected void onPreExecute() {

        MainActivity.progressDialog2.show();

        super.onPreExecute();

    }



    @Override
    protected Void doInBackground(Void... voids) {



        try {
            // If the page fails to load, the task returns at once and nothing is written to the
            // backend. AciklamaY then holds the page address, which is sent as the description.
            doc = Jsoup.connect(kitaplikVeriAdres).timeout(3000).userAgent("Mozilla").get();
            AciklamaY=kitaplikVeriAdres;

            try{
                Elements yayinlanma = doc.select("html");

                for (Element mevcut : yayinlanma) {
                    String mevcutBilgi = mevcut.html();
                    if (kitaplikVeriAdres.indexOf("kitapyurdu.com")>0) {
                        // Turning the isbn"> marker into "978" lets the digit scan in the else
                        // branch below, which these pages also reach, begin at the marked number.
                        mevcutBilgi = mevcutBilgi.replaceAll("isbn\">", "978");
                    }

                    if (kitaplikVeriAdres.indexOf("amazon.com.tr")>0) {


                        int isbnBaslangici=mevcutBilgi.indexOf("978-");
                        if (isbnBaslangici>0)
                        {
                            // The hyphenated form is 14 characters, e.g. "978-6051234567";
                            // dropping the hyphen leaves "9786051234567".
                            ISBNY=mevcutBilgi.substring(isbnBaslangici,isbnBaslangici+14);
                            ISBNY=ISBNY.replaceAll("-","");
                        }else{
                            if (mevcutBilgi.indexOf("asin: '")>0) {


                                // Example: "asin: 'B01ABCDEFG'" becomes "99999B01ABCDEFG'", and
                                // the 10 characters after the five nines give "B01ABCDEFG". If
                                // neither marker is found, ISBNY keeps its earlier value, null at
                                // first.
                                mevcutBilgi = mevcutBilgi.replaceAll("asin: '", "99999");
                                int isbnBaslangici2 = mevcutBilgi.indexOf("99999");

                                ISBNY = mevcutBilgi.substring(isbnBaslangici2 + 5, isbnBaslangici2 + 15);




                            }

                        }

                    }
                        else {

                        // Look for a 13-character run of digits starting with "978"
                        int isbnBaslangici = 0;
                        Character karerk;
                        String haneler = "0123456789";
                        Boolean dogrulandiMi = false;
                        while (!dogrulandiMi) {
                            // A rejected candidate moves the search 20 characters past its start.
                            // When no "978" is left, the twenty nines pass as digits and end the
                            // loop. Example: in "x9781234567890y" the match at 1 gives
                            // "9781234567890", which is kept.
                            isbnBaslangici = mevcutBilgi.indexOf("978", isbnBaslangici);
                            if (isbnBaslangici < 0) {
                                ISBNY = "99999999999999999999";
                            } else {
                                ISBNY = mevcutBilgi.substring(isbnBaslangici, isbnBaslangici + 13);
                            }
                            isbnBaslangici += 20;
                            // A non-digit sets sayac to 100 to leave the loop, and the candidate
                            // is then cleared so that the search goes on.
                            for (int sayac = 0; sayac < 13; sayac++) {
                                dogrulandiMi = false;
                                for (int i = 0; i < 10; i++) {

                                    karerk = Character.valueOf(ISBNY.charAt(sayac));

                                    if (karerk.equals(haneler.charAt(i)))
                                        dogrulandiMi = true;

                                }
                                if (!dogrulandiMi) {
                                    sayac = 100;
                                }
                            }
                            if (!dogrulandiMi) ISBNY = "";


                        }

                    }

                }



            } catch (Exception e) {

            }

        } catch (Exception e) {
            return null;
        }

        try {
            System.out.println("ISBN BULDUK BIZ"+ISBNY);
            String link = "http://www.books-backend.example/mobil/kitaplikYaz.php?ISBN=" + sorguDegeri(ISBNY) + "&CihazId=" + sorguDegeri(CihazIdY) + "&KitapAd=" + sorguDegeri(KitapAdY) + "&KitapYazar=" + sorguDegeri(KitapYazarY) + "&YayinEvi=" + sorguDegeri(YayinEviY) + "&Aciklama=" + sorguDegeri(AciklamaY) + "&ResimAdres=" + sorguDegeri(ResimAdresY);

            URL url = new URL(link);


            // Errors here are swallowed, and the task returns null whatever the response code.
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setReadTimeout(20000);
            conn.setConnectTimeout(30000);
            conn.setRequestMethod("GET");
            conn.setDoInput(true); // getInputStream kullanımı için gerekli.
            conn.connect();
            int httpSonuc = conn.getResponseCode();

        } catch (Exception e) {

        }

        return null;


    }



    // A value for the query: its quotes dropped, as before, then encoded, so that "&", "?", "#" or a
    // space stays inside the value.
    static String sorguDegeri(String deger) {
        // String.valueOf turns a null field, such as an unset ISBNY, into the text "null" before
        // encoding.
        return Uri.encode(String.valueOf(deger).replace("\"", "").replace("'", ""));
    }

    @Override
    protected void onPostExecute(Void s) {

        MainActivity.progressDialog2.dismiss();


    }

}
