/*
 * Shows two record tabs for one device, temperature and humidity records and movement records, and
 * swaps their fragments in a shared container. initData builds the tabs from string resources.
 * initView creates both fragments but adds only the first. Selecting a tab passes its position to
 * setCurrentFragment, which hides the visible fragment and shows the chosen one, adding it to the
 * container the first time it is chosen. mFragmentIndex records which fragment is visible, and the
 * tab positions must stay in the same order as the mFragments array.
 */
package com.pritarel.smarthome.ui.home.activity.wp8215;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import common.log.util.Logger;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.ui.home.fragment.wp8215.Device8215NewMoveRecordFragment;
import com.pritarel.smarthome.ui.home.fragment.wp8215.Device8215TemperRecordFragment;

import java.util.ArrayList;
import java.util.List;

public class Device8215RecordActivity extends BaseActivity {
    @BindView(R.id.tbl_info)
    TabLayout tblInfo;
    @BindView(R.id.iv_photo_frames_back)
    ImageView ivBack;


    /**
     * Holds the last selected tab position; it is written only by the tab listener.
     */
    private int mCurType = 0;

    /**
     * Index 0 is the temperature fragment and index 1 the movement fragment, matching tab
     * positions 0 and 1 built in initData.
     */
    private BaseFragment[] mFragments;
    /**
     * Position in mFragments of the fragment now shown; setCurrentFragment compares against it and
     * updates it.
     */
    private int mFragmentIndex;

    private List<String> mTblTitleList = new ArrayList<>();


    @Override
    public void initData(Bundle bundle) {
        // Clearing first keeps the title list at two entries if this method runs again.
        mTblTitleList.clear();
        mTblTitleList.add(getString(R.string.temperature_and_Humidity_record));
        mTblTitleList.add(getString(R.string.move_record));
        for (String title : mTblTitleList) {
            TabLayout.Tab tab = tblInfo.newTab();
            tab.setText(title);
            tblInfo.addTab(tab);
        }
    }

    @Override
    public void initView() {
        BaseFragment homeFragment = Device8215TemperRecordFragment.newFragment();
        // The movement fragment gets the btAddress intent extra, which is null if the launching
        // intent did not set it.
        BaseFragment historyFragment = Device8215NewMoveRecordFragment.newInstance(getIntent().getStringExtra("btAddress"));

        //添加到主面板
        mFragments = new BaseFragment[]{homeFragment, historyFragment};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Fragments already in the container, such as ones restored after recreation, are removed
        // so that only the new temperature fragment remains.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.fl_device_6831_record) {
                transaction.remove(fragment);
            }
        }
        transaction
                .add(R.id.fl_device_6831_record, homeFragment)
                .show(homeFragment)
                .commit();
        // Marks the temperature fragment as visible, so selecting tab 0 later does nothing.
        mFragmentIndex = 0;
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_frames_record;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        tblInfo.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                mCurType = position;
                setCurrentFragment(mCurType);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The back arrow closes this screen.
        ivBack.setOnClickListener(view -> onBackClick(view));
    }

    @Override
    public void handleMessage(Message msg) {

    }

    private void setCurrentFragment(int index) {
        // Choosing the visible index does nothing. Example: going from 0 to 1 the first time hides
        // fragment 0, adds fragment 1 because it is not added yet, and shows it; going back to 0
        // hides 1 and shows 0 without adding it again.
        if (index != mFragmentIndex) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(mFragments[mFragmentIndex]);
            if (!mFragments[index].isAdded()) {
                transaction.add(R.id.fl_device_6831_record, mFragments[index]);
            }
            // The index is set before commit, and a failing commit is only logged, not rethrown.
            try {
                mFragmentIndex = index;
                transaction.show(mFragments[index]).commit();
            }catch (Exception e){
                Logger.error(e.toString());
            }
        }
    }
}
