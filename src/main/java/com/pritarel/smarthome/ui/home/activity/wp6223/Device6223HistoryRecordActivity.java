/*
 * Shows a device's history as two tabs, air index records and alarm records, each a fragment built
 * for the address taken from the launching intent. initData fills the TabLayout with the two
 * titles, and initView builds both fragments and shows the air index one. setListener ties tab
 * selection to setCurrentFragment, which hides the visible fragment, adds the chosen one on its
 * first use and shows it. Tab positions match the fragment array indices, and the back icon just
 * finishes the activity.
 */
package com.pritarel.smarthome.ui.home.activity.wp6223;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import c.f.b.a;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.ui.home.fragment.wp6223.Device6223AirIndexRecordFragment;
import com.pritarel.smarthome.ui.home.fragment.wp6223.Device6223AlarmRecordFragment;

import java.util.ArrayList;
import java.util.List;

public class Device6223HistoryRecordActivity extends BaseActivity {
    @Override
    public int getTitleBarId() {
        return 0;
    }

    @BindView(R.id.tbl_device_6223_record)
    TabLayout tblInfo;

    @BindView(R.id.iv_device_6223_record_back)
    ImageView ivBack;

    private int mCurType = 0;           // 当前选中的标签位置
    private List<String> mTblTitleList = new ArrayList<>();
    private BaseFragment[] mFragments;              //1.空气记录；2.报警记录
    private int mFragmentIndex;
    @Override
    public int getLayoutId() {
        return R.layout.activity_6223_record;
    }

    @Override
    public void handleMessage(Message message) {

    }

    @Override
    public void initView() {
        // A missing btAddress extra yields an empty string, which is still passed to both
        // fragments.
        String mac = getIntent().getExtras().getString("btAddress", "");
        Device6223AirIndexRecordFragment airIndexRecordFragment = Device6223AirIndexRecordFragment.newInstance(mac);
        Device6223AlarmRecordFragment alarmRecordFragment = Device6223AlarmRecordFragment.newInstance(mac);
        mFragments = new BaseFragment[]{
                airIndexRecordFragment,
                alarmRecordFragment
        };
        // Only the air index fragment is added at start, into the same container that
        // setCurrentFragment later uses.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_device_6831_record, airIndexRecordFragment).show(airIndexRecordFragment).commit();
        mFragmentIndex = 0;
    }

    @Override
    public void initData(Bundle bundle) {
        // The list is cleared before it is filled, so it holds just these two titles. The loop
        // adds one tab per title in that order, giving position 0 to air index and position 1 to
        // alarms.
        mTblTitleList.clear();
        mTblTitleList.add(getString(R.string.air_index));
        mTblTitleList.add(getString(R.string.alarm_record));
        for (String str : mTblTitleList) {
            TabLayout.Tab tab = tblInfo.newTab();
            tab.setText(str);
            tblInfo.addTab(tab);
        }

    }

    @Override
    public void setListener() {
        tblInfo.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position is used directly as the fragment index; for example, selecting
                // the alarm tab gives 1 and shows mFragments[1].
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

    private void onBackClicked(View object) {
        finish();
    }
    private void setCurrentFragment(int pos) {
        // Selecting the position that is already showing does nothing; otherwise the visible
        // fragment is hidden and the chosen one is added only if it is not yet attached.
        if (pos != mFragmentIndex) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(mFragments[mFragmentIndex]);
            if (!mFragments[pos].isAdded()) {
                transaction.add(R.id.fl_device_6831_record, mFragments[pos]);
            }
            try {
                // The index changes before commit, so a commit that throws still leaves it on the
                // new position.
                mFragmentIndex = pos;
                transaction.show(mFragments[pos]);
                transaction.commit();
            } catch (Exception e) {
                a.k(e.toString());
            }
        }
    }
}
