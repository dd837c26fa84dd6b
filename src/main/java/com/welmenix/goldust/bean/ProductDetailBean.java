/*
 * Holds one product in full: msg, return_code and a single DataEntity. The entity keeps the
 * product's form fields as strings, a list of picture URLs, and two parallel lists, img and
 * content, that describe the product row by row. Nothing here checks that the two lists line up,
 * so code reading row i has to take both values from the same index.
 */
package com.welmenix.goldust.bean;

import java.util.List;

/**
 * Reply of userinfo/my_pro_info: one product in full. data is a single object.
 */
public class ProductDetailBean {

    private String msg;
    private int return_code;
    /**
     * Null until setData runs; a reply read as this type yields one product, not a list.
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
     * The product's form fields (num carries its unit, e.g. "5吨"), photo the URLs of its pictures,
     * and its description rows: img.get(i) is the picture of row i and content.get(i) its text.
     */
    public static class DataEntity {

        private String title;
        private String intro;
        private String leibie;
        private String fenlei;
        private String guige;
        /**
         * Amount and unit share one string, so "5吨" has to be split before the number can be used
         * on its own.
         */
        private String num;
        private String jiage;
        private String chengfen;
        private String zhisu;
        private String wstzl;
        /**
         * Separate from img: these are the product's own pictures, while img belongs to the
         * description rows.
         */
        private List<String> photo;
        /**
         * For rows 0..n-1, both lists should hold n entries; if img holds 3 and content holds 2,
         * reading row 2 from content throws IndexOutOfBoundsException.
         */
        private List<String> img;
        /**
         * Edit together with img: adding or removing a row in one list and not the other shifts
         * every later pairing.
         */
        private List<String> content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getLeibie() {
            return leibie;
        }

        public void setLeibie(String leibie) {
            this.leibie = leibie;
        }

        public String getFenlei() {
            return fenlei;
        }

        public void setFenlei(String fenlei) {
            this.fenlei = fenlei;
        }

        public String getGuige() {
            return guige;
        }

        public void setGuige(String guige) {
            this.guige = guige;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getJiage() {
            return jiage;
        }

        public void setJiage(String jiage) {
            this.jiage = jiage;
        }

        public String getChengfen() {
            return chengfen;
        }

        public void setChengfen(String chengfen) {
            this.chengfen = chengfen;
        }

        public String getZhisu() {
            return zhisu;
        }

        public void setZhisu(String zhisu) {
            this.zhisu = zhisu;
        }

        public String getWstzl() {
            return wstzl;
        }

        public void setWstzl(String wstzl) {
            this.wstzl = wstzl;
        }

        public List<String> getPhoto() {
            return photo;
        }

        public void setPhoto(List<String> photo) {
            this.photo = photo;
        }

        public List<String> getImg() {
            return img;
        }

        public void setImg(List<String> img) {
            this.img = img;
        }

        public List<String> getContent() {
            return content;
        }

        public void setContent(List<String> content) {
            this.content = content;
        }
    }
}
