/*
 * Shows the work-record history for one device, found by the btAddress string that the device
 * screen passes in. initData reads that address from the intent on first start, or from the saved
 * state after recreation. It then builds the tab bar and the fragment list, and
 * onSaveInstanceState writes the address back for the next recreation. There is one tab and one
 * fragment, so tab position and fragment index are both always 0.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8608;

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
import com.pritarel.smarthome.core.databinding.ActivityDevice8608WifiHistoryBinding;
import com.pritarel.smarthome.core.ui.home.fragment.wp8608.Device8608WorkRecordFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 8608历史记录
 */
@SuppressLint("NonConstantResourceId")
public class Device8608HistoryActivity extends BaseActivity<ActivityDevice8608WifiHistoryBinding> {

    /**
     * Index into mFragments of the fragment now shown; setCurrentFragment compares against it to
     * skip redundant switches.
     */
    private int mFragmentIndex;                     //碎片索引
    private BaseFragment[] mFragments;              //碎片数组
    /**
     * Last tab position selected; it mirrors the index handed to setCurrentFragment.
     */
    private int mCurType = 0;
    private String mDeviceMac;
    private final List<String> mTblTitleList = new ArrayList<>();

    @Override
    public ActivityDevice8608WifiHistoryBinding createViewBinding() {
        return ActivityDevice8608WifiHistoryBinding.inflate(getLayoutInflater());
    }

    /**
     * 初始化碎片
     *
     * @param savedInstanceState 保存数据的bundle
     */
    private void initFragment(Bundle savedInstanceState) {
        // After recreation the fragment manager has already restored the old fragments, so they
        // are removed first to stop the new fragment being stacked over them.
        if (null != savedInstanceState && getSupportFragmentManager().getFragments().size() > 0) {
            final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            for (final Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragmentTransaction.remove(fragment);
            }
            fragmentTransaction.commit();
        }

        // Reads mDeviceMac, so initData must set the address before calling initFragment.
        Device8608WorkRecordFragment weightingRecordFragment = Device8608WorkRecordFragment.newFragment(mDeviceMac, 0);
        mFragments = new BaseFragment[]{weightingRecordFragment};
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.fl_main, weightingRecordFragment).show(weightingRecordFragment).commit();
        mFragmentIndex = 0;
    }

    private void initTab() {
        mTblTitleList.clear();
        mTblTitleList.add(getString(R.string.work_record));
        // The tab titles are added in the same order as mFragments, so a tab position can be used
        // directly as a fragment index.
        for (final String title : mTblTitleList) {
            final TabLayout.Tab tab = binding.tb8608WifiHistory.newTab();
            tab.setText(title);
            binding.tb8608WifiHistory.addTab(tab);
        }
        // The listener is registered after the tabs are added, so selecting the first tab while it
        // is added does not call setCurrentFragment before mFragments exists.
        binding.tb8608WifiHistory.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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
     * 设置当前的碎片内容
     *
     * @param index 碎片索引
     */
    private void setCurrentFragment(final int index) {
        // Switching to the index already shown does nothing; otherwise the current fragment is
        // hidden and the target is shown, and the target is added to fl_main the first time only.
        if (index != mFragmentIndex) {
            final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.hide(mFragments[mFragmentIndex]);
            if (!mFragments[index].isAdded()) {
                fragmentTransaction.add(R.id.fl_main, mFragments[index]);
            }
            try {
                mFragmentIndex = index;
                // A failure while showing or committing is logged rather than thrown.
                fragmentTransaction.show(mFragments[index]).commit();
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
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            // A missing address falls back to an empty string.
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
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // The address is stored under the same key initData reads, so a recreated screen builds
        // its fragment for the same device.
        outState.putString("btAddress", mDeviceMac);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setListener() {
        binding.iv8608WifiHistoryBack.setOnClickListener(v -> finish());
    }


}
