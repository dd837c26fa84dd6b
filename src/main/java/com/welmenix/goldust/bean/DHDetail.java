/*
 * Holds the single-object reply for one points exchange: msg and return_code give the status, and
 * data is one DataEntity holding the item, time, delivery contact and audit state. It has only
 * getters and setters, and every field except return_code is text.
 */
package com.welmenix.goldust.bean;

/**
 * Reply of userinfo/my_duihuan_info: one points exchange. data is a single object.
 */
public class DHDetail {

    private String msg;
    /**
     * An int, so it stays 0 when it is never set.
     */
    private int return_code;
    /**
     * One object, not a list; it stays null until it is set.
     */
    private DataEntity data;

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

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * The exchanged item (photo, title, jifen spent), when (time), the delivery contact (name, tel,
     * addr) and audit ("1" = exchange done, otherwise under review).
     */
    public static class DataEntity {

        private String photo;
        private String title;
        /**
         * jifen is the points spent, kept as text as sent, so any sum or comparison needs it
         * parsed first.
         */
        private String jifen;
        private String time;
        /**
         * name, tel and addr are the delivery details of this exchange, each null when it is not
         * set.
         */
        private String name;
        private String tel;
        private String addr;
        /**
         * audit is compared as the string "1"; if it is never set it is null and does not equal
         * "1".
         */
        private String audit;

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getJifen() {
            return jifen;
        }

        public void setJifen(String jifen) {
            this.jifen = jifen;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public String getAudit() {
            return audit;
        }

        public void setAudit(String audit) {
            this.audit = audit;
        }
    }
}
