/*
 * Mirrors the province and city data as a two-level tree: a list of CitylistEntity provinces, each
 * holding a name and a list of CEntity cities that carry only a name.
 */
package com.welmenix.goldust.bean;

import java.util.List;

/**
 * 省市数据（assets/province_city.json，由 MethodTools.getCity 读取）：
 * citylist 为省份列表，p 为省名，c 为该省的城市列表，n 为城市名。
 */
public class ProvincialCity {

    private List<CitylistEntity> citylist;

    public List<CitylistEntity> getCitylist() {
        return citylist;
    }

    public void setCitylist(List<CitylistEntity> citylist) {
        this.citylist = citylist;
    }

    public static class CitylistEntity {
        private String p;
        /**
         * Null until setC runs; a province's cities are reached only through this list.
         */
        private List<CEntity> c;

        public String getP() {
            return p;
        }

        public void setP(String p) {
            this.p = p;
        }

        public List<CEntity> getC() {
            return c;
        }

        public void setC(List<CEntity> c) {
            this.c = c;
        }
    }

    public static class CEntity {
        private String n;

        public String getN() {
            return n;
        }

        public void setN(String n) {
            this.n = n;
        }
    }
}
