/*
 * Shows three record lists for one device as tabs over a single container; the device address
 * arrives as the "btAddress" string. initData reads that address from the launch intent or from
 * saved state, builds the tabs and then builds the fragments, so each fragment receives the
 * address. Selecting a tab calls setCurrentFragment, which hides the visible fragment and shows
 * the chosen one, attaching it on first use. mFragmentIndex records which fragment is visible.
 * Title order, tab positions and mFragments order must stay aligned: history, alarm, filter.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp3201;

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
import com.pritarel.smarthome.core.databinding.ActivityDevice3201RecordsBinding;
import com.pritarel.smarthome.core.ui.home.fragment.wp3201.Device3201AlarmFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp3201.Device3201FilterFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp3201.Device3201HistoryFragment;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class Device3201RecordsActivity extends BaseActivity<ActivityDevice3201RecordsBinding> {

    private String mDeviceMac;

    /**
     * Entries 0 to 2 become tab positions and must match the indexes in mFragments.
     */
    private final List<String> mTblTitleList = new ArrayList<>();

    /**
     * Last selected tab position, which is also the index passed to setCurrentFragment.
     */
    private int mCurType = 0;

    private BaseFragment[] mFragments;

    /**
     * Index into mFragments of the visible fragment; setCurrentFragment hides this one before it
     * shows another.
     */
    private int mFragmentIndex;

    @Override
    public ActivityDevice3201RecordsBinding createViewBinding() {
        return ActivityDevice3201RecordsBinding.inflate(getLayoutInflater());
    }

    private void initFragment(Bundle savedInstanceState) {

        // mFragments below holds new instances, so old fragments left in fl_main would stay on
        // screen underneath them.
        if (savedInstanceState != null) {
            //清除之前保留的fragment
            if (getSupportFragmentManager().getFragments().size() > 0) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                    transaction.remove(fragment);
                }
                transaction.commit();
            }

        }

        Fragment fragment = Device3201HistoryFragment.newFragment(mDeviceMac);
        mFragments = new BaseFragment[]{
                (BaseFragment) fragment,
                Device3201AlarmFragment.newFragment(mDeviceMac),
                Device3201FilterFragment.newFragment(mDeviceMac)
        };
        // Only the history fragment is attached; setCurrentFragment adds the alarm and filter
        // fragments when each is first selected.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_main, fragment).show(fragment).commit();
        mFragmentIndex = 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            // A missing key gives an empty address rather than null.
            mDeviceMac = getIntent().getExtras().getString("btAddress", "");
        } else {
            mDeviceMac = savedInstanceState.getString("btAddress", "");
        }
        initTab();
        initFragment(savedInstanceState);
    }

    @Override
    public void initView() {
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
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Saved so that the restore branch of initData can read the address after recreation.
        outState.putString("btAddress", mDeviceMac);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setListener() {
        binding.iv3201RecordsBack.setOnClickListener(v -> finish());
    }

    private void initTab() {
        mTblTitleList.clear();
        mTblTitleList.add(getString(R.string.device_history_max_record));
        mTblTitleList.add(getString(R.string.alarm_record));
        mTblTitleList.add(getString(R.string.filter_use_records));
        for (String title : mTblTitleList) {
            TabLayout.Tab tab = binding.tb3201Records.newTab();
            tab.setText(title);
            binding.tb3201Records.addTab(tab);
        }
        // The listener is added after the tabs, so the automatic selection of the first added tab
        // fires no callback. setCurrentFragment is therefore not called before mFragments exists.
        binding.tb3201Records.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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
     * Example: with history visible (index 0), selecting the filter tab (2) hides history, adds
     * the filter fragment to fl_main if it is not yet added, sets the index to 2 and shows it.
     * Selecting the index already shown does nothing.
     */
    private void setCurrentFragment(int newIndex) {
        if (newIndex != mFragmentIndex) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(mFragments[mFragmentIndex]);
            if (!mFragments[newIndex].isAdded()) {
                transaction.add(R.id.fl_main, mFragments[newIndex]);
            }
            try {
                mFragmentIndex = newIndex;
                transaction.show(mFragments[newIndex]).commit();
            } catch (Exception e) {
                // A failure from show or commit is only logged, not rethrown.
                LogUtils.error(e.toString());
            }
        }
    }
}
