/*
 * Drives the custom color page: a grid of color slots, four pattern tabs, and speed and brightness
 * seek bars. Settings arrive from the activity-scoped Activity8686ColorViewModel and are drawn by
 * setCustomColorUi. Each user action (long-press delete, tab change, seek release, or a color
 * returned from SelectColorFragment) ends in saveCustomColorSettings, which reads the whole page
 * back from the views and sends it through updateCustomPage. mCurClickColorPos links a grid tap to
 * the later fragment result, so an edit must pass through onItemClick before the result arrives.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8686.setColor;

import android.annotation.SuppressLint;
import android.graphics.Color;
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
import com.pritarel.smarthome.core.bean.Device8686SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.Fragment8621cCustomColorBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8686.Device8686SetColorActivity;
import com.pritarel.smarthome.core.ui.home.adapter.Device8621cCustomColorAdapter;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.wp8686.Activity8686ColorViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: [8621c] 设置颜色 - 自定义页面.
 */
@SuppressLint("NonConstantResourceId")
public class CustomColorFragment extends BaseFragment<Fragment8621cCustomColorBinding> implements TabLayout.OnTabSelectedListener {

    /**
     * grid span count.
     */
    private static final int SPAN_COUNT = 4;

    /**
     * fragment result key.
     */
    private static final String REQ_KEY_CUSTOM_COLOR = "REQ_KEY_CUSTOM_COLOR";

    /**
     * current selected color position.
     */
    private int mCurClickColorPos = -1;

    /**
     * custom color adapter.
     */
    private Device8621cCustomColorAdapter mCustomColorAdapter;

    /**
     * title list.
     */
    private final List<String> mTblTitleList = new ArrayList<>();

    /**
     * view model.
     */
    private Activity8686ColorViewModel mViewModel;

    @Override
    public Fragment8621cCustomColorBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return Fragment8621cCustomColorBinding.inflate(inflater, container, false);
    }

    /**
     * back pre-page.
     */
    private void backHomePage() {
        // Only acts when hosted by Device8686SetColorActivity; under any other host a back action
        // does nothing here.
        if (activity instanceof Device8686SetColorActivity) {
            ((Device8686SetColorActivity) activity).onChildOnBack();
        }
    }

    /**
     * create custom color list.
     *
     * @param appBarSpanCount appBarSpanCount
     * @param customColorList customColorList
     * @return result
     */
    private List<CustomColorBean> createAdapterData(int appBarSpanCount, List<CustomColorBean> customColorList) {
        // A null list is treated as no saved colors, so the result is made entirely of blank
        // slots.
        if (customColorList == null) {
            // create default data.
            customColorList = new ArrayList<>();
        }

        // The slot count is rows times SPAN_COUNT; callers pass SPAN_COUNT for both, giving 4 * 4
        // = 16. With 20 entries, only the first 16 are copied; with 6 entries, 10 blank beans are
        // appended.
        int totalDataLength = appBarSpanCount * SPAN_COUNT;
        if (customColorList.size() >= totalDataLength) {
            List<CustomColorBean> adapterData = new ArrayList<>();
            for (int i = 0; i < totalDataLength; i++) {
                adapterData.add(customColorList.get(i));
            }
            return adapterData;
        } else {
            // In this branch the padding is appended to the list that was passed in, not to a
            // copy. When that list is the adapter's own data, the adapter's list grows too before
            // the copy is returned.
            int lackSize = totalDataLength - customColorList.size();
            for (int i = 0; i < lackSize; i++) {
                customColorList.add(new CustomColorBean());
            }
            return new ArrayList<>(customColorList);
        }
    }

    /**
     * go to select color fragment.
     *
     * @param selectColorFragment SelectColorFragment.
     */
    private void goToFragment(Fragment selectColorFragment) {
        // Uses add rather than replace, so this page stays underneath the color picker in
        // fl_8621c_set_color_top, and the picker slides in over it.
        activity.getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_8621c_set_color_top, selectColorFragment)
                .commit();
    }

    /**
     * init custom color adapter.
     */
    private void initCustomColorAdapter() {
        // Four columns, and the adapter starts with 16 blank slots until view model data arrives.
        GridLayoutManager customColorGridLayoutManager = new GridLayoutManager(activity, SPAN_COUNT);
        mCustomColorAdapter = new Device8621cCustomColorAdapter(createAdapterData(SPAN_COUNT, null));
        binding.rvCustomColor.setLayoutManager(customColorGridLayoutManager);
        binding.rvCustomColor.setAdapter(mCustomColorAdapter);
        mCustomColorAdapter.setOnItemClickListener(new Device8621cCustomColorAdapter.OnItemClickListener() {

            @Override
            public void onItemLongClick(int position) {
                // Long-press only deletes slots that hold a color; long-pressing a blank slot is
                // ignored.
                CustomColorBean customColorBean = mCustomColorAdapter.getData().get(position);
                if (customColorBean != null && customColorBean.isHasColor()) {
                    // Deleting the last remaining color is refused with an error toast, so the
                    // saved list never drops to zero colors through this path.
                    if (isOnlyColor(mCustomColorAdapter.getData())) {
                        getUiDelegate().showToastDialog(getString(R.string.least_save_one_color), ToastDialog.Type.ERROR);
                        return;
                    }
                    // After removal the list holds 15 entries, and createAdapterData pads it back
                    // to 16 with a blank at the end. Later colors therefore shift one slot left
                    // before the new list is saved.
                    mCustomColorAdapter.removeData(position);
                    mCustomColorAdapter.setData(createAdapterData(SPAN_COUNT, mCustomColorAdapter.getData()));
                    saveCustomColorSettings();
                }
            }

            @Override
            public void onItemClick(int position) {
                CustomColorBean customColorBean = mCustomColorAdapter.getData().get(position);
                if (customColorBean != null) {
                    // The position is kept for saveEditOrAddColor, which uses it only in the edit
                    // branch when the picker's result comes back.
                    mCurClickColorPos = position;
                    if (customColorBean.isHasColor()) {
                        // edit.
                        ColorBean colorBean = customColorBean.getColorBean().clone();
                        goToFragment(SelectColorFragment.newInstance(colorBean, REQ_KEY_CUSTOM_COLOR));
                    } else {
                        // add.
                        goToFragment(SelectColorFragment.newInstance(null, REQ_KEY_CUSTOM_COLOR));
                    }
                }
            }
        });
    }

    /**
     * init fragment result listener.
     */
    private void initFragmentResultListener() {
        // The listener is bound to this fragment's lifecycle and receives the picker's result
        // under REQ_KEY_CUSTOM_COLOR.
        getParentFragmentManager().setFragmentResultListener(REQ_KEY_CUSTOM_COLOR, this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                if (REQ_KEY_CUSTOM_COLOR.equals(requestKey)) {
                    // The bundle carries the chosen color and an add flag. When the flag is false,
                    // the color replaces the slot recorded in mCurClickColorPos.
                    ColorBean data = result.getParcelable("ARG_SELECT_COLOR_RESULT_DATA_KEY");
                    boolean isAdd = result.getBoolean("ARG_SELECT_COLOR_RESULT_ADD_KEY");
                    CustomColorBean customColorBean = new CustomColorBean();
                    customColorBean.setColorBean(data);
                    saveEditOrAddColor(customColorBean, isAdd);
                }
            }
        });
    }

    /**
     * init tab.
     */
    private void initTab() {
        // Clearing first keeps the titles from doubling if initTab runs again. The title order
        // fixes the pattern index 0 to 3 that is saved as tabIndex.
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
        // Tab 0's background is painted directly below instead of being left to the listener, so
        // the segmented look is correct from the start.
        binding.tbCustomColor.addOnTabSelectedListener(this);
        binding.tbCustomColor.selectTab(binding.tbCustomColor.getTabAt(0));
        setTabBackground(binding.tbCustomColor.getTabAt(0), true);
    }

    /**
     * init view model.
     */
    private void initViewModel() {
        // Scoped to the activity, so this fragment shares one settings instance with the activity
        // and its other fragments. Null emissions are ignored.
        mViewModel = new ViewModelProvider(activity).get(Activity8686ColorViewModel.class);
        mViewModel.getSettingsLiveData().observe(this, new Observer<Device8686SettingsBean>() {
            @Override
            public void onChanged(Device8686SettingsBean device8621cSettingsBean) {
                if (device8621cSettingsBean == null) {
                    return;
                }
                setCustomColorUi(device8621cSettingsBean);
            }
        });
    }

    /**
     * check is only one color.
     *
     * @param colorBeans colorBeans.
     * @return true if only one color exists, false otherwise.
     */
    private boolean isOnlyColor(List<CustomColorBean> colorBeans) {
        // A null or empty list counts as not having exactly one color.
        if (isEmpty(colorBeans)) {
            return false;
        }

        int colorCount = 0;
        for (CustomColorBean customColorBean : colorBeans) {
            if (customColorBean.isHasColor()) {
                colorCount++;
            }
            // The loop stops as soon as a second color is found. For [color, blank, color] it
            // breaks at a count of 2 and returns false; only a count of exactly 1 returns true.
            if (colorCount > 1) {
                break;
            }
        }
        return colorCount == 1;
    }

    public static CustomColorFragment newInstance() {
        return new CustomColorFragment();
    }

    /**
     * save custom color settings.
     */
    private void saveCustomColorSettings() {
        // The page state is read from the views, not from the view model, so each save reflects
        // what is on screen. If no tab is selected, TabLayout reports -1 for the pattern.
        int speedProgress = binding.csv8621cCColorSpeed.getProgress();
        int brightnessProgress = binding.csv8621cCColorBrightness.getProgress();
        int tabIndex = binding.tbCustomColor.getSelectedTabPosition();
        List<ColorBean> colorBeanList = new ArrayList<>();
        // Blank slots are skipped and colors keep their grid order; 3 filled slots out of 16 give
        // a list of 3.
        for (int i = 0; i < mCustomColorAdapter.getData().size(); i++) {
            CustomColorBean customColorBean = mCustomColorAdapter.getData().get(i);
            if (customColorBean.getColorBean() != null) {
                colorBeanList.add(customColorBean.getColorBean().clone());
            }
        }
        mViewModel.updateCustomPage(tabIndex, brightnessProgress, speedProgress, colorBeanList);
    }

    /**
     * save edit or add color.
     *
     * @param customColorBean new color.
     * @param isAdd           need add or not.
     */
    private void saveEditOrAddColor(CustomColorBean customColorBean, boolean isAdd) {
        // Changes are made on a copy of the adapter data, which is then handed back through
        // setData.
        List<CustomColorBean> adapterData = new ArrayList<>(mCustomColorAdapter.getData());
        if (isAdd) {
            int availablePos = -1;
            // Add goes into the first blank slot. With slots 0 to 5 filled, the color is inserted
            // at 6, the list briefly holds 17, and removing the last entry brings it back to 16.
            for (int i = 0; i < mCustomColorAdapter.getData().size(); i++) {
                CustomColorBean adapterColorBean = mCustomColorAdapter.getData().get(i);
                if (!adapterColorBean.isHasColor()) {
                    availablePos = i;
                    break;
                }
            }
            // When all slots are full, no blank is found and the new color is dropped, but the
            // unchanged list is still set and saved.
            if (availablePos != -1) {
                adapterData.add(availablePos, customColorBean);
                adapterData.remove(adapterData.size() - 1);
            }
        } else {
            // update.
            CustomColorBean needUpdate = adapterData.get(mCurClickColorPos);
            int needUpdatePos = adapterData.indexOf(needUpdate);
            adapterData.set(needUpdatePos, customColorBean);
        }
        mCustomColorAdapter.setData(adapterData);
        saveCustomColorSettings();
    }

    /**
     * set custom color ui.
     *
     * @param device8621cSettingsBean device8621cSettingsBean
     */
    private void setCustomColorUi(Device8686SettingsBean device8621cSettingsBean) {
        // Nothing is drawn when the settings or their custom section are missing.
        if (device8621cSettingsBean == null || device8621cSettingsBean.getCustom() == null) {
            return;
        }
        Device8621cColorSetBean.Custom custom = device8621cSettingsBean.getCustom();
        List<CustomColorBean> hasColorList = new ArrayList<>();
        List<CustomColorBean> noColorList = new ArrayList<>();
        List<CustomColorBean> adapterList = new ArrayList<>();
        // Filled colors are placed first and blanks after, each group keeping its order, then
        // padded to the grid size. If the color list is empty, the grid is left as it was while
        // speed, brightness and pattern are still applied.
        if (!isEmpty(device8621cSettingsBean.getCustom().getColour())) {
            for (ColorBean colorBean : custom.getColour()) {
                CustomColorBean customColorBean = new CustomColorBean();
                customColorBean.setColorBean(colorBean);
                if (customColorBean.isHasColor()) {
                    hasColorList.add(customColorBean);
                } else {
                    noColorList.add(customColorBean);
                }
            }
            if (!isEmpty(hasColorList)) {
                adapterList.addAll(hasColorList);
            }
            if (!isEmpty(noColorList)) {
                adapterList.addAll(noColorList);
            }
            mCustomColorAdapter.setData(createAdapterData(SPAN_COUNT, adapterList));
        }

        // speed & brightness.
        binding.csv8621cCColorSpeed.setProgress(custom.getSpeed());
        binding.csv8621cCColorBrightness.setProgress(custom.getLuminance());

        // speed & brightness text.
        binding.tv8621cCColorSpeed.setText(String.valueOf(custom.getSpeed()));
        binding.tv8621cCColorBrightness.setText(String.valueOf(custom.getLuminance()));

        // pattern.
        int pattern = custom.getPattern();
        // The pattern must be a valid tab index, 0 to tabCount - 1. The listener is removed first
        // so that selecting the tab does not call saveCustomColorSettings and write the values
        // just received back to the view model.
        if (pattern > -1 && pattern < binding.tbCustomColor.getTabCount()) {
            binding.tbCustomColor.removeOnTabSelectedListener(CustomColorFragment.this);
            binding.tbCustomColor.selectTab(binding.tbCustomColor.getTabAt(pattern));
            setTabBackground(binding.tbCustomColor.getTabAt(pattern), true);
        }
        // Re-attached in every case, so user tab changes keep saving after each refresh.
        binding.tbCustomColor.addOnTabSelectedListener(CustomColorFragment.this);
    }

    /**
     * set iv glide res id.
     *
     * @param imageView imageView
     * @param resId     resId
     */
    private void setGlideResId(ImageView imageView, int resId) {
        // Disk caching is skipped for the local resource, and the current drawable is kept as the
        // placeholder so the image does not blank out while loading.
        Glide
                .with(this)
                .load(ResourcesCompat.getDrawable(getResources(), resId, null))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(imageView.getDrawable())
                .skipMemoryCache(false)
                .into(imageView);
    }

    /**
     * set tab checked or unchecked background.
     *
     * @param tab       tab.
     * @param isChecked checked or unchecked.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void setTabBackground(TabLayout.Tab tab, boolean isChecked) {
        // The code below indexes tabs 0 to 3 directly. This guard returns early only when both
        // conditions hold: there is no activity and there are fewer than four tabs.
        if (getActivity() == null && binding.tbCustomColor.getTabCount() < SPAN_COUNT) {
            return;
        }
        // The selected tab gets the checked drawable and the others get unchecked ones, with left,
        // center and right shapes by position. Calling with isChecked false changes nothing.
        int tabIndex = tab.getPosition();
        if (isChecked) {
            if (tabIndex == 0) {
                binding.tbCustomColor.getTabAt(0).view.setBackground(getActivity().getDrawable(R.drawable.tb_bg_checked_left));
                binding.tbCustomColor.getTabAt(1).view.setBackground(getActivity().getDrawable(R.drawable.tb_bg_unchecked_center));
                binding.tbCustomColor.getTabAt(2).view.setBackground(getActivity().getDrawable(R.drawable.tb_bg_unchecked_center));
                binding.tbCustomColor.getTabAt(3).view.setBackground(getActivity().getDrawable(R.drawable.tb_bg_unchecked_right));
            } else if (tabIndex == 1) {
                binding.tbCustomColor.getTabAt(0).view.setBackground(getActivity().getDrawable(R.drawable.tb_bg_unchecked_left));
                binding.tbCustomColor.getTabAt(1).view.setBackground(getActivity().getDrawable(R.drawable.tb_bg_checked_center));
                binding.tbCustomColor.getTabAt(2).view.setBackground(getActivity().getDrawable(R.drawable.tb_bg_unchecked_center));
                binding.tbCustomColor.getTabAt(3).view.setBackground(getActivity().getDrawable(R.drawable.tb_bg_unchecked_right));
            } else if (tabIndex == 2) {
                binding.tbCustomColor.getTabAt(0).view.setBackground(getActivity().getDrawable(R.drawable.tb_bg_unchecked_left));
                binding.tbCustomColor.getTabAt(1).view.setBackground(getActivity().getDrawable(R.drawable.tb_bg_unchecked_center));
                binding.tbCustomColor.getTabAt(2).view.setBackground(getActivity().getDrawable(R.drawable.tb_bg_checked_center));
                binding.tbCustomColor.getTabAt(3).view.setBackground(getActivity().getDrawable(R.drawable.tb_bg_unchecked_right));
            } else if (tabIndex == 3) {
                binding.tbCustomColor.getTabAt(0).view.setBackground(getActivity().getDrawable(R.drawable.tb_bg_unchecked_left));
                binding.tbCustomColor.getTabAt(1).view.setBackground(getActivity().getDrawable(R.drawable.tb_bg_unchecked_center));
                binding.tbCustomColor.getTabAt(2).view.setBackground(getActivity().getDrawable(R.drawable.tb_bg_unchecked_center));
                binding.tbCustomColor.getTabAt(3).view.setBackground(getActivity().getDrawable(R.drawable.tb_bg_checked_right));
            }
        }
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only the view model is set up here; views and listeners are set up in initView.
        initViewModel();
    }

    @Override
    public void initView() {
        // The result listener is registered before the grid, so a returning picker result has a
        // listener and an adapter to act on.
        initFragmentResultListener();
        initCustomColorAdapter();
        initTab();
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        backHomePage();
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // save page.
        setTabBackground(tab, true);
        // Each tab change saves the whole page with the new pattern index.
        saveCustomColorSettings();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // The back icon goes through the same path as the back key.
        rxClickById(R.id.iv_custom_color_back).subscribe(o -> backHomePage());

        // The speed bar runs from white to orange. Only onColorSelected saves; onColorChanging
        // updates only the label, so dragging does not send a save for each step.
        binding.csv8621cCColorSpeed.setColors(new int[]{Color.parseColor("#ffffff"), Color.parseColor("#ff7043")});
        binding.csv8621cCColorSpeed.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int color, int progress) {
                // progress changed.
                saveCustomColorSettings();
            }

            @Override
            public void onColorChanging(int color, int progress) {
                // progress changing.
                binding.tv8621cCColorSpeed.setText(String.valueOf(progress));
            }
        });

        // The brightness bar needs only a start color, white here. Like the speed bar, it saves on
        // selection and only updates the label while changing.
        int brightnessColor = Color.parseColor("#FFFFFF");
        binding.csv8621cCColorBrightness.setStartColor(brightnessColor);
        binding.csv8621cCColorBrightness.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int color, int progress) {
                // progress changed.
                saveCustomColorSettings();
            }

            @Override
            public void onColorChanging(int color, int progress) {
                // progress changing.
                binding.tv8621cCColorBrightness.setText(String.valueOf(progress));
            }
        });
    }
}
