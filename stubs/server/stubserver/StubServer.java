// The server stand-in (test code) for the app's backend, which can't be had: a small working
// server on the JDK's com.sun.net.httpserver. It answers <host>:8080/app/<path> with the
// envelope {"status":0,"data":{...}} (status 2 = session expired, other = {"error":{"code","msg"}}),
// keeps all state in memory (Store), serves uploaded files and the web pages (Web), and runs an
// embedded MQTT broker to which it publishes the push messages its events cause (Push).
// Start it with StubServer.start() from a test.
package stubserver;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StubServer {
    static final Logger LOG = LoggerFactory.getLogger(StubServer.class);
    public static final String DEV_HOST = "dev.api-host.example";

    /** error codes of the stand-in; NO_BASIC_INFO is the app's own MobileErrorCode value when that class is there */
    static final int BAD_PARAM = 1001, WRONG_CODE = 1002, PHONE_TAKEN = 1003, WRONG_PASSWORD = 1004, NOT_FOUND = 1005,
            NOT_ALLOWED = 1006, NO_BALANCE = 1007, UNPAID = 1008, DONE_ALREADY = 1009;
    static final int NO_BASIC_INFO = appErrorCode("NO_BASIC_INFO", 100);

    private static StubServer running;

    final Store store = new Store();
    final Cities cities = new Cities();
    final Web web = new Web();
    final Push push;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(16);
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, String> failing = new HashMap<>();
    private final Map<String, String> redirecting = new HashMap<>();

    interface Handler { Object handle(Req r) throws Exception; }

    static final class Route { final boolean auth; final Handler h; Route(boolean auth, Handler h) { this.auth = auth; this.h = h; } }

    /** a failed call: the app gets {"status":1,"error":{"code":code,"msg":msg}} */
    static class ApiError extends RuntimeException {
        final int code;
        ApiError(int code, String msg) { super(msg); this.code = code; }
    }

    static final class Expired extends RuntimeException { Expired() { super("session expired"); } }

    static final class Upload { String filename, type; byte[] bytes; }

    /** one request: its parameters, uploaded files, the logged-in user and the base URL the app used */
    static final class Req {
        StubServer server;
        Store store;
        String method, path, base, cookie;
        final Map<String, String> p = new HashMap<>();
        final Map<String, Upload> files = new HashMap<>();
        Store.User me;
        Store.Session session;
        final Map<String, String> headers = new HashMap<>();

        String s(String k) {
            String v = p.get(k);
            if (v == null || v.isEmpty() || v.equals("null")) return null;
            // the app sends a phone number with the country code on login/register and without it for codes
            return k.equals("pno") && v.startsWith("+86") ? v.substring(3) : v;
        }
        String need(String k) { String v = s(k); if (v == null) throw new ApiError(BAD_PARAM, "缺少参数 " + k); return v; }
        long l(String k, long def) { String v = s(k); try { return v == null ? def : (long) Double.parseDouble(v); } catch (NumberFormatException e) { throw new ApiError(BAD_PARAM, "参数错误 " + k); } }
        Long lo(String k) { return s(k) == null ? null : l(k, 0); }
        boolean b(String k) { return "true".equalsIgnoreCase(s(k)); }
        Boolean bo(String k) { return s(k) == null ? null : b(k); }
        Store.User user(String k) {
            Store.User u = store.users.get(need(k));
            if (u == null) throw new ApiError(NOT_FOUND, "用户不存在");
            return u;
        }
        void basicInfo() { if (!me.complete()) throw new ApiError(NO_BASIC_INFO, "请先完善资料"); }
        List<String> list(String k) { String v = s(k); return v == null ? List.of() : List.of(v.split(",")); }
    }

    StubServer(int httpPort, int mqttPort) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 64);
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        push = new Push(store, mqttPort);
        Api.register(this);
        web.seedImages(store);
    }

    void on(String path, boolean auth, Handler h) { routes.put(path, new Route(auth, h)); }

    // ---- test API

    /** starts the stand-in on 127.0.0.1:8080 with its broker on 127.0.0.1:1883 (system properties stubserver.port / stubserver.mqttPort change them; 0 picks a free port) */
    public static synchronized StubServer start() throws IOException {
        if (running == null) {
            running = new StubServer(Integer.getInteger("stubserver.port", 8080), Integer.getInteger("stubserver.mqttPort", 1883));
            running.http.start();
            LOG.info("stub server on http://127.0.0.1:{}/app/, MQTT on tcp://127.0.0.1:{}", running.port(), running.push.port());
        }
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running.pool.shutdownNow();
            running.push.stop();
            running = null;
        }
    }

    public static StubServer get() { return running; }
    public int port() { return http.getAddress().getPort(); }
    public int mqttPort() { return push.port(); }

    /** the state itself, for assertions; lock on it while reading */
    public Store state() { return store; }

    /** the last SMS code the server sent to a phone number */
    public String lastSmsCode(String phone) { synchronized (store) { return store.smsCodes.get(phone); } }

    /** a registered user, with a complete profile unless nickname/gender are null; gender "MALE" or "FEMALE", city an id of the city table (null: Beijing) */
    public Store.User createUser(String phone, String password, String nickname, String gender, String cityId, int albumPhotos) {
        synchronized (store) {
            Store.User u = Api.newUser(this, phone, password, null);
            u.nickname = nickname;
            u.gender = gender;
            u.cityId = cityId != null ? cityId : cities.hot.get(0).id;
            if (gender != null) u.avatar = web.putImage("avatar-" + u.id + ".png", gender.equals("FEMALE") ? 0xE91E63 : 0x2196F3);
            Cities.City c = cities.get(u.cityId);
            if (c != null && !Double.isNaN(c.lat)) { u.lat = c.lat; u.lon = c.lon; }
            for (int i = 0; i < albumPhotos; i++) {
                Store.Album a = new Store.Album();
                a.id = store.nextId(); a.time = Store.now();
                a.file = web.putImage("album-" + a.id + ".png", 0x4CAF50 + i * 0x101010);
                u.album.add(a);
            }
            return u;
        }
    }

    /** a call posted by a user; with an image when image is true */
    public Store.Call postCall(String userId, String content, boolean image) {
        synchronized (store) {
            Store.Call c = Api.newCall(this, store.users.get(userId), content);
            if (image) c.image = web.putImage("call-" + c.id + ".png", 0xFF9800);
            Api.announceCall(this, c);
            return c;
        }
    }

    /**
     * a user's request as another app would send it: the API path with its parameters (name, value, ...), answered by
     * that path's own handler; returns the answer's data, or throws IllegalStateException("code msg") on an error answer
     */
    public Object actAs(String userId, String path, String... params) {
        Req r = new Req();
        r.server = this;
        r.store = store;
        r.method = "POST";
        r.path = path;
        r.base = "http://" + DEV_HOST + ":" + port() + "/";
        for (int i = 0; i + 1 < params.length; i += 2) r.p.put(params[i], params[i + 1]);
        synchronized (store) {
            r.me = store.users.get(userId);
            r.me.activeTime = Store.now();
            try {
                return routes.get(path).h.handle(r);
            } catch (ApiError e) {
                throw new IllegalStateException(e.code + " " + e.getMessage());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** the bytes of a file the server stores (an upload's name as the state holds it), or null */
    public byte[] file(String name) { Web.Stored f = name == null ? null : web.files.get(name); return f == null ? null : f.bytes; }

    /** a user likes another, as user/like does */
    public void like(String fromId, String toId) { synchronized (store) { Api.like(this, store.users.get(fromId), store.users.get(toId)); } }

    /** the next call of an API path fails with this message (an empty one: the server sends none), as a broken backend would */
    public void failNext(String path, String message) { synchronized (store) { failing.put(path, message); } }

    /** the next call of an API path is sent on to the same URL on another host, as a network's login page would catch it */
    public void redirectNext(String path, String host) { synchronized (store) { redirecting.put(path, host); } }

    /** a user opens another's profile, as user/detail records it */
    public void visit(String fromId, String toId) { synchronized (store) { Social.visit(store, store.users.get(fromId), store.users.get(toId)); } }

    /** two users become friends, as friend/add makes them */
    public void befriend(String aId, String bId) { synchronized (store) { store.addFriends(aId, bId); } }

    /** an invitation (type PHOTO_VERIFICATION, CALL_CREATION or ALBUM_UPLOAD) from one user to another, as invitation sends it */
    public Store.Invitation invite(String fromId, String toId, String type) {
        synchronized (store) { return Social.invite(this, store.users.get(fromId), store.users.get(toId), type); }
    }

    /** a user whose identity verification was approved, with the photo taken then */
    public void verified(String userId) {
        synchronized (store) {
            Store.User u = store.users.get(userId);
            u.verifiedPhoto = web.putImage("verified-" + u.id + ".png", 0x9C27B0);
            u.verification = "VERIFIED";
        }
    }

    /** a user gives another a gift item, as gift/give does (the receiver's app gets the GIFT_NOTIFICATION push) */
    public Store.Gift giveGift(String fromId, String toId, String giftItemId) {
        synchronized (store) { return Social.giveGift(this, store.users.get(fromId), store.users.get(toId), giftItemId); }
    }

    /** the newest order of a user, or null */
    public Store.Order lastOrder(String userId) {
        synchronized (store) {
            return store.orders.values().stream().filter(o -> o.userId.equals(userId)).reduce((a, b) -> b).orElse(null);
        }
    }

    /** reviews a user's identity verification, as the backend's staff would */
    public void reviewVerification(String userId, boolean approved) { synchronized (store) { Api.review(this, store.users.get(userId), approved); } }

    /** a system notification for a user (kind Text, Call, Activity or Verification) */
    public Store.Notice sendSystemNotification(String userId, String kind, String title, String callId, String url) {
        synchronized (store) { return Api.sysNotice(this, userId, kind, title, callId, url); }
    }

    /** a text message from one user to another, sent as chat/message does (the other side's app gets the CHAT_MESSAGE push) */
    public Store.Msg sendChatText(String fromId, String toId, String text) {
        synchronized (store) { return Chats.send(this, store.users.get(fromId), store.users.get(toId), text); }
    }

    /** a voice message (AMR bytes, duration in ms) from one user to another, sent as chat/message does */
    public Store.Msg sendChatVoice(String fromId, String toId, byte[] amr, long duration) {
        synchronized (store) { return Chats.sendVoice(this, store.users.get(fromId), store.users.get(toId), amr, duration); }
    }

    /** publishes a new app release that update checks will offer */
    public void publishRelease(String version, String minVersion, String note, byte[] apk) {
        synchronized (store) {
            store.release.version = version;
            store.release.minVersion = minVersion;
            store.release.note = note;
            store.release.apk = apk == null ? null : web.put("app-" + version + ".apk", apk, "application/vnd.android.package-archive");
        }
    }

    /** bumps the config version; the app re-fetches config when it sees the new X-App-Config-Version */
    public void changeConfig() { synchronized (store) { store.configVersion++; } }

    /** every push published so far, oldest first: {topic, payload} */
    public List<String[]> pushed() { synchronized (push.published) { return List.copyOf(push.published); } }

    /** the topics a push client (clientId) has subscribed on the broker, when it is connected now; else empty */
    public java.util.Set<String> pushTopics(String clientId) { return push.topicsOf(clientId); }

    /** publishes a payload as it is to a user's push topic (for messages the server itself never sends) */
    public void pushRaw(String userId, String payload) { push.raw("user/" + userId, payload); }

    /** the broker closes a push client's connection, as a broken network would */
    public boolean dropPushClient(String clientId) { return push.drop(clientId); }

    // ---- HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            String raw = ex.getRequestURI().getRawPath();
            if (!raw.startsWith("/app/")) {
                web.serve(this, ex, URLDecoder.decode(raw, StandardCharsets.UTF_8));
                return;
            }
            Req r = parse(ex);
            String to;
            synchronized (store) { to = redirecting.remove(r.path); }
            if (to != null) {
                ex.getResponseHeaders().add("Location", "http://" + to + ":" + port() + ex.getRequestURI());
                ex.sendResponseHeaders(302, -1);
                return;
            }
            ObjectNode body = call(r);
            byte[] out = body.toString().getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            ex.getResponseHeaders().add("X-App-Config-Version", String.valueOf(store.configVersion));
            if (r.cookie != null) ex.getResponseHeaders().add("Set-Cookie", "id=" + r.cookie + "; Path=/; HttpOnly");
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(out); }
        } catch (Exception e) {
            LOG.error("stub server failed on " + ex.getRequestURI(), e);
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    private ObjectNode call(Req r) {
        Route route = routes.get(r.path);
        LOG.debug("{} {} {}", r.method, r.path, r.p);
        try {
            if (route == null) throw new ApiError(NOT_FOUND, "no such API: " + r.path);
            synchronized (store) {
                String failure = failing.remove(r.path);
                if (failure != null) throw new ApiError(500, failure);
                String token = cookie(r.headers.get("cookie"));
                r.session = token == null ? null : store.sessions.get(token);
                r.me = r.session == null ? null : store.users.get(r.session.userId);
                if (route.auth && r.me == null) throw new Expired();
                if (r.me != null) r.me.activeTime = Store.now();
                Object data = route.h.handle(r);
                return Wire.o("status", 0, "data", data == null ? Wire.o() : data);
            }
        } catch (Expired e) {
            return Wire.o("status", 2, "error", Wire.o("code", 2, "msg", "登录已过期，请重新登录"));
        } catch (ApiError e) {
            LOG.info("{} -> error {} {}", r.path, e.code, e.getMessage());
            return Wire.o("status", 1, "error", Wire.o("code", e.code, "msg", e.getMessage()));
        } catch (Exception e) {
            LOG.error("stub server failed on " + r.path, e);
            return Wire.o("status", 1, "error", Wire.o("code", 500, "msg", String.valueOf(e)));
        }
    }

    private static String cookie(String header) {
        if (header == null) return null;
        for (String part : header.split(";")) {
            String[] kv = part.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals("id")) return kv[1];
        }
        return null;
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.server = this;
        r.store = store;
        r.method = ex.getRequestMethod();
        r.path = URLDecoder.decode(ex.getRequestURI().getRawPath().substring("/app/".length()), StandardCharsets.UTF_8);
        ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(), v.get(0)));
        String host = r.headers.getOrDefault("host", "127.0.0.1:" + port());
        r.base = "http://" + host + "/";
        form(r, ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = r.headers.getOrDefault("content-type", "");
        if (type.startsWith("multipart/form-data")) multipart(r, body, type.substring(type.indexOf("boundary=") + 9).trim());
        else if (body.length > 0) form(r, new String(body, StandardCharsets.UTF_8));
        return r;
    }

    private static void form(Req r, String q) {
        if (q == null || q.isEmpty()) return;
        for (String pair : q.split("&")) {
            String[] kv = pair.split("=", 2);
            r.p.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
    }

    private static void multipart(Req r, byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, headerEnd);
            if (headerEnd < 0 || next < 0) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            String name = attr(headers, "name"), filename = attr(headers, "filename");
            if (filename != null) {
                Upload u = new Upload();
                u.filename = filename;
                u.bytes = content;
                for (String h : headers.split("\r\n")) if (h.toLowerCase().startsWith("content-type:")) u.type = h.substring(13).trim();
                r.files.put(name, u);
            } else if (name != null) {
                r.p.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (data[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }

    static byte[] readAll(java.io.InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    /** the app's MobileErrorCode value for a name, when the app's class is on the class path */
    private static int appErrorCode(String name, int fallback) {
        try {
            Class<?> c = Class.forName("com.qualeto.venus.model.domain.mobile.status.MobileErrorCode");
            Object v = c.getMethod("valueOf", String.class).invoke(null, name);
            return (Integer) c.getMethod("getCode").invoke(v);
        } catch (Exception | LinkageError e) {
            return fallback;
        }
    }
}
