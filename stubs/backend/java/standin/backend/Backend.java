// Stand-in for the app's backend (HTTP JSON server): server, router, store and helpers.
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonNull;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class Backend {
    interface Handler {
        JsonElement handle(Req r) throws IOException;
    }

    static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    private static final Map<String, Handler> ROUTES = new HashMap<>();
    static final Map<String, String> CODES = new HashMap<>();
    static JsonObject db;
    static String base;
    static File dataFile;
    static Path uploads;
    private static HttpServer server;

    private Backend() {
    }

    /** Starts the stand-in once per JVM and returns its base URL, ending with "/". */
    public static synchronized String start() {
        if (server != null) {
            return base;
        }
        try {
            dataFile = new File(System.getProperty("backend.data", "stubs/backend/data.json"));
            uploads = Files.createTempDirectory("backend-uploads");
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("backend.port", 0)), 0);
            base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            AccountApi.register();
            HomeApi.register();
            FamilyApi.register();
            CourseApi.register();
            StudyApi.register();
            MoneyApi.register();
            DynamicsApi.register();
            ParkApi.register();
            GardenApi.register();
            reset();
            server.createContext("/", Backend::serve);
            server.createContext("/sns/", WeChatApi::serve);
            server.start();
            return base;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Puts the store back to the seed in the data file. */
    public static synchronized void reset() {
        try {
            String text = new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8);
            db = JsonParser.parseString(text.replace("{base}", base)).getAsJsonObject();
            CODES.clear();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The last code "sent" to this phone, or null. */
    public static synchronized String lastCode(String phone) {
        return CODES.get(phone);
    }

    /** The live store, for tests to read what was saved. */
    public static synchronized JsonObject db() {
        return db;
    }

    static void route(String path, Handler h) {
        ROUTES.put(path, h);
    }

    private static void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        if (path.startsWith("files/")) {
            serveFile(ex, path.substring(6));
            return;
        }
        JsonObject out = new JsonObject();
        synchronized (Backend.class) {
            try {
                Handler h = ROUTES.get(path);
                String tail = null;
                int cut = path.lastIndexOf('/');
                if (h == null && cut > 0) {
                    h = ROUTES.get(path.substring(0, cut + 1));
                    tail = path.substring(cut + 1);
                }
                if (h == null) {
                    throw new Fail(404, "接口不存在");
                }
                Req req = new Req(ex, tail);
                JsonElement data = h.handle(req);
                out.addProperty("status", 200);
                out.addProperty("msg", req.msg);
                out.add("data", data);
            } catch (Fail f) {
                out = new JsonObject();
                out.addProperty("status", f.status);
                out.addProperty("msg", f.getMessage());
            }
        }
        reply(ex, out);
    }

    /** Answers 200 with the object as JSON. */
    static void reply(HttpExchange ex, JsonObject out) throws IOException {
        byte[] body = new Gson().toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static void serveFile(HttpExchange ex, String name) throws IOException {
        File f = name.startsWith("uploads/") ? uploads.resolve(name.substring(8)).toFile()
                : new File(dataFile.getParentFile(), "files/" + name);
        if (name.contains("..") || !f.isFile()) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".html") ? "text/html; charset=utf-8"
                : name.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, f.length());
        try (OutputStream os = ex.getResponseBody()) {
            Files.copy(f.toPath(), os);
        }
    }

    static JsonArray table(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    static List<JsonObject> where(String table, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(table)) {
            if (p.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    static JsonObject find(String table, int id) {
        List<JsonObject> l = where(table, o -> num(o, "id") == id);
        return l.isEmpty() ? null : l.get(0);
    }

    static int nextId(String table) {
        int max = 0;
        for (JsonElement e : table(table)) {
            max = Math.max(max, num(e.getAsJsonObject(), "id"));
        }
        return max + 1;
    }

    static int num(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static JsonArray list(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    /** One page of items as {data, page_count}. */
    static JsonObject page(Req r, List<JsonObject> items) {
        int limit = Math.max(1, r.integer("limit", 10));
        JsonObject o = new JsonObject();
        o.add("data", list(slice(r, items)));
        o.addProperty("page_count", (items.size() + limit - 1) / limit);
        return o;
    }

    static List<JsonObject> slice(Req r, List<JsonObject> items) {
        int limit = Math.max(1, r.integer("limit", 10));
        int from = (Math.max(1, r.integer("page", 1)) - 1) * limit;
        return items.subList(Math.min(from, items.size()), Math.min(from + limit, items.size()));
    }

    static int parse(String s) {
        try {
            return Integer.parseInt(s == null ? "" : s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }

    /** Adds a new row with the next id and the current time. */
    static JsonObject row(String name) {
        JsonObject o = new JsonObject();
        o.addProperty("id", nextId(name));
        o.addProperty("create_time", now());
        table(name).add(o);
        return o;
    }

    /** Adds or removes the user's like as the request's method says; a repeated add or remove is refused. */
    static JsonElement like(Req r, JsonObject u, JsonArray likes) {
        boolean add = "add".equals(r.get("method"));
        if (add == likes.contains(u.get("id"))) {
            throw new Fail(400, add ? "已点赞" : "还没有点赞");
        }
        if (add) {
            likes.add(u.get("id"));
        } else {
            likes.remove(u.get("id"));
        }
        r.msg = add ? "点赞成功" : "取消点赞";
        return JsonNull.INSTANCE;
    }
}
