// Stands in for the app's backend: accounts (SMS code, registration, log-in, passwords), the profile and
// company profile, the daily sign-in, points and the points shop.
package com.welmenix.stub;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static com.welmenix.stub.StubServer.fail;
import static com.welmenix.stub.StubServer.ok;
import static com.welmenix.stub.StubServer.page;
import static com.welmenix.stub.Store.i;
import static com.welmenix.stub.Store.newestFirst;
import static com.welmenix.stub.Store.pick;
import static com.welmenix.stub.Store.s;
import static com.welmenix.stub.Store.where;

final class AccountEndpoints {

    private static final Random RANDOM = new Random();

    @SuppressWarnings("unchecked")
    static void install(StubServer s) {
        Store st = s.store;
        Map<String, StubServer.Endpoint> e = s.endpoints;

        // The SMS gateway: type "1" registration, "2" password reset.
        e.put("userinfo/createcode", r -> {
            String tel = r.get("tel");
            if (!tel.matches("1\\d{10}")) return fail("手机号不正确");
            boolean known = st.userByTel(tel) != null;
            if ("1".equals(r.get("type")) && known) return fail("该手机号已注册");
            if ("2".equals(r.get("type")) && !known) return fail("该手机号未注册");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            st.smsCodes.put(tel, code);
            // The code is only printed to the server's console and no SMS goes out, so during
            // testing it has to be read from this process's output before calling userinfo/reg or
            // userinfo/forgetpwd.
            System.out.println("[stub SMS] " + tel + " code " + code);
            return ok("msg", "验证码已发送");
        });
        e.put("userinfo/reg", r -> {
            String tel = r.get("tel");
            if (st.userByTel(tel) != null) return fail("该手机号已注册");
            if (r.get("code").isEmpty() || !r.get("code").equals(st.smsCodes.get(tel))) return fail("验证码错误");
            if (r.get("password").isEmpty()) return fail("密码不能为空");
            st.smsCodes.remove(tel);
            Map<String, Object> u = st.newUser(tel, r.get("password"), r.get("username").isEmpty() ? tel : r.get("username"));
            return ok("msg", "注册成功", "data", st.userView(u));
        });
        e.put("userinfo/login", r -> {
            Map<String, Object> u = st.userByTel(r.get("tel"));
            if (u == null) return fail("该手机号未注册");
            if (!s(u, "password").equalsIgnoreCase(r.get("password"))) return fail("密码错误");
            Map<String, Object> out = userReply(st, u, "登录成功");
            ((Map<String, Object>) out.get("data")).put("password", u.get("password"));
            return out;
        });
        e.put("userinfo/forgetpwd", r -> {
            Map<String, Object> u = st.userByTel(r.get("tel"));
            if (u == null) return fail("该手机号未注册");
            if (r.get("code").isEmpty() || !r.get("code").equals(st.smsCodes.get(r.get("tel")))) return fail("验证码错误");
            if (r.get("password").isEmpty()) return fail("密码不能为空");
            st.smsCodes.remove(r.get("tel"));
            u.put("password", r.get("password"));
            return ok("msg", "密码重置成功");
        });
        e.put("userinfo/edit_pwd", r -> {
            Map<String, Object> u = st.user(r.get("userid"));
            if (u == null) return fail("用户不存在");
            if (!s(u, "password").equalsIgnoreCase(r.get("ordpwd"))) return fail("原密码错误");
            if (r.get("newpwd").isEmpty()) return fail("新密码不能为空");
            u.put("password", r.get("newpwd"));
            return ok("msg", "修改成功");
        });

        // The profile, the company profile, contacts and certificates, all on the account.
        e.put("userinfo/userinfo_post", r -> {
            Map<String, Object> u = st.user(r.get("userid"));
            return u == null ? fail("用户不存在") : userReply(st, u, "成功");
        });
        e.put("userinfo/userinfoedit", r -> {
            Map<String, Object> u = st.user(r.get("userid"));
            if (u == null) return fail("用户不存在");
            for (String k : Store.PROFILE) if (r.has(k)) u.put(k, r.get(k));
            if (r.files.containsKey("img1") || !r.get("img").isEmpty()) {
                // The new licence picture goes first; img holds the kept ones, joined with ",".
                List<String> img = new ArrayList<>();
                if (r.files.containsKey("img1")) img.add(r.get("img1"));
                for (String x : r.get("img").split(",")) if (!x.trim().isEmpty()) img.add(x.trim());
                u.put("rzxximg", img);
            }
            return userReply(st, u, "保存成功");
        });

        // Daily sign-in: once a day, day count and points up.
        e.put("userinfo/qiandao", r -> {
            Map<String, Object> u = st.user(r.get("userid"));
            if (u == null) return fail("请先登录");
            if (signedToday(st, u)) return fail("今天已经签到过了");
            st.insert(st.signIns, "userid", u.get("id"), "day", Store.today());
            u.put("num", i(u.get("num")) + 1);
            st.addPoints(u, Store.SIGN_IN_POINTS, "每日签到");
            return ok("msg", "签到成功", "num", u.get("num"), "jifen", u.get("jifen"));
        });

        // Points: history and balance, the shop, redemptions.
        e.put("userinfo/my_jifen_list", r -> {
            Map<String, Object> u = st.user(r.get("userid"));
            if (u == null) return fail("用户不存在");
            List<Map<String, Object>> all = newestFirst(where(st.points, "userid", u.get("id")));
            return ok("jifen", s(u, "jifen"), "total", all.size(), "data", page(all, r));
        });
        e.put("userinfo/shop_list", r -> {
            Map<String, Object> u = st.user(r.get("userid"));
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> it : st.shop) items.add(pick(it, "id", "title", "photo", "jifen", "num"));
            Map<String, Object> out = ok("jifen", u == null ? "0" : s(u, "jifen"), "total", items.size(), "data", page(items, r));
            if (r.getInt("page", 1) == 1) out.put("banlist", st.shopBanners);
            return out;
        });
        e.put("userinfo/shop_duihuan", r -> {
            Map<String, Object> u = st.user(r.get("userid"));
            Map<String, Object> it = Store.find(st.shop, r.get("sid"));
            if (u == null) return fail("请先登录");
            if (it == null) return fail("商品不存在");
            if (i(it.get("num")) <= 0) return fail("该商品已兑换完");
            if (i(u.get("jifen")) < i(it.get("jifen"))) return fail("积分不足");
            if (r.get("name").isEmpty() || r.get("tel").isEmpty() || r.get("addr").isEmpty()) return fail("请填写收货信息");
            st.addPoints(u, -i(it.get("jifen")), "兑换" + s(it, "title"));
            it.put("num", i(it.get("num")) - 1);
            st.insert(st.redemptions, "userid", u.get("id"), "sid", it.get("id"), "title", it.get("title"),
                    "photo", it.get("photo"), "jifen", it.get("jifen"), "name", r.get("name"), "tel", r.get("tel"),
                    "addr", r.get("addr"), "content", r.get("content"), "audit", "0");
            return ok("msg", "兑换成功");
        });
        e.put("userinfo/my_duihuan_list", r -> {
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> d : newestFirst(where(st.redemptions, "userid", r.get("userid"))))
                all.add(redemption(d));
            return ok("total", all.size(), "data", page(all, r));
        });
        e.put("userinfo/my_duihuan_info", r -> {
            Map<String, Object> d = Store.find(st.redemptions, r.get("did"));
            if (d == null || !Store.same(d.get("userid"), r.get("userid"))) return fail("兑换记录不存在");
            return ok("data", redemption(d));
        });
    }

    /** Login_Bean / PersonalMessageBean: data = the account, plus qiandao and proclick at the top. */
    static Map<String, Object> userReply(Store st, Map<String, Object> u, String msg) {
        return ok("msg", msg, "data", st.userView(u), "qiandao", signedToday(st, u) ? "true" : "false",
                "proclick", u.get("proclick"));
    }

    static boolean signedToday(Store st, Map<String, Object> u) {
        return !where(st.signIns, "userid", u.get("id"), "day", Store.today()).isEmpty();
    }

    private static Map<String, Object> redemption(Map<String, Object> d) {
        Map<String, Object> m = pick(d, "title", "photo", "jifen", "time", "name", "tel", "addr", "content", "audit");
        m.put("did", d.get("id"));
        return m;
    }

    private AccountEndpoints() {
    }
}
