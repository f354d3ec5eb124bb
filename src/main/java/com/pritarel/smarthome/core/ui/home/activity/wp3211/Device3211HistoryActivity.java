/*
 * Shows the 3211 history screen as two tabs, water temperature records and work records, each
 * backed by a fragment built from the intent extras. initView creates both fragments but adds only
 * the first to fl_device_3211_record, and initData adds the tabs. The tab listener passes the
 * selected position to setCurrentFragment, which hides the current fragment and shows the chosen
 * one. Tab positions double as indexes into mFragments, so both lists must keep the same order.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp3211;

import logging.LogUtils;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.ActivityDevice3211RecordsBinding;
import com.pritarel.smarthome.core.ui.home.fragment.wp3211.Device3211WaterTempRecordFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp3211.Device3211WorkRecordFragment;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class Device3211HistoryActivity extends BaseActivity<ActivityDevice3211RecordsBinding> {

    /**
     * Last selected tab position; it is only written and handed to setCurrentFragment.
     */
    private int mCurType = 0;
    private List<String> mTblTitleList = new ArrayList<>();

    @Override
    public ActivityDevice3211RecordsBinding createViewBinding() {
        return ActivityDevice3211RecordsBinding.inflate(getLayoutInflater());
    }

    // 当前的页面
    private int mFragmentIndex;
    // 放置Fragment的数组
    private BaseFragment[] mFragments;

    /**
     * Returns at once for the current index. Otherwise, e.g. going from 0 to 1, fragment 0 is
     * hidden and fragment 1 is added on its first visit only, then shown; later switches only hide
     * and show. The index is set before commit, and a commit exception is logged, not thrown.
     */
    private void setCurrentFragment(int index) {
        if (index == mFragmentIndex) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.hide(mFragments[mFragmentIndex]);
        if (!mFragments[index].isAdded()) {
            ft.add(R.id.fl_device_3211_record, mFragments[index]);
        }
        try {
            mFragmentIndex = index;
            ft.show(mFragments[index]).commit();
        } catch (Exception e) {
            LogUtils.error(e.toString());
        }
    }


    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle bundle) {
        // Cleared first, then filled in the same order as mFragments: water temperature at
        // position 0, work records at position 1.
        mTblTitleList.clear();
        mTblTitleList.add(getString(R.string.txt_3210_water_temp_records));
        mTblTitleList.add(getString(R.string.work_records));
        for (String title : mTblTitleList) {
            TabLayout.Tab recordTab = binding.tblDevice3211Record.newTab();
            recordTab.setText(title);
            binding.tblDevice3211Record.addTab(recordTab);
        }
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        Device3211WaterTempRecordFragment fifthFragment = Device3211WaterTempRecordFragment.newFragment(bundle);
        Device3211WorkRecordFragment sixthFragment = Device3211WorkRecordFragment.newFragment(bundle);
        mFragments = new BaseFragment[]{fifthFragment, sixthFragment};
        // Fragments restored into the container after recreation are removed first.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Restored fragments are not in mFragments and so could never be hidden by
        // setCurrentFragment; removing them keeps them from staying in the container under the new
        // one.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored.getId() == R.id.fl_device_3211_record) {
                transaction.remove(restored);
            }
        }
        transaction.add(R.id.fl_device_3211_record, fifthFragment)
                .show(fifthFragment).commit();
        // 0 matches the fragment just shown, so the first switch hides the right one.
        mFragmentIndex = 0;
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.tb_device_3211_record).subscribe(o -> {
            finish();
        });

        binding.tblDevice3211Record.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Reselecting a tab does nothing, and setCurrentFragment ignores the current index
                // anyway.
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
    protected boolean statusBarDarkFont() {
        return false;
    }
}
