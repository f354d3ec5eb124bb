/*
 * Fragment for air-index records whose lifecycle hooks are all empty and whose layout id is
 * reported as 0.
 */
package com.pritarel.smarthome.ui.home.fragment.wp8611;

import android.os.Bundle;
import android.os.Message;

import com.pritarel.smarthome.commons.base.BaseFragment;

public class Device8611AirIndexRecordFragment extends BaseFragment {
    public static Device8611AirIndexRecordFragment newInstance() {
        return new Device8611AirIndexRecordFragment();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void handleMessage(Message message) {

    }
}
