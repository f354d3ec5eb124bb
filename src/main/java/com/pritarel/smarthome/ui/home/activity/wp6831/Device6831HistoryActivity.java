/*
 * Shows two record lists for one device, a max record list and an alarm list, as fragments inside
 * fl_device_6831_record, switched by a two-tab TabLayout. The device MAC comes from the
 * "btAddress" extra set by Device6831Activity, or from the saved state after recreation, and each
 * fragment is created with it. Tab position maps straight to the fragment array index. Only the
 * first fragment is added up front.
 */
package com.pritarel.smarthome.ui.home.activity.wp6831;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import common.util.log.Logger;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.ui.home.fragment.wp6831.Device6831AirRecordFragment;
import com.pritarel.smarthome.ui.home.fragment.wp6831.Device6831AlarmRecordFragment;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 6831 历史记录页：最大记录、设备告警记录
 */
@SuppressLint("NonConstantResourceId")
public class Device6831HistoryActivity extends BaseActivity {
    /**
     * Filled in from the layout by Device6831HistoryActivity_ViewBinding and not usable before
     * binding.
     */
    @BindView(R.id.iv_6831_wifi_history_back)
    ImageView mIv6831WiFiBack;
    @BindView(R.id.tb_6831_wifi_history)
    TabLayout mTb6831WiFiHistory;
    private BaseFragment[] mFragments;
    private int mFragmentIndex;
    private String mDeviceMac;
    /**
     * Last selected tab position, written by the tab listener.
     */
    private int mCurType = 0;
    private final List<String> mTblTitleList = new ArrayList<>();
    private void onBackClick(View view) {
        finish();
    }

    /**
     *  创建Fragment用于控制对应的两个子界面
     * @param savedInstanceState 为子页面提供restore的bundle
     */
    private void initFragment(Bundle savedInstanceState) {
        // Removes the fragments the system restored, so the fresh pair below does not duplicate
        // them in the container.
        if (savedInstanceState != null && getSupportFragmentManager().getFragments().size() > 0) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                ft.remove(fragment);
            }
            ft.commit();
        }

        Device6831AirRecordFragment recordFragment = Device6831AirRecordFragment.newFragment(mDeviceMac);
        // Index 0 must be the max record fragment and index 1 the alarm fragment, matching the tab
        // order built in initTabLayout.
        mFragments = new BaseFragment[]{recordFragment, Device6831AlarmRecordFragment.newFragment(mDeviceMac)};
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_device_6831_record, recordFragment)
                .show(recordFragment)
                .commit();
        mFragmentIndex = 0;
    }

    /**
     * 初始化 TabLayout 控制是"最大记录"与"设备告警记录"按钮
     */
    private void initTabLayout() {
        // Clearing first keeps the title list at exactly two entries if this runs again.
        mTblTitleList.clear();
        mTblTitleList.add(getString(R.string.device_history_max_record));
        mTblTitleList.add(getString(R.string.alarm_record));
        for (String tblName : mTblTitleList) {
            TabLayout.Tab newTab = mTb6831WiFiHistory.newTab();
            newTab.setText(tblName);
            mTb6831WiFiHistory.addTab(newTab);
        }

        // The listener is attached after the tabs are added. The first tab's automatic selection
        // while adding therefore does not call setCurrentFragment before initFragment has built
        // mFragments.
        mTb6831WiFiHistory.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {//控件被选中
                mCurType = tab.getPosition();//获取当前点击控件的位置
                setCurrentFragment(mCurType);
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}
            @Override
            public void onTabReselected(TabLayout.Tab tab) {}

        });
    }

    /**
     * Switch fragment by mFragmentIndex
     * @param position Fragment Index , Int Value
     */
    private void setCurrentFragment(int position) {
        // Selecting the shown index does nothing. The alarm fragment is added to the container
        // only on its first selection; after that, switches only hide and show.
        if (position == mFragmentIndex) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(mFragments[mFragmentIndex]);
        if (!mFragments[position].isAdded())
            transaction.add(R.id.fl_device_6831_record, mFragments[position]);
        try{
            mFragmentIndex = position;
            // The index changes before commit, and a commit exception is logged and swallowed.
            transaction.show(mFragments[mFragmentIndex]).commit();
        }catch (Exception e){
            Logger.error(e.toString());
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            mDeviceMac = getIntent().getExtras().getString("btAddress", "");
        } else {
            mDeviceMac = savedInstanceState.getString("btAddress", "");
        }

        // Tabs are set up before fragments; see the listener note in initTabLayout.
        initTabLayout();
        initFragment(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Uses the same key that initData reads, so the MAC survives recreation.
        outState.putString("btAddress", mDeviceMac);
        super.onSaveInstanceState(outState);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void setListener() {
        mIv6831WiFiBack.setOnClickListener(this::onBackClick);
    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_6831_wifi_history;
    }

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }
}
