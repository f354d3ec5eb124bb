/*
 * Hosts the device screen for an 8611 device, with realtime and settings tabs and a record button
 * that opens the 8611 history screen. initFragment adds the realtime fragment, and initViewModel
 * builds an activity-scoped view model from the device fields. The click listeners and the back
 * callback switch between tab indexes 0 and 1 through the inherited setCurrentTab.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8611;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseDeviceActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8611.Device8611RealtimeFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8611.Device8611SettingsFragment;
import com.pritarel.smarthome.core.viewmodel.base.BaseGatewayViewModel;
import com.pritarel.smarthome.core.viewmodel.wp8611.Activity8611ViewModel;

// 8611 activity
public class Device8611Activity extends BaseDeviceActivity {

    /**
     * Built in initViewModel and needed by the settings click, which queries equipment before
     * switching tabs.
     */
    private Activity8611ViewModel mViewModel;

    @Override
    public void initFragment(Bundle savedInstanceState) {
        super.initFragment(savedInstanceState);
        final Device8611RealtimeFragment realtimeFragment = new Device8611RealtimeFragment();
        final Device8611SettingsFragment settingsFragment = Device8611SettingsFragment.newFragment();
        // Index 0 is realtime and 1 is settings; these match the setCurrentTab arguments and the
        // back check.
        mFragments = new BaseFragment[]{realtimeFragment, settingsFragment};
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.fl_device, realtimeFragment).show(realtimeFragment).commit();
        mFragmentIndex = 0;
    }

    @Override
    public void initViewModel() {
        final BaseGatewayViewModel.DeviceInfo deviceInfo = new BaseGatewayViewModel.DeviceInfo(mDeviceMac, mDeviceId, mDeviceTypeId, mDeviceName);
        // The home id is passed as the shared owner and the shared id as the shared-from value.
        deviceInfo.setSharedOwner(mHomeId);
        deviceInfo.setSharedFrom(mSharedId);
        // The provider is scoped to this activity, so a recreated activity gets the same view
        // model back.
        mViewModel = new ViewModelProvider(this, new BaseGatewayViewModel.Factory(this, deviceInfo)).get(Activity8611ViewModel.class);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.rl_device_bottom_bar_realtime).subscribe(o -> setCurrentTab(0));
        rxClickById(R.id.rl_device_bottom_bar_record).subscribe(o -> {
            final Bundle bundle = new Bundle();
            bundle.putString("btAddress", mDeviceMac);
            // Both keys are read by Device8611HistoryRecordActivity.initData, so they must keep
            // these exact names.
            bundle.putString("deviceId", mDeviceId);
            startActivity(Device8611HistoryRecordActivity.class, bundle);
        });
        rxClickById(R.id.rl_device_bottom_bar_setting).subscribe(o -> {
            mViewModel.queryHygrometerEquipment();
            setCurrentTab(1);
        });
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true){
            @Override
            public void handleOnBackPressed() {
                // Back on the settings tab returns to realtime; on realtime it closes the screen.
                if (mFragmentIndex == 1) {
                    setCurrentTab(0);
                } else {
                    finish();
                }
            }
        });
    }
}
