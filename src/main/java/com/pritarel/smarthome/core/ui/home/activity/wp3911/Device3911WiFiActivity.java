/*
 * Runs a device screen with two tabs, realtime and settings, plus a bottom-bar button that opens
 * the work-records screen for this device's address. initFragment attaches only the realtime
 * fragment, and the settings fragment is only created here. initViewModel builds the device
 * description from fields inherited from the base activity and gets the view model through a
 * factory. The back key first returns from settings to realtime and only finishes the activity
 * when realtime is already shown.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp3911;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseDeviceActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp3911.Device3911WiFiRealtimeFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp3911.Device3911WiFiSettingsFragment;
import com.pritarel.smarthome.core.viewmodel.base.BaseGatewayViewModel;
import com.pritarel.smarthome.core.viewmodel.wp3911.Activity3911WiFiViewModel;

public class Device3911WiFiActivity extends BaseDeviceActivity {

    public static final int SINGLE_START_TIME_LENGTH_MIN = 1;
    public static final int SINGLE_START_TIME_LENGTH_MAX = 240;

    /**
     * Scoped to this activity by ViewModelProvider, so the same instance is returned again after a
     * configuration change while the activity's ViewModelStore lives.
     */
    Activity3911WiFiViewModel mViewModel;

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
        super.initFragment(savedInstanceState);
        Device3911WiFiRealtimeFragment wiFiRealtimeFragment = Device3911WiFiRealtimeFragment.newFragment();
        // Array order sets the tab indices: 0 is realtime and 1 is settings, which is what
        // setCurrentTab(0), setCurrentTab(1) and the back handler's check of index 1 rely on.
        mFragments = new BaseFragment[]{wiFiRealtimeFragment, Device3911WiFiSettingsFragment.newFragment()};
        // Only the realtime fragment is added to the container here; the settings fragment is not
        // added in this method.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fl_device, wiFiRealtimeFragment)
                .show(wiFiRealtimeFragment)
                .commit();
        // Starts on tab 0 to match the fragment just shown; the back handler reads this index to
        // decide between switching tab and finishing.
        mFragmentIndex = 0;
    }

    @Override
    public void initViewModel() {
        BaseGatewayViewModel.DeviceInfo deviceInfo = new BaseGatewayViewModel.DeviceInfo(
                mDeviceMac, mDeviceId, mDeviceTypeId, mDeviceName);
        // Sharing context travels with the device info, so the view model can tell a shared device
        // from one the user owns.
        deviceInfo.setSharedOwner(mHomeId);
        deviceInfo.setSharedFrom(mSharedId);
        BaseGatewayViewModel.Factory deviceViewModelFactory = new BaseGatewayViewModel.Factory(this, deviceInfo);
        mViewModel = new ViewModelProvider(this, deviceViewModelFactory)
                .get(Activity3911WiFiViewModel.class);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.rl_device_bottom_bar_realtime).subscribe(v -> setCurrentTab(0));
        // This button does not change tabs; it starts a separate activity and passes the MAC under
        // the key "btAddress", which the records activity reads back.
        rxClickById(R.id.rl_device_bottom_bar_record).subscribe(v -> {
            // 查询记录
            Bundle bundle = new Bundle();
            bundle.putString("btAddress", mDeviceMac);
            startActivity(Device3911WiFiRecordsActivity.class, bundle);
        });
        rxClickById(R.id.rl_device_bottom_bar_setting).subscribe(v -> setCurrentTab(1));
        // Registered already enabled and tied to this activity's lifecycle, so it replaces the
        // default finish-on-back for as long as the activity lives.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // 如果当前是设置界面，则返回实时界面，否则结束
                if (mFragmentIndex == 1) {
                    setCurrentTab(0);
                } else {
                    finish();
                }
            }
        });
    }
}
