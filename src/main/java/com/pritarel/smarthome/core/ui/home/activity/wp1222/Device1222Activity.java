/*
 * Shows one Bluetooth LE device's screen, with a realtime fragment and a settings fragment in
 * fl_device and a bottom bar that switches between them or opens a history-records activity.
 * Startup runs as a chain: an 800 ms delayed connect, then a time sync whenever the connection
 * state reports true. After each sync, a first-added device has its history cleared, and any other
 * device has its history requested. A successful clear sets mIsFirstAdd to false, so later syncs
 * request history instead.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp1222;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.pritarel.smarthome.core.ui.home.fragment.wp1222.Device1222RealtimeFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp1222.Device1222SettingsFragment;
import com.pritarel.smarthome.core.viewmodel.base.BleBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.wp1222.Activity1222ViewModel;

/**
 * 1222设备显示界面
 */
@SuppressLint("NonConstantResourceId")
public class Device1222Activity extends BaseDeviceActivity implements View.OnClickListener {

    private Activity1222ViewModel mViewModel;

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
        super.initFragment(savedInstanceState);
        Device1222RealtimeFragment realtimeFragment = Device1222RealtimeFragment.newFragment();
        // The array order defines the tab indices: index 0 is realtime and index 1 is settings,
        // and setCurrentTab and onBackPressed depend on it. Only the realtime fragment is added
        // here; the settings fragment gets the intent extras.
        mFragments = new BaseFragment[]{realtimeFragment, Device1222SettingsFragment.newFragment(getIntent().getExtras())};
        getSupportFragmentManager().beginTransaction().add(R.id.fl_device, realtimeFragment).show(realtimeFragment).commit();
        // Records realtime as the shown tab, which onBackPressed reads.
        mFragmentIndex = 0;
    }

    @Override
    public void initView() {
        setSelectedState(0);
    }

    @Override
    public void initViewModel() {
        BleBaseViewModel.Factory factory = new BleBaseViewModel.Factory(this, mDeviceMac);
        mViewModel = new ViewModelProvider(this, factory).get(Activity1222ViewModel.class);
        mViewModel.getDeviceNameLiveData().postValue(mDeviceName);
        // The sync result value is ignored; only mIsFirstAdd chooses between clearing and
        // requesting history.
        mViewModel.getSyncTimeLiveData().observe(this, success -> {
            if (mIsFirstAdd) {
                mViewModel.clearHistoryDeviceInfo();
            } else {
                mViewModel.requestHistoryDeviceInfo();
            }
        });
        mViewModel.getClearHistoryLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                // Only a true result clears the flag, so after a failed clear the next sync tries
                // clearing again.
                if (success) mIsFirstAdd=false;
            }
        });
        mViewModel.getCurrentBleConnectState().observe(this, connect -> {
            if (connect) {
                mViewModel.syncDeviceTime();
            }
        });
        // The connect is posted 800 ms later on the message handler; the connection-state observer
        // above then triggers the time sync.
        getMessageHandler().postDelayed(() -> mViewModel.connectBleDevice(), 800L);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The connect is retried, with the same 800 ms delay, only when the user accepted the
        // enable-Bluetooth request.
        if (requestCode == BleConnectHelper.REQUEST_CODE_ENABLE_BLUETOOTH && resultCode == Activity.RESULT_OK) {
            getMessageHandler().postDelayed(() -> mViewModel.connectBleDevice(), 800L);
        }
    }

    @Override
    public void onBackPressed() {
        // On the settings tab, back returns to realtime instead of finishing the activity.
        if (mFragmentIndex == 1) {
            setCurrentTab(0);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_device_bottom_bar_realtime) {
            setCurrentTab(0);
        } else if (id == R.id.rl_device_bottom_bar_record) {
            // Records open in a separate activity with the same extras, leaving mFragmentIndex
            // unchanged.
            startActivity(Device1222HistoryRecordsActivity.class, getIntent().getExtras());
        } else if (id == R.id.rl_device_bottom_bar_setting) {
            setCurrentTab(1);
        }
    }

    @Override
    public void setListener() {
        binding.rlDeviceBottomBarRealtime.setOnClickListener(this);
        binding.rlDeviceBottomBarRecord.setOnClickListener(this);
        binding.rlDeviceBottomBarSetting.setOnClickListener(this);
    }

}
