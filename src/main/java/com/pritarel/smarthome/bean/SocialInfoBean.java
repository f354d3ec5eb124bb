/*
 * Carries a nickname, an int sex code and a nested HeadImgBean on top of BaseVo, and implements
 * Parcelable so it can be passed between Android components. writeToParcel writes a string, then
 * an int, then the nested parcelable, and the protected Parcel constructor must read them in that
 * same order.
 */
package com.pritarel.smarthome.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.pritarel.smarthome.commons.base.BaseVo;

public class SocialInfoBean extends BaseVo implements Parcelable {
    private String nickName;
    private int sex;
    private HeadImgBean headImg;

    public HeadImgBean getHeadImg() {
        return headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public int getSex() {
        return sex;
    }

    public void setHeadImg(HeadImgBean headImg) {
        this.headImg = headImg;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.nickName);
        dest.writeInt(this.sex);
        dest.writeParcelable(this.headImg, flags);
    }

    /**
     * Leaves every field at its default, null or 0, for code that fills the bean through setters.
     */
    public SocialInfoBean() {
    }

    protected SocialInfoBean(Parcel in) {
        this.nickName = in.readString();
        this.sex = in.readInt();
        // Reading with HeadImgBean's class loader lets the nested CREATOR be found; a headImg
        // written as null comes back as null.
        this.headImg = in.readParcelable(HeadImgBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<SocialInfoBean> CREATOR = new Parcelable.Creator<SocialInfoBean>() {
        @Override
        public SocialInfoBean createFromParcel(Parcel source) {
            return new SocialInfoBean(source);
        }

        @Override
        public SocialInfoBean[] newArray(int size) {
            return new SocialInfoBean[size];
        }
    };
}
