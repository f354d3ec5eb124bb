// Stand-in for the Tencent GDT ad SDK (com.qq.e): no ad is ever loaded.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.listeners.NegativeFeedbackListener;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

/** An interstitial (pop-up) ad. Loading reports onNoAD on the main looper; it never shows. */
public class UnifiedInterstitialAD implements IBidding {
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Object> extraInfo = new HashMap<>();
    private NegativeFeedbackListener negativeFeedbackListener;
    private UnifiedInterstitialMediaListener mediaListener;
    private DownloadConfirmListener downloadConfirmListener;
    private LoadAdParams loadAdParams;
    private VideoOption videoOption;
    private int bidECPM = -1;

    /**
     * The activity is ignored in this stub, while the SDK uses it to show the ad.
     */
    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        mainHandler.post(() -> listener.onNoAD(new AdError(5004, "No ad for position " + posId + ": this build has no ad SDK")));
    }

    /**
     * Always false in this stub, while the SDK returns true for a loaded ad that has not yet
     * expired.
     */
    public boolean isValid() {
        return false;
    }

    /** Nothing was loaded, so nothing is shown. */
    public void show() {
    }

    /** Nothing is shown, so there is nothing to close. */
    public void close() {
    }

    /** Drops a pending load report. */
    public void destroy() {
        mainHandler.removeCallbacksAndMessages(null);
    }

    public void setNegativeFeedbackListener(NegativeFeedbackListener listener) {
        negativeFeedbackListener = listener;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener listener) {
        mediaListener = listener;
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
        downloadConfirmListener = listener;
    }

    public void setLoadAdParams(LoadAdParams params) {
        loadAdParams = params;
    }

    public void setVideoOption(VideoOption option) {
        videoOption = option;
    }

    /** No ad, so no price: -1 as for an unpriced ad. */
    public int getECPM() {
        return -1;
    }

    /** No ad, so no price level. */
    public String getECPMLevel() {
        return null;
    }

    /** No video, so no duration. */
    public int getVideoDuration() {
        return 0;
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    @Override
    public void setBidECPM(int price) {
        bidECPM = price;
    }
}
