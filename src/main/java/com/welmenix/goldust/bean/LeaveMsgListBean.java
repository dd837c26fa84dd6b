/*
 * Carries the feedback-list reply as plain fields: msg, return_code and a list of DataEntity
 * messages, each holding eight strings that describe one message and its sender. Accessors only
 * read or assign fields, with no checks, so every value is exactly what was last set and strings
 * such as time stay unparsed text.
 */
package com.welmenix.goldust.bean;

import java.util.List;

/**
 * Reply of userinfo/pro_feedback_list: the messages buyers left on the user's products.
 */
public class LeaveMsgListBean {

    private String msg;
    private int return_code;
    /**
     * Stays null until setData is called; getData returns this same list, so edits made through it
     * change the bean.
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
     * One message, with the fields userinfo/pro_feedback takes: the product proid, the sender's
     * gongsi, name, tel, fax and qq, the text title, and time.
     */
    public static class DataEntity {

        /**
         * Every field here is a String that reads as null until it is set, so code that shows
         * these values should allow for null.
         */
        private String proid;
        private String gongsi;
        private String name;
        private String tel;
        private String fax;
        private String qq;
        private String title;
        /**
         * Kept as the text it was set to; nothing here parses messages or orders them by it.
         */
        private String time;

        public String getProid() {
            return proid;
        }

        public void setProid(String proid) {
            this.proid = proid;
        }

        public String getGongsi() {
            return gongsi;
        }

        public void setGongsi(String gongsi) {
            this.gongsi = gongsi;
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

        public String getFax() {
            return fax;
        }

        public void setFax(String fax) {
            this.fax = fax;
        }

        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
