// Stand-in for the app's backend: sharing, gifts, comments, questions, homework, punch-in, materials and ranking.
package standin.backend;

final class StudyApi {
    private StudyApi() {
    }

    static void register() {
    }
}
