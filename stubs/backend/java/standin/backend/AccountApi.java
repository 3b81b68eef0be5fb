// Stand-in for the app's backend: system info, sign-in, profile, uploads and version.
package standin.backend;

import static standin.backend.Backend.db;
import static standin.backend.Backend.find;
import static standin.backend.Backend.num;
import static standin.backend.Backend.route;
import static standin.backend.Backend.str;
import static standin.backend.Backend.table;
import static standin.backend.Backend.where;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

final class AccountApi {
    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountApi() {
    }

    static void register() {
        route("api/system/info", r -> db.get("system"));
        route("api/version", r -> {
            int type = r.integer("type", 2);
            return where("versions", v -> num(v, "type") == type).stream().findFirst()
                    .orElseThrow(() -> new Backend.Fail(400, "暂无版本信息"));
        });
        route("api/verify_code", r -> {
            String phone = r.get("phone");
            if (!phone.matches("1\\d{10}")) {
                throw new Backend.Fail(400, "请输入正确的手机号");
            }
            if (r.get("type").equals("logout") && userByPhone(phone) == null) {
                throw new Backend.Fail(400, "该手机号未注册");
            }
            String code = String.valueOf(100000 + RANDOM.nextInt(900000));
            Backend.CODES.put(phone, code);
            // The code is never sent to the phone: it is only printed to standard output and kept
            // in CODES, where Backend.lastCode lets tests read it.
            System.out.println("[backend] sms code for " + phone + ": " + code);
            r.msg = "验证码已发送";
            return JsonNull.INSTANCE;
        });
        route("api/login", r -> {
            String phone = r.get("phone");
            if (phone.isEmpty() || !r.get("code").equals(Backend.CODES.get(phone))) {
                throw new Backend.Fail(400, "验证码错误");
            }
            Backend.CODES.remove(phone);
            JsonObject u = userByPhone(phone);
            if (u == null) {
                u = new JsonObject();
                u.addProperty("id", Backend.nextId("users"));
                u.addProperty("phone", phone);
                u.addProperty("nickname", "用户" + phone.substring(7));
                u.addProperty("avatar", Backend.base + "files/avatar.png");
                u.addProperty("is_bind", 0);
                table("users").add(u);
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            db.getAsJsonObject("tokens").addProperty(token, num(u, "id"));
            JsonObject data = new JsonObject();
            data.addProperty("token", token);
            data.addProperty("is_bind", num(u, "is_bind"));
            r.msg = "登录成功";
            return data;
        });
        route("api/perfect_config", r -> {
            r.user();
            JsonObject data = new JsonObject();
            data.add("staffList", table("staff"));
            JsonArray teams = new JsonArray();
            for (JsonObject t : where("teams", t -> true)) {
                teams.add(pick(t, "id", "team_name"));
            }
            data.add("teamList", teams);
            return data;
        });
        route("api/garden/list", r -> {
            r.user();
            int team = r.integer("team_id", 0);
            JsonArray out = new JsonArray();
            for (JsonObject g : where("gardens", g -> team == 0 || num(g, "team_id") == team)) {
                out.add(pick(g, "id", "garden_name"));
            }
            return out;
        });
        route("api/class/list", r -> {
            int garden = r.integer("garden_id", num(r.user(), "garden_id"));
            JsonArray out = new JsonArray();
            for (JsonObject c : where("classes", c -> num(c, "garden_id") == garden)) {
                out.add(pick(c, "id", "class_name"));
            }
            return out;
        });
        route("api/upload/image", r -> {
            r.user();
            String url = r.files.get("file");
            if (url == null) {
                throw new Backend.Fail(400, "请选择图片");
            }
            JsonObject data = new JsonObject();
            data.addProperty("url", url);
            return data;
        });
        route("api/user/setuserinfo", r -> {
            JsonObject u = r.user();
            int staff = r.integer("staff_id", num(u, "staff_id"));
            int team = r.integer("team_id", num(u, "team_id"));
            int garden = r.params.containsKey("garden_id") ? r.integer("garden_id", 0) : 0;
            int cls = r.integer("class_id", garden == num(u, "garden_id") ? num(u, "class_id") : 0);
            JsonObject g = find("gardens", garden);
            JsonObject c = find("classes", cls);
            if (find("staff", staff) == null) {
                throw new Backend.Fail(400, "请选择您的身份");
            }
            if (find("teams", team) == null) {
                throw new Backend.Fail(400, "请选择机构");
            }
            if (garden != 0 && (g == null || num(g, "team_id") != team) || cls != 0 && (c == null || num(c, "garden_id") != garden)) {
                throw new Backend.Fail(400, "请选择园区");
            }
            u.addProperty("staff_id", staff);
            u.addProperty("team_id", team);
            u.addProperty("garden_id", garden);
            u.addProperty("class_id", cls);
            for (String k : new String[]{"nickname", "avatar", "remark", "child_name", "parent_identity"}) {
                if (r.params.containsKey(k)) {
                    u.addProperty(k, r.get(k));
                }
            }
            u.addProperty("is_bind", 1);
            r.msg = "保存成功";
            return JsonNull.INSTANCE;
        });
        route("api/userinfo", r -> profile(r.user()));
        route("api/user/audit", r -> {
            int id = num(r.user(), "id");
            JsonObject data = new JsonObject();
            data.addProperty("status", where("audits", a -> num(a, "user_id") == id).stream()
                    .map(a -> num(a, "status")).reduce((a, b) -> b).orElse(200));
            return data;
        });
        route("api/login/out", r -> {
            r.user();
            db.getAsJsonObject("tokens").remove(r.token);
            r.msg = "已退出登录";
            return JsonNull.INSTANCE;
        });
        route("api/user/logout", r -> {
            JsonObject u = r.user();
            String phone = str(u, "phone");
            if (r.get("code").isEmpty() || !r.get("code").equals(Backend.CODES.get(phone))) {
                throw new Backend.Fail(400, "验证码错误");
            }
            if (r.get("logout_cause").isEmpty()) {
                throw new Backend.Fail(400, "请选择注销原因");
            }
            Backend.CODES.remove(phone);
            table("users").remove(u);
            JsonObject tokens = db.getAsJsonObject("tokens");
            new HashSet<>(tokens.keySet()).stream().filter(t -> tokens.get(t).getAsInt() == num(u, "id"))
                    .forEach(tokens::remove);
            JsonObject c = new JsonObject();
            c.addProperty("user_id", num(u, "id"));
            c.addProperty("phone", phone);
            c.addProperty("logout_cause", r.get("logout_cause"));
            table("cancellations").add(c);
            r.msg = "注销成功";
            return JsonNull.INSTANCE;
        });
    }

    static JsonObject userByPhone(String phone) {
        return where("users", u -> str(u, "phone").equals(phone)).stream().findFirst().orElse(null);
    }

    static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            o.add(k, from.has(k) ? from.get(k) : JsonNull.INSTANCE);
        }
        return o;
    }

    /** The user as MineBean reads it: stored fields plus names and learning figures. */
    static JsonObject profile(JsonObject u) {
        JsonObject p = pick(u, "id", "phone", "nickname", "avatar", "staff_id", "team_id", "garden_id", "class_id");
        for (String k : new String[]{"staff_id", "team_id", "garden_id", "class_id", "gold"}) {
            p.addProperty(k, num(u, k));
        }
        for (String k : new String[]{"remark", "child_name", "parent_identity", "brokerage_price"}) {
            p.addProperty(k, str(u, k));
        }
        p.addProperty("staff_name", str(find("staff", num(u, "staff_id")), "nickname"));
        p.addProperty("team_name", str(find("teams", num(u, "team_id")), "team_name"));
        JsonObject g = find("gardens", num(u, "garden_id"));
        JsonObject c = find("classes", num(u, "class_id"));
        p.addProperty("garden_name", g == null ? "无归属园区" : str(g, "garden_name"));
        p.addProperty("class_name", c == null ? "无归属班级" : str(c, "class_name"));
        int seconds = 0;
        Set<String> days = new HashSet<>();
        for (JsonObject l : where("learn", l -> num(l, "user_id") == num(u, "id"))) {
            seconds += num(l, "learn_length");
            days.add(str(l, "date"));
        }
        int streak = 0;
        for (LocalDate d = LocalDate.now(); days.contains(d.toString()); d = d.minusDays(1)) {
            streak++;
        }
        p.addProperty("learn_times", String.format(java.util.Locale.ROOT, "%.2f", seconds / 3600.0));
        p.addProperty("learn_days", days.size());
        p.addProperty("continue_learn_days", streak);
        return p;
    }
}
