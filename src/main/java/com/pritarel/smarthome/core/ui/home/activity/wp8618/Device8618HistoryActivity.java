/*
 * Shows a device's history records in tabs over one container. The 8618s variant gets feed and
 * water-change records; otherwise there are left feed, right feed and water-change records.
 * initData reads the MAC and the variant flag, builds the tab titles, then builds the fragment
 * array in the same order, so a tab's position is also its fragment index. Only the first fragment
 * is added up front; the others are added on first selection and after that only hidden or shown.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8618;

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
import com.pritarel.smarthome.core.databinding.ActivityDevice8601WifiHistoryBinding;
import com.pritarel.smarthome.core.ui.home.fragment.wp8618.record.Device8618FeedRecordFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8618.record.Device8618WaterRecordFragment;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class Device8618HistoryActivity extends BaseActivity<ActivityDevice8601WifiHistoryBinding> {

    /**
     * Index into mFragments of the fragment now shown; it is 0 once initFragment adds the first
     * fragment.
     */
    private int mFragmentIndex;
    private BaseFragment[] mFragments;
    private String mDeviceMac;
    private boolean is8618s;
    /**
     * Set from the selected tab position. When is8618s is true there are only two tabs, so
     * position 1 is the water-change record.
     */
    private int mCurType = 0;//0：喂食记录 1：右侧喂食记录 2：换水记录
    private final List<String> mTblTitleList = new ArrayList<>();

    @Override
    public ActivityDevice8601WifiHistoryBinding createViewBinding() {
        return ActivityDevice8601WifiHistoryBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {

    }

    private void initFragment(Bundle savedInstanceState) {
        // On re-creation the fragment manager restores the old fragments into the container. All
        // of them are removed so that the new array below is the only set shown, with no stacked
        // duplicates.
        if (null != savedInstanceState) {
            if (getSupportFragmentManager().getFragments().size() > 0) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                    transaction.remove(fragment);
                }
                transaction.commit();
            }
        }

        if (is8618s) {
            // A feed record fragment with argument 0 appears in both layouts. The other layout
            // adds a second one with argument 1 before the water-change fragment, giving three
            // slots that match its three titles.
            mFragments = new BaseFragment[]{Device8618FeedRecordFragment.newFragment(mDeviceMac, 0), Device8618WaterRecordFragment.newFragment(mDeviceMac)};
        } else {
            mFragments = new BaseFragment[]{Device8618FeedRecordFragment.newFragment(mDeviceMac, 0), Device8618FeedRecordFragment.newFragment(mDeviceMac, 1), Device8618WaterRecordFragment.newFragment(mDeviceMac)};
        }
        getSupportFragmentManager().beginTransaction().add(R.id.fl_main, mFragments[0]).show(mFragments[0]).commit();
        mFragmentIndex = 0;
    }

    private void initTab() {
        // Title order must match the mFragments order built in initFragment, because tab positions
        // index that array directly.
        mTblTitleList.clear();
        if (is8618s) {
            mTblTitleList.add(getString(R.string.feed_record));
        } else {
            mTblTitleList.add(getString(R.string.txt_8615_realtime_left_name));
            mTblTitleList.add(getString(R.string.txt_8615_realtime_right_name));
        }
        mTblTitleList.add(getString(R.string.water_change_record));

        for (String tableTitle : mTblTitleList) {
            TabLayout.Tab newTab = binding.tb8601WifiHistory.newTab();
            newTab.setText(tableTitle);
            binding.tb8601WifiHistory.addTab(newTab);
        }

        // The listener is attached after the tabs are added, so TabLayout's automatic selection of
        // the first tab never reaches setCurrentFragment. Fragment 0 is shown by initFragment
        // instead.
        binding.tb8601WifiHistory.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A fresh launch takes its values from the intent extras; a re-creation takes the copies
        // written in onSaveInstanceState. Missing keys default to an empty MAC and false.
        if (null == savedInstanceState) {
            mDeviceMac = getIntent().getExtras().getString("btAddress", "");
            is8618s = getIntent().getExtras().getBoolean("is8618s", false);
        } else {
            mDeviceMac = savedInstanceState.getString("btAddress", "");
            is8618s = savedInstanceState.getBoolean("is8618s", false);
        }


        // initTab runs before initFragment, but tab callbacks fire only on a later user selection,
        // by which time mFragments exists.
        initTab();
        initFragment(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Saved so that initData can rebuild the same device and variant after re-creation.
        outState.putString("btAddress", mDeviceMac);
        outState.putBoolean("is8618s", is8618s);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    public void setListener() {
        binding.iv8601WifiHistoryBack.setOnClickListener(v -> finish());
    }

    private void setCurrentFragment(int pos) {
        // Selecting the fragment that is already shown does nothing.
        if (pos == mFragmentIndex) return;
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.hide(mFragments[mFragmentIndex]);
        // Fragments after the first are added to the container only the first time they are
        // selected; later switches just hide and show them.
        if (!mFragments[pos].isAdded()) {
            beginTransaction.add(R.id.fl_main, mFragments[pos]);
        }
        // Exceptions thrown while committing the switch are logged instead of crashing the screen.
        try {
            mFragmentIndex = pos;
            beginTransaction.show(mFragments[mFragmentIndex]).commit();
        } catch (Exception exception) {
            LogUtils.error(exception.toString());
        }
    }
}
