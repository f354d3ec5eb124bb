/*
 * An account settings screen: the back button finishes the screen, the delete card opens
 * DeleteAccountActivity, and a switch shows and stores the "sp_agree_load_ad" preference. The
 * preference is read once in initData and written on every change of the switch, so the next visit
 * shows the last choice.
 */
package com.pritarel.smarthome.core.ui.personal.activity;

import android.os.Bundle;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.utils.PrefsUtils;
import com.pritarel.smarthome.core.databinding.ActivityAccountManagementBinding;
import com.pritarel.smarthome.core.view.SwitchButton;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;

public class AccountManageActivity extends BaseActivity<ActivityAccountManagementBinding> {

    @Override
    public ActivityAccountManagementBinding createViewBinding() {
        return ActivityAccountManagementBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Defaults to true when the preference is absent; any stored value that is not a Boolean
        // is treated as false.
        Object data = PrefsUtils.getDataPref(this, "sp_agree_load_ad", true);
        boolean isChecked = data instanceof Boolean ? (boolean) data : false;
        binding.sbCloseAd.setChecked(isChecked);
    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {
        binding.ivAccountManageBack.setOnClickListener(v -> finish());
        binding.cvAccountManageDelete.setOnClickListener(v -> startActivity(DeleteAccountActivity.class));
        binding.sbCloseAd.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // The dialog text is the account_manage_ad_0 string followed by the open or close
                // string for the new state, shown as a FINISH dialog before the preference is
                // saved.
                getUiDelegate().showToastDialog(getString(R.string.account_manage_ad_0)
                        .concat(getString(isChecked ? R.string.account_manage_open : R.string.account_manage_close)), ToastDialog.Type.FINISH);
                PrefsUtils.putDataPref(AccountManageActivity.this, "sp_agree_load_ad", isChecked);
            }
        });
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }
}
