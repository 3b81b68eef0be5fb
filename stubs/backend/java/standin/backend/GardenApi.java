// Stand-in for the app's backend: kindergarten evaluation, articles, health, activities, diaries, requests, notes and reflections.
package standin.backend;

final class GardenApi {
    private GardenApi() {
    }

    static void register() {
    }
}
