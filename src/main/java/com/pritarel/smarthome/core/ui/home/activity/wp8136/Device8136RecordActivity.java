/*
 * Runs a record screen with two tabs, human induction and work record, each backed by a fragment
 * built with the device MAC. initData takes the MAC from the launch extras, or after recreation
 * from the state saved in onSaveInstanceState, then builds the tabs and the fragments. Selecting a
 * tab passes its position to setCurrentFragment, which hides the current fragment and adds or
 * shows the target. After recreation, fragments restored by the system are removed first, so only
 * the fresh ones are shown.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8136;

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
import com.pritarel.smarthome.core.databinding.ActivityDevice8136RecordBinding;
import com.pritarel.smarthome.core.ui.home.fragment.wp8136.Device8136InductionRecordFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8136.Device8136WorkRecordFragment;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class Device8136RecordActivity extends BaseActivity<ActivityDevice8136RecordBinding> {
    /**
     * Holds the last selected tab position, which is passed straight to setCurrentFragment.
     */
    private int mCurType = 0;
    private String mDeviceMac;
    private BaseFragment[] mFragments;
    private int mFragmentIndex;
    /**
     * Title order must match mFragments order: index 0 is human induction, index 1 is work record.
     */
    private final List<String> mTblTitleList = new ArrayList<>();

    @Override
    public ActivityDevice8136RecordBinding createViewBinding() {
        return ActivityDevice8136RecordBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    private void initFragment(Bundle savedInstanceState) {
        // After recreation the FragmentManager restores the old fragments itself; removing them
        // keeps them from stacking in fl_main under the new instances added below.
        if ((savedInstanceState != null) && (getSupportFragmentManager().getFragments().size() > 0)) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                transaction.remove(fragment);
            }
            transaction.commit();
        }
        BaseFragment fragment1 = Device8136InductionRecordFragment.newFragment(mDeviceMac);
        BaseFragment fragment2 = Device8136WorkRecordFragment.newFragment(mDeviceMac);

        mFragments = new BaseFragment[]{fragment1, fragment2};
        getSupportFragmentManager().beginTransaction().add(R.id.fl_main, fragment1).show(fragment1).commit();
        mFragmentIndex = 0;
    }

    private void initTab() {
        // The list is cleared before filling so the two titles are not duplicated in it.
        mTblTitleList.clear();
        mTblTitleList.add(getString(R.string.human_induction));
        mTblTitleList.add(getString(R.string.work_record));
        for (String title : this.mTblTitleList) {
            TabLayout.Tab tab = binding.tb8136Record.newTab();
            tab.setText(title);
            binding.tb8136Record.addTab(tab);
        }
        // The listener is attached after the tabs are added, so the automatic selection of the
        // first tab does not call setCurrentFragment before mFragments exists.
        binding.tb8136Record.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position indexes mFragments directly, so the tab order and the array
                // order must stay aligned.
                mCurType = tab.getPosition();
                setCurrentFragment(mCurType);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            // Requires the launch intent to carry extras; a missing "btAddress" key yields an
            // empty MAC.
            mDeviceMac = getIntent().getExtras().getString("btAddress", "");
        } else {
            // Reads the key written by onSaveInstanceState.
            mDeviceMac = savedInstanceState.getString("btAddress", "");
        }
        // initTab runs before initFragment; the listener-order note in initTab explains why that
        // is harmless.
        initTab();
        initFragment(savedInstanceState);
    }

    @Override
    public void initView() {
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // The MAC is written before super so it is stored with the rest of the saved state.
        outState.putString("btAddress", mDeviceMac);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setListener() {
        binding.iv8136RecordBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void setCurrentFragment(int fragmentIndex) {
        // Reselecting the current index does nothing. For example, going from 0 to 1 hides the
        // induction fragment, adds the work-record fragment on its first showing, and shows it.
        if (fragmentIndex != mFragmentIndex) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(mFragments[mFragmentIndex]);
            // Fragment 1 is added lazily on its first selection, since initFragment adds only
            // fragment 0.
            if (!mFragments[fragmentIndex].isAdded()) {
                transaction.add(R.id.fl_main, mFragments[fragmentIndex]);
            }
            try {
                // The index is updated before commit, and an exception from commit is only logged.
                mFragmentIndex = fragmentIndex;
                transaction.show(mFragments[fragmentIndex]).commit();
            } catch (Exception e) {
                LogUtils.error(e.toString());
            }
        }
    }
}
