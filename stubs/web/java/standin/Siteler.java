// Stand-in for the web: registers every host that the app calls with the web stand-in, once.
package standin;

public final class Siteler {
    private static boolean kayitli;

    /** Starts the web stand-in and registers the backend and the stores' pages. */
    public static synchronized void baslat() {
        WebStandIn.start();
        if (kayitli) return;
        kayitli = true;
        Arka.kaydet();
        Arama.kaydet();
        Fiyatlar.kaydet();
    }
}
