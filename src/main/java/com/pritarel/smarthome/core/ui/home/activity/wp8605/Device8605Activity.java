/*
 * Runs the screen for one device, with a realtime fragment and a settings fragment in fl_device,
 * plus a bottom bar that changes tabs or opens Device8605HistoryActivity. initViewModel builds a
 * DeviceInfoModel from the inherited device fields and gets an activity-scoped
 * Activity8605ViewModel through LastBaseViewModel.Factory. Each time sync time is emitted, the
 * activity either requests settings and then history, or resets the device on a first add or in
 * debug mode. After either branch it starts a one-second current-data poll. A successful history
 * clear drops the first-add flag and asks for settings again, and back presses on the settings tab
 * return to the realtime tab instead of closing.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8605;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.AppContext;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseDeviceActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8605.Device8605RealtimeFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8605.Device8605SettingsFragment;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.wp8605.Activity8605ViewModel;

import java.util.concurrent.TimeUnit;

public class Device8605Activity extends BaseDeviceActivity {

    Activity8605ViewModel mViewModel;

    @Override
    public void initFragment(final Bundle savedInstanceState) {
        // Base setup runs first; the fragment array and index assigned below are the values this
        // subclass relies on.
        super.initFragment(savedInstanceState);
        final Device8605RealtimeFragment realtimeFragment = Device8605RealtimeFragment.newFragment();

        // Position matters: index 0 is realtime and index 1 is settings, and the bottom bar and
        // back handler pass these same numbers to setCurrentTab.
        mFragments = new BaseFragment[] {
                realtimeFragment, Device8605SettingsFragment.newFragment(0)
        };
        // Only the realtime fragment is committed at start; the settings instance waits in
        // mFragments until its tab is chosen.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fl_device, realtimeFragment)
                .show(realtimeFragment)
                .commit();

        // Matches the fragment just shown, so the back handler treats the screen as being on the
        // realtime tab.
        mFragmentIndex = 0;
    }

    @Override
    public void initViewModel() {
        needChangeTextColor = true;
        // Gathers the identity and status fields so the factory can hand them to the view model it
        // creates.
        final DeviceInfoModel deviceInfoModel =
                new DeviceInfoModel(mDeviceMac, mDeviceId, mDeviceTypeId, mDeviceName, mType);
        deviceInfoModel.setHomeId(mHomeId);
        deviceInfoModel.setSharedId(mSharedId);
        deviceInfoModel.setDeviceStatus(mDeviceStatus);

        // ViewModelProvider keeps one instance per activity scope, so the factory only builds a
        // new one when none exists yet.
        mViewModel = new ViewModelProvider(this, new LastBaseViewModel.Factory(this, deviceInfoModel))
                .get(Activity8605ViewModel.class);
        // Runs on every sync-time emission, and each emission also calls intervalRequestCurData(0,
        // 1, SECONDS) after the branch. Example: a known device outside debug mode gets settings
        // at 200 ms, history page 0 at 1500 ms, and polling at once.
        mViewModel.getSyncTimeLiveData()
                .observe(this, b -> {
                    if (!mIsFirstAdd && !AppContext.debugMode) {
                        // The two delayed posts are staggered so settings are requested before the
                        // history request.
                        getMessageHandler().postDelayed(mViewModel::requestDeviceSettings, 200);
                        getMessageHandler().postDelayed(() -> {
                            // The loading state is posted before the history request; the state
                            // observer below dismisses the dialog once ERROR or SUCCESS arrives.
                            mViewModel.getSaveHistoryLiveData().postLoading();
                            //请求设备历史数据
                            mViewModel.requestDeviceHisData(0);
                        }, 1500);
                    } else {
                        // First add or debug mode skips settings and history and only posts
                        // resetFactory after 500 ms.
                        getMessageHandler().postDelayed(() -> {
                            //首次添加或调试模式下直接恢复出厂
                            mViewModel.resetFactory();
                        }, 500);
                    }

                    //开启轮询
                    mViewModel.intervalRequestCurData(0, 1, TimeUnit.SECONDS);
                });
        // Reacts only to ERROR and SUCCESS; any other status leaves the dialog open.
        mViewModel.getSaveHistoryLiveData().getStateLiveData()
                .observe(this, status -> {
                    switch (status) {
                        case ERROR, SUCCESS -> getUiDelegate().dismissDialog();
                    }
                });
        // On true, clearing mIsFirstAdd means the next sync-time emission takes the
        // settings-and-history branch instead of another reset.
        mViewModel.getClearHistoryLiveData()
                .observe(this, success -> {
                    if (success) {
                        //清除首次添加标识
                        mIsFirstAdd = false;

                        mViewModel.requestDeviceSettings();
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.rl_device_bottom_bar_realtime)
                .subscribe(o -> setCurrentTab(0));
        // Passes the MAC under "btAddress", the key Device8605HistoryActivity reads in initData.
        rxClickById(R.id.rl_device_bottom_bar_record)
                .subscribe(o -> {
                    final Bundle bundle = new Bundle();
                    bundle.putString("btAddress", mDeviceMac);
                    startActivity(Device8605HistoryActivity.class, bundle);
                });
        // The equipment query is sent before switching to index 1, the settings fragment.
        rxClickById(R.id.rl_device_bottom_bar_setting)
                .subscribe(o -> {
                    //查询设备数据
                    mViewModel.queryBllwEquipment();
                    setCurrentTab(1);
                });
        // The callback is enabled and tied to this activity's lifecycle, so it replaces the
        // default back behaviour while the activity is alive.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // From settings (index 1), back returns to realtime; from any other index it
                // closes the screen.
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
        return true;
    }
}
