/*
 * Hosts a device screen with two fragments, a realtime view and a settings view, shown inside
 * R.id.fl_device, plus a bottom bar that also opens a separate history screen. initFragment fills
 * the inherited mFragments array but adds only the realtime fragment and records index 0 as
 * current. The bar's realtime and settings buttons then switch tabs by index through
 * setCurrentTab, and the back handler reads mFragmentIndex to decide between returning to realtime
 * and closing.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp3610;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseDeviceActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp3610.Device3610RealtimeWiFiFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp3610.Device3610SettingsWiFiFragment;

public class Device3610WiFiActivity extends BaseDeviceActivity {

    @Override
    public void initFragment(Bundle savedInstanceState) {
        super.initFragment(savedInstanceState);
        // Kept in a local so the same instance goes into mFragments at index 0 and into the first
        // transaction.
        Device3610RealtimeWiFiFragment mRealtimeWiFiFragment = Device3610RealtimeWiFiFragment.newFragment();

        mFragments = new BaseFragment[]{
                mRealtimeWiFiFragment,
                Device3610SettingsWiFiFragment.newFragment()
        };

        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_device, mRealtimeWiFiFragment)
                .show(mRealtimeWiFiFragment)
                .commit();
        // Must match the fragment just shown, because the back handler reads this index.
        mFragmentIndex = 0;
    }

    @Override
    public void initViewModel() {

    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.rl_device_bottom_bar_realtime)
                .subscribe(obj -> setCurrentTab(0));
        // The record button opens another activity instead of a tab, passing the device MAC under
        // btAddress.
        rxClickById(R.id.rl_device_bottom_bar_record)
                .subscribe(obj -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("btAddress", mDeviceMac);
                    startActivity(Device3610WiFiHistoryActivity.class, bundle);
                });
        rxClickById(R.id.rl_device_bottom_bar_setting)
                .subscribe(obj -> setCurrentTab(1));


        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back from the settings tab (index 1) returns to the realtime tab; from any other
                // index it closes the activity.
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
