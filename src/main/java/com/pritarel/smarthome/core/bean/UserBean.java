/*
 * Holds a user's id, nick name and a HeadImgBean for the head image, with plain getters and
 * setters added to whatever BaseVo already provides.
 */
package com.pritarel.smarthome.core.bean;

import com.pritarel.smarthome.core.commons.base.BaseVo;

public class UserBean extends BaseVo {

    private String userId;
    private String nickName;
    private HeadImgBean headImg;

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
