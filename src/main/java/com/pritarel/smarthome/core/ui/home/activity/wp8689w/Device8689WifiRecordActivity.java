/*
 * Shows a device's history records as tabs, with each tab switching the fragment in the main
 * container. initData reads the device address, flags, pump/filter names and an option bitmask,
 * either from the launching intent or from saved state. It then builds the fragment list and the
 * tab titles in the same order, so a tab's position is also its fragment's index. Only the first
 * fragment is added at start. The others are added on first selection and then hidden or shown,
 * and onSaveInstanceState writes back the same four values.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8689w;

import logging.LogUtils;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.ActivityDevice8626RecordBinding;
import com.pritarel.smarthome.core.ui.home.fragment.wp8689w.record.Device8689wCommonRecordFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8689w.record.Device8689wWaterTempRecordFragment;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录页面
 */
@SuppressLint("NonConstantResourceId")
public class Device8689WifiRecordActivity extends BaseActivity<ActivityDevice8626RecordBinding> {

    /**
     * Record-kind keys handed to the record fragments to pick which history they load.
     */
    public static final String RECORD_TYPE_8686_1_WATER_TEMP = "RECORD_TYPE_8686_1_WATER_TEMP";
    public static final String RECORD_TYPE_8686_2_FEED_LEFT =   "RECORD_TYPE_8686_2_FEED_LEFT";
    public static final String RECORD_TYPE_8686_4_PUMP_C =      "RECORD_TYPE_8686_4_PUMP_C";
    public static final String RECORD_TYPE_8686_5_FILTER =      "RECORD_TYPE_8686_5_FILTER";
    public static final String RECORD_TYPE_8686_7_LIGHT =       "RECORD_TYPE_8686_7_LIGHT";
    public static final String RECORD_TYPE_8686_9_CHANGE_WATER ="RECORD_TYPE_8686_9_CHANGE_WATER";
    public static final String RECORD_TYPE_8686_10_ELECTRIC =   "RECORD_TYPE_8686_10_ELECTRIC";

    /**
     * Parallel to mTblTitleList: index i here is the fragment for tab i, so both must be built
     * with the same conditions and order.
     */
    private List<BaseFragment> mFragmentList = new ArrayList<>();
    /**
     * Index of the fragment currently shown; setCurrentFragment hides this one before showing
     * another.
     */
    private int mFragmentIndex = 0;
    private int mCurType = 0;

    private final List<String> mTblTitleList = new ArrayList<>();
    private String mDeviceMac;
    private boolean showElectricity = false;
    /**
     * Optional names from the caller: element 0 replaces the pump tab title and element 2 the
     * filter tab title; the whole array also goes to the pump and filter fragments.
     */
    private String[] oxyAndFilterInfo;
    /**
     * Decoded from accDisplay; element 5 equal to 1 adds the pump tab and fragment.
     */
    private int[] mOptionalDeviceArray;

    private int accDisplay;

    @NonNull
    @Override
    public ActivityDevice8626RecordBinding createViewBinding() {
        return ActivityDevice8626RecordBinding.inflate(getLayoutInflater());
    }


    /**
     * On recreation the fragment manager has already restored the old fragments, and this list
     * holds new instances; removing the old ones first keeps them from staying in fl_main.
     */
    private void initFragment(Bundle savedInstanceState) {
        if(savedInstanceState != null){
            if(getSupportFragmentManager().getFragments().size() > 0){
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                for(Fragment fragment : getSupportFragmentManager().getFragments()){
                    fragmentTransaction.remove(fragment);
                }
                fragmentTransaction.commit();
            }
        }

        mFragmentList.add(Device8689wWaterTempRecordFragment.newFragment(mDeviceMac));
        mFragmentList.add(Device8689wCommonRecordFragment.newFragment(mDeviceMac,RECORD_TYPE_8686_2_FEED_LEFT));
        // With element 5 set there are six fragments (pump at 2, filter at 3); without it there
        // are five and filter moves to 2. initTab must apply the same test.
        if (mOptionalDeviceArray[5] == 1) {
            mFragmentList.add(Device8689wCommonRecordFragment.newFragment(mDeviceMac, RECORD_TYPE_8686_4_PUMP_C,oxyAndFilterInfo));
        }
        mFragmentList.add(Device8689wCommonRecordFragment.newFragment(mDeviceMac, RECORD_TYPE_8686_5_FILTER,oxyAndFilterInfo));
        mFragmentList.add(Device8689wCommonRecordFragment.newFragment(mDeviceMac, RECORD_TYPE_8686_7_LIGHT));
        mFragmentList.add(Device8689wCommonRecordFragment.newFragment(mDeviceMac, RECORD_TYPE_8686_9_CHANGE_WATER));

        // Only the first page is attached here; the others are attached lazily by
        // setCurrentFragment.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_main,mFragmentList.get(0)).show(mFragmentList.get(0)).commit();
        mFragmentIndex = 0;
    }


    /**
     * Titles are added in the same order and with the same pump condition as initFragment, so tab
     * position i selects mFragmentList.get(i).
     */
    private void initTab(){
        mTblTitleList.clear();
        mTblTitleList.add(getString(R.string.water_temperature));
        mTblTitleList.add(getString(R.string.feed_record));
        String oxyPumpName = getString(R.string.oxy_pump);
        String filterName = getString(R.string.filter_cartridge);
        // Empty or missing names keep the default string resources.
        if(oxyAndFilterInfo != null){
            if(!TextUtils.isEmpty(oxyAndFilterInfo[0])){
                oxyPumpName = oxyAndFilterInfo[0];
            }
            if(!TextUtils.isEmpty(oxyAndFilterInfo[2])){
                filterName = oxyAndFilterInfo[2];
            }
        }

        if (mOptionalDeviceArray[5] == 1) {
            mTblTitleList.add(oxyPumpName);
        }
        mTblTitleList.add(filterName);
        mTblTitleList.add(getString(R.string.record_lamplight));
        mTblTitleList.add(getString(R.string.water_change_record));
        for (String tabTitle : mTblTitleList) {
            TabLayout.Tab tab = binding.tb8626Record.newTab();
            tab.setText(tabTitle);
            binding.tb8626Record.addTab(tab);
        }

        if (showElectricity) {
            // Posting defers the selection until the TabLayout has its tabs laid out; it then
            // selects the last tab and shows its fragment.
            binding.tb8626Record.post(new Runnable() {
                @Override
                public void run() {
                    int position = mTblTitleList.size() - 1;
                    binding.tb8626Record.getTabAt(position).select();
                    setCurrentFragment(position);
                }
            });
        }
    }



    @Override
    public void initView() {

    }

    @Override
    public void setListener() {
        binding.iv8626RecordBack.setOnClickListener(v -> finish());
        binding.tb8626Record.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position is used directly as the fragment index, which relies on the two
                // lists staying aligned.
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
    public void initData(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            // Extras are read without a null check, so the launching intent must carry a bundle; a
            // missing btAddress becomes an empty string.
            mDeviceMac = getIntent().getExtras().getString("btAddress","");
            showElectricity = getIntent().getExtras().getBoolean("showElectricity",false);
            oxyAndFilterInfo = getIntent().getExtras().getStringArray("oxyAndFilterInfo");
            accDisplay = getIntent().getExtras().getInt("accDisplay");
        } else {
            mDeviceMac = savedInstanceState.getString("btAddress","");
            showElectricity = savedInstanceState.getBoolean("showElectricity",false);
            oxyAndFilterInfo = savedInstanceState.getStringArray("oxyAndFilterInfo");
            accDisplay = savedInstanceState.getInt("accDisplay");
        }

        // accDisplay must be decoded before initFragment and initTab, since both read element 5 of
        // this array.
        mOptionalDeviceArray = ScheduleUtils.toBinaryBits7(accDisplay);

        initFragment(savedInstanceState);
        initTab();
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    /**
     * No-op when the requested page is already shown. Otherwise it hides the current page, adds
     * the target on first use, shows it and commits. For example, going from 0 to 3 hides fragment
     * 0, adds fragment 3 if it was never attached, then shows it.
     */
    private void setCurrentFragment(int mIntType) {
        if (mIntType != mFragmentIndex) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.hide(mFragmentList.get(mFragmentIndex));

            if(!mFragmentList.get(mIntType).isAdded()){
                ft.add(R.id.fl_main,mFragmentList.get(mIntType));
            }
            try {
                // The index is updated before the commit, so it already points to the new page
                // even if the commit throws and only the log line runs.
                mFragmentIndex = mIntType;
                ft.show(mFragmentList.get(mIntType)).commit();
            } catch (Exception ex){
                LogUtils.debug(ex.toString());
            }

        }
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Same keys initData reads on recreation, so the restored tabs match the original ones.
        outState.putString("btAddress",mDeviceMac);
        outState.putBoolean("showElectricity",showElectricity);
        outState.putStringArray("oxyAndFilterInfo",oxyAndFilterInfo);
        outState.putInt("accDisplay",accDisplay);

        super.onSaveInstanceState(outState);
    }
}
