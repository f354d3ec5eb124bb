/*
 * Hosts a two-tab device screen (realtime and settings) and drives its data sync through the view
 * model's LiveData. When the sync-time event fires, it either schedules a settings request and a
 * history upload, or only resetFactory on first add or in debug mode. In both cases it starts
 * interval requests for current data. An upload dialog follows the save-history state, and
 * clearing history clears the first-add flag and requests settings again. The record button
 * requests history before opening a separate record activity.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8622;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.AppContext;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseDeviceActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.ui.home.activity.wp8621b.Device8621WiFiRecordActivity;
import com.pritarel.smarthome.core.ui.home.fragment.wp8622.Device86222RealtimeFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8622.Device86222SettingsFragment;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp8622.Activity86222ViewModel;

import java.util.concurrent.TimeUnit;

public class Device86222Activity extends BaseDeviceActivity {

    private Activity86222ViewModel mViewModel;

    @Override
    public void initFragment(Bundle savedInstanceState) {
        super.initFragment(savedInstanceState);
        Device86222RealtimeFragment realtimeFragment = new Device86222RealtimeFragment();
        // Order fixes the tab indexes used by setCurrentTab: 0 is realtime, 1 is settings.
        mFragments = new BaseFragment[]{
                realtimeFragment,
                Device86222SettingsFragment.newFragment()
        };

        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fl_device, realtimeFragment)
                .show(realtimeFragment)
                .commit();
        mFragmentIndex = 0;
    }


    @Override
    public void initViewModel() {
        DeviceInfoModel deviceInfo = new DeviceInfoModel(mDeviceMac, mDeviceId, mDeviceTypeId, mDeviceName, mType);
        deviceInfo.setHomeId(mHomeId);
        deviceInfo.setSharedId(mSharedId);
        mViewModel = new ViewModelProvider(this, new LastBaseViewModel.Factory(this, deviceInfo)).get(Activity86222ViewModel.class);
        // Runs on each sync-time emission, so the delayed tasks and the interval call below are
        // issued again every time it fires.
        mViewModel.getSyncTimeLiveData().observe(this, b -> {
            if (!mIsFirstAdd && !AppContext.debugMode) {
                // The staggered delays put the settings request (200 ms) ahead of the history
                // upload (1500 ms). Both are posted on the base class message handler.
                getMessageHandler().postDelayed(mViewModel::requestDeviceSettings, 200L);
                getMessageHandler().postDelayed(() -> {
                    // The save-history state is set to LOADING first, so the state observer below
                    // shows the upload dialog before history is requested with argument 0.
                    mViewModel.getSaveHistoryLiveData().postLoading();
                    mViewModel.requestDeviceHisData(0);
                }, 1500L);
            } else {
                // Taken when the device is first added or debug mode is on. Only resetFactory
                // runs, after 500 ms, and the settings and history requests are skipped.
                getMessageHandler().postDelayed(() -> mViewModel.resetFactory(), 500L);
            }
            mViewModel.queryLastChangeWaterTime();
            // Passes 0 and 10 with TimeUnit.SECONDS to the view model's interval request for
            // current data.
            mViewModel.intervalRequestCurData(0L, 10L, TimeUnit.SECONDS);
        });

        mViewModel.getSaveHistoryLiveData().getStateLiveData().observe(this, state -> {
            switch (state) { // 上传数据
                case LOADING:
                    getUiDelegate().showDialog(getString(R.string.uploading_data_wait));
                    break;
                case ERROR:
                case SUCCESS:
                    // ERROR and SUCCESS both close the dialog, so a failed upload does not leave
                    // it on screen.
                    getUiDelegate().dismissDialog();
                    break;
                default:
                    break;
            }
        });
        mViewModel.getClearHistoryLiveData().observe(this, b -> { // 清除本地记录后
            if (b) {
                // Clearing mIsFirstAdd makes later sync-time events take the settings-and-history
                // branch above.
                mIsFirstAdd = false;
                mViewModel.requestDeviceSettings();
            }
        });
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.rl_device_bottom_bar_realtime)
                .subscribe(v -> setCurrentTab(0));
        rxClickById(R.id.rl_device_bottom_bar_record)
                .subscribe(v -> {
                    // The history request is skipped when the view model is not yet assigned, but
                    // the record screen still opens.
                    if(mViewModel != null) {
                        mViewModel.requestDeviceHisData(0);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("btAddress", mDeviceMac);
                    bundle.putString("type", mType);
                    startActivity(Device8621WiFiRecordActivity.class, bundle);
                });
        rxClickById(R.id.rl_device_bottom_bar_setting)
                .subscribe(v -> setCurrentTab(1));
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (mFragmentIndex == 1) {
                    setCurrentTab(0);
                } else {
                    finish();
                }
            }
        });
    }
}
