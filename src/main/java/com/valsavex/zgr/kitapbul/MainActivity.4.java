package com.valsavex.zgr.kitapbul;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class MainActivity extends AppCompatActivity {

    int bulunanYuklenenResimSayisi;

    String drAdres;
    String idefixAdres;
    String hbAdres;
    String kyAdres;
    String bbAdres;
    String kediAdres;
    String pandoraAdres;
    String kitap16Adres;
    String bkmAdres;
    String kSepetiAdres;
    String secAdres;
    String kidegaAdres;
    String ukaAdres;
    String amazonAdres;
    String kitapkolikAdres;
    String n11Adres;
    String nadirAdres;
    String ilknoktaAdres;
    String istAdres;
    String koalaAdres;
    String trendyolAdres;
    String kitap365Adres;

    String drFiyat;
    String idefixFiyat;
    String hbFiyat;
    String kyFiyat;
    String bbFiyat;
    String kediFiyat;
    String pandoraFiyat;
    String kitap16Fiyat;
    String bkmFiyat;
    String kSepetiFiyat;
    String secFiyat;
    String kidegaFiyat;
    String ukaFiyat;
    String amazonFiyat;
    String kitapkolikFiyat;
    String n11Fiyat;
    String nadirFiyat;
    String ilknoktaFiyat;
    String istFiyat;
    String koalaFiyat;
    String trendyolFiyat;
    String kitap365Fiyat;

    String detayResim;
    String detayAd;
    String detayAciklama;
    String detayYazar;
    String detayYayinEvi;

    public String android_id;
    String ISBN;

    boolean anaSayfadanGeldi;

    DownloadImageTask dwn;

    boolean cikis;

    double bulX;

    int buyukAcButonyukseklik;

    boolean herseyiDurdur;
    int sayfaNo;
    Boolean kitapSecildi;
    Boolean siralamaBasla;
    boolean kitapBulDurum;
    String disAcilacakAdres;
    boolean kitapWebAcik;
    boolean buyukResimAcildi;
    boolean sepetAcildi;


    public void fiyatListeKapat() {
        kitapSecildi = false;
        bulunanYuklenenResimSayisi = 0;
        sayfaNo = 0;
        anaListeAc();

        kitapBulDurum = false;

        bulX = System.currentTimeMillis();

        RelativeLayout fiyatListe = (RelativeLayout) findViewById(R.id.fiyatListe);

        fiyatListe.setVisibility(View.INVISIBLE);
    }

    public void fiyatListeKapat2() {
        kitapSecildi = false;
        bulunanYuklenenResimSayisi = 0;
        sayfaNo = 0;
        urunListeAc();

        kitapBulDurum = false;

        bulX = System.currentTimeMillis();

        RelativeLayout fiyatListe = (RelativeLayout) findViewById(R.id.fiyatListe);

        fiyatListe.setVisibility(View.INVISIBLE);
    }

    public void fiyatListeAc() {
        herseyiDurdur = true;

        urunListeKapat();

        RelativeLayout fiyatListe = (RelativeLayout) findViewById(R.id.fiyatListe);

        fiyatListe.setVisibility(View.VISIBLE);

        sayfaNo = 2;

        cikis = false;

        kitapBulDurum = true;
        kitapBegenOku(ISBN);

        RelativeLayout drKatman = (RelativeLayout) findViewById(R.id.drKatman);
        RelativeLayout idefixKatman = (RelativeLayout) findViewById(R.id.idefixKatman);
        RelativeLayout hbKatman = (RelativeLayout) findViewById(R.id.hbKatman);
        RelativeLayout kyKatman = (RelativeLayout) findViewById(R.id.kyKatman);
        RelativeLayout babilKatman = (RelativeLayout) findViewById(R.id.babilKatman);
        RelativeLayout kediKatman = (RelativeLayout) findViewById(R.id.kediKatman);
        RelativeLayout kitap16Katman = (RelativeLayout) findViewById(R.id.kitap16Katman);
        RelativeLayout istKatman = (RelativeLayout) findViewById(R.id.istKatman);
        RelativeLayout bkmKatman = (RelativeLayout) findViewById(R.id.bkmKatman);
        RelativeLayout secKatman = (RelativeLayout) findViewById(R.id.secKatman);
        RelativeLayout pandoraKatman = (RelativeLayout) findViewById(R.id.pandoraKatman);
        RelativeLayout kadigaKatman = (RelativeLayout) findViewById(R.id.kadigaKatman);
        RelativeLayout ukaKatman = (RelativeLayout) findViewById(R.id.ukaKatman);
        RelativeLayout amazonKatman = (RelativeLayout) findViewById(R.id.amazonKatman);
        RelativeLayout n11Katman = (RelativeLayout) findViewById(R.id.n11Katman);
        RelativeLayout kitapkolikKatman = (RelativeLayout) findViewById(R.id.kitapkolikKatman);
        RelativeLayout nadirKatman = (RelativeLayout) findViewById(R.id.nadirKatman);
        RelativeLayout ilknoktaKatman = (RelativeLayout) findViewById(R.id.ilknoktaKatman);
        RelativeLayout koalaKatman = (RelativeLayout) findViewById(R.id.koalaKatman);
        RelativeLayout trendyolKatman = (RelativeLayout) findViewById(R.id.trendyolKatman);
        RelativeLayout kitap365Katman = (RelativeLayout) findViewById(R.id.kitap365Katman);
        RelativeLayout ksKatman = (RelativeLayout) findViewById(R.id.ksKatman);

        LinearLayout listeFiyatlar = (LinearLayout) findViewById(R.id.listeFiyatlar);

        listeFiyatlar.removeAllViews();

        RelativeLayout[] rlDizi = new RelativeLayout[]{drKatman,
                idefixKatman,
                hbKatman,
                kyKatman,
                babilKatman,
                kediKatman,
                kitap16Katman,
                istKatman,
                bkmKatman,
                secKatman,
                pandoraKatman,
                kadigaKatman,
                ukaKatman,
                amazonKatman,
                n11Katman,
                kitapkolikKatman,
                nadirKatman,
                ilknoktaKatman,
                koalaKatman,
                trendyolKatman,
                kitap365Katman,
                ksKatman};

        for (int x = 0; x < rlDizi.length; x++) {
            listeFiyatlar.addView(rlDizi[x]);
        }

        TextView drFiyatText = (TextView) findViewById(R.id.drFiyat);
        TextView idefixFiyatText = (TextView) findViewById(R.id.idefixFiyat);
        TextView hbFiyatText = (TextView) findViewById(R.id.hbFiyat);
        TextView kyFiyatText = (TextView) findViewById(R.id.kyFiyat);
        TextView babilFiyatText = (TextView) findViewById(R.id.babilFiyat);
        TextView pandoraFiyatText = (TextView) findViewById(R.id.pandoraFiyat);
        TextView bkmFiyatText = (TextView) findViewById(R.id.bkmFiyat);
        TextView secFiyatText = (TextView) findViewById(R.id.secFiyat);
        TextView kadigaFiyatText = (TextView) findViewById(R.id.kadigaFiyat);
        TextView ukaFiyatText = (TextView) findViewById(R.id.ukaFiyat);
        TextView amazonFiyatText = (TextView) findViewById(R.id.amazonFiyat);
        TextView n11FiyatText = (TextView) findViewById(R.id.n11Fiyat);
        TextView kitapkolikFiyatText = (TextView) findViewById(R.id.kitapkolikFiyat);
        TextView nadirFiyatText = (TextView) findViewById(R.id.nadirFiyat);
        TextView ilknoktaFiyatText = (TextView) findViewById(R.id.ilknoktaFiyat);
        TextView ksFiyatText = (TextView) findViewById(R.id.ksFiyat);
        TextView kediFiyatText = (TextView) findViewById(R.id.kediFiyat);
        TextView kitap16FiyatText = (TextView) findViewById(R.id.kitap16Fiyat);
        TextView istFiyatText = (TextView) findViewById(R.id.istFiyat);
        TextView koalaFiyatText = (TextView) findViewById(R.id.koalaFiyat);
        TextView trendyolFiyatText = (TextView) findViewById(R.id.trendyolFiyat);
        TextView kitap365FiyatText = (TextView) findViewById(R.id.kitap365Fiyat);

        drFiyatText.setText("Bekleniyor...");
        idefixFiyatText.setText("Bekleniyor...");
        hbFiyatText.setText("Bekleniyor...");
        kyFiyatText.setText("Bekleniyor...");
        babilFiyatText.setText("Bekleniyor...");
        pandoraFiyatText.setText("Bekleniyor...");
        bkmFiyatText.setText("Bekleniyor...");
        secFiyatText.setText("Bekleniyor...");
        kadigaFiyatText.setText("Bekleniyor...");
        ukaFiyatText.setText("Bekleniyor...");
        amazonFiyatText.setText("Bekleniyor...");
        n11FiyatText.setText("Bekleniyor...");
        kitapkolikFiyatText.setText("Bekleniyor...");
        nadirFiyatText.setText("Bekleniyor...");
        ilknoktaFiyatText.setText("Bekleniyor...");
        ksFiyatText.setText("Bekleniyor...");
        kediFiyatText.setText("Bekleniyor...");
        kitap16FiyatText.setText("Bekleniyor...");
        istFiyatText.setText("Bekleniyor...");
        koalaFiyatText.setText("Bekleniyor...");
        trendyolFiyatText.setText("Bekleniyor...");
        kitap365FiyatText.setText("Bekleniyor...");

        drFiyat = "";
        idefixFiyat = "";
        hbFiyat = "";
        kyFiyat = "";
        bbFiyat = "";
        kediFiyat = "";
        pandoraFiyat = "";
        kitap16Fiyat = "";
        bkmFiyat = "";
        kSepetiFiyat = "";
        secFiyat = "";
        kidegaFiyat = "";
        ukaFiyat = "";
        amazonFiyat = "";
        kitapkolikFiyat = "";
        n11Fiyat = "";
        nadirFiyat = "";
        ilknoktaFiyat = "";
        istFiyat = "";
        koalaFiyat = "";
        trendyolFiyat = "";
        kitap365Fiyat = "";

        drAdres = null;
        idefixAdres = null;
        hbAdres = null;
        kyAdres = null;
        bbAdres = null;
        kediAdres = null;
        pandoraAdres = null;
        kitap16Adres = null;
        bkmAdres = null;
        kSepetiAdres = null;
        secAdres = null;
        kidegaAdres = null;
        ukaAdres = null;
        amazonAdres = null;
        kitapkolikAdres = null;
        n11Adres = null;
        nadirAdres = null;
        ilknoktaAdres = null;
        istAdres = null;
        koalaAdres = null;
        trendyolAdres = null;
        kitap365Adres = null;

        ScrollView sr5 = (ScrollView) findViewById(R.id.scrollView5);
        sr5.smoothScrollTo(0, 0);

    }

    public void anaListeKapat() {
        RelativeLayout yeni = (RelativeLayout) findViewById(R.id.yeni);
        yeni.setVisibility(View.INVISIBLE);
    }

    public void urunListeAc() {
        cikis = false;

        anaListeKapat();
        sepetKatmanKapat();

        RelativeLayout fiyatListe = (RelativeLayout) findViewById(R.id.fiyatListe);
        fiyatListe.setVisibility(View.INVISIBLE);

        RelativeLayout teknosaListe = (RelativeLayout) findViewById(R.id.teknosaListe);
        teknosaListe.setVisibility(View.VISIBLE);
    }

    public void anaListeAc() {
        RelativeLayout yeni = (RelativeLayout) findViewById(R.id.yeni);
        yeni.setVisibility(View.VISIBLE);

        cikis = true;
    }

    public void urunListeKapat() {

        anaListeAc();

        RelativeLayout teknosaListe = (RelativeLayout) findViewById(R.id.teknosaListe);
        teknosaListe.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (cikis) {
                super.finish();
            }

            if (kitapWebAcik) {
                webGorunumKapat(new View(this));
            } else if (buyukResimAcildi) {
                buyukResimKapat();
            } else if (sepetAcildi) {
                sepetKatmanKapat();
            } else if (sayfaNo == 2) {
                fiyatListeKapat2();
                webGorunumKapat(new View(this));

                if (anaSayfadanGeldi) {
                    anaSayfaGit(new View(this));
                }
            } else {
                fiyatListeKapat();
                urunListeKapat();
                dwn = null;
                webGorunumKapat(new View(this));
            }

            return true;
        }

        return false;
    }

    public void idefixBarkod2(String adres) {
        try {
            Document doc = Jsoup.connect(adres).timeout(3000).get();

            Elements scripts = doc.select("div[class=product-description] div[class=row] li a");

            for (Element inp : scripts) {
                ISBN = inp.text();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hbBarkod(String adres) {
        try {
            Document doc = Jsoup.connect(adres).get();

            Elements scripts = doc.select("script");

            for (Element inp : scripts) {
                String html = inp.html();

                if (html.indexOf("978") > 0) {
                    int indx = html.indexOf("978");
                    String isbn = html.substring(indx, indx + 13);

                    ISBN = isbn;

                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void drBarkod(String adres) {
        try {
            Document doc = Jsoup.connect(adres).get();

            Elements scripts = doc.select("div[class=specs] ul");

            for (Element inp : scripts) {
                String html = inp.html();

                int indx = html.indexOf("978");
                String isbn = html.substring(indx, indx + 13);

                ISBN = isbn;

                break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void siteBarkodAl(String adres) {

        try {
            Document doc = Jsoup.connect(adres).get();

            Elements scripts = doc.select("html");

            for (Element inp : scripts) {
                String html = inp.html();

                int indx = 0;
                String isbn = "";

                if (adres.indexOf("amazon.com.tr") > 0) {
                    indx = html.indexOf("978-");
                    isbn = html.substring(indx, indx + 14);
                    isbn = isbn.replaceAll("-", "");
                } else {
                    indx = html.indexOf("978");
                    isbn = html.substring(indx, indx + 13);
                }

                ISBN = isbn;

                break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String yazbakalim(String sayfa) {
        String veriAl = "";

        try {
            URL url = new URL(sayfa);
            BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream()));
            StringBuffer buff = new StringBuffer();
            String line;
            while ((line = in.readLine()) != null) {
                buff.append(line);
            }
            in.close();

            veriAl = buff.toString();

            System.out.println("YAZ BAKALIM " + veriAl);

        } catch (Exception e) {

        }

        return veriAl;
    }

    // Collects the lines from the one holding the start marker up to the one holding the end marker
    String veriAl(String sayfa, String bas, String son) {
        String satir = "";
        String veri = "";

        try {
            URL url = new URL(sayfa);
            BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream()));
            Boolean basla = false;

            while ((satir = in.readLine()) != null) {
                if (satir.indexOf(bas) > 0) {
                    basla = true;
                }

                if (basla) {
                    veri += satir;
                }

                if (satir.indexOf(son) > 0) {
                    break;
                }
            }

            in.close();
        } catch (Exception e) {

        }

        veri = "<html>" + veri + "</html>";

        return veri;
    }

    public void siralamaAktif() {
        siralamaBasla = true;
        ImageView siralamaButon = (ImageView) findViewById(R.id.siralamaButon);
        ImageView siralamaButon2 = (ImageView) findViewById(R.id.siralamaButon2);
        siralamaButon.setAlpha(1.0f);
        siralamaButon2.setAlpha(1.0f);
    }

    public void siralamaPasif() {
        siralamaBasla = false;
        ImageView siralamaButon = (ImageView) findViewById(R.id.siralamaButon);
        ImageView siralamaButon2 = (ImageView) findViewById(R.id.siralamaButon2);
        siralamaButon.setAlpha(0.3f);
        siralamaButon2.setAlpha(0.3f);
    }

    public void webGorunumAc(View view) {
        String aktarilacakAdres = "";
        String aktarilacakFiyat = "";

        if (view.getId() == R.id.drKatman) {
            aktarilacakAdres = drAdres;
            aktarilacakFiyat = drFiyat;
        } else if (view.getId() == R.id.idefixKatman) {
            aktarilacakAdres = idefixAdres;
            aktarilacakFiyat = idefixFiyat;
        } else if (view.getId() == R.id.hbKatman) {
            aktarilacakAdres = hbAdres;
            aktarilacakFiyat = hbFiyat;
        } else if (view.getId() == R.id.kyKatman) {
            aktarilacakAdres = kyAdres;
            aktarilacakFiyat = kyFiyat;
        } else if (view.getId() == R.id.babilKatman) {
            aktarilacakAdres = bbAdres;
            aktarilacakFiyat = bbFiyat;
        } else if (view.getId() == R.id.kediKatman) {
            aktarilacakAdres = kediAdres;
            aktarilacakFiyat = kediFiyat;
        } else if (view.getId() == R.id.pandoraKatman) {
            aktarilacakAdres = pandoraAdres;
            aktarilacakFiyat = pandoraFiyat;
        } else if (view.getId() == R.id.kitap16Katman) {
            aktarilacakAdres = kitap16Adres;
            aktarilacakFiyat = kitap16Fiyat;
        } else if (view.getId() == R.id.istKatman) {
            aktarilacakAdres = istAdres;
            aktarilacakFiyat = istFiyat;
        } else if (view.getId() == R.id.bkmKatman) {
            aktarilacakAdres = bkmAdres;
            aktarilacakFiyat = bkmFiyat;
        } else if (view.getId() == R.id.ksKatman) {
            aktarilacakAdres = kSepetiAdres;
            aktarilacakFiyat = kSepetiFiyat;
        } else if (view.getId() == R.id.secKatman) {
            aktarilacakAdres = secAdres;
            aktarilacakFiyat = secFiyat;
        } else if (view.getId() == R.id.kadigaKatman) {
            aktarilacakAdres = kidegaAdres;
            aktarilacakFiyat = kidegaFiyat;
        } else if (view.getId() == R.id.ukaKatman) {
            aktarilacakAdres = ukaAdres;
            aktarilacakFiyat = ukaFiyat;
        } else if (view.getId() == R.id.amazonKatman) {
            aktarilacakAdres = amazonAdres;
            aktarilacakFiyat = amazonFiyat;
        } else if (view.getId() == R.id.kitapkolikKatman) {
            aktarilacakAdres = kitapkolikAdres;
            aktarilacakFiyat = kitapkolikFiyat;
        } else if (view.getId() == R.id.n11Katman) {
            aktarilacakAdres = n11Adres;
            aktarilacakFiyat = n11Fiyat;
        } else if (view.getId() == R.id.nadirKatman) {
            aktarilacakAdres = nadirAdres;
            aktarilacakFiyat = nadirFiyat;
        } else if (view.getId() == R.id.ilknoktaKatman) {
            aktarilacakAdres = ilknoktaAdres;
            aktarilacakFiyat = ilknoktaFiyat;
        } else if (view.getId() == R.id.koalaKatman) {
            aktarilacakAdres = koalaAdres;
            aktarilacakFiyat = koalaFiyat;
        } else if (view.getId() == R.id.trendyolKatman) {
            aktarilacakAdres = trendyolAdres;
            aktarilacakFiyat = trendyolFiyat;
        } else if (view.getId() == R.id.kitap365Katman) {
            aktarilacakAdres = kitap365Adres;
            aktarilacakFiyat = kitap365Fiyat;
        }

        disAcilacakAdres = aktarilacakAdres;

        if (aktarilacakAdres == null) {
            return;
        }

        if (aktarilacakFiyat.contains("-----")) {
            return;
        }

        RelativeLayout webGorunum = (RelativeLayout) findViewById(R.id.webGorunum);
        webGorunum.setVisibility(View.VISIBLE);

        WebView kitapWeb = (WebView) findViewById(R.id.kitapWeb);
        kitapWeb.setWebViewClient(new WebViewClient());
        kitapWeb.getSettings().setJavaScriptEnabled(true);
        kitapWeb.loadUrl(aktarilacakAdres);

        kitapWebAcik = true;

        ImageView buyukAcButon = (ImageView) findViewById(R.id.buyukAcButon);
        buyukAcButon.getLayoutParams().height = buyukAcButonyukseklik;
        buyukAcButon.requestLayout();
    }

    public void detayGoster(View view) {

        RelativeLayout webGorunum = (RelativeLayout) findViewById(R.id.webGorunum);
        webGorunum.setVisibility(View.VISIBLE);

        WebView kitapWeb = (WebView) findViewById(R.id.kitapWeb);
        kitapWeb.setWebViewClient(new WebViewClient());
        kitapWeb.getSettings().setJavaScriptEnabled(true);

        ImageView buyukAcButon = (ImageView) findViewById(R.id.buyukAcButon);
        buyukAcButon.getLayoutParams().height = 0;
        buyukAcButon.requestLayout();

        String ekle = "";

        ekle = "" +
                "<html>\n" +
                "<head>\n" +
                "<script> \n" +
                "        function scrollToTop() { \n" +
                "            window.scrollTo(0, 0); \n" +
                "        } \n" +
                "    </script> <meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />\n" +
                "</head>\n" +
                "\n" +
                "<body>\n" +
                "<table width=\"100%\" border=\"0\" cellpadding=\"3\" cellspacing=\"3\">\n" +
                "  <tr>\n" +
                "    <td align=\"center\" valign=\"middle\"><img width='150' height='210' src=\"" + htmlKacir(detayResim.replaceAll("1000kitap.com/k/resimler/kitaplar", "1000kitap.com/resimler/kitaplar")) + "\" /></td>\n" +
                "  </tr>\n" +
                "  <tr>\n" +
                "    <td align=\"center\" valign=\"middle\"><h3>" + htmlKacir(detayAd) + "</h3></td>\n" +
                "  </tr>\n" +
                "  <tr>\n" +
                "    <td align=\"center\" valign=\"middle\"><h4>" + htmlKacir(detayYazar) + " - " + htmlKacir(detayYayinEvi) + "</h4></td>\n" +
                "  </tr>\n" +
                "  <tr>\n" +
                "    <td align=\"center\" valign=\"middle\"><div style=\"text-align:justify; font-size:13px\">" + htmlKacir(detayAciklama) + "</div></td>\n" +
                "  </tr>\n" +
                "</table>\n" +
                "</body>\n" +
                "</html>";

        kitapWeb.loadDataWithBaseURL("", ekle, "text/html", "UTF-8", "");

        kitapWebAcik = true;

        kitapWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                view.loadUrl("javascript:scrollToTop()");
            }
        });
    }

    private static String htmlKacir(String metin) {
        String s = String.valueOf(metin);
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    public void webGorunumKapat(View view) {
        RelativeLayout webGorunum = (RelativeLayout) findViewById(R.id.webGorunum);
        webGorunum.setVisibility(View.INVISIBLE);

        WebView kitapWeb = (WebView) findViewById(R.id.kitapWeb);
        kitapWeb.getSettings().setJavaScriptEnabled(true);
        kitapWeb.loadUrl("about:blank");

        kitapWebAcik = false;
    }

    public void anaSayfaGit(View view) {
        ImageView img = (ImageView) findViewById(R.id.imageView3);
        menuIslemler(img);

        webGorunumKapat(new View(this));

        buyukResimKapat();
        sepetKatmanKapat();

        fiyatListeKapat2();
        fiyatListeKapat();
        urunListeKapat();

        dwn = null;

        anaSayfadanGeldi = false;
    }

    public void klavyeKapat() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        if (imm.isAcceptingText()) { // only while an editor is taking input
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        }
    }

    protected void klavyeGizle() {
        EditText editTextNot = (EditText) findViewById(R.id.aramaMetin);
        InputMethodManager imm = (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editTextNot.getWindowToken(), 0);
    }

    public static void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        overridePendingTransition(0, 0);

        if (menu.menuNo == 1) {
            ScrollView sr = (ScrollView) findViewById(R.id.yeniKaydir);
            sr.smoothScrollTo(0, 0);

            anaSayfaGit(new View(this));

            menu.menuNo = 0;
        }

        if (menu.menuNo == 3) {

            barkodAc(new View(this));

            menu.menuNo = 0;
        }

        if (menu.menuNo == 4) {
            sepetKatmanAc(new View(this));

            menu.menuNo = 0;
        }

        System.out.println("BAŞLADIK");

    }

    public void girisYap() {
        WebView web = (WebView) findViewById(R.id.web);
        web.loadUrl("http://www.kitapsunucu.example/kitap/giris.php");
    }

    public void kitapArama(String aranacak) {
        WebView web = (WebView) findViewById(R.id.web);
        web.loadUrl("http://www.kitapsunucu.example/kitap/kitapArama.php?arama=" + aranacak + "&id=" + android_id);
    }

}
