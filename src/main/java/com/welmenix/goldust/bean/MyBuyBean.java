/*
 * Models a list reply whose items each hold a title, several descriptive strings, a status string,
 * a time, a single photo string and a count. The outer class keeps total, msg and return_code
 * beside the item list. DataEntity instances are filled one setter at a time and read back
 * unchanged, with no validation or conversion.
 */
package com.welmenix.goldust.bean;

import java.util.List;

public class MyBuyBean {

    /**
     * Not derived from data. A caller that needs both must compare total with getData().size()
     * itself, and that call fails if data was never set.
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

    /**
     * Returns the stored list itself rather than a copy, so adding or removing items through the
     * result changes this bean's contents.
     */
    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private String id;
        private String title;
        private String jianjie;
        private String zhisu;
        private String chengfen;
        private String zhuangtai;
        private String time;
        private String guige;
        private String type;
        /**
         * A single String here, unlike the photo list in Me_CommetList_Bean.DataEntity, so code
         * that handles both item types must treat the two fields differently.
         */
        private String photo;
        /**
         * The only int in DataEntity, so an unset baonum reads 0 while every other unset field
         * here reads null.
         */
        private int baonum;
        private String click;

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

        public void setZhuangtai(String zhuangtai) {
            this.zhuangtai = zhuangtai;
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

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setBaonum(int baonum) {
            this.baonum = baonum;
        }

        public void setClick(String click) {
            this.click = click;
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

        public String getZhuangtai() {
            return zhuangtai;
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

        public String getPhoto() {
            return photo;
        }

        public int getBaonum() {
            return baonum;
        }

        public String getClick() {
            return click;
        }
    }
}
