// Stand-in data: the books that the stand-in's backend and store pages serve, read from katalog.txt.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class Katalog {
    private static final Locale TR = new Locale("tr");

    /** One book: its data and its price at each store (store key -> price; no key, no book there). */
    public static final class Kitap {
        public String isbn, ad, yazar, yayinevi, aciklama, resim, adres, yazarAdres, kod;
        public final Map<String, Double> fiyat = new LinkedHashMap<>();

        /** The price at the store, or null when the store has no such book. */
        public Double fiyat(String magaza) { return fiyat.get(magaza); }
    }

    private static List<Kitap> kitaplar;

    public static synchronized List<Kitap> kitaplar() {
        if (kitaplar != null) return kitaplar;
        kitaplar = new ArrayList<>();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(
                Katalog.class.getResourceAsStream("/katalog.txt"), StandardCharsets.UTF_8))) {
            Kitap k = null;
            for (String satir; (satir = r.readLine()) != null; ) {
                if (satir.startsWith("#")) continue;
                if (satir.isEmpty()) { k = null; continue; }
                if (k == null) kitaplar.add(k = new Kitap());
                String ad = satir.substring(0, satir.indexOf('=')), deger = satir.substring(satir.indexOf('=') + 1);
                switch (ad) {
                    case "isbn": k.isbn = deger; break;
                    case "ad": k.ad = deger; break;
                    case "yazar": k.yazar = deger; break;
                    case "yayinevi": k.yayinevi = deger; break;
                    case "aciklama": k.aciklama = deger; break;
                    case "resim": k.resim = deger; break;
                    case "adres": k.adres = deger; break;
                    case "yazarAdres": k.yazarAdres = deger; break;
                    case "kod": k.kod = deger; break;
                    case "fiyat":
                        for (String f : deger.split(" "))
                            k.fiyat.put(f.substring(0, f.indexOf(':')), Double.valueOf(f.substring(f.indexOf(':') + 1)));
                        break;
                    default: throw new IllegalStateException("katalog.txt: " + satir);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return kitaplar;
    }

    /** The book with this ISBN (dashes and spaces ignored), or null. */
    public static Kitap isbn(String isbn) {
        if (isbn == null) return null;
        String aranan = isbn.replaceAll("[^0-9Xx]", "");
        for (Kitap k : kitaplar()) if (k.isbn.equals(aranan)) return k;
        return null;
    }

    /** The book whose code (the last part of its page address) is given, or null. */
    public static Kitap kod(String kod) {
        for (Kitap k : kitaplar()) if (k.kod.equals(kod)) return k;
        return null;
    }

    /** The books whose ISBN, title, author or publisher holds every word of the query. */
    public static List<Kitap> ara(String sorgu) {
        List<Kitap> bulunan = new ArrayList<>();
        if (sorgu == null) return bulunan;
        Kitap tek = isbn(sorgu);
        if (tek != null && sorgu.replaceAll("[^0-9Xx]", "").length() >= 10) { bulunan.add(tek); return bulunan; }
        String[] kelimeler = sade(sorgu).split("\\s+");
        for (Kitap k : kitaplar()) {
            String metin = sade(k.ad + " " + k.yazar + " " + k.yayinevi + " " + k.isbn);
            boolean hepsi = true;
            for (String w : kelimeler) hepsi &= metin.contains(w);
            if (hepsi) bulunan.add(k);
        }
        return bulunan;
    }

    /** Lower case without Turkish letters and accents, so "korluk" finds "Körlük". */
    public static String sade(String s) {
        String t = java.text.Normalizer.normalize(s.toLowerCase(TR), java.text.Normalizer.Form.NFD)
                .replaceAll("\\p{M}", "").replace('ı', 'i');
        return t.replaceAll("[^a-z0-9 ]", " ").trim();
    }
}
