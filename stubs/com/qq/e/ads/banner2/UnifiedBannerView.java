// Stand-in for the Tencent GDT ad SDK (com.qq.e): no ad is ever loaded.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.listeners.NegativeFeedbackListener;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

/** A banner ad view. It stays empty: loading reports onNoAD on the main looper. */
public class UnifiedBannerView extends FrameLayout implements IBidding {
    private final String posId;
    private final UnifiedBannerADListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Object> extraInfo = new HashMap<>();
    private LoadAdParams loadAdParams;
    private NegativeFeedbackListener negativeFeedbackListener;
    private DownloadConfirmListener downloadConfirmListener;
    private int refreshSeconds;
    private int bidECPM = -1;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        this(activity, posId, listener, null, null);
    }

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener,
                             Map<String, String> params, String token) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        // Unlike the real SDK, which requests an ad from the network, every load here reports
        // onNoAD. The report is posted on the main looper, so it arrives after loadAD returns.
        mainHandler.post(() -> listener.onNoAD(new AdError(5004, "No ad for position " + posId + ": this build has no ad SDK")));
    }

    public void setRefresh(int seconds) {
        // Only stored: the real view reloads its banner at this interval, while here nothing is
        // ever reloaded.
        refreshSeconds = seconds;
    }

    public void setLoadAdParams(LoadAdParams params) {
        loadAdParams = params;
    }

    public void setNegativeFeedbackListener(NegativeFeedbackListener listener) {
        negativeFeedbackListener = listener;
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
        downloadConfirmListener = listener;
    }

    /** No ad, so no price: -1 as for an unpriced ad. */
    public int getECPM() {
        return -1;
    }

    /** No ad, so no price level. */
    public String getECPMLevel() {
        return null;
    }

    /** No ad, so no network served it. */
    public String getAdNetWorkName() {
        return null;
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    @Override
    public void setBidECPM(int price) {
        bidECPM = price;
    }

    /** Drops a pending load report. */
    public void destroy() {
        mainHandler.removeCallbacksAndMessages(null);
    }
}
