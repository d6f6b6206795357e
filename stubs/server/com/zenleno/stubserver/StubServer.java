package com.zenleno.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backend, for tests and local runs: the JDK's HttpServer on 127.0.0.1 with a free
 * port. Accounts, tokens and what users do (sign-ins, points, addresses, orders...) live in memory; the
 * catalogue and app settings come from data.json beside this class. Point the app at {@link #start()}'s
 * result through the system property zenleno.api.base.
 * <p>
 * Every JSON answer is the app's envelope {"code":1,"msg":..,"time":..,"data":..}; code 1 is success, any
 * other code an error the app shows (401: not signed in, which makes the app drop its stored user).
 */
public class StubServer {

    /** One request handler; returns a JsonElement (sent as JSON), a String (HTML) or byte[] (an image). */
    interface Route {
        Object handle(Req req) throws Exception;
    }

    /** An error answer: the envelope with this code and message, and data when given. */
    static class Fail extends RuntimeException {
        final int code;
        final JsonElement data;

        Fail(int code, String msg) {
            this(code, msg, null);
        }

        Fail(int code, String msg, JsonElement data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final Map<String, Route> routes = new HashMap<>();
    /** Files tests publish (released APKs), by path. */
    final Map<String, byte[]> files = new HashMap<>();
    JsonObject data;
    String base;
    final Accounts accounts = new Accounts(this);
    final java.util.Set<String> offSale = new java.util.HashSet<>();
    private final Map<String, JsonObject> lastBodies = new HashMap<>();
    private HttpServer server;
    private ExecutorService executor;

    /**
     * Starts on a free port and returns the base URL without a trailing slash ("http://127.0.0.1:PORT"),
     * the form the app appends "/help" and "/lucky/" to.
     */
    public synchronized String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        data = JsonParser.parseString(readData().replace("{base}", base)).getAsJsonObject();
        for (JsonElement e : data.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            String id = p.get("id").getAsString();
            p.addProperty("pic", base + "/files/img/p" + id + ".png");
            p.addProperty("shopIcon", base + "/files/img/s" + p.get("shopId").getAsString() + ".png");
            JsonArray imgs = new JsonArray();
            for (int i = 1; i <= 3; i++) imgs.add(base + "/files/img/p" + id + "_" + i + ".png");
            p.add("imgs", imgs);
            p.add("videos", new JsonArray());
            p.addProperty("url", data.getAsJsonObject("platformUrls").get(p.get("p").getAsString()).getAsString() + id);
            p.addProperty("shopUrl", base + "/shop/" + p.get("shopId").getAsString());
            if (!p.has("stype")) p.addProperty("stype", "C");
        }
        routes.clear();
        accounts.register();
        new Catalog(this).register();
        new Orders(this).register();
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        server.start();
        return base;
    }

    /** The SMS code last sent to this mobile number (the test's view of the user's phone), or null. */
    public String smsCode(String mobile) {
        return accounts.codes.get(mobile);
    }

    /** Test view: the JSON body the last request to this path carried (empty when it had none), or null. */
    public JsonObject lastBody(String path) {
        synchronized (lastBodies) {
            return lastBodies.get(path);
        }
    }

    /**
     * Test hook: a release the version check answers first, its file served at its apk_url with the file's
     * MD5 in file_md5; withdrawVersions takes it back.
     */
    public synchronized void publishVersion(String version, boolean force) throws java.security.NoSuchAlgorithmException {
        byte[] apk = ("demoapp " + version).getBytes(StandardCharsets.UTF_8);
        StringBuilder md5 = new StringBuilder();
        for (byte b : java.security.MessageDigest.getInstance("MD5").digest(apk)) md5.append(String.format("%02x", b));
        JsonObject v = new JsonObject();
        v.addProperty("id", 100 + files.size());
        v.addProperty("version", version);
        v.addProperty("update_log", "新版本 " + version);
        v.addProperty("force_update", force ? 1 : 0);
        v.addProperty("apk_url", "/files/app/demoapp." + version + ".apk");
        v.addProperty("apk_size", String.valueOf(apk.length));
        v.addProperty("file_md5", md5.toString());
        JsonArray versions = new JsonArray();
        versions.add(v);
        versions.addAll(data.getAsJsonArray("versions"));
        data.add("versions", versions);
        files.put(v.get("apk_url").getAsString(), apk);
    }

    /** Test hook: withdraws the releases publishVersion made. */
    public synchronized void withdrawVersions() {
        JsonArray versions = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("versions"))
            if (!files.containsKey(e.getAsJsonObject().get("apk_url").getAsString())) versions.add(e);
        data.add("versions", versions);
        files.clear();
    }

    /** Test hook: the session of the account of this mobile number ends, as after a sign-in elsewhere; its old token answers 401. */
    public synchronized void endSession(String mobile) {
        Accounts.Account a = accounts.byPhone(mobile);
        accounts.byToken.remove(a.token);
        a.token = java.util.UUID.randomUUID().toString().replace("-", "");
        accounts.byToken.put(a.token, a);
    }

    /** Test hook: an account that signs in with this mobile number and password, made once. */
    public synchronized void addAccount(String mobile, String password) {
        if (accounts.byPhone(mobile) == null) accounts.create(mobile, password, null, null);
    }

    /** Test hook: an account for this mobile number, signed up with the invite code of the inviter's account; made once. */
    public synchronized void addInvitee(String inviterMobile, String mobile) {
        if (accounts.byPhone(mobile) == null) accounts.create(mobile, null, null, accounts.byPhone(inviterMobile).inviteCode);
    }

    /** Test hook: count more orders of the product, placed now, in status st (0 paid ... 3 invalid), for the account of this mobile number. */
    public synchronized void addOrders(String mobile, String pid, int st, int count) {
        Accounts.Account a = accounts.byPhone(mobile);
        JsonObject o = new JsonObject();
        o.addProperty("pid", pid);
        o.add("p", product(pid).get("p"));
        o.addProperty("n", 1);
        o.addProperty("st", st);
        o.addProperty("days", 0);
        Orders orders = new Orders(this);
        for (int i = 0; i < count; i++) orders.add(a, o);
        a.orders.sort((x, y) -> Long.compare(y.get("t").getAsLong(), x.get("t").getAsLong()));
    }

    /** Test hook: the account of this mobile number has authorised its Taobao account (as on another device). */
    public synchronized void authoriseTaobao(String mobile) {
        Accounts.Account a = accounts.byPhone(mobile);
        a.taobaoAuth = 1;
        a.relationId = String.valueOf(2000000000L + Long.parseLong(a.id));
    }

    /** Test hook: takes the product off sale (its detail and links are refused) or puts it back. */
    public synchronized void setOffSale(String id, boolean off) {
        if (off) offSale.add(id);
        else offSale.remove(id);
    }

    /** Gives the account of this mobile number points (as points the user earned elsewhere). */
    public synchronized void addPoints(String mobile, int points) {
        accounts.addPoints(accounts.byPhone(mobile), points, 2, "活动奖励");
    }

    /** data.json, beside this class on the test classpath. */
    private String readData() throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("data.json")) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        Object out;
        int status = 200;
        try {
            Req req = new Req(ex);
            synchronized (lastBodies) {
                lastBodies.put(req.path, req.body);
            }
            Route route = routes.get(req.method + " " + req.path);
            if (route == null) route = routes.get("* " + req.path.substring(0, req.path.indexOf('/', 1) + 1));
            if (route == null && data.getAsJsonObject("pages").has(req.path)) route = r -> page(data.getAsJsonObject("pages").get(r.path).getAsString());
            if (route == null) {
                status = 404;
                out = error(404, "not found");
            } else {
                synchronized (this) {
                    out = route.handle(req);
                }
            }
        } catch (Fail f) {
            status = f.code == 404 ? 404 : 200;
            out = error(f.code, f.getMessage());
            if (f.data != null) ((JsonObject) out).add("data", f.data);
        } catch (Exception e) {
            status = 500;
            out = error(500, String.valueOf(e));
        }
        String type = out instanceof byte[] ? "image/png" : out instanceof String ? "text/html; charset=utf-8" : "application/json; charset=utf-8";
        byte[] body = out instanceof byte[] ? (byte[]) out : (out instanceof String ? (String) out : gson.toJson((JsonElement) out)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** One request: method, path (repeated slashes folded), query and form fields, JSON body, raw bytes. */
    class Req {
        final String method, path, auth;
        final Map<String, String> q = new HashMap<>();
        JsonObject body = new JsonObject();
        final byte[] raw;
        final String contentType;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
            auth = ex.getRequestHeaders().getFirst("Authorization");
            contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            raw = readAll(ex.getRequestBody());
            parseForm(ex.getRequestURI().getRawQuery());
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) body = JsonParser.parseString(text).getAsJsonObject();
            else if (contentType.contains("form-urlencoded")) parseForm(text);
        }

        private void parseForm(String s) throws IOException {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                q.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        }

        /** A field from the JSON body, else from the query or form; null when absent. */
        String s(String k) {
            JsonElement e = body.get(k);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            return q.get(k);
        }

        String s(String k, String def) {
            String v = s(k);
            return v == null || v.isEmpty() ? def : v;
        }

        long l(String k, long def) {
            try {
                return (long) Double.parseDouble(s(k));
            } catch (Exception e) {
                return def;
            }
        }

        int i(String k, int def) {
            return (int) l(k, def);
        }

        /** The signed-in account from "Authorization: Bearer TOKEN" (or a token field); 401 without one. */
        Accounts.Account user() {
            Accounts.Account a = optUser();
            if (a == null) throw new Fail(401, "请先登录");
            return a;
        }

        Accounts.Account optUser() {
            String t = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : s("token");
            return t == null ? null : accounts.byToken.get(t);
        }
    }

    void route(String key, Route r) {
        routes.put(key, r);
    }

    JsonObject error(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.addProperty("time", System.currentTimeMillis());
        return o;
    }

    /** The success envelope around data (a JsonElement, or anything Gson can write). */
    JsonObject ok(Object data) {
        JsonObject o = error(1, "success");
        o.add("data", data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
        return o;
    }

    /**
     * One page (1-based) of the list in the envelope, with page, count and time: time is the cursor the app
     * sends back for the next page, the server's time when the first page is asked for.
     */
    JsonObject page(List<? extends JsonElement> all, int page, int size, long cursor) {
        page = Math.max(1, page);
        size = size <= 0 ? 10 : size;
        JsonArray arr = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) arr.add(all.get(i));
        JsonObject o = ok(arr);
        o.addProperty("page", page);
        o.addProperty("count", arr.size());
        o.addProperty("time", cursor > 0 ? cursor : System.currentTimeMillis());
        return o;
    }

    String page(String html) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"></head><body>"
                + html + "</body></html>";
    }

    List<JsonObject> list(String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    JsonArray array(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    static double num(JsonObject o, String k) {
        return o.has(k) ? o.get(k).getAsDouble() : 0;
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** The product of an id, or of a goods sign that ends in "_" and the id. */
    JsonObject product(String id) {
        id = id.substring(id.lastIndexOf('_') + 1);
        for (JsonObject p : list("products")) if (p.get("id").getAsString().equals(id)) return p;
        return null;
    }

    /** Products of a platform (0: all) and category or seller id (0: all) whose title, shop, brand or id holds the keyword. */
    List<JsonObject> products(int platform, int cid, String keyword) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : list("products")) {
            if (platform > 0 && p.get("p").getAsInt() != platform) continue;
            if (cid > 0 && p.get("cid").getAsInt() != cid && !p.get("seller").getAsString().equals(String.valueOf(cid))) continue;
            if (keyword != null && !keyword.isEmpty() && !(p.get("title").getAsString() + " " + p.get("shop").getAsString() + " " + p.get("id").getAsString() + " " + p.get("brand").getAsString())
                    .toLowerCase().contains(keyword.toLowerCase())) continue;
            out.add(p);
        }
        return out;
    }

    /** Sort codes the search screens send: 1/2 sales, 3/4 price up, 5 price down, 6 coupon, 7 commission rate. */
    List<JsonObject> sort(List<JsonObject> items, int sort) {
        Comparator<JsonObject> c = null;
        if (sort == 1 || sort == 2) c = Comparator.comparingDouble(p -> -num(p, "sales"));
        else if (sort == 3 || sort == 4) c = Comparator.comparingDouble(p -> num(p, "final"));
        else if (sort == 5) c = Comparator.comparingDouble(p -> -num(p, "final"));
        else if (sort == 6) c = Comparator.comparingDouble(p -> -num(p, "coupon"));
        else if (sort == 7) c = Comparator.comparingDouble(p -> -num(p, "rate"));
        if (c != null) items.sort(c);
        return items;
    }

    /**
     * A product (or order) with the fields shapes read that depend on time or on the user: prices in cents,
     * commission, the detail markup, the user's promotion link and share code.
     */
    JsonObject rec(JsonObject p, Accounts.Account user) {
        JsonObject r = p.deepCopy();
        long now = System.currentTimeMillis(), end = now + 7 * 86400000L;
        r.addProperty("now", now);
        r.addProperty("nowSec", now / 1000);
        r.addProperty("end", end);
        r.addProperty("endSec", end / 1000);
        for (String k : new String[]{"price", "final", "coupon"}) r.addProperty(k + "Cents", Math.round(num(p, k) * 100));
        r.addProperty("hasCoupon", num(p, "coupon") > 0);
        r.addProperty("ratePm", Math.round(num(p, "rate") * 10));
        r.addProperty("sign", code(p.get("id").getAsString(), 6) + "_" + p.get("id").getAsString());
        r.addProperty("ratio", num(p, "price") > 0 ? round2(num(p, "final") / num(p, "price")) : 1);
        r.addProperty("comm", round2(num(p, "final") * num(p, "rate") / 100 * accounts.share(user)));
        StringBuilder html = new StringBuilder();
        if (p.has("imgs")) for (JsonElement e : p.getAsJsonArray("imgs"))
            html.append("<img src=\"").append(e.getAsString().replaceFirst("^https?:", "")).append("\" size=\"750x750\"/>");
        r.addProperty("detailHtml", html.toString());
        String uid = user == null ? "0" : user.id;
        String url = p.has("url") ? p.get("url").getAsString() : base + "/help";
        r.addProperty("link", url + (url.contains("?") ? "&" : "?") + "uid=" + uid);
        String code = code(String.valueOf(p.get("id")) + uid, 10);
        r.addProperty("code", code);
        r.addProperty("tkl", "\uFFE5" + code + "\uFFE5");
        r.addProperty("qr", base + "/files/img/qr" + code + ".png");
        return r;
    }

    /** A share code of len+1 letters and digits made from the text (the app tells codes apart by length). */
    static String code(String text, int len) {
        return Long.toString((long) Math.pow(36, len) + (text.hashCode() & 0xffffffffL), 36).toUpperCase();
    }

    /** Writes a record in one of the app's JSON shapes (data.json "shapes": key -> field, "=text" or constant). */
    JsonObject shape(String name, JsonObject rec) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("shapes").getAsJsonObject(name).entrySet()) {
            JsonElement spec = e.getValue();
            if (spec.isJsonPrimitive() && spec.getAsJsonPrimitive().isString()) {
                String s = spec.getAsString();
                if (s.startsWith("=")) out.addProperty(e.getKey(), s.substring(1));
                else if (rec.has(s)) out.add(e.getKey(), rec.get(s));
            } else {
                out.add(e.getKey(), spec);
            }
        }
        return out;
    }

    List<JsonObject> shapeAll(String name, List<JsonObject> items, Accounts.Account user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : items) out.add(shape(name, rec(p, user)));
        return out;
    }

    /** A one-colour PNG for any image path, its colour taken from the name; nothing is drawn on it. */
    byte[] placeholder(String name) throws IOException {
        BufferedImage img = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.35f, 0.95f);
        for (int x = 0; x < 8; x++) for (int y = 0; y < 8; y++) img.setRGB(x, y, c.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
