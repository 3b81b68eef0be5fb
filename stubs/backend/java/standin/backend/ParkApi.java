// Stand-in for the app's backend: kindergarten home, posts, attendance, notices and student records.
package standin.backend;

final class ParkApi {
    private ParkApi() {
    }

    static void register() {
    }
}
