// Stand-in for the Tencent GDT ad SDK (com.qq.e): no ad is ever loaded.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

/** A full-screen splash ad. Fetching reports onNoAD on the main looper, after the call returns. */
public class SplashAD implements IBidding {
    private final String posId;
    private final SplashADListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Object> extraInfo = new HashMap<>();
    private DownloadConfirmListener downloadConfirmListener;
    private int bidECPM = -1;

    /**
     * The context and fetchDelay are ignored in this stub, while the SDK uses fetchDelay as the
     * time limit for fetching the ad.
     */
    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchFullScreenAdOnly() {
        mainHandler.post(() -> listener.onNoAD(new AdError(5004, "No ad for position " + posId + ": this build has no ad SDK")));
    }

    /** Nothing was loaded, so nothing is added to the container. */
    public void showFullScreenAd(ViewGroup container) {
    }

    /**
     * Always false in this stub, while the SDK returns true for a fetched ad that has not yet
     * expired.
     */
    public boolean isValid() {
        return false;
    }

    /** No ad, so no price level. */
    public String getECPMLevel() {
        return null;
    }

    /** No ad, so no price: -1 as for an unpriced ad. */
    public int getECPM() {
        return -1;
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
        downloadConfirmListener = listener;
    }

    /** The zoom-out view is never shown, so there is nothing to finish. */
    public void zoomOutAnimationFinish() {
    }

    @Override
    public void setBidECPM(int price) {
        bidECPM = price;
    }
}
