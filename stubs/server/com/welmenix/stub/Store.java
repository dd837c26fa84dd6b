// Stands in for the app's backend: its database, kept in memory. What the app sends goes into the tables
// below (rows are Map<String, Object> with int ids); what a back office would author comes from data.json.
package com.welmenix.stub;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Store {

    public static final String[] PROFILE = {"username", "sex", "addr", "gongsi", "photo", "logo",
            "zcd", "zczb", "frdb", "qygm", "zycgcp", "ncgsl", "qyfl", "zycp", "qywz", "sxwpj", "qyjj", "ncgl",
            "lxr", "bmzw", "dianhua", "chuanzhen", "shouji", "youxiang", "qq", "dizhi", "youbian"};
    /** Company fields that must be filled for the profile to count as complete (wan "1" also needs a licence). */
    public static final String[] COMPANY_REQUIRED = {"gongsi", "zcd", "zczb", "frdb", "qygm", "qyfl", "zycp", "qywz"};
    public static final int SIGN_IN_POINTS = 5;

    // ---- what the app sends ----
    /** Accounts with their company profile, contacts and certificate images (rzxximg). */
    public final List<Map<String, Object>> users = new ArrayList<>();
    /** Products (supply); filled by the trading endpoints, or by tests through addProduct. */
    public final List<Map<String, Object>> products = new ArrayList<>();
    public final List<Map<String, Object>> buys = new ArrayList<>();
    public final List<Map<String, Object>> quotes = new ArrayList<>();
    /** Ratings: userid (who rates), uid (the company rated), title, xingji. */
    public final List<Map<String, Object>> ratings = new ArrayList<>();
    public final List<Map<String, Object>> comments = new ArrayList<>();
    public final List<Map<String, Object>> likes = new ArrayList<>();
    /** Favourites: userid, type ("1" news, "2" company, "3" product), newsid / uid / proid. */
    public final List<Map<String, Object>> favourites = new ArrayList<>();
    /** Followed categories: userid, tid, title. */
    public final List<Map<String, Object>> follows = new ArrayList<>();
    /** Leave-messages on products: userid (writer), touserid (owner), proid, gongsi, name, tel, fax, qq, title. */
    public final List<Map<String, Object>> leaveMessages = new ArrayList<>();
    /** Messages to a user: touserid, type ("1" buy request, "2" product), pro_buy_id, protitle, procontent, title, read. */
    public final List<Map<String, Object>> messages = new ArrayList<>();
    public final List<Map<String, Object>> signIns = new ArrayList<>();
    /** Points history: userid, title, jifen ("+5", "-100"). */
    public final List<Map<String, Object>> points = new ArrayList<>();
    public final List<Map<String, Object>> redemptions = new ArrayList<>();
    /** Meeting sign-ups: kind ("canzhan" exhibitor, "canguang" visitor), userid, hid and the form's fields. */
    public final List<Map<String, Object>> meetingSignUps = new ArrayList<>();
    public final List<Map<String, Object>> feedback = new ArrayList<>();
    /** phone → last SMS code issued. */
    public final Map<String, String> smsCodes = new HashMap<>();

    // ---- what a back office authors (data.json); "/jxw/…" paths there are made absolute on this host ----
    /** cid → categories {id, title, chirdData?} that pro/typelist serves. */
    public final Map<String, List<Map<String, Object>>> types;
    public final List<Map<String, Object>> newsCategories, news, banners, faq, shop, shopBanners, meetings;
    /** "news", "22" (supplier searches), "23" (product searches) → hot keywords. */
    public final Map<String, List<String>> keywords;
    /** Texts of the plain pages: xieyi, integral, offer_notice, offer_noticeno. */
    public final Map<String, String> pages;
    public final String host;
    private final Map<List<?>, Integer> lastIds = new IdentityHashMap<>();

    @SuppressWarnings("unchecked")
    Store(String host) {
        this.host = host;
        Map<String, Object> d;
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)) {
            d = (Map<String, Object>) normalize(new Gson().fromJson(in, Map.class));
        } catch (Exception e) {
            throw new RuntimeException("data.json", e);
        }
        types = (Map<String, List<Map<String, Object>>>) d.get("types");
        newsCategories = (List<Map<String, Object>>) d.get("newsCategories");
        news = (List<Map<String, Object>>) d.get("news");
        banners = (List<Map<String, Object>>) d.get("banners");
        faq = (List<Map<String, Object>>) d.get("faq");
        shop = (List<Map<String, Object>>) d.get("shop");
        shopBanners = (List<Map<String, Object>>) d.get("shopBanners");
        meetings = (List<Map<String, Object>>) d.get("meetings");
        keywords = (Map<String, List<String>>) d.get("keywords");
        pages = (Map<String, String>) d.get("pages");
        for (Map<String, Object> a : (List<Map<String, Object>>) d.get("accounts")) {
            Map<String, Object> u = newUser(s(a, "tel"), s(a, "password"), s(a, "username"));
            u.putAll(a);
        }
    }

    /** Gson's maps and lists made plain and mutable, whole numbers made int, "/jxw/…" made absolute. */
    private Object normalize(Object o) {
        if (o instanceof Map) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) m.put(String.valueOf(e.getKey()), normalize(e.getValue()));
            return m;
        }
        if (o instanceof List) {
            List<Object> l = new ArrayList<>();
            for (Object x : (List<?>) o) l.add(normalize(x));
            return l;
        }
        if (o instanceof Double && (Double) o == Math.rint((Double) o)) return ((Double) o).intValue();
        if (o instanceof String && ((String) o).startsWith("/jxw/")) return host + o;
        return o;
    }

    // ---- helpers ----

    public static String s(Map<String, ?> row, String key) {
        Object v = row == null ? null : row.get(key);
        return v == null ? "" : String.valueOf(v);
    }

    public static int i(Object v) {
        try {
            return Integer.parseInt(String.valueOf(v).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static boolean same(Object a, Object b) {
        return a != null && b != null && String.valueOf(a).equals(String.valueOf(b));
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** Adds a row with the next int id of the table (ids are never reused) and the given key/value pairs. */
    public Map<String, Object> insert(List<Map<String, Object>> table, Object... kv) {
        int id = lastIds.getOrDefault(table, 0);
        for (Map<String, Object> r : table) id = Math.max(id, i(r.get("id")));
        lastIds.put(table, id + 1);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", id + 1);
        for (int k = 0; k + 1 < kv.length; k += 2) row.put((String) kv[k], kv[k + 1]);
        row.putIfAbsent("time", now());
        table.add(row);
        return row;
    }

    public static Map<String, Object> find(List<Map<String, Object>> table, Object id) {
        for (Map<String, Object> r : table) if (same(r.get("id"), id)) return r;
        return null;
    }

    /** Rows whose fields equal the given key/value pairs (compared as text). */
    public static List<Map<String, Object>> where(List<Map<String, Object>> table, Object... kv) {
        List<Map<String, Object>> out = new ArrayList<>();
        rows:
        for (Map<String, Object> r : table) {
            for (int k = 0; k + 1 < kv.length; k += 2) if (!same(r.get((String) kv[k]), kv[k + 1])) continue rows;
            out.add(r);
        }
        return out;
    }

    public static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows) {
        List<Map<String, Object>> l = new ArrayList<>(rows);
        Collections.reverse(l);
        return l;
    }

    /** A copy of the row holding only the given keys ("" for a missing one). */
    public static Map<String, Object> pick(Map<String, Object> row, String... keys) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : keys) m.put(k, row.containsKey(k) ? row.get(k) : "");
        return m;
    }

    /** First element of a list, or the value itself (photo fields are a URL or a list of URLs). */
    public static String first(Object v) {
        if (v instanceof List) return ((List<?>) v).isEmpty() ? "" : String.valueOf(((List<?>) v).get(0));
        return v == null ? "" : String.valueOf(v);
    }

    // ---- accounts ----

    public Map<String, Object> user(Object id) {
        return find(users, id);
    }

    public Map<String, Object> userByTel(String tel) {
        List<Map<String, Object>> l = where(users, "tel", tel);
        return l.isEmpty() ? null : l.get(0);
    }

    public Map<String, Object> newUser(String tel, String md5Password, String username) {
        Map<String, Object> u = insert(users, "tel", tel, "password", md5Password);
        for (String k : PROFILE) u.put(k, "");
        u.put("username", username);
        u.put("sex", "1");
        u.put("jifen", 0);
        u.put("num", 0);
        u.put("click", 0);
        u.put("proclick", 0);
        u.put("rzxximg", new ArrayList<String>());
        return u;
    }

    /**
     * What the app's user and company beans read: the row without its password, plus userid, xinji
     * (average rating received, 0-10), wan ("1", certified, when the company profile is complete and a
     * licence image is on file), rzxx ("1" when a licence image is on file) and rzxxarr (the certificate images).
     */
    public Map<String, Object> userView(Map<String, Object> u) {
        Map<String, Object> v = new LinkedHashMap<>(u);
        v.remove("password");
        v.put("userid", u.get("id"));
        List<Map<String, Object>> rs = where(ratings, "uid", u.get("id"));
        double sum = 0;
        for (Map<String, Object> r : rs) {
            try {
                sum += Double.parseDouble(s(r, "xingji"));
            } catch (NumberFormatException ignored) {
            }
        }
        v.put("xinji", rs.isEmpty() ? "0" : String.format("%.1f", sum / rs.size()));
        boolean complete = true;
        for (String k : COMPANY_REQUIRED) complete &= !s(u, k).isEmpty();
        List<?> img = (List<?>) u.get("rzxximg");
        v.put("wan", complete && img != null && !img.isEmpty() ? "1" : "0");
        v.put("rzxx", img == null || img.isEmpty() ? "0" : "1");
        v.put("rzxxarr", img == null ? new ArrayList<>() : new ArrayList<>(img));
        return v;
    }

    /** Adds (or, n < 0, takes off) points with a line in the history. */
    public void addPoints(Map<String, Object> user, int n, String title) {
        user.put("jifen", i(user.get("jifen")) + n);
        insert(points, "userid", user.get("id"), "title", title, "jifen", (n >= 0 ? "+" : "") + n);
    }

    /** A message to a user (my_email_list): type "1" about a buy request, "2" about a product. */
    public Map<String, Object> message(Object touserid, String type, Object proBuyId, String protitle,
                                       String procontent, String title) {
        return insert(messages, "touserid", touserid, "type", type, "pro_buy_id", proBuyId,
                "protitle", protitle, "procontent", procontent, "title", title, "read", "0");
    }

    /**
     * A product row (for tests and the trading endpoints): key/value pairs named as the app's product beans
     * name them (userid, type, title, jiage, guige, chengfen, zhisu, photo, ...); the id is assigned.
     */
    public Map<String, Object> addProduct(Object... kv) {
        return insert(products, kv);
    }
}
