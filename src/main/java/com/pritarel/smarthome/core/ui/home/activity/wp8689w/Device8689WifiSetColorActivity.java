/*
 * Hosts the lamp colour screens as five ViewPager2 pages driven only by a bottom navigation bar,
 * with swiping turned off. initData decodes the device info from JSON, reads the lamp mode and
 * creates the view model. The view model's first settings result sets lampMode and moves to the
 * matching page. Child fragments call onChildOnBack. This returns to the lampMode page, or closes
 * the activity when that page is already showing.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8689w;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationBarView;
import com.pritarel.smarthome.core.commons.utils.GsonUtils;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.databinding.ActivityDevice8626SetColorBinding;
import com.pritarel.smarthome.core.ui.home.fragment.wp8689w.setcolor.ChannelFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8689w.setcolor.CustomColorFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8689w.setcolor.Device8689HomeColorFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8689w.setcolor.LightSettingsFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8689w.setcolor.SceneFragment;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.wp8689w.Activity8689wColorViewModel;

/**
 * 灯光调色页面
 */
@SuppressLint("NonConstantResourceId")
public class Device8689WifiSetColorActivity extends BaseActivity<ActivityDevice8626SetColorBinding> {

    /**
     * Key for the DeviceInfoModel serialized as JSON, used both in the launching intent and in
     * saved state.
     */
    public static final String ARG_8686_SET_COLOR_DEVICE_INFO = "ARG_8686_SET_COLOR_DEVICE_INFO";

    public static final String ARG_8686_SET_COLOR_NO_WHITE = "ARG_8686_SET_COLOR_NO_WHITE";

    /**
     * Lets only the first settings result move the pager; later results just update lampMode.
     */
    private boolean mIsFirstOpenThisPage = true;

    private Activity8689wColorViewModel mViewModel;

    /**
     * Page index of the lamp's current mode: 0 colour, 1 scene, 2 channel, 3 custom.
     */
    private int lampMode = 0;    // 灯的模式

    private DeviceInfoModel mDeviceInfo;

    @NonNull
    @Override
    public ActivityDevice8626SetColorBinding createViewBinding() {
        return ActivityDevice8626SetColorBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.vp2SetColor.setUserInputEnabled(false);//禁止viewpage2滑动
        // Keeps three pages on each side alive, so all five fragments stay created while
        // switching.
        binding.vp2SetColor.setOffscreenPageLimit(3); //预加载页面
        binding.vp2SetColor.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Positions must match the menu mapping below: 0 colour, 1 scene, 2 channel, 3
                // custom, anything else (4) light settings.
                if(position == 0){
                    return Device8689HomeColorFragment.newInstance();
                }else if(position == 1){
                    return SceneFragment.newInstance();
                }else if(position == 3){
                    return CustomColorFragment.newInstance();
                }else if(position == 2){
                    return ChannelFragment.newInstance();
                }else{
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
                final int itemId = item.getItemId();
                if(itemId == R.id.menu_id_nv_set_color){
                    binding.vp2SetColor.setCurrentItem(0,false);
                }else if(itemId == R.id.menu_id_nv_set_color_scene){
                    binding.vp2SetColor.setCurrentItem(1,false);
                }else if(itemId == R.id.menu_id_nv_set_color_channel){
                    binding.vp2SetColor.setCurrentItem(2,false);
                }else if(itemId == R.id.menu_id_nv_set_color_custom){
                    binding.vp2SetColor.setCurrentItem(3,false);
                }else if(itemId == R.id.menu_id_nv_set_color_settings){
                    binding.vp2SetColor.setCurrentItem(4,false);
                }
                // Returning true lets the bar mark the tapped item as selected.
                return true;
            }
        });

        binding.vp2SetColor.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Keeps the bar's checked item in step when the page is changed in code, as
                // setCurShowItem does.
                binding.bnvSetColor.getMenu().getItem(position).setChecked(true);
            }
        });

    }

    /**
     * Back from a child page returns to the mode page; for example, with lampMode 1 and page 3
     * showing it moves to page 1, and from page 1 it finishes.
     */
    public void onChildOnBack(){
        setCurShowItem(lampMode,true);
    }

    private void setCurShowItem(int modeWaterTemp,boolean backPage){
        // Guards against calls arriving before initView has set the adapter.
        if(binding == null || binding.vp2SetColor.getAdapter() == null){
            return;
        }
        // Only a back request on the mode page closes the activity; initial positioning passes
        // backPage false and never finishes.
        if(backPage && lampMode == modeWaterTemp && binding.vp2SetColor.getCurrentItem() == lampMode){
            finish();
            return;
        }

        // Every caller passes lampMode itself, so the range check against the five pages also
        // bounds the page selected.
        if(modeWaterTemp > -1 && modeWaterTemp < binding.vp2SetColor.getAdapter().getItemCount()){
            binding.vp2SetColor.setCurrentItem(lampMode,false);
            binding.bnvSetColor.getMenu().getItem(lampMode).setChecked(true);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            mDeviceInfo = GsonUtils.getInstance().getGson().fromJson(getIntent().getExtras().getString(ARG_8686_SET_COLOR_DEVICE_INFO), DeviceInfoModel.class);
            // On the intent path the mode comes from this key; getInt yields 0 when the key is
            // absent.
            lampMode = getIntent().getExtras().getInt("ARG_8683_SET_COLOR_DEVICE_MODE"); // 灯光模式 0：调色，1：场景，2：通道，3：自定义
        } else {
            mDeviceInfo = GsonUtils.getInstance().getGson().fromJson(savedInstanceState.getString(ARG_8686_SET_COLOR_DEVICE_INFO), DeviceInfoModel.class);
            lampMode = savedInstanceState.getInt("ARG_8683_SET_COLOR_DEVICE_MODE");
        }

        // The view model is created before positioning so its query starts early; its result may
        // later reposition the pager.
        initViewModel(mDeviceInfo);
        // Mode 4 (the settings page) is not used as a start page, so it falls back to the colour
        // page.
        if(lampMode == 4) lampMode = 0;
        setCurShowItem(lampMode,false);
    }

    private void initViewModel(@NonNull DeviceInfoModel deviceInfoModel) {
        mViewModel = new ViewModelProvider(this, new LastBaseViewModel.Factory(this, deviceInfoModel)).get(Activity8689wColorViewModel.class);
        // Every result updates lampMode, so later back presses return to the lamp's latest mode,
        // but only the first result changes the visible page.
        mViewModel.getSettingsLiveData().observe(this, queryBlbjLampEquipmentBean -> {
            lampMode = queryBlbjLampEquipmentBean.getTypeRgb();
            if(!mIsFirstOpenThisPage) return;

            mIsFirstOpenThisPage = false;
            setCurShowItem(lampMode,false);


        });

        // The query runs after the observer is registered, so its result reaches the handler
        // above.
        mViewModel.queryBlbjLampEquipment();
    }


    @Override
    public void setListener() {

    }


    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // The device info is stored as JSON under the same key initData reads on recreation.
        outState.putString(ARG_8686_SET_COLOR_DEVICE_INFO, GsonUtils.getInstance().getGson().toJson(mDeviceInfo));
        super.onSaveInstanceState(outState);
    }


    @Override
    public int getTitleBarId() {
        return 0;
    }
}
