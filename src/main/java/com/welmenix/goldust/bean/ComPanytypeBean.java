/*
 * Holds a reply with msg, return_code and a list of DataEntity entries, with no total field.
 * DataEntity can hold a list of more DataEntity objects in chirdData, so the entries form a tree
 * of any depth. check, editNum and guanzhu are Strings with setters, so they can be changed after
 * the entries arrive. Every field has only a plain setter and getter, with no checks.
 */
package com.welmenix.goldust.bean;

import java.util.List;

/**
 * des ${获取分类标签的实体类}
 */

public class ComPanytypeBean {

    private String msg;
    private int return_code;
    private List<DataEntity> data;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setReturn_code(int return_code) {
        this.return_code = return_code;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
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

    /**
     * Used both for top-level entries and for the entries nested inside chirdData, so every level
     * has the same fields.
     */
    public static class DataEntity {

        private String id;
        private String title;
        /**
         * check, editNum and guanzhu are Strings, so any text is accepted, and null when never
         * set.
         */
        private String check;
        private String editNum;
        private String guanzhu;
        /**
         * Points back to this same class, giving a tree; a leaf is just an entry whose chirdData
         * is null or empty, and code that walks the tree must stop at both.
         */
        private List<DataEntity> chirdData;

        public List<DataEntity> getChirdData() {
            return chirdData;
        }

        /**
         * Keeps the given list reference, so the same list can end up under more than one parent,
         * or under itself, if a caller passes it that way.
         */
        public void setChirdData(List<DataEntity> chirdData) {
            this.chirdData = chirdData;
        }

        public String getGuanzhu() {
            return guanzhu;
        }

        public void setGuanzhu(String guanzhu) {
            this.guanzhu = guanzhu;
        }

        public String getEditNum() {
            return editNum;
        }

        public void setEditNum(String editNum) {
            this.editNum = editNum;
        }

        public String getCheck() {
            return check;
        }

        public void setCheck(String check) {
            this.check = check;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
