/*
 * Hosts five lamp color pages in a ViewPager2 with swiping turned off, so pages change only
 * through the bottom navigation or setCurShowItem. The device info and lamp mode come from the
 * intent or from saved state, and the device info builds Activity8681ColorViewModel. The first
 * settings value from that view model replaces lampMode and moves the pager to that page. lampMode
 * also decides what onChildOnBack does: the pager returns to the lampMode page, or the activity
 * finishes if that page is already shown.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8681;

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
import com.pritarel.smarthome.core.databinding.ActivityDevice8626SetColorBinding;
import com.pritarel.smarthome.core.ui.home.fragment.wp8681.setColor.ChannelFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8681.setColor.CustomColorFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8681.setColor.Device8681HomeColorFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8681.setColor.LightSettingsFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8681.setColor.SceneFragment;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.wp8681.Activity8681ColorViewModel;

@SuppressLint("NonConstantResourceId")
public class Device8681SetColorActivity extends BaseActivity<ActivityDevice8626SetColorBinding> {

    /**
     * Extras keys shared by the launching intent and saved state; the NO_WHITE flag is passed to
     * the home color, channel and settings pages.
     */
    public static final String ARG_8681_SET_COLOR_DEVICE_INFO = "ARG_8681_SET_COLOR_DEVICE_INFO";
    public static final String ARG_8681_SET_COLOR_NO_WHITE    = "ARG_8681_SET_COLOR_NO_WHITE";

    private Activity8681ColorViewModel mViewModel;

    private DeviceInfoModel mDeviceInfo;

    /**
     * Pager index of the lamp's current mode, used as the page to open and as the page to return
     * to when a child page goes back.
     */
    private int lampMode;
    private boolean is5VRgb = false;

    /**
     * Lets only the first settings value from the view model move the pager; later values update
     * lampMode alone.
     */
    private boolean mIsFirstOpenThisPage = true;

    @Override
    public ActivityDevice8626SetColorBinding createViewBinding() {
        return ActivityDevice8626SetColorBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            mDeviceInfo = getIntent().getExtras().getParcelable(ARG_8681_SET_COLOR_DEVICE_INFO);
            is5VRgb = getIntent().getExtras().getBoolean(ARG_8681_SET_COLOR_NO_WHITE, false);
            lampMode = getIntent().getExtras().getInt("ARG_8683_SET_COLOR_DEVICE_MODE");
        } else {
            mDeviceInfo = savedInstanceState.getParcelable(ARG_8681_SET_COLOR_DEVICE_INFO);
            is5VRgb = savedInstanceState.getBoolean(ARG_8681_SET_COLOR_NO_WHITE, false);
            lampMode = savedInstanceState.getInt("ARG_8683_SET_COLOR_DEVICE_MODE");
        }

        initViewModel(mDeviceInfo);
        // A mode of 4 opens page 0 instead of the settings page at index 4.
        if(lampMode ==4) lampMode = 0;
        // This moves the pager only if the adapter set in initView is already attached; otherwise
        // setCurShowItem returns at once.
        setCurShowItem(lampMode, false);
    }

    private void initViewModel(@NonNull DeviceInfoModel deviceInfo) {
        // ViewModelProvider returns the same view model instance across configuration changes of
        // this activity, and the factory receives this activity and the device info.
        mViewModel = new ViewModelProvider(this, new LastBaseViewModel.Factory(this, deviceInfo))
                .get(Activity8681ColorViewModel.class);
        // Every settings value updates lampMode from getTypeRgb, so the back target follows the
        // device, but only the first value moves the pager.
        mViewModel.getSettingsLiveData().observe(this, bean -> {
            lampMode = bean.getTypeRgb();
            if(!mIsFirstOpenThisPage) return;
            mIsFirstOpenThisPage = false;
            setCurShowItem(lampMode, false);
        });
        mViewModel.queryBlbyEquipment();
    }

    private void setCurShowItem(int currentItem, boolean isOnTouch) {
        if (binding == null) {
            return;
        }

        if(binding.vp2SetColor.getAdapter() == null) return;
        // Every caller passes lampMode as currentItem, so on a child back press the activity
        // finishes when the pager already shows the lampMode page. For example, with lampMode 1
        // and the user on page 3, the first back returns to page 1 and the next one finishes.
        if(isOnTouch && (lampMode == currentItem && binding.vp2SetColor.getCurrentItem() == lampMode)){
            finish();
            return;
        }
        // Out-of-range modes leave the pager and the menu untouched; the valid range is 0 to 4,
        // from getItemCount.
        if (currentItem > -1 && currentItem < binding.vp2SetColor.getAdapter().getItemCount()) {
            binding.vp2SetColor.setCurrentItem(lampMode, false);
            // The menu item index must equal the page index for this check mark to match the page.
            binding.bnvSetColor.getMenu().getItem(lampMode).setChecked(true);
        }

    }

    @Override
    public void initView() {
        binding.vp2SetColor.setUserInputEnabled(false);
        // Keeps pages within three positions of the current one alive, which with five pages
        // leaves at most one page unretained.
        binding.vp2SetColor.setOffscreenPageLimit(3);
        binding.vp2SetColor.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                Fragment fragment = null;
                // Position order must match the menu mapping below: 0 home color, 1 scene, 2
                // channel, 3 custom, 4 settings; any other position also falls to the settings
                // page.
                if (position == 0) {
                    fragment = Device8681HomeColorFragment.newInstance(is5VRgb);
                } else if (position == 1) {
                    fragment = SceneFragment.newInstance();
                } else if (position == 3) {
                    fragment = CustomColorFragment.newInstance();
                } else if (position == 2) {
                    fragment = ChannelFragment.newInstance(is5VRgb);
                } else {
                    fragment = LightSettingsFragment.newInstance(is5VRgb);
                }
                return fragment;
            }

            @Override
            public int getItemCount() {
                // Must equal the number of bottom menu items, since onPageScrolled and
                // setCurShowItem index the menu by page position.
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
                // Keeps the bottom menu check in step with page changes made in code, such as from
                // setCurShowItem or the menu handler.
                binding.bnvSetColor.getMenu().getItem(position).setChecked(true);
            }
        });
    }

    @Override
    public void setListener() {
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    /**
     * Called by child pages on back; setCurShowItem applies the return-or-finish rule.
     */
    public void onChildOnBack() {
        setCurShowItem(lampMode, true);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Only the device info and the no-white flag are kept, so after recreation the mode key is
        // missing, getInt returns 0, and lampMode stays 0 until the first settings value from the
        // view model replaces it.
        outState.putParcelable(ARG_8681_SET_COLOR_DEVICE_INFO, mDeviceInfo);
        outState.putBoolean(ARG_8681_SET_COLOR_NO_WHITE, is5VRgb);
        super.onSaveInstanceState(outState);
    }
}
