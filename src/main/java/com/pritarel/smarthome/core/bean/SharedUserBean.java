/*
 * Holds the found user's id, nickname and head picture, and implements Parcelable so the bean can
 * travel in an Intent or Bundle. writeToParcel and the Parcel constructor must handle the three
 * fields in the same order, because a Parcel is read back strictly in the order it was written.
 */
package com.pritarel.smarthome.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.pritarel.smarthome.core.commons.base.BaseVo;

/**
 * The user found by a share search (by phone or e-mail); passed on to the result screen as a
 * Parcelable.
 */
public class SharedUserBean extends BaseVo implements Parcelable {

    private String uid;
    private String nickName;
    private HeadImgBean headImg;

    public SharedUserBean() {
    }

    protected SharedUserBean(Parcel in) {
        uid = in.readString();
        nickName = in.readString();
        // The HeadImgBean class loader is passed so the nested Parcelable can be recreated; a null
        // headImg written out comes back as null.
        headImg = in.readParcelable(HeadImgBean.class.getClassLoader());
    }

    public static final Creator<SharedUserBean> CREATOR = new Creator<SharedUserBean>() {
        @Override
        public SharedUserBean createFromParcel(Parcel in) {
            return new SharedUserBean(in);
        }

        @Override
        public SharedUserBean[] newArray(int size) {
            return new SharedUserBean[size];
        }
    };

    public HeadImgBean getHeadImg() {
        return headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUid() {
        return uid;
    }

    public void setHeadImg(HeadImgBean headImg) {
        this.headImg = headImg;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(nickName);
        dest.writeParcelable(headImg, flags);
    }
}
