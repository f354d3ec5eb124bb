/*
 * Shows air-quality and alarm records for one device, identified by the address passed as
 * "btAddress", in two tabs over one fragment container. initData reads the address from the intent
 * extras on first launch, or from the saved state after recreation. It then builds the tabs and
 * creates both fragments with that address. Selecting a tab calls setCurrentFragment, which hides
 * the current fragment, shows the chosen one (adding it on first use) and keeps mFragmentIndex in
 * step. onSaveInstanceState writes the address back under the same key, so a recreated activity
 * finds it again.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp6003c;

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
import com.pritarel.smarthome.core.databinding.ActivityDevice6003cRecordsBinding;
import com.pritarel.smarthome.core.ui.home.fragment.wp6003c.Device6003cAirRecordFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp6003c.Device6003cAlarmRecordFragment;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class Device6003cRecordActivity extends BaseActivity<ActivityDevice6003cRecordsBinding> {

    private BaseFragment[] mFragments;
    /**
     * Index into mFragments of the fragment now visible; tab positions 0 and 1 map to the same
     * indices.
     */
    private int mFragmentIndex;

    private String mDeviceMac;

    private final List<String> mTblTitleList = new ArrayList<>();
    /**
     * Last selected tab position, set by the tab listener.
     */
    private int mCurType = 0;

    @Override
    public ActivityDevice6003cRecordsBinding createViewBinding() {
        return ActivityDevice6003cRecordsBinding.inflate(getLayoutInflater());
    }

    private void initFragment(Bundle savedInstanceState) {
        // After recreation the fragment manager restores the old fragments. They are removed so
        // they do not pile up under the new pair created below.
        if (savedInstanceState != null && getSupportFragmentManager().getFragments().size() > 0) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                transaction.remove(fragment);
            }
            transaction.commit();
        }
        BaseFragment airQualityFragment = Device6003cAirRecordFragment.newFragment(mDeviceMac);
        BaseFragment alarmRecordFragment = Device6003cAlarmRecordFragment.newFragment(mDeviceMac);

        mFragments = new BaseFragment[]{airQualityFragment, alarmRecordFragment};

        // Only the air-quality page is added now; setCurrentFragment adds the alarm page the first
        // time its tab is chosen.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_device_6003c_record, airQualityFragment)
                .show(airQualityFragment)
                .commit();

        mFragmentIndex = 0;
    }

    private void initTabLayout() {
        // Cleared first so the list holds exactly the two titles below.
        mTblTitleList.clear();
        mTblTitleList.add(getString(R.string.air_index));
        mTblTitleList.add(getString(R.string.alarm_record));
        for (String title : mTblTitleList) {
            TabLayout.Tab tab = binding.tblDevice6003cRecord.newTab();
            tab.setText(title);
            binding.tblDevice6003cRecord.addTab(tab);
        }

        // The listener is attached after the tabs are added, so adding them does not call
        // setCurrentFragment. initFragment runs later, so mFragments is still null at this point.
        binding.tblDevice6003cRecord.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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
        // Choosing the index already shown does nothing. Example: on 0, choosing 1 hides
        // mFragments[0], adds mFragments[1] if it is not yet added, and shows it; choosing 0 again
        // hides 1 and shows 0 without adding anything.
        if (index != mFragmentIndex) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

            transaction.hide(mFragments[mFragmentIndex]);
            if (!mFragments[index].isAdded()) {
                transaction.add(R.id.fl_device_6003c_record, mFragments[index]);
            }

            try {
                // The index is updated before commit. An exception thrown by commit is logged and
                // not rethrown.
                mFragmentIndex = index;
                transaction.show(mFragments[mFragmentIndex]).commit();
            } catch (Exception e) {
                LogUtils.debug(e.toString());
            }
        }
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            // Needs the launching intent to carry extras. The empty-string default only covers a
            // missing key.
            this.mDeviceMac = getIntent().getExtras().getString("btAddress", "");
        } else {
            this.mDeviceMac = savedInstanceState.getString("btAddress", "");
        }

        initTabLayout();
        // Runs after mDeviceMac is set, because both record fragments are created with that
        // address.
        initFragment(savedInstanceState);
    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {
        binding.ivDevice6003cRecordBack.setOnClickListener(v -> finish());
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Same key initData reads when savedInstanceState is not null.
        outState.putString("btAddress", mDeviceMac);
        super.onSaveInstanceState(outState);
    }
}
