/*
 * Holds four image-size strings and carries them between Android components as a Parcelable,
 * writing and reading the fields in one fixed order.
 */
package com.pritarel.smarthome.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.pritarel.smarthome.core.commons.base.BaseVo;

public class PicBean extends BaseVo implements Parcelable {
    /**
     * small : 小图
     * medium : 中图
     * big : 大图
     * original : 原图
     */

    private String small;
    private String medium;
    private String big;
    private String original;

    public PicBean() {
    }

    /**
     * Reads small, medium, big and original in that order. It must match writeToParcel, because a
     * Parcel stores no field names.
     */
    protected PicBean(Parcel in) {
        small = in.readString();
        medium = in.readString();
        big = in.readString();
        original = in.readString();
    }

    /**
     * Android uses this public static CREATOR to rebuild PicBean instances and arrays from a
     * Parcel.
     */
    public static final Creator<PicBean> CREATOR = new Creator<PicBean>() {
        @Override
        public PicBean createFromParcel(Parcel in) {
            return new PicBean(in);
        }

        @Override
        public PicBean[] newArray(int size) {
            return new PicBean[size];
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
        // writeString and readString carry null through, so an unset size is still null after the
        // round trip.
        dest.writeString(small);
        dest.writeString(medium);
        dest.writeString(big);
        dest.writeString(original);
    }
}
