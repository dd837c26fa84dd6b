/*
 * Holds a reply with one DataEntity of four String fields, plus msg and an int return_code. Fields
 * are reached only through plain setters and getters, with no constructor, so unset ones read as
 * null, or 0 for return_code.
 */
package com.welmenix.goldust.bean;

/**
 * 厂家联系方式的实体类
 */

public class CompMsgBean {

    /**
     * A single object, not a list; getData() returns null until setData runs, so callers must
     * check before reading fields.
     */
    private DataEntity data;
    private String msg;
    private int return_code;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setReturn_code(int return_code) {
        this.return_code = return_code;
    }

    public DataEntity getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getReturn_code() {
        return return_code;
    }

    /**
     * Four String fields only, with no nested objects or lists.
     */
    public static class DataEntity {

        private String name;
        private String gongsi;
        /**
         * dianhua and shouji are separate String fields, and either can be null while the other is
         * set.
         */
        private String dianhua;
        private String shouji;

        public void setName(String name) {
            this.name = name;
        }

        public void setGongsi(String gongsi) {
            this.gongsi = gongsi;
        }

        public void setDianhua(String dianhua) {
            this.dianhua = dianhua;
        }

        public void setShouji(String shouji) {
            this.shouji = shouji;
        }

        public String getName() {
            return name;
        }

        public String getGongsi() {
            return gongsi;
        }

        public String getDianhua() {
            return dianhua;
        }

        public String getShouji() {
            return shouji;
        }
    }
}
