// Stand-in for the app's backend: coins, earnings, notifications, my courses and certificates.
package standin.backend;

final class MoneyApi {
    private MoneyApi() {
    }

    static void register() {
    }
}
