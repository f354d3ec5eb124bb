/*
 * Shows temperature and humidity records and movement records for the 8216 device under two tabs.
 * initView creates both fragments, removes any fragments restored into the container, and then
 * calls initTabLayout. initTabLayout builds the tabs and, when intent extras exist, selects the
 * "curIndex" tab and shows its fragment. setCurrentFragment hides the visible fragment and shows
 * the chosen one, adding it on first use. mFragmentIndex starts at -1 to mean that no fragment is
 * visible yet.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8216;

import logging.LogUtils;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.ActivityDevice8216RecordsBinding;
import com.pritarel.smarthome.core.ui.home.fragment.wp8216.Device8216MoveRecordFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8216.Device8216TemperRecordFragment;

import java.util.ArrayList;
import java.util.List;

public class Device8216RecordActivity extends BaseActivity<ActivityDevice8216RecordsBinding> {

    /**
     * -1 means no fragment is visible, which makes setCurrentFragment skip the hide step on the
     * first switch.
     */
    private int mFragmentIndex = -1;

    private final List<String> mTblTitleList = new ArrayList<>();

    private BaseFragment[] mFragments;

    @Override
    public ActivityDevice8216RecordsBinding createViewBinding() {
        return ActivityDevice8216RecordsBinding.inflate(getLayoutInflater());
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
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        // Array order matches tab order. The temperature fragment receives all intent extras; the
        // movement fragment receives only "btAddress".
        mFragments = new BaseFragment[]{
                Device8216TemperRecordFragment.newFragment(getIntent().getExtras())
                , Device8216MoveRecordFragment.newInstance(getIntent().getStringExtra("btAddress"))
        };
        // Fragments restored into the container after recreation are removed first.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored.getId() == R.id.fl_device_8216_records) {
                transaction.remove(restored);
            }
        }
        // The transaction is committed even when it removed nothing, before any record fragment is
        // added.
        transaction.commit();
        initTabLayout();
    }

    private void initTabLayout() {
        mTblTitleList.clear();
        mTblTitleList.add(getString(R.string.temperature_and_Humidity_record));
        mTblTitleList.add(getString(R.string.move_record));
        // Tabs are added in list order, so position 0 is temperature and 1 is movement.
        for (String title : mTblTitleList) {
            TabLayout.Tab tab = binding.tblDevice8216Records.newTab();
            tab.setText(title);
            binding.tblDevice8216Records.addTab(tab);
        }
        // When the intent carries no extras, this method selects no tab and shows no fragment.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // "curIndex" defaults to 0 and must be 0 or 1 to match a tab. For example, 1 selects
            // the movement tab and shows mFragments[1].
            int index = bundle.getInt("curIndex", 0);
            TabLayout.Tab tab = binding.tblDevice8216Records.getTabAt(index);
            // If the tab listener is already attached, select() reaches setCurrentFragment first,
            // and the explicit call below then returns at the equality check.
            tab.select();
            setCurrentFragment(index);
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.iv_device_8216_records_back).subscribe(o -> finish());

        binding.tblDevice8216Records.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int mCurType = tab.getPosition();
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
     * 切换导航条Fragment
     */
    private void setCurrentFragment(int newIndex) {
        // Selecting the visible position returns early, so the visible fragment is not hidden and
        // re-shown.
        if (newIndex == mFragmentIndex) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // On the first switch there is nothing to hide, since mFragmentIndex is still -1.
        if (mFragmentIndex != -1) {
            ft.hide(mFragments[mFragmentIndex]);
        }
        // Each fragment is added at most once; later visits only show it.
        if (!mFragments[newIndex].isAdded()) {
            ft.add(R.id.fl_device_8216_records, mFragments[newIndex]);
        }
        try {
            // The index is updated before commit, so a commit that throws is only logged and the
            // index already names the new fragment.
            mFragmentIndex = newIndex;
            ft.show(mFragments[newIndex]).commit();

        } catch (Exception e) {
            LogUtils.error(e.toString());
        }
    }


}
