/*
 * Carries one advertisement record (id, url, time, type and a nested image) and lets it cross
 * Android component boundaries as a Parcelable. The outer bean writes its four strings and then
 * hands the image to ImgBean's own writeToParcel, and the CREATOR rebuilds both in the same order.
 * Both classes read fields in their Parcel constructor in exactly the order they write them,
 * because a Parcel stores values by position, not by name.
 */
package com.pritarel.smarthome.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.pritarel.smarthome.core.commons.base.BaseVo;

public class AdvertisementBean extends BaseVo implements Parcelable {

    private String id;
    private ImgBean img;
    private String time;
    private String type;
    private String url;

    /**
     * Reads id, url, time, type, then img, the same order writeToParcel uses; reordering only one
     * side makes each field pick up its neighbour's value.
     */
    protected AdvertisementBean(Parcel in) {
        id = in.readString();
        url = in.readString();
        time = in.readString();
        type = in.readString();
        // The ImgBean class loader lets the Parcel find ImgBean's CREATOR; a null img written by
        // writeParcelable comes back as null here.
        img = in.readParcelable(ImgBean.class.getClassLoader());
    }

    /**
     * The Android framework uses this to rebuild instances from a Parcel and to allocate typed
     * arrays of them.
     */
    public static final Creator<AdvertisementBean> CREATOR = new Creator<AdvertisementBean>() {
        @Override
        public AdvertisementBean createFromParcel(Parcel in) {
            return new AdvertisementBean(in);
        }

        @Override
        public AdvertisementBean[] newArray(int size) {
            return new AdvertisementBean[size];
        }
    };

    public AdvertisementBean() {

    }

    public String getId() {
        return id;
    }

    public ImgBean getImg() {
        return img;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(ImgBean img) {
        this.img = img;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(url);
        dest.writeString(time);
        dest.writeString(type);
        // Written last so that it lines up with the readParcelable call that ends the Parcel
        // constructor.
        dest.writeParcelable(img, flags);
    }

    public static class ImgBean implements Parcelable {

        private String small;
        private String medium;
        private String big;
        private String original;

        public ImgBean() {

        }

        /**
         * Reads small, medium, big and original in the order writeToParcel writes them.
         */
        protected ImgBean(Parcel in) {
            small = in.readString();
            medium = in.readString();
            big = in.readString();
            original = in.readString();
        }

        public static final Creator<ImgBean> CREATOR = new Creator<ImgBean>() {
            @Override
            public ImgBean createFromParcel(Parcel in) {
                return new ImgBean(in);
            }

            @Override
            public ImgBean[] newArray(int size) {
                return new ImgBean[size];
            }
        };

        public String getBig() {
            return big;
        }

        public String getMedium() {
            return medium;
        }

        public String getOriginal() {
            return original;
        }

        public String getSmall() {
            return small;
        }

        public void setBig(String big) {
            this.big = big;
        }

        public void setMedium(String medium) {
            this.medium = medium;
        }

        public void setOriginal(String original) {
            this.original = original;
        }

        public void setSmall(String small) {
            this.small = small;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(small);
            dest.writeString(medium);
            dest.writeString(big);
            dest.writeString(original);
        }
    }
}
