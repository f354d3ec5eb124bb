/*
 * Drives a colour-temperature tab for the 8683 light. One bar picks a temperature between MIN_CCT
 * and MAX_CCT, which is mapped to an RGB row of Device8683SetColorActivity.COLOR_ARRAY_CCT, and a
 * second bar sets brightness. While either bar is dragged, only the fields and views change.
 * Releasing either bar sends the current RGB and brightness together through the shared
 * Activity8683ViewModel. Settings pushed by the view model's LiveData overwrite the RGB fields and
 * brightness, so the next save starts from the device's reported state.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8683.setColor;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.elnorix.colorpickerdemo.colorpicker.view.ColorSeekView;
import com.pritarel.smarthome.core.ViewModelManager;
import com.pritarel.smarthome.core.bean.Device8683SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentCctBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8683.Device8683SetColorActivity;
import com.pritarel.smarthome.core.viewmodel.wp8683.Activity8683ViewModel;

/**
 * 设置 CCT 模式页面实现类
 */
@SuppressLint("NonConstantResourceId")
public class CCTFragment extends BaseFragment<FragmentCctBinding> {

    /**
     * 最低色温
     */
    private static final int MIN_CCT = 2000;
    /**
     * 最高色温
     */
    private static final int MAX_CCT = 9000;
    /**
     * 调节进度颜色值
     */
    private int mRedColor = 255;
    private int mGreenColor = 255;
    private int mBlueColor = 255;

    /**
     * Shared view model from ViewModelManager, assigned in initViewModel; every save goes through
     * it.
     */
    private Activity8683ViewModel mViewModel;

    /**
     * 亮度
     */
    private int mBrightness = 1;

    @Override
    public FragmentCctBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentCctBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle bundle) {
        // Seeds the RGB fields from the MIN_CCT row, so a brightness save made before the settings
        // arrive or any temperature drag sends the 2000 K colour instead of the 255 defaults.
        saveCctToRgb(MIN_CCT);
        initViewModel();
    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {
        // The gradient runs from orange at progress 0 to white at progress 100, the same ends that
        // getCctByProgress maps to MIN_CCT and MAX_CCT.
        binding.bWSvTemp.setColors(new int[]{Color.parseColor("#ff7043"), Color.parseColor("#ffffff")});
        // Only onColorSelected sends anything to the device; onColorChanging changes local fields
        // and views.
        binding.bWSvTemp.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int i, int i2) {
                saveCctSettings();
            }

            @Override
            public void onColorChanging(int color, int progress) {
                int cct = getCctByProgress(progress);
                saveCctToRgb(cct);
                // 同步文字显示
                binding.tvCctValue.setText(String.valueOf(cct).concat("K"));
                // 同步圆形视图的颜色
                binding.tcvOrange.setCircleColor(color);
            }
        });

        binding.csvCctBrightness.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int i, int i2) {
                saveCctSettings();
            }

            @Override
            public void onColorChanging(int color, int progress) {
                setBrightness(progress);
            }
        });
    }

    /**
     * 初始化 ViewModel
     */
    private void initViewModel() {
        mViewModel = ViewModelManager.getInstance().getActivity8683ViewModel();
        // The fragment is the lifecycle owner, so updates arrive only while it is started.
        // LiveData also hands over its current value when the observer becomes active, so settings
        // that were already loaded fill the page at once.
        mViewModel.getSettingsLiveData().observe(this, new Observer<Device8683SettingsBean>() {
            @Override
            public void onChanged(Device8683SettingsBean device8683SettingsBean) {
                setCctViewUi(device8683SettingsBean);
            }
        });
    }

    public static CCTFragment newInstance() {
        return new CCTFragment();
    }

    /**
     * Maps a 0–100 progress linearly onto 2000–9000 K and truncates: 0 gives 2000, 50 gives 0.5 ×
     * 7000 + 2000 = 5500, and 100 gives 9000. The float cast matters, because integer division
     * would give 0 for any progress below 100.
     */
    private int getCctByProgress(int curProgress) {
        return (int) (((float) curProgress / 100 * (MAX_CCT - MIN_CCT)) + MIN_CCT);
    }

    private void saveCctSettings() {
        // Called from both bars' release, so colour and brightness always go out as one update.
        mViewModel.updateHomePageRgb(mRedColor, mGreenColor, mBlueColor, mBrightness);
    }

    /**
     * 设置色温对应的 RGB
     */
    private void saveCctToRgb(int cct) {
        // Each row covers 250 K and the index rounds down: 5500 K gives (5500 − 2000) / 250 = 14,
        // 2249 K gives 0 and 9000 K gives 28. The temperature must stay within MIN_CCT..MAX_CCT
        // for the index to stay within 0..28.
        int[] rgbIntArr = Device8683SetColorActivity.COLOR_ARRAY_CCT[(cct - MIN_CCT) / 250];
        this.mRedColor = rgbIntArr[0];
        this.mGreenColor = rgbIntArr[1];
        this.mBlueColor = rgbIntArr[2];
    }

    private void setBrightness(int brightness) {
        this.mBrightness = brightness;
        // Also moves the bar when called from setCctViewUi, where the value comes from the device
        // rather than from a drag.
        binding.csvCctBrightness.setProgress(brightness);
        // 仅显示的数值限制在 1~100
        if (brightness < 1) {
            brightness = 1;
        } else if (brightness >= 100) {
            brightness = 100;
        }
        binding.tvCctBrightness.setText(String.valueOf(brightness));
    }

    /**
     * 设置 CCT 页面View
     */
    private void setCctViewUi(Device8683SettingsBean bean) {
        // A null bean, or one without colour, leaves all fields and views untouched.
        if (bean == null) {
            return;
        }
        if (bean.getColour() == null) {
            return;
        }
        // The luminance and the RGB fields are taken from the settings, so a brightness-only save
        // keeps the device's current colour; the temperature bar keeps its local state.
        mRedColor = bean.getColour().getR();
        mGreenColor = bean.getColour().getG();
        mBlueColor = bean.getColour().getB();
        setBrightness(bean.getColour().getLuminance());
    }
}
