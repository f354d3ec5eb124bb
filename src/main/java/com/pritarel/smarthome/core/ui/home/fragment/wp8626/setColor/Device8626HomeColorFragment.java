/*
 * Hosts one device's colour-setting screen. A four-tab strip (RGB, HSB, CCT and a localized white
 * label) drives a ViewPager2 whose pages come from SetColorFragmentAdapter. A connection icon and
 * an offline dialog follow the activity-scoped Activity8626ColorViewModel. Pages change only
 * through tab selection, because swiping is disabled, and setTabBackground both moves the pager
 * and repaints all four tab backgrounds. Each settings update toggles the offline dialog and swaps
 * the Bluetooth icon, and the dialog's action opens ResetDeviceActivity with the intent extras
 * plus device details.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8626.setColor;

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
import com.pritarel.smarthome.core.viewmodel.wp8626.Activity8626ColorViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@SuppressLint("NonConstantResourceId")
public class Device8626HomeColorFragment extends BaseFragment<FragmentDevice8621cHomeColorBinding> {
    /**
     * Fetched from the activity's ViewModelProvider, so this fragment and the pages such as
     * HsbFragment share one instance and the same settings LiveData.
     */
    private Activity8626ColorViewModel mViewModel;
    /**
     * Tab labels in display order; each index must match the page returned for that position by
     * SetColorFragmentAdapter.createFragment and the matching case in setTabBackground.
     */
    private final List<String> mTblTitleList = new ArrayList<>();
    private SetColorFragmentAdapter mAdapter;

    private void initTab() {
        // Cleared first so that calling initTab again, as when the view is recreated, does not
        // duplicate the labels.
        mTblTitleList.clear();
        mTblTitleList.add("RGB");
        mTblTitleList.add("HSB");
        mTblTitleList.add("CCT");
        mTblTitleList.add(getString(R.string.white_color));
        for (String s : mTblTitleList) {
            TabLayout.Tab tab = binding.tbSetColor.newTab();
            tab.setText(s);
            binding.tbSetColor.addTab(tab);
        }
        mAdapter = new SetColorFragmentAdapter(this);
        binding.vp2SetColor.setAdapter(mAdapter);
        // With only four pages, a limit of 4 keeps every page attached, rather than recreating it
        // on each tab switch.
        binding.vp2SetColor.setOffscreenPageLimit(4);
        // With swiping off, the pager moves only through setTabBackground; nothing links the pager
        // back to the tab strip.
        binding.vp2SetColor.setUserInputEnabled(false);
        // Only selection matters, because the selected case repaints all four tabs; the unselected
        // and reselected callbacks do nothing.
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
        // The first addTab selected tab 0 before this listener was attached, so its callback never
        // ran; this call sets page 0 and the initial backgrounds by hand.
        TabLayout.Tab tab = binding.tbSetColor.getTabAt(0);
        Objects.requireNonNull(tab);
        setTabBackground(tab, true);
    }


    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8626ColorViewModel.class);
        mViewModel.getSettingsLiveData().observe(this, new Observer<Device8621cColorSetBean>() {
            @Override
            public void onChanged(Device8621cColorSetBean device8621cColorSetBean) {
                // A null value is ignored, which leaves the dialog and the icon as they were.
                if (device8621cColorSetBean == null) return;
                // State 0 counts as connected: it hides the offline dialog and shows the connected
                // icon. Any other value shows the dialog and the not-connected icon.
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


    public static Device8626HomeColorFragment newInstance() {
        return new Device8626HomeColorFragment();
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void setTabBackground(TabLayout.Tab tab, boolean isTabChanged) {
        if ((getActivity() == null) && binding.tbSetColor.getTabCount() < 4) {
            return;
        }
        int tabPosition = tab.getPosition();
        // The pager follows the tab without smooth scrolling, so it jumps straight to the page and
        // does not animate through the pages in between.
        binding.vp2SetColor.setCurrentItem(tabPosition, false);
        // Exactly one tab gets a checked drawable, and the outer tabs keep their left and right
        // shapes. For example, position 2 yields unchecked-left, unchecked-center, checked-center
        // and unchecked-right. A position outside 0–3 only changes the pager page.
        if (isTabChanged) {
            if (tabPosition == 0) {
                Drawable drawable1 = getActivity().getDrawable(R.drawable.tb_bg_checked_left);
                Objects.requireNonNull(binding.tbSetColor.getTabAt(0)).view.setBackground(drawable1);
                Drawable drawable2 = getActivity().getDrawable(R.drawable.tb_bg_unchecked_center);
                Objects.requireNonNull(binding.tbSetColor.getTabAt(1)).view.setBackground(drawable2);
                Drawable drawable3 = getActivity().getDrawable(R.drawable.tb_bg_unchecked_center);
                Objects.requireNonNull(binding.tbSetColor.getTabAt(2)).view.setBackground(drawable3);
                Drawable drawable4 = getActivity().getDrawable(R.drawable.tb_bg_unchecked_right);
                Objects.requireNonNull(binding.tbSetColor.getTabAt(3)).view.setBackground(drawable4);
            } else if (tabPosition == 1) {
                Drawable drawable1 = getActivity().getDrawable(R.drawable.tb_bg_unchecked_left);
                Objects.requireNonNull(binding.tbSetColor.getTabAt(0)).view.setBackground(drawable1);
                Drawable drawable2 = getActivity().getDrawable(R.drawable.tb_bg_checked_center);
                Objects.requireNonNull(binding.tbSetColor.getTabAt(1)).view.setBackground(drawable2);
                Drawable drawable3 = getActivity().getDrawable(R.drawable.tb_bg_unchecked_center);
                Objects.requireNonNull(binding.tbSetColor.getTabAt(2)).view.setBackground(drawable3);
                Drawable drawable4 = getActivity().getDrawable(R.drawable.tb_bg_unchecked_right);
                Objects.requireNonNull(binding.tbSetColor.getTabAt(3)).view.setBackground(drawable4);
            } else if (tabPosition == 2) {
                Drawable drawable1 = getActivity().getDrawable(R.drawable.tb_bg_unchecked_left);
                Objects.requireNonNull(binding.tbSetColor.getTabAt(0)).view.setBackground(drawable1);
                Drawable drawable2 = getActivity().getDrawable(R.drawable.tb_bg_unchecked_center);
                Objects.requireNonNull(binding.tbSetColor.getTabAt(1)).view.setBackground(drawable2);
                Drawable drawable3 = getActivity().getDrawable(R.drawable.tb_bg_checked_center);
                Objects.requireNonNull(binding.tbSetColor.getTabAt(2)).view.setBackground(drawable3);
                Drawable drawable4 = getActivity().getDrawable(R.drawable.tb_bg_unchecked_right);
                Objects.requireNonNull(binding.tbSetColor.getTabAt(3)).view.setBackground(drawable4);
            } else if (tabPosition == 3) {
                Drawable drawable1 = getActivity().getDrawable(R.drawable.tb_bg_unchecked_left);
                Objects.requireNonNull(binding.tbSetColor.getTabAt(0)).view.setBackground(drawable1);
                Drawable drawable2 = getActivity().getDrawable(R.drawable.tb_bg_unchecked_center);
                Objects.requireNonNull(binding.tbSetColor.getTabAt(1)).view.setBackground(drawable2);
                Drawable drawable3 = getActivity().getDrawable(R.drawable.tb_bg_unchecked_center);
                Objects.requireNonNull(binding.tbSetColor.getTabAt(2)).view.setBackground(drawable3);
                Drawable drawable4 = getActivity().getDrawable(R.drawable.tb_bg_checked_right);
                Objects.requireNonNull(binding.tbSetColor.getTabAt(3)).view.setBackground(drawable4);
            }
        }
    }


    /**
     * Glide loads it with disk caching off and the current image as placeholder, so the old icon
     * stays visible until the new one is drawn.
     */
    private void setGlideResId(ImageView ivBg, int resId) {
        Glide.with(this).load(ResourcesCompat.getDrawable(getResources(), resId, null)).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(ivBg.getDrawable()).skipMemoryCache(false).into(ivBg);
    }


    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    /**
     * Returns without doing anything while activity is null. The click action starts from the
     * current intent's extras, or an empty Bundle when there are none. It adds the device type,
     * the current device-name value (null if that LiveData has no value yet) and the change-wifi
     * flag, then starts ResetDeviceActivity.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void showOfflineDialog(boolean show) {
        if (activity == null) {
            return;
        }
        activity.showOfflineDialog(show, R.mipmap.m_8625d_device, true, v -> {
            Bundle bundle = activity.getIntent().getExtras();
            if (bundle == null) {
                bundle = new Bundle();
            }
            bundle.putString("deviceType", mViewModel.getDeviceType());
            bundle.putString("btName", mViewModel.getDeviceNameLiveData().getValue());
            bundle.putBoolean("Device6013Activity.SHOW_6013_CHANGE_WIFI", true);
            startActivity(ResetDeviceActivity.class, bundle);
        });
    }

    @Override
    @SuppressLint("CheckResult")
    public void initView() {
        // The back icon finishes the hosting activity, but only while the fragment is still
        // attached.
        rxClickById(binding.ivSetColorBack).subscribe(i -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
        // initTab touches the binding's tab strip and pager, so it has to run after the binding
        // exists, which is why it sits here in initView.
        initTab();
    }

    @Override
    public void setListener() {

    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    /**
     * Finishes the hosting activity, the same as the back icon does.
     */
    @Override
    public void onBack() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public FragmentDevice8621cHomeColorBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8621cHomeColorBinding.inflate(inflater, container, false);
    }

    /**
     * Maps pager positions to the colour pages: 0 is RGB, 1 is HSB, 2 is CCT, and any position of
     * 3 or more is SingleColorFragment. The pager calls createFragment on demand, so each call
     * returns a new fragment.
     */
    public static class SetColorFragmentAdapter extends FragmentStateAdapter {
        public SetColorFragmentAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        public SetColorFragmentAdapter(@NonNull Fragment fragment) {
            super(fragment);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            if (position == 0) {
                return RgbFragment.newInstance();
            } else if (position == 1) {
                return HsbFragment.newInstance();
            } else if (position == 2) {
                return new CCTFragment();
            } else {
                return SingleColorFragment.newInstance();
            }
        }

        @Override
        public int getItemCount() {
            // Fixed at 4 to match the four tab labels; changing one without the other leaves tabs
            // with no page, or pages with no tab.
            return 4;
        }
    }

    /**
     * Adds the fragment on top of the fl_8621c_set_color_top container with slide animations; add
     * keeps the existing content underneath, and no back-stack entry is recorded.
     */
    private void goToFragment(Fragment fragment) {
        activity.getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_8621c_set_color_top, fragment)
                .commit();
    }
}
