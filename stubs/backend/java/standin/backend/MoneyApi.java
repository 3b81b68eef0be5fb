// Stand-in for the app's backend: coins, earnings and withdrawals, notifications, certificates and the base course page.
package standin.backend;

import static standin.backend.Backend.find;
import static standin.backend.Backend.num;
import static standin.backend.Backend.route;
import static standin.backend.Backend.row;
import static standin.backend.Backend.str;
import static standin.backend.Backend.table;
import static standin.backend.Backend.where;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class MoneyApi {
    private MoneyApi() {
    }

    static void register() {
        route("api/user/sing", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : mine(r.user(), "gold_records")) {
                JsonObject o = AccountApi.pick(g, "title", "number", "type", "create_time");
                o.addProperty("course_name", str(find("courses", num(g, "course_id")), "title"));
                out.add(o);
            }
            return Backend.page(r, out);
        });
        route("api/user/brokerage/list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : mine(r.user(), "brokerage")) {
                JsonObject o = AccountApi.pick(b, "money", "create_time");
                o.addProperty("nickname", str(find("users", num(b, "from_user_id")), "nickname"));
                o.addProperty("product_name", str(find("courses", num(b, "course_id")), "title"));
                out.add(o);
            }
            return Backend.page(r, out);
        });
        route("api/user/withdraw/list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject w : mine(r.user(), "withdrawals")) {
                out.add(AccountApi.pick(w, "money", "explain", "create_time"));
            }
            return Backend.page(r, out);
        });
        route("api/user/wechatinfo", r -> {
            JsonObject w = wechat(r.user());
            return w == null ? JsonNull.INSTANCE : AccountApi.pick(w, "nickname", "headimgurl", "sex");
        });
        route("api/user/setWechatUser", r -> {
            JsonObject u = r.user();
            if (r.get("openid").isEmpty()) {
                throw new Backend.Fail(400, "微信授权失败");
            }
            JsonObject w = wechat(u);
            if (w == null) {
                w = new JsonObject();
                w.addProperty("user_id", num(u, "id"));
                table("wechat_users").add(w);
            }
            for (String k : new String[]{"openid", "nickname", "sex", "headimgurl", "unionid"}) {
                w.addProperty(k, r.get(k));
            }
            r.msg = "绑定成功";
            return JsonNull.INSTANCE;
        });
        route("api/user/withdraw", r -> {
            JsonObject u = r.user();
            BigDecimal money;
            try {
                money = new BigDecimal(r.get("money"));
            } catch (NumberFormatException e) {
                throw new Backend.Fail(400, "请输入正确的提现金额");
            }
            BigDecimal balance = new BigDecimal(str(u, "brokerage_price").isEmpty() ? "0" : str(u, "brokerage_price"));
            if (money.signum() <= 0 || money.scale() > 2) {
                throw new Backend.Fail(400, "请输入正确的提现金额");
            }
            if (money.compareTo(balance) > 0) {
                throw new Backend.Fail(400, "可提现余额不足");
            }
            if (wechat(u) == null) {
                throw new Backend.Fail(400, "请先绑定微信");
            }
            u.addProperty("brokerage_price", balance.subtract(money).setScale(2).toPlainString());
            JsonObject w = row("withdrawals");
            w.addProperty("user_id", num(u, "id"));
            w.addProperty("money", money.setScale(2).toPlainString());
            w.addProperty("explain", "提现到微信");
            r.msg = "提现申请已提交";
            return JsonNull.INSTANCE;
        });
        route("api/system/inform", r -> {
            int me = num(r.user(), "id");
            String type = r.get("type");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : where("system_informs", m -> str(m, "type").equals(type)
                    && (type.equals("system") || num(m, "user_id") == me))) {
                out.add(0, AccountApi.pick(m, "content", "create_time"));
            }
            return Backend.page(r, out);
        });
        route("api/user/cert", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : where("certs", c -> num(c, "user_id") == num(r.user(), "id"))) {
                out.add(AccountApi.pick(c, "icon", "imgurl"));
            }
            return out;
        });
        route("api/team/detail", r -> {
            r.user();
            String year = r.get("year");
            JsonObject b = where("bases", x -> str(x, "year").equals(year)).stream().findFirst()
                    .orElseThrow(() -> new Backend.Fail(400, "暂无该年度课程"));
            JsonObject o = b.deepCopy();
            o.remove("course_cate_ids");
            JsonArray cate = new JsonArray();
            for (JsonElement id : b.getAsJsonArray("course_cate_ids")) {
                JsonObject c = find("course_cates", id.getAsInt());
                JsonObject e = new JsonObject();
                e.addProperty("id", id.getAsInt());
                e.addProperty("cate_name", str(c, "name"));
                e.addProperty("image", str(b, "image"));
                e.addProperty("year", year);
                cate.add(e);
            }
            o.add("cate", cate);
            return o;
        });
    }

    /** The user's rows of a table, newest first. */
    static List<JsonObject> mine(JsonObject u, String table) {
        List<JsonObject> out = where(table, x -> num(x, "user_id") == num(u, "id"));
        Collections.reverse(out);
        return out;
    }

    static JsonObject wechat(JsonObject u) {
        return where("wechat_users", w -> num(w, "user_id") == num(u, "id")).stream().findFirst().orElse(null);
    }
}
