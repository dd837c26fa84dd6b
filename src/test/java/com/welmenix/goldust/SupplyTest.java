package com.welmenix.goldust;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.welmenix.stub.Store;

import java.util.concurrent.atomic.AtomicInteger;

/** Base of the supply-side tests: suppliers and products made through the server's own endpoints. */
public abstract class SupplyTest extends AppTest {

    private static final AtomicInteger phones = new AtomicInteger();

    /** A fresh phone number in the 1397 range that only these tests use. */
    protected static String phone() {
        return String.format("1397%07d", phones.incrementAndGet());
    }

    /** Registers the account (if new) and fills its company profile, with a licence on file, through userinfo/userinfoedit; returns its id. */
    protected static String supplier(String phone, String gongsi) {
        if (server.store.userByTel(phone) == null) register(phone, "secret1", "供应商" + phone.substring(7));
        String id = Store.s(server.store.userByTel(phone), "id");
        call("userinfo/userinfoedit", "userid", id, "img", "licence.jpg", "gongsi", gongsi, "zcd", "浙江绍兴", "zczb", "500万元", "frdb", "张三",
                "qygm", "50-100人", "qyfl", "纱线生产企业", "zycp", "棉纱", "qywz", "www.example.com", "qyjj", gongsi + "简介",
                "lxr", "李经理", "dianhua", "0575-" + phone.substring(3), "chuanzhen", "0575-88888888");
        return id;
    }

    /** Publishes a product through userinfo/pro_add (type "1" yarn, "2" raw fibre); returns its id. */
    protected static String product(String userid, String type, String title, String leibie) {
        String json = call("userinfo/pro_add", "userid", userid, "type", type, "title", title, "leibie", leibie,
                "jiage", "20000", "guige", "1.5D", "chengfen", "棉100%", "content1", title + "说明");
        return new Gson().fromJson(json, JsonObject.class).get("proid").getAsString();
    }
}
