/*
 * Holds one page of the user's product list: msg, return_code and a list of DataEntity products.
 * Each product mixes reply fields with click, a flag the list itself sets to mark ticked rows, so
 * the same objects carry both reply data and selection state. Accessors read and assign fields
 * only, with no checks or copies.
 */
package com.welmenix.goldust.bean;

import java.util.List;

/**
 * Reply of userinfo/my_pro_list: one page of the user's own products (listed or pending).
 */
public class MeSupplyBean {

    private String msg;
    private int return_code;
    /**
     * Null until setData runs; the list returned is the stored one, so selection flags set on its
     * entries stay on this bean.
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
     * One product: id, title, content, photo URL, jiage (price), zhisu (yarn count), guige (fibre
     * spec). click is the list's own selection flag: "0" = ticked for refresh, "" or null = not.
     */
    public static class DataEntity {

        private String id;
        private String title;
        private String content;
        private String photo;
        /**
         * Price, yarn count and spec are kept as strings, so any unit or wording in them is shown
         * exactly as given.
         */
        private String jiage;
        private String zhisu;
        private String guige;
        /**
         * Starts null on each new entry, so a freshly loaded page shows every row unticked until
         * setClick("0") is called on it.
         */
        private String click;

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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getJiage() {
            return jiage;
        }

        public void setJiage(String jiage) {
            this.jiage = jiage;
        }

        public String getZhisu() {
            return zhisu;
        }

        public void setZhisu(String zhisu) {
            this.zhisu = zhisu;
        }

        public String getGuige() {
            return guige;
        }

        public void setGuige(String guige) {
            this.guige = guige;
        }

        public String getClick() {
            return click;
        }

        public void setClick(String click) {
            this.click = click;
        }
    }
}
