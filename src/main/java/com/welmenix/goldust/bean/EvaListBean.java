/*
 * Holds the reply listing the ratings a company received: msg and return_code give the status, and
 * data holds one DataEntity per rating. It has only getters and setters, and no logic.
 */
package com.welmenix.goldust.bean;

import java.util.List;

/**
 * Reply of userinfo/my_pingjia_list: ratings the user's company received.
 */
public class EvaListBean {

    private String msg;
    /**
     * An int, so it stays 0 when it is never set.
     */
    private int return_code;
    /**
     * getData hands back this same list and not a copy.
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
     * One rating: the rating company (gongsi, logo), its stars xingji, its text title and time.
     */
    public static class DataEntity {

        private String gongsi;
        private String logo;
        /**
         * The stars are text, so "4" is a string and must be parsed before it is used as a count.
         */
        private String xingji;
        private String title;
        /**
         * time stays as the text that was sent, with no date parsing here.
         */
        private String time;

        public String getGongsi() {
            return gongsi;
        }

        public void setGongsi(String gongsi) {
            this.gongsi = gongsi;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getXingji() {
            return xingji;
        }

        public void setXingji(String xingji) {
            this.xingji = xingji;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
