/*
 * Handlers answer from the in-process CloudStore that CloudStandIn supplies, not from a remote
 * server: register() seeds the country rows and a one-year certificate made at start-up, and both
 * register() and registerMore() attach lambdas that check codes and passwords, change accounts,
 * sessions and table rows, and return maps shaped like the app's beans, null for no data, or throw
 * CloudError with a code and message.
 */
package com.pritarel.smarthome.stub.cloud;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

/**
 * STAND-IN part of the cloud API stand-in (see CloudStandIn): the endpoints of the start part,
 * i.e. the welcome screen (certificate check, image upload token) and the account screens (send
 * verification code, register, login, logout, account info) and the personal tab (its counts and
 * banners). Results have the fields of the app's beans (QueryAppCertificateBean, QiNiuTokenBean,
 * LoginBean, UserAccountBean, MyMessageBean, QueryBannerListBean).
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
    static final String RECOVERY_PASSWORD = "vc-airmas-ws-1.0.2/api/m/recoveryPassword";
    static final String UPDATE_PASSWORD = "vc-airmas-ws-1.0.2/api/m/updatePassword";
    static final String PERPETUAL_LOGOUT = "vc-airmas-ws-1.0.2/api/m/perpetualLogout";
    static final String UPDATE_ACCOUNT_BINDING = "vc-airmas-ws-1.0.2/api/m/updateAccountBinding";
    static final String UPDATE_PHONE = "vc-airmas-ws-1.0.2/api/m/updatePhone";
    static final String OTHER_LOGIN = "vc-airmas-ws-1.0.2/api/m/otherLogin";
    static final String UPDATE_OTHER_BINDING = "vc-airmas-ws-1.0.2/api/m/updateOhterAccountBinding";
    static final String DELETE_OTHER_BINDING = "vc-airmas-ws-1.0.2/api/m/deleteOhterAccountBinding";
    static final String QUERY_SOCIAL_INFO = "vc-airmas-ws-1.0.2/api/m/querySocialInfo";
    static final String UPDATE_SOCIAL_INFO = "vc-airmas-ws-1.0.2/api/m/updateSocialInfo";
    static final String QUESTION_FEEDBACK = "vc-pms-ws-1.0.2/api/all/questionFeedback";
    static final String QUERY_COUNTRY_CODE = "vc-css-ws-1.0.2/api/all/queryCountryCode";
    static final String QUERY_COUNTRY_AREA_CODE = "vc-css-ws-1.0.2/api/all/queryCountryAreaCode";
    static final String MY_MESSAGE = "vc-air-ws-1.0.2/api/air/myMessage";
    static final String QUERY_BANNER_LIST = "vc-air-ws-1.0.2/api/air/queryBannerList";

    /** The banners of the personal tab: img (the picture's address), url (the link). */
    static final String BANNERS = "banners";
    /** The countries the phone-code pickers offer: code, en, zh. */
    static final String COUNTRIES_TABLE = "countries";
    static final String CERTIFICATES_TABLE = "certificates";

    /**
     * Country codes the stand-in starts with in "countries": code, English, Chinese name.
     */
    private static final String[][] COUNTRIES = {
            {"86", "China", "中国"}, {"852", "Hong Kong", "中国香港"}, {"1", "United States", "美国"},
            {"44", "United Kingdom", "英国"}, {"49", "Germany", "德国"}, {"81", "Japan", "日本"}};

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
        for (String[] country : COUNTRIES) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("code", country[0]);
            row.put("en", country[1]);
            row.put("zh", country[2]);
            store.table(COUNTRIES_TABLE).put(country[0], row);
        }

        // The server's certificate, issued when the stand-in starts and valid for a year.
        Map<String, Object> certificate = new LinkedHashMap<>();
        long now = System.currentTimeMillis();
        certificate.put("lastUpdateTime", time(now));
        certificate.put("text", CloudCodec.toApp(CERTIFICATE_TEXT));
        certificate.put("url", "");
        certificate.put("validTime", time(now + TimeUnit.DAYS.toMillis(365)));
        store.table(CERTIFICATES_TABLE).put("app", certificate);

        cloud.on(QUERY_APP_CERTIFICATE, request -> store.table(CERTIFICATES_TABLE).get("app"));

        cloud.on(QINIU_UPLOAD_TOKEN, request -> {
            CloudStore.Account account = request.requireAccount();
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("expireSeconds", "3600");
            bean.put("token", MediaEndpoints.uploadToken(store, account, 3600));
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
            checkCode(store, name, code, request.param("pwd"));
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
     * The endpoints of the other account screens: password reset and change, deleting the
     * account, binding a phone, third-party sign-in and binding (no third-party sign-in is ever
     * granted: the SDK stand-ins give no user), the social profile, feedback, country codes and
     * the counts of the personal tab.
     */
    static void registerMore(CloudStandIn cloud) {
        CloudStore store = cloud.store();

        // By mobile: countryCode, mobile, mobileVerifyCode, pwd. By email: email, emailVerifyCode, pwd.
        cloud.on(RECOVERY_PASSWORD, request -> {
            String mobile = request.param("mobile");
            String name = CloudCodec.fromApp(mobile != null ? mobile : request.require("email"));
            CloudStore.Account account = store.findAccount(name);
            if (account == null) {
                throw new CloudError(1007, "Account does not exist");
            }
            String code = mobile != null ? request.param("mobileVerifyCode") : request.param("emailVerifyCode");
            checkCode(store, name, code, request.param("pwd"));
            account.password = CloudCodec.fromApp(request.require("pwd"));
            return null;
        });

        cloud.on(UPDATE_PASSWORD, request -> {
            CloudStore.Account account = request.requireAccount();
            if (!CloudCodec.matches(request.require("originalPwd"), account.password)) {
                throw new CloudError(1009, "Wrong original password");
            }
            account.password = CloudCodec.fromApp(request.require("newPwd"));
            return null;
        });

        cloud.on(PERPETUAL_LOGOUT, request -> {
            CloudStore.Account account = request.requireAccount();
            if (!CloudCodec.matches(request.require("pwd"), account.password)) {
                throw new CloudError(1008, "Wrong password");
            }
            store.removeAccount(account);
            return null;
        });

        // Binding a phone to the logged-in account: mobile, mobileVerifyCode, pwd (the new password).
        CloudStandIn.Endpoint bindPhone = request -> {
            CloudStore.Account account = request.requireAccount();
            String mobile = CloudCodec.fromApp(request.require("mobile"));
            checkCode(store, mobile, request.param("mobileVerifyCode"), request.param("pwd"));
            CloudStore.Account other = store.findAccount(mobile);
            if (other != null && other != account) {
                throw new CloudError(1, "This phone number is bound to another account");
            }
            account.mobile = mobile;
            account.countryCode = request.param("countryCode", account.countryCode);
            String pwd = request.param("pwd");
            if (pwd != null && !pwd.isEmpty()) {
                account.password = CloudCodec.fromApp(pwd);
            }
            return null;
        };
        cloud.on(UPDATE_ACCOUNT_BINDING, bindPhone);
        cloud.on(UPDATE_PHONE, bindPhone);

        // The SDK stand-ins hand out no third-party user, so such a sign-in or binding is refused.
        CloudStandIn.Endpoint noThirdParty = request -> {
            throw new CloudError(1, "Third-party sign-in is not available");
        };
        cloud.on(OTHER_LOGIN, noThirdParty);
        cloud.on(UPDATE_OTHER_BINDING, noThirdParty);
        cloud.on(DELETE_OTHER_BINDING, request -> {
            request.requireAccount();
            return null;
        });

        cloud.on(QUERY_SOCIAL_INFO, request -> {
            CloudStore.Account account = request.requireAccount();
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("nickName", account.nickName);
            bean.put("headImg", SocialEndpoints.img(account.avatar));
            bean.put("sex", account.sex);
            return bean;
        });

        cloud.on(UPDATE_SOCIAL_INFO, request -> {
            CloudStore.Account account = request.requireAccount();
            account.nickName = request.param("nickName", account.nickName);
            account.sex = Integer.parseInt(request.param("sex", String.valueOf(account.sex)));
            account.avatar = request.param("headImgUrl", account.avatar);
            return null;
        });

        // Kept in the table "feedback": content, language, timeZone and the account's userId.
        cloud.on(QUESTION_FEEDBACK, request -> {
            Map<String, Object> row = new LinkedHashMap<>(request.form());
            CloudStore.Account account = request.account();
            row.put("userId", account == null ? null : account.userId);
            store.table("feedback").put(store.nextId("f"), row);
            return null;
        });

        cloud.on(QUERY_COUNTRY_CODE, request -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> country : store.table(COUNTRIES_TABLE).values()) {
                Map<String, Object> name = new LinkedHashMap<>();
                name.put("en", country.get("en"));
                name.put("zh", country.get("zh"));
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("code", country.get("code"));
                item.put("name", name);
                list.add(item);
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("countryCodeList", list);
            return bean;
        });

        // Grouped by the first letter of the English name.
        cloud.on(QUERY_COUNTRY_AREA_CODE, request -> {
            Map<String, List<Map<String, Object>>> groups = new TreeMap<>();
            for (Map<String, Object> country : store.table(COUNTRIES_TABLE).values()) {
                Map<String, Object> nation = new LinkedHashMap<>(country);
                groups.computeIfAbsent(String.valueOf(country.get("en")).substring(0, 1), key -> new ArrayList<>()).add(nation);
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<String, List<Map<String, Object>>> group : groups.entrySet()) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("head", group.getKey());
                item.put("nation", group.getValue());
                list.add(item);
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("areaCodeList", list);
            return bean;
        });

        // Counts from the tables "homes" and "devices" (rows with the account's userId), and the
        // account's devices by MAC: each as kept and in the cloud's form (upper case without
        // separators), the two forms the add-device searches compare a found device with.
        cloud.on(MY_MESSAGE, request -> {
            CloudStore.Account account = request.requireAccount();
            List<Map<String, Object>> devices = new ArrayList<>();
            for (Map<String, Object> row : store.table("devices").values()) {
                String mac = row.get("mac") == null ? "" : String.valueOf(row.get("mac"));
                if (account.userId.equals(row.get("userId")) && !mac.isEmpty()) {
                    String cloudForm = mac.replace(":", "").replace("-", "").toUpperCase(Locale.ROOT);
                    for (String form : mac.equals(cloudForm) ? new String[]{mac} : new String[]{mac, cloudForm}) {
                        Map<String, Object> item = new LinkedHashMap<>();
                        item.put("mac", form);
                        devices.add(item);
                    }
                }
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("homeCount", String.valueOf(count(store, "homes", account)));
            bean.put("roomCount", String.valueOf(count(store, "rooms", account)));
            bean.put("equipmentCount", String.valueOf(count(store, "devices", account)));
            bean.put("equipmentList", devices);
            return bean;
        });

        // The banners kept for the personal tab, in order.
        cloud.on(QUERY_BANNER_LIST, request -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> banner : store.table(BANNERS).values()) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("img", SocialEndpoints.img(String.valueOf(banner.get("img"))));
                item.put("url", banner.get("url"));
                list.add(item);
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("bannerList", list);
            return bean;
        });
    }

    private static int count(CloudStore store, String table, CloudStore.Account account) {
        int n = 0;
        for (Map<String, Object> row : store.table(table).values()) {
            if (account.userId.equals(row.get("userId"))) {
                n++;
            }
        }
        return n;
    }

    /**
     * A verify code sent by the app: the code sent to this mobile or email, or (as the screens
     * send it) the MD5 hex of the password as sent followed by that code. No code: no check.
     */
    private static void checkCode(CloudStore store, String name, String code, String pwdSent) throws CloudError {
        String sent = store.sentCode(name);
        if (code != null && (sent == null || !(code.equals(sent) || code.equals(md5Hex(pwdSent + sent))))) {
            throw new CloudError(1, "Wrong verification code");
        }
    }

    private static String md5Hex(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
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
        Map<String, Object> headImg = SocialEndpoints.img(account.avatar);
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
