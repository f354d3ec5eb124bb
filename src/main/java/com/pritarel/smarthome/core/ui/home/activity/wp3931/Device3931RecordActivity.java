/*
 * Shows four record views under one tab bar and swaps them by hiding and showing fragments in a
 * single container. initData adds the tab titles and initView creates the four fragments from the
 * same extras, but adds only the first. Each tab selection calls setCurrentFragment, which hides
 * the visible fragment, adds the target the first time it is needed, then shows it. The tab order
 * and the order of mFragments must match, because a tab position is used directly as the array
 * index.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp3931;

import logging.LogUtils;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.ActivityDevice3931RecordBinding;
import com.pritarel.smarthome.core.ui.home.fragment.wp3931.Device3931AirIndexRecordFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp3931.Device3931AnionRecordFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp3931.Device3931MoveRecordFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp3931.Device3931UvRecordFragment;

import java.util.ArrayList;
import java.util.List;

public class Device3931RecordActivity extends BaseActivity<ActivityDevice3931RecordBinding> {

    /**
     * Position of the last selected tab.
     */
    private int mCurType = 0;
    /**
     * Index in mFragments of the fragment currently shown; it starts at 0 when initView adds the
     * first fragment.
     */
    private int mFragmentIndex;
    /**
     * Order is air index, move, anion, UV, matching the tab titles.
     */
    private BaseFragment[] mFragments;
    private List<String> mTblTitleList = new ArrayList<>();

    @Override
    public ActivityDevice3931RecordBinding createViewBinding() {
        return ActivityDevice3931RecordBinding.inflate(getLayoutInflater());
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
    public void initData(Bundle bundle) {
        // Clearing first stops a repeated call from duplicating titles, though each call still
        // adds new tabs to the bar.
        mTblTitleList.clear();
        mTblTitleList.add(getString(R.string.tab_title_air_index));
        mTblTitleList.add(getString(R.string.tab_title_move));
        mTblTitleList.add(getString(R.string.tab_title_anion));
        mTblTitleList.add(getString(R.string.tab_title_uv_lamp));
        for (String title : mTblTitleList) {
            TabLayout.Tab tab = binding.tblDevice3931Record.newTab();
            tab.setText(title);
            binding.tblDevice3931Record.addTab(tab);
        }
    }

    @Override
    public void initView() {
        // All four fragments get the same extras bundle.
        Bundle bundle = getIntent().getExtras();
        Device3931AirIndexRecordFragment airIndexRecordFragment = Device3931AirIndexRecordFragment.newFragment(bundle);
        Device3931MoveRecordFragment moveRecordFragment = Device3931MoveRecordFragment.newFragment(bundle);
        Device3931AnionRecordFragment anionRecordFragment = Device3931AnionRecordFragment.newFragment(bundle);
        Device3931UvRecordFragment uvRecordFragment = Device3931UvRecordFragment.newFragment(bundle);
        mFragments = new BaseFragment[]{airIndexRecordFragment, moveRecordFragment, anionRecordFragment, uvRecordFragment};
        // Only the first fragment is added now. The others are added the first time their tab is
        // selected.
        // Fragments restored into the container after recreation are removed first.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored.getId() == R.id.fl_device_3931_record) {
                transaction.remove(restored);
            }
        }
        transaction.add(R.id.fl_device_3931_record, airIndexRecordFragment).show(airIndexRecordFragment).commit();
        // Matches the first tab, which is selected by default, so a later tap on tab 0 does
        // nothing.
        mFragmentIndex = 0;
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // A click on the title bar closes the screen.
        rxClickById(R.id.tb_device_3931_record).subscribe(object -> finish());
        binding.tblDevice3931Record.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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
        // Reselecting the visible index does nothing, which avoids hiding and re-showing the same
        // fragment.
        if (index != mFragmentIndex) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
            fragmentTransaction.hide(mFragments[mFragmentIndex]);
            BaseFragment baseFragment = mFragments[index];
            // Fragments after the first are added the first time they are chosen; later switches
            // only hide and show them, so their state is kept.
            if (!baseFragment.isAdded()) {
                fragmentTransaction.add(R.id.fl_device_3931_record, baseFragment);
            }
            try {
                // The index changes before commit, so if commit throws and the error is only
                // logged, mFragmentIndex already names the target.
                mFragmentIndex = index;
                fragmentTransaction.show(baseFragment).commit();
            } catch (Exception e) {
                LogUtils.error(e.toString());
            }
        }
    }
}
