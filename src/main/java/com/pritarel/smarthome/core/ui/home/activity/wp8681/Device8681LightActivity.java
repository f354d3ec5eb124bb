/*
 * Runs a light control screen as a two-page ViewPager2 with a color page and a light settings
 * page, changed only by the bottom navigation and by back. initData reads the device fields from
 * the launch extras or from saved state, then builds the view model, which at once queries
 * equipment data. onSaveInstanceState writes the same seven keys back so that recreation restores
 * them. showOfflineDialog picks a device image by device type and offers a reset flow.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8681;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Menu;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;


import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.databinding.ActivityDevice8629Binding;
import com.pritarel.smarthome.core.ui.home.activity.apwifi.ResetDeviceActivity;
import com.pritarel.smarthome.core.ui.home.fragment.wp8681.light.Device8681ColorFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8681.light.Device8681LightSettingsFragment;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.wp8681.Activity8681ViewModel;

@SuppressLint("NonConstantResourceId")
public class Device8681LightActivity extends BaseActivity<ActivityDevice8629Binding> {

    /**
     * These fields identify the device and are read in initData. Each one is saved under the same
     * key it was read from, with an empty string when absent.
     */
    private String mDeviceMac;
    private String mDeviceId;
    private String mDeviceTypeId;
    private String mDeviceName;
    private String mType;
    private String mHomeId;
    private String mSharedId;

    private Activity8681ViewModel mViewModel;

    @Override
    public ActivityDevice8629Binding createViewBinding() {
        return ActivityDevice8629Binding.inflate(getLayoutInflater());
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            mDeviceName = getIntent().getExtras().getString("btName", "");
            mDeviceMac = getIntent().getExtras().getString("btAddress", "");
            mDeviceId = getIntent().getExtras().getString("deviceId", "");
            mDeviceTypeId = getIntent().getExtras().getString("deviceTypeId", "");
            mType = getIntent().getExtras().getString("type", "");
            mHomeId = getIntent().getExtras().getString("homeId", "");
            mSharedId = getIntent().getExtras().getString("sharedId", "");
        } else {
            mDeviceName = savedInstanceState.getString("btName", "");
            mDeviceMac = savedInstanceState.getString("btAddress", "");
            mDeviceId = savedInstanceState.getString("deviceId", "");
            mDeviceTypeId = savedInstanceState.getString("deviceTypeId", "");
            mType = savedInstanceState.getString("type", "");
            mHomeId = savedInstanceState.getString("homeId", "");
            mSharedId = savedInstanceState.getString("sharedId", "");
        }
        // This runs only after every field above is filled, because initViewModel reads them to
        // build the DeviceInfoModel.
        initViewModel();
    }

    @Override
    public void initView() {
        // Swiping is turned off, so pages change only through the bottom navigation and back().
        // With just two pages, an offscreen limit of 1 keeps the neighbouring page loaded as well.
        binding.vp2Device8629.setUserInputEnabled(false);
        binding.vp2Device8629.setOffscreenPageLimit(1);
        FragmentStateAdapter pagerAdapter = new FragmentStateAdapter(this) {

            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Position 0 is the color page and any other position is the settings page.
                // getItemCount limits positions to 0 and 1.
                if (position == 0) {
                    return Device8681ColorFragment.newFragment();
                }
                return Device8681LightSettingsFragment.newFragment();
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        };
        binding.vp2Device8629.setAdapter(pagerAdapter);

        // 隐藏
        Menu menu = binding.bnvDevice8629.getMenu();
        // The menu's second entry is hidden from the bar.
        menu.getItem(1).setVisible(false);

        // 移除背景
        binding.bnvDevice8629.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));

        // Menu item ids, not menu positions, decide the page, so hiding an entry does not shift
        // the mapping. Returning true shows the tapped item as selected.
        binding.bnvDevice8629.setOnItemSelectedListener(item -> {
            int itemId = item.getItemId();
            if (itemId == R.id.menu_id_nv_set_color) {
                binding.vp2Device8629.setCurrentItem(0, false);
            } else if (itemId == R.id.menu_id_nv_set_color_settings) {
                binding.vp2Device8629.setCurrentItem(1, false);
            }
            return true;
        });
    }

    public void initViewModel() {
        DeviceInfoModel deviceInfoModel = new DeviceInfoModel(mDeviceMac, mDeviceId, mDeviceTypeId, mDeviceName);
        deviceInfoModel.setHomeId(mHomeId);
        deviceInfoModel.setType(mType);
        deviceInfoModel.setSharedId(mSharedId);
        mViewModel = new ViewModelProvider(this, new LastBaseViewModel.Factory(this, deviceInfoModel))
                .get(Activity8681ViewModel.class);

        // Equipment data is requested as soon as the view model exists.
        mViewModel.queryBlbyEquipment();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putString("btAddress", mDeviceMac);
        outState.putString("btName", mDeviceName);
        outState.putString("deviceId", mDeviceId);
        outState.putString("deviceTypeId", mDeviceTypeId);
        outState.putString("type", mType);
        outState.putString("homeId", mHomeId);
        outState.putString("sharedId", mSharedId);
        // The keys match those read in initData's saved-state branch, so a recreated activity gets
        // back the same device.
        super.onSaveInstanceState(outState);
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
        // From the settings page, back returns to the color page and checks the first menu entry
        // again. No page-change callback links the pager to the bar, so the selection has to be
        // set by hand here.
        if (binding.vp2Device8629.getCurrentItem() == 1) {
            binding.vp2Device8629.setCurrentItem(0, false);
            binding.bnvDevice8629.getMenu().getItem(0).setChecked(true);
        } else {
            finish();
        }
    }

    /**
     * 显示设备离线的dialog
     *
     * @param show true > show, false > hide
     */
    public void showOfflineDialog(boolean show) {
        // The default image is used unless the view model reports type "86293". Example: "86293"
        // gives m_8625d_device, while any other value, including null, gives m_8629_device.
        int id = R.mipmap.m_8629_device;
        String deviceType = mViewModel.getDeviceType();
        if ("86293".equals(deviceType)) {
            id = R.mipmap.m_8625d_device;
        }
        int finalId = id;
        // The action reopens the reset flow with the launch extras, adding the device type and
        // name and setting the "Device6013Activity.SHOW_6013_CHANGE_WIFI" flag to true.
        showOfflineDialog(show, finalId, true, (view) -> {
            Bundle bundle = getIntent().getExtras();
            bundle.putString("deviceType", mViewModel.getDeviceType());
            bundle.putString("btName", mViewModel.getDeviceNameLiveData().getValue());
            bundle.putBoolean("Device6013Activity.SHOW_6013_CHANGE_WIFI", true);
            startActivity(ResetDeviceActivity.class, bundle);
        });
    }
}
