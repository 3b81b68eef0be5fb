// Stand-in for the app's backend: articles, family education, feedback, points mall and honours.
package standin.backend;

final class FamilyApi {
    private FamilyApi() {
    }

    static void register() {
    }
}
