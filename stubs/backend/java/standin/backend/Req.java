// Stand-in for the app's backend: one request (query, form or multipart params, token user).
package standin.backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

final class Req {
    private static final java.nio.charset.Charset RAW = StandardCharsets.ISO_8859_1;
    final Map<String, String> params = new HashMap<>();
    /** Uploaded files: part name -> URL of the stored copy. */
    final Map<String, String> files = new HashMap<>();
    final String tail;
    String msg = "success";
    final String token;

    Req(HttpExchange ex, String tail) throws IOException {
        this.tail = tail;
        String auth = ex.getRequestHeaders().getFirst("Authori-zation");
        token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : "";
        parseQuery(ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            parseMultipart(new String(body, RAW), "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        } else if (body.length > 0) {
            parseQuery(new String(body, StandardCharsets.UTF_8));
        }
    }

    private void parseQuery(String q) {
        if (q == null) {
            return;
        }
        for (String pair : q.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            if (!k.isEmpty()) {
                params.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    private void parseMultipart(String body, String boundary) throws IOException {
        for (String part : body.split("\r\n" + java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) {
                continue;
            }
            String headers = part.substring(0, head);
            String value = part.substring(head + 4);
            String name = headers.replaceAll("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
            if (!headers.contains("filename=")) {
                params.put(name, new String(value.getBytes(RAW), StandardCharsets.UTF_8));
                continue;
            }
            String file = headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
            String ext = file.contains(".") ? file.substring(file.lastIndexOf('.')) : "";
            String stored = System.nanoTime() + ext.replaceAll("[^.A-Za-z0-9]", "");
            Files.write(Backend.uploads.resolve(stored), value.getBytes(RAW));
            files.put(name, Backend.base + "files/uploads/" + stored);
        }
    }

    String get(String key) {
        String v = params.get(key);
        return v == null ? "" : v.trim();
    }

    int integer(String key, int def) {
        try {
            return Integer.parseInt(get(key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The signed-in user, or a 410000 answer when the token is missing or unknown. */
    JsonObject user() {
        JsonObject tokens = Backend.db.getAsJsonObject("tokens");
        JsonObject u = token.isEmpty() || !tokens.has(token) ? null
                : Backend.find("users", tokens.get(token).getAsInt());
        if (u == null) {
            throw new Backend.Fail(410000, "登录已过期，请重新登录");
        }
        return u;
    }
}
