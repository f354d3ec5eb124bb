/*
 * Hosts the lamp colour screens of one device: five pages in a ViewPager2 with swiping turned off,
 * chosen from a bottom navigation bar. The start page comes from a lamp mode taken from the intent
 * or saved state, and the first home-page data from the view model can move to its mode once.
 * Picking one of the four lamp pages also sends that mode through updateMainLampMode, while the
 * settings page only switches view. The device info and the current mode are saved so a recreated
 * activity opens on the same page.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8683w;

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
import com.pritarel.smarthome.core.bean.Device8683WifiHomeDataBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.databinding.ActivityDevice8626SetColorBinding;
import com.pritarel.smarthome.core.ui.home.fragment.wp8683w.setColor.ChannelFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8683w.setColor.CustomColorFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8683w.setColor.Device8683WifiHomeColorFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8683w.setColor.LightSettingsFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8683w.setColor.SceneFragment;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.wp8683w.Activity8683ColorViewModel;

@SuppressLint("NonConstantResourceId")
public class Device8683WifiSetColorActivity extends BaseActivity<ActivityDevice8626SetColorBinding> {

    /**
     * Both keys are used for the launching intent's extras and for the saved-state bundle.
     */
    public static final String ARG_8683_SET_COLOR_DEVICE_INFO = "ARG_8681_SET_COLOR_DEVICE_INFO";
    public static final String ARG_8683_SET_COLOR_DEVICE_MODE = "ARG_8683_SET_COLOR_DEVICE_MODE";

    /**
     * Holds the lamp mode, which is also used as the page index. It is overwritten by each
     * home-page data update.
     */
    private int lampMode = 0;
    private DeviceInfoModel mDeviceInfo;

    private Activity8683ColorViewModel mViewModel;

    @Override
    public ActivityDevice8626SetColorBinding createViewBinding() {
        return ActivityDevice8626SetColorBinding.inflate(getLayoutInflater());
    }

    private void initViewModel(@NonNull DeviceInfoModel data) {
        mViewModel = new ViewModelProvider(this, new LastBaseViewModel.Factory(this, data))
                .get(Activity8683ColorViewModel.class);
        // Device data is queried before observing. Every update refreshes lampMode, but the page
        // moves only on the first one, gated by mIsFirstOpenThisPage.
        mViewModel.queryBlesEquipment();
        mViewModel.getHomePageDataLiveData().observe(this, (Device8683WifiHomeDataBean device8683WifiHomeDataBean) -> {
            lampMode = device8683WifiHomeDataBean.getLampMode();
            if (!mIsFirstOpenThisPage) return;
            mIsFirstOpenThisPage = false;
            setCurShowItem(lampMode, false);
        });
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    /**
     * Set to false after the first home-page data has positioned the pager, so later updates do
     * not move the page the user is viewing.
     */
    private boolean mIsFirstOpenThisPage = true;

    @Override
    public void initData(Bundle savedInstanceState) {
        // A fresh launch reads the intent extras. A recreated activity reads the values written in
        // onSaveInstanceState.
        if (savedInstanceState == null) {
            mDeviceInfo = getIntent().getExtras().getParcelable(ARG_8683_SET_COLOR_DEVICE_INFO);
            lampMode = getIntent().getExtras().getInt(ARG_8683_SET_COLOR_DEVICE_MODE);
        } else {
            mDeviceInfo = savedInstanceState.getParcelable(ARG_8683_SET_COLOR_DEVICE_INFO);
            lampMode = savedInstanceState.getInt(ARG_8683_SET_COLOR_DEVICE_MODE);
        }
        initViewModel(mDeviceInfo);
        // Mode 4 is the position of the light settings page, so a start mode of 4 opens the home
        // colour page (0) instead.
        if(lampMode == 4){lampMode = 0;}
        setCurShowItem(lampMode, false);
    }

    @Override
    public void initView() {
        // Pages change only through the navigation bar or through code, never by swiping.
        binding.vp2SetColor.setUserInputEnabled(false);
        // Up to three pages on each side of the current one are kept alive instead of being
        // recreated.
        binding.vp2SetColor.setOffscreenPageLimit(3);
        binding.vp2SetColor.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // The positions follow the menu order: 0 home colour, 1 scene, 2 channel, 3
                // custom. Any other position, which with 5 items means 4, gives light settings.
                if (position == 0) {
                    return Device8683WifiHomeColorFragment.newInstance();
                } else if (position == 1) {
                    return SceneFragment.newInstance();
                } else if (position == 3) {
                    return CustomColorFragment.newInstance();
                } else if (position == 2) {
                    return ChannelFragment.newInstance();
                } else {
                    return LightSettingsFragment.newInstance();
                }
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
                    // For lamp pages the mode sent equals the page index, for example scene sends
                    // 1. The settings item at 238 sends nothing.
                    mViewModel.updateMainLampMode(0);
                } else if (itemId == R.id.menu_id_nv_set_color_scene) {
                    binding.vp2SetColor.setCurrentItem(1, false);
                    mViewModel.updateMainLampMode(1);
                } else if (itemId == R.id.menu_id_nv_set_color_channel) {
                    binding.vp2SetColor.setCurrentItem(2, false);
                    mViewModel.updateMainLampMode(2);
                } else if (itemId == R.id.menu_id_nv_set_color_custom) {
                    binding.vp2SetColor.setCurrentItem(3, false);
                    mViewModel.updateMainLampMode(3);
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
                // Keeps the checked menu item in step with the page. getItem(position) works only
                // because the menu items are in the same order as the pages.
                binding.bnvSetColor.getMenu().getItem(position).setChecked(true);
            }
        });
    }

    @Override
    public void setListener() {

    }

    /**
     * 设置展示页
     *
     * @param index 在哪页
     * @param isBack 是否为返回操作
     */
    private void setCurShowItem(int index, boolean isBack) {
        // Returns early when called before initView has set the adapter.
        if (binding == null || binding.vp2SetColor.getAdapter() == null) {
            return;
        }
        // On a back from a child page, the activity closes only if the requested index equals
        // lampMode and the pager already shows that page. For example, with lampMode 2, being on
        // page 2 finishes the screen, while being on page 4 returns to page 2.
        if (isBack && lampMode == index && binding.vp2SetColor.getCurrentItem() == lampMode) {
            finish();
            return;
        }
        // Every caller passes lampMode as index, so this range check (0 to 4) bounds the same
        // value then used for the page and the menu item.
        if (index > -1 && index < binding.vp2SetColor.getAdapter().getItemCount()) {
            binding.vp2SetColor.setCurrentItem(lampMode, false);
            binding.bnvSetColor.getMenu().getItem(lampMode).setChecked(true);
        }
    }

    /**
     * 子页面返回 - 返回到选中状态
     */
    public void onChildOnBack() {
        // Called by child pages on back, so they return to the page of the stored lamp mode or
        // close the screen.
        setCurShowItem(lampMode, true);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Writes the same keys that initData reads when savedInstanceState is non-null.
        outState.putParcelable(ARG_8683_SET_COLOR_DEVICE_INFO, mDeviceInfo);
        outState.putInt(ARG_8683_SET_COLOR_DEVICE_MODE, lampMode);
        super.onSaveInstanceState(outState);
    }
}
