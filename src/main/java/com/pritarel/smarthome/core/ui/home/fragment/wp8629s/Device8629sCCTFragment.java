/*
 * Drives the light's colour-temperature and brightness sliders and sends the result as plain RGB
 * plus brightness. Dragging the temperature slider maps its progress to a Kelvin value and
 * converts that to RGB. The RGB is kept in fields along with the brightness. Releasing either
 * slider sends all four current values through the activity-shared view model. Incoming settings
 * only restore the brightness; the temperature slider and its RGB are not set from them.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8629s;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.elnorix.colorpickerdemo.colorpicker.view.ColorSeekView;
import com.pritarel.smarthome.core.bean.Device8629sColorSetBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice8629sCctBinding;
import com.pritarel.smarthome.core.viewmodel.wp8629s.Activity8629sViewModel;

import imageutils.BitmapUtils;

/**
 *  CCT调光布
 */
@SuppressLint("NonConstantResourceId")
public class Device8629sCCTFragment extends BaseFragment<FragmentDevice8629sCctBinding> {

    //色温最小值 K
    private final static int MIN_CCT = 2000;
    //色温最大值 K
    private final static int MAX_CCT = 9000;
    /**
     * Width of the Kelvin range, 9000 - 2000 = 7000.
     */
    private final static int CCT_INTERVAL = MAX_CCT - MIN_CCT;

    public static Device8629sCCTFragment newInstance() {
        return new Device8629sCCTFragment();
    }

    private Activity8629sViewModel mViewModel;

    public Device8629sCCTFragment() {
    }

    private int mRedColor = 255;
    private int mGreenColor = 255;
    private int mBlueColor = 255;
    /**
     * Holds the last brightness progress and is sent with every save, even when only the
     * temperature slider moved.
     */
    private int mBrightness = 1;

    @Override
    public FragmentDevice8629sCctBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8629sCctBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle bundle) {
        // Seeds the RGB fields with the 2000 K colour, so a brightness-only save before any
        // temperature drag sends that colour.
        saveCctToRgb(MIN_CCT);
        initViewModel();
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8629sViewModel.class);
        mViewModel.getSettingsLiveData().observe(this, this::setCctViewUi);
    }

    @Override
    public void initView() {
    }

    private int getCctByProgress(int progress) {
        // Linear map from progress to Kelvin: 0 gives 2000, 50 gives 2000 + 0.5 × 7000 = 5500, and
        // 100 gives 9000. Values outside 0–100 are not clamped.
        return (int)(MIN_CCT + (progress / 100.0f) * CCT_INTERVAL);
    }

    @Override
    public void setListener() {
        binding.csv8629STemp.setColors(new int[] {
                Color.parseColor("#ff7043"),
                Color.parseColor("#ffffff")
        });

        //色温调节
        binding.csv8629STemp.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int color, int progress) {
                // onColorSelected sends the current red, green, blue and brightness together.
                // onColorChanging only updates local fields and the view.
                saveCctSettings();
            }

            @Override
            public void onColorChanging(int color, int progress) {
                int cct = getCctByProgress(progress);
                saveCctToRgb(cct);
                // Shows the Kelvin value with a "K" suffix, for example "5500K".
                binding.tv8629SCctValue.setText(String.valueOf(cct).concat("K"));
                // The preview circle takes the slider's own colour, not the RGB computed from the
                // Kelvin value.
                binding.ctv8629SOrange.setCircleColor(color);
            }
        });

        //亮度调节
        binding.csv8629SCctBrightness.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int color, int progress) {
                saveCctSettings();
            }

            @Override
            public void onColorChanging(int color, int progress) {
                setBrightness(progress);
            }
        });
    }

    private void saveCctSettings() {
        mViewModel.updateHomePageRgb(mRedColor, mGreenColor, mBlueColor, mBrightness);
    }

    private void saveCctToRgb(int cct) {
        int argb = BitmapUtils.colorForTemperature(cct);
        // Index 0, 1 and 2 of the split result are read as red, green and blue.
        int[] colors = BitmapUtils.splitArgb(argb);
        mRedColor = colors[0];
        mGreenColor = colors[1];
        mBlueColor = colors[2];
    }

    private void setBrightness(int brightness) {
        // The field and the slider get the raw value; the 0–100 clamp below changes only the
        // displayed text.
        mBrightness = brightness;
        binding.csv8629SCctBrightness.setProgress(brightness);
        if (brightness <= 0) {
            brightness = 0;
        } else if (brightness >= 100) {
            brightness = 100;
        }
        binding.tv8629sCctBrightness.setText(String.valueOf(brightness));
    }

    private void setCctViewUi(Device8629sColorSetBean colorSet) {
        if (colorSet == null || colorSet.getColour() == null)
            return;
        // Only the colour's luminance is applied; the RGB fields keep their current values.
        setBrightness(colorSet.getColour().getLuminance());
    }

}
