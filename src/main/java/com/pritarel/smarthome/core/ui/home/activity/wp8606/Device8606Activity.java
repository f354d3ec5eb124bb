/*
 * Drives the screen for one device. A realtime fragment is shown in fl_device at start, and a
 * settings fragment is kept ready for the bottom bar. The view model is an Activity8606ViewModel
 * built from a DeviceInfoModel of inherited device fields. Sync-time emissions start the device
 * flow: settings and history requests for a known device, or a delayed factory reset on first add
 * or in debug mode, followed by a one-second poll of current data. A successful clear of history
 * ends the first-add state, and back from the settings tab returns to realtime before the activity
 * can close.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8606;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.AppContext;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseDeviceActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8606.Device8606RealtimeFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8606.Device8606SettingsFragment;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.wp8606.Activity8606ViewModel;

import java.util.concurrent.TimeUnit;

public class Device8606Activity extends BaseDeviceActivity {

    Activity8606ViewModel mViewModel;

    @Override
    public void initFragment(final Bundle savedInstanceState) {
        // The base initialisation runs before this subclass fills mFragments and mFragmentIndex.
        super.initFragment(savedInstanceState);

        final Device8606RealtimeFragment realtimeFragment = Device8606RealtimeFragment.newFragment();

        // Index 0 is realtime and index 1 is settings; setCurrentTab calls and the back handler
        // depend on this order.
        mFragments = new BaseFragment[] {
                realtimeFragment, Device8606SettingsFragment.newFragment()
        };
        // Only the realtime fragment is committed now; the settings fragment is created but not
        // attached.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fl_device, realtimeFragment)
                .show(realtimeFragment)
                .commit();

        // Records that the realtime tab is the one on screen.
        mFragmentIndex = 0;
    }

    @Override
    public void initViewModel() {
        needChangeTextColor = true;
        // Carries the device identity plus home, shared and status fields into the factory.
        final DeviceInfoModel deviceInfoModel =
                new DeviceInfoModel(mDeviceMac, mDeviceId, mDeviceTypeId, mDeviceName, mType);
        deviceInfoModel.setHomeId(mHomeId);
        deviceInfoModel.setSharedId(mSharedId);
        deviceInfoModel.setDeviceStatus(mDeviceStatus);

        // Scoped to this activity, so later get calls return the same view model instead of
        // calling the factory again.
        mViewModel = new ViewModelProvider(this, new LastBaseViewModel.Factory(this, deviceInfoModel))
                .get(Activity8606ViewModel.class);
        // Each emission picks a branch and then calls intervalRequestCurData(0, 1, SECONDS).
        // Example: on a first add, resetFactory runs after 500 ms and polling starts right away.
        mViewModel.getSyncTimeLiveData()
                .observe(this, b -> {
                    if (!mIsFirstAdd && !AppContext.debugMode) {
                        // Settings go out at 200 ms and history at 1500 ms, so the two requests do
                        // not fire together.
                        getMessageHandler().postDelayed(mViewModel::requestDeviceSettings, 200);
                        getMessageHandler().postDelayed(() -> {
                            // The loading state is set first so the state observer can dismiss the
                            // dialog when the history request ends.
                            mViewModel.getSaveHistoryLiveData().postLoading();
                            //请求设备历史数据
                            mViewModel.requestDeviceHisData(0);
                        }, 1500);
                    } else {
                        // With mIsFirstAdd set or debug mode on, the device is reset instead of
                        // reading settings and history.
                        getMessageHandler().postDelayed(() -> {
                            //首次添加或调试模式下直接恢复出厂
                            mViewModel.resetFactory();
                        }, 500);
                    }

                    //开启轮询
                    mViewModel.intervalRequestCurData(0, 1, TimeUnit.SECONDS);
                });
        // Only ERROR and SUCCESS close the dialog; other statuses pass through the switch
        // unchanged.
        mViewModel.getSaveHistoryLiveData().getStateLiveData()
                .observe(this, status -> {
                    switch (status) {
                        case ERROR, SUCCESS -> getUiDelegate().dismissDialog();
                    }
                });
        // A true result clears mIsFirstAdd, so later sync-time emissions stop resetting and
        // request settings and history instead.
        mViewModel.getClearHistoryLiveData()
                .observe(this, success -> {
                    if (success) {
                        //清除首次添加标识
                        mIsFirstAdd = false;

                        mViewModel.requestDeviceSettings();
                    }
                });
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        rxClickById(R.id.rl_device_bottom_bar_realtime)
                .subscribe(o -> setCurrentTab(0));
        // The MAC travels under "btAddress", the key Device8606HistoryActivity reads on start.
        rxClickById(R.id.rl_device_bottom_bar_record)
                .subscribe(o -> {
                    final Bundle bundle = new Bundle();
                    bundle.putString("btAddress", mDeviceMac);
                    startActivity(Device8606HistoryActivity.class, bundle);
                });
        // queryBllwEquipment is sent before moving to the settings fragment at index 1.
        rxClickById(R.id.rl_device_bottom_bar_setting)
                .subscribe(o -> {
                    //查询设备数据
                    mViewModel.queryBllwEquipment();
                    setCurrentTab(1);
                });
        // The enabled callback is bound to this activity's lifecycle and intercepts every back
        // press while it is active.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Index 1 (settings) goes back to index 0; any other index finishes the activity.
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
