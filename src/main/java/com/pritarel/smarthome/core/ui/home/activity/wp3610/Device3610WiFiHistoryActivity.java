/*
 * Shows the device record layout with a title bar id of 0 and with empty view, data and listener
 * hooks, so only what the inflated layout defines appears.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp3610;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.databinding.ActivityDeviceRecordBinding;

@SuppressLint("NonConstantResourceId")
public class Device3610WiFiHistoryActivity extends BaseActivity<ActivityDeviceRecordBinding> {

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public ActivityDeviceRecordBinding createViewBinding() {
        return ActivityDeviceRecordBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void setListener() {

    }
}
