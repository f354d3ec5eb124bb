/*
 * Lists the service agreement and the privacy policy and opens either one in WebviewActivity. It
 * passes a Bundle holding a "title" string and a "url" chosen by the app language. The overrides
 * supply what BaseActivity needs: the inflated binding, the title bar id and the click listeners.
 * initData and initView do nothing here.
 */
package com.pritarel.smarthome.core.ui.personal.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.ActivityServicePrivacyBinding;
import com.pritarel.smarthome.core.ui.webview.WebviewActivity;

/**
 * 服务协议&隐私政策
 */
public class ServicePrivacyActivity extends BaseActivity<ActivityServicePrivacyBinding> {
    @Override
    public ActivityServicePrivacyBinding createViewBinding() {
        return ActivityServicePrivacyBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_service_privacy;
    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public void initView() {

    }

    @Override
    protected boolean statusBarDarkFont() {
        // Returning false gives light status bar text here, while SocialInfoActivity returns true.
        return false;
    }

    /**
     * The subscriptions returned by rxClickById are not stored, so lint's CheckResult warning is
     * suppressed.
     */
    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.tv_agreement_service).subscribe(o -> {
            Bundle bundle=new Bundle();
            bundle.putString("title",getString(R.string.agreement_service));
            // A Chinese UI language gets the Chinese page; any other language falls back to the
            // English page.
            String url = SmartHomeUtils.isChineseLanguage()? "https://files.app.example/docs/serviceAgreement_cn_ios.html":"https://files.app.example/docs/serviceAgreement_en.html";
            bundle.putString("url",url);
            startActivity(WebviewActivity.class, bundle);
        });

        rxClickById(R.id.tv_agreement_privacy).subscribe(o -> {
            Bundle bundle=new Bundle();
            bundle.putString("title",getString(R.string.agreement_privacy));
            // Same choice as the agreement link: Chinese UI gets the Chinese policy page, every
            // other language the English one.
            String url = SmartHomeUtils.isChineseLanguage()? "https://files.app.example/docs/privacyPolicy_cn_ios.html":"https://files.app.example/docs/privacyPolicy_en.html";
            bundle.putString("url",url);
            startActivity(WebviewActivity.class, bundle);
        });
    }
}
