/*
 * Shows a colour-setting screen with three tabs, labelled RGB, HSB and CCT, each backed by a page
 * in a ViewPager2 that the nested adapter fills. Swiping is turned off, so the page changes only
 * when a tab is selected. Selecting a tab calls setTabBackground, which moves the pager and
 * restyles all three tab backgrounds as one segmented control. The back arrow and the back key
 * both go to onChildOnBack on the host activity when that host is a Device8686SetColorActivity.
 * The order of the tab titles must match the adapter positions, because a tab's position is used
 * directly as the page index.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8686.setColor;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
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
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice8621cHomeColorBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8686.Device8686SetColorActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@SuppressLint("NonConstantResourceId")
public class Device8686HomeColorFragment extends BaseFragment<FragmentDevice8621cHomeColorBinding> {

    @Override
    public FragmentDevice8621cHomeColorBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8621cHomeColorBinding.inflate(inflater, container, false);
    }

    /**
     * Titles in tab order. The list is cleared before it is filled, so it holds exactly the three
     * entries added in initTab.
     */
    private final List<String> mTblTitleList = new ArrayList<>();
    private SetColorFragmentAdapter mAdapter;

    /**
     * Callers use newInstance(); the framework recreates instances through this constructor.
     */
    public Device8686HomeColorFragment() {
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @SuppressLint("CheckResult")
    @Override
    public void initView() {
        // The click subscription's return value is discarded, which is why CheckResult is
        // suppressed on this method.
        rxClickById(binding.ivSetColorBack)
                .subscribe(o -> onBack());
        initTab();
    }

    @Override
    public void onBack() {
        // If the host is any other activity, onBack does nothing.
        if (activity instanceof Device8686SetColorActivity) {
            ((Device8686SetColorActivity) activity).onChildOnBack();
        }
    }

    @Override
    public void setListener() {

    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    private void initTab() {
        //添加 title 到 tabLayout
        mTblTitleList.clear();
        // The order RGB, HSB, CCT must match positions 0, 1 and 2 in
        // SetColorFragmentAdapter.createFragment, or tabs will open the wrong page.
        mTblTitleList.add("RGB");
        mTblTitleList.add("HSB");
        mTblTitleList.add("CCT");

        for (String title : mTblTitleList) {
            TabLayout.Tab tab = binding.tbSetColor.newTab();
            tab.setText(title);
            binding.tbSetColor.addTab(tab);
        }

        //给 viewPager 设置适配器
        mAdapter = new SetColorFragmentAdapter(this);
        binding.vp2SetColor.setAdapter(mAdapter);
        // A limit of 4 is larger than the three pages, so every page stays alive once created and
        // keeps its state across tab switches.
        binding.vp2SetColor.setOffscreenPageLimit(4);
        // Swiping is disabled so the pager can't move without a tab selection, which would leave
        // the tab backgrounds pointing at the wrong page.
        binding.vp2SetColor.setUserInputEnabled(false);
        binding.tbSetColor.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // Context.getDrawable(int), reached through setTabBackground, needs API 21.
            @RequiresApi(api = 21)
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only selection is handled. The selected branch of setTabBackground restyles all
                // three tabs, so the unselected and reselected callbacks have nothing to do.
                setTabBackground(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //默认设置第一个 Tab 颜色
        setTabBackground(Objects.requireNonNull(binding.tbSetColor.getTabAt(0)), true);
    }

    /**
     * 切换到对应页面，并根据是否被选择设置tab的背景
     * @param tab TabLayout.Tab
     * @param isSelected 是否被选中
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void setTabBackground(TabLayout.Tab tab, boolean isSelected) {
        if (getActivity() == null && binding.tbSetColor.getTabCount() < 4) {
            return;
        }

        // The tab position doubles as the pager index. Passing false to setCurrentItem switches
        // pages without a scroll animation.
        int position = tab.getPosition();
        binding.vp2SetColor.setCurrentItem(position, false);
        if (isSelected) {
            // Each branch gives the left, center and right tabs their edge-shaped drawable and
            // uses the checked variant only at the selected position. For example, position 1
            // gives unchecked-left, checked-center, unchecked-right. Any position above 2 only
            // moves the pager.
            if (position == 0) {
                Drawable backColor1 = getActivity().getDrawable(R.drawable.tb_bg_checked_left);
                Objects.requireNonNull(binding.tbSetColor.getTabAt(0)).view.setBackground(backColor1);
                Drawable backColor2 = getActivity().getDrawable(R.drawable.tb_bg_unchecked_center);
                Objects.requireNonNull(binding.tbSetColor.getTabAt(1)).view.setBackground(backColor2);
                Drawable backColor3 = getActivity().getDrawable(R.drawable.tb_bg_unchecked_right);
                Objects.requireNonNull(binding.tbSetColor.getTabAt(2)).view.setBackground(backColor3);
            } else if (position == 1) {
                Drawable backColor1 = getActivity().getDrawable(R.drawable.tb_bg_unchecked_left);
                Objects.requireNonNull(binding.tbSetColor.getTabAt(0)).view.setBackground(backColor1);
                Drawable backColor2 = getActivity().getDrawable(R.drawable.tb_bg_checked_center);
                Objects.requireNonNull(binding.tbSetColor.getTabAt(1)).view.setBackground(backColor2);
                Drawable backColor3 = getActivity().getDrawable(R.drawable.tb_bg_unchecked_right);
                Objects.requireNonNull(binding.tbSetColor.getTabAt(2)).view.setBackground(backColor3);
            } else if (position == 2) {
                Drawable backColor1 = getActivity().getDrawable(R.drawable.tb_bg_unchecked_left);
                Objects.requireNonNull(binding.tbSetColor.getTabAt(0)).view.setBackground(backColor1);
                Drawable backColor2 = getActivity().getDrawable(R.drawable.tb_bg_unchecked_center);
                Objects.requireNonNull(binding.tbSetColor.getTabAt(1)).view.setBackground(backColor2);
                Drawable backColor3 = getActivity().getDrawable(R.drawable.tb_bg_checked_right);
                Objects.requireNonNull(binding.tbSetColor.getTabAt(2)).view.setBackground(backColor3);
            }
        }
    }

    public static Device8686HomeColorFragment newInstance() {
        return new Device8686HomeColorFragment();
    }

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
            // Positions 0, 1 and 2 map to the RGB, HSB and CCT pages. Any other position falls
            // back to a new RGB page.
            if (position == 0) {
                return RgbFragment.newInstance();
            } else if (position == 1) {
                return HsbFragment.newInstance();
            } else if (position == 2) {
                return CCTFragment.newInstance();
            }
            return RgbFragment.newInstance();
        }

        @Override
        public int getItemCount() {
            // Three pages, one for each tab title added in initTab.
            return 3;
        }
    }

}
