/*
 * Record screen for one 6003C device, identified by the address it receives under "btAddress". It
 * shows either an air index fragment or an alarm record fragment in one container, switched by a
 * two-tab TabLayout. initData reads the address, builds the tabs and then creates both fragments
 * with that address, adding only the first. The address is put back into the saved state so a
 * recreated activity rebuilds the same fragments.
 */
package com.pritarel.smarthome.ui.home.activity.wp6003c;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import c.f.b.a;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.ui.home.fragment.wp6003c.Device6003cAirRecordFragment;
import com.pritarel.smarthome.ui.home.fragment.wp6003c.Device6003cAlarmRecordFragment;

import e.b.a.d_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 6003c指数记录界面
 */
@SuppressLint("NonConstantResourceId")
public class Device6003cRecordActivity extends BaseActivity {
    /**
     * Filled in by Device6003cRecordActivity_ViewBinding from the layout.
     */
    @BindView(R.id.iv_device_6003c_record_back)
    ImageView mIv6003cRecordBack;
    @BindView(R.id.tbl_device_6003c_record)
    TabLayout mTab6003cRecord;
    /**
     * Tab titles in display order; cleared before refilling so repeated setup does not duplicate
     * tabs.
     */
    private final List<String> mTblTitleList = new ArrayList<>();
    /**
     * mFragmentIndex is the position of the fragment now shown; mCurType keeps the last selected
     * tab position and is written only by the tab listener.
     */
    private int mFragmentIndex, mCurType = 0;
    private BaseFragment[] mFragments;
    private String mDeviceMac;

    @Override
    public void initView() {

    }

    private void onBackClick(View view) {
        finish();
    }

    private void initFragment(Bundle savedInstanceState) {
        // Drops fragments restored after recreation so they do not stay in the container next to
        // the fresh ones added below.
        if (savedInstanceState != null && getSupportFragmentManager().getFragments().size() > 0) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (Fragment fg : getSupportFragmentManager().getFragments()) {
                transaction.remove(fg);
            }
            transaction.commit();
        }
        Device6003cAirRecordFragment airRecordFragment = Device6003cAirRecordFragment.newFragment(mDeviceMac);
        // Index 0 (air) and 1 (alarm) match the tab positions, so a tab position can be used
        // directly as the fragment index.
        mFragments = new BaseFragment[]{airRecordFragment, Device6003cAlarmRecordFragment.newFragment(mDeviceMac)};
        getSupportFragmentManager().beginTransaction().add(R.id.fl_device_6003c_record, airRecordFragment).show(airRecordFragment).commit();
        mFragmentIndex = 0;
    }

    private void initTabLayout() {
        mTblTitleList.clear();
        // This order must match mFragments, since setCurrentFragment receives the tab position as
        // its index.
        mTblTitleList.add(getString(R.string.air_index));
        mTblTitleList.add(getString(R.string.alarm_record));
        for (String str : mTblTitleList) {
            TabLayout.Tab tab = mTab6003cRecord.newTab();
            tab.setText(str);
            mTab6003cRecord.addTab(tab);
        }
        // The listener is attached after the tabs are added, so the selection of the first tab
        // during addTab does not reach setCurrentFragment; only later tab changes do.
        mTab6003cRecord.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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

    /**
     * Description: 切换Fragment
     *
     * @param index Fragment的index
     */
    private void setCurrentFragment(int index) {
        // Selecting the shown fragment does nothing. From air to alarm the first time, air is
        // hidden and alarm is added and shown in one commit.
        if (index != mFragmentIndex) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(mFragments[mFragmentIndex]);
            if (!mFragments[index].isAdded()) {
                transaction.add(R.id.fl_device_6003c_record, mFragments[index]);
            }
            try {
                // The index changes before commit, so it holds the new value even if commit
                // throws; the exception text goes to a.k.
                mFragmentIndex = index;
                transaction.show(mFragments[index]).commit();
            } catch (Exception e) {
                a.k(e.toString());
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (savedInstanceState == null){
            // getExtras() is used without a null check; a missing address becomes "".
            mDeviceMac = getIntent().getExtras().getString("btAddress", "");
        }else{
            mDeviceMac = savedInstanceState.getString("btAddress", "");
        }
        // The tabs are built before the fragments, and the listener cannot fire during setup.
        initTabLayout();
        initFragment(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(@d_2 Bundle outState) {
        // Saved under the same key as the intent extra, so initData reads either source the same
        // way.
        outState.putString("btAddress", mDeviceMac);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_6003c_records;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void setListener() {
        mIv6003cRecordBack.setOnClickListener(this::onBackClick);
    }

    @Override
    public void handleMessage(Message msg) {

    }

}
