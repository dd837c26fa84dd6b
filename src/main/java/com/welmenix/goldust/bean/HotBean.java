/*
 * Holds the hot-keyword reply as plain get/set pairs: a message, a return code and a list of
 * DataEntity items, each carrying one title string. No field is checked or copied.
 */
package com.welmenix.goldust.bean;

import java.util.List;

/**
 * Reply of news/keyword_list: the hot search keywords.
 */
public class HotBean {

    private String msg;
    private int return_code;
    /**
     * Null until setData runs; getData hands back the same list object, not a copy.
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
     * One keyword, in title.
     */
    public static class DataEntity {

        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
