/*
 * Runs a two-tab device screen, realtime and settings, whose view model is built from a
 * DeviceInfoModel of the inherited device fields. Each time-sync report either resets the device,
 * for a first add or in debug mode, or reads history with argument 0. A true cleared-history
 * report clears mIsFirstAdd. Two upload state streams, work records and move records, each show
 * the UI delegate's wait dialog on LOADING and dismiss it on SUCCESS or ERROR, with a separate
 * success toast. The record button reads history with argument 1 and opens the record screen.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8136;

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
import com.pritarel.smarthome.core.ui.home.fragment.wp8136.Device8136RealtimeFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8136.Device8136SettingsFragment;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.wp8136.Activity8136ViewModel;

@SuppressLint("NonConstantResourceId")
public class Device8136Activity extends BaseDeviceActivity {
    private Activity8136ViewModel mViewModel;

    @Override
    public void initFragment(Bundle savedInstanceState) {
        super.initFragment(savedInstanceState);
        BaseFragment fragment1 = Device8136RealtimeFragment.newFragment();
        BaseFragment fragment2 = Device8136SettingsFragment.newFragment();

        // Index 0 is realtime and index 1 is settings; the setCurrentTab calls and the back
        // handler depend on this order.
        mFragments = new BaseFragment[]{fragment1, fragment2};
        // Only realtime is added at start, so mFragmentIndex is set to 0 to match it.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_device, fragment1).show(fragment1).commit();
        mFragmentIndex = 0;
    }

    @Override
    public void initViewModel() {
        DeviceInfoModel deviceInfoModel = new DeviceInfoModel(mDeviceMac, mDeviceId, mDeviceTypeId, mDeviceName);
        deviceInfoModel.setType(mType);
        deviceInfoModel.setHomeId(mHomeId);
        deviceInfoModel.setSharedId(mSharedId);
        // ViewModelProvider returns the same view model for this activity across configuration
        // changes; the factory supplies the device info.
        mViewModel = new ViewModelProvider(this, new LastBaseViewModel.Factory(this, deviceInfoModel)).get(Activity8136ViewModel.class);
        mViewModel.getSyncTimeLiveData().observe(this, aBoolean -> {
            // A first add or debug mode resets the device instead of reading history; both calls
            // are delayed 500 ms.
            if (mIsFirstAdd || AppContext.debugMode) {
                getMessageHandler().postDelayed(() -> mViewModel.resetFactory(), 500);
            } else {
                getMessageHandler().postDelayed(() -> mViewModel.readHistory(0), 500);
            }
        });
        mViewModel.getClearHistoryLiveData().observe(this, aBoolean -> {
            // Only true clears the first-add flag, so later syncs read history instead of
            // resetting.
            if (aBoolean) {
                mIsFirstAdd = false;
            }
        });

        mViewModel.getWorkRecordUploadLiveData().getStateLiveData().observe(this, state -> {
            // LOADING opens the delegate dialog with the wait text; SUCCESS closes it and toasts,
            // ERROR only closes it. There is no default branch.
            switch (state) {
                case LOADING: {
                    getUiDelegate().showDialog(getString(R.string.uploading_data_wait));
                    break;
                }
                case SUCCESS: {
                    getUiDelegate().dismissDialog();
                    getUiDelegate().showShortToast(getString(R.string.work_record_upload_success));
                    break;
                }
                case ERROR: {
                    getUiDelegate().dismissDialog();
                    break;
                }
            }
        });
        // Handled the same way as the work-record stream, except for the toast text on success.
        mViewModel.getMoveRecordUploadLiveData().getStateLiveData().observe(this, state -> {
            switch (state) {
                case LOADING: {
                    getUiDelegate().showDialog(getString(R.string.uploading_data_wait));
                    break;
                }
                case SUCCESS: {
                    getUiDelegate().dismissDialog();
                    getUiDelegate().showShortToast(getString(R.string.move_record_upload_success));
                    break;
                }
                case ERROR: {
                    getUiDelegate().dismissDialog();
                    break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The connection is retried only after the user accepted the enable-Bluetooth prompt.
        if (requestCode == BleConnectHelper.REQUEST_CODE_ENABLE_BLUETOOTH && resultCode == Activity.RESULT_OK) {
            mViewModel.deviceBleConnection();
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.rl_device_bottom_bar_realtime).subscribe(unit -> setCurrentTab(0));
        rxClickById(R.id.rl_device_bottom_bar_record).subscribe(unit -> {
            // The history read here passes 1, while the sync path passes 0. The MAC and type
            // travel to the record screen under "btAddress" and "type".
            mViewModel.readHistory(1);
            Bundle bundle = new Bundle();
            bundle.putString("btAddress", mDeviceMac);
            bundle.putString("type", mType);
            startActivity(Device8136RecordActivity.class, bundle);
        });

        rxClickById(R.id.rl_device_bottom_bar_setting).subscribe(unit -> {
            // Settings are re-read each time the settings tab is chosen.
            mViewModel.readSettings();
            setCurrentTab(1);
        });

        // On the settings tab, back returns to realtime; on the realtime tab it finishes the
        // activity.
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
}
