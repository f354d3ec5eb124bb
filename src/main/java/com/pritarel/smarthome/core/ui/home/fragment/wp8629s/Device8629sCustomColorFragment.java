/*
 * Shows and edits the custom lighting mode of an 8629s device: a four-column grid of sixteen color
 * slots, four pattern tabs, and speed and brightness seek bars. Settings arrive through the
 * LiveData of the activity-scoped Activity8629sViewModel. setCustomColorUi draws them, and the
 * same observer also sets the connection icon. Each user action (tab pick, bar selection, color
 * add, edit or removal) ends in saveCustomColorSettings, which sends the tab index, brightness,
 * speed and slot colors back through updateCustomPage. Tapping a slot opens SelectColorFragment
 * under REQ_KEY_CUSTOM_COLOR, and its result comes back through the fragment result listener into
 * saveEditOrAddColor, which shares the adapter and mCurClickColorPos with the click handlers.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8629s;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.tabs.TabLayout;
import com.elnorix.colorpickerdemo.colorpicker.view.ColorSeekView;
import com.pritarel.smarthome.core.AppContext;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.ColorBean;
import com.pritarel.smarthome.core.bean.CustomColorBean;
import com.pritarel.smarthome.core.bean.Device8629sColorSetBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice8629sCustomColorBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8629s.Device8629sActivity;
import com.pritarel.smarthome.core.ui.home.adapter.Device8621cCustomColorAdapter;
import com.pritarel.smarthome.core.ui.home.fragment.wp8621c.setColor.SelectColorFragment;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.wp8629s.Activity8629sViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 8629s |自定义模式
 */
@SuppressLint("NonConstantResourceId")
public class Device8629sCustomColorFragment extends BaseFragment<FragmentDevice8629sCustomColorBinding> implements TabLayout.OnTabSelectedListener {

    /**
     * Request key passed to SelectColorFragment and also used to register the result listener, so
     * the picked color is routed back to this fragment.
     */
    private static final String REQ_KEY_CUSTOM_COLOR = "REQ_KEY_CUSTOM_COLOR";
    /**
     * Grid column count; createAdapterData multiplies it by its spanCount argument, so the grid is
     * kept at 4 × 4 = 16 slots.
     */
    private static final int SPAN_COUNT = 4;
    /**
     * Tab
     */
    private final Drawable mBgCheckedLeft = ContextCompat.getDrawable(AppContext.getInstance(), R.drawable.tb_bg_checked_left);
    /**
     * Checked and unchecked backgrounds for the left, center and right tab shapes, loaded once
     * from the application context when the fragment is constructed; the same center instance is
     * set on tabs 1 and 2 at the same time.
     */
    private final Drawable mBgUnCheckedLeft = ContextCompat.getDrawable(AppContext.getInstance(), R.drawable.tb_bg_unchecked_left);
    private final Drawable mBgCheckedCenter = ContextCompat.getDrawable(AppContext.getInstance(), R.drawable.tb_bg_checked_center);
    private final Drawable mBgUnCheckedCenter = ContextCompat.getDrawable(AppContext.getInstance(), R.drawable.tb_bg_unchecked_center);
    private final Drawable mBgCheckedRight = ContextCompat.getDrawable(AppContext.getInstance(), R.drawable.tb_bg_checked_right);
    private final Drawable mBgUnCheckedRight = ContextCompat.getDrawable(AppContext.getInstance(), R.drawable.tb_bg_unchecked_right);

    /**
     * CustomColor适配器
     */
    private Device8621cCustomColorAdapter mCustomColorAdapter;

    /**
     * Grid position of the last tapped slot, -1 until onItemClick runs; the edit path of
     * saveEditOrAddColor reads it.
     */
    private int mCurClickColorPos = -1;

    /**
     * Tab titles in pattern order; the tab index is the pattern value sent to and read from the
     * view model.
     */
    private final List<String> mTblTitleList = new ArrayList<>();

    @Override
    public FragmentDevice8629sCustomColorBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8629sCustomColorBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        // Returns 0; the back arrow of this layout is wired in setListener instead.
        return 0;
    }

    @Override
    public void onBack() {
        // Back, whether from the key (monitorBackKey returns true) or from the arrow, ends in
        // backHomePage.
        backHomePage();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only the view model wiring happens here; the grid, bars, tabs and icon are filled from
        // its LiveData.
        initViewModel();
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void initView() {
        // The adapter is built before initTab so that any save triggered by a tab selection finds
        // it in place.
        initFragmentResultListener();
        initCustomColorAdapter();
        initTab();
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        // The back arrow follows the same backHomePage path as the back key.
        rxClickById(R.id.iv_8629s_custom_color_back).subscribe(o -> backHomePage());
        // The speed bar track runs from white to orange.
        binding.csv8629sColorSpeed.setColors(new int[]{Color.parseColor("#ffffff"), Color.parseColor("#ff7043")});
        binding.csv8629sColorSpeed.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorChanging(int color, int progress) {
                // This callback only updates the label. Saving happens in onColorSelected, so the
                // label can follow the value without a save on every change.
                binding.tv8629sColorSpeed.setText(String.valueOf(progress));
            }

            @Override
            public void onColorSelected(int startProgress, int endProgress) {
                // Saves the whole page: saveCustomColorSettings rereads both bars, the selected
                // tab and every slot.
                saveCustomColorSettings();
            }

        });

        // The brightness bar starts from white.
        int color = Color.parseColor("#FFFFFF");
        binding.csv8629sColorBrightness.setStartColor(color);
        binding.csv8629sColorBrightness.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorChanging(int color, int progress) {
                // This callback only updates the label. Saving happens in onColorSelected.
                binding.tv8629sColorBrightness.setText(String.valueOf(progress));
            }

            @Override
            public void onColorSelected(int startProgress, int endProgress) {
                // Same full-page save as the speed bar.
                saveCustomColorSettings();
            }

        });
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Repaints all four tab backgrounds for the new selection, then sends the tab index as the
        // new pattern.
        setTabBackground(tab, true);
        saveCustomColorSettings();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    private void backHomePage() {
        // Only a Device8629sActivity host is told; with any other host the back request does
        // nothing.
        if (activity instanceof Device8629sActivity) {
            ((Device8629sActivity) activity).onChildOnBack();
        }
    }

    /**
     * CustomColor
     */
    private void initCustomColorAdapter() {
        GridLayoutManager linearLayoutManager = new GridLayoutManager(activity, SPAN_COUNT);
        // Starts with 16 empty slots (a null list padded by createAdapterData) until the settings
        // observer fills them.
        mCustomColorAdapter = new Device8621cCustomColorAdapter(createAdapterData(SPAN_COUNT, null));
        binding.rv8629sCustomColor.setLayoutManager(linearLayoutManager);
        binding.rv8629sCustomColor.setAdapter(mCustomColorAdapter);
        mCustomColorAdapter.setOnItemClickListener(new Device8621cCustomColorAdapter.OnItemClickListener() {
            @Override
            public void onItemLongClick(int position) {
                // A long press clears a colored slot; empty or null slots ignore it.
                CustomColorBean customColorBean = mCustomColorAdapter.getData().get(position);
                if (customColorBean != null && customColorBean.isHasColor()) {
                    // Refuses to remove the last remaining color, so a long press cannot empty the
                    // color list.
                    if (isOnlyColor(mCustomColorAdapter.getData())) {
                        getUiDelegate().showToastDialog(getString(R.string.least_save_one_color), ToastDialog.Type.ERROR);
                        return;
                    }
                    mCustomColorAdapter.removeData(position);
                    // After the removal, createAdapterData pads the data back to 16 slots by
                    // appending empty beans at the end, and then the page is saved.
                    mCustomColorAdapter.setData(createAdapterData(SPAN_COUNT, mCustomColorAdapter.getData()));
                    saveCustomColorSettings();
                }
            }

            @Override
            public void onItemClick(int position) {
                CustomColorBean customColorBean = mCustomColorAdapter.getData().get(position);
                if (customColorBean == null) {
                    return;
                }
                // Remembers the slot so that an edit result can replace it; an add result ignores
                // this and fills the first empty slot.
                mCurClickColorPos = position;
                if (customColorBean.isHasColor()) {
                    // A colored slot opens the picker preloaded with a clone of its color; an
                    // empty slot opens it with null.
                    goToFragment(SelectColorFragment.newInstance(customColorBean.getColorBean().clone(), REQ_KEY_CUSTOM_COLOR));
                } else {
                    //新增颜色
                    goToFragment(SelectColorFragment.newInstance(null, REQ_KEY_CUSTOM_COLOR));
                }
            }
        });
    }

    /**
     * 添加适配器数据
     *
     * @param spanCount 行数，每行显示 SPAN_COUNT 个item
     * @param list      数据
     * @return 适配器数据
     */
    private List<CustomColorBean> createAdapterData(int spanCount, List<CustomColorBean> list) {
        // A null list starts empty, so createAdapterData(SPAN_COUNT, null) yields 16 empty slots.
        List<CustomColorBean> adapterDataList = list;
        if (adapterDataList == null) {
            adapterDataList = new ArrayList<>();
        }
        // spanCount counts rows here: 4 rows × SPAN_COUNT 4 columns = 16.
        final int addCount = spanCount * SPAN_COUNT;
        // For a short list, empty beans are appended to the given list itself (3 colors get 13
        // appended), and then a copy is returned.
        if (adapterDataList.size() < addCount) {
            int alreadyAddCount = (addCount - adapterDataList.size());
            for (int i = 0; i < alreadyAddCount; i++) {
                adapterDataList.add(new CustomColorBean());
            }
            return new ArrayList<>(adapterDataList);
        } else {
            // For a list of 16 or more, only the first 16 entries go into a new list; a 17th
            // entry, for example, is dropped.
            List<CustomColorBean> customColorUi = new ArrayList<>();
            for (int i = 0; i < addCount; i++) {
                customColorUi.add(adapterDataList.get(i));
            }
            return customColorUi;
        }
    }

    private void initFragmentResultListener() {
        // Registered on the parent manager with this fragment as lifecycle owner, so results are
        // delivered only while this fragment is at least started.
        getParentFragmentManager().setFragmentResultListener(REQ_KEY_CUSTOM_COLOR, this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                if (REQ_KEY_CUSTOM_COLOR.equals(requestKey)) {
                    ColorBean data = result.getParcelable("ARG_SELECT_COLOR_RESULT_DATA_KEY");
                    // The add flag comes from the picker, and it, not the kind of slot tapped,
                    // decides between inserting and replacing.
                    boolean isAdd = result.getBoolean("ARG_SELECT_COLOR_RESULT_ADD_KEY");
                    CustomColorBean customColorUi = new CustomColorBean();
                    customColorUi.setColorBean(data);
                    saveEditOrAddColor(customColorUi, isAdd);
                }
            }
        });
    }

    /**
     * 跳转去fragment
     *
     * @param fragment {@link Fragment}
     */
    private void goToFragment(Fragment fragment) {
        // Adds the picker on top of fl_8621c_set_color_top with slide animations; using add rather
        // than replace keeps this fragment and its views underneath.
        activity.getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_8621c_set_color_top, fragment).commit();
    }

    private void initTab() {
        // The list is cleared first so that a repeated initView does not duplicate the titles.
        mTblTitleList.clear();
        mTblTitleList.add(getString(R.string.breathing));
        mTblTitleList.add(getString(R.string.jump_change));
        mTblTitleList.add(getString(R.string.stroboscopic));
        mTblTitleList.add(getString(R.string.gradient));
        for (String string : mTblTitleList) {
            TabLayout.Tab tab = binding.tb8629sCustomColor.newTab();
            tab.setText(string);
            binding.tb8629sCustomColor.addTab(tab);
        }
        // The listener is attached only after all tabs exist, so adding them does not fire
        // onTabSelected or a save.
        binding.tb8629sCustomColor.addOnTabSelectedListener(this);
        TabLayout.Tab tabAt = binding.tb8629sCustomColor.getTabAt(0);
        // setTabBackground is called directly so that tab 0 gets the checked look even if
        // selecting it fires no onTabSelected.
        binding.tb8629sCustomColor.selectTab(tabAt);
        setTabBackground(tabAt, true);
    }

    /**
     * 改变tab背景
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void setTabBackground(TabLayout.Tab tab, boolean checkedShow) {
        // The early return needs both conditions: no activity and fewer than four tabs.
        if (getActivity() == null && binding.tb8629sCustomColor.getTabCount() < 4) {
            return;
        }
        final int position = tab.getPosition();
        // Only checkedShow true repaints, and every call site passes true. Positions 0 and 3 use
        // the left and right end shapes, 1 and 2 the center shape, and only the selected tab gets
        // the checked variant; for example, position 2 gives unchecked-left, unchecked-center,
        // checked-center, unchecked-right.
        if (checkedShow) {
            if (position == 0) {
                setTabLayoutTabBg(0, mBgCheckedLeft);
                setTabLayoutTabBg(1, mBgUnCheckedCenter);
                setTabLayoutTabBg(2, mBgUnCheckedCenter);
                setTabLayoutTabBg(3, mBgUnCheckedRight);
            } else if (position == 1) {
                setTabLayoutTabBg(0, mBgUnCheckedLeft);
                setTabLayoutTabBg(1, mBgCheckedCenter);
                setTabLayoutTabBg(2, mBgUnCheckedCenter);
                setTabLayoutTabBg(3, mBgUnCheckedRight);
            } else if (position == 2) {
                setTabLayoutTabBg(0, mBgUnCheckedLeft);
                setTabLayoutTabBg(1, mBgUnCheckedCenter);
                setTabLayoutTabBg(2, mBgCheckedCenter);
                setTabLayoutTabBg(3, mBgUnCheckedRight);
            } else if (position == 3) {
                setTabLayoutTabBg(0, mBgUnCheckedLeft);
                setTabLayoutTabBg(1, mBgUnCheckedCenter);
                setTabLayoutTabBg(2, mBgUnCheckedCenter);
                setTabLayoutTabBg(3, mBgCheckedRight);
            }
        }
    }

    /**
     * 设置 TabLayout背景
     *
     * @param index    tab 下标
     * @param drawable 修改的背景drawable
     */
    private void setTabLayoutTabBg(int index, Drawable drawable) {
        TabLayout.Tab tab = binding.tb8629sCustomColor.getTabAt(index);
        // requireNonNull turns a missing tab index into an immediate NullPointerException.
        Objects.requireNonNull(tab).view.setBackground(drawable);
    }

    /**
     * ViewModel
     */
    private Activity8629sViewModel mViewModel;

    private void initViewModel() {
        // Scoped to the activity, so this fragment gets the view model instance held by the host
        // activity.
        mViewModel = new ViewModelProvider(activity).get(Activity8629sViewModel.class);
        // Each settings emission redraws the whole page and then the connection icon.
        mViewModel.getSettingsLiveData().observe(this, settingsBean -> {
            if (settingsBean == null) {
                return;
            }
            setCustomColorUi(settingsBean);
            // Equipment state 0 shows the connected icon; any other value shows the not connected
            // icon.
            if (settingsBean.getEquipmentState() == 0) {
                setGlideResId(binding.iv8629sCustomColorConnectState, R.mipmap.ic_bluetooth_connected);
            } else {
                setGlideResId(binding.iv8629sCustomColorConnectState, R.mipmap.ic_bluetooth_not_connected);
            }
        });
    }

    private void setGlideResId(ImageView imageView, int resourcesId) {
        // The current image serves as placeholder so the icon does not go blank while Glide loads;
        // the disk cache is off and the memory cache stays on.
        Glide.with(this).load(ResourcesCompat.getDrawable(getResources(), resourcesId, null))
                .diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(imageView.getDrawable())
                .skipMemoryCache(false).into(imageView);
    }

    /**
     * 保存修改或添加颜色
     *
     * @param customColorUi 自定义颜色UI bean
     * @param isAdd         是否添加颜色
     */
    private void saveEditOrAddColor(CustomColorBean customColorUi, boolean isAdd) {
        // Works on a copy of the adapter data and hands it back with setData in one step.
        List<CustomColorBean> customColorBeans = new ArrayList<>(mCustomColorAdapter.getData());
        int insertPos = -1;
        if (isAdd) {
            // Add path: the first empty slot in grid order receives the color.
            for (int i = 0; i < mCustomColorAdapter.getData().size(); i++) {
                if (!mCustomColorAdapter.getData().get(i).isHasColor()) {
                    insertPos = i;
                    break;
                }
            }
            if (insertPos != -1) {
                // Inserting and then dropping the last element keeps 16 slots; for example, [A, B,
                // 14 empty] becomes [A, B, N, 13 empty]. If no slot is empty, the list is
                // unchanged but a save still runs.
                customColorBeans.add(insertPos, customColorUi);
                customColorBeans.remove(customColorBeans.size() - 1);
            }
        } else {
            // Edit path: replaces the slot tapped in onItemClick; indexOf returns the first entry
            // equal to that bean, which is that slot unless an earlier entry compares equal.
            CustomColorBean customColorUi1 = customColorBeans.get(mCurClickColorPos);
            insertPos = customColorBeans.indexOf(customColorUi1);
            customColorBeans.set(insertPos, customColorUi);
        }
        mCustomColorAdapter.setData(customColorBeans);
        saveCustomColorSettings();
    }

    /**
     * 保存自定义模式设置
     */
    private void saveCustomColorSettings() {
        // Reads the current bar positions and tab rather than the last emitted settings, so each
        // save sends what the screen shows.
        final int luminance = binding.csv8629sColorBrightness.getProgress();
        final int speed = binding.csv8629sColorSpeed.getProgress();
        final int selectedTabPosition = binding.tb8629sCustomColor.getSelectedTabPosition();
        List<ColorBean> colorBeanList = new ArrayList<>();
        // Slots without a ColorBean are skipped, so the list holds only colors, in grid order.
        for (int i = 0; i < mCustomColorAdapter.getData().size(); i++) {
            CustomColorBean customColorUi = mCustomColorAdapter.getData().get(i);
            if (customColorUi.getColorBean() != null) {
                colorBeanList.add(customColorUi.getColorBean().clone());
            }
        }
        //更新自定义页面
        mViewModel.updateCustomPage(selectedTabPosition, luminance, speed, colorBeanList);
    }

    /**
     * 设置自定义颜色的UI
     *
     * @param settingsBean {@link Device8629sColorSetBean}
     */
    private void setCustomColorUi(Device8629sColorSetBean settingsBean) {
        // A null settings object or a null custom block leaves the page untouched.
        if (settingsBean == null || settingsBean.getCustom() == null) {
            return;
        }
        Device8629sColorSetBean.Custom custom = settingsBean.getCustom();
        List<CustomColorBean> customColorUis = new ArrayList<>();
        List<CustomColorBean> colorSelected = new ArrayList<>();
        List<CustomColorBean> colorNotSelected = new ArrayList<>();
        // Colors are regrouped with those reporting isHasColor first and the rest after, each
        // group in the order received; for example, [A, none, B] shows as [A, B, none, …] padded
        // to 16. If the colour list is empty, the grid keeps its current slots.
        if (!isEmpty(settingsBean.getCustom().getColour())) {
            for (ColorBean colorBean : custom.getColour()) {
                CustomColorBean customColorUi = new CustomColorBean();
                customColorUi.setColorBean(colorBean);
                if (customColorUi.isHasColor()) {
                    colorSelected.add(customColorUi);
                } else {
                    colorNotSelected.add(customColorUi);
                }
            }
            if (!isEmpty(colorSelected)) {
                customColorUis.addAll(colorSelected);
            }
            if (!isEmpty(colorNotSelected)) {
                customColorUis.addAll(colorNotSelected);
            }
            mCustomColorAdapter.setData(createAdapterData(SPAN_COUNT, customColorUis));
        }
        //速度
        binding.csv8629sColorSpeed.setProgress(custom.getSpeed());
        //亮度
        binding.csv8629sColorBrightness.setProgress(custom.getLuminance());
        // The labels are set here as well as in onColorChanging so that they match the loaded
        // values.
        binding.tv8629sColorSpeed.setText(String.valueOf(custom.getSpeed()));
        binding.tv8629sColorBrightness.setText(String.valueOf(custom.getLuminance()));
        //模式
        int pattern = custom.getPattern();
        // A pattern outside 0 to tab count minus 1 leaves the selected tab unchanged.
        if (pattern > -1 && pattern < binding.tb8629sCustomColor.getTabCount()) {
            // The listener is off during the programmatic selection, so applying settings does not
            // trigger onTabSelected and write them straight back through saveCustomColorSettings.
            binding.tb8629sCustomColor.removeOnTabSelectedListener(this);
            binding.tb8629sCustomColor.selectTab(binding.tb8629sCustomColor.getTabAt(pattern));
            setTabBackground(binding.tb8629sCustomColor.getTabAt(pattern), true);
        }
        // The listener is reattached on every path, including when the pattern was out of range
        // and it was never removed.
        binding.tb8629sCustomColor.addOnTabSelectedListener(this);
    }

    /**
     * 是否只有一个颜色
     *
     * @param data 数据
     * @return boolean
     */
    private boolean isOnlyColor(List<CustomColorBean> data) {
        // Counts colored slots and stops at two; the result is true only for exactly one. For
        // example, [A, empty…] gives true, [A, B, …] gives false, and no colors gives false.
        if (isEmpty(data)) {
            return false;
        }
        int colorCount = 0;
        for (CustomColorBean datum : data) {
            if (datum.isHasColor()) {
                colorCount++;
            }
            if (colorCount > 1) {
                break;
            }
        }
        return colorCount == 1;
    }

    /**
     * Takes no arguments; all content comes from the view model.
     */
    public static Device8629sCustomColorFragment newInstance() {
        return new Device8629sCustomColorFragment();
    }

}
