/*
 * Fragment for the grow-management page; it supplies only its layout resource, and every lifecycle
 * hook is empty.
 */
package com.pritarel.smarthome.ui.home.fragment.wp8611;

import android.os.Bundle;
import android.os.Message;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.commons.base.BaseFragment;

/**
 * 生长管理页面
 */
public class Device8611GrowRecordsFragment extends BaseFragment {

    public static Device8611GrowRecordsFragment newInstance() {
        return new Device8611GrowRecordsFragment();
    }

    @Override
    public int getLayoutId() {
        // This layout id is the only content this fragment supplies.
        return R.layout.fragment_device_8611_grow_records;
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
