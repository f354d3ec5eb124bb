/*
 * Hosts one device's screen as two tabs, realtime and settings, inside the fl_device container. A
 * bottom bar either switches tabs or opens the history record screen. initView reads the Bluetooth
 * address, name and ids from the launching intent, builds both fragments and shows only the
 * realtime one. Later, setCurrentTab hides the visible fragment, adds the target on its first use
 * and shows it. mFragmentIndex is the state that both setCurrentTab and onBackPressed read to know
 * which tab is showing.
 */
package com.pritarel.smarthome.ui.home.activity.wp6223;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;

import androidx.fragment.app.FragmentTransaction;

import c.f.b.a;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.commons.base.BaseDeviceActivity;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.ui.home.fragment.wp6223.Device6223RealtimeFragment;
import com.pritarel.smarthome.ui.home.fragment.wp6223.Device6223SettingsFragment;

public class Device6223Activity extends BaseDeviceActivity {
    private int mFragmentIndex;
    private BaseFragment[] mFragments;
    private String mBtAddress = "";

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device;
    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public void initView() {
        Bundle extras = getIntent().getExtras();
        // This read has no default, so a missing btAddress extra stores null instead of the empty
        // initial value, and getDeviceMac returns that null.
        mBtAddress = extras.getString("btAddress");
        String deviceName = extras.getString("btName", "");
        String deviceId = extras.getString("deviceId", "");
        String deviceTypeId = extras.getString("deviceTypeId", "");
        String homeId = getIntent().getExtras().getString("homeId", "");

        Device6223RealtimeFragment realtimeFragment = Device6223RealtimeFragment.newInstance(mBtAddress, deviceName);
        Device6223SettingsFragment settingsFragment = Device6223SettingsFragment.newInstance(deviceId, deviceName, deviceTypeId, homeId, mBtAddress);
        // The array order fixes the tab indices: 0 is realtime and 1 is settings, which are the
        // values the bottom-bar handlers pass.
        mFragments = new BaseFragment[]{
                realtimeFragment,
                settingsFragment
        };
        // Only the realtime fragment is added here; the settings fragment is added the first time
        // setCurrentTab(1) runs.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_device, realtimeFragment).show(realtimeFragment).commit();

        mFragmentIndex = 0;
    }

    @Override
    public void handleMessage(Message message) {

    }

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // Pressing back on the settings tab returns to realtime instead of leaving the screen.
        if (mFragmentIndex == 1) {
            setCurrentTab(0);
        } else {
            super.onBackPressed();
        }
    }

    public void setCurrentTab(int index) {
        // Selecting the tab that is already visible does nothing. The index must be 0 or 1,
        // otherwise the array access throws.
        if (index != mFragmentIndex) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.hide(mFragments[mFragmentIndex]);
            if (!mFragments[index].isAdded()) {
                ft.add(R.id.fl_device, mFragments[index]);
            }
            try {
                // The index changes before commit, so if commit throws, mFragmentIndex already
                // points at the new tab.
                mFragmentIndex = index;
                ft.show(mFragments[index]);
                ft.commit();
            } catch (Exception e) {
                a.k(e.toString());
            }
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        // Each bottom-bar item id is paired with a handler method below; the handlers ignore their
        // argument.
        rxClickById(R.id.rl_device_bottom_bar_realtime).D5(this::showRealtimeTab);
        rxClickById(R.id.rl_device_bottom_bar_record).D5(this::openHistoryRecord);
        rxClickById(R.id.rl_device_bottom_bar_setting).D5(this::showSettingsTab);
    }

    private void showRealtimeTab(Object object) throws Exception {
        setCurrentTab(0);
    }

    private void openHistoryRecord(Object object) throws Exception {
        // Passes the launching intent's extras on unchanged, so the history screen reads the same
        // btAddress key.
        startActivity(Device6223HistoryRecordActivity.class, getIntent().getExtras());
    }

    private void showSettingsTab(Object object) throws Exception {
        setCurrentTab(1);
    }

    @Override
    protected String getDeviceMac() {
        return mBtAddress;
    }
}
