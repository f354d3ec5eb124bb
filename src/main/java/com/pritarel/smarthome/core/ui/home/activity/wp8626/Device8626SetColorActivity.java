/*
 * Hosts five lamp color pages in a ViewPager2 that only code can move, driven by a bottom
 * navigation bar. initData gets the device model from the launch extras or saved state and builds
 * a view model from it, which queries the lamp and, on a fresh launch, sets lamp type 0. Each page
 * change made through the menu or setCurShowItem also passes the page index to resetBlelLampType,
 * so the lamp type follows the visible page. A page-change callback keeps the checked menu item in
 * step with the pager.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8626;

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
import com.pritarel.smarthome.core.ui.home.fragment.wp8626.setColor.ChannelFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8626.setColor.CustomColorFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8626.setColor.Device8626HomeColorFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8626.setColor.LightSettingsFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8626.setColor.SceneFragment;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.wp8626.Activity8626ColorViewModel;

@SuppressLint("NonConstantResourceId")
public class Device8626SetColorActivity extends BaseActivity<ActivityDevice8626SetColorBinding> {
    /**
     * The same key is used for the launch extra and for the saved state, so both branches of
     * initData read the model the same way.
     */
    public static final String ARG_8626_SET_COLOR_DEVICE_INFO = "ARG_8626_SET_COLOR_DEVICE_INFO";
    private DeviceInfoModel mDeviceInfo;
    private Activity8626ColorViewModel mViewModel;

    @Override
    public ActivityDevice8626SetColorBinding createViewBinding() {
        return ActivityDevice8626SetColorBinding.inflate(getLayoutInflater());
    }

    private void initViewModel(@NonNull DeviceInfoModel mDeviceInfo, boolean restored) {
        LastBaseViewModel.Factory factory = new LastBaseViewModel.Factory(this, mDeviceInfo);
        // Scoped to this activity through a factory that carries the device model; a recreated
        // screen gets the existing instance back.
        mViewModel = new ViewModelProvider(this, factory).get(Activity8626ColorViewModel.class);
        // Type 0 matches the first page, which is shown initially. A recreated screen gets its
        // page back from the pager, and the lamp keeps the type that page set.
        mViewModel.queryBlelLampEquipment();
        if (!restored) {
            mViewModel.resetBlelLampType(0);
        }
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            // A fresh launch expects the intent extras to hold the model under this key.
            mDeviceInfo = getIntent().getExtras().getParcelable(ARG_8626_SET_COLOR_DEVICE_INFO);
        } else {
            mDeviceInfo = savedInstanceState.getParcelable(ARG_8626_SET_COLOR_DEVICE_INFO);
        }
        initViewModel(mDeviceInfo, savedInstanceState != null);
    }

    @Override
    public void initView() {
        // Swiping is off because a swipe would change the page without passing its index to
        // resetBlelLampType.
        binding.vp2SetColor.setUserInputEnabled(false);
        // Keeps up to three pages on each side alive. From page 0, pages 1 to 3 stay created while
        // page 4 may be released.
        binding.vp2SetColor.setOffscreenPageLimit(3);
        binding.vp2SetColor.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Positions 2 and 3 map to the channel and custom pages, matching the menu order
                // below; 4 and any other position give the settings page.
                if (position == 0) {
                    return Device8626HomeColorFragment.newInstance();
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
                // setCurShowItem bounds its index by this count.
                return 5;
            }
        });
        binding.bnvSetColor.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                int id = item.getItemId();
                // Each menu item shows its page without animation and sets the lamp type to that
                // page's index.
                if (id == R.id.menu_id_nv_set_color) {
                    binding.vp2SetColor.setCurrentItem(0, false);
                    mViewModel.resetBlelLampType(0);
                } else if (id == R.id.menu_id_nv_set_color_scene) {
                    binding.vp2SetColor.setCurrentItem(1, false);
                    mViewModel.resetBlelLampType(1);
                } else if (id == R.id.menu_id_nv_set_color_channel) {
                    binding.vp2SetColor.setCurrentItem(2, false);
                    mViewModel.resetBlelLampType(2);
                } else if (id == R.id.menu_id_nv_set_color_custom) {
                    binding.vp2SetColor.setCurrentItem(3, false);
                    mViewModel.resetBlelLampType(3);
                } else if (id == R.id.menu_id_nv_set_color_settings) {
                    binding.vp2SetColor.setCurrentItem(4, false);
                    mViewModel.resetBlelLampType(4);
                }
                // Returning true lets the bar mark the tapped item as checked.
                return true;
            }
        });
        binding.vp2SetColor.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Relies on menu item i matching page i. It checks the item for the current
                // position, so page moves started from code also show in the bar.
                binding.bnvSetColor.getMenu().getItem(position).setChecked(true);
            }
        });
    }

    @Override
    public void setListener() {

    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putParcelable(ARG_8626_SET_COLOR_DEVICE_INFO, mDeviceInfo);
        super.onSaveInstanceState(outState);
    }

    public void setCurShowItem(int pos, boolean smoothScroll) {
        // Ignores calls made before the view or adapter exist, and any index outside 0 to count
        // minus one. With five pages, both -1 and 5 are rejected.
        if (binding == null
                || binding.vp2SetColor.getAdapter() == null
                || pos <= -1 || pos >= binding.vp2SetColor.getAdapter().getItemCount()) {
            return;
        }
        binding.vp2SetColor.setCurrentItem(pos, smoothScroll);
        // Keeps the lamp type equal to the page index, as the menu handler does.
        mViewModel.resetBlelLampType(pos);
    }
}
