/*
 * Shows a device's screen with realtime and settings fragments in the fl_device container, and
 * opens a history-records screen from the bottom bar. The fragments carry the tags device_tab_0
 * and device_tab_1, so after recreation initView reuses the copies the fragment manager restored.
 * initData sets the device fields and wires the view model: a delayed connect leads, once the
 * connection state reports true, to a time sync. The result of that sync then either clears or
 * requests history, depending on mFirstAdd. mFragmentIndex records the visible tab for
 * setCurrentTab and the back handling.
 */
package com.pritarel.smarthome.ui.home.activity.wp3501;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import c.f.b.a;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.commons.base.BaseDeviceActivity;
import com.pritarel.smarthome.commons.base.BaseDialog;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.ui.home.fragment.wp3501.Device3501RealtimeFragment;
import com.pritarel.smarthome.ui.home.fragment.wp3501.Device3501SettingsFragment;
import com.pritarel.smarthome.viewmodel.base.BleBaseViewModel;
import com.pritarel.smarthome.viewmodel.wp3501.Activity3501ViewModel;

import e.b.a.d_2;

@SuppressLint("NonConstantResourceId")
public class Device3501Activity extends BaseDeviceActivity implements View.OnClickListener {

    @BindView(R.id.rl_device_bottom_bar_realtime)
    View realTimeView;
    @BindView(R.id.rl_device_bottom_bar_record)
    View recordView;
    @BindView(R.id.rl_device_bottom_bar_setting)
    View settingView;

    private String mDeviceName;

    private String mDeviceMac;

    private BaseDialog mUploadDialog;

    private Activity3501ViewModel mViewModel;

    /**
     * Indexed by tab: 0 is realtime and 1 is settings. The index also forms the fragment's tag.
     */
    private BaseFragment[] mFragments;

    private int mFragmentIndex;

    /**
     * While true, history is cleared rather than requested. The value is saved with the instance
     * state and reset once clearing reports true.
     */
    private boolean mFirstAdd = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    protected String getDeviceMac() {
        return mDeviceMac;
    }

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }

    @Override
    public void initView() {
        // These values are read from the intent even on recreation, and are used only when the
        // settings fragment must be created anew.
        final String deviceId = getIntent().getExtras().getString("deviceId", "");
        final String deviceTypeId = getIntent().getExtras().getString("deviceTypeId", "");
        final String homeId = getIntent().getExtras().getString("homeId", "");
        final String btAddress = getIntent().getExtras().getString("btAddress", "");
        // Looking the fragment up by tag lets a recreated activity reuse the restored one, so the
        // container does not gain a second realtime fragment.
        Device3501RealtimeFragment realtimeFragment =
                (Device3501RealtimeFragment) getSupportFragmentManager().findFragmentByTag("device_tab_0");
        if (realtimeFragment == null) {
            realtimeFragment = Device3501RealtimeFragment.newFragment();
        }
        BaseFragment settingsFragment =
                (BaseFragment) getSupportFragmentManager().findFragmentByTag("device_tab_1");
        if (settingsFragment == null) {
            settingsFragment = Device3501SettingsFragment.newFragment(deviceId, deviceTypeId, homeId, btAddress);
        }
        mFragments = new BaseFragment[]{
                realtimeFragment,
                settingsFragment
        };
        // Only the realtime fragment is attached here. Settings is added on its first selection,
        // and a restored settings fragment is hidden.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (!realtimeFragment.isAdded()) {
            transaction.add(R.id.fl_device, realtimeFragment, "device_tab_0");
        }
        if (settingsFragment.isAdded()) {
            transaction.hide(settingsFragment);
        }
        transaction.show(realtimeFragment).commit();
        // Whatever tab was shown before recreation, the screen starts on realtime.
        mFragmentIndex = 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            // isFirstAdd defaults to false, so a launch without it goes straight to requesting
            // history.
            mFirstAdd = getIntent().getExtras().getBoolean("isFirstAdd", false);
            mDeviceName = getIntent().getExtras().getString("btName", "");
            mDeviceMac = getIntent().getExtras().getString("btAddress", "");
        } else {
            mFirstAdd = savedInstanceState.getBoolean("isFirstAdd", false);
            mDeviceName = savedInstanceState.getString("btName", "");
            mDeviceMac = savedInstanceState.getString("btAddress", "");
        }
        initViewModelsRelative();
    }

    private void initViewModelsRelative() {
        mViewModel = new ViewModelProvider(this,
                new BleBaseViewModel.Factory(this, mDeviceMac)).get(Activity3501ViewModel.class);
        // postValue delivers the name to observers asynchronously on the main thread.
        mViewModel.getDeviceNameLiveData().postValue(mDeviceName);
        // Every time-sync result leads to handleHistoryRequest, which ignores the Boolean it
        // receives.
        mViewModel.getSyncTimeLiveData().observe(this, this::handleHistoryRequest);
        // Once history has been cleared, later syncs request history instead.
        mViewModel.getClearHistoryLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    mFirstAdd = false;
                }
            }
        });
        mViewModel.getCurrentBleConnectState().observe(this, this::onBleConnectStateChanged);
        // connect to the device after a short delay
        getMessageHandler().f(this::reconnectDevice, 800L);
    }

    private void onBleConnectStateChanged(Boolean connect) {
        // Only a connected state starts a time sync; a disconnect does nothing here.
        if (connect) {
            mViewModel.syncDeviceTime();
        }
    }

    private void handleHistoryRequest(Boolean aBoolean) {
        // Example: a newly added device connects and syncs time, and its history is cleared. After
        // the clear reports true, mFirstAdd is false and the next sync requests history.
        if (mFirstAdd) {
            mViewModel.clearHistoryDeviceInfo();
        } else {
            mViewModel.requestHistoryDeviceInfo();
        }
    }

    @Override
    protected void onSaveInstanceState(@d_2 Bundle outState) {
        // Keeping mFirstAdd across recreation means a device still awaiting its first clear is not
        // switched to requesting history.
        outState.putBoolean("isFirstAdd", mFirstAdd);
        outState.putString("btAddress", mDeviceMac);
        outState.putString("btName", mDeviceName);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        // From settings, back returns to realtime instead of leaving the screen.
        if (mFragmentIndex == 1) {
            setCurrentTab(0);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * position must be 0 or 1, since other values throw on the array read before the try. The tag
     * used here matches the one initView looks up, so a fragment added here is found again after
     * recreation.
     */
    public void setCurrentTab(int position) {
        if (position == mFragmentIndex) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(mFragments[mFragmentIndex]);
        if (!mFragments[position].isAdded()) {
            transaction.add(R.id.fl_device, mFragments[position], "device_tab_" + position);
        }
        try {
            // The index changes before commit, and an exception there is handed to a.k as text.
            mFragmentIndex = position;
            transaction.show(mFragments[position]).commit();
        } catch (Exception e) {
            a.k(e.toString());
        }
    }

    private void reconnectDevice() {
        mViewModel.connectBleDevice();
    }

    @Override
    public void setListener() {
        realTimeView.setOnClickListener(this);
        recordView.setOnClickListener(this);
        settingView.setOnClickListener(this);
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_device_bottom_bar_realtime:
                setCurrentTab(0);
                break;
            case R.id.rl_device_bottom_bar_record:
                // The records screen receives this activity's own launch extras unchanged.
                startActivity(Device3501HistoryRecordsActivity.class, getIntent().getExtras());
                break;
            case R.id.rl_device_bottom_bar_setting:
                setCurrentTab(1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 10086 leads to a new connection attempt, using the
        // same delay as at startup.
        if (requestCode == 10086 && resultCode == Activity.RESULT_OK) {
            getMessageHandler().f(this::connectDevice, 800L);
        }
    }

    private void connectDevice() {
        mViewModel.connectBleDevice();
    }
}
