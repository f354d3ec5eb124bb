/*
 * Hosts the 8621C colour screen: a four-tab strip (RGB, HSB, CCT and a localized white label)
 * drives a ViewPager2 whose pages come from SetColorFragmentAdapter, and swiping is turned off so
 * only tab taps change the page. Each tab selection goes through setTabBackground, which switches
 * the page and repaints all four tab backgrounds. The fragment also observes the settings LiveData
 * of an activity-scoped Activity8621cColorViewModel. Each update swaps the connection icon and
 * shows or hides the host activity's offline dialog, whose button opens ResetDeviceActivity with
 * the device type and name.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8621c.setColor;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8621cColorSetBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice8621cHomeColorBinding;
import com.pritarel.smarthome.core.ui.home.activity.apwifi.ResetDeviceActivity;
import com.pritarel.smarthome.core.viewmodel.wp8621c.Activity8621cColorViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 8621C 设置颜色-外层ui
 */
@SuppressLint("NonConstantResourceId")
public class Device8621cHomeColorFragment extends BaseFragment<FragmentDevice8621cHomeColorBinding> {

    private SetColorFragmentAdapter mAdapter;
    /**
     * Obtained from the host activity's ViewModelProvider, so it is the same instance that
     * HsbFragment gets, and settings changes reach both.
     */
    private Activity8621cColorViewModel mViewModel;
    /**
     * title集合
     */
    private final List<String> mTblTitleList = new ArrayList<>();

    public static Device8621cHomeColorFragment newInstance() {
        return new Device8621cHomeColorFragment();
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public boolean monitorBackKey() {
        // Returning true routes the Back key to onBack below, which finishes the whole host
        // activity instead of going back one step.
        return true;
    }

    @Override
    public void onBack() {
        // getActivity() is null once the fragment is detached, and then Back does nothing.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void initView() {
        // The on-screen back icon does the same thing as the Back key and finishes the host
        // activity.
        rxClickById(binding.ivSetColorBack)
                .subscribe(aVoid -> {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                });
        initTab();
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    @Override
    public FragmentDevice8621cHomeColorBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8621cHomeColorBinding.inflate(inflater, container, false);
    }

    /**
     * 开始fragment
     *
     * @param fragment 碎片
     */
    private void goToFragment(Fragment fragment) {
        // Uses add rather than replace, so the new fragment is drawn over whatever
        // fl_8621c_set_color_top already holds; no back-stack entry is recorded.
        activity.getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_8621c_set_color_top, fragment)
                .commit();
    }

    /**
     * 初始化tab
     */
    private void initTab() {
        // Clearing first keeps the list at four entries if initTab runs again.
        mTblTitleList.clear();
        mTblTitleList.add("RGB");
        mTblTitleList.add("HSB");
        mTblTitleList.add("CCT");
        mTblTitleList.add(getString(R.string.white_color));
        for (String title : mTblTitleList) {
            TabLayout.Tab tab = binding.tbSetColor.newTab();
            tab.setText(title);
            binding.tbSetColor.addTab(tab);
        }


        // The Fragment constructor ties the pages to this fragment's child FragmentManager and
        // lifecycle, not the activity's.
        mAdapter = new SetColorFragmentAdapter(this);
        binding.vp2SetColor.setAdapter(mAdapter);
        // With four pages and a limit of 4, every page is kept alive after it is created, so each
        // one keeps its state and its ViewModel observers.
        binding.vp2SetColor.setOffscreenPageLimit(4);
        // With swiping off, the page changes only through setTabBackground, which keeps the pager
        // and the tab highlight in step.
        binding.vp2SetColor.setUserInputEnabled(false);
        // Only onTabSelected matters here; reselecting the current tab leaves the page and
        // backgrounds as they are.
        binding.tbSetColor.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setTabBackground(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The first tab was selected while being added, before this listener existed, so its page
        // and highlight are applied by hand; this throws if the strip has no tab at position 0.
        setTabBackground(Objects.requireNonNull(binding.tbSetColor.getTabAt(0)), true);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void setTabBackground(TabLayout.Tab tab, boolean postposition) {
        if (getActivity() != null || binding.tbSetColor.getTabCount() >= 4) {
            int id = tab.getPosition();
            binding.vp2SetColor.setCurrentItem(id, false);
            if (postposition) {
                // For example, id 2 gives tab 0 unchecked_left, tab 1 unchecked_center, tab 2
                // checked_center and tab 3 unchecked_right.
                if (id == 0) {
                    Drawable blueSquare = getActivity().getDrawable(R.drawable.tb_bg_checked_left);
                    Objects.requireNonNull(binding.tbSetColor.getTabAt(0)).view.setBackground(blueSquare);

                    Drawable greenSquare = getActivity().getDrawable(R.drawable.tb_bg_unchecked_center);
                    Objects.requireNonNull(binding.tbSetColor.getTabAt(1)).view.setBackground(greenSquare);

                    Drawable yellowSquare = getActivity().getDrawable(R.drawable.tb_bg_unchecked_center);
                    Objects.requireNonNull(binding.tbSetColor.getTabAt(2)).view.setBackground(yellowSquare);

                    Drawable whiteSquare = getActivity().getDrawable(R.drawable.tb_bg_unchecked_right);
                    Objects.requireNonNull(binding.tbSetColor.getTabAt(3)).view.setBackground(whiteSquare);

                } else if (id == 1) {
                    Drawable blueSquare = getActivity().getDrawable(R.drawable.tb_bg_unchecked_left);
                    Objects.requireNonNull(binding.tbSetColor.getTabAt(0)).view.setBackground(blueSquare);

                    Drawable greenSquare = getActivity().getDrawable(R.drawable.tb_bg_checked_center);
                    Objects.requireNonNull(binding.tbSetColor.getTabAt(1)).view.setBackground(greenSquare);

                    Drawable yellowSquare = getActivity().getDrawable(R.drawable.tb_bg_unchecked_center);
                    Objects.requireNonNull(binding.tbSetColor.getTabAt(2)).view.setBackground(yellowSquare);

                    Drawable whiteSquare = getActivity().getDrawable(R.drawable.tb_bg_unchecked_right);
                    Objects.requireNonNull(binding.tbSetColor.getTabAt(3)).view.setBackground(whiteSquare);

                } else if (id == 2) {
                    Drawable greenSquare = getActivity().getDrawable(R.drawable.tb_bg_unchecked_left);
                    Objects.requireNonNull(binding.tbSetColor.getTabAt(0)).view.setBackground(greenSquare);

                    Drawable yellowSquare = getActivity().getDrawable(R.drawable.tb_bg_unchecked_center);
                    Objects.requireNonNull(binding.tbSetColor.getTabAt(1)).view.setBackground(yellowSquare);

                    Drawable blueSquare = getActivity().getDrawable(R.drawable.tb_bg_checked_center);
                    Objects.requireNonNull(binding.tbSetColor.getTabAt(2)).view.setBackground(blueSquare);

                    Drawable whiteSquare = getActivity().getDrawable(R.drawable.tb_bg_unchecked_right);
                    Objects.requireNonNull(binding.tbSetColor.getTabAt(3)).view.setBackground(whiteSquare);
                } else if (id == 3) {
                    Drawable greenSquare = getActivity().getDrawable(R.drawable.tb_bg_unchecked_left);
                    Objects.requireNonNull(binding.tbSetColor.getTabAt(0)).view.setBackground(greenSquare);

                    Drawable yellowSquare = getActivity().getDrawable(R.drawable.tb_bg_unchecked_center);
                    Objects.requireNonNull(binding.tbSetColor.getTabAt(1)).view.setBackground(yellowSquare);

                    Drawable blueSquare = getActivity().getDrawable(R.drawable.tb_bg_unchecked_center);
                    Objects.requireNonNull(binding.tbSetColor.getTabAt(2)).view.setBackground(blueSquare);

                    Drawable whiteSquare = getActivity().getDrawable(R.drawable.tb_bg_checked_right);
                    Objects.requireNonNull(binding.tbSetColor.getTabAt(3)).view.setBackground(whiteSquare);
                }
            }
        }
    }

    /**
     * adapter
     */
    public static class SetColorFragmentAdapter extends FragmentStateAdapter {

        /**
         * 构造函数
         */
        public SetColorFragmentAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        /**
         * Used by initTab, so the pages are created through this fragment's child FragmentManager.
         */
        public SetColorFragmentAdapter(@NonNull Fragment fragment) {
            super(fragment);
        }

        /**
         * 根据切换位置选择加载界面
         *
         * @param position 位置
         * @return {@link Fragment}
         */
        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Any position other than 0–2 falls through to SingleColorFragment, so position 3 is
            // the white-colour page.
            if (position == 0) {
                return RgbFragment.newInstance();
            } else if (position == 1) {
                return HsbFragment.newInstance();
            } else if (position == 2) {
                return CCTFragment.newInstance();
            } else {
                return SingleColorFragment.newInstance();
            }
        }

        /**
         * 页面数量
         *
         * @return int
         */
        @Override
        public int getItemCount() {
            // Must equal the number of tabs added in initTab, because each tab position is used
            // directly as a page index.
            return 4;
        }
    }


    /**
     * Loads the resource drawable through Glide without disk caching. The image already shown is
     * used as the placeholder, so the old icon stays visible until the new one is set.
     */
    private void setGlideResId(ImageView imageView, int resId) {
        Glide.with(this)
                .load(ResourcesCompat.getDrawable(getResources(), resId, null))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(imageView.getDrawable())
                .skipMemoryCache(false)
                .into(imageView);
    }

    /**
     * 初始化viewModel
     */
    private void initViewModel() {
        // Scoped to the activity, not this fragment, so every page fragment that asks the activity
        // for this ViewModel shares the same LiveData.
        mViewModel = new ViewModelProvider(activity).get(Activity8621cColorViewModel.class);
        mViewModel.getSettingsLiveData().observe(this, new Observer<Device8621cColorSetBean>() {
            @Override
            public void onChanged(Device8621cColorSetBean device8621cColorSetBean) {
                // A null settings value is ignored, so the icon and dialog stay as they were.
                if (device8621cColorSetBean == null) return;
                // An equipment state of 0 hides the offline dialog and shows
                // ic_bluetooth_connected. Any other value shows the dialog and shows
                // ic_bluetooth_not_connected.
                if (device8621cColorSetBean.getEquipmentState() == 0) {
                    showOfflineDialog(false);
                    setGlideResId(binding.iv8621cColorConnectState, R.mipmap.ic_bluetooth_connected);
                } else {
                    showOfflineDialog(true);
                    setGlideResId(binding.iv8621cColorConnectState, R.mipmap.ic_bluetooth_not_connected);
                }
            }
        });
    }

    /**
     * 显示离线对话框
     *
     * @param isShowOffline 是否显示离线
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void showOfflineDialog(boolean isShowOffline) {
        // The dialog belongs to the host activity, so nothing can be shown once that reference is
        // null.
        if (activity == null) return;
        activity.showOfflineDialog(isShowOffline, R.mipmap.m_8625d_device, true, (v) -> {
            // Starts from the host activity's launch extras, or from an empty Bundle if there are
            // none. The device type, the current Bluetooth name and the change-Wi-Fi flag are then
            // added, so ResetDeviceActivity receives both the original extras and these keys.
            Bundle bundle = activity.getIntent().getExtras();
            if (bundle == null) bundle = new Bundle();
            bundle.putString("deviceType", mViewModel.getDeviceType());
            bundle.putString("btName", mViewModel.getDeviceNameLiveData().getValue());
            bundle.putBoolean("Device6013Activity.SHOW_6013_CHANGE_WIFI", true);
            startActivity(ResetDeviceActivity.class, bundle);
        });
    }
}
