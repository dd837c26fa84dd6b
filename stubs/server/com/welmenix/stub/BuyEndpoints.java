// Stands in for the app's backend: the buy side of trading (buy requests, quotes and their acceptance,
// ratings of the accepted quoter) and the request page /buyinfo/ID/USERID with the links the app
// intercepts. Installed by TradeEndpoints.
package com.welmenix.stub;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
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
import static com.welmenix.stub.TradeEndpoints.map;
import static com.welmenix.stub.TradeEndpoints.row;

final class BuyEndpoints {

    /** Request fields the app sends to buy_add and my_buy_edit, kept as sent. */
    static final String[] BUY = {"type", "title", "leibie", "fenlei", "guige", "num", "jiaohuoqi", "youxian", "jianjie",
            "chengfen", "jiage", "wstzl", "zhisu"};
    /** zhuangtai of a request: "1" under review, "2" refused, "3" seeking (new requests start here), "4" done. */
    static final String SEEKING = "3", DONE = "4";
    static final int RATING_POINTS = 20;

    static void install(StubServer s) {
        Store st = s.store;
        Map<String, StubServer.Endpoint> e = s.endpoints;
        String host = s.host();

        // A new request (needs a complete company profile); pictures in img1..5; tel, name, gongsi the contact.
        e.put("userinfo/buy_add", r -> {
            Map<String, Object> u = st.user(r.get("userid"));
            if (u == null) return fail("请先登录");
            if (!"1".equals(st.userView(u).get("wan"))) return fail("企业信息未完善，不能发布求购");
            if (r.get("title").trim().isEmpty()) return fail("求购名称不能为空");
            Map<String, Object> b = st.insert(st.buys, "userid", u.get("id"), "zhuangtai", SEEKING);
            for (String k : BUY) b.put(k, r.get(k));
            b.put("endtime", r.get("youxian"));
            b.put("tel", !r.get("tel").isEmpty() ? r.get("tel") : !s(u, "dianhua").isEmpty() ? s(u, "dianhua") : s(u, "shouji"));
            b.put("name", !r.get("name").isEmpty() ? r.get("name") : !s(u, "lxr").isEmpty() ? s(u, "lxr") : s(u, "username"));
            b.put("gongsi", r.get("gongsi").isEmpty() ? s(u, "gongsi") : r.get("gongsi"));
            b.put("photo", TradeEndpoints.numbered(r, "img", new ArrayList<>()));
            return ok("msg", "发布成功", "bid", b.get("id"));
        });
        // The user's requests: type "1" seeking, "2" under review, "3" ended (done or refused).
        e.put("userinfo/my_buy_list", r -> {
            String type = r.get("type");
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> b : newestFirst(where(st.buys, "userid", r.get("userid")))) {
                String z = s(b, "zhuangtai");
                if ("1".equals(type) && !SEEKING.equals(z) || "2".equals(type) && !"1".equals(z)
                        || "3".equals(type) && !DONE.equals(z) && !"2".equals(z)) continue;
                Map<String, Object> m = item(b);
                m.put("zhuangtai", z);
                m.put("baonum", where(st.quotes, "bid", b.get("id")).size());
                all.add(m);
            }
            return ok("total", all.size(), "data", page(all, r));
        });
        e.put("userinfo/my_buy_info", r -> {
            Map<String, Object> b = find(st.buys, r.get("bid"));
            if (b == null || !same(b.get("userid"), r.get("userid"))) return fail("求购信息不存在");
            return ok("data", b);
        });
        // photo: kept picture URLs joined with "@_@"; new pictures in photo1..5.
        e.put("userinfo/my_buy_edit", r -> {
            Map<String, Object> b = find(st.buys, r.get("bid"));
            if (b == null || !same(b.get("userid"), r.get("userid"))) return fail("求购信息不存在");
            if (r.has("title") && r.get("title").trim().isEmpty()) return fail("求购名称不能为空");
            for (String k : BUY) if (r.has(k)) b.put(k, r.get(k));
            if (r.has("youxian")) b.put("endtime", r.get("youxian"));
            List<String> photo = TradeEndpoints.numbered(r, "photo", TradeEndpoints.split(r.get("photo")));
            if (r.has("photo") || !photo.isEmpty()) b.put("photo", photo);
            return ok("msg", "修改成功");
        });
        e.put("pro/buy_del", r -> {
            List<Map<String, Object>> gone = where(st.buys, "id", r.get("bid"), "userid", r.get("userid"));
            if (gone.isEmpty()) return fail("求购信息不存在");
            st.buys.removeAll(gone);
            st.quotes.removeAll(where(st.quotes, "bid", r.get("bid")));
            return ok("msg", "删除成功");
        });
        e.put("pro/buy_shuaxin", r -> {
            List<Map<String, Object>> mine = where(st.buys, "id", r.get("bid"), "userid", r.get("userid"));
            if (mine.isEmpty()) return fail("求购信息不存在");
            TradeEndpoints.bump(st.buys, mine.get(0));
            return ok("msg", "刷新成功");
        });

        // Open requests of everyone, newest first; baojia 1 where the user has quoted.
        e.put("pro/buy_list", r -> {
            String k = r.get("keyword").trim();
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> b : newestFirst(where(st.buys, "zhuangtai", SEEKING))) {
                if (!k.isEmpty() && !TradeEndpoints.text(b, "title", "jianjie", "leibie", "fenlei", "zhisu", "chengfen", "guige", "gongsi").contains(k))
                    continue;
                Map<String, Object> m = item(b);
                m.put("baojia", where(st.quotes, "bid", b.get("id"), "userid", r.get("userid")).isEmpty() ? 0 : 1);
                all.add(m);
            }
            return ok("total", all.size(), "data", page(all, r));
        });
        // The buyer's contact, for a signed-in user.
        e.put("pro/buy_info", r -> {
            Map<String, Object> b = find(st.buys, r.get("bid"));
            if (st.user(r.get("userid")) == null) return fail("请先登录");
            if (b == null) return fail("求购信息不存在");
            Map<String, Object> c = st.user(b.get("userid"));
            return ok("data", map("uid", b.get("userid"), "gongsi", s(b, "gongsi"), "logo", s(c, "logo"), "name", s(b, "name"),
                    "tel", s(b, "tel"), "chuanzhen", s(c, "chuanzhen"), "qq", s(c, "qq")));
        });

        // A quote (jiage with its unit, title the remark); the request's owner gets a message.
        e.put("userinfo/buy_baojia", r -> {
            Map<String, Object> u = st.user(r.get("userid"));
            Map<String, Object> b = find(st.buys, r.get("bid"));
            if (u == null) return fail("请先登录");
            if (b == null) return fail("求购信息不存在");
            if (same(b.get("userid"), u.get("id"))) return fail("不能对自己的求购报价");
            if (!SEEKING.equals(s(b, "zhuangtai"))) return fail("该求购已结束");
            if (r.get("jiage").trim().isEmpty()) return fail("报价不能为空");
            if (!where(st.quotes, "bid", b.get("id"), "userid", u.get("id")).isEmpty()) return fail("您已经报过价了");
            st.insert(st.quotes, "bid", b.get("id"), "userid", u.get("id"), "touserid", b.get("userid"),
                    "jiage", r.get("jiage").trim(), "title", r.get("title"), "bao", "0");
            String who = s(u, "gongsi").isEmpty() ? s(u, "username") : s(u, "gongsi");
            st.message(b.get("userid"), "1", b.get("id"), s(b, "title"), s(b, "jianjie"),
                    who + "对您的求购报价：" + r.get("jiage").trim());
            return ok("msg", "报价成功");
        });
        // The user's quotes with their requests; bao "1" once accepted.
        e.put("userinfo/my_baojia_list", r -> {
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> q : newestFirst(where(st.quotes, "userid", r.get("userid")))) {
                Map<String, Object> b = find(st.buys, q.get("bid"));
                if (b == null) continue;
                Map<String, Object> m = item(b);
                m.remove("id");
                m.put("bid", b.get("id"));
                m.put("jid", q.get("id"));
                m.put("jiage", q.get("jiage"));
                m.put("bao", q.get("bao"));
                m.put("time", q.get("time"));
                all.add(m);
            }
            return ok("total", all.size(), "data", page(all, r));
        });
        // Quotes on one of the user's requests: id is the quote (jid), with the quoter's company.
        e.put("userinfo/buy_bao_list", r -> {
            Map<String, Object> b = find(st.buys, r.get("bid"));
            if (b == null || !same(b.get("userid"), r.get("userid"))) return fail("求购信息不存在");
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> q : newestFirst(where(st.quotes, "bid", b.get("id")))) {
                Map<String, Object> m = quoter(st, q);
                m.putAll(pick(q, "id", "bid", "jiage", "title", "bao", "time"));
                all.add(m);
            }
            return ok("total", all.size(), "data", page(all, r));
        });
        // Accepting quote jid ends request bid; the quoter gets a message.
        e.put("userinfo/buy_bao_jieshou", r -> {
            Map<String, Object> b = find(st.buys, r.get("bid"));
            Map<String, Object> q = find(st.quotes, r.get("jid"));
            if (b == null || !same(b.get("userid"), r.get("userid"))) return fail("求购信息不存在");
            if (q == null || !same(q.get("bid"), b.get("id"))) return fail("报价不存在");
            if (DONE.equals(s(b, "zhuangtai"))) return fail("该求购已接受报价");
            q.put("bao", "1");
            b.put("zhuangtai", DONE);
            b.put("jid", q.get("id"));
            st.message(q.get("userid"), "1", b.get("id"), s(b, "title"), s(b, "jianjie"), "您的报价已被接受");
            return ok("msg", "已接受报价");
        });
        // The company of an accepted quote, for its owner's rating screen.
        e.put("userinfo/buy_bao_info", r -> {
            Map<String, Object> q = find(st.quotes, r.get("jid"));
            if (q == null || !same(q.get("touserid"), r.get("userid"))) return fail("报价不存在");
            Map<String, Object> m = quoter(st, q);
            m.put("jid", q.get("id"));
            return ok("data", m);
        });
        // A rating of a company whose quote the user accepted (one per accepted quote); earns points.
        e.put("userinfo/buy_bao_pingjia", r -> {
            Map<String, Object> u = st.user(r.get("userid"));
            Map<String, Object> c = st.user(r.get("uid"));
            if (u == null) return fail("请先登录");
            if (c == null) return fail("企业不存在");
            double xingji;
            try {
                xingji = Double.parseDouble(r.get("xingji").trim());
            } catch (NumberFormatException ex) {
                return fail("请选择评分");
            }
            if (xingji < 0 || xingji > 10) return fail("请选择评分");
            if (r.get("title").trim().isEmpty()) return fail("评价内容不能为空");
            int deals = where(st.quotes, "touserid", u.get("id"), "userid", c.get("id"), "bao", "1").size();
            if (deals == 0) return fail("只能评价您接受过报价的企业");
            if (where(st.ratings, "userid", u.get("id"), "uid", c.get("id")).size() >= deals) return fail("您已经评价过了");
            st.insert(st.ratings, "userid", u.get("id"), "uid", c.get("id"), "title", r.get("title").trim(), "xingji", r.get("xingji").trim());
            st.addPoints(u, RATING_POINTS, "评价企业");
            return ok("msg", "评价成功获得" + RATING_POINTS + "积分");
        });

        // The request page (USERID: the viewer): the owner gets the supplier search and the quotes, anyone
        // else the contact and the quote form. The shared copy has no links.
        e.put("buyinfo", r -> buyPage(st, host, r.arg(0), r.arg(1), true));
        e.put("buyinfo_share", r -> buyPage(st, host, r.arg(0), "", false));
    }

    private static String buyPage(Store st, String host, String id, String viewer, boolean links) {
        Map<String, Object> b = find(st.buys, id);
        if (b == null) return Pages.html("求购详情", "<p>求购信息不存在</p>");
        boolean yarn = "1".equals(s(b, "type"));
        String z = s(b, "zhuangtai");
        StringBuilder h = new StringBuilder();
        h.append(row("状态", SEEKING.equals(z) ? "求购中" : DONE.equals(z) ? "已达成" : "1".equals(z) ? "审核中" : "已结束"))
                .append(row("类型", yarn ? "纱线" : "原料")).append(row("类别", s(b, "leibie")));
        if (yarn) h.append(row("支数", s(b, "zhisu"))).append(row("成分", s(b, "chengfen"))).append(row("品质", s(b, "wstzl")));
        else h.append(row("规格", s(b, "guige")));
        h.append(row("数量", s(b, "num"))).append(row("价格", s(b, "jiage"))).append(row("交货期", s(b, "jiaohuoqi")))
                .append(row("有效期", s(b, "youxian"))).append(row("发布时间", s(b, "time")))
                .append(Pages.text(s(b, "jianjie"))).append(TradeEndpoints.images(b.get("photo")))
                .append(row("采购方", s(b, "gongsi")))
                .append(row("报价", where(st.quotes, "bid", b.get("id")).size() + "条"));
        if (links && same(b.get("userid"), viewer)) {
            String kind = s(b, "leibie").isEmpty() ? s(b, "title") : s(b, "leibie");
            h.append(Pages.link(host + "/gonghuo//www.baidu.com/" + URLEncoder.encode(kind, StandardCharsets.UTF_8).replace("+", "%20"), "查看供货商"))
                    .append(Pages.link(host + "/ybaojia//www.baidu.com", "查看报价"));
        } else if (links) {
            h.append(Pages.link(host + "/chakan//www.baidu.com", "查看联系方式"));
            if (SEEKING.equals(z)) h.append(Pages.link(host + "/baojia//www.baidu.com", "我要报价"));
        }
        return Pages.html(s(b, "title"), h.toString());
    }

    /** A request as AllBuyBean, MyBuyBean and MyBaoJiaBean read it: photo is the first picture. */
    private static Map<String, Object> item(Map<String, Object> b) {
        Map<String, Object> m = pick(b, "id", "title", "jianjie", "zhisu", "chengfen", "guige", "type", "leibie", "jiage", "time");
        m.put("photo", first(b.get("photo")));
        return m;
    }

    /** The quoting company of quote q: uid, gongsi, logo and its contact (OtherBuyBean, ComDetailBean). */
    private static Map<String, Object> quoter(Store st, Map<String, Object> q) {
        Map<String, Object> c = st.user(q.get("userid"));
        String lxr = s(c, "lxr").isEmpty() ? s(c, "username") : s(c, "lxr");
        String shouji = s(c, "shouji").isEmpty() ? s(c, "tel") : s(c, "shouji");
        return map("uid", q.get("userid"), "gongsi", s(c, "gongsi").isEmpty() ? s(c, "username") : s(c, "gongsi"),
                "logo", s(c, "logo"), "lxr", lxr, "shouji", shouji, "name", lxr, "tel", shouji,
                "chuanzhen", s(c, "chuanzhen"), "qq", s(c, "qq"));
    }

    private BuyEndpoints() {
    }
}
