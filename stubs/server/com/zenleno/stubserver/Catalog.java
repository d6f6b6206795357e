package com.zenleno.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * App settings, home screen content, the category tree, product lists, search, detail, promotion links,
 * clipboard commands, take-out links, shared "things", plain pages and files.
 */
class Catalog {

    final StubServer s;
    /** Keywords searched so far and how often: the hot words lead with them. */
    final Map<String, Integer> searched = new HashMap<>();

    Catalog(StubServer s) {
        this.s = s;
    }

    JsonObject find(String id, int platform) {
        JsonObject p = id == null ? null : s.product(id);
        if (p == null || platform > 0 && p.get("p").getAsInt() != platform) throw new StubServer.Fail(0, "商品不存在");
        if (s.offSale.contains(p.get("id").getAsString())) throw new StubServer.Fail(0, "商品已下架");
        return p;
    }

    /** The product a convert or detail request names: item_id, goods_sign, or an id inside product_url. */
    JsonObject named(StubServer.Req r) {
        String id = r.s("item_id", r.s("goods_sign"));
        if (id == null && r.s("product_url") != null)
            for (JsonObject p : s.list("products")) if (r.s("product_url").contains(p.get("id").getAsString())) id = p.get("id").getAsString();
        return find(id, 0);
    }

    /** The signed-in user, else the account named by user_id (or the searches' uid, or its Pinduoduo pid "pid_" and the id) in the body, else nobody. */
    Accounts.Account who(StubServer.Req r) {
        Accounts.Account a = r.optUser();
        if (a == null) for (Accounts.Account o : s.accounts.all) if (o.id.equals(r.s("user_id", r.s("uid"))) || ("pid_" + o.id).equals(r.s("pid"))) a = o;
        return a;
    }

    private StubServer.Route data(String key) {
        return r -> s.ok(s.data.get(key));
    }

    private JsonObject section(JsonObject t, String shape) {
        JsonObject o = t.deepCopy();
        o.remove("p");
        List<JsonObject> items = s.shapeAll(shape, s.products(t.get("p").getAsInt(), 0, null), null);
        o.add("b", s.array(items));
        // c: the category and e: the list type the app sends to /v2/items when the section's "more" is tapped
        o.addProperty("c", 0);
        o.add("e", t.get("p"));
        o.addProperty("f", 1);
        return o;
    }

    /** A searched list in one shape: by id (item_id, goods_sign) or keyword, then sorted and paged. */
    private JsonObject search(StubServer.Req r, int platform, String shape) {
        String keyword = r.s("keyword");
        if (keyword == null && !r.s("type", "0").matches("-?\\d*")) keyword = r.s("type");
        String id = r.s("item_id", r.s("goods_sign"));
        List<JsonObject> items = new ArrayList<>();
        if (id != null) {
            JsonObject p = s.product(id);
            if (p != null && p.get("p").getAsInt() == platform) items.add(p);
        } else {
            if (keyword != null && !keyword.isEmpty()) searched.merge(keyword, 1, Integer::sum);
            for (JsonObject p : s.products(platform, 0, keyword))
                if (!"1".equals(r.s("is_tmall")) || "B".equals(p.get("stype").getAsString())) items.add(p);
        }
        s.sort(items, r.i("sort", 0));
        return s.page(s.shapeAll(shape, items, who(r)), r.i("page_index", r.i("min_id", 1)), r.i("size", r.i("back", 20)), 0);
    }

    void register() {
        s.route("GET /v1/app-config", data("config"));
        s.route("GET /v1/version", data("versions"));
        s.route("GET /v2/home-banner", data("banners"));
        s.route("GET /v2/notice", data("notices"));
        s.route("GET /v2/notice/trading", data("trading"));
        s.route("GET /v2/home-menu", data("menus"));
        s.route("GET /v2/app-menu/data", data("appMenus"));
        s.route("GET /v1/user-service", data("services"));
        s.route("GET /files/images/class.json", data("categories"));
        s.route("GET /v2/app-config/data", r -> {
            JsonObject home = s.data.getAsJsonObject("home").deepCopy();
            JsonArray topics = new JsonArray(), sections = new JsonArray();
            for (JsonElement t : home.getAsJsonArray("d")) topics.add(section(t.getAsJsonObject(), "Topic"));
            for (JsonElement t : home.getAsJsonArray("i")) sections.add(section(t.getAsJsonObject(), "DouyinLive"));
            home.add("c", s.data.get("notices"));
            home.add("d", topics);
            home.add("i", sections);
            return s.ok(home);
        });
        s.route("GET /v1/hot-words", r -> {
            List<String> words = new ArrayList<>(searched.keySet());
            words.sort((x, y) -> searched.get(y) - searched.get(x));
            for (JsonElement e : s.data.getAsJsonArray("hotWords")) if (!words.contains(e.getAsString())) words.add(e.getAsString());
            JsonArray out = new JsonArray();
            for (String w : words.subList(0, Math.min(10, words.size()))) {
                JsonObject k = new JsonObject();
                k.addProperty("keyword", w);
                out.add(k);
            }
            return s.ok(out);
        });
        s.route("* /files/", r -> {
            if (r.path.startsWith("/files/upload/")) {
                int n = Integer.parseInt(r.path.substring(14).replaceAll("\\D", "0"));
                if (n < s.accounts.uploads.size()) return s.accounts.uploads.get(n);
            }
            if (r.path.startsWith("/files/img/")) return s.placeholder(r.path);
            if (s.files.containsKey(r.path)) return s.files.get(r.path);
            throw new StubServer.Fail(404, "not found");
        });
        s.route("* /shop/", r -> {
            StringBuilder html = new StringBuilder();
            for (JsonObject p : s.list("products"))
                if (r.path.equals("/shop/" + p.get("shopId").getAsString()))
                    html.append(html.length() == 0 ? "<h1>" + p.get("shop").getAsString() + "</h1>" : "").append("<p>").append(p.get("title").getAsString())
                            .append(" \uFFE5").append(p.get("final").getAsString()).append("</p>");
            if (html.length() == 0) throw new StubServer.Fail(404, "not found");
            return s.page(html.toString());
        });
        s.route("GET /v1/home-items", r -> s.page(s.shapeAll("ProductItem", s.products(1, r.i("cid", 0), null), r.optUser()), r.i("min_id", 1), 10, r.l("time", 0)));
        s.route("GET /v1/nice-items/hot2-hour", r -> s.page(s.shapeAll("ProductItem", s.sort(s.products(1, 0, null), 2), r.optUser()), r.i("min_id", 1), 10, r.l("time", 0)));
        s.route("GET /v1/nice-items", r -> s.page(s.shapeAll("ProductItem", s.products(1, r.i("cid", 0), null), r.optUser()), r.i("min_id", 1), 10, r.l("time", 0)));
        s.route("GET /v1/special-items", r -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject p : s.products(1, 0, null)) if (StubServer.num(p, "coupon") > 0) items.add(p);
            return s.page(s.shapeAll("ProductItem", s.sort(items, 6), r.optUser()), r.i("min_id", 1), 10, r.l("time", 0));
        });
        // type: the new-member tab, 0 Taobao, 1 JD, 2 Pinduoduo
        s.route("GET /v1/free-items", r -> s.page(s.shapeAll("FreeGoods", s.sort(s.products(r.i("type", 0) + 1, 0, null), 3), r.optUser()), r.i("page", 1), 10, r.l("time", 0)));
        s.route("GET /v2/items", r -> {
            int a = r.i("a", 0), cid = r.i("b", 0);
            List<JsonObject> items;
            if (a == 1) items = s.shapeAll("JdPick", s.products(2, cid, null), r.optUser());
            else if (a == 6) items = s.shapeAll("DouyinGoods", s.products(6, cid, null), r.optUser());
            else if (a == 7) items = s.shapeAll("DouyinLive", s.products(6, cid, null), r.optUser());
            else items = s.shapeAll("Topic", s.products(a <= 6 ? a : 0, cid, null), r.optUser());
            return s.page(items, r.i("c", 1), 10, r.l("d", 0));
        });
        s.route("POST /v1/super-search", r -> {
            JsonArray cfg = s.data.getAsJsonObject("search").getAsJsonArray(r.s("id", ""));
            if (cfg == null) throw new StubServer.Fail(0, "不支持的平台");
            int platform = cfg.get(0).getAsInt();
            String shape = cfg.get(1).getAsString();
            if (r.s("item_id") != null && (r.i("id", 0) == 6 || r.i("id", 0) == 7))
                return s.ok(s.shape(shape, s.rec(find(r.s("item_id"), platform), who(r))));
            if (r.i("id", 0) != 3) return search(r, platform, shape);
            // Pinduoduo's search answers in msg: the user's promotion id, or that the user has not authorised yet
            Accounts.Account a = who(r);
            JsonObject out = a != null && a.pddAuth == 1 ? search(r, platform, shape) : s.ok(new JsonArray());
            out.addProperty("msg", a != null && a.pddAuth == 1 ? "pid_" + a.id : "拼多多授权异常，请先授权");
            return out;
        });
        s.route("POST /v1/super-search/search", r -> search(r, 1, "ProductItem"));
        s.route("POST /v1/super-search/convert", r -> {
            JsonElement shape = s.data.getAsJsonObject("convert").get(r.s("id", ""));
            if (shape == null) throw new StubServer.Fail(0, "不支持的平台");
            return s.ok(s.shape(shape.getAsString(), s.rec(named(r), who(r))));
        });
        s.route("POST /v1/item-detail", r -> {
            JsonArray cfg = s.data.getAsJsonObject("detail").getAsJsonArray(r.s("id", ""));
            if (cfg == null) throw new StubServer.Fail(0, "不支持的平台");
            return s.ok(s.shape(cfg.get(1).getAsString(), s.rec(find(r.s("item_id"), cfg.get(0).getAsInt()), who(r))));
        });
        s.route("GET /v1/shop-detail", r -> {
            for (JsonObject p : s.list("products"))
                if (p.get("seller").getAsString().equals(r.s("id")) || p.get("shopId").getAsString().equals(r.s("id")))
                    return s.ok(s.shape("Shop", s.rec(p, null)));
            throw new StubServer.Fail(0, "店铺不存在");
        });
        s.route("POST /v1/app-command", this::command);
        s.route("GET /v1/take-out", r -> {
            Accounts.Account a = r.user();
            for (JsonObject t : s.list("takeout")) {
                if (t.get("id").getAsInt() != r.i("id", -1)) continue;
                if (r.i("type", 0) == 1) return s.ok(t.get("posters"));
                JsonObject info = t.getAsJsonObject("info").deepCopy();
                info.addProperty("click_url", info.get("click_url").getAsString() + "&uid=" + a.id);
                return s.ok(info);
            }
            throw new StubServer.Fail(0, "活动不存在");
        });
        s.route("GET /v2/things", r -> {
            JsonObject things = s.data.getAsJsonObject("things");
            if (r.s("pid") == null) return s.ok(things.get("groups"));
            JsonArray out = new JsonArray();
            for (JsonElement e : things.getAsJsonArray("items")) {
                JsonObject t = e.getAsJsonObject();
                if (t.get("pid").getAsInt() == r.i("pid", 0) && (r.i("category", 0) == 0 || t.get("cat").getAsInt() == r.i("category", 0))) out.add(t);
            }
            return s.ok(out);
        });
    }

    /**
     * Clipboard text the app recognised: type 10 a bargain's share code, 1 a product's share code, 2-5 a
     * JD/PDD/VIP/Suning link with the product id in it, Base64-encoded (the app answers short texts itself).
     * status 1 answers with the product; 0 that none was found, which the app shows nowhere.
     */
    private Object command(StubServer.Req r) {
        int type = r.i("type", 0);
        String text = r.s("command", "");
        try {
            text = new String(Base64.getDecoder().decode(text), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw new StubServer.Fail(0, "口令无效");
        }
        Orders orders = new Orders(s);
        if (type == 10) {
            Object[] cut = orders.cut(-1, text);
            if (cut != null) return s.ok(orders.command((Accounts.Account) cut[0], (JsonObject) cut[1],
                    ((Accounts.Account) cut[0]).nickname + "邀请你帮砍：" + ((JsonObject) cut[1]).get("goods_name").getAsString()));
        }
        JsonObject found = null;
        List<Accounts.Account> users = new ArrayList<>(s.accounts.all);
        users.add(null);
        for (JsonObject p : s.list("products")) {
            int platform = p.get("p").getAsInt();
            if (type == 1 || type == 10) {
                for (Accounts.Account u : users) if (found == null && text.contains(s.rec(p, u).get("code").getAsString())) found = p;
            } else if (platform == type && text.contains(p.get("id").getAsString())) {
                found = found == null ? p : found;
            }
        }
        JsonObject m;
        if (found != null) {
            m = s.shape("Command", s.rec(found, r.optUser()));
            m.addProperty("status", 1);
        } else {
            m = new JsonObject();
            m.addProperty("title", "未找到相关商品");
            m.addProperty("status", 0);
        }
        m.addProperty("type", type);
        return s.ok(m);
    }
}
