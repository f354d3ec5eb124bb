/*
 * Hosts a device screen with two tabs, realtime and settings, and a bottom-bar button that opens
 * Device8661RecordActivity for history. initFragment builds the two-fragment array but adds only
 * the realtime fragment to the container at start. initViewModel packs the activity's device
 * fields into a DeviceInfoModel and hands it to the view model factory. setListener wires the
 * bottom bar and back handling, which all act on the tab index held in mFragmentIndex.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8661;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseDeviceActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8661.Device8661RealtimeFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8661.Device8661SettingsFragment;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.wp8661.Activity8661ViewModel;

public class Device8661Activity extends BaseDeviceActivity {

    private Activity8661ViewModel mViewModel;

    @Override
    public void initFragment(Bundle mSavedInstanceState) {
        super.initFragment(mSavedInstanceState);

        Device8661RealtimeFragment realtimeFragment = Device8661RealtimeFragment.newFragment();
        Device8661SettingsFragment settingsFragment = Device8661SettingsFragment.newFragment();
        // The realtime tab is index 0 and settings is index 1, the same numbers used in
        // setListener and by the back handler.
        mFragments = new BaseFragment[]{
                realtimeFragment, settingsFragment
        };

        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fl_device, realtimeFragment)
                .show(realtimeFragment)
                .commit();
        // Marks the realtime tab as current to match the fragment just shown, so a first back
        // press finishes the activity.
        mFragmentIndex = 0;
    }

    @Override
    public void initViewModel() {
        DeviceInfoModel deviceInfoModel = new DeviceInfoModel(mDeviceMac, mDeviceId, mDeviceTypeId, mDeviceName);
        deviceInfoModel.setHomeId(mHomeId);
        deviceInfoModel.setSharedId(mSharedId);
        deviceInfoModel.setDeviceVersion(deviceVer);
        // ViewModelProvider keeps the instance in this activity's store, so a later get for the
        // same class returns it again, e.g. after a configuration change, instead of building a
        // new one.
        mViewModel = new ViewModelProvider(this, new LastBaseViewModel.Factory(this, deviceInfoModel)).get(Activity8661ViewModel.class);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Each tab tap first asks the view model for fresh data for that tab and then switches.
        // The record button starts a separate activity and leaves the current tab unchanged.
        rxClickById(R.id.rl_device_bottom_bar_realtime).subscribe(r -> {
            mViewModel.queryBllyHomepage();
            setCurrentTab(0);
        });
        rxClickById(R.id.rl_device_bottom_bar_record)
                .subscribe(r -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("btAddress", mDeviceMac);
                    bundle.putString("type", mType);
                    startActivity(Device8661RecordActivity.class, bundle);
                });
        rxClickById(R.id.rl_device_bottom_bar_setting)
                .subscribe(r -> {
                    mViewModel.queryBllyEquipment();
                    setCurrentTab(1);
                });

        // Back from settings (index 1) returns to realtime instead of leaving. From realtime it
        // finishes the activity.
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
}
