/*
 * Shows a device's records in three tabs, each backed by a fragment built from the launching
 * intent's extras. initData creates the tabs from three title strings, and initView builds the
 * fragment array and attaches only the first fragment. The tab listener passes the selected
 * position to setCurrentFragment. That method hides the current fragment, adds the target on first
 * use and shows it, so each fragment is attached once and kept between switches.
 */
package com.pritarel.smarthome.ui.home.activity.wp3932;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.ui.home.fragment.wp3931.Device3931MoveRecordFragment;
import com.pritarel.smarthome.ui.home.fragment.wp3931.Device3931UvRecordFragment;
import com.pritarel.smarthome.ui.home.fragment.wp3932.Device3932AirIndexRecordFragment;

import java.util.ArrayList;
import java.util.List;

public class Device3932RecordActivity extends BaseActivity {
    /**
     * Position of the most recently selected tab, written by the tab listener.
     */
    private int mCurType = 0;

    /**
     * Indexed directly by tab position, so its order must match mTblTitleList: temperature and
     * humidity, move, then UV lamp.
     */
    private BaseFragment[] mFragments;

    /**
     * Index of the fragment now shown; 0 matches initView, which attaches and shows the first
     * fragment.
     */
    private int mFragmentIndex;

    private List<String> mTblTitleList = new ArrayList<>();

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tbl_device_3932_record)
    TabLayout tblDevice3932Record;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Clearing keeps the list at three titles if this runs again.
        mTblTitleList.clear();
        mTblTitleList.add(getString(R.string.temperature_and_Humidity));
        mTblTitleList.add(getString(R.string.tab_title_move));
        mTblTitleList.add(getString(R.string.tab_title_uv_lamp));
        for (String title : mTblTitleList) {
            TabLayout.Tab tab = tblDevice3932Record.newTab();
            tab.setText(title);
            tblDevice3932Record.addTab(tab);
        }
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        Device3932AirIndexRecordFragment fmAir = Device3932AirIndexRecordFragment.newFragment(bundle);
        // All three fragments get the same extras; the second and third are attached later, by
        // setCurrentFragment, when their tab is first selected.
        mFragments = new BaseFragment[]{fmAir, Device3931MoveRecordFragment.newFragment(bundle), Device3931UvRecordFragment.newFragment(bundle)};
        getSupportFragmentManager().beginTransaction().add(R.id.fl_device_3932_record, fmAir).show(fmAir).commit();
        mFragmentIndex = 0;
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.tb_device_3932_record).D5(this::onBackClick);
        tblDevice3932Record.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_3932_record;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    private void setCurrentFragment(int index) {
        // Selecting the index already shown does nothing; e.g. going from 0 to 2 hides fragment 0,
        // adds fragment 2 if it was never added, and shows it in one transaction.
        if (index != mFragmentIndex) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(mFragments[mFragmentIndex]);
            if (!mFragments[index].isAdded()) {
                transaction.add(R.id.fl_device_3932_record, mFragments[index]);
            }
            // A failing commit is caught, and its text is passed to c.f.b.a.k instead of escaping
            // the tab listener.
            try {
                mFragmentIndex = index;
                transaction.show(mFragments[mFragmentIndex]).commit();
            } catch (Exception e) {
                c.f.b.a.k(e.toString());
            }
        }
    }

    @Override
    public void handleMessage(Message msg) {

    }

    /**
     * Bound to the toolbar click in setListener; closes the screen.
     */
    private void onBackClick(Object o) throws Exception {
        finish();
    }

}
