/*
 * Shows a device's history in two tabs, each backed by a fragment in the fl_device_6831_record
 * container. initData fills the TabLayout with two titles, and initView creates both fragments and
 * attaches the first. setListener maps each tab selection to setCurrentFragment, which hides the
 * old fragment and shows the chosen one. Tab titles and mFragments share positions, so tab
 * position 0 or 1 selects the fragment at the same index. initData adds tabs through tblInfo, so
 * the bound views must exist before it runs.
 */
package com.pritarel.smarthome.ui.home.activity.wp8611;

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
import com.pritarel.smarthome.ui.home.fragment.wp8611.Device8611AirIndexRecordFragment;
import com.pritarel.smarthome.ui.home.fragment.wp8611.Device8611GrowRecordsFragment;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class Device8611HistoryRecordsActivity extends BaseActivity {

    @BindView(R.id.tbl_device_8611_record)
    TabLayout tblInfo;
    @BindView(R.id.iv_device_8611_record_back)
    ImageView ivBack;

    /**
     * Position of the last selected tab; set in onTabSelected and passed straight to
     * setCurrentFragment.
     */
    private int mCurType = 0;
    private List<String> mTblTitleList = new ArrayList<>();
    private int mFragmentIndex;
    private BaseFragment[] mFragments;

    @Override
    public int getLayoutId() {
        return R.layout.activity_8611_records;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The list is cleared before filling, so it holds exactly the two titles added below.
        mTblTitleList.clear();
        mTblTitleList.add("湿度");
        mTblTitleList.add("生长记录");
        // One tab is created per title in list order, so tab positions match the fragment indexes
        // used in setCurrentFragment.
        for (String title : mTblTitleList) {
            TabLayout.Tab tab = tblInfo.newTab();
            tab.setText(title);
            tblInfo.addTab(tab);
        }
    }

    @Override
    public void initView() {
        Device8611AirIndexRecordFragment airIndexRecordFragment = Device8611AirIndexRecordFragment.newInstance();
        mFragments = new BaseFragment[]{
                airIndexRecordFragment,
                Device8611GrowRecordsFragment.newInstance()
        };
        // Only the first fragment is attached here. The second is added on first selection in
        // setCurrentFragment. Fragments restored into the container are removed first.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            // Only fragments whose container id is the record container are removed; any others in
            // the manager stay.
            if (restored.getId() == R.id.fl_device_6831_record) {
                transaction.remove(restored);
            }
        }
        transaction
                .add(R.id.fl_device_6831_record, airIndexRecordFragment)
                .show(airIndexRecordFragment)
                .commit();

        // Index 0 matches the fragment just attached.
        mFragmentIndex = 0;
    }

    @Override
    public void setListener() {
        tblInfo.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Reselecting the current tab fires onTabReselected instead, which does nothing
                // here.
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

        ivBack.setOnClickListener(this::onBackClicked);
    }

    @Override
    public void handleMessage(Message msg) {
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * Ignores an index equal to mFragmentIndex, and adds the chosen fragment to the container the
     * first time it is picked. Example: selecting tab 1 from tab 0 hides the first fragment, adds
     * and shows the second, and sets mFragmentIndex to 1.
     */
    private void setCurrentFragment(int index) {
        if (index != mFragmentIndex) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(mFragments[mFragmentIndex]);

            if (!mFragments[index].isAdded()) {
                transaction.add(R.id.fl_device_6831_record, mFragments[index]);
            }

            try {
                // The index is updated before the commit, so it changes even if the commit throws
                // and the exception text goes to a.k.
                mFragmentIndex = index;
                transaction.show(mFragments[index]).commit();
            } catch (Exception e) {
                a.k(e.toString());
            }
        }
    }
}
