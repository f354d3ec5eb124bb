/*
 * Shows one 3501 device with a realtime tab and a settings tab in the fl_device container, and a
 * bottom bar that switches between them or opens the history records screen. The view model drives
 * a Bluetooth chain. A connect runs 800 ms after setup. A connected state starts a device time
 * sync. Each time-sync emission either clears the device history (first add) or requests it. A
 * successful clear drops the first-add flag, so later syncs request history instead of clearing it
 * again.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp3501;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.ble.BleConnectHelper;
import com.pritarel.smarthome.core.commons.base.BaseDeviceActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.ActivityDeviceBinding;
import com.pritarel.smarthome.core.ui.home.fragment.wp3501.Device3501RealtimeFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp3501.Device3501SettingsFragment;
import com.pritarel.smarthome.core.viewmodel.base.BleBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.wp3501.Activity3501ViewModel;

@SuppressLint("NonConstantResourceId")
public class Device3501Activity extends BaseDeviceActivity implements View.OnClickListener {

    /**
     * Created in initViewModel from the device MAC; the delayed connect calls in initViewModel and
     * onActivityResult both reach the device through it.
     */
    private Activity3501ViewModel mViewModel;

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
        super.initFragment(savedInstanceState);

        // Kept in a local because it is both slot 0 of the array and the only fragment added to
        // the container here; the settings fragment is placed in the array but not added.
        BaseFragment realtimeFragment = Device3501RealtimeFragment.newFragment();
        mFragments = new BaseFragment[]{
                realtimeFragment,
                Device3501SettingsFragment.newFragment(getIntent().getExtras())
        };

        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fl_device, realtimeFragment)
                .show(realtimeFragment)
                .commit();
        // Index 0 matches the realtime fragment just shown; onBackPressed reads this index to
        // decide between switching tabs and leaving.
        mFragmentIndex = 0;
    }

    @Override
    public void initView() {
        // Marks the realtime item selected so the bar matches the fragment shown first.
        setSelectedState(0);
    }

    @Override
    public void initViewModel() {
        mViewModel = new ViewModelProvider(this, new BleBaseViewModel.Factory(this, mDeviceMac))
                .get(Activity3501ViewModel.class);
        // postValue delivers the name asynchronously on the main thread, not during this call.
        mViewModel.getDeviceNameLiveData().postValue(mDeviceName);

        // The emitted value is ignored; any emission after a sync triggers the history step.
        mViewModel.getSyncTimeLiveData().observe(this, aBoolean -> {
            if (mIsFirstAdd) {
                mViewModel.clearHistoryDeviceInfo();
            } else {
                mViewModel.requestHistoryDeviceInfo();
            }
        });

        // Only true clears the flag; false or a failed clear leaves it set, so the next sync tries
        // clearing again.
        mViewModel.getClearHistoryLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    mIsFirstAdd = false;
                }
            }
        });

        // A false value, such as a disconnect, starts nothing.
        mViewModel.getCurrentBleConnectState().observe(this, aBoolean -> {
            if (aBoolean) {
                mViewModel.syncDeviceTime();
            }
        });

        // Runs after all observers above are registered, so the first connect state and sync
        // results are not missed.
        getMessageHandler().postDelayed(() -> {
            mViewModel.connectBleDevice();
        }, 800);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the Bluetooth enable request reconnects, with the same 800 ms
        // delay. Other codes and cancelled results leave the connection alone.
        if (requestCode == BleConnectHelper.REQUEST_CODE_ENABLE_BLUETOOTH) {
            if (resultCode == RESULT_OK) {
                getMessageHandler().postDelayed(() -> {
                    mViewModel.connectBleDevice();
                }, 800);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // From settings (index 1), back returns to realtime instead of closing the screen.
        if (mFragmentIndex == 1) {
            setCurrentTab(0);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_device_bottom_bar_realtime) {
            setCurrentTab(0);
        } else if (id == R.id.rl_device_bottom_bar_record) {
            // History opens as a separate activity with the same extras, so the tab index and
            // selection do not change.
            startActivity(Device3501HistoryRecordsActivity.class, getIntent().getExtras());
        } else if (id == R.id.rl_device_bottom_bar_setting) {
            setCurrentTab(1);
        }
    }

    @Override
    public void setListener() {
        // All three bar items share onClick, which dispatches on the view id.
        binding.rlDeviceBottomBarRealtime.setOnClickListener(this);
        binding.rlDeviceBottomBarRecord.setOnClickListener(this);
        binding.rlDeviceBottomBarSetting.setOnClickListener(this);
    }

}
