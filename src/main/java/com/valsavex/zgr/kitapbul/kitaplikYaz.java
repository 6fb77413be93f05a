/*
 * Builds the backend write address from the device id and book details, each passed through
 * Uri.encode, and loads it in the given WebView; no ISBN is sent.
 */
package com.valsavex.zgr.kitapbul;

import android.net.Uri;
import android.webkit.WebView;

public class kitaplikYaz {
    public kitaplikYaz(WebView WebSayfasi, String KitapAd, String KitapYazar, String YayinEvi, String Aciklama, String ResimAdres, String CihazId){

        WebSayfasi.loadUrl("http://www.books-backend.example/mobil/kitaplikYaz.php?CihazId="+Uri.encode(CihazId)+"&KitapAd="+Uri.encode(KitapAd)+"&KitapYazar="+Uri.encode(KitapYazar)+"&YayinEvi="+Uri.encode(YayinEvi)+"&Aciklama="+Uri.encode(Aciklama)+"&ResimAdres="+Uri.encode(ResimAdres));

    }
}
