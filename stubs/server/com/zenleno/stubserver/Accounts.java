package com.zenleno.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Accounts and what each user does: SMS codes, sign-up, sign-in by phone or WeChat, tokens, profile and
 * rank, daily sign-in and points, addresses, feedback, messages, friends, uploads, steps, the points
 * lottery, the lucky wheel page and the gift store.
 */
class Accounts {

    /** One user; lists hold records already in the JSON shape the app reads. */
    static class Account {
        String id, token, phone, password, wx, nickname, inviteCode, inviter, alipay, realName, relationId;
        int level = 1, points, taobaoAuth, pddAuth, nextId = 1;
        final long created = System.currentTimeMillis() / 1000;
        final TreeMap<String, Integer> signDays = new TreeMap<>();
        final TreeMap<String, Integer> steps = new TreeMap<>();
        final List<JsonObject> addresses = new ArrayList<>(), feedback = new ArrayList<>(), pointsLog = new ArrayList<>(),
                messages = new ArrayList<>(), gifts = new ArrayList<>(), orders = new ArrayList<>(), cuts = new ArrayList<>(),
                cutOrders = new ArrayList<>(), withdrawals = new ArrayList<>(), moneyLogs = new ArrayList<>(), subscriptions = new ArrayList<>();
        final Map<String, Integer> draws = new HashMap<>();
    }

    final StubServer s;
    final Map<String, Account> byToken = new HashMap<>();
    final List<Account> all = new ArrayList<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<Integer, List<String[]>> luckyEntries = new HashMap<>();
    final List<byte[]> uploads = new ArrayList<>();
    private final Random random = new Random();
    /** When the lottery's activities began; their end times count from here ("days" in data.json). */
    private final long started = System.currentTimeMillis() / 1000;

    Accounts(StubServer s) {
        this.s = s;
    }

    static String day(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms));
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    Account byPhone(String phone) {
        for (Account a : all) if (phone != null && phone.equals(a.phone)) return a;
        return null;
    }

    /** The user's share of a commission, from the rank table ("c"); level 1's share when nobody is signed in. */
    double share(Account a) {
        return rank(a == null ? 1 : a.level).get("c").getAsDouble();
    }

    JsonObject rank(int level) {
        List<JsonObject> ranks = s.list("ranks");
        for (JsonObject r : ranks) if (r.get("a").getAsInt() == level) return r;
        return ranks.get(0);
    }

    /** Requests the app signs with a hidden key: the signature must look like an MD5 and the time be recent. */
    static void signed(StubServer.Req r, String sigKey, String timeKey) {
        if (!r.s(sigKey, "").matches("[0-9a-fA-F]{32}")) throw new StubServer.Fail(0, "签名无效");
        if (Math.abs(System.currentTimeMillis() - r.l(timeKey, 0)) > 86400000L) throw new StubServer.Fail(0, "请求已过期");
    }

    static JsonObject status(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.addProperty("statusCode", code);
        JsonArray m = new JsonArray();
        m.add(msg);
        o.add("statusMessage", m);
        return o;
    }

    void checkCode(String mobile, String code) {
        if (mobile == null || code == null || !code.equals(codes.get(mobile))) throw new StubServer.Fail(0, "验证码错误");
        codes.remove(mobile);
    }

    Account create(String phone, String password, String wx, String inviteCode) {
        Account a = new Account();
        a.id = String.valueOf(10001 + all.size());
        a.token = UUID.randomUUID().toString().replace("-", "");
        a.phone = phone;
        a.password = password;
        a.wx = wx;
        a.nickname = phone != null ? phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2") : "微信用户" + a.id;
        a.inviteCode = StubServer.code("invite" + a.id, 5);
        for (Account o : all) if (o.inviteCode.equals(inviteCode)) a.inviter = o.id;
        all.add(a);
        byToken.put(a.token, a);
        new Orders(s).seed(a);
        message(a, "欢迎加入", "新人首单返现，签到领积分，邀请好友赚更多。", 1);
        return a;
    }

    void message(Account a, String title, String content, int type) {
        JsonObject m = new JsonObject();
        m.addProperty("msg_title", title);
        m.addProperty("msg_content", content);
        m.addProperty("msg_type", type);
        m.addProperty("msg_url", s.base + "/help");
        m.addProperty("msg_icon", s.base + "/files/img/msg" + type + ".png");
        m.addProperty("created_at", System.currentTimeMillis() / 1000);
        a.messages.add(0, m);
    }

    void addPoints(Account a, int points, int type, String remark) {
        a.points += points;
        JsonObject l = new JsonObject();
        l.addProperty("id", a.nextId++);
        l.addProperty("user_id", Integer.parseInt(a.id));
        // the month the points history groups its entries under
        l.addProperty("date", day(System.currentTimeMillis()).substring(0, 7));
        l.addProperty("points", points);
        l.addProperty("type", type);
        l.addProperty("action", points >= 0 ? 1 : 2);
        l.addProperty("remark", remark);
        l.addProperty("created_at", System.currentTimeMillis() / 1000);
        a.pointsLog.add(0, l);
    }

    double balance(Account a) {
        double b = 0;
        for (JsonObject l : a.moneyLogs) b += l.get("money").getAsDouble();
        return StubServer.round2(b);
    }

    int streak(Account a) {
        long d = System.currentTimeMillis();
        if (!a.signDays.containsKey(day(d))) d -= 86400000L;
        int n = 0;
        while (a.signDays.containsKey(day(d))) {
            n++;
            d -= 86400000L;
        }
        return n;
    }

    List<Account> friends(Account a) {
        List<Account> out = new ArrayList<>();
        for (Account o : all) if (a.id.equals(o.inviter)) out.add(o);
        return out;
    }

    /** The profile in UserInfo's short keys; the token goes with it, since the app stores what it gets. */
    JsonObject profile(Account a) {
        JsonObject u = new JsonObject();
        u.addProperty("w", Long.parseLong(a.id));
        u.addProperty("x", a.id);
        u.addProperty("b", a.token);
        u.addProperty("z", a.phone);
        u.addProperty("c", a.phone);
        u.addProperty("e", String.valueOf(a.points));
        u.addProperty("s", a.points);
        u.addProperty("f1", (int) balance(a));
        u.addProperty("f", s.base + "/files/img/u" + a.id + ".png");
        u.addProperty("i", a.inviteCode);
        u.addProperty("b1", a.level);
        u.addProperty("c1", a.nickname);
        u.addProperty("n", streak(a));
        int def = 0;
        for (JsonObject ad : a.addresses) def |= ad.get("is_default").getAsInt();
        u.addProperty("m", def);
        u.addProperty("r", a.taobaoAuth);
        u.addProperty("d1", a.relationId);
        u.addProperty("a1", a.orders.isEmpty() ? 0 : 1);
        u.addProperty("e1", friends(a).size());
        double paid = 0;
        for (JsonObject l : a.moneyLogs) paid += Math.max(0, l.get("money").getAsDouble());
        u.addProperty("t", StubServer.round2(paid));
        u.addProperty("u", balance(a));
        double withdrawn = 0;
        for (JsonObject w : a.withdrawals) withdrawn += w.get("money").getAsDouble();
        u.addProperty("v", StubServer.round2(withdrawn));
        u.addProperty("q", a.alipay == null ? 0 : 1);
        u.addProperty("g", a.realName);
        u.addProperty("statusCode", 1);
        return u;
    }

    void register() {
        s.route("POST /v1/verification", r -> {
            String mobile = r.s("c", "");
            if (!mobile.matches("1\\d{10}")) throw new StubServer.Fail(0, "手机号格式不正确");
            int kind = r.i("a", 0);
            if (kind == 1 && byPhone(mobile) != null) throw new StubServer.Fail(0, "该手机号已注册");
            if (kind == 3 && byPhone(mobile) == null) throw new StubServer.Fail(0, "该手机号未注册");
            signed(r, "g", "d");
            if (!r.s("f", "").matches("[0-9a-fA-F]{32}")) throw new StubServer.Fail(0, "应用签名无效");
            codes.put(mobile, String.format("%04d", random.nextInt(10000)));
            return s.ok(status(1, "验证码已发送"));
        });
        s.route("POST /v2/user/signup", r -> {
            signed(r, "j", "k");
            String phone = r.s("d", ""), pw = r.s("c", "");
            JsonObject errs = new JsonObject();
            if (!phone.matches("1\\d{10}")) fieldError(errs, "mobile", "手机号格式不正确");
            else if (byPhone(phone) != null) fieldError(errs, "mobile", "该手机号已注册");
            if (!r.s("e", "-").equals(codes.get(phone))) fieldError(errs, "smscode", "验证码错误");
            if (pw.length() < 6) fieldError(errs, "password", "密码至少6位");
            if (errs.size() > 0) throw new StubServer.Fail(0, "注册失败", errs);
            codes.remove(phone);
            create(phone, pw, null, r.s("f"));
            JsonObject ok = new JsonObject();
            ok.addProperty("name", phone);
            ok.addProperty("message", "注册成功");
            return s.ok(ok);
        });
        s.route("POST /v2/user/login", r -> {
            signed(r, "h", "i");
            String phone = r.s("a", ""), secret = r.s("b", ""), code = r.s("c", "");
            Account a;
            if (!phone.isEmpty()) {
                a = byPhone(phone);
                if (a == null) throw new StubServer.Fail(0, "账号不存在");
                String sms = codes.get(phone);
                if (!(secret.equals(a.password) || secret.equals(sms) || code.equals(sms))) throw new StubServer.Fail(0, "密码或验证码错误");
                if (!secret.equals(a.password)) codes.remove(phone);
            } else {
                if (code.isEmpty()) throw new StubServer.Fail(0, "微信授权失败");
                a = null;
                for (Account o : all) if (code.equals(o.wx)) a = o;
                if (a == null) a = create(null, null, code, null);
            }
            return s.ok(profile(a));
        });
        s.route("POST /v2/user/reset-password", r -> {
            signed(r, "h", "i");
            Account a = byPhone(r.s("a"));
            if (a == null) throw new StubServer.Fail(0, "账号不存在");
            checkCode(a.phone, r.s("c"));
            if (r.s("b", "").length() < 6) throw new StubServer.Fail(0, "密码至少6位");
            a.password = r.s("b");
            return s.ok(status(1, "密码已修改"));
        });
        s.route("POST /v2/user/bind-mobile", r -> {
            Account a = r.user();
            signed(r, "h", "i");
            String phone = r.s("a", "");
            Account other = byPhone(phone);
            if (other != null && other != a) throw new StubServer.Fail(0, "该手机号已绑定其他账号");
            checkCode(phone, r.s("c"));
            a.phone = phone;
            return s.ok(profile(a));
        });
        s.route("POST /v1/user/bind", r -> {
            // bindtype 0 binds the Taobao account given, 1 revokes the binding
            Account a = r.user();
            a.taobaoAuth = r.i("bindtype", 0) == 1 ? 0 : 1;
            a.relationId = a.taobaoAuth == 1 ? String.valueOf(2000000000L + Math.abs((long) r.s("tb_userId", a.id).hashCode()) % 100000000L) : null;
            // the next step for the app: "bind" opens Taobao's authorisation page, anything else is a revoke
            JsonArray step = new JsonArray();
            step.add(a.taobaoAuth == 1 ? "bind" : "unbind");
            return s.ok(step);
        });
        s.route("POST /v1/user/bind-alipay", r -> {
            Account a = r.user();
            if (r.s("alipay", "").isEmpty() || r.s("realname", "").isEmpty()) throw new StubServer.Fail(0, "请填写支付宝账号和姓名");
            checkCode(r.s("mobile"), r.s("code"));
            a.alipay = r.s("alipay");
            a.realName = r.s("realname");
            return s.ok(status(1, "绑定成功"));
        });
        s.route("POST /v1/user/clear", r -> {
            Account a = r.user();
            if (a.password != null && !a.password.equals(r.s("password"))) throw new StubServer.Fail(0, "密码错误");
            all.remove(a);
            byToken.remove(a.token);
            return s.ok(status(1, "账号已注销"));
        });
        s.route("GET /v2/user/profile", r -> s.ok(profile(r.user())));
        s.route("GET /v2/user-rank", r -> s.ok(rank(r.i("id", 1))));
        s.route("POST /v2/user/signin", r -> {
            Account a = r.user();
            signed(r, "d", "c");
            String today = day(System.currentTimeMillis());
            JsonObject d = new JsonObject();
            d.addProperty("date", today);
            // code 101: signed in already today; the app stores the day the answer carries
            if (a.signDays.containsKey(today)) {
                d.addProperty("continue_signin_days", streak(a));
                d.addProperty("points", a.signDays.get(today));
                throw new StubServer.Fail(101, "今天已经签过到了", d);
            }
            int n = streak(a) + 1;
            JsonArray table = s.data.getAsJsonArray("signPoints");
            int pts = table.get(Math.min(n, table.size()) - 1).getAsInt();
            a.signDays.put(today, pts);
            addPoints(a, pts, 1, "第" + n + "天签到");
            d.addProperty("continue_signin_days", n);
            d.addProperty("points", pts);
            return s.ok(d);
        });
        s.route("GET /v1/user/sign-data", r -> {
            JsonArray out = new JsonArray();
            for (Map.Entry<String, Integer> e : r.user().signDays.entrySet()) {
                JsonObject d = new JsonObject();
                d.addProperty("date", e.getKey());
                d.addProperty("points", e.getValue());
                d.addProperty("year", e.getKey().substring(0, 4));
                d.addProperty("month", e.getKey().substring(5, 7));
                out.add(d);
            }
            return s.ok(out);
        });
        s.route("GET /v1/user/query-sign-in-sum", r -> {
            Account a = r.user();
            JsonObject d = new JsonObject();
            d.addProperty("total_signin_days", a.signDays.size());
            d.addProperty("continue_signin_days", streak(a));
            return s.ok(d);
        });
        s.route("GET /v1/user-points", r -> s.page(r.user().pointsLog, r.i("page", 1), 20, 0));
        s.route("GET /v1/user/pdd-auth", r -> {
            Account a = r.user();
            JsonObject d = new JsonObject();
            d.addProperty("status", a.pddAuth == 1 ? 1 : 2);
            d.addProperty("url", s.base + "/auth/pdd?token=" + a.token);
            return s.ok(d);
        });
        s.route("GET /auth/pdd", r -> {
            Account a = r.optUser();
            if (a != null) a.pddAuth = 1;
            return s.page(a != null ? "<h1>授权成功</h1>" : "<h1>授权失败：请先登录</h1>");
        });
        s.route("GET /v1/user/message", r -> s.ok(s.array(r.user().messages)));
        s.route("GET /v1/user/friends", r -> {
            JsonArray out = new JsonArray();
            for (Account f : friends(r.user())) {
                JsonObject m = new JsonObject();
                m.addProperty("nickname", f.nickname);
                m.addProperty("head_pic", "/files/img/u" + f.id + ".png");
                m.addProperty("mobile", f.phone == null ? "" : f.phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
                m.addProperty("created_at", f.created);
                out.add(m);
            }
            return s.ok(out);
        });
        s.route("POST /v1/feedback/create", r -> {
            Account a = r.user();
            if (r.s("content", "").trim().isEmpty()) throw new StubServer.Fail(0, "请填写反馈内容");
            JsonObject f = r.body.deepCopy();
            f.addProperty("id", a.nextId++);
            f.addProperty("user_id", Integer.parseInt(a.id));
            f.addProperty("date", time(System.currentTimeMillis()));
            a.feedback.add(f);
            message(a, "反馈已收到", "感谢您的反馈，我们会尽快处理。", 2);
            return s.ok(f);
        });
        s.route("GET /v1/user-address", r -> s.ok(s.array(r.user().addresses)));
        s.route("POST /v1/user-address/add", r -> {
            Account a = r.user();
            if (r.s("user_name", "").isEmpty() || !r.s("mobile", "").matches("1\\d{10}") || r.s("address", "").isEmpty())
                throw new StubServer.Fail(0, "请填写收货人、手机号和详细地址");
            JsonObject ad = null;
            for (JsonObject o : a.addresses) if (o.get("id").getAsString().equals(r.s("id"))) ad = o;
            if (ad == null) {
                ad = new JsonObject();
                ad.addProperty("id", a.nextId++);
                a.addresses.add(ad);
            }
            for (String k : Arrays.asList("province", "city", "area", "street", "address", "user_name", "mobile")) ad.addProperty(k, r.s(k, ""));
            ad.addProperty("user_id", Integer.parseInt(a.id));
            boolean def = r.i("defualt", 0) == 1 || a.addresses.size() == 1;
            if (def) for (JsonObject o : a.addresses) setDefault(o, false);
            setDefault(ad, def);
            ad.addProperty("address", ad.get("province").getAsString() + ad.get("city").getAsString() + ad.get("area").getAsString()
                    + ad.get("street").getAsString() + r.s("address"));
            return s.ok(ad);
        });
        s.route("GET /v1/user-address/remove", r -> {
            Account a = r.user();
            JsonObject ad = null;
            for (JsonObject o : a.addresses) if (o.get("id").getAsInt() == r.i("id", -1)) ad = o;
            if (ad == null) throw new StubServer.Fail(0, "地址不存在");
            a.addresses.remove(ad);
            if (ad.get("is_default").getAsInt() == 1 && !a.addresses.isEmpty()) setDefault(a.addresses.get(0), true);
            return s.ok(s.array(a.addresses));
        });
        s.route("POST /v1/user/upload", r -> {
            r.user();
            byte[] file = filePart(r);
            if (file == null || file.length == 0) throw new StubServer.Fail(0, "没有收到文件");
            uploads.add(file);
            JsonObject d = new JsonObject();
            d.addProperty("url", s.base + "/files/upload/" + (uploads.size() - 1));
            return s.ok(d);
        });
        s.route("POST /v1/wei-xin-message", r -> {
            Account a = r.user();
            a.subscriptions.add(r.body);
            return s.ok(status(1, "订阅成功"));
        });
        s.route("POST /v2/sports", r -> {
            Account a = r.user();
            signed(r, "d", "c");
            a.steps.put(day(System.currentTimeMillis()), r.i("g", 0));
            return s.ok(status(1, "已同步"));
        });
        s.route("GET /v2/sports", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (Map.Entry<String, Integer> e : r.user().steps.descendingMap().entrySet()) {
                JsonObject d = new JsonObject();
                d.addProperty("a", e.getKey());
                d.addProperty("b", e.getValue());
                out.add(d);
            }
            return s.page(out, r.i("page", 1), 20, 0);
        });
        registerLucky();
        registerGifts();
    }

    private static void fieldError(JsonObject errs, String key, String msg) {
        JsonArray a = new JsonArray();
        a.add(msg);
        errs.add(key, a);
    }

    private static void setDefault(JsonObject ad, boolean def) {
        ad.addProperty("is_default", def ? 1 : 0);
        ad.addProperty("defualt", def ? 1 : 0);
    }

    /** The first file part of a multipart body. */
    private static byte[] filePart(StubServer.Req r) {
        int b = r.contentType.indexOf("boundary=");
        if (b < 0) return r.raw;
        String bound = "--" + r.contentType.substring(b + 9).replace("\"", "");
        String body = new String(r.raw, StandardCharsets.ISO_8859_1);
        int start = body.indexOf("\r\n\r\n", body.indexOf(bound));
        int end = body.indexOf("\r\n" + bound, start);
        return start < 0 || end < 0 ? null : body.substring(start + 4, end).getBytes(StandardCharsets.ISO_8859_1);
    }

    /** An activity of the points lottery with its entries so far; status 1 open, 2 closed (full or ended). */
    private JsonObject activity(JsonObject d) {
        JsonObject o = d.deepCopy();
        int id = d.get("id").getAsInt();
        long end = started + d.get("days").getAsLong() * 86400;
        int count = luckyEntries.computeIfAbsent(id, k -> new ArrayList<>()).size();
        o.addProperty("current_count", count);
        o.addProperty("start_time", started - 86400);
        o.addProperty("end_time", end);
        o.addProperty("status", end > System.currentTimeMillis() / 1000 && count < d.get("total_count").getAsInt() ? 1 : 2);
        return o;
    }

    private JsonObject giftItem(JsonObject act, long at, int status) {
        JsonObject g = new JsonObject();
        g.addProperty("gift_id", act.get("id").getAsInt());
        g.add("name", act.get("name"));
        g.add("total_count", act.get("total_count"));
        g.addProperty("created_at", at);
        g.addProperty("status", status);
        g.add("img", act.get("img"));
        return g;
    }

    private void registerLucky() {
        s.route("GET /v1/point-lucky", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject d : s.list("lucky")) if (activity(d).get("status").getAsInt() == 1) out.add(activity(d));
            return s.ok(out);
        });
        s.route("GET /v1/point-lucky/sign-up", r -> {
            Account a = r.user();
            JsonObject d = null;
            for (JsonObject o : s.list("lucky")) if (o.get("id").getAsInt() == r.i("id", -1)) d = o;
            if (d == null || activity(d).get("status").getAsInt() != 1) throw new StubServer.Fail(0, "活动已结束");
            if (a.points < 10) throw new StubServer.Fail(0, "积分不足");
            addPoints(a, -10, 3, "参加" + d.get("name").getAsString());
            List<String[]> entries = luckyEntries.get(d.get("id").getAsInt());
            entries.add(new String[]{a.id, String.valueOf(System.currentTimeMillis() / 1000), "0"});
            if (entries.size() >= d.get("total_count").getAsInt()) {
                String[] win = entries.get(random.nextInt(entries.size()));
                for (String[] e : entries) e[2] = e == win ? "1" : "2";
                for (Account o : all) if (o.id.equals(win[0])) message(o, "恭喜中奖", d.get("name").getAsString() + " 已中奖，将发往默认地址。", 3);
            }
            return s.ok(activity(d));
        });
        s.route("GET /v1/point-lucky/my-lucky", r -> {
            Account a = r.user();
            JsonArray out = new JsonArray();
            for (JsonObject d : s.list("lucky"))
                for (String[] e : luckyEntries.computeIfAbsent(d.get("id").getAsInt(), k -> new ArrayList<>()))
                    if (e[0].equals(a.id)) out.add(giftItem(activity(d), Long.parseLong(e[1]), Integer.parseInt(e[2])));
            return s.ok(out);
        });
        s.route("GET /v1/point-lucky/lucky-list", r -> {
            r.user();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : s.list("lucky")) {
                JsonObject act = activity(d);
                if (act.get("status").getAsInt() == 2) out.add(giftItem(act, act.get("end_time").getAsLong(), 2));
            }
            return s.page(out, r.i("min_id", 1), 10, 0);
        });
        StubServer.Route wheel = r -> s.page("<h1>幸运大转盘</h1><p>每天可抽3次</p><button id=\"go\" onclick=\"draw()\">开始抽奖</button>"
                + "<script>var p=" + s.gson.toJson(r.q) + ";function draw(){var x=new XMLHttpRequest();x.open('POST','/lucky/draw');"
                + "x.setRequestHeader('Content-Type','application/x-www-form-urlencoded');x.onload=function(){var d=JSON.parse(x.responseText).data||{};"
                + "if(window.jsApp)jsApp.onDrawResults(d.points||0,d.res||0,d.msg||'');document.getElementById('go').innerText=d.msg;};"
                + "x.send(Object.keys(p).map(function(k){return encodeURIComponent(k)+'='+encodeURIComponent(p[k]);}).join('&'));}</script>");
        s.route("GET /lucky/", wheel);
        s.route("POST /lucky/", wheel);
        s.route("POST /lucky/draw", r -> {
            Account a = r.optUser();
            if (a == null) for (Account o : all) if (o.id.equals(r.s("user_id", r.s("uid")))) a = o;
            if (a == null) throw new StubServer.Fail(401, "请先登录");
            String today = day(System.currentTimeMillis());
            int used = a.draws.getOrDefault(today, 0);
            JsonObject d = new JsonObject();
            if (used >= 3) {
                d.addProperty("res", 202);
                d.addProperty("msg", "今日抽奖次数已用完！");
            } else {
                a.draws.put(today, used + 1);
                JsonArray prizes = s.data.getAsJsonArray("luckyPrizes");
                JsonArray prize = prizes.get(random.nextInt(prizes.size())).getAsJsonArray();
                int pts = prize.get(0).getAsInt();
                if (pts > 0) addPoints(a, pts, 2, "幸运大转盘");
                d.addProperty("points", pts);
                d.addProperty("res", pts > 0 ? 1 : 0);
                d.addProperty("msg", prize.get(1).getAsString());
            }
            return s.ok(d);
        });
    }

    private void registerGifts() {
        s.route("GET /v1/gifts", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject g : s.list("gifts")) if (g.get("type").getAsInt() == r.i("type", 0)) out.add(g);
            return s.ok(out);
        });
        s.route("GET /v1/user/points-exchange", r -> {
            Account a = r.user();
            JsonObject g = null;
            for (JsonObject o : s.list("gifts")) if (o.get("id").getAsInt() == r.i("id", -1)) g = o;
            if (g == null || g.get("amount").getAsInt() <= 0) throw new StubServer.Fail(0, "礼品已兑完");
            if (profile(a).get("m").getAsInt() == 0) throw new StubServer.Fail(0, "请先设置默认收货地址");
            int price = g.get("price").getAsInt();
            if (a.points < price) throw new StubServer.Fail(0, "积分不足");
            addPoints(a, -price, 4, "兑换" + g.get("name").getAsString());
            g.addProperty("amount", g.get("amount").getAsInt() - 1);
            g.addProperty("sales", g.get("sales").getAsInt() + 1);
            JsonObject o = new JsonObject();
            o.addProperty("id", a.nextId);
            o.addProperty("order_id", a.id + String.format("%04d", a.nextId++));
            o.add("gift_name", g.get("name"));
            o.add("gift_pic", g.get("main_pic"));
            o.addProperty("gift_price", price);
            o.add("gift_sale", g.get("sales"));
            o.addProperty("order_time", System.currentTimeMillis() / 1000);
            o.addProperty("status", 0);
            a.gifts.add(0, o);
            return s.ok(String.valueOf(price));
        });
        s.route("GET /v1/user-gift", r -> s.ok(s.array(r.user().gifts)));
    }
}
