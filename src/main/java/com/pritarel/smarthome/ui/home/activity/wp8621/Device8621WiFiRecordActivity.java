/*
 * Record screen with three tabs (feed, short material, water change), each mapped to a fragment
 * built for the same device MAC. initData takes the MAC from the intent extras or the saved
 * bundle, then builds the tabs before the fragments. Selecting a tab passes its position to
 * setCurrentFragment, which hides the current fragment and shows the chosen one in fl_main, adding
 * it first if needed. Tab positions and mFragments indices must stay in the same order.
 */
package com.pritarel.smarthome.ui.home.activity.wp8621;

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
import com.pritarel.smarthome.ui.home.fragment.wp8621.Device8621FeedRecordFragment;
import com.pritarel.smarthome.ui.home.fragment.wp8621.Device8621ShortRecordFragment;
import com.pritarel.smarthome.ui.home.fragment.wp8621.Device8621WaterRecordFragment;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class Device8621WiFiRecordActivity extends BaseActivity {

    private BaseFragment[] mFragments;

    @BindView(R.id.iv_8621_wifi_history_back)
    ImageView mIv8621WiFiHistoryBack;
    @BindView(R.id.tb_8621_wifi_history)
    TabLayout mTb8621WiFiHistory;

    private String mDeviceMac;
    private int mCurType = 0;
    private final List<String> mTblTitleList = new ArrayList<>();
    /**
     * Position in mFragments of the fragment now shown; initFragment sets it to 0 to match the
     * first tab.
     */
    private int mFragmentIndex;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_8621_wifi_history;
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
    public void initData(Bundle bundle) {
        // A first launch reads the MAC from the extras placed by Device8621WiFiActivity; after
        // recreation it comes from the bundle written in onSaveInstanceState.
        if (bundle == null) {
            mDeviceMac = getIntent().getExtras().getString("btAddress", "");
        } else {
            mDeviceMac = bundle.getString("btAddress", "");
        }
        // Tabs are added before the listener is registered, so TabLayout's automatic selection of
        // the first tab fires no callback while mFragments is still unset.
        initTab();
        initFragment(bundle);
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the MAC so the three record fragments can be rebuilt for the same device after
        // recreation.
        outState.putString("btAddress", mDeviceMac);
    }


    private void initFragment(Bundle savedInstanceState) {
        // Fragments restored by the fragment manager are removed so they are not shown beside the
        // fresh instances created below.
        if (savedInstanceState != null && getSupportFragmentManager().getFragments().size() > 0) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                ft.remove(fragment);
            }
            ft.commit();
        }
        Device8621FeedRecordFragment feedRecordFragment = Device8621FeedRecordFragment.newFragment(mDeviceMac);
        // Order must match the tab titles in initTab: 0 feed, 1 short material, 2 water change.
        mFragments = new BaseFragment[]{
                //投食记录
                feedRecordFragment,
                //换料记录
                Device8621ShortRecordFragment.newFragment(mDeviceMac),
                //换水记录
                Device8621WaterRecordFragment.newFragment(mDeviceMac),
        };
        // Only the feed fragment is added now; the other two are added to fl_main the first time
        // their tab is selected.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_main, feedRecordFragment)
                .show(feedRecordFragment)
                .commit();
        mFragmentIndex = 0;
    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {
        mIv8621WiFiHistoryBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initTab() {
        // Adding the titles in this order fixes each tab's position, and that position is used
        // directly as an mFragments index.
        mTblTitleList.clear();
        mTblTitleList.add(getString(R.string.feed_record));
        mTblTitleList.add(getString(R.string.short_material_record));
        mTblTitleList.add(getString(R.string.water_change_record));
        for (String title : mTblTitleList) {
            TabLayout.Tab tab = mTb8621WiFiHistory.newTab();
            tab.setText(title);
            mTb8621WiFiHistory.addTab(tab);
        }
        mTb8621WiFiHistory.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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

    private void setCurrentFragment(int position) {
        // For example, with index 0 and tab 2 selected, the feed fragment is hidden, the water
        // change fragment is added if needed and shown, and the index becomes 2.
        if (position != mFragmentIndex) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(mFragments[mFragmentIndex]);
            if (!mFragments[position].isAdded()) {
                transaction.add(R.id.fl_main, mFragments[position]);
            }
            try {
                // Set before commit, so a failed commit still leaves the index at the new
                // position; the exception text is only passed to a.k.
                mFragmentIndex = position;
                transaction.show(mFragments[mFragmentIndex]).commit();
            } catch (Exception e) {
                a.k(e.toString());
            }
        }
    }

}
