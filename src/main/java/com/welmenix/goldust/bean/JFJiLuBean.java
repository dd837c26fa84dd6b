/*
 * Holds one paged list reply: total, msg and return_code at the top and a list of DataEntity rows
 * under data. Each row holds five Strings. The classes only store and return values, with no
 * constructor or checks, so unset fields read as null or 0.
 */
package com.welmenix.goldust.bean;

import java.util.List;

/**
 * des ${积分兑换记录}
 */

public class JFJiLuBean {

    /**
     * Set apart from data, and nothing keeps it equal to the number of rows.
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
     * One row. Every field is a String, including jifen, so numeric use needs parsing by the
     * caller.
     */
    public static class DataEntity {

        private String did;
        private String photo;
        private String jifen;
        /**
         * Any text or null is accepted; no set of allowed values is checked here.
         */
        private String audit;
        private String title;

        /**
         * The setters and getters here are not in field order, but each still pairs with its own
         * field.
         */
        public void setTitle(String title) {
            this.title = title;
        }

        public void setJifen(String jifen) {
            this.jifen = jifen;
        }

        public void setAudit(String audit) {
            this.audit = audit;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setDid(String did) {
            this.did = did;
        }

        public String getTitle() {
            return title;
        }

        public String getJifen() {
            return jifen;
        }

        public String getAudit() {
            return audit;
        }

        public String getPhoto() {
            return photo;
        }

        public String getDid() {
            return did;
        }
    }
}
