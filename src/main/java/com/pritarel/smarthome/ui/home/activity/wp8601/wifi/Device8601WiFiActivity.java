/*
 * Hosts the detail screen of the WiFi 8601 device: a realtime tab and a settings tab in one
 * container, plus a link to the history screen. initData reads the device fields from the intent
 * or saved state, builds the shared view model from them and then sets up the fragments.
 * setCurrentTab switches tabs by hiding and showing fragments rather than replacing them, and
 * mFragmentIndex records which one is visible. Back from the settings tab returns to realtime;
 * back from realtime closes the screen.
 */
package com.pritarel.smarthome.ui.home.activity.wp8601.wifi;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import core.log.util.Logger;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.commons.base.BaseDeviceActivity;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.ui.home.fragment.wp8601.wifi.Device8601WiFiRealtimeFragment;
import com.pritarel.smarthome.ui.home.fragment.wp8601.wifi.Device8601WiFiSettingsFragment;
import com.pritarel.smarthome.viewmodel.base.BaseGatewayViewModel;
import com.pritarel.smarthome.viewmodel.wp8601.wifi.Activity8601WiFiViewModel;

import androidx.annotation.NonNull;

/**
 * 8601wifi版本设备详情
 */
public class Device8601WiFiActivity extends BaseDeviceActivity {
    /**
     * Index 0 is the realtime fragment and index 1 the settings fragment; setCurrentTab positions
     * refer to this order.
     */
    private BaseFragment[] mFragments;

    private String mDeviceMac;
    private String mDeviceId;
    private String mDeviceName;
    private String mDeviceTypeId;
    private String mHomeId;
    /**
     * Index in mFragments of the fragment currently shown.
     */
    private int mFragmentIndex;
    Activity8601WiFiViewModel mViewModel;

    private void showRealtimeTab(Object o) {
        setCurrentTab(0);
    }

    /**
     * The MAC goes under "btAddress", the key the history activity reads in its initData.
     */
    private void openHistory(Object o) {
        Bundle bundle = new Bundle();
        bundle.putString("btAddress", mDeviceMac);
        startActivity(Device8601WiFiHistoryActivity.class,bundle);
    }

    private void showSettingsTab(Object o) {
        setCurrentTab(1);
    }

    /**
     * After recreation the fragment manager restores the previous fragments, so they are removed
     * first and fresh instances take their place in the same container. Only the realtime fragment
     * is added here; the settings fragment is added the first time its tab is chosen.
     */
    private void initFragment(Bundle savedInstanceState) {
        if (savedInstanceState!=null){
            if (getSupportFragmentManager().getFragments().size() > 0) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                    transaction.remove(fragment);
                }
                transaction.commit();
            }
        }


        final BaseFragment mRealtimeFragment = Device8601WiFiRealtimeFragment.newFragment();
        final BaseFragment mSettingFragment = Device8601WiFiSettingsFragment.newFragment();

        mFragments = new BaseFragment[]{mRealtimeFragment, mSettingFragment};
        getSupportFragmentManager().beginTransaction().add(R.id.fl_device, mRealtimeFragment).show(mRealtimeFragment).commit();
        mFragmentIndex = 0;
    }

    private void initViewModel() {
        BaseGatewayViewModel.DeviceInfo deviceInfo = new BaseGatewayViewModel.DeviceInfo(mDeviceMac,mDeviceId, mDeviceTypeId, mDeviceName);
        // The home id is carried in the device info as its remark.
        deviceInfo.setDeviceRemark(mHomeId);
        // ViewModelProvider with this activity as owner keeps the view model across configuration
        // changes; the factory hands it the device info.
        mViewModel = new ViewModelProvider(this, new BaseGatewayViewModel.Factory(this, deviceInfo)).get(Activity8601WiFiViewModel.class);
    }

    @Override
    protected String getDeviceMac() {
        return mDeviceMac;
    }

    /**
     * Each key read here is written back by onSaveInstanceState, so the device fields survive
     * recreation.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            mDeviceName = getIntent().getExtras().getString("btName", "");
            mDeviceMac = getIntent().getExtras().getString("btAddress", "");
            mDeviceId = getIntent().getExtras().getString("deviceId", "");
            mDeviceTypeId = getIntent().getExtras().getString("deviceTypeId", "");
            mHomeId = getIntent().getExtras().getString("homeId", "");
        } else {
            mDeviceName = savedInstanceState.getString("btName", "");
            mDeviceMac = savedInstanceState.getString("btAddress", "");
            mDeviceId = savedInstanceState.getString("deviceId", "");
            mDeviceTypeId = savedInstanceState.getString("deviceTypeId", "");
            mHomeId = savedInstanceState.getString("homeId","");
        }
        initViewModel();
        initFragment(savedInstanceState);
    }

    @Override
    public void initView() {
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putString("btAddress", mDeviceMac);
        outState.putString("btName", mDeviceName);
        outState.putString("deviceId", mDeviceId);
        outState.putString("deviceTypeId", mDeviceTypeId);
        outState.putString("homeId",mHomeId);
        super.onSaveInstanceState(outState);
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        rxClickById(R.id.rl_device_bottom_bar_realtime)
                .D5(this::showRealtimeTab);
        rxClickById(R.id.rl_device_bottom_bar_record)
                .D5(this::openHistory);
        rxClickById(R.id.rl_device_bottom_bar_setting)
                .D5(this::showSettingsTab);
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (mFragmentIndex == 1) {
                    setCurrentTab(0);
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public void handleMessage(Message msg) {
    }

    /**
     * Choosing the visible tab does nothing. Example: from 0, calling 1 hides realtime, adds
     * settings the first time and shows it; calling 0 later hides settings and only shows
     * realtime, which is already added.
     */
    public void setCurrentTab(int position) {
        if (position != mFragmentIndex) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(mFragments[mFragmentIndex]);
            if (!mFragments[position].isAdded()) {
                transaction.add(R.id.fl_device, mFragments[position]);
            }
            // mFragmentIndex is set before commit, so it holds the new position even when commit
            // throws; the exception is only logged.
            try {
                mFragmentIndex = position;
                transaction.show(mFragments[mFragmentIndex]).commit();
            } catch (Exception e) {
                Logger.error(e.toString());
            }
        }
    }

    /**
     * 设置状态栏深色浅色切换
     */
    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }
}
