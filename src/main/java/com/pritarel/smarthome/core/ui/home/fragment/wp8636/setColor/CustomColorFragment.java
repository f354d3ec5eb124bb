/*
 * Edits a custom light effect: a four-column grid of sixteen colour slots, four pattern tabs, and
 * speed and brightness seek bars. Each user change (tab pick, seek bar release, slot removal,
 * colour result) goes through saveCustomColorSettings, which reads every control and pushes one
 * snapshot into the activity-scoped Activity8636ColorViewModel. Settings coming back from that
 * view model's LiveData are drawn by setCustomColorUi, which detaches the tab listener while it
 * selects a tab so that drawing does not trigger a save. Tapping a slot records its position and
 * opens SelectColorFragment; the picked colour returns as a fragment result under
 * REQ_KEY_CUSTOM_COLOR and is written into the grid.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8636.setColor;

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
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.tabs.TabLayout;
import com.elnorix.colorpickerdemo.colorpicker.view.ColorSeekView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.ColorBean;
import com.pritarel.smarthome.core.bean.CustomColorBean;
import com.pritarel.smarthome.core.bean.Device8621cColorSetBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.Fragment8621cCustomColorBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8636.Device8636SetColorActivity;
import com.pritarel.smarthome.core.ui.home.adapter.Device8621cCustomColorAdapter;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.wp8636.Activity8636ColorViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@SuppressLint("NonConstantResourceId")
public class CustomColorFragment extends BaseFragment<Fragment8621cCustomColorBinding> implements TabLayout.OnTabSelectedListener {

    /**
     * Column count of the grid. createAdapterData also multiplies its row argument by it, so
     * SPAN_COUNT rows gives 4 * 4 = 16 cells.
     */
    private static final int SPAN_COUNT = 4;
    /**
     * Request key shared with SelectColorFragment. It is passed when the picker is opened and is
     * the key that initFragmentResultListener listens on.
     */
    private static final String REQ_KEY_CUSTOM_COLOR = "REQ_KEY_CUSTOM_COLOR";
    private Device8621cCustomColorAdapter mCustomColorAdapter;
    private Activity8636ColorViewModel mViewModel;
    /**
     * Slot last tapped in the grid. Starts at -1 and is read only by the edit branch of
     * saveEditOrAddColor.
     */
    private int mCurClickColorPos = -1;

    // 顶部 Tab 标题列表
    private final List<String> mTblTitleList = new ArrayList<>();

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

    @Override
    public void onBack() {
        backHomePage();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        setTabBackground(tab, true);
        saveCustomColorSettings();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.iv_custom_color_back).subscribe(unit -> backHomePage());

        // Speed bar runs over a white-to-orange gradient. While dragging, only the label follows
        // the progress; the settings are saved once, when a value is selected.
        binding.csv8621cCColorSpeed.setColors(new int[]{Color.parseColor("#ffffff"), Color.parseColor("#ff7043")});
        binding.csv8621cCColorSpeed.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int color, int progress) {
                saveCustomColorSettings();
            }

            @Override
            public void onColorChanging(int color, int progress) {
                binding.tv8621cCColorSpeed.setText(String.valueOf(progress));
            }
        });

        // Brightness bar follows the same pattern: live label updates while dragging and one save
        // when the value is selected.
        int color = Color.parseColor("#FFFFFF");
        binding.csv8621cCColorBrightness.setStartColor(color);
        binding.csv8621cCColorBrightness.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int color, int progress) {
                saveCustomColorSettings();
            }

            @Override
            public void onColorChanging(int color, int progress) {
                binding.tv8621cCColorBrightness.setText(String.valueOf(progress));
            }
        });
    }

    /**
     * 返回颜色设置主页面
     */
    private void backHomePage() {
        // Does nothing if the host is not Device8636SetColorActivity.
        if (activity instanceof Device8636SetColorActivity) {
            ((Device8636SetColorActivity) activity).onChildOnBack();
        }
    }

    /**
     * 适配器数据格式化
     *
     * @param minLen 数据行数，结果长度为 minLen * SPAN_COUNT（不足补空，超出截断）
     * @param data   数据源
     * @return 格式化后的适配器数据
     */
    private List<CustomColorBean> createAdapterData(int minLen, List<CustomColorBean> data) {
        // A null source becomes an empty list, so the result is then sixteen blank beans when
        // called with SPAN_COUNT.
        if (data == null) {
            data = new ArrayList<>();
        }

        minLen *= SPAN_COUNT;
        // Pads by appending to the list it was given, so a caller's list grows in place before the
        // copy is returned. Example: 3 colours plus 13 new empty beans gives 16 cells. A list of
        // 20 takes the else branch and keeps only the first 16.
        if (data.size() < minLen) {
            int needDataCount = minLen - data.size();
            for (int i = 0; i < needDataCount; i++) {
                data.add(new CustomColorBean());
            }

            return new ArrayList<>(data);
        } else {
            List<CustomColorBean> customColorBeans = new ArrayList<>();
            for (int i = 0; i < minLen; i++) {
                customColorBeans.add(data.get(i));
            }

            return customColorBeans;
        }
    }

    /**
     * 添加颜色选择Fragment
     *
     * @param fragment 颜色选择fragment
     */
    private void goToFragment(Fragment fragment) {
        activity.getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_8621c_set_color_top, fragment)
                .commit();
    }

    private void initCustomColorAdapter() {
        // The grid starts as sixteen empty slots until the view model delivers saved settings.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, SPAN_COUNT);
        mCustomColorAdapter = new Device8621cCustomColorAdapter(createAdapterData(SPAN_COUNT, null));

        binding.rvCustomColor.setLayoutManager(gridLayoutManager);
        binding.rvCustomColor.setAdapter(mCustomColorAdapter);

        mCustomColorAdapter.setOnItemClickListener(new Device8621cCustomColorAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                CustomColorBean customColorBean = mCustomColorAdapter.getData().get(position);
                if (customColorBean == null) return;

                // Remembered so the edit result can be written back to this slot.
                mCurClickColorPos = position;
                // A filled slot sends the picker a clone, so changes made in the picker do not
                // alter the grid bean until a result arrives. An empty slot sends null.
                if (customColorBean.isHasColor()) {
                    ColorBean selectColor = customColorBean.getColorBean().clone();
                    goToFragment(SelectColorFragment.newInstance(selectColor, REQ_KEY_CUSTOM_COLOR));
                } else {
                    goToFragment(SelectColorFragment.newInstance(null, REQ_KEY_CUSTOM_COLOR));
                }
            }

            @Override
            public void onItemLongClick(int position) {
                CustomColorBean customColorBean = mCustomColorAdapter.getData().get(position);
                // Long-pressing an empty slot does nothing.
                if (customColorBean == null || !customColorBean.isHasColor()) return;

                // Refuses to remove the last remaining colour and shows an error toast instead.
                if (isOnlyColor(mCustomColorAdapter.getData())) {
                    getUiDelegate().showToastDialog(getString(R.string.least_save_one_color), ToastDialog.Type.ERROR);
                    return;
                }

                // Removing a slot shifts later beans forward and shortens the list.
                // createAdapterData then pads the adapter's own list back to sixteen before it is
                // set again.
                mCustomColorAdapter.removeData(position);
                mCustomColorAdapter.setData(createAdapterData(SPAN_COUNT, mCustomColorAdapter.getData()));

                saveCustomColorSettings();
            }
        });
    }

    private void initFragmentResultListener() {
        getParentFragmentManager().setFragmentResultListener(REQ_KEY_CUSTOM_COLOR, this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                // Both keys below are read from the result bundle. The boolean tells
                // saveEditOrAddColor whether to insert the colour or replace the tapped slot.
                if (REQ_KEY_CUSTOM_COLOR.equals(requestKey)) {
                    ColorBean colorBean = result.getParcelable("ARG_SELECT_COLOR_RESULT_DATA_KEY");
                    boolean isAddCustomColor = result.getBoolean("ARG_SELECT_COLOR_RESULT_ADD_KEY");

                    CustomColorBean customColorBean = new CustomColorBean();
                    customColorBean.setColorBean(colorBean);

                    saveEditOrAddColor(customColorBean, isAddCustomColor);
                }
            }
        });
    }

    private void initTab() {
        // Cleared first so a repeat call does not add the titles twice. The tab order fixes the
        // pattern index that saveCustomColorSettings sends: 0 to 3 in the order added here.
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

        // Listener is attached only after all four tabs exist. Tab 0's segmented backgrounds are
        // painted directly on the next lines.
        binding.tbCustomColor.addOnTabSelectedListener(this);
        binding.tbCustomColor.selectTab(binding.tbCustomColor.getTabAt(0));
        setTabBackground(binding.tbCustomColor.getTabAt(0), true);
    }

    private void initViewModel() {
        // Scoped to the activity, so this fragment shares settings state with the other fragments
        // of the same activity.
        mViewModel = new ViewModelProvider(activity).get(Activity8636ColorViewModel.class);
        mViewModel.getSettingsLiveData().observe(this, new Observer<Device8621cColorSetBean>() {
            @Override
            public void onChanged(Device8621cColorSetBean bean) {
                // Null emissions are ignored, so the controls keep their current state.
                if (bean == null) return;

                setCustomColorUi(bean);
            }
        });
    }

    /**
     * 判断颜色是否只有一个
     *
     * @param data 数据
     * @return true 只有一个 false 不只有一个
     */
    private boolean isOnlyColor(List<CustomColorBean> data) {
        // An empty or null list counts as not having exactly one colour.
        if (BaseFragment.isEmpty(data)) return false;

        int count = 0;
        for (CustomColorBean datum : data) {
            if (datum.isHasColor()) {
                count++;
            }

            // Stops counting once a second colour is found. The method returns true only when
            // exactly one slot has a colour.
            if (count > 1) break;
        }
        return count == 1;
    }

    private void saveCustomColorSettings() {
        // The pattern is the selected tab index. The colour list keeps slot order, skips slots
        // whose ColorBean is null and holds clones rather than the adapter's own beans.
        int luminance = binding.csv8621cCColorBrightness.getProgress();
        int speed = binding.csv8621cCColorSpeed.getProgress();
        int pattern = binding.tbCustomColor.getSelectedTabPosition();

        List<ColorBean> colorBeans = new ArrayList<>();
        for (int i = 0; i < mCustomColorAdapter.getData().size(); i++) {
            CustomColorBean customColorBean = mCustomColorAdapter.getData().get(i);

            if (customColorBean.getColorBean() != null) {
                colorBeans.add(customColorBean.getColorBean().clone());
            }
        }

        mViewModel.updateCustomPage(pattern, luminance, speed, colorBeans);
    }

    /**
     * 保存编辑或者添加的颜色
     *
     * @param customColorBean 自定义颜色
     * @param addColor        添加颜色
     */
    private void saveEditOrAddColor(CustomColorBean customColorBean, boolean addColor) {
        // Works on a copy and installs it with setData, so the adapter's list changes in one step.
        List<CustomColorBean> tempData = new ArrayList<>(mCustomColorAdapter.getData());
        if (addColor) {
            // Finds the first empty slot. Filled slots sit before empty ones after both
            // setCustomColorUi and removal. Example: slots 0 to 2 filled gives index 3; the insert
            // makes 17 items and removing the last one restores 16.
            int index = -1;
            for (int i = 0; i < mCustomColorAdapter.getData().size(); i++) {
                CustomColorBean customColor = mCustomColorAdapter.getData().get(i);
                if (!customColor.isHasColor()) {
                    index = i;
                    break;
                }
            }

            // When all sixteen slots are filled, index stays -1, the grid is left as it was, and
            // the settings are still saved.
            if (index != -1) {
                tempData.add(index, customColorBean);
                tempData.remove(tempData.size() - 1);
            }
        } else {
            // Edit case: replaces the bean found at the last tapped position with the new colour.
            tempData.set(tempData.indexOf(tempData.get(mCurClickColorPos)), customColorBean);
        }

        mCustomColorAdapter.setData(tempData);
        saveCustomColorSettings();
    }

    /**
     * 置值UI
     */
    private void setCustomColorUi(Device8621cColorSetBean bean) {
        if (bean == null) return;

        Device8621cColorSetBean.Custom custom = bean.getCustom();
        if (custom == null) return;

        List<CustomColorBean> lightColor = new ArrayList<>();
        List<CustomColorBean> nightColor = new ArrayList<>();
        List<CustomColorBean> customColorBeans = new ArrayList<>();

        // Without a colour list, the grid keeps its current slots, but speed, brightness and
        // pattern are still applied.
        if (!BaseFragment.isEmpty(bean.getCustom().getColour())) {
            for (ColorBean colorBean : custom.getColour()) {
                CustomColorBean customColor = new CustomColorBean();
                customColor.setColorBean(colorBean);

                // Slots with a colour are collected before those without, so the grid shows filled
                // slots first. The add path in saveEditOrAddColor relies on that order when it
                // looks for the first empty slot.
                if (customColor.isHasColor()) {
                    lightColor.add(customColor);
                } else {
                    nightColor.add(customColor);
                }
            }

            if (!BaseFragment.isEmpty(lightColor)) {
                customColorBeans.addAll(lightColor);
            }

            if (!BaseFragment.isEmpty(nightColor)) {
                customColorBeans.addAll(nightColor);
            }

            // SPAN_COUNT rows, 16 cells in all, as in the other createAdapterData calls.
            mCustomColorAdapter.setData(createAdapterData(SPAN_COUNT, customColorBeans));
        }

        // Labels are set here too, because setProgress alone does not update the text views, which
        // only change in onColorChanging.
        binding.csv8621cCColorSpeed.setProgress(custom.getSpeed());
        binding.csv8621cCColorBrightness.setProgress(custom.getLuminance());

        binding.tv8621cCColorSpeed.setText(String.valueOf(custom.getSpeed()));
        binding.tv8621cCColorBrightness.setText(String.valueOf(custom.getLuminance()));

        int colorModel = custom.getPattern();
        // Patterns outside the tab range are ignored, and the current tab stays selected.
        if (colorModel > -1 && colorModel < binding.tbCustomColor.getTabCount()) {
            // Detached during the programmatic select so onTabSelected does not save, and so echo
            // these same values back into the view model.
            binding.tbCustomColor.removeOnTabSelectedListener(this);
            binding.tbCustomColor.selectTab(binding.tbCustomColor.getTabAt(colorModel));
            setTabBackground(binding.tbCustomColor.getTabAt(colorModel), true);
        }

        // Reattached on every path, so user tab changes keep saving after the UI has been
        // refreshed.
        binding.tbCustomColor.addOnTabSelectedListener(this);
    }

    /**
     * 用 Glide 将图片资源加载到 ImageView
     */
    private void setGlideResId(ImageView imageView, int resId) {
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(this)
                .load(ResourcesCompat.getDrawable(getResources(), resId, null))
                .diskCacheStrategy(DiskCacheStrategy.NONE))
                .placeholder(imageView.getDrawable()))
                .skipMemoryCache(false))
                .into(imageView);
    }

    /**
     * 设置Tab背景
     *
     * @param tab      选项
     * @param isSelect 是否选中
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void setTabBackground(TabLayout.Tab tab, boolean isSelect) {
        if (getActivity() == null && binding.tbCustomColor.getTabCount() < SPAN_COUNT) return;

        // Expects exactly four tabs, with getTabAt(0) to getTabAt(3) all present. The outer tabs
        // use left and right shapes and the two middle tabs use centre shapes; only the selected
        // tab gets the checked variant. Nothing happens when isSelect is false.
        int position = tab.getPosition();

        if (isSelect) {
            if (position == 0) {
                Drawable checkedLeft = getActivity().getDrawable(R.drawable.tb_bg_checked_left);
                Objects.requireNonNull(binding.tbCustomColor.getTabAt(0)).view.setBackground(checkedLeft);

                Drawable unCheckedCenter1 = getActivity().getDrawable(R.drawable.tb_bg_unchecked_center);
                Objects.requireNonNull(binding.tbCustomColor.getTabAt(1)).view.setBackground(unCheckedCenter1);

                Drawable unCheckedCenter2 = getActivity().getDrawable(R.drawable.tb_bg_unchecked_center);
                Objects.requireNonNull(binding.tbCustomColor.getTabAt(2)).view.setBackground(unCheckedCenter2);

                Drawable unCheckedRight = getActivity().getDrawable(R.drawable.tb_bg_unchecked_right);
                Objects.requireNonNull(binding.tbCustomColor.getTabAt(3)).view.setBackground(unCheckedRight);
            } else if (position == 1) {
                Drawable unCheckedLeft = getActivity().getDrawable(R.drawable.tb_bg_unchecked_left);
                Objects.requireNonNull(binding.tbCustomColor.getTabAt(0)).view.setBackground(unCheckedLeft);

                Drawable checkedCenter1 = getActivity().getDrawable(R.drawable.tb_bg_checked_center);
                Objects.requireNonNull(binding.tbCustomColor.getTabAt(1)).view.setBackground(checkedCenter1);

                Drawable unCheckedCenter2 = getActivity().getDrawable(R.drawable.tb_bg_unchecked_center);
                Objects.requireNonNull(binding.tbCustomColor.getTabAt(2)).view.setBackground(unCheckedCenter2);

                Drawable unCheckedRight = getActivity().getDrawable(R.drawable.tb_bg_unchecked_right);
                Objects.requireNonNull(binding.tbCustomColor.getTabAt(3)).view.setBackground(unCheckedRight);
            } else if (position == 2) {
                Drawable unCheckedLeft = getActivity().getDrawable(R.drawable.tb_bg_unchecked_left);
                Objects.requireNonNull(binding.tbCustomColor.getTabAt(0)).view.setBackground(unCheckedLeft);

                Drawable unCheckedCenter1 = getActivity().getDrawable(R.drawable.tb_bg_unchecked_center);
                Objects.requireNonNull(binding.tbCustomColor.getTabAt(1)).view.setBackground(unCheckedCenter1);

                Drawable checkedCenter2 = getActivity().getDrawable(R.drawable.tb_bg_checked_center);
                Objects.requireNonNull(binding.tbCustomColor.getTabAt(2)).view.setBackground(checkedCenter2);

                Drawable unCheckedRight = getActivity().getDrawable(R.drawable.tb_bg_unchecked_right);
                Objects.requireNonNull(binding.tbCustomColor.getTabAt(3)).view.setBackground(unCheckedRight);
            } else if (position == 3) {
                // Last tab selected: tabs 0 to 2 stay unchecked and only tab 3 gets the checked
                // right shape.
                Drawable checkedLeft = getActivity().getDrawable(R.drawable.tb_bg_unchecked_left);
                Objects.requireNonNull(binding.tbCustomColor.getTabAt(0)).view.setBackground(checkedLeft);

                Drawable unCheckedCenter1 = getActivity().getDrawable(R.drawable.tb_bg_unchecked_center);
                Objects.requireNonNull(binding.tbCustomColor.getTabAt(1)).view.setBackground(unCheckedCenter1);

                Drawable unCheckedCenter2 = getActivity().getDrawable(R.drawable.tb_bg_unchecked_center);
                Objects.requireNonNull(binding.tbCustomColor.getTabAt(2)).view.setBackground(unCheckedCenter2);

                Drawable unCheckedRight = getActivity().getDrawable(R.drawable.tb_bg_checked_right);
                Objects.requireNonNull(binding.tbCustomColor.getTabAt(3)).view.setBackground(unCheckedRight);
            }
        }
    }
}
