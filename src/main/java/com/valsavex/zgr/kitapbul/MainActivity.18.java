package com.valsavex.zgr.kitapbul;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import androidx.appcompat.app.AppCompatActivity;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class MainActivity extends AppCompatActivity {

    String[] basliklar;
    String[] fotolar;
    String[] fiyatlar;
    String[] adresler;
    String[] yazarlar;
    String[] yayinEvi;
    String[] isbnler;
    String[] yazarBilgi;
    String[] yazarResim;
    String[] yazarBilgiAdres;
    int listeDurum;

    public int yazdirUrunSayi;
    String[] tanitimAd;
    String[] tanitimYazar;
    String hepsiburadaMetin;

    ProgressDialog progressDialog;

    String[] tanitimResim;
    String[] tanitimISBN;
    String[] tanitimYayinevi;
    String[] tanitimAciklama;
    String[] tanitimAdres;
    boolean sonrakiSayfalar;
    String sonrakiSayfaIcerik;

    private class hepsiburadaOku extends AsyncTask<Void, Void, Void> {
        String authors;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {

            try {
                Document doc;

                if (sonrakiSayfalar) {
                    doc = Jsoup.parse(sonrakiSayfaIcerik);
                } else {
                    doc = Jsoup.parse(hepsiburadaMetin);
                }
                ///// Satışta olmayan ürünlerin sırası
                Elements yazi;
                yazi = doc.select("div[class=_18vgy _3Wn9b hbBox]");
                List<Integer> satisDisiListesi = new ArrayList<Integer>();
                int say = 0;
                for (Element yazi2 : yazi) {
                    String tu = yazi2.text();
                    if (tu.contains("alabilirsiniz") || tu.contains("edilememektedir"))
                        satisDisiListesi.add(say);
                    say++;
                }
                ///// Ürün kutusundaki başlık ve yazar ("başlık - yazar")
                Elements baslik = doc.select("div[class=_18vgy _3Wn9b hbBox] div[class=_1W97b hbBoxName]");
                int siraNo = 0;
                for (Element baslik2 : baslik) {
                    String tu = baslik2.text();
                    try {
                        String[] isimler = tu.split("-");
                        basliklar[siraNo] = isimler[0].trim();
                        yazarlar[siraNo] = isimler[1].trim();
                    } catch (Exception ex) {
                        basliklar[siraNo] = tu;
                        yazarlar[siraNo] = null;
                    }
                    siraNo++;
                }
                yazdirUrunSayi = siraNo;
                ///// Ürün kutusundaki resim; aynı ürünün art arda gelen resimleri atlanır
                String fotoKontrol = "";
                baslik = doc.select("div[class=_18vgy _3Wn9b hbBox] img");
                siraNo = 0;
                for (Element baslik2 : baslik) {
                    if (!fotoKontrol.equals(baslik2.attr("alt"))) {
                        String tu = baslik2.attr("src");
                        fotolar[siraNo] = tu;
                        siraNo++;
                        fotoKontrol = baslik2.attr("alt");
                    }
                }
                ///// Ürün kutusunda fiyat alanı var mı
                Elements baslik3 = doc.select("div[class=_18vgy _3Wn9b hbBox]");
                List<Boolean> lis = new ArrayList<Boolean>();
                for (Element baslik2 : baslik3) { // <div class="_18vgy _3Wn9b hbBox">
                    if (baslik2.html().contains("_3DpWc _2XE3f priceWrapper")) {
                        lis.add(true);
                    } else
                        lis.add(false);
                }
                ///// Ürün kutusundaki fiyat
                baslik = doc.select("div[class=_18vgy _3Wn9b hbBox]");
                siraNo = 0;
                for (Element baslik2 : baslik) {
                    String tu = "---";
                    if (lis.get(siraNo))
                        tu = baslik2.select("div[class=_3tolU hbPriceContent] div[class=_3DpWc _2XE3f priceWrapper]").get(0).text();
                    else {
                        try {
                            tu = baslik2.select("div[class=_3tolU hbPriceContent] div[class=_3DpWc _3bvB8 priceWrapper]").get(0).text();
                        } catch (Exception e1) {
                            // fiyat alanı yoksa "---" kalır
                        }
                    }

                    if (tu.contains("TL"))
                        fiyatlar[siraNo] = tu;
                    else
                        fiyatlar[siraNo] = "---";
                    siraNo++;
                }

                ///// Ürün kutusundaki url
                baslik = doc.select("div[class=_18vgy _3Wn9b hbBox] a[class=_3yPhD]");
                siraNo = 0;
                try {
                    for (Element baslik2 : baslik) {
                        String tu = baslik2.attr("href");
                        if (siraNo > 0 && tu.equals(adresler[siraNo - 1]))
                            continue;
                        System.out.println(tu + " " + siraNo);
                        adresler[siraNo] = tu;
                        yayinEvi[siraNo] = "";
                        siraNo++;
                    }
                    String[] yen = new String[fiyatlar.length + satisDisiListesi.size()];
                    siraNo = 0;
                    for (String satisDisi : fiyatlar) {
                        for (int silici : satisDisiListesi) {
                            if (silici == siraNo) {
                                yen[siraNo] = "SATIŞTA DEĞİL";
                                break;
                            }
                            siraNo++;
                        }
                        yen[siraNo] = satisDisi;
                        siraNo++;
                    }
                    fiyatlar = yen;
                }catch(Exception ie){ie.printStackTrace();}
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            for(String val:fiyatlar){
            }
            yazdir();
            progressDialog.dismiss();
        }
    }
    private class yazarlarOku extends AsyncTask<Void, Void, Void> {
        String authors;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {

            try {
                Document doc = Jsoup.connect("http://kitapsunucu.example/kitap/yazarlarOku.php").timeout(10000).get();

                Elements consejo_members = doc.select("yazarlar yazar");
                int yazarSayi = 0;
                int nosu = 0;
                for (Element consejo_member : consejo_members) {
                    yazarBilgi[nosu] = consejo_member.text();
                    nosu++;
                }

                consejo_members = doc.select("yazarlar resim");
                nosu = 0;
                for (Element consejo_member : consejo_members) {
                    yazarResim[nosu] = consejo_member.text();
                    nosu++;
                }

                Elements ad_members = doc.select("yazarlar adres");
                for (Element consejo_member : ad_members) {
                    yazarBilgiAdres[yazarSayi] = consejo_member.text();
                    yazarSayi++;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            yazarKatmanGoster();
        }
    }
    private class tanitimOku extends AsyncTask<Void, Void, Void> {
        String authors;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {

            try {
                Document doc = Jsoup.connect("http://kitapsunucu.example/kitap/tanitimOku.php").timeout(10000).get();

                Elements consejo_members = doc.select("tanitim");
                int tanitimSayi = 0;
                int nosu = 0;
                for (Element consejo_member : consejo_members) {
                    tanitimSayi++;
                }

                tanitimAd = new String[tanitimSayi];
                tanitimYazar = new String[tanitimSayi];
                tanitimResim = new String[tanitimSayi];
                tanitimISBN = new String[tanitimSayi];
                tanitimYayinevi = new String[tanitimSayi];
                tanitimAciklama = new String[tanitimSayi];
                tanitimAdres = new String[tanitimSayi];

                consejo_members = doc.select("tanitim ad");
                nosu = 0;
                for (Element consejo_member : consejo_members) {
                    tanitimAd[nosu] = consejo_member.text();
                    nosu++;
                }

                consejo_members = doc.select("tanitim yazar");
                nosu = 0;
                for (Element consejo_member : consejo_members) {
                    tanitimYazar[nosu] = consejo_member.text();
                    nosu++;
                }

                consejo_members = doc.select("tanitim resim");
                nosu = 0;
                for (Element consejo_member : consejo_members) {
                    tanitimResim[nosu] = consejo_member.text();
                    nosu++;
                }

                consejo_members = doc.select("tanitim isbn");
                nosu = 0;
                for (Element consejo_member : consejo_members) {
                    tanitimISBN[nosu] = consejo_member.text();
                    nosu++;
                }

                consejo_members = doc.select("tanitim yayinevi");
                nosu = 0;
                for (Element consejo_member : consejo_members) {
                    tanitimYayinevi[nosu] = consejo_member.text();
                    nosu++;
                }

                consejo_members = doc.select("tanitim aciklama");
                nosu = 0;
                for (Element consejo_member : consejo_members) {
                    tanitimAciklama[nosu] = consejo_member.text();
                    nosu++;
                }

                Elements ad_members = doc.select("tanitim adres");
                nosu = 0;
                for (Element consejo_member : ad_members) {
                    tanitimAdres[nosu] = consejo_member.text();
                    nosu++;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            tanitimKatmanGoster();
        }
    }
    private class sonArananlarOku extends AsyncTask<Void, Void, Void> {
        String authors;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {

            try {
                Document doc = Jsoup.connect("http://kitapsunucu.example/kitap/sonAramalarOku.php").timeout(10000).get();

                Elements consejo_members = doc.select("kitap ad");
                int tanitimSayi = 0;
                for (Element consejo_member : consejo_members) {
                    String consejo_member_name = consejo_member.text();
                    tanitimSayi++;
                }
                yazdirUrunSayi = tanitimSayi;

                consejo_members = doc.select("kitap resim");
                for (Element consejo_member : consejo_members) {
                    String tanitimResim = consejo_member.text();
                }

                consejo_members = doc.select("kitap yazar");
                for (Element consejo_member : consejo_members) {
                    String tanitimYazar = consejo_member.text();
                }

                consejo_members = doc.select("kitap isbn");
                for (Element consejo_member : consejo_members) {
                    String tanitimISBN = consejo_member.text();
                }

                consejo_members = doc.select("kitap yayinevi");
                for (Element consejo_member : consejo_members) {
                    String tanitimYayinevi = consejo_member.text();
                }

                Elements ad_members = doc.select("kitap adres");
                for (Element consejo_member : ad_members) {
                    String tanitimAdres = consejo_member.text();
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
    private class populerOku extends AsyncTask<Void, Void, Void> {
        String authors;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {

            try {
                Document doc = Jsoup.connect("http://www.kitapsunucu.example/kitap/populerAramaOku.php").timeout(10000).get();

                int say;
                Elements tanitimSayi;
                tanitimSayi = doc.select("kitap ad");
                say = 0;
                for (Element consejo_member : tanitimSayi) {
                    String consejo_member_name = consejo_member.text();
                    basliklar[say] = consejo_member_name;
                    say++;
                }
                yazdirUrunSayi = say;
                tanitimSayi = doc.select("kitap resim");
                say = 0;
                for (Element consejo_member : tanitimSayi) {
                    String consejo_member_name = consejo_member.text();
                    fotolar[say] = consejo_member_name;
                    say++;
                }
                tanitimSayi = doc.select("kitap yazar");
                say = 0;
                for (Element consejo_member : tanitimSayi) {
                    String consejo_member_name = consejo_member.text();
                    yazarlar[say] = consejo_member_name;
                    fiyatlar[say] = "";
                    adresler[say] = "";
                    say++;
                }
                tanitimSayi = doc.select("kitap isbn");
                say = 0;
                for (Element consejo_member : tanitimSayi) {
                    String consejo_member_name = consejo_member.text();
                    isbnler[say] = consejo_member_name;
                    say++;
                }
                tanitimSayi = doc.select("kitap yayinevi");
                say = 0;
                for (Element consejo_member : tanitimSayi) {
                    String consejo_member_name = consejo_member.text();
                    yayinEvi[say] = consejo_member_name;
                    say++;
                }
                int admemberSayi = 0;
                Elements ad_members = doc.select("kitap adres");
                for (Element consejo_member : ad_members) {
                    String consejo_member_name = consejo_member.text();
                    adresler[admemberSayi] = consejo_member_name;
                    admemberSayi++;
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
