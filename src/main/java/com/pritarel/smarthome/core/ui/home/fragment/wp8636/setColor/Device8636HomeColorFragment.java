/*
 * Hosts a four-page colour editor: a TabLayout with the titles RGB, HSB, CCT and a localized white
 * label drives a ViewPager2 whose adapter builds RgbFragment, HsbFragment, CCTFragment and
 * SingleColorFragment at positions 0 to 3. initView wires the back icon and then calls initTab,
 * which fills the tabs, attaches the adapter and registers a selection listener. Each tab
 * selection goes through setTabBackground, which moves the pager to the same index and repaints
 * all four tab backgrounds as one segmented control. Back presses are passed on to the host
 * activity when it is a Device8636SetColorActivity.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8636.setColor;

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
import com.pritarel.smarthome.core.ui.home.activity.wp8636.Device8636SetColorActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@SuppressLint("NonConstantResourceId")
public class Device8636HomeColorFragment extends BaseFragment<FragmentDevice8621cHomeColorBinding> {
    /**
     * Tab titles in page order; the title at index i must match the page that createFragment
     * builds for position i, because tabs and pages are linked only by index.
     */
    private final List<String> mTblTitleList = new ArrayList<>();
    private SetColorFragmentAdapter mAdapter;

    @Override
    public FragmentDevice8621cHomeColorBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8621cHomeColorBinding.inflate(inflater, container, false);
    }

    public Device8636HomeColorFragment() {}

    /**
     * Builds the tab strip and the pager together, so adding or reordering a colour mode means
     * changing both this title list and createFragment in the adapter.
     */
    private void initTab() {
        mTblTitleList.clear();
        //添加颜色选择模式
        mTblTitleList.add("RGB");
        mTblTitleList.add("HSB");
        mTblTitleList.add("CCT");
        mTblTitleList.add(getString(R.string.white_color));
        //设置tab
        for (String title : mTblTitleList) {
            TabLayout.Tab tab = binding.tbSetColor.newTab();
            tab.setText(title);
            binding.tbSetColor.addTab(tab);
        }
        //初始化ViewPager2
        mAdapter = new SetColorFragmentAdapter(this);
        // With an offscreen limit of 4 and user swiping disabled, all four pages are kept alive,
        // and the page changes only through tab selection.
        binding.vp2SetColor.setAdapter(mAdapter);
        //设置离屏加载
        binding.vp2SetColor.setOffscreenPageLimit(4);
        //设置手势滑动
        binding.vp2SetColor.setUserInputEnabled(false);
        //设置tab的选择事件
        binding.tbSetColor.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            @RequiresApi(api = 21)
            public void onTabSelected(TabLayout.Tab tab) {
                // Only selection is handled; unselect and reselect can stay empty because
                // setTabBackground repaints every tab each time.
                setTabBackground(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // TabLayout selects the first tab when it is added, which happens before the listener
        // exists, so tab 0's page and background are applied here by hand; requireNonNull throws
        // at once if no tab was added.
        TabLayout.Tab tab = binding.tbSetColor.getTabAt(0);
        Objects.requireNonNull(tab);
        setTabBackground(tab, true);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    public static Device8636HomeColorFragment newInstance() {
        return new Device8636HomeColorFragment();
    }

    @Override
    @SuppressLint("CheckResult")
    public void initView() {
        // The back icon leads to the same onBack path as the back key.
        rxClickById(binding.ivSetColorBack).subscribe(v -> onBack());

        initTab();
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void setTabBackground(TabLayout.Tab tab, boolean isChoose) {
        if (getActivity() == null
                && binding.tbSetColor.getTabCount() < 4) {
            return;
        }
        int position = tab.getPosition();

        binding.vp2SetColor.setCurrentItem(position, false);
        // With isChoose false only the page changes; every call shown here passes true.
        if (!isChoose) {
            return;
        }
        // Each branch expects tabs 0 to 3 to exist, and requireNonNull throws NullPointerException
        // if one is missing; a position above 3 moves the pager but repaints nothing.
        if (position == 0) {
            Drawable drawable = getActivity().getDrawable(R.drawable.tb_bg_checked_left);
            Objects.requireNonNull(binding.tbSetColor.getTabAt(0)).view.setBackground(drawable);
            drawable = getActivity().getDrawable(R.drawable.tb_bg_unchecked_center);
            Objects.requireNonNull(binding.tbSetColor.getTabAt(1)).view.setBackground(drawable);
            drawable = getActivity().getDrawable(R.drawable.tb_bg_unchecked_center);
            Objects.requireNonNull(binding.tbSetColor.getTabAt(2)).view.setBackground(drawable);
            drawable = getActivity().getDrawable(R.drawable.tb_bg_unchecked_right);
            Objects.requireNonNull(binding.tbSetColor.getTabAt(3)).view.setBackground(drawable);
        }
        else if (position == 1) {
            Drawable drawable = getActivity().getDrawable(R.drawable.tb_bg_unchecked_left);
            Objects.requireNonNull(binding.tbSetColor.getTabAt(0)).view.setBackground(drawable);
            drawable = getActivity().getDrawable(R.drawable.tb_bg_checked_center);
            Objects.requireNonNull(binding.tbSetColor.getTabAt(1)).view.setBackground(drawable);
            drawable = getActivity().getDrawable(R.drawable.tb_bg_unchecked_center);
            Objects.requireNonNull(binding.tbSetColor.getTabAt(2)).view.setBackground(drawable);
            drawable = getActivity().getDrawable(R.drawable.tb_bg_unchecked_right);
            Objects.requireNonNull(binding.tbSetColor.getTabAt(3)).view.setBackground(drawable);
        }
        else if (position == 2) {
            Drawable drawable = getActivity().getDrawable(R.drawable.tb_bg_unchecked_left);
            Objects.requireNonNull(binding.tbSetColor.getTabAt(0)).view.setBackground(drawable);
            drawable = getActivity().getDrawable(R.drawable.tb_bg_unchecked_center);
            Objects.requireNonNull(binding.tbSetColor.getTabAt(1)).view.setBackground(drawable);
            drawable = getActivity().getDrawable(R.drawable.tb_bg_checked_center);
            Objects.requireNonNull(binding.tbSetColor.getTabAt(2)).view.setBackground(drawable);
            drawable = getActivity().getDrawable(R.drawable.tb_bg_unchecked_right);
            Objects.requireNonNull(binding.tbSetColor.getTabAt(3)).view.setBackground(drawable);
        }
        else if (position == 3) {
            Drawable drawable = getActivity().getDrawable(R.drawable.tb_bg_unchecked_left);
            Objects.requireNonNull(binding.tbSetColor.getTabAt(0)).view.setBackground(drawable);
            drawable = getActivity().getDrawable(R.drawable.tb_bg_unchecked_center);
            Objects.requireNonNull(binding.tbSetColor.getTabAt(1)).view.setBackground(drawable);
            drawable = getActivity().getDrawable(R.drawable.tb_bg_unchecked_center);
            Objects.requireNonNull(binding.tbSetColor.getTabAt(2)).view.setBackground(drawable);
            drawable = getActivity().getDrawable(R.drawable.tb_bg_checked_right);
            Objects.requireNonNull(binding.tbSetColor.getTabAt(3)).view.setBackground(drawable);
        }
    }

    @Override
    public void setListener() {

    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        // Only a Device8636SetColorActivity host receives the back event; in any other activity
        // the press does nothing here.
        if (activity instanceof Device8636SetColorActivity) {
            ((Device8636SetColorActivity)activity).onChildOnBack();
        }
    }

    /**
     * Supplies one child fragment per colour mode; the Fragment constructor, used in initTab, ties
     * the pages to this fragment's lifecycle, while the other constructor ties them to an
     * activity.
     */
    public static class SetColorFragmentAdapter extends FragmentStateAdapter
    {

        public SetColorFragmentAdapter(@NonNull FragmentActivity fragmentActivity)
        {
            super(fragmentActivity);
        }

        public SetColorFragmentAdapter(@NonNull Fragment fragment)
        {
            super(fragment);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position)
        {
            // Any position other than 0, 1 or 2 falls through to SingleColorFragment, so index 3
            // (the white tab) and out-of-range values get the same page.
            if (position == 0) {
                return RgbFragment.newInstance();
            }
            else if (position == 1) {
                return HsbFragment.newInstance();
            }
            else if (position == 2) {
                return CCTFragment.newInstance();
            }
            else {
                return SingleColorFragment.newInstance();
            }
        }

        @Override
        public int getItemCount()
        {
            // Must equal the number of tabs added in initTab, since each tab selects the page with
            // the same index.
            return 4;
        }
    }
}
