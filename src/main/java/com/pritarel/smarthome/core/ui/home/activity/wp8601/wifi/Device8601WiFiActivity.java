/*
 * Device screen with a realtime tab and a settings tab held in mFragments, plus a bottom-bar
 * button that opens the history screen. initFragment attaches only the realtime fragment and sets
 * the index to 0. The bottom-bar clicks call setCurrentTab with 0 or 1. initViewModel builds the
 * view model from device fields held by the base class. The back handler uses mFragmentIndex: from
 * the settings tab it returns to the realtime tab, and otherwise it closes the screen.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8601.wifi;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseDeviceActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8601.wifi.Device8601WiFiRealtimeFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8601.wifi.Device8601WiFiSettingsFragment;
import com.pritarel.smarthome.core.viewmodel.base.BaseGatewayViewModel;
import com.pritarel.smarthome.core.viewmodel.wp8601.wifi.Activity8601WiFiViewModel;

public class Device8601WiFiActivity extends BaseDeviceActivity {

    Activity8601WiFiViewModel mViewModel;

    @Override
    public void initFragment(Bundle savedInstanceState) {
        super.initFragment(savedInstanceState);

        Device8601WiFiRealtimeFragment mRealtimeFragment = Device8601WiFiRealtimeFragment.newFragment();
        Device8601WiFiSettingsFragment mSettingFragment = Device8601WiFiSettingsFragment.newFragment();

        // The array order fixes the indexes: 0 is realtime and 1 is settings, as used by
        // setCurrentTab and the back handler.
        mFragments = new BaseFragment[]{mRealtimeFragment, mSettingFragment};


        // Only the realtime fragment is attached and shown here; the settings fragment is not
        // added in this method.
        this.getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fl_device, mRealtimeFragment)
                .show(mRealtimeFragment)
                .commit();

        mFragmentIndex = 0;
    }

    @Override
    public void initViewModel() {
        // The device identity comes from base-class fields, and the shared owner and shared source
        // are set on it before the factory receives it.
        BaseGatewayViewModel.DeviceInfo deviceInfo = new BaseGatewayViewModel.DeviceInfo(mDeviceMac, mDeviceId, mDeviceTypeId, mDeviceName, mType);
        deviceInfo.setSharedOwner(mHomeId);
        deviceInfo.setSharedFrom(mSharedId);
        // ViewModelProvider scoped to this activity returns the same Activity8601WiFiViewModel
        // instance across configuration changes, so the factory is used only on first creation.
        mViewModel = new ViewModelProvider(this,
                new BaseGatewayViewModel.Factory(this, deviceInfo))
                .get(Activity8601WiFiViewModel.class);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.rl_device_bottom_bar_realtime)
                .subscribe((id) -> setCurrentTab(0));
        rxClickById(R.id.rl_device_bottom_bar_record)
                .subscribe((id) -> {
                    Bundle bundle = new Bundle();
                    // The history screen reads the device MAC under the "btAddress" key.
                    bundle.putString("btAddress", mDeviceMac);
                    startActivity(Device8601WiFiHistoryActivity.class, bundle);

                });
        rxClickById(R.id.rl_device_bottom_bar_setting).subscribe((id) -> {
            // 刷新数据
            mViewModel.queryWaterValveEquipment();

            setCurrentTab(1);

        });

        // Registered with this activity as lifecycle owner, so the callback is active only while
        // the activity is at least started.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // 处理返回事件
                if (mFragmentIndex == 1) {
                    setCurrentTab(0);
                }else{
                    finish();
                }
            }
        });
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }


}
