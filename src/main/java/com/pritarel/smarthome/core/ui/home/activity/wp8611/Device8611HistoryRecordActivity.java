/*
 * Shows two kinds of 8611 history in tabs: a humidity record, whose fragment is built from the
 * device address, and a grow record, whose fragment is built from the device id. initData takes
 * both values from the intent or the saved state, fills the tabs, then builds the fragments.
 * Selecting a tab switches fragments by position, and onSaveInstanceState keeps both ids for
 * recreation.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8611;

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
import com.pritarel.smarthome.core.databinding.Activity8611RecordsBinding;
import com.pritarel.smarthome.core.ui.home.fragment.wp8611.Device8611AirIndexRecordFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8611.Device8611GrowRecordsFragment;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class Device8611HistoryRecordActivity extends BaseActivity<Activity8611RecordsBinding> {

    /**
     * Position in mFragments of the visible fragment; it starts at 0 because initFragment shows
     * the air-index fragment first.
     */
    private int mFragmentIndex;                     //碎片索引
    private BaseFragment[] mFragments;              //碎片数组
    private int mCurType = 0;
    private String mDeviceMac;
    private String mDeviceId;
    /**
     * Cleared before filling, so rebuilding the titles does not repeat them in the list.
     */
    private List<String> mTblTitleList = new ArrayList<>();

    @Override
    public Activity8611RecordsBinding createViewBinding() {
        return Activity8611RecordsBinding.inflate(getLayoutInflater());
    }

    /**
     * 初始化碎片
     *
     * @param savedInstanceState 保存数据的bundle
     */
    private void initFragment(Bundle savedInstanceState) {
        // On recreation the fragment manager restores the previous fragments itself, so they are
        // removed before fresh ones are added.
        if (null != savedInstanceState && getSupportFragmentManager().getFragments().size() > 0) {
            final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            for (final Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragmentTransaction.remove(fragment);
            }
            fragmentTransaction.commit();
        }

        Device8611AirIndexRecordFragment airIndexRecordFragment = Device8611AirIndexRecordFragment.newFragment(mDeviceMac);
        Device8611GrowRecordsFragment growRecordsFragment = Device8611GrowRecordsFragment.newFragment(mDeviceId);
        // Order must match the tab titles: position 0 is humidity with the address, and position 1
        // is grow records with the device id.
        mFragments = new BaseFragment[]{airIndexRecordFragment, growRecordsFragment};
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Only the first fragment is added now; the grow-record fragment is added the first time
        // its tab is selected.
        fragmentTransaction.add(R.id.fl_main, airIndexRecordFragment).show(airIndexRecordFragment).commit();
        mFragmentIndex = 0;
    }

    private void initTabLayout() {
        mTblTitleList.clear();
        mTblTitleList.add(getString(R.string.device_info_humidity));
        // Title order decides tab positions, which are used unchanged as fragment indexes.
        mTblTitleList.add(getString(R.string.grow_record));
        for (final String title : mTblTitleList) {
            final TabLayout.Tab tab = binding.tblDevice8611Record.newTab();
            tab.setText(title);
            binding.tblDevice8611Record.addTab(tab);
        }
        // The listener is added after the tabs, so the automatic selection of the first tab fires
        // no callback while mFragments is still null.
        binding.tblDevice8611Record.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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

    /**
     * 设置当前的碎片内容
     *
     * @param index 碎片索引
     */
    private void setCurrentFragment(int index) {
        // Example: from 0 to 1, the air-index fragment is hidden and the grow fragment is added
        // and shown. Going back to 0 only hides and shows, since both fragments are then added.
        // The same index does nothing.
        if (index != mFragmentIndex) {
            final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.hide(mFragments[mFragmentIndex]);
            if (!mFragments[index].isAdded()) {
                fragmentTransaction.add(R.id.fl_main, mFragments[index]);
            }
            try {
                // The index is updated before the commit, and any exception from showing or
                // committing is only logged.
                mFragmentIndex = index;
                fragmentTransaction.show(mFragments[index]).commit();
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
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Values come from the intent on first start; missing keys become empty strings.
        if (savedInstanceState == null) {
            mDeviceMac = getIntent().getExtras().getString("btAddress", "");
            mDeviceId = getIntent().getExtras().getString("deviceId", "");
        } else {
            mDeviceMac = savedInstanceState.getString("btAddress", "");
            mDeviceId = savedInstanceState.getString("deviceId", "");
        }
        initTabLayout();
        initFragment(savedInstanceState);
    }

    @Override
    public void initView() {

    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Both ids are saved under the keys initData reads, so a recreated screen rebuilds both
        // fragments for the same device.
        outState.putString("btAddress", mDeviceMac);
        outState.putString("deviceId", mDeviceId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setListener() {
        binding.ivDevice8611RecordBack.setOnClickListener(v -> finish());
    }

}
