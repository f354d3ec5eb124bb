/*
 * Runs the 3211 device screen. A realtime fragment and a settings fragment share the fl_device
 * container and are switched from the bottom bar, while the record button opens
 * Device3211HistoryActivity with the device MAC. initViewModel builds Activity3211ViewModel from
 * the inherited device fields and observes it. A time sync schedules a history read or a factory
 * reset, a cleared history clears mIsFirstAdd, and each upload's state drives a dialog, a toast
 * and an EventBus event.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp3211;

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
import com.pritarel.smarthome.core.ui.home.fragment.wp3211.Device3211RealtimeFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp3211.Device3211SettingsFragment;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.wp3211.Activity3211ViewModel;

import org.greenrobot.eventbus.EventBus;

/**
 * Des:3211 主页
 */
public class Device3211Activity extends BaseDeviceActivity {

    /**
     * Null until initViewModel assigns it; the click listeners, the delayed tasks and
     * onActivityResult all call into it.
     */
    private Activity3211ViewModel mViewModel;

    /**
     * Posted as a plain String on the default EventBus when a work-record upload reaches SUCCESS;
     * it has the same value as the like-named constant in Device3211WActivity.
     */
    public static final String REFRESH_3211_WORK_HISTORY = "REFRESH_3211_WORK_HISTORY";
    /**
     * Posted the same way when the move-record upload reaches SUCCESS.
     */
    public static final String REFRESH_3211_TEMP_HISTORY = "REFRESH_3211_TEMP_HISTORY";

    @Override
    public void initFragment(Bundle state) {
        super.initFragment(state);
        Device3211RealtimeFragment mFragment3211 = Device3211RealtimeFragment.newFragment();
        // Index 0 is realtime and index 1 is settings, the same numbers setListener passes to
        // setCurrentTab; only the realtime fragment is added to the container here.
        mFragments = new BaseFragment[]{
                mFragment3211,
                Device3211SettingsFragment.newFragment()
        };
        getSupportFragmentManager().beginTransaction().add(R.id.fl_device, mFragment3211)
                .show(mFragment3211).commit();
        // Set to 0 because the realtime fragment is the one just shown; the back handler reads
        // this index.
        mFragmentIndex = 0;
    }

    @Override
    public void initViewModel() {
        DeviceInfoModel deviceInfoModel = new DeviceInfoModel(mDeviceMac, mDeviceId, mDeviceTypeId, mDeviceName);
        deviceInfoModel.setHomeId(mHomeId);
        deviceInfoModel.setType(mType);
        deviceInfoModel.setSharedId(mSharedId);

        mViewModel = new ViewModelProvider(this, new LastBaseViewModel.Factory(this,
                deviceInfoModel)).get(Activity3211ViewModel.class);

        // The emitted value is ignored. After 500 ms on the message handler, history is read from
        // 0 only when mIsFirstAdd is false and AppContext.debugMode is false; in every other case,
        // e.g. mIsFirstAdd true, a factory reset runs instead.
        mViewModel.getSyncTimeLiveData().observe(this, bindSuccess -> {
            if (!mIsFirstAdd && !AppContext.debugMode) {
                getMessageHandler().postDelayed(() -> mViewModel.readHistory(0), 500);
            } else {
                //重置出厂设置
                getMessageHandler().postDelayed(() -> mViewModel.resetFactory(), 500);
            }
        });

        // 清空历史
        mViewModel.getClearHistoryLiveData().observe(this, ok -> {
            // Only true clears the flag, so a later sync outside debug mode reads history instead
            // of resetting.
            if (ok) {
                // 标识已清除历史
                mIsFirstAdd = false;
            }
        });

        // LOADING shows the wait dialog. SUCCESS closes it, shows the work-record toast and posts
        // REFRESH_3211_WORK_HISTORY. ERROR only closes the dialog, with no message, and any other
        // state does nothing.
        mViewModel.getWorkRecordUploadLiveData().getStateLiveData().observe(this, state -> {
            switch (state) {
                case LOADING:
                    getUiDelegate().showDialog(getString(R.string.uploading_data_wait));
                    break;
                case SUCCESS:
                    getUiDelegate().dismissDialog();
                    getUiDelegate().showShortToast(getString(R.string.work_record_upload_success));
                    //通知刷新历史列表
                    EventBus.getDefault().post(REFRESH_3211_WORK_HISTORY);
                    break;
                case ERROR:
                    getUiDelegate().dismissDialog();
                    break;
            }
        });

        // Same flow for move records, with the temperature-record toast and
        // REFRESH_3211_TEMP_HISTORY.
        mViewModel.getMoveRecordUploadLiveData().getStateLiveData().observe(this, state -> {
            switch (state) {
                case LOADING:
                    getUiDelegate().showDialog(getString(R.string.uploading_data_wait));
                    break;
                case SUCCESS:
                    getUiDelegate().dismissDialog();
                    getUiDelegate().showShortToast(getString(R.string.temp_record_upload_success));
                    //通知刷新历史列表
                    EventBus.getDefault().post(REFRESH_3211_TEMP_HISTORY);
                    break;
                case ERROR:
                    getUiDelegate().dismissDialog();
                    break;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the Bluetooth enable request with RESULT_OK starts the Bluetooth connect. A
        // cancelled result leaves the device unconnected.
        if (requestCode == BleConnectHelper.REQUEST_CODE_ENABLE_BLUETOOTH && resultCode == RESULT_OK) {
            //去连接蓝牙
            mViewModel.deviceBleConnection();
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.rl_device_bottom_bar_realtime).subscribe(o -> {
            setCurrentTab(0);
        });

        // Records open in a separate activity rather than a tab, so mFragmentIndex is unchanged;
        // the MAC goes under the "btAddress" key.
        rxClickById(R.id.rl_device_bottom_bar_record).subscribe(o -> {
            Bundle bundle = new Bundle();
            bundle.putString("btAddress", mDeviceMac);
            startActivity(Device3211HistoryActivity.class, bundle);
        });

        rxClickById(R.id.rl_device_bottom_bar_setting).subscribe(o -> {
            // Settings are requested from the device before the settings tab is shown.
            mViewModel.readSettings();
            setCurrentTab(1);
        });

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back from settings returns to realtime; back from any other tab closes the
                // screen.
                if (mFragmentIndex == 1) {
                    Device3211Activity.this.setCurrentTab(0);
                } else {
                    Device3211Activity.this.finish();
                }
            }
        });
    }

}
