/*
 * Shows a record screen with two tabs, water-temperature records and work records. Each tab is
 * backed by a fragment that gets the launching intent's extras. initData builds the tabs in the
 * same order as mFragments in initView. Selecting a tab hides the current fragment and shows the
 * chosen one, adding it on first use.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8651;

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

import logging.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class Device8651RecordActivity extends BaseActivity<ActivityDevice8651RecordBinding> {

    /**
     * Position of the last tab selected. It always equals the index passed to setCurrentFragment.
     */
    private int mCurType = 0;

    /**
     * Index into mFragments of the fragment now shown. It starts at 0 after initView.
     */
    private int mFragmentIndex;// 当前选中的fragment

    private BaseFragment[] mFragments; // 所有的fragment

    private List<String> mTblTitleList = new ArrayList<>();

    @Override
    public ActivityDevice8651RecordBinding createViewBinding() {
        return ActivityDevice8651RecordBinding.inflate(getLayoutInflater());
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
    public void initData(Bundle savedInstanceState) {
        // Clearing first keeps a repeated call from duplicating titles. Index 0 is water
        // temperature and index 1 is work records, matching mFragments.
        mTblTitleList.clear();
        mTblTitleList.add(getString(R.string.water_temp_records));
        mTblTitleList.add(getString(R.string.work_records));
        for (String title : mTblTitleList) {
            TabLayout.Tab tab = binding.tblDevice8651Record.newTab();
            tab.setText(title);
            binding.tblDevice8651Record.addTab(tab);
        }
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        // Both fragments get the same extras bundle, which carries the device MAC under
        // "btAddress".
        BaseFragment fragment0 = Device8651WaterTempRecordFragment.newFragment(bundle);
        BaseFragment fragment1 = Device8651WorkRecordFragment.newFragment(bundle);
        mFragments = new BaseFragment[]{fragment0, fragment1};
        // Only the first fragment is added at start. The other is added the first time its tab is
        // selected.
        // Fragments restored into the container after recreation are removed first.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored.getId() == R.id.fl_device_8651_record) {
                transaction.remove(restored);
            }
        }
        transaction
                .add(R.id.fl_device_8651_record, fragment0)
                .show(fragment0)
                .commit();
        mFragmentIndex = 0;
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.tb_device_8651_record).subscribe(o -> {
            finish();
        });
        binding.tblDevice8651Record.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position is used directly as the mFragments index.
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

    private void setCurrentFragment(int index) {
        // Selecting the tab already shown does nothing. Otherwise one transaction hides the
        // current fragment, adds the target if it was never attached, and shows it. The index is
        // updated before commit inside the try, and a commit exception is only logged.
        if (index != mFragmentIndex) {// 点击是当前的fragment直接终止
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.hide(mFragments[mFragmentIndex]); // 隐藏当前的fragment
            if (!mFragments[index].isAdded()) { // 判断当前点击的是否已经添加过，添加过就不添加了
                fragmentTransaction.add(R.id.fl_device_8651_record, mFragments[index]); // 添加进FragmentManager
            }
            try {
                mFragmentIndex = index; // 设置当前fragment索引
                fragmentTransaction.show(mFragments[index]).commit(); // 展示点击的fragment
            } catch (Exception e) {
                LogUtils.error(e.toString());
            }
        }
    }
}
