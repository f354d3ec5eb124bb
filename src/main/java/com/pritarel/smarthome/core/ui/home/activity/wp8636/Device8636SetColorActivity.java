/*
 * Hosts a five-page colour-setting screen for a device. The pages sit in a ViewPager2 and are
 * switched only through a bottom navigation bar. Device info arrives through the launching intent
 * or the saved state and is used to build Activity8636ColorViewModel. The view model's settings
 * LiveData supplies typeRgb, which is stored as lampMode. The first non-null value opens the
 * matching page, and later values decide where onChildOnBack returns to or whether the screen
 * closes. Page index, menu item index and the value passed to resetBlslLampType are the same
 * number everywhere.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8636;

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
import com.pritarel.smarthome.core.bean.Device8621cColorSetBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.databinding.ActivityDevice8626SetColorBinding;
import com.pritarel.smarthome.core.ui.home.fragment.wp8636.setColor.ChannelFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8636.setColor.CustomColorFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8636.setColor.Device8636HomeColorFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8636.setColor.LightSettingsFragment;
import com.pritarel.smarthome.core.ui.home.fragment.wp8636.setColor.SceneFragment;
import com.pritarel.smarthome.core.viewmodel.base.DeviceInfoModel;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.wp8636.Activity8636ColorViewModel;

@SuppressLint("NonConstantResourceId")
public class Device8636SetColorActivity extends BaseActivity<ActivityDevice8626SetColorBinding> {

    /**
     * Key used for the intent extra and for the saved-state entry, so both paths of initData read
     * the same parcelable.
     */
    public static final String ARG_8636_SET_COLOR_DEVICE_INFO = "ARG_8636_SET_COLOR_DEVICE_INFO";

    private Activity8636ColorViewModel mViewModel;

    private DeviceInfoModel mDeviceInfo;

    /**
     * Makes only the first non-null settings emission move the pager; later emissions just refresh
     * lampMode.
     */
    private boolean mIsFirstOpenThisPage = true;

    // 当前是哪一个模式，0主页，1场景，2通道，3自定义，4光源
    private int lampMode = 0;

    @Override
    public ActivityDevice8626SetColorBinding createViewBinding() {
        return ActivityDevice8626SetColorBinding.inflate(getLayoutInflater());
    }

    /**
     * 初始化viewModel
     *
     * @param deviceInfoModel 设备信息
     */
    private void initViewModel(@NonNull DeviceInfoModel deviceInfoModel) {
        // The factory passes this activity and the device info into the view model, so a view
        // model rebuilt after recreation gets the restored device info.
        LastBaseViewModel.Factory factory =
                new LastBaseViewModel.Factory(this, deviceInfoModel);
        ViewModelProvider viewModelProvider = new ViewModelProvider(this, factory);
        mViewModel = viewModelProvider.get(Activity8636ColorViewModel.class);

        // 查询灯具设备
        mViewModel.queryBlslLampEquipment();
        // 重置状态
        mViewModel.resetBlslLampType(0);

        mViewModel.getSettingsLiveData().observe(this,
                (Device8621cColorSetBean device8636CSettingBean) -> {
                    // 第一次进入此页面，需要特殊处理
                    if (device8636CSettingBean != null) {
                        // For example, a first emission with typeRgb 2 sets lampMode to 2 and
                        // opens the channel page with menu item 2 checked.
                        lampMode = device8636CSettingBean.getTypeRgb();
                        if (mIsFirstOpenThisPage) {
                            mIsFirstOpenThisPage = false;
                            setCurShowItem(lampMode, false);
                        }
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

    @Override
    public void initData(Bundle savedInstanceState) {
        // A fresh launch reads the device from the intent; after recreation onSaveInstanceState
        // has put it back under the same key.
        if (savedInstanceState == null) {
            Bundle args = getIntent().getExtras();
            mDeviceInfo = args.getParcelable(ARG_8636_SET_COLOR_DEVICE_INFO);
        }
        else {
            mDeviceInfo = savedInstanceState.getParcelable(ARG_8636_SET_COLOR_DEVICE_INFO);
        }
        initViewModel(mDeviceInfo);
    }

    @Override
    public void initView() {

        // Swiping is off, so pages change only through the navigation bar or setCurShowItem.
        binding.vp2SetColor.setUserInputEnabled(false);
        // Keeps up to three pages on each side alive, so with five pages most switches reuse
        // existing fragments.
        binding.vp2SetColor.setOffscreenPageLimit(3);
        binding.vp2SetColor.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {


                // Positions must follow the menu order and lampMode values: 0 home, 1 scene, 2
                // channel, 3 custom, and every other index, in practice 4, light settings.
                if (position == 0) {
                    return Device8636HomeColorFragment.newInstance();
                }
                else if (position == 1) {

                    return SceneFragment.newInstance();
                }
                else if (position == 3) {

                    return CustomColorFragment.newInstance();
                }
                else if (position == 2) {

                    return ChannelFragment.newInstance();
                }
                else {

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

                // Resource IDs are compared in an if/else chain, in line with the
                // NonConstantResourceId suppression on the class.
                if (itemId == R.id.menu_id_nv_set_color) {

                    binding.vp2SetColor.setCurrentItem(0, false);

                    // Each branch tells the view model the selected mode with the same index as
                    // the page it shows.
                    mViewModel.resetBlslLampType(0);
                }
                else if (itemId == R.id.menu_id_nv_set_color_scene) {

                    binding.vp2SetColor.setCurrentItem(1, false);

                    mViewModel.resetBlslLampType(1);
                }
                else if (itemId == R.id.menu_id_nv_set_color_channel) {

                    binding.vp2SetColor.setCurrentItem(2, false);

                    mViewModel.resetBlslLampType(2);
                }
                else if (itemId == R.id.menu_id_nv_set_color_custom) {

                    binding.vp2SetColor.setCurrentItem(3, false);

                    mViewModel.resetBlslLampType(3);
                }
                else if (itemId == R.id.menu_id_nv_set_color_settings) {

                    binding.vp2SetColor.setCurrentItem(4, false);

                    mViewModel.resetBlslLampType(4);
                }
                // Returning true for every item lets the bar show any tapped item as selected.
                return true;
            }
        });

        // 注册viewpager页切换回调，需手动选中底部栏
        binding.vp2SetColor.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // This also fires for non-animated setCurrentItem calls, so the bar stays in sync
                // however the page changes; it relies on menu item i belonging to page i.
                binding.bnvSetColor.getMenu().getItem(position).setChecked(true);
            }
        });
    }

    /**
     * Called from child pages on back: it closes the screen if the device's current mode page is
     * showing, and otherwise returns to that page.
     */
    public void onChildOnBack(){
        setCurShowItem(lampMode, true);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Stores the device info so initData can rebuild the view model after the activity is
        // recreated.
        outState.putParcelable(ARG_8636_SET_COLOR_DEVICE_INFO, mDeviceInfo);
        super.onSaveInstanceState(outState);
    }

    /**
     * 切换到当前模式对应的页面
     * @param item 需要切换的页面
     * @param isBackAction 是否为返回操作
     */
    public void setCurShowItem(int item, boolean isBackAction){
        // Guards against calls before initView has set the adapter, for example an early LiveData
        // emission.
        if (binding!=null&&binding.vp2SetColor.getAdapter()!=null) {
            // 点返回返回时，判断当前是否是点返回键所在页面，如果是，直接关闭界面
            if (isBackAction&&lampMode==item&&binding.vp2SetColor.getCurrentItem()==lampMode){
                // For example, with lampMode 1 and page 1 showing, back closes the activity; with
                // page 3 showing it goes to page 1 instead.
                finish();
            }else if (item > -1 && item < binding.vp2SetColor.getAdapter().getItemCount()) {
                binding.vp2SetColor.setCurrentItem(lampMode, false);
                binding.bnvSetColor.getMenu().getItem(lampMode).setChecked(true);
            }
        }
    }
}
