/*
 * Shows two record lists for one device, ambient temperature and work records, as tabs over one
 * container, and both fragments receive the launch intent's extras unchanged. initData adds the
 * tab titles, and initView builds mFragments and attaches the temperature fragment. setListener
 * wires the close view and the tab listener, and each tab selection goes to setCurrentFragment.
 * That method indexes mFragments by tab position, so title order and fragment order must match.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp3210;

import logging.LogUtils;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.ActivityDevice3210RecordsBinding;
import com.pritarel.smarthome.core.ui.home.fragment.wp3210.Device3210TemperatureRecordFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp3210.Device3210WorkRecordFragment;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class Device3210HistoryActivity extends BaseActivity<ActivityDevice3210RecordsBinding> {

    /**
     * Title order sets the tab positions, 0 for temperature and 1 for work, matching mFragments.
     */
    private List<String> mTblTitleList = new ArrayList<>();

    /**
     * Last selected tab position, which is also the index passed to setCurrentFragment.
     */
    private int mCurType = 0;

    private BaseFragment[] mFragments;

    /**
     * Index into mFragments of the fragment now visible; setCurrentFragment hides this one before
     * it shows another.
     */
    private int mFragmentIndex;

    @Override
    public ActivityDevice3210RecordsBinding createViewBinding() {
        return ActivityDevice3210RecordsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTblTitleList.clear();
        mTblTitleList.add(getString(R.string.txt_3210_ambient_temp_records));
        mTblTitleList.add(getString(R.string.work_records));
        for (String title : mTblTitleList) {
            TabLayout.Tab tab = binding.tblDevice3210Record.newTab();
            tab.setText(title);
            binding.tblDevice3210Record.addTab(tab);
        }

    }

    @Override
    public void initView() {
        // When the activity is launched from Device3210Activity, this bundle holds the "btAddress"
        // string.
        Bundle bundle = getIntent().getExtras();
        Device3210TemperatureRecordFragment fragment = Device3210TemperatureRecordFragment.newFragment(bundle);
        mFragments = new BaseFragment[]{
                fragment,
                Device3210WorkRecordFragment.newFragment(bundle)
        };
        // Only the temperature fragment is attached now, so mFragmentIndex starts at 0. The work
        // fragment is added on its first selection.
        // Fragments restored into the container after recreation are removed first.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            // Matching on the container id leaves fragments in any other container in place.
            if (restored.getId() == R.id.fl_device_3210_record) {
                transaction.remove(restored);
            }
        }
        // The removals and the new fragment are committed together in one transaction.
        transaction.add(R.id.fl_device_3210_record, fragment).show(fragment).commit();
        mFragmentIndex = 0;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.tb_device_3210_record).subscribe(o -> finish());

        binding.tblDevice3210Record.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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
     * Example: with temperature visible (0), selecting work (1) hides temperature, adds the work
     * fragment on first use, sets the index to 1 and shows it. Going back to 0 only hides and
     * shows, because both fragments are added by then.
     */
    private void setCurrentFragment(int newIndex) {
        if (newIndex != mFragmentIndex) {

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(mFragments[mFragmentIndex]);

            if (!mFragments[newIndex].isAdded()) {
                transaction.add(R.id.fl_device_3210_record, mFragments[newIndex]);
            }

            try {
                mFragmentIndex = newIndex;
                transaction.show(mFragments[newIndex]).commit();
            } catch (Exception e) {
                LogUtils.error(e.toString());
            }
        }
    }
}
