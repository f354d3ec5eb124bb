/*
 * Hosts a three-tab colour-mode switcher (RGB, HSB, CCT) above a ViewPager2 whose swipe is turned
 * off, so the visible page changes only when a tab is tapped. initTab builds the tabs from the
 * title list, attaches SetColorFragmentAdapter and routes tab selection into setTabBackground.
 * setTabBackground both moves the pager to the tab's position and repaints all three tab
 * backgrounds, so the selected slot gets its checked left, centre or right drawable. The view
 * model reference comes from the shared ViewModelManager. Back presses from the arrow or the back
 * key are handed to the hosting Device8683SetColorActivity when it is that type.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8683.setColor;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.ViewModelManager;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice8621cHomeColorBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8683.Device8683SetColorActivity;
import com.pritarel.smarthome.core.viewmodel.wp8683.Activity8683ViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 设置显示颜色界面导航切换TAB
 */
@SuppressLint("NonConstantResourceId")
public class Device8683HomeColorFragment extends BaseFragment<FragmentDevice8621cHomeColorBinding> {
    /**
     * Titles in tab order; positions 0, 1 and 2 must line up with
     * SetColorFragmentAdapter.createFragment (0 RGB, 1 HSB, 2 CCT) or a tab will show the wrong
     * page.
     */
    private final List<String> mTblTitleList = new ArrayList<>();
    private SetColorFragmentAdapter mAdapter;
    private Activity8683ViewModel mViewModel;

    private void initTab() {
        // Cleared first so a repeated call does not append the three titles a second time.
        mTblTitleList.clear();
        mTblTitleList.add("RGB");
        mTblTitleList.add("HSB");
        mTblTitleList.add("CCT");
        for (String title : mTblTitleList) {
            TabLayout.Tab tab = binding.tbSetColor.newTab();
            tab.setText(title);
            binding.tbSetColor.addTab(tab);
        }
        // Built on this fragment, so the pages are child fragments tied to this fragment's
        // lifecycle.
        mAdapter = new SetColorFragmentAdapter(this);
        binding.vp2SetColor.setAdapter(mAdapter);
        // A limit of 3 covers every page the adapter offers, so all three stay created while
        // switching tabs.
        binding.vp2SetColor.setOffscreenPageLimit(3);
        // With swiping off, page changes come only from setTabBackground, keeping tab and page in
        // step.
        binding.vp2SetColor.setUserInputEnabled(false);

        // Only selection is handled, because setTabBackground repaints all three tabs each time;
        // unselect and reselect need no work.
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
        // The listener is attached after the tabs are added, so the first tab's initial selection
        // is not reported to it; this call paints the starting RGB state and shows page 0.
        setTabBackground(Objects.requireNonNull(binding.tbSetColor.getTabAt(0)), true);
    }

    private void initViewModel() {
        mViewModel = ViewModelManager.getInstance().getActivity8683ViewModel();
    }

    public static Device8683HomeColorFragment newInstance() {
        return new Device8683HomeColorFragment();
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void setTabBackground(TabLayout.Tab tab, boolean setCurrentItem) {
        if (getActivity() == null && binding.tbSetColor.getTabCount() < 4) {
            return;
        }

        int position = tab.getPosition();
        // false means no smooth-scroll animation, so the page switches at once.
        binding.vp2SetColor.setCurrentItem(position, false);
        if (setCurrentItem) {
            if (position == 0) {
                // Activity.getDrawable(int) needs API 21, which is why onTabSelected carries the
                // LOLLIPOP requirement.
                Drawable rgbBackgroundCheckedLeft = getActivity().getDrawable(R.drawable.tb_bg_checked_left);
                Objects.requireNonNull(binding.tbSetColor.getTabAt(0)).view.setBackground(rgbBackgroundCheckedLeft);
                Drawable rgbBackgroundUnCheckedCenter = getActivity().getDrawable(R.drawable.tb_bg_unchecked_center);
                Objects.requireNonNull(binding.tbSetColor.getTabAt(1)).view.setBackground(rgbBackgroundUnCheckedCenter);
                Drawable rgbBackgroundUnCheckedRight = getActivity().getDrawable(R.drawable.tb_bg_unchecked_right);
                Objects.requireNonNull(binding.tbSetColor.getTabAt(2)).view.setBackground(rgbBackgroundUnCheckedRight);
            } else if (position == 1) {
                Drawable rgbBackgroundCheckedLeft = getActivity().getDrawable(R.drawable.tb_bg_unchecked_left);
                Objects.requireNonNull(binding.tbSetColor.getTabAt(0)).view.setBackground(rgbBackgroundCheckedLeft);
                Drawable rgbBackgroundUnCheckedCenter = getActivity().getDrawable(R.drawable.tb_bg_checked_center);
                Objects.requireNonNull(binding.tbSetColor.getTabAt(1)).view.setBackground(rgbBackgroundUnCheckedCenter);
                Drawable rgbBackgroundUnCheckedRight = getActivity().getDrawable(R.drawable.tb_bg_unchecked_right);
                Objects.requireNonNull(binding.tbSetColor.getTabAt(2)).view.setBackground(rgbBackgroundUnCheckedRight);
            } else if (position == 2) {
                Drawable rgbBackgroundCheckedLeft = getActivity().getDrawable(R.drawable.tb_bg_unchecked_left);
                Objects.requireNonNull(binding.tbSetColor.getTabAt(0)).view.setBackground(rgbBackgroundCheckedLeft);
                Drawable rgbBackgroundUnCheckedCenter = getActivity().getDrawable(R.drawable.tb_bg_unchecked_center);
                Objects.requireNonNull(binding.tbSetColor.getTabAt(1)).view.setBackground(rgbBackgroundUnCheckedCenter);
                Drawable rgbBackgroundUnCheckedRight = getActivity().getDrawable(R.drawable.tb_bg_checked_right);
                Objects.requireNonNull(binding.tbSetColor.getTabAt(2)).view.setBackground(rgbBackgroundUnCheckedRight);
            }
        }
    }

    @Override
    public FragmentDevice8621cHomeColorBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8621cHomeColorBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    @SuppressLint("CheckResult")
    @Override
    public void initView() {
        // The back arrow goes through the same onBack path as the back key.
        rxClickById(binding.ivSetColorBack).subscribe(view -> {
            onBack();
        });
        initTab();
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        // Only a Device8683SetColorActivity host is told; with any other host the back press does
        // nothing here.
        if (activity instanceof Device8683SetColorActivity) {
            ((Device8683SetColorActivity) activity).onChildOnBack();
        }
    }

    @Override
    public void setListener() {

    }


    /**
     * Maps pager positions to colour pages; the count is fixed at 3 to match the three tab titles.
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
            // Any position other than 1 or 2, including 0, yields the RGB page.
            if (position == 1) {
                return HsbFragment.newInstance();
            } else if (position == 2) {
                return CCTFragment.newInstance();
            } else {
                return RgbFragment.newInstance();
            }
        }

        @Override
        public int getItemCount() {
            return 3;
        }
    }
}
