/*
 * Hosts a device screen with two tab fragments, realtime and settings, in the R.id.fl_device
 * container, plus a record button that opens a separate activity instead of switching tabs.
 * initFragment builds the fragment array and shows the realtime tab. initViewModel builds the view
 * model from the base activity's device fields. setListener wires the bottom bar and back
 * handling. mFragmentIndex, shared with the base class, decides whether back returns to realtime
 * or closes the screen.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8621p;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseDeviceActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.ui.home.activity.wp8621b.Device8621WiFiRecordActivity;
import com.pritarel.smarthome.core.ui.home.fragment.wp8621p.Device8621pRealtimeFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8621p.Device8621pSettingsFragment;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.wp8621p.Activity8621pViewModel;

public class Device8621pActivity extends BaseDeviceActivity {

    private Activity8621pViewModel mViewModel;

    @Override
    public void initFragment(Bundle savedInstanceState) {
        super.initFragment(savedInstanceState);
        Device8621pRealtimeFragment realtimeFragment = Device8621pRealtimeFragment.newFragment();
        // Array order fixes the tab indexes passed to setCurrentTab: 0 is realtime, 1 is settings.
        // Only the realtime fragment is added to the container here.
        mFragments = new BaseFragment[]{
                realtimeFragment,
                Device8621pSettingsFragment.newFragment()
        };

        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fl_device, realtimeFragment)
                .show(realtimeFragment)
                .commit();
        mFragmentIndex = 0;
    }


    @Override
    public void initViewModel() {
        DeviceInfoModel deviceInfo = new DeviceInfoModel(mDeviceMac, mDeviceId, mDeviceTypeId, mDeviceName, mType);
        deviceInfo.setHomeId(mHomeId);
        deviceInfo.setSharedId(mSharedId);
        // ViewModelProvider scopes the view model to this activity, so it survives configuration
        // changes. The factory hands it the device info built above.
        mViewModel = new ViewModelProvider(this, new LastBaseViewModel.Factory(this, deviceInfo)).get(Activity8621pViewModel.class);
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        rxClickById(R.id.rl_device_bottom_bar_realtime)
                .subscribe(v -> setCurrentTab(0));
        rxClickById(R.id.rl_device_bottom_bar_record)
                .subscribe(view -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("btAddress", mDeviceMac);
                    bundle.putString("type", mType);
                    startActivity(Device8621WiFiRecordActivity.class, bundle);
                });
        rxClickById(R.id.rl_device_bottom_bar_setting)
                .subscribe(v -> {
                    // Each tap sends the device query before switching to the settings tab.
                    mViewModel.queryBleyEquipment();
                    setCurrentTab(1);

                });
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back from settings returns to realtime; back from realtime finishes the
                // activity.
                if (mFragmentIndex == 1) {
                    setCurrentTab(0);
                } else {
                    finish();
                }
            }
        });
    }
}
