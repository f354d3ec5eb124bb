/*
 * Shows a device screen with a realtime fragment and a settings fragment, switched from a bottom
 * bar, and opens the history-record screen from the same bar. initViewModel builds a view model
 * from the inherited device fields. initFragment fills the inherited fragment array and index and
 * attaches only the realtime fragment. After that, bar clicks and the back key move between
 * positions 0 and 1 through the inherited setCurrentTab.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp6223e;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseDeviceActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp6223e.Device6223eRealtimeFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp6223e.Device6223eSettingsFragment;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.wp6223e.Activity6223eViewModel;

public class Device6223eActivity extends BaseDeviceActivity {

    private Activity6223eViewModel mViewModel;

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    public void initViewModel() {
        // Copies the inherited device fields into a DeviceInfoModel for the view-model factory.
        // Home and shared ids are set afterwards because the constructor takes only four values.
        DeviceInfoModel infoModel = new DeviceInfoModel(mDeviceMac, mDeviceId, mDeviceTypeId, mDeviceName);
        infoModel.setHomeId(mHomeId);
        infoModel.setSharedId(mSharedId);
        // ViewModelProvider ties the instance to this activity, so after a configuration change
        // the existing Activity6223eViewModel is returned and the factory is not used again.
        mViewModel = new ViewModelProvider(this, new LastBaseViewModel.Factory(this, infoModel)).get(Activity6223eViewModel.class);
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
        super.initFragment(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            // With no extras, the saved state is handed to the settings fragment instead; it is
            // null only if both are missing.
            bundle = savedInstanceState;
        }

        Device6223eRealtimeFragment realtimeFragment = Device6223eRealtimeFragment.newInstance(mDeviceMac, deviceName);
        mFragments = new BaseFragment[]{realtimeFragment, Device6223eSettingsFragment.newInstance(bundle)};

        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fl_device, realtimeFragment)
                .show(realtimeFragment)
                .commit();
        // Index 0 matches the realtime fragment just shown. Position 1, the settings fragment, is
        // created but not added here.
        mFragmentIndex = 0;
    }

    @Override
    public void onBackPressed() {
        // While settings is showing, back switches to the realtime tab instead of finishing.
        if (mFragmentIndex == 1) {
            setCurrentTab(0);
        } else {
            super.onBackPressed();
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.rl_device_bottom_bar_realtime)
                .subscribe(o -> setCurrentTab(0));

        rxClickById(R.id.rl_device_bottom_bar_record)
                .subscribe(o -> startActivity(Device6223eHistoryRecordActivity.class, getIntent().getExtras()));

        rxClickById(R.id.rl_device_bottom_bar_setting)
                .subscribe(o -> setCurrentTab(1));
    }
}
