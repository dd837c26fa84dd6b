/*
 * Holds a search reply: msg, total and return_code plus a list of DataEntity hits, each with four
 * String fields. Setters store, and getters return, the given values and references as they are.
 */
package com.welmenix.goldust.bean;

import java.util.List;

public class Search_Bean {

    private String msg;
    /**
     * Declared between msg and data, but field order has no effect, and the value is never
     * compared with the size of data.
     */
    private int total;
    private List<DataEntity> data;
    private int return_code;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public void setReturn_code(int return_code) {
        this.return_code = return_code;
    }

    public String getMsg() {
        return msg;
    }

    public int getTotal() {
        return total;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public int getReturn_code() {
        return return_code;
    }

    /**
     * All four fields are Strings, click included, so any count it carries stays text and reads
     * null if never set.
     */
    public static class DataEntity {

        private String newsid;
        private String title;
        private String time;
        private String click;

        public void setNewsid(String newsid) {
            this.newsid = newsid;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setClick(String click) {
            this.click = click;
        }

        public String getNewsid() {
            return newsid;
        }

        public String getTitle() {
            return title;
        }

        public String getTime() {
            return time;
        }

        public String getClick() {
            return click;
        }
    }
}
