/*
 * Shows three record tabs for water temperature, work records and electricity statistics, each
 * backed by a fragment built from the intent extras. initView creates the fragments and swaps in
 * any already held by the fragment manager under tags "record_0" to "record_2". It then fills the
 * tab layout and selects the starting tab from the "curIndex" extra, defaulting to 0.
 * setCurrentFragment hides the previous fragment, adds the chosen one under its tag if it isn't
 * added yet, and shows it. Later tab selections are routed through the same method.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8655c;

import logging.LogUtils;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.ActivityDevice8651RecordBinding;
import com.pritarel.smarthome.core.ui.home.fragment.wp8655c.Device8655CElectricityStatisticsFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8655c.Device8655CWaterTempRecordFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8655c.Device8655CWorkRecordFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @Package com.pritarel.smarthome.core.ui.home.activity.wp8655c
 * @Describe 8655C记录
 */
public class Device8655CRecordActivity extends BaseActivity<ActivityDevice8651RecordBinding> {

    private BaseFragment[] mFragments;
    /**
     * -1 means no fragment has been shown yet, which makes the first switch hide every
     * already-added fragment.
     */
    private int mFragmentIndex = -1;
    private List<String> mTblTitleList = new ArrayList<>();

    @Override
    public ActivityDevice8651RecordBinding createViewBinding() {
        return ActivityDevice8651RecordBinding.inflate(getLayoutInflater());
    }

    private void initTabLayout() {
        mTblTitleList.clear();
        mTblTitleList.add(getString(R.string.water_temp_records));
        mTblTitleList.add(getString(R.string.work_records));
        mTblTitleList.add(getString(R.string.electricity_statistics));
        for (String item : mTblTitleList) {
            TabLayout.Tab tab = binding.tblDevice8651Record.newTab();
            tab.setText(item);
            binding.tblDevice8651Record.addTab(tab);
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            int curIndex = bundle.getInt("curIndex", 0);
            // The tab is selected and the fragment is also set directly. A repeat call with the
            // same index does nothing because setCurrentFragment skips the current index.
            binding.tblDevice8651Record.getTabAt(curIndex).select();
            setCurrentFragment(curIndex);
        }
    }

    private void setCurrentFragment(int index) {
        if (index != mFragmentIndex) {
            FragmentTransaction transaction = getSupportFragmentManager()
                    .beginTransaction();
            // With no previous index, any added fragment, such as one found by tag, is hidden so
            // that only the chosen one ends up visible.
            if (mFragmentIndex != -1) {
                transaction.hide(mFragments[mFragmentIndex]);
            } else {
                for (BaseFragment fragment : mFragments) {
                    if (fragment.isAdded()) {
                        transaction.hide(fragment);
                    }
                }
            }
            if (!mFragments[index].isAdded()) {
                transaction.add(R.id.fl_device_8651_record, mFragments[index], fragmentTag(index));
            }
            try {
                // The index is stored before commit, so later switches hide this fragment even if
                // the commit threw and was only logged.
                mFragmentIndex = index;
                transaction.show(mFragments[index]).commit();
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

    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        mFragments = new BaseFragment[]{Device8655CWaterTempRecordFragment.newFragment(bundle),
                Device8655CWorkRecordFragment.newFragment(bundle),
                Device8655CElectricityStatisticsFragment.newFragment(bundle)};
        for (int i = 0; i < mFragments.length; i++) {
            // Fragments found by tag replace the new instances, so setCurrentFragment sees them as
            // added and doesn't add a second copy.
            Fragment restored = getSupportFragmentManager().findFragmentByTag(fragmentTag(i));
            if (restored instanceof BaseFragment) {
                mFragments[i] = (BaseFragment) restored;
            }
        }
        initTabLayout();
    }

    private String fragmentTag(int index) {
        return "record_" + index;
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // The toolbar click simply finishes this screen.
        rxClickById(R.id.tb_device_8651_record).subscribe(v -> {
            finish();
        });

        binding.tblDevice8651Record.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setCurrentFragment(tab.getPosition());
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
    protected boolean statusBarDarkFont() {
        return false;
    }
}
