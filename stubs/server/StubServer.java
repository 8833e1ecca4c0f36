// Stand-in for the app's backend (the real one cannot be had): serves stubs/data, keeps what it receives.
// JDK 17 only. Run: java stubs/server/StubServer.java --port 8787 --data stubs/data [--line-port 8788]
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.Executors;

@SuppressWarnings("unchecked")
public class StubServer {
    static int port = 8787, linePort = 8788;
    static Path dataDir = Paths.get("stubs/data");
    static final Object lock = new Object();                        // guards everything below
    static Map<String, Object> data = new LinkedHashMap<>();       // data file name without ".json" -> parsed JSON
    static final Map<String, Map<String, Object>> users = new LinkedHashMap<>(); // username -> user
    static final Map<String, String> passwords = new HashMap<>();  // username -> password
    static final Map<String, String> tokens = new HashMap<>();     // token -> username
    static final Map<String, Set<Long>> likes = new HashMap<>();   // token ("" when absent) -> liked short ids
    static final List<Object> reports = new ArrayList<>();         // everything reported to us, in order

    // Endpoints that answer with a data file as it is.
    static final Map<String, String> PLAIN = Map.of(
            "/app/api/v1/config/apiUrl", "apiurl",
            "/app/api/v1/home/typeList", "typelist",
            "/app/api/v1/home/bottom", "bottom",
            "/app/api/v1/config/appUpdate", "update",
            "/app/api/v1/okm/getFlow", "flow",
            "/app/api/v1/okm/getConfig", "lines",
            "/app/api/v1/ujn/types", "gossip_types");

    /** An app-level error: answered as {"code":1,"msg":...}. */
    static class Fail extends RuntimeException {
        Fail(String msg) { super(msg); }
    }

    public static void main(String[] args) throws Exception {
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--port": port = Integer.parseInt(args[i + 1]); break;
                case "--line-port": linePort = Integer.parseInt(args[i + 1]); break;
                case "--data": dataDir = Paths.get(args[i + 1]); break;
                default: throw new IllegalArgumentException("unknown option " + args[i]);
            }
        }
        load();
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        // The "good" proxy line: a plain TCP port that accepts and closes, so a delay test connecting to it succeeds.
        ServerSocket line = new ServerSocket(linePort, 50, loopback);
        Thread t = new Thread(() -> {
            while (true) {
                try { line.accept().close(); } catch (IOException e) { System.err.println("line port: " + e); }
            }
        }, "line-port");
        t.setDaemon(true);
        t.start();
        HttpServer server = HttpServer.create(new InetSocketAddress(loopback, port), 50);
        server.createContext("/", StubServer::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        System.out.println("stub server listening on http://127.0.0.1:" + port);
    }

    /** (Re)reads every stubs/data/*.json into memory. */
    static void load() throws IOException {
        Map<String, Object> d = new LinkedHashMap<>();
        try (DirectoryStream<Path> files = Files.newDirectoryStream(dataDir, "*.json")) {
            for (Path f : files) {
                String name = f.getFileName().toString();
                try {
                    d.put(name.substring(0, name.length() - 5), Json.parse(Files.readString(f)));
                } catch (RuntimeException e) {
                    throw new IOException(f + ": bad JSON: " + e.getMessage());
                }
            }
        }
        data = d;
    }

    static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        int code = 200;
        String body;
        try {
            Map<String, String> p = params(ex);
            String token = Optional.ofNullable(ex.getRequestHeaders().getFirst("token")).orElse("");
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null && !host.isEmpty() ? host : "127.0.0.1:" + port);
            if (path.startsWith("/media/")) {
                media(ex, path.substring("/media/".length()));
                return;
            }
            synchronized (lock) {
                if (path.startsWith("/stub/")) {
                    Object out = stub(ex.getRequestMethod(), path, p);
                    if (out == null) code = 404;
                    body = Json.write(out == null ? obj("error", "unknown path " + path) : out);
                } else if (path.startsWith("/app/api/v1/")) {
                    try {
                        Object payload = api(path, p, token);
                        if (payload == null) {
                            code = 404;
                            body = Json.write(obj("code", 404, "msg", "unknown path " + path, "data", null));
                        } else {
                            String json = Json.write(payload).replace("{BASE}", base)
                                    .replace("\"{LINE_PORT}\"", String.valueOf(linePort));
                            body = Json.write(obj("code", 0, "msg", "ok", "data",
                                    Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8))));
                        }
                    } catch (Fail f) {
                        body = Json.write(obj("code", 1, "msg", f.getMessage(), "data", null));
                    }
                } else {
                    code = 404;
                    body = Json.write(obj("error", "unknown path " + path));
                }
            }
            System.out.println(ex.getRequestMethod() + " " + path + " " + p + " -> " + code);
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            body = Json.write(obj("error", String.valueOf(e)));
        }
        send(ex, code, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- the app's API

    static Object api(String path, Map<String, String> p, String token) {
        switch (path) {
            case "/app/api/v1/config/status":
                return obj("status", "ok");
            case "/app/api/v1/user/login":
                return login(p.getOrDefault("username", "").trim(), p.getOrDefault("password", ""));
            case "/app/api/v1/home/ad": {
                // ads.json is {"kp":[media...], "index":[media...]}; the app wants [{type, list}]
                List<Object> out = new ArrayList<>();
                ((Map<?, ?>) data.get("ads")).forEach((type, list) -> out.add(obj("type", type, "list", list)));
                return obj("list", out);
            }
            case "/app/api/v1/push/clickAd":
                record(path, p, token);
                return new LinkedHashMap<>();
            case "/app/api/v1/fs/look": {
                record(path, p, token);
                Map<String, Object> item = byId(list("shorts"), num(p.get("id")));
                if (item != null) item.put("show_num", num(item.get("show_num")) + 1);
                return new LinkedHashMap<>();
            }
            case "/app/api/v1/fs/hot": {
                Set<Long> mine = likes.getOrDefault(token, Set.of());
                List<Object> out = new ArrayList<>();
                for (Object o : page(list("shorts"), p)) {
                    Map<String, Object> item = new LinkedHashMap<>(cast(o));
                    item.put("is_click", mine.contains(num(item.get("id"))) ? 1 : 0);
                    out.add(item);
                }
                return obj("list", out);
            }
            case "/app/api/v1/fs/like":
                record(path, p, token);
                return like(num(p.get("id")), p.containsKey("is_click") ? p.get("is_click") : p.get("like"), token);
            case "/app/api/v1/ujn/werad": {
                String type = p.getOrDefault("type_name", "");
                List<Object> matching = new ArrayList<>();
                for (Object o : list("gossip")) {
                    if (type.isEmpty() || type.equals(cast(o).get("category"))) matching.add(o);
                }
                return obj("list", page(matching, p));
            }
            case "/app/api/v1/ujn/deiad":
                return gossipDetail(num(p.get("id")));
            default: {
                String file = PLAIN.get(path);
                return file == null ? null : data.get(file);
            }
        }
    }

    /** Creates the user on first sight; afterwards the password must match. Every login gets a new token. */
    static Object login(String username, String password) {
        if (username.isEmpty()) throw new Fail("用户名不能为空");
        Map<String, Object> user = users.get(username);
        if (user == null) {
            user = obj("id", users.size() + 1, "username", username, "nickname", username, "vip", 0);
            users.put(username, user);
            passwords.put(username, password);
        } else if (!passwords.get(username).equals(password)) {
            throw new Fail("密码错误");
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, username);
        return obj("token", token, "user", user);
    }

    /** Toggles the like of short `id` for this token (or sets it when `want` is "1"/"0"); the like count follows. */
    static Object like(long id, String want, String token) {
        Map<String, Object> item = byId(list("shorts"), id);
        if (item == null) throw new Fail("视频不存在: " + id);
        Set<Long> mine = likes.computeIfAbsent(token, k -> new HashSet<>());
        boolean liked = want == null ? !mine.contains(id) : want.equals("1") || want.equals("true");
        if (liked != mine.contains(id)) {
            if (liked) mine.add(id); else mine.remove(id);
            item.put("click", Math.max(0, num(item.get("click")) + (liked ? 1 : -1)));
        }
        return obj("id", id, "is_click", liked ? 1 : 0, "click", item.get("click"));
    }

    /** The list item's title/date/category, plus gossip_detail.json's "default" body overridden by items[id]. */
    static Object gossipDetail(long id) {
        Map<String, Object> item = byId(list("gossip"), id);
        if (item == null) throw new Fail("内容不存在: " + id);
        Map<String, Object> detail = cast(data.get("gossip_detail"));
        Map<String, Object> info = obj("id", id, "title", item.get("title"), "date", item.get("date"),
                "category", item.get("category"));
        info.putAll(cast(detail.get("default")));
        Object own = cast(detail.get("items")).get(String.valueOf(id));
        if (own != null) info.putAll(cast(own));
        return obj("info", info, "ads", detail.get("ads"), "adTitle", detail.get("adTitle"));
    }

    static void record(String path, Map<String, String> p, String token) {
        reports.add(obj("path", path, "params", new LinkedHashMap<>(p), "token", token.isEmpty() ? null : token,
                "user", tokens.get(token), "time", System.currentTimeMillis()));
    }

    /** Page `p` (1-based; below 1 counts as 1) of `limit` items (default 15, at most 100); empty past the end. */
    static List<Object> page(List<Object> all, Map<String, String> p) {
        int page = (int) Math.max(1, num(p.getOrDefault("p", "1")));
        int limit = (int) Math.min(100, Math.max(1, num(p.getOrDefault("limit", "15"))));
        long from = (long) (page - 1) * limit;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + limit)));
    }

    // ---------------------------------------------------------------- control and inspection (plain JSON)

    static Object stub(String method, String path, Map<String, String> p) throws IOException {
        boolean post = method.equals("POST");
        switch (path) {
            case "/stub/reports":
                return new ArrayList<>(reports);
            case "/stub/get":
                return obj("key", p.get("key"), "value", walk(p.getOrDefault("key", ""), false));
            case "/stub/reset":
                if (!post) return obj("error", "use POST");
                load();
                users.clear(); passwords.clear(); tokens.clear(); likes.clear(); reports.clear();
                return obj("ok", true);
            case "/stub/set": {
                if (!post) return obj("error", "use POST");
                String key = p.getOrDefault("key", ""), raw = p.getOrDefault("value", "");
                Object value;
                try { value = Json.parse(raw); } catch (RuntimeException e) { value = raw; }
                Object parent = walk(key, true);
                String last = key.substring(key.lastIndexOf('.') + 1);
                if (parent instanceof Map) {
                    cast(parent).put(last, value);
                } else if (parent instanceof List && last.equals("count")) {
                    List<?> l = (List<?>) parent;           // "<list>.count": keep only the first N items
                    while (l.size() > Math.max(0, num(raw))) l.remove(l.size() - 1);
                } else if (parent instanceof List && last.matches("\\d+") && Integer.parseInt(last) < ((List<?>) parent).size()) {
                    ((List<Object>) parent).set(Integer.parseInt(last), value);
                } else {
                    return obj("ok", false, "error", "cannot set " + key);
                }
                return obj("ok", true, "key", key, "value", value);
            }
            default:
                return null;
        }
    }

    /** Follows a dotted key ("update.code", "ads.index.0.url") from the data files: the value, or its parent. */
    static Object walk(String key, boolean parent) {
        String[] segs = key.split("\\.");
        Object cur = data;
        for (int i = 0; i < segs.length - (parent ? 1 : 0) && cur != null; i++) {
            if (cur instanceof Map) cur = cast(cur).get(segs[i]);
            else if (cur instanceof List && segs[i].matches("\\d+") && Integer.parseInt(segs[i]) < ((List<?>) cur).size())
                cur = ((List<?>) cur).get(Integer.parseInt(segs[i]));
            else cur = null;
        }
        return cur;
    }

    // ---------------------------------------------------------------- HTTP helpers

    /** Query string and form (or JSON object) body, merged; the body wins. */
    static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        form(ex.getRequestURI().getRawQuery(), p);
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (body.startsWith("{")) {
            try {
                cast(Json.parse(body)).forEach((k, v) -> p.put(k, v instanceof String ? (String) v : Json.write(v)));
            } catch (RuntimeException ignored) { }
        } else {
            form(body, p);
        }
        return p;
    }

    static void form(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    static void media(HttpExchange ex, String name) throws IOException {
        Path f = dataDir.resolve("media").resolve(name);
        if (!name.matches("[A-Za-z0-9_-][A-Za-z0-9._-]*") || !Files.isRegularFile(f)) {
            System.out.println(ex.getRequestMethod() + " /media/" + name + " -> 404");
            send(ex, 404, "text/plain", ("no such media: " + name).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        String type = Map.of("png", "image/png", "jpg", "image/jpeg", "jpeg", "image/jpeg", "gif", "image/gif",
                "webp", "image/webp", "mp4", "video/mp4", "apk", "application/vnd.android.package-archive")
                .getOrDefault(ext, "application/octet-stream");
        send(ex, 200, type, Files.readAllBytes(f));
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(code, head ? -1 : body.length == 0 ? -1 : body.length);
        if (!head) ex.getResponseBody().write(body);
        ex.close();
    }

    // ---------------------------------------------------------------- small helpers

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(String.valueOf(kv[i]), kv[i + 1]);
        return m;
    }

    static Map<String, Object> cast(Object o) { return (Map<String, Object>) o; }

    static List<Object> list(String file) { return (List<Object>) cast(data.get(file)).get("list"); }

    static Map<String, Object> byId(List<Object> items, long id) {
        for (Object o : items) if (num(cast(o).get("id")) == id) return cast(o);
        return null;
    }

    static long num(Object o) {
        if (o instanceof Number) return ((Number) o).longValue();
        try { return Long.parseLong(String.valueOf(o).trim()); } catch (NumberFormatException e) { return -1; }
    }

    /** Minimal JSON: objects -> LinkedHashMap, arrays -> ArrayList, integers -> Long, other numbers -> Double. */
    static final class Json {
        final String s;
        int i;

        Json(String s) { this.s = s; }

        static Object parse(String s) {
            Json j = new Json(s);
            Object v = j.value();
            j.ws();
            if (j.i != s.length()) throw new IllegalArgumentException("trailing data at " + j.i);
            return v;
        }

        void ws() { while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++; }

        void expect(char c) {
            ws();
            if (i >= s.length() || s.charAt(i++) != c) throw new IllegalArgumentException("expected " + c + " at " + i);
        }

        Object value() {
            ws();
            if (i >= s.length()) throw new IllegalArgumentException("unexpected end");
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++; ws();
                if (s.charAt(i) == '}') { i++; return m; }
                do { ws(); String k = str(); expect(':'); m.put(k, value()); ws(); } while (s.charAt(i++) == ',');
                if (s.charAt(i - 1) != '}') throw new IllegalArgumentException("expected } at " + (i - 1));
                return m;
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++; ws();
                if (s.charAt(i) == ']') { i++; return l; }
                do { l.add(value()); ws(); } while (s.charAt(i++) == ',');
                if (s.charAt(i - 1) != ']') throw new IllegalArgumentException("expected ] at " + (i - 1));
                return l;
            }
            if (c == '"') return str();
            for (String w : new String[]{"true", "false", "null"}) {
                if (s.startsWith(w, i)) { i += w.length(); return w.equals("null") ? null : Boolean.valueOf(w); }
            }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String n = s.substring(start, i);
            if (n.isEmpty()) throw new IllegalArgumentException("unexpected " + c + " at " + i);
            return n.matches("-?\\d+") ? (Object) Long.parseLong(n) : (Object) Double.parseDouble(n);
        }

        String str() {
            expect('"');
            StringBuilder b = new StringBuilder();
            for (char c = s.charAt(i++); c != '"'; c = s.charAt(i++)) {
                if (c != '\\') { b.append(c); continue; }
                char e = s.charAt(i++);
                switch (e) {
                    case 'n': b.append('\n'); break;
                    case 't': b.append('\t'); break;
                    case 'r': b.append('\r'); break;
                    case 'b': b.append('\b'); break;
                    case 'f': b.append('\f'); break;
                    case 'u': b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                    default: b.append(e);
                }
            }
            return b.toString();
        }

        static String write(Object v) { StringBuilder b = new StringBuilder(); write(v, b); return b.toString(); }

        static void write(Object v, StringBuilder b) {
            if (v instanceof String) {
                b.append('"');
                for (char c : ((String) v).toCharArray()) {
                    if (c == '"' || c == '\\') b.append('\\').append(c);
                    else if (c == '\n') b.append("\\n");
                    else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                    else b.append(c);
                }
                b.append('"');
            } else if (v instanceof Map) {
                b.append('{');
                String sep = "";
                for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                    b.append(sep);
                    write(String.valueOf(e.getKey()), b);
                    b.append(':');
                    write(e.getValue(), b);
                    sep = ",";
                }
                b.append('}');
            } else if (v instanceof Collection) {
                b.append('[');
                String sep = "";
                for (Object o : (Collection<?>) v) { b.append(sep); write(o, b); sep = ","; }
                b.append(']');
            } else {
                b.append(v);   // null, Boolean, Number
            }
        }
    }
}
