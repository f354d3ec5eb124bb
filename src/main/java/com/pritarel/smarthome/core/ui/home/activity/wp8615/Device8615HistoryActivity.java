/*
 * History screen with a tab bar and one record fragment per tab, all hosted in fl_main, for the
 * device whose MAC and 8615S flag arrive as extras or from saved state. initData builds the tabs
 * first and the fragments second. The tab listener drives setCurrentFragment, which hides the
 * current fragment and shows the selected one, adding it the first time it is chosen. Tab
 * positions equal indices into mFragments: the 8615S variant has two tabs, feed records and water
 * changes, and the other variant has three, two feed-record fragments (types 0 and 1) followed by
 * water changes.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8615;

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
import com.pritarel.smarthome.core.ui.home.fragment.wp8615.record.Device8615FeedRecordFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8615.record.Device8615WaterRecordFragment;

import java.util.ArrayList;
import java.util.List;

import logging.LogUtils;

@SuppressLint("NonConstantResourceId")
public class Device8615HistoryActivity extends BaseActivity<ActivityDevice8601WifiHistoryBinding> {

    /**
     * Position of the last selected tab.
     */
    private int mCurType = 0;

    private final List<String> mTblTitleList = new ArrayList<>();

    private int mFragmentIndex;
    private BaseFragment[] mFragments;

    private String mDeviceMac;

    private boolean is8615s;

    @Override
    public ActivityDevice8601WifiHistoryBinding createViewBinding() {
        return ActivityDevice8601WifiHistoryBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (null == savedInstanceState) {
            mDeviceMac = getIntent().getExtras().getString("btAddress", "");
            // is8615s defaults to false, which gives the three-tab layout when the flag is
            // missing.
            is8615s = getIntent().getExtras().getBoolean("is8615s",false);
        } else {
            mDeviceMac = savedInstanceState.getString("btAddress", "");
            is8615s = savedInstanceState.getBoolean("is8615s",false);
        }

        initTab();
        initFragment(savedInstanceState);
    }

    @Override
    public void initView() {

    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putString("btAddress", mDeviceMac);
        outState.putBoolean("is8615s", is8615s);
        super.onSaveInstanceState(outState);
    }

    private void initFragment(Bundle savedInstanceState) {
        // After recreation the fragment manager has already restored the old fragments. They are
        // all removed, so only the new instances built below are shown.
        if (null != savedInstanceState && getSupportFragmentManager().getFragments().size() > 0) {
            //移除状态恢复时残留的Fragment
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
            for(Fragment f:fragmentList){
                transaction.remove(f);
            }

            transaction.commit();
        }

        if (is8615s) {
            mFragments = new BaseFragment[]{
                    Device8615FeedRecordFragment.newFragment(mDeviceMac, 0)
                    , Device8615WaterRecordFragment.newFragment(mDeviceMac)
            };
        } else {
            mFragments = new BaseFragment[]{
                    Device8615FeedRecordFragment.newFragment(mDeviceMac, 0)
                    , Device8615FeedRecordFragment.newFragment(mDeviceMac, 1)
                    , Device8615WaterRecordFragment.newFragment(mDeviceMac)
            };
        }

        // Only the first fragment is added at start; each other fragment is added when its tab is
        // first selected.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_main, mFragments[0])
                .show(mFragments[0]).commit();
        mFragmentIndex = 0;
    }

    private void initTab() {
        mTblTitleList.clear();
        if (is8615s) {
            mTblTitleList.add(getString(R.string.feed_record));
        } else {
            mTblTitleList.add(getString(R.string.txt_8615_realtime_left_name));
            mTblTitleList.add(getString(R.string.txt_8615_realtime_right_name));
        }
        // The water change title always comes last, matching the water fragment's last slot in
        // mFragments.
        mTblTitleList.add(getString(R.string.water_change_record));

        for (String title : mTblTitleList) {
            TabLayout.Tab tab = binding.tb8601WifiHistory.newTab();
            tab.setText(title);
            binding.tb8601WifiHistory.addTab(tab);
        }

        // The listener is added after the tabs, so TabLayout's automatic selection of the first
        // added tab does not reach setCurrentFragment, which runs before mFragments exists.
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

    @Override
    public void setListener() {
        binding.iv8601WifiHistoryBack.setOnClickListener(v -> finish());
    }

    private void setCurrentFragment(int index) {
        // Selecting the tab already shown does nothing. Fragments are hidden rather than removed,
        // so each one keeps its state between switches.
        if (index != mFragmentIndex) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(mFragments[mFragmentIndex]);
            if (!mFragments[index].isAdded()) {
                transaction.add(R.id.fl_main, mFragments[index]);
            }
            try {
                mFragmentIndex = index;
                transaction.show(mFragments[mFragmentIndex]).commit();
            } catch (Exception ex) {
                LogUtils.error(ex.toString());
            }
        }
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }
}
