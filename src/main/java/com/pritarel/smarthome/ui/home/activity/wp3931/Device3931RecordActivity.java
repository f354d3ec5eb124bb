/*
 * Shows device records as four tabs, each switching a container to one of four record fragments
 * built from the same launch extras. Tab positions and fragment slots follow the same order (air
 * index, move, anion, UV), so the title list filled in initData and the array built in initView
 * must stay aligned. Only the first fragment is attached up front. The others are added on first
 * selection and afterwards only hidden or shown, which keeps their state.
 */
package com.pritarel.smarthome.ui.home.activity.wp3931;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import lib.log.core.Logger;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.ui.home.fragment.wp3931.Device3931AirIndexRecordFragment;
import com.pritarel.smarthome.ui.home.fragment.wp3931.Device3931AnionRecordFragment;
import com.pritarel.smarthome.ui.home.fragment.wp3931.Device3931MoveRecordFragment;
import com.pritarel.smarthome.ui.home.fragment.wp3931.Device3931UvRecordFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 3931 设备记录界面
 */
public class Device3931RecordActivity extends BaseActivity {
    @BindView(R.id.tbl_device_3931_record)
    TabLayout tblDevice3931Record;

    private List<String> mTblTitleList;
    private BaseFragment[] mFragments;
    /**
     * Slot in mFragments of the fragment currently visible; setCurrentFragment hides this one
     * before showing the new one.
     */
    private int mFragmentIndex;
    /**
     * Position of the last selected tab.
     */
    private int mCurType;

    public Device3931RecordActivity() {
        mCurType = 0;
        mTblTitleList = new ArrayList<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_3931_record;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initView() {
        Bundle arg = getIntent().getExtras();

        // Every fragment gets the same extras bundle, so each record page sees the arguments this
        // activity was started with.
        Device3931AirIndexRecordFragment airIndexFragment = Device3931AirIndexRecordFragment.newFragment(arg);
        Device3931MoveRecordFragment moveFragment = Device3931MoveRecordFragment.newFragment(arg);
        Device3931AnionRecordFragment anionFragment = Device3931AnionRecordFragment.newFragment(arg);
        Device3931UvRecordFragment uvFragment = Device3931UvRecordFragment.newFragment(arg);

        mFragments = new BaseFragment[]{
                airIndexFragment, moveFragment, anionFragment, uvFragment
        };

        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_device_3931_record, airIndexFragment)
                .show(airIndexFragment)
                .commit();

        // Starting at 0 matches the fragment just shown, so selecting the first tab later triggers
        // no transaction.
        mFragmentIndex = 0;
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Clicking the title bar view closes the page.
        rxClickById(R.id.tb_device_3931_record).subscribe(obj -> exitPage(obj));

        tblDevice3931Record.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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
    public void initData(Bundle arg) {
        mTblTitleList.clear();
        mTblTitleList.add(getString(R.string.tab_title_air_index));
        mTblTitleList.add(getString(R.string.tab_title_move));
        mTblTitleList.add(getString(R.string.tab_title_anion));
        mTblTitleList.add(getString(R.string.tab_title_uv_lamp));
        // Tabs are added in list order, so a tab's position is its index in mFragments.
        for (String title : mTblTitleList) {
            TabLayout.Tab tab = tblDevice3931Record.newTab();
            tab.setText(title);
            tblDevice3931Record.addTab(tab);
        }
    }

    @Override
    public void handleMessage(Message msg) {
    }

    private void exitPage(Object object) throws Exception {
        finish();
    }

    private void setCurrentFragment(int pos) {
        // Reselecting the visible slot does nothing. Example: with slot 0 showing, picking tab 2
        // hides slot 0, adds slot 2 to the container if it was never attached, then shows it;
        // returning to 0 only hides 2 and shows 0.
        if (pos != mFragmentIndex) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(mFragments[mFragmentIndex]);
            if (!mFragments[pos].isAdded()) {
                transaction.add(R.id.fl_device_3931_record, mFragments[pos]);
            }
            // The index is updated before commit, so if commit throws, the error is only logged
            // and mFragmentIndex already points at the new slot.
            try {
                mFragmentIndex = pos;
                transaction.show(mFragments[mFragmentIndex]).commit();
            } catch (Exception e) {
                Logger.error(e.toString());
            }
        }
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }
}
