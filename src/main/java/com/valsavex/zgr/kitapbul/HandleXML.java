package com.valsavex.zgr.kitapbul;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Holds up to haberSayi feed entries in parallel arrays: index i of adres, baslik, aciklama, resim
 * and zaman all describe the same entry.
 */
public class HandleXML {

    int haberSayi = 20;
    int gosterilenHaberSayi = 0;

    /**
     * The arrays are sized once from haberSayi, so changing haberSayi after construction does not
     * resize them.
     */
    private String adres[] = new String[haberSayi];
    private String baslik[] = new String[haberSayi];
    private String aciklama[] = new String[haberSayi];
    private String resim[] = new String[haberSayi];
    private String zaman[] = new String[haberSayi];

    private String urlString = null;
    /**
     * Set to false when a parse finishes, and also (with hata true) after a fetch or a parse
     * that throws. Because it is volatile and written after the arrays, a thread that reads false
     * also sees those array writes.
     */
    public volatile boolean parsingComplete = true;
    /** True when the last fetch or parse failed. */
    public volatile boolean hata = false;
    private XmlPullParserFactory xmlFactoryObject;
    private int sayac = 0;
    public int maxAciklama = 200;
    boolean sayfaAcik = false;

    public boolean parcalamaBitti = true;

    public HandleXML(String url) {
        this.urlString = url;
    }

    public String[] adresAl() {
        return adres;
    }

    public String[] baslikAl() {
        return baslik;
    }

    public String[] aciklamaAl() {
        return aciklama;
    }

    public String[] resimAl() {
        return resim;
    }

    public String[] zamanAl() {
        return zaman;
    }

    /**
     * Walks the pull events and fills one slot per item or entry. It stops after haberSayi entries
     * or at the end of the document. Slots that were not written keep their earlier values.
     */
    public void parseXMLAndStoreIt(XmlPullParser myParser) {
        sayac = 0;// daima ilk haberden başla
        hata = false;

        int event;
        // Holds the text of the most recent TEXT event. Each end tag below stores this value as
        // the text of the element that just closed.
        // Each start tag clears it, so an empty or self-closing element gets "" and not the text
        // of the element before it.
        String content = null;
        try {

            event = myParser.getEventType();
            // The sayac < haberSayi bound keeps every index below 20, even when the feed has more
            // entries.
            while (sayac < haberSayi && event != XmlPullParser.END_DOCUMENT) {
                String name = myParser.getName();

                switch (event) {

                    case XmlPullParser.START_TAG:
                        content = "";
                        break;
                    case XmlPullParser.END_TAG:
                        // Only a closing item or entry tag moves to the next slot.
                        // gosterilenHaberSayi is never reset here, so it keeps counting across
                        // repeated parses.
                        if (name.equals("item")) {
                            sayac++;
                            gosterilenHaberSayi++;
                        } else if (name.equals("entry")) {
                            sayac++;
                            gosterilenHaberSayi++;
                        } else if (name.equals("link")) {
                            adres[sayac] = content.trim();
                            // Text shorter than 5 characters is treated as no link, and the href
                            // attribute is read instead.
                            if (adres[sayac].length() < 5) { //İçeriğini nesneden al
                                adres[sayac] = myParser.getAttributeValue(null, "href");
                            }
                        } else if (name.equals("title"))
                            baslik[sayac] = ayikla(content).trim();
                        else if (name.equals("pubDate")) {
                            zaman[sayac] = content.trim();
                        } else if (name.equals("image")) {
                            resim[sayac] = content.trim();
                        } else if (name.equals("media:content")) {//boyutlu resimleri almak için
                            resim[sayac] = myParser.getAttributeValue(null, "url");
                        } else if (name.equals("img300x300")) {
                            resim[sayac] = content.trim();
                        } else if (name.equals("media:thumbnail")) {//boyutlu resimleri almak için
                            resim[sayac] = myParser.getAttributeValue(null, "url");
                        } else if (name.equals("description")) {
                            aciklama[sayac] = ayikla(content).trim();
                            // Example: a 250-character text keeps its first 200 characters plus
                            // "...", giving 203 in total.
                            if (aciklama[sayac].length() > maxAciklama) {
                                aciklama[sayac] = aciklama[sayac].substring(0, maxAciklama) + "...";
                            }
                        } else if (name.equals("summary")) {
                            aciklama[sayac] = ayikla(content).trim();
                            if (aciklama[sayac].length() > maxAciklama) {
                                aciklama[sayac] = aciklama[sayac].substring(0, maxAciklama) + "...";
                            }
                        }
                        break;
                    case XmlPullParser.TEXT:
                        content = myParser.getText();
                        break;
                    default:
                        break;
                }

                event = myParser.next();
            }
            parsingComplete = false;

        } catch (Exception e) {
            e.printStackTrace();
            hata = true;
            parsingComplete = false;
        }
    }

    /**
     * Downloads and parses on a new thread because Android does not allow network access on the
     * main thread. The method returns at once; callers learn of completion only through
     * parsingComplete.
     * A failed fetch or parse also sets hata.
     */
    public void fetchXML() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(urlString);

                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream stream = conn.getInputStream();

                    xmlFactoryObject = XmlPullParserFactory.newInstance();
                    XmlPullParser myparser = xmlFactoryObject.newPullParser();

                    // With namespaces off, prefixed names stay whole, so the parser matches tags
                    // such as "media:content" literally.
                    myparser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
                    // A null encoding lets the parser take the charset from the XML declaration.
                    myparser.setInput(stream, null);

                    parseXMLAndStoreIt(myparser);
                    stream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    hata = true;
                    parsingComplete = false;
                }
            }
        });

        thread.start();
    }

    //Adresin kaynağını metin olarak indir
    private static String getUrlSource(String url) throws IOException {
        URL Url = new URL(url);
        URLConnection yc = Url.openConnection();
        BufferedReader in = new BufferedReader(new InputStreamReader(yc.getInputStream(), "UTF-8"));
        String inputLine;
        StringBuilder a = new StringBuilder();
        // Lines are joined without separators, so line breaks in the source are lost.
        while ((inputLine = in.readLine()) != null)
            a.append(inputLine);
        in.close();

        return a.toString();
    }

    //Parçalı işleme char si(sistemi)
    public void parcala(String cntnt) {
        String[] parca = cntnt.split("<item>");
        String[] t = new String[haberSayi];//title
        String[] l = new String[haberSayi];//link
        String[] d = new String[haberSayi];//description
        for (int i = 0; i < haberSayi && i + 1 < parca.length; i++) {//her bir item içinde
            // the text between the opening and the closing tag
            t[i] = parca[i + 1].split("</?title>")[1];
            l[i] = parca[i + 1].split("</?link>")[1];
            d[i] = parca[i + 1].split("</?description>")[1];
        }
        //geri aktar
        adres = l;
        baslik = t;
        aciklama = d;
        parcalamaBitti = false;
        parsingComplete = false;
    }


    /**
     * Removes tags with a non-greedy match and turns both apostrophe entities into "'". Example:
     * "<p>Don&#39;t</p>" becomes "Don't". A null input throws.
     */
    public String ayikla(String parca) {//alınan aciklamadan html ayıklama fonksiyonu
        int mn = parca.indexOf("<");
        int mx = parca.lastIndexOf(">");
        String sadece_yazi = parca.replaceAll("<.*?>", "");
        sadece_yazi = sadece_yazi.replaceAll("&#39;", "'");//aposthrope
        sadece_yazi = sadece_yazi.replaceAll("&#039;", "'");//apostrophe
        return sadece_yazi;
    }

}
