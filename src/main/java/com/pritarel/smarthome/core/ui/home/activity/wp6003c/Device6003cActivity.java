/*
 * Hosts a 6003c device screen with a realtime page and a settings page that share one container;
 * the record view opens as a separate activity instead. initFragment builds both pages but adds
 * only the realtime one. Tab changes are passed to the inherited setCurrentTab as indices into
 * mFragments. initViewModel packs the device fields held by the base class into a DeviceInfo and
 * gets the view model through a factory. The back handler steps from settings back to realtime
 * before it finishes the activity.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp6003c;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseDeviceActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp6003c.Device6003cRealtimeFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp6003c.Device6003cSettingsFragment;
import com.pritarel.smarthome.core.viewmodel.base.BaseGatewayViewModel;
import com.pritarel.smarthome.core.viewmodel.wp6003c.Activity6003cViewModel;

public class Device6003cActivity extends BaseDeviceActivity {

    /**
     * Obtained through ViewModelProvider with this activity as owner, so the same instance comes
     * back after a configuration change.
     */
    private Activity6003cViewModel mViewModel;

    @Override
    public void initFragment(Bundle savedInstanceState) {
        super.initFragment(savedInstanceState);
        Device6003cRealtimeFragment realtimeFragment = Device6003cRealtimeFragment.newFragment();
        BaseFragment settingFragment = Device6003cSettingsFragment.newFragment();

        // Array order fixes the tab indices: 0 is realtime and 1 is settings, matching the
        // setCurrentTab(0) and setCurrentTab(1) calls and the back handler.
        mFragments = new BaseFragment[]{realtimeFragment, settingFragment};

        // Only the realtime page is put into the container here; the settings page is not added
        // yet.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_device, realtimeFragment)
                .show(realtimeFragment)
                .commit();
        // Records that index 0 is showing, which the back handler reads.
        mFragmentIndex = 0;
    }

    @Override
    public void initViewModel() {
        BaseGatewayViewModel.DeviceInfo deviceInfo = new BaseGatewayViewModel.DeviceInfo(
                this.mDeviceMac, this.mDeviceId, this.mDeviceTypeId, this.mDeviceName);
        deviceInfo.setSharedOwner(this.mHomeId);
        deviceInfo.setSharedFrom(mSharedId);
        deviceInfo.setExtraInfo(this.mDeviceTypeName);

        // The factory gets both this activity and the DeviceInfo, so the view model it builds is
        // tied to this one device.
        ViewModelProvider.Factory factory = new BaseGatewayViewModel.Factory(this, deviceInfo);
        mViewModel = new ViewModelProvider(this,
                factory)
                .get(Activity6003cViewModel.class);
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.rl_device_bottom_bar_realtime).subscribe(o -> setCurrentTab(0));
        // The record button does not switch tabs; it launches Device6003cRecordActivity with the
        // MAC under "btAddress", the key that activity reads.
        rxClickById(R.id.rl_device_bottom_bar_record)
                .subscribe(o -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("btAddress", mDeviceMac);
                    startActivity(Device6003cRecordActivity.class, bundle);
                });
        rxClickById(R.id.rl_device_bottom_bar_setting).subscribe(o -> setCurrentTab(1));

        // Bound to this activity's lifecycle and enabled from the start, so it replaces the
        // default back action. On the settings tab (index 1) it returns to realtime; on any other
        // index it finishes.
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
