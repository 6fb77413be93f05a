/*
 * Holds seven public strings for one record. Each is set straight from the constructor argument of
 * the matching name, with no checks, so null arguments are stored as null.
 */
package com.valsavex.zgr.kitapbul;

public class kitaplikSablon {
		public String KitapAdY;
		public String KitapYazarY;
		public String YayinEviY;
		public String ResimAdresY;
		public String AciklamaY;
		public String Kitapid;
		public String KitapDurumY;

		/**
		 * Aciklama comes before ResimAdres here, the reverse of the field order, so swapped
		 * arguments still compile.
		 */
		public kitaplikSablon(String KitapAd, String KitapYazar, String YayinEvi, String Aciklama, String ResimAdres, String id, String KitapDurum) {
			this.KitapAdY = KitapAd;
			this.KitapYazarY = KitapYazar;
			this.YayinEviY = YayinEvi;
			this.ResimAdresY = ResimAdres;
			this.AciklamaY = Aciklama;
			this.Kitapid = id;
			this.KitapDurumY = KitapDurum;
		}
}
