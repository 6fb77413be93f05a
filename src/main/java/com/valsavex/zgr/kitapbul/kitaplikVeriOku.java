/*
 * Downloads the library list stored for one device from the backend in the background, and turns
 * each <liste> element of the reply into a kitaplikSablon. The device id given to the constructor
 * goes straight into the query. The list made in the constructor is both filled and returned, so
 * callers get whatever was parsed before any error.
 */
package com.valsavex.zgr.kitapbul;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class kitaplikVeriOku extends AsyncTask<Void, Void, List<kitaplikSablon>> {
    String android_id;
    List<kitaplikSablon> kitapBilgileri;

        public kitaplikVeriOku(String cihazid){
            android_id=cihazid;
            kitapBilgileri =new ArrayList<kitaplikSablon>();

        }

    @Override
    protected void onPreExecute() {

        super.onPreExecute();



    }

    @Override
    protected List<kitaplikSablon> doInBackground(Void... voids) {
        try {


            // Waits at most 5000 ms. Any failure here or while parsing is swallowed below, which
            // leaves the list empty or partly filled.
            Document doc = Jsoup.connect("http://www.books-backend.example/mobil/kitaplikOku.php?CihazId=" + android_id).timeout(5000).get();

            Elements links = doc.select("div[class=container] div[class=list-cell] div[class=details] a[class=item-name] h3");
            Elements tumListeler= doc.select("liste");
            for(Element liste: tumListeler){

                kitapBilgileri.add(new kitaplikSablon(
                        liste.attr("KitapAd"),
                        liste.attr("KitapYazar"),
                        liste.attr("YayinEvi"),
                        liste.attr("Aciklama"),
                        liste.attr("ResimAdres"),
                        liste.attr("id"),liste.attr("durum")
                ));

            }


        } catch (Exception e) {



        }


return kitapBilgileri;

    }



    @Override
    protected void onPostExecute(List<kitaplikSablon> s) {
        super.onPostExecute(s);

    }
}
