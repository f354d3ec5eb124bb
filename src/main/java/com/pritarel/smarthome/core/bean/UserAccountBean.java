/*
 * Holds the account's mobile and email strings plus one nested ThirdPartyBean per linked service.
 * The getters hand back exactly what was stored, so a reader must check each of qq, weixin and
 * weibo for null before calling getNickName.
 */
package com.pritarel.smarthome.core.bean;

import com.pritarel.smarthome.core.commons.base.BaseVo;

/**
 * The user's account bindings. mobile and email arrive encrypted; the caller decrypts them.
 */
public class UserAccountBean extends BaseVo {

    /**
     * getMobile returns this as stored, with no decryption in this class; the same holds for
     * email.
     */
    private String mobile;
    private String email;
    private ThirdPartyBean qq;
    private ThirdPartyBean weixin;
    private ThirdPartyBean weibo;

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public ThirdPartyBean getQq() {
        return qq;
    }

    public ThirdPartyBean getWeibo() {
        return weibo;
    }

    public ThirdPartyBean getWeixin() {
        return weixin;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setQq(ThirdPartyBean qq) {
        this.qq = qq;
    }

    public void setWeibo(ThirdPartyBean weibo) {
        this.weibo = weibo;
    }

    public void setWeixin(ThirdPartyBean weixin) {
        this.weixin = weixin;
    }

    /**
     * A bound third-party account (QQ, WeChat or Weibo); null when that account is not bound.
     */
    public static class ThirdPartyBean extends BaseVo {

        /**
         * The only value of a link, so a bound account with no nickName returns null here.
         */
        private String nickName;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }
    }
}
