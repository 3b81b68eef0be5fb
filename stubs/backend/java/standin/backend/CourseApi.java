// Stand-in for the app's backend: lessons, progress, orders and payment of courses, sign-up, live booking, favourites.
package standin.backend;

final class CourseApi {
    private CourseApi() {
    }

    static void register() {
    }
}
