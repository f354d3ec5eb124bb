/*
 * Runs this device's screen with a realtime tab and a settings tab selected from a bottom bar,
 * backed by a view model built from the device fields held by BaseDeviceActivity. The record
 * button opens Device8625RecordActivity with the device MAC. The settings button queries equipment
 * through the view model before it switches tabs. Back leaves settings for realtime, then
 * finishes.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8625;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseDeviceActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8625.Device8625RealtimeFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8625.Device8625SettingsFragment;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.wp8625d.Activity8625dViewModel;

public class Device8625Activity extends BaseDeviceActivity {

    private Activity8625dViewModel mViewModel;

    @Override
    public void initFragment(Bundle savedInstanceState) {
        super.initFragment(savedInstanceState);
        Device8625RealtimeFragment realtimeFragment = Device8625RealtimeFragment.newFragment();
        mFragments = new BaseFragment[]{
                realtimeFragment,
                Device8625SettingsFragment.newFragment()
        };
        // 先显示实时数据
        getSupportFragmentManager().beginTransaction().add(R.id.fl_device, realtimeFragment).show(realtimeFragment).commit();
        // Kept equal to the position of the fragment that was just added, since tab switching and
        // back handling compare against it.
        mFragmentIndex = 0;
    }

    @Override
    public void initViewModel() {
        // Built from four fields: unlike the 8623 screen, no type is passed, and home and shared
        // IDs are set afterwards.
        DeviceInfoModel deviceInfoModel = new DeviceInfoModel(mDeviceMac, mDeviceId, mDeviceTypeId, mDeviceName);
        deviceInfoModel.setHomeId(mHomeId);
        deviceInfoModel.setSharedId(mSharedId);
        mViewModel = new ViewModelProvider(this, new LastBaseViewModel.Factory(this, deviceInfoModel)).get(Activity8625dViewModel.class);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.rl_device_bottom_bar_realtime).subscribe(v -> setCurrentTab(0));
        rxClickById(R.id.rl_device_bottom_bar_record).subscribe(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("btAddress", mDeviceMac);
            bundle.putString("type", mType);
            // "btAddress" is the key Device8625RecordActivity reads in initData, so both sides
            // must use the same name.
            startActivity(Device8625RecordActivity.class, bundle);
        });
        rxClickById(R.id.rl_device_bottom_bar_setting).subscribe(v -> {
            // Runs on every tap of the settings button, before the tab switch, so repeated taps
            // send repeated queries.
            mViewModel.queryBleyEquipment();
            setCurrentTab(1);
        });
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Settings sits at index 1, so back first returns to realtime.
                if (mFragmentIndex == 1) {
                    setCurrentTab(0);
                } else {
                    finish();
                }
            }
        });
    }

}
