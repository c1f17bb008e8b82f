package com.priralio.standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the company's back end, which can't be had here: a small HTTP server on 127.0.0.1
 * keeping its own state in memory ({@link State}) and answering in the envelopes the app parses
 * ({@code {code,msg,data}}, paged {@code {code,msg,total,rows}}, {@code code 401} in an HTTP 200
 * body for a missing or stale {@code Authorization} token). Each area registers its routes from
 * its own class (see {@link AccountApi}). It also serves {@code /images/...} and
 * {@code /download/...} from a folder it owns ({@link #getFilesDir()}), and runs the GPS-track
 * receiver ({@link TrackReceiver}) on the port it names in {@code qcapp.netty.port}.
 */
public class StandInServer {

    /** System property that points the app's ApiUrl at the shared instance ("127.0.0.1:port"). */
    public static final String PROPERTY = "qcapp.server";

    public interface Handler {
        Object handle(Request r) throws Exception;
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static StandInServer shared;

    private final List<Route> routes = new ArrayList<>();
    private final State state = new State();
    private final File filesDir;
    private final HttpServer http;
    private TrackReceiver track;

    public StandInServer(int port) throws IOException {
        filesDir = Files.createTempDirectory("standin-server").toFile();
        new File(filesDir, "images").mkdirs();
        new File(filesDir, "download").mkdirs();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(task -> {
            Thread t = new Thread(task, "standin-server");
            t.setDaemon(true);
            return t;
        }));
        AccountApi.register(this);
        MainApi.register(this);
        OrderApi.register(this);
        ZcOrderApi.register(this);
        MapApi.register(this);
        InfoApi.register(this);
        DiagApi.register(this);
        ProgramApi.register(this);
        SsoApi.register(this);
    }

    /** Starts one shared instance on a free port (once) and sets {@link #PROPERTY}. */
    public static synchronized StandInServer startForApp() throws IOException {
        if (shared == null) {
            StandInServer server = new StandInServer(0);
            // The dispatcher thread takes the daemon flag of the thread that starts it, so the
            // shared instance never keeps the JVM alive.
            Thread starter = new Thread(server.http::start);
            starter.setDaemon(true);
            starter.start();
            try {
                starter.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            try {
                server.track = new TrackReceiver(server.state, 0);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shared = server;
        }
        System.setProperty(PROPERTY, "127.0.0.1:" + shared.getPort());
        if (shared.track != null) System.setProperty(TrackReceiver.PROPERTY, String.valueOf(shared.track.getPort()));
        return shared;
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 8446);
        server.http.start();
        try {
            server.track = new TrackReceiver(server.state, args.length > 1 ? Integer.parseInt(args[1]) : 18999);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        System.out.println("Stand-in server on 127.0.0.1:" + server.getPort() + ", files in " + server.filesDir);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** Stops this server; once the shared instance is stopped, startForApp starts a fresh one. */
    public void stop() {
        http.stop(0);
        if (track != null) track.stop();
        synchronized (StandInServer.class) {
            if (shared == this) shared = null;
        }
    }

    public State getState() {
        return state;
    }

    /** Root of the served files: {@code images/} and {@code download/} below it. */
    public File getFilesDir() {
        return filesDir;
    }

    /** A route that needs a valid token; {@code {name}} segments bind path parameters. */
    public void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler, false));
    }

    /** A route answered without a token. */
    public void open(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler, true));
    }

    // ---- envelopes

    public static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    public static Map<String, Object> ok() {
        return map("code", 200, "msg", "操作成功");
    }

    public static Map<String, Object> ok(Object data) {
        Map<String, Object> m = ok();
        m.put("data", data);
        return m;
    }

    public static Map<String, Object> page(long total, List<?> rows) {
        Map<String, Object> m = ok();
        m.put("total", total);
        m.put("rows", rows);
        return m;
    }

    /** One page of {@code all} by the request's {@code pageNum} (from 1) and {@code pageSize}. */
    public static Map<String, Object> page(List<?> all, Request r) {
        int size = r.intParam("pageSize", all.size());
        int from = Math.max(0, (r.intParam("pageNum", 1) - 1) * size);
        return page(all.size(), from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
    }

    public static Map<String, Object> fail(int code, String msg) {
        return map("code", code, "msg", msg);
    }

    /** An HTML page as the answer (detail pages the app shows in a WebView). */
    public static final class Html {
        final String text;

        Html(String text) {
            this.text = text;
        }
    }

    public static Html html(String text) {
        return new Html(text);
    }

    // ---- requests

    public static class Part {
        public final String name, fileName, contentType;
        public final byte[] data;

        Part(String name, String fileName, String contentType, byte[] data) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.data = data;
        }
    }

    public static class Request {
        public final String method, path;
        public final Map<String, String> pathParams = new HashMap<>();
        public final Map<String, String> query = new LinkedHashMap<>();
        /** Text fields of a form or multipart body. */
        public final Map<String, String> form = new LinkedHashMap<>();
        /** File parts of a multipart body. */
        public final List<Part> files = new ArrayList<>();
        /** JSON body, or null. */
        public JsonObject json;
        public String token;
        /** The token's user, set before a token-checked handler runs. */
        public State.User user;

        Request(String method, String path) {
            this.method = method;
            this.path = path;
        }

        /** The named value from the path, JSON body, form or query string, in that order. */
        public String param(String name) {
            if (pathParams.containsKey(name)) return pathParams.get(name);
            if (json != null && json.has(name)) {
                JsonElement e = json.get(name);
                return e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            if (form.containsKey(name)) return form.get(name);
            return query.get(name);
        }

        public long longParam(String name, long def) {
            String v = param(name);
            try {
                return v == null || v.isEmpty() ? def : new java.math.BigDecimal(v.trim()).longValue();
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public int intParam(String name, int def) {
            return (int) longParam(name, def);
        }
    }

    private static class Route {
        final String method;
        final String[] segments;
        final Handler handler;
        final boolean open;

        Route(String method, String pattern, Handler handler, boolean open) {
            this.method = method;
            this.segments = split(pattern);
            this.handler = handler;
            this.open = open;
        }

        /** Number of bound parameters, or -1 when the path does not match. */
        int match(String[] path, Map<String, String> params) {
            if (path.length != segments.length) return -1;
            int bound = 0;
            for (int i = 0; i < path.length; i++) {
                if (segments[i].startsWith("{") && segments[i].endsWith("}")) {
                    if (params != null) params.put(segments[i].substring(1, segments[i].length() - 1), path[i]);
                    bound++;
                } else if (!segments[i].equals(path[i])) {
                    return -1;
                }
            }
            return bound;
        }
    }

    private static String[] split(String path) {
        return Arrays.stream(path.split("/")).filter(s -> !s.isEmpty()).toArray(String[]::new);
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static void parseQuery(String q, Map<String, String> into) {
        if (q == null) return;
        for (String pair : q.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            into.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    // ---- dispatch

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (path.startsWith("/images/") || path.startsWith("/download/")) {
                serveFile(ex, path);
                return;
            }
            String[] segments = Arrays.stream(split(path)).map(StandInServer::decode).toArray(String[]::new);
            Route best = null;
            int bestBound = Integer.MAX_VALUE;
            for (Route route : routes) {
                int bound = route.method.equals(method) ? route.match(segments, null) : -1;
                if (bound >= 0 && bound < bestBound) {
                    best = route;
                    bestBound = bound;
                }
            }
            if (best == null) {
                send(ex, 404, fail(404, "请求地址不存在: " + method + " " + path));
                return;
            }
            Request r = new Request(method, path);
            best.match(segments, r.pathParams);
            parseQuery(ex.getRequestURI().getRawQuery(), r.query);
            parseBody(ex, r);
            r.token = ex.getRequestHeaders().getFirst("Authorization");
            if (r.token == null || r.token.isEmpty()) r.token = r.query.get("token");
            Object answer;
            synchronized (state) {
                r.user = state.userOf(r.token);
                answer = !best.open && r.user == null ? fail(401, "登录状态已过期，请重新登录") : best.handler.handle(r);
            }
            send(ex, 200, answer);
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 200, fail(500, String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    private void parseBody(HttpExchange ex, Request r) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        if (body.length == 0) return;
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body, StandardCharsets.UTF_8);
        if (type.startsWith("multipart/")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), r);
        } else if (type.contains("json") || text.trim().startsWith("{")) {
            JsonElement e = JsonParser.parseString(text);
            if (e.isJsonObject()) r.json = e.getAsJsonObject();
        } else {
            parseQuery(text, r.form);
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Request r) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            String name = headerValue(headers, "name"), fileName = headerValue(headers, "filename");
            String contentType = null;
            for (String line : headers.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-type:")) contentType = line.substring(13).trim();
            }
            if (fileName != null) r.files.add(new Part(name, fileName, contentType, data));
            else if (name != null) r.form.put(name, new String(data, StandardCharsets.UTF_8));
            at = next;
        }
    }

    private static String headerValue(String headers, String key) {
        int i = headers.indexOf("; " + key + "=\"");
        if (i < 0) return null;
        int from = i + key.length() + 4;
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        File file = new File(filesDir, decode(path.substring(1))).getCanonicalFile();
        if (!file.getPath().startsWith(filesDir.getCanonicalPath() + File.separator) || !file.isFile()) {
            send(ex, 404, fail(404, "文件不存在"));
            return;
        }
        String type = URLConnection.guessContentTypeFromName(file.getName());
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(200, file.length());
        try (OutputStream out = ex.getResponseBody()) {
            Files.copy(file.toPath(), out);
        }
    }

    private static void send(HttpExchange ex, int status, Object answer) throws IOException {
        boolean page = answer instanceof Html;
        byte[] bytes = (page ? ((Html) answer).text : answer instanceof String ? (String) answer : GSON.toJson(answer)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", page ? "text/html;charset=UTF-8" : "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
