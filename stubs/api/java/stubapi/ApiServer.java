// Stand-in for the app's API server: a small replacement on the JDK's HTTP server, on 127.0.0.1.
package stubapi;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Serves the API paths under /index.php/api/. Every answer is HTTP 200 with the envelope
 * {"code":..,"msg":"..","data":..}; code 0 is success. Parameters are read from the query string,
 * url-encoded and multipart bodies alike. State lives in memory, loaded from a seed data file.
 */
public class ApiServer {

    public static final String BASE = "/index.php/api/";

    /** One API path: takes the request's parameters and answers. */
    public interface Route {
        Reply handle(Request request);
    }

    /** One API path that needs a login: takes the token's user and the request's parameters. */
    public interface UserRoute {
        Reply handle(Store.User user, Request request);
    }

    /** A request's parameters: text fields, and the bytes of file parts. */
    public static class Request {
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();

        public String get(String name) {
            return params.get(name);
        }

        /** The bytes of a picture sent in base64 under the name, or null when there is none or it is not base64. */
        public byte[] image(String name) {
            String base64 = params.get(name);
            if (base64 == null || base64.isEmpty()) {
                return null;
            }
            try {
                byte[] bytes = Base64.getMimeDecoder().decode(base64);
                return bytes.length == 0 ? null : bytes;
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
    }

    /** The envelope sent back. */
    public static class Reply {
        final int code;
        final String msg;
        final Object data;

        Reply(int code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    public static Reply ok(Object data) {
        return new Reply(0, "success", data);
    }

    public static Reply fail(int code, String msg, Object data) {
        return new Reply(code, msg, data);
    }

    private static final Gson GSON = new Gson();

    final Store store;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private HttpServer server;

    public ApiServer(Store store) {
        this.store = store;
        Open.register(this);
        Accounts.register(this);
        Teams.register(this);
        Investor.register(this);
        Notices.register(this);
        Party.register(this);
        Rooms.register(this);
        Deals.register(this);
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /**
     * A path that needs the token of a logged-in user; an unknown token is refused with the given
     * data (a list path's refusal still carries an empty list, which the screens read).
     */
    public void routeUser(String path, Object whenRefused, UserRoute route) {
        routes.put(path, request -> {
            Store.User user = store.byToken(request.get("token"));
            return user == null ? fail(401, "please log in again", whenRefused) : route.handle(user, request);
        });
    }

    /** Starts on 127.0.0.1 at the given port (0 = a free one) and returns the API's base address. */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::serve);
        server.start();
        store.base = "http://127.0.0.1:" + server.getAddress().getPort() + BASE;
        return store.base;
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/files/")) {
            byte[] file;
            synchronized (store) {
                file = store.files.get(path.substring("/files/".length()));
            }
            exchange.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : file.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(file == null ? new byte[0] : file);
            }
            return;
        }
        Route route = path.startsWith(BASE) ? routes.get(path.substring(BASE.length())) : null;
        if (route == null) {
            send(exchange, 404, "{\"code\":404,\"msg\":\"not found\",\"data\":null}");
            return;
        }
        Request request = new Request();
        parseQuery(exchange.getRequestURI().getRawQuery(), request);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), request);
        } else {
            parseQuery(new String(body, StandardCharsets.UTF_8), request);
        }
        Reply reply;
        synchronized (store) {
            reply = route.handle(request);
        }
        JsonObject json = new JsonObject();
        json.addProperty("code", reply.code);
        json.addProperty("msg", reply.msg);
        json.add("data", GSON.toJsonTree(reply.data));
        send(exchange, 200, GSON.toJson(json));
    }

    private static void send(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseQuery(String query, Request request) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            request.params.put(name, value);
        }
    }

    /** Splits a multipart body on its boundary; a part with a filename is a file, else a field. */
    private static void parseMultipart(byte[] body, String boundary, Request request) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary.replace("\"", ""))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = attribute(headers, "name");
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (attribute(headers, "filename") != null) {
                request.files.put(name, bytes);
            } else if (name != null) {
                request.params.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String headers, String key) {
        int at = headers.indexOf(" " + key + "=\"");
        if (at < 0) {
            at = headers.indexOf(";" + key + "=\"");
        }
        if (at < 0) {
            return null;
        }
        int start = at + key.length() + 3;
        return headers.substring(start, headers.indexOf('"', start));
    }

    /** Starts the server: java stubapi.ApiServer [port] [seed file]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File seed = new File(args.length > 1 ? args[1] : "stubs/api/seed.json");
        ApiServer api = new ApiServer(Store.load(seed));
        System.out.println("API stub at " + api.start(port));
    }
}
