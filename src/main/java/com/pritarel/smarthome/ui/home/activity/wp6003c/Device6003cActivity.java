/*
 * Home screen for one 6003C device. It reads the device's identity strings, builds a view model
 * from them and hosts two fragments in one container, realtime and settings. On first launch the
 * strings come from the intent extras; after recreation they come from the saved state under the
 * same keys. initData reads them before initViewModel runs, since the DeviceInfo is built from
 * them, and then initFragment adds the realtime fragment. Bottom-bar clicks switch between the two
 * fragments through setCurrentTab, while the record button opens a separate record activity. Back
 * from settings returns to realtime; back from realtime closes the screen.
 */
package com.pritarel.smarthome.ui.home.activity.wp6003c;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import c.f.b.a;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.ui.home.fragment.wp6003c.Device6003cRealtimeFragment;
import com.pritarel.smarthome.ui.home.fragment.wp6003c.Device6003cSettingsFragment;
import com.pritarel.smarthome.viewmodel.base.BaseGatewayViewModel;
import com.pritarel.smarthome.viewmodel.wp6003c.Activity6003cViewModel;

import e.b.a.d_2;

/**
 * Description: 6003C主页面
 */
public class Device6003cActivity extends BaseActivity {
    /**
     * Position in mFragments of the fragment now shown: 0 is realtime and 1 is settings.
     */
    private int mFragmentIndex;
    /**
     * Both fragments are created in initFragment, but only the realtime one is added there;
     * settings is added on its first selection.
     */
    private BaseFragment[] mFragments;
    private Activity6003cViewModel mViewModel;
    /**
     * mHomeId is passed to the DeviceInfo as its remark, not as a separate field.
     */
    private String mDeviceMac, mDeviceName, mDeviceId, mDeviceTypeId, mHomeId;

    @Override
    public void initView() {

    }

    /**
     * The Object argument is the click event and is ignored.
     */
    private void onRealtimeClick(Object o) throws Exception {
        setCurrentTab(0);
    }

    /**
     * Only the MAC is passed, under "btAddress", which is the key the record activity reads.
     */
    private void onRecordClick(Object o) throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("btAddress", mDeviceMac);
        startActivity(Device6003cRecordActivity.class, bundle);
    }

    private void onSettingClick(Object o) throws Exception {
        setCurrentTab(1);
    }

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device;
    }

    private void initFragment(Bundle savedInstanceState)
    {
        // After recreation the FragmentManager restores the old fragments; removing them keeps
        // them from staying in the container next to the fresh instances created below.
        if (savedInstanceState != null && getSupportFragmentManager().getFragments().size() > 0) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (Fragment fg : getSupportFragmentManager().getFragments()) {
                transaction.remove(fg);
            }
            transaction.commit();
        }
        Device6003cRealtimeFragment realtimeFragment = Device6003cRealtimeFragment.newFragment();
        // The array order fixes the indexes that setCurrentTab and the back handler rely on.
        mFragments = new BaseFragment[]{realtimeFragment, Device6003cSettingsFragment.newFragment()};
        getSupportFragmentManager().beginTransaction().add(R.id.fl_device, realtimeFragment).show(realtimeFragment).commit();
        mFragmentIndex = 0;
    }

    private void initViewModel() {
        BaseGatewayViewModel.DeviceInfo deviceInfo = new BaseGatewayViewModel.DeviceInfo(mDeviceMac, mDeviceId, mDeviceTypeId, mDeviceName);
        deviceInfo.setDeviceRemark(mHomeId);
        // The provider is scoped to this activity, so an instance already kept for it is returned
        // and the factory is only used when none exists.
        mViewModel = new ViewModelProvider(this, new BaseGatewayViewModel.Factory(this, deviceInfo)).get(Activity6003cViewModel.class);
    }

    @Override
    public void initData(Bundle savedInstanceState)
    {
        if (savedInstanceState == null) {
            // getExtras() is used without a null check, so this path expects the launching intent
            // to carry extras; a missing key becomes "".
            mDeviceName = getIntent().getExtras().getString("btName", "");
            mDeviceMac = getIntent().getExtras().getString("btAddress", "");
            mDeviceId = getIntent().getExtras().getString("deviceId", "");
            mDeviceTypeId = getIntent().getExtras().getString("deviceTypeId", "");
            mHomeId = getIntent().getExtras().getString("homeId", "");
        } else {
            mDeviceName = savedInstanceState.getString("btName", "");
            mDeviceMac = savedInstanceState.getString("btAddress", "");
            mDeviceId = savedInstanceState.getString("deviceId", "");
            mDeviceTypeId = savedInstanceState.getString("deviceTypeId", "");
            mHomeId = savedInstanceState.getString("homeId", "");
        }
        // The view model needs the identity strings read above, so it is built before the
        // fragments.
        initViewModel();
        initFragment(savedInstanceState);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    protected void onSaveInstanceState(@d_2 Bundle outState) {
        // These keys match the intent extra names, so both branches of initData read the same
        // keys.
        outState.putString("btAddress", mDeviceMac);
        outState.putString("btName", mDeviceName);
        outState.putString("deviceId", mDeviceId);
        outState.putString("deviceTypeId", mDeviceTypeId);
        outState.putString("homeId", mHomeId);
        super.onSaveInstanceState(outState);
    }

    /**
     * Description: 切换底部Fragment
     *
     * @param index Fragment的index
     */
    public void setCurrentTab(int index) {
        // Selecting the tab already shown does nothing. From 0 to 1 the first time, the realtime
        // fragment is hidden, settings is added to fl_device and shown, all in one commit.
        if (index != mFragmentIndex) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(mFragments[mFragmentIndex]);
            if (!mFragments[index].isAdded()) {
                transaction.add(R.id.fl_device, mFragments[index]);
            }
            try {
                // The index is set before commit, so it already holds the new value if commit
                // throws; the exception text is then passed to a.k.
                mFragmentIndex = index;
                transaction.show(mFragments[index]).commit();
            } catch (Exception e) {
                a.k(e.toString());
            }
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // rxClickById gives a click source for each bottom-bar item, and D5 is given the handler
        // for it.
        rxClickById(R.id.rl_device_bottom_bar_realtime).D5(this::onRealtimeClick);
        rxClickById(R.id.rl_device_bottom_bar_record).D5(this::onRecordClick);
        rxClickById(R.id.rl_device_bottom_bar_setting).D5(this::onSettingClick);
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Only the settings tab goes back to realtime; from realtime, back closes the
                // activity.
                if (mFragmentIndex == 1) {
                    setCurrentTab(0);
                } else
                    finish();
            }
        });
    }

    @Override
    public void handleMessage(Message msg) {

    }

}
