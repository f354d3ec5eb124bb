/*
 * Fragment for shared devices received from others. It supplies only its layout resource and 0 as
 * the title bar id. Every other hook of the base class is empty, so the screen shows just the
 * static layout.
 */
package com.pritarel.smarthome.ui.share.fragment;

import android.os.Bundle;
import android.os.Message;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.commons.base.BaseFragment;

public class ReceivedSharedDeviceFragment extends BaseFragment {

    public static ReceivedSharedDeviceFragment newInstance() {
        return new ReceivedSharedDeviceFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_received_shared_device_list;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void handleMessage(Message msg) {

    }

}
