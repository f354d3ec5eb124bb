/*
 * Runs the screen for one device: a realtime tab and a settings tab, plus a view model whose
 * LiveData streams drive the setup steps. The chain runs in order. Each true Bluetooth connection
 * state starts a device time sync. Each sync result then clears the stored history for a newly
 * added device, or requests the history otherwise. A successful clear ends first-add mode. Bottom
 * bar clicks switch tabs or open the record screen, and Back on the settings tab returns to
 * realtime instead of closing.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8613;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.ble.BleConnectHelper;
import com.pritarel.smarthome.core.commons.base.BaseDeviceActivity;
import com.pritarel.smarthome.core.commons.base.BaseDialog;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8613.Device8613RealtimeFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8613.Device8613SettingsFragment;
import com.pritarel.smarthome.core.view.dialog.CommonDialog;
import com.pritarel.smarthome.core.viewmodel.base.BaseGatewayViewModel;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp8613.Activity8613ViewModel;

/**
 * 设备Activity
 */
public class Device8613Activity extends BaseDeviceActivity {
    /**
     * Built on the first showUploadDialog call and reused for later shows; dismissUploadDialog
     * does nothing while it is still null.
     */
    private BaseDialog mUploadDialog;//数据上传中弹窗

    private Activity8613ViewModel mViewModel;
    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
        super.initFragment(savedInstanceState);
        Device8613RealtimeFragment realtimeFragment = Device8613RealtimeFragment.newFragment();
        // Index 0 is realtime and index 1 is settings; setCurrentTab and the back handler use
        // these same numbers, so reordering the array breaks both.
        mFragments = new BaseFragment[]{
                realtimeFragment,
                Device8613SettingsFragment.newFragment(mDeviceId, mDeviceTypeId, mHomeId)
        };
        // Only the realtime fragment is added to the container here; the settings fragment is just
        // created into the array.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_device, realtimeFragment, Device8613RealtimeFragment.class.getCanonicalName())
                .show(realtimeFragment)
                .commit();
        // Marks realtime as current, which the back handler checks to decide between switching
        // tabs and finishing.
        mFragmentIndex = 0;
    }

    @Override
    public void initViewModel() {
        BaseGatewayViewModel.DeviceInfo deviceInfo = new BaseGatewayViewModel.DeviceInfo(mDeviceMac, mDeviceId, mDeviceTypeId,
                mDeviceName, mType);
        deviceInfo.setLocation(mGateWayMac);
        deviceInfo.setConnectMode(mDeviceStatus);
        deviceInfo.setSharedOwner(mHomeId);
        deviceInfo.setSharedFrom(mSharedId);
        // The factory hands the collected DeviceInfo to the view model; ViewModelProvider returns
        // the same instance for this activity across recreation.
        mViewModel = new ViewModelProvider(this,
                new BaseGatewayViewModel.Factory(this, deviceInfo)).get(Activity8613ViewModel.class);
        // Runs after each time sync; the first-add flag chooses between wiping history, so a newly
        // added device starts with no old records, and requesting existing history.
        mViewModel.getSyncTimeLiveData().observe(this, aBoolean -> {
            if (mIsFirstAdd) {
                //第一次添加清空历史记录
                mViewModel.clearHistoryDeviceInfo();
            } else {
                //获取历史记录
                mViewModel.requestHistoryDeviceInfo();
            }
        });
        mViewModel.getClearHistoryLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only a true result drops first-add mode, so after a false result the next time
                // sync tries clearing again.
                if (aBoolean) {
                    mIsFirstAdd = false;
                }
            }
        });
        mViewModel.getCurrentBleConnectState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Each true value starts a time sync, which in turn triggers the history step
                // observed above.
                if (aBoolean) {
                    mViewModel.syncDeviceTime();
                }
            }
        });
        mViewModel.getUploadHistoryStatusLiveData().getStateLiveData().observe(this, new Observer<LiveDataWithState.State>() {
            @Override
            public void onChanged(LiveDataWithState.State status) {
                // Only SUCCESS shows the saved toast; every other state is ignored.
                switch (status) {
                    case SUCCESS:
                        getUiDelegate().showShortToast(getString(R.string.history_record_saved_successfully));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only when the user accepted the Bluetooth enable request sent with this request
        // code; the connect runs 500 ms later through the message handler rather than immediately.
        if (requestCode == BleConnectHelper.REQUEST_CODE_ENABLE_BLUETOOTH && resultCode == RESULT_OK) {
            //连接蓝牙
            getMessageHandler().postDelayed(() -> mViewModel.connectBleDevice(), 500);
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Non-BLE devices re-query homepage data each time this tab is tapped; BLE devices only
        // switch tabs.
        rxClickById(R.id.rl_device_bottom_bar_realtime).subscribe(o -> {
            if (!mViewModel.isBleDevice()) {
                mViewModel.queryWaterFlowersHomepage();
            }
            setCurrentTab(0);
        });
        rxClickById(R.id.rl_device_bottom_bar_record).subscribe(o -> {
            Bundle bundle = new Bundle();
            // The keys "btAddress" and "mType" must match those read in
            // Device8613RecordActivity.initData.
            bundle.putString("btAddress", mDeviceMac);
            bundle.putString("mType", mType);
            startActivity(Device8613RecordActivity.class, bundle);
        });
        rxClickById(R.id.rl_device_bottom_bar_setting).subscribe(o -> {
            // Settings are queried again on every tap, before tab 1 is shown.
            mViewModel.queryWaterFlowersSettings();
            setCurrentTab(1);
        });
        getOnBackPressedDispatcher().addCallback(Device8613Activity.this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back from settings (index 1) returns to realtime; from realtime it closes the
                // activity.
                if (mFragmentIndex == 1) {
                    setCurrentTab(0);
                    return;
                }
                Device8613Activity.this.finish();
            }
        });
    }

    /**
     * dismiss上传中弹窗
     */
    private void dismissUploadDialog() {
        if (mUploadDialog != null)
            mUploadDialog.dismiss();
    }

    /**
     * 展示上传中弹窗
     */
    private void showUploadDialog() {
        if (mUploadDialog == null) {
            mUploadDialog = new CommonDialog.Builder(this)
                    .setMessage(getString(R.string.uploading_data_wait))
                    .create();
            mUploadDialog.setCanceledOnTouchOutside(true);
            mUploadDialog.setCancelable(true);
        }
        // Always true after the block above unless create() returned null.
        if (mUploadDialog != null) {
            mUploadDialog.show();
        }
    }

}
