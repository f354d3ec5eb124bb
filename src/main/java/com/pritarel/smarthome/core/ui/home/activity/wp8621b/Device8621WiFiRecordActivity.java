/*
 * Shows a device's history records as tabs, with one fragment per tab inside R.id.fl_main.
 * initData reads the device address and type from the intent, or from the saved state after
 * recreation, and builds the tab titles before the fragment array. onSaveInstanceState writes the
 * same two keys back, so a recreated screen shows the same device. The type string picks both the
 * fourth tab title and the fourth fragment. Choosing a tab calls setCurrentFragment, which hides
 * the shown fragment and shows the chosen one, adding it to the manager only the first time it is
 * used.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8621b;

import logging.LogUtils;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.ActivityDevice8621WifiHistoryBinding;
import com.pritarel.smarthome.core.ui.home.fragment.wp8621b.Device8621FeedRecordFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8621b.Device8621RecordFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8621b.Device8621ShortRecordFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8621b.Device8621WaterRecordFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8621c.Device8621OutletRecordFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@SuppressLint("NonConstantResourceId")
public class Device8621WiFiRecordActivity extends BaseActivity<ActivityDevice8621WifiHistoryBinding> {
    //Fragment数组
    private BaseFragment[] mFragments;
    //当前显示的Fragment的下标
    private int mFragmentIndex;
    //当前的类型 默认为0 代表投食记录
    private int mCurType = 0;

    //设备的地址
    private String mDeviceMac;

    //设备的类型
    private String mType;

    //Tab列表
    private final List<String> mTblTitleList = new ArrayList<>();

    @Override
    public ActivityDevice8621WifiHistoryBinding createViewBinding() {
        return ActivityDevice8621WifiHistoryBinding.inflate(getLayoutInflater());
    }


    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    /**
     * 初始化Fragment
     */
    private void initFragment(Bundle savedInstanceState) {
        // On recreation the fragment manager restores the old fragments by itself. They are
        // removed here because a fresh array is built below, and mFragments tracks only those new
        // instances. Without this, the restored copies would remain in the container alongside the
        // new ones.
        if (savedInstanceState != null) {
            if (getSupportFragmentManager().getFragments().size() > 0) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                    transaction.remove(fragment);
                }
                transaction.commit();
            }
        }
        // 初始化Fragment
        Device8621FeedRecordFragment fragment1 = Device8621FeedRecordFragment.newFragment(mDeviceMac);
        Device8621ShortRecordFragment fragment2 = Device8621ShortRecordFragment.newFragment(mDeviceMac);
        Device8621WaterRecordFragment fragment3 = Device8621WaterRecordFragment.newFragment(mDeviceMac);
        // Types 8623, 8624, 86231 and 86241 get the outlet record fragment in slot 3; every other
        // type, including 8621 and 86211, gets Device8621RecordFragment.
        if (Objects.equals(mType, "8623") || Objects.equals(mType, "8624") || Objects.equals(mType, "86241") || Objects.equals(mType, "86231")) {
            Device8621OutletRecordFragment fragment4 = Device8621OutletRecordFragment.newFragment(mDeviceMac);
            mFragments = new BaseFragment[]{fragment1, fragment2, fragment3, fragment4};
        } else {
            Device8621RecordFragment fragment4 = Device8621RecordFragment.newFragment(mDeviceMac);
            mFragments = new BaseFragment[]{fragment1, fragment2, fragment3, fragment4};
        }

        // 显示第一个Fragment
        getSupportFragmentManager().beginTransaction().add(R.id.fl_main, fragment1).show(fragment1).commit();
        mFragmentIndex = 0;
    }

    /**
     * 初始化TAB
     */
    private void initTab() {
        mTblTitleList.clear();
        mTblTitleList.add(getString(R.string.feed_record));
        mTblTitleList.add(getString(R.string.short_material_record));
        mTblTitleList.add(getString(R.string.water_change_record));
        // The fourth title has to match the fourth fragment chosen in initFragment: pump work
        // records for 8621 and 86211, and input work records for the 8623 and 8624 variants.
        if ("8621".equals(mType) || "86211".equals(mType)) {
            mTblTitleList.add(getString(R.string.pump_work_records));
        } else if ("8624".equals(mType) || "86241".equals(mType) || "8623".equals(mType) || "86231".equals(mType)) {
            mTblTitleList.add(getString(R.string.input_work_record));
        }
        //循环注入标签
        for (String tab : mTblTitleList) {
            TabLayout.Tab tabTemp = binding.tb8621WifiHistory.newTab();
            tabTemp.setText(tab);
            binding.tb8621WifiHistory.addTab(tabTemp);
        }
        //TAB的监听事件
        binding.tb8621WifiHistory.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            //选择事件
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mCurType = tab.getPosition();
                setCurrentFragment(mCurType);
            }

            //未选择事件
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            //重新选择事件
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 页卡切换
     *
     * @param position Fragment的下标
     */
    private void setCurrentFragment(int position) {
        //判断需要显示的Fragment是否为当前的Fragment
        if (position != mFragmentIndex) {
            //开启事务
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            //隐藏当前的Fragment
            ft.hide(mFragments[mFragmentIndex]);
            //判断需要显示的Fragment是否已经添加
            if (!mFragments[position].isAdded()) {
                //没有添加则添加这个Fragment
                ft.add(R.id.fl_main, mFragments[position]);
            }
            // Fragments are hidden rather than removed, so each one keeps its view and loaded
            // records between tab switches. Example: going from tab 0 to tab 2 for the first time
            // hides the feed fragment, adds and shows the water fragment, and sets the index to 2.
            // Going back to 0 then only hides fragment 2 and shows fragment 0.
            try {
                mFragmentIndex = position;
                //显示需要显示的Fragment
                ft.show(mFragments[position]).commit();
            } catch (Exception e) {
                LogUtils.error(e.toString());
            }
        }
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A fresh start takes the address and type from the launching intent's extras under
        // btAddress and type; a recreated screen takes them from the values saved in
        // onSaveInstanceState.
        if (null == savedInstanceState) {
            mDeviceMac = getIntent().getExtras().getString("btAddress", "");
            mType = getIntent().getExtras().getString("type", "");
        } else {
            mDeviceMac = savedInstanceState.getString("btAddress", "");
            mType = savedInstanceState.getString("type", "");
        }
        initTab();
        initFragment(savedInstanceState);
    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {
        binding.iv8621WifiHistoryBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Saved under the same keys that initData reads, so recreation restores the same device
        // and therefore the same fourth tab and fragment.
        outState.putString("btAddress", mDeviceMac);
        outState.putString("type", mType);
        super.onSaveInstanceState(outState);
    }
}
