/*
 * Hosts this device's main screen: a realtime fragment and a settings fragment share one container
 * and switch by bottom-bar tab, while an Activity8618ViewModel built from the device fields drives
 * the requests. initViewModel wires its observers in order. A sync-time result triggers either a
 * factory reset or the settings and history requests, and then starts realtime polling. When no
 * firmware version is known, the first home-page data from a Wi-Fi mode device supplies one,
 * caches it for that device and rebuilds the realtime fragment. The record button opens
 * Device8618HistoryActivity in its two-tab mode.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8618;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.AppContext;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8618HomeDataBean;
import com.pritarel.smarthome.core.commons.base.BaseDeviceActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.PrefsUtils;
import com.pritarel.smarthome.core.ui.home.fragment.wp8618.Device8618SettingsFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8618.Device8618sRealtimeFragment;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp8618.Activity8618ViewModel;

import java.util.concurrent.TimeUnit;

public class Device8618Activity extends BaseDeviceActivity {
    Activity8618ViewModel mViewModel;

    @Override
    public void initFragment(Bundle savedInstanceState) {
        super.initFragment(savedInstanceState);
        BaseFragment realTimeFragment = Device8618sRealtimeFragment.newFragment();
        BaseFragment settingsFragment = Device8618SettingsFragment.newFragment();
        // The fragment array and index are inherited fields used by setCurrentTab: slot 0 is
        // realtime and slot 1 is settings. Only slot 0 is added to the container here, and
        // mFragmentIndex records it as shown.
        mFragments = new BaseFragment[]{realTimeFragment, settingsFragment};
        getSupportFragmentManager().beginTransaction().add(R.id.fl_device, realTimeFragment).show(realTimeFragment).commit();
        mFragmentIndex = 0;
    }

    @Override
    public void initViewModel() {
        DeviceInfoModel deviceInfoModel = new DeviceInfoModel(mDeviceMac, mDeviceId, mDeviceTypeId, mDeviceName, mType);
        deviceInfoModel.setHomeId(mHomeId);
        deviceInfoModel.setType(mType);
        deviceInfoModel.setSharedId(mSharedId);
        // A version passed in by the caller is used as is. Only when it is empty is a cached value
        // read back, using mType and a key made of the MAC plus a fixed suffix, so each device
        // keeps its own entry.
        if (TextUtils.isEmpty(deviceVer)) {
            Object savedVersion = PrefsUtils.readObjectFromPrefs(activity, mType, mDeviceMac.concat("SP_DEV_DEFAULT_VERSION"));
            if (savedVersion != null) deviceVer = (String) savedVersion;
        }
        deviceInfoModel.setDeviceVersion(deviceVer);
        deviceInfoModel.setDeviceStatus(mDeviceStatus);
        mViewModel = new ViewModelProvider(this, new LastBaseViewModel.Factory(this, deviceInfoModel)).get(Activity8618ViewModel.class);
        // If the version is still empty after the cache lookup, it must come from live data. The
        // observer is registered only in that case, so a device with a known version never
        // rebuilds its realtime fragment.
        if (TextUtils.isEmpty(deviceVer)) {
            mViewModel.getHomePageDataLiveData().observe(this, (Device8618HomeDataBean homePageBeanBaseResponse) -> {
                // Only Wi-Fi mode devices take their version from home-page data. An empty version
                // in the response changes nothing, so a later response can try again.
                if (mViewModel.isWifiModeDevice()) {
                    deviceVer = homePageBeanBaseResponse.getVersion();
                    if (!TextUtils.isEmpty(deviceVer)) {
                        // The version is written under the same key that is read above, so the
                        // next launch finds it in the cache and skips this observer.
                        PrefsUtils.saveObjectToPrefs(activity, mType, mDeviceMac.concat("SP_DEV_DEFAULT_VERSION"), homePageBeanBaseResponse.getVersion());
                        deviceInfoModel.setDeviceVersion(deviceVer);
                        // Replace the realtime fragment now that the version is known
                        BaseFragment realTimeFragment = Device8618sRealtimeFragment.newFragment();
                        // A new realtime fragment replaces slot 0 and the settings fragment in
                        // slot 1 is kept. mFragmentIndex is set to 1 first, so setCurrentTab(0) is
                        // asked to move from a different slot rather than to the one it already
                        // records as shown.
                        mFragments = new BaseFragment[]{realTimeFragment, mFragments[1]};
                        mFragmentIndex = 1;
                        setCurrentTab(0);
                    }
                }
            });
        }
        // Every sync-time result ends by starting realtime polling, whichever branch ran before
        // it.
        mViewModel.getSyncTimeLiveData().observe(this, syncTimeResult -> {
            // A freshly added device, or any device in debug mode, gets a factory reset 500 ms
            // after the time sync instead of loading settings and history.
            if (mIsFirstAdd || AppContext.debugMode) {
                getMessageHandler().postDelayed(() -> mViewModel.resetFactory(), 500);
            } else {
                //获取设备设置状态
                getMessageHandler().postDelayed(mViewModel::requestDeviceSettings, 200);
                //获取历史数据
                getMessageHandler().postDelayed(() -> {
                    // Loading is posted before the history request, and the state observer below
                    // dismisses the dialog when it ends. Settings go out first at 200 ms and
                    // history follows at 1500 ms.
                    mViewModel.getSaveHistoryLiveData().postLoading();
                    mViewModel.requestDeviceHisData(0);
                }, 1500);
            }
            //开始获取实时数据
            mViewModel.intervalRequestCurData(0, 1, TimeUnit.SECONDS);
        });

        mViewModel.getSaveHistoryLiveData().getStateLiveData().observe(this, (LiveDataWithState.State status) -> {
            // Only a finished history load, SUCCESS or ERROR, dismisses the dialog; any other
            // state leaves it open.
            switch (status) {
                case SUCCESS:
                case ERROR:
                    getUiDelegate().dismissDialog();
                    break;
                default:
                    break;
            }
        });

        mViewModel.getClearHistoryLiveData().observe(this, clearHistoryResult -> {
            // After a successful clear, mIsFirstAdd becomes false, so later sync-time results take
            // the settings-and-history branch unless debug mode is on. Settings are re-requested
            // at once, and a false result does nothing.
            if (clearHistoryResult) {
                mIsFirstAdd = false;
                mViewModel.requestDeviceSettings();
            }
        });
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }


    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.rl_device_bottom_bar_realtime).subscribe(o -> setCurrentTab(0));
        rxClickById(R.id.rl_device_bottom_bar_record).subscribe(o -> {
            // Devices not in Wi-Fi mode start readHistory(0) before the history screen opens;
            // Wi-Fi devices skip this step.
            if (!mViewModel.isWifiModeDevice()) {
                mViewModel.readHistory(0);
            }
            Bundle bundle = new Bundle();
            bundle.putString("btAddress", mDeviceMac);
            // With is8618s set to true, the history screen builds its two-tab layout of feed
            // records and water-change records.
            bundle.putBoolean("is8618s", true);
            startActivity(Device8618HistoryActivity.class, bundle);
        });
        rxClickById(R.id.rl_device_bottom_bar_setting).subscribe(o -> {
            // The equipment query is sent each time the settings tab is tapped, before the switch
            // to slot 1.
            mViewModel.queryBlybEquipment();
            setCurrentTab(1);
        });
    }
}
