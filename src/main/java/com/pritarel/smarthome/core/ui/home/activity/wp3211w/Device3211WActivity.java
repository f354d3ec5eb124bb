/*
 * Runs the 3211W device screen. Realtime and settings fragments share fl_device and are switched
 * from the bottom bar, with each switch first asking the view model for fresh data. The homepage
 * data observer keeps showTempCelsius in step with the device's temperature unit. The record
 * button passes that flag, the MAC and the type to Device3211WHistoryActivity.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp3211w;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseDeviceActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp3211w.Device3211WRealtimeFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp3211w.Device3211WSettingsFragment;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.wp3211w.Activity3211WViewModel;

/**
 * Des:3211W 主页
 */
public class Device3211WActivity extends BaseDeviceActivity {

    private Activity3211WViewModel mViewModel;

    /**
     * Same string values as the like-named constants in Device3211Activity.
     */
    public static final String REFRESH_3211_WORK_HISTORY = "REFRESH_3211_WORK_HISTORY";
    public static final String REFRESH_3211_TEMP_HISTORY = "REFRESH_3211_TEMP_HISTORY";

    /*** 是否是摄氏度 */
    private boolean showTempCelsius = true;

    @Override
    public void initFragment(Bundle state) {
        super.initFragment(state);
        Device3211WRealtimeFragment mFragment3211W = Device3211WRealtimeFragment.newFragment();
        mFragments = new BaseFragment[]{
                mFragment3211W,
                Device3211WSettingsFragment.newFragment()
        };
        // Only the realtime fragment is added now; index 0 below matches it, and the back handler
        // reads that index.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_device, mFragment3211W)
                .show(mFragment3211W).commit();
        mFragmentIndex = 0;
    }

    @Override
    public void initViewModel() {
        DeviceInfoModel deviceInfoModel = new DeviceInfoModel(mDeviceMac, mDeviceId, mDeviceTypeId, mDeviceName);
        deviceInfoModel.setHomeId(mHomeId);
        deviceInfoModel.setType(mType);
        deviceInfoModel.setSharedId(mSharedId);

        mViewModel = new ViewModelProvider(this, new LastBaseViewModel.Factory(this,
                deviceInfoModel)).get(Activity3211WViewModel.class);


        // A tempUnit of 0 sets the flag and any other value clears it. Null data keeps the
        // previous value, which starts as true.
        mViewModel.getHomePageDataLiveData().observe(this, deviceHomeData -> {
            if (deviceHomeData != null) {
                showTempCelsius = deviceHomeData.getTempUnit() == 0;
            }
        });
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.rl_device_bottom_bar_realtime).subscribe(o -> {
            // The homepage is queried on each realtime tab click before the tab is shown.
            mViewModel.querySeyyHomepage();
            setCurrentTab(0);
        });

        rxClickById(R.id.rl_device_bottom_bar_record).subscribe(o -> {
            Bundle bundle = new Bundle();
            bundle.putString("btAddress", mDeviceMac);
            bundle.putString("type", mType);
            // The flag is read at click time, so the history screen gets the unit from the latest
            // homepage data seen by the observer.
            bundle.putBoolean("showTempCelsius", showTempCelsius);
            startActivity(Device3211WHistoryActivity.class, bundle);
        });

        rxClickById(R.id.rl_device_bottom_bar_setting).subscribe(o -> {
            // Equipment data is queried before the settings tab is shown.
            mViewModel.querySeyyEquipment();
            setCurrentTab(1);
        });

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back from settings returns to realtime; back from any other tab closes the
                // screen.
                if (mFragmentIndex == 1) {
                    Device3211WActivity.this.setCurrentTab(0);
                } else {
                    Device3211WActivity.this.finish();
                }
            }
        });
    }

}
