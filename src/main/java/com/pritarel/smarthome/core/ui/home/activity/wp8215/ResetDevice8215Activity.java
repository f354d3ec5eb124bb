/*
 * Confirmation step shown before a device is added again. The next-step button is enabled only
 * while the confirm checkbox is checked. Pressing it opens AddChildDeviceActivity with this
 * screen's intent extras and closes this screen.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8215;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.databinding.ActivityResetDevice8215Binding;
import com.pritarel.smarthome.core.ui.home.activity.gwadddevice.AddChildDeviceActivity;

public class ResetDevice8215Activity extends BaseActivity<ActivityResetDevice8215Binding> {

    @Override
    public ActivityResetDevice8215Binding createViewBinding() {
        return ActivityResetDevice8215Binding.inflate(getLayoutInflater());
    }

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }

    @Override
    public int getTitleBarId() {
        // The base activity uses this id as the title bar.
        return R.id.tb_reset_device;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // The button follows the checkbox both ways: checking enables it and unchecking disables
        // it again.
        binding.cbResetDeviceConfirm.setOnCheckedChangeListener((compoundButton, b) -> binding.tvResetDeviceNextStep.setEnabled(b));
        // The extras are forwarded unchanged, so the add screen receives what this one was started
        // with. finish() keeps this step off the back stack.
        rxClickById(R.id.tv_reset_device_next_step).subscribe(o -> {
            //下一步
            startActivity(AddChildDeviceActivity.class,getIntent().getExtras());
            finish();
        });

    }

}
