/*
 * Declares a history screen for device 3610 whose only behaviour is its layout choice; every other
 * lifecycle hook it overrides is empty, and it returns 0 as the title-bar id.
 */
package com.pritarel.smarthome.ui.home.activity.wp3610;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.commons.base.BaseActivity;

@SuppressLint("NonConstantResourceId")
public class Device3610WiFiHistoryActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_record;
    }

    @Override
    public int getTitleBarId() {
        return 0;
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

    @Override
    public void handleMessage(Message msg) {

    }
}
