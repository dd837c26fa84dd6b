package com.welmenix.goldust.bean;

import java.util.List;

/**
 * Reply of userinfo/my_jifen_list: the user's points balance jifen (shown as text) and one page of
 * the points history.
 */
public class JiFengBean {

    private String msg;
    private int return_code;
    private String jifen;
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

    public String getJifen() {
        return jifen;
    }

    public void setJifen(String jifen) {
        this.jifen = jifen;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    /**
     * One history line: what earned or spent the points (title), how many (jifen, e.g. "+5") and
     * when (time).
     */
    public static class DataEntity {

        private String title;
        private String jifen;
        private String time;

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
    }
}
