package com.welmenix.goldust.bean;

import java.util.List;

/**
 * Reply of pro/user_list: one page of suppliers; the screens test total != 0.
 */
public class CompListBean {

    private String msg;
    private int return_code;
    private int total;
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

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    /**
     * One supplier: id is its user id (extra "id" of SupplierDetailActivity), gongsi the company,
     * logo its logo URL, zycp its main products, zcd its place, xinji its star rating.
     */
    public static class DataEntity {

        private String id;
        private String gongsi;
        private String logo;
        private String zycp;
        private String zcd;
        private String xinji;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGongsi() {
            return gongsi;
        }

        public void setGongsi(String gongsi) {
            this.gongsi = gongsi;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getZycp() {
            return zycp;
        }

        public void setZycp(String zycp) {
            this.zycp = zycp;
        }

        public String getZcd() {
            return zcd;
        }

        public void setZcd(String zcd) {
            this.zcd = zcd;
        }

        public String getXinji() {
            return xinji;
        }

        public void setXinji(String xinji) {
            this.xinji = xinji;
        }
    }
}
