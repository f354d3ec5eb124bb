/*
 * Main screen for one device. A realtime fragment and a settings fragment swap inside the
 * fl_device container, driven by a three-item bottom bar. The record item does not switch
 * fragments; it opens Device8580RecordActivity with the device MAC. initData reads the MAC and
 * creates a view model from a factory given the device and type ids, then pushes the device name
 * into it. initView builds the fragments and shows the realtime one first, and mFragmentIndex
 * tracks which fragment is visible for setCurrentTab.
 */
package com.pritarel.smarthome.ui.home.activity.wp8580;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import common.log.util.Logger;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.ui.home.fragment.wp8580.Device8580RealtimeFragment;
import com.pritarel.smarthome.ui.home.fragment.wp8580.Device8580SettingsFragment;
import com.pritarel.smarthome.viewmodel.base.BaseViewModel;
import com.pritarel.smarthome.viewmodel.wp8580.Activity8580ViewModel;

import androidx.annotation.NonNull;

public class Device8580Activity extends BaseActivity {
    private Activity8580ViewModel mActivity8580ViewModel;

    private int mFragmentIndex;
    private BaseFragment[] mFragments;

    private String mDeviceMac;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both branches read btAddress from the intent extras, defaulting to an empty string. The
        // intent must carry an extras bundle, since getExtras() is dereferenced directly.
        if (savedInstanceState == null) {
            mDeviceMac = getIntent().getExtras().getString("btAddress", "");
        } else {
            mDeviceMac = getIntent().getExtras().getString("btAddress", "");
        }
        initViewModel();
    }

    private void initViewModel() {
        String deviceId = getIntent().getExtras().getString("deviceId", "");
        String deviceTypeId = getIntent().getExtras().getString("deviceTypeId", "");
        String deviceName = getIntent().getExtras().getString("btName", "");
        // The provider is scoped to this activity, so it returns the same view model instance
        // across configuration changes; the factory receives deviceId and deviceTypeId from the
        // extras.
        mActivity8580ViewModel = new ViewModelProvider(this, new BaseViewModel.Factory(deviceId, deviceTypeId)).get(Activity8580ViewModel.class);
        // LiveData.setValue must run on the main thread; the name comes from the btName extra.
        mActivity8580ViewModel.getDeviceNameLiveData().setValue(deviceName);
    }

    @Override
    public void initView() {
        String mDeviceOwnerId = getIntent().getExtras().getString("homeId","");
        String btAddress = getIntent().getExtras().getString("btAddress","");
        BaseFragment deviceRealtimeFragment = Device8580RealtimeFragment.newFragment();
        // The settings fragment receives the homeId and btAddress extras, each an empty string
        // when absent.
        BaseFragment deviceSettingsFragment = Device8580SettingsFragment.newFragment(mDeviceOwnerId, btAddress);
        mFragments = new BaseFragment[]{deviceRealtimeFragment, deviceSettingsFragment};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Fragments restored into the container after recreation are removed so only the new ones show.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored != null && restored.getId() == R.id.fl_device) {
                transaction.remove(restored);
            }
        }
        transaction
                .add(R.id.fl_device, deviceRealtimeFragment)
                .show(deviceRealtimeFragment)
                .commit();
        // Index 0 is the realtime fragment just added, so a tap on realtime does nothing until the
        // settings tab has been shown.
        mFragmentIndex = 0;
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
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // The MAC is written into the outgoing state before the base class saves its own state.
        outState.putString("btAddress", mDeviceMac);
        super.onSaveInstanceState(outState);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Realtime maps to fragment index 0, record opens a separate activity and leaves the
        // visible fragment as it is, and settings maps to index 1.
        rxClickById(R.id.rl_device_bottom_bar_realtime).subscribe(this::onRealtimeTabClick);
        rxClickById(R.id.rl_device_bottom_bar_record).subscribe(this::onRecordClick);
        rxClickById(R.id.rl_device_bottom_bar_setting).subscribe(this::onSettingsClick);
    }

    @Override
    public void handleMessage(Message msg) {

    }

    private void onRealtimeTabClick(Object o)throws Exception{
        setCurrentTab(0);
    }

    private void onRecordClick(Object o)throws Exception{
        Bundle mBundle = new Bundle();
        mBundle.putString("btAddress", mDeviceMac);
        // The record screen reads btAddress from its extras on first creation.
        startActivity(Device8580RecordActivity.class, mBundle);
    }

    private void onSettingsClick(Object o)throws Exception{
        setCurrentTab(1);
    }

    /**
     * Public, so other code can switch fragments too. Example: from 0 to 1 the first time,
     * fragment 0 is hidden, fragment 1 is added because it is not added yet, then shown; switching
     * back only hides and shows.
     */
    public void setCurrentTab(int index) {
        if (index != mFragmentIndex) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(mFragments[mFragmentIndex]);
            if (!mFragments[index].isAdded()) {
                transaction.add(R.id.fl_device, mFragments[index]);
            }
            try {
                // The index changes before commit, and a commit failure is logged, not rethrown.
                mFragmentIndex = index;
                transaction.show(mFragments[index]).commit();
            }catch (Exception e){
                Logger.error(e.toString());
            }
        }
    }

    @Override
    protected boolean statusBarDarkFont() {
        // Requests dark status bar text from the base activity.
        return true;
    }
}
