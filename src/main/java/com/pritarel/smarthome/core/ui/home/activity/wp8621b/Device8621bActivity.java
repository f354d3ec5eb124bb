/*
 * Device screen for the 8621b that switches between a realtime fragment and a settings fragment
 * inside R.id.fl_device. It uses the fragment array, index and tab switching inherited from
 * BaseDeviceActivity. The record button does not switch tabs; it opens
 * Device8621WiFiRecordActivity with the device address and type. The view model is built from the
 * device fields held by the base class, and opening settings asks it to query the equipment.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8621b;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseDeviceActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8621b.Device8621bRealtimeFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8621b.Device8621bSettingsFragment;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.wp8621.Activity8621WiFiViewModel;

public class Device8621bActivity extends BaseDeviceActivity {
    private Activity8621WiFiViewModel mViewModel;


    @Override
    public void initFragment(Bundle savedInstanceState) {
        super.initFragment(savedInstanceState);
        Device8621bRealtimeFragment realtimeFragment = Device8621bRealtimeFragment.newFragment();
        Device8621bSettingsFragment settingsFragment = Device8621bSettingsFragment.newFragment();
        // Position 0 is realtime and 1 is settings; the bottom bar handlers and the back handler
        // rely on these indexes.
        mFragments = new BaseFragment[]{realtimeFragment, settingsFragment};
        // 显示第一个Fragment
        getSupportFragmentManager().beginTransaction().add(R.id.fl_device, realtimeFragment).show(realtimeFragment).commit();
        mFragmentIndex = 0;
    }

    @Override
    public void initViewModel() {
        // The home and shared ids are set on the model before the factory receives it, so the view
        // model is created with them already in place.
        DeviceInfoModel model = new DeviceInfoModel(mDeviceMac, mDeviceId, mDeviceTypeId, mDeviceName, mType);
        model.setHomeId(mHomeId);
        model.setSharedId(mSharedId);
        mViewModel = new ViewModelProvider(this, new LastBaseViewModel.Factory(this, model)).get(Activity8621WiFiViewModel.class);
    }


    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.rl_device_bottom_bar_realtime).subscribe(o -> setCurrentTab(0));
        rxClickById(R.id.rl_device_bottom_bar_record).subscribe(o -> {
            Bundle bundle = new Bundle();
            // These keys match the ones Device8621WiFiRecordActivity reads in initData, and the
            // type decides its fourth tab.
            bundle.putString("btAddress", mDeviceMac);
            bundle.putString("type", mType);
            startActivity(Device8621WiFiRecordActivity.class, bundle);
        });
        rxClickById(R.id.rl_device_bottom_bar_setting).subscribe(o -> {
            setCurrentTab(1);
            mViewModel.queryBleyEquipment();
        });
        // Back from settings returns to realtime instead of closing the screen; back from realtime
        // finishes it.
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
