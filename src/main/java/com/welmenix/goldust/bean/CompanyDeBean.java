/*
 * Holds a reply about one record with three levels of nesting: the outer bean holds msg,
 * return_code and one DataEntity. That DataEntity holds a String sc, a single UserinfoEntity and a
 * list of ProlistEntity rows. UserinfoEntity is a wide flat set of String fields plus one field
 * typed Object. Every class only stores and returns values, so reaching a leaf field means
 * stepping through getData(), then getUserinfo() or getProlist(), with a null check at each step.
 */
package com.welmenix.goldust.bean;

import java.util.List;

/**
 * des ${品牌商详情}
 */

public class CompanyDeBean {

    /**
     * Null until setData runs; all nested reads go through this field first.
     */
    private DataEntity data;
    private String msg;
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
     * Groups one UserinfoEntity, one list of ProlistEntity rows and a String sc under a single
     * reply.
     */
    public static class DataEntity {

        /**
         * A plain String; no values are checked or converted here.
         */
        private String sc;
        /**
         * A single object, so only one UserinfoEntity can belong to each DataEntity.
         */
        private UserinfoEntity userinfo;
        /**
         * List of rows that stays null until setProlist runs; an empty list and null differ for
         * callers.
         */
        private List<ProlistEntity> prolist;

        public void setUserinfo(UserinfoEntity userinfo) {
            this.userinfo = userinfo;
        }

        public void setSc(String sc) {
            this.sc = sc;
        }

        /**
         * Keeps the given list reference, so later changes by the caller show through
         * getProlist().
         */
        public void setProlist(List<ProlistEntity> prolist) {
            this.prolist = prolist;
        }

        public UserinfoEntity getUserinfo() {
            return userinfo;
        }

        public String getSc() {
            return sc;
        }

        public List<ProlistEntity> getProlist() {
            return prolist;
        }

        /**
         * Flat record of String fields, plus rzxx typed Object. Unset fields read as null.
         */
        public static class UserinfoEntity {

            /**
             * Every field from id down to qyfl is a String except rzxx; values such as click are
             * kept as text, so any numeric use needs parsing by the caller.
             */
            private String id;
            private String username;
            private String tel;
            private String sex;
            private String addr;
            private String gongsi;
            private String photo;
            private String logo;
            private String xinji;
            private String zcd;
            private String zczb;
            private String frdb;
            private String qygm;
            private String zycgcp;
            private String ncgsl;
            private String zycp;
            private String qywz;
            private String sxwpj;
            private String qyjj;
            /**
             * Typed Object rather than String, so it can hold a value of any type; callers must
             * test its runtime type with instanceof before casting it.
             */
            private Object rzxx;
            private String lxr;
            private String bmzw;
            private String dianhua;
            private String chuanzhen;
            /**
             * shouji, dianhua and tel are separate String fields, and each can be null on its own.
             */
            private String shouji;
            private String youxiang;
            private String qq;
            private String dizhi;
            private String youbian;
            private String click;
            private String qyfl;

            /**
             * One setter and getter pair per field, each only assigning or returning it, in field
             * order.
             */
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

            /**
             * Accepts any Object, including null, with no type check.
             */
            public void setRzxx(Object rzxx) {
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

            public void setQyfl(String qyfl) {
                this.qyfl = qyfl;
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

            /**
             * Returns the stored Object unchanged; a cast to the wrong type fails at the call site
             * with ClassCastException.
             */
            public Object getRzxx() {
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

            public String getQyfl() {
                return qyfl;
            }
        }

        /**
         * One row of prolist, with four String fields only.
         */
        public static class ProlistEntity {

            private String id;
            private String title;
            private String photo;
            /**
             * Held as text, so sums or comparisons on it need parsing first.
             */
            private String jiage;
            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setJiage(String jiage) {
                this.jiage = jiage;
            }

            public String getPhoto() {
                return photo;
            }

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getJiage() {
                return jiage;
            }
        }
    }
}
