/*
 * Shows one device through two pages kept in mFragments, realtime at index 0 and settings at index
 * 1, with a bottom bar to switch between them. Only the realtime page is placed in the fl_device
 * container at start. The realtime and settings buttons pass those indices to setCurrentTab, and
 * the settings button first asks the view model for a device query. The record button opens
 * Device8625dRecordActivity with the device MAC. Back from the settings page returns to realtime;
 * from anywhere else it closes the activity.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8625d;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseDeviceActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8625d.Device8625dRealtimeFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8625d.Device8625dSettingsFragment;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.wp8625d.Activity8625dViewModel;

public class Device8625dActivity extends BaseDeviceActivity {

    private Activity8625dViewModel mViewModel;

    @Override
    public void initFragment(Bundle savedInstanceState) {
        super.initFragment(savedInstanceState);
        Device8625dRealtimeFragment deviceRealtimeFragment = Device8625dRealtimeFragment.newFragment();
        // Array order sets the indices: 0 is the realtime page and 1 the settings page, the
        // numbers used by setCurrentTab and by the back handler.
        mFragments = new BaseFragment[]{deviceRealtimeFragment,
                Device8625dSettingsFragment.newFragment()};
        // Only the realtime fragment is added and shown here; the settings fragment is created but
        // not added to the container at this point.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_device, deviceRealtimeFragment)
                .show(deviceRealtimeFragment).commit();
        // Starts at index 0, so a back press before any tab change finishes the activity.
        mFragmentIndex = 0;
    }

    @Override
    public void initViewModel() {
        // Reads the device fields inherited from BaseDeviceActivity, so they must already hold
        // their values when this runs.
        DeviceInfoModel deviceInfoModel = new DeviceInfoModel(mDeviceMac, mDeviceId, mDeviceTypeId, mDeviceName);
        deviceInfoModel.setHomeId(mHomeId);
        deviceInfoModel.setSharedId(mSharedId);
        // ViewModelProvider scoped to this activity hands back the same view model after a
        // configuration change, so the factory and its device info are used only when no instance
        // exists yet.
        mViewModel = new ViewModelProvider(this, new LastBaseViewModel.Factory(this, deviceInfoModel)).get(Activity8625dViewModel.class);
    }

    /**
     * The Disposable returned by each subscribe is not kept, which is why the CheckResult lint
     * warning is suppressed.
     */
    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.rl_device_bottom_bar_realtime)
                .subscribe(v -> setCurrentTab(0));
        rxClickById(R.id.rl_device_bottom_bar_record)
                .subscribe(v -> {
                    Bundle bundle = new Bundle();
                    // "btAddress" is the key Device8625dRecordActivity.initData reads the MAC
                    // from.
                    bundle.putString("btAddress", mDeviceMac);
                    bundle.putString("type", mType);
                    startActivity(Device8625dRecordActivity.class, bundle);
                });
        rxClickById(R.id.rl_device_bottom_bar_setting)
                .subscribe(v -> {
                    // The query is sent on every click of the settings button, before the tab
                    // switch.
                    mViewModel.queryBleyEquipment();
                    setCurrentTab(1);
                });
        // Tied to this activity's lifecycle and enabled from the start, so it takes over the
        // default back behaviour.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // On the settings page, back goes to the realtime page instead of leaving the
                // screen.
                if(mFragmentIndex == 1){
                    setCurrentTab(0);
                } else {
                    Device8625dActivity.this.finish();
                }
            }
        });
    }
}
