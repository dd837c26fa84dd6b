/*
 * Holds the parsed reply of the collection list: msg and return_code give the status, and data
 * holds the collected articles, one DataEntity each. It has only fields with getters and setters,
 * and no logic.
 */
package com.welmenix.goldust.bean;

import java.util.List;

/**
 * Reply of userinfo/shoucan_list without a type: the collected news articles.
 */
public class CollectionList_Bean {

    private String msg;
    /**
     * An int, so it stays 0 when it is never set.
     */
    private int return_code;
    /**
     * getData hands back this same list and not a copy, so a caller that edits it edits the bean.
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
     * One collected article. sid is the collection id (sent back to shoucan_del), newsid the
     * article; type "1"/"2"/"3" picks the row layout; photo holds the image URLs (may be empty).
     */
    public static class DataEntity {

        /**
         * sid and newsid are separate ids: deleting the entry takes sid, while opening the article
         * takes newsid.
         */
        private String sid;
        private String newsid;
        /**
         * type is text, so it is compared as the string "1", "2" or "3", not as a number.
         */
        private String type;
        private String title;
        private String content;
        /**
         * click and time stay as the text that was sent; nothing here parses them as a number or a
         * date.
         */
        private String click;
        private String time;
        /**
         * The URLs are kept in the order they came in, so a row that shows only the first image
         * takes index 0. Check for an empty list before reading one.
         */
        private List<String> photo;

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public String getNewsid() {
            return newsid;
        }

        public void setNewsid(String newsid) {
            this.newsid = newsid;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getClick() {
            return click;
        }

        public void setClick(String click) {
            this.click = click;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public List<String> getPhoto() {
            return photo;
        }

        public void setPhoto(List<String> photo) {
            this.photo = photo;
        }
    }
}
