/*
 * Holds one page of a news category: msg, return_code and a single DataEntity that bundles the
 * category's display type, an optional banner list and the list of articles. Unlike the list
 * replies, data here is an object, so a page's banners and articles arrive together and are read
 * from the same DataEntity. Banners and articles are separate nested types with their own fields;
 * every value is a string or a list.
 */
package com.welmenix.goldust.bean;

import java.util.List;

/**
 * Reply of news/newslist: one page of a news category. data is a single object.
 */
public class Observations_Bean {

    private String msg;
    private int return_code;
    /**
     * Null until setData runs, so getData().getNewslist() throws a NullPointerException on a bean
     * whose data was never set.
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
     * type is the category's kind ("3" = picture rows), bantype "true" when the category shows the
     * banner banlist; newslist is the page of articles.
     */
    public static class DataEntity {

        private String type;
        /**
         * Kept as text rather than a boolean, so it has to be compared as the string "true".
         */
        private String bantype;
        /**
         * Can be set even when bantype is not "true"; nothing here ties the two together.
         */
        private List<BanlistEntity> banlist;
        private List<NewslistEntity> newslist;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getBantype() {
            return bantype;
        }

        public void setBantype(String bantype) {
            this.bantype = bantype;
        }

        public List<BanlistEntity> getBanlist() {
            return banlist;
        }

        public void setBanlist(List<BanlistEntity> banlist) {
            this.banlist = banlist;
        }

        public List<NewslistEntity> getNewslist() {
            return newslist;
        }

        public void setNewslist(List<NewslistEntity> newslist) {
            this.newslist = newslist;
        }

        /**
         * One banner: photo URL, title (shown under it) and the page url ("" = no page).
         */
        public static class BanlistEntity {

            private String title;
            private String photo;
            /**
             * An empty string means the banner opens no page, so code that opens it should test
             * for "" as well as null.
             */
            private String url;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * One article: newsid, type ("1"/"2"/"3" picks the row layout), title, content, click (read
         * count as text), time and the image URLs photo.
         */
        public static class NewslistEntity {

            private String newsid;
            /**
             * Read for each article, so one page can mix the three layouts; it is separate from
             * DataEntity's type.
             */
            private String type;
            private String title;
            private String content;
            /**
             * A string, so a read count has to be parsed before any arithmetic.
             */
            private String click;
            private String time;
            /**
             * A list, so one article can carry any number of image URLs; it is null until setPhoto
             * is called.
             */
            private List<String> photo;

            public String getNewsid() {
                return newsid;
            }

            public void setNewsid(String newsid) {
                this.newsid = newsid;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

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

            public String getClick() {
                return click;
            }

            public void setClick(String click) {
                this.click = click;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public List<String> getPhoto() {
                return photo;
            }

            public void setPhoto(List<String> photo) {
                this.photo = photo;
            }
        }
    }
}
