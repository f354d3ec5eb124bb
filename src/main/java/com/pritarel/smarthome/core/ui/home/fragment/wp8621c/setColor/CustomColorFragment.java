/*
 * Shows and edits a device's custom colour scene: a grid of 16 colour slots (four columns), four
 * pattern tabs, and speed and brightness sliders. Settings arrive from the activity-scoped view
 * model's LiveData and are drawn by setCustomColorUi. Every user change goes back through
 * saveCustomColorSettings, which reads the current state of the views and pushes it to
 * updateCustomPage. Tapping a slot opens SelectColorFragment over this screen. Its answer returns
 * through a fragment result keyed by REQ_KEY_CUSTOM_COLOR, and mCurClickColorPos remembers which
 * slot was tapped. setCustomColorUi uses the adapter and tabs built in initView.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8621c.setColor;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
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
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.Fragment8621cCustomColorBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8621c.Device8621cSetColorActivity;
import com.pritarel.smarthome.core.ui.home.activity.wp8625l.Device8625lActivity;
import com.pritarel.smarthome.core.ui.home.adapter.Device8621cCustomColorAdapter;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.wp8621c.Activity8621cColorViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@SuppressLint("NonConstantResourceId")
public class CustomColorFragment extends BaseFragment<Fragment8621cCustomColorBinding> implements TabLayout.OnTabSelectedListener {
    /**
     * Passed to SelectColorFragment as its request key and also used to register the result
     * listener, so both sides must use this same value.
     */
    private static final String REQ_KEY_CUSTOM_COLOR = "REQ_KEY_CUSTOM_COLOR";
    /**
     * Used both as the grid's column count and as the multiplier in createAdapterData, giving 4 ×
     * 4 = 16 slots.
     */
    private static final int SPAN_COUNT = 4;

    private Activity8621cColorViewModel mViewModel;
    /**
     * Stays -1 until a slot is tapped. The edit branch of saveEditOrAddColor reads it, so it must
     * be set before SelectColorFragment is opened for editing.
     */
    private int mCurClickColorPos = -1;
    private Device8621cCustomColorAdapter mCustomColorAdapter;

    /**
     * Tab order gives the pattern index: breathing 0, jump change 1, strobe 2, gradient 3.
     */
    private final List<String> mTblTitleList = new ArrayList<>();

    /**
     * Asks whichever of the two known host activity types is showing this fragment to switch to
     * item 0. Any other host activity gets no call.
     */
    private void backHomePage() {
        if (activity instanceof Device8621cSetColorActivity) {
            ((Device8621cSetColorActivity) activity).setCurShowItem(0, false);
        } else if (activity instanceof Device8625lActivity) {
            ((Device8625lActivity) activity).setCurShowItem(0, false);
        }
    }

    /**
     * Adds the colour picker on top of this fragment in the activity's container with slide
     * animations. It uses add rather than replace, so this fragment's view stays underneath.
     */
    private void goToFragment(Fragment fragment) {
        activity.getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_8621c_set_color_top, fragment)
                .commit();
    }

    /**
     * Pads or trims a list to exactly spanCount × SPAN_COUNT items, so 16 with the value passed
     * here. With 5 colours, 11 empty beans are appended to the caller's list and a copy of all 16
     * is returned. With 20 colours, only the first 16 are returned. A null list becomes 16 empty
     * slots.
     */
    private List<CustomColorBean> createAdapterData(int spanCount, List<CustomColorBean> dataList) {
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        int itemCount = spanCount * SPAN_COUNT;
        if (dataList.size() < itemCount) {
            int remain = itemCount - dataList.size();
            for (int i = 0; i < remain; i++) {
                dataList.add(new CustomColorBean());
            }
            return new ArrayList<>(dataList);
        }

        List<CustomColorBean> result = new ArrayList<>();
        for (int i = 0; i < itemCount; i++) {
            result.add(dataList.get(i));
        }

        return result;
    }

    private void initCustomColorAdapter() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, SPAN_COUNT);
        // Starts with 16 empty slots so the grid has its full size before any device settings
        // arrive.
        mCustomColorAdapter = new Device8621cCustomColorAdapter(createAdapterData(SPAN_COUNT, null));
        binding.rvCustomColor.setLayoutManager(gridLayoutManager);
        binding.rvCustomColor.setAdapter(mCustomColorAdapter);

        mCustomColorAdapter.setOnItemClickListener(new Device8621cCustomColorAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // 点击事件
                CustomColorBean customColorBean = mCustomColorAdapter.getData().get(position);
                if (customColorBean != null) {
                    // The position is stored here because the result listener uses it later to
                    // know which slot to overwrite.
                    mCurClickColorPos = position;
                    if (customColorBean.isHasColor()) {
                        // 有有效颜色，则进行编辑
                        ColorBean colorBean = customColorBean.getColorBean().clone();
                        goToFragment(SelectColorFragment.newInstance(colorBean, REQ_KEY_CUSTOM_COLOR));
                    } else {
                        // 无有效颜色，则进行添加
                        goToFragment(SelectColorFragment.newInstance(null, REQ_KEY_CUSTOM_COLOR));
                    }
                }
            }

            @Override
            public void onItemLongClick(int position) {
                // 移除当前位置的颜色。
                CustomColorBean customColorBean = mCustomColorAdapter.getData().get(position);
                // Long-pressing an empty slot does nothing.
                if (customColorBean != null && customColorBean.isHasColor()) {
                    // At least one colour must remain, so removing the last coloured slot is
                    // refused with an error toast.
                    if (isOnlyColor(mCustomColorAdapter.getData())) {
                        getUiDelegate().showToastDialog(getString(R.string.least_save_one_color), ToastDialog.Type.ERROR);
                        return;
                    }
                    mCustomColorAdapter.removeData(position);
                    // Removal leaves 15 items, so the list is padded back to 16 before the new
                    // state is saved.
                    mCustomColorAdapter.setData(createAdapterData(SPAN_COUNT, mCustomColorAdapter.getData()));
                    saveCustomColorSettings();

                }
            }
        });
    }

    /**
     * Counts the slots that have a colour and stops once the count passes 1. It returns true only
     * when exactly one slot is coloured. For example, colour, empty, colour stops at the third
     * item with count 2 and returns false. A null or empty list returns false.
     */
    private boolean isOnlyColor(List<CustomColorBean> dataList) {
        if (isEmpty(dataList)) {
            return false;
        }

        int count = 0;
        for (CustomColorBean bean : dataList) {
            if (bean.isHasColor()) {
                count++;
            }

            if (count > 1) {
                break;
            }
        }

        return count == 1;
    }

    private void initFragmentResultListener() {
        getParentFragmentManager().setFragmentResultListener(REQ_KEY_CUSTOM_COLOR, this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                // Reads the picked colour and whether the picker was in add mode, wraps the colour
                // in a new slot bean, and merges it into the grid.
                if (REQ_KEY_CUSTOM_COLOR.equals(requestKey)) {
                    ColorBean colorBean = result.getParcelable("ARG_SELECT_COLOR_RESULT_DATA_KEY");
                    boolean isAdd = result.getBoolean("ARG_SELECT_COLOR_RESULT_ADD_KEY");
                    CustomColorBean customColorBean = new CustomColorBean();
                    customColorBean.setColorBean(colorBean);
                    saveEditOrAddColor(customColorBean, isAdd);
                }
            }
        });
    }

    private void initTab() {
        mTblTitleList.clear();
        mTblTitleList.add(getString(R.string.breathing));
        mTblTitleList.add(getString(R.string.jump_change));
        mTblTitleList.add(getString(R.string.stroboscopic));
        mTblTitleList.add(getString(R.string.gradient));

        // Builds the four tabs before a listener is attached, so adding them cannot reach
        // onTabSelected and trigger a save.
        for (String title : mTblTitleList) {
            TabLayout.Tab tab = binding.tbCustomColor.newTab();
            tab.setText(title);
            binding.tbCustomColor.addTab(tab);
        }
        binding.tbCustomColor.addOnTabSelectedListener(this);
        // Tab 0 is selected, and its segmented background is painted directly, because that
        // background is otherwise set only in onTabSelected.
        binding.tbCustomColor.selectTab(binding.tbCustomColor.getTabAt(0));
        setTabBackground(binding.tbCustomColor.getTabAt(0), true);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    private void initViewModel() {
        // Scoped to the activity, so this fragment shares the view model instance with anything
        // else that asks the same activity for it.
        mViewModel = new ViewModelProvider(activity).get(Activity8621cColorViewModel.class);
        mViewModel.getSettingsLiveData().observe(this, new Observer<Device8621cColorSetBean>() {
            @Override
            public void onChanged(Device8621cColorSetBean bean) {
                // A null value is ignored, so the screen keeps whatever it last showed.
                if (bean == null) {
                    return;
                }
                setCustomColorUi(bean);
                // An equipment state of 0 shows the connected Bluetooth icon. Any other value
                // shows the disconnected one.
                if (bean.getEquipmentState() == 0) {
                    setGlideResId(binding.iv8621cCustomColorConnectState, R.mipmap.ic_bluetooth_connected);
                } else {
                    setGlideResId(binding.iv8621cCustomColorConnectState, R.mipmap.ic_bluetooth_not_connected);
                }
            }
        });
    }

    @Override
    public void initView() {
        initFragmentResultListener();
        initCustomColorAdapter();
        initTab();
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.iv_custom_color_back).subscribe(view -> backHomePage());

        // The speed slider is drawn as a white-to-orange gradient.
        binding.csv8621cCColorSpeed.setColors(new int[]{Color.parseColor("#ffffff"), Color.parseColor("#ff7043")});
        binding.csv8621cCColorSpeed.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int color, int percent) {
                // Saving happens only when a drag is released. While dragging, onColorChanging
                // just updates the number label, so moving a slider does not send a stream of
                // updates.
                saveCustomColorSettings();
            }

            @Override
            public void onColorChanging(int color, int percent) {
                binding.tv8621cCColorSpeed.setText(String.valueOf(percent));
            }
        });

        int mBrightnessColor = Color.parseColor("#FFFFFF");
        binding.csv8621cCColorBrightness.setStartColor(mBrightnessColor);
        binding.csv8621cCColorBrightness.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int color, int percent) {
                saveCustomColorSettings();
            }

            @Override
            public void onColorChanging(int color, int percent) {
                binding.tv8621cCColorBrightness.setText(String.valueOf(percent));
            }
        });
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
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        backHomePage();
    }

    /**
     * Redraws the whole screen from device settings. Without a custom section nothing changes.
     */
    private void setCustomColorUi(Device8621cColorSetBean deviceSetBean) {
        if (deviceSetBean == null || deviceSetBean.getCustom() == null) {
            return;
        }

        Device8621cColorSetBean.Custom custom = deviceSetBean.getCustom();

        List<CustomColorBean> validColors = new ArrayList<>();
        List<CustomColorBean> invalidColors = new ArrayList<>();
        List<CustomColorBean> totalColors = new ArrayList<>();

        // Coloured slots are placed ahead of empty ones, so the first-empty-slot search in
        // saveEditOrAddColor finds the end of the coloured run. An empty colour list leaves the
        // grid as it is.
        if (!isEmpty(deviceSetBean.getCustom().getColour())) {
            for (ColorBean colorBean : custom.getColour()) {
                CustomColorBean colorBlock = new CustomColorBean();
                colorBlock.setColorBean(colorBean);

                if (colorBlock.isHasColor()) {
                    validColors.add(colorBlock);
                } else {
                    invalidColors.add(colorBlock);
                }
            }

            if (!isEmpty(validColors)) {
                totalColors.addAll(validColors);
            }
            if (!isEmpty(invalidColors)) {
                totalColors.addAll(invalidColors);
            }

            // The device may report more or fewer than 16 colours, and the grid is trimmed or
            // padded to 16.
            mCustomColorAdapter.setData(createAdapterData(SPAN_COUNT, totalColors));
        }

        binding.csv8621cCColorSpeed.setProgress(custom.getSpeed());
        binding.csv8621cCColorBrightness.setProgress(custom.getLuminance());
        binding.tv8621cCColorSpeed.setText(String.valueOf(custom.getSpeed()));
        binding.tv8621cCColorBrightness.setText(String.valueOf(custom.getLuminance()));
        int pattern = custom.getPattern();
        // Only pattern indexes 0 to 3 (the tab count) select a tab. Any other value leaves the
        // current tab selected.
        if (pattern > -1 && pattern < binding.tbCustomColor.getTabCount()) {
            // The listener is detached before the tab is selected in code, so showing the device's
            // pattern does not reach onTabSelected and immediately save it back.
            binding.tbCustomColor.removeOnTabSelectedListener(this);
            binding.tbCustomColor.selectTab(binding.tbCustomColor.getTabAt(pattern));
            setTabBackground(binding.tbCustomColor.getTabAt(pattern), true);
        }
        // Runs on every path, so the listener is attached again after the detach above.
        binding.tbCustomColor.addOnTabSelectedListener(this);
    }

    private void saveCustomColorSettings() {
        int brightness = binding.csv8621cCColorBrightness.getProgress();
        int speed = binding.csv8621cCColorSpeed.getProgress();
        // This is the selected tab index, 0–3 in the order of mTblTitleList.
        int pattern = binding.tbCustomColor.getSelectedTabPosition();
        List<ColorBean> customColor = new ArrayList<>();

        for (int i = 0; i < mCustomColorAdapter.getData().size(); i++) {
            CustomColorBean customColorBean = mCustomColorAdapter.getData().get(i);
            // Slots whose colour bean is null are skipped, so empty padding slots are not sent.
            // Clones are passed rather than the adapter's own objects.
            if (customColorBean.getColorBean() != null) {
                customColor.add(customColorBean.getColorBean().clone());
            }
        }

        mViewModel.updateCustomPage(pattern, brightness, speed, customColor);
    }

    private void saveEditOrAddColor(CustomColorBean customColorBean, boolean isAdd) {
        List<CustomColorBean> dataList = new ArrayList<>(mCustomColorAdapter.getData());
        int pos = -1;

        // Add mode puts the colour into the first slot without a colour. Edit mode overwrites the
        // tapped slot.
        if (isAdd) {
            for (int i = 0; i < mCustomColorAdapter.getData().size(); i++) {
                CustomColorBean bean = mCustomColorAdapter.getData().get(i);
                if (!bean.isHasColor()) {
                    pos = i;
                    break;
                }
            }
            // Inserting at the empty slot pushes the later items down, and dropping the last item
            // keeps 16 slots. For example, with colours in 0–2, the new colour goes to index 3 and
            // the extra trailing empty slot is removed. If no slot is empty, the grid is left
            // unchanged but is still saved.
            if (pos != -1) {
                dataList.add(pos, customColorBean);
                dataList.remove(dataList.size() - 1);
            }
        } else {
            // Relies on mCurClickColorPos from onItemClick. It is -1 if no slot has been tapped in
            // this fragment instance.
            CustomColorBean oldColorBean = dataList.get(mCurClickColorPos);
            pos = dataList.indexOf(oldColorBean);
            dataList.set(pos, customColorBean);
        }

        mCustomColorAdapter.setData(dataList);
        saveCustomColorSettings();
    }

    /**
     * Loads the drawable through Glide without disk caching. The view's current drawable is the
     * placeholder, so the old icon stays visible until the new one is set.
     */
    private void setGlideResId(ImageView imageView, @DrawableRes int resId) {
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), resId, null);
        Glide.with(this).load(drawable)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(imageView.getDrawable())
                .skipMemoryCache(false)
                .into(imageView);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Every user tab change repaints the segmented backgrounds and saves the new pattern along
        // with the current colours, speed and brightness.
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
     * Paints all four tabs as one segmented control: tab 0 uses the left shape, tabs 1 and 2 the
     * centre shape and tab 3 the right shape. Only the selected tab gets the checked variant.
     * Calling it with isSelected false changes nothing.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void setTabBackground(TabLayout.Tab tab, boolean isSelected) {
        // Returns early only when there is no activity and fewer than four tabs exist. Every
        // branch below looks up tabs 0 to 3 through requireNonNull.
        if (getActivity() == null && binding.tbCustomColor.getTabCount() < 4) {
            return;
        }
        int position = tab.getPosition();
        if (isSelected) {
            if (position == 0) {
                Drawable unselectLeftDrawable = getActivity().getDrawable(R.drawable.tb_bg_checked_left);
                Objects.requireNonNull(binding.tbCustomColor.getTabAt(0)).view.setBackground(unselectLeftDrawable);
                Drawable selectDrawable = getActivity().getDrawable(R.drawable.tb_bg_unchecked_center);
                Objects.requireNonNull(binding.tbCustomColor.getTabAt(1)).view.setBackground(selectDrawable);
                selectDrawable = getActivity().getDrawable(R.drawable.tb_bg_unchecked_center);
                Objects.requireNonNull(binding.tbCustomColor.getTabAt(2)).view.setBackground(selectDrawable);
                Drawable unselectRightDrawable = getActivity().getDrawable(R.drawable.tb_bg_unchecked_right);
                Objects.requireNonNull(binding.tbCustomColor.getTabAt(3)).view.setBackground(unselectRightDrawable);
            } else if (position == 1) {
                Drawable unselectLeftDrawable = getActivity().getDrawable(R.drawable.tb_bg_unchecked_left);
                Objects.requireNonNull(binding.tbCustomColor.getTabAt(0)).view.setBackground(unselectLeftDrawable);
                Drawable selectDrawable = getActivity().getDrawable(R.drawable.tb_bg_checked_center);
                Objects.requireNonNull(binding.tbCustomColor.getTabAt(1)).view.setBackground(selectDrawable);
                selectDrawable = getActivity().getDrawable(R.drawable.tb_bg_unchecked_center);
                Objects.requireNonNull(binding.tbCustomColor.getTabAt(2)).view.setBackground(selectDrawable);
                Drawable unselectRightDrawable = getActivity().getDrawable(R.drawable.tb_bg_unchecked_right);
                Objects.requireNonNull(binding.tbCustomColor.getTabAt(3)).view.setBackground(unselectRightDrawable);
            } else if (position == 2) {
                Drawable unselectLeftDrawable = getActivity().getDrawable(R.drawable.tb_bg_unchecked_left);
                Objects.requireNonNull(binding.tbCustomColor.getTabAt(0)).view.setBackground(unselectLeftDrawable);
                Drawable selectDrawable = getActivity().getDrawable(R.drawable.tb_bg_unchecked_center);
                Objects.requireNonNull(binding.tbCustomColor.getTabAt(1)).view.setBackground(selectDrawable);
                selectDrawable = getActivity().getDrawable(R.drawable.tb_bg_checked_center);
                Objects.requireNonNull(binding.tbCustomColor.getTabAt(2)).view.setBackground(selectDrawable);
                Drawable unselectRightDrawable = getActivity().getDrawable(R.drawable.tb_bg_unchecked_right);
                Objects.requireNonNull(binding.tbCustomColor.getTabAt(3)).view.setBackground(unselectRightDrawable);

            } else if (position == 3) {
                Drawable unselectLeftDrawable = getActivity().getDrawable(R.drawable.tb_bg_unchecked_left);
                Objects.requireNonNull(binding.tbCustomColor.getTabAt(0)).view.setBackground(unselectLeftDrawable);
                Drawable selectDrawable = getActivity().getDrawable(R.drawable.tb_bg_unchecked_center);
                Objects.requireNonNull(binding.tbCustomColor.getTabAt(1)).view.setBackground(selectDrawable);
                selectDrawable = getActivity().getDrawable(R.drawable.tb_bg_unchecked_center);
                Objects.requireNonNull(binding.tbCustomColor.getTabAt(2)).view.setBackground(selectDrawable);
                Drawable unselectRightDrawable = getActivity().getDrawable(R.drawable.tb_bg_checked_right);
                Objects.requireNonNull(binding.tbCustomColor.getTabAt(3)).view.setBackground(unselectRightDrawable);
            }
        }
    }

    /**
     * Takes no arguments. All displayed state comes from the shared view model.
     */
    public static CustomColorFragment newInstance() {
        return new CustomColorFragment();
    }
}
