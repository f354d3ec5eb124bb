/*
 * Device screen for the 6851 type, with a realtime fragment and a settings fragment in one
 * container and a view model built from the device identifiers. After a time sync, a device that
 * is neither newly added nor in debug mode reads history 0 and then history 1. Otherwise
 * resetFactory is called, and a true clear result marks the device as no longer newly added. The
 * record button reads both histories and opens Device6851RecordActivity. The realtime and settings
 * buttons re-read settings before switching tabs, and back from settings returns to realtime.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp6851;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.AppContext;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseDeviceActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp6851.Device6851RealtimeFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp6851.Device6851SettingsFragment;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp6851.Activity6851ViewModel;

public class Device6851Activity extends BaseDeviceActivity {
    /**
     * Set in initViewModel and used by the observers, click handlers and delayed callbacks.
     */
    private Activity6851ViewModel mViewModel;

    @Override
    public void initFragment(Bundle savedInstanceState) {
        super.initFragment(savedInstanceState);

        Device6851RealtimeFragment device6851RealtimeFragment = Device6851RealtimeFragment.newFragment();
        // Index 0 is realtime and index 1 is settings; setCurrentTab and the back handler use this
        // order. Only the realtime fragment is added here.
        mFragments = new BaseFragment[]{device6851RealtimeFragment, Device6851SettingsFragment.newFragment()};
        getSupportFragmentManager().beginTransaction().add(R.id.fl_device, device6851RealtimeFragment).show(device6851RealtimeFragment).commit();
        mFragmentIndex = 0;
    }

    @Override
    public void initViewModel() {
        // The home, type and shared ids go into their own same-named setters on DeviceInfoModel.
        DeviceInfoModel deviceInfoModel = new DeviceInfoModel(mDeviceMac, mDeviceId, mDeviceTypeId, mDeviceName);
        deviceInfoModel.setHomeId(mHomeId);
        deviceInfoModel.setType(mType);
        deviceInfoModel.setSharedId(mSharedId);
        LastBaseViewModel.Factory factory = new LastBaseViewModel.Factory(this, deviceInfoModel);
        // The factory is used only when no Activity6851ViewModel exists yet for this activity.
        mViewModel = new ViewModelProvider(this, factory).get(Activity6851ViewModel.class);

        mViewModel.getSyncTimeLiveData().observe(this, b -> {
            if (!mIsFirstAdd && !AppContext.debugMode) {
                // History 0 is read at 200 ms and history 1 at 500 ms, 300 ms apart.
                getMessageHandler().postDelayed(() -> mViewModel.readHistory(0), 200);
                getMessageHandler().postDelayed(() -> mViewModel.readHistory(1), 500);
            } else {
                // A newly added or debug-mode device is reset 500 ms after the sync instead of
                // having its history read.
                getMessageHandler().postDelayed(() -> mViewModel.resetFactory(), 500);
            }
        });

        mViewModel.getClearHistoryLiveData().observe(this, aBoolean -> {
            // Only true resets mIsFirstAdd, so the next sync takes the history path.
            if (aBoolean) {
                mIsFirstAdd = false;
            }
        });

        // Only SUCCESS shows the saved toast; other states are ignored.
        mViewModel.getUploadHistoryStatusLiveData().getStateLiveData().observe(this, state -> {
            if (state == LiveDataWithState.State.SUCCESS) {
                getUiDelegate().showShortToast(getString(R.string.history_record_saved_successfully));
            }
        });
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.rl_device_bottom_bar_record).subscribe(aVoid -> {
            // History 0 is read at once and history 1 500 ms later, while the record screen opens.
            // Only "btAddress" is passed, so Device6851RecordActivity's "type" falls back to an
            // empty string.
            mViewModel.readHistory(0);
            getMessageHandler().postDelayed(() -> mViewModel.readHistory(1), 500);
            Bundle bundle = new Bundle();
            bundle.putString("btAddress", mDeviceMac);
            startActivity(Device6851RecordActivity.class, bundle);
        });

        rxClickById(R.id.rl_device_bottom_bar_realtime).subscribe(aVoid -> {
            // Settings are re-read on every tap, even when the realtime tab is already showing.
            mViewModel.readSettings();
            setCurrentTab(0);
        });


        rxClickById(R.id.rl_device_bottom_bar_setting).subscribe(aVoid -> {
            // Settings are read before the settings tab (index 1) is shown.
            mViewModel.readSettings();
            setCurrentTab(1);
        });

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // From settings, back returns to realtime; from any other index, back closes the
                // screen.
                if (mFragmentIndex == 1) {
                    setCurrentTab(0);
                } else {
                    finish();
                }
            }
        });
    }
}
