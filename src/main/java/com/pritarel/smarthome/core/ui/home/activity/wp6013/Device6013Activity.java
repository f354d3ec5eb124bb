/*
 * Hosts a gateway screen with three tabs (smart management, device list and settings) that switch
 * fragments in one container. initData builds the tab titles. initView creates the three fragments
 * from the intent extras and adds only the first. setListener connects tab selection to
 * setCurrentFragment, registers with EventBus and hooks up the back icon. While registered, an
 * offline event from the bus opens an offline dialog whose action starts ResetDeviceActivity with
 * a change-Wi-Fi flag. The EventBus registration in setListener is paired with unregistration in
 * onDestroy.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp6013;

import logging.LogUtils;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.ActivityGatewaySmartManageBinding;
import com.pritarel.smarthome.core.ui.home.activity.apwifi.ResetDeviceActivity;
import com.pritarel.smarthome.core.ui.home.fragment.wp6013.GatewayDeviceListFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp6013.GatewayDeviceSettingsFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp6013.GatewaySmartManageFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class Device6013Activity extends BaseActivity<ActivityGatewaySmartManageBinding> {

    /**
     * Event key matched against the first element of String[] bus events.
     */
    public static final String SHOW_6013_OFFLINE_POP = "Device6013Activity.SHOW_6013_OFFLINE_POP";
    /**
     * Extra flag passed to ResetDeviceActivity from the offline dialog.
     */
    public static final String SHOW_6013_CHANGE_WIFI = "Device6013Activity.SHOW_6013_CHANGE_WIFI";

    private BaseFragment[] mFragments;
    /**
     * Index into mFragments of the visible page: 0 manage, 1 device list, 2 settings, matching the
     * tab positions.
     */
    private int mFragmentIndex;

    private int mCurType = 0;

    private List<String> mTblTitleList = new ArrayList<>();

    @Override
    public ActivityGatewaySmartManageBinding createViewBinding() {
        return ActivityGatewaySmartManageBinding.inflate(getLayoutInflater());
    }

    /**
     * Works like the record screen's switcher. Example: going from 0 to 2 hides the manage page,
     * adds the settings page on its first visit and shows it; choosing the current index does
     * nothing.
     */
    private void setCurrentFragment(int index) {
        if (index != mFragmentIndex) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

            transaction.hide(mFragments[mFragmentIndex]);
            if (!mFragments[index].isAdded()) {
                transaction.add(R.id.fl_gateway_smart_manage, mFragments[index]);
            }

            try {
                // The index changes before commit, and an exception from commit is only logged.
                mFragmentIndex = index;
                transaction.show(mFragments[mFragmentIndex]).commit();
            } catch (Exception e) {
                LogUtils.debug(e.toString());
            }
        }
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Cleared so the list holds exactly the three titles in tab order.
        mTblTitleList.clear();
        mTblTitleList.add(getString(R.string.home_device_manage));
        mTblTitleList.add(getString(R.string.home_device));
        mTblTitleList.add(getString(R.string.home_device_setting));
        for (String title : mTblTitleList) {
            TabLayout.Tab tab = binding.tblGatewaySmartManage.newTab();
            tab.setText(title);
            binding.tblGatewaySmartManage.addTab(tab);
        }
    }

    @Override
    public void initView() {
        // The launching intent's extras are passed to all three fragment factories.
        Bundle argument = getIntent().getExtras();
        BaseFragment smartManageFragment = GatewaySmartManageFragment.newFragment(argument);
        BaseFragment deviceListFragment = GatewayDeviceListFragment.newFragment(argument);
        BaseFragment settingFragment = GatewayDeviceSettingsFragment.newFragment(argument);

        mFragments = new BaseFragment[]{smartManageFragment, deviceListFragment, settingFragment};

        FragmentTransaction initTransaction = getSupportFragmentManager().beginTransaction();
        // Fragments restored after a recreate are removed, so only the new manage page shows.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            // Only fragments in this container are removed; any other fragments of the activity
            // stay.
            if (restored.getId() == R.id.fl_gateway_smart_manage) {
                initTransaction.remove(restored);
            }
        }
        initTransaction
                .add(R.id.fl_gateway_smart_manage, smartManageFragment)
                .show(smartManageFragment)
                .commit();

        // Marks the manage page as visible, which setCurrentFragment compares against.
        mFragmentIndex = 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in setListener, so this activity stops receiving events
        // once destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, where a dialog can be shown. Only the
     * first element is read, so the array must be non-empty and start with a non-null string;
     * unmatched keys are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String[] event) {
        switch (event[0]) {
            case SHOW_6013_OFFLINE_POP:
                showOfflineDialog(true);
                break;
        }
    }

    private void showOfflineDialog(boolean canBack) {
        // The lambda runs from the dialog's action. It adds deviceType "6013" and the change-Wi-Fi
        // flag to the launching extras and opens ResetDeviceActivity with them.
        showOfflineDialog(canBack, R.mipmap.ic_device_6013_default, true, view -> {
            Bundle args = getIntent().getExtras();
            args.putString("deviceType", "6013");
            args.putBoolean(SHOW_6013_CHANGE_WIFI, true);
            startActivity(ResetDeviceActivity.class, args);
        });
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Registers here to receive offline events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        binding.tblGatewaySmartManage.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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
        // The back icon goes through onBackPressed, the same path as the system back key.
        rxClickById(R.id.iv_gateway_smart_manage_back)
                .subscribe(o -> onBackPressed());
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

}
