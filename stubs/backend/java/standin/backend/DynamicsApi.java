// Stand-in for the app's backend: class dynamics and live rooms.
package standin.backend;

final class DynamicsApi {
    private DynamicsApi() {
    }

    static void register() {
    }
}
