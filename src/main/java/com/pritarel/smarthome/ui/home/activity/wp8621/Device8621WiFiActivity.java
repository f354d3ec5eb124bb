/*
 * Hosts one device's screen, with two swappable fragments (realtime data and settings) in the
 * fl_device container and a bottom bar that can also open a separate record screen. initData takes
 * five device identity strings from the intent extras on first creation, or from the saved bundle
 * after recreation. It then builds the view model from those strings and sets up the fragments, in
 * that order. onSaveInstanceState writes the same five keys back so recreation can restore them.
 * setCurrentTab and the back-press callback share mFragmentIndex to know which fragment is
 * visible.
 */
package com.pritarel.smarthome.ui.home.activity.wp8621;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import c.f.b.a;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.commons.base.BaseDeviceActivity;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.ui.home.fragment.wp8621.Device8621WiFiRealtimeFragment;
import com.pritarel.smarthome.ui.home.fragment.wp8621.Device8621WiFiSettingsFragment;
import com.pritarel.smarthome.viewmodel.base.BaseGatewayViewModel;
import com.pritarel.smarthome.viewmodel.wp8621.Activity8621WiFiViewModel;

import e.b.a.d_2;

public class Device8621WiFiActivity extends BaseDeviceActivity {

    /**
     * Index 0 is the realtime fragment and index 1 the settings fragment; setCurrentTab positions
     * refer to these slots.
     */
    private BaseFragment[] mFragments;

    private String mDeviceId;
    private String mDeviceTypeId;
    private String mDeviceMac;
    private String mDeviceName;
    private String mHomeId;

    /**
     * Position in mFragments of the visible fragment; initFragment resets it to 0.
     */
    private int mFragmentIndex;

    private Activity8621WiFiViewModel mViewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    protected String getDeviceMac() {
        // Holds the value read in initData; it stays null until initData runs, or if the intent
        // carried no extras.
        return mDeviceMac;
    }

    @Override
    public void initData(Bundle bundle) {
        // When the intent has no extras, neither branch runs and all five fields stay null, even
        // if a saved bundle exists.
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (bundle == null) {
                mDeviceName = getIntent().getExtras().getString("btName", "");
                mDeviceMac = getIntent().getExtras().getString("btAddress", "");
                mDeviceId = getIntent().getExtras().getString("deviceId", "");
                mDeviceTypeId = getIntent().getExtras().getString("deviceTypeId", "");
                mHomeId = getIntent().getExtras().getString("homeId", "");
            } else {
                mDeviceName = bundle.getString("btName", "");
                mDeviceMac = bundle.getString("btAddress", "");
                mDeviceId = bundle.getString("deviceId", "");
                mDeviceTypeId = bundle.getString("deviceTypeId", "");
                mHomeId = bundle.getString("homeId", "");
            }
        }
        // Must follow the field assignments above, because the DeviceInfo passed to the view model
        // factory is built from them.
        initViewModel();
        initFragment(bundle);
    }

    @Override
    public void handleMessage(Message msg) {

    }


    @Override
    protected void onSaveInstanceState(@d_2 Bundle outState) {
        outState.putString("btAddress", mDeviceMac);
        outState.putString("btName", mDeviceName);
        outState.putString("deviceId", mDeviceId);
        outState.putString("deviceTypeId", mDeviceTypeId);
        outState.putString("homeId", mHomeId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void initView() {

    }

    private void initViewModel(){
        //ViewModel初始化操作
        BaseGatewayViewModel.DeviceInfo deviceInfo = new BaseGatewayViewModel.DeviceInfo(
                mDeviceMac, mDeviceId ,mDeviceTypeId ,mDeviceName
        );
        // The home id is carried in DeviceInfo's remark field, since the constructor takes only
        // MAC, id, type id and name.
        deviceInfo.setDeviceRemark(mHomeId);
        // The provider is scoped to this activity, so the factory and this deviceInfo are used
        // only when no Activity8621WiFiViewModel already exists in its store.
        mViewModel = new ViewModelProvider(this, new BaseGatewayViewModel.Factory(this, deviceInfo)).get(Activity8621WiFiViewModel.class);
    }

    private void initFragment(Bundle bundle) {
        // After recreation the fragment manager restores the fragments that were added before;
        // removing them keeps them from sitting in fl_device beside the fresh instances added
        // below.
        if (bundle != null && getSupportFragmentManager().getFragments().size() > 0) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                ft.remove(fragment);
            }
            ft.commit();
        }
        Device8621WiFiRealtimeFragment realtimeFragment = Device8621WiFiRealtimeFragment.newFragment();
        // Only the realtime fragment is added here; the settings fragment is first added to the
        // container when setCurrentTab(1) runs.
        mFragments = new BaseFragment[]{
                //实时数据
                realtimeFragment,
                //设置
                Device8621WiFiSettingsFragment.newFragment(),
        };
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_device, realtimeFragment)
                .show(realtimeFragment)
                .commit();
        mFragmentIndex = 0;
    }

    /**
     * 设置当前显示的Fragment
     * @param position 页面位置
     */
    public void setCurrentTab(int position) {
        // Selecting the visible tab does nothing. For example, index 0 with position 1 hides
        // realtime, adds settings if needed, shows it and sets the index to 1.
        if (position != mFragmentIndex) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(mFragments[mFragmentIndex]);
            if (!mFragments[position].isAdded()) {
                transaction.add(R.id.fl_device, mFragments[position]);
            }
            try {
                // The index is updated before commit, so if commit throws, mFragmentIndex already
                // names the new position.
                mFragmentIndex = position;
                transaction.show(mFragments[mFragmentIndex]).commit();
            } catch (Exception e) {
                // The exception text goes to a.k and is not rethrown, so a failed switch leaves
                // the screen as it was.
                a.k(e.toString());
            }
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.rl_device_bottom_bar_realtime).D5(this::showRealtimeTab);
        rxClickById(R.id.rl_device_bottom_bar_record).D5(this::openRecordPage);
        rxClickById(R.id.rl_device_bottom_bar_setting).D5(this::showSettingsTab);
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // From settings, back returns to the realtime tab instead of closing the activity.
                if (mFragmentIndex == 1) {
                    setCurrentTab(0);
                }else {
                    finish();
                }
            }
        });
    }

    private void showRealtimeTab(Object o) throws Exception {
        setCurrentTab(0);
    }

    private void openRecordPage(Object o) throws Exception {
        Bundle bundle = new Bundle();
        // Only the MAC is passed, under the "btAddress" key that Device8621WiFiRecordActivity
        // reads in initData.
        bundle.putString("btAddress", mDeviceMac);
        startActivity(Device8621WiFiRecordActivity.class, bundle);
    }

    private void showSettingsTab(Object o) throws Exception {
        setCurrentTab(1);
    }
}
