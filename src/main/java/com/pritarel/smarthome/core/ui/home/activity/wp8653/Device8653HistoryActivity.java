/*
 * Shows a device's history as two tabs, ambient temperature records and work records, each backed
 * by a fragment built from the launching intent's extras. The title list order fixes the tab
 * positions, and a tab position is used directly as the index into the fragment array. Tab
 * selection swaps fragments by hiding the current one and then adding, on first use, and showing
 * the target. mFragmentIndex tracks which fragment is visible.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8653;

import logging.LogUtils;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.ActivityDevice8653RecordsBinding;
import com.pritarel.smarthome.core.ui.home.fragment.wp8653.Device8653TemperatureRecordFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8653.Device8653WorkRecordFragment;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class Device8653HistoryActivity extends BaseActivity<ActivityDevice8653RecordsBinding> {
    /**
     * Last selected tab position; it is written by the tab listener and not read elsewhere here.
     */
    private int mCurType = 0;
    private BaseFragment[] mFragments;
    /**
     * Index into mFragments of the fragment currently shown.
     */
    private int mFragmentIndex;
    /**
     * Position in this list equals tab position equals fragment index.
     */
    private List<String> mTblTitleList = new ArrayList<>();

    @Override
    public ActivityDevice8653RecordsBinding createViewBinding() {
        return ActivityDevice8653RecordsBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Clearing first keeps the list at exactly two titles per call.
        mTblTitleList.clear();
        mTblTitleList.add(getString(R.string.txt_3210_ambient_temp_records));
        mTblTitleList.add(getString(R.string.work_records));
        // Tabs are added in list order, so temperature is position 0 and work is position 1,
        // matching mFragments.
        for (String title : mTblTitleList) {
            TabLayout.Tab newTab = binding.tblDevice8653Record.newTab();
            newTab.setText(title);
            binding.tblDevice8653Record.addTab(newTab);
        }
    }

    @Override
    public void initView() {
        Bundle extras = getIntent().getExtras();
        // Both fragments receive the same extras, such as the btAddress put by the device screen.
        Device8653TemperatureRecordFragment temperatureRecordFragment = Device8653TemperatureRecordFragment.newFragment(extras);
        mFragments = new BaseFragment[]{
                temperatureRecordFragment,
                Device8653WorkRecordFragment.newFragment(extras)};
        // Only the temperature fragment is attached here. The work fragment is added on its first
        // selection.
        // Fragments restored into the container after recreation are removed first.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            // Matching by container id removes only fragments that sit in the record container.
            if (restored.getId() == R.id.fl_device_8653_record) {
                transaction.remove(restored);
            }
        }
        transaction.add(R.id.fl_device_8653_record, temperatureRecordFragment)
                .show(temperatureRecordFragment).commit();
        mFragmentIndex = 0;
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // The title bar click closes the history screen.
        rxClickById(R.id.tb_device_8653_record).subscribe(o -> finish());
        binding.tblDevice8653Record.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The position is used directly as the fragment index.
                mCurType = tab.getPosition();
                setCurrentFragment(mCurType);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void setCurrentFragment(int currentFragment) {
        // Selecting the fragment already shown does nothing; for example, going from 0 to 1 hides
        // temperature, adds work the first time, shows it and sets the index to 1, and going back
        // to 0 only hides work and shows temperature.
        if (currentFragment != mFragmentIndex) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.hide(mFragments[mFragmentIndex]);
            if (!mFragments[currentFragment].isAdded())
                fragmentTransaction.add(R.id.fl_device_8653_record, mFragments[currentFragment]);
            try {
                // The index is updated before commit, and any exception from commit, such as one
                // thrown after state is saved, is only logged.
                mFragmentIndex = currentFragment;
                fragmentTransaction.show(mFragments[currentFragment]).commit();
            } catch (Exception e) {
                LogUtils.debug(e.toString());
            }
        }
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }
}
