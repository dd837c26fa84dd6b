/*
 * Holds a single-record profile reply: msg and return_code plus one DataEntity with 33 String
 * fields and two ArrayList<String> fields. The two list fields use the concrete ArrayList type
 * rather than List, so their setters accept only an ArrayList or a subclass. Every accessor is a
 * direct read or write with no checks, so the bean mirrors whatever values were last set.
 */
package com.welmenix.goldust.bean;

import java.util.ArrayList;

public class PersonalMessageBean {

    /**
     * msg and return_code describe the reply and data holds the one record; unlike the list beans
     * in this package, there is no total.
     */
    private String msg;
    private DataEntity data;
    private int return_code;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setReturn_code(int return_code) {
        this.return_code = return_code;
    }

    /**
     * Returns the stored DataEntity instance, or null before setData is called, and edits made
     * through it change this bean.
     */
    public DataEntity getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getReturn_code() {
        return return_code;
    }

    /**
     * Each of the 35 fields has exactly one getter and one setter, and no accessor calls another.
     * Fields can therefore be set in any order, and one that is never set simply stays null.
     */
    public static class DataEntity {

        private String id;
        private String username;
        private String tel;
        private String sex;
        private String addr;
        /**
         * gongsi, photo and logo are three independent String fields; setting one leaves the
         * others as they were.
         */
        private String gongsi;
        private String photo;
        private String logo;
        private String xinji;
        private String zcd;
        private String qyfl;
        private String zczb;
        private String frdb;
        private String qygm;
        private String zycgcp;
        private String ncgsl;
        private String zycp;
        private String qywz;
        private String sxwpj;
        /**
         * rzxx is a single String stored apart from the lists rzxximg and rzxxarr, so setting any
         * one of the three never updates the other two.
         */
        private String qyjj;
        private String rzxx;
        private String lxr;
        private String bmzw;
        /**
         * tel, dianhua and shouji are independent String fields, and no getter falls back from one
         * to another when a value is null; the same holds for addr and dizhi.
         */
        private String dianhua;
        private String chuanzhen;
        private String shouji;
        private String youxiang;
        private String qq;
        private String dizhi;
        private String youbian;
        private String click;
        private String wan;
        /**
         * Typed as the concrete ArrayList, so a caller holding only a List must copy it into an
         * ArrayList before calling setRzxximg or setRzxxarr.
         */
        private ArrayList<String> rzxximg;
        private ArrayList<String> rzxxarr;
        /**
         * ncgl and ncgsl are distinct fields with their own accessors, so a value set through one
         * is never visible through the other.
         */
        private String ncgl;

        public String getNcgl() {
            return ncgl;
        }

        public void setNcgl(String ncgl) {
            this.ncgl = ncgl;
        }

        /**
         * Returns the stored list itself, not a copy, so adding to the result changes what later
         * calls return; it is null if setRzxxarr was never called.
         */
        public ArrayList<String> getRzxxarr() {
            return rzxxarr;
        }

        public void setRzxxarr(ArrayList<String> rzxxarr) {
            this.rzxxarr = rzxxarr;
        }

        public ArrayList<String> getRzxximg() {
            return rzxximg;
        }

        public void setRzxximg(ArrayList<String> rzxximg) {
            this.rzxximg = rzxximg;
        }

        public String getWan() {
            return wan;
        }

        public void setWan(String wan) {
            this.wan = wan;
        }

        public String getQyfl() {
            return qyfl;
        }

        public void setQyfl(String qyfl) {
            this.qyfl = qyfl;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public void setGongsi(String gongsi) {
            this.gongsi = gongsi;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setXinji(String xinji) {
            this.xinji = xinji;
        }

        public void setZcd(String zcd) {
            this.zcd = zcd;
        }

        public void setZczb(String zczb) {
            this.zczb = zczb;
        }

        public void setFrdb(String frdb) {
            this.frdb = frdb;
        }

        public void setQygm(String qygm) {
            this.qygm = qygm;
        }

        public void setZycgcp(String zycgcp) {
            this.zycgcp = zycgcp;
        }

        public void setNcgsl(String ncgsl) {
            this.ncgsl = ncgsl;
        }

        public void setZycp(String zycp) {
            this.zycp = zycp;
        }

        public void setQywz(String qywz) {
            this.qywz = qywz;
        }

        public void setSxwpj(String sxwpj) {
            this.sxwpj = sxwpj;
        }

        public void setQyjj(String qyjj) {
            this.qyjj = qyjj;
        }

        public void setRzxx(String rzxx) {
            this.rzxx = rzxx;
        }

        public void setLxr(String lxr) {
            this.lxr = lxr;
        }

        public void setBmzw(String bmzw) {
            this.bmzw = bmzw;
        }

        public void setDianhua(String dianhua) {
            this.dianhua = dianhua;
        }

        public void setChuanzhen(String chuanzhen) {
            this.chuanzhen = chuanzhen;
        }

        public void setShouji(String shouji) {
            this.shouji = shouji;
        }

        public void setYouxiang(String youxiang) {
            this.youxiang = youxiang;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public void setDizhi(String dizhi) {
            this.dizhi = dizhi;
        }

        public void setYoubian(String youbian) {
            this.youbian = youbian;
        }

        public void setClick(String click) {
            this.click = click;
        }

        public String getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getTel() {
            return tel;
        }

        public String getSex() {
            return sex;
        }

        public String getAddr() {
            return addr;
        }

        public String getGongsi() {
            return gongsi;
        }

        public String getPhoto() {
            return photo;
        }

        public String getLogo() {
            return logo;
        }

        public String getXinji() {
            return xinji;
        }

        public String getZcd() {
            return zcd;
        }

        public String getZczb() {
            return zczb;
        }

        public String getFrdb() {
            return frdb;
        }

        public String getQygm() {
            return qygm;
        }

        public String getZycgcp() {
            return zycgcp;
        }

        public String getNcgsl() {
            return ncgsl;
        }

        public String getZycp() {
            return zycp;
        }

        public String getQywz() {
            return qywz;
        }

        public String getSxwpj() {
            return sxwpj;
        }

        public String getQyjj() {
            return qyjj;
        }

        public String getRzxx() {
            return rzxx;
        }

        public String getLxr() {
            return lxr;
        }

        public String getBmzw() {
            return bmzw;
        }

        public String getDianhua() {
            return dianhua;
        }

        public String getChuanzhen() {
            return chuanzhen;
        }

        public String getShouji() {
            return shouji;
        }

        public String getYouxiang() {
            return youxiang;
        }

        public String getQq() {
            return qq;
        }

        public String getDizhi() {
            return dizhi;
        }

        public String getYoubian() {
            return youbian;
        }

        public String getClick() {
            return click;
        }
    }
}
