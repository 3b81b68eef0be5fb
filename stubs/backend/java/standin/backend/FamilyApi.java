// Stand-in for the app's backend: articles, family education, feedback, points mall and honours.
package standin.backend;

import static standin.backend.Backend.find;
import static standin.backend.Backend.list;
import static standin.backend.Backend.num;
import static standin.backend.Backend.page;
import static standin.backend.Backend.parse;
import static standin.backend.Backend.route;
import static standin.backend.Backend.row;
import static standin.backend.Backend.str;
import static standin.backend.Backend.table;
import static standin.backend.Backend.where;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

final class FamilyApi {
    private FamilyApi() {
    }

    static void register() {
        route("api/user/search/hot", r -> {
            r.user();
            JsonArray out = new JsonArray();
            for (JsonObject w : where("hot_words", w -> str(w, "type").equals(r.get("type")))) {
                out.add(AccountApi.pick(w, "hot_word"));
            }
            return out;
        });
        route("api/article/list", r -> {
            r.user();
            String key = r.get("keyword");
            return page(r, where("articles", a -> num(a, "category") == r.integer("category", 0)
                    && str(a, "title").contains(key)).stream().map(FamilyApi::article).collect(Collectors.toList()));
        });
        route("api/article/detail/", r -> {
            JsonObject me = r.user();
            JsonObject a = find("articles", parse(r.tail));
            if (a == null) {
                throw new Backend.Fail(400, "文章不存在");
            }
            a.addProperty("read_num", num(a, "read_num") + 1);
            JsonObject o = AccountApi.pick(a, "id", "title", "content", "create_time", "read_num");
            o.addProperty("source", str(a, "source"));
            o.addProperty("like_num", collects("article", num(a, "id"), 0).size());
            o.addProperty("is_like", collects("article", num(a, "id"), num(me, "id")).isEmpty() ? 0 : 1);
            o.add("recommend", list(where("articles", x -> num(x, "category") == num(a, "category")
                    && num(x, "id") != num(a, "id") && num(x, "type") == 1).stream().limit(3)
                    .map(FamilyApi::article).collect(Collectors.toList())));
            return o;
        });
        route("api/user/collect", r -> {
            JsonObject me = r.user();
            String type = r.get("type");
            int id = r.integer("id", 0);
            if (find(type + "s", id) == null) {
                throw new Backend.Fail(400, "收藏的内容不存在");
            }
            List<JsonObject> mine = collects(type, id, num(me, "id"));
            if (r.get("method").equals("add")) {
                if (mine.isEmpty()) {
                    JsonObject c = new JsonObject();
                    c.addProperty("id", Backend.nextId("collects"));
                    c.addProperty("user_id", num(me, "id"));
                    c.addProperty("type", type);
                    c.addProperty("target_id", id);
                    table("collects").add(c);
                }
                r.msg = "收藏成功";
            } else {
                mine.forEach(table("collects")::remove);
                r.msg = "已取消收藏";
            }
            return JsonNull.INSTANCE;
        });
        route("api/parent/Index", r -> {
            r.user();
            JsonObject p = Backend.db.getAsJsonObject("parent");
            JsonObject d = new JsonObject();
            d.add("banner", withCourses(p.getAsJsonArray("banner")));
            d.add("goBanner", withCourses(p.getAsJsonArray("goBanner")));
            d.add("signBanner", p.get("signBanner"));
            d.add("menu", list(where("parent_menus", m -> true).stream()
                    .map(m -> AccountApi.pick(m, "id", "menu_name", "icon")).collect(Collectors.toList())));
            JsonArray today = new JsonArray();
            for (JsonObject c : byIds("courses", p.getAsJsonArray("today_courses"))) {
                JsonObject o = HomeApi.course(c);
                o.addProperty("is_type", 1);
                o.addProperty("type", 1);
                today.add(o);
            }
            for (JsonObject a : byIds("articles", p.getAsJsonArray("today_articles"))) {
                JsonObject o = article(a);
                o.addProperty("is_type", 0);
                o.addProperty("course_cate_name", str(a, "title"));
                o.addProperty("recommend_image", str(a, "image"));
                today.add(o);
            }
            d.add("todayList", today);
            d.add("chargeCourse", HomeApi.courses(byIds("courses", p.getAsJsonArray("charge_courses"))));
            d.add("articleList", list(where("articles", a -> num(a, "category") == 3).stream()
                    .map(FamilyApi::article).collect(Collectors.toList())));
            return d;
        });
        route("api/parent/message/put", r -> {
            JsonObject me = r.user();
            if (r.get("content").isEmpty()) {
                throw new Backend.Fail(400, "请输入您的问题");
            }
            JsonObject m = row("parent_messages");
            m.addProperty("user_id", num(me, "id"));
            m.addProperty("content", r.get("content"));
            JsonArray images = new JsonArray();
            for (String url : r.get("images").split(",")) {
                if (!url.isEmpty()) {
                    images.add(url);
                }
            }
            m.add("images", images);
            r.msg = "提交成功，感谢您的反馈";
            return JsonNull.INSTANCE;
        });
        route("api/parent/message/list", r -> {
            JsonObject me = r.user();
            return page(r, newest(where("parent_messages", m -> num(m, "user_id") == num(me, "id"))));
        });
        route("api/parent/shop", r -> {
            r.user();
            return page(r, where("goods", g -> true));
        });
        route("api/parent/integral", r -> integral(r.user()));
        route("api/parent/shop/put", r -> {
            JsonObject me = r.user();
            JsonObject g = find("goods", r.integer("goods_id", 0));
            if (g == null) {
                throw new Backend.Fail(400, "商品不存在");
            }
            if (num(g, "inventory") <= 0) {
                throw new Backend.Fail(400, "库存不足");
            }
            if (balance(me) < num(g, "price")) {
                throw new Backend.Fail(400, "积分不足");
            }
            g.addProperty("inventory", num(g, "inventory") - 1);
            JsonObject rec = row("points");
            rec.addProperty("user_id", num(me, "id"));
            rec.addProperty("type", "shop");
            rec.addProperty("number", num(g, "price"));
            rec.addProperty("content", "兑换" + str(g, "goods_name"));
            JsonObject order = row("goods_orders");
            order.addProperty("user_id", num(me, "id"));
            order.addProperty("goods_id", num(g, "id"));
            r.msg = "兑换成功";
            return integral(me);
        });
        route("api/parent/put/list", r -> {
            JsonObject me = r.user();
            return page(r, newest(where("goods_orders", o -> num(o, "user_id") == num(me, "id"))).stream().map(o -> {
                JsonObject g = find("goods", num(o, "goods_id")).deepCopy();
                g.add("create_time", o.get("create_time"));
                return g;
            }).collect(Collectors.toList()));
        });
        route("api/parent/record", r -> {
            JsonObject me = r.user();
            return page(r, newest(where("points", p -> num(p, "user_id") == num(me, "id"))));
        });
        route("api/parent/cert", r -> {
            JsonObject me = r.user();
            return list(where("parent_certs", c -> num(c, "user_id") == num(me, "id")).stream()
                    .map(c -> AccountApi.pick(c, "icon", "imgurl")).collect(Collectors.toList()));
        });
    }

    private static JsonObject article(JsonObject a) {
        return AccountApi.pick(a, "id", "title", "image", "create_time", "read_num", "type", "url");
    }

    private static List<JsonObject> collects(String type, int id, int user) {
        return where("collects", c -> str(c, "type").equals(type) && num(c, "target_id") == id
                && (user == 0 || num(c, "user_id") == user));
    }

    private static List<JsonObject> byIds(String table, JsonArray ids) {
        return ids.asList().stream().map(i -> find(table, i.getAsInt())).collect(Collectors.toList());
    }

    private static JsonArray withCourses(JsonArray items) {
        JsonArray out = new JsonArray();
        items.forEach(b -> out.add(HomeApi.withCourse(b.getAsJsonObject())));
        return out;
    }

    private static List<JsonObject> newest(List<JsonObject> items) {
        Collections.reverse(items);
        return items;
    }

    private static int balance(JsonObject me) {
        int sum = 0;
        for (JsonObject p : where("points", p -> num(p, "user_id") == num(me, "id"))) {
            sum += str(p, "type").equals("clock") ? num(p, "number") : -num(p, "number");
        }
        return sum;
    }

    private static JsonObject integral(JsonObject me) {
        JsonObject o = new JsonObject();
        o.addProperty("integral", String.valueOf(balance(me)));
        return o;
    }
}
