// Stands in for the app's backend: the member centre's favourites, meeting sign-ups, leave-messages on
// products, messages, ratings received, and the categories (pro/typelist) with their follows.
package com.welmenix.stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.welmenix.stub.StubServer.fail;
import static com.welmenix.stub.StubServer.ok;
import static com.welmenix.stub.StubServer.page;
import static com.welmenix.stub.Store.find;
import static com.welmenix.stub.Store.first;
import static com.welmenix.stub.Store.newestFirst;
import static com.welmenix.stub.Store.pick;
import static com.welmenix.stub.Store.s;
import static com.welmenix.stub.Store.same;
import static com.welmenix.stub.Store.where;

final class MemberEndpoints {

    @SuppressWarnings("unchecked")
    static void install(StubServer s) {
        Store st = s.store;
        Map<String, StubServer.Endpoint> e = s.endpoints;

        // Favourites of a news item (newsid), a company (uid) or a product (proid): a toggle.
        e.put("userinfo/shoucan_add", r -> {
            Map<String, Object> u = st.user(r.get("userid"));
            if (u == null) return fail("请先登录");
            String type, key;
            if (!r.get("newsid").isEmpty() && find(st.news, r.get("newsid")) != null) {
                type = "1";
                key = "newsid";
            } else if (!r.get("uid").isEmpty() && st.user(r.get("uid")) != null) {
                type = "2";
                key = "uid";
            } else if (!r.get("proid").isEmpty() && find(st.products, r.get("proid")) != null) {
                type = "3";
                key = "proid";
            } else {
                return fail("收藏失败，内容不存在");
            }
            List<Map<String, Object>> had = where(st.favourites, "userid", u.get("id"), "type", type, key, r.get(key));
            if (!had.isEmpty()) {
                st.favourites.removeAll(had);
                return ok("msg", "取消收藏成功", "shou", "false");
            }
            st.insert(st.favourites, "userid", u.get("id"), "type", type, key, Store.i(r.get(key)));
            return ok("msg", "收藏成功", "shou", "true");
        });
        // sidstr: one favourite id, or several joined with "," or "-".
        e.put("userinfo/shoucan_del", r -> {
            List<Map<String, Object>> gone = new ArrayList<>();
            for (String sid : r.get("sidstr").split("[,\\-]"))
                gone.addAll(where(st.favourites, "id", sid.trim(), "userid", r.get("userid")));
            if (gone.isEmpty()) return fail("删除失败");
            st.favourites.removeAll(gone);
            return ok("msg", "删除成功");
        });
        // type "1" (or none) news, "2" companies, "3" products.
        e.put("userinfo/shoucan_list", r -> {
            String type = r.get("type").isEmpty() ? "1" : r.get("type");
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> f : newestFirst(where(st.favourites, "userid", r.get("userid"), "type", type))) {
                Map<String, Object> m;
                if ("1".equals(type)) {
                    Map<String, Object> n = find(st.news, f.get("newsid"));
                    if (n == null) continue;
                    m = NewsEndpoints.newsItem(n);
                } else if ("2".equals(type)) {
                    Map<String, Object> c = st.user(f.get("uid"));
                    if (c == null) continue;
                    m = pick(c, "gongsi", "zycp", "logo");
                    m.put("uid", c.get("id"));
                } else {
                    Map<String, Object> p = find(st.products, f.get("proid"));
                    if (p == null) continue;
                    m = pick(p, "title", "jiage", "guige", "chengfen", "type", "zhisu");
                    m.put("proid", p.get("id"));
                    m.put("photo", first(p.get("photo")));
                    m.put("gongsi", p.containsKey("gongsi") ? p.get("gongsi") : s(st.user(p.get("userid")), "gongsi"));
                }
                m.put("sid", f.get("id"));
                all.add(m);
            }
            return ok("total", all.size(), "data", page(all, r));
        });

        // Meeting sign-ups: as exhibitor (canzhan) or as visitor (canguang); hid is the meeting.
        for (String kind : new String[]{"canzhan", "canguang"}) {
            e.put("userinfo/" + kind + "_feedback", r -> {
                Map<String, Object> u = st.user(r.get("userid"));
                if (u == null) return fail("请先登录");
                if (find(st.meetings, r.get("hid")) == null) return fail("会议不存在");
                if (!where(st.meetingSignUps, "kind", kind, "userid", u.get("id"), "hid", r.get("hid")).isEmpty())
                    return fail("您已报名过该会议");
                Map<String, Object> row = st.insert(st.meetingSignUps, "kind", kind);
                row.putAll(fields(r));
                return ok("msg", "报名成功");
            });
        }

        // A leave-message on another's product; the product's owner gets a message about it.
        e.put("userinfo/pro_feedback", r -> {
            Map<String, Object> u = st.user(r.get("userid"));
            Map<String, Object> p = find(st.products, r.get("proid"));
            if (u == null) return fail("请先登录");
            if (p == null) return fail("产品不存在");
            if (same(p.get("userid"), u.get("id"))) return fail("不能对自己的产品留言");
            if (r.get("title").trim().isEmpty()) return fail("留言内容不能为空");
            Map<String, Object> row = st.insert(st.leaveMessages, "touserid", p.get("userid"), "protitle", p.get("title"));
            row.putAll(fields(r));
            st.message(p.get("userid"), "2", p.get("id"), s(p, "title"), r.get("title"),
                    (r.get("gongsi").isEmpty() ? r.get("name") : r.get("gongsi")) + "给您的产品留言");
            return ok("msg", "留言成功");
        });
        // Messages left on the signed-in user's products.
        e.put("userinfo/pro_feedback_list", r -> {
            List<Map<String, Object>> all = newestFirst(where(st.leaveMessages, "touserid", r.get("userid")));
            return ok("total", all.size(), "data", page(all, r));
        });

        // Messages to the user; opening one marks it read.
        e.put("userinfo/my_email_list", r -> {
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> m : newestFirst(where(st.messages, "touserid", r.get("userid")))) all.add(message(m));
            return ok("total", all.size(), "data", page(all, r));
        });
        e.put("userinfo/my_email_info", r -> {
            Map<String, Object> m = find(st.messages, r.get("eid"));
            if (m == null || !same(m.get("touserid"), r.get("userid"))) return fail("消息不存在");
            m.put("read", "1");
            return ok("data", message(m));
        });

        // Ratings the user's company received.
        e.put("userinfo/my_pingjia_list", r -> {
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> x : newestFirst(where(st.ratings, "uid", r.get("userid")))) {
                Map<String, Object> m = pick(x, "id", "uid", "title", "xingji", "time");
                Map<String, Object> by = st.user(x.get("userid"));
                m.put("userid", x.get("userid"));
                m.put("username", s(by, "username"));
                m.put("gongsi", s(by, "gongsi"));
                m.put("logo", s(by, "logo"));
                m.put("photo", s(by, "photo"));
                all.add(m);
            }
            return ok("total", all.size(), "data", page(all, r));
        });

        // Categories of a cid (ccid: the sub-categories of one); with userid, guanzhu says if it is followed.
        e.put("pro/typelist", r -> {
            List<Map<String, Object>> l = st.types.getOrDefault(r.get("cid"), new ArrayList<>());
            if (!r.get("ccid").isEmpty()) {
                Map<String, Object> parent = findDeep(l, r.get("ccid"));
                l = parent == null ? new ArrayList<>() : (List<Map<String, Object>>) parent.getOrDefault("chirdData", new ArrayList<>());
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : l) {
                Map<String, Object> m = new LinkedHashMap<>(c);
                if (!r.get("userid").isEmpty())
                    m.put("guanzhu", where(st.follows, "userid", r.get("userid"), "tid", c.get("id")).isEmpty() ? "false" : "true");
                out.add(m);
            }
            return ok("total", out.size(), "data", out);
        });
        // Follow or unfollow a category (tid).
        e.put("pro/user_guanzhu", r -> {
            Map<String, Object> u = st.user(r.get("userid"));
            if (u == null) return fail("请先登录");
            Map<String, Object> c = null;
            for (List<Map<String, Object>> l : st.types.values()) if (c == null) c = findDeep(l, r.get("tid"));
            if (c == null) return fail("分类不存在");
            List<Map<String, Object>> had = where(st.follows, "userid", u.get("id"), "tid", c.get("id"));
            if (!had.isEmpty()) {
                st.follows.removeAll(had);
                return ok("msg", "取消关注成功", "guanzhu", "false");
            }
            st.insert(st.follows, "userid", u.get("id"), "tid", c.get("id"), "title", c.get("title"));
            return ok("msg", "关注成功", "guanzhu", "true");
        });
    }

    /** The request's fields without timeline and sign. */
    static Map<String, Object> fields(StubServer.Request r) {
        Map<String, Object> m = new LinkedHashMap<>(r.params);
        m.remove("timeline");
        m.remove("sign");
        return m;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> findDeep(List<Map<String, Object>> l, Object id) {
        for (Map<String, Object> c : l) {
            if (same(c.get("id"), id)) return c;
            Object kids = c.get("chirdData");
            if (kids instanceof List) {
                Map<String, Object> k = findDeep((List<Map<String, Object>>) kids, id);
                if (k != null) return k;
            }
        }
        return null;
    }

    private static Map<String, Object> message(Map<String, Object> m) {
        Map<String, Object> v = pick(m, "id", "type", "pro_buy_id", "protitle", "procontent", "title", "time", "read");
        v.put("eid", m.get("id"));
        v.put("content", m.get("procontent"));
        return v;
    }

    private MemberEndpoints() {
    }
}
