/*
 * Holds small, medium, big and original picture strings, and implements Parcelable so an instance
 * can travel inside an Android Parcel. writeToParcel and the protected Parcel constructor must
 * handle the four strings in the same order, small, medium, big, original, because a Parcel is
 * read back in sequence.
 */
package com.pritarel.smarthome.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.pritarel.smarthome.commons.base.BaseVo;

public class PicBean extends BaseVo implements Parcelable {
    public PicBean() {}

    /**
     * CREATOR is the static field Android looks up to rebuild a PicBean; it forwards to the Parcel
     * constructor, and newArray allocates an empty typed array of the requested size.
     */
    public static final Parcelable.Creator<PicBean> CREATOR = new Parcelable.Creator<PicBean>() {
        @Override
        public PicBean createFromParcel(Parcel parcel) {
            return new PicBean(parcel);
        }
        @Override
        public PicBean[] newArray(int size) {
            return new PicBean[size];
        }
    };
    private String big;
    private String medium;
    private String original;
    private String small;

    @Override
    public int describeContents() {
        // Returns 0 because the bean holds only strings, with no file descriptors or other special
        // objects.
        return 0;
    }

    public String getBig() {
        return this.big;
    }

    public String getMedium() {
        return this.medium;
    }

    public String getOriginal() {
        return this.original;
    }

    public String getSmall() {
        return this.small;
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
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.small);
        parcel.writeString(this.medium);
        parcel.writeString(this.big);
        parcel.writeString(this.original);
    }

    /**
     * Reads the four strings in exactly the order writeToParcel wrote them.
     */
    protected PicBean(Parcel parcel) {
        this.small = parcel.readString();
        this.medium = parcel.readString();
        this.big = parcel.readString();
        this.original = parcel.readString();
    }
}
