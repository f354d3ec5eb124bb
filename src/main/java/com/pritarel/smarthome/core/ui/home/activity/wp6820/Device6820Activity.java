/*
 * Hosts one device's screen: a realtime tab and a settings tab, plus a bottom-bar link to a
 * separate record screen. A view model built from the device's identity and sharing info drives a
 * chain of steps. Each reported BLE connection triggers a device time sync. Each time-sync result
 * then either clears or requests the device's history. A toast confirms when a history upload
 * succeeds.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp6820;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.AppContext;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.ble.BleConnectHelper;
import com.pritarel.smarthome.core.commons.base.BaseDeviceActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp6820.Device6820RealtimeFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp6820.Device6820SettingsFragment;
import com.pritarel.smarthome.core.viewmodel.base.BaseGatewayViewModel;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp6820.Activity6820ViewModel;

@SuppressLint("NonConstantResourceId")
public class Device6820Activity extends BaseDeviceActivity {

    private Activity6820ViewModel mViewModel;

    @Override
    public void initFragment(Bundle savedInstanceState) {
        super.initFragment(savedInstanceState);
        Device6820RealtimeFragment deviceRealtimeFragment = Device6820RealtimeFragment.newFragment();
        // Only the realtime fragment is added to the container here. The settings fragment is only
        // held in mFragments, and index 0 marks realtime as the current tab.
        mFragments = new BaseFragment[]{deviceRealtimeFragment, Device6820SettingsFragment.newFragment()};
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_device, deviceRealtimeFragment)
                .show(deviceRealtimeFragment)
                .commit();
        mFragmentIndex = 0;
    }

    @Override
    public void initViewModel() {
        BaseGatewayViewModel.DeviceInfo deviceInfo = new BaseGatewayViewModel.DeviceInfo(mDeviceMac, mDeviceId, mDeviceTypeId, mDeviceName);
        deviceInfo.setSharedOwner(mHomeId);
        deviceInfo.setSharedFrom(mSharedId);
        BaseGatewayViewModel.Factory factory = new BaseGatewayViewModel.Factory(this, deviceInfo);
        // The factory hands the device info to the view model. Scoping it to this activity keeps
        // one instance for the activity's lifetime.
        mViewModel = new ViewModelProvider(this, factory).get(Activity6820ViewModel.class);
        // The observer fires on every emitted state, so each reconnection syncs the time again.
        mViewModel.getCurrentBleConnectState().observe(this, isConnected -> {
            if (isConnected) {
                mViewModel.syncDeviceTime();
            }
        });
        // The emitted sync value is not checked. A first-added device, or debug mode, clears
        // history; otherwise history is requested.
        mViewModel.getSyncTimeLiveData().observe(this, issSynced -> {
            if (mIsFirstAdd || AppContext.debugMode) {
                mViewModel.clearHistoryDeviceInfo();
            } else {
                mViewModel.requestHistoryDeviceInfo();
            }
        });
        mViewModel.getClearHistoryLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    // Once clearing reports true, later time syncs request history instead of
                    // clearing it again.
                    mIsFirstAdd = false;
                }
            }
        });

        // Only SUCCESS gives feedback; any other state is ignored.
        mViewModel.getUploadHistoryStatusLiveData().getStateLiveData().observe(this, state -> {
            if (state == LiveDataWithState.State.SUCCESS) {
                getUiDelegate().showShortToast(getString(R.string.history_record_saved_successfully));
            }
        });
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == BleConnectHelper.REQUEST_CODE_ENABLE_BLUETOOTH) {
            if (resultCode == RESULT_OK) {
                // Connection starts 500 ms after the user enables Bluetooth, not at once.
                getMessageHandler().postDelayed(() -> mViewModel.connectBleDevice(), 500);
            }
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.rl_device_bottom_bar_realtime).subscribe(event -> setCurrentTab(0));
        rxClickById(R.id.rl_device_bottom_bar_record).subscribe(event -> {
            Bundle bundle = new Bundle();
            // The record screen receives the device MAC under the key "btAddress".
            bundle.putString("btAddress", mDeviceMac);
            startActivity(Device6820RecordActivity.class, bundle);
        });
        rxClickById(R.id.rl_device_bottom_bar_setting).subscribe(event -> setCurrentTab(1));
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {

            @Override
            public void handleOnBackPressed() {
                // From the settings tab, back returns to realtime; from any other index it closes
                // the activity.
                if (mFragmentIndex == 1) {
                    setCurrentTab(0);
                } else {
                    finish();
                }
            }
        });
    }
}
