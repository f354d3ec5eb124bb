/*
 * Shows a five-tab colour-mode screen: a TabLayout drives a ViewPager2 with swiping turned off,
 * whose pages are the RGB, HSB, CCT, yellow and white child fragments. initView builds the tabs
 * and the adapter, then paints tab 0 as selected. Selecting a tab jumps the pager to the same
 * index and repaints all five tab backgrounds. initData subscribes to the activity-scoped view
 * model's settings: an equipment state of 0 hides the offline dialog, and any other state shows
 * it. Both the back icon and onBack hand control to the host activity when it is a
 * Device8629sActivity.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8629s;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.AppContext;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice8629sHomeColorBinding;
import com.pritarel.smarthome.core.ui.home.activity.apwifi.ResetDeviceActivity;
import com.pritarel.smarthome.core.ui.home.activity.wp8629s.Device8629sActivity;
import com.pritarel.smarthome.core.viewmodel.wp8629s.Activity8629sViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@SuppressLint("NonConstantResourceId")
public class Device8629sHomeColorFragment extends BaseFragment<FragmentDevice8629sHomeColorBinding> {

    /**
     * Tab background drawables are resolved once, when the fragment is constructed, from the
     * application context; index 0 uses the left shapes, index 4 the right shapes and 1–3 the
     * centre shapes.
     */
    private final Drawable mBgCheckedLeft = ContextCompat.getDrawable(AppContext.getInstance(), R.drawable.tb_bg_checked_left);
    private final Drawable mBgUnCheckedLeft = ContextCompat.getDrawable(AppContext.getInstance(), R.drawable.tb_bg_unchecked_left);

    private final Drawable mBgCheckedCenter = ContextCompat.getDrawable(AppContext.getInstance(), R.drawable.tb_bg_checked_center);
    private final Drawable mBgUnCheckedCenter = ContextCompat.getDrawable(AppContext.getInstance(), R.drawable.tb_bg_unchecked_center);

    private final Drawable mBgCheckedRight = ContextCompat.getDrawable(AppContext.getInstance(), R.drawable.tb_bg_checked_right);
    private final Drawable mBgUnCheckedRight = ContextCompat.getDrawable(AppContext.getInstance(), R.drawable.tb_bg_unchecked_right);
    /**
     * Obtained from the activity's ViewModelProvider, so this instance is shared with the host
     * activity and with any other fragment of the same activity.
     */
    private Activity8629sViewModel mViewModel;
    /**
     * Tab order here must match the positions in SetColorFragmentAdapter.createFragment, because a
     * tab's index is passed directly to the pager.
     */
    private final List<String> mTblTitleList = new ArrayList<>();
    private SetColorFragmentAdapter mAdapter;


    @SuppressLint("UseCompatLoadingForDrawables")
    private void setTabBackground(TabLayout.Tab tab, boolean selected) {
        // Returns early only when the fragment is detached and fewer than four tabs exist at the
        // same time; otherwise it continues.
        if (getActivity() == null && binding.tbDevice8629sHomeColor.getTabCount() < 4) {
            return;
        }
        final int position = tab.getPosition();

        // Passing false jumps to the page without animation; tab selection is the only way the
        // page changes, since swiping is disabled in initTab.
        binding.vp2Device8629sHomeColor.setCurrentItem(position, false);

        // Backgrounds change only for a selection, and every tab is repainted each time. For
        // example, selecting position 2 gives: 0 unchecked-left, 1 and 3 unchecked-centre, 2
        // checked-centre, 4 unchecked-right.
        if (selected) {
            if (position == 0) {
                setTabLayoutTabBg(0, mBgCheckedLeft);
                setTabLayoutTabBg(1, mBgUnCheckedCenter);
                setTabLayoutTabBg(2, mBgUnCheckedCenter);
                setTabLayoutTabBg(3, mBgUnCheckedCenter);
                setTabLayoutTabBg(4, mBgUnCheckedRight);
            } else if (position == 1) {
                setTabLayoutTabBg(0, mBgUnCheckedLeft);
                setTabLayoutTabBg(1, mBgCheckedCenter);
                setTabLayoutTabBg(2, mBgUnCheckedCenter);
                setTabLayoutTabBg(3, mBgUnCheckedCenter);
                setTabLayoutTabBg(4, mBgUnCheckedRight);
            } else if (position == 2) {
                setTabLayoutTabBg(0, mBgUnCheckedLeft);
                setTabLayoutTabBg(1, mBgUnCheckedCenter);
                setTabLayoutTabBg(2, mBgCheckedCenter);
                setTabLayoutTabBg(3, mBgUnCheckedCenter);
                setTabLayoutTabBg(4, mBgUnCheckedRight);
            } else if (position == 3) {
                setTabLayoutTabBg(0, mBgUnCheckedLeft);
                setTabLayoutTabBg(1, mBgUnCheckedCenter);
                setTabLayoutTabBg(2, mBgUnCheckedCenter);
                setTabLayoutTabBg(3, mBgCheckedCenter);
                setTabLayoutTabBg(4, mBgUnCheckedRight);
            } else if (position == 4) {
                setTabLayoutTabBg(0, mBgUnCheckedLeft);
                setTabLayoutTabBg(1, mBgUnCheckedCenter);
                setTabLayoutTabBg(2, mBgUnCheckedCenter);
                setTabLayoutTabBg(3, mBgUnCheckedCenter);
                setTabLayoutTabBg(4, mBgCheckedRight);
            }
        }
    }

    /**
     * requireNonNull throws if index has no tab, so callers rely on initTab having added all five
     * tabs first.
     */
    private void setTabLayoutTabBg(int index, Drawable drawable) {
        final TabLayout.Tab tab = binding.tbDevice8629sHomeColor.getTabAt(index);
        Objects.requireNonNull(tab);
        tab.view.setBackground(drawable);
    }

    private void initTab() {
        // Clearing keeps the title list at exactly five entries if initTab runs again.
        mTblTitleList.clear();
        mTblTitleList.add("RGB");
        mTblTitleList.add("HSB");
        mTblTitleList.add("CCT");
        // The last two titles come from string resources; the first three are fixed text.
        mTblTitleList.add(getString(R.string.yellow_color));
        mTblTitleList.add(getString(R.string.white_color));

        for (String title : mTblTitleList) {
            // When TabLayout receives its first tab it selects it automatically, but the listener
            // is not registered yet, so that selection repaints nothing.
            final TabLayout.Tab tab = binding.tbDevice8629sHomeColor.newTab();
            tab.setText(title);
            binding.tbDevice8629sHomeColor.addTab(tab);
        }

        mAdapter = new SetColorFragmentAdapter(this);
        binding.vp2Device8629sHomeColor.setAdapter(mAdapter);
        // A limit of 5 keeps all five pages alive, so switching tabs does not recreate a child
        // fragment.
        binding.vp2Device8629sHomeColor.setOffscreenPageLimit(5);
        binding.vp2Device8629sHomeColor.setUserInputEnabled(false);

        // Unselect and reselect are no-ops because onTabSelected repaints every tab.
        binding.tbDevice8629sHomeColor.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            @RequiresApi(api = 21)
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

        // Applies the tab-0 backgrounds and page by hand, because the automatic first selection
        // happened before the listener was added.
        TabLayout.Tab tabAt = binding.tbDevice8629sHomeColor.getTabAt(0);
        Objects.requireNonNull(tabAt);
        setTabBackground(tabAt, true);
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8629sViewModel.class);
        // Observed with the fragment as lifecycle owner; null settings are ignored.
        mViewModel.getSettingsLiveData().observe(this, settings -> {
            if (settings == null) return;
            /* 更新连接状态 */
            if (settings.getEquipmentState() == 0) {
                showOfflineDialog(false);
                setGlideResId(binding.ivDevice8629sHomeColorConnectState, R.mipmap.ic_bluetooth_connected);
            } else {
                showOfflineDialog(true);
                setGlideResId(binding.ivDevice8629sHomeColorConnectState, R.mipmap.ic_bluetooth_not_connected);

            }
        });
    }

    public static Device8629sHomeColorFragment newInstance() {
        return new Device8629sHomeColorFragment();
    }

    @Override
    public FragmentDevice8629sHomeColorBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToParent is false, so the container attaches the inflated view itself.
        return FragmentDevice8629sHomeColorBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle bundle) {
        initViewModel();
    }

    @SuppressLint("CheckResult")
    @Override
    public void initView() {
        // Clicking the back icon calls the same onBack used for the back key; the returned
        // subscription is not kept.
        rxClickById(binding.ivDevice8629sHomeColorBack).subscribe(object -> onBack());
        initTab();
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
        // Under any other host activity, back does nothing in this fragment.
        if (activity instanceof Device8629sActivity) {
            ((Device8629sActivity) activity).onChildOnBack();
        }
    }

    /**
     * Glide设置Drawable
     */
    private void setGlideResId(ImageView img, @DrawableRes int resId) {
        // Loads an already resolved local drawable through Glide with the disk cache off. Using
        // the current drawable as placeholder keeps the old icon visible until the new one is set,
        // so the icon does not blank during the swap.
        Glide.with(this).load(ResourcesCompat.getDrawable(getResources(), resId, null))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(img.getDrawable())
                .skipMemoryCache(false)
                .into(img);
    }

    /**
     * Holds five pages in tab order; any position other than 0–3 yields the white fragment. The
     * count of 5 must equal the number of tabs added in initTab.
     */
    public static class SetColorFragmentAdapter extends FragmentStateAdapter {

        public SetColorFragmentAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        /**
         * This fragment uses this constructor, so the pages belong to this fragment's child
         * fragment manager and follow its lifecycle.
         */
        public SetColorFragmentAdapter(@NonNull Fragment fragment) {
            super(fragment);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            if (position == 0) return Device8629sRgbFragment.newInstance();
            if (position == 1) return Device8629HsbFragment.newInstance();
            if (position == 2) return Device8629sCCTFragment.newInstance();
            if (position == 3) return Device8629sYellowColorFragment.newInstance();
            return Device8629sWhiteColorFragment.newInstance();
        }

        @Override
        public int getItemCount() {
            return 5;
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void showOfflineDialog(boolean isVisible) {
        // Skips the call while the fragment is not attached to an activity.
        if (activity == null) return;
        activity.showOfflineDialog(
                isVisible,
                R.mipmap.m_8629_device,
                false,
                view -> {
                    // The dialog's click handler reuses the host intent's extras, or a new Bundle
                    // when there are none, then adds the device type, the current Bluetooth name
                    // (null if the LiveData has no value yet) and a flag. These go to
                    // ResetDeviceActivity.
                    Bundle extras = activity.getIntent().getExtras();
                    if (extras == null) {
                        extras = new Bundle();
                    }
                    extras.putString("deviceType", mViewModel.getDeviceType());
                    extras.putString("btName", mViewModel.getDeviceNameLiveData().getValue());
                    extras.putBoolean("Device6013Activity.SHOW_6013_CHANGE_WIFI", true);
                    startActivity(ResetDeviceActivity.class, extras);
                }
        );
    }
}
