/*
 * Holds a single-object reply: msg and return_code give the status, and data is one DataEntity
 * with a company's name, logo and contact fields. It has only getters and setters, and every field
 * except return_code is text.
 */
package com.welmenix.goldust.bean;

/**
 * Reply of pro/buy_info (contact of a buy request's publisher) and userinfo/buy_bao_info
 * (the quoting company to be rated). data is a single object.
 */
public class ComDetailBean {

    private String msg;
    /**
     * An int, so it stays 0 when it is never set.
     */
    private int return_code;
    /**
     * One object, not a list; it stays null until it is set.
     */
    private DataEntity data;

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

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * uid is the company's user id (rated or collected by EvaluateActivity).
     */
    public static class DataEntity {

        /**
         * Held as text like the other ids, so code that compares ids must use equals.
         */
        private String uid;
        private String gongsi;
        private String logo;
        private String name;
        /**
         * tel is a String, so leading zeros and any separators are kept as they were sent.
         */
        private String tel;
        /**
         * chuanzhen and qq are contact fields kept as text; like every field here, each one is
         * null until set.
         */
        private String chuanzhen;
        private String qq;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getGongsi() {
            return gongsi;
        }

        public void setGongsi(String gongsi) {
            this.gongsi = gongsi;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getChuanzhen() {
            return chuanzhen;
        }

        public void setChuanzhen(String chuanzhen) {
            this.chuanzhen = chuanzhen;
        }

        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }
    }
}
