/*
 * Holds a nickname, an int sex code and a nested HeadImgBean, and flattens them into a Parcel. The
 * write order is nickName, then sex, then headImg, and the Parcel constructor reads them back in
 * that same order.
 */
package com.pritarel.smarthome.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.pritarel.smarthome.core.commons.base.BaseVo;

public class SocialInfoBean extends BaseVo implements Parcelable {

    private String nickName;
    private HeadImgBean headImg;
    private int sex;

    public SocialInfoBean() {
    }

    /**
     * The nested bean is read with HeadImgBean's own class loader so the Parcel can instantiate
     * it. Only these three fields are restored; nothing is read for the superclass.
     */
    protected SocialInfoBean(Parcel in) {
        nickName = in.readString();
        sex = in.readInt();
        headImg = in.readParcelable(HeadImgBean.class.getClassLoader());
    }

    public static final Creator<SocialInfoBean> CREATOR = new Creator<SocialInfoBean>() {
        @Override
        public SocialInfoBean createFromParcel(Parcel in) {
            return new SocialInfoBean(in);
        }

        @Override
        public SocialInfoBean[] newArray(int size) {
            return new SocialInfoBean[size];
        }
    };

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

    /**
     * Writes only the fields declared in this class and makes no call into the superclass. Passing
     * flags on lets the nested bean write itself under the same flags.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nickName);
        dest.writeInt(sex);
        dest.writeParcelable(headImg, flags);
    }
}
