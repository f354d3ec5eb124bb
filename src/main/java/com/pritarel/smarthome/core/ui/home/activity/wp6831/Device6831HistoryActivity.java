/*
 * History screen for the 6831 device with two tabs, backed by Device6831AirRecordFragment and
 * Device6831AlarmRecordFragment in a single container. The device MAC and type come from the
 * intent extras on first creation and from the saved state after recreation. onSaveInstanceState
 * writes them back under the same keys. Tabs are built before the fragments. Selecting a tab hides
 * the current fragment and shows the chosen one, adding it to the container the first time.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp6831;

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
import com.pritarel.smarthome.core.databinding.ActivityDevice6831WifiHistoryBinding;
import com.pritarel.smarthome.core.ui.home.fragment.wp6831.Device6831AirRecordFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp6831.Device6831AlarmRecordFragment;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class Device6831HistoryActivity extends BaseActivity<ActivityDevice6831WifiHistoryBinding> {

    private String mDeviceMac;
    private String mType;
    /**
     * Position of the last selected tab, written only by the tab listener.
     */
    private int mCurType = 0;
    /**
     * Titles in the same order as mFragments, so tab position N shows fragment N.
     */
    private final List<String> mTblTitleList = new ArrayList<>();

    @Override
    public ActivityDevice6831WifiHistoryBinding createViewBinding() {
        return ActivityDevice6831WifiHistoryBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A fresh start reads the keys that Device6831Activity puts in. A recreated activity uses
        // the values saved in onSaveInstanceState. A missing key falls back to an empty string.
        if (savedInstanceState == null) {
            mDeviceMac = getIntent().getExtras().getString("btAddress", "");
            mType = getIntent().getExtras().getString("mType", "");
        } else {
            mDeviceMac = savedInstanceState.getString("btAddress", "");
            mType = savedInstanceState.getString("mType", "");
        }
        // The tabs are built before initFragment runs.
        initTabLayout();
        initFragment(savedInstanceState);
    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {
        binding.iv6831WifiHistoryBack.setOnClickListener(v -> {
            finish();
        });
    }

    /**
     * Fragments indexed by tab position; mFragmentIndex is the one currently shown.
     */
    private BaseFragment[] mFragments;
    private int mFragmentIndex;

    private void initFragment(Bundle savedInstanceState) {
        // After recreation the fragment manager restores the old fragments. Removing them all
        // means only the new pair built below is used, and no stale copy stays in the container.
        if (savedInstanceState != null && getSupportFragmentManager().getFragments().size() > 0) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                transaction.remove(fragment);
            }
            transaction.commit();
        }
        Device6831AirRecordFragment airRecordFragment = Device6831AirRecordFragment.newFragment(mDeviceMac, mType);
        // Only the first fragment is added now; the alarm fragment is added the first time its tab
        // is selected.
        mFragments = new BaseFragment[]{airRecordFragment, Device6831AlarmRecordFragment.newFragment(mDeviceMac)};
        getSupportFragmentManager().beginTransaction().add(R.id.fl_device_6831_record, airRecordFragment).show(airRecordFragment).commit();
        mFragmentIndex = 0;
    }

    private void initTabLayout() {
        mTblTitleList.clear();
        mTblTitleList.add(getString(R.string.device_history_max_record));
        mTblTitleList.add(getString(R.string.alarm_record));
        for (String title : mTblTitleList) {
            TabLayout.Tab tab = binding.tb6831WifiHistory.newTab();
            tab.setText(title);
            binding.tb6831WifiHistory.addTab(tab);
        }
        // The listener is attached after the tabs are added, so the automatic selection of the
        // first tab never calls setCurrentFragment before mFragments exists.
        binding.tb6831WifiHistory.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only selection changes anything; unselect and reselect are no-ops, so tapping
                // the current tab again does nothing.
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
     * 设置当前显示的fragment
     */
    private void setCurrentFragment(int fragmentIndex) {
        // Same index does nothing. For example, if 0 is showing and tab 1 is picked, the
        // transaction hides 0, adds 1 if it was never added, shows 1, and sets the index to 1.
        if (fragmentIndex != mFragmentIndex) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(mFragments[mFragmentIndex]);
            if (!mFragments[fragmentIndex].isAdded()) {
                transaction.add(R.id.fl_device_6831_record, mFragments[fragmentIndex]);
            }
            try {
                // The index is set before commit, and an exception from commit is only logged at
                // debug level.
                mFragmentIndex = fragmentIndex;
                transaction.show(mFragments[fragmentIndex]).commit();
            } catch (Exception e) {
                LogUtils.debug(e.toString());
            }
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // These are the same keys initData reads back after recreation.
        outState.putString("btAddress", mDeviceMac);
        outState.putString("mType", mType);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected boolean statusBarDarkFont() {
        // Answers false to the base class's status bar font query for this screen.
        return false;
    }
}
