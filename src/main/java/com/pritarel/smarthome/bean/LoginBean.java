/*
 * Holds a user's record: the string tk, id, type, nickname, sex and phone, a message count kept as
 * a string, and a nested HeadImgBean with image variants. Only plain getters and setters exist, so
 * values are neither checked nor converted.
 */
package com.pritarel.smarthome.bean;

import com.pritarel.smarthome.commons.base.BaseVo;

public class LoginBean extends BaseVo {
    private String tk;
    private String nickName;
    private HeadImgBean headImg;
    private String userId;
    private String userType;
    private String msgCount;
    private int sex;
    private int phone;

    /**
     * Returns the nested object itself, null unless one was set; HeadImgBean is Parcelable but
     * this class is not.
     */
    public HeadImgBean getHeadImg() {
        return headImg;
    }

    public String getMsgCount() {
        return msgCount;
    }

    public String getNickName() {
        return nickName;
    }

    public int getPhone() {
        return phone;
    }

    public int getSex() {
        return sex;
    }

    public String getTk() {
        return tk;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserType() {
        return userType;
    }

    public void setHeadImg(HeadImgBean headImg) {
        this.headImg = headImg;
    }

    public void setMsgCount(String msgCount) {
        this.msgCount = msgCount;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhone(int phone) {
        this.phone = phone;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setTk(String tk) {
        this.tk = tk;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
