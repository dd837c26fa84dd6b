/*
 * Holds one paged list reply of saved entries: total, msg and return_code at the top and a list of
 * DataEntity rows under data. Each row holds five Strings. All access goes through plain setters
 * and getters with no checks, so unset fields read as null or 0.
 */
package com.welmenix.goldust.bean;

import java.util.List;

/**
 * des ${收藏的品牌}
 */

public class CompCollBean {

    /**
     * total and data are set separately, and nothing here keeps total equal to the number of rows.
     */
    private int total;
    private String msg;
    private int return_code;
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
     * One row. All five fields are Strings, so unset ones read as null.
     */
    public static class DataEntity {

        /**
         * sid and uid are two separate id fields; each is set and read on its own.
         */
        private String sid;
        private String uid;
        private String gongsi;
        private String zycp;
        /**
         * Stored as a String, like the photo fields in the other list rows.
         */
        private String logo;

        public void setSid(String sid) {
            this.sid = sid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setGongsi(String gongsi) {
            this.gongsi = gongsi;
        }

        public void setZycp(String zycp) {
            this.zycp = zycp;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getSid() {
            return sid;
        }

        public String getUid() {
            return uid;
        }

        public String getGongsi() {
            return gongsi;
        }

        public String getZycp() {
            return zycp;
        }

        public String getLogo() {
            return logo;
        }
    }
}
