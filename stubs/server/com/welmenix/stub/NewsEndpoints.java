// Stands in for the app's backend: news (categories, lists, search, hot keywords), comments and their
// likes, the FAQ and the feedback form.
package com.welmenix.stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.welmenix.stub.StubServer.fail;
import static com.welmenix.stub.StubServer.ok;
import static com.welmenix.stub.StubServer.page;
import static com.welmenix.stub.Store.find;
import static com.welmenix.stub.Store.i;
import static com.welmenix.stub.Store.newestFirst;
import static com.welmenix.stub.Store.pick;
import static com.welmenix.stub.Store.s;
import static com.welmenix.stub.Store.where;

final class NewsEndpoints {

    static void install(StubServer s) {
        Store st = s.store;
        Map<String, StubServer.Endpoint> e = s.endpoints;

        e.put("news/feedbacklist", r -> ok("total", st.faq.size(), "data", st.faq));
        e.put("news/feedback", r -> {
            String text = r.get("title").trim();
            if (text.isEmpty()) return fail("反馈内容不能为空");
            st.insert(st.feedback, "userid", r.get("userid"), "title", text);
            return ok("msg", "提交成功，感谢您的反馈");
        });

        e.put("news/newstitlelist", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> c : st.newsCategories) l.add(pick(c, "cid", "title"));
            return ok("data", l);
        });
        // One category's articles, newest first; banners on page 1 of a category that has them.
        e.put("news/newslist", r -> {
            Map<String, Object> cat = null;
            for (Map<String, Object> c : st.newsCategories) if (Store.same(c.get("cid"), r.get("cid"))) cat = c;
            if (cat == null) return fail("栏目不存在");
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> n : newestFirst(where(st.news, "cid", cat.get("cid")))) all.add(newsItem(n));
            List<?> ban = (List<?>) cat.getOrDefault("banlist", new ArrayList<>());
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("type", s(cat, "type"));
            data.put("bantype", ban.isEmpty() ? "false" : "true");
            data.put("banlist", ban);
            data.put("newslist", page(all, r));
            return ok("total", all.size(), "data", data);
        });
        e.put("news/searchlist", r -> {
            String k = r.get("keyword").trim();
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> n : newestFirst(st.news))
                if (s(n, "title").contains(k) || s(n, "content").contains(k)) all.add(newsItem(n));
            return ok("total", all.size(), "data", page(all, r));
        });
        // Hot keywords: news (no cid), 22 supplier searches, 23 product searches.
        e.put("news/keyword_list", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            int id = 0;
            for (String w : st.keywords.getOrDefault(r.get("cid").isEmpty() ? "news" : r.get("cid"), new ArrayList<>())) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", ++id);
                m.put("title", w);
                l.add(m);
            }
            return ok("data", l);
        });

        // Comments of an article with its header, and shou ("true" when the user has it as favourite).
        e.put("news/pinglun_list", r -> {
            Map<String, Object> n = find(st.news, r.get("newsid"));
            if (n == null) return fail("文章不存在");
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> c : newestFirst(where(st.comments, "newsid", n.get("id")))) {
                Map<String, Object> u = st.user(c.get("userid"));
                Map<String, Object> m = pick(c, "title", "time", "zan");
                m.put("pid", c.get("id"));
                m.put("username", s(u, "username"));
                m.put("photo", s(u, "photo"));
                all.add(m);
            }
            String cat = "";
            for (Map<String, Object> c : st.newsCategories) if (Store.same(c.get("cid"), n.get("cid"))) cat = s(c, "title");
            boolean shou = !r.get("userid").isEmpty()
                    && !where(st.favourites, "userid", r.get("userid"), "type", "1", "newsid", n.get("id")).isEmpty();
            return ok("total", all.size(), "title", n.get("title"), "cid", cat, "source", s(n, "source"),
                    "author", s(n, "author"), "time", s(n, "time"), "shou", shou ? "true" : "false", "data", page(all, r));
        });
        e.put("userinfo/pinglun_add", r -> {
            Map<String, Object> u = st.user(r.get("userid"));
            Map<String, Object> n = find(st.news, r.get("newsid"));
            if (u == null) return fail("请先登录");
            if (n == null) return fail("文章不存在");
            if (r.get("title").trim().isEmpty()) return fail("评论内容不能为空");
            st.insert(st.comments, "newsid", n.get("id"), "userid", u.get("id"), "title", r.get("title").trim(), "zan", 0);
            return ok("msg", "评论成功");
        });
        // A like: once per user and comment.
        e.put("news/pinglun_zan", r -> {
            Map<String, Object> c = find(st.comments, r.get("pid"));
            if (st.user(r.get("userid")) == null) return fail("请先登录");
            if (c == null) return fail("评论不存在");
            if (!where(st.likes, "userid", r.get("userid"), "pid", c.get("id")).isEmpty()) return fail("您已经赞过了");
            st.insert(st.likes, "userid", r.get("userid"), "pid", c.get("id"));
            c.put("zan", i(c.get("zan")) + 1);
            return ok("msg", "点赞成功", "zan", c.get("zan"));
        });
        e.put("userinfo/my_pinglun_list", r -> {
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> c : newestFirst(where(st.comments, "userid", r.get("userid")))) {
                Map<String, Object> n = find(st.news, c.get("newsid"));
                Map<String, Object> m = pick(c, "title", "time");
                m.put("newsid", c.get("newsid"));
                m.put("newstitle", s(n, "title"));
                m.put("photo", n == null ? new ArrayList<>() : n.getOrDefault("photo", new ArrayList<>()));
                all.add(m);
            }
            return ok("total", all.size(), "data", page(all, r));
        });
    }

    /** An article as the news lists read it: newsid, title, content, click, time, type, photo (list of URLs). */
    static Map<String, Object> newsItem(Map<String, Object> n) {
        Map<String, Object> m = pick(n, "title", "content", "click", "time", "type", "photo", "cid");
        m.put("newsid", n.get("id"));
        if (!(m.get("photo") instanceof List)) m.put("photo", new ArrayList<>());
        return m;
    }

    private NewsEndpoints() {
    }
}
