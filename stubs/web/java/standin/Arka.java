package standin;

final class Arka {
    static void kaydet() {
    }
}
