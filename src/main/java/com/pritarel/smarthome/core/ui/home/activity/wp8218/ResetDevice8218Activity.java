/*
 * Reset confirmation step: the next-step button follows the confirmation checkbox, and pressing it
 * opens AddChildDeviceActivity with this screen's launch extras, then closes this screen.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8218;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.databinding.ActivityResetDevice8218Binding;
import com.pritarel.smarthome.core.ui.home.activity.gwadddevice.AddChildDeviceActivity;

@SuppressLint("NonConstantResourceId")
public class ResetDevice8218Activity extends BaseActivity<ActivityResetDevice8218Binding> {

    @Override
    public int getTitleBarId() {
        return R.id.tb_reset_device;
    }

    @Override
    public ActivityResetDevice8218Binding createViewBinding() {
        return ActivityResetDevice8218Binding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public void initView() {
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Enabled state tracks every checkbox change; before the first change it comes from the
        // layout.
        binding.cbResetDeviceConfirm.setOnCheckedChangeListener((buttonView, isChecked) -> binding.tvResetDeviceNextStep.setEnabled(isChecked));
        rxClickById(R.id.tv_reset_device_next_step).subscribe(o -> {
            // The whole extras bundle is forwarded unchanged, and finish removes this screen so
            // going back from the add screen skips it.
            startActivity(AddChildDeviceActivity.class,getIntent().getExtras());
            finish();
        });
    }

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }
}
