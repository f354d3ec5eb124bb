/*
 * Shows a device's history records in three tabs, each backed by its own fragment in one shared
 * container. initView builds the three fragments from the intent extras and shows the first one.
 * initData adds the tab titles in the same order. setListener switches fragments when a tab is
 * picked: the fragment at mFragmentIndex is hidden and the new one is shown, and it is added to
 * the container only on first use. Tab position, array index and title order must therefore stay
 * aligned.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp3932;

import logging.LogUtils;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.ActivityDevice3932RecordBinding;
import com.pritarel.smarthome.core.ui.home.fragment.wp3931.Device3931MoveRecordFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp3931.Device3931UvRecordFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp3932.Device3932AirIndexRecordFragment;

import java.util.ArrayList;
import java.util.List;

public class Device3932RecordActivity extends BaseActivity<ActivityDevice3932RecordBinding> {

    /**
     * 当前分类
     */
    private int mCurType = 0;

    /**
     * Fragments indexed by tab position (0 air index, 1 movement, 2 UV); this order has to match
     * the titles added in initData.
     */
    private BaseFragment[] mFragments;
    /**
     * Index of the fragment now visible; setCurrentFragment hides this one before showing the
     * next.
     */
    private int mFragmentIndex;

    private List<String> mTblTitleList = new ArrayList<>();


    @Override
    public ActivityDevice3932RecordBinding createViewBinding() {
        return ActivityDevice3932RecordBinding.inflate(getLayoutInflater());
    }


    /**
     * 切换TAB
     */
    private void setCurrentFragment(int index) {
        // Choosing the tab already shown does nothing, so one transaction never hides and shows
        // the same fragment.
        if (index == mFragmentIndex) return;
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.hide(mFragments[mFragmentIndex]);
        // A fragment is added only the first time its tab is chosen; after that it is just shown
        // or hidden, so it stays alive between switches.
        if (!mFragments[index].isAdded()) {
            fragmentTransaction.add(R.id.fl_device_3932_record, mFragments[index]);
        }
        try {
            // The index is set before commit inside the try; a failed commit is only logged, not
            // rethrown.
            mFragmentIndex = index;
            fragmentTransaction.show(mFragments[index]).commit();
        } catch (Exception e) {
            LogUtils.debug(e.toString());
        }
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

        // Cleared first so the titles are not appended twice if initData runs again.
        mTblTitleList.clear();

        mTblTitleList.add(getString(R.string.temperature_and_Humidity));
        mTblTitleList.add(getString(R.string.tab_title_move));
        mTblTitleList.add(getString(R.string.tab_title_uv_lamp));

        // Tab positions follow list order, so tab 0 carries the temperature and humidity title and
        // maps to mFragments[0].
        for (String item : mTblTitleList) {
            TabLayout.Tab tab = binding.tblDevice3932Record.newTab();
            tab.setText(item);
            binding.tblDevice3932Record.addTab(tab);
        }

    }

    @Override
    public void initView() {

        Bundle bundle = getIntent().getExtras();

        // All three fragments get the same extras bundle from the launching intent.
        Device3932AirIndexRecordFragment device3932TemperatureRecordFragment = Device3932AirIndexRecordFragment.newFragment(bundle);
        Device3931MoveRecordFragment device3931MoveRecordFragment = Device3931MoveRecordFragment.newFragment(bundle);
        Device3931UvRecordFragment device3931UvRecordFragment = Device3931UvRecordFragment.newFragment(bundle);

        mFragments = new BaseFragment[]{device3932TemperatureRecordFragment, device3931MoveRecordFragment, device3931UvRecordFragment};


        // The first fragment is added and shown directly, so mFragmentIndex starts at 0 to match
        // it.
        // Fragments restored into the container after recreation are removed first.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored.getId() == R.id.fl_device_3932_record) {
                transaction.remove(restored);
            }
        }
        // The removals and the add share one transaction, so after it commits the container holds
        // only the new first fragment.
        transaction.add(R.id.fl_device_3932_record, device3932TemperatureRecordFragment).show(device3932TemperatureRecordFragment).commit();
        mFragmentIndex = 0;
    }


    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // A click on the title bar view closes the screen.
        rxClickById(R.id.tb_device_3932_record).subscribe(o -> finish());

        binding.tblDevice3932Record.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position is used directly as the index into mFragments; for example, tab
                // 2 shows the UV record fragment.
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
}
