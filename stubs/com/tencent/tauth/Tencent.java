// Stand-in for the Tencent QQ SDK (com.tencent.tauth): grants no sign-in.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

/**
 * QQ entry. Signing in never succeeds: login reports onError on the main looper, after the call
 * returns, since no QQ app or service is reached.
 */
public class Tencent {
    private static boolean permissionGranted;
    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    /** The entry for this QQ app id. */
    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /** The entry for this QQ app id, with the app's file provider authority. */
    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent(appId);
    }

    /** Whether the user agreed that the SDK may read device information. */
    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }

    /** Starts QQ sign-in; here it fails at once. Returns the started request count (0). */
    public int login(Activity activity, String scope, IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onError(new UiError(-1, "QQ sign-in is not available in this build", "no QQ SDK")));
        return 0;
    }

    /** Whether the QQ app is installed: never, here. */
    public boolean isQQInstalled(Context context) {
        return false;
    }

    /** Shares to QQ; here it fails at once, like login. */
    public void shareToQQ(Activity activity, android.os.Bundle params, IUiListener listener) {
        // Because the share goes through login, the error it reports carries the sign-in message,
        // not one about sharing.
        login(activity, null, listener);
    }

    /** Shares to Qzone; here it fails at once, like login. */
    public void shareToQzone(Activity activity, android.os.Bundle params, IUiListener listener) {
        login(activity, null, listener);
    }

    /** Hands an activity result to the listener when it answers a QQ request: never, here. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
