/*
 * Device screen for the 8621c with the same two-tab layout: realtime at index 0 and settings at 1
 * in R.id.fl_device, switched through the base class's setCurrentTab. The record button opens
 * Device8621WiFiRecordActivity, which this screen shares with the 8621b; that screen picks its
 * fourth tab from the type passed here. showOfflineDialog shows the base class's offline dialog
 * with this device's image. The dialog's button opens ResetDeviceActivity with the launch extras
 * plus the device type and name taken from the view model.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8621c;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseDeviceActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.ui.home.activity.apwifi.ResetDeviceActivity;
import com.pritarel.smarthome.core.ui.home.activity.wp8621b.Device8621WiFiRecordActivity;
import com.pritarel.smarthome.core.ui.home.fragment.wp8621c.Device8621cRealtimeNewFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8621c.Device8621cSettingsFragment;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.wp8621c.Activity8621cViewModel;

public class Device8621cActivity extends BaseDeviceActivity {

    private Activity8621cViewModel mViewModel;

    @Override
    public void initFragment(Bundle savedInstanceState) {
        super.initFragment(savedInstanceState);
        Device8621cRealtimeNewFragment realtimeFragment = Device8621cRealtimeNewFragment.newFragment();
        Device8621cSettingsFragment settingsFragment = Device8621cSettingsFragment.newFragment();
        mFragments = new BaseFragment[]{realtimeFragment, settingsFragment};
        // 显示第一个Fragment
        getSupportFragmentManager().beginTransaction().add(R.id.fl_device, realtimeFragment).show(realtimeFragment).commit();
        mFragmentIndex = 0;
    }

    @Override
    public void initViewModel() {
        // Built from the device fields held by the base class; the home and shared ids are set
        // before the factory gets the model.
        DeviceInfoModel infoModel = new DeviceInfoModel(mDeviceMac, mDeviceId, mDeviceTypeId, mDeviceName, mType);
        infoModel.setHomeId(mHomeId);
        infoModel.setSharedId(mSharedId);
        mViewModel = new ViewModelProvider(this, new LastBaseViewModel.Factory(this, infoModel)).get(Activity8621cViewModel.class);

    }


    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.rl_device_bottom_bar_realtime).subscribe(o -> setCurrentTab(0));
        rxClickById(R.id.rl_device_bottom_bar_record).subscribe(o -> {
            Bundle bundle = new Bundle();
            bundle.putString("btAddress", mDeviceMac);
            bundle.putString("type", mType);
            startActivity(Device8621WiFiRecordActivity.class, bundle);
        });
        rxClickById(R.id.rl_device_bottom_bar_setting).subscribe(o -> {
            // The equipment query starts before the settings tab is shown.
            mViewModel.queryBleyEquipment();
            setCurrentTab(1);
        });

        /**
         * 系统的返回键和手势也会被拦截，setEnabled = true，会走自己的方法，如果false，会走系统的
         */
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // From settings, back returns to realtime and consumes the press; only from
                // realtime does back finish the screen.
                if (mFragmentIndex == 1) {
                    setCurrentTab(0);
                    return;
                }
                finish();
            }
        });
    }


    @SuppressLint("UseCompatLoadingForDrawables")
    public void showOfflineDialog(boolean isShowDefaultIcon) {
        showOfflineDialog(isShowDefaultIcon,
                R.mipmap.pic_device_8621_wifi,
                true, view -> {
                    // Forwards the launch extras so the reset screen receives what this screen was
                    // started with; if the activity was started without extras, an empty bundle is
                    // used instead.
                    Bundle bundle = getIntent().getExtras();
                    if (bundle == null) {
                        bundle = new Bundle();
                    }
                    // The device type and name are read from the view model when the button is
                    // clicked, so the name is whatever the live data holds at that moment.
                    bundle.putString("deviceType", mViewModel.getDeviceType());
                    bundle.putString("btName", mViewModel.getDeviceNameLiveData().getValue());
                    bundle.putBoolean("Device6013Activity.SHOW_6013_CHANGE_WIFI", true);
                    startActivity(ResetDeviceActivity.class, bundle);
                });

    }
}
