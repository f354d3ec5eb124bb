/*
 * Hosts two record screens for the device under a two-tab TabLayout: temperature and humidity
 * records, and movement records. initData builds the tabs from string resources, and initView
 * creates both fragments and shows the first one. The tab listener then routes each selection to
 * setCurrentFragment, which hides the visible fragment and shows the chosen one, adding it on
 * first use. mFragmentIndex links the selected tab position to the visible fragment.
 * setCurrentFragment reads mFragments, so tab selections must reach it only after initView has
 * filled the array.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8215;

import logging.LogUtils;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.ActivityPhotoFramesRecordBinding;
import com.pritarel.smarthome.core.ui.home.fragment.wp8215.Device8215NewMoveRecordFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8215.Device8215TemperRecordFragment;

import java.util.ArrayList;
import java.util.List;

public class Device8215RecordActivity extends BaseActivity<ActivityPhotoFramesRecordBinding> {


    /**
     * Position of the most recently selected tab: 0 is temperature and humidity, 1 is movement,
     * following the order of mTblTitleList.
     */
    private int mCurType = 0;
    /**
     * Ordered to match the tab positions, so a tab position indexes straight into this array.
     */
    private BaseFragment[] mFragments;
    /**
     * Index into mFragments of the fragment currently shown; initView sets it to 0 after showing
     * the temperature fragment.
     */
    private int mFragmentIndex;

    private final List<String> mTblTitleList = new ArrayList<>();


    @Override
    public ActivityPhotoFramesRecordBinding createViewBinding() {
        return ActivityPhotoFramesRecordBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The order of this list fixes the tab positions that setCurrentFragment uses as array
        // indexes.
        mTblTitleList.clear();
        mTblTitleList.add(getString(R.string.temperature_and_Humidity_record));
        mTblTitleList.add(getString(R.string.move_record));
        for (String title : mTblTitleList) {
            TabLayout.Tab tab = binding.tblInfo.newTab();
            tab.setText(title);
            binding.tblInfo.addTab(tab);
        }
    }

    @Override
    public void initView() {
        Device8215TemperRecordFragment temperRecordFragment = Device8215TemperRecordFragment.newFragment();
        // The movement fragment gets the "btAddress" intent extra, which is null when the
        // launching intent did not set it.
        Device8215NewMoveRecordFragment moveRecordFragment = Device8215NewMoveRecordFragment.newInstance(getIntent().getStringExtra("btAddress"));
        mFragments = new BaseFragment[]{temperRecordFragment, moveRecordFragment};
        // The first fragment is added and shown here. mFragmentIndex is then set to 0, so
        // selecting tab 0 does not add it a second time. Fragments restored into the container
        // after recreation are removed first.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.fl_main) {
                transaction.remove(fragment);
            }
        }
        transaction.add(R.id.fl_main, temperRecordFragment).show(temperRecordFragment).commit();
        mFragmentIndex = 0;
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        binding.tblInfo.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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
        binding.ivPhotoFramesBack.setOnClickListener(v -> finish());
    }

    /**
     * 切换导航条Fragment
     */
    private void setCurrentFragment(int newIndex) {
        // Reselecting the visible position returns early, so no transaction hides and re-shows the
        // same fragment.
        if (newIndex == mFragmentIndex) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Hiding rather than removing keeps the previous fragment and its views alive, so
        // switching back only shows it again.
        ft.hide(mFragments[mFragmentIndex]);
        // Each fragment is added to the container at most once; later visits only show it.
        if (!mFragments[newIndex].isAdded()) {
            ft.add(R.id.fl_main, mFragments[newIndex]);
        }
        try {
            // The index is updated before commit, so if commit throws, the exception is only
            // logged and the index already points at the new fragment.
            mFragmentIndex = newIndex;
            ft.show(mFragments[newIndex]).commit();
        } catch (Exception e) {
            LogUtils.error(e.toString());
        }
    }
}
