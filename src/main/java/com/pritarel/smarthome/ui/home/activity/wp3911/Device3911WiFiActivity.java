/*
 * Shows one WiFi device of type 3911 as live-value and settings fragments in the fl_device
 * container, with a separate records screen behind the record tab. initData takes the device name,
 * MAC, id, type id and home id from the launch intent or from the bundle written by
 * onSaveInstanceState. It then builds the view model and the fragments in that order, because the
 * view model is made from those fields. setCurrentTab swaps the visible fragment and keeps
 * mFragmentIndex in step, and the back key leaves settings for live values before it closes the
 * screen.
 */
package com.pritarel.smarthome.ui.home.activity.wp3911;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import c.f.b.a;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.commons.base.BaseDeviceActivity;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.ui.home.fragment.wp3911.Device3911WiFiRealtimeFragment;
import com.pritarel.smarthome.ui.home.fragment.wp3911.Device3911WiFiSettingsFragment;
import com.pritarel.smarthome.viewmodel.base.BaseGatewayViewModel;
import com.pritarel.smarthome.viewmodel.wp3911.Activity3911WiFiViewModel;

import e.b.a.d_2;

public class Device3911WiFiActivity extends BaseDeviceActivity {

    /**
     * 单次启动时分范围
     */
    public static final int SINGLE_START_TIME_LENGTH_MAX = 240;
    /**
     * Lower bound paired with SINGLE_START_TIME_LENGTH_MAX; together they give the range 1 to 240.
     */
    public static final int SINGLE_START_TIME_LENGTH_MIN = 1;

    private String mDeviceName;
    private String mDeviceMac;
    private String mDeviceId;
    private String mDeviceTypeId;

    private String mHomeId;

    Activity3911WiFiViewModel mViewModel;

    private BaseFragment[] mFragments;
    private int mFragmentIndex;

    @Override
    public void initView() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (null == savedInstanceState) {
            // On a fresh start the intent must carry extras; each missing key gives an empty
            // string.
            mDeviceName = getIntent().getExtras().getString("btName", "");
            mDeviceMac = getIntent().getExtras().getString("btAddress", "");
            mDeviceId = getIntent().getExtras().getString("deviceId", "");
            mDeviceTypeId = getIntent().getExtras().getString("deviceTypeId", "");
            mHomeId = getIntent().getExtras().getString("homeId", "");
        } else {
            mDeviceName = savedInstanceState.getString("btName", "");
            mDeviceMac = savedInstanceState.getString("btAddress", "");
            mDeviceId = savedInstanceState.getString("deviceId", "");
            mDeviceTypeId = savedInstanceState.getString("deviceTypeId", "");
            mHomeId = savedInstanceState.getString("homeId", "");
        }
        initViewModel();
        initFragment(savedInstanceState);
    }

    @Override
    protected String getDeviceMac() {
        // Returns the MAC read in initData, so it is null until initData has run.
        return mDeviceMac;
    }

    @Override
    protected void onSaveInstanceState(@d_2 Bundle outState) {
        outState.putString("btAddress", mDeviceMac);
        outState.putString("btName", mDeviceName);
        outState.putString("deviceId", mDeviceId);
        outState.putString("deviceTypeId", mDeviceTypeId);
        outState.putString("homeId", mHomeId);
        super.onSaveInstanceState(outState);
    }

    private void initFragment(Bundle savedInstanceState) {
        // Old fragments restored by the fragment manager are removed, so the new instances created
        // below do not sit on top of them.
        if (savedInstanceState != null && getSupportFragmentManager().getFragments().size() > 0) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragmentTransaction.remove(fragment);
            }
            fragmentTransaction.commit();
        }
        Device3911WiFiRealtimeFragment device3911RealtimeFragment = Device3911WiFiRealtimeFragment.newFragment();
        Device3911WiFiSettingsFragment device3911SettingsFragment = Device3911WiFiSettingsFragment.newFragment();
        mFragments = new BaseFragment[]{device3911RealtimeFragment, device3911SettingsFragment};
        getSupportFragmentManager().beginTransaction().add(R.id.fl_device, device3911RealtimeFragment).show(device3911RealtimeFragment).commit();
        mFragmentIndex = 0;
    }

    private void initViewModel() {
        // The home id is carried in the device remark field of DeviceInfo.
        BaseGatewayViewModel.DeviceInfo deviceInfo = new BaseGatewayViewModel.DeviceInfo(mDeviceMac, mDeviceId, mDeviceTypeId, mDeviceName);
        deviceInfo.setDeviceRemark(mHomeId);
        // ViewModelProvider returns the existing Activity3911WiFiViewModel if one was kept for
        // this activity across a configuration change, so the factory's DeviceInfo only matters
        // when a new instance is made.
        mViewModel = new ViewModelProvider(this, new BaseGatewayViewModel.Factory(this, deviceInfo)).get(Activity3911WiFiViewModel.class);
    }

    public void setCurrentTab(int targetIndex) {
        // Switching to the tab already shown does nothing; only 0 and 1 are valid, and anything
        // else throws on the array access before the index changes.
        if (targetIndex != mFragmentIndex) {
            FragmentTransaction fTransaction = getSupportFragmentManager().beginTransaction();
            fTransaction.hide(mFragments[mFragmentIndex]);
            if (!mFragments[targetIndex].isAdded()) {
                fTransaction.add(R.id.fl_device, mFragments[targetIndex]);
            }
            try {
                mFragmentIndex = targetIndex;
                fTransaction
                        .show(mFragments[targetIndex])
                        .commit();
            } catch (Exception e) {
                // A failed commit is passed to a.k as text and is not rethrown.
                a.k(e.toString());
            }
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.rl_device_bottom_bar_realtime).D5(this::onRealtimeClick);
        rxClickById(R.id.rl_device_bottom_bar_record).D5(this::onRecordClick);
        rxClickById(R.id.rl_device_bottom_bar_setting).D5(this::onSettingsClick);

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // From settings, back returns to live values; from live values, it finishes the
                // activity.
                if (mFragmentIndex == 1) {
                    setCurrentTab(0);
                } else {
                    finish();
                }
            }
        });
    }

    private void onRealtimeClick(Object o) throws Exception {
        setCurrentTab(0);
    }

    private void onRecordClick(Object o) throws Exception {
        Bundle bundle = new Bundle();
        // The records screen receives only the MAC address, under the btAddress key that it reads
        // back.
        bundle.putString("btAddress", mDeviceMac);
        startActivity(Device3911WiFiRecordsActivity.class, bundle);
    }

    private void onSettingsClick(Object o) throws Exception {
        setCurrentTab(1);
    }

    @Override
    public void handleMessage(Message msg) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }

}
