/*
 * Shows a device's work history in a single-tab layout, with one work-record fragment in fl_main.
 * The device MAC comes from the intent extras on first launch and from the saved state after
 * recreation, both under "btAddress". initData builds the tab before the fragment. Selecting a tab
 * hides the current fragment and shows the one at the tab's position.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp3516;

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
import com.pritarel.smarthome.core.ui.home.fragment.wp3516.Device3516WorkRecordFragment;

import java.util.ArrayList;
import java.util.List;

/**
 *  设备历史工作记录
 */
@SuppressLint("NonConstantResourceId")
public class Device3516HistoryActivity extends BaseActivity<ActivityDevice8601WifiHistoryBinding> {
    private String mDeviceMac;
    private int mFragmentIndex;
    /**
     * Indexed by tab position; setCurrentFragment uses it together with mFragmentIndex.
     */
    private BaseFragment[] mFragments;

    private int mCurType = 0;
    private final List<String> mTblTitleList = new ArrayList<>();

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
        // Without saved state the MAC comes from the launching intent; a missing key yields an
        // empty string.
        if (savedInstanceState == null) {
            Bundle bundle = getIntent().getExtras();
            mDeviceMac = bundle.getString("btAddress", "");
        } else {
            mDeviceMac = savedInstanceState.getString("btAddress", "");
        }

        // The listener in initTab is attached after the tab is added, so the automatic selection
        // of the first tab does not call setCurrentFragment before mFragments exists.
        initTab();
        initFragment(savedInstanceState);
    }
    @Override
    public ActivityDevice8601WifiHistoryBinding createViewBinding(){
        return ActivityDevice8601WifiHistoryBinding.inflate(getLayoutInflater());

    }

    @Override
    public void initView() {

    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Stored before super so the same key is restored in initData.
        outState.putString("btAddress", mDeviceMac);
        super.onSaveInstanceState(outState);
    }

    private void initFragment(Bundle savedInstanceState) {
        // After recreation the fragment manager brings back the old fragments; they are removed so
        // a new fragment is not stacked over them in fl_main.
        if (savedInstanceState != null && getSupportFragmentManager().getFragments().size() > 0) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragmentTransaction.remove(fragment);
            }
            fragmentTransaction.commit();

        }

        // Takes the MAC and 0 as its second argument.
        BaseFragment workRecordFragment = Device3516WorkRecordFragment.newFragment(mDeviceMac, 0);


        mFragments = new BaseFragment[]{
                workRecordFragment,
        };

        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fl_main, workRecordFragment)
                .show(workRecordFragment)
                .commit();
        mFragmentIndex = 0;
    }

    private void initTab() {
        // Clearing first keeps titles from duplicating if initTab runs again.
        mTblTitleList.clear();
        mTblTitleList.add(getString(R.string.work_record));

        for (String title : mTblTitleList) {
            TabLayout.Tab tab = binding.tb8601WifiHistory.newTab();
            tab.setText(title);
            binding.tb8601WifiHistory.addTab(tab);
        }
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

    private void setCurrentFragment(int index) {
        // Selecting the already shown index does nothing; with one tab, index 0 always equals
        // mFragmentIndex.
        if (index != mFragmentIndex) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(mFragments[mFragmentIndex]);
            // A fragment is added only the first time; later switches just hide and show.
            if (!mFragments[index].isAdded()) {
                transaction.add(R.id.fl_main, mFragments[index]);
            }
            try {
                mFragmentIndex = index;
                transaction.show(mFragments[index]).commit();

            } catch (Exception e) {
                // A failure from commit is logged and not rethrown.
                LogUtils.error(e.toString());
            }
        }
    }
    @Override
    public void setListener() {
        // The back icon closes the screen; nothing is returned to the caller.
        binding.iv8601WifiHistoryBack.setOnClickListener(v-> finish());
    }

}
