/*
 * Holds the home tab's reply as nested static classes. The outer object carries the status and
 * data; data carries the unread flag and four lists, and each list has its own entity class.
 * TypelistEntity, nested inside GuanzhuEntity, is the one Parcelable class, so its list can be put
 * into an intent; every other class has only getters and setters. All list getters hand back the
 * stored list and not a copy.
 */
package com.welmenix.goldust.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * Reply of pro/home_list: everything the home tab shows. data is a single object.
 */
public class HomeBean {

    private String msg;
    /**
     * An int, so it stays 0 when it is never set.
     */
    private int return_code;
    /**
     * One object, not a list; it stays null until it is set, so read the lists only after checking
     * it.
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
     * read is "0" when the user has no unread message; banlist feeds the top banner, guanzhu the
     * followed categories (null = none set), newpro the new-products strip, userlist the supplier
     * carousel.
     */
    public static class DataEntity {

        /**
         * read is text, so it is tested with equals on "0". A null read does not equal "0".
         */
        private String read;
        /**
         * Each banner is one page of the top banner, in list order.
         */
        private List<BanlistEntity> banlist;
        /**
         * A null list and an empty list are different cases here, so test for null before reading
         * it.
         */
        private List<GuanzhuEntity> guanzhu;
        private List<NewproEntity> newpro;
        /**
         * These entries are a separate type from CompListBean.DataEntity, even though they share
         * id, gongsi, logo, zycp and zcd, and there is no rating field here.
         */
        private List<UserlistEntity> userlist;

        public String getRead() {
            return read;
        }

        public void setRead(String read) {
            this.read = read;
        }

        public List<BanlistEntity> getBanlist() {
            return banlist;
        }

        public void setBanlist(List<BanlistEntity> banlist) {
            this.banlist = banlist;
        }

        public List<GuanzhuEntity> getGuanzhu() {
            return guanzhu;
        }

        public void setGuanzhu(List<GuanzhuEntity> guanzhu) {
            this.guanzhu = guanzhu;
        }

        public List<NewproEntity> getNewpro() {
            return newpro;
        }

        public void setNewpro(List<NewproEntity> newpro) {
            this.newpro = newpro;
        }

        public List<UserlistEntity> getUserlist() {
            return userlist;
        }

        public void setUserlist(List<UserlistEntity> userlist) {
            this.userlist = userlist;
        }

        /**
         * One banner: photo URL; type "1"/"2" opens link as a page, "3" opens the supplier whose id is
         * link.
         */
        public static class BanlistEntity {

            private String photo;
            /**
             * type is text and decides how link is read. For example, type "3" with link "25"
             * opens the supplier whose id is "25", while "1" or "2" treats link as the address of
             * a page.
             */
            private String type;
            private String link;

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }
        }

        /**
         * One followed category: title (also the search keyword), photo, and its sub-categories.
         */
        public static class GuanzhuEntity {

            private String title;
            private String photo;
            /**
             * This list is what gets put into the intent; it can go into an intent only because
             * TypelistEntity is Parcelable.
             */
            private List<TypelistEntity> typelist;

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

            public List<TypelistEntity> getTypelist() {
                return typelist;
            }

            public void setTypelist(List<TypelistEntity> typelist) {
                this.typelist = typelist;
            }

            /**
             * A sub-category title. Parcelable, because the list is passed to MyAttentionActivity as an
             * intent extra.
             */
            public static class TypelistEntity implements Parcelable {

                /**
                 * title is the only field written to a parcel, so any field added later is lost in
                 * the intent unless it is also written and read back.
                 */
                private String title;

                /**
                 * The no-argument constructor is for entries built from the reply or in code; the
                 * Parcel constructor is used only to rebuild an entry from a parcel.
                 */
                public TypelistEntity() {
                }

                /**
                 * It reads fields in the order writeToParcel writes them. A field added to one
                 * side must be added to the other at the same place, or the values that follow it
                 * get shifted.
                 */
                protected TypelistEntity(Parcel in) {
                    title = in.readString();
                }

                /**
                 * Android looks up this field by name to rebuild entries from a parcel, so it has
                 * to stay public, static, final and named CREATOR.
                 */
                public static final Creator<TypelistEntity> CREATOR = new Creator<TypelistEntity>() {
                    @Override
                    public TypelistEntity createFromParcel(Parcel in) {
                        return new TypelistEntity(in);
                    }

                    @Override
                    public TypelistEntity[] newArray(int size) {
                        // newArray only sizes the array; every slot in it starts as null.
                        return new TypelistEntity[size];
                    }
                };

                @Override
                public int describeContents() {
                    // Returns 0 because the parcel holds no file descriptors.
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // A null title is written as null and comes back as null after the round trip.
                    dest.writeString(title);
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }
        }

        /**
         * One new product: id (extra "id" of NewProductsActivity), title and photo URL.
         */
        public static class NewproEntity {

            /**
             * id is text and is passed on as the "id" extra exactly as it came in.
             */
            private String id;
            private String title;
            private String photo;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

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
        }

        /**
         * One recommended supplier: id is its user id (extra "id" of SupplierDetailActivity), gongsi
         * the company, logo its logo URL, zycp its main products, zcd its place.
         */
        public static class UserlistEntity {

            /**
             * As with the other entities, id is text and is passed on unchanged.
             */
            private String id;
            private String gongsi;
            private String logo;
            private String zycp;
            private String zcd;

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
        }
    }
}
