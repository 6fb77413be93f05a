package com.valsavex.zgr.kitapbul;

import android.webkit.WebView;

public class kitaplikYaz {
    public kitaplikYaz(WebView WebSayfasi, String KitapAd, String KitapYazar, String YayinEvi, String Aciklama, String ResimAdres, String CihazId){

        WebSayfasi.loadUrl("http://www.books-backend.example/mobil/kitaplikYaz.php?CihazId="+CihazId+"&KitapAd="+KitapAd+"&KitapYazar="+KitapYazar+"&YayinEvi="+YayinEvi+"&Aciklama="+Aciklama+"&ResimAdres="+ResimAdres);

    }
}
