/*
 * Hosts one device's screen with realtime and settings tabs in one container, and opens
 * Device8580RecordActivity for records. Only the realtime fragment is added at start; the settings
 * fragment is built up front with the home id, MAC and shared id. The view model is created
 * through a factory from the device fields, and the device name is pushed into its live data right
 * away.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8580;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseDeviceActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8580.Device8580RealtimeFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8580.Device8580SettingsFragment;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.wp8580.Activity8580ViewModel;

/**
 * Title：8580鼠标
 * <p>
 */
public class Device8580Activity extends BaseDeviceActivity {

    private Activity8580ViewModel mActivity8580ViewModel;

    @Override
    public void initFragment(Bundle savedInstanceState) {
        super.initFragment(savedInstanceState);
        Device8580RealtimeFragment realtimeFragment = Device8580RealtimeFragment.newFragment();
        // Ids are handed over at construction, so the settings fragment holds the values present
        // when initFragment ran.
        Device8580SettingsFragment settingsFragment = Device8580SettingsFragment.newFragment(mHomeId, mDeviceMac, mSharedId);
        // Index 0 is realtime and index 1 is settings, matching the setCurrentTab calls in
        // setListener.
        mFragments = new BaseFragment[]{realtimeFragment, settingsFragment};
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fl_device, realtimeFragment)
                .show(realtimeFragment)
                .commit();
        mFragmentIndex = 0;

    }

    @Override
    public void initViewModel() {
        // Only MAC, id, type id and name go into the model; home id, shared id, status, level and
        // gateway MAC are not set on it here.
        DeviceInfoModel deviceInfoModel = new DeviceInfoModel(mDeviceMac, mDeviceId, mDeviceTypeId, mDeviceName);
        LastBaseViewModel.Factory factory = new LastBaseViewModel.Factory(this, deviceInfoModel);
        mActivity8580ViewModel = new ViewModelProvider(this, factory).get(Activity8580ViewModel.class);
        // Seeds the name live data so its observers receive the current name without waiting for
        // the view model to load it.
        mActivity8580ViewModel.getDeviceNameLiveData().setValue(mDeviceName);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.rl_device_bottom_bar_realtime).subscribe(o -> setCurrentTab(0));
        rxClickById(R.id.rl_device_bottom_bar_record).subscribe(o -> {
            Bundle bundle = new Bundle();
            // Key "btAddress" is what Device8580RecordActivity.initData reads.
            bundle.putString("btAddress", mDeviceMac);
            startActivity(Device8580RecordActivity.class, bundle);
        });
        rxClickById(R.id.rl_device_bottom_bar_setting).subscribe(o -> {
            setCurrentTab(1);
        });
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }
}
