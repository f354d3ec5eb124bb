/*
 * Hosts a device screen with a realtime tab and a settings tab, switched from a bottom bar and by
 * the back key, plus a record button that opens Device3913HistoryActivity. initViewModel builds an
 * Activity3913ViewModel from the device fields held by BaseDeviceActivity and observes its
 * LiveData. After each time sync it either resets the device or reads its history. A successful
 * history clear sets mIsFirstAdd to false, so later syncs read history instead of resetting.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp3913;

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
import com.pritarel.smarthome.core.ui.home.fragment.wp3913.Device3913RealtimeFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp3913.Device3913SettingsFragment;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp3913.Activity3913ViewModel;

public class Device3913Activity extends BaseDeviceActivity {

    /**
     * Created in initViewModel and called by the click, back and activity-result handlers, which
     * all depend on it already existing.
     */
    private Activity3913ViewModel mViewModel;

    @Override
    public void initFragment(Bundle savedInstanceState) {
        super.initFragment(savedInstanceState);
        Device3913RealtimeFragment realtimeFragment = Device3913RealtimeFragment.newFragment();
        // A fragment's position in this array is its tab index for setCurrentTab and
        // mFragmentIndex: 0 is realtime and 1 is settings.
        BaseFragment[] mFragments = {
                realtimeFragment,
                Device3913SettingsFragment.newFragment(),
        };
        this.mFragments = mFragments;
        // Only the realtime fragment is attached here; at this point the settings fragment is only
        // held in the array.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_device, realtimeFragment).show(realtimeFragment).commit();
        // Marks tab 0 as current, matching the fragment just shown, because the back handler
        // branches on this value.
        mFragmentIndex = 0;
    }

    @Override
    public void initViewModel() {
        // Bundles the activity's device identity so the view model factory builds a model bound to
        // this one device.
        DeviceInfoModel deviceInfo = new DeviceInfoModel(mDeviceMac, mDeviceId, mDeviceTypeId, mDeviceName);
        deviceInfo.setHomeId(mHomeId);
        deviceInfo.setType(mType);
        deviceInfo.setSharedId(mSharedId);
        mViewModel = new ViewModelProvider(this, new LastBaseViewModel.Factory(this, deviceInfo)).get(Activity3913ViewModel.class);

        // Every time-sync result schedules a follow-up 500 ms later, whatever isSuccess holds.
        mViewModel.getSyncTimeLiveData().observe(this, isSuccess -> {
            // Reset on first add or in debug mode, otherwise read the history
            if (mIsFirstAdd || AppContext.debugMode) {
                getMessageHandler().postDelayed(() -> {
                    mViewModel.resetFactory();
                }, 500);
            } else {
                getMessageHandler().postDelayed(() -> {
                    mViewModel.readHistory(0);
                }, 500);
            }
        });
        // After a successful clear, the next sync-time event takes the readHistory branch instead
        // of resetting again.
        mViewModel.getClearHistoryLiveData().observe(this, isSuccess -> {
            if (isSuccess) {
                mIsFirstAdd = false;
            }
        });
        // Upload history status
        mViewModel.getUploadHistoryStatusLiveData().getStateLiveData().observe(this, uploadHistoryStatusState -> {
            // Only SUCCESS shows a toast; every other upload state is ignored here.
            if (uploadHistoryStatusState == LiveDataWithState.State.SUCCESS) {
                getUiDelegate().showShortToast(getString(R.string.history_record_saved_successfully));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reconnects only when the Bluetooth-enable request returns RESULT_OK; a cancelled prompt
        // does nothing here.
        if (requestCode == BleConnectHelper.REQUEST_CODE_ENABLE_BLUETOOTH && resultCode == Activity.RESULT_OK) {
            mViewModel.deviceBleConnection();
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.rl_device_bottom_bar_realtime).subscribe(o -> {
            setCurrentTab(0);
        });
        rxClickById(R.id.rl_device_bottom_bar_record).subscribe(o -> {
            // Starts a history read from index 0, then opens the history list with the MAC under
            // "btAddress", the key Device3913HistoryActivity reads.
            mViewModel.readHistory(0);
            Bundle bundle = new Bundle();
            bundle.putString("btAddress", mDeviceMac);
            startActivity(Device3913HistoryActivity.class, bundle);
        });
        rxClickById(R.id.rl_device_bottom_bar_setting).subscribe(o -> {
            // Asks the device for its settings before switching to the settings tab.
            mViewModel.readSettings();
            setCurrentTab(1);
        });

        // Back key handling
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // From the settings tab, back returns to the realtime tab; from any other tab it
                // closes the activity.
                if (mFragmentIndex == 1) {
                    setCurrentTab(0);
                } else {
                    finish();
                }
            }
        });
    }
}
