/*
 * Holds a login reply in mutable fields: a message, an integer code, two top-level strings and one
 * nested DataEntity of profile strings. Nothing is computed or checked. Each setter stores its
 * argument and each getter returns the stored value, so a caller reads exactly what was last set.
 * An unset String reads null and an unset return_code reads 0.
 */
package com.welmenix.goldust.bean;

public class Login_Bean {

    private String msg;
    private DataEntity data;
    /**
     * Independent of every DataEntity field; it is only read and written through getQiandao and
     * setQiandao.
     */
    private String qiandao;

    public String getQiandao() {
        return qiandao;
    }

    public void setQiandao(String qiandao) {
        this.qiandao = qiandao;
    }

    public String getProclick() {
        return proclick;
    }

    public void setProclick(String proclick) {
        this.proclick = proclick;
    }

    /**
     * Declared below the accessors that use it, which Java allows. This outer proclick is a
     * separate field from DataEntity.proclick, and setting one never changes the other.
     */
    private String proclick;
    /**
     * A primitive int, so a reply that never sets it and one that sets it to 0 look the same
     * through getReturn_code.
     */
    private int return_code;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setReturn_code(int return_code) {
        this.return_code = return_code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns the same DataEntity instance that was stored, or null if setData was never called,
     * so changes made through it show up for every holder of this Login_Bean.
     */
    public DataEntity getData() {
        return data;
    }

    public int getReturn_code() {
        return return_code;
    }

    /**
     * Static nested type, so it can be created and filled without an enclosing Login_Bean. Every
     * field is a String with no format check, so values such as num or click stay text that a
     * caller must parse itself.
     */
    public static class DataEntity {
        private String jifen;
        private String num;
        private String proclick;
        private String click;
        private String xinji;
        private String password;
        private String userid;
        private String username;
        private String photo;
        private String tel;
        private String addr;
        private String sex;
        private String gongsi;

        public String getJifen() {
            return jifen;
        }

        public void setJifen(String jifen) {
            this.jifen = jifen;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getProclick() {
            return proclick;
        }

        public void setProclick(String proclick) {
            this.proclick = proclick;
        }

        public String getClick() {
            return click;
        }

        public void setClick(String click) {
            this.click = click;
        }

        public String getXinji() {
            return xinji;
        }

        public void setXinji(String xinji) {
            this.xinji = xinji;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setGongsi(String gongsi) {
            this.gongsi = gongsi;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getGongsi() {
            return gongsi;
        }

        public String getSex() {
            return sex;
        }

        public String getPhoto() {
            return photo;
        }

        public String getTel() {
            return tel;
        }

        public String getAddr() {
            return addr;
        }

        public String getUserid() {
            return userid;
        }

        public String getUsername() {
            return username;
        }
    }
}
