/*
 * Shows the records for one device as three tabs, for history, alarms and filter use, each backed
 * by a fragment built for the device address. initData takes the address from the intent or the
 * saved bundle, builds the tabs, then builds the fragments and shows the first one. Selecting a
 * tab routes its position through setCurrentFragment, which hides the current fragment and shows
 * the one at the same index, adding it on first use.
 */
package com.pritarel.smarthome.ui.home.activity.wp3201;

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
import com.pritarel.smarthome.ui.home.fragment.wp3201.Device3201AlarmFragment;
import com.pritarel.smarthome.ui.home.fragment.wp3201.Device3201FilterFragment;
import com.pritarel.smarthome.ui.home.fragment.wp3201.Device3201HistoryFragment;

import e.b.a.d_2;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class Device3201RecordsActivity extends BaseActivity {

    @BindView(R.id.tb_3201_records)
    TabLayout mTb3201Records;
    @BindView(R.id.iv_3201_records_back)
    ImageView mIv3201RecordsBack;

    private String mDeviceMac;

    /**
     * Index in mFragments of the fragment now shown.
     */
    private int mFragmentIndex;

    /**
     * Kept in the same order as the tab titles: 0 history, 1 alarm, 2 filter. A tab's position is
     * used directly as the index here.
     */
    private BaseFragment[] mFragments;

    /**
     * Last tab position chosen, set by the tab listener.
     */
    private int mCurType = 0;

    private final List<String> mTblTitleList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_3201_records;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A fresh launch reads the address from the intent, which must carry extras. A recreation
        // reads it from the bundle written by onSaveInstanceState, and an absent key gives an
        // empty string.
        if (savedInstanceState == null) {
            mDeviceMac = getIntent().getExtras().getString("btAddress", "");
        } else {
            mDeviceMac = savedInstanceState.getString("btAddress", "");
        }
        initTab();
        initFragment(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(@d_2 Bundle outState) {
        outState.putString("btAddress", mDeviceMac);
        super.onSaveInstanceState(outState);
    }

    private void initFragment(Bundle savedInstanceState) {
        // Fragments restored by the fragment manager are removed, so only the newly built set for
        // the current address occupies the container.
        if (savedInstanceState != null && getSupportFragmentManager().getFragments().size() > 0) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (Fragment mFragment : getSupportFragmentManager().getFragments()) {
                transaction.remove(mFragment);
            }
            transaction.commit();
        }

        Device3201HistoryFragment fragment = Device3201HistoryFragment.newFragment(mDeviceMac);
        mFragments = new BaseFragment[]{
                fragment,
                Device3201AlarmFragment.newFragment(mDeviceMac),
                Device3201FilterFragment.newFragment(mDeviceMac)
        };
        // Only the history fragment is attached at start. The other two are added the first time
        // their tab is chosen.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_main, fragment)
                .show(fragment)
                .commit();

        mFragmentIndex = 0;
    }

    private void setCurrentFragment(int position) {
        // Choosing the fragment already shown is ignored. position comes from a tab, so it is
        // between 0 and 2.
        if (position == mFragmentIndex) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(mFragments[mFragmentIndex]);
        if (!mFragments[position].isAdded()) {
            transaction.add(R.id.fl_main, mFragments[position]);
        }
        try {
            // The index is set before commit inside the try, and an exception from commit is
            // handed to a.k as text.
            mFragmentIndex = position;
            transaction.show(mFragments[position]).commit();
        } catch (Exception e) {
            a.k(e.toString());
        }
    }

    private void initTab() {
        // Clearing first keeps titles from doubling if this runs again. The order of this list
        // must match mFragments.
        mTblTitleList.clear();
        mTblTitleList.add(getString(R.string.device_history_max_record));
        mTblTitleList.add(getString(R.string.alarm_record));
        mTblTitleList.add(getString(R.string.filter_use_records));
        for (String s : mTblTitleList) {
            TabLayout.Tab tab = mTb3201Records.newTab();
            tab.setText(s);
            mTb3201Records.addTab(tab);
        }
        // The listener is added only after all tabs exist, so adding them does not reach
        // setCurrentFragment before initFragment has built mFragments.
        mTb3201Records.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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

    @Override
    public void setListener() {
        mIv3201RecordsBack.setOnClickListener(this::onBackClick);
    }

    @Override
    public void handleMessage(Message msg) {

    }


    /**
     * The back icon closes the screen directly, without going through the tab state.
     */
    private void onBackClick(View view) {
        finish();
    }
}
