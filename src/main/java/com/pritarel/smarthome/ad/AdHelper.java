/*
 * Static helpers the ad screens call around each ad load: a bidding flag, a LoadAdParams builder
 * that tags the request with its scene, and a boolean gate for showing.
 */
package com.pritarel.smarthome.ad;

import android.app.Activity;

import com.qq.e.comm.constants.LoadAdParams;

import java.util.HashMap;
import java.util.Map;

/**
 * Settings shared by the banner and interstitial ads: bidding switch, request extras and the show
 * check.
 */
public class AdHelper {

    /**
     * Starts false, and with only a private field and a getter it can change only inside this
     * class.
     */
    private static boolean sBiddingEnabled = false;

    public static boolean isBiddingEnabled() {
        return sBiddingEnabled;
    }

    /**
     * Nothing to prepare before a load: the SDK is started by the welcome screen.
     */
    public static void prepare(Activity activity) {
    }

    /**
     * Request extras naming the ad place the request comes from.
     */
    public static LoadAdParams buildLoadAdParams(String scene) {
        LoadAdParams params = new LoadAdParams();
        Map<String, String> extra = new HashMap<>();
        extra.put("scene", scene);
        params.setDevExtra(extra);
        return params;
    }

    /**
     * An ad shows only when it was loaded, is still valid and the screen allows it.
     */
    public static boolean canShow(boolean loadSuccess, boolean valid, boolean allowed) {
        return loadSuccess && valid && allowed;
    }
}
