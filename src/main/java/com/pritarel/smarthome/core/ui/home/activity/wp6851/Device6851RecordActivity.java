/*
 * Record screen for the 6851 device with two tabs, backed by Device6851PictureRecordFragment and
 * Device6851AlarmRecordFragment in one container. The MAC and type come from the "btAddress" and
 * "type" extras on first creation and from the saved state after recreation. Both are saved back
 * under the same keys. Tabs are built first, then any restored fragments are dropped and a new
 * pair is made. Selecting a tab hides the current fragment and shows the chosen one, adding it on
 * first use.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp6851;

import logging.LogUtils;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.ActivityDevice6851RecordBinding;
import com.pritarel.smarthome.core.ui.home.fragment.wp6851.Device6851AlarmRecordFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp6851.Device6851PictureRecordFragment;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class Device6851RecordActivity extends BaseActivity<ActivityDevice6851RecordBinding> {

    private String mDeviceMac;
    private String mType;
    /**
     * Position of the last selected tab, written only by the tab listener.
     */
    private int mCurType = 0;
    /**
     * Titles in the same order as mFragments, so tab position N shows fragment N.
     */
    private final List<String> mTblTitleList = new ArrayList<>();

    @Override
    public ActivityDevice6851RecordBinding createViewBinding() {
        return ActivityDevice6851RecordBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A fresh start reads the intent extras, and a recreated activity reads the saved state. A
        // missing key becomes an empty string, as with "type" when Device6851Activity opens this
        // screen.
        if (savedInstanceState == null) {
            mDeviceMac = getIntent().getExtras().getString("btAddress", "");
            mType = getIntent().getExtras().getString("type", "");
        } else {
            mDeviceMac = savedInstanceState.getString("btAddress", "");
            mType = savedInstanceState.getString("type", "");
        }
        // The tabs are built before initFragment runs.
        initTab();
        initFragment(savedInstanceState);
    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {
        // The back icon closes this screen.
        binding.ivBack6851Record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Fragments indexed by tab position; mFragmentIndex is the one currently shown.
     */
    private BaseFragment[] mFragments;
    private int mFragmentIndex;

    private void initFragment(Bundle savedInstanceState) {
        // After recreation the fragment manager restores the old fragments. Removing them keeps
        // only the new pair in use and leaves no stale copy in fl_main.
        if (savedInstanceState != null && getSupportFragmentManager().getFragments().size() > 0) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                transaction.remove(fragment);
            }
            transaction.commit();
        }
        Device6851PictureRecordFragment pictureRecordFragment = Device6851PictureRecordFragment.newFragment(mDeviceMac);
        // Both fragments get only the MAC. Only the picture fragment is added now; the alarm
        // fragment is added when its tab is first selected.
        mFragments = new BaseFragment[]{pictureRecordFragment, Device6851AlarmRecordFragment.newFragment(mDeviceMac)};
        getSupportFragmentManager().beginTransaction().add(R.id.fl_main, pictureRecordFragment).show(pictureRecordFragment).commit();
        mFragmentIndex = 0;
    }

    private void initTab() {
        mTblTitleList.clear();
        mTblTitleList.add(getString(R.string.device_history_max_record));
        mTblTitleList.add(getString(R.string.alarm_record));
        for (String title : mTblTitleList) {
            TabLayout.Tab tab = binding.tb6851Record.newTab();
            tab.setText(title);
            binding.tb6851Record.addTab(tab);
        }
        // The listener is attached after the tabs are added, so the automatic selection of the
        // first tab never calls setCurrentFragment before mFragments exists.
        binding.tb6851Record.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only selection changes anything; reselecting the current tab is a no-op.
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
     * 设置当前显示的fragment
     */
    private void setCurrentFragment(int fragmentIndex) {
        // Same index does nothing. For example, if 0 is showing and tab 1 is picked, the
        // transaction hides 0, adds 1 if it was never added, shows 1, and sets the index to 1.
        if (fragmentIndex != mFragmentIndex) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(mFragments[mFragmentIndex]);
            if (!mFragments[fragmentIndex].isAdded()) {
                transaction.add(R.id.fl_main, mFragments[fragmentIndex]);
            }
            try {
                // The index is set before commit, and an exception from commit is only logged at
                // debug level.
                mFragmentIndex = fragmentIndex;
                transaction.show(mFragments[fragmentIndex]).commit();
            } catch (Exception e) {
                LogUtils.debug(e.toString());
            }
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // These are the same keys initData reads back after recreation.
        outState.putString("btAddress", mDeviceMac);
        outState.putString("type", mType);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected boolean statusBarDarkFont() {
        // Answers false to the base class's status bar font query for this screen.
        return false;
    }
}
