/*
 * Hosts a device screen with two tab fragments in one container and a bottom bar. The bar switches
 * between the tabs or opens the history records screen. initData reads five identifiers from the
 * launching intent's extras on first creation, or from the saved state after recreation.
 * onSaveInstanceState writes the same five keys back, so both paths agree. initFragment then
 * builds the fragment array and attaches only the first fragment. setCurrentTab adds the second
 * one lazily and tracks the visible tab in mFragmentIndex, which the back handler reads to decide
 * between returning to the first tab and closing.
 */
package com.pritarel.smarthome.ui.home.activity.wp8611;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import c.f.b.a;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.ui.home.fragment.wp8611.Device8611RealtimeFragment;
import com.pritarel.smarthome.ui.home.fragment.wp8611.Device8611SettingsFragment;

import e.b.a.d_2;

public class Device8611Activity extends BaseActivity {

    /**
     * Fixed order: index 0 is the realtime fragment and index 1 the settings fragment;
     * setCurrentTab and the back handler depend on these positions.
     */
    private BaseFragment[] mFragments;
    /**
     * Index into mFragments of the fragment currently shown; it is 0 after initFragment.
     */
    private int mFragmentIndex;

    private String mDeviceMac;
    private String mDeviceName;
    private String mDeviceId;
    private String mDeviceTypeId;
    private String mHomeId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // On first launch getExtras() must be non-null, since getString is called on it directly;
        // a missing key falls back to an empty string.
        if (savedInstanceState == null) {
            mDeviceName = getIntent().getExtras().getString("btName", "");
            mDeviceMac = getIntent().getExtras().getString("btAddress", "");
            mDeviceId = getIntent().getExtras().getString("deviceId", "");
            mDeviceTypeId = getIntent().getExtras().getString("deviceTypeId", "");
            mHomeId = getIntent().getExtras().getString("homeId", "");
        } else {
            mDeviceName = savedInstanceState.getString("btName","");
            mDeviceMac = savedInstanceState.getString("btAddress","");
            mDeviceId = savedInstanceState.getString("deviceId", "");
            mDeviceTypeId = savedInstanceState.getString("deviceTypeId", "");
            mHomeId = savedInstanceState.getString("homeId", "");
        }

        initViewModel();
        initFragment(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(@d_2 Bundle outState) {
        // These keys must match the ones read in initData, or the restored values come back as
        // empty strings.
        outState.putString("btAddress", mDeviceMac);
        outState.putString("btName", mDeviceName);
        outState.putString("deviceId", mDeviceId);
        outState.putString("deviceTypeId", mDeviceTypeId);
        outState.putString("homeId", mHomeId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void initView() {

    }

    private void initViewModel() {

    }

    private void initFragment(Bundle savedInstanceState) {
        // Drop fragments restored by the system so they are not shown twice
        if (savedInstanceState != null) {
            if (getSupportFragmentManager().getFragments().size() > 0) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                    transaction.remove(fragment);
                }
                // All removals go into one transaction committed before the add below, so it is
                // queued first and the container ends up holding only the fresh realtime fragment.
                transaction.commit();
            }
        }
        Device8611RealtimeFragment realtimeFragment = Device8611RealtimeFragment.newFragment();
        mFragments = new BaseFragment[]{
                realtimeFragment,
                Device8611SettingsFragment.newFragment()
        };
        // Only the realtime fragment is attached now; the settings fragment is added the first
        // time setCurrentTab(1) runs.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_device, realtimeFragment)
                .show(realtimeFragment)
                .commit();
        mFragmentIndex = 0;
    }

    /**
     * Hides the current fragment and shows mFragments[index], adding it to fl_device first if it
     * was never added. Calling it with the current index does nothing, and index must be 0 or 1 or
     * the array access throws before any commit. Example: from tab 0, setCurrentTab(1) hides
     * realtime, adds settings on first use, shows it and sets mFragmentIndex to 1.
     */
    public void setCurrentTab(int index) {
        if (index != mFragmentIndex) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(mFragments[mFragmentIndex]);

            if (!mFragments[index].isAdded()) {
                transaction.add(R.id.fl_device, mFragments[index]);
            }

            try {
                // mFragmentIndex is set before the commit, so it already holds the new index even
                // if the commit throws and the exception text is passed to a.k.
                mFragmentIndex = index;
                transaction.show(mFragments[index]).commit();
            } catch (Exception e) {
                a.k(e.toString());
            }
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Each bottom-bar click stream is handed to D5 with a method reference; the realtime and
        // settings items switch tabs in place, while the record item starts another activity.
        rxClickById(R.id.rl_device_bottom_bar_realtime).D5(this::showRealtimeTab);

        rxClickById(R.id.rl_device_bottom_bar_record).D5(this::openHistoryRecords);

        rxClickById(R.id.rl_device_bottom_bar_setting).D5(this::showSettingsTab);

        // Back press from the settings tab (index 1) returns to the realtime tab; from any other
        // index it closes the activity.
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

    @Override
    public void handleMessage(Message msg) {

    }

    private void showRealtimeTab(Object o) throws Exception {
        setCurrentTab(0);
    }

    /**
     * Passes only the device address to the history records screen, under the same btAddress key
     * used for saved state.
     */
    private void openHistoryRecords(Object object) throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("btAddress", mDeviceMac);
        startActivity(Device8611HistoryRecordsActivity.class, bundle);
    }

    private void showSettingsTab(Object o) throws Exception {
        setCurrentTab(1);
    }
}
