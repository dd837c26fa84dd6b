// Stands in for the app's backend: the supply side of trading (the home tab, products and their search,
// suppliers, the user's own products) and the product page /supply/ID/USERID with the links the app
// intercepts. The buy side (requests, quotes, ratings) is in BuyEndpoints, installed from here.
package com.welmenix.stub;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.welmenix.stub.StubServer.fail;
import static com.welmenix.stub.StubServer.ok;
import static com.welmenix.stub.StubServer.page;
import static com.welmenix.stub.Store.find;
import static com.welmenix.stub.Store.first;
import static com.welmenix.stub.Store.i;
import static com.welmenix.stub.Store.newestFirst;
import static com.welmenix.stub.Store.pick;
import static com.welmenix.stub.Store.s;
import static com.welmenix.stub.Store.same;
import static com.welmenix.stub.Store.where;

final class TradeEndpoints {

    /** Product fields the app sends to pro_add and my_pro_edit, kept as sent. */
    static final String[] PRODUCT = {"type", "title", "leibie", "fenlei", "num", "zhisu", "wstzl", "chengfen", "jiage", "guige"};
    /** zhuangtai of a product: "2" listed, "1" under review (new products are listed at once). */
    static final String LISTED = "2";

    static void install(StubServer s) {
        Store st = s.store;
        Map<String, StubServer.Endpoint> e = s.endpoints;
        String host = s.host();

        // The home tab: banners, newest products, suppliers, followed categories, unread messages.
        e.put("pro/home_list", r -> {
            List<Map<String, Object>> newpro = new ArrayList<>();
            for (Map<String, Object> p : listed(st)) {
                if (newpro.size() == 8) break;
                newpro.add(pick(p, "id", "title"));
                newpro.get(newpro.size() - 1).put("photo", first(p.get("photo")));
            }
            List<Map<String, Object>> userlist = new ArrayList<>();
            List<Map<String, Object>> companies = companies(st);
            companies.sort((a, b) -> where(st.products, "userid", b.get("id"), "zhuangtai", LISTED).size()
                    - where(st.products, "userid", a.get("id"), "zhuangtai", LISTED).size());
            for (Map<String, Object> c : companies.subList(0, Math.min(9, companies.size()))) userlist.add(company(st, c));
            Map<String, Object> data = map("read", String.valueOf(where(st.messages, "touserid", r.get("userid"), "read", "0").size()),
                    "banlist", st.banners, "newpro", newpro, "userlist", userlist);
            List<Map<String, Object>> follows = where(st.follows, "userid", r.get("userid"));
            if (!follows.isEmpty() && st.user(r.get("userid")) != null) {
                List<Map<String, Object>> guanzhu = new ArrayList<>();
                for (Map<String, Object> f : follows) {
                    Map<String, Object> c = category(st, f.get("tid"));
                    List<Map<String, Object>> typelist = new ArrayList<>();
                    if (c != null && c.get("chirdData") instanceof List)
                        for (Object k : (List<?>) c.get("chirdData")) typelist.add(pick(asMap(k), "id", "title"));
                    Map<String, Object> g = pick(c == null ? f : c, "title", "photo");
                    g.put("tid", f.get("tid"));
                    g.put("typelist", typelist);
                    guanzhu.add(g);
                }
                data.put("guanzhu", guanzhu);
            }
            return ok("data", data);
        });

        // Listed products, newest (or last refreshed) first. type "1" yarn, "2" raw fibre; leibie a category
        // (its sub-categories count too), zhisu the yarn count, zcd the supplier's area, keyword any text.
        e.put("pro/pro_list", r -> {
            String type = r.get("type"), zhisu = r.get("zhisu").trim(), zcd = r.get("zcd").trim(), k = r.get("keyword").trim();
            String leibie = r.get("leibie").trim();
            if (leibie.contains("%")) leibie = URLDecoder.decode(leibie, StandardCharsets.UTF_8);
            Set<String> family = family(st, leibie);
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> p : listed(st)) {
                Map<String, Object> owner = st.user(p.get("userid"));
                if (!type.isEmpty() && !type.equals(s(p, "type"))) continue;
                if (!leibie.isEmpty() && !family.contains(s(p, "leibie")) && !family.contains(s(p, "fenlei"))) continue;
                if (!zhisu.isEmpty() && !s(p, "zhisu").contains(zhisu)) continue;
                if (!zcd.isEmpty() && !(s(owner, "zcd") + " " + s(owner, "addr") + " " + s(owner, "dizhi")).contains(zcd)) continue;
                if (!k.isEmpty() && !text(p, "title", "leibie", "fenlei", "zhisu", "chengfen", "guige").contains(k)
                        && !s(owner, "gongsi").contains(k)) continue;
                all.add(product(st, p));
            }
            return ok("total", all.size(), "data", page(all, r));
        });

        // Suppliers: companies by keyword, type ("0" all, "1" yarn, "2" raw fibre), leibie (company
        // category qyfl) and zcd (area).
        e.put("pro/user_list", r -> {
            String type = r.get("type"), leibie = r.get("leibie").trim(), zcd = r.get("zcd").trim(), k = r.get("keyword").trim();
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> c : companies(st)) {
                if (("1".equals(type) || "2".equals(type)) && where(st.products, "userid", c.get("id"), "type", type, "zhuangtai", LISTED).isEmpty()
                        && !s(c, "qyfl").contains("1".equals(type) ? "纱线" : "原料")) continue;
                if (!leibie.isEmpty() && !leibie.equals(s(c, "qyfl"))) continue;
                if (!zcd.isEmpty() && !text(c, "zcd", "addr", "dizhi").contains(zcd)) continue;
                if (!k.isEmpty() && !text(c, "gongsi", "username", "zycp", "qyjj").contains(k)) continue;
                all.add(company(st, c));
            }
            return ok("total", all.size(), "data", page(all, r));
        });

        // A supplier with its listed products; sc says whether the user has it as favourite. A visit by
        // someone else counts in the company's click.
        e.put("pro/user_pro", r -> {
            Map<String, Object> c = st.user(r.get("uid"));
            if (c == null) return fail("企业不存在");
            if (!same(c.get("id"), r.get("userid"))) c.put("click", i(c.get("click")) + 1);
            List<Map<String, Object>> prolist = new ArrayList<>();
            for (Map<String, Object> p : listed(st)) if (same(p.get("userid"), c.get("id"))) prolist.add(product(st, p));
            boolean sc = !where(st.favourites, "userid", r.get("userid"), "type", "2", "uid", c.get("id")).isEmpty();
            return ok("data", map("sc", sc ? "true" : "false", "userinfo", st.userView(c), "prolist", prolist));
        });

        // The contact behind a product (the 生意说 dialog).
        e.put("pro/pro_info", r -> {
            Map<String, Object> p = find(st.products, r.get("proid"));
            if (p == null) return fail("产品不存在");
            Map<String, Object> c = st.user(p.get("userid"));
            return ok("data", map("uid", p.get("userid"), "gongsi", s(c, "gongsi"),
                    "name", s(c, "lxr").isEmpty() ? s(c, "username") : s(c, "lxr"),
                    "dianhua", s(c, "dianhua").isEmpty() ? s(c, "shouji") : s(c, "dianhua"), "shouji", s(c, "shouji")));
        });

        // Refresh: the user's products proid ("12-40") go back to the top of the lists.
        e.put("pro/pro_shuaxin", r -> {
            List<Map<String, Object>> mine = new ArrayList<>();
            for (String id : r.get("proid").split("-"))
                mine.addAll(where(st.products, "id", id.trim(), "userid", r.get("userid")));
            if (mine.isEmpty()) return fail("请选择要刷新的产品");
            for (Map<String, Object> p : mine) bump(st.products, p);
            return ok("msg", "刷新成功");
        });

        // The user's products: photos photo1..5, rows of image img1..5 and text content1..5.
        e.put("userinfo/pro_add", r -> {
            Map<String, Object> u = st.user(r.get("userid"));
            if (u == null) return fail("请先登录");
            if (!"1".equals(r.get("type")) && !"2".equals(r.get("type"))) return fail("请选择产品类型");
            if (r.get("title").trim().isEmpty()) return fail("产品名称不能为空");
            Map<String, Object> p = st.addProduct("userid", u.get("id"), "zhuangtai", LISTED);
            for (String k : PRODUCT) p.put(k, r.get(k));
            p.put("photo", numbered(r, "photo", new ArrayList<>()));
            rows(r, p, new ArrayList<>());
            return ok("msg", "添加成功", "proid", p.get("id"));
        });
        // zhuangtai "2" listed, "1" under review; type "1"/"2" optional.
        e.put("userinfo/my_pro_list", r -> {
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> p : newestFirst(where(st.products, "userid", r.get("userid")))) {
                if (!r.get("zhuangtai").isEmpty() && !r.get("zhuangtai").equals(s(p, "zhuangtai"))) continue;
                if (!r.get("type").isEmpty() && !r.get("type").equals(s(p, "type"))) continue;
                Map<String, Object> m = pick(p, "id", "title", "type", "jiage", "zhisu", "guige", "chengfen", "zhuangtai", "time");
                m.put("photo", first(p.get("photo")));
                m.put("content", intro(p));
                all.add(m);
            }
            return ok("total", all.size(), "data", page(all, r));
        });
        e.put("userinfo/my_pro_info", r -> {
            Map<String, Object> p = find(st.products, r.get("proid"));
            if (p == null || !same(p.get("userid"), r.get("userid"))) return fail("产品不存在");
            Map<String, Object> m = pick(p, "id", "userid", "zhuangtai", "time", "photo", "img", "content");
            for (String k : PRODUCT) m.put(k, s(p, k));
            m.put("intro", intro(p));
            return ok("data", m);
        });
        // photo: kept photo URLs joined with "@_@", new ones in photo1..5; rows: img1..5 a kept URL or a new
        // file beside content1..5 (img: kept row images joined with "@_@", new ones follow).
        e.put("userinfo/my_pro_edit", r -> {
            Map<String, Object> p = find(st.products, r.get("proid"));
            if (p == null || !same(p.get("userid"), r.get("userid"))) return fail("产品不存在");
            if (r.has("title") && r.get("title").trim().isEmpty()) return fail("产品名称不能为空");
            for (String k : PRODUCT) if (r.has(k)) p.put(k, r.get(k));
            List<String> photo = numbered(r, "photo", split(r.get("photo")));
            if (r.has("photo") || !photo.isEmpty()) p.put("photo", photo);
            if (r.has("img") || r.params.keySet().stream().anyMatch(k -> k.matches("(img|content)[1-5]"))) rows(r, p, split(r.get("img")));
            return ok("msg", "修改成功");
        });
        e.put("userinfo/my_pro_del", r -> {
            List<Map<String, Object>> gone = where(st.products, "id", r.get("proid"), "userid", r.get("userid"));
            if (gone.isEmpty()) return fail("产品不存在");
            st.products.removeAll(gone);
            return ok("msg", "删除成功");
        });

        // The product page (USERID: the viewer, "" when logged out) and its shared copy.
        e.put("supply", r -> supplyPage(st, host, r.arg(0), r.arg(1), true));
        e.put("supply_share", r -> supplyPage(st, host, r.arg(0), "", false));

        BuyEndpoints.install(s);
    }

    private static String supplyPage(Store st, String host, String id, String viewer, boolean links) {
        Map<String, Object> p = find(st.products, id);
        if (p == null) return Pages.html("产品详情", "<p>产品不存在</p>");
        Map<String, Object> c = st.user(p.get("userid"));
        if (links && !same(viewer, p.get("userid")) && c != null) c.put("proclick", i(c.get("proclick")) + 1);
        StringBuilder b = new StringBuilder(images(p.get("photo")));
        boolean yarn = "1".equals(s(p, "type"));
        b.append(row("类型", yarn ? "纱线" : "原料")).append(row("类别", s(p, "leibie")));
        if (yarn) b.append(row("支数", s(p, "zhisu"))).append(row("成分", s(p, "chengfen"))).append(row("品质", s(p, "wstzl")));
        else b.append(row("规格", s(p, "guige")));
        b.append(row("数量", s(p, "num"))).append(row("价格", s(p, "jiage"))).append(row("发布时间", s(p, "time")));
        List<?> img = (List<?>) p.getOrDefault("img", new ArrayList<>()), content = (List<?>) p.getOrDefault("content", new ArrayList<>());
        for (int k = 0; k < Math.max(img.size(), content.size()); k++) {
            if (k < img.size() && !String.valueOf(img.get(k)).isEmpty()) b.append(images(img.get(k)));
            if (k < content.size()) b.append(Pages.text(String.valueOf(content.get(k))));
        }
        b.append("<hr>").append(row("供应商", s(c, "gongsi"))).append(row("所在地", s(c, "zcd")));
        if (links) {
            b.append(Pages.link(host + "/ziliao//www.baidu.com/" + p.get("userid"), "企业资料"))
                    .append(Pages.link(host + "/gongying//www.baidu.com/" + p.get("userid"), "进入供应商"))
                    .append(Pages.link(host + "/zang//www.baidu.com/" + p.get("id"), "收藏"))
                    .append(Pages.link(host + "/fenxiang//www.baidu.com/" + p.get("userid"), "分享"));
        }
        return Pages.html(s(p, "title"), b.toString());
    }

    // ---- shared with BuyEndpoints ----

    /** A plain object from key/value pairs. */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k + 1 < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
        return m;
    }

    static String row(String label, String value) {
        return value.isEmpty() ? "" : "<p>" + Pages.esc(label) + "：" + Pages.esc(value) + "</p>";
    }

    /** One image URL or a list of them as full-width pictures. */
    static String images(Object v) {
        StringBuilder b = new StringBuilder();
        for (Object x : v instanceof List ? (List<?>) v : List.of(v == null ? "" : v))
            if (!String.valueOf(x).isEmpty()) b.append("<p><img src=\"").append(Pages.esc(String.valueOf(x))).append("\" width=\"100%\"></p>");
        return b.toString();
    }

    /** The given fields joined with spaces, for keyword search. */
    static String text(Map<String, Object> row, String... keys) {
        StringBuilder b = new StringBuilder();
        for (String k : keys) b.append(s(row, k)).append(' ');
        return b.toString();
    }

    /** URLs joined with "@_@" (kept pictures), blanks dropped. */
    static List<String> split(String joined) {
        List<String> l = new ArrayList<>();
        for (String x : joined.split("@_@")) if (!x.trim().isEmpty()) l.add(x.trim());
        return l;
    }

    /** kept, then the sent name1..name5 (uploaded files arrive as their served URL). */
    static List<String> numbered(StubServer.Request r, String name, List<String> kept) {
        List<String> l = new ArrayList<>(kept);
        for (int k = 1; k <= 5; k++) if (!r.get(name + k).trim().isEmpty()) l.add(r.get(name + k).trim());
        return l;
    }

    /** Moves the row to the end of its table (newest first lists show it on top) with a new time. */
    static void bump(List<Map<String, Object>> table, Map<String, Object> row) {
        table.remove(row);
        row.put("time", Store.now());
        table.add(row);
    }

    static List<Map<String, Object>> companies(Store st) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> u : st.users) if (!s(u, "gongsi").isEmpty()) l.add(u);
        return l;
    }

    /** A supplier as CompListBean and HomeBean read it. */
    static Map<String, Object> company(Store st, Map<String, Object> c) {
        Map<String, Object> m = pick(c, "id", "gongsi", "logo", "zycp", "zcd", "qyfl");
        m.put("xinji", st.userView(c).get("xinji"));
        return m;
    }

    // ---- products ----

    private static List<Map<String, Object>> listed(Store st) {
        return newestFirst(where(st.products, "zhuangtai", LISTED));
    }

    /** A product as ProListBean and CompanyDeBean's prolist read it: photo is the first picture. */
    private static Map<String, Object> product(Store st, Map<String, Object> p) {
        Map<String, Object> c = st.user(p.get("userid"));
        Map<String, Object> m = pick(p, "id", "userid", "title", "jiage", "type", "chengfen", "guige", "zhisu", "leibie", "num", "time");
        m.put("photo", first(p.get("photo")));
        m.put("gongsi", s(c, "gongsi"));
        m.put("zcd", s(c, "zcd"));
        return m;
    }

    /** The first text row, else what the product is. */
    private static String intro(Map<String, Object> p) {
        for (Object x : (List<?>) p.getOrDefault("content", new ArrayList<>())) if (!String.valueOf(x).trim().isEmpty()) return String.valueOf(x);
        return text(p, "leibie", "zhisu", "chengfen", "guige").trim().replaceAll("\\s+", " ");
    }

    /**
     * Image-and-text rows: row k is img k (a kept URL, a new upload or none) beside content k. When kept
     * row images come joined in img, the rows' new images follow them.
     */
    private static void rows(StubServer.Request r, Map<String, Object> p, List<String> kept) {
        List<String> img = new ArrayList<>(kept), content = new ArrayList<>();
        for (int k = 1; k <= 5; k++) {
            String im = r.get("img" + k).trim(), ct = r.get("content" + k);
            if (kept.isEmpty() && (!im.isEmpty() || !ct.isEmpty())) {
                img.add(im);
                content.add(ct);
            } else if (!kept.isEmpty()) {
                if (!im.isEmpty()) img.add(im);
                if (!ct.isEmpty()) content.add(ct);
            }
        }
        p.put("img", img);
        p.put("content", content);
    }

    /** The category titled t (in any cid) with all titles below it; {t} when there is none. */
    private static Set<String> family(Store st, String t) {
        Set<String> out = new LinkedHashSet<>();
        out.add(t);
        for (List<Map<String, Object>> l : st.types.values()) collect(l, t, false, out);
        return out;
    }

    private static void collect(Collection<?> l, String t, boolean in, Set<String> out) {
        for (Object o : l) {
            Map<String, Object> c = asMap(o);
            boolean here = in || t.equals(s(c, "title"));
            if (here) out.add(s(c, "title"));
            if (c.get("chirdData") instanceof List) collect((List<?>) c.get("chirdData"), t, here, out);
        }
    }

    private static Map<String, Object> category(Store st, Object tid) {
        for (List<Map<String, Object>> l : st.types.values()) {
            Map<String, Object> c = MemberEndpoints.findDeep(l, tid);
            if (c != null) return c;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMap(Object o) {
        return (Map<String, Object>) o;
    }

    private TradeEndpoints() {
    }
}
