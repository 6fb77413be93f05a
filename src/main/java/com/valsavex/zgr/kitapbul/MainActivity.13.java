package com.valsavex.zgr.kitapbul;

import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

// Fiyat aramalarının bulunacağı yer
public class MainActivity extends AppCompatActivity {
    /**
     * Each search's result fields are written on a background thread and read in onPostExecute on
     * the main thread. AsyncTask makes those writes visible there.
     */
    String ISBN = null;
    String kitap365Metin = null;
    int aramaSira;

    String nadirFiyat = null;
    String nadirAdres = null;
    String ilknoktaFiyat = null;
    String ilknoktaAdres = null;
    String koalaFiyat = null;
    String koalaAdres = null;
    String trendyolFiyat = null;
    String trendyolAdres = null;
    String kitap365Fiyat = null;
    String kitap365Adres = null;
    String secFiyat = null;
    String secAdres = null;
    String pandoraFiyat = null;
    String pandoraAdres = null;
    String kidegaFiyat = null;
    String kidegaAdres = null;
    String ukaFiyat = null;
    String ukaAdres = null;

    /**
     * Generation token for a search. Each task copies it in its constructor, and onPostExecute
     * only shows a result and starts the next task if bulX still equals that copy. Changing bulX
     * therefore drops every running chain at its next step. The == on doubles is exact here
     * because bulY is a plain copy, not a computed value.
     */
    double bulX;

    /**
     * Checked only in onPreExecute. A task already past that point runs to the end and still
     * starts the next one.
     */
    boolean herseyiDurdur = false;

    private class ukaBul extends AsyncTask<Void, Void, Void> {
        String authors;
        double bulY;


        public ukaBul() {
            bulY = bulX;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (herseyiDurdur) {
                // A task cancelled before it starts never runs doInBackground. It gets onCancelled
                // instead of onPostExecute, so nothing later in the chain is started.
                this.cancel(true);
            }
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // Cleared first so a failed or empty lookup shows "-----" rather than a price left
            // over from an earlier ISBN.
            ukaFiyat = null;
            ukaAdres = null;
            try {
                // Set before the request, so the value stays in place even if the request throws.
                aramaSira = 14;

                // A timeout of 5000 ms. Hitting it throws into the catch below and leaves the
                // price null.
                Document doc = Jsoup.connect("https://www.ucuzkitapal.com/" + ISBN).timeout(5000).get();


                Elements goruser = doc.select("div[id=product_code_view_pagination_contents] div[class=ty-column4] span[class=ty-price]");
                for (Element e : goruser) {
                    String link = e.text();
                    ukaFiyat = link;
                    break;
                }
                // The price and the link come from separate selections. If the two lists do not
                // line up, they can belong to different items.
                goruser = doc.select("div[id=product_code_view_pagination_contents] div[class=ty-column4] div[class=ut2-gl__image] a");
                for (Element e : goruser) {
                    String link = e.attr("href");
                    // The href is taken as a site-relative path, and the host is put in front of
                    // it.
                    ukaAdres = "https://www.ucuzkitapal.com" + link;

                    break;
                }

            } catch (Exception e) {
                // Any failure, whether a timeout, network error or missing element, leaves
                // whatever was set so far. A null price is shown as "-----".
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // A newer search has started since this task was made. Nothing is shown and the chain
            // stops here.
            if (bulX == bulY) {
                TextView yeni = (TextView) findViewById(R.id.ukaFiyat);

                if (ukaFiyat == null) ukaFiyat = "-----";

                yeni.setText("" + ukaFiyat);

                // Called after every price that is shown, so it runs once for each finished search
                // in the chain.
                sirala(new View(MainActivity.this));
                // Chain order from here: sec, pandora, kidega, uka, amazon. Each search starts
                // only after the previous one is shown, so the requests never overlap.
                new amazonBul().execute();
            } else {
                ukaFiyat = "-----";
            }
        }
        // UKA SEARCH ENDS HERE
    }

    private class kidegaBul extends AsyncTask<Void, Void, Void> {
        String authors;
        double bulY;


        public kidegaBul() {
            bulY = bulX;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (herseyiDurdur) {
                this.cancel(true);
            }
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            kidegaFiyat = null;
            kidegaAdres = null;
            try {
                aramaSira = 13;

                Document doc = Jsoup.connect("https://kidega.com/arama/" + ISBN + "/").userAgent("Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/30.0.1599.101 Safari/537.36").timeout(3000).get();

                Elements goruser = doc.select("div[class=prd-footer itemFooter] div[class=urunListe_satisFiyat]");

                // son eşleşen kayıt geçerli olur
                for (Element e : goruser) {
                    String link = e.text();
                    // replaceAll takes a regex. "₺" has no special meaning there, so it is
                    // replaced literally.
                    kidegaFiyat = link.replaceAll("₺", "TL");
                    // This only clears the current match. A later item can set the price again,
                    // because the last match wins.
                    if (kidegaFiyat.contains("TÜKENDİ")) kidegaFiyat = null;
                }
                goruser = doc.select("div[class=prd-inner itemWrap] a[class=prd-lnk]");

                for (Element e : goruser) {
                    String link = e.attr("href");
                    // The last link wins, matching the price loop above.
                    kidegaAdres = "https://kidega.com" + link;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (bulX == bulY) {
                TextView yeni = (TextView) findViewById(R.id.kadigaFiyat);

                if (kidegaFiyat == null) kidegaFiyat = "-----";

                yeni.setText("" + kidegaFiyat);

                sirala(new View(MainActivity.this));
                new ukaBul().execute();
            } else {
                kidegaFiyat = "-----";
            }
        }
        // KIDEGA SEARCH ENDS HERE
    }

    private class pandoraBul extends AsyncTask<Void, Void, Void> {
        String authors;
        double bulY;


        public pandoraBul() {
            bulY = bulX;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (herseyiDurdur) {
                this.cancel(true);
            }
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            pandoraFiyat = null;
            pandoraAdres = null;
            try {
                aramaSira = 12;

                Document doc = Jsoup.connect("https://www.pandora.com.tr/Arama/?type=9&isbn=" + ISBN).timeout(3000).userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:66.0) Gecko/20100101 Firefox/66.0").get();

                Elements goruser = doc.select("ul[id=urunler] li div p[class=indirimliFiyat]");

                // son eşleşen kayıt geçerli olur
                for (Element e : goruser) {
                    String link = e.text();
                    // Strips the label so only the amount is left. For example, "Site Fiyatı:
                    // 45,00 TL" becomes "45,00 TL".
                    pandoraFiyat = link.replaceAll("Site Fiyatı: ", "");
                }
                goruser = doc.select("ul[id=urunler] li div p[class=edebiyatIsim] a");

                for (Element e : goruser) {
                    String link = e.attr("href");
                    pandoraAdres = "https://www.pandora.com.tr" + link;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (bulX == bulY) {
                TextView yeni = (TextView) findViewById(R.id.pandoraFiyat);

                if (pandoraFiyat == null) pandoraFiyat = "-----";

                yeni.setText("" + pandoraFiyat);

                sirala(new View(MainActivity.this));
                new kidegaBul().execute();
            } else {
                pandoraFiyat = "-----";
            }
        }
        // PANDORA SEARCH ENDS HERE
    }

    private class secBul extends AsyncTask<Void, Void, Void> {
        String authors;
        double bulY;


        public secBul() {
            bulY = bulX;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (herseyiDurdur) {
                this.cancel(true);
            }
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            secFiyat = null;
            secAdres = null;
            try {
                aramaSira = 11;

                Document doc = Jsoup.connect("https://www.kitapsec.com/Arama/index.php?a=" + ISBN).userAgent("Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/30.0.1599.101 Safari/537.36").timeout(3000).get();

                Elements goruser = doc.select("span[class=fiyat] font[class=satis]");
                for (Element e : goruser) {
                    String link = e.text();
                    secFiyat = link;
                    break;
                }
                goruser = doc.select("div[class=Ks_UrunSatir] a[class=img]");
                for (Element e : goruser) {
                    String link = e.attr("href");
                    secAdres = link;
                    break;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // There is no else branch here, so a stale result keeps its fetched value instead of
            // being set to "-----".
            if (bulY == bulX) {
                TextView yeni = (TextView) findViewById(R.id.secFiyat);

                if (secFiyat == null) secFiyat = "-----";

                yeni.setText("" + secFiyat);

                sirala(new View(MainActivity.this));
                new pandoraBul().execute();
            }

        }
        // SEC SEARCH ENDS HERE
    }

    private class koalaBul extends AsyncTask<Void, Void, Void> {
        String authors;
        double bulY;


        public koalaBul() {
            bulY = bulX;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (herseyiDurdur) {
                this.cancel(true);
            }
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            koalaFiyat = null;
            koalaAdres = null;
            try {
                aramaSira = 20;

                // A timeout of only 1000 ms, so a slow response counts as not found.
                Document doc = Jsoup.connect("https://www.kitapkoala.com/index.php?p=Products&q_field_active=0&ctg_id=&q=" + ISBN).timeout(1000).userAgent("Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/30.0.1599.101 Safari/537.36").get();

                Elements goruser = doc.select("div[class=container] div[class=list-cell] div[class=details] a[class=item-name] h3");
                goruser = doc.select("span[id=prd_final_price_display]");

                for (Element e : goruser) {
                    String fiyatTL = e.text();
                    // The price element holds only the amount, so the currency is added here. For
                    // example, "42,50" becomes "42,50 TL".
                    koalaFiyat = fiyatTL + " TL";
                    break;
                }

                // The link is the page's canonical URL, not a link from a result list.
                goruser = doc.select("link[rel=canonical]");

                for (Element e : goruser) {
                    String link = e.attr("href");
                    koalaAdres = link;
                    break;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (bulX == bulY) {
                TextView yeni = (TextView) findViewById(R.id.koalaFiyat);

                if (koalaFiyat == null) koalaFiyat = "-----";

                yeni.setText("" + koalaFiyat);

                sirala(new View(MainActivity.this));
                // Chain order from here: trendyol, then kitap365().
                new trendyolBul().execute();
            } else {
                koalaFiyat = "-----";
            }

        }
        // KOALA SEARCH ENDS HERE
    }
    private class trendyolBul extends AsyncTask<Void, Void, Void> {
        String authors;
        double bulY;


        public trendyolBul() {
            bulY = bulX;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (herseyiDurdur) {
                this.cancel(true);
            }
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            trendyolFiyat = null;
            trendyolAdres = null;

            try {
                aramaSira = 21;

                // Results are requested in ascending price order, so the first card is taken as
                // the cheapest.
                Document doc = Jsoup.connect("https://www.trendyol.com/sr?q=" + ISBN  + "&sst=PRICE_BY_ASC").timeout(2000).userAgent("Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/30.0.1599.101 Safari/537.36").get();

                Elements goruser = doc.select("div[class=prdct-desc-cntnr-wrppr with-basket-button]");
                String fiyatStr = null;
                    // If there are no cards, get(0) throws. The catch then leaves the price null.
                    String gor = goruser.get(0).html();
                    // Order of preference: discounted price, then selling price, then original
                    // price. The check looks only at the first card's HTML. Since that card holds
                    // a matching box, the first match across all cards in document order lies
                    // inside it.
                    if(gor.contains("prc-box-dscntd")) {
                        Elements gor2 = goruser.select("div[class=prc-box-dscntd]");
                        fiyatStr = gor2.get(0).text();
                    }
                    else {
                        if (gor.contains("prc-box-sllng")) {
                            Elements gor2 = goruser.select("div[class=prc-box-sllng]");
                            fiyatStr = gor2.get(0).text();
                        }
                        else {
                            Elements gor2 = goruser.select("div[class=prc-box-orgnl]");
                            fiyatStr = gor2.get(0).text();
                        }
                    }

                    trendyolFiyat = fiyatStr;

                goruser = doc.select("div[class=p-card-chldrn-cntnr] a");
                for (Element e : goruser) {
                    String link = e.attr("href");
                    // The first link, taken as the one belonging to the cheapest card.
                    trendyolAdres = "https://www.trendyol.com" + link;
                    break;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (bulX == bulY) {
                TextView yeni = (TextView) findViewById(R.id.trendyolFiyat);

                if (trendyolFiyat == null) trendyolFiyat = "-----";

                yeni.setText(trendyolFiyat + "");

                sirala(new View(MainActivity.this));
                // Hands on to kitap365() instead of starting a task directly.
                kitap365();
            } else {
                trendyolFiyat = "-----";
            }
        }
        // TRENDYOL SEARCH ENDS HERE
    }
    private class kitap365Bul extends AsyncTask<Void, Void, Void> {
        String authors;
        double bulY;


        public kitap365Bul() {
            bulY = bulX;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (herseyiDurdur) {
                this.cancel(true);
            }
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            kitap365Fiyat = null;
            kitap365Adres = null;

            try {
                // There is no request here. This parses kitap365Metin, which has to be filled
                // before the task runs. A failure in parsing or selecting ends in the catch with
                // the price null.
                final Document doc = Jsoup.parse(kitap365Metin);

                Elements goruser = doc.select("div[class=container] div[class=list-cell] div[class=details] a[class=item-name] h3");
                goruser = doc.select("div[class=price] span[class=new]");
                for (Element e : goruser) {
                    String link = e.text();
                    kitap365Fiyat = link;
                    break;
                }

                goruser = doc.select("div[class=bookout] a");
                for (Element e : goruser) {
                    String link = e.attr("href");
                    kitap365Adres = "https://www.kitap365.com" + link;

                    break;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Looked up before the check, but used only when the search is still current.
            TextView yeni = (TextView) findViewById(R.id.kitap365Fiyat);

            if (bulX == bulY) {
                if (kitap365Fiyat == null) kitap365Fiyat = "-----";

                yeni.setText(kitap365Fiyat + "");

                // The chain continues with ksepetiVeriAl(). Unlike the other searches, sirala is
                // not called here.
                ksepetiVeriAl();
            } else {
                kitap365Fiyat = "-----";
            }
        }
        // KITAP365 SEARCH ENDS HERE
    }

    private class nadirBul extends AsyncTask<Void, Void, Void> {
        String authors;
        double bulY;


        public nadirBul() {
            bulY = bulX;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (herseyiDurdur) {
                this.cancel(true);
            }
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            nadirFiyat = null;
            nadirAdres = null;

            try {
                aramaSira = 18;

                // The query sorts by rising price, so the first item listed is taken as the
                // cheapest.
                Document doc = Jsoup.connect("https://www.nadirkitap.com/kitapara.php?ara=aramayap&satici=0&tip=kitap&kitap_Adi=&kategori=all&yazar=&yayin_Evi=&ceviren=&yayin_Yeri=&saticisec=all&dil=0&isbn=" + ISBN + "&eskiyeni=1&tarih1=&tarih2=&fiyat1=&fiyat2=&siralama=fiyatartan&cilt=0").timeout(1000).userAgent("Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/30.0.1599.101 Safari/537.36").get();

                Elements goruser = doc.select("div[class=container] div[class=list-cell] div[class=details] a[class=item-name] h3");
                goruser = doc.select("ul[class=product-list] li div[class=col-md-6 col-xs-12 no-padding text-right product-list-price]");

                for (Element e : goruser) {
                    String link = e.text();
                    nadirFiyat = link;
                    break;
                }

                goruser = doc.select("ul[class=product-list] li h4 a");

                for (Element e : goruser) {
                    String link = e.attr("href");
                    nadirAdres = link;
                    break;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (bulX == bulY) {
                TextView yeni = (TextView) findViewById(R.id.nadirFiyat);

                if (nadirFiyat == null) nadirFiyat = "-----";

                yeni.setText(nadirFiyat + "");

                sirala(new View(MainActivity.this));
                // Chain order from here: ilknokta, koala, trendyol, kitap365.
                new ilknoktaBul().execute();
            } else {
                nadirFiyat = "-----";
            }
        }
        // NADIR SEARCH ENDS HERE
    }

    private class ilknoktaBul extends AsyncTask<Void, Void, Void> {
        String authors;
        double bulY;


        public ilknoktaBul() {
            bulY = bulX;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (herseyiDurdur) {
                this.cancel(true);
            }
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            ilknoktaFiyat = null;
            ilknoktaAdres = null;

            try {
                aramaSira = 19;

                Document doc = Jsoup.connect("https://www.ilknokta.com/index.php?p=Products&q_field_active=0&ctg_id=&q=" + ISBN + "&search=&q_field=").timeout(1000).userAgent("Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/30.0.1599.101 Safari/537.36").get();

                Elements goruser = doc.select("div[class=container] div[class=list-cell] div[class=details] a[class=item-name] h3");
                goruser = doc.select("span[id=prd_final_price_display]");

                for (Element e : goruser) {
                    String fiyatTL = e.text();
                    ilknoktaFiyat = fiyatTL + " TL";
                    break;
                }

                // The address is the page's own og:url. The ISBN search may take the browser
                // straight to a product page.
                goruser = doc.select("meta[property=og:url]");
                for (Element e : goruser) {
                    String link = e.attr("content");
                    ilknoktaAdres = link;
                    break;
                }

                // satışta olmayan ürünün fiyatı gösterilmez
                boolean bittiFiyat = false;
                goruser = doc.select("div[class=prd_no_sell]");

                for (Element e : goruser) {
                    Element stokKontrol = e;
                    bittiFiyat = true;
                    break;
                }

                // This runs after the price was read, so it overrides the price. The address is
                // kept.
                if (bittiFiyat) {
                    ilknoktaFiyat = null;
                    ilknoktaFiyat = null;
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (bulX == bulY) {
                TextView yeni = (TextView) findViewById(R.id.ilknoktaFiyat);

                if (ilknoktaFiyat == null) ilknoktaFiyat = "-----";

                yeni.setText(ilknoktaFiyat + "");

                sirala(new View(MainActivity.this));
                new koalaBul().execute();
            } else {
                ilknoktaFiyat = "-----";
            }
        }
        // ILKNOKTA SEARCH ENDS HERE
    }

}
