// Stand-in for the stark resource API backend (the hosts api.example / res.example): a small
// HTTP server on 127.0.0.1 serving category tags, tag resource lists and keyword search, filtered
// and paged from the data file StkResServer.json beside this file.
//
// Wire format: POST /api/tag/<op>/<hashid> with a JSON body {"pageNum":1,"pageSize":10,"keyword":"…"}
// (pageNum counts from 1, 0 or absent is read as 1; pageSize defaults to 10). Answer:
// {"code":0,"msg":"ok","data":…}; code 1 for an unknown tag, HTTP 404 for an unknown op.
//   getChildTagList        → data: [{"name","hashid"}…], the tags whose parent is <hashid>
//   getTagResourceList     → data: [{"name","url","thumbUrl"}…], the resources under <hashid>
//   getTagResourceSetsList → data: {"articleList":[…]}, the resources under <hashid> whose name
//                            holds the keyword (case-insensitive)
package stark.common.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Locale;

public final class StkResServer {

    /** System property naming the data file; by default the file beside this source. */
    public static final String DATA_PROPERTY = "stk.res.data";
    private static final String DEFAULT_DATA = "stubs/stark/common/api/StkResServer.json";

    private static HttpServer server;

    private StkResServer() {
    }

    /**
     * Starts the server on 127.0.0.1:port (0 picks a free port) and points StkResApi at it by
     * setting the system property StkResApi.BASE_PROPERTY. Returns the port.
     */
    public static synchronized int start(int port) throws IOException {
        stop();
        JsonObject data;
        try (Reader reader = Files.newBufferedReader(
                Paths.get(System.getProperty(DATA_PROPERTY, DEFAULT_DATA)), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/api/tag/", exchange -> handle(exchange, data));
        http.start();
        server = http;
        int bound = http.getAddress().getPort();
        System.setProperty(StkResApi.BASE_PROPERTY, "http://127.0.0.1:" + bound);
        return bound;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            System.clearProperty(StkResApi.BASE_PROPERTY);
        }
    }

    private static void handle(HttpExchange exchange, JsonObject data) throws IOException {
        try {
            String[] parts = exchange.getRequestURI().getPath().substring("/api/tag/".length()).split("/");
            JsonObject body = readBody(exchange);
            if (parts.length != 2 || !isOp(parts[0])) {
                send(exchange, 404, null);
                return;
            }
            String op = parts[0];
            String hashid = parts[1];
            JsonObject answer = new JsonObject();
            if (findTag(data, hashid) == null) {
                answer.addProperty("code", 1);
                answer.addProperty("msg", "unknown tag " + hashid);
                send(exchange, 200, answer);
                return;
            }
            String keyword = body.has("keyword") && !body.get("keyword").isJsonNull()
                    ? body.get("keyword").getAsString().toLowerCase(Locale.ROOT) : "";
            JsonArray found = new JsonArray();
            if (op.equals("getChildTagList")) {
                for (JsonElement e : data.getAsJsonArray("tags")) {
                    JsonObject tag = e.getAsJsonObject();
                    if (tag.has("parent") && tag.get("parent").getAsString().equals(hashid)) {
                        JsonObject out = new JsonObject();
                        out.add("name", tag.get("name"));
                        out.add("hashid", tag.get("hashid"));
                        found.add(out);
                    }
                }
            } else {
                for (JsonElement e : data.getAsJsonArray("resources")) {
                    JsonObject res = e.getAsJsonObject();
                    boolean inTag = res.getAsJsonArray("tags").contains(new JsonPrimitive(hashid));
                    boolean matches = !op.equals("getTagResourceSetsList")
                            || res.get("name").getAsString().toLowerCase(Locale.ROOT).contains(keyword);
                    if (inTag && matches) {
                        JsonObject out = new JsonObject();
                        out.add("name", res.get("name"));
                        out.add("url", res.get("url"));
                        out.add("thumbUrl", res.get("thumbUrl"));
                        found.add(out);
                    }
                }
            }
            JsonArray page = page(found, intOf(body, "pageNum", 1), intOf(body, "pageSize", 10));
            answer.addProperty("code", 0);
            answer.addProperty("msg", "ok");
            if (op.equals("getTagResourceSetsList")) {
                JsonObject set = new JsonObject();
                set.add("articleList", page);
                answer.add("data", set);
            } else {
                answer.add("data", page);
            }
            send(exchange, 200, answer);
        } catch (RuntimeException e) {
            send(exchange, 400, null);
        }
    }

    private static boolean isOp(String op) {
        return op.equals("getChildTagList") || op.equals("getTagResourceList") || op.equals("getTagResourceSetsList");
    }

    private static JsonObject findTag(JsonObject data, String hashid) {
        for (JsonElement e : data.getAsJsonArray("tags")) {
            if (e.getAsJsonObject().get("hashid").getAsString().equals(hashid)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Page pageNum (from 1; smaller values read as 1) of pageSize items. */
    private static JsonArray page(JsonArray all, int pageNum, int pageSize) {
        JsonArray page = new JsonArray();
        int from = (Math.max(pageNum, 1) - 1) * pageSize;
        for (int i = from; i < all.size() && i < from + pageSize; i++) {
            page.add(all.get(i));
        }
        return page;
    }

    private static int intOf(JsonObject body, String key, int def) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsInt() : def;
    }

    private static JsonObject readBody(HttpExchange exchange) throws IOException {
        JsonElement body = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
        return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }

    private static void send(HttpExchange exchange, int status, JsonObject answer) throws IOException {
        byte[] bytes = answer == null ? new byte[0] : answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }
}
