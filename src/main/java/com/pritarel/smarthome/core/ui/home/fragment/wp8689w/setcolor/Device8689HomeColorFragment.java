/*
 * Hosts a three-page color editor (RGB, HSB and CCT) in a ViewPager2 that only a TabLayout can
 * move. initView wires the back icon to onBack and builds the tabs, and SetColorFragmentAdapter
 * creates the page for each position. Swiping is disabled, so a tab selection goes to
 * setTabBackground, which switches the page and repaints the three tabs as one segmented control.
 * The back action is handed to the host when it is a Device8689WifiSetColorActivity.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8689w.setcolor;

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
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice8621cHomeColorBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8689w.Device8689WifiSetColorActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * <pre>
 *     desc   : 设置颜色界面
 * </pre>
 */
@SuppressLint("NonConstantResourceId")
public class Device8689HomeColorFragment extends BaseFragment<FragmentDevice8621cHomeColorBinding> {

    /**
     * Tab titles in page order; index i must match position i in
     * SetColorFragmentAdapter.createFragment, because the tab position is used directly as the
     * page index.
     */
    private final List<String> mTblTitleList = new ArrayList<>();

    @Override
    public FragmentDevice8621cHomeColorBinding createViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentDevice8621cHomeColorBinding.inflate(inflater, parent, false);
    }

    //ViewPager2适配器
    private SetColorFragmentAdapter mAdapter;

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    @SuppressLint("CheckResult")
    public void initView() {
        rxClickById(binding.ivSetColorBack).subscribe(unused -> onBack());
        //初始化TabLayout相关
        initTab();
    }


    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void setListener() {

    }

    /**
     * 初始化TabLayout相关
     */
    private void initTab() {
        // Clearing first keeps exactly three titles if initTab runs again on the same instance.
        mTblTitleList.clear();
        //RGB
        mTblTitleList.add("RGB");
        //HSB
        mTblTitleList.add("HSB");
        //CCT
        mTblTitleList.add("CCT");

        for (String title : mTblTitleList) {
            // Tabs are added in list order, so each tab's position equals its title's index.
            TabLayout.Tab tab = binding.tbSetColor.newTab();
            tab.setText(title);
            binding.tbSetColor.addTab(tab);
        }

        //设置ViewPager2适配器
        mAdapter = new SetColorFragmentAdapter(this);
        // Built from this fragment, so the pages are child fragments tied to this fragment's
        // lifecycle.
        binding.vp2SetColor.setAdapter(mAdapter);
        // With only three pages, a limit of four keeps every page alive after it is first created,
        // so switching tabs does not rebuild a page and lose its state.
        binding.vp2SetColor.setOffscreenPageLimit(4);
        //禁止ViewPager2滑动切换Fragment
        binding.vp2SetColor.setUserInputEnabled(false);
        // This listener is the only way to change pages, since swiping is off.
        binding.tbSetColor.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public void onTabSelected(TabLayout.Tab tab) {
                setTabBackground(tab, true);
            }

            // Nothing is needed here, because the handler for the newly selected tab resets all
            // three backgrounds, including the tab being left.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //设置第一个Tab背景
        setTabBackground(Objects.requireNonNull(binding.tbSetColor.getTabAt(0)), true);
    }

    /**
     * 设置Tab背景
     *
     * @param tab       Tab
     * @param isChecked Tab是否被选中
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void setTabBackground(TabLayout.Tab tab, boolean isChecked) {
        if (getActivity() == null && binding.tbSetColor.getTabCount() < 4) {
            return;
        }
        int position = tab.getPosition();
        // smoothScroll is false, so the pager jumps straight to the page, for example from RGB to
        // CCT without sliding past HSB.
        binding.vp2SetColor.setCurrentItem(position, false);
        if (isChecked) {
            // Position picks which segment gets the checked drawable, with left, center and right
            // variants for the bar's ends; for example, position 1 gives left unchecked, center
            // checked, right unchecked. Any other position only changes the page.
            if (position == 0) {
                Drawable leftChecked = getActivity().getDrawable(R.drawable.tb_bg_checked_left);
                Objects.requireNonNull(binding.tbSetColor.getTabAt(0)).view.setBackground(leftChecked);

                Drawable centerUnchecked = getActivity().getDrawable(R.drawable.tb_bg_unchecked_center);
                Objects.requireNonNull(binding.tbSetColor.getTabAt(1)).view.setBackground(centerUnchecked);

                Drawable rightUnchecked = getActivity().getDrawable(R.drawable.tb_bg_unchecked_right);
                Objects.requireNonNull(binding.tbSetColor.getTabAt(2)).view.setBackground(rightUnchecked);
            } else if (position == 1) {
                Drawable leftUnchecked = getActivity().getDrawable(R.drawable.tb_bg_unchecked_left);
                Objects.requireNonNull(binding.tbSetColor.getTabAt(0)).view.setBackground(leftUnchecked);

                Drawable centerChecked = getActivity().getDrawable(R.drawable.tb_bg_checked_center);
                Objects.requireNonNull(binding.tbSetColor.getTabAt(1)).view.setBackground(centerChecked);

                Drawable rightUnchecked = getActivity().getDrawable(R.drawable.tb_bg_unchecked_right);
                Objects.requireNonNull(binding.tbSetColor.getTabAt(2)).view.setBackground(rightUnchecked);
            } else if (position == 2) {
                Drawable leftUnchecked = getActivity().getDrawable(R.drawable.tb_bg_unchecked_left);
                Objects.requireNonNull(binding.tbSetColor.getTabAt(0)).view.setBackground(leftUnchecked);

                Drawable centerUnchecked = getActivity().getDrawable(R.drawable.tb_bg_unchecked_center);
                Objects.requireNonNull(binding.tbSetColor.getTabAt(1)).view.setBackground(centerUnchecked);

                Drawable rightChecked = getActivity().getDrawable(R.drawable.tb_bg_checked_right);
                Objects.requireNonNull(binding.tbSetColor.getTabAt(2)).view.setBackground(rightChecked);
            }
        }
    }

    /**
     * 处理返回事件
     */
    @Override
    public boolean monitorBackKey() {
        // Returning true marks this fragment as handling the back key itself.
        return true;
    }

    @Override
    public void onBack() {
        // The instanceof check avoids a cast failure under any other host; there, back does
        // nothing.
        if (activity instanceof Device8689WifiSetColorActivity) {
            ((Device8689WifiSetColorActivity) activity).onChildOnBack();
        }
    }

    /**
     * The public no-argument constructor lets the fragment framework recreate this fragment.
     */
    public Device8689HomeColorFragment() {

    }


    /**
     * ViewPager2适配器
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
            // 0 is RGB, 1 is HSB and 2 is CCT, matching the tab title order; any other index falls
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
            // Must stay equal to the number of tabs added in initTab, or tab positions stop
            // matching pages.
            return 3;
        }
    }

    /**
     * 实例化对象
     */
    public static Device8689HomeColorFragment newInstance() {
        return new Device8689HomeColorFragment();
    }

}
