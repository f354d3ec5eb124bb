/*
 * Base welcome-screen activity that listens for a splash ad and for a zoom-out animation, and
 * leaves the move to the next screen to subclasses through next(). When the splash is dismissed,
 * the zoom-out view is detached if one is set, and then next() runs. A failed load sets canJump
 * and the inherited hasShowAd flag instead of calling next(). When the zoom-out animation ends,
 * the splash ad is told its zoom-out has finished. onADLoaded attaches the shared download-confirm
 * listener when that helper is enabled and logs how long the loaded ad stays valid.
 */
package com.pritarel.smarthome.adui;

import logging.LogUtils;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.pritarel.smarthome.ad.AdViewUtil;
import com.pritarel.smarthome.ad.DownloadConfirmHelper;
import com.pritarel.smarthome.ad.SplashAnimator;
import com.pritarel.smarthome.core.CoreWelcomeActivity;
import com.pritarel.smarthome.core.databinding.ActivityWelcomeBinding;

import java.util.Objects;

public abstract class BaseADActivity extends CoreWelcomeActivity<ActivityWelcomeBinding> implements SplashADListener, SplashAnimator.AnimationListener {

    protected ViewGroup zoomOutView;

    //开屏接口 SplashAD
    protected SplashAD splashAD;

    /**
     * Held in milliseconds, so 2 * 1000 is 2000 ms.
     */
    protected int minSplashTimeWhenNoAD = 2 * 1000;

    protected long fetchSplashADTime = 0;

    public boolean canJump = false;

    @Override
    public void onADClicked() {
    }

    @Override
    public void onADDismissed() {
        // zoomOutView is optional; when set, it is removed from its parent before next() is
        // called.
        if (zoomOutView != null) {
            AdViewUtil.removeFromParent(zoomOutView);
        }
        next();
    }

    @Override
    public void onADExposure() {
    }

    /**
     * @param expireTime 广告过期的时间点（以 SystemClock.elapsedRealtime 计）
     */
    @Override
    public void onADLoaded(long expireTime) {
        splashAD.getECPMLevel();
        splashAD.getECPM();
        Objects.toString(splashAD.getExtraInfo().get("mp"));
        Objects.toString(splashAD.getExtraInfo().get("request_id"));
        // The listener is attached only while the helper's static flag is on; otherwise no
        // listener is set here.
        if (DownloadConfirmHelper.enabled) {
            splashAD.setDownloadConfirmListener(DownloadConfirmHelper.listener);
        }
        // expireTime is an elapsedRealtime deadline in ms, so this is whole seconds left. A deadline
        // 150,000 ms ahead gives 150, which is logged as 2 min 30 s. A deadline already passed
        // gives a negative count.
        long time = (expireTime - SystemClock.elapsedRealtime()) / 1000;
        LogUtils.debug("加载成功,广告将在:" + time / 60 + "分" + (time - time / 60 * 60) + "秒后过期，请在此之前展示(showAd)");
    }

    @Override
    public void onADPresent() {
    }

    @Override
    public void onADTick(long l) {
    }

    /**
     * 开屏广告加载失败
     */
    @Override
    public void onNoAD(AdError adError) {
        LogUtils.debug("AD_DEMO", String.format("LoadSplashADFail, eCode=%d, errorMsg=%s", adError.getErrorCode(), adError.getErrorMsg()));
        // On failure no ad is shown, so both flags are set to record that the ad step has ended,
        // and next() is not called from here.
        canJump = true;
        hasShowAd = true;
    }

    @Override
    public void animationStart(int animationTime) {

    }

    @Override
    public void animationEnd() {
        // splashAD may be null if no ad was created, and then the notification is skipped.
        if (splashAD != null) {
            splashAD.zoomOutAnimationFinish();
        }
    }

    public abstract void next();

    /**
     * Reads the pos_id intent extra and falls back to a fixed id when the extra is null or empty,
     * since TextUtils.isEmpty covers both cases.
     */
    protected String getPosId() {
        String posId = getIntent().getStringExtra("pos_id");
        if (TextUtils.isEmpty(posId)) {
            posId = "4048804828724461";
        }
        return posId;
    }
}
