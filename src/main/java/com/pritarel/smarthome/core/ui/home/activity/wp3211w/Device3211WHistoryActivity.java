/*
 * Shows the 3211W history screen with the same layout and tab scheme as the 3211 history screen: a
 * water temperature tab and a work-record tab. Each tab is backed by a 3211W fragment that
 * receives the intent extras, which include btAddress, type and showTempCelsius when opened from
 * Device3211WActivity. initView adds only the first fragment, and each tab selection goes through
 * setCurrentFragment, which hides the current fragment and shows the one at the tab's position.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp3211w;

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
import com.pritarel.smarthome.core.ui.home.fragment.wp3211w.Device3211WWaterTempRecordFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp3211w.Device3211WWorkRecordFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab positions are used directly as indexes into mFragments, so the title order in initData and
 * the fragment order in initView must agree.
 */
@SuppressLint("NonConstantResourceId")
public class Device3211WHistoryActivity extends BaseActivity<ActivityDevice3211RecordsBinding> {

    /**
     * Holds the last selected position only to pass it on.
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
     * A repeat of the current index is a no-op. A switch from 1 back to 0 hides fragment 1 and
     * shows fragment 0 without adding it again, since initView already added it. mFragmentIndex
     * changes before commit, and a commit exception is only logged.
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
        // Clearing first keeps the title list at two entries if this runs again; position 0 is
        // water temperature and position 1 is work records.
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
        Device3211WWaterTempRecordFragment fifthFragment = Device3211WWaterTempRecordFragment.newFragment(bundle);
        Device3211WWorkRecordFragment sixthFragment = Device3211WWorkRecordFragment.newFragment(bundle);
        mFragments = new BaseFragment[]{fifthFragment, sixthFragment};
        // Fragments restored into the container after recreation are removed first.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // After recreation the manager puts old fragments back into this container; they are not
        // in mFragments, so they are removed here or they would stay under the new ones.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored.getId() == R.id.fl_device_3211_record) {
                transaction.remove(restored);
            }
        }
        transaction.add(R.id.fl_device_3211_record, fifthFragment)
                .show(fifthFragment).commit();
        // Matches the fragment just shown, so the first tab switch hides the right one.
        mFragmentIndex = 0;
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // The toolbar click closes the screen.
        rxClickById(R.id.tb_device_3211_record).subscribe(o -> {
            finish();
        });

        binding.tblDevice3211Record.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Unselect and reselect events are ignored; only a new selection switches
                // fragments.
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
