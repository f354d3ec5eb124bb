/*
 * Asks the user to confirm a device reset. Ticking the checkbox enables the next-step button, and
 * tapping it opens AddChildDeviceActivity with this activity's intent extras passed along, then
 * closes this screen.
 */
package com.pritarel.smarthome.ui.home.activity.wp8613;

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

@SuppressLint("NonConstantResourceId")
public class ResetDevice8613Activity extends BaseActivity {

    @BindView(R.id.cb_reset_device_confirm)
    AppCompatCheckBox cbResetDeviceConfirm;

    @BindView(R.id.tv_reset_device_next_step)
    TextView tvResetDeviceNextStep;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_device_8613;
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_reset_device;
    }

    @Override
    public void handleMessage(Message message) {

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
        cbResetDeviceConfirm.setOnCheckedChangeListener(this::onConfirmCheckedChanged);
        rxClickById(R.id.tv_reset_device_next_step).subscribe(this::openAddChildDevice);
    }

    private void onConfirmCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Unchecking disables the button again, so the next step is reachable only while the box
        // is ticked.
        tvResetDeviceNextStep.setEnabled(isChecked);
    }

    private void openAddChildDevice(Object o) throws Exception {
        // Extras are forwarded as received, so whatever the caller supplied reaches
        // AddChildDeviceActivity. Finishing here means back from that screen skips this one.
        startActivity(AddChildDeviceActivity.class, getIntent().getExtras());
        finish();
    }
}
