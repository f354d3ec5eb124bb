/*
 * Keeps the signed-in user's LoginBean, the token derived from its tk field and the account name
 * in a synchronized singleton. restore reloads the bean from shared preferences only while no
 * token is held, and setLoginBean ignores a null bean or one with an empty tk. clear wipes all
 * three values.
 */
package com.pritarel.smarthome.core;

import android.content.Context;
import android.text.TextUtils;

import com.pritarel.smarthome.core.bean.LoginBean;
import com.pritarel.smarthome.core.commons.utils.PrefsUtils;

import crypto.CertificateUtils;

/**
 * summary：登录管理类
 *
 */
public class LoginManager {
    private static volatile LoginManager instance;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        if (instance == null) {
            synchronized (LoginManager.class) {
                if (instance == null) {
                    instance = new LoginManager();
                }
            }
        }

        return instance;
    }

    private LoginBean loginBean;
    private String token;
    private String userAccount;

    public synchronized void clear() {
        loginBean = null;
        token = null;
        userAccount = null;
    }

    public synchronized String getToken() {
        return token;
    }

    public synchronized LoginBean getLoginBean() {
        return loginBean;
    }

    public synchronized String getUserAccount() {
        return userAccount;
    }

    public synchronized void restore(Context context) {
        // A non-null token means the login is already in memory, so stored data is not read again.
        if (token != null) {
            // 不需要恢复
            return;
        }

        Object tempObj = PrefsUtils.readObjectFromPrefs(context, "airdoctor_login", "user_info");
        if (tempObj instanceof LoginBean) {
            setLoginBean((LoginBean) tempObj);
        }
    }

    public synchronized void setLoginBean(LoginBean loginBean) {
        // Rejected input leaves the earlier bean and token as they were.
        if (loginBean == null || TextUtils.isEmpty(loginBean.getTk())) {
            return;
        }

        this.loginBean = loginBean;

        try {
            // 由tk得到token
            token = CertificateUtils.decode(loginBean.getTk());
        } catch (Exception e) {
            // If decoding throws, the new bean is kept while token keeps its previous value, which
            // may be null.
            e.printStackTrace();
        }
    }

    public synchronized void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }
}
