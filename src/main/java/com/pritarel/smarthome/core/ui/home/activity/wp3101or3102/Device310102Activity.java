/*
 * Hosts one device with two tabs, a realtime view and a settings view, and builds a gateway
 * ViewModel from the device fields this activity holds. The record button opens a separate records
 * screen for the device's MAC instead of switching tabs. Pressing back on the settings tab returns
 * to realtime; pressing back on realtime closes the screen.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp3101or3102;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseDeviceActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp3101or3102.Device310102RealtimeFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp3101or3102.Device310102SettingsFragment;
import com.pritarel.smarthome.core.viewmodel.base.BaseGatewayViewModel;
import com.pritarel.smarthome.core.viewmodel.wp3101or3102.Activity3101And3102ViewModel;

@SuppressLint("NonConstantResourceId")
public class Device310102Activity extends BaseDeviceActivity {
    public static final int SINGLE_START_TIME_LENGTH_MAX = 48;
    public static final int TIMING_SINGLE_START_TIME_LENGTH_MAX = 36;
    public static final int SINGLE_START_TIME_LENGTH_MIN = 1;
    private Activity3101And3102ViewModel mViewModel;

    @Override
    public void initFragment(Bundle savedInstanceState) {
        super.initFragment(savedInstanceState);

        Device310102RealtimeFragment realtimeFragment = Device310102RealtimeFragment.newFragment();
        // Array order defines the tab indices: 0 is realtime and 1 is settings, which
        // setCurrentTab and the back handler rely on. Only the realtime fragment is added to the
        // container here, and mFragmentIndex is set to match it.
        mFragments = new BaseFragment[]{realtimeFragment, Device310102SettingsFragment.newFragment()};

        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_device, realtimeFragment)
                .show(realtimeFragment)
                .commit();

        mFragmentIndex = 0;
    }

    @Override
    public void initViewModel() {
        // The factory receives the identity fields plus parent and sharing details, so the
        // ViewModel is tied to this device.
        BaseGatewayViewModel.DeviceInfo deviceInfo = new BaseGatewayViewModel.DeviceInfo(mDeviceMac, mDeviceId, mDeviceTypeId, mDeviceName);
        deviceInfo.setParentId(mType);
        deviceInfo.setSharedOwner(mHomeId);
        deviceInfo.setSharedFrom(mSharedId);
        mViewModel = new ViewModelProvider(this, new BaseGatewayViewModel.Factory(this, deviceInfo))
                .get(Activity3101And3102ViewModel.class);
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        rxClickById(R.id.rl_device_bottom_bar_realtime).subscribe(o -> setCurrentTab(0));

        rxClickById(R.id.rl_device_bottom_bar_record).subscribe(o -> {
            Bundle bundle = new Bundle();
            bundle.putString("btAddress", mDeviceMac);
            // Passes the MAC under the btAddress key, which the records screen reads in initData
            // and saves across recreation.
            startActivity(Device310102RecordsActivity.class, bundle);
        });

        rxClickById(R.id.rl_device_bottom_bar_setting).subscribe(o -> setCurrentTab(1));

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back from settings switches to the realtime tab instead of closing; from
                // realtime it finishes the activity.
                if (mFragmentIndex == 1) {
                    setCurrentTab(0);
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }
}
