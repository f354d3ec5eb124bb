/*
 * Runs a two-page device screen: a ViewPager2 holds a realtime page and a settings page, with
 * swiping disabled so pages change only through changeUi and back(). initData reads device
 * identity strings from the launching intent or, after recreation, from the bundle written by
 * onSaveInstanceState under the same keys. It then builds a DeviceInfoModel that seeds the
 * Activity3615ViewModel. changeUi takes a view id and either switches page or opens the record
 * screen.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp3615;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;


import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.databinding.ActivityDevice3615Binding;
import com.pritarel.smarthome.core.ui.home.fragment.wp3615.Device3615RealTimeFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp3615.Device3615SettingsFragment;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.wp3615.Activity3615ViewModel;

@SuppressLint("NonConstantResourceId")
public class Device3615Activity extends BaseActivity<ActivityDevice3615Binding> {
    private String mDeviceName;
    private String mDeviceMac;
    private String mDeviceId;
    private String mDeviceTypeId;
    private String mType;
    private String mHomeId;
    private String mSharedId;
    private Activity3615ViewModel mViewModel;
    private boolean mFirstAdd = false;

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public ActivityDevice3615Binding createViewBinding() {
        return ActivityDevice3615Binding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.vp2Device3615.setUserInputEnabled(false);
        // With only two pages, a limit of 1 keeps the page that is not visible attached as well.
        binding.vp2Device3615.setOffscreenPageLimit(1);
        binding.vp2Device3615.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Position 0 is the realtime page and any other position is settings; back() and
                // changeUi rely on this 0/1 mapping.
                return position == 0 ? Device3615RealTimeFragment.newFragment() : Device3615SettingsFragment.newFragment();
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // On a first launch the intent must carry an extras bundle. After recreation the saved
        // bundle is read instead. Missing keys fall back to false or the empty string.
        if (savedInstanceState == null) {
            mFirstAdd = getIntent().getExtras().getBoolean("isFirstAdd", false);
            mDeviceName = getIntent().getExtras().getString("btName", "");
            mDeviceMac = getIntent().getExtras().getString("btAddress", "");
            mDeviceId = getIntent().getExtras().getString("deviceId", "");
            mDeviceTypeId = getIntent().getExtras().getString("deviceTypeId", "");
            mType = getIntent().getExtras().getString("type", "");
            mHomeId = getIntent().getExtras().getString("homeId", "");
            mSharedId = getIntent().getExtras().getString("sharedId", "");
        } else {
            mFirstAdd = savedInstanceState.getBoolean("isFirstAdd", false);
            mDeviceName = savedInstanceState.getString("btName", "");
            mDeviceMac = savedInstanceState.getString("btAddress", "");
            mDeviceId = savedInstanceState.getString("deviceId", "");
            mDeviceTypeId = savedInstanceState.getString("deviceTypeId", "");
            mType = savedInstanceState.getString("type", "");
            mHomeId = savedInstanceState.getString("homeId", "");
            mSharedId = savedInstanceState.getString("sharedId", "");
        }
        // Runs after the fields are filled, because the device info is built from them.
        initViewModel();
    }

    public void initViewModel() {
        DeviceInfoModel deviceInfoModel = new DeviceInfoModel(mDeviceMac,mDeviceId,mDeviceTypeId,mDeviceName);
        deviceInfoModel.setHomeId(mHomeId);
        deviceInfoModel.setType(mType);
        deviceInfoModel.setSharedId(mSharedId);

        // ViewModelProvider uses the factory only when this activity has no Activity3615ViewModel
        // yet. On a configuration change it returns the existing instance, and the new
        // DeviceInfoModel is not applied.
        mViewModel = new ViewModelProvider(this, new LastBaseViewModel.Factory(this,deviceInfoModel)).get(Activity3615ViewModel.class);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                back();
            }
        });
    }

    public void back() {
        // From the settings page (1), back returns to page 0 without animation; from page 0 it
        // closes the activity.
        if (binding.vp2Device3615.getCurrentItem() == 1) {
            binding.vp2Device3615.setCurrentItem(0, false);
        } else {
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // These keys match those read in initData's restore branch, so every identity field
        // survives recreation.
        outState.putBoolean("isFirstAdd", mFirstAdd);
        outState.putString("btAddress", mDeviceMac);
        outState.putString("btName", mDeviceName);
        outState.putString("deviceId", mDeviceId);
        outState.putString("deviceTypeId", mDeviceTypeId);
        outState.putString("type", mType);
        outState.putString("homeId", mHomeId);
        outState.putString("sharedId", mSharedId);
        super.onSaveInstanceState(outState);
    }

    /**
     * Example: the record id opens Device3615RecordActivity with btAddress and type; the settings
     * id moves to page 1; any other id moves to page 0.
     */
    public void changeUi(int id) {
        // 判断id并转到对应的fragment界面
        if (id == R.id.tv_3615_realtime_record) {
            //点击记录，跳转到记录界面
            Bundle bundle = new Bundle();
            bundle.putString("btAddress", mDeviceMac);
            bundle.putString("type", mType);
            startActivity(Device3615RecordActivity.class, bundle);
        } else if (id == R.id.tv_3615_realtime_settings) {
            binding.vp2Device3615.setCurrentItem(1, false);
        } else {
            binding.vp2Device3615.setCurrentItem(0, false);
        }
    }
}
