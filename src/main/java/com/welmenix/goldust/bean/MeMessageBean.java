/*
 * Holds the message-list reply: msg, return_code, a total count and a list of DataEntity messages.
 * total is kept apart from data, so it can differ from data.size(), and the screen's empty check
 * reads total, not the list. Each entry links back to a buy request or a product through type and
 * pro_buy_id.
 */
package com.welmenix.goldust.bean;

import java.util.List;

/**
 * Reply of userinfo/my_email_list: the user's messages; the screen tests total != 0.
 */
public class MeMessageBean {

    private String msg;
    private int return_code;
    /**
     * An int that is 0 until setTotal runs, so a bean whose total was never set tests as holding
     * no messages.
     */
    private int total;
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

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    /**
     * One message about a buy request (type "1") or a product (type "2"): pro_buy_id is that
     * request's or product's id, protitle and procontent its title and summary, time when it came.
     */
    public static class DataEntity {

        private String id;
        /**
         * A string, not an int, so "1" and "2" are text values; any other value is stored as
         * given.
         */
        private String type;
        /**
         * Read together with type: the same id names a request when type is "1" and a product when
         * it is "2".
         */
        private String pro_buy_id;
        private String protitle;
        private String procontent;
        private String time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getPro_buy_id() {
            return pro_buy_id;
        }

        public void setPro_buy_id(String pro_buy_id) {
            this.pro_buy_id = pro_buy_id;
        }

        public String getProtitle() {
            return protitle;
        }

        public void setProtitle(String protitle) {
            this.protitle = protitle;
        }

        public String getProcontent() {
            return procontent;
        }

        public void setProcontent(String procontent) {
            this.procontent = procontent;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
