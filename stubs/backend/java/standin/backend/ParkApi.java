// Stand-in for the app's backend: kindergarten home, posts of the class and the garden (publishing, comments,
// likes), attendance, notices and student records.
package standin.backend;

import static standin.backend.Backend.find;
import static standin.backend.Backend.list;
import static standin.backend.Backend.nextId;
import static standin.backend.Backend.num;
import static standin.backend.Backend.page;
import static standin.backend.Backend.parse;
import static standin.backend.Backend.route;
import static standin.backend.Backend.str;
import static standin.backend.Backend.table;
import static standin.backend.Backend.where;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

final class ParkApi {
    private static final String[] RECORD = {"name", "class", "sex", "birthday", "cardID", "country", "nation", "GAT",
        "birth_place", "hukou_place", "zhu_place", "ru_time", "stu_type", "is_only", "is_liu", "is_work", "health",
        "is_can", "is_gu", "parent_name", "parent_relation", "parent_cardID", "is_guardian", "parent_phone",
        "parent_name1", "parent_relation1", "parent_cardID1", "is_guardian1", "parent_phone1", "bank_name", "bank_number"};

    private ParkApi() {
    }

    static void register() {
        route("api/garden/index", r -> {
            JsonObject u = r.user();
            JsonObject info = find("garden_info", num(u, "garden_id"));
            if (info == null) {
                throw new Backend.Fail(400, "您还没有加入园区");
            }
            int cls = classOf(r, u);
            JsonObject d = new JsonObject();
            d.addProperty("ok", isParent(u) && myKids(u).stream().noneMatch(k -> find("kid_records", num(k, "id")) != null) ? "1" : "0");
            d.addProperty("time", str(info, "clock_time"));
            JsonArray banners = new JsonArray();
            for (JsonObject b : where("garden_banners", b -> num(b, "garden_id") == num(u, "garden_id"))) {
                banners.add(AccountApi.pick(b, "id", "image", "title", "type", "url"));
            }
            d.add("banner", banners);
            d.add("info", AccountApi.pick(info, "custom", "jiaoshi", "live", "xinyu"));
            JsonArray notes = new JsonArray();
            for (JsonObject n : informs(u, cls)) {
                notes.add(AccountApi.pick(n, "content"));
            }
            JsonObject inform = new JsonObject();
            inform.add("data", notes);
            d.add("inform", inform);
            return d;
        });
        route("api/garden/detail/", r -> {
            r.user();
            JsonObject g = find("gardens", parse(r.tail));
            if (g == null) {
                throw new Backend.Fail(400, "园区不存在");
            }
            return AccountApi.pick(g, "id", "garden_name");
        });
        route("api/garden/banner/", r -> {
            r.user();
            JsonObject b = find("garden_banners", parse(r.tail));
            if (b == null) {
                throw new Backend.Fail(400, "内容不存在");
            }
            return AccountApi.pick(b, "title", "details", "content");
        });
        route("api/garden/dynamics", r -> {
            JsonObject u = r.user();
            int cls = classOf(r, u);
            boolean garden = r.integer("type", 1) == 1;
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : where("garden_posts", p -> num(p, "category") == 1 && num(p, "garden_id") == num(u, "garden_id")
                    && (garden || num(p, "class_id") == cls))) {
                out.add(0, post(p, u));
            }
            return page(r, out);
        });
        route("api/class/dynamic/publish", r -> {
            JsonObject u = r.user();
            if (r.get("content").isEmpty()) {
                throw new Backend.Fail(400, "请输入内容");
            }
            boolean park = r.params.containsKey("category");
            String into = park ? "garden_posts" : "dynamics";
            JsonObject p = new JsonObject();
            p.addProperty("id", park ? Math.max(101, nextId(into)) : nextId(into));
            if (park) {
                p.addProperty("garden_id", num(u, "garden_id"));
                p.addProperty("category", r.integer("category", 1));
            }
            p.addProperty("class_id", num(u, "class_id"));
            p.addProperty("user_id", num(u, "id"));
            p.addProperty("content", r.get("content"));
            JsonArray images = new JsonArray();
            boolean video = "2".equals(r.get("type"));
            if (video) {
                if (r.files.get("file") == null) {
                    throw new Backend.Fail(400, "请录制视频");
                }
                images.add(r.files.get("file"));
            } else {
                for (String s : r.get("images").split(",")) {
                    if (!s.trim().isEmpty()) {
                        images.add(s.trim());
                    }
                }
            }
            p.add("images", images);
            if (park) {
                p.addProperty("is_img", video ? "2" : "1");
            }
            p.addProperty("create_time", now());
            p.add("likes", new JsonArray());
            table(into).add(p);
            r.msg = "发布成功";
            return JsonNull.INSTANCE;
        });
        route("api/class/dynamics/list", r -> {
            r.user();
            int id = dynamic(r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : where("dynamic_comments", c -> num(c, "dynamic_id") == id)) {
                JsonObject o = AccountApi.pick(c, "id", "content", "create_time");
                JsonObject a = find("users", num(c, "user_id"));
                o.add("user", AccountApi.pick(a == null ? new JsonObject() : a, "avatar", "nickname"));
                out.add(o);
            }
            return page(r, out);
        });
        route("api/class/dynamics/comment", r -> {
            JsonObject u = r.user();
            int id = dynamic(r);
            if (r.get("content").isEmpty()) {
                throw new Backend.Fail(400, "评论不能为空");
            }
            JsonObject c = new JsonObject();
            c.addProperty("id", nextId("dynamic_comments"));
            c.addProperty("dynamic_id", id);
            c.addProperty("user_id", num(u, "id"));
            c.addProperty("content", r.params.get("content"));
            c.addProperty("create_time", now());
            table("dynamic_comments").add(c);
            r.msg = "评论成功";
            return JsonNull.INSTANCE;
        });
        route("api/class/dynamics/like", r -> {
            JsonObject u = r.user();
            int id = dynamic(r);
            JsonObject p = find("garden_posts", id);
            p = p != null ? p : find("dynamics", id);
            if (!p.has("likes")) {
                p.add("likes", new JsonArray());
            }
            JsonArray likes = p.getAsJsonArray("likes");
            return Backend.like(r, u, likes);
        });
        route("api/garden/popups", r -> {
            JsonObject u = r.user();
            JsonObject info = find("garden_info", num(u, "garden_id"));
            JsonObject o = new JsonObject();
            o.addProperty("status", num(info, "popup_status"));
            o.addProperty("content", str(info, "popup_content"));
            return o;
        });
        route("api/garden/attendance/commentcount", r -> {
            JsonObject u = r.user();
            String today = LocalDate.now().toString();
            JsonObject o = new JsonObject();
            o.addProperty("count", "" + Math.min(2, where("clocks", c -> num(c, "user_id") == num(u, "id")
                    && str(c, "create_time").startsWith(today)).size()));
            return o;
        });
        route("api/garden/attendance/comment", r -> {
            JsonObject u = r.user();
            List<JsonObject> kids = myKids(u);
            if (kids.isEmpty()) {
                throw new Backend.Fail(400, "请先绑定孩子");
            }
            JsonObject c = new JsonObject();
            c.addProperty("id", nextId("clocks"));
            c.addProperty("user_id", num(u, "id"));
            c.addProperty("kid_id", num(kids.get(0), "id"));
            c.addProperty("content", r.get("content"));
            c.addProperty("create_time", now());
            table("clocks").add(c);
            r.msg = "打卡成功";
            return JsonNull.INSTANCE;
        });
        route("api/garden/attendance/myclock", r -> {
            JsonObject u = r.user();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : where("clocks", c -> num(c, "user_id") == num(u, "id"))) {
                JsonObject o = AccountApi.pick(c, "content", "create_time");
                o.addProperty("id", str(c, "id"));
                out.add(0, o);
            }
            return page(r, out);
        });
        route("api/garden/attendance/clockinfo/", r -> {
            JsonObject u = r.user();
            JsonObject c = find("clocks", parse(r.tail));
            if (c == null || num(c, "user_id") != num(u, "id")) {
                throw new Backend.Fail(400, "记录不存在");
            }
            return AccountApi.pick(c, "content", "create_time");
        });
        route("api/garden/attendance/sign", r -> {
            JsonObject u = r.user();
            String today = LocalDate.now().toString();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject k : classKids(r, u)) {
                List<JsonObject> c = clocks(k, today);
                JsonObject o = new JsonObject();
                o.addProperty("id", str(k, "id"));
                o.addProperty("name", str(k, "name"));
                o.addProperty("clock", c.isEmpty() ? 0 : 1);
                o.addProperty("create_time", c.isEmpty() ? "" : str(c.get(0), "create_time").substring(11));
                out.add(o);
            }
            return page(r, out);
        });
        route("api/garden/attendance/record", r -> {
            JsonObject u = r.user();
            String month = YearMonth.of(LocalDate.now().getYear(), month(r)).toString();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject k : classKids(r, u)) {
                long days = clocks(k, month).stream().map(c -> str(c, "create_time").substring(0, 10)).distinct().count();
                JsonObject o = new JsonObject();
                o.addProperty("id", str(k, "id"));
                o.addProperty("name", str(k, "name"));
                o.addProperty("job", "出勤" + days + "天");
                out.add(o);
            }
            return page(r, out);
        });
        route("api/garden/attendance/detail", r -> {
            JsonObject u = r.user();
            JsonObject k = find("kids", r.integer("kid", 0));
            if (k == null || classKids(r, u).stream().noneMatch(x -> num(x, "id") == num(k, "id"))) {
                throw new Backend.Fail(400, "幼儿不存在");
            }
            YearMonth ym = YearMonth.of(LocalDate.now().getYear(), month(r));
            JsonArray out = new JsonArray();
            for (LocalDate d = ym.atDay(1); !d.isAfter(ym.atEndOfMonth()) && !d.isAfter(LocalDate.now()); d = d.plusDays(1)) {
                List<JsonObject> c = clocks(k, d.toString());
                JsonObject o = new JsonObject();
                o.addProperty("name", d.toString());
                o.addProperty("is_clock", c.isEmpty() ? 0 : 1);
                o.addProperty("create_time", c.isEmpty() ? "" : str(c.get(0), "create_time").substring(11));
                out.add(o);
            }
            return out;
        });
        route("api/garden/inform/list", r -> {
            JsonObject u = r.user();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject n : informs(u, classOf(r, u))) {
                JsonObject o = AccountApi.pick(n, "type", "content", "create_time");
                o.addProperty("id", str(n, "id"));
                List<JsonObject> done = where("inform_comments", c -> num(c, "inform_id") == num(n, "id"));
                o.addProperty("clock", done.stream().anyMatch(c -> num(c, "user_id") == num(u, "id")) ? 1 : 0);
                o.addProperty("clock_num", "" + done.size());
                o.addProperty("not_clock", "" + Math.max(0, parents(n).size() - done.size()));
                out.add(0, o);
            }
            return page(r, out);
        });
        route("api/garden/inform/comment", r -> {
            JsonObject u = r.user();
            JsonObject n = find("informs", r.integer("inform_id", 0));
            if (n == null || parents(n).stream().noneMatch(p -> num(p, "id") == num(u, "id"))) {
                throw new Backend.Fail(400, "通知不存在");
            }
            boolean sign = r.integer("type", 1) == 2;
            if (sign ? r.get("sign").isEmpty() : r.get("content").isEmpty()) {
                throw new Backend.Fail(400, sign ? "请签名" : "请输入内容");
            }
            if (!where("inform_comments", c -> num(c, "inform_id") == num(n, "id") && num(c, "user_id") == num(u, "id")).isEmpty()) {
                throw new Backend.Fail(400, "已打卡");
            }
            JsonObject c = new JsonObject();
            c.addProperty("id", nextId("inform_comments"));
            c.addProperty("inform_id", num(n, "id"));
            c.addProperty("user_id", num(u, "id"));
            c.addProperty("type", sign ? 2 : 1);
            c.addProperty("sign", r.get("sign"));
            c.addProperty("content", r.get("content"));
            c.addProperty("create_time", now());
            table("inform_comments").add(c);
            r.msg = "打卡成功";
            return JsonNull.INSTANCE;
        });
        route("api/garden/inform/commentInfo/", r -> {
            JsonObject u = r.user();
            int id = parse(r.tail);
            List<JsonObject> l = where("inform_comments", c -> isParent(u)
                    ? num(c, "inform_id") == id && num(c, "user_id") == num(u, "id") : num(c, "id") == id);
            if (l.isEmpty()) {
                throw new Backend.Fail(400, "还没有打卡");
            }
            return AccountApi.pick(l.get(0), "content", "sign", "create_time");
        });
        route("api/garden/inform/recordLst", r -> {
            JsonObject u = r.user();
            JsonObject n = find("informs", r.integer("inform_id", 0));
            if (n == null || isParent(u)) {
                throw new Backend.Fail(400, "通知不存在");
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : parents(n)) {
                JsonObject c = where("inform_comments", x -> num(x, "inform_id") == num(n, "id") && num(x, "user_id") == num(p, "id"))
                        .stream().findFirst().orElse(null);
                JsonObject o = new JsonObject();
                o.addProperty("cid", c == null ? "" : str(c, "id"));
                o.addProperty("clock", c == null ? 0 : 1);
                o.addProperty("content", str(c, "content"));
                o.addProperty("create_time", str(c, "create_time"));
                o.addProperty("name", str(p, "nickname"));
                out.add(o);
            }
            return page(r, out);
        });
        route("api/garden/inform/putInform", r -> {
            JsonObject u = r.user();
            if (isParent(u)) {
                throw new Backend.Fail(400, "没有权限");
            }
            if (r.get("content").isEmpty()) {
                throw new Backend.Fail(400, "请输入通知内容");
            }
            JsonObject n = new JsonObject();
            n.addProperty("id", nextId("informs"));
            n.addProperty("garden_id", num(u, "garden_id"));
            n.addProperty("class_id", num(u, "class_id"));
            n.addProperty("user_id", num(u, "id"));
            n.addProperty("type", r.integer("type", 2));
            n.addProperty("content", r.get("content"));
            n.addProperty("parent_uuid", r.get("parent_uuid"));
            n.addProperty("create_time", now());
            table("informs").add(n);
            r.msg = "发布成功";
            return JsonNull.INSTANCE;
        });
        route("api/garden/dynamics/parents", r -> {
            JsonObject u = r.user();
            int cls = classOf(r, u);
            String name = r.get("parent_name");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : where("users", p -> isParent(p) && num(p, "garden_id") == num(u, "garden_id")
                    && (cls == 0 || num(p, "class_id") == cls) && str(p, "nickname").contains(name))) {
                JsonObject o = AccountApi.pick(p, "avatar");
                o.addProperty("parent_name", str(p, "nickname"));
                o.addProperty("uid", str(p, "id"));
                o.addProperty("type", "0");
                out.add(o);
            }
            return list(Backend.slice(r, out));
        });
        route("api/garden/roll/class", r -> {
            JsonObject u = r.user();
            JsonArray out = new JsonArray();
            for (JsonObject c : where("classes", c -> num(c, "garden_id") == num(u, "garden_id"))) {
                JsonObject o = AccountApi.pick(c, "class_name");
                o.addProperty("id", str(c, "id"));
                out.add(o);
            }
            return out;
        });
        route("api/garden/roll", r -> {
            JsonObject u = r.user();
            if (isParent(u)) {
                throw new Backend.Fail(400, "没有权限");
            }
            JsonArray out = new JsonArray();
            for (JsonObject k : classKids(r, u)) {
                JsonObject o = new JsonObject();
                o.addProperty("id", num(k, "id"));
                o.addProperty("child_name", str(k, "name"));
                o.addProperty("kid", find("kid_records", num(k, "id")) == null ? 0 : 1);
                o.addProperty("parent_name", str(find("users", num(k, "parent_id")), "nickname"));
                out.add(o);
            }
            JsonObject d = new JsonObject();
            d.add("data", out);
            return d;
        });
        route("api/garden/kidinfo/", r -> {
            JsonObject u = r.user();
            int id = parse(r.tail);
            JsonArray out = new JsonArray();
            for (JsonObject k : id == 0 ? myKids(u) : classKids(r, u)) {
                JsonObject rec = find("kid_records", num(k, "id"));
                if (rec != null && (id == 0 || id == num(k, "id"))) {
                    out.add(rec);
                }
            }
            return out;
        });
        route("api/garden/getcode", r -> {
            r.user();
            String q = r.get("county");
            JsonArray out = new JsonArray();
            for (JsonObject c : where("county_codes", c -> !q.isEmpty() && str(c, "county_name").contains(q))) {
                out.add(c);
            }
            return out;
        });
        route("api/garden/bindKids", r -> {
            JsonObject u = r.user();
            if (!isParent(u)) {
                throw new Backend.Fail(400, "请由家长提交学籍信息");
            }
            JsonObject cls = find("classes", r.integer("class", 0));
            if (r.get("name").isEmpty() || r.get("cardID").isEmpty() || cls == null || num(cls, "garden_id") != num(u, "garden_id")) {
                throw new Backend.Fail(400, "请完整填写学籍信息");
            }
            List<JsonObject> kids = myKids(u);
            JsonObject k = kids.isEmpty() ? new JsonObject() : kids.get(0);
            if (kids.isEmpty()) {
                k.addProperty("id", nextId("kids"));
                k.addProperty("parent_id", num(u, "id"));
                table("kids").add(k);
            }
            k.addProperty("class_id", num(cls, "id"));
            k.addProperty("name", r.get("name"));
            JsonObject rec = find("kid_records", num(k, "id"));
            if (rec == null) {
                rec = new JsonObject();
                rec.addProperty("id", num(k, "id"));
                table("kid_records").add(rec);
            }
            rec.addProperty("garden_id", num(u, "garden_id"));
            for (String f : RECORD) {
                if (r.params.containsKey(f)) {
                    rec.addProperty(f, r.get(f));
                }
            }
            r.msg = "提交成功";
            return JsonNull.INSTANCE;
        });
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static boolean isParent(JsonObject u) {
        return num(u, "staff_id") == 3;
    }

    static List<JsonObject> myKids(JsonObject u) {
        return where("kids", k -> num(k, "parent_id") == num(u, "id"));
    }

    /** The class a request is about: class_id sent, else the user's own class (0: the whole garden). */
    static int classOf(Req r, JsonObject u) {
        return r.integer("class_id", num(u, "staff_id") == 1 ? 0 : num(u, "class_id"));
    }

    static List<JsonObject> classKids(Req r, JsonObject u) {
        int cls = classOf(r, u);
        return where("kids", k -> {
            JsonObject c = find("classes", num(k, "class_id"));
            return num(c, "garden_id") == num(u, "garden_id") && (cls == 0 || num(k, "class_id") == cls);
        });
    }

    static int month(Req r) {
        int m = r.integer("moth", LocalDate.now().getMonthValue());
        if (m < 1 || m > 12) {
            throw new Backend.Fail(400, "月份错误");
        }
        return m;
    }

    static List<JsonObject> clocks(JsonObject kid, String day) {
        return where("clocks", c -> num(c, "kid_id") == num(kid, "id") && str(c, "create_time").startsWith(day));
    }

    /** Notices of the user's garden for a class (0: all), parents seeing the garden-wide ones and their class's. */
    static List<JsonObject> informs(JsonObject u, int cls) {
        return where("informs", n -> num(n, "garden_id") == num(u, "garden_id")
                && (cls == 0 || num(n, "class_id") == 0 || num(n, "class_id") == cls));
    }

    /** The parents a notice goes to. */
    static List<JsonObject> parents(JsonObject n) {
        return where("users", p -> isParent(p) && num(p, "garden_id") == num(n, "garden_id")
                && (num(n, "class_id") == 0 || num(p, "class_id") == num(n, "class_id")));
    }

    static int dynamic(Req r) {
        int id = r.integer("dynamic_id", 0);
        if (find("garden_posts", id) == null && find("dynamics", id) == null) {
            throw new Backend.Fail(400, "动态不存在");
        }
        return id;
    }

    static JsonObject post(JsonObject p, JsonObject me) {
        JsonObject o = AccountApi.pick(p, "id", "content", "images", "is_img", "create_time");
        JsonArray likes = p.getAsJsonArray("likes");
        o.addProperty("like_num", likes.size());
        o.addProperty("is_like", likes.contains(me.get("id")) ? 1 : 0);
        o.add("comment_num", new JsonPrimitive("" + where("dynamic_comments", c -> num(c, "dynamic_id") == num(p, "id")).size()));
        JsonObject a = find("users", num(p, "user_id"));
        o.add("user", AccountApi.pick(a == null ? new JsonObject() : a, "avatar", "nickname"));
        return o;
    }
}
