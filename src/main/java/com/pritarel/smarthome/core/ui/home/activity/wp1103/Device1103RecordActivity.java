/*
 * History screen for a 1103 device with three tabs: statistics, touch-high records and ranking.
 * Each tab is backed by a fragment built from the device MAC passed in under "btAddress". initData
 * first restores the MAC and type from the intent or the saved state, then builds the tab strip,
 * then the fragments. Selecting a tab calls setCurrentFragment, which hides the shown fragment and
 * shows the chosen one in R.id.fl_main, adding it on first use. The MAC and type are written in
 * onSaveInstanceState so they survive recreation.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp1103;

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
import com.pritarel.smarthome.core.databinding.ActivityDevice1103RecordBinding;
import com.pritarel.smarthome.core.ui.home.fragment.wp1103.Device1103CountRecordFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp1103.Device1103RankingRecordFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp1103.Device1103TouchRecordFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 1103设备历史记录
 *
 */
@SuppressLint("NonConstantResourceId")
public class Device1103RecordActivity extends BaseActivity<ActivityDevice1103RecordBinding> {
    /**
     * Fragments in tab order (0 statistics, 1 touch-high records, 2 ranking), so a TabLayout
     * position is also an index here.
     */
    private BaseFragment[] mFragments;
    /**
     * Index into mFragments of the fragment currently shown; setCurrentFragment compares against
     * it to skip a switch to the same fragment.
     */
    private int mFragmentIndex;
    private String mDeviceMac;
    private String mType;


    @Override
    public ActivityDevice1103RecordBinding createViewBinding() {
        return ActivityDevice1103RecordBinding.inflate(getLayoutInflater());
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
    public void initView() {
    }

    private void initFragment(Bundle savedInstanceState) {
        // Fragments restored by the manager after recreation are removed so the newly built set
        // below does not stack on top of them.
        if (savedInstanceState != null && getSupportFragmentManager().getFragments().size() > 0) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                transaction.remove(fragment);
            }
            transaction.commit();
        }
        Device1103CountRecordFragment tabFragment1 = Device1103CountRecordFragment.newFragment(mDeviceMac);
        Device1103TouchRecordFragment tabFragment2 = Device1103TouchRecordFragment.newFragment(mDeviceMac);
        Device1103RankingRecordFragment tabFragment3 = Device1103RankingRecordFragment.newFragment(mDeviceMac);
        // The touch-high and ranking fragments are not attached yet; setCurrentFragment adds each
        // one the first time its tab is selected.
        mFragments = new BaseFragment[]{tabFragment1, tabFragment2,tabFragment3};
        //添加首个显示的fragment,并且记录下当前显示的fragment的角标为0
        getSupportFragmentManager().beginTransaction().add(R.id.fl_main, tabFragment1).show(tabFragment1).commit();
        mFragmentIndex = 0;
    }

    /**
     * Position of the last selected tab, written by the tab listener.
     */
    private int mCurType = 0;
    private final List<String> mTblTitleList = new ArrayList<>();

    private void initTab() {
        mTblTitleList.clear();
        mTblTitleList.add(getString(R.string.statistics));
        mTblTitleList.add(getString(R.string.touch_high_record));
        mTblTitleList.add(getString(R.string.ranking));

        // Tabs are created in the same order as mFragments, so a tab's position matches its
        // fragment index.
        for (String title : mTblTitleList) {
            TabLayout.Tab tab = binding.tb1103Record.newTab();
            tab.setText(title);
            binding.tb1103Record.addTab(tab);
        }

        // The listener is registered after the tabs exist, so the automatic selection of the first
        // added tab never reaches setCurrentFragment, which runs before initFragment has filled
        // mFragments.
        binding.tb1103Record.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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
        // For example, showing index 0 and selecting tab 2 hides fragment 0, adds fragment 2 if it
        // was never added, and shows it. Selecting the tab that is already shown does nothing.
        if (index != mFragmentIndex) {
            // 开启一个Fragment事务
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            //隐藏当前的fragment
            transaction.hide(mFragments[mFragmentIndex]);

            if (!mFragments[index].isAdded()) {//如果没有添加，则添加
                transaction.add(R.id.fl_main, mFragments[index]);
            }
            // A failure while committing is logged and not rethrown.
            try {
                mFragmentIndex = index;//记录当前Index
                //显示指定角标的index
                transaction.show(mFragments[index]).commit();
            } catch (Exception e) {
                LogUtils.debug(e.toString());
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A fresh start reads the MAC and type from the launch extras, and a recreated one reads
        // them from the state saved in onSaveInstanceState; both fall back to an empty string.
        if (savedInstanceState == null) {
            mDeviceMac = getIntent().getExtras().getString("btAddress", "");
            mType = getIntent().getExtras().getString("type", "");
        } else {
            mDeviceMac = savedInstanceState.getString("btAddress", "");
            mType = savedInstanceState.getString("type", "");
        }
        // The MAC must be set before initFragment, which passes it to every record fragment.
        initTab();
        initFragment(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Saved under the same keys that initData reads back on recreation.
        outState.putString("btAddress", mDeviceMac);
        outState.putString("type", mType);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setListener() {

        binding.ivBack1103Record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
