/*
 * Drives a custom colour screen: a grid of colour slots, a four-tab effect selector and speed and
 * brightness seek bars. Device settings arrive through a view model shared with the host activity
 * and are drawn into the grid, tabs and bars. The user's taps, long presses, tab choices, bar
 * releases and results from a colour-picker fragment all end in saveCustomColorSettings, which
 * reads the current UI state and hands it back to that view model. The grid always holds
 * SPAN_COUNT * SPAN_COUNT slots, with empty placeholders after the real colours.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8626.setColor;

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
import com.pritarel.smarthome.core.ui.home.activity.wp8625l.Device8625lActivity;
import com.pritarel.smarthome.core.ui.home.activity.wp8626.Device8626SetColorActivity;
import com.pritarel.smarthome.core.ui.home.adapter.Device8621cCustomColorAdapter;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.wp8626.Activity8626ColorViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * @Description: 自定义颜色界面
 */
@SuppressLint("NonConstantResourceId")
public class CustomColorFragment extends BaseFragment<Fragment8621cCustomColorBinding>
        implements com.google.android.material.tabs.TabLayout.OnTabSelectedListener {

    /**
     * Request key handed to SelectColorFragment and matched in the fragment result listener, so
     * picker results reach only this screen.
     */
    private static final String REQ_KEY_CUSTOM_COLOR = "REQ_KEY_CUSTOM_COLOR";

    private Device8621cCustomColorAdapter mCustomColorAdapter;
    private static final int SPAN_COUNT = 4;
    private final List<String> mTblTitleList = new ArrayList<>();
    private Activity8626ColorViewModel mViewModel;
    /**
     * Grid position of the last tapped slot, or -1 before any tap. saveEditOrAddColor reads it
     * when the picker returns an edit.
     */
    private int mCurClickColorPos = -1;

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
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        // The back key does the same as the back arrow: it asks the host activity to show page 0.
        backHomePage();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    @Override
    public void initView() {
        // The adapter is built before initTab because a tab selection calls
        // saveCustomColorSettings, which reads mCustomColorAdapter.
        initFragmentResultListener();
        initCustomColorAdapter();
        initTab();
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // 设置返回点击事件
        rxClickById(R.id.iv_custom_color_back).subscribe(unit -> backHomePage());

        /*
         * 速度SeekView
         */
        binding.csv8621cCColorSpeed.setColors(new int[]{Color.parseColor("#ffffff"), Color.parseColor("#ff7043")});
        // onColorChanging only updates the number label, while onColorSelected saves the
        // settings. The label can therefore change without anything being sent.
        binding.csv8621cCColorSpeed.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int start, int end) {
                saveCustomColorSettings();
            }

            @Override
            public void onColorChanging(int color, int progress) {
                binding.tv8621cCColorSpeed.setText(String.valueOf(progress));
            }
        });

        /*
         * 亮度SeekView
         */
        int endColor = Color.parseColor("#FFFFFF");
        binding.csv8621cCColorBrightness.setStartColor(endColor);
        binding.csv8621cCColorBrightness.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int start, int end) {
                saveCustomColorSettings();
            }

            @Override
            public void onColorChanging(int color, int progress) {
                binding.tv8621cCColorBrightness.setText(String.valueOf(progress));
            }
        });
    }

    /**
     * 返回首页
     */
    private void backHomePage() {
        // Only these two host activities are handled. Under any other activity, back does nothing.
        if (activity instanceof Device8626SetColorActivity) {
            Device8626SetColorActivity homeActivity = (Device8626SetColorActivity) activity;
            homeActivity.setCurShowItem(0, false);
        } else if (activity instanceof Device8625lActivity) {
            Device8625lActivity homeActivity = (Device8625lActivity) activity;
            homeActivity.setCurShowItem(0, false);
        }
    }

    /**
     * 填充颜色Item
     *
     * @param space 行数，总共展示 space * SPAN_COUNT 个，不满足这个数就用未填充颜色的占位
     */
    private List<CustomColorBean> createAdapterData(int space, List<CustomColorBean> colorBeans) {
        // A null list is replaced by an empty one, so the result is then all placeholders.
        if (colorBeans == null) {
            colorBeans = new ArrayList<>();
        }

        // For example, space 4 gives 16 slots. With 5 colours, 11 empty CustomColorBeans are
        // appended. With 20 colours, only the first 16 are kept. The short-list branch appends to
        // the list passed in, not to a copy.
        final int itemSize = space * SPAN_COUNT;
        final List<CustomColorBean> adapterList = new ArrayList<>();
        // 如果设备给的颜色还不满颜色模块总共能显示的数量时，使用空颜色进行占位填充
        if (colorBeans.size() < itemSize) {
            // 补充数量（颜色模块总共能显示的数量 - 设备给的数量）
            final int repairCount = (itemSize - colorBeans.size());
            for (int i = 0; i < repairCount; i++) {
                colorBeans.add(new CustomColorBean());
            }
            adapterList.addAll(colorBeans);
        } else {
            // 只取前 itemSize 个
            for (int i = 0; i < itemSize; i++) {
                adapterList.add(colorBeans.get(i));
            }
        }
        return adapterList;
    }

    /**
     * 初始化自定义颜色列表
     */
    private void initCustomColorAdapter() {
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, SPAN_COUNT);
        // Starts with 16 empty placeholders until the view model delivers device settings.
        mCustomColorAdapter = new Device8621cCustomColorAdapter(createAdapterData(SPAN_COUNT, null));
        binding.rvCustomColor.setLayoutManager(gridLayoutManager);
        binding.rvCustomColor.setAdapter(mCustomColorAdapter);

        mCustomColorAdapter.setOnItemClickListener(new Device8621cCustomColorAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                final CustomColorBean customColorBean = mCustomColorAdapter.getData().get(position);
                if (customColorBean != null) {
                    // Remembered even for an empty slot, although the picker result then carries
                    // its own add flag.
                    mCurClickColorPos = position;
                    if (customColorBean.isHasColor()) {
                        // Hands the picker a clone rather than the adapter's bean, so the grid
                        // keeps its value until a result comes back.
                        final ColorBean colorBean = customColorBean.getColorBean().clone();
                        goToFragment(SelectColorFragment.newInstance(colorBean, REQ_KEY_CUSTOM_COLOR));
                    } else {
                        goToFragment(SelectColorFragment.newInstance(null, REQ_KEY_CUSTOM_COLOR));
                    }
                }
            }

            @Override
            public void onItemLongClick(int position) {
                final CustomColorBean customColorBean = mCustomColorAdapter.getData().get(position);
                // Long-pressing an empty placeholder does nothing.
                if (customColorBean != null && customColorBean.isHasColor()) {
                    if (isOnlyColor(mCustomColorAdapter.getData())) {
                        getUiDelegate().showToastDialog(getString(R.string.least_save_one_color), ToastDialog.Type.ERROR);
                        return;
                    }
                    // Removing one slot leaves 15. createAdapterData pads back to 16 with a
                    // placeholder at the end, so the remaining colours shift left.
                    mCustomColorAdapter.removeData(position);
                    mCustomColorAdapter.setData(createAdapterData(SPAN_COUNT, mCustomColorAdapter.getData()));
                    saveCustomColorSettings();
                }
            }
        });
    }

    private void initFragmentResultListener() {
        // Registered with this fragment as lifecycle owner, so results are delivered only while it
        // is started.
        getParentFragmentManager().setFragmentResultListener(
                REQ_KEY_CUSTOM_COLOR, this, new FragmentResultListener() {
                    @Override
                    public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                        if (REQ_KEY_CUSTOM_COLOR.equals(requestKey)) {
                            ColorBean colorBean = result.getParcelable("ARG_SELECT_COLOR_RESULT_DATA_KEY");
                            // The add flag chooses between filling the first empty slot and
                            // replacing the slot at mCurClickColorPos.
                            boolean isAdd = result.getBoolean("ARG_SELECT_COLOR_RESULT_ADD_KEY");
                            CustomColorBean customColorBean = new CustomColorBean();
                            customColorBean.setColorBean(colorBean);
                            saveEditOrAddColor(customColorBean, isAdd);
                        }
                    }
                });
    }

    /**
     * True only when exactly one slot has a colour. Empty input gives false. The loop stops once a
     * second colour is found. For example, [colour, empty, colour] gives count 2 and therefore
     * false.
     */
    private boolean isOnlyColor(List<CustomColorBean> mCustomColorList) {
        if (isEmpty(mCustomColorList)) {
            return false;
        }
        int count = 0;
        for (CustomColorBean colorBean : mCustomColorList) {
            if (colorBean.isHasColor()) {
                count++;
            }
            if (count > 1) {
                break;
            }
        }
        return count == 1;
    }

    private void goToFragment(Fragment fragment) {
        // Adds the fragment on top in the activity's container rather than replacing, so this
        // screen stays underneath and can still receive the result.
        activity.getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_8621c_set_color_top, fragment)
                .commit();
    }

    /**
     * 初始化TBL
     */
    private void initTab() {
        // Tab order fixes the pattern number sent by saveCustomColorSettings: 0 breathing, 1 jump
        // change, 2 stroboscopic, 3 gradient.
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
        binding.tbCustomColor.addOnTabSelectedListener(this);
        binding.tbCustomColor.selectTab(binding.tbCustomColor.getTabAt(0));
        // Paints the first tab's background explicitly, so the selected look shows even if
        // selectTab raises no selection callback.
        setTabBackground(binding.tbCustomColor.getTabAt(0), true);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void setTabBackground(TabLayout.Tab tab, boolean isChecked) {
        // Repaints all four tabs as one segmented control: the left, centre, centre and right
        // drawables, with the checked variant on the tab at curTabPosition. The getTabAt(0..3)
        // calls assume four tabs exist.
        if (getActivity() != null || binding.tbCustomColor.getTabCount() >= 4) {
            int curTabPosition = tab.getPosition();
            // Only the checked case does anything, because each selection repaints every tab. That
            // is why onTabUnselected can stay empty.
            if (isChecked) {
                if (curTabPosition == 0) {
                    Drawable leftChecked = getActivity().getDrawable(R.drawable.tb_bg_checked_left);
                    Objects.requireNonNull(binding.tbCustomColor.getTabAt(0)).view.setBackground(leftChecked);

                    Drawable centerUnchecked = getActivity().getDrawable(R.drawable.tb_bg_unchecked_center);
                    Objects.requireNonNull(binding.tbCustomColor.getTabAt(1)).view.setBackground(centerUnchecked);

                    Drawable centerUnchecked2 = getActivity().getDrawable(R.drawable.tb_bg_unchecked_center);
                    Objects.requireNonNull(binding.tbCustomColor.getTabAt(2)).view.setBackground(centerUnchecked2);

                    Drawable rightUnchecked = getActivity().getDrawable(R.drawable.tb_bg_unchecked_right);
                    Objects.requireNonNull(binding.tbCustomColor.getTabAt(3)).view.setBackground(rightUnchecked);
                } else if (curTabPosition == 1) {
                    Drawable leftUnchecked = getActivity().getDrawable(R.drawable.tb_bg_unchecked_left);
                    Objects.requireNonNull(binding.tbCustomColor.getTabAt(0)).view.setBackground(leftUnchecked);

                    Drawable centerChecked = getActivity().getDrawable(R.drawable.tb_bg_checked_center);
                    Objects.requireNonNull(binding.tbCustomColor.getTabAt(1)).view.setBackground(centerChecked);

                    Drawable centerUnchecked = getActivity().getDrawable(R.drawable.tb_bg_unchecked_center);
                    Objects.requireNonNull(binding.tbCustomColor.getTabAt(2)).view.setBackground(centerUnchecked);

                    Drawable rightUnchecked = getActivity().getDrawable(R.drawable.tb_bg_unchecked_right);
                    Objects.requireNonNull(binding.tbCustomColor.getTabAt(3)).view.setBackground(rightUnchecked);
                } else if (curTabPosition == 2) {
                    Drawable leftUnchecked = getActivity().getDrawable(R.drawable.tb_bg_unchecked_left);
                    Objects.requireNonNull(binding.tbCustomColor.getTabAt(0)).view.setBackground(leftUnchecked);

                    Drawable centerUnchecked = getActivity().getDrawable(R.drawable.tb_bg_unchecked_center);
                    Objects.requireNonNull(binding.tbCustomColor.getTabAt(1)).view.setBackground(centerUnchecked);

                    Drawable centerChecked = getActivity().getDrawable(R.drawable.tb_bg_checked_center);
                    Objects.requireNonNull(binding.tbCustomColor.getTabAt(2)).view.setBackground(centerChecked);

                    Drawable rightUnchecked = getActivity().getDrawable(R.drawable.tb_bg_unchecked_right);
                    Objects.requireNonNull(binding.tbCustomColor.getTabAt(3)).view.setBackground(rightUnchecked);
                } else if (curTabPosition == 3) {
                    Drawable leftUnchecked = getActivity().getDrawable(R.drawable.tb_bg_unchecked_left);
                    Objects.requireNonNull(binding.tbCustomColor.getTabAt(0)).view.setBackground(leftUnchecked);

                    Drawable centerUnchecked = getActivity().getDrawable(R.drawable.tb_bg_unchecked_center);
                    Objects.requireNonNull(binding.tbCustomColor.getTabAt(1)).view.setBackground(centerUnchecked);

                    Drawable centerUnchecked2 = getActivity().getDrawable(R.drawable.tb_bg_unchecked_center);
                    Objects.requireNonNull(binding.tbCustomColor.getTabAt(2)).view.setBackground(centerUnchecked2);

                    Drawable rightChecked = getActivity().getDrawable(R.drawable.tb_bg_checked_right);
                    Objects.requireNonNull(binding.tbCustomColor.getTabAt(3)).view.setBackground(rightChecked);
                }
            }
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // 设置Tab背景
        setTabBackground(tab, true);
        // Switching effect saves right away, so the device pattern follows the tab.
        saveCustomColorSettings();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    private void initViewModel() {
        // Scoped to the activity, so the fragment shares one view model instance with its host and
        // sibling fragments.
        mViewModel = new ViewModelProvider(activity).get(Activity8626ColorViewModel.class);
        mViewModel.getSettingsLiveData().observe(this, settings -> {
            if (settings == null) {
                return;
            }
            // 设置页面亮度和速度
            setCustomColorUi(settings);
            // 设置连接状态
            if (settings.getEquipmentState() == 0) {
                setGlideResId(binding.iv8621cCustomColorConnectState, R.mipmap.ic_bluetooth_connected);
            } else {
                setGlideResId(binding.iv8621cCustomColorConnectState, R.mipmap.ic_bluetooth_not_connected);
            }
        });
    }

    private void saveCustomColorSettings() {
        int luminance = binding.csv8621cCColorBrightness.getProgress();
        int speed = binding.csv8621cCColorSpeed.getProgress();
        // The selected tab index is sent as the pattern number. It is -1 if no tab is selected.
        int pattern = binding.tbCustomColor.getSelectedTabPosition();
        List<ColorBean> colorBeans = new ArrayList<>();
        for (int i = 0; i < mCustomColorAdapter.getData().size(); i++) {
            CustomColorBean colorBean = mCustomColorAdapter.getData().get(i);
            // Placeholders whose ColorBean is null are left out, so only real colours are sent, in
            // grid order. Clones are sent, not the adapter's beans.
            if (colorBean.getColorBean() != null) {
                colorBeans.add(colorBean.getColorBean().clone());
            }
        }
        mViewModel.updateCustomPage(pattern, luminance, speed, colorBeans);
    }

    /**
     * 保存新添加或者修改的颜色
     */
    private void saveEditOrAddColor(CustomColorBean customColorBean, boolean isAdd) {
        // Works on a copy of the adapter list and then swaps it in with setData.
        final List<CustomColorBean> mData = new ArrayList<>(mCustomColorAdapter.getData());
        if (isAdd) {
            // 在第一个空颜色处添加
            int index = -1;
            for (int i = 0; i < mCustomColorAdapter.getData().size(); i++) {
                if (!mCustomColorAdapter.getData().get(i).isHasColor()) {
                    index = i;
                    break;
                }
            }
            // For example, with colours in slots 0 to 2, index is 3. Inserting there makes 17
            // entries, and dropping the last placeholder brings the size back to 16. If no empty
            // slot exists, the list stays unchanged but is still saved.
            if (index != -1) {
                mData.add(index, customColorBean);
                // 替换一个空颜色元素
                mData.remove(mData.size() - 1);
            }
        } else {
            // 修改
            int index = mData.indexOf(mData.get(mCurClickColorPos));
            mData.set(index, customColorBean);
        }
        mCustomColorAdapter.setData(mData);
        // Every add or edit is sent to the view model right away.
        saveCustomColorSettings();
    }

    private void setCustomColorUi(Device8621cColorSetBean colorSetBean) {
        // Without a custom section, nothing on the page is updated, not even brightness or speed.
        if (colorSetBean == null || colorSetBean.getCustom() == null) {
            return;
        }
        final Device8621cColorSetBean.Custom custom = colorSetBean.getCustom();
        final List<CustomColorBean> hasColorList = new ArrayList<>();
        final List<CustomColorBean> noColorList = new ArrayList<>();
        final List<CustomColorBean> showColorList = new ArrayList<>();

        // Sorts the device colours so that coloured entries come first and uncoloured ones after,
        // keeping their order within each group. createAdapterData then pads or trims the list to
        // 16. If the colour list is empty, the grid keeps its current data.
        if (!isEmpty(colorSetBean.getCustom().getColour())) {
            final List<ColorBean> colourList = custom.getColour();
            for (ColorBean colorBean : colourList) {
                final CustomColorBean customColorBean = new CustomColorBean();
                customColorBean.setColorBean(colorBean);
                if (customColorBean.isHasColor()) {
                    hasColorList.add(customColorBean);
                } else {
                    noColorList.add(customColorBean);
                }
            }
            if (!isEmpty(hasColorList)) {
                showColorList.addAll(hasColorList);
            }
            if (!isEmpty(noColorList)) {
                showColorList.addAll(noColorList);
            }
            mCustomColorAdapter.setData(createAdapterData(SPAN_COUNT, showColorList));
        }

        binding.csv8621cCColorSpeed.setProgress(custom.getSpeed());
        binding.csv8621cCColorBrightness.setProgress(custom.getLuminance());
        binding.tv8621cCColorSpeed.setText(String.valueOf(custom.getSpeed()));
        // Sets the number labels directly, because only onColorChanging from a drag updates them
        // otherwise.
        binding.tv8621cCColorBrightness.setText(String.valueOf(custom.getLuminance()));

        final int pattern = custom.getPattern();
        // Patterns outside 0 to tabCount-1 are ignored, and the current tab stays.
        if (pattern > -1 && pattern < binding.tbCustomColor.getTabCount()) {
            // The listener is removed first so that selecting the device's tab does not call
            // onTabSelected, which would save the values that just arrived back to the view model.
            binding.tbCustomColor.removeOnTabSelectedListener(this);
            binding.tbCustomColor.selectTab(binding.tbCustomColor.getTabAt(pattern));
            setTabBackground(binding.tbCustomColor.getTabAt(pattern), true);
        }
        // Runs even when the pattern was out of range, so the listener is present after any
        // update.
        binding.tbCustomColor.addOnTabSelectedListener(this);
    }

    private void setGlideResId(ImageView imageView, int resId) {
        // Uses the current image as the placeholder so the icon does not blank while Glide loads
        // the new one. Disk caching is skipped for these local resources.
        Glide.with(this)
                .load(ResourcesCompat.getDrawable(getResources(), resId, null))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(imageView.getDrawable())
                .skipMemoryCache(false)
                .into(imageView);
    }

}
