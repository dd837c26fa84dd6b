/*
 * Holds a reply about a single record: msg and an int return_code at the top, and one DataEntity
 * under data instead of a list. The nested DataEntity carries a long flat set of String fields
 * plus one List<String> photo, each reached only through its setter and getter. Nothing is checked
 * or converted on the way in or out, and there is no constructor, so unset strings and the list
 * read as null. Setters keep the passed references, so the photo list stays shared with whoever
 * set it.
 */
package com.welmenix.goldust.bean;

import java.util.List;

/**
 * des ${采购商详情实体类}
 */

public class BuyDetailBean {

    /**
     * A single object, not a list as in the list replies; getData() returns null until setData is
     * called, so callers must check it before reading any field.
     */
    private DataEntity data;
    private String msg;
    /**
     * An int, so it defaults to 0 when never set, while msg defaults to null.
     */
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
     * Flat record with no nested objects apart from the photo list. Getters return stored values
     * unchanged, so formatting or parsing is left to callers.
     */
    public static class DataEntity {

        /**
         * From id down to bao every field is a String, including ones a caller may want to treat
         * as numbers; turning any of them into a number means parsing in the calling code and
         * handling text that does not parse.
         */
        private String id;
        /**
         * cid, sort_id and ccid are three separate String fields with their own setters; setting
         * one leaves the others untouched.
         */
        private String cid;
        private String sort_id;
        private String ccid;
        /**
         * audit and flag are plain Strings; no values are checked here, so any text, or null, is
         * accepted.
         */
        private String audit;
        private String flag;
        private String ctype;
        private String title;
        private String title_seo;
        private String intro;
        private String tags;
        private String content;
        private String thumb;
        private String show;
        private String click;
        /**
         * timeline and endtime are stored as Strings with no format enforced; comparing or
         * ordering them as times is the caller's job.
         */
        private String timeline;
        private String userid;
        private String type;
        private String leibie;
        private String fenlei;
        private String guige;
        private String num;
        private String jiaohuoqi;
        private String youxian;
        private String endtime;
        private String jianjie;
        private String chengfen;
        /**
         * jiage is a String like the rest, so a price held here is text, and sums or comparisons
         * need parsing first.
         */
        private String jiage;
        private String tel;
        private String name;
        private String zhuangtai;
        private String zhisu;
        private String wstzl;
        private String yuanyin;
        private String bao;
        /**
         * The only collection field in the record. It holds a List<String> rather than one string,
         * so a record can carry zero, one or many entries, and it stays null when never set.
         */
        private List<String> photo;

        /**
         * The setters and getters below come in one pair per field, in the same order as the field
         * list, and each only assigns or returns its field.
         */
        public void setId(String id) {
            this.id = id;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public void setSort_id(String sort_id) {
            this.sort_id = sort_id;
        }

        public void setCcid(String ccid) {
            this.ccid = ccid;
        }

        public void setAudit(String audit) {
            this.audit = audit;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public void setCtype(String ctype) {
            this.ctype = ctype;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitle_seo(String title_seo) {
            this.title_seo = title_seo;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public void setShow(String show) {
            this.show = show;
        }

        public void setClick(String click) {
            this.click = click;
        }

        public void setTimeline(String timeline) {
            this.timeline = timeline;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setLeibie(String leibie) {
            this.leibie = leibie;
        }

        public void setFenlei(String fenlei) {
            this.fenlei = fenlei;
        }

        public void setGuige(String guige) {
            this.guige = guige;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setJiaohuoqi(String jiaohuoqi) {
            this.jiaohuoqi = jiaohuoqi;
        }

        public void setYouxian(String youxian) {
            this.youxian = youxian;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public void setJianjie(String jianjie) {
            this.jianjie = jianjie;
        }

        public void setChengfen(String chengfen) {
            this.chengfen = chengfen;
        }

        public void setJiage(String jiage) {
            this.jiage = jiage;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setZhuangtai(String zhuangtai) {
            this.zhuangtai = zhuangtai;
        }

        public void setZhisu(String zhisu) {
            this.zhisu = zhisu;
        }

        public void setWstzl(String wstzl) {
            this.wstzl = wstzl;
        }

        public void setYuanyin(String yuanyin) {
            this.yuanyin = yuanyin;
        }

        public void setBao(String bao) {
            this.bao = bao;
        }

        /**
         * Keeps the list reference given, not a copy, so later changes to that list by the caller
         * show through getPhoto().
         */
        public void setPhoto(List<String> photo) {
            this.photo = photo;
        }

        public String getId() {
            return id;
        }

        public String getCid() {
            return cid;
        }

        public String getSort_id() {
            return sort_id;
        }

        public String getCcid() {
            return ccid;
        }

        public String getAudit() {
            return audit;
        }

        public String getFlag() {
            return flag;
        }

        public String getCtype() {
            return ctype;
        }

        public String getTitle() {
            return title;
        }

        public String getTitle_seo() {
            return title_seo;
        }

        public String getIntro() {
            return intro;
        }

        public String getTags() {
            return tags;
        }

        public String getContent() {
            return content;
        }

        public String getThumb() {
            return thumb;
        }

        public String getShow() {
            return show;
        }

        public String getClick() {
            return click;
        }

        public String getTimeline() {
            return timeline;
        }

        public String getUserid() {
            return userid;
        }

        public String getType() {
            return type;
        }

        public String getLeibie() {
            return leibie;
        }

        public String getFenlei() {
            return fenlei;
        }

        public String getGuige() {
            return guige;
        }

        public String getNum() {
            return num;
        }

        public String getJiaohuoqi() {
            return jiaohuoqi;
        }

        public String getYouxian() {
            return youxian;
        }

        public String getEndtime() {
            return endtime;
        }

        public String getJianjie() {
            return jianjie;
        }

        public String getChengfen() {
            return chengfen;
        }

        public String getJiage() {
            return jiage;
        }

        public String getTel() {
            return tel;
        }

        public String getName() {
            return name;
        }

        public String getZhuangtai() {
            return zhuangtai;
        }

        public String getZhisu() {
            return zhisu;
        }

        public String getWstzl() {
            return wstzl;
        }

        public String getYuanyin() {
            return yuanyin;
        }

        public String getBao() {
            return bao;
        }

        /**
         * Returns the stored list itself, so a caller that adds or removes entries changes this
         * bean's data too.
         */
        public List<String> getPhoto() {
            return photo;
        }
    }
}
