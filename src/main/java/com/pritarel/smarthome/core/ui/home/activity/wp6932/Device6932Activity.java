/*
 * Runs a two-tab device screen: a realtime fragment attached at start and a settings fragment,
 * switched with the inherited setCurrentTab. The view model is built from the inherited device
 * identity fields. On each time-sync report it either resets the device, for a first add or in
 * debug mode, or reads history. A true cleared-history report clears mIsFirstAdd, so later syncs
 * read history instead. Bottom-bar clicks read history and open the record screen, show realtime,
 * or read settings and show the settings tab.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp6932;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.AppContext;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.ble.BleConnectHelper;
import com.pritarel.smarthome.core.commons.base.BaseDeviceActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp6932.Device6932RealtimeFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp6932.Device6932SettingsFragment;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp6932.Activity6932ViewModel;

public class Device6932Activity extends BaseDeviceActivity {
    private Activity6932ViewModel mViewModel;

    @Override
    public void initFragment(Bundle savedInstanceState) {
        super.initFragment(savedInstanceState);
        BaseFragment fragment1 = Device6932RealtimeFragment.newFragment();
        BaseFragment fragment2 = Device6932SettingsFragment.newFragment();

        // Array order is the tab contract: index 0 is realtime and index 1 is settings, matching
        // setCurrentTab(0), setCurrentTab(1) and the back handler's mFragmentIndex == 1 check.
        mFragments = new BaseFragment[]{fragment1, fragment2};
        // Only the realtime fragment is added here, so mFragmentIndex starts at 0 to match it.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_device, fragment1).show(fragment1).commit();
        mFragmentIndex = 0;
    }

    @Override
    public void initViewModel() {
        DeviceInfoModel deviceInfoModel = new DeviceInfoModel(mDeviceMac, mDeviceId, mDeviceTypeId, mDeviceName);
        deviceInfoModel.setHomeId(mHomeId);
        deviceInfoModel.setType(mType);
        deviceInfoModel.setSharedId(mSharedId);
        // The factory carries the DeviceInfoModel into the view model, and ViewModelProvider keeps
        // the same instance for this activity across configuration changes.
        mViewModel = new ViewModelProvider(this, new LastBaseViewModel.Factory(this, deviceInfoModel)).get(Activity6932ViewModel.class);
        mViewModel.getSyncTimeLiveData().observe(this, aBoolean -> {
            // A new device or debug mode takes the reset branch instead of the history read;
            // either call runs 500 ms after the sync report, posted on the base message handler.
            if (mIsFirstAdd || AppContext.debugMode) {
                getMessageHandler().postDelayed(() -> mViewModel.resetFactory(), 500);
            } else {
                getMessageHandler().postDelayed(() -> mViewModel.readHistory(0), 500);
            }
        });
        mViewModel.getClearHistoryLiveData().observe(this, aBoolean -> {
            // Only a true value clears the flag, so the next sync report takes the readHistory
            // branch rather than resetting again.
            if (aBoolean) {
                mIsFirstAdd = false;
            }
        });
        mViewModel.getUploadHistoryStatusLiveData().getStateLiveData().observe(this, state -> {
            // Only SUCCESS gives feedback; loading and error states are ignored here.
            if (state == LiveDataWithState.State.SUCCESS) {
                getUiDelegate().showShortToast(getString(R.string.history_record_saved_successfully));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The BLE connection is retried only when the user accepted the enable-Bluetooth prompt; a
        // refusal changes nothing.
        if (requestCode == BleConnectHelper.REQUEST_CODE_ENABLE_BLUETOOTH && resultCode == Activity.RESULT_OK) {
            mViewModel.deviceBleConnection();
        }
    }

    /**
     * The Disposables returned by the click subscriptions are not kept, hence the CheckResult
     * suppression.
     */
    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // History is requested with argument 0 before the record screen opens, and the MAC goes
        // along under the "btAddress" key.
        rxClickById(R.id.rl_device_bottom_bar_record).subscribe(unit -> {
            mViewModel.readHistory(0);
            Bundle bundle = new Bundle();
            bundle.putString("btAddress", mDeviceMac);
            startActivity(Device6932RecordActivity.class, bundle);
        });

        rxClickById(R.id.rl_device_bottom_bar_realtime).subscribe(unit -> setCurrentTab(0));

        rxClickById(R.id.rl_device_bottom_bar_setting).subscribe(unit -> {
            // Settings are read again on every switch to the settings tab.
            mViewModel.readSettings();
            setCurrentTab(1);
        });

        // While the settings tab is showing, back returns to realtime; on the realtime tab it
        // finishes the activity.
        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (mFragmentIndex == 1) {
                    setCurrentTab(0);
                } else {
                    finish();
                }
            }
        };
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }
}
