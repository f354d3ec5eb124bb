/*
 * Hosts a device screen with a realtime fragment and a settings fragment that share one container
 * and switch through the bottom bar. It is backed by an Activity8621WiFiViewModel created from the
 * device fields. The record button opens Device8621WiFiRecordActivity with the device MAC and
 * type. The back key returns from settings to realtime before it closes the screen.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8621a;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseDeviceActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.ui.home.activity.wp8621b.Device8621WiFiRecordActivity;
import com.pritarel.smarthome.core.ui.home.fragment.wp8621a.Device8622RealtimeFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8621a.Device8622SettingsFragment;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.wp8621.Activity8621WiFiViewModel;

public class Device8622Activity extends BaseDeviceActivity {
    private Activity8621WiFiViewModel mViewModel;

    @Override
    public void initFragment(Bundle savedInstanceState) {
        super.initFragment(savedInstanceState);
        BaseFragment realTimeFragment = Device8622RealtimeFragment.newFragment();
        BaseFragment settingsFragment = Device8622SettingsFragment.newFragment();
        // Slot 0 is realtime and slot 1 is settings, matching the indexes passed to setCurrentTab;
        // only the realtime fragment is added at start.
        mFragments = new BaseFragment[]{realTimeFragment, settingsFragment};
        getSupportFragmentManager().beginTransaction().add(R.id.fl_device, realTimeFragment).show(realTimeFragment).commit();
        mFragmentIndex = 0;
    }

    @Override
    public void initViewModel() {
        DeviceInfoModel deviceInfoModel = new DeviceInfoModel(mDeviceMac, mDeviceId, mDeviceTypeId, mDeviceName, mType);
        deviceInfoModel.setHomeId(mHomeId);
        deviceInfoModel.setSharedId(mSharedId);
        // ViewModelProvider keeps one instance per activity scope, so the factory and its
        // DeviceInfoModel are used only when no view model exists yet for this activity.
        mViewModel = new ViewModelProvider(this, new LastBaseViewModel.Factory(this, deviceInfoModel)).get(Activity8621WiFiViewModel.class);
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        rxClickById(R.id.rl_device_bottom_bar_realtime).subscribe(o -> setCurrentTab(0));
        rxClickById(R.id.rl_device_bottom_bar_record).subscribe(o -> {
            Bundle bundle = new Bundle();
            bundle.putString("btAddress", mDeviceMac);
            bundle.putString("type", mType);
            startActivity(Device8621WiFiRecordActivity.class, bundle);
        });
        rxClickById(R.id.rl_device_bottom_bar_setting).subscribe(o -> setCurrentTab(1));

        // The callback is registered with this activity as lifecycle owner and enabled from the
        // start, so it handles back presses while the activity is active. From settings (index 1)
        // it goes to realtime; from any other index it closes the screen.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (mFragmentIndex == 1)
                    setCurrentTab(0);
                else
                    finish();
            }
        });
    }
}
