/*
 * Light-color settings screen for the 8621c: a five-page ViewPager2 driven by a bottom navigation
 * bar, where each page change also sends the matching lamp type to the view model. initData gets
 * the DeviceInfoModel parcel from the intent on a fresh start, or from the saved state after
 * recreation, and hands it to the view model factory. onSaveInstanceState writes it back under the
 * same key. The page index and the lamp type are kept equal on every path: bottom bar selection,
 * setCurShowItem, and the initial reset to 0.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8621c;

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
import com.pritarel.smarthome.core.databinding.ActivityDevice8621cSetColorBinding;
import com.pritarel.smarthome.core.ui.home.fragment.wp8621c.setColor.ChannelFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8621c.setColor.CustomColorFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8621c.setColor.Device8621cHomeColorFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8621c.setColor.LightSettingsFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8621c.setColor.SceneFragment;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.wp8621c.Activity8621cColorViewModel;

@SuppressLint("NonConstantResourceId")
public class Device8621cSetColorActivity extends BaseActivity<ActivityDevice8621cSetColorBinding> {
    private Activity8621cColorViewModel mViewModel;

    /**
     * Key for the DeviceInfoModel parcel, used both in the launching intent's extras and in the
     * saved state.
     */
    public final static String ARG_8621C_SET_COLOR_DEVICE_INFO = "ARG_8621C_SET_COLOR_DEVICE_INFO";
    private DeviceInfoModel mDeviceInfo;

    @Override
    public ActivityDevice8621cSetColorBinding createViewBinding() {
        return ActivityDevice8621cSetColorBinding.inflate(getLayoutInflater());
    }

    private void initViewModel(@NonNull DeviceInfoModel deviceInfo, boolean restored) {
        // The factory receives the device info, and the equipment query runs on every creation,
        // whether restored or not.
        mViewModel = new ViewModelProvider(this, new LastBaseViewModel.Factory(this, deviceInfo)).get(Activity8621cColorViewModel.class);
        mViewModel.queryBleyCEquipment();
        // Starts at lamp type 0 to match page 0, which is shown first. A recreated screen gets its
        // page back from the pager, and the lamp keeps the type that page set.
        if (!restored) {
            mViewModel.resetBleyLampType(0);
        }
    }

    @Override
    public int getTitleBarId() {
        return 0;//无标题
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (null == savedInstanceState) {
            mDeviceInfo = getIntent().getExtras().getParcelable(ARG_8621C_SET_COLOR_DEVICE_INFO);
        } else {
            mDeviceInfo = savedInstanceState.getParcelable(ARG_8621C_SET_COLOR_DEVICE_INFO);
        }
        initViewModel(mDeviceInfo, savedInstanceState != null);
    }

    @Override
    public void initView() {
        // Swiping is off, so the page changes only through the bottom bar or setCurShowItem, and
        // each of these also resets the lamp type.
        binding.vp2SetColor.setUserInputEnabled(false);//禁止ViewPager滑动
        // Keeps up to three pages on each side of the current one created, so switching among
        // nearby pages does not recreate their fragments.
        binding.vp2SetColor.setOffscreenPageLimit(3);//预加载多少个
        binding.vp2SetColor.setAdapter(new FragmentStateAdapter(this) {

            @NonNull
            @Override
            public Fragment createFragment(final int position) {
                // Page order is 0 home color, 1 scene, 2 channel, 3 custom color; any other
                // position, which with five items means 4, gets the light settings page.
                if (position == 0) return Device8621cHomeColorFragment.newInstance();//基础调色
                if (position == 1) return SceneFragment.newInstance();
                if (position == 3) return CustomColorFragment.newInstance();
                if (position == 2) return ChannelFragment.newInstance();
                return LightSettingsFragment.newInstance();
            }

            @Override
            public int getItemCount() {
                // Must stay in step with the five bottom bar items and with the bounds check in
                // setCurShowItem.
                return 5;
            }
        });
        binding.bnvSetColor.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                final int itemId = item.getItemId();
                // Each item moves the pager without animation and sends its page index as the lamp
                // type; for example, the channel item shows page 2 and calls resetBleyLampType(2).
                if (itemId == R.id.menu_id_nv_set_color) {
                    binding.vp2SetColor.setCurrentItem(0, false);
                    mViewModel.resetBleyLampType(0);
                } else if (itemId == R.id.menu_id_nv_set_color_scene) {
                    binding.vp2SetColor.setCurrentItem(1, false);
                    mViewModel.resetBleyLampType(1);
                } else if (itemId == R.id.menu_id_nv_set_color_channel) {
                    binding.vp2SetColor.setCurrentItem(2, false);
                    mViewModel.resetBleyLampType(2);
                } else if (itemId == R.id.menu_id_nv_set_color_custom) {
                    binding.vp2SetColor.setCurrentItem(3, false);
                    mViewModel.resetBleyLampType(3);
                } else if (itemId == R.id.menu_id_nv_set_color_timing) {
                    binding.vp2SetColor.setCurrentItem(4, false);
                    mViewModel.resetBleyLampType(4);
                }
                // Returning true shows the tapped item as selected in the bar.
                return true;
            }
        });
        binding.vp2SetColor.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Checks the menu item at the page's index, so the menu's item order must match
                // the page order 0 to 4. This keeps the bar in step after a restored or
                // programmatic page change.
                binding.bnvSetColor.getMenu().getItem(position).setChecked(true);
            }
        });
    }

    @Override
    public void setListener() {

    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putParcelable(ARG_8621C_SET_COLOR_DEVICE_INFO, mDeviceInfo);
        super.onSaveInstanceState(outState);
    }

    public void setCurShowItem(int selectItem, boolean isSmoothScroll) {
        // Ignores calls made before the binding or adapter exist, and any index outside 0 to item
        // count minus 1. With five pages, 4 is accepted, while 5 or -1 are dropped without
        // changing the page or the lamp type.
        if (null != binding && binding.vp2SetColor.getAdapter() != null && selectItem > -1 && selectItem < binding.vp2SetColor.getAdapter().getItemCount()) {
            binding.vp2SetColor.setCurrentItem(selectItem, isSmoothScroll);
            mViewModel.resetBleyLampType(selectItem);
        }
    }

}
