/*
 * Holds one page of an article's comments together with the article's head. The top-level fields
 * carry the title, source, author, time, collected flag and total count, and data holds the
 * comments of this page as DataEntity rows. It has only getters and setters, and no logic.
 */
package com.welmenix.goldust.bean;

import java.util.List;

/**
 * Reply of news/pinglun_list: the article's head (title, cid, source, author, time), whether the
 * user collected it (shou "true"), the comment count total and one page of comments.
 */
public class CommetList_Bean {

    private String msg;
    private int return_code;
    /**
     * total counts all comments, but data holds only the current page, so total can be larger than
     * the size of data. It is an int and stays 0 when it is not set.
     */
    private int total;
    private String title;
    /**
     * cid is kept as text, like the other ids.
     */
    private String cid;
    private String source;
    private String author;
    private String time;
    /**
     * shou is a string and not a boolean, so the collected state is checked with equals on "true".
     * A null value or any other text is not "true".
     */
    private String shou;
    /**
     * getData hands back this same list, so appending the next page to it changes the bean.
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

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getShou() {
        return shou;
    }

    public void setShou(String shou) {
        this.shou = shou;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    /**
     * One comment: pid identifies it for pinglun_zan; zan is the like count as text (CommentActivity
     * parses it and writes back count + 1); photo is the commenter's avatar URL.
     */
    public static class DataEntity {

        /**
         * pid is the id of one comment and is separate from the article's cid.
         */
        private String pid;
        /**
         * Here photo is one URL string, unlike the list of URLs used for collected articles.
         */
        private String photo;
        private String username;
        private String time;
        /**
         * zan is text that the screen turns into a number; a zan of "4" becomes "5" after a like.
         */
        private String zan;
        private String title;

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getZan() {
            return zan;
        }

        public void setZan(String zan) {
            this.zan = zan;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
