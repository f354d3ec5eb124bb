/*
 * Holds four strings named for image sizes and can be passed between Android components as a
 * Parcelable. The parcel constructor reads the strings back in the exact order writeToParcel
 * writes them: small, medium, big, original. Changing one order without the other would swap
 * values between fields.
 */
package com.pritarel.smarthome.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.pritarel.smarthome.core.commons.base.BaseVo;

public class HeadImgBean extends BaseVo implements Parcelable {
    private String small;
    private String medium;
    private String big;
    private String original;

    public HeadImgBean() {
    }

    /**
     * Protected, so code outside the package and its subclasses reaches it through CREATOR.
     */
    protected HeadImgBean(Parcel in) {
        small = in.readString();
        medium = in.readString();
        big = in.readString();
        original = in.readString();
    }

    public static final Creator<HeadImgBean> CREATOR = new Creator<HeadImgBean>() {
        @Override
        public HeadImgBean createFromParcel(Parcel in) {
            return new HeadImgBean(in);
        }

        @Override
        public HeadImgBean[] newArray(int size) {
            return new HeadImgBean[size];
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

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only these four strings are written, and a null string comes back as null when read.
        dest.writeString(small);
        dest.writeString(medium);
        dest.writeString(big);
        dest.writeString(original);
    }
}
