/*
 * Color-temperature page. A temperature slider's progress, divided by 100, is mapped onto
 * 2000–9000 K, converted to RGB through BitmapUtils, and kept in fields. A brightness slider keeps
 * a brightness value. Releasing either slider sends the current RGB and brightness to an
 * activity-scoped view model through updateHomePageRgb. Settings from that view model's LiveData
 * replace the stored RGB and brightness and move the brightness slider.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8636.setColor;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.elnorix.colorpickerdemo.colorpicker.view.ColorSeekView;
import com.pritarel.smarthome.core.bean.Device8621cColorSetBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentCctBinding;
import com.pritarel.smarthome.core.viewmodel.wp8636.Activity8636ColorViewModel;

import imageutils.BitmapUtils;

/**
 * 8636 C/W色温页面
 */
@SuppressLint("NonConstantResourceId")
public class CCTFragment extends BaseFragment<FragmentCctBinding> {

    //白光配置的最大色温值
    private static final int MAX_CCT = 9000;

    //白光配置的最小色温值
    private static final int MIN_CCT = 2000;

    //白光配置区间值
    private static final int CCT_INTERVAL = MAX_CCT - MIN_CCT;

    /**
     * Obtained with the activity as scope, so other fragments of the same activity get the same
     * instance.
     */
    private Activity8636ColorViewModel mViewModel;

    /**
     * Red
     */
    private int mRedColor = 255;

    /**
     * Green
     */
    private int mGreenColor = 255;

    /**
     * Blue
     */
    private int mBlueColor = 255;

    /**
     * 亮度
     */
    private int mBrightness = 1;

    @Override
    public FragmentCctBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentCctBinding.inflate(inflater, container, false);
    }

    /**
     * Example: progress 50 gives 0.5 × 7000 + 2000 = 5500. Progress 0 gives 2000 and progress 100
     * gives 9000, and fractions are truncated by the int cast.
     */
    private int getCctByProgress(int progress) {
        return (int) (progress / 100f * CCT_INTERVAL + MIN_CCT);
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8636ColorViewModel.class);
        mViewModel.getSettingsLiveData().observe(this, this::setCctViewUi);
    }

    public static CCTFragment newInstance() {
        return new CCTFragment();
    }

    /**
     * Called only from the two sliders' onColorSelected, so values in the middle of a drag are
     * never sent.
     */
    private void saveCctSettings() {
        mViewModel.updateHomePageRgb(mRedColor, mGreenColor, mBlueColor, mBrightness);
    }

    private void saveCctToRgb(int cct) {
        // Indices 0, 1 and 2 of the split colour are read as red, green and blue.
        int[] rgb = BitmapUtils.splitArgb(BitmapUtils.colorForTemperature(cct));
        mRedColor = rgb[0];
        mGreenColor = rgb[1];
        mBlueColor = rgb[2];
    }

    /**
     * Stores the raw value and moves the slider, but only the label is clamped to 1–100. For
     * example, 0 is stored and sent as 0 while the label shows "1".
     */
    private void setBrightness(int value) {
        mBrightness = value;
        binding.csvCctBrightness.setProgress(mBrightness);
        if (value < 1) {
            value = 1;
        } else if (value >= 100) {
            value = 100;
        }
        binding.tvCctBrightness.setText(String.valueOf(value));
    }

    private void setCctViewUi(Device8621cColorSetBean cctSettings) {
        // Null settings or a null colour leave every field and the UI unchanged.
        if (cctSettings == null || cctSettings.getColour() == null) {
            return;
        }
        // The stored RGB takes the device's current colour, so a brightness-only save keeps it. The
        // temperature slider keeps its current value.
        mRedColor = cctSettings.getColour().getR();
        mGreenColor = cctSettings.getColour().getG();
        mBlueColor = cctSettings.getColour().getB();
        // Passing luminance through setBrightness keeps the slider, the label and the value sent
        // in step.
        setBrightness(cctSettings.getColour().getLuminance());
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Starting from the minimum temperature gives a brightness-only save defined RGB values
        // before the settings arrive or the temperature slider is moved.
        saveCctToRgb(MIN_CCT);
        // Observing after the seed lets any delivered settings overwrite the seeded RGB.
        initViewModel();
    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {
        //橙黄色色温
        binding.bWSvTemp.setColors(new int[]{Color.parseColor("#ff7043"), Color.parseColor("#ffffff")});
        // While dragging, only the fields, the Kelvin label and the preview circle update; nothing
        // is sent until release.
        binding.bWSvTemp.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int color, int progress) {
                saveCctSettings();
            }

            @Override
            public void onColorChanging(int color, int progress) {
                // For example, progress 50 shows "5500K".
                int cct = getCctByProgress(progress);
                saveCctToRgb(cct);
                binding.tvCctValue.setText(String.valueOf(cct).concat("K"));
                // The preview circle takes the slider's own colour, not the RGB computed from the
                // temperature.
                binding.tcvOrange.setCircleColor(color);
            }
        });
        binding.csvCctBrightness.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int color, int progress) {
                saveCctSettings();
            }

            @Override
            public void onColorChanging(int color, int progress) {
                // setBrightness also sets this same slider's progress to the value it reports.
                setBrightness(progress);
            }
        });
    }
}
