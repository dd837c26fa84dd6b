/*
 * Holds the sent-quotes reply: msg, return_code, a total count and a list of DataEntity quotes.
 * Each quote pairs the buy request it answers (bid with its title, summary and spec fields) with
 * the user's own answer (jiage, bao, time). total is separate from the list, so the screen's empty
 * check does not depend on data's size. Accessors only read and assign fields.
 */
package com.welmenix.goldust.bean;

import java.util.List;

/**
 * Reply of userinfo/my_baojia_list: the quotes the user sent; the screen tests total != 0.
 */
public class MyBaoJiaBean {

    private String msg;
    private int return_code;
    /**
     * Starts at 0 until setTotal runs, which the total != 0 test reads as no quotes even when data
     * has entries.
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
     * One quote: bid is the buy request's id, title/jianjie/type/chengfen/zhisu/guige describe the
     * request (type "1" yarn, else fibre), jiage is the quoted price, bao "0" marks a quote not yet
     * accepted, time when it was sent.
     */
    public static class DataEntity {

        private String bid;
        private String title;
        private String jianjie;
        /**
         * A string, so "1" has to match as text; since every other value counts as fibre, a null
         * or unknown type is treated as fibre.
         */
        private String type;
        private String chengfen;
        private String zhisu;
        private String guige;
        private String jiage;
        /**
         * Only "0" is given a meaning; this bean attaches none to other values and stores them as
         * they were set.
         */
        private String bao;
        private String time;

        public String getBid() {
            return bid;
        }

        public void setBid(String bid) {
            this.bid = bid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getJianjie() {
            return jianjie;
        }

        public void setJianjie(String jianjie) {
            this.jianjie = jianjie;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getChengfen() {
            return chengfen;
        }

        public void setChengfen(String chengfen) {
            this.chengfen = chengfen;
        }

        public String getZhisu() {
            return zhisu;
        }

        public void setZhisu(String zhisu) {
            this.zhisu = zhisu;
        }

        public String getGuige() {
            return guige;
        }

        public void setGuige(String guige) {
            this.guige = guige;
        }

        public String getJiage() {
            return jiage;
        }

        public void setJiage(String jiage) {
            this.jiage = jiage;
        }

        public String getBao() {
            return bao;
        }

        public void setBao(String bao) {
            this.bao = bao;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
