/*
 * Holds one paged list reply of saved product rows: total, msg and return_code at the top and a
 * list of DataEntity rows under data. Each field has only a plain setter and getter, with no
 * constructor or logic, so unset fields read as null or 0. Setters keep the given references, so
 * the data list is shared with the caller.
 */
package com.welmenix.goldust.bean;

import java.util.List;

/**
 * des ${个人中心_收藏产品实体}
 */

public class CollProBean {

    /**
     * Set apart from data and never checked against data.size(), so the two may differ.
     */
    private int total;
    private String msg;
    private int return_code;
    /**
     * Null until setData runs; an empty reply and an unset field look different to callers, an
     * empty list against null.
     */
    private List<DataEntity> data;

    public void setTotal(int total) {
        this.total = total;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setReturn_code(int return_code) {
        this.return_code = return_code;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public int getTotal() {
        return total;
    }

    public String getMsg() {
        return msg;
    }

    public int getReturn_code() {
        return return_code;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * One row. Every field is a String, so unset ones read as null.
     */
    public static class DataEntity {

        /**
         * sid and proid are two separate id fields on the same row, each set and read on its own.
         */
        private String sid;
        private String proid;
        private String title;
        private String jiage;
        private String guige;
        private String chengfen;
        private String gongsi;
        /**
         * A single String per row here, unlike the List<String> photo field in
         * BuyDetailBean.DataEntity.
         */
        private String photo;

        public void setSid(String sid) {
            this.sid = sid;
        }

        public void setProid(String proid) {
            this.proid = proid;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setJiage(String jiage) {
            this.jiage = jiage;
        }

        public void setGuige(String guige) {
            this.guige = guige;
        }

        public void setChengfen(String chengfen) {
            this.chengfen = chengfen;
        }

        public void setGongsi(String gongsi) {
            this.gongsi = gongsi;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getSid() {
            return sid;
        }

        public String getProid() {
            return proid;
        }

        public String getTitle() {
            return title;
        }

        public String getJiage() {
            return jiage;
        }

        public String getGuige() {
            return guige;
        }

        public String getChengfen() {
            return chengfen;
        }

        public String getGongsi() {
            return gongsi;
        }

        public String getPhoto() {
            return photo;
        }
    }
}
