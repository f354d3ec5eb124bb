/*
 * Shows and edits a custom lighting setting: a 4-column grid of 16 color slots, a speed bar, a
 * brightness bar and four pattern tabs. The activity-scoped Activity8683ColorViewModel pushes
 * settings through LiveData into setCustomColorUi, which fills the grid with colored slots first
 * and empty slots after. Clicking a slot records its position and opens SelectColorFragment over
 * the page. The picked color comes back as a fragment result under REQ_KEY_CUSTOM_COLOR and is
 * written into the grid by saveEditOrAddColor. Each edit, bar release, tab change or slot removal
 * ends in saveCustomColorSettings, which sends pattern, brightness, speed and colors to the view
 * model.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8683w.setColor;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.tabs.TabLayout;
import com.elnorix.colorpickerdemo.colorpicker.view.ColorSeekView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.ColorBean;
import com.pritarel.smarthome.core.bean.CustomColorBean;
import com.pritarel.smarthome.core.bean.Device8621cColorSetBean;
import com.pritarel.smarthome.core.bean.Device8683WifiSettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.Fragment8621cCustomColorBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8683w.Device8683WifiSetColorActivity;
import com.pritarel.smarthome.core.ui.home.adapter.Device8621cCustomColorAdapter;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.wp8683w.Activity8683ColorViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@SuppressLint("NonConstantResourceId")
public class CustomColorFragment extends BaseFragment<Fragment8621cCustomColorBinding> implements TabLayout.OnTabSelectedListener {

    /**
     * Request key shared with SelectColorFragment: it is passed to the picker and also used to
     * register the result listener, so both sides must use the same string.
     */
    private static final String REQ_KEY_CUSTOM_COLOR = "REQ_KEY_CUSTOM_COLOR";
    /**
     * Used both as the grid's column count and, in createAdapterData, as the row multiplier, so
     * the grid always holds 4 * 4 = 16 slots.
     */
    private static final int SPAN_COUNT = 4;

    /**
     * Tab titles in pattern order; the tab index is what is saved as the pattern value.
     */
    private List<String> mTblTitleList;

    private Device8621cCustomColorAdapter mCustomColorAdapter;

    /**
     * Slot last clicked, or -1 before any click; the edit branch of saveEditOrAddColor indexes the
     * list with it, so a click must come before an edit result.
     */
    private int mCurClickColorPos;

    private Activity8683ColorViewModel mViewModel;

    public CustomColorFragment() {
        mCurClickColorPos = -1;
        mTblTitleList = new ArrayList<>();
    }

    public static CustomColorFragment newInstance() {
        return new CustomColorFragment();
    }

    @Override
    public Fragment8621cCustomColorBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return Fragment8621cCustomColorBinding.inflate(inflater, container, false);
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
    public void initView() {
        initFragmentResultListener();
        initCustomColorAdapter();
        initTab();
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Back arrow goes through the same path as the system back key.
        rxClickById(R.id.iv_custom_color_back).subscribe(unit -> backHomePage());

        binding.csv8621cCColorSpeed.setColors(new int[]{
                Color.parseColor("#ffffff"),
                Color.parseColor("#ff7043")
        });
        // onColorChanging only updates the number label while dragging; the setting is saved once,
        // on release, through onColorSelected.
        binding.csv8621cCColorSpeed.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int value, int progress) {
                saveCustomColorSettings();
            }

            @Override
            public void onColorChanging(int value, int progress) {
                binding.tv8621cCColorSpeed.setText(String.valueOf(progress));
            }
        });

        int startColor = Color.parseColor("#FFFFFF");
        binding.csv8621cCColorBrightness.setStartColor(startColor);
        // Same pattern as the speed bar: the live label follows the drag and the save happens on
        // release.
        binding.csv8621cCColorBrightness.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int value, int progress) {
                saveCustomColorSettings();
            }

            @Override
            public void onColorChanging(int value, int progress) {
                binding.tv8621cCColorBrightness.setText(String.valueOf(progress));
            }
        });
    }

    /**
     * Only does something when hosted by Device8683WifiSetColorActivity, which decides how the
     * child page closes; under any other host, back does nothing here.
     */
    private void backHomePage() {
        if (activity instanceof Device8683WifiSetColorActivity) {
            Device8683WifiSetColorActivity act = (Device8683WifiSetColorActivity) activity;
            act.onChildOnBack();
        }
    }

    /**
     * Pads or trims the list to exactly spanCount * SPAN_COUNT slots. With spanCount 4 that is 16:
     * for 3 colors, 13 empty beans are appended and a 16-item copy is returned; for 20 beans, only
     * the first 16 are kept. A null input becomes an all-empty 16-slot list. Padding is appended
     * to the list that was passed in before it is copied.
     */
    private List<CustomColorBean> createAdapterData(int spanCount, List<CustomColorBean> data) {
        if (data == null) {
            data = new ArrayList<>();
        }

        List<CustomColorBean> newData = null;
        int itemCount = spanCount * SPAN_COUNT;

        if (data.size() < itemCount) {
            int addCount = itemCount - data.size();
            for (int i = 0; i < addCount; i++) {
                CustomColorBean bean = new CustomColorBean();
                data.add(bean);
            }
            newData = new ArrayList<>(data);
        } else {
            newData = new ArrayList<>();
            for (int k = 0; k < itemCount; k++) {
                newData.add(data.get(k));
            }
        }

        return newData;
    }

    /**
     * Adds the picker on top of the current page in the activity's container, with a slide
     * animation. It uses add rather than replace and pushes no back stack entry, so this fragment
     * stays alive to receive the result.
     */
    private void goToFragment(Fragment fragment) {
        activity.getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_8621c_set_color_top, fragment)
                .commit();
    }

    private void initCustomColorAdapter() {
        GridLayoutManager manager = new GridLayoutManager(activity, SPAN_COUNT);
        // Starts with 16 empty slots so the grid has its full shape before any settings arrive.
        mCustomColorAdapter = new Device8621cCustomColorAdapter(createAdapterData(SPAN_COUNT, null));
        binding.rvCustomColor.setLayoutManager(manager);
        binding.rvCustomColor.setAdapter(mCustomColorAdapter);
        mCustomColorAdapter.setOnItemClickListener(new Device8621cCustomColorAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Records the position before opening the picker, because the result comes back
                // later and saveEditOrAddColor uses this position to know which slot to replace.
                CustomColorBean bean = mCustomColorAdapter.getData().get(position);
                if (Objects.nonNull(bean)) {
                    mCurClickColorPos = position;
                    if (bean.isHasColor()) {
                        // Passes a clone so that changes made in the picker cannot alter the
                        // slot's own ColorBean before a result is returned.
                        ColorBean color = bean.getColorBean().clone();
                        goToFragment(SelectColorFragment.newInstance(color, CustomColorFragment.REQ_KEY_CUSTOM_COLOR));
                    } else {
                        // An empty slot opens the picker with no starting color.
                        goToFragment(SelectColorFragment.newInstance(null, CustomColorFragment.REQ_KEY_CUSTOM_COLOR));
                    }
                }
            }

            @Override
            public void onItemLongClick(int position) {
                CustomColorBean bean = mCustomColorAdapter.getData().get(position);
                if (Objects.nonNull(bean)) {
                    if (bean.isHasColor()) {
                        // Refuses to remove the last remaining color and shows an error toast
                        // instead.
                        if (isOnlyColor(mCustomColorAdapter.getData())) {
                            getUiDelegate().showToastDialog(
                                    getString(R.string.least_save_one_color),
                                    ToastDialog.Type.ERROR
                            );
                            return;
                        }
                        mCustomColorAdapter.removeData(position);
                        // After removal the list has 15 items, so it is padded back to 16 with an
                        // empty slot at the end. This keeps colored slots in front and empty ones
                        // behind.
                        mCustomColorAdapter.setData(createAdapterData(SPAN_COUNT, mCustomColorAdapter.getData()));
                        saveCustomColorSettings();
                    }
                }
            }
        });
    }

    private void initFragmentResultListener() {
        // Registered on the parent manager with this fragment as lifecycle owner, so results from
        // SelectColorFragment are delivered only while this page is at least started.
        getParentFragmentManager().setFragmentResultListener(
                REQ_KEY_CUSTOM_COLOR,
                CustomColorFragment.this,
                new FragmentResultListener() {
                    @Override
                    public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                        if (REQ_KEY_CUSTOM_COLOR.equals(requestKey)) {
                            ColorBean color = result.getParcelable("ARG_SELECT_COLOR_RESULT_DATA_KEY");
                            // The add flag tells whether the picker was creating a new color or
                            // editing the clicked one.
                            boolean add = result.getBoolean("ARG_SELECT_COLOR_RESULT_ADD_KEY");

                            CustomColorBean bean = new CustomColorBean();
                            bean.setColorBean(color);

                            saveEditOrAddColor(bean, add);
                        }
                    }
                }
        );
    }

    /**
     * Returns true only when exactly one slot has a color. The loop stops once the count passes 1,
     * so a list with 2 or more colors, no colors, or an empty list all give false.
     */
    private boolean isOnlyColor(List<CustomColorBean> customColors) {
        if (!isEmpty(customColors)) {
            int count = 0;
            for (CustomColorBean bean : customColors) {
                if (bean.isHasColor()) {
                    count += 1;
                }
                if (count > 1) {
                    break;
                }
            }

            if (count == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Tab order defines the pattern number: 0 breathing, 1 jump change, 2 stroboscopic, 3
     * gradient.
     */
    private void initTab() {
        mTblTitleList.clear();
        mTblTitleList.add(getString(R.string.breathing));
        mTblTitleList.add(getString(R.string.jump_change));
        mTblTitleList.add(getString(R.string.stroboscopic));
        mTblTitleList.add(getString(R.string.gradient));

        for (String title : mTblTitleList) {
            TabLayout.Tab tab = binding.tbCustomColor.newTab();
            tab.setText(title);
            binding.tbCustomColor.addTab(tab);
        }
        // The listener is attached after the tabs are added. TabLayout auto-selects the first tab
        // it adds, so that selection does not trigger a save.
        binding.tbCustomColor.addOnTabSelectedListener(this);

        // Tab 0 is already selected here, so this call reaches onTabReselected, which is empty.
        // The background is then painted directly.
        binding.tbCustomColor.selectTab(binding.tbCustomColor.getTabAt(0));
        setTabBackground(binding.tbCustomColor.getTabAt(0), true);
    }

    private void initViewModel() {
        // Scoped to the activity, so this fragment and the host activity share the same settings
        // LiveData and updateCustomPage target.
        mViewModel = new ViewModelProvider(activity).get(Activity8683ColorViewModel.class);

        // Each new settings value redraws the whole page. The null check skips empty emissions.
        mViewModel.getSettingsLiveData().observe(CustomColorFragment.this, new Observer<Device8683WifiSettingsBean>() {
            @Override
            public void onChanged(Device8683WifiSettingsBean bean) {
                if (bean == null) {
                    return;
                }

                setCustomColorUi(bean);
            }
        });
    }

    /**
     * Builds the full setting from the current UI state rather than from the change that triggered
     * it, so every save sends pattern, brightness, speed and colors together.
     */
    private void saveCustomColorSettings() {
        int luminance = binding.csv8621cCColorBrightness.getProgress();
        int speed = binding.csv8621cCColorSpeed.getProgress();
        // The selected tab index is used directly as the pattern value.
        int pattern = binding.tbCustomColor.getSelectedTabPosition();

        List<ColorBean> colors = new ArrayList<>();
        for (int i = 0; i < mCustomColorAdapter.getData().size(); i++) {
            CustomColorBean colorBean = mCustomColorAdapter.getData().get(i);
            ColorBean bean = colorBean.getColorBean();
            // Slots whose ColorBean is null are left out. Colors are sent in slot order, and
            // clones are sent, not the adapter's own objects.
            if (bean != null) {
                colors.add(colorBean.getColorBean().clone());
            }
        }

        mViewModel.updateCustomPage(pattern, luminance, speed, colors);
    }

    /**
     * Works on a copy of the grid and replaces the adapter data at the end, then saves.
     */
    private void saveEditOrAddColor(CustomColorBean color, boolean add) {
        List<CustomColorBean> colors = new ArrayList<>(mCustomColorAdapter.getData());
        if (add) {
            // For an add, the new color goes into the first empty slot.
            int noColorsIndex = -1;
            for (int i = 0; i < mCustomColorAdapter.getData().size(); i++) {
                CustomColorBean bean = mCustomColorAdapter.getData().get(i);
                if (!bean.isHasColor()) {
                    noColorsIndex = i;
                    break;
                }
            }

            if (noColorsIndex != -1) {
                // Inserting makes the list 17 long, so the last item is dropped to keep 16. For
                // example, [A, B, empty × 14] becomes [A, B, C, empty × 13]. When no slot is
                // empty, nothing is inserted, but the unchanged list is still set and saved.
                colors.add(noColorsIndex, color);
                colors.remove(colors.size() - 1);
            }
        } else {
            // For an edit, the slot recorded at click time is replaced by the returned color.
            final CustomColorBean finalOldColor = colors.get(mCurClickColorPos);
            int oldColorIndex = colors.indexOf(finalOldColor);
            colors.set(oldColorIndex, color);
        }

        mCustomColorAdapter.setData(colors);
        saveCustomColorSettings();
    }

    /**
     * Returns early when there is no custom section, leaving the UI as it was.
     */
    private void setCustomColorUi(Device8683WifiSettingsBean bean) {
        if (Objects.isNull(bean)
                || Objects.isNull(bean.getCustom())) {
            return;
        }

        Device8621cColorSetBean.Custom custom = bean.getCustom();

        {
            List<CustomColorBean> hasColors = new ArrayList<>(),
                    noColors = new ArrayList<>();
            List<CustomColorBean> allColors = new ArrayList<>();
            // An empty or missing color list leaves the grid unchanged; only speed, brightness and
            // pattern are applied.
            if (!isEmpty(bean.getCustom().getColour())) {
                for (ColorBean colorBean : custom.getColour()) {
                    CustomColorBean customColorBean = new CustomColorBean();
                    customColorBean.setColorBean(colorBean);
                    if (customColorBean.isHasColor()) {
                        hasColors.add(customColorBean);
                    } else {
                        noColors.add(customColorBean);
                    }
                }

                // 自定义的颜色只能排在列表的前面, 空颜色只能排在有颜色的后面
                if (!isEmpty(hasColors)) {
                    allColors.addAll(hasColors);
                }
                if (!isEmpty(noColors)) {
                    allColors.addAll(noColors);
                }

                // Colored slots go first and empty slots after, each group keeping its incoming
                // order. The result is then padded or trimmed to 16.
                mCustomColorAdapter.setData(createAdapterData(SPAN_COUNT, allColors));
            }
        }

        int speed = custom.getSpeed();
        int luminance = custom.getLuminance();
        // Setting progress from code is not a drag release, so no save is expected here. The
        // labels are set separately because onColorChanging is not relied on to update them.
        binding.csv8621cCColorSpeed.setProgress(speed);
        binding.csv8621cCColorBrightness.setProgress(luminance);
        binding.tv8621cCColorSpeed.setText(String.valueOf(speed));
        binding.tv8621cCColorBrightness.setText(String.valueOf(luminance));

        int pattern = custom.getPattern();
        // Only a pattern from 0 to tab count - 1 is applied. Any other value leaves the current
        // tab selected.
        if (pattern > -1 && pattern < binding.tbCustomColor.getTabCount()) {
            // Detaching the listener first stops onTabSelected from saving the value that just
            // arrived from the view model, which would send it straight back.
            binding.tbCustomColor.removeOnTabSelectedListener(this);
            binding.tbCustomColor.selectTab(binding.tbCustomColor.getTabAt(pattern));
            setTabBackground(binding.tbCustomColor.getTabAt(pattern), true);
        }
        // Reattached on every path. This includes the out-of-range path, where it was never
        // removed.
        binding.tbCustomColor.addOnTabSelectedListener(this);
    }

    private void setGlideResId(ImageView img, int resId) {
        Glide.with(CustomColorFragment.this)
                .load(
                        ResourcesCompat.getDrawable(getResources(), resId, null)
                )
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(img.getDrawable())
                .skipMemoryCache(false)
                .into(img);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void setTabBackground(TabLayout.Tab tab, boolean isSelected) {
        // All four tabs are looked up by index below; requireNonNull throws if any of them is
        // missing.
        if (getActivity() != null || binding.tbCustomColor.getTabCount() >= 4) {
            int pos = tab.getPosition();

            if (isSelected) {
                if (pos == 0) {
                    Drawable drawable0 = getActivity().getDrawable(R.drawable.tb_bg_checked_left);
                    Objects.requireNonNull(binding.tbCustomColor.getTabAt(0)).view.setBackground(drawable0);
                    Drawable drawable1 = getActivity().getDrawable(R.drawable.tb_bg_unchecked_center);
                    Objects.requireNonNull(binding.tbCustomColor.getTabAt(1)).view.setBackground(drawable1);
                    Drawable drawable2 = getActivity().getDrawable(R.drawable.tb_bg_unchecked_center);
                    Objects.requireNonNull(binding.tbCustomColor.getTabAt(2)).view.setBackground(drawable2);
                    Drawable drawable3 = getActivity().getDrawable(R.drawable.tb_bg_unchecked_right);
                    Objects.requireNonNull(binding.tbCustomColor.getTabAt(3)).view.setBackground(drawable3);
                } else if (pos == 1) {
                    Drawable drawable0 = getActivity().getDrawable(R.drawable.tb_bg_unchecked_left);
                    Objects.requireNonNull(binding.tbCustomColor.getTabAt(0)).view.setBackground(drawable0);
                    Drawable drawable1 = getActivity().getDrawable(R.drawable.tb_bg_checked_center);
                    Objects.requireNonNull(binding.tbCustomColor.getTabAt(1)).view.setBackground(drawable1);
                    Drawable drawable2 = getActivity().getDrawable(R.drawable.tb_bg_unchecked_center);
                    Objects.requireNonNull(binding.tbCustomColor.getTabAt(2)).view.setBackground(drawable2);
                    Drawable drawable3 = getActivity().getDrawable(R.drawable.tb_bg_unchecked_right);
                    Objects.requireNonNull(binding.tbCustomColor.getTabAt(3)).view.setBackground(drawable3);
                } else if (pos == 2) {
                    Drawable drawable0 = getActivity().getDrawable(R.drawable.tb_bg_unchecked_left);
                    Objects.requireNonNull(binding.tbCustomColor.getTabAt(0)).view.setBackground(drawable0);
                    Drawable drawable1 = getActivity().getDrawable(R.drawable.tb_bg_unchecked_center);
                    Objects.requireNonNull(binding.tbCustomColor.getTabAt(1)).view.setBackground(drawable1);
                    Drawable drawable2 = getActivity().getDrawable(R.drawable.tb_bg_checked_center);
                    Objects.requireNonNull(binding.tbCustomColor.getTabAt(2)).view.setBackground(drawable2);
                    Drawable drawable3 = getActivity().getDrawable(R.drawable.tb_bg_unchecked_right);
                    Objects.requireNonNull(binding.tbCustomColor.getTabAt(3)).view.setBackground(drawable3);
                } else if (pos == 3) {
                    Drawable drawable0 = getActivity().getDrawable(R.drawable.tb_bg_unchecked_left);
                    Objects.requireNonNull(binding.tbCustomColor.getTabAt(0)).view.setBackground(drawable0);
                    Drawable drawable1 = getActivity().getDrawable(R.drawable.tb_bg_unchecked_center);
                    Objects.requireNonNull(binding.tbCustomColor.getTabAt(1)).view.setBackground(drawable1);
                    Drawable drawable2 = getActivity().getDrawable(R.drawable.tb_bg_unchecked_center);
                    Objects.requireNonNull(binding.tbCustomColor.getTabAt(2)).view.setBackground(drawable2);
                    Drawable drawable3 = getActivity().getDrawable(R.drawable.tb_bg_checked_right);
                    Objects.requireNonNull(binding.tbCustomColor.getTabAt(3)).view.setBackground(drawable3);
                }
            }
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // A user tab change repaints the backgrounds and saves the new pattern along with the
        // current bars and colors.
        setTabBackground(tab, true);
        saveCustomColorSettings();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Called for the back key, which this page handles itself because monitorBackKey returns true.
     */
    @Override
    public void onBack() {
        backHomePage();
    }
}
