/*
 * Runs a device screen with realtime and settings tabs and the same tab and back-key handling,
 * with Bluetooth work driven through its view model. Once a connection is reported the device time
 * is synced. After the sync, history is cleared when the device is newly added or the app is in
 * debug mode, and otherwise it is requested. A successful clear drops the new-device flag. Other
 * observers show a toast when history upload succeeds and show or dismiss a progress dialog for
 * Bluetooth commands. A granted Bluetooth-enable request starts a connection half a second later.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp3912;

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
import com.pritarel.smarthome.core.ui.home.activity.wp3911.Device3911WiFiRecordsActivity;
import com.pritarel.smarthome.core.ui.home.fragment.wp3912.Device3912RealtimeFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp3912.Device3912SettingsFragment;
import com.pritarel.smarthome.core.viewmodel.base.BaseGatewayViewModel;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp3912.Activity3912ViewModel;

public class Device3912Activity extends BaseDeviceActivity {

    public static final int SINGLE_START_TIME_3912_MIN = 1;
    public static final int SINGLE_START_TIME_3912_MAX = 60;
    private Activity3912ViewModel mViewModel;

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    public void initFragment(@Nullable Bundle savedInstanceState) {
        super.initFragment(savedInstanceState);
        final Device3912RealtimeFragment device3912RealtimeFragment
                = Device3912RealtimeFragment.newFragment();
        // Index 0 is realtime and 1 is settings, the values used by setCurrentTab and by the back
        // handler.
        mFragments = new BaseFragment[]{device3912RealtimeFragment, Device3912SettingsFragment.newFragment()};
        // Added with its canonical class name as tag, so the FragmentManager can find it by that
        // tag.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_device, device3912RealtimeFragment,
                        Device3912RealtimeFragment.class.getCanonicalName())
                .show(device3912RealtimeFragment).commit();
        mFragmentIndex = 0;
    }

    @Override
    public void initViewModel() {
        BaseGatewayViewModel.DeviceInfo deviceInfo = new BaseGatewayViewModel.DeviceInfo(
                mDeviceMac, mDeviceId, mDeviceTypeId, mDeviceName);
        deviceInfo.setSharedOwner(mHomeId);
        deviceInfo.setSharedFrom(mSharedId);
        BaseGatewayViewModel.Factory deviceViewModelFactory = new BaseGatewayViewModel.Factory(this, deviceInfo);
        mViewModel = new ViewModelProvider(this, deviceViewModelFactory)
                .get(Activity3912ViewModel.class);
        // 蓝牙连接成功后同步设备时间
        mViewModel.getCurrentBleConnectState()
                .observe(this, connectState -> {
                    // A false state is ignored; every true emission syncs again, so each reconnect
                    // triggers a new time sync.
                    if (connectState) {
                        mViewModel.syncDeviceTime();
                    }
                });
        mViewModel.getSyncTimeLiveData()
                .observe(this, aBoolean -> {
                    // Any emission from the sync result triggers this step, whatever its value.
                    // Debug mode forces clearing even for a device that is not new.
                    if (mIsFirstAdd || AppContext.debugMode) { // 第一次进入，清理历史记录
                        mViewModel.clearHistoryDeviceInfo();
                    } else {
                        mViewModel.requestHistoryDeviceInfo();
                    }
                });
        // 清空历史结果
        mViewModel.getClearHistoryLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only a successful clear drops the flag. After a failure mIsFirstAdd stays true,
                // so the next sync tries clearing again instead of requesting history.
                if (aBoolean) {
                    mIsFirstAdd = false;
                }
            }
        });
        // 上传历史保存记录结果
        mViewModel.getUploadHistoryStatusLiveData().getStateLiveData()
                .observe(this, state -> {
                    // Only success is shown; loading and error states of the upload give no
                    // feedback here.
                    if (state == LiveDataWithState.State.SUCCESS) {
                        getUiDelegate().showShortToast(getString(R.string.history_record_saved_successfully));
                    }
                });
        // 蓝牙指令执行结果
        mViewModel.getBleInstructStatusLiveData().getStateLiveData()
                .observe(this, new Observer<LiveDataWithState.State>() {
                    @Override
                    public void onChanged(LiveDataWithState.State state) {
                        // LOADING shows a blocking dialog; SUCCESS and ERROR both dismiss it, and
                        // ERROR also shows a failure toast. Any other state changes nothing.
                        switch (state) {
                            case LOADING:
                                getUiDelegate().showDialog(getString(R.string.moving_room_device));
                                break;
                            case SUCCESS:
                                getUiDelegate().dismissDialog();
                                break;
                            case ERROR:
                                getUiDelegate().dismissDialog();
                                getUiDelegate().showShortToast(getString(R.string.update_failed));
                                break;
                        }
                    }
                });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 请求返回成功后延迟连接蓝牙设备
        if (requestCode == BleConnectHelper.REQUEST_CODE_ENABLE_BLUETOOTH) {
            // Connects only if the user allowed Bluetooth; the connect call is posted to the
            // message handler and runs 500 ms later.
            if (resultCode == RESULT_OK) {
                getMessageHandler().postDelayed(() ->
                        mViewModel.connectBleDevice(), 500L);
            }
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.rl_device_bottom_bar_realtime).subscribe(v -> setCurrentTab(0));
        rxClickById(R.id.rl_device_bottom_bar_record).subscribe(v -> {
            // 查询记录
            Bundle bundle = new Bundle();
            bundle.putString("btAddress", mDeviceMac);
            // Opens the WiFi records activity from the wp3911 package, passing the MAC under the
            // "btAddress" key that activity reads.
            startActivity(Device3911WiFiRecordsActivity.class, bundle);
        });
        rxClickById(R.id.rl_device_bottom_bar_setting).subscribe(v -> setCurrentTab(1));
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
