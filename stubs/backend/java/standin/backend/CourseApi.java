// Stand-in for the app's backend: lessons, progress, orders and payment of courses, sign-up, live booking, favourites.
package standin.backend;

import static standin.backend.Backend.find;
import static standin.backend.Backend.nextId;
import static standin.backend.Backend.num;
import static standin.backend.Backend.route;
import static standin.backend.Backend.str;
import static standin.backend.Backend.table;
import static standin.backend.Backend.where;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

public final class CourseApi {
    private CourseApi() {
    }

    static void register() {
        route("api/user/isbuy", r -> {
            JsonObject u = r.user();
            JsonObject o = new JsonObject();
            o.addProperty("is_buy", bought(u, r.integer("cate_id", 0), r.integer("column_id", 0)) ? 1 : 0);
            o.addProperty("is_reserve", num(u, "reserve"));
            return o;
        });
        route("api/cate/course/list", r -> {
            JsonObject u = r.user();
            int cate = r.integer("cate_id", 0);
            int column = r.integer("column_id", 0);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : where("courses", c -> num(c, "cate_id") == cate && (column == 0 || num(c, "column_id") == column))) {
                JsonObject lesson = where("lessons", l -> num(l, "course_id") == num(c, "id")).stream().findFirst()
                        .orElse(new JsonObject());
                JsonObject o = AccountApi.pick(c, "id", "title", "introduce", "timing");
                o.addProperty("media_url", c.get("is_live").getAsInt() == 1 ? str(c, "live_url") : str(lesson, "url"));
                o.addProperty("type", str(lesson, "type").isEmpty() ? "2" : str(lesson, "type"));
                o.addProperty("is_free", c.get("price").getAsDouble() == 0 ? "1" : "0");
                o.addProperty("percent", where("learn", l -> num(l, "user_id") == num(u, "id") && num(l, "course_id") == num(c, "id"))
                        .stream().mapToInt(l -> num(l, "percent")).max().orElse(0));
                o.addProperty("sales", HomeApi.course(c).get("sales").getAsString());
                o.addProperty("typene", "0");
                out.add(o);
            }
            JsonObject d = new JsonObject();
            d.add("data", Backend.list(out));
            d.add("recommend", HomeApi.courses(HomeApi.tagged("courses", "hot")));
            return d;
        });
        route("api/course/detail/", r -> {
            JsonObject u = r.user();
            JsonObject c = course(r.tail);
            JsonObject d = AccountApi.pick(c, "title", "introduce");
            d.addProperty("image", str(c, "recommend_image"));
            d.addProperty("course_cate_name", str(find("course_cates", num(c, "course_cate_id")), "name"));
            d.addProperty("sales", HomeApi.course(c).get("sales").getAsString());
            d.addProperty("details", "<p>" + str(c, "introduce") + "</p>");
            d.addProperty("gist", "<p>" + str(c, "title") + "</p>");
            JsonObject info = where("course_info", x -> num(x, "course_id") == num(c, "id")).stream().findFirst().orElse(null);
            d.addProperty("method", info == null ? "" : str(info, "method"));
            d.addProperty("is_collect", collect(u, num(c, "id")) == null ? 0 : 1);
            boolean booked = !where("bookings", b -> num(b, "user_id") == num(u, "id") && num(b, "course_cate_id") == num(c, "course_cate_id")).isEmpty();
            d.addProperty("book_status", booked ? "1" : "0");
            long left = Math.max(0, c.get("timing").getAsLong() - System.currentTimeMillis() / 1000);
            d.addProperty("countdown", String.valueOf(left));
            d.addProperty("countdown_time", String.valueOf(c.get("timing").getAsLong()));
            d.add("label", new com.google.gson.JsonArray());
            d.add("courseware_list", info == null ? new com.google.gson.JsonArray() : info.get("courseware_list"));
            return d;
        });
        route("api/course/introduce/", r -> {
            r.user();
            JsonObject o = cateIntro(r.tail);
            o.add("label", new com.google.gson.JsonArray());
            return o;
        });
        route("api/column/detail/", r -> {
            JsonObject u = r.user();
            int column = r.tail.matches("\\d+") ? Integer.parseInt(r.tail) : 0;
            List<JsonObject> courses = where("courses", c -> num(c, "column_id") == column);
            if (courses.isEmpty()) {
                throw new Backend.Fail(400, "专栏不存在");
            }
            JsonObject d = new JsonObject();
            d.addProperty("menu_name", str(find("columns", column), "name"));
            d.addProperty("image", str(courses.get(0), "recommend_image"));
            d.addProperty("is_buy", courses.stream().anyMatch(c -> bought(u, num(c, "cate_id"), column)) ? 1 : 0);
            d.addProperty("is_reserve", num(u, "reserve"));
            d.add("course_cate_name", Backend.list(cateRows(courses)));
            return d;
        });
        route("api/course/form/entrance", r -> {
            r.user();
            return Backend.table("entrance").get(0).getAsJsonObject();
        });
        route("api/cate/price", r -> {
            r.user();
            JsonObject o = new JsonObject();
            o.addProperty("price", String.format("%.2f", course(r.get("course_id")).get("price").getAsDouble()));
            return o;
        });
        route("api/user/punchCard", r -> {
            JsonObject u = r.user();
            JsonObject c = course(r.get("course_id"));
            String today = java.time.LocalDate.now().toString();
            JsonObject l = where("learn", x -> num(x, "user_id") == num(u, "id") && num(x, "course_id") == num(c, "id")
                    && str(x, "date").equals(today)).stream().findFirst().orElse(null);
            if (l == null) {
                l = new JsonObject();
                l.addProperty("user_id", num(u, "id"));
                l.addProperty("course_id", num(c, "id"));
                l.addProperty("date", today);
                table("learn").add(l);
            }
            l.addProperty("learn_length", r.integer("learn_length", 0));
            l.addProperty("percent", Math.min(100, r.integer("percent", 0)));
            return new JsonObject();
        });
        route("api/course/form/learnReload", r -> {
            JsonObject u = r.user();
            JsonObject l = new JsonObject();
            l.addProperty("user_id", num(u, "id"));
            l.addProperty("course_id", num(course(r.get("course_id")), "id"));
            l.addProperty("start_time", r.get("start_time"));
            l.addProperty("end_time", r.get("end_time"));
            table("learn_reload").add(l);
            return new JsonObject();
        });
        route("api/user/collect/course/list", r -> {
            JsonObject u = r.user();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : where("collects", f -> num(f, "user_id") == num(u, "id") && str(f, "type").equals("course"))) {
                JsonObject c = find("courses", num(f, "target_id"));
                JsonObject o = AccountApi.pick(c, "id", "cate_id", "column_id", "course_cate_id", "title", "introduce", "recommend_image", "year");
                o.addProperty("collect_id", str(f, "id"));
                out.add(0, o);
            }
            JsonObject d = new JsonObject();
            d.add("data", Backend.list(out));
            return d;
        });
        route("api/user/collect/course/del", r -> {
            JsonObject u = r.user();
            for (String id : r.get("id").split(",")) {
                JsonObject f = id.matches("\\d+") ? find("collects", Integer.parseInt(id)) : null;
                if (f != null && num(f, "user_id") == num(u, "id")) {
                    table("collects").remove(f);
                }
            }
            return new JsonObject();
        });
        route("api/course/poster", r -> {
            r.user();
            JsonObject c = course(r.get("course_id"));
            JsonObject o = new JsonObject();
            o.addProperty("cate_name", str(find("cates", num(c, "cate_id")), "name"));
            o.addProperty("image", str(c, "recommend_image"));
            return o;
        });
        route("api/course/form", r -> {
            JsonObject u = r.user();
            JsonObject c = course(r.get("course_id"));
            if (num(c, "is_form") != 1) {
                throw new Backend.Fail(400, "该课程无需报名");
            }
            if (r.get("nickname").isEmpty() || r.get("remark").isEmpty()) {
                throw new Backend.Fail(400, "请填写完整信息");
            }
            JsonObject f = new JsonObject();
            f.addProperty("id", nextId("signups"));
            f.addProperty("user_id", num(u, "id"));
            f.addProperty("course_id", num(c, "id"));
            f.addProperty("nickname", r.get("nickname"));
            f.addProperty("remark", r.get("remark"));
            table("signups").add(f);
            r.msg = "报名成功";
            return new JsonObject();
        });
        route("api/course/book", r -> {
            JsonObject u = r.user();
            int cate = r.integer("course_id", 0); // the app books a course category under this name
            if (find("course_cates", cate) == null) {
                throw new Backend.Fail(400, "课程不存在");
            }
            List<JsonObject> mine = where("bookings", b -> num(b, "user_id") == num(u, "id") && num(b, "course_cate_id") == cate);
            if (r.get("method").equals("add")) {
                if (mine.isEmpty()) {
                    JsonObject b = new JsonObject();
                    b.addProperty("user_id", num(u, "id"));
                    b.addProperty("course_cate_id", cate);
                    table("bookings").add(b);
                }
                r.msg = "预约成功";
            } else {
                mine.forEach(table("bookings")::remove);
                r.msg = "取消预约成功";
            }
            return new JsonObject();
        });
        route("api/cart/add", r -> {
            JsonObject u = r.user();
            String type = r.get("type");
            int pid = r.integer("productId", 0);
            if (product(type, pid) == null) {
                throw new Backend.Fail(400, "商品不存在");
            }
            JsonObject cart = new JsonObject();
            cart.addProperty("id", nextId("carts"));
            cart.addProperty("user_id", num(u, "id"));
            cart.addProperty("type", type);
            cart.addProperty("product_id", pid);
            table("carts").add(cart);
            JsonObject o = new JsonObject();
            o.addProperty("cartId", str(cart, "id"));
            return o;
        });
        route("api/order/confirm", r -> {
            JsonObject u = r.user();
            JsonObject cart = find("carts", r.integer("cartId", 0));
            if (cart == null || num(cart, "user_id") != num(u, "id")) {
                throw new Backend.Fail(400, "购物车不存在");
            }
            cart.addProperty("order_key", "key" + num(cart, "id"));
            JsonObject o = new JsonObject();
            o.addProperty("orderKey", str(cart, "order_key"));
            o.addProperty("type", str(cart, "type"));
            o.add("productInfo", product(str(cart, "type"), num(cart, "product_id")));
            return o;
        });
        route("api/order/create/", r -> {
            JsonObject u = r.user();
            JsonObject cart = where("carts", c -> str(c, "order_key").equals(r.tail) && num(c, "user_id") == num(u, "id"))
                    .stream().findFirst().orElseThrow(() -> new Backend.Fail(400, "订单不存在"));
            JsonObject order = where("orders", o -> str(o, "order_key").equals(r.tail)).stream().findFirst().orElse(null);
            if (order == null) {
                JsonObject p = product(str(cart, "type"), num(cart, "product_id"));
                order = newOrder(u, str(cart, "type"), num(cart, "product_id"), p.get("price").getAsString());
                order.addProperty("order_key", r.tail);
                order.addProperty("course_id", num(p, "course_id"));
            }
            if (num(order, "paid") == 1) {
                throw new Backend.Fail(400, "订单已支付");
            }
            for (String k : new String[]{"invoice", "phone", "email", "type", "title", "duty_paragraph", "card_number",
                    "deposit_bank", "address", "telephone", "nickname"}) {
                if (r.params.containsKey(k)) {
                    order.addProperty(k.equals("type") ? "invoice_type" : k, r.get(k));
                }
            }
            return payConfig(order, r.get("payType"));
        });
        route("api/gold/config", r -> {
            r.user();
            return table("gold_config");
        });
        route("api/user/recharge", r -> {
            JsonObject u = r.user();
            JsonObject gold = find("gold_config", r.integer("gold_id", 0));
            if (gold == null) {
                throw new Backend.Fail(400, "请选择充值金额");
            }
            JsonObject order = newOrder(u, "recharge", num(gold, "id"), str(gold, "price"));
            order.addProperty("gold", num(gold, "gold"));
            return payConfig(order, r.get("pay_type"));
        });
        route("api/order/list", r -> {
            JsonObject u = r.user();
            int paid = r.integer("paid", 0);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : where("orders", o -> num(o, "user_id") == num(u, "id") && num(o, "paid") == paid)) {
                JsonObject row = AccountApi.pick(o, "id", "order_id");
                row.addProperty("add_time", str(o, "create_time"));
                row.addProperty("invoice", num(o, "invoice"));
                row.addProperty("pay_price", str(o, "price"));
                JsonObject p = info(o);
                row.addProperty("product_name", str(p, "column_name").isEmpty() ? str(p, "menu_name") : str(p, "column_name"));
                out.add(0, row);
            }
            return Backend.page(r, out);
        });
        route("api/order/detail/", r -> {
            JsonObject o = myOrder(r, r.tail);
            JsonObject d = AccountApi.pick(o, "order_id");
            d.addProperty("add_time", str(o, "create_time"));
            d.addProperty("order_type", type(o));
            d.addProperty("paid", num(o, "paid"));
            d.addProperty("pay_type", str(o, "pay_type"));
            d.add("cart_info", info(o));
            return d;
        });
        route("api/order/pay", r -> {
            JsonObject o = myOrder(r, r.get("order_id"));
            if (num(o, "paid") == 1) {
                throw new Backend.Fail(400, "订单已支付");
            }
            return payConfig(o, r.get("paytype"));
        });
        route("api/order/coupon", r -> {
            JsonObject u = r.user();
            JsonObject code = where("redeem_codes", c -> str(c, "code").equals(r.get("code"))).stream().findFirst()
                    .orElseThrow(() -> new Backend.Fail(400, "兑换码无效"));
            if (num(code, "used_by") != 0) {
                throw new Backend.Fail(400, "兑换码已使用");
            }
            if (!str(code, "type").equals(r.get("type")) || num(code, "product_id") != r.integer("productId", 0)) {
                throw new Backend.Fail(400, "兑换码不适用于该课程");
            }
            code.addProperty("used_by", num(u, "id"));
            JsonObject order = newOrder(u, str(code, "type"), num(code, "product_id"), "0");
            order.addProperty("paid", 1);
            r.msg = "兑换成功";
            return new JsonObject();
        });
        route("api/order/del/", r -> {
            JsonObject u = r.user();
            JsonObject o = find("orders", Integer.parseInt(r.tail.replaceAll("\\D", "0")));
            if (o == null || num(o, "user_id") != num(u, "id") || num(o, "paid") == 1) {
                throw new Backend.Fail(400, "订单不存在");
            }
            table("orders").remove(o);
            r.msg = "取消成功";
            return new JsonObject();
        });
        route("api/order/invoice", r -> {
            JsonObject o = myOrder(r, r.get("order_id"));
            if (num(o, "paid") == 0 || num(o, "invoice") == 1) {
                throw new Backend.Fail(400, num(o, "paid") == 0 ? "订单未支付" : "发票已申请");
            }
            o.addProperty("invoice", 1);
            for (String k : new String[]{"email", "type", "title", "duty_paragraph", "card_number", "deposit_bank",
                    "address", "telephone", "nickname"}) {
                o.addProperty(k.equals("type") ? "invoice_type" : k, r.get(k));
            }
            r.msg = "申请成功";
            return new JsonObject();
        });
    }

    /**
     * The pay service's notice to the server that an order (by its number or prepay id) is paid:
     * only tests call it, in place of the real pay service.
     */
    public static void paid(String orderNo) {
        synchronized (Backend.class) {
            JsonObject o = where("orders", x -> orderNo.replaceFirst("^wx", "").equals(str(x, "order_id"))).stream().findFirst()
                    .orElseThrow(() -> new IllegalArgumentException("no order " + orderNo));
            if (num(o, "paid") == 0) {
                o.addProperty("paid", 1);
                JsonObject u = find("users", num(o, "user_id"));
                if (type(o).equals("recharge")) {
                    u.addProperty("gold", num(u, "gold") + num(o, "gold"));
                    JsonObject g = Backend.row("gold_records");
                    g.addProperty("user_id", num(u, "id"));
                    g.addProperty("title", "易币充值");
                    g.addProperty("number", "" + num(o, "gold"));
                    g.addProperty("type", "recharge");
                    g.addProperty("course_id", 0);
                }
            }
        }
    }

    static JsonObject course(String id) {
        JsonObject c = id.matches("\\d+") ? find("courses", Integer.parseInt(id)) : null;
        if (c == null) {
            throw new Backend.Fail(400, "课程不存在");
        }
        return c;
    }

    /** A category (cates) as its intro pages read it: the course categories of its courses are its rows. */
    static JsonObject cateIntro(String id) {
        JsonObject cate = id.matches("\\d+") ? find("cates", Integer.parseInt(id)) : null;
        List<JsonObject> courses = cate == null ? new ArrayList<>() : where("courses", c -> num(c, "cate_id") == num(cate, "id"));
        if (courses.isEmpty()) {
            throw new Backend.Fail(400, "课程不存在");
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", str(cate, "id"));
        o.addProperty("title", str(cate, "name"));
        o.addProperty("image", str(courses.get(0), "recommend_image"));
        o.addProperty("introduce", str(courses.get(0), "introduce"));
        o.addProperty("details", "<p>" + str(courses.get(0), "introduce") + "</p>");
        o.add("cate", Backend.list(cateRows(courses)));
        return o;
    }

    static List<JsonObject> cateRows(List<JsonObject> courses) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : courses) {
            String id = str(c, "course_cate_id");
            if (rows.stream().noneMatch(x -> str(x, "id").equals(id))) {
                JsonObject row = new JsonObject();
                row.addProperty("id", id);
                row.addProperty("cate_name", str(find("course_cates", num(c, "course_cate_id")), "name"));
                row.addProperty("image", str(c, "recommend_image"));
                row.addProperty("year", str(c, "year"));
                row.addProperty("count", String.valueOf(courses.stream().filter(x -> str(x, "course_cate_id").equals(id)).count()));
                rows.add(row);
            }
        }
        return rows;
    }

    static JsonObject collect(JsonObject u, int course) {
        return where("collects", f -> num(f, "user_id") == num(u, "id") && str(f, "type").equals("course")
                && num(f, "target_id") == course).stream()
                .findFirst().orElse(null);
    }

    static boolean bought(JsonObject u, int cate, int column) {
        return !where("orders", o -> num(o, "user_id") == num(u, "id") && num(o, "paid") == 1 && covers(o, cate, column)).isEmpty();
    }

    static boolean covers(JsonObject o, int cate, int column) {
        String t = type(o);
        if (t.equals("menu")) {
            return num(o, "product_id") == cate;
        }
        if (t.equals("charge") || t.equals("column")) {
            return num(o, "product_id") == column;
        }
        JsonObject c = find("courses", num(o, "course_id"));
        return c != null && num(c, "cate_id") == cate && (column == 0 || num(c, "column_id") == column);
    }

    static String type(JsonObject o) {
        return o.has("order_type") ? str(o, "order_type") : "course";
    }

    /** A product as the order screens read it: menu is a category (cate_id), charge and column a column. */
    static JsonObject product(String type, int id) {
        boolean menu = type.equals("menu");
        if (!menu && !type.equals("charge") && !type.equals("column")) {
            return null;
        }
        List<JsonObject> courses = where("courses", c -> num(c, menu ? "cate_id" : "column_id") == id);
        JsonObject named = find(menu ? "cates" : "columns", id);
        if (courses.isEmpty() || named == null) {
            return null;
        }
        JsonObject p = new JsonObject();
        p.addProperty(menu ? "menu_name" : "column_name", str(named, "name"));
        p.addProperty("image", str(courses.get(0), "recommend_image"));
        p.addProperty("introduce", str(courses.get(0), "introduce"));
        p.addProperty("price", String.format("%.2f", courses.stream().mapToDouble(c -> c.get("price").getAsDouble()).max().orElse(0)));
        p.addProperty("course_id", num(courses.get(0), "id"));
        return p;
    }

    static JsonObject info(JsonObject o) {
        String t = type(o);
        if (t.equals("recharge")) {
            JsonObject p = new JsonObject();
            p.addProperty("menu_name", "易币充值 " + num(o, "gold") + "易币");
            p.addProperty("introduce", "易币充值");
            p.addProperty("image", "");
            p.addProperty("price", str(o, "price"));
            return p;
        }
        JsonObject c = find("courses", num(o, "course_id"));
        JsonObject p = t.equals("course") ? null : product(t, num(o, "product_id"));
        if (p == null) {
            p = new JsonObject();
            p.addProperty("menu_name", str(c, "title"));
            p.addProperty("image", str(c, "recommend_image"));
            p.addProperty("introduce", str(c, "introduce"));
        }
        p.addProperty("price", str(o, "price"));
        p.remove("course_id");
        return p;
    }

    static JsonObject myOrder(Req r, String orderNo) {
        JsonObject u = r.user();
        return where("orders", o -> str(o, "order_id").equals(orderNo) && num(o, "user_id") == num(u, "id"))
                .stream().findFirst().orElseThrow(() -> new Backend.Fail(400, "订单不存在"));
    }

    static JsonObject newOrder(JsonObject u, String type, int productId, String price) {
        JsonObject o = Backend.row("orders");
        o.addProperty("order_id", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd")) + String.format("%04d", num(o, "id")));
        o.addProperty("user_id", num(u, "id"));
        o.addProperty("order_type", type);
        o.addProperty("product_id", productId);
        o.addProperty("price", price);
        o.addProperty("paid", 0);
        return o;
    }

    /** What the server hands the app to start a payment: WeChat's pay request fields, or Alipay's order string. */
    static JsonObject payConfig(JsonObject order, String payType) {
        if (!payType.equals("weixin") && !payType.equals("zhifubao")) {
            throw new Backend.Fail(400, "请选择支付方式");
        }
        order.addProperty("pay_type", payType);
        JsonElement config;
        String no = str(order, "order_id");
        if (payType.equals("weixin")) {
            JsonObject wx = new JsonObject();
            wx.addProperty("appid", "wxstandin");
            wx.addProperty("partnerid", "standin");
            wx.addProperty("prepayid", "wx" + no);
            wx.addProperty("noncestr", "n" + no);
            wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // Unlike WeChat Pay, where sign is a signature computed over the other fields, appid,
            // partnerid and sign are fixed texts here, and the order becomes paid only when a test
            // calls paid with this prepayid or the order number.
            wx.addProperty("sign", "standin");
            config = wx;
        } else {
            // Unlike Alipay, whose order string is signed over its parameters, app_id and sign are
            // fixed texts here, and the string carries just the method, the order number and the
            // amount.
            config = new JsonPrimitive("app_id=standin&method=alipay.trade.app.pay&out_trade_no=" + no
                    + "&total_amount=" + str(order, "price") + "&sign=standin");
        }
        JsonObject o = new JsonObject();
        o.add("jsConfig", config);
        return o;
    }
}
