/*
 * Shows three record screens for a device under a tab bar, hosting water temperature, work record
 * and electricity fragments in one container and swapping them with hide and show. Every fragment
 * receives the launching intent's extras. Each fragment is added with the tag "record_<index>", so
 * fragments the manager restores after recreation replace the new instances. The starting tab
 * comes from "curIndex" in the extras, defaulting to 0.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8655;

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
import com.pritarel.smarthome.core.ui.home.fragment.wp8651.Device8651WaterTempRecordFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8651.Device8651WorkRecordFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8655.Device8655ElectricityStatisticsFragment;

import java.util.ArrayList;
import java.util.List;

public class Device8655RecordActivity extends BaseActivity<ActivityDevice8651RecordBinding> {

    private BaseFragment[] mFragments;
    /**
     * -1 means nothing has been shown yet, which makes the first switch hide every fragment
     * already added.
     */
    private int mFragmentIndex = -1;
    private List<String> mTblTitleList = new ArrayList<>();

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public ActivityDevice8651RecordBinding createViewBinding() {
        return ActivityDevice8651RecordBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        mFragments = new BaseFragment[]{
                Device8651WaterTempRecordFragment.newFragment(bundle),
                Device8651WorkRecordFragment.newFragment(bundle),
                Device8655ElectricityStatisticsFragment.newFragment(bundle)
        };
        // Reuses any fragment restored under its tag, so a recreated screen keeps one instance per
        // tab instead of adding duplicates.
        for (int i = 0; i < mFragments.length; i++) {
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

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    /**
     * 初始化TabLayout
     */
    private void initTabLayout() {
        mTblTitleList.clear();
        mTblTitleList.add(getString(R.string.water_temp_records));
        mTblTitleList.add(getString(R.string.work_records));
        mTblTitleList.add(getString(R.string.electricity_statistics));

        for (String title : mTblTitleList){
            TabLayout.Tab tab = binding.tblDevice8651Record.newTab();
            tab.setText(title);
            binding.tblDevice8651Record.addTab(tab);
        }

        Bundle bundle = getIntent().getExtras();
        if (null != bundle){
            // curIndex chooses the initial tab, e.g. 2 opens electricity statistics; with no
            // extras no fragment is shown here.
            int index = bundle.getInt("curIndex", 0);
            binding.tblDevice8651Record.getTabAt(index).select();
            setCurrentFragment(index);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.tb_device_8651_record)
                .subscribe(unit -> finish());

        binding.tblDevice8651Record.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int index = tab.getPosition();
                // Each tab position maps directly to the fragment at the same index.
                switchFragment(index);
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
     * 切换Fragment
     *
     * @param index 目标索引
     */
    private void switchFragment(int index){
        setCurrentFragment(index);
    }

    /**
     * 显示当前的Fragment
     *
     * @param index 目标索引
     */
    private void setCurrentFragment(int index) {
        // Selecting the tab already shown does nothing.
        if (index != mFragmentIndex) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (mFragmentIndex != -1) {
                transaction.hide(mFragments[mFragmentIndex]);
            } else {
                // On the first switch, fragments restored after recreation may already be visible,
                // so all added ones are hidden.
                for (BaseFragment fragment : mFragments) {
                    if (fragment.isAdded()) {
                        transaction.hide(fragment);
                    }
                }
            }

            if (!mFragments[index].isAdded()) {
                // The tag lets the restoration loop in initView find this fragment after
                // recreation.
                transaction.add(R.id.fl_device_8651_record, mFragments[index], fragmentTag(index));
            }

            try {
                // The index is updated before commit, so a failed commit is only logged and the
                // index still points at the requested tab.
                mFragmentIndex = index;
                transaction.show(mFragments[index])
                        .commit();
            } catch (Exception e) {
                LogUtils.debug(e.toString());
            }
        }
    }
}
