/*
 * Shows a color-setting screen as a tab strip over a ViewPager2 whose pages are the RGB, HSB, CCT
 * and, unless the flag is5VRgb is set, a fourth white-color page. The flag travels from
 * newInstance through the arguments bundle into initView, and the nested adapter gets it too, so
 * tab count and page count agree (three or four). Selecting a tab goes through setTabBackground,
 * which jumps the pager to that position and repaints every tab with left, center or right segment
 * drawables. The back icon and back key both end in onBack, which hands control to the host
 * activity when it is a Device8681SetColorActivity.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8681.setColor;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice8621cHomeColorBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8681.Device8681SetColorActivity;
import com.pritarel.smarthome.core.viewmodel.wp8681.Activity8681ColorViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@SuppressLint("NonConstantResourceId")
public class Device8681HomeColorFragment extends BaseFragment<FragmentDevice8621cHomeColorBinding> {
    /**
     * Tab titles in page order; cleared before each fill so a repeated initTab does not append
     * duplicates.
     */
    private final List<String> mTblTitleList = new ArrayList<>();
    private SetColorFragmentAdapter mAdapter;


    @Override
    public FragmentDevice8621cHomeColorBinding createViewBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        // Passes false for attachToRoot, leaving it to the caller to attach the inflated view.
        return FragmentDevice8621cHomeColorBinding.inflate(inflater, viewGroup, false);
    }

    /**
     * Taken from the activity scope, so it is the same instance HsbFragment gets when both sit in
     * the same activity.
     */
    private Activity8681ColorViewModel mViewModel;
    private static final String ARG_IS_5V_RGB = "is5VRgb";
    private boolean is5VRgb;

    public Device8681HomeColorFragment() {
    }

    /**
     * Sets the flag directly; newInstance also stores it in the arguments, and initView reads it
     * back from there.
     */
    private Device8681HomeColorFragment(boolean is5VRgb) {
        this.is5VRgb = is5VRgb;
    }

    @Override
    public void initData(Bundle bundle) {
        initViewModel();
    }

    @SuppressLint("CheckResult")
    @Override
    public void initView() {
        if (getArguments() != null) {
            // The field value is the fallback, so a missing key keeps whatever the field already
            // held (false after the public constructor).
            is5VRgb = getArguments().getBoolean(ARG_IS_5V_RGB, is5VRgb);
        }
        // The back icon runs the same path as the back key.
        rxClickById(binding.ivSetColorBack)
                .subscribe(e -> onBack());
        initTab();
    }

    @Override
    public void setListener() {

    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    /**
     * Builds the tabs first and then the pager. Titles must stay in the same order as the
     * adapter's createFragment positions, because tab position is used directly as page index.
     */
    private void initTab() {
        mTblTitleList.clear();
        mTblTitleList.add("RGB");
        mTblTitleList.add("HSB");
        mTblTitleList.add("CCT");
        // The fourth title is added only for the non-5V case, matching getItemCount returning 4
        // there and 3 otherwise.
        if (!is5VRgb) {
            mTblTitleList.add(getString(R.string.white_color));
        }
        for (String s : mTblTitleList) {
            TabLayout.Tab tab = binding.tbSetColor.newTab();
            tab.setText(s);
            binding.tbSetColor.addTab(tab);
        }
        // Pages are hosted in this fragment's child manager.
        mAdapter = new SetColorFragmentAdapter(this, is5VRgb);
        // The adapter takes its own copy of the flag, so it must be built after initView has read
        // the arguments.
        binding.vp2SetColor.setAdapter(mAdapter);
        // A limit of 4 keeps all three or four pages alive once they are created, so switching
        // tabs does not recreate them.
        binding.vp2SetColor.setOffscreenPageLimit(4);
        //ViewPager不允许滑动
        binding.vp2SetColor.setUserInputEnabled(false);
        binding.tbSetColor.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @RequiresApi(api = 21)
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only selection is handled; the unselected and reselected callbacks are empty
                // because setTabBackground restyles all tabs on every selection.
                setTabBackground(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // TabLayout selects the first tab it is given before this listener exists, so the listener
        // never sees it; tab 0 is styled and the pager set here by hand.
        setTabBackground(Objects.requireNonNull(binding.tbSetColor.getTabAt(0)), true);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void setTabBackground(TabLayout.Tab tab, boolean checked) {
        // Returns early only when both hold: no host activity and fewer than four tabs.
        if (getActivity() == null && binding.tbSetColor.getTabCount() < 4) {
            return;
        }
        int position = tab.getPosition();
        binding.vp2SetColor.setCurrentItem(position, false);
        if (checked) {
            // Three-tab layout, so index 2 is the right edge.
            if (is5VRgb) {
                if (position == 0) {
                    Drawable drawable1 = getActivity().getDrawable(R.drawable.tb_bg_checked_left);
                    Objects.requireNonNull(binding.tbSetColor.getTabAt(0)).view.setBackground(drawable1);
                    Drawable drawable2 = getActivity().getDrawable(R.drawable.tb_bg_unchecked_center);
                    Objects.requireNonNull(binding.tbSetColor.getTabAt(1)).view.setBackground(drawable2);
                    Drawable drawable3 = getActivity().getDrawable(R.drawable.tb_bg_unchecked_right);
                    Objects.requireNonNull(binding.tbSetColor.getTabAt(2)).view.setBackground(drawable3);
                    return;
                }
                if (position == 1) {
                    Drawable drawable1 = getActivity().getDrawable(R.drawable.tb_bg_unchecked_left);
                    Objects.requireNonNull(binding.tbSetColor.getTabAt(0)).view.setBackground(drawable1);
                    Drawable drawable2 = getActivity().getDrawable(R.drawable.tb_bg_checked_center);
                    Objects.requireNonNull(binding.tbSetColor.getTabAt(1)).view.setBackground(drawable2);
                    Drawable drawable3 = getActivity().getDrawable(R.drawable.tb_bg_unchecked_right);
                    Objects.requireNonNull(binding.tbSetColor.getTabAt(2)).view.setBackground(drawable3);
                    return;
                }
                if (position == 2) {
                    Drawable drawable1 = getActivity().getDrawable(R.drawable.tb_bg_unchecked_left);
                    Objects.requireNonNull(binding.tbSetColor.getTabAt(0)).view.setBackground(drawable1);
                    Drawable drawable2 = getActivity().getDrawable(R.drawable.tb_bg_unchecked_center);
                    Objects.requireNonNull(binding.tbSetColor.getTabAt(1)).view.setBackground(drawable2);
                    Drawable drawable3 = getActivity().getDrawable(R.drawable.tb_bg_checked_right);
                    Objects.requireNonNull(binding.tbSetColor.getTabAt(2)).view.setBackground(drawable3);
                    return;
                }
            } else {
                if (position == 0) {
                    Drawable drawable1 = getActivity().getDrawable(R.drawable.tb_bg_checked_left);
                    Objects.requireNonNull(binding.tbSetColor.getTabAt(0)).view.setBackground(drawable1);
                    Drawable drawable2 = getActivity().getDrawable(R.drawable.tb_bg_unchecked_center);
                    Objects.requireNonNull(binding.tbSetColor.getTabAt(1)).view.setBackground(drawable2);
                    Drawable drawable3 = getActivity().getDrawable(R.drawable.tb_bg_unchecked_center);
                    Objects.requireNonNull(binding.tbSetColor.getTabAt(2)).view.setBackground(drawable3);
                    Drawable drawable4 = getActivity().getDrawable(R.drawable.tb_bg_unchecked_right);
                    Objects.requireNonNull(binding.tbSetColor.getTabAt(3)).view.setBackground(drawable4);
                    return;
                }
                if (position == 1) {
                    Drawable drawable1 = getActivity().getDrawable(R.drawable.tb_bg_unchecked_left);
                    Objects.requireNonNull(binding.tbSetColor.getTabAt(0)).view.setBackground(drawable1);
                    Drawable drawable2 = getActivity().getDrawable(R.drawable.tb_bg_checked_center);
                    Objects.requireNonNull(binding.tbSetColor.getTabAt(1)).view.setBackground(drawable2);
                    Drawable drawable3 = getActivity().getDrawable(R.drawable.tb_bg_unchecked_center);
                    Objects.requireNonNull(binding.tbSetColor.getTabAt(2)).view.setBackground(drawable3);
                    Drawable drawable4 = getActivity().getDrawable(R.drawable.tb_bg_unchecked_right);
                    Objects.requireNonNull(binding.tbSetColor.getTabAt(3)).view.setBackground(drawable4);
                    return;
                }
                if (position == 2) {
                    Drawable drawable1 = getActivity().getDrawable(R.drawable.tb_bg_unchecked_left);
                    Objects.requireNonNull(binding.tbSetColor.getTabAt(0)).view.setBackground(drawable1);
                    Drawable drawable2 = getActivity().getDrawable(R.drawable.tb_bg_unchecked_center);
                    Objects.requireNonNull(binding.tbSetColor.getTabAt(1)).view.setBackground(drawable2);
                    Drawable drawable3 = getActivity().getDrawable(R.drawable.tb_bg_checked_center);
                    Objects.requireNonNull(binding.tbSetColor.getTabAt(2)).view.setBackground(drawable3);
                    Drawable drawable4 = getActivity().getDrawable(R.drawable.tb_bg_unchecked_right);
                    Objects.requireNonNull(binding.tbSetColor.getTabAt(3)).view.setBackground(drawable4);
                    return;
                }
                if (position == 3) {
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
    }

    /**
     * Called from initData, so mViewModel is set before any use in this fragment.
     */
    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8681ColorViewModel.class);
    }

    /**
     * Putting the flag in the arguments lets it be restored when the system recreates the fragment
     * through the public no-argument constructor, which leaves the field false.
     */
    public static Device8681HomeColorFragment newInstance(boolean is5VRgb) {
        Device8681HomeColorFragment fragment = new Device8681HomeColorFragment(is5VRgb);
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_5V_RGB, is5VRgb);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds pages on demand for the pager. Its item count must equal the number of tabs initTab
     * creates for the same flag.
     */
    public static class SetColorFragmentAdapter extends FragmentStateAdapter {
        private final boolean is5VRgb;

        public SetColorFragmentAdapter(@NonNull FragmentActivity fragmentActivity, boolean is5VRgb) {
            super(fragmentActivity);
            this.is5VRgb = is5VRgb;
        }

        /**
         * Using the Fragment constructor ties the pages to that fragment's child fragment manager
         * and lifecycle.
         */
        public SetColorFragmentAdapter(@NonNull Fragment fragment, boolean is5VRgb) {
            super(fragment);
            this.is5VRgb = is5VRgb;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Positions 0 to 2 map to the same page type whatever the flag. Only the RGB page gets
            // the flag.
            if (position == 0) {
                return RgbFragment.newInstance(is5VRgb);
            } else if (position == 1) {
                return HsbFragment.newInstance();
            } else if (position == 2) {
                return CCTFragment.newInstance();
            }
            // Reached for position 3 and up. In non-5V mode, position 3 gives the white-color
            // page. In 5V mode getItemCount stops at 3, so this branch is not reached through the
            // pager.
            if (is5VRgb) {
                return RgbFragment.newInstance(is5VRgb);
            } else {
                return SingleColorFragment.newInstance();
            }
        }

        @Override
        public int getItemCount() {
            if (is5VRgb) {
                return 3;
            }
            return 4;
        }
    }

    @Override
    public boolean monitorBackKey() {
        // Returns true to the base class's back-key hook, which leads to onBack.
        return true;
    }

    @Override
    public void onBack() {
        // For any other host activity, back does nothing here.
        if (activity instanceof Device8681SetColorActivity) {
            ((Device8681SetColorActivity) activity).onChildOnBack();
        }
    }
}
