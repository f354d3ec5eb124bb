/*
 * Splash screen that decides between showing a full-screen splash ad and going straight to login.
 * After setup, a view model reports whether the app has a certificate error. When it has none and
 * the policy dialog is not on screen, doDeclarationTerms checks the stored consent flags, starts
 * the ad SDK and fetches the ad. The hasShowAd and canJump flags, shared with BaseADActivity,
 * carry the flow on to doLogin when the SDK fails to start, when no ad arrives, when the loaded ad
 * is invalid and when the ad finishes while the screen is visible.
 */
package com.pritarel.smarthome;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.util.AdError;
import com.pritarel.smarthome.adui.BaseADActivity;
import com.pritarel.smarthome.core.commons.utils.PrefsUtils;
import com.pritarel.smarthome.core.databinding.ActivityWelcomeBinding;

import java.util.HashMap;
import java.util.Map;

public class ShWelcomeActivity extends BaseADActivity
{
    protected VmWelcome viewModel;

    @Override
    public ActivityWelcomeBinding createViewBinding()
    {
        return ActivityWelcomeBinding.inflate(getLayoutInflater());
    }

    private void doDeclarationTerms()
    {
        // If the terms have not been accepted, the ad is marked as handled and the policy dialog
        // is shown instead, so nothing is loaded.
        Object object = PrefsUtils.getDataPref(this, "agree_declaration_terms", false);
        boolean agreedDeclaration = object instanceof Boolean ? (boolean) object : false;
        if (!agreedDeclaration)
        {
            hasShowAd = true;
            showUpdateVersionPolicyDialog();
            return;
        }
        object = PrefsUtils.getDataPref(this, "sp_agree_load_ad", true);
        boolean agreedLoadAd = object instanceof Boolean ? (boolean) object : false;

        if (agreedLoadAd && !hasShowAd)
        {
            // This fallback is posted before the SDK starts, and onADPresent removes it, so it
            // fires only if no ad appears within 3000 ms.
            getMessageHandler().postDelayed(mAdLoadFailRun, 3000L);

            Map<String, String> userDataMap = new HashMap<>();
            userDataMap.put("shakable", "0");
            GlobalSetting.setExtraUserData(userDataMap);
            // start relies on initWithoutStart having already run in the application class under
            // the same consent flags.
            GDTAdSdk.start(new GDTAdSdk.OnStartListener()
            {
                private void fetchAd()
                {
                    fetchSplashAD(ShWelcomeActivity.this, binding.splashContainer,
                            getPosId(), ShWelcomeActivity.this);
                }

                @Override
                public void onStartFailed(Exception e)
                {
                    hasShowAd = true;
                    doLogin();
                }

                @Override
                public void onStartSuccess()
                {
                    // Posting runs the fetch on the message handler's thread rather than inside
                    // the SDK callback.
                    getMessageHandler().post(() -> fetchAd());
                }
            });
        }
        else
        {
            hasShowAd = true;
            doLogin();
        }
    }

    private void initViewModel()
    {
        viewModel = new ViewModelProvider(this, new VmWelcome.Factory(this)).get(VmWelcome.class);

        viewModel.getAppHasCerErrorLiveData().observe(this, new Observer<Boolean>()
        {
            @Override
            public void onChanged(Boolean appHasCerError)
            {
                // hasCheckCer is true only when there is no certificate error, and
                // doDeclarationTerms is skipped while the policy dialog is showing.
                hasCheckCer = !appHasCerError;
                if (hasCheckCer && (mUpdateVersionPolicyDialog == null || !mUpdateVersionPolicyDialog.isShowing()))
                {
                    doDeclarationTerms();
                }
            }
        });
    }

    protected void fetchSplashAD(Activity activity, ViewGroup container, String posId, SplashADListener splashADListener)
    {
        // onNoAD reads this timestamp to make the splash last at least minSplashTimeWhenNoAD.
        fetchSplashADTime = System.currentTimeMillis();
        splashAD = new SplashAD(activity, posId, splashADListener, 0); // 拉取全屏广告
        viewModel.hideSystemUI();
        splashAD.fetchFullScreenAdOnly();
    }

    @Override
    public int getTitleBarId()
    {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState)
    {
        super.initData(savedInstanceState);
        initViewModel();
        // The upload token request is delayed 500 ms after the view model is set up.
        getMessageHandler().postDelayed(() -> viewModel.qiniuUploadToken(), 500L);
    }

    @Override
    public void initView()
    {
        binding.ivWelcome.setImageResource(com.pritarel.smarthome.core.R.mipmap.pic_welcome);
    }

    @Override
    public void next()
    {
        // The first call only sets canJump, so login happens on a second call, or in onResume if
        // next arrived while the screen was paused.
        if (canJump)
        {
            hasShowAd = true;
            doLogin();
        } else
        {
            canJump = true;
        }
    }

    @Override
    public void onADLoaded(long expireTimestamp)
    {
        super.onADLoaded(expireTimestamp);
        splashAD.showFullScreenAd(binding.splashContainer);
        // A valid ad gets its bidding result reported; any other case goes to login through a
        // posted runnable.
        if (splashAD != null && splashAD.isValid())
        {
            viewModel.reportBiddingResult(splashAD);
        } else
        {
            getMessageHandler().post(() -> {
                hasShowAd = true;
                doLogin();
            });
        }
    }

    @Override
    public void onADPresent()
    {
        super.onADPresent();
        binding.ivWelcome.setVisibility(View.GONE);
        // Once the ad is shown, the fallback is cancelled so it cannot cut the ad short.
        getMessageHandler().removeCallbacks(mAdLoadFailRun);
    }

    @Override
    public void onNoAD(AdError adError)
    {
        super.onNoAD(adError);
        long alreadyDelayMills = System.currentTimeMillis() - fetchSplashADTime; // 从拉广告开始到onNoAD已经消耗了多少时间
        // For example, if minSplashTimeWhenNoAD were 2000 and onNoAD came 700 ms after the fetch,
        // the wait would be 1300 ms; at 2500 ms it would be 0.
        long shouldDelayMills = alreadyDelayMills > minSplashTimeWhenNoAD ? 0 : minSplashTimeWhenNoAD - alreadyDelayMills; // 至少等待 minSplashTimeWhenNoAD 再跳转
        getMessageHandler().postDelayed(() -> {
            hasShowAd = true;
            doLogin();
        }, shouldDelayMills);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Clearing canJump stops next from going to login while the screen is in the background.
        canJump = false;
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // canJump is true here only if next ran during the pause, so that deferred jump to login
        // happens now.
        if (this.canJump)
        {
            this.next();
        }
        this.canJump = true;
    }
}
