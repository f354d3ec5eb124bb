/*
 * Hosts the lamp-effect settings screen: a ViewPager2 of five fragment pages, switched by a bottom
 * navigation bar. The device info (as JSON) and a lamp mode come from the launching intent, or
 * from the saved state after recreation. The lamp mode picks the first page shown. A shared view
 * model is asked for the device settings and then its RGB settings. The first settings result
 * updates the mode and moves to its page. Child fragments call onChildOnBack, which either returns
 * to the mode's page or closes the screen.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8683;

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
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.ViewModelManager;
import com.pritarel.smarthome.core.databinding.ActivityDevice8626SetColorBinding;
import com.pritarel.smarthome.core.ui.home.fragment.wp8683.setColor.ChannelFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8683.setColor.CustomColorFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8683.setColor.Device8683HomeColorFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8683.setColor.LightSettingsFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8683.setColor.SceneFragment;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.wp8683.Activity8683ViewModel;

/**
 * 灯具效果 设置 界面
 */
@SuppressLint("NonConstantResourceId")
public class Device8683SetColorActivity extends BaseActivity<ActivityDevice8626SetColorBinding> {
    /**
     * Bundle key for the device info JSON, used for both the intent extras and the saved state;
     * the mode's key is a literal that must also match in initData and onSaveInstanceState.
     */
    public static final String ARG_8681_SET_COLOR_DEVICE_INFO = "ARG_8681_SET_COLOR_DEVICE_INFO";


    private DeviceInfoModel mDeviceInfo;
    private Activity8683ViewModel mViewModel;
    /**
     * Current lamp mode, used directly as a page index (0–4).
     */
    private int lampMode = 0;
    /**
     * Makes sure only the first settings result moves the pager; later results just update
     * lampMode.
     */
    private boolean mIsFirstOpenThisPage = true;


    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public ActivityDevice8626SetColorBinding createViewBinding() {
        return ActivityDevice8626SetColorBinding.inflate(getLayoutInflater());
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            // Needs the launching intent to carry extras; if the mode key is absent, Bundle.getInt
            // returns 0, so page 0 opens.
            mDeviceInfo = GsonUtils.getInstance().getGson().fromJson(getIntent().getExtras().getString(ARG_8681_SET_COLOR_DEVICE_INFO), DeviceInfoModel.class);
            lampMode = getIntent().getExtras().getInt("ARG_8683_SET_COLOR_DEVICE_MODE");
        } else {
            mDeviceInfo = GsonUtils.getInstance().getGson().fromJson(savedInstanceState.getString(ARG_8681_SET_COLOR_DEVICE_INFO), DeviceInfoModel.class);
            lampMode = savedInstanceState.getInt("ARG_8683_SET_COLOR_DEVICE_MODE");
        }

        initViewModel(mDeviceInfo);

        // A stored mode of 4 opens page 0 rather than the settings page at index 4.
        if (lampMode==4){
            lampMode =0;
        }
        // Does nothing if the pager adapter is not yet set; the first settings result from the
        // observer can still select the page.
        setCurShowItem(lampMode, false);
    }

    private void initViewModel(@NonNull DeviceInfoModel mDeviceInfo) {

        mViewModel = ViewModelManager.getInstance().getActivity8683ViewModel();

        // Without a shared view model, no requests are sent and no observer is added, so the page
        // stays on the mode from the extras.
        if (mViewModel == null) return;


        // The settings request goes out 200 ms after setup and the RGB request 400 ms after that,
        // so it goes out about 600 ms in.
        getMessageHandler().postDelayed(() -> {
            //获取 灯具 配置 信息
            mViewModel.requestDeviceSettings();
            //请求颜色配置
            getMessageHandler().postDelayed(() -> {
                mViewModel.requestDeviceLampRgbSettings();
            }, 400);

        }, 200);


        // Bound to this activity's lifecycle; each non-null result overwrites lampMode, which
        // later drives back handling and the saved state.
        mViewModel.getSettingsLiveData().observe(this, bean -> {
            if (bean != null) {
                lampMode = bean.getTypeRgb();
                if (mIsFirstOpenThisPage) {
                    mIsFirstOpenThisPage = false;
                    setCurShowItem(lampMode, false);
                }
            }
        });


    }

    /**
     * 根据当前 灯具模式 选择显示的 item
     *
     * @param lampMode the lamp mode
     */
    private void setCurShowItem(int lampMode, boolean forceFinish) {
        if (binding == null) return;
        if (binding == null) return;
        // The range check uses the parameter, but the page and menu item come from the field;
        // every caller here passes the field itself.
        if (binding.vp2SetColor.getAdapter() == null) return;

        //已显示当前模式的页面时 关闭当前页
        if (forceFinish) {
            // Example: with mode 2, if the user has moved to page 3, the first back returns to
            // page 2; a second back, now on page 2, finishes the activity.
            if (this.lampMode == lampMode && binding.vp2SetColor.getCurrentItem() == this.lampMode) {
                finish();
                return;
            }
        }

        // Valid indexes are 0 to getItemCount() − 1, that is 0–4.
        if (lampMode <= -1 || lampMode >= binding.vp2SetColor.getAdapter().getItemCount())
            return;
        binding.vp2SetColor.setCurrentItem(this.lampMode, false);
        // Depends on the menu items being in the same order as the pager pages.
        binding.bnvSetColor.getMenu().getItem(this.lampMode).setChecked(true);

    }


    @Override
    public void initView() {
        // Swiping is off, so pages change only through setCurrentItem calls.
        binding.vp2SetColor.setUserInputEnabled(false);
        // Keeps up to three pages on each side of the current one alive, so with five pages most
        // fragments keep their state when the user switches tabs.
        binding.vp2SetColor.setOffscreenPageLimit(3);

        binding.vp2SetColor.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Page order: 0 home color, 1 scene, 2 channel, 3 custom color; index 4, and any
                // other index, gets the light settings fragment.
                if (position == 0) {
                    return Device8683HomeColorFragment.newInstance();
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
                int menuId = item.getItemId();
                // Each menu id maps to the page with the same index as in createFragment;
                // returning true marks the item as selected.
                if (menuId == R.id.menu_id_nv_set_color) {
                    binding.vp2SetColor.setCurrentItem(0, false);
                } else if (menuId == R.id.menu_id_nv_set_color_scene) {
                    binding.vp2SetColor.setCurrentItem(1, false);
                } else if (menuId == R.id.menu_id_nv_set_color_channel) {
                    binding.vp2SetColor.setCurrentItem(2, false);
                } else if (menuId == R.id.menu_id_nv_set_color_custom) {
                    binding.vp2SetColor.setCurrentItem(3, false);
                } else if (menuId == R.id.menu_id_nv_set_color_settings) {
                    binding.vp2SetColor.setCurrentItem(4, false);
                }

                return true;
            }
        });

        binding.vp2SetColor.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Keeps the checked bottom-bar item on the page index, including when the page
                // changes through setCurrentItem.
                binding.bnvSetColor.getMenu().getItem(position).setChecked(true);
            }

        });
    }


    @Override
    public void setListener() {

    }

    /**
     * Called by child pages on back; see setCurShowItem for when this returns to the mode's page
     * and when it finishes.
     */
    public void onChildOnBack() {
        setCurShowItem(lampMode, true);
    }



    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Written under the same keys initData reads, so recreation restores the device info and
        // the latest mode.
        outState.putString(ARG_8681_SET_COLOR_DEVICE_INFO, GsonUtils.getInstance().getGson().toJson(mDeviceInfo));
        outState.putInt("ARG_8683_SET_COLOR_DEVICE_MODE", lampMode);
        super.onSaveInstanceState(outState);
    }


    /**
     * 色温 (CCT) 各档位对应的 RGB 值
     */
    public static final int[][] COLOR_ARRAY_CCT = {
            {0xFF, 0x78, 0x0A},
            {0xFF, 0x7C, 0x0A},
            {0xFF, 0x80, 0x0A},
            {0xFF, 0x84, 0x0A},
            {0xFF, 0x87, 0x0A},
            {0xFF, 0x8B, 0x0A},
            {0xFF, 0x8F, 0x0A},
            {0xFF, 0x93, 0x0A},
            {0xFF, 0x96, 0x0A},
            {0xFF, 0x9E, 0x0F},
            {0xFF, 0xA6, 0x14},
            {0xFF, 0xAE, 0x19},
            {0xFF, 0xB4, 0x1E},
            {0xFF, 0xBE, 0x23},
            {0xFF, 0xC8, 0x28},
            {0xFF, 0xD2, 0x2D},
            {0xFF, 0xE6, 0x32},
            {0xFF, 0xE8, 0x3A},
            {0xFF, 0xEA, 0x40},
            {0xFF, 0xEC, 0x48},
            {0xFF, 0xF0, 0x50},
            {0xF9, 0xEB, 0x55},
            {0xF3, 0xE6, 0x64},
            {0xED, 0xE1, 0x73},
            {0xE6, 0xDC, 0x82},
            {0xE1, 0xD7, 0x8E},
            {0xDC, 0xD2, 0x9A},
            {0xD7, 0xCD, 0xA6},
            {0xD2, 0xC8, 0xB4},
    };


}
