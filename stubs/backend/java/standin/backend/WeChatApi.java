// Stand-in for WeChat's sign-in service (a sign-in service that can't be had here): it answers the app's profile
// lookup for a sign-in code (sns/oauth2/access_token, then sns/userinfo) in WeChat's own JSON, for the accounts in
// the data file's "wechat_accounts". Served by the backend stand-in's server under /sns/; the app reaches it
// through the system property "wxapi".
package standin.backend;

import static standin.backend.Backend.str;
import static standin.backend.Backend.table;
import static standin.backend.Backend.where;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.List;
import java.util.UUID;

public final class WeChatApi {
    private WeChatApi() {
    }

    /** WeChat's part when its user grants the sign-in: a one-time code for the account, which WeChat hands the app. */
    public static String authorize(String openid) {
        synchronized (Backend.class) {
            JsonObject c = new JsonObject();
            c.addProperty("code", UUID.randomUUID().toString());
            c.addProperty("openid", openid);
            table("wechat_codes").add(c);
            return str(c, "code");
        }
    }

    static void serve(HttpExchange ex) throws IOException {
        JsonObject out = new JsonObject();
        synchronized (Backend.class) {
            Req r = new Req(ex, null);
            String path = ex.getRequestURI().getPath();
            if (path.equals("/sns/oauth2/access_token")) {
                List<JsonObject> codes = where("wechat_codes", c -> str(c, "code").equals(r.get("code")));
                JsonObject account = codes.isEmpty() ? null : account(str(codes.get(0), "openid"));
                if (account == null) {
                    out.addProperty("errcode", 40029);
                    out.addProperty("errmsg", "invalid code");
                } else {
                    table("wechat_codes").remove(codes.get(0));
                    JsonObject t = new JsonObject();
                    t.addProperty("access_token", UUID.randomUUID().toString());
                    t.addProperty("openid", str(account, "openid"));
                    table("wechat_tokens").add(t);
                    out = t.deepCopy();
                    out.addProperty("expires_in", 7200);
                    out.addProperty("scope", "snsapi_userinfo");
                    out.addProperty("unionid", str(account, "unionid"));
                }
            } else {
                boolean known = path.equals("/sns/userinfo") && !where("wechat_tokens", t ->
                        str(t, "access_token").equals(r.get("access_token")) && str(t, "openid").equals(r.get("openid"))).isEmpty();
                if (known) {
                    out = account(r.get("openid")).deepCopy();
                } else {
                    out.addProperty("errcode", 40001);
                    out.addProperty("errmsg", "invalid credential");
                }
            }
        }
        Backend.reply(ex, out);
    }

    private static JsonObject account(String openid) {
        return where("wechat_accounts", a -> str(a, "openid").equals(openid)).stream().findFirst().orElse(null);
    }
}
