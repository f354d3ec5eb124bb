/*
 * Shows three record lists for one device as tabs over a single container: measured doses,
 * instantaneous-dose alarms and total-dose alarms. Fragments are first looked up by tag, so after
 * the activity is recreated the instances the fragment manager restored are reused rather than
 * added twice. New fragments get the launch intent's extras. Tab position, array index and tag
 * suffix are the same number, and switching tabs hides the current fragment and shows the chosen
 * one, adding it on first use.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp6632;

import logging.LogUtils;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.ActivityDevice6632RecordBinding;
import com.pritarel.smarthome.core.ui.home.fragment.wp6632.Device6632InstantaneousDoseAlarmRecordFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp6632.Device6632MeasureDoseRecordFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp6632.Device6632TotalDoseAlarmRecordFragment;

import java.util.ArrayList;
import java.util.List;

public class Device6632RecordActivity extends BaseActivity<ActivityDevice6632RecordBinding> {

    /**
     * The tag is this prefix plus the index, e.g. "device_6632_record_2". The add calls and
     * findRecordFragment must use the same scheme.
     */
    private static final String FRAGMENT_TAG_PREFIX = "device_6632_record_";
    private BaseFragment[] mFragments;
    /**
     * Index of the fragment currently shown; setCurrentFragment hides this one before showing
     * another.
     */
    private int mFragmentIndex;
    /**
     * Holds the position of the last selected tab.
     */
    private int mCurType = 0;
    /**
     * The order of titles here sets the tab positions 0–2, which must match the fragment order in
     * initView.
     */
    private List<String> mTblTitleList = new ArrayList<>();

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    public ActivityDevice6632RecordBinding createViewBinding() {
        return ActivityDevice6632RecordBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Clearing first keeps exactly these three titles, in this order, in the list.
        mTblTitleList.clear();
        mTblTitleList.add(getString(R.string.device_6632_record_measure_dose));
        mTblTitleList.add(getString(R.string.device_6632_record_instantaneous_dose_alarm));
        mTblTitleList.add(getString(R.string.device_6632_record_total_dose_alarm));
        for (String title : mTblTitleList) {
            TabLayout.Tab tab = binding.tblDevice6632Record.newTab();
            tab.setText(title);
            binding.tblDevice6632Record.addTab(tab);
        }
    }

    @Override
    public void initView() {
        // The same extras bundle from the launching activity is handed to every new fragment.
        Bundle bundle = getIntent().getExtras();
        BaseFragment deviceFragment = findRecordFragment(0);
        if (deviceFragment == null) {
            deviceFragment = Device6632MeasureDoseRecordFragment.newFragment(bundle);
        }
        BaseFragment instantaneousDoseAlarmRecordFragment = findRecordFragment(1);
        if (instantaneousDoseAlarmRecordFragment == null) {
            instantaneousDoseAlarmRecordFragment = Device6632InstantaneousDoseAlarmRecordFragment.newFragment(bundle);
        }
        BaseFragment totalDoseAlarmRecordFragment = findRecordFragment(2);
        if (totalDoseAlarmRecordFragment == null) {
            totalDoseAlarmRecordFragment = Device6632TotalDoseAlarmRecordFragment.newFragment(bundle);
        }
        mFragments = new BaseFragment[]{deviceFragment, instantaneousDoseAlarmRecordFragment, totalDoseAlarmRecordFragment};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The loop starts at 1 and only hides fragments that were already restored, so only
        // fragment 0 is visible. The others are added later, the first time their tab is selected.
        for (int i = 1; i < mFragments.length; i++) {
            if (mFragments[i].isAdded()) {
                transaction.hide(mFragments[i]);
            }
        }
        // A restored fragment 0 is already in the container under its tag, so it is only shown,
        // not added again.
        if (!deviceFragment.isAdded()) {
            transaction.add(R.id.fl_device_6632_record, deviceFragment, FRAGMENT_TAG_PREFIX + 0);
        }
        transaction.show(deviceFragment).commit();
        // Always starts on fragment 0, which matches the fragment shown above.
        mFragmentIndex = 0;
    }

    private BaseFragment findRecordFragment(int i) {
        // Returns null when no fragment with that tag is held by the manager, for example on a
        // first launch.
        return (BaseFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_PREFIX + i);
    }

    private void setCurrentFragment(int i) {
        // Selecting the current index does nothing. Example: with 0 shown, selecting 2 hides 0,
        // adds 2 under "device_6632_record_2" if it is not yet added, shows it and stores 2.
        if (i != mFragmentIndex) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(mFragments[mFragmentIndex]);
            if (!mFragments[i].isAdded()) {
                transaction.add(R.id.fl_device_6632_record, mFragments[i], FRAGMENT_TAG_PREFIX + i);
            }
            // The index is stored before the commit, and any exception from the commit is logged
            // rather than thrown.
            try {
                mFragmentIndex = i;
                transaction.show(mFragments[mFragmentIndex]).commit();
            } catch (Exception e) {
                LogUtils.error(e.toString());
            }
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Clicking the view with this id closes the screen.
        rxClickById(R.id.tb_device_6632_record).subscribe(o -> finish());
        binding.tblDevice6632Record.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position is used directly as the fragment index.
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
}
