/*
 * Shows the app version and, when the registration line is tapped, copies the registration number
 * to the clipboard and opens the registration lookup site in a browser.
 */
package com.pritarel.smarthome.core.ui.personal.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;

import com.pritarel.smarthome.core.AppContext;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.utils.AppUtils;
import com.pritarel.smarthome.core.databinding.ActivityAboutUsBinding;

public class AboutUsActivity extends BaseActivity<ActivityAboutUsBinding> {

    @Override
    public int getTitleBarId() {
        return R.id.tb_about_us;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Fills the version name, taken from the application-wide context, into the placeholder of
        // the about_us_app_version string.
        binding.tvAboutUsAppVersion.setText(getResources().getString(R.string.about_us_app_version, AppUtils.getVersionName(AppContext.getInstance())));
    }

    @Override
    public void initView() {
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // The click subscription's result is not kept, which is why CheckResult is suppressed. The
        // text is copied before the browser opens.
        rxClickById(R.id.tv_about_us_icp).subscribe(ignored -> {
            copyUrlToSystemCm("粤ICP备09104010号-5A");
            AppUtils.openInBrowser(activity, "https://beian.miit.gov.cn");
        });
    }

    private void copyUrlToSystemCm(String text) {
        // Setting the clip replaces whatever is currently on the clipboard, stored under the label
        // "ICP".
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("ICP", text));
    }

    @Override
    public ActivityAboutUsBinding createViewBinding() {
        return ActivityAboutUsBinding.inflate(getLayoutInflater());
    }

}
