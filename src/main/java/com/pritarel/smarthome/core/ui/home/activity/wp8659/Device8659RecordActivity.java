/*
 * Shows two record lists, ambient temperature and work records, as tabs over one container,
 * switching between them by hiding and showing fragments. initData adds one tab per title, in the
 * same order as mFragments, so a tab position is also a fragment index. initView creates both
 * fragments from the launching intent's extras, clears any fragments restored into the container,
 * and attaches only the first. Tab selections then call setCurrentFragment with the tab position.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8659;

import logging.LogUtils;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.ActivityDevice8659RecordBinding;
import com.pritarel.smarthome.core.ui.home.fragment.wp8659.Device8659AmbientTempRecordFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8659.Device8659WorkRecordFragment;

import java.util.ArrayList;
import java.util.List;

public class Device8659RecordActivity extends BaseActivity<ActivityDevice8659RecordBinding> {

    /**
     * Last selected tab position; it is written on each selection but not read elsewhere in this
     * class.
     */
    private int mCurType = 0;

    /**
     * Index in mFragments of the fragment now shown; initView sets it to 0.
     */
    private int mFragmentIndex;
    private BaseFragment[] mFragments;
    /**
     * tab页标题集合
     */
    private List<String> mTblTitleList = new ArrayList<>();

    @Override
    public ActivityDevice8659RecordBinding createViewBinding() {
        return ActivityDevice8659RecordBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Titles are added in the same order as mFragments, so a tab's position selects the
        // matching fragment.
        mTblTitleList.clear();
        mTblTitleList.add(getString(R.string.txt_3210_ambient_temp_records));
        mTblTitleList.add(getString(R.string.work_records));
        for (String title : mTblTitleList) {
            TabLayout.Tab tab = binding.tblDevice8659Record.newTab();
            tab.setText(title);
            binding.tblDevice8659Record.addTab(tab);
        }
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        // Both fragments get the same extras bundle; the device activities that open this screen
        // put the MAC under btAddress.
        Device8659AmbientTempRecordFragment tempRecordFragment = Device8659AmbientTempRecordFragment.newFragment(bundle);
        Device8659WorkRecordFragment workRecordFragment = Device8659WorkRecordFragment.newFragment(bundle);
        mFragments = new BaseFragment[]{
                tempRecordFragment,
                workRecordFragment
        };
        // Only the first fragment is added now; the other is added on its first selection.
        // Fragments restored into the container after recreation are removed first.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored.getId() == R.id.fl_device_8659_record) {
                transaction.remove(restored);
            }
        }
        transaction.add(R.id.fl_device_8659_record, tempRecordFragment).show(tempRecordFragment).commit();
        mFragmentIndex = 0;
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // The title bar finishes the activity directly.
        rxClickById(R.id.tb_device_8659_record)
                .subscribe(v -> {
                    finish();
                });

        binding.tblDevice8659Record.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position is used unchanged as the index into mFragments.
                mCurType = tab.getPosition();
                setCurrentFragment(mCurType);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}

            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    private void setCurrentFragment(int position) {
        // Selecting the position already shown does nothing. Otherwise the current fragment is
        // hidden, the target is added on first use, then shown, all in one transaction.
        if (position != mFragmentIndex) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(mFragments[mFragmentIndex]);
            if (!mFragments[position].isAdded()) {
                transaction.add(R.id.fl_device_8659_record, mFragments[position]);
            }
            try {
                // The index moves before commit, so if commit throws, the exception is only logged
                // and the index already names the new position.
                mFragmentIndex = position;
                transaction.show(mFragments[position]).commit();
            } catch (Exception e) {
                LogUtils.debug(e.toString());
            }
        }
    }
}
