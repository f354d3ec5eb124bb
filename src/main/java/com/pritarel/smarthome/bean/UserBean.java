/*
 * Holds a user's nickname, user id and nested HeadImgBean as plain getter and setter fields on top
 * of BaseVo; unlike SocialInfoBean it is not Parcelable.
 */
package com.pritarel.smarthome.bean;

import com.pritarel.smarthome.commons.base.BaseVo;

public class UserBean extends BaseVo {
    private String nickName;
    private HeadImgBean headImg;
    private String userId;

    public HeadImgBean getHeadImg() {
        return headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserId() {
        return userId;
    }

    public void setHeadImg(HeadImgBean headImg) {
        this.headImg = headImg;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
