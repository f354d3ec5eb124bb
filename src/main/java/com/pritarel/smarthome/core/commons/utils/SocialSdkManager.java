/*
 * One app-wide instance keeps the application context, a single OkHttp client and the three
 * platform SDK objects. The synchronized getters create and register each SDK once, so login,
 * install checks and sharing all share it. After a platform login completes elsewhere, the
 * user-info methods call that platform's web API with blocking requests through getJson. userInfo
 * then shapes each answer into one map. Sharing builds a web-page message per platform, shrinks
 * the thumbnail through toBytes, and hands the message to the platform app.
 */
package com.pritarel.smarthome.core.commons.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.tencent.connect.share.QQShare;
import com.tencent.connect.share.QzoneShare;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Holds the QQ, WeChat and Weibo SDK entry points used for third-party login and sharing. Each SDK
 * is created on first use. The user-info lookups block, so they must run off the main thread.
 * They return the fields the server expects for otherLogin and account binding: uid, nickName,
 * headImgUrl, sex (1 male, 2 otherwise) and other (the raw profile as JSON).
 */
public class SocialSdkManager {

    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String WX_APP_SECRET = "YOUR_WX_APP_SECRET";
    public static final String WB_APP_KEY = "YOUR_WB_APP_KEY";
    public static final String WB_REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";
    public static final String WB_SCOPE = "";

    /**
     * volatile, so the double-checked locking in getInstance never hands another thread a partly
     * constructed object.
     */
    private static volatile SocialSdkManager instance;

    private final Context context;
    /**
     * A single client serves every profile request, so they share one connection pool.
     */
    private final OkHttpClient httpClient = new OkHttpClient();
    private Tencent tencent;
    private IWXAPI wxApi;
    private IWBAPI weiboApi;

    private SocialSdkManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static SocialSdkManager getInstance(Context context) {
        // The unlocked first check skips locking once the instance exists. The second check, under
        // the lock, stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (SocialSdkManager.class) {
                if (instance == null) {
                    // Later calls ignore their context argument; only the first caller's
                    // application context is kept.
                    instance = new SocialSdkManager(context);
                }
            }
        }
        return instance;
    }

    public synchronized Tencent getTencent() {
        if (tencent == null) {
            // The third argument names the FileProvider authority the QQ SDK uses when it shares
            // files, derived from this app's package name.
            tencent = Tencent.createInstance(QQ_APP_ID, context, context.getPackageName() + ".fileprovider");
        }
        return tencent;
    }

    public synchronized IWXAPI getWxApi() {
        if (wxApi == null) {
            // true asks the SDK to check the app signature. registerApp then registers the app id
            // with WeChat, once for this instance.
            wxApi = WXAPIFactory.createWXAPI(context, WX_APP_ID, true);
            wxApi.registerApp(WX_APP_ID);
        }
        return wxApi;
    }

    public synchronized IWBAPI getWeiboApi() {
        if (weiboApi == null) {
            weiboApi = WBAPIFactory.createWBAPI(context);
            // Registers the app key, redirect URL and scope that the Weibo authorization is made
            // against.
            weiboApi.registerApp(context, new AuthInfo(context, WB_APP_KEY, WB_REDIRECT_URL, WB_SCOPE));
        }
        return weiboApi;
    }

    public boolean isQqInstalled() {
        // Both install checks create their SDK if it does not exist yet.
        return getTencent().isQQInstalled(context);
    }

    public boolean isWxInstalled() {
        return getWxApi().isWXAppInstalled();
    }

    /**
     * Asks WeChat for an authorization code. The code comes back through WXEntryActivity, which
     * posts {"WXEntryActivity.WX_LOGIN_SUCCESS", code} on the EventBus.
     */
    public void loginByWeChat() {
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo is the scope under which getWxUserInfo can later read the profile. The
        // state is a fresh random value that WeChat returns with its response.
        req.scope = "snsapi_userinfo";
        req.state = UUID.randomUUID().toString();
        getWxApi().sendReq(req);
    }

    /**
     * Reads the QQ profile for the login result that QQ passed to IUiListener.onComplete.
     */
    public Map<String, Object> getQqUserInfo(JSONObject loginResult) throws Exception {
        String openId = loginResult.optString("openid");
        String accessToken = loginResult.optString("access_token");
        // Errors reported inside the JSON body do not throw here. optString gives "" for any
        // missing field, so a rejected token produces a map of blank strings.
        JSONObject info = getJson("https://graph.qq.com/user/get_user_info?access_token=" + accessToken
                + "&oauth_consumer_key=" + QQ_APP_ID + "&openid=" + openId);
        return userInfo(openId, info.optString("nickname"), info.optString("figureurl_qq_2"),
                "男".equals(info.optString("gender")), info);
    }

    /**
     * Trades the WeChat authorization code for a token, then reads the profile. The uid sent is the
     * unionid.
     */
    public Map<String, Object> getWxUserInfo(String code) throws Exception {
        // The first request exchanges the code, app id and secret for access_token, openid and
        // unionid. The second request reads the profile with that token.
        JSONObject token = getJson("https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + WX_APP_ID
                + "&secret=" + WX_APP_SECRET + "&code=" + code + "&grant_type=authorization_code");
        JSONObject info = getJson("https://api.weixin.qq.com/sns/userinfo?access_token="
                + token.optString("access_token") + "&openid=" + token.optString("openid"));
        // The profile's unionid is preferred, with the one in the token response as the fallback.
        // Sex 1 in WeChat's profile maps to 1, and anything else to 2.
        return userInfo(info.optString("unionid", token.optString("unionid")), info.optString("nickname"),
                info.optString("headimgurl"), info.optInt("sex") == 1, info);
    }

    /**
     * The token and uid come from a Weibo authorization the caller has already done. Gender "m"
     * gives sex 1.
     */
    public Map<String, Object> fetchWeiboUserInfo(String accessToken, String uid) throws Exception {
        JSONObject info = getJson("https://api.weibo.com/2/users/show.json?access_token=" + accessToken + "&uid=" + uid);
        return userInfo(uid, info.optString("screen_name"), info.optString("profile_image_url"),
                "m".equals(info.optString("gender")), info);
    }

    public void shareWebpageToWxSession(String url, String title, String description, Bitmap thumb) {
        // The session scene sends the page to a chat, and the timeline scene (below) posts it to
        // Moments; both go through shareWebpageToWx.
        shareWebpageToWx(url, title, description, thumb, SendMessageToWX.Req.WXSceneSession);
    }

    public void shareWebpageToWxTimeline(String url, String title, String description, Bitmap thumb) {
        shareWebpageToWx(url, title, description, thumb, SendMessageToWX.Req.WXSceneTimeline);
    }

    public void shareToQq(Activity activity, String title, String summary, String targetUrl, String imageUrl, IUiListener listener) {
        Bundle params = new Bundle();
        // The default type shares a link card made of title, summary, target URL and an image URL
        // that QQ fetches itself.
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, title);
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, summary);
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, targetUrl);
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, imageUrl);
        getTencent().shareToQQ(activity, params, listener);
    }

    public void shareToQzone(Activity activity, String title, String summary, String targetUrl, String imageUrl, IUiListener listener) {
        ArrayList<String> images = new ArrayList<>();
        // Qzone takes a list of image URLs. A null image leaves the list empty rather than holding
        // a null entry.
        if (imageUrl != null) {
            images.add(imageUrl);
        }
        Bundle params = new Bundle();
        params.putInt(QzoneShare.SHARE_TO_QZONE_KEY_TYPE, QzoneShare.SHARE_TO_QZONE_TYPE_IMAGE_TEXT);
        params.putString(QzoneShare.SHARE_TO_QQ_TITLE, title);
        params.putString(QzoneShare.SHARE_TO_QQ_SUMMARY, summary);
        params.putString(QzoneShare.SHARE_TO_QQ_TARGET_URL, targetUrl);
        params.putStringArrayList(QzoneShare.SHARE_TO_QQ_IMAGE_URL, images);
        getTencent().shareToQzone(activity, params, listener);
    }

    public void shareWebpageToWeibo(Activity activity, String url, String title, String description, Bitmap thumb) {
        WebpageObject webpage = new WebpageObject();
        // identify gets a new random UUID for every message, and defaultText reuses the title.
        webpage.identify = UUID.randomUUID().toString();
        webpage.title = title;
        webpage.description = description;
        webpage.actionUrl = url;
        webpage.defaultText = title;
        webpage.thumbData = toBytes(thumb);
        WeiboMultiMessage message = new WeiboMultiMessage();
        message.mediaObject = webpage;
        getWeiboApi().shareMessage(activity, message, false);
    }

    private void shareWebpageToWx(String url, String title, String description, Bitmap thumb, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = description;
        message.thumbData = toBytes(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction tag is made distinct per call from the current time and is returned by
        // WeChat with its response.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        getWxApi().sendReq(req);
    }

    private Map<String, Object> userInfo(String uid, String nickName, String headImgUrl, boolean male, JSONObject raw) {
        // A capacity of 6 holds the five entries without a resize.
        Map<String, Object> map = new HashMap<>(6);
        map.put("uid", uid);
        map.put("nickName", nickName);
        map.put("headImgUrl", headImgUrl);
        // Every platform's gender ends up in the same encoding: 1 for male and 2 for everything
        // else.
        map.put("sex", male ? 1 : 2);
        // The whole profile goes along as a JSON string under "other".
        map.put("other", raw.toString());
        return map;
    }

    private JSONObject getJson(String url) throws Exception {
        // execute() blocks the calling thread. Try-with-resources closes the response and its body
        // even when parsing throws.
        try (Response response = httpClient.newCall(new Request.Builder().url(url).build()).execute()) {
            // A missing body parses as an empty object, so callers get blank fields; a body that
            // is not JSON throws JSONException to the caller.
            return new JSONObject(response.body() != null ? response.body().string() : "{}");
        }
    }

    /**
     * Share thumbnails must stay under 32 KB, so the bitmap is scaled to 120 px wide first.
     */
    private static byte[] toBytes(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // The height keeps the aspect ratio at 120 px wide, e.g. 800×600 becomes 120×90. The
        // Math.max calls stop a zero width from dividing by zero and keep the height at least 1.
        int height = Math.max(1, bitmap.getHeight() * 120 / Math.max(1, bitmap.getWidth()));
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 120, height, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 80 shrinks the byte size further on top of the scaling.
        thumb.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return out.toByteArray();
    }
}
