/*
 * Device screen for the 6831 type. It holds a realtime fragment and a settings fragment in one
 * container and chains device requests through its view model. The view model is built from the
 * device identifiers and reports results through live data. When the BLE connection reports true,
 * the device time is synced. The sync result then decides between two paths: request settings,
 * history and alarm records in turn, or clear the stored history first. The bottom bar switches
 * fragments or opens the history screen, and back from settings returns to realtime instead of
 * closing.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp6831;

import android.annotation.SuppressLint;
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
import com.pritarel.smarthome.core.ui.home.fragment.wp6831.Device6831RealtimeFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp6831.Device6831SettingsFragment;
import com.pritarel.smarthome.core.viewmodel.base.BaseGatewayViewModel;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp6831.Activity6831ViewModel;

public class Device6831Activity extends BaseDeviceActivity {
    /**
     * Set in initViewModel, then reached by every observer, click handler and delayed callback in
     * this class.
     */
    private Activity6831ViewModel mViewModel;

    @Override
    public void initFragment(Bundle savedInstanceState) {
        // The base setup runs before this class assigns its own fragment array and index.
        super.initFragment(savedInstanceState);
        Device6831RealtimeFragment device6831RealtimeFragment = Device6831RealtimeFragment.newFragment();
        // Index 0 is realtime and index 1 is settings; setCurrentTab(0/1) and the back handler
        // depend on this order. Only the realtime fragment is added to the container here.
        mFragments = new BaseFragment[]{device6831RealtimeFragment, Device6831SettingsFragment.newFragment()};
        getSupportFragmentManager().beginTransaction().add(R.id.fl_device, device6831RealtimeFragment).show(device6831RealtimeFragment).commit();
        // Records that the realtime fragment, index 0, is the one showing.
        mFragmentIndex = 0;
    }

    @Override
    public void initViewModel() {
        // Note the field mapping below: home id goes into shared owner, type into parent id, and
        // shared id into shared-from.
        BaseGatewayViewModel.DeviceInfo deviceInfo = new BaseGatewayViewModel.DeviceInfo(mDeviceMac,
                mDeviceId,
                mDeviceTypeId,
                mDeviceName);
        deviceInfo.setSharedOwner(mHomeId);
        deviceInfo.setParentId(mType);
        deviceInfo.setSharedFrom(mSharedId);
        BaseGatewayViewModel.Factory factory = new BaseGatewayViewModel.Factory(this, deviceInfo);
        // The factory is used only when no Activity6831ViewModel exists yet for this activity, so
        // a recreated activity gets the existing instance back.
        mViewModel = new ViewModelProvider(this, factory).get(Activity6831ViewModel.class);
        // A true state syncs the device clock and starts the request chain below; false is
        // ignored.
        mViewModel.getCurrentBleConnectState().observe(this, connect -> {
            if (connect) {
                mViewModel.syncDeviceTime();
            }
        });

        mViewModel.getSyncTimeLiveData().observe(this, syncTime -> {
            // A device that is neither newly added nor in debug mode gets settings at once,
            // history at 500 ms and alarm records at 1000 ms, so the three requests are staggered.
            // Otherwise the history is cleared 500 ms after the sync.
            if (!mIsFirstAdd && !AppContext.debugMode) {
                mViewModel.requestDeviceSettings();
                getMessageHandler().postDelayed(() -> mViewModel.requestHistoryDeviceInfo(), 500);
                getMessageHandler().postDelayed(() -> mViewModel.requestAlarmRecords(), 1000);
            } else {
                getMessageHandler().postDelayed(() -> mViewModel.clearHistoryDeviceInfo(), 500);
            }
        });

        // Only a successful clear reads settings and resets mIsFirstAdd, so the next time sync
        // takes the full request path.
        mViewModel.getClearHistoryLiveData().observe(this, success -> {
            if (success) {
                mViewModel.requestDeviceSettings();
                mIsFirstAdd = false;
            }
        });

        // Only the SUCCESS state shows the saved toast; every other state is ignored.
        mViewModel.getUploadHistoryStatusLiveData().getStateLiveData().observe(this, state -> {
            if (state == LiveDataWithState.State.SUCCESS) {
                getUiDelegate().showShortToast(getString(R.string.history_record_saved_successfully));

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This runs only when the user accepts the enable-Bluetooth prompt. The reconnect waits
        // 500 ms, and a declined prompt or any other request code does nothing here.
        if (requestCode == BleConnectHelper.REQUEST_CODE_ENABLE_BLUETOOTH && resultCode == RESULT_OK) {
            getMessageHandler().postDelayed(() -> {
                mViewModel.connectBleDevice();
            }, 500);
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.rl_device_bottom_bar_realtime).subscribe(aVoid -> {
            setCurrentTab(0);
        });

        rxClickById(R.id.rl_device_bottom_bar_record).subscribe(aVoid -> {
            // Alarm records are refreshed 300 ms after the tap while the history screen opens at
            // once. The "btAddress" and "mType" keys match what Device6831HistoryActivity reads.
            getMessageHandler().postDelayed(() -> mViewModel.requestAlarmRecords(), 300);
            Bundle bundle = new Bundle();
            bundle.putString("btAddress", mDeviceMac);
            bundle.putString("mType", mType);
            startActivity(Device6831HistoryActivity.class, bundle);
        });

        rxClickById(R.id.rl_device_bottom_bar_setting).subscribe(aVoid -> {
            // Settings are re-read 300 ms after the tap, and the settings tab (index 1) is shown
            // straight away.
            getMessageHandler().postDelayed(() -> mViewModel.requestDeviceSettings(), 300);
            setCurrentTab(1);
        });

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // From settings, back returns to realtime; from realtime, back closes the screen.
                if (mFragmentIndex == 1) {
                    setCurrentTab(0);
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    protected boolean statusBarDarkFont() {
        // Answers false to the base class's status bar font query for this screen.
        return false;
    }
}
