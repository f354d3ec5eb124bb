/*
 * Presents a device's history in two tabs, air index and alarm records, each fragment built for
 * the Bluetooth address taken from the intent extras. initData adds the tab titles and initView
 * creates both fragments, attaching only the air-index one. setListener sends each tab change to
 * setCurrentFragment, which hides the current fragment and shows the chosen one. mFragmentIndex
 * records which fragment is visible. Tab positions line up with the fragment array because titles
 * and fragments use the same order.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp6223e;

import logging.LogUtils;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.Activity6223RecordBinding;
import com.pritarel.smarthome.core.ui.home.fragment.wp6223e.Device6223eAirIndexRecordFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp6223e.Device6223eAlarmRecordFragment;

import java.util.ArrayList;
import java.util.List;

public class Device6223eHistoryRecordActivity extends BaseActivity<Activity6223RecordBinding> {

    private int mFragmentIndex;//tab index

    private BaseFragment[] mFragments;
    private int mCurType = 0;
    private List<String> mTblTitleList = new ArrayList<>();

    @Override
    public Activity6223RecordBinding createViewBinding() {
        return Activity6223RecordBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTblTitleList.clear();
        // Title order sets the tab positions: 0 is air index and 1 is alarm record, the same order
        // as mFragments in initView.
        mTblTitleList.add(getString(R.string.air_index));
        mTblTitleList.add(getString(R.string.alarm_record));

        for (String tabTitle : mTblTitleList) {
            TabLayout.Tab tab = binding.tblDevice6223Record.newTab();
            tab.setText(tabTitle);
            binding.tblDevice6223Record.addTab(tab);
        }
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        // The activity expects extras, as the device screen's record button provides them. Without
        // a "btAddress" key, both fragments get an empty string.
        String btAddress = bundle.getString("btAddress", "");

        Device6223eAirIndexRecordFragment airIndexRecordFragment = Device6223eAirIndexRecordFragment.newInstance(btAddress);
        mFragments = new BaseFragment[]{airIndexRecordFragment, Device6223eAlarmRecordFragment.newInstance(btAddress)};

        // Only the first fragment is attached up front. The alarm fragment is added on its first
        // selection in setCurrentFragment.
        // Fragments restored into the container after recreation are removed first.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored.getId() == R.id.fl_main) {
                transaction.remove(restored);
            }
        }
        transaction
                .add(R.id.fl_main, airIndexRecordFragment)
                .show(airIndexRecordFragment)
                .commit();
        // Records the air-index fragment as current, so the first switch hides it.
        mFragmentIndex = 0;
    }

    @Override
    public void setListener() {
        binding.tblDevice6223Record.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Reselecting the current tab goes to the empty onTabReselected, so
                // setCurrentFragment runs only on a real change.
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
        binding.ivDevice6223RecordBack.setOnClickListener(view -> finish());
    }

    /**
     * Swaps fragments in fl_main: hides the one at mFragmentIndex, adds the target the first time,
     * then shows it and stores its index. A call with the current index does nothing. For example,
     * from 0 to 1 the air-index fragment is hidden, the alarm fragment is added and shown, and the
     * index becomes 1. A later return to 0 needs no add, since both fragments are then attached.
     */
    private void setCurrentFragment(int index) {
        if (index != mFragmentIndex) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(mFragments[mFragmentIndex]);
            if (!mFragments[index].isAdded()) {
                transaction.add(R.id.fl_main, mFragments[index]);
            }
            try {
                mFragmentIndex = index;
                transaction.show(mFragments[mFragmentIndex]).commit();
            } catch (Exception e) {
                // A failed commit is logged and otherwise ignored.
                LogUtils.debug(e.toString());
            }
        }
    }
}
