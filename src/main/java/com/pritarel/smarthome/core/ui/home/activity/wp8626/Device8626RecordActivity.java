/*
 * Shows six record pages for one device behind a tab strip. initData takes the MAC, type and four
 * channel names from the launch extras or from saved state and builds the tab titles. It then
 * creates one fragment per tab, each given the MAC, and attaches only the first. Tab position i
 * always selects mFragments[i]; pages are swapped by hiding the current one and showing the
 * target, attaching the target on its first visit. onSaveInstanceState writes the same six keys
 * the restore branch reads.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8626;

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
import com.pritarel.smarthome.core.databinding.ActivityDevice8626RecordBinding;
import com.pritarel.smarthome.core.ui.home.fragment.wp8626.Device8626AerationPumpRecordFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8626.Device8626LightRecordFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8626.Device8626OutPortRecordFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8626.Device8626WaterPumpRecordFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8626.Device8626WaterQualityRecordFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8626.Device8626WaterTempRecordFragment;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class Device8626RecordActivity extends BaseActivity<ActivityDevice8626RecordBinding> {

    private BaseFragment[] mFragments;
    private String mDeviceMac;
    private String mType;
    private String mPumpCName;
    private String mPumpName;
    private String mSterilizeName;
    private String mLampName;
    private int mFragmentIndex = 0;
    /**
     * Holds the last selected tab position; it is written only by the tab listener.
     */
    private int mCurType = 0;
    private final List<String> mTblTitleList = new ArrayList<>();

    @Override
    public ActivityDevice8626RecordBinding createViewBinding() {
        return ActivityDevice8626RecordBinding.inflate(getLayoutInflater());
    }

    /**
     * Runs after initTab in initData, and must finish before any tab change, because
     * setCurrentFragment indexes mFragments.
     */
    private void initFragment(Bundle savedInstanceState) {
        // On a restore, the fragment manager has already recreated the old fragments. Removing
        // them all keeps stale copies from stacking in fl_main under the freshly created set.
        if (savedInstanceState != null) {
            if (getSupportFragmentManager().getFragments().size() > 0) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                    transaction.remove(fragment);
                }
                transaction.commit();
            }
        }
        Device8626AerationPumpRecordFragment aerationPumpRecordFragment = Device8626AerationPumpRecordFragment.newFragment(mDeviceMac);
        // Order must match the titles built in initTab: the four channel names take indexes 0 to
        // 3, water quality takes 4 and water temperature takes 5.
        mFragments = new BaseFragment[]{
                aerationPumpRecordFragment,
                Device8626WaterPumpRecordFragment.newFragment(mDeviceMac),
                Device8626OutPortRecordFragment.newFragment(mDeviceMac),
                Device8626LightRecordFragment.newFragment(mDeviceMac),
                Device8626WaterQualityRecordFragment.newFragment(mDeviceMac),
                Device8626WaterTempRecordFragment.newFragment(mDeviceMac)
        };
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fl_main, aerationPumpRecordFragment)
                .show(aerationPumpRecordFragment)
                .commit();
        // Marks the aeration pump page, the only one attached so far, as current.
        mFragmentIndex = 0;
    }

    private void initTab() {
        mTblTitleList.clear();
        mTblTitleList.add(mPumpCName);
        mTblTitleList.add(mPumpName);
        mTblTitleList.add(mSterilizeName);
        mTblTitleList.add(mLampName);
        mTblTitleList.add(getString(R.string.water_quality));
        mTblTitleList.add(getString(R.string.water_temperature));
        for (String titles : mTblTitleList) {
            TabLayout.Tab tab = binding.tb8626Record.newTab();
            tab.setText(titles);
            binding.tb8626Record.addTab(tab);
        }
        // The listener is attached after the tabs are added. Even if the first tab's selection
        // reached it, index 0 equals mFragmentIndex, so setCurrentFragment would do nothing.
        binding.tb8626Record.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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

    private void setCurrentFragment(int fragmentIndex) {
        // Selecting the current page does nothing. Otherwise, going from 0 to 4 the first time
        // hides page 0, adds page 4 to fl_main and shows it. Going later from 4 back to 0 only
        // hides 4 and shows 0, which is already added.
        if (fragmentIndex != mFragmentIndex) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.hide(mFragments[mFragmentIndex]);
            if (!mFragments[fragmentIndex].isAdded()) {
                fragmentTransaction.add(R.id.fl_main, mFragments[fragmentIndex]);
            }
            try {
                // The index is updated before the commit so it names the page being shown; a
                // failure here is only logged.
                mFragmentIndex = fragmentIndex;
                fragmentTransaction.show(mFragments[fragmentIndex]).commit();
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
    public void initData(Bundle savedInstanceState) {
        // A fresh launch expects the intent to carry extras. Each missing key falls back to the
        // default given; for example, no pumpCName gives 5V and no lampName gives the light
        // string.
        if (savedInstanceState == null) {
            mDeviceMac = getIntent().getExtras().getString("btAddress", "");
            mType = getIntent().getExtras().getString("type", "");
            mPumpCName = getIntent().getExtras().getString("pumpCName", "5V");
            mPumpName = getIntent().getExtras().getString("pumpName", "24V①");
            mSterilizeName = getIntent().getExtras().getString("sterilizeName", "24V②");
            mLampName = getIntent().getExtras().getString("lampName", getString(R.string.light));
        } else {
            mDeviceMac = savedInstanceState.getString("btAddress", "");
            mType = savedInstanceState.getString("type", "");
            mPumpCName = savedInstanceState.getString("pumpCName", "5V");
            mPumpName = savedInstanceState.getString("pumpName", "24V①");
            mSterilizeName = savedInstanceState.getString("sterilizeName", "24V②");
            mLampName = savedInstanceState.getString("lampName", getString(R.string.light));
        }
        // Tabs are built before the fragments, and both rely on the names read above.
        initTab();
        initFragment(savedInstanceState);
    }

    @Override
    public void initView() {
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Mirrors the keys read in the restore branch of initData, so a recreated screen keeps the
        // same device and the same tab titles.
        outState.putString("btAddress", mDeviceMac);
        outState.putString("type", mType);
        outState.putString("pumpCName", mPumpCName);
        outState.putString("pumpName", mPumpName);
        outState.putString("sterilizeName", mSterilizeName);
        outState.putString("lampName", mLampName);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setListener() {
        // The back icon only closes this screen; no result is set.
        binding.iv8626RecordBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }
}
