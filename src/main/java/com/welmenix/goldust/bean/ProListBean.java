/*
 * Holds one page of products: msg, return_code and a list of DataEntity items. One shape serves
 * every product list named above, so each entry carries both the yarn fields and the fibre field,
 * and type says which of them apply. Accessors only read and assign fields, with no checks,
 * conversion or copies.
 */
package com.welmenix.goldust.bean;

import java.util.List;

/**
 * Reply of pro/pro_list: one page of products (all products, supermarket, searches, followed
 * categories).
 */
public class ProListBean {

    private String msg;
    private int return_code;
    /**
     * Null until setData runs; getData returns the stored list itself, so adding to it changes
     * this bean's list.
     */
    private List<DataEntity> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getReturn_code() {
        return return_code;
    }

    public void setReturn_code(int return_code) {
        this.return_code = return_code;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    /**
     * One product: id (extra "id" of NewProductsActivity), title, jiage (price), gongsi (company),
     * type "1" yarn (chengfen, zhisu) / "2" fibre (guige), zcd (place) and photo URL.
     */
    public static class DataEntity {

        /**
         * A string, passed on unchanged as the "id" extra; an id that was never set reads as null.
         */
        private String id;
        private String title;
        /**
         * The price is text, so units or a range stay as sent, and sorting by it needs parsing.
         */
        private String jiage;
        private String gongsi;
        /**
         * Sorts the optional fields: for "1" read chengfen and zhisu, for "2" read guige; the
         * fields of the other kind can be null or empty.
         */
        private String type;
        private String chengfen;
        private String guige;
        private String zhisu;
        private String zcd;
        private String photo;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getJiage() {
            return jiage;
        }

        public void setJiage(String jiage) {
            this.jiage = jiage;
        }

        public String getGongsi() {
            return gongsi;
        }

        public void setGongsi(String gongsi) {
            this.gongsi = gongsi;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getChengfen() {
            return chengfen;
        }

        public void setChengfen(String chengfen) {
            this.chengfen = chengfen;
        }

        public String getGuige() {
            return guige;
        }

        public void setGuige(String guige) {
            this.guige = guige;
        }

        public String getZhisu() {
            return zhisu;
        }

        public void setZhisu(String zhisu) {
            this.zhisu = zhisu;
        }

        public String getZcd() {
            return zcd;
        }

        public void setZcd(String zcd) {
            this.zcd = zcd;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }
    }
}
