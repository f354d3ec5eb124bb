/*
 * Confirmation step before a device is added again. The next-step text is enabled only while the
 * confirm checkbox is checked. Tapping it opens AddChildDeviceActivity with this screen's intent
 * extras and then closes this screen.
 */
package com.pritarel.smarthome.ui.home.activity.wp8215;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.ui.home.activity.gwadddevice.AddChildDeviceActivity;

public class ResetDevice8215Activity extends BaseActivity {
    @BindView(R.id.cb_reset_device_confirm)
    AppCompatCheckBox cbResetDeviceConfimr;
    @BindView(R.id.tv_reset_device_next_step)
    TextView tvResetDeviceNextStep;

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_device_8215;
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_reset_device;
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        cbResetDeviceConfimr.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onConfirmChecked(buttonView, isChecked);
        });
        rxClickById(R.id.tv_reset_device_next_step).subscribe(view -> {
            onNextStep(view);
        });
    }

    private void onConfirmChecked(CompoundButton buttonView, boolean isChecked) {
        // The next-step view's enabled state follows the checkbox each time it changes, so
        // unchecking disables it again.
        tvResetDeviceNextStep.setEnabled(isChecked);
    }

    private void onNextStep(Object o) throws Exception {
        // Passes on the extras this screen received, so the add-device screen gets the same device
        // data.
        startActivity(AddChildDeviceActivity.class, getIntent().getExtras());
        // Finishing takes this screen off the back stack, so pressing back on the next screen does
        // not return here.
        finish();
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
