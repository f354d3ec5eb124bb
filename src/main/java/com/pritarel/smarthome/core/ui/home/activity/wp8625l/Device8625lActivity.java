/*
 * Hosts five lighting pages in a ViewPager2 with swiping turned off, switched by a bottom
 * navigation bar. Each selection moves the pager without animation and sends the matching lamp
 * type (0 to 4) to the view model, and setCurShowItem does the same for any valid position. Device
 * fields come from the intent or saved state, under the keys onSaveInstanceState writes, and build
 * the DeviceInfoModel for the view model. A device query runs on every creation, but the lamp type
 * is reset to 0 only on a fresh start. A page-change callback checks the nav item at the pager's
 * position.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8625l;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationBarView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.databinding.ActivityDevice8625lBinding;
import com.pritarel.smarthome.core.ui.home.fragment.wp8621c.setColor.ChannelFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8621c.setColor.CustomColorFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8621c.setColor.Device8621cHomeColorFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8621c.setColor.SceneFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8625l.Device8625lSettingsFragment;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.wp8621c.Activity8621cColorViewModel;

/**
 * 8625l 主界面，底部导航切换显示的具体页面
 */
@SuppressLint("NonConstantResourceId")
public class Device8625lActivity extends BaseActivity<ActivityDevice8625lBinding> {

    // 设备名称
    private String mDeviceName;
    // 设备mac
    private String mDeviceMac;
    // 设备id
    private String mDeviceId;
    // 设备类型
    private String mDeviceTypeId;
    // 设备所属家庭Id
    private String mHomeId;
    // 类型
    private String mType;
    // 共享设备的id
    private String mSharedId;
    // viewmodel
    private Activity8621cColorViewModel mViewModel;

    @Override
    public ActivityDevice8625lBinding createViewBinding() {
        return ActivityDevice8625lBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A fresh start reads every field from the intent extras and a recreation reads them from
        // saved state; any missing key becomes an empty string.
        if (savedInstanceState == null) {
            mDeviceName = getIntent().getExtras().getString("btName", "");
            mDeviceMac = getIntent().getExtras().getString("btAddress", "");
            mDeviceId = getIntent().getExtras().getString("deviceId", "");
            mDeviceTypeId = getIntent().getExtras().getString("deviceTypeId", "");
            mHomeId = getIntent().getExtras().getString("homeId", "");
            mType = getIntent().getExtras().getString("type", "");
            mSharedId = getIntent().getExtras().getString("sharedId", "");
        } else {
            mDeviceName = savedInstanceState.getString("btName", "");
            mDeviceMac = savedInstanceState.getString("btAddress", "");
            mDeviceId = savedInstanceState.getString("deviceId", "");
            mDeviceTypeId = savedInstanceState.getString("deviceTypeId", "");
            mHomeId = savedInstanceState.getString("homeId", "");
            mType = savedInstanceState.getString("type", "");
            mSharedId = savedInstanceState.getString("sharedId", "");
        }

        // Passing whether state was restored lets initViewModel skip the lamp-type reset on
        // recreation.
        initViewModel(savedInstanceState != null);
    }

    /**
     * 初始化Viewmodel
     */
    private void initViewModel(boolean restored) {
        DeviceInfoModel deviceInfoModel = new DeviceInfoModel(mDeviceMac, mDeviceId, mDeviceTypeId, mDeviceName);
        deviceInfoModel.setHomeId(mHomeId);
        deviceInfoModel.setSharedId(mSharedId);
        deviceInfoModel.setType(mType);
        // Unlike the 8625d screen, the device type is also set on the model before it is built.
        // The provider returns an existing instance for this activity when one exists, so the
        // factory is used only the first time.
        mViewModel = new ViewModelProvider(this, new LastBaseViewModel.Factory(this, deviceInfoModel)).get(Activity8621cColorViewModel.class);
        // 进行一次查询命令
        mViewModel.queryBleyCEquipment();
        // Lamp type 0 matches page 0, which the pager shows first. A recreated screen gets its
        // page back from the pager, and the lamp keeps the type that page set.
        if (!restored) {
            mViewModel.resetBleyLampType(0);
        }
    }

    @Override
    public void initView() {
        //禁止滑动
        binding.vp2SetColor.setUserInputEnabled(false);
        // With five pages and a limit of 3, page 0 keeps pages 1 to 3 alive, and page 4 is created
        // once the pager comes within three pages of it.
        binding.vp2SetColor.setOffscreenPageLimit(3);
        binding.vp2SetColor.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Positions map to pages as 0 home color, 1 scene, 2 channel, 3 custom color, and
                // any other position (only 4 here) settings; the nav listener and setCurShowItem
                // use the same numbers as lamp types.
                if (position == 0) {
                    return Device8621cHomeColorFragment.newInstance();
                } else if (position == 1) {
                    return SceneFragment.newInstance();
                } else if (position == 3) {
                    return CustomColorFragment.newInstance();
                } else if (position == 2) {
                    return ChannelFragment.newInstance();
                } else {
                    return Device8625lSettingsFragment.newInstance();
                }
            }

            @Override
            public int getItemCount() {
                // The page-change callback uses each page position as a menu index too, so this
                // count and the menu order have to match.
                return 5;
            }
        });
        // Each menu item moves the pager to its page without animation, then sends that same index
        // as the lamp type.
        binding.bnvSetColor.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                if (item.getItemId() == R.id.menu_id_nv_set_color) {
                    binding.vp2SetColor.setCurrentItem(0, false);
                    mViewModel.resetBleyLampType(0);
                } else if (item.getItemId() == R.id.menu_id_nv_set_color_scene) {
                    binding.vp2SetColor.setCurrentItem(1, false);
                    mViewModel.resetBleyLampType(1);
                } else if (item.getItemId() == R.id.menu_id_nv_set_color_channel) {
                    binding.vp2SetColor.setCurrentItem(2, false);
                    mViewModel.resetBleyLampType(2);
                } else if (item.getItemId() == R.id.menu_id_nv_set_color_custom) {
                    binding.vp2SetColor.setCurrentItem(3, false);
                    mViewModel.resetBleyLampType(3);
                } else if (item.getItemId() == R.id.menu_id_nv_set_color_timing) {
                    binding.vp2SetColor.setCurrentItem(4, false);
                    mViewModel.resetBleyLampType(4);
                }
                // Returning true marks the tapped item as selected, even for an ID that matches
                // none of the branches.
                return true;
            }
        });
        binding.vp2SetColor.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // The position is the leftmost visible page index, used directly as the menu item
                // index, so page order and menu order must match.
                binding.bnvSetColor.getMenu().getItem(position).setChecked(true);
            }
        });
    }

    @Override
    public void setListener() {

    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Written under the same keys initData reads on recreation.
        outState.putString("btAddress", mDeviceMac);
        outState.putString("btName", mDeviceName);
        outState.putString("deviceId", mDeviceId);
        outState.putString("deviceTypeId", mDeviceTypeId);
        outState.putString("homeId", mHomeId);
        outState.putString("type", mType);
        outState.putString("sharedId", mSharedId);
        super.onSaveInstanceState(outState);
    }

    /**
     * Acts only when the binding and adapter exist and the position lies in 0 to itemCount - 1 (0
     * to 4 here); -1 or 5 is ignored. A valid position moves the pager and sends the same number
     * as the lamp type, and the page-change callback then checks the matching nav item.
     */
    public void setCurShowItem(int position, boolean scrollAnim) {
        if (binding != null && binding.vp2SetColor.getAdapter() != null && position > -1 && position < binding.vp2SetColor.getAdapter().getItemCount()) {
            binding.vp2SetColor.setCurrentItem(position, scrollAnim);
            mViewModel.resetBleyLampType(position);
        }
    }
}
