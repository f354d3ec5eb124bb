package com.pritarel.smarthome.stub.cloud;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * STAND-IN part of the cloud API stand-in (see CloudStandIn): the endpoints of the start part,
 * i.e. the welcome screen (certificate check, image upload token) and the account screens (send
 * verification code, register, login, logout, account info). Results have the fields of the app's
 * beans (QueryAppCertificateBean, QiNiuTokenBean, LoginBean, UserAccountBean).
 */
final class AccountEndpoints {

    static final String QUERY_APP_CERTIFICATE = "vc-pms-ws-1.0.2/api/m/queryAppCertificate";
    static final String QINIU_UPLOAD_TOKEN = "vc-css-ws-1.0.2/api/all/qiniuUploadImgToken";
    static final String SEND_CODE_BY_MOBILE = "vc-css-ws-1.0.2/api/all/sendVerificationCodeByMobile";
    static final String NEW_SEND_CODE_BY_MOBILE = "vc-css-ws-1.0.2/api/all/newSendVerificationCodeByMobile";
    static final String SEND_CODE_BY_EMAIL = "vc-css-ws-1.0.2/api/all/sendVerificationCodeByEmail";
    static final String REGISTER = "vc-airmas-ws-1.0.2/api/m/register";
    static final String LOGIN = "vc-airmas-ws-1.0.2/api/m/login";
    static final String LOGOUT = "vc-airmas-ws-1.0.2/api/m/logout";
    static final String QUERY_USER_ACCOUNT = "vc-airmas-ws-1.0.2/api/m/queryUserAccount";

    /**
     * Scene of a code request: registering, or recovering a password.
     */
    private static final String SCENE_REGISTER = "1001";
    private static final String SCENE_RECOVER = "1002";

    /**
     * Certificate text handed out. The stand-in serves plain http, so the app never checks a
     * server against it; a text that is no certificate makes RetrofitClient keep the system trust.
     */
    static final String CERTIFICATE_TEXT = "STAND-IN-NO-CERTIFICATE";

    private AccountEndpoints() {
    }

    static void register(CloudStandIn cloud) {
        CloudStore store = cloud.store();

        cloud.on(QUERY_APP_CERTIFICATE, request -> {
            Map<String, Object> bean = new LinkedHashMap<>();
            long now = System.currentTimeMillis();
            bean.put("lastUpdateTime", time(now));
            bean.put("text", CloudCodec.toApp(CERTIFICATE_TEXT));
            bean.put("url", "");
            bean.put("validTime", time(now + TimeUnit.DAYS.toMillis(365)));
            return bean;
        });

        cloud.on(QINIU_UPLOAD_TOKEN, request -> {
            CloudStore.Account account = request.requireAccount();
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("expireSeconds", "3600");
            bean.put("token", "standin-upload-" + account.userId + "-" + store.nextId("q"));
            return bean;
        });

        CloudStandIn.Endpoint sendCodeByMobile = request -> {
            String mobile = CloudCodec.fromApp(request.require("mobile"));
            checkScene(store, request.param("scene"), mobile);
            store.sendCode(mobile);
            return null;
        };
        cloud.on(SEND_CODE_BY_MOBILE, sendCodeByMobile);
        cloud.on(NEW_SEND_CODE_BY_MOBILE, sendCodeByMobile);

        cloud.on(SEND_CODE_BY_EMAIL, request -> {
            String email = CloudCodec.fromApp(request.require("email"));
            checkScene(store, request.param("scene"), email);
            store.sendCode(email);
            return null;
        });

        // By mobile: countryCode, mobile, mobileVerifyCode, pwd. By email: type "0", email, pwd.
        cloud.on(REGISTER, request -> {
            String mobile = request.param("mobile");
            String name = CloudCodec.fromApp(mobile != null ? mobile : request.require("email"));
            String password = CloudCodec.fromApp(request.require("pwd"));
            if (store.findAccount(name) != null) {
                throw new CloudError(1, "This account is already registered");
            }
            String code = mobile != null ? request.require("mobileVerifyCode") : request.param("emailVerifyCode");
            if (code != null && !code.equals(store.sentCode(name))) {
                throw new CloudError(1, "Wrong verification code");
            }
            CloudStore.Account account = store.addAccount(name, password);
            if (mobile != null) {
                account.countryCode = request.param("countryCode", account.countryCode);
            }
            return null;
        });

        // name and pwd as the app sends them; accountType 101 (mobile) or 102 (email).
        cloud.on(LOGIN, request -> {
            String name = CloudCodec.fromApp(request.require("name"));
            CloudStore.Account account = store.findAccount(name);
            if (account == null) {
                throw new CloudError(1007, "Account does not exist");
            }
            if (!CloudCodec.matches(request.require("pwd"), account.password)) {
                throw new CloudError(1008, "Wrong password");
            }
            return loginBean(account, store.openSession(account));
        });

        cloud.on(LOGOUT, request -> {
            store.closeSession(request.token());
            return null;
        });

        cloud.on(QUERY_USER_ACCOUNT, request -> {
            CloudStore.Account account = request.requireAccount();
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("mobile", account.mobile == null ? "" : CloudCodec.toApp(account.mobile));
            bean.put("email", account.email == null ? "" : CloudCodec.toApp(account.email));
            // No third-party account is bound: the stand-ins of those SDKs grant no sign-in.
            bean.put("qq", null);
            bean.put("weixin", null);
            bean.put("weibo", null);
            return bean;
        });
    }

    /**
     * A code for registering goes only to a new account, one for recovering only to a known one.
     */
    private static void checkScene(CloudStore store, String scene, String name) throws CloudError {
        if (SCENE_REGISTER.equals(scene) && store.findAccount(name) != null) {
            throw new CloudError(1, "This account is already registered");
        }
        if (SCENE_RECOVER.equals(scene) && store.findAccount(name) == null) {
            throw new CloudError(1007, "Account does not exist");
        }
    }

    /**
     * LoginBean: tk (the token, as the app's decode reads it), phone 0 when a mobile is bound.
     */
    static Map<String, Object> loginBean(CloudStore.Account account, String token) {
        Map<String, Object> headImg = new LinkedHashMap<>();
        headImg.put("small", "");
        headImg.put("medium", "");
        headImg.put("big", "");
        headImg.put("original", "");
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("tk", CloudCodec.toApp(token));
        bean.put("phone", account.mobile != null ? 0 : 1);
        bean.put("nickName", account.nickName);
        bean.put("userType", "1");
        bean.put("msgCount", "0");
        bean.put("userId", account.userId);
        bean.put("sex", account.sex);
        bean.put("headImg", headImg);
        return bean;
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }
}
