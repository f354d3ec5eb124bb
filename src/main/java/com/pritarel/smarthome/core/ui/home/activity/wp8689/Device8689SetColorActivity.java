/*
 * Light-setting screen with five pages in a ViewPager2 that can't be swiped, driven by a bottom
 * navigation bar. The device info comes in as JSON with a lamp mode, from the intent or from saved
 * state, and the mode chooses the page, with mode 4 mapped to page 0. The screen reuses the device
 * screen's view model from ViewModelManager, asks it for settings and then RGB lamp settings, and
 * on the first settings value jumps to the page given by the RGB type. Back from a child page
 * returns to that page, or closes the screen if it is already showing.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8689;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;


import com.google.android.material.navigation.NavigationBarView;
import com.pritarel.smarthome.core.commons.utils.GsonUtils;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.ViewModelManager;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.databinding.ActivityDevice8626SetColorBinding;
import com.pritarel.smarthome.core.ui.home.fragment.wp8689.setcolor.ChannelFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8689.setcolor.CustomColorFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8689.setcolor.Device8689HomeColorFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8689.setcolor.LightSettingsFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8689.setcolor.SceneFragment;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.wp8689.Activity8689ViewModel;

/**
 * 设置灯光的页面
 */
@SuppressLint("NonConstantResourceId")
public class Device8689SetColorActivity extends BaseActivity<ActivityDevice8626SetColorBinding> {
    public static final String ARG_8689_SET_COLOR_DEVICE_INFO = "ARG_8689_SET_COLOR_DEVICE_INFO";
    public static final String ARG_8689_SET_COLOR_DEVICE_MODE = "ARG_8689_SET_COLOR_DEVICE_MODE";
    /**
     * Table of 29 rows of three components, each from 0 to 255; valid row indices are 0 to 28.
     */
    public static final int[][] COLOR_ARRAY_CCT = new int[][]{
            {255, 120, 10},
            {255, 124, 10},
            {255, 128, 10},
            {255, 132, 10},
            {255, 135, 10},
            {255, 139, 10},
            {255, 143, 10},

            {255, 147, 10},
            {255, 150, 10},

            {255, 158, 15},
            {255, 166, 20},
            {255, 174, 25},
            {255, 180, 30},
            {255, 190, 35},

            {255, 200, 40},
            {255, 210, 45},
            {255, 230, 50},

            {255, 232, 58},
            {255, 234, 64},
            {255, 236, 72},
            {255, 240, 80},

            {249, 235, 85},
            {243, 230, 100},
            {237, 225, 115},
            {230, 220, 130},

            {225, 215, 142},
            {220, 210, 154},
            {215, 205, 166},
            {210, 200, 180}
    };
    /**
     * Serves as the page index to show; it is overwritten by the RGB type from every settings
     * update.
     */
    private int lampMode = 0;
    private DeviceInfoModel mDeviceInfo;
    private Activity8689ViewModel mViewModel;
    /**
     * Makes the settings-driven page jump happen once, so later updates do not move the user off a
     * page they picked.
     */
    private boolean mIsFirstOpenThisPage = true;

    @Override
    public ActivityDevice8626SetColorBinding createViewBinding() {
        return ActivityDevice8626SetColorBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            // Assumes the intent carries extras; the device info is stored as JSON, not as a
            // parcel.
            mDeviceInfo = GsonUtils.getInstance().getGson().fromJson(getIntent().getExtras().getString(ARG_8689_SET_COLOR_DEVICE_INFO), DeviceInfoModel.class);
            lampMode = getIntent().getExtras().getInt(ARG_8689_SET_COLOR_DEVICE_MODE);
        } else {
            mDeviceInfo = GsonUtils.getInstance().getGson().fromJson(savedInstanceState.getString(ARG_8689_SET_COLOR_DEVICE_INFO), DeviceInfoModel.class);
            lampMode = savedInstanceState.getInt(ARG_8689_SET_COLOR_DEVICE_MODE);
        }
        // initViewModel may finish the screen; setCurShowItem does nothing while the pager has no
        // adapter.
        initViewModel(mDeviceInfo);

        // Mode 4 is mapped to page 0, so the light settings page (index 4) is never the opening
        // page.
        if (lampMode == 4) lampMode = 0;
        setCurShowItem(lampMode, false);
    }

    @Override
    public void initView() {
        binding.vp2SetColor.setUserInputEnabled(false);
        // Keeps up to three pages on each side alive, so switching tabs does not recreate them.
        binding.vp2SetColor.setOffscreenPageLimit(3);
        binding.vp2SetColor.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Positions must match the menu order below: 0 home colour, 1 scene, 2 channel, 3
                // custom, and 4 (the fallback) light settings.
                if (position == 0) {
                    return Device8689HomeColorFragment.newInstance();
                } else if (position == 1) {
                    return SceneFragment.newInstance();
                } else if (position == 3) {
                    return CustomColorFragment.newInstance();
                } else if (position == 2) {
                    return ChannelFragment.newInstance();
                }
                return LightSettingsFragment.newInstance();
            }

            @Override
            public int getItemCount() {
                return 5;
            }
        });

        binding.bnvSetColor.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                int itemId = item.getItemId();
                if (itemId == R.id.menu_id_nv_set_color) {
                    binding.vp2SetColor.setCurrentItem(0, false);
                } else if (itemId == R.id.menu_id_nv_set_color_scene) {
                    binding.vp2SetColor.setCurrentItem(1, false);
                } else if (itemId == R.id.menu_id_nv_set_color_channel) {
                    binding.vp2SetColor.setCurrentItem(2, false);
                } else if (itemId == R.id.menu_id_nv_set_color_custom) {
                    binding.vp2SetColor.setCurrentItem(3, false);
                } else if (itemId == R.id.menu_id_nv_set_color_settings) {
                    binding.vp2SetColor.setCurrentItem(4, false);
                }
                return true;
            }
        });
        binding.vp2SetColor.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Keeps the bottom bar checked on the current page even when the page is changed
                // in code; this uses the menu item at the page position.
                binding.bnvSetColor.getMenu().getItem(position).setChecked(true);
            }
        });
    }

    private void initViewModel(@NonNull DeviceInfoModel deviceInfo) {
        // Returns null once Device8689Activity.onResume has cleared it, for example when that
        // screen is shown again.
        mViewModel = ViewModelManager.getInstance().getActivity8689ViewModel();
        if (mViewModel != null) {
            // Settings are requested after 200 ms and RGB lamp settings 400 ms after that, about
            // 600 ms after opening.
            getMessageHandler().postDelayed(() -> {
                mViewModel.requestDeviceSettings();
                getMessageHandler().postDelayed(mViewModel::requestDeviceLampRgbSettings, 400L);
            }, 200L);
        }
        // Without the shared view model (none is registered after the process was restarted) the
        // pages cannot work, so the screen closes before they are shown.
        if (mViewModel == null) {
            finish();
            return;
        }
        mViewModel.getSettingsLiveData().observe(this, device8689SettingsBean -> {
            if (device8689SettingsBean != null) {
                // Updated on every value, so back navigation always targets the latest mode.
                lampMode = device8689SettingsBean.getTypeRgb();
                if (mIsFirstOpenThisPage) {
                    mIsFirstOpenThisPage = false;
                    setCurShowItem(lampMode, false);
                }
            }
        });
    }

    /**
     * Called by the child pages on back, to return to the mode's page or close.
     */
    public void onChildOnBack() {
        setCurShowItem(lampMode, true);
    }

    /**
     * Every caller passes lampMode, so item equals lampMode. Example: lampMode 2 on back with page
     * 2 showing finishes the screen; with page 0 showing it moves to page 2.
     */
    private void setCurShowItem(int item, boolean curItem) {
        if (binding != null) {
            if (binding.vp2SetColor.getAdapter() == null) return;
            if (curItem && lampMode == item) {
                if (binding.vp2SetColor.getCurrentItem() == lampMode) {
                    finish();
                    return;
                }
            }
            // A mode outside 0 to 4, such as 7, leaves the page and menu unchanged.
            if (item > -1 && item < binding.vp2SetColor.getAdapter().getItemCount()) {
                binding.vp2SetColor.setCurrentItem(lampMode, false);
                binding.bnvSetColor.getMenu().getItem(lampMode).setChecked(true);
            }
        }
    }

    @Override
    public void setListener() {
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // A recreated screen reads these from saved state instead of the intent, keeping the
        // latest mode.
        outState.putString(ARG_8689_SET_COLOR_DEVICE_INFO, GsonUtils.getInstance().getGson().toJson(mDeviceInfo));
        outState.putInt(ARG_8689_SET_COLOR_DEVICE_MODE, lampMode);
        super.onSaveInstanceState(outState);
    }
}
