/*
 * Holds a list reply whose items are DataEntity objects with nine String fields, alongside total,
 * msg and return_code at the outer level. Each setter overwrites one field and each getter returns
 * it unchanged, so the order of population does not matter.
 */
package com.welmenix.goldust.bean;

import java.util.List;

public class OtherBuyBean {

    private int total;
    private String msg;
    private int return_code;

    /**
     * Stays null when setData is never called, so code that iterates getData() has to check for
     * null first.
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
     * Every field is a String, so an unset item reads null throughout, and values such as jiage
     * stay text with no number parsing in this class.
     */
    public static class DataEntity {

        private String id;
        private String gongsi;
        private String logo;
        private String lxr;
        private String shouji;
        private String jiage;
        private String bao;
        /**
         * bid and id are separate fields, and setBid never touches id.
         */
        private String bid;
        private String time;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setGongsi(String gongsi) {
            this.gongsi = gongsi;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setLxr(String lxr) {
            this.lxr = lxr;
        }

        public void setShouji(String shouji) {
            this.shouji = shouji;
        }

        public void setJiage(String jiage) {
            this.jiage = jiage;
        }

        public void setBao(String bao) {
            this.bao = bao;
        }

        public void setBid(String bid) {
            this.bid = bid;
        }

        public String getId() {
            return id;
        }

        public String getGongsi() {
            return gongsi;
        }

        public String getLogo() {
            return logo;
        }

        public String getLxr() {
            return lxr;
        }

        public String getShouji() {
            return shouji;
        }

        public String getJiage() {
            return jiage;
        }

        public String getBao() {
            return bao;
        }

        public String getBid() {
            return bid;
        }
    }
}
