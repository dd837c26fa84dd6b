// Stands in for the app's backend: the HTML pages its WebViews load (…/jxw/index.php/NAME/…), built from the
// store, with the marker links that the app intercepts.
package com.welmenix.stub;

import java.util.List;
import java.util.Map;

import static com.welmenix.stub.Store.find;
import static com.welmenix.stub.Store.i;
import static com.welmenix.stub.Store.s;

public final class Pages {

    static void install(StubServer s) {
        Store st = s.store;
        Map<String, StubServer.Endpoint> e = s.endpoints;
        String base = s.host() + "/jxw/index.php";

        e.put("xieyi", r -> html("用户协议", text(st.pages.get("xieyi"))));
        e.put("integral", r -> html("积分说明", text(st.pages.get("integral"))));
        // Article, with the collect and share links NewsHtmlActivity intercepts.
        e.put("newsinfo", r -> {
            Map<String, Object> n = find(st.news, r.arg(0));
            if (n == null) return html("资讯", "<p>文章不存在</p>");
            n.put("click", i(n.get("click")) + 1);
            StringBuilder b = new StringBuilder("<p>" + esc(s(n, "source")) + " " + esc(s(n, "author")) + " "
                    + esc(s(n, "time")) + " 阅读 " + n.get("click") + "</p>");
            if (n.get("photo") instanceof List)
                for (Object p : (List<?>) n.get("photo")) b.append("<p><img src=\"").append(p).append("\" width=\"100%\"></p>");
            b.append(text(s(n, "body").isEmpty() ? s(n, "content") : s(n, "body")));
            b.append(link(base + "/newsinfo/shoucan//www.baidu.com", "收藏"))
                    .append(link(base + "/newsinfo/weixin//www.baidu.com", "分享到微信"))
                    .append(link(base + "/newsinfo/pengyou//www.baidu.com", "分享到朋友圈"));
            return html(s(n, "title"), b.toString());
        });
        // Shop item (ShopDetailActivity has its own redeem button below the page).
        e.put("shopinfo", r -> {
            Map<String, Object> it = find(st.shop, r.arg(0));
            if (it == null) return html("商品详情", "<p>商品不存在</p>");
            return html(s(it, "title"), "<p><img src=\"" + s(it, "photo") + "\" width=\"100%\"></p>"
                    + "<p>所需积分：" + it.get("jifen") + "　剩余：" + it.get("num") + "</p>" + text(s(it, "content")));
        });
        e.put("meeting", r -> {
            Map<String, Object> m = find(st.meetings, r.arg(0));
            if (m == null) return html("会议详情", "<p>会议不存在</p>");
            return html(s(m, "title"), "<p>时间：" + esc(s(m, "time")) + "</p><p>地点：" + esc(s(m, "place")) + "</p>"
                    + text(s(m, "content")));
        });
        // Quote notice (ITBActivity: the link back to quoting) and sign-up notice (BaoMingXuZhiActivity: GlobalBaseData.SUREBAO).
        e.put("offer_notice", r -> html("报价须知", text(st.pages.get("offer_notice"))
                + link(base + "/baojia//www.baidu.com", "我已阅读，去报价")));
        e.put("offer_noticeno", r -> html("报名须知", text(st.pages.get("offer_noticeno"))
                + link(base + "/baoming//www.baidu.com", "我已阅读，立即报名")));
        // The trading pages (supply/ID/USERID, buyinfo/ID/USERID) go the same way: e.put("supply", r -> html(...)).
    }

    /** A whole page: a title and body HTML. */
    public static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>" + esc(title)
                + "</title></head><body style=\"color:#222;background:#fff;font-size:16px;padding:8px\"><h3>"
                + esc(title) + "</h3>" + body + "</body></html>";
    }

    /** Plain text as paragraphs, one a line. */
    public static String text(String t) {
        StringBuilder b = new StringBuilder();
        for (String line : (t == null ? "" : t).split("\n")) if (!line.trim().isEmpty()) b.append("<p>").append(esc(line)).append("</p>");
        return b.toString();
    }

    public static String link(String href, String label) {
        return "<p><a href=\"" + href + "\">" + esc(label) + "</a></p>";
    }

    public static String esc(String t) {
        return t.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private Pages() {
    }
}
