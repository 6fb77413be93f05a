/*
 * Scans the HTML of a jsoup document that is already loaded and returns a code, using a rule
 * picked from the page address. If that address contains amazon.com.tr, it takes a hyphenated 978-
 * value or the ten characters after an asin marker. Any other page is searched for the first run
 * of thirteen digits that starts with 978. Any exception is swallowed, and the task returns
 * whatever ISBN held at that point, which starts as "".
 */
package com.valsavex.zgr.kitapbul;

import android.os.AsyncTask;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class isbnBul extends AsyncTask<Void, Void, String> {

    Document doc;
    String arananSayfa;//aranan adres
    String ISBN;

    public isbnBul(Document doc, String arananSayfa) {
        this.arananSayfa = arananSayfa;
        this.doc = doc;
        this.ISBN = "";
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(Void... params) {
        try {
            Elements siteler = doc.select("html");

            for (Element site : siteler) {
                String sitetext = site.html();

                // indexOf > 0 ignores a match at position zero. Replacing the isbn"> marker with
                // 978 lets the generic digit scan below find the value that follows it.
                if (arananSayfa.indexOf("kitapyurdu.com") > 0) {//KITAPYURDUNDA
                    //isbn"> KELIMESININ HEMEN ARDINDA YAZIYOR
                    sitetext = sitetext.replaceAll("isbn\">", "978");
                }

                if (arananSayfa.indexOf("amazon.com.tr") > 0) {//AMAZONDA
                    int pos = sitetext.indexOf("978-");
                    if (pos > 0) {//978- bulunuyor
                        // Takes "978-" plus ten more characters and then drops the hyphens. If
                        // this runs past the end of the text, it throws, and the catch returns the
                        // earlier value.
                        ISBN = sitetext.substring(pos, pos + 14);
                        ISBN = ISBN.replaceAll("-", "");
                    } else {
                        //asin: 'B072TZD7ZF',
                        if (sitetext.indexOf("asin: '") > 0) {
                            sitetext = sitetext.replaceAll("asin: '", "99999");
                            int pos1 = sitetext.indexOf("99999");
                            // The marker becomes 99999 so that the code starts five characters
                            // after it. The ten characters from there are taken as the result.
                            ISBN = sitetext.substring(pos1 + 5, pos1 + 15);
                        }
                    }
                } else {//diger sayfalarda
                    Boolean bulundu = false;
                    int pos_son_bulunan = 0;
                    // Repeats until a candidate passes the digit check. When no 978 remains, the
                    // twenty-nine value is all digits, so it passes and ends the loop.
                    while (bulundu == false) {
                        int pos = sitetext.indexOf("978", pos_son_bulunan);
                        if (pos < 0) {
                            ISBN = "99999999999999999999";
                        } else {
                            ISBN = sitetext.substring(pos, pos + 13);//Aramadaki ISBN'in yanına bak
                        }
                        // The next search starts 20 characters past this hit. For example, with
                        // "978-605..." at 40, the check fails on '-', and the search resumes at
                        // 60.
                        pos_son_bulunan = pos + 20;//diğer bulunanı yakalamak için
                        // Each of the first 13 characters must be a digit. Setting k to 100 stops
                        // the check at the first non-digit.
                        for (int k = 0; k < 13; k++) {
                            bulundu = false;
                            for (int p = 0; p < 10; p++) {//her bir karakteri kontrol et sadece rakamlardan olmalı
                                Character ch = Character.valueOf(ISBN.charAt(k));
                                if (ch.equals("0123456789".charAt(p))) {
                                    bulundu = true;
                                }
                            }
                            if (bulundu == false)
                                k = 100;//100 ise bulunilemedi demek
                        }
                        if (bulundu == false)
                            ISBN = "";
                    }
                }

            }
        } catch (Exception e) {
        }
        return ISBN;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
    }
}
