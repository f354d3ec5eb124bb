/*
 * Edits a device's custom lighting mode: a grid of color slots, a speed slider, a brightness
 * slider and four pattern tabs. Device settings arrive through the activity-scoped
 * Activity8689wColorViewModel and are painted onto the views by setCustomColorUi. User actions
 * (tab change, slider release, removing a color, or a color result coming back from
 * SelectColorFragment) end in saveCustomColorSettings. That method reads the whole screen state
 * and pushes it to mViewModel.updateCustomPage. setCustomColorUi relies on mCustomColorAdapter and
 * the four tabs already existing when settings are observed.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8689w.setcolor;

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
import com.pritarel.smarthome.core.bean.Device8686SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.Fragment8621cCustomColorBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8689w.Device8689WifiSetColorActivity;
import com.pritarel.smarthome.core.ui.home.adapter.Device8621cCustomColorAdapter;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.wp8689w.Activity8689wColorViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@SuppressLint("NonConstantResourceId")
public class CustomColorFragment extends BaseFragment<Fragment8621cCustomColorBinding> implements TabLayout.OnTabSelectedListener {
    /**
     * Obtained from ViewModelProvider(activity), so the instance is scoped to the host activity
     * rather than to this fragment.
     */
    private Activity8689wColorViewModel mViewModel;

    /**
     * Its data list is the only place the chosen colors live; saves read it back slot by slot.
     */
    private Device8621cCustomColorAdapter mCustomColorAdapter;

    /**
     * Key used both to register the result listener and to hand to SelectColorFragment, so the
     * picked color is routed back here.
     */
    private static final String REQ_KEY_CUSTOM_COLOR = "REQ_KEY_CUSTOM_COLOR";
    /**
     * Used as the grid column count, as the tab-count threshold in setTabBackground, and as the
     * multiplier in createAdapterData, giving 4 * 4 = 16 slots.
     */
    private static final int SPAN_COUNT = 4;
    /**
     * Slot last tapped, read by the edit branch of saveEditOrAddColor; -1 until any slot is
     * tapped.
     */
    private int mCurClickColorPos = -1;

    /**
     * The index of each title is the tab position, which saveCustomColorSettings sends as the
     * pattern value.
     */
    private final List<String> mTblTitleList = new ArrayList<>();

    public static CustomColorFragment newInstance() {
        return new CustomColorFragment();
    }

    @Override
    public Fragment8621cCustomColorBinding createViewBinding(final LayoutInflater inflater, final ViewGroup container) {
        return Fragment8621cCustomColorBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(final Bundle savedInstanceState) {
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

    /**
     * 回调 Activity页面
     */
    private void backHomePage() {
        // Only a host of this activity type is told about the back action; any other host gets no
        // reaction.
        if (activity instanceof Device8689WifiSetColorActivity) {
            ((Device8689WifiSetColorActivity) activity).onChildOnBack();
        }
    }

    @Override
    public void onTabSelected(final TabLayout.Tab tab) {
        // setCustomColorUi detaches this listener before selecting a tab in code, so only user tab
        // changes reach this save.
        setTabBackground(tab, true);
        saveCustomColorSettings();
    }

    @Override
    public void onTabUnselected(final TabLayout.Tab tab) {
        // Unused
    }

    @Override
    public void onTabReselected(final TabLayout.Tab tab) {
        // Unused
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.iv_custom_color_back)
                .subscribe(v -> backHomePage());

        // Speed slider track is drawn as a white-to-orange gradient.
        binding.csv8621cCColorSpeed.setColors(new int[]{Color.parseColor("#ffffff"), Color.parseColor("#ff7043")});

        // Dragging only refreshes the number label; the ViewModel is updated once, when the user
        // releases the slider.
        binding.csv8621cCColorSpeed.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {

            @Override
            public void onColorSelected(final int max, final int current) {
                saveCustomColorSettings();
            }

            @Override
            public void onColorChanging(final int max, final int current) {
                binding.tv8621cCColorSpeed.setText(String.valueOf(current));
            }
        });

        int selectColor = Color.parseColor("#FFFFFF");
        binding.csv8621cCColorBrightness.setStartColor(selectColor);
        binding.csv8621cCColorBrightness.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(final int max, final int current) {
                saveCustomColorSettings();
            }

            @Override
            public void onColorChanging(final int max, final int current) {
                binding.tv8621cCColorBrightness.setText(String.valueOf(current));
            }
        });

    }

    private void goToFragment(Fragment fragment) {
        // add rather than replace stacks the picker over this fragment in the activity container,
        // so this fragment and its result listener stay alive while the picker is shown.
        activity.getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_8621c_set_color_top, fragment)
                .commit();
    }

    /**
     * 初始化自定义颜色
     */
    private void initCustomColorAdapter() {
        GridLayoutManager manager = new GridLayoutManager(activity, SPAN_COUNT);
        // Starts with 16 empty slots until device settings arrive.
        mCustomColorAdapter = new Device8621cCustomColorAdapter(createAdapterData(SPAN_COUNT, null));
        binding.rvCustomColor.setLayoutManager(manager);
        binding.rvCustomColor.setAdapter(mCustomColorAdapter);
        mCustomColorAdapter.setOnItemClickListener(new Device8621cCustomColorAdapter.OnItemClickListener() {
            @Override
            public void onItemLongClick(final int position) {
                CustomColorBean bean = mCustomColorAdapter.getData().get(position);
                if (bean == null) {
                    return;
                }
                // Long-pressing an empty slot does nothing.
                if (!bean.isHasColor()) {
                    return;
                }
                // The last remaining colored slot cannot be removed; the user gets an error toast
                // instead.
                if (isOnlyColor(mCustomColorAdapter.getData())) {
                    getUiDelegate().showToastDialog(getString(R.string.least_save_one_color), ToastDialog.Type.ERROR);
                    return;
                }
                mCustomColorAdapter.removeData(position);
                // Removal shrinks the list to 15 entries; createAdapterData pads the adapter's own
                // list back to 16 with an empty slot at the end.
                mCustomColorAdapter.setData(createAdapterData(SPAN_COUNT, mCustomColorAdapter.getData()));
                saveCustomColorSettings();
            }

            @Override
            public void onItemClick(final int position) {
                CustomColorBean bean = mCustomColorAdapter.getData().get(position);
                if (bean == null) {
                    return;
                }
                // Stored before opening the picker, because the edit result arrives later through
                // the fragment result listener and must know which slot to replace.
                mCurClickColorPos = position;
                if (bean.isHasColor()) {
                    // The picker receives the value returned by clone() rather than the bean held
                    // by the adapter.
                    ColorBean colorBean = bean.getColorBean().clone();
                    Fragment fragment = SelectColorFragment.newInstance(colorBean, REQ_KEY_CUSTOM_COLOR);
                    goToFragment(fragment);
                } else {
                    // An empty slot opens the picker with no starting color; whether the result is
                    // an add or an edit is decided by the flag in the result bundle, not by this
                    // branch.
                    Fragment fragment = SelectColorFragment.newInstance(null, REQ_KEY_CUSTOM_COLOR);
                    goToFragment(fragment);
                }
            }
        });
    }

    private void initFragmentResultListener() {
        // The result listener is tied to this fragment's lifecycle, and the fragment manager
        // delivers results only while the fragment is at least STARTED.
        getParentFragmentManager().setFragmentResultListener(REQ_KEY_CUSTOM_COLOR, this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle bundle) {
                if (REQ_KEY_CUSTOM_COLOR.equals(requestKey)) {
                    ColorBean colorBean = (ColorBean) bundle.getParcelable("ARG_SELECT_COLOR_RESULT_DATA_KEY");
                    final boolean isAdd = bundle.getBoolean("ARG_SELECT_COLOR_RESULT_ADD_KEY");
                    CustomColorBean bean = new CustomColorBean();
                    bean.setColorBean(colorBean);
                    saveEditOrAddColor(bean, isAdd);
                }
            }
        });
    }

    /**
     * 保存自定义颜色设置
     */
    private void saveCustomColorSettings() {
        // Pattern is the selected tab position, 0 to 3, or -1 if no tab is selected.
        int luminance = binding.csv8621cCColorBrightness.getProgress();
        int speed = binding.csv8621cCColorSpeed.getProgress();
        int pattern = binding.tbCustomColor.getSelectedTabPosition();
        List<ColorBean> colors = new ArrayList<>();
        for (int i = 0; i < mCustomColorAdapter.getData().size(); i++) {
            CustomColorBean bean = mCustomColorAdapter.getData().get(i);
            // Slots whose colorBean is null are skipped, so the saved list keeps grid order but
            // has no gaps.
            if (bean.getColorBean() != null) {
                colors.add(bean.getColorBean().clone());
            }
        }
        mViewModel.updateCustomPage(pattern, luminance, speed, colors);
    }

    /**
     * 保存新添加/编辑颜色
     *
     * @param customColor 新添加/编辑颜色
     * @param isAdd       是否为新添加颜色
     */
    private void saveEditOrAddColor(CustomColorBean customColor, boolean isAdd) {
        // Changes are made on a copy of the adapter list. The adapter receives the copy
        // afterwards, followed by a save.
        List<CustomColorBean> customColorList = new ArrayList<>(mCustomColorAdapter.getData());
        if (isAdd) {
            // 是添加新自定义颜色
            int firstNullColorIndex = -1;
            // An added color goes into the first empty slot. For example, with colors at 0 to 2,
            // it is inserted at index 3, making 17 entries, and the last entry is dropped to
            // return to 16.
            for (int i = 0; i < mCustomColorAdapter.getData().size(); i++) {
                CustomColorBean bean = mCustomColorAdapter.getData().get(i);
                if (!bean.isHasColor()) {
                    firstNullColorIndex = i;
                    break;
                }
            }
            // With all 16 slots colored there is no empty slot, so the new color is discarded and
            // the list stays as it was.
            if (firstNullColorIndex != -1) {
                customColorList.add(firstNullColorIndex, customColor);
                customColorList.remove(customColorList.size() - 1);
            }
        } else {
            // 是编辑自定义颜色
            int index = customColorList.indexOf(customColorList.get(mCurClickColorPos));
            customColorList.set(index, customColor);
        }
        mCustomColorAdapter.setData(customColorList);
        saveCustomColorSettings();
    }

    private void initTab() {
        // Title order fixes the pattern numbering: breathing 0, jump change 1, stroboscopic 2,
        // gradient 3.
        mTblTitleList.clear();
        mTblTitleList.add(getString(R.string.breathing));
        mTblTitleList.add(getString(R.string.jump_change));
        mTblTitleList.add(getString(R.string.stroboscopic));
        mTblTitleList.add(getString(R.string.gradient));

        for (String title : mTblTitleList) {
            // 创建 Tab
            TabLayout.Tab tab = binding.tbCustomColor.newTab();
            tab.setText(title);
            binding.tbCustomColor.addTab(tab);
        }

        // TabLayout selects the first tab added, so selectTab on tab 0 lands in onTabReselected
        // and no save happens during setup. That is why the background is applied explicitly on
        // the next line.
        binding.tbCustomColor.addOnTabSelectedListener(this);
        binding.tbCustomColor.selectTab(binding.tbCustomColor.getTabAt(0));
        setTabBackground(binding.tbCustomColor.getTabAt(0), true);
    }

    private void setGlideResId(ImageView view, int resId) {
        Glide.with(this)
                .load(ResourcesCompat.getDrawable(getResources(), resId, null))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(view.getDrawable())
                .skipMemoryCache(false)
                .into(view);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void setTabBackground(final TabLayout.Tab tab, boolean selected) {
        // Returns early only when there is no activity and there are also fewer than SPAN_COUNT
        // tabs.
        if (getActivity() == null && binding.tbCustomColor.getTabCount() < SPAN_COUNT) {
            return;
        }
        int position = tab.getPosition();
        // Calls with selected false change nothing; every caller passes true.
        if (!selected) {
            return;
        }
        // Each branch sets all four tab backgrounds. The selected tab gets a checked drawable
        // shaped for its place (left edge, center or right edge), and the others get unchecked
        // ones. For example, position 2 gives left unchecked, center unchecked, center checked,
        // right unchecked. A position outside 0 to 3 changes nothing.
        if (position == 0) {
            Drawable checkedBg = getActivity().getDrawable(R.drawable.tb_bg_checked_left);
            Objects.requireNonNull(binding.tbCustomColor.getTabAt(0)).view.setBackground(checkedBg);
            Drawable uncheckedBg = getActivity().getDrawable(R.drawable.tb_bg_unchecked_center);
            Objects.requireNonNull(binding.tbCustomColor.getTabAt(1)).view.setBackground(uncheckedBg);
            Drawable uncheckedBg2 = getActivity().getDrawable(R.drawable.tb_bg_unchecked_center);
            Objects.requireNonNull(binding.tbCustomColor.getTabAt(2)).view.setBackground(uncheckedBg2);
            Drawable uncheckedBg3 = getActivity().getDrawable(R.drawable.tb_bg_unchecked_right);
            Objects.requireNonNull(binding.tbCustomColor.getTabAt(3)).view.setBackground(uncheckedBg3);
        } else if (position == 1) {
            Drawable uncheckedBg = getActivity().getDrawable(R.drawable.tb_bg_unchecked_left);
            Objects.requireNonNull(binding.tbCustomColor.getTabAt(0)).view.setBackground(uncheckedBg);
            Drawable checkedBg = getActivity().getDrawable(R.drawable.tb_bg_checked_center);
            Objects.requireNonNull(binding.tbCustomColor.getTabAt(1)).view.setBackground(checkedBg);
            Drawable uncheckedBg2 = getActivity().getDrawable(R.drawable.tb_bg_unchecked_center);
            Objects.requireNonNull(binding.tbCustomColor.getTabAt(2)).view.setBackground(uncheckedBg2);
            Drawable uncheckedBg3 = getActivity().getDrawable(R.drawable.tb_bg_unchecked_right);
            Objects.requireNonNull(binding.tbCustomColor.getTabAt(3)).view.setBackground(uncheckedBg3);
        } else if (position == 2) {
            Drawable uncheckedBg = getActivity().getDrawable(R.drawable.tb_bg_unchecked_left);
            Objects.requireNonNull(binding.tbCustomColor.getTabAt(0)).view.setBackground(uncheckedBg);
            Drawable uncheckedBg2 = getActivity().getDrawable(R.drawable.tb_bg_unchecked_center);
            Objects.requireNonNull(binding.tbCustomColor.getTabAt(1)).view.setBackground(uncheckedBg2);
            Drawable checkedBg = getActivity().getDrawable(R.drawable.tb_bg_checked_center);
            Objects.requireNonNull(binding.tbCustomColor.getTabAt(2)).view.setBackground(checkedBg);
            Drawable uncheckedBg3 = getActivity().getDrawable(R.drawable.tb_bg_unchecked_right);
            Objects.requireNonNull(binding.tbCustomColor.getTabAt(3)).view.setBackground(uncheckedBg3);
        } else if (position == SPAN_COUNT - 1) {
            Drawable uncheckedBg = getActivity().getDrawable(R.drawable.tb_bg_unchecked_left);
            Objects.requireNonNull(binding.tbCustomColor.getTabAt(0)).view.setBackground(uncheckedBg);
            Drawable uncheckedBg2 = getActivity().getDrawable(R.drawable.tb_bg_unchecked_center);
            Objects.requireNonNull(binding.tbCustomColor.getTabAt(1)).view.setBackground(uncheckedBg2);
            Drawable uncheckedBg3 = getActivity().getDrawable(R.drawable.tb_bg_unchecked_center);
            Objects.requireNonNull(binding.tbCustomColor.getTabAt(2)).view.setBackground(uncheckedBg3);
            Drawable checkedBg = getActivity().getDrawable(R.drawable.tb_bg_checked_right);
            Objects.requireNonNull(binding.tbCustomColor.getTabAt(3)).view.setBackground(checkedBg);
        }
    }


    /**
     * 初始化 ViewModel
     */
    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8689wColorViewModel.class);

        // 当前设备设置信息
        mViewModel.getSettingsLiveData().observe(this, new Observer<Device8686SettingsBean>() {
            @Override
            public void onChanged(final Device8686SettingsBean bean) {
                if (bean == null) {
                    return;
                }
                setCustomColorUi(bean);
            }
        });
    }

    private void setCustomColorUi(Device8686SettingsBean bean) {
        if (bean == null) {
            return;
        }
        if (bean.getCustom() == null) {
            return;
        }

        Device8621cColorSetBean.Custom custom = bean.getCustom();

        // 处理自定义颜色条列表
        List<CustomColorBean> showHasColorList = new ArrayList<>();
        List<CustomColorBean> showNoColorList = new ArrayList<>();
        List<CustomColorBean> showList = new ArrayList<>();
        if (!isEmpty(bean.getCustom().getColour())) {
            for (ColorBean colorBean : custom.getColour()) {
                CustomColorBean customColorBean = new CustomColorBean();
                customColorBean.setColorBean(colorBean);
                if (customColorBean.isHasColor()) {
                    showHasColorList.add(customColorBean);
                } else {
                    showNoColorList.add(customColorBean);
                }
            }
            if (!isEmpty(showHasColorList)) {
                showList.addAll(showHasColorList);
            }
            if (!isEmpty(showNoColorList)) {
                showList.addAll(showNoColorList);
            }
            mCustomColorAdapter.setData(createAdapterData(SPAN_COUNT, showList));
        }

        // Sliders and their labels are set from the same values so they start in agreement.
        binding.csv8621cCColorSpeed.setProgress(custom.getSpeed());
        binding.csv8621cCColorBrightness.setProgress(custom.getLuminance());
        binding.tv8621cCColorSpeed.setText(String.valueOf(custom.getSpeed()));
        binding.tv8621cCColorBrightness.setText(String.valueOf(custom.getLuminance()));
        int pattern = custom.getPattern();
        // An out-of-range pattern leaves the current tab selection and backgrounds untouched.
        if (pattern > -1 && pattern < binding.tbCustomColor.getTabCount()) {
            // Detaching first keeps this programmatic selection from triggering onTabSelected and
            // saving the values just received back to the ViewModel.
            binding.tbCustomColor.removeOnTabSelectedListener(this);
            binding.tbCustomColor.selectTab(binding.tbCustomColor.getTabAt(pattern));
            setTabBackground(binding.tbCustomColor.getTabAt(pattern), true);
        }
        // Re-added on every path; TabLayout skips adding a listener already present, so the
        // out-of-range path does not register it twice.
        binding.tbCustomColor.addOnTabSelectedListener(this);
    }

    /**
     * Returns true only when exactly one slot has a color. Counting stops at two, and an empty
     * list gives false.
     */
    private boolean isOnlyColor(List<CustomColorBean> colorList) {
        if (isEmpty(colorList)) {
            return false;
        } else {
            int count = 0;
            for (CustomColorBean bean : colorList) {
                if (bean.isHasColor()) {
                    count++;
                }
                if (count > 1) {
                    break;
                }
            }

            return count == 1;
        }

    }

    /**
     * 创建 Adapter 数据
     *
     * @param spanCount 适配器列数
     */
    private List<CustomColorBean> createAdapterData(int spanCount, List<CustomColorBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // With spanCount passed as SPAN_COUNT the target is 16 slots. A shorter list is padded in
        // place with empty beans and then copied; a longer one is cut to its first 16 entries.
        final int targetSize = spanCount * SPAN_COUNT;
        if (list.size() < targetSize) {
            int size = targetSize - list.size();
            for (int i = 0; i < size; i++) {
                list.add(new CustomColorBean());
            }
            return new ArrayList<>(list);
        } else {
            List<CustomColorBean> showList = new ArrayList<>();
            for (int i = 0; i < targetSize; i++) {
                showList.add(list.get(i));
            }
            return showList;
        }
    }
}
