/*
 * Lets the user pick a colour temperature and a brightness for the light, and sends them as RGB
 * plus brightness. The temperature slider maps its progress of 0 to 100 onto 2000 to 9000 K and
 * looks up that temperature's RGB row in Device8689SetColorActivity.COLOR_ARRAY_CCT in 250 K
 * steps. Both sliders change only local state and the preview while dragging, and they send when
 * the user releases. Settings from LiveData overwrite the RGB fields and the brightness.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8689.setcolor;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.elnorix.colorpickerdemo.colorpicker.view.ColorSeekView;
import com.pritarel.smarthome.core.ViewModelManager;
import com.pritarel.smarthome.core.bean.Device8689SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentCctBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8689.Device8689SetColorActivity;
import com.pritarel.smarthome.core.viewmodel.wp8689.Activity8689ViewModel;

/**
 * 首页8689彩灯 CCT 界面Fragment
 */
@SuppressLint("NonConstantResourceId")
public class CCTFragment extends BaseFragment<FragmentCctBinding> {

    /**
     * 色温范围值
     */
    private static final int MIN_CCT = 2000;

    /**
     * Upper bound of the 2000 to 9000 K range that the slider covers.
     */
    private static final int MAX_CCT = 9000;

    /**
     * A span of 7000 K over 100 steps of progress, or 70 K for each step.
     */
    private static final int CCT_INTERVAL = MAX_CCT - MIN_CCT;

    /**
     * White by default; initData replaces it at once with the 2000 K row.
     */
    private int mRedColor = 255;

    private int mGreenColor = 255;

    private int mBlueColor = 255;

    /**
     * 亮度
     */
    private int mBrightness = 1;

    private Activity8689ViewModel mViewModel;

    public static CCTFragment newInstance() {
        return new CCTFragment();
    }

    @Override
    public FragmentCctBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentCctBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Seeds the RGB fields from the 2000K row, so a brightness change before the settings
        // arrive or any color pick sends that color.
        saveCctToRgb(MIN_CCT);
        initViewModel();
    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {
        // Two-colour gradient drawn on the temperature slider.
        binding.bWSvTemp.setColors(new int[]{Color.parseColor("#ff7043"), Color.parseColor("#ffffff")});
        binding.bWSvTemp.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int currentColor, int value) {
                // Sends RGB and brightness to the device. onColorChanging below only updates local
                // state and the preview.
                saveCctSettings();
            }

            @Override
            public void onColorChanging(int currentColor, int value) {
                // For example, progress 50 gives 5500 K.
                int cct = getCctByProgress(value);
                saveCctToRgb(cct);
                binding.tvCctValue.setText(String.valueOf(cct).concat("K"));
                binding.tcvOrange.setCircleColor(currentColor);
            }
        });

        binding.csvCctBrightness.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int currentColor, int value) {
                saveCctSettings();
            }

            @Override
            public void onColorChanging(int currentColor, int value) {
                // Also sets the brightness slider's own progress to the same value.
                setBrightness(value);
            }
        });
    }

    /**
     * 存储色温
     */
    private void saveCctSettings() {
        // Sends the last RGB held in the fields, from the slider or from the device, with the
        // unclamped brightness.
        mViewModel.updateHomePageRgb(mRedColor, mGreenColor, mBlueColor, mBrightness);
    }

    /**
     * 获取色温对应的颜色rgb值
     */
    private void saveCctToRgb(int cct) {
        // Integer division rounds down, so 2100 K uses row 0 and 5500 K uses row 14; 9000 K needs
        // row 28, and values below 2000 would give a negative index.
        int[] rgb = Device8689SetColorActivity.COLOR_ARRAY_CCT[(cct - MIN_CCT) / 250];
        mRedColor = rgb[0];
        mGreenColor = rgb[1];
        mBlueColor = rgb[2];
    }

    private int getCctByProgress(int progress) {
        // For example 0 gives 2000 and 100 gives 9000; the float result is truncated to an int.
        return (int) (progress/100f*CCT_INTERVAL+MIN_CCT);
    }

    private void initViewModel() {
        // Taken from the ViewModelManager singleton rather than from a ViewModelProvider.
        mViewModel = ViewModelManager.getInstance().getActivity8689ViewModel();
        mViewModel.getSettingsLiveData().observe(this, new Observer<Device8689SettingsBean>() {
            @Override
            public void onChanged(Device8689SettingsBean device8689SettingsBean) {
                setCctViewUi(device8689SettingsBean);
            }
        });
    }

    /**
     * 更新CCT UI
     */
    private void setCctViewUi(Device8689SettingsBean device8689SettingsBean) {
        // Ignores updates that have no colour block, so the brightness and RGB keep their last
        // values.
        if (null == device8689SettingsBean || null == device8689SettingsBean.getColour()) {
            return;
        }

        mRedColor = device8689SettingsBean.getColour().getR();
        mGreenColor = device8689SettingsBean.getColour().getG();
        mBlueColor = device8689SettingsBean.getColour().getB();
        setBrightness(device8689SettingsBean.getColour().getLuminance());
    }

    /**
     * 设置亮度，显示值限制在1~100
     */
    private void setBrightness(int luminance) {
        // The raw value is stored and sent, and only the label is clamped, so 0 is sent while 1 is
        // shown.
        mBrightness = luminance;
        binding.csvCctBrightness.setProgress(luminance);
        if (luminance < 1) {
            luminance = 1;
        } else if (luminance >= 100) {
            luminance = 100;
        }
        binding.tvCctBrightness.setText(String.valueOf(luminance));
    }

}
