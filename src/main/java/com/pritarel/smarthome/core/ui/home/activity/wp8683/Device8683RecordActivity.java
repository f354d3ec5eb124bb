/*
 * Shows device history records as tabs, each tab backed by a fragment in fl_main. initData reads
 * the device id, address and flags from the intent extras or the saved state. It then builds the
 * fragments and the tab titles in the same order. A Bluetooth-version device gets change-water and
 * fish tabs. Other devices get water temperature, peripheral, light, change-water and fish tabs.
 * Selecting a tab calls setCurrentFragment, which hides the current fragment and shows the chosen
 * one, with mFragmentIndex tracking which is visible. The showFishRecord and showElectricity flags
 * preselect a tab through runnables posted to the TabLayout.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8683;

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
import com.pritarel.smarthome.core.ui.home.fragment.wp8683.record.Device8683CommonRecordFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8683.record.Device8683WaterTempRecordFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备记录页面
 */

@SuppressLint("NonConstantResourceId")
public class Device8683RecordActivity extends BaseActivity<ActivityDevice8626RecordBinding> {
    /**
     * These tags are passed to Device8683CommonRecordFragment to choose which record list it
     * shows.
     */
    public static final String RECORD_TYPE_8683_0_WATER_TEMP = "RECORD_TYPE_8683_0_WATER_TEMP";// 水温
    public static final String RECORD_TYPE_8683_1_PUMP_C = "RECORD_TYPE_8683_1_PUMP_C";
    public static final String RECORD_TYPE_8683_2_LIGHT_24 = "RECORD_TYPE_8683_2_LIGHT_24";
    public static final String RECORD_TYPE_8683_3_HEAT = "RECORD_TYPE_8683_3_HEAT";
    public static final String RECORD_TYPE_8683_4_CHANGE_WATER = "RECORD_TYPE_8683_4_CHANGE_WATER";// 换水记录
    public static final String RECORD_TYPE_8683_5_FISH_RECORD = "RECORD_TYPE_8683_5_FISH_RECORD";// 喂鱼记录
    private String mDeviceId;
    private String mDeviceMac;

    private final List<BaseFragment> mFragmentList = new ArrayList<>();

    // 当前显示的FragmentIndex
    private int mFragmentIndex = 0;
    private boolean showElectricity;// 显示电量
    private boolean showFishRecord; // 显示喂鱼记录
    private boolean isBtVerDevice; // 是否蓝牙版类型设备
    private int mOutDeviceType; // 外设类型

    /**
     * Holds the position of the tab most recently selected by the user or by a posted
     * preselection.
     */
    private int mCurType = 0;

    private final List<String> mTblTitleList = new ArrayList<>();

    @Override
    public ActivityDevice8626RecordBinding createViewBinding() {
        return ActivityDevice8626RecordBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    private void initFragment(Bundle savedInstanceState) {
        // On recreation the fragment manager brings back the old fragments. They are removed here
        // so that only the freshly built list occupies fl_main.
        if (savedInstanceState != null) {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();

            if (fragments.size() > 0) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

                for (Fragment fragment : fragments) {
                    ft.remove(fragment);
                }

                ft.commit();
            }

        }

        // The tab position is used directly as an index into this list, so this order must match
        // the title order in initTab. In the Bluetooth case, index 0 is change-water and index 1
        // is fish.
        if (isBtVerDevice) {
            mFragmentList.add(Device8683CommonRecordFragment.newFragment(mDeviceId, mDeviceMac, RECORD_TYPE_8683_4_CHANGE_WATER));
            mFragmentList.add(Device8683CommonRecordFragment.newFragment(mDeviceId, mOutDeviceType, mDeviceMac, RECORD_TYPE_8683_5_FISH_RECORD));
        } else {
            mFragmentList.add(Device8683WaterTempRecordFragment.newFragment(mDeviceMac));
            mFragmentList.add(Device8683CommonRecordFragment.newFragment(mDeviceId, mOutDeviceType, mDeviceMac, RECORD_TYPE_8683_1_PUMP_C));
            mFragmentList.add(Device8683CommonRecordFragment.newFragment(mDeviceId, mDeviceMac, RECORD_TYPE_8683_2_LIGHT_24));
            mFragmentList.add(Device8683CommonRecordFragment.newFragment(mDeviceId, mDeviceMac, RECORD_TYPE_8683_4_CHANGE_WATER));
            mFragmentList.add(Device8683CommonRecordFragment.newFragment(mDeviceId, mDeviceMac, RECORD_TYPE_8683_5_FISH_RECORD));
        }


        // Only the first fragment is attached now. The others are added the first time their tab
        // is chosen.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_main, mFragmentList.get(0))
                .show(mFragmentList.get(0))
                .commit();

        mFragmentIndex = 0;
    }

    /**
     * 初始化Tab
     */
    private void initTab() {
        // Cleared so that a repeated call does not add duplicate titles.
        mTblTitleList.clear();

        if (isBtVerDevice) {
            mTblTitleList.add(getString(R.string.water_change_record));
            mTblTitleList.add(getString(R.string.fish_record));
        } else {
            mTblTitleList.add(getString(R.string.water_temperature));

            // 根据外设类型添加对应的tab
            switch (mOutDeviceType) {
                case 0:
                    mTblTitleList.add(getString(R.string.oxy_pump));
                    break;
                case 1:
                    mTblTitleList.add(getString(R.string.water_pump));
                    break;
                case 2:
                    mTblTitleList.add(getString(R.string.filter_cartridge));
                    break;
            }

            mTblTitleList.add(getString(R.string.record_lamplight));
            mTblTitleList.add(getString(R.string.water_change_record));
            mTblTitleList.add(getString(R.string.fish_record));
        }

        // 为每一个标题创建Tab
        for (String s : mTblTitleList) {
            // Each title gets one tab, in list order, so tab position n shows mFragmentList entry
            // n.
            TabLayout.Tab tab = binding.tb8626Record.newTab();
            tab.setText(s);
            binding.tb8626Record.addTab(tab);
        }

        // 显示喂鱼记录
        if (!isBtVerDevice) {
            if (showFishRecord) {
                // Posting delays the selection until the TabLayout has processed the added tabs.
                // select() fires onTabSelected, which switches the fragment, so the direct
                // setCurrentFragment call that follows returns early because the index is already
                // equal.
                binding.tb8626Record.post(new Runnable() {
                    @Override
                    public void run() {
                        // With five non-Bluetooth titles this is index 4, the fish record
                        // fragment.
                        int index = mTblTitleList.size() - 1;
                        binding.tb8626Record.getTabAt(index).select();
                        setCurrentFragment(index);
                    }
                });
            }

            // 显示电量
            if (showElectricity) {
                // The pump record tab (index 1) is selected here. If both flags are set, this runs
                // second, so the pump record tab is the one left selected.
                binding.tb8626Record.post(new Runnable() {
                    @Override
                    public void run() {
                        // Index 1 is the PUMP_C record fragment, built with the peripheral type.
                        int index = 1;
                        binding.tb8626Record.getTabAt(index).select();
                        setCurrentFragment(index);
                    }
                });
            }
        } else {
            // 蓝牙类设备显示喂鱼记录
            if (showFishRecord) {
                binding.tb8626Record.post(new Runnable() {
                    @Override
                    public void run() {
                        // A Bluetooth-version device has two titles, so this is index 1, the fish
                        // record fragment.
                        int index = mTblTitleList.size() - 1;
                        binding.tb8626Record.getTabAt(index).select();
                        setCurrentFragment(index);
                    }
                });
            }
        }


    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A fresh launch reads the intent extras. If a key is absent the defaults apply: empty
        // strings, false, and peripheral type 0.
        if (savedInstanceState == null) {
            mDeviceMac = getIntent().getExtras().getString("btAddress", "");
            showFishRecord = getIntent().getExtras().getBoolean("showFishRecord", false);
            mDeviceId = getIntent().getExtras().getString("mDeviceId", "");
            showElectricity = getIntent().getExtras().getBoolean("showElectricity", false);
            isBtVerDevice = getIntent().getExtras().getBoolean("isBtVerDevice", false);
            mOutDeviceType = getIntent().getExtras().getInt("mOutDeviceType", 0);
        } else {
            // The keys match those written in onSaveInstanceState, so recreation restores the same
            // layout.
            mDeviceId = savedInstanceState.getString("mDeviceId", "");
            mDeviceMac = savedInstanceState.getString("btAddress", "");
            showFishRecord = savedInstanceState.getBoolean("showFishRecord", false);
            showElectricity = savedInstanceState.getBoolean("showElectricity", false);
            isBtVerDevice = savedInstanceState.getBoolean("isBtVerDevice", false);
            mOutDeviceType = savedInstanceState.getInt("mOutDeviceType", 0);
        }

        // The flags must be loaded before building, because both the fragment list and the tab
        // titles depend on isBtVerDevice and mOutDeviceType.
        initFragment(savedInstanceState);
        initTab();
    }

    @Override
    public void initView() {
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // These keys match the ones initData reads from savedInstanceState. The address uses the
        // same "btAddress" key as the intent extra.
        outState.putString("mDeviceId", mDeviceId);
        outState.putString("btAddress", mDeviceMac);
        outState.putBoolean("showElectricity", showElectricity);
        outState.putBoolean("showFishRecord", showFishRecord);
        outState.putBoolean("isBtVerDevice", isBtVerDevice);
        outState.putInt("mOutDeviceType", mOutDeviceType);

        super.onSaveInstanceState(outState);
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    public void setListener() {
        binding.iv8626RecordBack.setOnClickListener(v -> finish());

        binding.tb8626Record.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The position is saved, then used directly as the fragment index.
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

    //切换tab对应的Fragment(并将mFragmentIndex下标进行刷新)
    private void setCurrentFragment(int position) {
        //如果点击的是同一个则不进行任何操作
        if (position == mFragmentIndex) {
            return;
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // The outgoing fragment is hidden, not removed, so it keeps its state for when its tab is
        // chosen again.
        transaction.hide(mFragmentList.get(mFragmentIndex));
        // A fragment is added to fl_main only on its first visit. For example, going from 0 to 3
        // adds fragment 3, while a later return to 3 only shows it.
        if (!mFragmentList.get(position).isAdded()) {
            transaction.add(R.id.fl_main, mFragmentList.get(position));
        }

        // Any exception from showing or committing is logged and not rethrown.
        try {
            mFragmentIndex = position;
            transaction.show(mFragmentList.get(position)).commit();
        } catch (Exception e) {
            LogUtils.error(e.toString());
        }
    }

}
