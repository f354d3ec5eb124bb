/*
 * Hosts a device detail screen whose two pages, a color page and a settings page, sit in a
 * swipe-disabled ViewPager2 driven by a bottom navigation bar. Device identity strings arrive as
 * intent extras or, after recreation, from the saved state under the same keys. They are packed
 * into a DeviceInfoModel that builds the activity-scoped Activity8629ViewModel. The bar's records
 * entry opens a separate records screen with the device address and type instead of switching
 * pages. System back is routed through back(), which returns from settings to the color page
 * before closing the screen.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8629;

import android.annotation.SuppressLint;
import android.os.Bundle;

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
import com.pritarel.smarthome.core.ui.home.fragment.wp8629.Device8629ColorFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8629.Device8629SettingsFragment;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.wp8629.Activity8629ViewModel;

/**
 * 8629设备详情界面
 */
@SuppressLint("NonConstantResourceId")
public class Device8629Activity extends BaseActivity<ActivityDevice8629Binding> {

    /**
     * Device identity values copied from the launch extras or saved state; each is written back in
     * onSaveInstanceState so a recreated activity rebuilds the same view model input.
     */
    private String mDeviceName;
    private String mDeviceMac;
    private String mDeviceId;
    private String mDeviceTypeId;
    private String mType;
    private String mHomeId;
    private String mSharedId;
    /**
     * Read and persisted across recreation under the "isFirstAdd" key; defaults to false when the
     * key is absent.
     */
    private boolean mFirstAdd = false;
    /**
     * Set by initViewModel during initData; showOfflineDialog reads it, so that dialog can only be
     * shown after initData has run.
     */
    private Activity8629ViewModel mViewModel;

    @Override
    public ActivityDevice8629Binding createViewBinding() {
        return ActivityDevice8629Binding.inflate(getLayoutInflater());
    }

    /**
     * On the settings page (index 1), back jumps to the color page without animation and rechecks
     * menu item 0 by hand, since nothing here links pager moves back to the bar. On the color page
     * it closes the activity.
     */
    public void back() {
        if (binding.vp2Device8629.getCurrentItem() == 1) {
            binding.vp2Device8629.setCurrentItem(0, false);
            binding.bnvDevice8629.getMenu().getItem(0).setChecked(true);
        } else {
            finish();
        }
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A null state means first creation, so values come from the intent; otherwise the saved
        // bundle is used, with empty strings and false as defaults for missing keys.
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
        // Must follow the field assignments, because the DeviceInfoModel is built from them.
        initViewModel();
    }

    @Override
    public void initView() {
        // Swiping is off so pages change only through the bottom bar and back(); with two pages
        // and an offscreen limit of 1, both fragments stay created.
        binding.vp2Device8629.setUserInputEnabled(false);
        binding.vp2Device8629.setOffscreenPageLimit(1);
        binding.vp2Device8629.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Position 0 is the color page and every other position is the settings page;
                // getItemCount limits positions to 0 and 1, matching the indices used in back()
                // and the bar listener.
                if (position == 0) {
                    return Device8629ColorFragment.newFragment();
                } else {
                    return Device8629SettingsFragment.newFragment();
                }
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });
        binding.bnvDevice8629.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        // Menu items map to pages by ID; returning true lets the bar mark the tapped item as
        // selected.
        binding.bnvDevice8629.setOnItemSelectedListener(item -> {
            if (item.getItemId() == R.id.menu_id_nv_set_color) {
                binding.vp2Device8629.setCurrentItem(0, false);
            } else if (item.getItemId() == R.id.menu_id_nv_set_color_records) {
                // Records open in a separate screen, so restore the check on the current page's menu item
                int pageIndex = binding.vp2Device8629.getCurrentItem() == 1 ? 2 : 0;
                // Posted 50 ms later so the re-check runs after the bar has selected the records
                // item for this tap; for example, while the settings page is shown, menu position
                // 2 is rechecked.
                getMessageHandler().postDelayed(() -> binding.bnvDevice8629.getMenu().
                        getItem(pageIndex).setChecked(true), 50L);
                // Device8629RecordActivity reads the address under "btAddress" to query its
                // records.
                Bundle bundle = new Bundle();
                bundle.putString("btAddress", mDeviceMac);
                bundle.putString("type", mType);
                startActivity(Device8629RecordActivity.class, bundle);
            } else if (item.getItemId() == R.id.menu_id_nv_set_color_settings) {
                binding.vp2Device8629.setCurrentItem(1, false);
            }
            return true;
        });
    }

    public void initViewModel() {
        DeviceInfoModel deviceInfo = new DeviceInfoModel(mDeviceMac, mDeviceId, mDeviceTypeId, mDeviceName);
        deviceInfo.setHomeId(mHomeId);
        deviceInfo.setType(mType);
        deviceInfo.setSharedId(mSharedId);
        // The factory is only consulted when no Activity8629ViewModel is already stored for this
        // activity, so after a configuration change the existing instance is returned and this
        // deviceInfo is not applied.
        mViewModel = new ViewModelProvider(this, new LastBaseViewModel.Factory(this, deviceInfo)).get(Activity8629ViewModel.class);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Keys match those read in initData's restore branch; renaming one here without the other
        // loses that value after recreation.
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

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        // Registered with this activity as lifecycle owner and always enabled, so every system
        // back press goes to back().
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                back();
            }
        });
    }

    public void showOfflineDialog(boolean status) {
        int res;
        // Device type "86293" selects the 8625d image; any other type, including null, shows the
        // 8629 image.
        if ("86293".equals(mViewModel.getDeviceType()))
            res = R.mipmap.m_8625d_device;
        else
            res = R.mipmap.m_8629_device;
        showOfflineDialog(status, res, true, v -> {
            // The reset screen gets the launch extras plus the current type, the name held by the
            // view model, and a flag set to true.
            Bundle bundle = getIntent().getExtras();
            bundle.putString("deviceType", mViewModel.getDeviceType());
            bundle.putString("btName", mViewModel.getDeviceNameLiveData().getValue());
            bundle.putBoolean("Device6013Activity.SHOW_6013_CHANGE_WIFI", true);
            startActivity(ResetDeviceActivity.class, bundle);
        });
    }
}
