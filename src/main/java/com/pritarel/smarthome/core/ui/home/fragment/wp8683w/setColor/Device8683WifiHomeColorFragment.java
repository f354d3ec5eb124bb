/*
 * Hosts the colour-setting screen: a three-tab strip labelled RGB, HSB and CCT drives a ViewPager2
 * whose pages come from the nested adapter. Swiping is turned off, so the page only changes when a
 * tab is selected, and that same selection path redraws the segment backgrounds of all three tabs.
 * The back button and the back handler both pass control to the hosting activity's onChildOnBack,
 * and only when that activity is a Device8683WifiSetColorActivity.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8683w.setColor;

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
import com.pritarel.smarthome.core.ui.home.activity.wp8683w.Device8683WifiSetColorActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@SuppressLint("NonConstantResourceId")
public class Device8683WifiHomeColorFragment extends BaseFragment<FragmentDevice8621cHomeColorBinding> {

    private final List<String> mTblTitleList = new ArrayList<>();

    private SetColorFragmentAdapter mAdapter;

    /**
     * Builds the colour pages by position, so its position numbering must match the tab order
     * built in initTab.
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
            // Position 1 gets an HsbFragment and position 2 a CCTFragment. Any other position,
            // including 0, gets an RgbFragment.
            if (position == 1) {
                return HsbFragment.newInstance();
            } else if (position == 2) {
                return CCTFragment.newInstance();
            }
            return RgbFragment.newInstance();
        }

        @Override
        public int getItemCount() {
            // This count is the number of pages the pager may create, and the pager's offscreen
            // limit below is set to the same value.
            return 4;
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
        // Every click on the back icon goes through onBack, so it takes the same activity handoff
        // as the back key.
        rxClickById(binding.ivSetColorBack).subscribe(unit -> onBack());
        initTab();
    }

    @Override
    public void setListener() {

    }

    private void initViewModel() {
    }

    /**
     * 初始化TableLayout
     */
    private void initTab() {
        // The titles are cleared first, so a second call does not make the list hold duplicate
        // titles.
        mTblTitleList.clear();
        mTblTitleList.add("RGB");
        mTblTitleList.add("HSB");
        mTblTitleList.add("CCT");
        // Each title becomes one tab, so tab index i lines up with adapter position i.
        for (String title : mTblTitleList) {
            TabLayout.Tab tab = binding.tbSetColor.newTab();
            tab.setText(title);
            binding.tbSetColor.addTab(tab);
        }
        //设置ViewPage适配器
        mAdapter = new SetColorFragmentAdapter(this);
        binding.vp2SetColor.setAdapter(mAdapter);
        //ViewPage2:设置预加载的数量
        binding.vp2SetColor.setOffscreenPageLimit(4);
        //设置是否支持手动滑动切换
        binding.vp2SetColor.setUserInputEnabled(false);
        // Only selection needs handling, because the branch for the newly selected tab also resets
        // the other two tabs to their unchecked backgrounds.
        binding.tbSetColor.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @RequiresApi(api = 21)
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
        // The listener is added after the tabs, so the first tab's initial selection never reaches
        // it. Tab 0 is styled and its page shown here by hand.
        TabLayout.Tab tab = binding.tbSetColor.getTabAt(0);
        setTabBackground(Objects.requireNonNull(tab), true);
    }

    /**
     * 设置title选中背景
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void setTabBackground(TabLayout.Tab tab, boolean isSelected) {
        if (getActivity() == null && binding.tbSetColor.getTabCount() < 4) return;
        int position = tab.getPosition();
        // Swiping is disabled, so this call is what moves the pager to the tab's page. It jumps
        // without an animation.
        binding.vp2SetColor.setCurrentItem(position, false);
        if (isSelected) {
            // Each branch uses a left, a centre and a right drawable for tabs 0, 1 and 2. The
            // selected tab gets its checked variant. For example, selecting CCT gives
            // unchecked-left, unchecked-center and checked-right.
            if (position == 0) {
                //rgb
                Drawable resourceChecked = getActivity().getDrawable(R.drawable.tb_bg_checked_left);
                Objects.requireNonNull(binding.tbSetColor.getTabAt(0)).view.setBackground(resourceChecked);
                Drawable resourceUnChecked = getActivity().getDrawable(R.drawable.tb_bg_unchecked_center);
                Objects.requireNonNull(binding.tbSetColor.getTabAt(1)).view.setBackground(resourceUnChecked);
                Drawable resourceUnCheckedRight = getActivity().getDrawable(R.drawable.tb_bg_unchecked_right);
                Objects.requireNonNull(binding.tbSetColor.getTabAt(2)).view.setBackground(resourceUnCheckedRight);
            } else if (position == 1) {
                //hsb
                Drawable resourceUnCheckedLeft = getActivity().getDrawable(R.drawable.tb_bg_unchecked_left);
                Objects.requireNonNull(binding.tbSetColor.getTabAt(0)).view.setBackground(resourceUnCheckedLeft);
                Drawable resourceChecked = getActivity().getDrawable(R.drawable.tb_bg_checked_center);
                Objects.requireNonNull(binding.tbSetColor.getTabAt(1)).view.setBackground(resourceChecked);
                Drawable resourceUnCheckedRight = getActivity().getDrawable(R.drawable.tb_bg_unchecked_right);
                Objects.requireNonNull(binding.tbSetColor.getTabAt(2)).view.setBackground(resourceUnCheckedRight);
            } else if (position == 2) {
                //cct
                Drawable resourceUnCheckedLeft = getActivity().getDrawable(R.drawable.tb_bg_unchecked_left);
                Objects.requireNonNull(binding.tbSetColor.getTabAt(0)).view.setBackground(resourceUnCheckedLeft);
                Drawable resourceChecked = getActivity().getDrawable(R.drawable.tb_bg_unchecked_center);
                Objects.requireNonNull(binding.tbSetColor.getTabAt(1)).view.setBackground(resourceChecked);
                Drawable resourceUnCheckedRight = getActivity().getDrawable(R.drawable.tb_bg_checked_right);
                Objects.requireNonNull(binding.tbSetColor.getTabAt(2)).view.setBackground(resourceUnCheckedRight);
            }
        }
    }

    @Override
    public void onBack() {
        // With any other host activity, the back action does nothing.
        if (activity instanceof Device8683WifiSetColorActivity) {
            ((Device8683WifiSetColorActivity) activity).onChildOnBack();
        }
    }

    public static Device8683WifiHomeColorFragment newInstance() {
        return new Device8683WifiHomeColorFragment();
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }
}
