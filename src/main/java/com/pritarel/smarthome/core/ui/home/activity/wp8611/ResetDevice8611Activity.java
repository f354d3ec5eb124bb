/*
 * Shows the reset-instruction animation, enables the next-step button only while the confirmation
 * checkbox is ticked, and on next step forwards the intent extras it received to
 * AddChildDeviceActivity and closes itself.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8611;

import android.annotation.SuppressLint;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.databinding.ActivityResetDevice8611Binding;
import com.pritarel.smarthome.core.ui.home.activity.gwadddevice.AddChildDeviceActivity;

@SuppressLint("NonConstantResourceId")
public class ResetDevice8611Activity extends BaseActivity<ActivityResetDevice8611Binding> {

    @Override
    public ActivityResetDevice8611Binding createViewBinding() {
        return ActivityResetDevice8611Binding.inflate(getLayoutInflater());
    }

    private AnimationDrawable mAnimationDrawable;

    @Override
    public int getTitleBarId() {
        return R.id.tb_reset_device;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        // The animation starts as soon as the view is set up and runs until onDestroy stops it and
        // drops the reference.
        mAnimationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.ap_device_8611_reset_animation);
        binding.ivReset8611Anim.setImageDrawable(mAnimationDrawable);
        mAnimationDrawable.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAnimationDrawable != null) {
            mAnimationDrawable.stop();
            mAnimationDrawable = null;
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // The button's enabled state follows the checkbox; its state before the first change comes
        // from the layout.
        binding.cbResetDeviceConfirm.setOnCheckedChangeListener((buttonView, isChecked) -> binding.tvResetDeviceNextStep.setEnabled(isChecked));
        rxClickById(R.id.tv_reset_device_next_step)
                .subscribe(action -> {
                    //下一步
                    startActivity(AddChildDeviceActivity.class, getIntent().getExtras());
                    finish();
                });
    }

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }
}
