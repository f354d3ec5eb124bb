/*
 * Shows device records in two tabs, air index first and work second, by swapping between two
 * fragments built from the launching intent's extras. initView creates both fragments in that
 * order and adds only the first one to the container. initData adds tab titles in the same order,
 * so a tab's position is its index in mFragments. The tab listener passes each selection to
 * setCurrentTab, which hides the visible fragment, adds the target the first time it is needed,
 * shows it, and updates mFragmentIndex.
 */
package com.pritarel.smarthome.ui.home.activity.wp6928;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.ui.home.fragment.wp6928.Device6928AirIndexRecordsFragment;
import com.pritarel.smarthome.ui.home.fragment.wp6928.Device6928WorkRecordsFragment;

import common.log.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class Device6928RecordActivity extends BaseActivity {

    @BindView(R.id.tbl_device_6928_record)
    TabLayout tblDevice6928Record;

    /**
     * Cleared at the start of initData so it holds exactly the two captions added there.
     */
    private List<String> mTblTitleList = new ArrayList<>();
    /**
     * Index 0 is the air index fragment and index 1 the work fragment, matching the tab positions.
     */
    private BaseFragment[] mFragments;
    /**
     * Position of the fragment currently shown; it is 0 once initView has added the first
     * fragment.
     */
    private int mFragmentIndex;


    private void onBackClick(Object o) throws Exception {
        finish();
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_6928_record;
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    public void handleMessage(Message message) {

    }

    @Override
    public void initView() {
        Bundle extras = getIntent().getExtras();

        Device6928AirIndexRecordsFragment air = Device6928AirIndexRecordsFragment.newFragment(extras);
        Device6928WorkRecordsFragment work = Device6928WorkRecordsFragment.newFragment(extras);

        mFragments = new BaseFragment[]{air, work};

        // Only the first fragment is added here; the second is added by setCurrentTab the first
        // time its tab is chosen.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_device_6928_main, air).show(air).commit();
        mFragmentIndex = 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTblTitleList.clear();
        mTblTitleList.add(getString(R.string.tab_title_air_index));

        mTblTitleList.add(getString(R.string.tab_title_work));

        for (String name : mTblTitleList) {
            TabLayout.Tab tab = tblDevice6928Record.newTab();
            tab.setText(name);
            tblDevice6928Record.addTab(tab);
        }
    }

    /**
     * Does nothing when tabIndex is already shown. Switching from 0 to 1 the first time hides
     * fragment 0, adds fragment 1 because it is not yet added, and shows it, all in one
     * transaction. Later switches only hide and show. tabIndex must be 0 or 1, or the array access
     * throws.
     */
    public void setCurrentTab(int tabIndex) {
        if (tabIndex != mFragmentIndex) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(mFragments[mFragmentIndex]);
            if (!mFragments[tabIndex].isAdded()) {
                transaction.add(R.id.fl_device_6928_main, mFragments[tabIndex]);
            }
            // An exception from show or commit is logged, not rethrown.
            try {
                mFragmentIndex = tabIndex;
                transaction.show(mFragments[mFragmentIndex]).commit();
            } catch (Exception e) {
                LogUtil.error(e.toString());
            }
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.iv_device_6928_record_back).D5(o -> onBackClick(o));
        tblDevice6928Record.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position is used directly as an mFragments index.
                setCurrentTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
}
