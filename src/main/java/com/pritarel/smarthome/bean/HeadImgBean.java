/*
 * Holds four string variants of a head image (small, medium, big and original) and lets them pass
 * through an Android Parcel. writeToParcel writes the four strings in that order, and the Parcel
 * constructor reads them back in the same order, which keeps each value in its own field.
 */
package com.pritarel.smarthome.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.pritarel.smarthome.commons.base.BaseVo;

public class HeadImgBean extends BaseVo implements Parcelable {
    private String small;
    private String medium;
    private String big;
    private String original;

    /**
     * A public no-argument constructor lets callers create an empty instance whose four fields are
     * all null.
     */
    public HeadImgBean() {
    }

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

    /**
     * Swapping two reads here would silently exchange values, for example medium and big, because
     * all four are strings and no error is raised.
     */
    protected HeadImgBean(Parcel dest){
        small = dest.readString();
        medium = dest.readString();
        big = dest.readString();
        original = dest.readString();
    }

    public static final Creator<HeadImgBean> CREATOR = new Creator<HeadImgBean>() {
        @Override
        public HeadImgBean createFromParcel(Parcel source) {
            return new HeadImgBean(source);
        }

        @Override
        public HeadImgBean[] newArray(int size) {
            return new HeadImgBean[size];
        }
    };
}
