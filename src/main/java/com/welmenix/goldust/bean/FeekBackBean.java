package com.welmenix.goldust.bean;

import java.util.List;

/**
 * Reply of news/feedbacklist: the help / FAQ entries.
 */
public class FeekBackBean {

    private String msg;
    private int return_code;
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
     * One entry: title is the question shown in the list, content the answer (simple HTML) that
     * FeedBackDetailActivity shows.
     */
    public static class DataEntity {

        private String title;
        private String content;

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
    }
}
