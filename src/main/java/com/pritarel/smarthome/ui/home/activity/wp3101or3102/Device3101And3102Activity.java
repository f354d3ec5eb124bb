/*
 * Hosts a 3101/3102 device screen. It reads the device identity (MAC, name, id, type id, type and
 * home id) from the launching intent or from saved state, builds a view model from it, and shows
 * one of two fragments in R.id.fl_device. The bottom bar switches between the realtime and
 * settings fragments. The record tab starts Device3101And3102RecordsActivity with the MAC instead.
 * initData must run before setCurrentTab, because mFragments and mFragmentIndex are only set up in
 * initFragment.
 */
package com.pritarel.smarthome.ui.home.activity.wp3101or3102;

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
import com.pritarel.smarthome.ui.home.fragment.wp3101or3102.Device3101And3102RealtimeFragment;
import com.pritarel.smarthome.ui.home.fragment.wp3101or3102.Device3101And3102SettingsFragment;
import com.pritarel.smarthome.viewmodel.base.BaseGatewayViewModel;
import com.pritarel.smarthome.viewmodel.wp3101or3102.Activity3101And3102ViewModel;

import e.b.a.d_2;

@SuppressLint("NonConstantResourceId")
public class Device3101And3102Activity extends BaseDeviceActivity {

    private Activity3101And3102ViewModel mViewModel;
    private String mDeviceMac;
    /**
     * Position in mFragments of the fragment now shown. 0 is realtime and 1 is settings.
     */
    private int mFragmentIndex;
    /**
     * Built in initFragment. Only index 0 is added to the container at first; index 1 is added the
     * first time setCurrentTab switches to it.
     */
    private BaseFragment[] mFragments;
    private String mDeviceName;
    private String mDeviceId;
    private String mDeviceTypeId;
    private String mType;
    private String mHomeId;

    public static final int SINGLE_START_TIME_LENGTH_MAX = 48;

    public static final int SINGLE_START_TIME_LENGTH_MIN = 1;

    public static final int TIMING_SINGLE_START_TIME_LENGTH_MAX = 36;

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
        // Null until initData runs, because the field is only assigned there.
        return mDeviceMac;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The intent extras are read only on first launch. After recreation the same six keys come
        // from the Bundle written by onSaveInstanceState, and a missing key yields an empty
        // string.
        if (savedInstanceState == null) {
            mDeviceName = getIntent().getExtras().getString("btName", "");
            mDeviceMac = getIntent().getExtras().getString("btAddress", "");
            mDeviceId = getIntent().getExtras().getString("deviceId", "");
            mDeviceTypeId = getIntent().getExtras().getString("deviceTypeId", "");
            mType = getIntent().getExtras().getString("type", "");
            mHomeId = getIntent().getExtras().getString("homeId", "");
        } else {
            mDeviceName = savedInstanceState.getString("btName", "");
            mDeviceMac = savedInstanceState.getString("btAddress", "");
            mDeviceId = savedInstanceState.getString("deviceId", "");
            mDeviceTypeId = savedInstanceState.getString("deviceTypeId", "");
            mType = savedInstanceState.getString("type", "");
            mHomeId = savedInstanceState.getString("homeId", "");
        }
        // The view model must be built after the fields are filled, since DeviceInfo is made from
        // them.
        initViewModel();
        initFragment(savedInstanceState);
    }

    private void initViewModel() {

        // The constructor takes MAC, id, type id and name in that order. mType is stored as the
        // serial and mHomeId as the remark.
        BaseGatewayViewModel.DeviceInfo deviceInfo = new BaseGatewayViewModel.DeviceInfo(mDeviceMac, mDeviceId, mDeviceTypeId, mDeviceName);
        deviceInfo.setDeviceSerial(mType);
        deviceInfo.setDeviceRemark(mHomeId);
        // ViewModelProvider returns the existing instance for this activity after a configuration
        // change, so this factory and its deviceInfo are used only when the view model is first
        // created.
        mViewModel = new ViewModelProvider(this, new BaseGatewayViewModel.Factory(this, deviceInfo)).get(Activity3101And3102ViewModel.class);

    }

    @Override
    protected void onSaveInstanceState(@d_2 Bundle outState) {
        // The keys must match those read in initData, or a recreated activity would come back with
        // empty device fields.
        outState.putString("btAddress", mDeviceMac);
        outState.putString("btName", mDeviceName);
        outState.putString("deviceId", mDeviceId);
        outState.putString("deviceTypeId", mDeviceTypeId);
        outState.putString("type", mType);
        outState.putString("homeId", mHomeId);
        super.onSaveInstanceState(outState);
    }

    /**
     * 移除系统恢复的 Fragment，重新创建页面
     *
     */
    private void initFragment(Bundle savedInstanceState) {

        // On recreation the FragmentManager restores the old fragments into the container.
        // Removing them leaves the fresh instances in mFragments as the only ones, so the old
        // realtime fragment cannot sit under the new one.
        if (savedInstanceState != null && getSupportFragmentManager().getFragments().size() > 0) {
            final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragmentTransaction.remove(fragment);
            }
            fragmentTransaction.commit();
        }

        // Only the realtime fragment is attached now. The settings fragment is created but stays
        // detached until it is first selected.
        final Device3101And3102RealtimeFragment realtimeFragment = Device3101And3102RealtimeFragment.newFragment();
        mFragments = new BaseFragment[]{
                realtimeFragment,
                Device3101And3102SettingsFragment.newFragment(),
        };
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fl_device, realtimeFragment)
                .show(realtimeFragment)
                .commit();

        // The index is reset to 0 even if the activity was on settings before recreation, because
        // only the realtime fragment has just been added.
        mFragmentIndex = 0;
    }

    public void setCurrentTab(int newFragmentIndex) {
        // Selecting the current tab does nothing. Only 0 and 1 are valid indices into mFragments.
        if (newFragmentIndex == this.mFragmentIndex) return;
        final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction
                .hide(mFragments[mFragmentIndex]);
        // A fragment is added once and afterwards only hidden and shown, so its state is kept
        // between switches. For example, going 0 to 1 the first time hides realtime, then adds and
        // shows settings; going 1 to 0 hides settings and shows realtime.
        if (!mFragments[newFragmentIndex].isAdded()) {
            fragmentTransaction.add(R.id.fl_device, mFragments[newFragmentIndex]);
        }
        try {
            // The index changes before the commit, so an exception caught below leaves
            // mFragmentIndex at the new value.
            mFragmentIndex = newFragmentIndex;
            fragmentTransaction
                    .show(mFragments[mFragmentIndex])
                    .commit();
        } catch (Exception e) {
            a.k(e.toString());
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        // Realtime and setting swap fragments in place. Record opens a separate activity.
        rxClickById(R.id.rl_device_bottom_bar_realtime)
                .D5(this::onRealtimeTabClick);
        rxClickById(R.id.rl_device_bottom_bar_record)
                .D5(this::onRecordTabClick);
        rxClickById(R.id.rl_device_bottom_bar_setting)
                .D5(this::onSettingTabClick);

        // The callback is enabled and tied to this activity's lifecycle, so it takes every back
        // press. On settings, back returns to realtime; on any other tab, it closes the activity.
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

    private void onRealtimeTabClick(Object unit) throws Exception {
        setCurrentTab(0);
    }

    private void onRecordTabClick(Object unit) throws Exception {
        Bundle bundle = new Bundle();
        // Device3101And3102RecordsActivity reads the MAC under the same "btAddress" key.
        bundle.putString("btAddress", mDeviceMac);
        startActivity(Device3101And3102RecordsActivity.class, bundle);
    }

    private void onSettingTabClick(Object unit) throws Exception {
        setCurrentTab(1);
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }
}
