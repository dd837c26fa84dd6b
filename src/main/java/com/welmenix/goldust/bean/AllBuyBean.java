/*
 * Holds one paged list reply: a total count, a msg string and an int return_code at the top, and a
 * list of DataEntity rows under data. Every field is private and is reached only through its own
 * setter and getter, with no constructor and no logic. Fields therefore start as null or 0 until a
 * setter runs. Each setter stores the given reference as it is, so a list passed to setData stays
 * shared with the caller, and later changes on either side show on both.
 */
package com.welmenix.goldust.bean;

import java.util.List;

/**
 * des ${采购商列表}
 */

public class AllBuyBean {

    /**
     * total is set on its own and nothing ties it to data.size(); with total 40 and ten rows in
     * data, both values stand as given.
     */
    private int total;
    private String msg;
    /**
     * Unlike msg, the status is an int, so it reads 0 when never set rather than null.
     */
    private int return_code;
    /**
     * Stays null, not an empty list, until setData is called, so callers that loop over getData()
     * must check for null first.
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
     * One row of the list. It is a static nested class, so a row can be created and filled without
     * an outer AllBuyBean instance.
     */
    public static class DataEntity {

        /**
         * Every field of a row is a String except baojia, so these read as null when never set.
         */
        private String id;
        private String title;
        private String jianjie;
        private String zhisu;
        private String chengfen;
        private String time;
        private String guige;
        private String type;
        /**
         * The only int in a row: an unset value reads 0, which cannot be told apart from a real 0.
         */
        private int baojia;

        public void setId(String id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setJianjie(String jianjie) {
            this.jianjie = jianjie;
        }

        public void setZhisu(String zhisu) {
            this.zhisu = zhisu;
        }

        public void setChengfen(String chengfen) {
            this.chengfen = chengfen;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setGuige(String guige) {
            this.guige = guige;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setBaojia(int baojia) {
            this.baojia = baojia;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getJianjie() {
            return jianjie;
        }

        public String getZhisu() {
            return zhisu;
        }

        public String getChengfen() {
            return chengfen;
        }

        public String getTime() {
            return time;
        }

        public String getGuige() {
            return guige;
        }

        public String getType() {
            return type;
        }

        public int getBaojia() {
            return baojia;
        }
    }
}
