// Stand-in for the app's backend: home feed, pop-up, learning tab, course search and lists, sign-up status and
// category pages.
package standin.backend;

import static standin.backend.Backend.find;
import static standin.backend.Backend.list;
import static standin.backend.Backend.num;
import static standin.backend.Backend.parse;
import static standin.backend.Backend.route;
import static standin.backend.Backend.str;
import static standin.backend.Backend.table;
import static standin.backend.Backend.where;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

final class HomeApi {
    private HomeApi() {
    }

    static void register() {
        route("api/index", r -> {
            r.user();
            JsonObject d = new JsonObject();
            JsonArray banners = new JsonArray();
            for (JsonObject b : where("banners", b -> true)) {
                banners.add(withCourse(b));
            }
            d.add("banner", banners);
            d.add("goBanner", table("go_banner"));
            d.add("live", live());
            JsonArray today = new JsonArray();
            for (JsonObject c : tagged("courses", "today")) {
                JsonObject o = course(c);
                o.addProperty("is_type", "1");
                o.addProperty("type", "1");
                today.add(o);
            }
            for (JsonObject a : tagged("articles", "today")) {
                JsonObject o = untag(a);
                o.addProperty("is_type", "0");
                o.addProperty("course_cate_name", str(a, "title"));
                o.addProperty("recommend_image", str(a, "image"));
                today.add(o);
            }
            d.add("todayList", today);
            d.add("newUserCourse", courses(tagged("courses", "usernew")));
            d.add("hotList", courses(tagged("courses", "hot")));
            d.add("chargeCourse", courses(tagged("courses", "charge")));
            d.add("articleList", list(articles(1, 3)));
            d.add("articleCountryList", list(articles(2, 3)));
            d.add("menu", table("menus"));
            return d;
        });
        route("api/banner/popups", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : where("popups", p -> num(p, "show") == 1)) {
                JsonObject o = withCourse(p);
                o.addProperty("is_pay", num(find("courses", num(p, "course_id")), "price") > 0 ? 1 : 0);
                out.add(o);
            }
            return out;
        });
        route("api/course/banner", r -> {
            r.user();
            JsonArray out = new JsonArray();
            for (JsonObject b : where("course_banners", b -> true)) {
                out.add(withCourse(b));
            }
            return out;
        });
        route("api/user/course", r -> {
            JsonObject u = r.user();
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject o : where("orders", o -> num(o, "user_id") == num(u, "id") && num(o, "paid") == 1)) {
                JsonObject c = find("courses", num(o, "course_id"));
                if (c != null) {
                    mine.add(course(c));
                }
            }
            return list(Backend.slice(r, mine));
        });
        route("api/course/learn/record", r -> {
            JsonObject u = r.user();
            Map<Integer, JsonObject> seen = new LinkedHashMap<>();
            where("learn", l -> num(l, "user_id") == num(u, "id")).stream()
                    .sorted(Comparator.comparing((JsonObject l) -> str(l, "date")).reversed())
                    .forEach(l -> seen.putIfAbsent(num(l, "course_id"), find("courses", num(l, "course_id"))));
            List<JsonObject> out = seen.values().stream().filter(c -> c != null).map(HomeApi::course)
                    .collect(Collectors.toList());
            return Backend.page(r, out);
        });
        route("api/course/isform", r -> {
            JsonObject u = r.user();
            List<JsonObject> s = where("signups", x -> num(x, "user_id") == num(u, "id")
                    && num(x, "course_id") == r.integer("course_id", 0));
            JsonObject o = new JsonObject();
            o.addProperty("authority", s.isEmpty() ? 0 : num(s.get(0), "status") == 1 ? 2 : 1);
            return o;
        });
        route("api/course/list", r -> {
            r.user();
            return Backend.page(r, where("courses", c -> str(c, "title").contains(r.get("title"))).stream()
                    .map(HomeApi::course).collect(Collectors.toList()));
        });
        route("api/course/recommend", r -> {
            r.user();
            return Backend.page(r, tagged("courses", r.get("type")).stream().map(HomeApi::course)
                    .collect(Collectors.toList()));
        });
        route("api/public/detail/new", r -> menuPage(4));
        route("api/parent/detail", r -> {
            r.user();
            return courseDetail(3, where("courses", c -> num(c, "cate_id") == 3), str(find("cates", 3), "name"));
        });
        route("api/charge/detail/", r -> {
            r.user();
            int id = parse(r.tail);
            if (find("columns", id) == null) {
                throw new Backend.Fail(400, "专栏不存在");
            }
            return courseDetail(id, where("courses", c -> num(c, "column_id") == id), str(find("columns", id), "name"));
        });
        route("api/banner/details/", r -> {
            r.user();
            JsonObject b = find("banners", parse(r.tail));
            if (b == null) {
                throw new Backend.Fail(400, "轮播图不存在");
            }
            JsonObject o = AccountApi.pick(b, "title", "content");
            o.addProperty("details", str(b, "content"));
            return o;
        });
        route("api/parent/detail/new", r -> menuPage(r.integer("id", 0)));
        route("api/parent/liveBanner", r -> {
            JsonObject m = menu(r.integer("category", 0));
            return list(m == null ? new ArrayList<>() : List.of(AccountApi.pick(m, "image")));
        });
        route("api/live/courses", r -> {
            r.user();
            long now = System.currentTimeMillis() / 1000;
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : where("courses", x -> num(x, "is_live") == 1)) {
                long start = c.get("timing").getAsLong();
                JsonObject o = AccountApi.pick(c, "title", "live_url");
                o.addProperty("image", str(c, "recommend_image"));
                o.addProperty("start_time", DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
                        .format(java.time.Instant.ofEpochSecond(start).atZone(java.time.ZoneId.systemDefault())));
                o.addProperty("state", now < start ? "未开始" : now > start + num(c, "course_length") ? "已结束" : "直播中");
                out.add(o);
            }
            return Backend.page(r, out);
        });
    }

    /** A menu's category page: the menu with its sub-categories. */
    static JsonObject menuPage(int id) {
        JsonObject m = menu(id);
        if (m == null) {
            throw new Backend.Fail(400, "栏目不存在");
        }
        JsonObject o = AccountApi.pick(m, "id", "menu_name", "image", "details");
        o.add("cate", list(where("parent_cates", c -> num(c, "menu_id") == id)));
        return o;
    }

    /** A home menu, or else a family-section menu. */
    static JsonObject menu(int id) {
        return find("menus", id) != null ? find("menus", id) : find("parent_menus", id);
    }

    /** A course group (a category, or a paid column) with its courses' sub-categories as the dates to pick. */
    static JsonObject courseDetail(int id, List<JsonObject> courses, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("id", "" + id);
        o.addProperty("menu_name", name);
        o.addProperty("image", courses.isEmpty() ? "" : str(courses.get(0), "recommend_image"));
        o.addProperty("introduce", courses.isEmpty() ? "" : str(courses.get(0), "introduce"));
        o.addProperty("details", courses.isEmpty() ? "" : "<p>" + str(courses.get(0), "introduce") + "</p>");
        o.addProperty("price", String.format("%.2f", courses.stream().mapToDouble(c -> c.get("price").getAsDouble()).max().orElse(0)));
        JsonArray label = new JsonArray();
        Map<Integer, JsonObject> cates = new LinkedHashMap<>();
        for (JsonObject c : courses) {
            JsonObject cc = find("course_cates", num(c, "course_cate_id"));
            if (cc != null && !cates.containsKey(num(cc, "id"))) {
                JsonObject k = AccountApi.pick(c, "year");
                k.addProperty("id", "" + num(cc, "id"));
                k.addProperty("cate_name", str(cc, "name"));
                k.addProperty("image", str(c, "recommend_image"));
                cates.put(num(cc, "id"), k);
                label.add(str(cc, "name"));
            }
        }
        o.add("label", label);
        o.add("cate", list(new ArrayList<>(cates.values())));
        return o;
    }

    static List<JsonObject> tagged(String table, String tag) {
        return where(table, o -> o.has("tags") && o.getAsJsonArray("tags").toString().contains("\"" + tag + "\""));
    }

    static List<JsonObject> articles(int category, int max) {
        return where("articles", a -> num(a, "category") == category).stream().limit(max)
                .map(HomeApi::untag).collect(Collectors.toList());
    }

    static JsonObject untag(JsonObject o) {
        JsonObject c = o.deepCopy();
        c.remove("tags");
        return c;
    }

    /** A course with its category names, lesson count and sales worked out from the store. */
    static JsonObject course(JsonObject c) {
        JsonObject o = untag(c);
        int id = num(c, "id");
        o.addProperty("course_id", id);
        o.addProperty("cate_name", str(find("cates", num(c, "cate_id")), "name"));
        o.addProperty("course_cate_name", str(find("course_cates", num(c, "course_cate_id")), "name"));
        o.addProperty("lesson_count", where("lessons", l -> num(l, "course_id") == id).size());
        o.addProperty("sales", where("orders", x -> num(x, "course_id") == id && num(x, "paid") == 1).size());
        return o;
    }

    static JsonArray courses(List<JsonObject> l) {
        return list(l.stream().map(HomeApi::course).collect(Collectors.toList()));
    }

    /** A banner or pop-up, with the routing fields of the course it points at. */
    static JsonObject withCourse(JsonObject b) {
        JsonObject o = b.deepCopy();
        JsonObject c = find("courses", num(b, "course_id"));
        if (c != null) {
            for (String k : new String[]{"cate_id", "column_id", "course_cate_id", "year", "is_form", "is_live", "timing", "course_length"}) {
                o.add(k, c.get(k));
            }
        }
        return o;
    }

    /** The next or running live course: live_status "1" while on air, "0" before or after. */
    static JsonObject live() {
        long now = System.currentTimeMillis() / 1000;
        JsonObject o = new JsonObject();
        JsonObject c = where("courses", x -> num(x, "is_live") == 1).stream()
                .min(Comparator.comparingLong(x -> Math.abs(x.get("timing").getAsLong() - now))).orElse(null);
        if (c == null) {
            o.addProperty("status", "0");
            o.addProperty("live_status", "0");
            return o;
        }
        long start = c.get("timing").getAsLong();
        for (String k : new String[]{"id", "cate_id", "column_id", "course_cate_id", "year", "title", "live_url"}) {
            o.add(k, c.get(k));
        }
        o.addProperty("image", str(c, "recommend_image"));
        o.addProperty("date", DateTimeFormatter.ofPattern("MM-dd HH:mm")
                .format(java.time.Instant.ofEpochSecond(start).atZone(java.time.ZoneId.systemDefault())));
        o.addProperty("status", "1");
        o.addProperty("live_status", now >= start && now <= start + num(c, "course_length") ? "1" : "0");
        return o;
    }
}
