/*
 * Asks the user to confirm a device reset before moving on. The next-step button is enabled only
 * while the confirm checkbox is checked. Tapping it forwards this activity's extras unchanged to
 * AddChildDeviceActivity and finishes, so Back skips this screen.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8613;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.databinding.ActivityResetDevice8613Binding;
import com.pritarel.smarthome.core.ui.home.activity.gwadddevice.AddChildDeviceActivity;

/**
 * 重置8613设备
 */

@SuppressLint("NonConstantResourceId")
public class ResetDevice8613Activity extends BaseActivity<ActivityResetDevice8613Binding> {
    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }

    @Override
    public ActivityResetDevice8613Binding createViewBinding() {
        return ActivityResetDevice8613Binding.inflate(getLayoutInflater());
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_reset_device;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {

    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        binding.cbResetDeviceConfirm.setOnCheckedChangeListener((compoundButton, b) -> {
            // Ties the button's enabled state to the checkbox state on every change.
            binding.tvResetDeviceNextStep.setEnabled(b);
        });
        rxClickById(R.id.tv_reset_device_next_step).subscribe(o -> {
            // The extras are passed through untouched, so the next screen receives whatever this
            // one was started with.
            startActivity(AddChildDeviceActivity.class,getIntent().getExtras());
            finish();
        });
    }
}
