/*
 * Holds the list of news categories as msg, return_code and a list of DataEntity entries, each a
 * cid paired with a title; the list keeps the entries in the order they were given.
 */
package com.welmenix.goldust.bean;

import java.util.List;

/**
 * Reply of news/newstitlelist: the news categories (the news tab's tabs).
 */
public class NewTitleList_Bean {

    private String msg;
    private int return_code;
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
     * One category: cid (sent to news/newslist) and its title.
     */
    public static class DataEntity {

        /**
         * Text, passed on unchanged as the category key of a news/newslist request, so it has to
         * stay exactly as received.
         */
        private String cid;
        private String title;

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
