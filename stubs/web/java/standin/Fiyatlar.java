package standin;

final class Fiyatlar {
    static void kaydet() {
    }
}
