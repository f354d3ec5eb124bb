/*
 * Hosts one device's screen with two tabs, realtime and settings, sharing a single fragment
 * container, and opens the record screen as a separate activity. Only the realtime fragment is
 * added at start. The settings fragment stays in mFragments until setCurrentTab(1) needs it. The
 * view model is built through a factory from the device fields, and the settings tab asks it to
 * query its page before switching. A back press on the settings tab returns to the realtime tab
 * instead of closing the screen.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8218;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseDeviceActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8218.Device8218RealtimeFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8218.Device8218SettingsFragment;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.wp8218.Activity8218ViewModel;

/**
 * Title：8218
 * <p>
 */
public class Device8218Activity extends BaseDeviceActivity {

    private Activity8218ViewModel mViewModel;

    @Override
    public void initFragment(Bundle savedInstanceState) {
        super.initFragment(savedInstanceState);
        Device8218RealtimeFragment realtimeFragment = Device8218RealtimeFragment.newFragment();
        // Array order defines the tab indexes: setCurrentTab(0) shows the realtime fragment and
        // setCurrentTab(1) shows the settings fragment.
        mFragments = new BaseFragment[]{realtimeFragment, Device8218SettingsFragment.newFragment()};
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fl_device, realtimeFragment)
                .show(realtimeFragment)
                .commit();
        // Matches the realtime fragment just shown, which is the index the back handler tests
        // against.
        mFragmentIndex = 0;
    }

    @Override
    public void initViewModel() {
        needChangeTextColor = true;
        // Every device field the activity holds is copied into the model, so the view model can
        // read it through the factory; ViewModelProvider scoped to this activity hands back the
        // same instance after a configuration change.
        DeviceInfoModel deviceInfoModel = new DeviceInfoModel(mDeviceMac, mDeviceId, mDeviceTypeId, mDeviceName);
        deviceInfoModel.setHomeId(mHomeId);
        deviceInfoModel.setSharedId(mSharedId);
        deviceInfoModel.setDeviceStatus(mDeviceStatus);
        deviceInfoModel.setLevel(mLevel);
        deviceInfoModel.setGateWayMac(mGateWayMac);
        LastBaseViewModel.Factory factory = new LastBaseViewModel.Factory(this, deviceInfoModel);
        mViewModel = new ViewModelProvider(this, factory).get(Activity8218ViewModel.class);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.rl_device_bottom_bar_realtime).subscribe(o -> setCurrentTab(0));
        // The MAC goes under "btAddress", the key Device8218RecordActivity reads in initData and
        // after recreation.
        rxClickById(R.id.rl_device_bottom_bar_record).subscribe(o -> {
            Bundle bundle = new Bundle();
            bundle.putString("btAddress", mDeviceMac);
            startActivity(Device8218RecordActivity.class, bundle);
        });
        rxClickById(R.id.rl_device_bottom_bar_setting).subscribe(o -> {
            // The query runs on every click of the settings button, even when the settings tab is
            // already showing.
            mViewModel.querySettingPage();
            setCurrentTab(1);
        });
        //添加对返回事件的监听器
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                //返回到第一个Tab
                if (mFragmentIndex == 1) {
                    setCurrentTab(0);
                    return;
                }
                //如果已经处于第一个Tab则关闭界面
                finish();
            }
        });
    }
}
