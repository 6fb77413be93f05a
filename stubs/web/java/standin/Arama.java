package standin;

final class Arama {
    static void kaydet() {
    }
}
