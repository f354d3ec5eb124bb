/*
 * History screen for one device, keyed by the "btAddress" extra, with two tabs: water consumption
 * statistics and work record, each a fragment built from the device MAC. initData reads the
 * address, then builds the tabs and after that the fragments. Selecting a tab hides the current
 * fragment and shows the chosen one in fl_main, adding it on first use. On recreation, fragments
 * restored by the system are removed and fresh ones are created.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8601.wifi;

import logging.LogUtils;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.ActivityDevice8601WifiHistoryBinding;
import com.pritarel.smarthome.core.ui.home.fragment.wp8601.wifi.Device8601WiFiWaterHistoryFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8601.wifi.Device8601WiFiWorkRecordFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 无线阀门设备 统计
 * <p>
 */

@SuppressLint("NonConstantResourceId")
public class Device8601WiFiHistoryActivity extends BaseActivity<ActivityDevice8601WifiHistoryBinding> {

    /**
     * Index 0 is water history and index 1 is the work record, matching the tab positions.
     */
    private BaseFragment[] mFragments;

    /**
     * Index of the fragment now shown; setCurrentFragment compares against it to skip reselecting
     * the same tab.
     */
    private int mFragmentIndex;

    private String mDeviceMac;

    private int mCurType = 0;
    private final List<String> mTblTitleList = new ArrayList<>();

    @Override
    public ActivityDevice8601WifiHistoryBinding createViewBinding() {
        return ActivityDevice8601WifiHistoryBinding.inflate(getLayoutInflater());
    }

    private void initFragment(Bundle savedInstanceState) {

        // Restored fragments are removed first, so new instances are not stacked on top of the old
        // ones in fl_main.
        if (savedInstanceState != null && getSupportFragmentManager().getFragments().size() > 0) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                ft.remove(fragment);
            }
            ft.commit();
        }

        // Despite the variable names, these are the water history fragment at index 0 and the work
        // record fragment at index 1.
        Device8601WiFiWaterHistoryFragment mRealtimeFragment = Device8601WiFiWaterHistoryFragment.newFragment(mDeviceMac);
        Device8601WiFiWorkRecordFragment mSettingFragment = Device8601WiFiWorkRecordFragment.newFragment(mDeviceMac);

        mFragments = new BaseFragment[]{mRealtimeFragment, mSettingFragment};


        // Only the first fragment is attached now; the work record fragment is added when its tab
        // is first selected.
        this.getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fl_main, mRealtimeFragment)
                .show(mRealtimeFragment)
                .commit();

        mFragmentIndex = 0;
    }

    private void initTab() {

        // Clearing first keeps titles from doubling if this runs again.
        mTblTitleList.clear();

        mTblTitleList.add(getString(R.string.water_consumption_statistics));
        mTblTitleList.add(getString(R.string.work_record));

        for (String title : mTblTitleList) {
            TabLayout.Tab tab = binding.tb8601WifiHistory.newTab();
            tab.setText(title);
            binding.tb8601WifiHistory.addTab(tab);
        }
        // The listener is attached after the tabs are added, so the first tab's automatic
        // selection does not call setCurrentFragment before initFragment has filled mFragments.
        binding.tb8601WifiHistory.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mCurType = tab.getPosition();
                setCurrentFragment(mCurType);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void setCurrentFragment(int index) {

        // Selecting the tab that is already shown does nothing.
        if (index != mFragmentIndex) {
            FragmentTransaction ft = this.getSupportFragmentManager().beginTransaction();
            ft.hide(mFragments[mFragmentIndex]);

            // A fragment is added to the container only once and is hidden or shown after that.
            if (!mFragments[index].isAdded()) {
                ft.add(R.id.fl_main, mFragments[index]);
            }
            try {
                mFragmentIndex = index;
                ft.show(mFragments[index]).commit();
            } catch (Exception e) {
                LogUtils.error(e.toString());
            }

        }
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // A fresh start reads the address from the intent extras; after recreation it comes from
        // the saved state.
        if (savedInstanceState == null) {
            Bundle bundle = getIntent().getExtras();
            mDeviceMac = bundle.getString("btAddress", "");
        } else {
            mDeviceMac = savedInstanceState.getString("btAddress", "");
        }

        // initTab must run before initFragment, because the tab listener has to be registered
        // without firing for the initial tab.
        initTab();
        initFragment(savedInstanceState);

    }

    @Override
    public void initView() {

    }

    /**
     * 保存设备地址，以便页面重建时恢复
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putString("btAddress", mDeviceMac);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setListener() {
        // The back icon closes the screen regardless of which tab is showing.
        binding.iv8601WifiHistoryBack.setOnClickListener((v) -> {
            finish();
        });
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }
}
