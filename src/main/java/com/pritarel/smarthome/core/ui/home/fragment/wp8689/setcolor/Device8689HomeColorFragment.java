/*
 * Hosts a three-tab colour-setting screen: a TabLayout with RGB, HSB and CCT tabs sits above a
 * ViewPager2 whose pages come from the nested adapter, in the same order. Selecting a tab calls
 * setTabBackground, which jumps the pager to the matching page without animation and repaints all
 * three tab backgrounds so that only the chosen slot (left, centre or right) uses a checked
 * drawable. Swiping is turned off, so the tabs are the only way to change page. Back presses,
 * whether from the back icon or the back key, go through onBack to the hosting
 * Device8689SetColorActivity when the host is that type.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8689.setcolor;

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
import com.pritarel.smarthome.core.ui.home.activity.wp8689.Device8689SetColorActivity;
import com.pritarel.smarthome.core.viewmodel.wp8689.Activity8689ViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@SuppressLint("NonConstantResourceId")
public class Device8689HomeColorFragment extends BaseFragment<FragmentDevice8621cHomeColorBinding> {

    /**
     * Taken from the shared ViewModelManager in initData; HsbFragment gets its view model the same
     * way.
     */
    private Activity8689ViewModel mViewModel;
    /**
     * Title order must match the page positions in SetColorFragmentAdapter.createFragment (0 RGB,
     * 1 HSB, 2 CCT) and the position branches in setTabBackground.
     */
    private final List<String> mTblTitleList = new ArrayList<>();
    private SetColorFragmentAdapter mAdapter;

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

    @Override
    @SuppressLint("CheckResult")
    public void initView() {
        // The back icon takes the same path as the back key, through onBack.
        rxClickById(binding.ivSetColorBack).subscribe(v -> onBack());
        initTab();
    }

    @Override
    public void setListener() {

    }

    private void initTab() {
        // Cleared first because the list is a field that outlives the view, so running initTab
        // again on the same instance would otherwise add the titles twice.
        mTblTitleList.clear();
        mTblTitleList.add("RGB");
        mTblTitleList.add("HSB");
        mTblTitleList.add("CCT");

        for (String title : mTblTitleList) {
            TabLayout.Tab tab = binding.tbSetColor.newTab();
            tab.setText(title);
            binding.tbSetColor.addTab(tab);
        }

        // Passing the fragment rather than the activity ties the page fragments to this fragment's
        // child FragmentManager and lifecycle.
        mAdapter = new SetColorFragmentAdapter(this);
        binding.vp2SetColor.setAdapter(mAdapter);
        // A limit of 3 with three pages keeps every page created, so each child keeps its
        // observers and state while other tabs are shown.
        binding.vp2SetColor.setOffscreenPageLimit(3);
        // With swiping disabled, the page changes only through setCurrentItem in setTabBackground.
        binding.vp2SetColor.setUserInputEnabled(false);

        // Only selection needs handling, because setTabBackground repaints all three tabs at once,
        // including the one that was just unselected.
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

        // The first tab added is auto-selected before this listener exists, so onTabSelected never
        // fires for it; it is styled and bound to page 0 here by hand. requireNonNull throws if
        // the layout has no tabs.
        TabLayout.Tab tabAt = binding.tbSetColor.getTabAt(0);
        Objects.requireNonNull(tabAt);
        setTabBackground(tabAt, true);
    }

    private void initViewModel() {
        mViewModel = ViewModelManager.getInstance().getActivity8689ViewModel();
    }

    public static Device8689HomeColorFragment newInstance() {
        return new Device8689HomeColorFragment();
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void setTabBackground(TabLayout.Tab tab, boolean isChecked) {
        if (getActivity() != null || binding.tbSetColor.getTabCount() >= 4) {
            int position = tab.getPosition();
            // 绑定 VP pager
            binding.vp2SetColor.setCurrentItem(position, false);

            if (isChecked) {
                if (position == 0) {
                    Drawable drawableLeftChecked = getActivity().getDrawable(R.drawable.tb_bg_checked_left);
                    Objects.requireNonNull(binding.tbSetColor.getTabAt(0)).view.setBackground(drawableLeftChecked);

                    Drawable drawableCenterUnchecked = getActivity().getDrawable(R.drawable.tb_bg_unchecked_center);
                    Objects.requireNonNull(binding.tbSetColor.getTabAt(1)).view.setBackground(drawableCenterUnchecked);

                    Drawable drawableRightUnchecked = getActivity().getDrawable(R.drawable.tb_bg_unchecked_right);
                    Objects.requireNonNull(binding.tbSetColor.getTabAt(2)).view.setBackground(drawableRightUnchecked);
                } else if (position == 1) {
                    Drawable drawableLeftChecked = getActivity().getDrawable(R.drawable.tb_bg_unchecked_left);
                    Objects.requireNonNull(binding.tbSetColor.getTabAt(0)).view.setBackground(drawableLeftChecked);

                    Drawable drawableCenterUnchecked = getActivity().getDrawable(R.drawable.tb_bg_checked_center);
                    Objects.requireNonNull(binding.tbSetColor.getTabAt(1)).view.setBackground(drawableCenterUnchecked);

                    Drawable drawableRightUnchecked = getActivity().getDrawable(R.drawable.tb_bg_unchecked_right);
                    Objects.requireNonNull(binding.tbSetColor.getTabAt(2)).view.setBackground(drawableRightUnchecked);
                } else if (position == 2) {
                    Drawable drawableLeftChecked = getActivity().getDrawable(R.drawable.tb_bg_unchecked_left);
                    Objects.requireNonNull(binding.tbSetColor.getTabAt(0)).view.setBackground(drawableLeftChecked);

                    Drawable drawableCenterUnchecked = getActivity().getDrawable(R.drawable.tb_bg_unchecked_center);
                    Objects.requireNonNull(binding.tbSetColor.getTabAt(1)).view.setBackground(drawableCenterUnchecked);

                    Drawable drawableRightUnchecked = getActivity().getDrawable(R.drawable.tb_bg_checked_right);
                    Objects.requireNonNull(binding.tbSetColor.getTabAt(2)).view.setBackground(drawableRightUnchecked);
                }
            }
        }
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        // This is the host activity field inherited from BaseFragment; if the host is any other
        // activity type, the back press is ignored here.
        BaseActivity activity = this.activity;
        if (activity instanceof Device8689SetColorActivity) {
            ((Device8689SetColorActivity) activity).onChildOnBack();
        }
    }

    /**
     * Builds a new child fragment for each pager position: 1 gives HSB, 2 gives CCT, and 0 or any
     * other value gives RGB. FragmentStateAdapter may call createFragment again to re-create a
     * page, so each call returns a fresh instance.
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
            switch (position) {
                case 1:
                    return HsbFragment.newInstance();
                case 2:
                    return CCTFragment.newInstance();
                case 0:
                default:
                    return RgbFragment.newInstance();
            }
        }

        @Override
        public int getItemCount() {
            // Must equal the number of tabs created in initTab, because setTabBackground maps tab
            // positions directly to page positions.
            return 3;
        }
    }
}
