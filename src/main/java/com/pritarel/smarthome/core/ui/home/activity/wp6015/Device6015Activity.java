/*
 * Hosts three fragments, for device management, the device list and device settings, each built
 * from the same intent extras and shown in one container switched by a tab bar. initData adds the
 * tab titles, and initView creates the fragments but attaches only the first. Each tab selection
 * hides the current fragment and shows the one at the tab's position, adding it first if needed.
 * setListener registers with EventBus and onDestroy unregisters; a String[] event carrying the
 * offline key opens an offline dialog whose action opens the device reset screen.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp6015;

import logging.LogUtils;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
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

public class Device6015Activity extends BaseActivity<ActivityGatewaySmartManageBinding> {

    private BaseFragment[] mFragments;
    /**
     * Index of the fragment now shown; setCurrentFragment hides this one before showing another.
     */
    private int mFragmentIndex;
    private int mCurType = 0;
    private List<String> mTblTitleList = new ArrayList<>();

    /**
     * Event keys compared against the first element of String[] events in onEventMainThread.
     */
    public static final String SHOW_6013_CHANGE_WIFI = "Device6013Activity.SHOW_6013_CHANGE_WIFI";
    public static final String SHOW_6013_OFFLINE_POP = "Device6013Activity.SHOW_6013_OFFLINE_POP";

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle bundle) {
        mTblTitleList.clear();
        mTblTitleList.add(getString(R.string.home_device_manage));
        mTblTitleList.add(getString(R.string.home_device));
        mTblTitleList.add(getString(R.string.home_device_setting));

        // Titles are added in the same order as mFragments, so a tab's position is its fragment's
        // index; TabLayout selects the first tab added.
        for (String s : mTblTitleList) {
            TabLayout.Tab tab = binding.tblGatewaySmartManage.newTab();
            tab.setText(s);
            binding.tblGatewaySmartManage.addTab(tab);
        }
    }

    @Override
    public void initView() {
        /**
         * 普通扫描设备管理 GatewaySmartManageFragment
         * 设备列表 GatewayDeviceListFragment
         * 设备设置 GatewayDeviceSettingsFragment
         */
        Bundle extras = getIntent().getExtras();
        GatewaySmartManageFragment smartManageFragment = GatewaySmartManageFragment.newFragment(extras);
        mFragments = new BaseFragment[]{
                smartManageFragment,
                GatewayDeviceListFragment.newFragment(extras),
                GatewayDeviceSettingsFragment.newFragment(extras),
        };
        // Only the first fragment is added here. The others are added on their first selection in
        // setCurrentFragment.
        // Fragments restored into the container after recreation are removed first.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored.getId() == R.id.fl_gateway_smart_manage) {
                transaction.remove(restored);
            }
        }
        transaction
                .add(R.id.fl_gateway_smart_manage, smartManageFragment)
                .show(smartManageFragment)
                .commit();
        // Matches the first tab, so selecting tab 0 while it is shown returns early in
        // setCurrentFragment.
        mFragmentIndex = 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String[] params) {
        // Only the offline key acts. The change-wifi key is matched and ignored, and any other
        // first element falls through with no effect.
        switch (params[0]) {
            case SHOW_6013_OFFLINE_POP:
                showOfflineDialog(true);
                break;
            case SHOW_6013_CHANGE_WIFI:
                break;
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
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
        rxClickById(R.id.iv_gateway_smart_manage_back).subscribe(obj -> onBackPressed());

    }

    /**
     * Example: going from tab 0 to tab 2 the first time hides the manage fragment, adds and shows
     * the settings fragment and sets the index to 2. Going back to 0 then hides 2 and shows 0,
     * since both are already added.
     */
    private void setCurrentFragment(int commandType) {
            if (commandType == mFragmentIndex) {
                return;
            }
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.hide(mFragments[mFragmentIndex]);

            // A fragment is added at most once, on its first selection; after that, tab switches
            // only toggle visibility.
            if (!mFragments[commandType].isAdded()) {
                transaction.add(R.id.fl_gateway_smart_manage, mFragments[commandType]);
            }
            // Any exception from commit is logged and not rethrown; mFragmentIndex has already
            // been set to the new tab by then.
            try {
                mFragmentIndex = commandType;
                transaction.show(mFragments[commandType]).commit();
            } catch (Exception e) {
                LogUtils.error(e.toString());
            }

    }

    private void showOfflineDialog(boolean isShowVisibility) {
        // The click action launches ResetDeviceActivity with the intent extras plus deviceType
        // "6013" and the change-wifi flag. Intent.getExtras returns a copy, so these keys do not
        // alter this activity's intent.
        showOfflineDialog(isShowVisibility, R.mipmap.ic_device_6013_default, true, view -> {
            Bundle extras = getIntent().getExtras();
            extras.putString("deviceType", "6013");
            extras.putBoolean(SHOW_6013_CHANGE_WIFI, true);
            startActivity(ResetDeviceActivity.class, extras);
        });

    }

    @Override
    public ActivityGatewaySmartManageBinding createViewBinding() {
        return ActivityGatewaySmartManageBinding.inflate(getLayoutInflater());
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }
}
