// Stand-in for the app's backend: sharing, gifts, comments, questions, homework, punch-in, materials and ranking.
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
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

final class StudyApi {
    private StudyApi() {
    }

    static void register() {
        route("api/gift/list", r -> {
            r.user();
            return wrap(list(where("gifts", g -> true)));
        });
        route("api/course/give", r -> {
            JsonObject u = r.user();
            JsonObject g = find("gifts", r.integer("gift_id", 0));
            if (g == null) {
                throw new Backend.Fail(400, "请选择您要赠送的礼物");
            }
            if (num(u, "gold") < num(g, "gold")) {
                throw new Backend.Fail(400, "易币不足，请先充值");
            }
            u.addProperty("gold", num(u, "gold") - num(g, "gold"));
            JsonObject log = row("gift_log");
            log.addProperty("user_id", num(u, "id"));
            log.addProperty("course_id", r.integer("course_id", 0));
            log.addProperty("gift_id", num(g, "id"));
            log.addProperty("gold", num(g, "gold"));
            r.msg = "赠送成功";
            return JsonNull.INSTANCE;
        });
        route("api/comment/list", r -> {
            int uid = num(r.user(), "id");
            int course = r.integer("course_id", 0);
            JsonArray out = new JsonArray();
            for (JsonObject c : newest(where("comments", c -> num(c, "course_id") == course))) {
                JsonObject o = who(num(c, "user_id"));
                o.addProperty("id", str(c, "id"));
                o.addProperty("content", str(c, "content"));
                o.addProperty("create_time", str(c, "create_time"));
                JsonArray likes = c.getAsJsonArray("likes");
                o.addProperty("like_num", likes.size());
                o.addProperty("is_like", likes.contains(new JsonPrimitive(uid)) ? "1" : "0");
                out.add(o);
            }
            return wrap(out);
        });
        route("api/course/comment", r -> {
            JsonObject u = r.user();
            if (r.get("content").isEmpty()) {
                throw new Backend.Fail(400, "评论不能为空");
            }
            JsonObject c = row("comments");
            c.addProperty("course_id", r.integer("course_id", 0));
            c.addProperty("user_id", num(u, "id"));
            c.addProperty("content", r.get("content"));
            c.add("likes", new JsonArray());
            r.msg = "评论成功";
            return JsonNull.INSTANCE;
        });
        route("api/comment/like", r -> {
            JsonPrimitive uid = new JsonPrimitive(num(r.user(), "id"));
            JsonObject c = find("comments", r.integer("comment_id", 0));
            if (c == null) {
                throw new Backend.Fail(400, "评论不存在");
            }
            JsonArray likes = c.getAsJsonArray("likes");
            likes.remove(uid);
            if (r.get("method").equals("add")) {
                likes.add(uid);
            }
            r.msg = r.get("method").equals("add") ? "点赞成功" : "已取消点赞";
            return JsonNull.INSTANCE;
        });
        route("api/course/quiz", r -> {
            JsonObject u = r.user();
            if (r.get("issue").isEmpty()) {
                throw new Backend.Fail(400, "请填写问题");
            }
            JsonObject q = row("questions");
            q.addProperty("user_id", num(u, "id"));
            q.addProperty("course_id", r.integer("course_id", 0));
            for (String k : new String[]{"issue", "nickname", "phone"}) {
                q.addProperty(k, r.get(k));
            }
            q.addProperty("answer", "");
            return JsonNull.INSTANCE;
        });
        route("api/course/quiz/lst", r -> {
            int uid = num(r.user(), "id");
            int course = r.integer("course_id", 0);
            String type = r.get("type");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject q : newest(where("questions", q -> num(q, "user_id") == uid && num(q, "course_id") == course
                    && (type.isEmpty() || type.equals(str(q, "answer").isEmpty() ? "0" : "1"))))) {
                out.add(AccountApi.pick(q, "id", "issue", "create_time"));
            }
            return page(r, out);
        });
        route("api/course/quiz/detail", r -> {
            int uid = num(r.user(), "id");
            JsonObject q = find("questions", r.integer("id", 0));
            if (q == null || num(q, "user_id") != uid) {
                throw new Backend.Fail(400, "问题不存在");
            }
            return AccountApi.pick(q, "issue", "answer", "create_time");
        });
        route("api/course/job/past", r -> {
            JsonObject u = r.user();
            if (r.get("type").equals("2")) {
                return pastJobs(r, u);
            }
            int course = r.integer("course_id", 0);
            JsonObject job = job(course);
            JsonObject o = job == null ? new JsonObject() : job.deepCopy();
            if (job == null) {
                o.addProperty("title", str(find("courses", course), "title"));
            }
            o.add("data", list(where("job_submits", s -> num(s, "course_id") == course && num(s, "user_id") == num(u, "id"))));
            return o;
        });
        route("api/course/form/share", r -> {
            JsonObject u = r.user();
            if (r.get("type").equals("2")) {
                return pastJobs(r, u);
            }
            int course = r.integer("course_id", 0);
            JsonObject o = new JsonObject();
            o.addProperty("question", str(job(course), "question"));
            o.add("data", list(where("job_submits", s -> num(s, "course_id") == course && num(s, "user_id") == num(u, "id"))));
            return o;
        });
        route("api/course/job/submit", r -> {
            JsonObject u = r.user();
            int course = r.integer("course_id", 0);
            if (job(course) == null) {
                throw new Backend.Fail(400, "该课程暂无作业");
            }
            if (r.get("content").isEmpty()) {
                throw new Backend.Fail(400, "请写下你的学习感悟");
            }
            table("job_submits").remove(first("job_submits", s -> num(s, "course_id") == course && num(s, "user_id") == num(u, "id")));
            JsonObject s = row("job_submits");
            s.addProperty("user_id", num(u, "id"));
            s.addProperty("course_id", course);
            for (String k : new String[]{"tab", "tab1"}) {
                if (!r.get(k).isEmpty()) {
                    s.addProperty(k, r.get(k));
                }
            }
            s.addProperty("content", r.get("content"));
            s.addProperty("is_study", where("learn", l -> num(l, "user_id") == num(u, "id") && num(l, "course_id") == course).isEmpty() ? 0 : 1);
            r.msg = "提交成功";
            return JsonNull.INSTANCE;
        });
        route("api/course/form/recordLst", r -> {
            JsonObject u = r.user();
            List<Integer> courses = courseIds(r);
            JsonObject o = new JsonObject();
            o.addProperty("content", submitted(num(u, "id"), courses) ? 1 : 0);
            o.addProperty("is_study", studied(num(u, "id"), courses) ? 1 : 0);
            String name = r.get("nickname");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : where("users", m -> num(m, "class_id") == num(u, "class_id") && num(m, "garden_id") == num(u, "garden_id")
                    && str(m, "nickname").contains(name))) {
                JsonObject x = new JsonObject();
                x.addProperty("nickname", str(m, "nickname"));
                x.addProperty("clock", "" + where("learn", l -> num(l, "user_id") == num(m, "id") && courses.contains(num(l, "course_id"))).size());
                x.addProperty("is_study", studied(num(m, "id"), courses) ? 1 : 0);
                x.addProperty("job", submitted(num(m, "id"), courses) ? 1 : 0);
                rows.add(x);
            }
            o.add("data", list(Backend.slice(r, rows)));
            return o;
        });
        route("api/perfect/punch", r -> {
            JsonObject u = r.user();
            if (!List.of("red", "yellow", "blue", "green").contains(r.get("emotion"))) {
                throw new Backend.Fail(400, "请选择您今天的情绪哟 ！");
            }
            if (r.get("images").isEmpty()) {
                throw new Backend.Fail(400, "请选择您今天的美好记录 ！");
            }
            JsonObject p = row("punches");
            p.addProperty("user_id", num(u, "id"));
            p.addProperty("emotion", r.get("emotion"));
            p.addProperty("other", r.get("other"));
            p.addProperty("essential", "");
            JsonArray images = new JsonArray();
            for (String s : r.get("images").split(",")) {
                images.add(s.trim());
            }
            p.add("images", images);
            r.msg = "打卡成功";
            return JsonNull.INSTANCE;
        });
        route("api/perfect/punch/diary", r -> {
            int uid = num(r.user(), "id");
            return list(Backend.slice(r, punches(p -> num(p, "user_id") == uid)));
        });
        route("api/perfect/user/punch", r -> {
            r.user();
            int uid = r.integer("uid", 0);
            return page(r, punches(p -> num(p, "user_id") == uid));
        });
        route("api/perfect/punch/list", r -> {
            int cls = r.integer("class_id", num(r.user(), "class_id"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : punches(p -> num(find("users", num(p, "user_id")), "class_id") == cls)) {
                JsonObject o = who(num(p, "user_id"));
                o.entrySet().forEach(e -> p.add(e.getKey(), e.getValue()));
                out.add(p);
            }
            return page(r, out);
        });
        route("api/garden/parents", r -> {
            r.user();
            int cls = r.integer("class_id", 0);
            String today = LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : where("users", m -> num(m, "staff_id") == 3 && num(m, "class_id") == cls)) {
                List<JsonObject> ps = where("punches", p -> num(p, "user_id") == num(m, "id"));
                JsonObject o = who(num(m, "id"));
                o.addProperty("uid", str(m, "id"));
                o.addProperty("parent_name", str(m, "nickname"));
                o.addProperty("punch_count", "" + ps.stream().map(p -> str(p, "create_time").substring(0, 10)).distinct().count());
                o.addProperty("punch_today", ps.stream().anyMatch(p -> str(p, "create_time").startsWith(today)) ? 1 : 0);
                out.add(o);
            }
            return page(r, out);
        });
        route("api/group/is_join", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("is_join", num(r.user(), "team_id") > 0 ? 1 : 0);
            return o;
        });
        route("api/group/team/rank", r -> {
            r.user();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : ranked(r)) {
                JsonObject o = AccountApi.pick(t, "team_name", "zuoye", "daka");
                o.addProperty("pai", "" + (out.size() + 1));
                out.add(o);
            }
            return list(Backend.slice(r, out));
        });
        route("api/group/team/ClassRank", r -> {
            int garden = num(r.user(), "garden_id");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : where("classes", c -> num(c, "garden_id") == garden)) {
                out.add(AccountApi.pick(c, "id"));
            }
            return list(out);
        });
        route("api/group/team/info", r -> {
            int team = r.integer("team_id", num(r.user(), "team_id"));
            List<JsonObject> all = ranked(r);
            JsonObject t = first("teams", x -> num(x, "id") == team);
            if (t == null) {
                throw new Backend.Fail(400, "机构不存在");
            }
            JsonObject s = all.stream().filter(x -> num(x, "id") == team).findFirst().orElse(t);
            JsonObject o = AccountApi.pick(s, "team_name", "zuoye");
            o.addProperty("zdaka", str(s, "daka"));
            o.addProperty("zzuoye", str(s, "zuoye"));
            o.addProperty("rank", "" + (all.indexOf(s) + 1));
            return o;
        });
        route("api/system/consult", r -> {
            r.user();
            return list(where("consults", c -> true));
        });
    }

    private static JsonObject wrap(JsonArray items) {
        JsonObject o = new JsonObject();
        o.add("data", items);
        return o;
    }

    private static JsonObject first(String name, Predicate<JsonObject> p) {
        List<JsonObject> l = where(name, p);
        return l.isEmpty() ? null : l.get(0);
    }

    private static List<JsonObject> newest(List<JsonObject> l) {
        List<JsonObject> out = new ArrayList<>(l);
        Collections.reverse(out);
        return out;
    }

    /** Name, avatar and child of a user, as the list beans read them. */
    private static JsonObject who(int uid) {
        JsonObject u = find("users", uid);
        JsonObject o = new JsonObject();
        o.addProperty("nickname", str(u, "nickname"));
        o.addProperty("avatar", str(u, "avatar"));
        o.addProperty("child_name", str(u, "child_name"));
        return o;
    }

    private static JsonObject job(int course) {
        return first("jobs", j -> num(j, "course_id") == course);
    }

    /** The courses of the cate_id and course_cate_id sent (either may be absent). */
    private static List<Integer> courseIds(Req r) {
        int cate = r.integer("cate_id", 0);
        int sub = r.integer("course_cate_id", 0);
        List<Integer> out = new ArrayList<>();
        for (JsonObject c : where("courses", c -> (cate == 0 || num(c, "cate_id") == cate) && (sub == 0 || num(c, "course_cate_id") == sub))) {
            out.add(num(c, "id"));
        }
        return out;
    }

    private static boolean submitted(int uid, List<Integer> courses) {
        return !where("job_submits", s -> num(s, "user_id") == uid && courses.contains(num(s, "course_id"))).isEmpty();
    }

    private static boolean studied(int uid, List<Integer> courses) {
        return !where("learn", l -> num(l, "user_id") == uid && courses.contains(num(l, "course_id"))).isEmpty();
    }

    /** The category's homework, newest first, each with the user's answer where there is one. */
    private static JsonObject pastJobs(Req r, JsonObject u) {
        List<Integer> courses = courseIds(r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject j : newest(where("jobs", j -> courses.contains(num(j, "course_id"))))) {
            JsonObject o = j.deepCopy();
            JsonObject s = first("job_submits", x -> num(x, "course_id") == num(j, "course_id") && num(x, "user_id") == num(u, "id"));
            if (s != null) {
                s.entrySet().stream().filter(e -> !e.getKey().equals("id")).forEach(e -> o.add(e.getKey(), e.getValue()));
            }
            out.add(o);
        }
        return page(r, out);
    }

    private static List<JsonObject> punches(Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : newest(where("punches", p))) {
            out.add(x.deepCopy());
        }
        return out;
    }

    /** Teams by homework handed in and lessons learnt in the course category sent, best first. */
    private static List<JsonObject> ranked(Req r) {
        int sub = r.integer("course_cate_id", 0);
        List<Integer> courses = new ArrayList<>();
        where("courses", c -> num(c, "course_cate_id") == sub).forEach(c -> courses.add(num(c, "id")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : where("teams", t -> !where("users", u -> num(u, "team_id") == num(t, "id")).isEmpty())) {
            int team = num(t, "id");
            JsonObject o = t.deepCopy();
            o.addProperty("zuoye", "" + where("job_submits", s -> courses.contains(num(s, "course_id")) && team(s) == team).size());
            o.addProperty("daka", "" + where("learn", s -> courses.contains(num(s, "course_id")) && team(s) == team).size());
            out.add(o);
        }
        out.sort(Comparator.comparingInt((JsonObject o) -> -(Integer.parseInt(str(o, "zuoye")) + Integer.parseInt(str(o, "daka")))));
        return out;
    }

    private static int team(JsonObject byUser) {
        return num(find("users", num(byUser, "user_id")), "team_id");
    }
}
