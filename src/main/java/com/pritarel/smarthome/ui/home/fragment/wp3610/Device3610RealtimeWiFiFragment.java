/*
 * A fragment for a 3610 WiFi realtime screen that only names its layout. Each lifecycle hook it
 * overrides is empty, so the layout shows without listeners, data or message handling.
 */
package com.pritarel.smarthome.ui.home.fragment.wp3610;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.commons.base.BaseFragment;

@SuppressLint("NonConstantResourceId")
public class Device3610RealtimeWiFiFragment extends BaseFragment {
    /**
     * Creates an instance without setting any arguments.
     */
    public static Device3610RealtimeWiFiFragment newFragment() {
        return new Device3610RealtimeWiFiFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_3610_wifi_realtime;
    }

    @Override
    public int getTitleBarId() {
        // Returns 0 instead of a view id.
        return 0;
    }

    /**
     * Left empty, so no view inside the layout is set up.
     */
    @Override
    public void initView() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * Messages passed here are ignored.
     */
    @Override
    public void handleMessage(Message msg) {

    }

}
