/*
 * Shows the history of a WiFi 8601 device in two tabs, water consumption and work record, each a
 * fragment built for the device MAC. initData reads the MAC, creates the tabs and then the
 * fragments; selecting a tab hides the current fragment and shows the one at the same position.
 * The first fragment is added at start and the second only when its tab is first selected.
 */
package com.pritarel.smarthome.ui.home.activity.wp8601.wifi;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import core.log.util.Logger;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.ui.home.fragment.wp8601.wifi.Device8601WiFiWaterHistoryFragment;
import com.pritarel.smarthome.ui.home.fragment.wp8601.wifi.Device8601WiFiWorkRecordFragment;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 8601wifi
 * 历史记录页面
 */
@SuppressLint("NonConstantResourceId")
public class Device8601WiFiHistoryActivity extends BaseActivity {
    @BindView(R.id.tb_8601_wifi_history)
    TabLayout mTb8601WiFiHistory;
    @BindView(R.id.iv_8601_wifi_history_back)
    ImageView mIv8601WiFiBack;

    private BaseFragment[] mFragments;

    private String mDeviceMac;
    private int mFragmentIndex;
    /**
     * Position of the last selected tab, written in onTabSelected.
     */
    private int mCurType = 0;
    private final List<String> mTblTitleList = new ArrayList<>();

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * On recreation the restored fragments are removed so fresh ones built for the same MAC are
     * not stacked over them.
     */
    private void initFragment(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            if (getSupportFragmentManager().getFragments().size() > 0) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                    transaction.remove(fragment);
                }
                transaction.commit();
            }
        }

        // Index 0 holds the water history fragment and index 1 the work record fragment, matching
        // the tab titles added in initTab.
        final BaseFragment deviceWorkRecordFragment = Device8601WiFiWaterHistoryFragment.newFragment(mDeviceMac);
        final BaseFragment deviceMileageFragment = Device8601WiFiWorkRecordFragment.newFragment(mDeviceMac);

        mFragments = new BaseFragment[]{deviceWorkRecordFragment, deviceMileageFragment};
        getSupportFragmentManager().beginTransaction().add(R.id.fl_device_6831_record, deviceWorkRecordFragment).show(deviceWorkRecordFragment).commit();
        mFragmentIndex = 0;
    }

    /**
     * Tab titles must stay in the same order as mFragments. The listener is attached after the
     * tabs are added, so when TabLayout selects the first added tab, setCurrentFragment is not
     * called while mFragments is still unset.
     */
    private void initTab() {
        mTblTitleList.clear();
        mTblTitleList.add(getString(R.string.water_consumption_statistics));
        mTblTitleList.add(getString(R.string.work_record));

        for (String s : mTblTitleList) {
            TabLayout.Tab tab = mTb8601WiFiHistory.newTab();
            tab.setText(s);
            mTb8601WiFiHistory.addTab(tab);
        }
        mTb8601WiFiHistory.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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
     * Same hide, lazy add and show pattern as the device screen; the index changes before commit,
     * and a commit failure is only logged.
     */
    private void setCurrentFragment(int position) {
        if (position != mFragmentIndex) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(mFragments[mFragmentIndex]);
            if (!mFragments[position].isAdded()) {
                transaction.add(R.id.fl_device_6831_record, mFragments[position]);
            }
            try {
                mFragmentIndex = position;
                transaction.show(mFragments[mFragmentIndex]).commit();
            } catch (Exception e) {
                Logger.error(e.toString());
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            mDeviceMac = getIntent().getExtras().getString("btAddress", "");
        } else {
            mDeviceMac = savedInstanceState.getString("btAddress", "");
        }
        // initTab runs before initFragment, and a tab selection reaches setCurrentFragment only
        // after mFragments exists.
        initTab();
        initFragment(savedInstanceState);
    }

    @Override
    public void initView() {
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putString("btAddress", mDeviceMac);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setListener() {
        mIv8601WiFiBack.setOnClickListener(this::onBackClicked);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_8601_wifi_history;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }
}
