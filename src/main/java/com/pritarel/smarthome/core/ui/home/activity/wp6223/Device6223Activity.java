/*
 * Shows a device screen with a realtime fragment and a settings fragment, switched from a bottom
 * bar, and opens the history-record screen from the same bar. initFragment fills the inherited
 * fragment array and index and attaches only the realtime fragment. After that, bar clicks and the
 * back key move between positions 0 and 1 through the inherited setCurrentTab.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp6223;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseDeviceActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp6223.Device6223RealtimeFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp6223.Device6223SettingsFragment;

public class Device6223Activity extends BaseDeviceActivity {

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    public void initViewModel() {
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
        super.initFragment(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            // When the activity starts without extras, the saved state is used instead, so the
            // settings fragment gets null only if both are missing.
            bundle = savedInstanceState;
        }

        Device6223RealtimeFragment realtimeFragment = Device6223RealtimeFragment.newInstance(mDeviceMac, deviceName);
        mFragments = new BaseFragment[]{realtimeFragment, Device6223SettingsFragment.newInstance(bundle)};

        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fl_device, realtimeFragment)
                .show(realtimeFragment)
                .commit();
        // Index 0 matches the fragment just shown. Position 1 holds the settings fragment, which
        // is created here but not added to the container.
        mFragmentIndex = 0;
    }

    @Override
    public void onBackPressed() {
        // While settings is showing, back returns to the realtime tab instead of closing the
        // screen.
        if (mFragmentIndex == 1) {
            setCurrentTab(0);
        } else {
            super.onBackPressed();
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.rl_device_bottom_bar_realtime)
                .subscribe(o -> setCurrentTab(0));

        rxClickById(R.id.rl_device_bottom_bar_record)
                .subscribe(o -> startActivity(Device6223HistoryRecordActivity.class, getIntent().getExtras()));

        rxClickById(R.id.rl_device_bottom_bar_setting)
                .subscribe(o -> setCurrentTab(1));
    }
}
