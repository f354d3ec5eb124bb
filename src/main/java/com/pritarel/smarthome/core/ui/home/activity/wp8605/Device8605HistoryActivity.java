/*
 * Shows work records for one device in a single tab. initData first restores the device MAC from
 * the saved state or from the intent extra "btAddress", then builds the tab titles, then creates
 * the fragment and adds it to fl_main. The order matters because the fragment is built with that
 * MAC. Selecting a tab calls setCurrentFragment, which hides the current fragment and shows the
 * one at the tab's position. The MAC is written back to the saved state so a recreated activity
 * rebuilds the same record list.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8605;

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
import com.pritarel.smarthome.core.ui.home.fragment.wp8605.Device8605WorkRecordFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Description  : 运行记录</p>
 */
@SuppressLint("NonConstantResourceId")
public class Device8605HistoryActivity extends BaseActivity<ActivityDevice8601WifiHistoryBinding> {

    /**
     * Empty string when the "btAddress" extra or saved value is absent; kept across recreation by
     * onSaveInstanceState.
     */
    private String mDeviceMac;
    /**
     * Indexed by tab position; this screen holds a single record fragment, so index 0 is the only
     * valid position.
     */
    private BaseFragment[] mFragments;
    /**
     * Position of the fragment now shown; setCurrentFragment hides the fragment at this index
     * before showing another.
     */
    private int mFragmentIndex;
    /**
     * Last tab position reported by the tab listener.
     */
    private int mCurType = 0;
    /**
     * Cleared before filling, so a second call to initTab does not duplicate titles in the list.
     */
    private final List<String> mTblTitleList = new ArrayList<>();

    @Override
    public ActivityDevice8601WifiHistoryBinding createViewBinding() {
        return ActivityDevice8601WifiHistoryBinding.inflate(getLayoutInflater());
    }

    /**
     * 初始fragment
     */
    private void initFragment(final Bundle savedState) {
        // 清除状态恢复时残留的fragment
        if (savedState != null && getSupportFragmentManager().getFragments().size() > 0) {
            // After recreation the FragmentManager has already restored the old fragments;
            // removing them keeps them from stacking in fl_main under the freshly created one.
            final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            for (final Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragmentTransaction.remove(fragment);
            }
            fragmentTransaction.commit();
        }

        // Built with the restored MAC and type 0, which is why initData must set mDeviceMac before
        // calling initFragment.
        final Device8605WorkRecordFragment record0Fragment = Device8605WorkRecordFragment.newFragment(mDeviceMac, 0);
        mFragments = new BaseFragment[]{record0Fragment};

        // Adds and shows only the first fragment, matching the index 0 set below.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fl_main, record0Fragment)
                .show(record0Fragment)
                .commit();

        mFragmentIndex = 0;
    }

    /**
     * 初始化tab
     */
    private void initTab() {
        mTblTitleList.clear();
        mTblTitleList.add(getString(R.string.work_record));

        // One tab per title, in list order, so tab position equals the index into mFragments.
        for (final String title : mTblTitleList) {
            final TabLayout.Tab tab = binding.tb8601WifiHistory.newTab();
            tab.setText(title);
            binding.tb8601WifiHistory.addTab(tab);
        }
        // Registered after the tabs are added, so the TabLayout's automatic selection of the first
        // tab does not reach this listener; it would otherwise run before mFragments exists.
        binding.tb8601WifiHistory.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(final TabLayout.Tab tab) {
                mCurType = tab.getPosition();
                setCurrentFragment(mCurType);
            }

            @Override
            public void onTabUnselected(final TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(final TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 更换fragment
     *
     * @param position 索引
     */
    private void setCurrentFragment(final int position) {
        // Choosing the tab already shown does nothing. Example: with mFragmentIndex 0, position 0
        // returns without starting a transaction.
        if (position != mFragmentIndex) {
            final FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.hide(mFragments[mFragmentIndex]);

            // Adding a fragment that is already added would throw, so only a fragment not yet
            // attached is added.
            if (!mFragments[position].isAdded()) {
                ft.add(R.id.fl_main, mFragments[position]);
            }

            try {
                // The index is updated before commit; if commit throws, the exception is only
                // logged.
                mFragmentIndex = position;
                ft.show(mFragments[mFragmentIndex]).commit();
            } catch (Exception e) {
                LogUtils.debug(e.toString());
            }
        }
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(final Bundle savedInstanceState) {
        // On a fresh start the MAC comes from the launching intent's extras; on recreation it
        // comes from the bundle written in onSaveInstanceState. Both fall back to an empty string.
        if (savedInstanceState == null) {
            mDeviceMac = getIntent().getExtras().getString("btAddress", "");
        } else {
            mDeviceMac = savedInstanceState.getString("btAddress", "");
        }

        // Tabs are built before fragments; the listener set up in initTab reads mFragments only
        // when a tab is selected later.
        initTab();
        initFragment(savedInstanceState);
    }

    @Override
    public void initView() {

    }

    @Override
    protected void onSaveInstanceState(@NonNull final Bundle outState) {
        // Stored under the same "btAddress" key that initData reads back when the activity is
        // recreated.
        outState.putString("btAddress", mDeviceMac);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void setListener() {
        // The back icon finishes the activity directly; no fragment state is kept.
        binding.iv8601WifiHistoryBack.setOnClickListener(v -> finish());
    }
}
