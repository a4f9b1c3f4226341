// Stand-in servers for everything the app reaches over the network (the game's account and API
// servers, the player showcase, the app's own servers), none of which can be had here. One HTTP
// server on 127.0.0.1 serves them all: the app's "serverOverride" setting turns https://HOST/path
// into http://127.0.0.1:PORT/HOST/path, and the first path segment picks the stand-in.
// Start: StandInServer.start(dataDir, port) from a test, or by hand:
//   java -cp target/test-classes:<gson jar> standin.StandInServer stubs/data 8080
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class StandInServer {
    private final HttpServer server;
    private final GameApi game;
    private final Showcase showcase;
    private final AppServers app;
    /** Requests answered since start. */
    private final AtomicInteger requests = new AtomicInteger();

    private StandInServer(File dataDir, int port) throws IOException {
        game = new GameApi(read(new File(dataDir, "game.json")));
        showcase = new Showcase(read(new File(dataDir, "enka.json")));
        app = new AppServers(new File(dataDir, "files"));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Serves the data files in dataDir (game.json, enka.json, files/HOST/...) on port, 0 for any free one. */
    public static StandInServer start(File dataDir, int port) throws IOException {
        return new StandInServer(dataDir, port);
    }

    /** The value for the app's "serverOverride" setting. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** How many requests reached the stand-ins since start. */
    public int requests() {
        return requests.get();
    }

    /** How many showcase (enka.network) requests arrived. */
    public int showcaseRequests() {
        return showcase.requests.get();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StandInServer s = start(new File(args.length > 0 ? args[0] : "stubs/data"),
                args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("serverOverride=" + s.url());
    }

    private static JsonObject read(File file) throws IOException {
        return JsonParser.parseString(Files.readString(file.toPath())).getAsJsonObject();
    }

    private void handle(HttpExchange ex) throws IOException {
        requests.incrementAndGet();
        Request req = new Request(ex);
        Reply reply;
        try {
            reply = game.serves(req.host) ? game.handle(req)
                    : req.host.equals("enka.network") ? showcase.handle(req)
                    : app.handle(req);
        } catch (RuntimeException e) {
            reply = new Reply(500, "{\"retcode\":-1,\"message\":\"" + e + "\"}");
        }
        byte[] bytes = reply.body;
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** What a stand-in reads of a request: host, path, query, body fields and cookie. */
    static final class Request {
        final String method;
        final String host;
        final String path;
        final Map<String, String> query;
        final String body;
        final Map<String, String> cookie = new HashMap<>();

        Request(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            String raw = ex.getRequestURI().getRawPath().substring(1);
            int slash = raw.indexOf('/');
            host = slash < 0 ? raw : raw.substring(0, slash);
            path = slash < 0 ? "/" : raw.substring(slash);
            query = form(ex.getRequestURI().getRawQuery());
            body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String c = ex.getRequestHeaders().getFirst("Cookie");
            if (c != null) {
                for (String part : c.split(";")) {
                    int eq = part.indexOf('=');
                    if (eq > 0) cookie.put(part.substring(0, eq).trim(), part.substring(eq + 1).trim());
                }
            }
        }

        /** The JSON body, or an empty object. */
        JsonObject json() {
            JsonElement e = body.isEmpty() ? null : JsonParser.parseString(body);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        /** The url-encoded form body. */
        Map<String, String> formBody() {
            return form(body);
        }

        static Map<String, String> form(String text) {
            Map<String, String> map = new HashMap<>();
            if (text == null || text.isEmpty()) return map;
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
            return map;
        }
    }

    static final class Reply {
        final int status;
        final byte[] body;
        final String type;

        Reply(int status, byte[] body, String type) {
            this.status = status;
            this.body = body;
            this.type = type;
        }

        Reply(int status, String json) {
            this(status, json.getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        }

        static Reply json(Object value) {
            return new Reply(200, new Gson().toJson(value));
        }
    }
}
