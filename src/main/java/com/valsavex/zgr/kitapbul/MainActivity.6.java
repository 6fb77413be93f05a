package com.valsavex.zgr.kitapbul;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class MainActivity extends AppCompatActivity {

    int oku;
    boolean sepetAcildi;
    public String android_id;
    boolean cikis;
    String drFiyat, idefixFiyat, hbFiyat, kyFiyat, bbFiyat, nadirFiyat, ilknoktaFiyat, koalaFiyat, trendyolFiyat, bkmFiyat,
            secFiyat, amazonFiyat, n11Fiyat, kediFiyat, ukaFiyat, kitap16Fiyat, istFiyat, kitapkolikFiyat, kidegaFiyat, pandoraFiyat, kSepetiFiyat, kitap365Fiyat;
    String[] sepetSite;
    String[][] sepetBilgiler;

    private class sepetOkuSay extends AsyncTask<Void, Void, Void> {
        String authors;
        int i = 0;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            Document page = null;
            try {
                page = Jsoup.connect("http://www.app-backend.example/mobil/sepetOku.php?cihazID=" + android_id).timeout(5000).get();
                page.select("div[class=container] div[class=list-cell] " +
                        "div[class=details] a[class=item-name] h3");

                for (Element sonuc : page.select("liste")) {
                    i++;
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            TextView mytext = (TextView) findViewById(R.id.sepetSayi);
            mytext.setText(String.valueOf(i));
        }

    }

    public int sepetSiteSay() {

        int i = 0;

        sepetBilgiler = new String[1000][1000];
        for (int k = 0; k < sepetSite.length; k++) {
            if (sepetSite[k] == null) break;
            switch (sepetSite[k]) {
                case "dr":
                    sepetBilgiler[i][0] = String.valueOf(k);
                    sepetBilgiler[i][1] = "dr";
                    break;
                case "kidega":

                    sepetBilgiler[i][0] = String.valueOf(k);
                    sepetBilgiler[i][1] = "kidega";
                    break;
                case "kitap16":
                    sepetBilgiler[i][0] = String.valueOf(k);
                    sepetBilgiler[i][1] = "kitap16";


                    break;
                case "bb":
                    sepetBilgiler[i][0] = String.valueOf(k);
                    sepetBilgiler[i][1] = "bb";

                    break;
                case "ky":
                    sepetBilgiler[i][0] = String.valueOf(k);
                    sepetBilgiler[i][1] = "ky";

                    break;
                case "hb":
                    sepetBilgiler[i][0] = String.valueOf(k);
                    sepetBilgiler[i][1] = "hb";
                    break;
                case "idefix":
                    sepetBilgiler[i][0] = String.valueOf(k);
                    sepetBilgiler[i][1] = "idefix";

                    break;
                case "uka":
                    sepetBilgiler[i][0] = String.valueOf(k);
                    sepetBilgiler[i][1] = "uka";

                    break;
                case "bkm":
                    sepetBilgiler[i][0] = String.valueOf(k);
                    sepetBilgiler[i][1] = "bkm";

                    break;
                case "sec":
                    sepetBilgiler[i][0] = String.valueOf(k);
                    sepetBilgiler[i][1] = "sec";

                    break;
                case "n11":
                    sepetBilgiler[i][0] = String.valueOf(k);
                    sepetBilgiler[i][1] = "n11";

                    break;
                case "amazon":
                    sepetBilgiler[i][0] = String.valueOf(k);
                    sepetBilgiler[i][1] = "amazon";

                    break;
                case "ist":
                    sepetBilgiler[i][0] = String.valueOf(k);
                    sepetBilgiler[i][1] = "ist";

                    break;
                case "kitapkolik":
                    sepetBilgiler[i][0] = String.valueOf(k);
                    sepetBilgiler[i][1] = "kitapkolik";

                    break;
                case "kedi":
                    sepetBilgiler[i][0] = String.valueOf(k);
                    sepetBilgiler[i][1] = "kedi";

                    break;
                case "pandora":
                    sepetBilgiler[i][0] = String.valueOf(k);
                    sepetBilgiler[i][1] = "pandora";

                    break;
                case "nadir":
                    sepetBilgiler[i][0] = String.valueOf(k);
                    sepetBilgiler[i][1] = "nadir";

                    break;

                case "koala":
                    sepetBilgiler[i][0] = String.valueOf(k);
                    sepetBilgiler[i][1] = "koala";


                    break;
                case "trendyol":
                    sepetBilgiler[i][0] = String.valueOf(k);
                    sepetBilgiler[i][1] = "trendyol";


                    break;
                case "ilknokta":
                    sepetBilgiler[i][0] = String.valueOf(k);
                    sepetBilgiler[i][1] = "ilknokta";


                    break;
                case "kitap365":
                    sepetBilgiler[i][0] = String.valueOf(k);
                    sepetBilgiler[i][1] = "kitap365";


                    break;
                case "ks":
                    sepetBilgiler[i][0] = String.valueOf(k);
                    sepetBilgiler[i][1] = "ks";


                    break;
            }
            i++;
        }

        return i;
    }


    public void sepetKatmanAc(View v) {

        cikis = false;
        menuIslemler((ImageView) findViewById(R.id.imageView7));
        webGorunumKapat(new View(this));
        new sepetOku().execute();
        sepetAcildi = true;
    }


    public void sepetKatmanKapat() {
        sepetAcildi = false;
        ((ImageView) findViewById(R.id.sepetbos)).setVisibility(View.INVISIBLE);
        ((RelativeLayout) findViewById(R.id.sepetler)).setVisibility(View.INVISIBLE);

    }



    public int calculateAverageColor(Bitmap bitmap, int pixelSpacing) {
        int R = 0; //stores sum of red values
        int G = 0; //stores sum of green values
        int B = 0; //stores sum of blue values
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        int n = 0; //stores the number of passed pixel
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        for (int i = 0; i < pixels.length; i += pixelSpacing) {
            int color = pixels[i];
            R += Color.red(color);
            G += Color.green(color);
            B += Color.blue(color);
            n++;
        }

        return Color.rgb(R / n, G / n, B / n);
    }

    public void removeElement(Object[] a, int obj) {
        System.arraycopy(a, obj + 1, a, obj, a.length - 1 - obj);
    }

    public String[] sil(String[] array, int sira) {
        String[] yeniArray = new String[array.length];
        int x = 0;
        for (int i = 0; i < array.length; i++) {

            if (i != sira) {
                yeniArray[Integer.valueOf(x)] = array[i];
                x++;
            }
        }
        return yeniArray;
    }


    public String ozelKarakterKodla(String baslik) {
        String[] ozelKar = {"&gt;", "&lt;", "&amp;", "&quot;", "&apos;"};
        String[] karakter = {">", "<", "&", "\"\"", "'"};
        for (int i = 0; i < 5; i++) {
            baslik = baslik.replaceAll(ozelKar[i], karakter[i]);
        }
        return baslik;
    }

    public String ozelKarakterCoz(String baslik) {
        String[] ozelKar = {"&gt;", "&lt;", "&amp;", "&quot;", "&apos;"};
        String[] karakter = {">", "<", "&", "\"\"", "'"};
        for (int i = 0; i < 5; i++) {
            baslik = baslik.replaceAll(karakter[i], ozelKar[i]);
        }
        return baslik;
    }

    public void sepetEkle(String cihazID, String ad, String site, String fiyat, String resim, String numara, String isbn) {

        ad = ozelKarakterCoz(ad);
        final WebView myWebView = (WebView) findViewById(R.id.web);
        myWebView.loadUrl("http://www.app-backend.example/mobil/sepetEkle.php?cihazID="
                + cihazID + "&ad=" + ad + "&site=" + site + "&fiyat=" + fiyat + "&resim=" + resim +
                "&numara=" + numara + "&isbn=" + isbn);
        myWebView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                new sepetOkuSay().execute();
            }
        });

    }

    public void sepetSil(String sepetNo) {
        final WebView myWebView;
        myWebView = (WebView) findViewById(R.id.web);
        myWebView.loadUrl("http://www.app-backend.example/mobil/sepetSil.php?cihazID="
                + android_id + "&numara=" + sepetNo);
        oku = 1;
        myWebView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                if (oku == 1) {
                    new sepetOku().execute();
                    oku = 0;
                }
            }
        });
    }

    public void sepetTopluSil(View v) {

        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        final WebView myWebView = (WebView) findViewById(R.id.web);
                        myWebView.loadUrl("http://www.app-backend.example/mobil/sepetTopluSil.php?cihazID="
                                + android_id);
                        oku = 1;
                        myWebView.setWebViewClient(new WebViewClient() {
                            public void onPageFinished(WebView view, String url) {
                                if (oku == 1) {
                                    new sepetOku().execute();
                                    oku = 0;
                                }
                            }
                        });
                        break;
                }
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Sepetinizdeki bütün kitaplar silinecek. Devam etmek istiyor musunuz?")
                .setPositiveButton("Evet", dialogClickListener)
                .setNegativeButton("Hayır", dialogClickListener).show();

    }


    //////*****************EĞER YENİ SİTE EKLENECEK İSE ADI EKLENECEK*****************//////
    String sayiKontrol(String veri, int TextViewSira) {

        TextView[] TextViewDizi = new TextView[21];
        TextViewDizi[0] = ((TextView) findViewById(R.id.drFiyat));
        TextViewDizi[1] = ((TextView) findViewById(R.id.idefixFiyat));
        TextViewDizi[2] = ((TextView) findViewById(R.id.hbFiyat));
        TextViewDizi[3] = ((TextView) findViewById(R.id.kyFiyat));
        TextViewDizi[4] = ((TextView) findViewById(R.id.babilFiyat));
        TextViewDizi[5] = ((TextView) findViewById(R.id.kitap16Fiyat));
        TextViewDizi[6] = ((TextView) findViewById(R.id.istFiyat));
        TextViewDizi[7] = ((TextView) findViewById(R.id.bkmFiyat));
        TextViewDizi[8] = ((TextView) findViewById(R.id.secFiyat));
        TextViewDizi[9] = ((TextView) findViewById(R.id.pandoraFiyat));
        TextViewDizi[10] = ((TextView) findViewById(R.id.kadigaFiyat));
        TextViewDizi[11] = ((TextView) findViewById(R.id.ukaFiyat));
        TextViewDizi[12] = ((TextView) findViewById(R.id.amazonFiyat));
        TextViewDizi[13] = ((TextView) findViewById(R.id.n11Fiyat));
        TextViewDizi[14] = ((TextView) findViewById(R.id.kitapkolikFiyat));
        TextViewDizi[15] = ((TextView) findViewById(R.id.nadirFiyat));

        TextViewDizi[16] = ((TextView) findViewById(R.id.ilknoktaFiyat));
        TextViewDizi[17] = ((TextView) findViewById(R.id.koalaFiyat));
        TextViewDizi[18] = ((TextView) findViewById(R.id.trendyolFiyat));

        TextViewDizi[19] = ((TextView) findViewById(R.id.kitap365Fiyat));
        TextViewDizi[20] = ((TextView) findViewById(R.id.ksFiyat));


        String sayi = veri.replaceAll(" TL", "");
        sayi = sayi.replaceAll(",", ".");
        for (int i = 0; i < sayi.length(); i++) {
            if (!"0123456789.".contains("" + sayi.charAt(i))) {
                System.out.println("***" + sayi + "***");
                TextViewDizi[TextViewSira].setText("***");
                veri = "----";
                break;
            }
        }

        return veri;
    }

    public static boolean veriSayiKontrol(String string) {
        string = string.replaceAll(" TL", "");
        string = string.replaceAll(",", ".");

        if (string == null || string.equals(""))
            return false;

        try {
            Float.valueOf(Float.parseFloat(string));

            return true;
        } catch (NumberFormatException e) {
            System.out.println("Input String cannot be parsed to Integer.");
        }
        return false;
    }

    //////*****************EĞER YENİ SİTE EKLENECEK İSE ADI EKLENECEK*****************//////
    public void sirala(View v) {
        //XML tabanındaki linearlayoutların fiyatlarını ayarlar
        ImageView aktifImage = (ImageView) findViewById(R.id.siralamaButon);
        ImageView eskiImage = (ImageView) findViewById(R.id.siralamaButon2);
        aktifImage.setAlpha(1.0f);
        eskiImage.setAlpha(0.3f);

        TextView[] TextViewDizi = new TextView[21];

        TextViewDizi[0] = ((TextView) findViewById(R.id.drFiyat));
        TextViewDizi[1] = ((TextView) findViewById(R.id.idefixFiyat));
        TextViewDizi[2] = ((TextView) findViewById(R.id.hbFiyat));
        TextViewDizi[3] = ((TextView) findViewById(R.id.kyFiyat));
        TextViewDizi[4] = ((TextView) findViewById(R.id.babilFiyat));
        TextViewDizi[5] = ((TextView) findViewById(R.id.kitap16Fiyat));
        TextViewDizi[6] = ((TextView) findViewById(R.id.istFiyat));
        TextViewDizi[7] = ((TextView) findViewById(R.id.bkmFiyat));
        TextViewDizi[8] = ((TextView) findViewById(R.id.secFiyat));
        TextViewDizi[9] = ((TextView) findViewById(R.id.pandoraFiyat));
        TextViewDizi[10] = ((TextView) findViewById(R.id.kadigaFiyat));
        TextViewDizi[11] = ((TextView) findViewById(R.id.ukaFiyat));
        TextViewDizi[12] = ((TextView) findViewById(R.id.amazonFiyat));
        TextViewDizi[13] = ((TextView) findViewById(R.id.n11Fiyat));
        TextViewDizi[14] = ((TextView) findViewById(R.id.kitapkolikFiyat));
        TextViewDizi[15] = ((TextView) findViewById(R.id.nadirFiyat));
        TextViewDizi[16] = ((TextView) findViewById(R.id.ilknoktaFiyat));
        TextViewDizi[17] = ((TextView) findViewById(R.id.koalaFiyat));
        TextViewDizi[18] = ((TextView) findViewById(R.id.trendyolFiyat));

        TextViewDizi[19] = ((TextView) findViewById(R.id.kitap365Fiyat));
        TextViewDizi[20] = ((TextView) findViewById(R.id.ksFiyat));


        //veriler dizisi ile aynı sırada olacak şekilde tüm katmanlar bir diziye yerleştirilir
        RelativeLayout[] fiyatLE = {
                (RelativeLayout) findViewById(R.id.drKatman), (RelativeLayout) findViewById(R.id.idefixKatman),
                (RelativeLayout) findViewById(R.id.hbKatman), (RelativeLayout) findViewById(R.id.kyKatman),
                (RelativeLayout) findViewById(R.id.babilKatman), (RelativeLayout) findViewById(R.id.kediKatman),
                (RelativeLayout) findViewById(R.id.kitap16Katman), (RelativeLayout) findViewById(R.id.istKatman),
                (RelativeLayout) findViewById(R.id.bkmKatman), (RelativeLayout) findViewById(R.id.secKatman),
                (RelativeLayout) findViewById(R.id.pandoraKatman), (RelativeLayout) findViewById(R.id.kadigaKatman),
                (RelativeLayout) findViewById(R.id.ukaKatman), (RelativeLayout) findViewById(R.id.amazonKatman),
                (RelativeLayout) findViewById(R.id.n11Katman), (RelativeLayout) findViewById(R.id.kitapkolikKatman),
                (RelativeLayout) findViewById(R.id.nadirKatman), (RelativeLayout) findViewById(R.id.ilknoktaKatman),
                (RelativeLayout) findViewById(R.id.koalaKatman), (RelativeLayout) findViewById(R.id.trendyolKatman),
                (RelativeLayout) findViewById(R.id.kitap365Katman), (RelativeLayout) findViewById(R.id.ksKatman)
        };
        String[][] veriler = {//Textviewlerde hangi checkbox işaretli ise elinde bu verileri taşır
                {"0", drFiyat}, {"1", idefixFiyat}, {"2", hbFiyat}, {"3", kyFiyat}, {"4", bbFiyat},
                {"5", kediFiyat}, {"6", kitap16Fiyat}, {"7", istFiyat}, {"8", bkmFiyat}, {"9", secFiyat},
                {"10", pandoraFiyat}, {"11", kidegaFiyat}, {"12", ukaFiyat}, {"13", amazonFiyat},
                {"14", n11Fiyat}, {"15", kitapkolikFiyat}, {"16", nadirFiyat}, {"17", ilknoktaFiyat},
                {"18", koalaFiyat}, {"19", trendyolFiyat},{"20", kitap365Fiyat},{"21", kSepetiFiyat}
        };

        //Elimizdeki tüm array listin fiyatı güncellenir, eğer fiyat null ve ya hata vs boş ise
        //1000000 yazdıralım ki sıralamada sona düşsün
        for (int i = 0; i < 22; i++) {
            if (veriler[i][1] == null) {
                veriler[i][1] = "1000000";

            } else if (veriler[i][1] == "") {
                veriler[i][1] = "1000000";

            } else if (veriler[i][1].contains("--")) {
                veriler[i][1] = "1000000";

            }
            boolean sayiDurum = veriSayiKontrol(veriler[i][1]);
            if (sayiDurum == false) {
                veriler[i][1] = "1000000";
                TextViewDizi[i].setText("-----");
            }
        }


        for (int i = 0; i < 21; i++)
            for (int j = i + 1; j < 22; j++) {
                Float ilkSayi = Float.parseFloat(veriler[i][1].replaceAll(" TL", "").replaceAll(",", "."));
                Float ikinciSayi = Float.parseFloat(veriler[j][1].replaceAll(" TL", "").replaceAll(",", "."));
                if (ikinciSayi < ilkSayi) {
                    String siraTut = veriler[Integer.valueOf(j)][0];
                    String fiyatTut = veriler[Integer.valueOf(j)][1];
                    veriler[Integer.valueOf(j)][0] = veriler[Integer.valueOf(i)][0];
                    veriler[Integer.valueOf(j)][1] = veriler[Integer.valueOf(i)][1];
                    veriler[Integer.valueOf(i)][0] = siraTut;
                    veriler[Integer.valueOf(i)][1] = fiyatTut;
                }
            }
        for (int i = 0; i < 22; i++) {
        }
        RelativeLayout.LayoutParams parms = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout RL = (LinearLayout) findViewById(R.id.listeFiyatlar);
        RL.removeAllViews();


        //linearLayoutlar içinde çalışacak formun linearAdı
        RelativeLayout RLD = (RelativeLayout) findViewById(R.id.bulunan);
        //ilk diziye konan linearlayoutlar sıra sıra gitmek için döngüye başlayacağız
        for (int i = 0; i < 22; i++) {
            //en küçükten büyüğe doğru dizi gidiyor ama textView[i]->"i" yi attığımızda en küçükten
            //en büyüğe gitmiyor hangi checkboxtan geliyorsa ona görü gidiyor, veri[i][0];açtık
            //burada o değeri taşı yorduk onu Integer -> int_olarak çevirip hangi textviewden geldiğini
            //bulmuş oluyoruz belirliyoruz sonra linearlayotta onu gösteriyoruz
            int sira = Integer.parseInt(veriler[Integer.valueOf(i)][0]);
            RL.addView(fiyatLE[sira]);
        }

    }

}
