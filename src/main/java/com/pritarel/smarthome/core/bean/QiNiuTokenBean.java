/*
 * Holds a token string and its expiry in seconds, both as text, so expireSeconds must be parsed
 * before it is used in any arithmetic.
 */
package com.pritarel.smarthome.core.bean;

import com.pritarel.smarthome.core.commons.base.BaseVo;

public class QiNiuTokenBean extends BaseVo{

    private String expireSeconds;
    private String token;

    public String getExpireSeconds() {
        return expireSeconds;
    }

    public String getToken() {
        return token;
    }

    public void setExpireSeconds(String expireSeconds) {
        this.expireSeconds = expireSeconds;
    }

    public void setToken(String token) {
        this.token = token;
    }
  
}
