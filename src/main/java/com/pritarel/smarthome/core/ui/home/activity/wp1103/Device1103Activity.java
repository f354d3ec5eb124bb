/*
 * Device screen for the 1103 model that shows a realtime fragment and a settings fragment in
 * R.id.fl_device and switches between them from a bottom bar, using the fragment array, index and
 * first-add flag inherited from BaseDeviceActivity. An Activity1103ViewModel built from the
 * inherited device fields drives the device work. When its time-sync LiveData fires, the screen
 * either reads history or resets the device, and a cleared history turns the first-add flag off.
 * The record tab starts Device1103RecordActivity with the device MAC, and back from the settings
 * tab returns to the realtime tab instead of closing.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp1103;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.AppContext;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.ble.BleConnectHelper;
import com.pritarel.smarthome.core.commons.base.BaseDeviceActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp1103.Device1103RealtimeFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp1103.Device1103SettingsFragment;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp1103.Activity1103ViewModel;

@SuppressLint("NonConstantResourceId")
public class Device1103Activity extends BaseDeviceActivity {

    private Activity1103ViewModel mViewModel;

    @Override
    public void initFragment(Bundle savedInstanceState) {
        // After the activity is recreated, the fragment manager restores the old fragments. They
        // are removed here because fresh instances are built below, and otherwise the container
        // would hold duplicates.
        if (savedInstanceState != null && getSupportFragmentManager().getFragments().size() > 0) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                transaction.remove(fragment);
            }
            transaction.commit();
        }

        Device1103RealtimeFragment newFragment = Device1103RealtimeFragment.newFragment();
        Device1103SettingsFragment settingsFragment = Device1103SettingsFragment.newFragment();
        // Only the realtime fragment is added now; the settings fragment at index 1 is reached
        // later through the inherited setCurrentTab.
        mFragments = new BaseFragment[]{newFragment, settingsFragment};
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_device, newFragment)
                .show(newFragment)
                .commit();
        mFragmentIndex = 0;
    }


    @Override
    public void initViewModel() {
        DeviceInfoModel model = new DeviceInfoModel(mDeviceMac, mDeviceId, mDeviceTypeId, mDeviceName);
        model.setHomeId(mHomeId);
        model.setType(mType);
        model.setSharedId(mSharedId);
        // The factory receives this activity and the device info, and the provider scopes the view
        // model to this activity so it outlives configuration changes.
        mViewModel = new ViewModelProvider(this, new LastBaseViewModel.Factory(this, model)).get(Activity1103ViewModel.class);
        mViewModel.getSyncTimeLiveData().observe(this, b -> {
            // With mIsFirstAdd false and debug mode off, readHistory(0) runs after 500 ms. If the
            // device was just added or debug mode is on, resetFactory runs instead, also after 500
            // ms.
            if (!mIsFirstAdd && !AppContext.debugMode) {
                getMessageHandler().postDelayed(() -> mViewModel.readHistory(0), 500);
            } else {
                getMessageHandler().postDelayed(() -> mViewModel.resetFactory(),500);
            }
        });
        mViewModel.getClearHistoryLiveData().observe(this, b -> {
            // Only a true value clears the flag, so later time syncs take the history-read branch
            // above.
            if (b) {
                mIsFirstAdd = false;
            }
        });
        mViewModel.getUploadHistoryStatusLiveData().getStateLiveData().observe(this, state -> {
            if (state == LiveDataWithState.State.SUCCESS) {
                getUiDelegate().showShortToast(getString(R.string.history_record_saved_successfully));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reconnects only when the user accepted the Bluetooth enable request; any other request
        // code or result does nothing here.
        if (requestCode == BleConnectHelper.REQUEST_CODE_ENABLE_BLUETOOTH && resultCode == RESULT_OK) {
            mViewModel.deviceBleConnection();
        }
    }


    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        rxClickById(R.id.rl_device_bottom_bar_realtime)
                .subscribe(o -> setCurrentTab(0));

        rxClickById(R.id.rl_device_bottom_bar_record)
                .subscribe(o -> {
                    // History is requested from the device before the record screen opens. The MAC
                    // goes under "btAddress", the key Device1103RecordActivity reads in initData.
                    mViewModel.readHistory(0);
                    Bundle bundle = new Bundle();
                    bundle.putString("btAddress", mDeviceMac);
                    startActivity(Device1103RecordActivity.class, bundle);
                });

        rxClickById(R.id.rl_device_bottom_bar_setting)
                .subscribe(o -> {
                    // Settings and the target value are re-read each time the settings tab is
                    // chosen, before switching to index 1.
                    mViewModel.readSettings();
                    mViewModel.queryYylsTarget();
                    setCurrentTab(1);
                });

        // The callback is tied to this activity's lifecycle. Back from index 1 returns to the
        // realtime tab, and from any other index it closes the screen.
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
