/*
 * Drives a lamp's custom color effect screen: a 16-slot color grid, four mode tabs, and speed and
 * brightness sliders. Device settings arrive through the view model's settings LiveData and are
 * drawn into the grid, sliders and selected tab by setCustomColorUi. User edits go back through
 * the same view model: color-list changes via updateCustomPageColor, and mode, brightness and
 * speed via updateCustomPage. Tapping a slot opens SelectColorFragment on top of this screen, and
 * its reply comes back as a fragment result under REQ_KEY_CUSTOM_COLOR; the reply either replaces
 * the tapped slot or fills the first empty one.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8683.setColor;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.elnorix.colorpickerdemo.colorpicker.view.ColorSeekView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.ViewModelManager;
import com.pritarel.smarthome.core.bean.ColorBean;
import com.pritarel.smarthome.core.bean.CustomColorBean;
import com.pritarel.smarthome.core.bean.Device8621cColorSetBean;
import com.pritarel.smarthome.core.bean.Device8683SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.Fragment8621cCustomColorBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8683.Device8683SetColorActivity;
import com.pritarel.smarthome.core.ui.home.adapter.Device8621cCustomColorAdapter;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.wp8683.Activity8683ViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * @desc: 自定义颜色选择页面
 */
@SuppressLint("NonConstantResourceId")
public class CustomColorFragment extends BaseFragment<Fragment8621cCustomColorBinding> implements TabLayout.OnTabSelectedListener {

    public static CustomColorFragment newInstance() {
        return new CustomColorFragment();
    }

    /**
     * Assigned in initViewModel; every save path calls into it, so it must be set before any tab,
     * slider or grid callback sends settings.
     */
    private Activity8683ViewModel mViewModel;
    private Device8621cCustomColorAdapter mCustomColorAdapter;
    /**
     * Used both as the grid's column count and as the row count passed to createAdapterData, so
     * the grid holds 4 × 4 = 16 slots, matching the 16-entry array built in
     * saveCustomColorSettings.
     */
    private static final int SPAN_COUNT = 4;
    /**
     * Passed to SelectColorFragment and used as the result listener key, so the picker's reply is
     * routed back to this screen.
     */
    private static final String REQ_KEY_CUSTOM_COLOR = "REQ_KEY_CUSTOM_COLOR";

    /**
     * Index of the slot last tapped, read by the replace path of saveEditOrAddColor; it stays -1
     * until a slot has been tapped.
     */
    private int mCurClickColorPos = -1;
    private final List<String> mTblTitleList = new ArrayList<>();

    @Override
    public Fragment8621cCustomColorBinding createViewBinding(@NonNull LayoutInflater inflater, ViewGroup container) {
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

    /**
     * The back key does the same as the back icon and hands control to the host activity.
     */
    @Override
    public void onBack() {
        backHomePage();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab position is the mode value, so selecting a tab restyles the tab strip and then sends
        // the new mode together with the current slider values.
        setTabBackground(tab, true);
        saveCustomColorSettings(false);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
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
        // 返回图标点击事件
        rxClickById(R.id.iv_custom_color_back).subscribe(o -> backHomePage());
        // 速度滑块渐变色
        binding.csv8621cCColorSpeed.setColors(new int[]{Color.parseColor("#ffffff"), Color.parseColor("#ff7043")});
        // Only onColorSelected sends settings to the device; onColorChanging just mirrors the
        // progress in the label beside the slider.
        binding.csv8621cCColorSpeed.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int startColor, int progress) {
                saveCustomColorSettings(false);
            }

            @Override
            public void onColorChanging(int moveColor, int progress) {
                binding.tv8621cCColorSpeed.setText(String.valueOf(progress));
            }
        });
        // 白色
        int startColor = Color.parseColor("#FFFFFF");
        binding.csv8621cCColorBrightness.setStartColor(startColor);
        binding.csv8621cCColorBrightness.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int startColor, int progress) {
                saveCustomColorSettings(false);
            }

            @Override
            public void onColorChanging(int moveColor, int progress) {
                binding.tv8621cCColorBrightness.setText(String.valueOf(progress));
            }
        });
    }

    private void initFragmentResultListener() {
        // 颜色选择结果返回监听
        getParentFragmentManager().setFragmentResultListener(REQ_KEY_CUSTOM_COLOR, this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String result, @NonNull Bundle paramsBundle) {
                if (REQ_KEY_CUSTOM_COLOR.equals(result)) {
                    ColorBean colorBean = paramsBundle.getParcelable("ARG_SELECT_COLOR_RESULT_DATA_KEY");
                    // A missing flag reads as false, which takes the replace path.
                    boolean isAdd = paramsBundle.getBoolean("ARG_SELECT_COLOR_RESULT_ADD_KEY");
                    CustomColorBean bean = new CustomColorBean();
                    bean.setColorBean(colorBean);
                    saveEditOrAddColor(bean, isAdd);
                }
            }
        });
    }

    /**
     * 颜色适配器，创建默认数据
     */
    private List<CustomColorBean> createAdapterData(int row, List<CustomColorBean> dataList) {
        // maxNum is row × SPAN_COUNT, for example 4 × 4 = 16. A shorter list is padded with empty
        // beans in place, so the caller's own list grows too, and then a copy is returned; for
        // example, 3 colored items get 13 empties. A longer list keeps only its first 16 entries.
        // A null list yields 16 empty slots.
        int maxNum = row * SPAN_COUNT;
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        if (dataList.size() < maxNum) {
            int suffix = maxNum - dataList.size();
            for (int i = 0; i < suffix; i++) {
                dataList.add(new CustomColorBean());
            }
            return new ArrayList<>(dataList);
        } else {
            List<CustomColorBean> tempList = new ArrayList<>();
            for (int i = 0; i < maxNum; i++) {
                tempList.add(dataList.get(i));
            }
            return tempList;
        }
    }

    private void initCustomColorAdapter() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, SPAN_COUNT);
        // The grid starts as 16 empty slots until the device settings arrive through the observer.
        mCustomColorAdapter = new Device8621cCustomColorAdapter(createAdapterData(SPAN_COUNT, null));
        binding.rvCustomColor.setLayoutManager(gridLayoutManager);
        binding.rvCustomColor.setAdapter(mCustomColorAdapter);
        mCustomColorAdapter.setOnItemClickListener(new Device8621cCustomColorAdapter.OnItemClickListener() {
            @Override
            public void onItemLongClick(int position) {
                // A long press deletes only a colored slot, and never the last colored one. After
                // removal the list is padded back to 16, so an empty slot appears at the end, and
                // then the full color list is sent.
                CustomColorBean bean = mCustomColorAdapter.getData().get(position);
                if (bean != null && bean.isHasColor()) {
                    // 如果只有唯一的颜色，则不能删除，至少保留一种颜色
                    if (isOnlyColor(mCustomColorAdapter.getData())) {
                        getUiDelegate().showToastDialog(getString(R.string.least_save_one_color), ToastDialog.Type.ERROR);
                        return;
                    }
                    mCustomColorAdapter.removeData(position);
                    mCustomColorAdapter.setData(createAdapterData(SPAN_COUNT, mCustomColorAdapter.getData()));
                    saveCustomColorSettings(true);
                }
            }

            @Override
            public void onItemClick(int position) {
                // The position is recorded before opening the picker so the reply can replace this
                // slot. A colored slot passes a clone rather than the adapter's own ColorBean; an
                // empty slot opens the picker with null.
                CustomColorBean bean = mCustomColorAdapter.getData().get(position);
                if (bean != null) {
                    mCurClickColorPos = position;
                    if (bean.isHasColor()) {
                        ColorBean colorBean = bean.getColorBean().clone();
                        goToFragment(SelectColorFragment.newInstance(colorBean, REQ_KEY_CUSTOM_COLOR));
                    } else {
                        goToFragment(SelectColorFragment.newInstance(null, REQ_KEY_CUSTOM_COLOR));
                    }
                }
            }
        });
    }

    /**
     * 判断适配器里是否只有一种颜色
     */
    private boolean isOnlyColor(List<CustomColorBean> dataList) {
        // Counts colored entries and stops once it has seen two. It returns true only for exactly
        // one, so [red, empty, blue] gives false; a null or empty list also gives false.
        if (!isEmpty(dataList)) {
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
        return false;
    }

    /**
     * 保存当前自定义设置，editColor为true时保存颜色，否则保存模式、亮度和速度
     */
    private void saveCustomColorSettings(boolean editColor) {
        // Mode is the selected tab's position, and speed and luminance come from the sliders'
        // current progress.
        int speed = binding.csv8621cCColorSpeed.getProgress();
        int luminance = binding.csv8621cCColorBrightness.getProgress();
        int mode = binding.tbCustomColor.getSelectedTabPosition();
        ColorBean[] colorBeans = new ColorBean[16];
        // Copies the grid into a 16-entry array by slot index; slots with no ColorBean stay null
        // in the array.
        for (int i = 0; i < mCustomColorAdapter.getData().size(); i++) {
            CustomColorBean colorBean = mCustomColorAdapter.getData().get(i);
            if (colorBean.getColorBean() != null) {
                colorBeans[i] = colorBean.getColorBean().clone();
            }
        }
        // The color path passes the constant 1 with the array; the other path sends only mode,
        // luminance and speed.
        if (editColor) {
            mViewModel.updateCustomPageColor(1, colorBeans);
        } else {
            mViewModel.updateCustomPage(mode, luminance, speed);
        }
    }

    /**
     * 选中颜色后保存颜色到设备
     *
     * @param bean             最新的颜色
     * @param addIfInsufficent 是否为添加颜色
     *                         为true时，添加在第一个无颜色的位置，如果已满则不添加；为false时替换当前点击的颜色
     */
    private void saveEditOrAddColor(CustomColorBean bean, boolean addIfInsufficent) {
        // Edits a copy of the adapter data, then swaps it into the adapter and sends the color
        // list.
        List<CustomColorBean> dataList = new ArrayList<>(mCustomColorAdapter.getData());
        if (addIfInsufficent) {
            // 自定义颜色是否满
            int position = -1;
            // Finds the first slot without a color; if every slot is colored, position stays -1
            // and nothing is added.
            for (int i = 0; i < mCustomColorAdapter.getData().size(); i++) {
                CustomColorBean colorBean = mCustomColorAdapter.getData().get(i);
                if (!colorBean.isHasColor()) {
                    position = i;
                    break;
                }
            }
            if (position != -1) {
                // Inserting at the empty slot and then dropping the last entry keeps the size at
                // 16 and shifts later slots right. For example, with slots 0–2 colored, the new
                // color goes in at 3, the list briefly holds 17, and the trailing entry is
                // dropped.
                dataList.add(position, bean);
                // 先添加再删除，表现为从左往右移动
                dataList.remove(dataList.size() - 1);
            }
        } else {
            // 替换
            int position = dataList.indexOf(dataList.get(mCurClickColorPos));
            // Depends on onItemClick having set mCurClickColorPos. The target is the first index
            // whose element equals the tapped one, which is the tapped slot unless CustomColorBean
            // equality also matches an earlier entry, and the new bean replaces it.
            dataList.set(position, bean);
        }
        mCustomColorAdapter.setData(dataList);
        saveCustomColorSettings(true);
    }

    private void initViewModel() {
        // Observes with this fragment as lifecycle owner and ignores null values, then asks for
        // the custom color settings, whose answer arrives through this observer.
        mViewModel = ViewModelManager.getInstance().getActivity8683ViewModel();
        // 设备属性值变化LiveData监听
        mViewModel.getSettingsLiveData().observe(this, new Observer<Device8683SettingsBean>() {
            @Override
            public void onChanged(Device8683SettingsBean bean) {
                if (bean == null) {
                    return;
                }
                setCustomColorUi(bean);
            }
        });
        mViewModel.requestLampRgbCustomColorSettings();
    }

    /**
     * 更新滑块速度、亮度、Tab下方颜色选择列表
     */
    private void setCustomColorUi(Device8683SettingsBean bean) {
        // Without custom data nothing changes; if the custom color list is empty, the grid is left
        // alone but the sliders and tab are still updated.
        if (bean == null || bean.getCustom() == null) {
            return;
        }
        Device8621cColorSetBean.Custom custom = bean.getCustom();
        List<CustomColorBean> customColorBeansHasColor = new ArrayList<>();
        List<CustomColorBean> customColorBeansNoColor = new ArrayList<>();
        List<CustomColorBean> customColorBeans = new ArrayList<>();
        // Colors are split while keeping their relative order and are then padded to 16; for
        // example, [empty, red, empty, blue] becomes [red, blue, empty, empty] followed by 12
        // empties. This keeps empty slots at the end, which the add path in saveEditOrAddColor
        // relies on when it drops the last entry.
        if (!isEmpty(custom.getColour())) {
            for (ColorBean colorBean : custom.getColour()) {
                CustomColorBean bean1 = new CustomColorBean();
                bean1.setColorBean(colorBean);
                if (bean1.isHasColor()) {
                    customColorBeansHasColor.add(bean1);
                } else {
                    customColorBeansNoColor.add(bean1);
                }
            }
            // 有颜色的放上面，无颜色的放下面
            if (!isEmpty(customColorBeansHasColor)) {
                customColorBeans.addAll(customColorBeansHasColor);
            }
            if (!isEmpty(customColorBeansNoColor)) {
                customColorBeans.addAll(customColorBeansNoColor);
            }
            mCustomColorAdapter.setData(createAdapterData(4, customColorBeans));
        }
        binding.csv8621cCColorSpeed.setProgress(custom.getSpeed());
        binding.csv8621cCColorBrightness.setProgress(custom.getLuminance());
        // 手动更新进度
        binding.tv8621cCColorSpeed.setText(String.valueOf(custom.getSpeed()));
        binding.tv8621cCColorBrightness.setText(String.valueOf(custom.getLuminance()));

        int pos = custom.getPattern();
        // The device pattern is the tab index; a value outside the tab range leaves the current
        // tab selected.
        if (pos > -1 && pos < binding.tbCustomColor.getTabCount()) {
            // 移除监听，防止选中Tab时再次回调
            binding.tbCustomColor.removeOnTabSelectedListener(this);
            // 选中设备当前模式
            binding.tbCustomColor.selectTab(binding.tbCustomColor.getTabAt(pos));
            // 更新选中Tab背景
            setTabBackground(binding.tbCustomColor.getTabAt(pos), true);
        }
        // Runs whether or not a tab was selected above; TabLayout does not register the same
        // listener twice, so this does not duplicate callbacks.
        binding.tbCustomColor.addOnTabSelectedListener(this);
    }

    /**
     * 修改Tab选择背景图
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void setTabBackground(@NonNull TabLayout.Tab tab, boolean checked) {
        // Returns early only when there is no activity and there are also fewer than SPAN_COUNT
        // tabs; an unchecked call changes nothing.
        if (getActivity() == null && binding.tbCustomColor.getTabCount() < SPAN_COUNT) {
            return;
        }
        int pos = tab.getPosition();
        if (!checked) {
            return;
        }
        // Each branch sets all four tab backgrounds: the selected tab gets the checked drawable
        // for its place (left for 0, center for 1 and 2, right for 3), and the others get the
        // unchecked variants. Positions outside 0–3 change nothing.
        if (pos == 0) {
            Drawable leftChecked = getActivity().getDrawable(R.drawable.tb_bg_checked_left);
            Objects.requireNonNull(binding.tbCustomColor.getTabAt(0)).view.setBackground(leftChecked);
            Drawable centerUnChecked = getActivity().getDrawable(R.drawable.tb_bg_unchecked_center);
            Objects.requireNonNull(binding.tbCustomColor.getTabAt(1)).view.setBackground(centerUnChecked);
            Drawable centerUnChecked1 = getActivity().getDrawable(R.drawable.tb_bg_unchecked_center);
            Objects.requireNonNull(binding.tbCustomColor.getTabAt(2)).view.setBackground(centerUnChecked1);
            Drawable rightCheckedUnChecked3 = getActivity().getDrawable(R.drawable.tb_bg_unchecked_right);
            Objects.requireNonNull(binding.tbCustomColor.getTabAt(3)).view.setBackground(rightCheckedUnChecked3);
        } else if (pos == 1) {
            Drawable leftUnCheckedUnChecked = getActivity().getDrawable(R.drawable.tb_bg_unchecked_left);
            Objects.requireNonNull(binding.tbCustomColor.getTabAt(0)).view.setBackground(leftUnCheckedUnChecked);
            Drawable centerChecked = getActivity().getDrawable(R.drawable.tb_bg_checked_center);
            Objects.requireNonNull(binding.tbCustomColor.getTabAt(1)).view.setBackground(centerChecked);
            Drawable centerUnChecked = getActivity().getDrawable(R.drawable.tb_bg_unchecked_center);
            Objects.requireNonNull(binding.tbCustomColor.getTabAt(2)).view.setBackground(centerUnChecked);
            Drawable rightCheckedUnChecked3 = getActivity().getDrawable(R.drawable.tb_bg_unchecked_right);
            Objects.requireNonNull(binding.tbCustomColor.getTabAt(3)).view.setBackground(rightCheckedUnChecked3);
        } else if (pos == 2) {
            Drawable leftUnChecked = getActivity().getDrawable(R.drawable.tb_bg_unchecked_left);
            Objects.requireNonNull(binding.tbCustomColor.getTabAt(0)).view.setBackground(leftUnChecked);
            Drawable centerUnChecked = getActivity().getDrawable(R.drawable.tb_bg_unchecked_center);
            Objects.requireNonNull(binding.tbCustomColor.getTabAt(1)).view.setBackground(centerUnChecked);
            Drawable centerChecked = getActivity().getDrawable(R.drawable.tb_bg_checked_center);
            Objects.requireNonNull(binding.tbCustomColor.getTabAt(2)).view.setBackground(centerChecked);
            Drawable rightUnChecked3 = getActivity().getDrawable(R.drawable.tb_bg_unchecked_right);
            Objects.requireNonNull(binding.tbCustomColor.getTabAt(3)).view.setBackground(rightUnChecked3);
        } else if (pos == 3) {
            Drawable leftUnChecked = getActivity().getDrawable(R.drawable.tb_bg_unchecked_left);
            Objects.requireNonNull(binding.tbCustomColor.getTabAt(0)).view.setBackground(leftUnChecked);
            Drawable centerUnChecked = getActivity().getDrawable(R.drawable.tb_bg_unchecked_center);
            Objects.requireNonNull(binding.tbCustomColor.getTabAt(1)).view.setBackground(centerUnChecked);
            Drawable centerUnChecked1 = getActivity().getDrawable(R.drawable.tb_bg_unchecked_center);
            Objects.requireNonNull(binding.tbCustomColor.getTabAt(2)).view.setBackground(centerUnChecked1);
            Drawable rightCheckedUnChecked3 = getActivity().getDrawable(R.drawable.tb_bg_checked_right);
            Objects.requireNonNull(binding.tbCustomColor.getTabAt(3)).view.setBackground(rightCheckedUnChecked3);
        }
    }

    /**
     * 自定义颜色TabLayout
     */
    private void initTab() {
        // Title order fixes the tab indices, and those indices are the mode values sent in
        // updateCustomPage and read back from getPattern.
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
        // Tab 0 is the default until the device reports its pattern through setCustomColorUi.
        binding.tbCustomColor.addOnTabSelectedListener(this);
        // 默认选中第一项
        binding.tbCustomColor.selectTab(binding.tbCustomColor.getTabAt(0));
        // 更新选中Tab背景
        setTabBackground(binding.tbCustomColor.getTabAt(0), true);
    }

    private void backHomePage() {
        // Does nothing unless the host is Device8683SetColorActivity.
        if (activity instanceof Device8683SetColorActivity) {
            ((Device8683SetColorActivity) activity).onChildOnBack();
        }
    }

    private void goToFragment(Fragment fragment) {
        // The picker is added, not swapped in, over the host's top container with slide
        // animations, so this fragment stays underneath and is present to receive the result.
        activity.getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_8621c_set_color_top, fragment).commit();
    }
}
