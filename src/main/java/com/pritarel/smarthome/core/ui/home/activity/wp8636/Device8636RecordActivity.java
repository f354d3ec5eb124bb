/*
 * Shows the record history for this model as a tab strip of eight titles over one container. Tab
 * position n selects fragment n: slot 0 is the water-temperature fragment, and slots 1 to 7 are
 * common record fragments, each built with the MAC and one record-type key. initData builds the
 * tabs before the fragments. Only slot 0 is attached at start, and the others are attached the
 * first time their tab is chosen.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8636;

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
import com.pritarel.smarthome.core.ui.home.fragment.wp8636.record.Device8636CommonRecordFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8636.record.Device8636WaterTempRecordFragment;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class Device8636RecordActivity extends BaseActivity<ActivityDevice8626RecordBinding> {

    /**
     * Record-type keys handed to Device8636CommonRecordFragment.newFragment with the MAC, one per
     * common tab.
     */
    public final static String RECORD_TYPE_8636_2_LIGHT = "RECORD_TYPE_8636_2_LIGHT";
    public final static String RECORD_TYPE_8636_3_FEED = "RECORD_TYPE_8636_3_FEED";
    public final static String RECORD_TYPE_8636_4_5V = "RECORD_TYPE_8636_4_5V";
    public final static String RECORD_TYPE_8636_5_AC1 = "RECORD_TYPE_8636_5_AC1";
    public final static String RECORD_TYPE_8636_6_AC2 = "RECORD_TYPE_8636_5_AC2";
    public final static String RECORD_TYPE_8636_7_AC3 = "RECORD_TYPE_8636_5_AC3";
    public final static String RECORD_TYPE_8636_8_AC4 = "RECORD_TYPE_8636_5_AC4";

    private String mDeviceMac;
    private String mType;

    private BaseFragment[] mFragments;
    /**
     * Index in mFragments of the fragment now shown; it starts at 0 because slot 0 is attached
     * first.
     */
    private int mFragmentIndex = 0;

    /**
     * Holds the position of the last tab selected by the user.
     */
    private int mCurType = 0;
    /**
     * Tab titles in display order; the order must match mFragments, because the tab position is
     * used directly as the array index.
     */
    private final List<String> mTblTitleList = new ArrayList<>();

    @Override
    public ActivityDevice8626RecordBinding createViewBinding() {
        return ActivityDevice8626RecordBinding.inflate(getLayoutInflater());
    }

    private void initFragment(Bundle savedInstanceState) {
        // On recreation the restored fragments are removed so they don't stack under the new set
        // added to fl_main.
        if(savedInstanceState != null){
            if(getSupportFragmentManager().getFragments().size() > 0){
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                    transaction.remove(fragment);
                }
                transaction.commit();
            }
        }
        // Each fragment gets the MAC, so mDeviceMac must be set before this runs, which initData
        // does.
        Device8636WaterTempRecordFragment waterTempRecordFragment = Device8636WaterTempRecordFragment.newFragment(mDeviceMac);
        mFragments = new BaseFragment[]{
                waterTempRecordFragment,
                Device8636CommonRecordFragment.newFragment(mDeviceMac, RECORD_TYPE_8636_2_LIGHT),
                Device8636CommonRecordFragment.newFragment(mDeviceMac, RECORD_TYPE_8636_3_FEED),
                Device8636CommonRecordFragment.newFragment(mDeviceMac, RECORD_TYPE_8636_4_5V),
                Device8636CommonRecordFragment.newFragment(mDeviceMac, RECORD_TYPE_8636_5_AC1),
                Device8636CommonRecordFragment.newFragment(mDeviceMac, RECORD_TYPE_8636_6_AC2),
                Device8636CommonRecordFragment.newFragment(mDeviceMac, RECORD_TYPE_8636_7_AC3),
                Device8636CommonRecordFragment.newFragment(mDeviceMac, RECORD_TYPE_8636_8_AC4)
        };
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_main, waterTempRecordFragment)
                .show(waterTempRecordFragment)
                .commit();
        mFragmentIndex = 0;
    }

    private void initTab(){
        // Clearing keeps a repeat call from doubling the titles, but tabs already added to the
        // layout are not removed.
        mTblTitleList.clear();
        mTblTitleList.add(getString(R.string.device_info_temperature));
        mTblTitleList.add(getString(R.string.record_lamplight));
        mTblTitleList.add(getString(R.string.record_feed));
        mTblTitleList.add("USB-5V");
        mTblTitleList.add("AC-220-①");
        mTblTitleList.add("AC-220-②");
        mTblTitleList.add("AC-220-③");
        mTblTitleList.add("AC-220-④");

        for (String s : mTblTitleList) {
            TabLayout.Tab tab = binding.tb8626Record.newTab();
            tab.setText(s);
            binding.tb8626Record.addTab(tab);
        }
        // The listener is registered after all tabs exist. TabLayout selects the first tab when it
        // is added, and at that point no listener sees the selection, so setCurrentFragment is not
        // called while mFragments is still null.
        binding.tb8626Record.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mCurType = tab.getPosition();
                setCurrentFragment(mCurType);
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}
            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });
    }

    /**
     * Example: from slot 0 with which = 3, the temperature fragment is hidden, the USB-5V fragment
     * is added to fl_main if this is its first selection, and then shown. The same index does
     * nothing.
     */
    private void setCurrentFragment(int which) {
        if(which != mFragmentIndex){
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(mFragments[mFragmentIndex]);
            if(!mFragments[which].isAdded()){
                transaction.add(R.id.fl_main, mFragments[which]);
            }
            try{
                // The index changes before commit, so it already points at the new slot if commit
                // throws and the exception is only logged.
                mFragmentIndex = which;
                transaction.show(mFragments[which])
                        .commit();
            }catch (Exception e) {
                LogUtils.debug(e.toString());
            }
        }
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A fresh launch reads the extras, and a recreation reads the saved bundle; a missing key
        // gives "".
        if (savedInstanceState == null) {
            mDeviceMac = getIntent().getExtras().getString("btAddress", "");
            mType = getIntent().getExtras().getString("type", "");
        } else {
            mDeviceMac = savedInstanceState.getString("btAddress", "");
            mType = savedInstanceState.getString("type", "");
        }

        // Tabs are built before the fragments, and initFragment then attaches slot 0 to match the
        // first tab.
        initTab();
        initFragment(savedInstanceState);
    }

    @Override
    public void initView() {
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Keys match those read in initData's saved-state branch.
        outState.putString("btAddress", mDeviceMac);
        outState.putString("type", mType);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setListener() {
        binding.iv8626RecordBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
