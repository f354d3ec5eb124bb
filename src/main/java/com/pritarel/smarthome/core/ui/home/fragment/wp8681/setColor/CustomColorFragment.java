/*
 * Edits a device's custom colour effect: a 4×4 grid of colour slots, speed and brightness seek
 * bars, and four pattern tabs. Settings arrive through LiveData on an activity-scoped
 * Activity8681ColorViewModel, and setCustomColorUi draws them into the grid, bars and tabs.
 * Tapping a slot opens SelectColorFragment on top, which answers through a fragment result under
 * REQ_KEY_CUSTOM_COLOR. A long press removes a slot. Every edit ends in saveCustomColorSettings,
 * which reads the current widget state and the adapter list and passes them to updateCustomPage.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8681.setColor;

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
import com.pritarel.smarthome.core.bean.Device8681SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.Fragment8621cCustomColorBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8681.Device8681SetColorActivity;
import com.pritarel.smarthome.core.ui.home.adapter.Device8621cCustomColorAdapter;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.wp8681.Activity8681ColorViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 自定义颜色页面Fragment
 */
@SuppressLint("NonConstantResourceId")
public class CustomColorFragment extends BaseFragment<Fragment8621cCustomColorBinding>
        implements TabLayout.OnTabSelectedListener {

    /**
     * Request key used both when opening SelectColorFragment and when registering the result
     * listener; the two must match or picked colours are never received.
     */
    private static final String REQ_KEY_CUSTOM_COLOR = "REQ_KEY_CUSTOM_COLOR";
    // 自定义颜色列表显示列数
    private static final int SPAN_COUNT = 4;
    /**
     * Holds the 16-slot list shown in the grid; saveCustomColorSettings reads the colours to send
     * from this adapter's data.
     */
    private Device8621cCustomColorAdapter mCustomColorAdapter;
    /**
     * Slot tapped most recently, read by saveEditOrAddColor when a result is an edit; stays -1
     * until the first tap.
     */
    private int mCurClickColorPos = -1;
    private Activity8681ColorViewModel mViewModel;
    /**
     * Tab titles in display order; a tab's position is the pattern value saved as the type and
     * read back from custom.getPattern().
     */
    private final List<String> mTblTitleList = new ArrayList<>();

    /**
     * Does nothing unless the host activity is Device8681SetColorActivity.
     */
    private void backHomePage() {
        if(activity instanceof Device8681SetColorActivity){
            ((Device8681SetColorActivity)activity).onChildOnBack();
        }
    }

    /**
     * Uses add rather than replace, so this fragment stays underneath with its grid intact while
     * the picker is shown; no back-stack entry is recorded.
     */
    private void goToFragment(Fragment fragment){
        activity.getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_8621c_set_color_top, fragment)
                .commit();
    }

    /**
     * 创建自定义列表数据，数据不足时用空数据补齐，超出时截取
     * @param spanCount 行数
     * @param creatData 创建数据来源
     * @return List<CustomColorBean>
     */
    private List<CustomColorBean> createAdapterData(int spanCount, List<CustomColorBean> creatData){
        // A null source becomes an empty list, so the result is then all blank slots.
        if (creatData == null){
            creatData = new ArrayList<>();
        }
        // With spanCount 4, defaultCount is 4 × 4 = 16 slots. A source of 10 colours gets 6 blanks
        // appended, and a source of 20 keeps only its first 16.
        int defaultCount = SPAN_COUNT * spanCount;
        if (creatData.size() < defaultCount){
            int addCount = defaultCount - creatData.size();
            for (int i = 0; i < addCount; i++){
                // Padding is appended to the caller's own list, so a list passed in also grows.
                creatData.add(new CustomColorBean());
            }
            return new ArrayList<>(creatData);
        } else {
            List<CustomColorBean> list = new ArrayList<>();
            for (int i = 0; i < defaultCount; i++){
                list.add(creatData.get(i));
            }
            return list;
        }
    }

    private void initCustomColorAdapter(){
        // Four columns; the grid starts as 16 blank slots until settings arrive.
        GridLayoutManager manager = new GridLayoutManager(activity, SPAN_COUNT);
        mCustomColorAdapter = new Device8621cCustomColorAdapter(createAdapterData(SPAN_COUNT, null));
        binding.rvCustomColor.setLayoutManager(manager);
        binding.rvCustomColor.setAdapter(mCustomColorAdapter);
        mCustomColorAdapter.setOnItemClickListener(new Device8621cCustomColorAdapter.OnItemClickListener() {
            @Override
            public void onItemLongClick(int pos) {
                CustomColorBean colorBean = mCustomColorAdapter.getData().get(pos);
                // Long-pressing a blank slot does nothing.
                if (colorBean == null || !colorBean.isHasColor()){
                    return;
                }
                // 保留最后一个颜色
                if (isOnlyColor(mCustomColorAdapter.getData())){
                    // Refuses to delete when exactly one coloured slot remains, so the grid is
                    // never left without a colour.
                    getUiDelegate().showToastDialog(getString(R.string.least_save_one_color), ToastDialog.Type.ERROR);
                    return;
                }
                // After removal the list holds 15 items. createAdapterData pads it back to 16 with
                // a blank at the end, so later colours shift left and the gap moves to the tail.
                mCustomColorAdapter.removeData(pos);
                mCustomColorAdapter.setData(createAdapterData(SPAN_COUNT, mCustomColorAdapter.getData()));
                saveCustomColorSettings();
            }

            @Override
            public void onItemClick(int pos) {
                CustomColorBean colorBean = mCustomColorAdapter.getData().get(pos);
                if (colorBean == null){
                    return;
                }
                // Stored before the picker opens so the later result knows which slot to replace.
                mCurClickColorPos = pos;
                if (colorBean.isHasColor()){
                    // Passes a clone rather than the adapter's own bean, so the grid's entry is
                    // left as it is until a result comes back.
                    Fragment fragment = SelectColorFragment.newInstance(colorBean.getColorBean().clone(), REQ_KEY_CUSTOM_COLOR);
                    goToFragment(fragment);
                } else {
                    // A blank slot opens the picker with no starting colour.
                    Fragment fragment = SelectColorFragment.newInstance(null, REQ_KEY_CUSTOM_COLOR);
                    goToFragment(fragment);
                }
            }
        });

    }

    /**
     * Returns true only when exactly one slot has a colour. Counting stops once it passes 1, and
     * an empty or null list gives false. Example: [red, blank, blank] gives a count of 1, so the
     * result is true.
     */
    private boolean isOnlyColor(List<CustomColorBean> list){
        if (isEmpty(list)){
            return false;
        }
        int count = 0;
        for (CustomColorBean bean : list){
            if (bean.isHasColor()){
                count++;
            }
            if (count > 1){
                break;
            }
        }
        return count == 1;
    }

    private void initViewModel(){
        // Scoped to the activity, so this fragment shares one ViewModel instance with whatever
        // else that activity hosts.
        mViewModel = new ViewModelProvider(activity).get(Activity8681ColorViewModel.class);
        // Observed with the fragment itself as lifecycle owner; a null settings value is ignored.
        mViewModel.getSettingsLiveData().observe(this, new Observer<Device8681SettingsBean>() {
            @Override
            public void onChanged(Device8681SettingsBean o) {
                if (o == null){
                    return;
                }
                setCustomColorUi(o);
            }
        });
    }

    /**
     * Rebuilds the whole UI from saved settings, putting coloured slots first and blanks after
     * while keeping the order within each group. Example: [blank, red, blank, blue] becomes [red,
     * blue, blank, blank], which is then padded to 16.
     */
    private void setCustomColorUi(Device8681SettingsBean bean){
        if (bean != null && bean.getCustom() != null){
            Device8621cColorSetBean.Custom custom = bean.getCustom();
            List<CustomColorBean> hasColorList = new ArrayList<>();
            List<CustomColorBean> noColorList = new ArrayList<>();
            List<CustomColorBean> adapterList = new ArrayList<>();
            // If the saved colour list is empty, the grid keeps whatever it already shows, while
            // the speed, brightness and tab are still updated.
            if (!isEmpty(bean.getCustom().getColour())){
                List<ColorBean> customColorList = custom.getColour();
                // 分离颜色和空白区域
                for (ColorBean colorBean : customColorList){
                    CustomColorBean customColorBean = new CustomColorBean();
                    customColorBean.setColorBean(colorBean);
                    if (customColorBean.isHasColor()){
                        hasColorList.add(customColorBean);
                    } else {
                        noColorList.add(customColorBean);
                    }
                }
                // 先添加有颜色
                if (!isEmpty(hasColorList)){
                    adapterList.addAll(hasColorList);
                }
                // 再添加空白
                if (!isEmpty(noColorList)){
                    adapterList.addAll(noColorList);
                }
                mCustomColorAdapter.setData(createAdapterData(SPAN_COUNT, adapterList));
            }
            binding.csv8621cCColorSpeed.setProgress(custom.getSpeed());
            binding.csv8621cCColorBrightness.setProgress(custom.getLuminance());
            // 设置ui
            binding.tv8621cCColorSpeed.setText(String.valueOf(custom.getSpeed()));
            binding.tv8621cCColorBrightness.setText(String.valueOf(custom.getLuminance()));
            // The pattern value is used directly as a tab position, and values outside 0 to
            // tabCount-1 leave the tab selection unchanged.
            int selectTb = custom.getPattern();
            if (selectTb > -1 && selectTb < binding.tbCustomColor.getTabCount()){
                // 先移除选中监听
                binding.tbCustomColor.removeOnTabSelectedListener(this);
                binding.tbCustomColor.selectTab(binding.tbCustomColor.getTabAt(selectTb));
                setTabBackground(binding.tbCustomColor.getTabAt(selectTb), true);
            }
            // Re-attached on every call, including when the pattern was out of range and nothing
            // was detached.
            binding.tbCustomColor.addOnTabSelectedListener(this);
        }
    }

    private void initFragmentResultListener(){
        // Registered with this fragment as lifecycle owner, so results are delivered to it while
        // it is at least started.
        getParentFragmentManager().setFragmentResultListener(REQ_KEY_CUSTOM_COLOR, this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                if (REQ_KEY_CUSTOM_COLOR.equals(requestKey)){
                    // These bundle keys must match the ones the picker writes. The add flag
                    // chooses between inserting a new colour and replacing the tapped slot.
                    ColorBean colorBean = result.getParcelable("ARG_SELECT_COLOR_RESULT_DATA_KEY");
                    boolean isAdd = result.getBoolean("ARG_SELECT_COLOR_RESULT_ADD_KEY");
                    CustomColorBean bean = new CustomColorBean();
                    bean.setColorBean(colorBean);
                    saveEditOrAddColor(bean, isAdd);
                }
            }
        });
    }

    /**
     * Works on a copy of the adapter list. For an add, the new colour goes in at the first blank
     * and the last item is dropped to keep 16 slots. Example: colours in 0–4 and blanks in 5–15
     * means an insert at 5 gives 17 items, then index 16 (a blank) is removed. When there is no
     * blank, the list is left unchanged but is still saved.
     */
    private void saveEditOrAddColor(CustomColorBean bean, boolean isAdd){
        List<CustomColorBean> list = new ArrayList<>(mCustomColorAdapter.getData());
        if (isAdd){
            int noColorIndex = -1;
            for (int i = 0; i < mCustomColorAdapter.getData().size(); i++){
                if (!mCustomColorAdapter.getData().get(i).isHasColor()){
                    noColorIndex = i;
                    break;
                }
            }
            // 如果有空白区域，在第一个空白区域插入并移除最后一个数据；没有空白则不添加
            if (noColorIndex != -1){
                list.add(noColorIndex,  bean);
                list.remove(list.size() - 1);
            }
        } else {
            // For an edit, the item at the stored tap position is looked up and replaced in the
            // copy.
            CustomColorBean oldBean = list.get(mCurClickColorPos);
            list.set(list.indexOf(oldBean), bean);
        }
        mCustomColorAdapter.setData(list);
        saveCustomColorSettings();
    }

    /**
     * Collects everything from the live widgets rather than from stored fields, so it shows
     * whatever the UI currently holds.
     */
    private void saveCustomColorSettings(){
        int speed = binding.csv8621cCColorSpeed.getProgress();
        int bright = binding.csv8621cCColorBrightness.getProgress();
        // The selected tab position becomes the pattern; TabLayout reports -1 when no tab is
        // selected.
        int type = binding.tbCustomColor.getSelectedTabPosition();
        List<ColorBean> list = new ArrayList<>();
        // Slots whose colour bean is null are left out, so the list sent can be shorter than 16.
        // Clones keep the ViewModel's copy apart from the adapter's beans.
        for (int i = 0; i < mCustomColorAdapter.getData().size(); i++){
            CustomColorBean colorBean = mCustomColorAdapter.getData().get(i);
            if (colorBean.getColorBean() != null){
                list.add(colorBean.getColorBean().clone());
            }
        }
        mViewModel.updateCustomPage(type, bright, speed, list);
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
        // Order matters: the result listener and the adapter are set up before the tabs, because a
        // selection during initTab can reach saveCustomColorSettings, and that reads
        // mCustomColorAdapter.
        initFragmentResultListener();
        initCustomColorAdapter();
        initTab();
    }

    private void setGlideResId(ImageView view, int resId){
        Glide.with(this)
                .load(ResourcesCompat.getDrawable(getResources(), resId, null))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(view.getDrawable())
                .skipMemoryCache(false)
                .into(view);
    }

    /**
     * Exactly four tabs are built, which setTabBackground relies on when it looks up positions
     * 0–3.
     */
    private void initTab(){
        mTblTitleList.clear();
        mTblTitleList.add(getString(R.string.breathing));
        mTblTitleList.add(getString(R.string.jump_change));
        mTblTitleList.add(getString(R.string.stroboscopic));
        mTblTitleList.add(getString(R.string.gradient));
        for (String tabName : mTblTitleList){
            TabLayout.Tab tab = binding.tbCustomColor.newTab();
            tab.setText(tabName);
            binding.tbCustomColor.addTab(tab);
        }
        binding.tbCustomColor.addOnTabSelectedListener(this);
        // Starts on the first pattern until saved settings say otherwise.
        binding.tbCustomColor.selectTab(binding.tbCustomColor.getTabAt(0));
        setTabBackground(binding.tbCustomColor.getTabAt(0), true);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void setTabBackground(TabLayout.Tab tab, boolean isSelect){
        if (getActivity() == null && binding.tbCustomColor.getTabCount() < 4){
            return;
        }
        // Each branch sets all four tab backgrounds: the selected tab gets a checked drawable and
        // the rest unchecked ones. End tabs use left/right shapes and the two middle tabs use
        // centre shapes. Example: pos 2 gives tab 2 checked_center and tabs 0, 1 and 3 unchecked.
        int pos = tab.getPosition();
        if (isSelect){
            if (pos == 0){
                Drawable left = getActivity().getDrawable(R.drawable.tb_bg_checked_left);
                Objects.requireNonNull(binding.tbCustomColor.getTabAt(0)).view.setBackground(left);
                Drawable center1 = getActivity().getDrawable(R.drawable.tb_bg_unchecked_center);
                Objects.requireNonNull(binding.tbCustomColor.getTabAt(1)).view.setBackground(center1);
                Drawable center2 = getActivity().getDrawable(R.drawable.tb_bg_unchecked_center);
                Objects.requireNonNull(binding.tbCustomColor.getTabAt(2)).view.setBackground(center2);
                Drawable right = getActivity().getDrawable(R.drawable.tb_bg_unchecked_right);
                Objects.requireNonNull(binding.tbCustomColor.getTabAt(3)).view.setBackground(right);
            } else if (pos == 1){
                Drawable left = getActivity().getDrawable(R.drawable.tb_bg_unchecked_left);
                Objects.requireNonNull(binding.tbCustomColor.getTabAt(0)).view.setBackground(left);
                Drawable center1 = getActivity().getDrawable(R.drawable.tb_bg_checked_center);
                Objects.requireNonNull(binding.tbCustomColor.getTabAt(1)).view.setBackground(center1);
                Drawable center2 = getActivity().getDrawable(R.drawable.tb_bg_unchecked_center);
                Objects.requireNonNull(binding.tbCustomColor.getTabAt(2)).view.setBackground(center2);
                Drawable right = getActivity().getDrawable(R.drawable.tb_bg_unchecked_right);
                Objects.requireNonNull(binding.tbCustomColor.getTabAt(3)).view.setBackground(right);
            } else if (pos == 2){
                Drawable left = getActivity().getDrawable(R.drawable.tb_bg_unchecked_left);
                Objects.requireNonNull(binding.tbCustomColor.getTabAt(0)).view.setBackground(left);
                Drawable center1 = getActivity().getDrawable(R.drawable.tb_bg_unchecked_center);
                Objects.requireNonNull(binding.tbCustomColor.getTabAt(1)).view.setBackground(center1);
                Drawable center2 = getActivity().getDrawable(R.drawable.tb_bg_checked_center);
                Objects.requireNonNull(binding.tbCustomColor.getTabAt(2)).view.setBackground(center2);
                Drawable right = getActivity().getDrawable(R.drawable.tb_bg_unchecked_right);
                Objects.requireNonNull(binding.tbCustomColor.getTabAt(3)).view.setBackground(right);
            } else if (pos == 3){
                Drawable left = getActivity().getDrawable(R.drawable.tb_bg_unchecked_left);
                Objects.requireNonNull(binding.tbCustomColor.getTabAt(0)).view.setBackground(left);
                Drawable center1 = getActivity().getDrawable(R.drawable.tb_bg_unchecked_center);
                Objects.requireNonNull(binding.tbCustomColor.getTabAt(1)).view.setBackground(center1);
                Drawable center2 = getActivity().getDrawable(R.drawable.tb_bg_unchecked_center);
                Objects.requireNonNull(binding.tbCustomColor.getTabAt(2)).view.setBackground(center2);
                Drawable right = getActivity().getDrawable(R.drawable.tb_bg_checked_right);
                Objects.requireNonNull(binding.tbCustomColor.getTabAt(3)).view.setBackground(right);
            }
        }
    }

    @Override
    public boolean monitorBackKey() {
        // Returning true routes the back key to onBack instead of the default handling.
        return true;
    }

    @Override
    public void onBack() {
        backHomePage();
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // The back icon leads to the same exit as the hardware back key.
        rxClickById(R.id.iv_custom_color_back).subscribe(o -> backHomePage());
        // The speed bar gets a white-to-orange gradient, while the brightness bar only gets a
        // white start colour.
        binding.csv8621cCColorSpeed.setColors(new int[]{Color.parseColor("#ffffff"), Color.parseColor("#ff7043")});
        // While dragging, only the number label is updated; settings are saved once, when the
        // selection is finished.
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
        int startColor = Color.parseColor("#FFFFFF");
        binding.csv8621cCColorBrightness.setStartColor(startColor);
        // Same split as the speed bar: the label updates while dragging and one save happens on
        // release.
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

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // A tab the user picks repaints all four backgrounds and saves the new pattern. Unselect
        // and reselect need no work because this repaint covers every tab.
        setTabBackground(tab, true);
        saveCustomColorSettings();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
