/*
 * Shows three record lists for one device as tabs (induction, work record, backlight), swapping
 * fragments in one container by hiding and showing them. initData takes the MAC from the launch
 * intent on first creation or from the saved state, builds the tabs, then builds the fragments.
 * onSaveInstanceState writes the MAC back under the same key. Only the first fragment is added at
 * start; the others are added on their first selection and are only hidden afterwards.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8218;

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
import com.pritarel.smarthome.core.databinding.ActivityDevice8218RecordBinding;
import com.pritarel.smarthome.core.ui.home.fragment.wp8215.Device8215NewMoveRecordFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8218.Device8218BackLightRecordFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8218.Device8218InductionRecordFragment;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class Device8218RecordActivity extends BaseActivity<ActivityDevice8218RecordBinding> {

    /**
     * Read under "btAddress", falling back to an empty string when the key is absent.
     */
    private String mDeviceMac;
    private BaseFragment[] mFragments;
    /**
     * Index into mFragments of the fragment currently shown; starts at 0, matching the first tab.
     */
    private int mFragmentIndex;
    private int mCurType = 0;
    private final List<String> mTblTitleList = new ArrayList<>();

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public ActivityDevice8218RecordBinding createViewBinding() {
        return ActivityDevice8218RecordBinding.inflate(getLayoutInflater());
    }

    private void initFragment(Bundle savedInstanceState) {
        // After recreation the fragment manager restores the fragments it held before; removing
        // them keeps the new instances from stacking over the old ones in fl_main.
        if (savedInstanceState != null) {
            if (getSupportFragmentManager().getFragments().size() > 0) {
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                    fragmentTransaction.remove(fragment);
                }
                fragmentTransaction.commit();
            }
        }

        Device8218InductionRecordFragment recordFragment = Device8218InductionRecordFragment.newFragment(mDeviceMac);
        // This fragment reads the address from the launch intent rather than from mDeviceMac.
        Device8215NewMoveRecordFragment move8215RecordFragment = Device8215NewMoveRecordFragment.newInstance(getIntent().getStringExtra("btAddress"));
        Device8218BackLightRecordFragment backLightRecordFragment = Device8218BackLightRecordFragment.newFragment(mDeviceMac);
        // Order must match the tab titles in initTab, since the selected tab position is used
        // directly as the index here.
        mFragments = new BaseFragment[]{recordFragment, move8215RecordFragment, backLightRecordFragment};
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fl_main, recordFragment)
                .show(recordFragment)
                .commit();

        mFragmentIndex = 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            mDeviceMac = getIntent().getExtras().getString("btAddress", "");
        } else {
            mDeviceMac = savedInstanceState.getString("btAddress", "");
        }
        // Tabs come before fragments; the listener is attached only after the tabs exist, so the
        // automatic selection of the first tab never reaches selectFragment.
        initTab();
        initFragment(savedInstanceState);
    }

    @Override
    public void initView() {
        binding.iv8218RecordBack.setOnClickListener(v -> {
            finish();
        });
    }

    private void initTab() {
        mTblTitleList.clear();
        mTblTitleList.add(getString(R.string.human_induction_times));
        mTblTitleList.add(getString(R.string.work_record));
        mTblTitleList.add(getString(R.string.turn_on_back_light));

        for (String title : mTblTitleList) {
            TabLayout.Tab newTab = binding.tb8218Record.newTab();
            newTab.setText(title);
            binding.tb8218Record.addTab(newTab);
        }

        binding.tb8218Record.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions 0 to 2 map directly onto mFragments.
                mCurType = tab.getPosition();
                selectFragment(mCurType);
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

    }

    private void selectFragment(int position) {
        setCurrentFragment(position);
    }

    private void setCurrentFragment(int index) {
        // Re-selecting the current index does nothing. Example: showing 0 and picking tab 2 hides
        // fragment 0, adds the backlight fragment to fl_main because it is not yet added, sets the
        // index to 2 and shows it; a later return to tab 2 skips the add.
        if (index != mFragmentIndex) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.hide(mFragments[mFragmentIndex]);
            if (!mFragments[index].isAdded()) {
                fragmentTransaction.add(R.id.fl_main, mFragments[index]);
            }
            try {
                // The index is updated before commit, so it already holds the new value if commit
                // throws; the exception is only logged.
                mFragmentIndex = index;
                fragmentTransaction.show(mFragments[index]).commit();
            } catch (Exception e) {
                LogUtils.debug(e.toString());
            }
        }
    }


    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Same key that initData reads when savedInstanceState is not null.
        outState.putString("btAddress", mDeviceMac);
        super.onSaveInstanceState(outState);
    }

}
