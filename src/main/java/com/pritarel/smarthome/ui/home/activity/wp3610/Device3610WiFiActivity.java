/*
 * Shows one WiFi device of type 3610 as two tabbed fragments, live values and settings, inside the
 * fl_device container, and opens a separate history screen for the record tab. initData reads the
 * device identity from the launch intent or, after recreation, from the saved bundle that
 * onSaveInstanceState writes under the same keys, then builds the fragments. setCurrentTab hides
 * the shown fragment and shows the chosen one, adding it on first use, while mFragmentIndex tracks
 * which one is visible. The back key returns from settings to live values before it closes the
 * screen.
 */
package com.pritarel.smarthome.ui.home.activity.wp3610;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import c.f.b.a;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.commons.base.BaseDeviceActivity;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.ui.home.fragment.wp3610.Device3610RealtimeWiFiFragment;
import com.pritarel.smarthome.ui.home.fragment.wp3610.Device3610SettingsWiFiFragment;

import e.b.a.d_2;

public class Device3610WiFiActivity extends BaseDeviceActivity {

    private String mDeviceName;
    private String mDeviceMac;
    private String mDeviceId;

    private String mDeviceTypeId;

    private String mDeviceStatus;

    private String mHomeId;

    /**
     * Index 0 is the realtime fragment and index 1 the settings fragment; mFragmentIndex always
     * names one of them.
     */
    private BaseFragment[] mFragments;
    private int mFragmentIndex;

    private void initViewModel() {
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (null == savedInstanceState) {
            // On a fresh start the intent must carry extras; each missing key falls back to an
            // empty string.
            mDeviceName = getIntent().getExtras().getString("btName", "");
            mDeviceMac = getIntent().getExtras().getString("btAddress", "");
            mDeviceId = getIntent().getExtras().getString("deviceId", "");
            mDeviceTypeId = getIntent().getExtras().getString("deviceTypeId", "");
            mDeviceStatus = getIntent().getExtras().getString("status", "");
            mHomeId = getIntent().getExtras().getString("homeId", "");
        } else {
            mDeviceName = savedInstanceState.getString("btName", "");
            mDeviceMac = savedInstanceState.getString("btAddress", "");
            mDeviceId = savedInstanceState.getString("deviceId", "");
            mDeviceTypeId = savedInstanceState.getString("deviceTypeId", "");
            // After recreation a missing status falls back to "3", whereas on a fresh start it
            // falls back to an empty string.
            mDeviceStatus = savedInstanceState.getString("status", "3");
            mHomeId = savedInstanceState.getString("homeId", "");
        }
        initViewModel();
        initFragment(savedInstanceState);
    }

    @Override
    protected String getDeviceMac() {
        return null;
    }

    @Override
    protected void onSaveInstanceState(@d_2 Bundle outState) {
        outState.putString("btAddress", mDeviceMac);
        outState.putString("btName", mDeviceName);
        outState.putString("deviceId", mDeviceId);
        outState.putString("deviceTypeId", mDeviceTypeId);
        outState.putString("status", mDeviceStatus);
        outState.putString("homeId", mHomeId);
        super.onSaveInstanceState(outState);
    }

    private void initFragment(Bundle savedInstanceState) {
        // After recreation the fragment manager has already restored the old fragments; removing
        // them keeps the new instances from stacking over them in the same container.
        if (savedInstanceState != null && getSupportFragmentManager().getFragments().size() > 0) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragmentTransaction.remove(fragment);
            }
            fragmentTransaction.commit();
        }
        Device3610RealtimeWiFiFragment device3610RealtimeFragment = Device3610RealtimeWiFiFragment.newFragment();
        Device3610SettingsWiFiFragment device3610SettingsFragment = Device3610SettingsWiFiFragment.newFragment();
        mFragments = new BaseFragment[]{device3610RealtimeFragment, device3610SettingsFragment};
        // Only the realtime fragment is added here; the settings fragment is added on the first
        // switch to it.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_device, device3610RealtimeFragment).show(device3610RealtimeFragment).commit();
        mFragmentIndex = 0;
    }

    public void setCurrentTab(int targetIndex) {
        // Asking for the tab already shown does nothing; an index other than 0 or 1 throws on the
        // array access before anything changes.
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
                // A failed commit is not rethrown; its text is passed to a.k.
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
                // Example: on settings (index 1), back switches to index 0; pressed again on index
                // 0, it closes the activity.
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
        // Only the MAC address is passed to the history screen.
        bundle.putString("btAddress", mDeviceMac);
        startActivity(Device3610WiFiHistoryActivity.class, bundle);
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
