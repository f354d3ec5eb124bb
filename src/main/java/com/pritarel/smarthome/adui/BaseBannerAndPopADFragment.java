/*
 * Base fragment that loads one interstitial ad and one banner ad together and acts as the banner's
 * listener. initAd clears the load flag, builds a fresh interstitial through getIAD, applies its
 * video option, prepares AdHelper, and then starts both loads. The interstitial's own listener
 * shows the ad when it arrives, but only if AdHelper allows it and no render failure was reported.
 * The banner is reused or rebuilt in getBanner, sized to the screen width, and resized on
 * configuration changes. Both ads report their bidding result when received, and both are
 * destroyed with the fragment.
 */
package com.pritarel.smarthome.adui;

import logging.LogUtils;

import android.content.res.Configuration;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.listeners.NegativeFeedbackListener;
import com.qq.e.comm.util.AdError;
import com.pritarel.smarthome.ad.BiddingReporter;
import com.pritarel.smarthome.ad.AdHelper;
import com.pritarel.smarthome.ad.DownloadConfirmHelper;
import com.pritarel.smarthome.core.commons.base.BaseFragment;

import java.util.Locale;
import java.util.Objects;

public abstract class BaseBannerAndPopADFragment extends BaseFragment
        implements UnifiedBannerADListener {

    private static final String TAG = "BaseBannerAndPopADFragment";

    /**
     * When this is non-empty, getBanner builds the banner with this server-to-server bidding token
     * and never reuses the old view.
     */
    String mS2SBiddingToken;

    /**
     * Set by the interstitial's onRenderFail and cleared each time getIAD builds a new ad; while
     * true it stops onADReceive from calling show().
     */
    private boolean isRenderFail;

    //banner2.0广告view
    UnifiedBannerView mBannerView;

    /**
     * Pos id the current banner was built for; getBanner reuses the view only when this matches.
     */
    String mCurrentPosId;

    //弹窗广告view
    protected UnifiedInterstitialAD iad;

    /**
     * Pos id of the interstitial built last, kept apart from mCurrentPosId, which tracks the
     * banner.
     */
    private String currentPosId;

    /**
     * Cleared by initAd and set when the interstitial arrives; its value is passed to
     * AdHelper.canShow.
     */
    private boolean mLoadSuccess;

    @Override
    public void onADReceive() {
        if (mBannerView != null) {
            mBannerView.getECPM();
            mBannerView.getECPMLevel();
            mBannerView.getAdNetWorkName();

            // 部分渠道会在广告数据返回时返回渠道的广告位id
            Objects.toString(mBannerView.getExtraInfo().get("mp"));
            Objects.toString(mBannerView.getExtraInfo().get("request_id"));

            if (DownloadConfirmHelper.enabled) {
                mBannerView.setDownloadConfirmListener(DownloadConfirmHelper.listener);
            }
            reportBiddingResult(mBannerView);
        }
    }

    /**
     * Reports the banner to BiddingReporter, then sets a fixed bid eCPM of 300 only when AdHelper
     * says bidding is enabled.
     */
    private void reportBiddingResult(UnifiedBannerView bannerView) {
        BiddingReporter.report(bannerView);

        if (AdHelper.isBiddingEnabled()) {
            bannerView.setBidECPM(300);
        }
    }

    /**
     * Interstitial counterpart of the banner overload, with the same report and the same fixed bid
     * of 300.
     */
    private void reportBiddingResult(UnifiedInterstitialAD interstitialAD) {
        BiddingReporter.report(interstitialAD);

        if (AdHelper.isBiddingEnabled()) {
            interstitialAD.setBidECPM(300);
        }
    }

    @Override
    public void onADClicked() {
    }

    @Override
    public void onADExposure() {
    }

    @Override
    public void onADClosed() {
    }

    @Override
    public void onADLeftApplication() {
    }

    @Override
    public void onNoAD(AdError error) {
        LogUtils.debug(String.format(Locale.getDefault(), "onNoAD, error code: %d, error msg: %s",
                error.getErrorCode(), error.getErrorMsg()));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Recomputes the size from the new screen width, so after a rotation the banner still
        // spans the width with the same ratio.
        if (mBannerView != null) {
            mBannerView.setLayoutParams(getUnifiedBannerLayoutParams());
        }
    }

    /**
     * 加载插屏广告和 banner 广告
     * @param container banner广告父类容器
     */
    protected void initAd(ViewGroup container) {
        // Cleared before each request; only the new interstitial's onADReceive sets it again.
        mLoadSuccess = false;
        iad = getIAD();

        // Must run after getIAD, because setVideoOption writes to iad.
        setVideoOption();
        AdHelper.prepare(activity);
        iad.loadAD();
        // The banner load starts right after the interstitial load, and neither waits for the
        // other.
        getBanner(container).loadAD();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Either ad is null if initAd never ran, hence the checks.
        if (mBannerView != null) {
            mBannerView.destroy();
        }
        if (iad != null) {
            iad.destroy();
        }
    }

    /**
     * Full screen width, with the height set to width / 6.4 rounded; a 1080 px wide screen gives
     * 1080 x 169, since 168.75 rounds up.
     */
    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams() {
        Point p = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(p);
        return new FrameLayout.LayoutParams(p.x, Math.round(p.x / 6.4f));
    }

    private UnifiedBannerView getBanner(ViewGroup container) {
        // Reuse needs an existing view built for the same pos id and no bidding token; in every
        // other case the old view is destroyed and a new one is created.
        if (this.mBannerView != null && "3094555365819592".equals(this.mCurrentPosId)) {
            if (TextUtils.isEmpty(this.mS2SBiddingToken)) {
                // 复用已有的 banner，只更新布局参数
                this.mBannerView.setLayoutParams(this.getUnifiedBannerLayoutParams());
                // The reused view gets the same refresh value and feedback listener as a newly
                // built one.
                mBannerView.setRefresh(30);
                mBannerView.setNegativeFeedbackListener(new NegativeFeedbackListener() {
                    @Override
                    public void onComplainSuccess() {
                    }
                });
                return this.mBannerView;
            }
        }

        // The old view is destroyed before it is replaced, so two live banners never exist at
        // once.
        if (this.mBannerView != null) {
            this.mBannerView.destroy();
        }

        if (!TextUtils.isEmpty(this.mS2SBiddingToken)) {
            // With a token present, the banner is created through the constructor that takes it.
            this.mBannerView = new UnifiedBannerView(this.activity, "3094555365819592", this, null, this.mS2SBiddingToken);
        } else {
            this.mBannerView = new UnifiedBannerView(this.activity, "3094555365819592", this);
        }

        mBannerView.setLoadAdParams(AdHelper.buildLoadAdParams("banner"));
        mCurrentPosId = "3094555365819592";
        // Clears the container so this banner is its only child.
        container.removeAllViews();
        container.addView(mBannerView, getUnifiedBannerLayoutParams());
        mBannerView.setRefresh(30);
        mBannerView.setNegativeFeedbackListener(new NegativeFeedbackListener() {
            @Override
            public void onComplainSuccess() {
            }
        });
        return mBannerView;
    }

    private UnifiedInterstitialAD getIAD() {
        // Any earlier interstitial is closed and destroyed first, so only one instance is live at
        // a time.
        if (iad != null) {
            iad.close();
            iad.destroy();
            iad = null;
        }
        // A render failure from the previous ad must not block the new one.
        isRenderFail = false;
        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                LogUtils.debug("广告加载成功 ！ ");
                // Set before the canShow check below, so that check sees this load as successful.
                mLoadSuccess = true;
                iad.getECPMLevel();
                iad.getECPM();
                iad.getVideoDuration();
                Objects.toString(iad.getExtraInfo().get("mp"));
                Objects.toString(iad.getExtraInfo().get("request_id"));
                if (DownloadConfirmHelper.enabled) {
                    iad.setDownloadConfirmListener(DownloadConfirmHelper.listener);
                }

                //客户端上报Bidding结果
                reportBiddingResult(iad);

                // 满足展示条件且未渲染失败时展示插屏广告
                if (AdHelper.canShow(mLoadSuccess, iad != null && iad.isValid(), true) && !isRenderFail) {
                    iad.show();
                }
            }

            @Override
            public void onVideoCached() {
            }

            @Override
            public void onNoAD(AdError adError) {
                LogUtils.debug(String.format(Locale.getDefault(), "onNoAD, error code: %d, error msg: %s",
                        adError.getErrorCode(), adError.getErrorMsg()));
            }

            @Override
            public void onADOpened() {
            }

            @Override
            public void onADExposure() {
            }

            @Override
            public void onADClicked() {
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADClosed() {
            }

            @Override
            public void onRenderSuccess() {
            }

            @Override
            public void onRenderFail() {
                // Only records the failure; onADReceive reads it before calling show().
                isRenderFail = true;
            }
        };
        // The previous interstitial was destroyed above, so a new one is built for each request.
        if (!"4054357305626192".equals(currentPosId) || iad == null) {
            // 1.创建插屏广告实例
            iad = new UnifiedInterstitialAD(activity, "4054357305626192", listener);
            //2.设置负反馈监听器
            iad.setNegativeFeedbackListener(new NegativeFeedbackListener() {
                @Override
                public void onComplainSuccess() {
                }
            });
            //3.设置视频播放监听器
            iad.setMediaListener(new UnifiedInterstitialMediaListener() {
                @Override
                public void onVideoInit() {
                }

                @Override
                public void onVideoComplete() {
                }

                @Override
                public void onVideoError(AdError adError) {
                    adError.getErrorCode();
                    adError.getErrorMsg();
                }

                @Override
                public void onVideoReady(long l) {
                }

                @Override
                public void onVideoLoading() {
                }

                @Override
                public void onVideoStart() {
                }

                @Override
                public void onVideoPause() {
                }

                @Override
                public void onVideoPageOpen() {
                }

                @Override
                public void onVideoPageClose() {
                }
            });
            // Load parameters are tagged "interstitial", just as the banner's are tagged "banner".
            iad.setLoadAdParams(AdHelper.buildLoadAdParams("interstitial"));

            this.currentPosId = "4054357305626192";
        }

        return iad;
    }

    /**
     * Starts video muted, passes autoplay policy 0 as given, and leaves the detail page unmuted;
     * the options are built from the builder after its setters run.
     */
    private void setVideoOption() {
        VideoOption.Builder builder = new VideoOption.Builder();
        VideoOption videoOption = builder.build();
        videoOption = builder
                .setAutoPlayMuted(true)
                .setAutoPlayPolicy(0)
                .setDetailPageMuted(false)
                .build();
        iad.setVideoOption(videoOption);
    }
}
