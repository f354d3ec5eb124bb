/*
 * Carries a token string and its expiry value, both stored as strings, so a caller must parse
 * expireSeconds before doing any time arithmetic.
 */
package com.pritarel.smarthome.bean;

import com.pritarel.smarthome.commons.base.BaseVo;

public class QiNiuTokenBean extends BaseVo {
    private String expireSeconds;
    private String token;

    public String getExpireSeconds() {
        return this.expireSeconds;
    }

    public String getToken() {
        return this.token;
    }

    public void setExpireSeconds(String expireSeconds) {
        this.expireSeconds = expireSeconds;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
