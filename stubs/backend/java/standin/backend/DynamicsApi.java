// Stand-in for the app's backend: class dynamics (feed, search, my posts) and live rooms.
package standin.backend;

import static standin.backend.Backend.find;
import static standin.backend.Backend.nextId;
import static standin.backend.Backend.now;
import static standin.backend.Backend.num;
import static standin.backend.Backend.parse;
import static standin.backend.Backend.route;
import static standin.backend.Backend.str;
import static standin.backend.Backend.table;
import static standin.backend.Backend.where;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;

final class DynamicsApi {
    private DynamicsApi() {
    }

    static void register() {
        route("api/class/dynamics", r -> {
            JsonObject u = r.user();
            int cls = r.integer("class_id", 0) != 0 ? r.integer("class_id", 0) : num(u, "class_id");
            if (cls == 0) {
                throw new Backend.Fail(400, "还没有加入班级");
            }
            String key = r.get("keyword");
            return feed(r, u, d -> num(d, "class_id") == cls && str(d, "content").contains(key));
        });
        route("api/user/dynamics", r -> {
            JsonObject u = r.user();
            return feed(r, u, d -> num(d, "user_id") == num(u, "id"));
        });
        route("api/user/dynamics/del/", r -> {
            JsonObject u = r.user();
            JsonObject d = find("dynamics", parse(r.tail));
            if (d == null || num(d, "user_id") != num(u, "id")) {
                throw new Backend.Fail(400, "动态不存在");
            }
            table("dynamics").remove(d);
            where("dynamic_comments", c -> num(c, "dynamic_id") == num(d, "id"))
                    .forEach(table("dynamic_comments")::remove);
            r.msg = "删除成功";
            return new JsonObject();
        });
        route("api/course/live/room", r -> {
            JsonObject u = r.user();
            return rooms(r, "live_rooms", x -> num(x, "team_id") == num(u, "team_id"));
        });
        route("api/garden/live/room", r -> {
            JsonObject u = r.user();
            return rooms(r, "garden_live_rooms", x -> num(x, "garden_id") == num(u, "garden_id"));
        });
        route("api/course/tolive", r -> {
            JsonObject u = r.user();
            JsonObject room = find("live_rooms", r.integer("live_id", 0));
            if (room == null) {
                throw new Backend.Fail(400, "直播间不存在");
            }
            JsonObject v = new JsonObject();
            v.addProperty("live_id", num(room, "id"));
            v.addProperty("user_id", num(u, "id"));
            v.addProperty("create_time", now());
            table("live_visits").add(v);
            return v;
        });
    }

    private static JsonObject feed(Req r, JsonObject me, java.util.function.Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : where("dynamics", p)) {
            out.add(0, dynamic(d, me));
        }
        return Backend.page(r, out);
    }

    private static JsonObject dynamicOf(Req r) {
        JsonObject d = find("dynamics", r.integer("dynamic_id", 0));
        if (d == null) {
            throw new Backend.Fail(400, "动态不存在");
        }
        return d;
    }

    static JsonObject dynamic(JsonObject d, JsonObject me) {
        JsonObject o = AccountApi.pick(d, "id", "class_id", "content", "images", "create_time");
        JsonArray likes = d.has("likes") ? d.getAsJsonArray("likes") : new JsonArray();
        o.addProperty("like_num", likes.size());
        o.addProperty("is_like", likes.contains(new JsonPrimitive(num(me, "id"))) ? 1 : 0);
        o.addProperty("comment_num", where("dynamic_comments", c -> num(c, "dynamic_id") == num(d, "id")).size());
        JsonObject author = find("users", num(d, "user_id"));
        o.add("user", AccountApi.pick(author == null ? new JsonObject() : author, "id", "nickname", "avatar"));
        return o;
    }

    private static JsonObject rooms(Req r, String table, java.util.function.Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject room : where(table, p)) {
            out.add(room(room));
        }
        return Backend.page(r, out);
    }

    /** A live room with isday (open today) and state worked out from today's date and the clock. */
    static JsonObject room(JsonObject room) {
        JsonObject o = room.deepCopy();
        String day = str(room, "day");
        String today = LocalDate.now().toString();
        boolean open = day.equals("每天") || day.equals(today);
        LocalTime now = LocalTime.now();
        String state;
        if (!open) {
            state = day.compareTo(today) < 0 ? "已结束" : "未开始";
        } else if (now.isBefore(LocalTime.parse(str(room, "start_time")))) {
            state = "未开始";
        } else {
            state = now.isAfter(LocalTime.parse(str(room, "end_time"))) ? "已结束" : "直播中";
        }
        o.addProperty("isday", open ? 1 : 0);
        o.addProperty("state", state);
        return o;
    }
}
