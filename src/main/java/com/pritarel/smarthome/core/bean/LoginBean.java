/*
 * Holds the fields of a login result, including the tk string, the user's identity, profile values
 * and a HeadImgBean head image, with plain getters and setters and no checks.
 */
package com.pritarel.smarthome.core.bean;

import com.pritarel.smarthome.core.commons.base.BaseVo;

public class LoginBean extends BaseVo {

    private String tk;
    /**
     * An int, so the value must lie within the 32-bit signed range.
     */
    private int phone;
    private String nickName;
    private String userType;
    /**
     * msgCount is a String while phone and sex are ints, so callers must parse it themselves
     * before doing any arithmetic.
     */
    private String msgCount;
    private String userId;
    private int sex;
    /**
     * A nested HeadImgBean that stays null until it is set.
     */
    private HeadImgBean headImg;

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
