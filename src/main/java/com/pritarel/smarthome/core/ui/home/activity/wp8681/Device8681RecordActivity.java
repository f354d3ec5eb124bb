/*
 * Shows the record screens for one device as tabs, each backed by a fragment that is hidden or
 * shown inside fl_main rather than replaced. initData reads the device address and feature flags
 * from the launching intent or from saved state. initFragment and initTab then build two parallel
 * lists under the same flags and in the same order, so tab position i picks fragment i. Fragments
 * are added lazily: only the first at start, the others on their first selection through
 * setCurrentFragment, which tracks the visible one in mFragmentIndex.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8681;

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
import com.pritarel.smarthome.core.databinding.ActivityDevice8626RecordBinding;
import com.pritarel.smarthome.core.ui.home.fragment.wp8681.record.Device8681CommonRecordFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8681.record.Device8681ElectricityStatisticsFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8681.record.Device8681WaterQualityTempRecordFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8681.record.Device8681WaterTempRecordFragment;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class Device8681RecordActivity extends BaseActivity<ActivityDevice8626RecordBinding> {

    /**
     * Keys passed to the record fragments to choose the record kind; the numbers in the names need
     * not equal tab positions, since optional tabs shift the later ones.
     */
    public static final String RECORD_TYPE_8681_0_FEED             = "RECORD_TYPE_8681_0_FEED";            //喂食记录
    public static final String RECORD_TYPE_8681_1_PUMP             = "RECORD_TYPE_8681_1_PUMP";            //水泵记录
    public static final String RECORD_TYPE_8681_2_PUMP_C           = "RECORD_TYPE_8681_2_PUMP_C";
    public static final String RECORD_TYPE_8681_3_LIGHT            = "RECORD_TYPE_8681_3_LIGHT";           //灯光定时记录
    public static final String RECORD_TYPE_8681_3_LIGHT_24         = "RECORD_TYPE_8681_3_LIGHT_24";           //灯光定时记录
    public static final String RECORD_TYPE_8681_4_WATER_QUALITY    = "RECORD_TYPE_8681_4_WATER_QUALITY";  //水质记录
    public static final String RECORD_TYPE_8681_5_WATER_TEMP       = "RECORD_TYPE_8681_5_WATER_TEMP";     //水温记录
    public static final String RECORD_TYPE_8681_6_SHORT_FEED       = "RECORD_TYPE_8681_6_SHORT_FEED";      //短料喂食记录
    public static final String RECORD_TYPE_8681_7_CHANGE_WATER     = "RECORD_TYPE_8681_7_CHANGE_WATER";    //换水记录
    public static final String RECORD_TYPE_8681_8_ELECTRIC         = "RECORD_TYPE_8681_8_ELECTRIC";        //用电统计
    public static final String RECORD_TYPE_8681_9_PUMP_S           = "RECORD_TYPE_8681_9_PUMP_S";            //备用水泵记录
    public static final String RECORD_TYPE_8681_10_HEAT            = "RECORD_TYPE_8681_10_HEAT";           //辅热记录

    /**
     * Fragments in tab order; they must stay index-aligned with mTblTitleList, so any tab added
     * here needs a matching title under the same condition and at the same place in initTab.
     */
    private List<BaseFragment>              mFragmentList       = new ArrayList<>();
    /**
     * Index in mFragmentList of the fragment now shown; setCurrentFragment hides this one before
     * showing another.
     */
    private int                             mFragmentIndex      = 0;
    /**
     * Last tab position picked through the tab listener.
     */
    private int                             mCurType            = 0;
    private final List<String>              mTblTitleList       = new ArrayList<>();

    private String  mDeviceMac;
    /**
     * showPumpC, showPumpS and showHeat each add one tab; showElectricity adds none and only makes
     * initTab open on the electricity tab.
     */
    private boolean showPumpC      = false;
    private boolean showPumpS      = false;
    private boolean showElectricity= false;
    private boolean showHeat       = false;



    @Override
    public ActivityDevice8626RecordBinding createViewBinding() {
        return ActivityDevice8626RecordBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A fresh launch reads the intent extras, and after recreation the values written in
        // onSaveInstanceState are used; under both, the "deviceVer" key carries showPumpC.
        if (savedInstanceState == null) {
            mDeviceMac = getIntent().getExtras().getString("btAddress", "");
            showPumpC  = getIntent().getExtras().getBoolean("deviceVer", false);
            showPumpS  = getIntent().getExtras().getBoolean("showPumpS", false);
            showElectricity  = getIntent().getExtras().getBoolean("showElectricity", false);
            showHeat  = getIntent().getExtras().getBoolean("showHeat", false);

        } else {
            mDeviceMac = savedInstanceState.getString("btAddress", "");
            showPumpC  = savedInstanceState.getBoolean("deviceVer", false);
            showPumpS  = savedInstanceState.getBoolean("showPumpS", false);
            showElectricity  = savedInstanceState.getBoolean("showElectricity", false);
            showHeat  = savedInstanceState.getBoolean("showHeat", false);
        }

        // Fragments must be built before tabs, because the posted tab jump in initTab calls
        // setCurrentFragment, which indexes mFragmentList.
        initFragment(savedInstanceState);
        initTab();
    }


    private void initFragment(Bundle savedInstanceState) {
        // After recreation the FragmentManager has restored the old fragment instances; they are
        // removed so that only the new instances in mFragmentList are attached to fl_main and no
        // stale copy shows beneath them.
        if(savedInstanceState != null){
            if (getSupportFragmentManager().getFragments().size() > 0) {
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                    fragmentTransaction.remove(fragment);
                }
                fragmentTransaction.commit();
            }
        }
        mFragmentList.add(Device8681CommonRecordFragment.newFragment(mDeviceMac, RECORD_TYPE_8681_0_FEED));
        mFragmentList.add(Device8681CommonRecordFragment.newFragment(mDeviceMac, RECORD_TYPE_8681_1_PUMP));
        // Optional entries sit at the same positions as their titles in initTab; for example, with
        // showPumpC the lamp record moves from index 2 to index 3.
        if(showPumpC) mFragmentList.add(Device8681CommonRecordFragment.newFragment(mDeviceMac, RECORD_TYPE_8681_2_PUMP_C));
        // With showHeat the lamp tab uses the RECORD_TYPE_8681_3_LIGHT_24 type instead of the
        // plain lamp type.
        mFragmentList.add(Device8681CommonRecordFragment.newFragment(mDeviceMac, showHeat ? RECORD_TYPE_8681_3_LIGHT_24 : RECORD_TYPE_8681_3_LIGHT));
        mFragmentList.add(Device8681WaterQualityTempRecordFragment.newFragment(mDeviceMac));
        mFragmentList.add(Device8681WaterTempRecordFragment.newFragment(mDeviceMac));

        mFragmentList.add(Device8681CommonRecordFragment.newFragment(mDeviceMac, RECORD_TYPE_8681_6_SHORT_FEED));
        mFragmentList.add(Device8681CommonRecordFragment.newFragment(mDeviceMac, RECORD_TYPE_8681_7_CHANGE_WATER));

        if(showPumpS) mFragmentList.add(Device8681CommonRecordFragment.newFragment(mDeviceMac, RECORD_TYPE_8681_9_PUMP_S));
        // The electricity fragment receives the whole intent extras bundle rather than the address
        // alone.
        mFragmentList.add(Device8681ElectricityStatisticsFragment.newFragment(getIntent().getExtras()));
        if(showHeat) mFragmentList.add(Device8681CommonRecordFragment.newFragment(mDeviceMac, RECORD_TYPE_8681_10_HEAT));

        // Only the first fragment is attached now; the rest are added on their first selection in
        // setCurrentFragment.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fl_main, mFragmentList.get(0))
                .show(mFragmentList.get(0))
                .commit();
        mFragmentIndex = 0;
    }

    private void initTab() {
        // Cleared so a repeat call does not duplicate titles; tabs already in the TabLayout are
        // not removed here.
        mTblTitleList.clear();
        mTblTitleList.add(getString(R.string.fish_feeder));
        mTblTitleList.add(getString(R.string.water_pump));
        if(showPumpC) mTblTitleList.add(getString(R.string.oxy_pump));
        mTblTitleList.add(getString(R.string.record_lamplight));
        mTblTitleList.add(getString(R.string.water_quality));
        mTblTitleList.add(getString(R.string.water_temperature));
        mTblTitleList.add(getString(R.string.short_material_record));
        mTblTitleList.add(getString(R.string.water_change_record));
        if(showPumpS) mTblTitleList.add(getString(R.string.spare_water_pump));
        mTblTitleList.add(getString(R.string.electricity_statistics));
        if(showHeat) mTblTitleList.add(getString(R.string.heat));
        for (String current : mTblTitleList) {
            TabLayout.Tab tab = binding.tb8626Record.newTab();
            tab.setText(current);
            binding.tb8626Record.addTab(tab);
        }
        if(showElectricity){
            // Jump to the electricity statistics tab, which sits before the heat tab when that is shown
            binding.tb8626Record.post(new Runnable() {
                @Override
                public void run() {
                    // Electricity is the last title unless heat follows it: with no optional tabs
                    // the list has 8 titles and idx is 7; with only showHeat it has 9 titles and
                    // idx is still 7.
                    int idx = mTblTitleList.size() - 1;
                    if(showHeat) idx = mTblTitleList.size() - 2;
                    binding.tb8626Record.getTabAt(idx).select();
                    // If the tab listener has already switched to this index, this call finds it
                    // current and does nothing.
                    setCurrentFragment(idx);
                }
            });
        }
    }

    @Override
    public void initView() {
    }

    @Override
    public void setListener() {
        binding.iv8626RecordBack.setOnClickListener(view -> finish());
        binding.tb8626Record.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position doubles as the mFragmentList index, which relies on both lists
                // being built in the same order.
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



    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Writes the keys initData reads back on recreation; showElectricity is not written, so
        // initData then reads false for it and the restored screen does not jump to the
        // electricity tab.
        outState.putString("btAddress", mDeviceMac);
        outState.putBoolean("deviceVer", showPumpC);
        outState.putBoolean("showPumpS", showPumpS);
        outState.putBoolean("showHeat", showHeat);
        super.onSaveInstanceState(outState);
    }

    private void setCurrentFragment(int index) {
        // Selecting the current index does nothing, which also absorbs repeat calls for the same
        // tab.
        if (index != mFragmentIndex) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(mFragmentList.get(mFragmentIndex));
            // A fragment is added on its first show and afterwards only hidden and shown, so each
            // one keeps its view and state while other tabs are visible.
            if (!mFragmentList.get(index).isAdded()) {
                transaction.add(R.id.fl_main, mFragmentList.get(index));
            }
            try {
                // The index is updated before commit; a failing commit is logged and not rethrown.
                mFragmentIndex = index;
                transaction.show(mFragmentList.get(index)).commit();
            }catch (Exception e){
                LogUtils.debug(e.toString());
            }
        }
    }

}
