package com.zenleno.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * Each user's orders (seeded from data.json "orders" when the account is made), the earnings and balance
 * they give, withdrawals, and the cut-price (bargain) game.
 */
class Orders {

    final StubServer s;

    Orders(StubServer s) {
        this.s = s;
    }

    /** Gives a new account the sample orders: amounts, the user's commission, and the settled ones credited. */
    void seed(Accounts.Account a) {
        for (JsonObject o : s.list("orders")) add(a, o);
        a.orders.sort((x, y) -> Long.compare(y.get("t").getAsLong(), x.get("t").getAsLong()));
    }

    /** Gives the account one order as data.json "orders" describes it (pid or title, p, n, st, days). */
    void add(Accounts.Account a, JsonObject o) {
        long now = System.currentTimeMillis();
        int i = a.nextId++;
        JsonObject p = o.has("pid") ? s.product(o.get("pid").getAsString()) : null;
        JsonObject r = p == null ? new JsonObject() : p.deepCopy();
        for (Map.Entry<String, com.google.gson.JsonElement> e : o.entrySet()) r.add(e.getKey(), e.getValue());
        if (p == null) {
            r.addProperty("id", "0");
            r.addProperty("shop", r.get("title").getAsString());
            r.addProperty("shopId", "0");
            r.addProperty("pic", s.base + "/files/img/order" + r.get("p").getAsInt() + ".png");
        }
        long t = now - o.get("days").getAsLong() * 86400000L - i * 60000L;
        int st = r.get("st").getAsInt();
        double amt = StubServer.round2(StubServer.num(r, "final") * r.get("n").getAsInt());
        double pre = StubServer.round2(amt * StubServer.num(r, "rate") / 100 * s.accounts.share(a));
        r.addProperty("tid", a.id + String.format("%013d", i));
        r.addProperty("idx", i);
        r.addProperty("uid", a.id);
        r.addProperty("amt", amt);
        r.addProperty("amtCents", Math.round(amt * 100));
        r.addProperty("pre", st == 3 ? 0 : pre);
        r.addProperty("money", st == 2 ? pre : 0);
        r.addProperty("done", st == 2 ? 1 : 0);
        // st: 0 paid, 1 received, 2 settled, 3 invalid (the order screens' tabs); sys: 0 pending,
        // 1 settled, 2 invalid; then the platforms' own codes (Taobao tk_status, JD validCode, PDD order_status)
        r.addProperty("sys", st == 2 ? 1 : st == 3 ? 2 : 0);
        r.addProperty("tkSt", new int[]{12, 3, 3, 13}[st]);
        r.addProperty("jdSt", new int[]{16, 17, 17, 3}[st]);
        r.addProperty("pddSt", new int[]{0, 2, 5, 4}[st]);
        // the fans' order list counts platforms from 0: Taobao, JD, Pinduoduo, Suning, Meituan, Ele.me
        r.addProperty("fansType", new int[]{-1, 0, 1, 2, -1, 3, -1, 4, 5}[r.get("p").getAsInt()]);
        r.addProperty("t", t);
        r.addProperty("tSec", t / 1000);
        r.addProperty("time", Accounts.time(t));
        r.addProperty("buyer", a.nickname);
        r.addProperty("buyerPic", s.base + "/files/img/u" + a.id + ".png");
        a.orders.add(r);
        if (st == 2) moneyLog(a, pre, r.get("p").getAsInt(), "订单结算 " + r.get("tid").getAsString(), t);
    }

    void moneyLog(Accounts.Account a, double money, int platform, String remark, long t) {
        JsonObject l = new JsonObject();
        l.addProperty("id", a.nextId++);
        l.addProperty("user_id", Integer.parseInt(a.id));
        l.addProperty("date", Accounts.day(t));
        l.addProperty("money", money);
        l.addProperty("money_after", StubServer.round2(s.accounts.balance(a) + money));
        l.addProperty("type", money >= 0 ? 1 : 2);
        l.addProperty("platform_type", platform);
        l.addProperty("money_type", money >= 0 ? 1 : 2);
        l.addProperty("remark", remark);
        l.addProperty("created_at", t / 1000);
        a.moneyLogs.add(0, l);
    }

    /** The user's orders of a platform (0: all) and status (0 paid, 1 received, 2 settled, 3 invalid) in a shape. */
    List<JsonObject> orders(List<JsonObject> from, int platform, int status, String shape) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : from)
            if ((platform == 0 || o.get("p").getAsInt() == platform) && o.get("st").getAsInt() == status) out.add(s.shape(shape, o));
        return out;
    }

    /** Estimated earnings (not invalid orders) of the user's own orders, or 10% of the friends', since a time. */
    JsonObject income(Accounts.Account a, long from, long to) {
        double own = 0, fans = 0;
        int n = 0, nf = 0;
        for (JsonObject o : a.orders) {
            long t = o.get("t").getAsLong();
            if (t >= from && t < to && o.get("st").getAsInt() != 3) {
                own += o.get("pre").getAsDouble();
                n++;
            }
        }
        for (Accounts.Account f : s.accounts.friends(a))
            for (JsonObject o : f.orders) {
                long t = o.get("t").getAsLong();
                if (t >= from && t < to && o.get("st").getAsInt() != 3) {
                    fans += o.get("pre").getAsDouble() * 0.1;
                    nf++;
                }
            }
        JsonObject b = new JsonObject();
        b.addProperty("money", StubServer.round2(own));
        b.addProperty("money_fans", StubServer.round2(fans));
        b.addProperty("order_count", n);
        b.addProperty("order_count_fans", nf);
        return b;
    }

    static long dayStart(int daysBack, boolean month, int monthsBack) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, -daysBack);
        if (month) {
            c.set(Calendar.DAY_OF_MONTH, 1);
            c.add(Calendar.MONTH, -monthsBack);
        }
        return c.getTimeInMillis();
    }

    static String md5(String text) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, d));
    }

    void register() {
        s.route("GET /v1/order-query", r -> {
            Accounts.Account a = r.user();
            JsonArray cfg = s.data.getAsJsonObject("orderQuery").getAsJsonArray(r.s("id", ""));
            if (cfg == null) throw new StubServer.Fail(0, "不支持的订单类型");
            List<JsonObject> from = a.orders;
            if (r.i("id", 0) == 10) {
                from = new ArrayList<>();
                for (Accounts.Account f : s.accounts.friends(a)) from.addAll(f.orders);
            }
            return s.page(orders(from, cfg.get(0).getAsInt(), r.i("status", 0), cfg.get(1).getAsString()), r.i("pageindex", 1), 10, 0);
        });
        s.route("GET /v1/order-taobao", r -> s.page(orders(r.user().orders, 1, r.i("status", 0), "TbOrder"), r.i("min_id", 1), 10, 0));
        s.route("GET /v1/order-taobao/search", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : r.user().orders)
                if (o.get("p").getAsInt() == 1 && o.get("tid").getAsString().contains(r.s("trade_id", "-"))) out.add(s.shape("TbOrder", o));
            return s.ok(s.array(out));
        });
        s.route("GET /v1/order-taobao/remove", r -> {
            if (!r.user().orders.removeIf(o -> o.get("tid").getAsString().equals(r.s("trade_id")))) throw new StubServer.Fail(0, "订单不存在");
            return s.ok(Accounts.status(1, "已删除"));
        });
        s.route("GET /v1/order-meituan", r -> s.page(orders(r.user().orders, 7, r.i("status", 0), "MtOrder"), r.i("min_id", 1), 10, 0));
        s.route("GET /v1/user-income", r -> {
            Accounts.Account a = r.user();
            JsonArray out = new JsonArray();
            out.add(income(a, dayStart(0, false, 0), Long.MAX_VALUE));
            out.add(income(a, dayStart(1, false, 0), dayStart(0, false, 0)));
            out.add(income(a, dayStart(0, true, 0), Long.MAX_VALUE));
            return s.ok(out);
        });
        s.route("GET /v1/user-income/balance", r -> {
            Accounts.Account a = r.user();
            double last = 0;
            for (JsonObject o : a.orders) {
                long t = o.get("t").getAsLong();
                if (t >= dayStart(0, true, 1) && t < dayStart(0, true, 0)) last += o.get("money").getAsDouble();
            }
            JsonArray out = new JsonArray();
            JsonObject m = new JsonObject();
            m.addProperty("money", StubServer.round2(last));
            out.add(m);
            m = new JsonObject();
            m.addProperty("money", income(a, dayStart(0, true, 0), Long.MAX_VALUE).get("money").getAsDouble());
            out.add(m);
            return s.ok(out);
        });
        s.route("GET /v1/user-income/detail", r -> {
            // sid 0: the user's own orders; 1: the friends' orders, 10% of their estimate
            Accounts.Account a = r.user();
            List<JsonObject> from = a.orders;
            if (r.i("sid", 0) == 1) {
                from = new ArrayList<>();
                for (Accounts.Account f : s.accounts.friends(a)) from.addAll(f.orders);
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : from) {
                if (o.get("st").getAsInt() == 3) continue;
                JsonObject m = new JsonObject();
                m.addProperty("pre_money", StubServer.round2(o.get("pre").getAsDouble() * (from == a.orders ? 1 : 0.1)));
                m.addProperty("remark", o.get("title").getAsString());
                m.add("created_at", o.get("tSec"));
                out.add(m);
            }
            return s.page(out, r.i("min_id", 1), 10, r.l("time", 0));
        });
        s.route("GET /v1/user-balance/history", r -> s.page(r.user().moneyLogs, r.i("page", 1), 10, r.l("time", 0)));
        s.route("GET /v1/user-withdraw/history", r -> s.page(r.user().withdrawals, r.i("page", 1), 10, r.l("time", 0)));
        s.route("POST /v1/user/withdraw", r -> {
            Accounts.Account a = r.user();
            String money = r.s("money", "");
            if (!md5(money + r.s("type", "") + "H").equalsIgnoreCase(r.s("code", ""))) throw new StubServer.Fail(0, "校验失败");
            double m;
            try {
                m = Double.parseDouble(money);
            } catch (NumberFormatException e) {
                throw new StubServer.Fail(0, "金额不正确");
            }
            if (m <= 0) throw new StubServer.Fail(0, "金额不正确");
            if (m > s.accounts.balance(a)) throw new StubServer.Fail(0, "余额不足");
            moneyLog(a, -m, 0, "提现", System.currentTimeMillis());
            JsonObject w = new JsonObject();
            w.addProperty("id", a.nextId++);
            w.addProperty("user_id", Integer.parseInt(a.id));
            w.addProperty("money", m);
            w.addProperty("status", 0);
            w.addProperty("created_at", System.currentTimeMillis() / 1000);
            w.addProperty("remark", a.alipay == null ? "提现申请" : "提现到支付宝 " + a.alipay);
            a.withdrawals.add(0, w);
            s.accounts.message(a, "提现申请已提交", "提现 " + money + " 元，预计1-3个工作日到账。", 4);
            return s.ok(Accounts.status(1, "提现申请已提交"));
        });
        registerCutPrice();
    }

    JsonObject cutGoods(int id) {
        for (JsonObject g : s.list("cutGoods")) if (g.get("id").getAsInt() == id) return g;
        throw new StubServer.Fail(0, "商品不存在");
    }

    /** A bargain with its owner, found by id or by the share code (inside a pasted text); null when none. */
    Object[] cut(int id, String text) {
        for (Accounts.Account a : s.accounts.all)
            for (JsonObject c : a.cuts)
                if (c.get("id").getAsInt() == id || text != null && text.contains(c.get("command").getAsString())) return new Object[]{a, c};
        return null;
    }

    JsonObject command(Accounts.Account owner, JsonObject cut, String title) {
        JsonObject m = new JsonObject();
        m.addProperty("nickname", owner.nickname);
        m.addProperty("title", title);
        m.addProperty("command", cut.get("command").getAsString());
        m.addProperty("remark", "复制口令 " + cut.get("command").getAsString() + " 打开APP帮我砍一刀");
        m.addProperty("type", 10);
        m.addProperty("status", 1);
        m.add("imgurl", cut.get("image_url"));
        m.addProperty("itemid", cut.get("id").getAsString());
        return m;
    }

    private void registerCutPrice() {
        s.route("GET /v2/cut-price", r -> {
            Accounts.Account a = r.user();
            switch (r.i("id", 0)) {
                case 0:
                    return s.page(s.list("cutGoods"), r.i("page", 1), 10, 0);
                case 1:
                    long now = System.currentTimeMillis() / 1000;
                    for (JsonObject c : a.cuts)
                        if (c.get("status").getAsInt() == 0 && c.get("end_time").getAsLong() <= now) c.addProperty("status", 2);
                    return s.page(a.cuts, r.i("page", 1), 10, 0);
                case 2:
                    return s.page(a.cutOrders, r.i("page", 1), 10, 0);
                case 3:
                    Object[] found = cut(r.i("page", -1), null);
                    if (found == null) throw new StubServer.Fail(0, "砍价不存在");
                    List<JsonObject> helpers = new ArrayList<>();
                    for (com.google.gson.JsonElement e : ((JsonObject) found[1]).getAsJsonArray("helpers")) helpers.add(e.getAsJsonObject());
                    return s.page(helpers, r.i("biz_id", 1), 10, 0);
                default:
                    throw new StubServer.Fail(0, "不支持的类型");
            }
        });
        s.route("POST /v2/cut-price/launch", r -> {
            Accounts.Account a = r.user();
            int kind = r.i("a", 0);
            long now = System.currentTimeMillis() / 1000;
            if (kind == 0) {
                JsonObject g = cutGoods(r.i("b", -1));
                if (g.get("stock").getAsInt() <= 0) throw new StubServer.Fail(0, "商品已抢光");
                for (JsonObject c : a.cuts)
                    if (c.get("goodsId").getAsInt() == g.get("id").getAsInt() && c.get("status").getAsInt() == 0 && c.get("end_time").getAsLong() > now)
                        throw new StubServer.Fail(0, "该商品正在砍价中");
                JsonObject c = new JsonObject();
                int id = Integer.parseInt(a.id) * 100 + a.nextId++;
                c.addProperty("id", id);
                c.add("goodsId", g.get("id"));
                c.add("goods_name", g.get("title"));
                c.add("image_url", g.get("image_url"));
                c.add("total_count", g.get("invite_count"));
                c.add("left_count", g.get("invite_count"));
                c.addProperty("start_time", now);
                c.addProperty("end_time", now + 86400);
                c.addProperty("status", 0);
                c.addProperty("success_status", 0);
                c.addProperty("command", StubServer.code("cut" + id, 11));
                c.add("helpers", new JsonArray());
                a.cuts.add(0, c);
                return s.ok(c);
            }
            if (kind == 1) {
                Object[] found = cut(r.i("b", -1), null);
                if (found == null || found[0] != a) throw new StubServer.Fail(0, "砍价不存在");
                JsonObject c = (JsonObject) found[1];
                return s.ok(command(a, c, "帮我砍一刀，" + c.get("goods_name").getAsString() + "免费拿"));
            }
            Accounts.signed(r, "l", "f");
            Object[] found = cut(-1, r.s("d", "-"));
            if (found == null) throw new StubServer.Fail(0, "口令无效");
            Accounts.Account owner = (Accounts.Account) found[0];
            JsonObject c = (JsonObject) found[1];
            if (owner == a) throw new StubServer.Fail(0, "不能给自己砍价");
            if (c.get("status").getAsInt() != 0 || c.get("end_time").getAsLong() <= now) throw new StubServer.Fail(0, "砍价已结束");
            JsonArray helpers = c.getAsJsonArray("helpers");
            for (com.google.gson.JsonElement e : helpers)
                if (e.getAsJsonObject().get("userId").getAsString().equals(a.id)) throw new StubServer.Fail(0, "您已经帮TA砍过了");
            JsonObject h = new JsonObject();
            h.addProperty("userId", a.id);
            h.addProperty("nickname", a.nickname);
            h.addProperty("avatar_url", s.base + "/files/img/u" + a.id + ".png");
            h.addProperty("create_time", now);
            helpers.add(h);
            int left = c.get("left_count").getAsInt() - 1;
            c.addProperty("left_count", left);
            if (left <= 0) {
                JsonObject g = cutGoods(c.get("goodsId").getAsInt());
                g.addProperty("stock", g.get("stock").getAsInt() - 1);
                g.addProperty("sold_count", g.get("sold_count").getAsInt() + 1);
                c.addProperty("status", 1);
                c.addProperty("success_status", 1);
                JsonObject o = new JsonObject();
                o.addProperty("order_no", owner.id + String.format("%06d", owner.nextId++));
                o.add("goods_name", c.get("goods_name"));
                o.add("image_url", c.get("image_url"));
                o.add("price", g.get("price"));
                o.addProperty("create_time", now);
                o.addProperty("status", 0);
                o.addProperty("delivery_no", "");
                o.addProperty("delivery_time", "");
                owner.cutOrders.add(0, o);
                s.accounts.message(owner, "砍价成功", c.get("goods_name").getAsString() + " 砍价成功，将发往默认地址。", 5);
            }
            return s.ok(command(owner, c, left <= 0 ? "砍价成功，TA已免费拿到" : "砍价成功，还差" + left + "人"));
        });
    }
}
