/*
 * Shows two lists of device records, air-index records and work records, on one tabbed screen, and
 * switches between them by hiding and showing fragments in a single container. initData builds the
 * tab titles and adds one tab per title, and initView creates both fragments from the launching
 * intent's extras. setListener sends each tab selection to setCurrentTab, which uses the tab
 * position as the index into mFragments. The title order and the fragment order must therefore
 * match. setCurrentTab relies on mFragments, which initView fills.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp6928;

import logging.LogUtils;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.ActivityDevice6928RecordBinding;
import com.pritarel.smarthome.core.ui.home.fragment.wp6928.Device6928AirIndexRecordsFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp6928.Device6928WorkRecordsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 6928记录页面
 */
public class Device6928RecordActivity extends BaseActivity<ActivityDevice6928RecordBinding> {
    /**
     * Index into mFragments of the fragment now shown; initView sets it to 0 after attaching the
     * first fragment.
     */
    private int mFragmentIndex;
    private List<String> mTblTitleList = new ArrayList<>();
    /**
     * Index 0 holds the air-index fragment and index 1 the work fragment, matching the tab
     * positions built in initData.
     */
    private BaseFragment[] mFragments;

    @Override
    public ActivityDevice6928RecordBinding createViewBinding() {
        return ActivityDevice6928RecordBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTblTitleList.clear();
        mTblTitleList.add(getString(R.string.tab_title_air_index));
        mTblTitleList.add(getString(R.string.tab_title_work));
        for (String tabTitle : mTblTitleList) {
            TabLayout.Tab tab = binding.tblDevice6928Record.newTab();
            tab.setText(tabTitle);
            binding.tblDevice6928Record.addTab(tab);
        }
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        // Both fragments get the same extras bundle from the launching intent.
        Device6928AirIndexRecordsFragment device6928AirIndexRecordsFragment = Device6928AirIndexRecordsFragment.newFragment(bundle);
        mFragments = new BaseFragment[]{
                device6928AirIndexRecordsFragment,
                Device6928WorkRecordsFragment.newFragment(bundle)
        };
        // Only the first fragment is attached here; the second is added on its first selection in
        // setCurrentTab.
        // Fragments restored into the container after recreation are removed first.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored.getId() == R.id.fl_device_6928_main) {
                transaction.remove(restored);
            }
        }
        transaction
                .add(R.id.fl_device_6928_main, device6928AirIndexRecordsFragment)
                .show(device6928AirIndexRecordsFragment)
                .commit();
        mFragmentIndex = 0;
    }

    /**
     * Hides the current fragment, adds the target to the container if it was never added, shows
     * it, and commits it all in one transaction; selecting the current index does nothing.
     * Example: going from 0 to 1 the first time hides 0, adds 1 and shows it, while going back to
     * 0 only hides 1 and shows 0, since 0 is already added.
     */
    public void setCurrentTab(int index) {
        if (index != mFragmentIndex) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.hide(mFragments[mFragmentIndex]);
            if (!mFragments[index].isAdded()) {
                ft.add(R.id.fl_device_6928_main, mFragments[index]);
            }
            try {
                // The index is updated before the commit, so if commit throws, mFragmentIndex
                // already points at the new fragment and the exception is only logged.
                mFragmentIndex = index;
                ft.show(mFragments[mFragmentIndex])
                        .commit();
            } catch (Exception e) {
                LogUtils.error(e.toString());
            }
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        rxClickById(R.id.iv_device_6928_record_back).subscribe(o -> finish());
        binding.tblDevice6928Record.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position is used directly as the fragment index, so it must be 0 or 1.
                setCurrentTab(tab.getPosition());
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
