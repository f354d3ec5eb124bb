/*
 * Shows and edits a device's custom lighting page: a four-column grid of sixteen color slots, four
 * pattern tabs, and speed and brightness seek bars. Settings arrive through the shared
 * Activity8689ViewModel's LiveData and are drawn by setCustomColorUi, with colored slots first and
 * empty slots padded after them. Tapping a slot opens SelectColorFragment under
 * REQ_KEY_CUSTOM_COLOR, and the picked color comes back through the fragment result listener to be
 * inserted or replaced. Every change is sent back through saveCustomColorSettings, either as the
 * color array or as pattern, brightness and speed.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8689.setcolor;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.pritarel.smarthome.core.bean.Device8689SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.Fragment8621cCustomColorBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8689.Device8689SetColorActivity;
import com.pritarel.smarthome.core.ui.home.adapter.Device8621cCustomColorAdapter;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.wp8689.Activity8689ViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 8689自定义颜色UI
 */
@SuppressLint("NonConstantResourceId")
public class CustomColorFragment extends BaseFragment<Fragment8621cCustomColorBinding> implements TabLayout.OnTabSelectedListener {
    /**
     * Request key used both when opening SelectColorFragment and when registering the result
     * listener, so picker results are routed back to this fragment.
     */
    private static final String REQ_KEY_CUSTOM_COLOR = "REQ_KEY_CUSTOM_COLOR";
    /**
     * Serves both as the grid's column count and as the row count passed to createAdapterData, so
     * the grid always holds 4 × 4 = 16 slots, matching the 16-element array built in
     * saveCustomColorSettings.
     */
    private static final int SPAN_COUNT = 4;
    private Device8621cCustomColorAdapter mCustomColorAdapter;
    private Activity8689ViewModel mViewModel;
    private final List<String> mTblTitleList = new ArrayList<>();
    /**
     * Index of the last tapped slot, or -1 before any tap; the edit path of saveEditOrAddColor
     * reads it, so an edit result needs an earlier onItemClick.
     */
    private int mCurClickColorPos = -1;

    public static CustomColorFragment newInstance() {
        return new CustomColorFragment();
    }

    /**
     * Does nothing when the host is any other activity.
     */
    private void backHomePage() {
        if (activity instanceof Device8689SetColorActivity) {
            ((Device8689SetColorActivity) activity).onChildOnBack();
        }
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

    /**
     * Sizes the list to exactly SPAN_COUNT × colorNum entries; null becomes an empty list. A
     * shorter list is padded in place with empty CustomColorBean objects and a copy is returned,
     * so the caller's list also grows. A longer list is cut to its first entries. Example with
     * colorNum 4 (16 slots): 10 items gain 6 empty ones; 20 items keep items 0–15.
     */
    private List<CustomColorBean> createAdapterData(int colorNum, @Nullable List<CustomColorBean> sourceData) {
        if (sourceData == null) {
            sourceData = new ArrayList<>();
        }
        int totalSize = SPAN_COUNT * colorNum;
        if (sourceData.size() < totalSize) {
            int needAddSize = totalSize - sourceData.size();
            for (int i = 0; i < needAddSize; i++) {
                sourceData.add(new CustomColorBean());
            }
            return new ArrayList<>(sourceData);
        } else {
            List<CustomColorBean> data = new ArrayList<>();
            for (int i = 0; i < totalSize; i++) {
                data.add(sourceData.get(i));
            }
            return data;
        }
    }

    /**
     * Adds the fragment on top of the shared container with slide animations rather than
     * replacing, so this fragment and its state stay underneath while the picker is shown.
     */
    private void goToFragment(Fragment fragment) {
        activity.getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_8621c_set_color_top, fragment)
                .commit();
    }

    private void initCustomColorAdapter() {
        GridLayoutManager layoutManager = new GridLayoutManager(activity, SPAN_COUNT);
        // Starts with 16 empty slots until the first settings arrive from the view model.
        mCustomColorAdapter = new Device8621cCustomColorAdapter(createAdapterData(SPAN_COUNT, null));
        binding.rvCustomColor.setLayoutManager(layoutManager);
        binding.rvCustomColor.setAdapter(mCustomColorAdapter);
        mCustomColorAdapter.setOnItemClickListener(new Device8621cCustomColorAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                CustomColorBean bean = mCustomColorAdapter.getData().get(position);
                if (bean != null) {
                    // Stored before opening the picker so that an edit result knows which slot to
                    // overwrite.
                    mCurClickColorPos = position;
                    if (bean.isHasColor()) {
                        // The picker gets a clone rather than the bean held by the adapter; the
                        // grid only changes when a result comes back.
                        ColorBean colorBean = bean.getColorBean().clone();
                        goToFragment(SelectColorFragment.newInstance(colorBean, REQ_KEY_CUSTOM_COLOR));
                    } else {
                        // An empty slot opens the picker with no starting color.
                        goToFragment(SelectColorFragment.newInstance(null, REQ_KEY_CUSTOM_COLOR));
                    }
                }
            }

            @Override
            public void onItemLongClick(int position) {
                CustomColorBean bean = mCustomColorAdapter.getData().get(position);
                if (bean != null) {
                    if (bean.isHasColor()) {
                        // Refuses to delete when this slot holds the only color, so the page
                        // always keeps at least one color.
                        if (isOnlyColor(mCustomColorAdapter.getData())) {
                            // 仅存在一个颜色
                            getUiDelegate().showToastDialog(getString(R.string.least_save_one_color), ToastDialog.Type.ERROR);
                        } else {
                            // Removing shifts later slots left; re-padding then restores 16
                            // entries. Example: 5 colors, delete slot 2, leaving 4 colors followed
                            // by 12 empty slots.
                            mCustomColorAdapter.removeData(position);
                            mCustomColorAdapter.setData(createAdapterData(SPAN_COUNT, mCustomColorAdapter.getData()));
                            // A deletion only changes colors, so just the color array is sent.
                            saveCustomColorSettings(true);
                        }
                    }
                }
            }
        });
    }

    private void initFragmentResultListener() {
        // Registered on the parent fragment manager with this fragment as lifecycle owner, so
        // results are delivered only while this fragment is active.
        getParentFragmentManager().setFragmentResultListener(REQ_KEY_CUSTOM_COLOR, this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                if (REQ_KEY_CUSTOM_COLOR.equals(requestKey)) {
                    // The picked color and a flag telling whether it is a new color or an edit of
                    // the tapped slot.
                    ColorBean selectColorResult = result.getParcelable("ARG_SELECT_COLOR_RESULT_DATA_KEY");
                    boolean isAddColor = result.getBoolean("ARG_SELECT_COLOR_RESULT_ADD_KEY");
                    CustomColorBean bean = new CustomColorBean();
                    bean.setColorBean(selectColorResult);
                    saveEditOrAddColor(bean, isAddColor);
                }
            }
        });
    }

    /**
     * Returns true only when exactly one bean has a color. Counting stops once a second color is
     * found. Example: colors at slots 0 and 3 give a count of 2 at slot 3 and return false. A list
     * with no colors, or one isEmpty reports empty, returns false.
     */
    private boolean isOnlyColor(List<CustomColorBean> customColorData) {
        if (!isEmpty(customColorData)) {
            int hasColorCount = 0;
            boolean isBeak = false;
            for (CustomColorBean bean : customColorData) {
                if (bean.isHasColor()) {
                    hasColorCount++;
                }
                if (hasColorCount > 1) {
                    isBeak = true;
                    break;
                }
            }

            if (!isBeak) {
                return hasColorCount == 1;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * The tab index doubles as the pattern value: saveCustomColorSettings sends the selected
     * position, and setCustomColorUi selects the tab by the device's pattern. The backgrounds are
     * painted explicitly for tab 0 after selecting it.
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
        binding.tbCustomColor.addOnTabSelectedListener(this);
        binding.tbCustomColor.selectTab(binding.tbCustomColor.getTabAt(0));
        setTabBackground(binding.tbCustomColor.getTabAt(0), true);
    }

    private void initViewModel() {
        // The view model comes from ViewModelManager, not a fragment-scoped provider, so its
        // LiveData and requests are shared with other screens using it.
        mViewModel = ViewModelManager.getInstance().getActivity8689ViewModel();
        // Bound to this fragment's lifecycle; null settings are ignored so the current UI is kept.
        mViewModel.getSettingsLiveData().observe(this, new Observer<Device8689SettingsBean>() {
            @Override
            public void onChanged(Device8689SettingsBean bean) {
                if (bean == null) return;
                setCustomColorUi(bean);
            }
        });
        // Requested after the observer is attached so the reply is delivered to setCustomColorUi.
        mViewModel.requestLampRgbCustomColorSettings();
    }

    /**
     * Builds either of two payloads from the current UI. With true, only the slot colors are sent,
     * as clones in a 16-element array with the first argument 1; empty slots stay null. With
     * false, the selected tab index, brightness and speed are sent, and the colors are left out.
     */
    private void saveCustomColorSettings(boolean isUpdatePageColors) {
        int brightness = binding.csv8621cCColorBrightness.getProgress();
        int speed = binding.csv8621cCColorSpeed.getProgress();
        int patterns = binding.tbCustomColor.getSelectedTabPosition();
        ColorBean[] colorBeans = new ColorBean[16];
        for (int i = 0; i < mCustomColorAdapter.getData().size(); i++) {
            CustomColorBean bean = mCustomColorAdapter.getData().get(i);
            if (bean.getColorBean() != null) {
                colorBeans[i] = bean.getColorBean().clone();
            }
        }
        if (isUpdatePageColors) {
            mViewModel.updateCustomPageColor(1, colorBeans);
        } else {
            mViewModel.updateCustomPage(patterns, brightness, speed);
        }
    }

    /**
     * Works on a copy of the adapter data, then swaps it in and sends the colors.
     */
    private void saveEditOrAddColor(CustomColorBean bean, boolean isAddColor) {
        List<CustomColorBean> dataSource = new ArrayList<>(mCustomColorAdapter.getData());
        if (isAddColor) {
            // 添加颜色
            int noColorPosInList = -1;
            for (int j = 0; j < mCustomColorAdapter.getData().size(); j++) {
                if (!mCustomColorAdapter.getData().get(j).isHasColor()) {
                    noColorPosInList = j;
                    break;
                }
            }

            if (noColorPosInList != -1) {
                dataSource.add(noColorPosInList, bean);
                dataSource.remove(dataSource.size() - 1);
            }
        } else {
            // 修改颜色
            int replacePos = dataSource.indexOf(dataSource.get(mCurClickColorPos));
            dataSource.set(replacePos, bean);
        }
        mCustomColorAdapter.setData(dataSource);
        saveCustomColorSettings(true);
    }

    /**
     * Returns early without touching the UI when the settings or their custom part are null.
     */
    private void setCustomColorUi(Device8689SettingsBean settingsBean) {
        if (settingsBean == null) return;
        if (settingsBean.getCustom() == null) return;
        Device8621cColorSetBean.Custom mCustomColorSettings = settingsBean.getCustom();

        // 设置自定义颜色列表
        List<CustomColorBean> hasColorData = new ArrayList<>();
        List<CustomColorBean> noColorData = new ArrayList<>();
        List<CustomColorBean> showData = new ArrayList<>();
        if (!isEmpty(mCustomColorSettings.getColour())) {
            for (ColorBean colorBean : mCustomColorSettings.getColour()) {
                CustomColorBean bean = new CustomColorBean();
                bean.setColorBean(colorBean);
                if (bean.isHasColor()) {
                    hasColorData.add(bean);
                } else {
                    noColorData.add(bean);
                }
            }
            if (!isEmpty(hasColorData)) {
                showData.addAll(hasColorData);
            }
            if (!isEmpty(noColorData)) {
                showData.addAll(noColorData);
            }
            mCustomColorAdapter.setData(createAdapterData(SPAN_COUNT, showData));
        }

        // 设置速度、亮度
        binding.csv8621cCColorSpeed.setProgress(mCustomColorSettings.getSpeed());
        binding.csv8621cCColorBrightness.setProgress(mCustomColorSettings.getLuminance());
        binding.tv8621cCColorSpeed.setText(String.valueOf(mCustomColorSettings.getSpeed()));
        binding.tv8621cCColorBrightness.setText(String.valueOf(mCustomColorSettings.getLuminance()));

        // 设置模式
        int currentPatterns = mCustomColorSettings.getPattern();
        if (currentPatterns > -1 && currentPatterns < binding.tbCustomColor.getTabCount()) {
            binding.tbCustomColor.removeOnTabSelectedListener(this);
            binding.tbCustomColor.selectTab(binding.tbCustomColor.getTabAt(currentPatterns));
            setTabBackground(binding.tbCustomColor.getTabAt(currentPatterns), true);
        }
        // Re-attached whether or not a tab was selected above.
        binding.tbCustomColor.addOnTabSelectedListener(this);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * A user's tab choice repaints the tab backgrounds and sends pattern, brightness and speed.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        setTabBackground(tab, true);
        saveCustomColorSettings(false);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * Only acts when isSelected is true. It then repaints all four tabs: the selected one gets the
     * checked drawable for its place (left for 0, center for 1 and 2, right for 3), and the rest
     * get unchecked drawables. Every branch dereferences tabs 0 to 3, so four tabs must exist.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void setTabBackground(TabLayout.Tab tab, boolean isSelected) {
        // 改变Tab选中时的背景
        if (getActivity() == null && binding.tbCustomColor.getTabCount() < 4)
            return;
        int position = tab.getPosition();
        if (isSelected) {
            if (position == 0) {
                //被选中的是index=0的那个tab
                Drawable checkLeft = getActivity().getDrawable(R.drawable.tb_bg_checked_left);
                Objects.requireNonNull(binding.tbCustomColor.getTabAt(0)).view.setBackground(checkLeft);

                Drawable unCheckCenter1 = getActivity().getDrawable(R.drawable.tb_bg_unchecked_center);
                Objects.requireNonNull(binding.tbCustomColor.getTabAt(1)).view.setBackground(unCheckCenter1);

                Drawable unCheckCenter2 = getActivity().getDrawable(R.drawable.tb_bg_unchecked_center);
                Objects.requireNonNull(binding.tbCustomColor.getTabAt(2)).view.setBackground(unCheckCenter2);

                Drawable unCheckRight = getActivity().getDrawable(R.drawable.tb_bg_unchecked_right);
                Objects.requireNonNull(binding.tbCustomColor.getTabAt(3)).view.setBackground(unCheckRight);
            } else if (position == 1) {
                //被选中的是index=1的那个tab
                Drawable unCheckLeft = getActivity().getDrawable(R.drawable.tb_bg_unchecked_left);
                Objects.requireNonNull(binding.tbCustomColor.getTabAt(0)).view.setBackground(unCheckLeft);

                Drawable checkCenter1 = getActivity().getDrawable(R.drawable.tb_bg_checked_center);
                Objects.requireNonNull(binding.tbCustomColor.getTabAt(1)).view.setBackground(checkCenter1);

                Drawable unCheckCenter = getActivity().getDrawable(R.drawable.tb_bg_unchecked_center);
                Objects.requireNonNull(binding.tbCustomColor.getTabAt(2)).view.setBackground(unCheckCenter);

                Drawable unCheckRight = getActivity().getDrawable(R.drawable.tb_bg_unchecked_right);
                Objects.requireNonNull(binding.tbCustomColor.getTabAt(3)).view.setBackground(unCheckRight);
            } else if (position == 2) {
                //被选中的是index=2的那个tab
                Drawable unCheckLeft = getActivity().getDrawable(R.drawable.tb_bg_unchecked_left);
                Objects.requireNonNull(binding.tbCustomColor.getTabAt(0)).view.setBackground(unCheckLeft);

                Drawable unCheckCenter1 = getActivity().getDrawable(R.drawable.tb_bg_unchecked_center);
                Objects.requireNonNull(binding.tbCustomColor.getTabAt(1)).view.setBackground(unCheckCenter1);

                Drawable checkCenter2 = getActivity().getDrawable(R.drawable.tb_bg_checked_center);
                Objects.requireNonNull(binding.tbCustomColor.getTabAt(2)).view.setBackground(checkCenter2);

                Drawable unCheckRight = getActivity().getDrawable(R.drawable.tb_bg_unchecked_right);
                Objects.requireNonNull(binding.tbCustomColor.getTabAt(3)).view.setBackground(unCheckRight);
            } else if (position == 3) {
                //被选中的是index=3的那个tab
                Drawable unCheckLeft = getActivity().getDrawable(R.drawable.tb_bg_unchecked_left);
                Objects.requireNonNull(binding.tbCustomColor.getTabAt(0)).view.setBackground(unCheckLeft);

                Drawable unCheckCenter1 = getActivity().getDrawable(R.drawable.tb_bg_unchecked_center);
                Objects.requireNonNull(binding.tbCustomColor.getTabAt(1)).view.setBackground(unCheckCenter1);

                Drawable unCheckCenter2 = getActivity().getDrawable(R.drawable.tb_bg_unchecked_center);
                Objects.requireNonNull(binding.tbCustomColor.getTabAt(2)).view.setBackground(unCheckCenter2);

                Drawable checkRight = getActivity().getDrawable(R.drawable.tb_bg_checked_right);
                Objects.requireNonNull(binding.tbCustomColor.getTabAt(3)).view.setBackground(checkRight);
            }
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        // The back icon uses the same exit path as the back key.
        rxClickById(R.id.iv_custom_color_back).subscribe(o -> backHomePage());

        // Dragging only updates the speed label with endColorPos. A save is sent once, from
        // onColorSelected, instead of on every step.
        binding.csv8621cCColorSpeed.setColors(new int[]{Color.parseColor("#ffffff"), Color.parseColor("#ff7043")});
        binding.csv8621cCColorSpeed.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int startColorPos, int endColorPos) {
                saveCustomColorSettings(false);
            }

            @Override
            public void onColorChanging(int startColorPos, int endColorPos) {
                binding.tv8621cCColorSpeed.setText(String.valueOf(endColorPos));
            }
        });

        // Brightness works like speed: the label follows the drag and a save is sent when a value
        // is selected.
        int alphaColor = Color.parseColor("#FFFFFF");
        binding.csv8621cCColorBrightness.setStartColor(alphaColor);
        binding.csv8621cCColorBrightness.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int startColorPos, int endColorPos) {
                saveCustomColorSettings(false);
            }

            @Override
            public void onColorChanging(int startColorPos, int endColorPos) {
                binding.tv8621cCColorBrightness.setText(String.valueOf(endColorPos));
            }
        });
    }

    /**
     * Paired with onBack below, which sends the back key through the host activity, the same path
     * as the back icon.
     */
    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        backHomePage();
    }
}
