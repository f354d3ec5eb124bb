/*
 * Shows one device's screen as two switchable fragments, live readings and settings, in the
 * fl_device container, and opens a separate records screen. initData fills the identity fields
 * from the launch intent or, after recreation, from the bundle that onSaveInstanceState wrote
 * under the same keys, then builds the view model and the fragments in that order. setCurrentTab
 * hides the current fragment and shows the chosen one, adding it to the container on first use.
 * mFragmentIndex is the shared record of which fragment is visible, read by the back handler and
 * by the tab handlers.
 */
package com.pritarel.smarthome.ui.home.activity.wp3201;

import android.annotation.SuppressLint;
import android.content.Intent;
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
import com.pritarel.smarthome.ui.home.fragment.wp3201.Device3201RealtimeFragment;
import com.pritarel.smarthome.ui.home.fragment.wp3201.Device3201SettingsFragment;
import com.pritarel.smarthome.viewmodel.base.BaseGatewayViewModel;
import com.pritarel.smarthome.viewmodel.wp3201.Activity3201ViewModel;

import e.b.a.d_2;

public class Device3201Activity extends BaseDeviceActivity {

    /**
     * Identity values filled by initData from either the intent or the saved bundle.
     */
    private String mDeviceName;

    private String mDeviceMac;

    private String mDeviceId;

    private String mDeviceTypeId;

    private String mType;

    private String mHomeId;

    /**
     * Indexed by tab position: 0 is the realtime fragment and 1 is the settings fragment.
     * setCurrentTab and the back handler depend on this order.
     */
    private BaseFragment[] mFragments;

    /**
     * Position in mFragments of the fragment now shown; initFragment sets it to 0.
     */
    private int mFragmentIndex;

    private Activity3201ViewModel mViewModel;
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
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A null bundle means a fresh launch, so the values come from the intent, which must carry
        // extras because getExtras() is dereferenced directly. Missing keys fall back to empty
        // strings.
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
        // initViewModel reads the fields just set, so it must run after them.
        initViewModel();
        initFragment(savedInstanceState);
    }

    private void initViewModel() {
        BaseGatewayViewModel.DeviceInfo deviceInfo = new BaseGatewayViewModel.DeviceInfo(mDeviceMac,
                mDeviceId, mDeviceTypeId, mDeviceName);
        // The home id is carried to the view model as the device remark.
        deviceInfo.setDeviceRemark(mHomeId);
        // ViewModelProvider returns the same Activity3201ViewModel for this activity across
        // configuration changes, so the factory only builds it when none exists yet.
        mViewModel = new ViewModelProvider(this,
                new BaseGatewayViewModel.Factory(this, deviceInfo)).get(Activity3201ViewModel.class);
    }

    @Override
    protected void onSaveInstanceState(@d_2 Bundle outState) {
        // Writes the same keys that initData reads back, so a recreated activity rebuilds
        // identical state. Renaming a key on one side only would reset that field to an empty
        // string.
        outState.putString("btAddress", mDeviceMac);
        outState.putString("btName", mDeviceName);
        outState.putString("deviceId", mDeviceId);
        outState.putString("deviceTypeId", mDeviceTypeId);
        outState.putString("type", mType);
        outState.putString("homeId", mHomeId);
        super.onSaveInstanceState(outState);
    }

    private void initFragment(Bundle savedInstanceState) {
        // On recreation the fragment manager has restored the old fragments. They are all removed
        // so that the freshly built array below is the only set in the container.
        if (savedInstanceState != null && getSupportFragmentManager().getFragments().size() > 0) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (Fragment mFragment : getSupportFragmentManager().getFragments()) {
                transaction.remove(mFragment);
            }
            transaction.commit();
        }

        Device3201RealtimeFragment realtimeFragment = Device3201RealtimeFragment.newFragment();
        mFragments = new BaseFragment[]{
                realtimeFragment,
                Device3201SettingsFragment.newFragment()
        };
        // Only the realtime fragment is attached now. Settings is added by setCurrentTab the first
        // time it is selected.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_device, realtimeFragment)
                .show(realtimeFragment)
                .commit();
        mFragmentIndex = 0;
    }

    public void setCurrentTab(int position) {
        // Selecting the tab that is already visible does nothing, which also keeps a fragment from
        // being added twice.
        if (position == mFragmentIndex) {
            return;
        }
        // position must be 0 or 1. Any other value throws when mFragments is indexed, before the
        // try block is reached.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(mFragments[mFragmentIndex]);
        if (!mFragments[position].isAdded()) {
            transaction.add(R.id.fl_device, mFragments[position]);
        }
        try {
            // The index is updated inside the try, before commit, and an exception there is handed
            // to a.k as text rather than thrown.
            mFragmentIndex = position;
            transaction.show(mFragments[position]).commit();
        } catch (Exception e) {
            a.k(e.toString());
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // The click source from rxClickById for each bottom-bar item is passed to a handler
        // through D5. Realtime and settings switch tabs, and record opens the records screen.
        rxClickById(R.id.rl_device_bottom_bar_realtime).D5(this::showRealtimeTab);

        rxClickById(R.id.rl_device_bottom_bar_record).D5(this::openRecords);

        rxClickById(R.id.rl_device_bottom_bar_setting).D5(this::showSettingsTab);

        // The callback is registered with this activity as lifecycle owner. Example: with settings
        // shown (index 1), back goes to index 0, and a second back finishes the activity.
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


    private void showRealtimeTab(Object o) throws Exception {
        setCurrentTab(0);
    }

    /**
     * Only the device address is passed, under the key btAddress that Device3201RecordsActivity
     * reads in initData.
     */
    private void openRecords(Object o) throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("btAddress", mDeviceMac);
        Intent intent = new Intent(this, Device3201RecordsActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void showSettingsTab(Object o) throws Exception {
        setCurrentTab(1);
    }

    @Override
    public void handleMessage(Message msg) {

    }
}
