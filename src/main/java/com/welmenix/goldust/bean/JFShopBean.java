/*
 * Holds a reply with two separate lists: data holds DataEntity rows and banlist holds
 * BanlistEntity rows, next to total, a String jifen, msg and return_code. The two lists are set
 * and read on their own, and nothing ties them to each other or ties total to either list. All
 * members are plain setters and getters, so unset fields read as null or 0, and setters keep the
 * given list references.
 */
package com.welmenix.goldust.bean;

import java.util.List;

/**
 * des ${积分商城 列表 实体}
 */

public class JFShopBean {

    private int total;
    /**
     * A top-level String next to total; unlike total it reads null, not 0, when never set.
     */
    private String jifen;
    private String msg;
    private int return_code;
    /**
     * The list that total sits beside, though nothing checks that total matches its size.
     */
    private List<DataEntity> data;
    /**
     * Second list, independent of data; either can be null while the other is set.
     */
    private List<BanlistEntity> banlist;

    public void setTotal(int total) {
        this.total = total;
    }

    public void setJifen(String jifen) {
        this.jifen = jifen;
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

    public void setBanlist(List<BanlistEntity> banlist) {
        this.banlist = banlist;
    }

    public int getTotal() {
        return total;
    }

    public String getJifen() {
        return jifen;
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

    public List<BanlistEntity> getBanlist() {
        return banlist;
    }

    /**
     * One row of data, with five String fields; jifen and num are text, so any arithmetic on them
     * needs parsing first.
     */
    public static class DataEntity {

        private String id;
        private String photo;
        private String jifen;
        private String title;
        private String num;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setJifen(String jifen) {
            this.jifen = jifen;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getTitle() {
            return title;
        }

        public String getJifen() {
            return jifen;
        }

        public String getNum() {
            return num;
        }

        public String getId() {
            return id;
        }

        public String getPhoto() {
            return photo;
        }
    }

    /**
     * One row of banlist, with three String fields only.
     */
    public static class BanlistEntity {

        /**
         * Stored as given with no format check, so it may be null or any text.
         */
        private String link;
        private String photo;
        private String title;

        public void setLink(String link) {
            this.link = link;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getLink() {
            return link;
        }

        public String getTitle() {
            return title;
        }

        public String getPhoto() {
            return photo;
        }
    }
}
