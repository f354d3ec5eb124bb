/*
 * Main screen for an 8615 feeder. It picks one of two realtime fragments depending on whether the
 * device is the 8615S variant, and a settings fragment sits at index 1. The device version comes
 * from the launch data, or else from preferences cached per MAC. If both are empty, the first
 * home-page data from a Wi-Fi mode device supplies and caches the version and swaps in the 8615S
 * realtime fragment. Each sync-time event schedules delayed device requests through the message
 * handler and then calls intervalRequestCurData.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8615;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.AppContext;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseDeviceActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.PrefsUtils;
import com.pritarel.smarthome.core.ui.home.fragment.wp8615.Device8615RealtimeFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8615.Device8615SettingsFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8615.Device8615sRealtimeFragment;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.wp8615.Activity8615ViewModel;

import java.util.concurrent.TimeUnit;

/**
 * 8615智能喂食器主页面
 */
public class Device8615Activity extends BaseDeviceActivity {
    Activity8615ViewModel mViewModel;

    @Override
    public void initFragment(Bundle savedInstanceState) {
        super.initFragment(savedInstanceState);

        Device8615SettingsFragment settingsFragment = Device8615SettingsFragment.newFragment();

        // mViewModel may still be null here. In that case the non-S realtime fragment is used, and
        // the home-page observer in initViewModel can replace it later.
        if (mViewModel != null && mViewModel.is8615S()) {
            mFragments = new BaseFragment[]{Device8615sRealtimeFragment.newFragment(), settingsFragment};
        } else {
            mFragments = new BaseFragment[]{Device8615RealtimeFragment.newFragment(), settingsFragment};
        }

        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_device, mFragments[0])
                .show(mFragments[0]).commit();
        mFragmentIndex = 0;
    }

    @Override
    public void initViewModel() {
        DeviceInfoModel deviceInfoModel = new DeviceInfoModel(mDeviceMac, mDeviceId, mDeviceTypeId, mDeviceName, mType);
        deviceInfoModel.setHomeId(mHomeId);
        deviceInfoModel.setType(mType);
        deviceInfoModel.setSharedId(mSharedId);
        if (TextUtils.isEmpty(deviceVer)) {
            // Cached versions live in the preferences named by mType, keyed by the MAC followed by
            // SP_DEV_DEFAULT_VERSION; the observer below writes the same key.
            Object savedVersion = PrefsUtils.readObjectFromPrefs(activity, mType, mDeviceMac.concat("SP_DEV_DEFAULT_VERSION"));
            if (null != savedVersion) {
                deviceVer = (String) savedVersion;
            }
        }
        deviceInfoModel.setDeviceVersion(deviceVer);
        deviceInfoModel.setDeviceStatus(mDeviceStatus);

        mViewModel = new ViewModelProvider(this, new LastBaseViewModel.Factory(this, deviceInfoModel)).get(Activity8615ViewModel.class);
        // The observer is only registered when no version is known, so a device with a known
        // version never swaps its realtime fragment.
        if (TextUtils.isEmpty(deviceVer)) {
            mViewModel.getHomePageDataLiveData().observe(this, data -> {
                // deviceVer is assigned inside the condition, so it only changes for Wi-Fi mode
                // devices. An empty reported version blocks the swap but still sets deviceVer to
                // that empty value.
                if (mViewModel.isWifiModeDevice() && !TextUtils.isEmpty(deviceVer = data.getVersion())) {
                    PrefsUtils.saveObjectToPrefs(activity, mType, mDeviceMac.concat("SP_DEV_DEFAULT_VERSION"), data.getVersion());
                    deviceInfoModel.setDeviceVersion(deviceVer);
                    // The settings fragment is kept and only index 0 is replaced. mFragmentIndex
                    // is set to 1 before setCurrentTab(0), so the call starts from the settings
                    // index rather than the old realtime index.
                    mFragments = new BaseFragment[]{Device8615sRealtimeFragment.newFragment(), mFragments[1]};
                    mFragmentIndex = 1;
                    setCurrentTab(0);
                }
            });
        }

        mViewModel.getSyncTimeLiveData().observe(this, b -> {
            // Outside debug mode, and with mIsFirstAdd false, settings are requested after 200 ms
            // and history from 0 after 1500 ms. The save-history state is marked loading first, so
            // its observer later closes the dialog on success or error. Otherwise only
            // resetFactory runs, after 500 ms.
            if (!mIsFirstAdd && !AppContext.debugMode) {
                getMessageHandler().postDelayed(() -> mViewModel.requestDeviceSettings(), 200);

                getMessageHandler().postDelayed(() -> {
                    mViewModel.getSaveHistoryLiveData().postLoading();
                    mViewModel.requestDeviceHisData(0);
                }, 1500);
            } else {
                getMessageHandler().postDelayed(() -> mViewModel.resetFactory(), 500);
            }
            mViewModel.intervalRequestCurData(0, 1, TimeUnit.SECONDS);
        });

        mViewModel.getSaveHistoryLiveData().getStateLiveData().observe(this, state -> {
            switch (state) {
                case SUCCESS:
                case ERROR:
                    getUiDelegate().dismissDialog();
                    break;
                default:
                    break;
            }
        });

        mViewModel.getClearHistoryLiveData().observe(this, success -> {
            if (success) {
                mIsFirstAdd = false;
                //重新获取设备设置
                mViewModel.requestDeviceSettings();
            }
        });
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.rl_device_bottom_bar_realtime).subscribe(o -> {
            setCurrentTab(0);
        });

        rxClickById(R.id.rl_device_bottom_bar_record).subscribe(o -> {
            // Only non-Wi-Fi devices call readHistory(0) before the history screen opens. The
            // is8615s extra decides that screen's tab set.
            if (!mViewModel.isWifiModeDevice()) {
                //同步历史记录
                mViewModel.readHistory(0);
            }
            Bundle bundle = new Bundle();
            bundle.putString("btAddress", mDeviceMac);
            bundle.putBoolean("is8615s", mViewModel.is8615S());
            startActivity(Device8615HistoryActivity.class, bundle);
        });

        rxClickById(R.id.rl_device_bottom_bar_setting).subscribe(o -> {
            mViewModel.queryBlywEquipment();
            setCurrentTab(1);
        });

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (mFragmentIndex == 1) {
                    // On the 8615S variant, back does nothing while the settings tab is shown; on
                    // the other variant it returns to tab 0. From index 0 it closes the activity.
                    if (!mViewModel.is8615S()) {
                        setCurrentTab(0);
                    }
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }
}
