// Stand-in for the app's backend: kindergarten evaluation, articles, health, activities, diaries, requests, notes and reflections.
package standin.backend;

import static standin.backend.Backend.find;
import static standin.backend.Backend.list;
import static standin.backend.Backend.nextId;
import static standin.backend.Backend.now;
import static standin.backend.Backend.num;
import static standin.backend.Backend.page;
import static standin.backend.Backend.parse;
import static standin.backend.Backend.route;
import static standin.backend.Backend.row;
import static standin.backend.Backend.str;
import static standin.backend.Backend.table;
import static standin.backend.Backend.where;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

final class GardenApi {
    private static final Pattern ESCAPE = Pattern.compile("\\\\u([0-9a-fA-F]{4})");

    private GardenApi() {
    }

    static void register() {
        route("api/garden/article/list", r -> {
            JsonObject u = r.user();
            return page(r, newest(where("garden_articles", a -> mine(a, u) && num(a, "category") == r.integer("category", 0)))
                    .stream().map(a -> AccountApi.pick(a, "id", "title", "image", "type", "url", "read_num", "create_time"))
                    .collect(Collectors.toList()));
        });
        route("api/garden/article/detail/", r -> AccountApi.pick(owned("garden_articles", r.tail, r.user()), "title", "content"));
        route("api/garden/cookbook", r -> {
            JsonObject u = r.user();
            return list(where("garden_cookbooks", c -> mine(c, u)));
        });
        route("api/garden/activity", r -> {
            JsonObject u = r.user();
            return list(where("garden_activities", c -> mine(c, u)));
        });
        route("api/garden/activity/dynamics", r -> {
            JsonObject u = r.user();
            int cls = r.params.containsKey("class_id") ? r.integer("class_id", -1) : num(u, "class_id");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : newest(where("garden_posts", p -> mine(p, u) && num(p, "category") == r.integer("category", 0)
                    && (cls == 0 || num(p, "class_id") == 0 || num(p, "class_id") == cls)))) {
                out.add(withUser(AccountApi.pick(p, "id", "content", "images", "create_time"), p));
            }
            JsonObject d = page(r, out);
            d.addProperty("isput", staff(u) ? 1 : 0);
            return d;
        });
        route("api/garden/kidlife", r -> {
            JsonObject u = r.user();
            List<Integer> kids = where("kids", k -> staff(u) ? num(find("classes", num(k, "class_id")), "garden_id") == num(u, "garden_id")
                    && (num(u, "class_id") == 0 || num(k, "class_id") == num(u, "class_id"))
                    : num(k, "parent_id") == num(u, "id")).stream().map(k -> num(k, "id")).collect(Collectors.toList());
            return page(r, newest(where("kid_diaries", d -> kids.contains(num(d, "kid_id")))).stream()
                    .map(d -> withUser(AccountApi.pick(d, "content", "images", "is_img", "create_time"), d))
                    .collect(Collectors.toList()));
        });
        route("api/garden/aide/putaide", r -> {
            JsonObject u = r.user();
            if (r.get("content").isEmpty()) {
                throw new Backend.Fail(400, "请填写内容");
            }
            JsonObject a = row("aides");
            a.addProperty("user_id", num(u, "id"));
            a.addProperty("type", r.integer("type", 1));
            a.addProperty("content", r.get("content"));
            a.addProperty("status", 1);
            r.msg = "提交成功";
            return JsonNull.INSTANCE;
        });
        route("api/garden/aide/list", r -> {
            JsonObject u = r.user();
            return page(r, newest(where("aides", a -> num(a, "user_id") == num(u, "id") && num(a, "type") == r.integer("type", 1)))
                    .stream().map(a -> AccountApi.pick(a, "content", "status", "create_time")).collect(Collectors.toList()));
        });
        route("api/garden/note/list", r -> {
            JsonObject u = r.user();
            int uid = r.integer("uid", num(u, "id"));
            boolean own = uid == num(u, "id");
            JsonObject writer = find("users", uid);
            if (writer == null || num(writer, "garden_id") != num(u, "garden_id")) {
                throw new Backend.Fail(400, "老师不存在");
            }
            return page(r, newest(where("notes", n -> num(n, "uid") == uid && num(n, "type") == r.integer("type", 1)
                    && (own || num(n, "status") == 2))).stream()
                    .map(n -> AccountApi.pick(n, "id", "content", "create_time")).collect(Collectors.toList()));
        });
        route("api/garden/note/info/", r -> AccountApi.pick(note(r, false), "content", "status"));
        route("api/garden/note/putNote", r -> {
            JsonObject u = r.user();
            JsonObject n = new JsonObject();
            n.addProperty("id", nextId("notes"));
            n.addProperty("uid", num(u, "id"));
            n.addProperty("type", r.integer("type", 1));
            table("notes").add(n);
            return saveNote(r, n);
        });
        route("api/garden/note/edit", r -> saveNote(r, note(r, true)));
        route("api/garden/note/del/", r -> {
            table("notes").remove(note(r, true));
            r.msg = "删除成功";
            return JsonNull.INSTANCE;
        });
        route("api/garden/note/teachers", r -> {
            JsonObject u = r.user();
            JsonArray out = new JsonArray();
            for (JsonObject t : where("users", t -> staff(t) && num(t, "garden_id") == num(u, "garden_id") && num(t, "id") != num(u, "id")
                    && !where("notes", n -> num(n, "uid") == num(t, "id") && num(n, "status") == 2).isEmpty())) {
                JsonObject o = new JsonObject();
                o.addProperty("uid", num(t, "id"));
                o.addProperty("nickname", str(t, "nickname"));
                out.add(o);
            }
            return out;
        });
        route("api/garden/behavior/lst", r -> {
            r.user();
            JsonArray out = new JsonArray();
            for (JsonObject b : where("behaviors", b -> num(b, "type") == r.integer("type", 1))) {
                JsonObject o = AccountApi.pick(b, "id", "title");
                o.addProperty("score", 0);
                out.add(o);
            }
            return out;
        });
        route("api/garden/behavior/score", r -> {
            JsonObject u = r.user();
            int type = r.integer("type", 1);
            JsonArray scores = JsonParser.parseString(r.get("score").isEmpty() ? "[]" : r.get("score")).getAsJsonArray();
            for (JsonObject b : where("behaviors", b -> num(b, "type") == type)) {
                if (scores.asList().stream().noneMatch(s -> num(s.getAsJsonObject(), "bid") == num(b, "id")
                        && num(s.getAsJsonObject(), "score") >= 1 && num(s.getAsJsonObject(), "score") <= 3)) {
                    throw new Backend.Fail(400, "请对" + str(b, "title") + "进行评分");
                }
            }
            if (r.integer("kid", 0) == 0 || r.get("content").isEmpty()) {
                throw new Backend.Fail(400, "内容不能为空");
            }
            JsonObject e = row("evaluations");
            e.addProperty("kid", r.integer("kid", 0));
            e.addProperty("type", type);
            e.addProperty("user_id", num(u, "id"));
            e.addProperty("title", type == 1 ? "老师评价" : "家长反馈");
            e.addProperty("content", r.get("content"));
            e.add("score", scores);
            r.msg = "提交成功";
            return JsonNull.INSTANCE;
        });
        route("api/garden/behavior/evaLst", r -> {
            r.user();
            return page(r, newest(where("evaluations", e -> num(e, "kid") == r.integer("kid", 0))).stream()
                    .map(e -> withUser(AccountApi.pick(e, "id", "title", "content", "create_time"), e)).collect(Collectors.toList()));
        });
        route("api/garden/behavior/commentLst", r -> {
            r.user();
            return page(r, comments("eva_remarks", "eva_id", r.integer("eva_id", 0)));
        });
        route("api/garden/behavior/addRemark", r -> comment(r, "eva_remarks", "eva_id", find("evaluations", r.integer("eva_id", 0))));
        route("api/garden/topic/list", r -> {
            JsonObject u = r.user();
            return page(r, newest(where("topics", t -> mine(t, u))).stream()
                    .map(t -> AccountApi.pick(t, "id", "title", "create_time")).collect(Collectors.toList()));
        });
        route("api/garden/reflect/list", r -> {
            JsonObject u = r.user();
            int cls = r.integer("class_id", 0);
            return page(r, reflections(r, u, x -> cls == 0 || num(x, "class_id") == cls));
        });
        route("api/garden/reflect/old", r -> {
            JsonObject u = r.user();
            return page(r, reflections(r, u, x -> num(x, "user_id") == num(u, "id")));
        });
        route("api/garden/reflect/detail/", r -> {
            JsonObject u = r.user();
            JsonObject x = owned("reflections", r.tail, u);
            JsonObject o = AccountApi.pick(x, "title", "content");
            o.addProperty("is_like", x.getAsJsonArray("likes").contains(u.get("id")) ? 1 : 0);
            return o;
        });
        route("api/garden/reflect/like", r -> {
            JsonObject u = r.user();
            JsonObject x = owned("reflections", r.get("reflect_id"), u);
            JsonArray likes = x.getAsJsonArray("likes");
            return Backend.like(r, u, likes);
        });
        route("api/garden/reflect/likeLst", r -> {
            JsonObject u = r.user();
            JsonArray out = new JsonArray();
            for (JsonElement id : owned("reflections", r.get("reflect_id"), u).getAsJsonArray("likes")) {
                JsonObject o = new JsonObject();
                o.add("user", AccountApi.pick(find("users", id.getAsInt()), "avatar", "nickname"));
                out.add(o);
            }
            return out;
        });
        route("api/garden/reflect/commentLst", r -> {
            owned("reflections", r.get("reflect_id"), r.user());
            return page(r, comments("reflect_comments", "reflect_id", r.integer("reflect_id", 0)));
        });
        route("api/garden/reflect/comment", r -> comment(r, "reflect_comments", "reflect_id", owned("reflections", r.get("reflect_id"), r.user())));
        route("api/garden/reflect/put", r -> {
            JsonObject u = r.user();
            int type = r.integer("type", 0);
            if (type < 1 || type > 3 || type != 3 && r.get("title").isEmpty() || r.get("content").isEmpty()) {
                throw new Backend.Fail(400, "请填写标题和内容");
            }
            if (type == 2) {
                owned("topics", r.get("topic_id"), u);
            }
            JsonObject x = row("reflections");
            x.addProperty("garden_id", num(u, "garden_id"));
            x.addProperty("class_id", num(u, "class_id"));
            x.addProperty("user_id", num(u, "id"));
            x.addProperty("type", type);
            x.addProperty("topic_id", type == 2 ? r.integer("topic_id", 0) : 0);
            x.addProperty("title", r.get("title"));
            x.addProperty("content", r.get("content"));
            x.add("likes", new JsonArray());
            r.msg = "发布成功";
            return JsonNull.INSTANCE;
        });
    }

    private static boolean mine(JsonObject row, JsonObject u) {
        return num(row, "garden_id") == num(u, "garden_id");
    }

    private static boolean staff(JsonObject u) {
        return num(u, "staff_id") == 1 || num(u, "staff_id") == 2;
    }

    /** The row of the user's garden with this id, or a 400 answer. */
    private static JsonObject owned(String table, String id, JsonObject u) {
        JsonObject row = find(table, parse(id));
        if (row == null || !mine(row, u)) {
            throw new Backend.Fail(400, "内容不存在");
        }
        return row;
    }

    private static JsonObject note(Req r, boolean write) {
        JsonObject u = r.user();
        JsonObject n = find("notes", r.tail != null ? parse(r.tail) : r.integer("id", 0));
        JsonObject writer = n == null ? null : find("users", num(n, "uid"));
        if (writer == null || num(writer, "garden_id") != num(u, "garden_id")
                || num(n, "uid") != num(u, "id") && (write || num(n, "status") != 2)) {
            throw new Backend.Fail(400, "笔记不存在");
        }
        return n;
    }

    private static JsonElement saveNote(Req r, JsonObject n) {
        int status = r.integer("status", 0);
        if (status != 1 && status != 2 || r.get("content").isEmpty()) {
            throw new Backend.Fail(400, "请填写笔记内容");
        }
        n.addProperty("status", status);
        n.addProperty("content", r.get("content"));
        n.addProperty("create_time", now());
        r.msg = "保存成功";
        return JsonNull.INSTANCE;
    }

    private static List<JsonObject> reflections(Req r, JsonObject u, java.util.function.Predicate<JsonObject> also) {
        int type = r.integer("type", 0);
        return newest(where("reflections", x -> mine(x, u) && num(x, "type") == type && also.test(x)
                && (type != 2 || num(x, "topic_id") == r.integer("topic_id", 0)))).stream()
                .map(x -> withUser(AccountApi.pick(x, "id", "title", "content", "create_time"), x)).collect(Collectors.toList());
    }

    private static List<JsonObject> comments(String table, String key, int id) {
        return newest(where(table, c -> num(c, key) == id)).stream()
                .map(c -> withUser(AccountApi.pick(c, "content", "create_time"), c)).collect(Collectors.toList());
    }

    /** Stores a comment sent with its characters written as \\uXXXX escapes. */
    private static JsonElement comment(Req r, String table, String key, JsonObject target) {
        JsonObject u = r.user();
        if (target == null) {
            throw new Backend.Fail(400, "内容不存在");
        }
        Matcher m = ESCAPE.matcher(r.get("content"));
        StringBuilder text = new StringBuilder();
        while (m.find()) {
            m.appendReplacement(text, Matcher.quoteReplacement(String.valueOf((char) Integer.parseInt(m.group(1), 16))));
        }
        m.appendTail(text);
        if (text.toString().trim().isEmpty()) {
            throw new Backend.Fail(400, "评论不能为空");
        }
        JsonObject c = row(table);
        c.addProperty(key, num(target, "id"));
        c.addProperty("user_id", num(u, "id"));
        c.addProperty("content", text.toString());
        r.msg = "评论成功";
        return JsonNull.INSTANCE;
    }

    private static JsonObject withUser(JsonObject o, JsonObject row) {
        JsonObject a = find("users", num(row, "user_id"));
        o.add("user", AccountApi.pick(a == null ? new JsonObject() : a, "avatar", "nickname"));
        return o;
    }

    private static List<JsonObject> newest(List<JsonObject> items) {
        Collections.reverse(items);
        return items;
    }
}
