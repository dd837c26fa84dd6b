/*
 * Carries a list reply: an integer total and return code, a message, and a list of DataEntity
 * items. Each item holds string ids, titles and a time, plus a list of photo strings. Setters
 * store their arguments unchanged and getters hand back the same references.
 */
package com.welmenix.goldust.bean;

import java.util.List;

public class Me_CommetList_Bean {

    /**
     * Stored on its own and never derived from data, so a total of 25 next to a list of 10 entries
     * is kept exactly as given.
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

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private String newsid;
        private String newstitle;
        private String title;
        private String time;
        /**
         * A list rather than a single String, so each item can carry zero or more photo entries;
         * it reads null if setPhoto was never called.
         */
        private List<String> photo;

        public void setNewsid(String newsid) {
            this.newsid = newsid;
        }

        public void setNewstitle(String newstitle) {
            this.newstitle = newstitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setPhoto(List<String> photo) {
            this.photo = photo;
        }

        public String getNewsid() {
            return newsid;
        }

        public String getNewstitle() {
            return newstitle;
        }

        public String getTitle() {
            return title;
        }

        public String getTime() {
            return time;
        }

        public List<String> getPhoto() {
            return photo;
        }
    }
}
