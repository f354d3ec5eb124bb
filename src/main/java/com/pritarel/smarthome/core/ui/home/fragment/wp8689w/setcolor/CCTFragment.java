/*
 * Lets the user pick a white colour temperature from 2000 K to 9000 K plus a brightness, and sends
 * them to the device as RGB values with a luminance. Dragging the temperature bar turns the
 * temperature into RGB in the fields, and dragging the brightness bar stores the level. Releasing
 * either bar sends all four fields through the view model shared with the host activity. Settings
 * pushed from that view model overwrite the same fields, so the next release sends whatever was
 * set last from either side.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8689w.setcolor;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.elnorix.colorpickerdemo.colorpicker.view.ColorSeekView;
import com.pritarel.smarthome.core.bean.Device8686SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentCctBinding;
import com.pritarel.smarthome.core.viewmodel.wp8689w.Activity8689wColorViewModel;

import imageutils.BitmapUtils;

/**
 * CCT 调光温度设置
 */
@SuppressLint("NonConstantResourceId")
public class CCTFragment extends BaseFragment<FragmentCctBinding> {

    /**
     * 最小色温
     */
    private static final int MIN_CCT = 2000;
    /**
     * 最大色温
     */
    private static final int MAX_CCT = 9000;

    /**
     * Width of the range, 7000 K, that a 0–100 progress value is spread across.
     */
    private static final int CCT_INTERVAL = MAX_CCT - MIN_CCT;

    private Activity8689wColorViewModel mViewModel;

    private int mRedColor = 0xFF;
    private int mGreenColor = 0xFF;
    private int mBlueColor = 0xFF;
    private int mBrightness = 1;

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public FragmentCctBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentCctBinding.inflate(inflater, container, false);
    }

    public static CCTFragment newInstance() {
        return new CCTFragment();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Seeds RGB with the 2000 K colour, so a brightness change saved before the settings
        // arrive or any temperature drag still sends a colour.
        saveCctToRgb(MIN_CCT);
        initViewModel();
    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {
        // 色温进度
        binding.bWSvTemp.setColors(new int[]{Color.parseColor("#ff7043"), Color.parseColor("#ffffff")});
        binding.bWSvTemp.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {

            @Override
            public void onColorChanging(int index, int progress) {
                int cct = getCctByProgress(progress);
                saveCctToRgb(cct);
                binding.tvCctValue.setText(String.valueOf(cct).concat("K"));
                binding.tcvOrange.setCircleColor(index);
            }

            @Override
            public void onColorSelected(int index, int progress) {
                saveCctSettings();
            }
        });

        // 亮度进度
        binding.csvCctBrightness.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {

            @Override
            public void onColorChanging(int index, int progress) {
                setBrightness(progress);
            }

            @Override
            public void onColorSelected(int index, int progress) {
                // Sends the RGB from the last dragged temperature, or from the last received
                // settings, together with the new brightness.
                saveCctSettings();
            }
        });

    }

    private int getCctByProgress(int progress) {
        // Maps progress 0–100 linearly onto 2000–9000 K and truncates the result: progress 50
        // gives 0.5 × 7000 + 2000 = 5500 K, and 100 gives 9000 K.
        return (int) (progress / 100f * CCT_INTERVAL + MIN_CCT);
    }

    private void initViewModel() {
        // The view model is scoped to the activity, so this fragment and its siblings share one
        // settings stream.
        mViewModel = new ViewModelProvider(activity).get(Activity8689wColorViewModel.class);
        mViewModel.getSettingsLiveData().observe(this, this::setCctViewUi);
    }

    private void saveCctSettings() {
        mViewModel.updateHomePageRgb(mRedColor, mGreenColor, mBlueColor, mBrightness);
    }

    /**
     * Converts a temperature into a colour through BitmapUtils and keeps three components of it
     * for the next save; the UI is not touched here.
     */
    private void saveCctToRgb(int cct) {
        int color = BitmapUtils.colorForTemperature(cct);
        int[] argb = BitmapUtils.splitArgb(color);
        mRedColor = argb[0];
        mGreenColor = argb[1];
        mBlueColor = argb[2];
    }

    private void setBrightness(int brightness) {
        // Stores and shows the value as given, and only the label is clamped to 1–100. A luminance
        // of 0 therefore reads "1" on screen, while 0 stays in mBrightness and is sent on the next
        // save.
        this.mBrightness = brightness;
        binding.csvCctBrightness.setProgress(mBrightness);
        binding.tvCctBrightness.setText(String.valueOf(Math.min(100, Math.max(1, brightness))));
    }

    private void setCctViewUi(Device8686SettingsBean bean) {
        // A missing bean or colour leaves the current brightness and RGB untouched.
        if (bean == null || bean.getColour() == null) {
            return;
        }
        // The device colour replaces the temperature-derived RGB, but the temperature bar and its
        // K label are not moved to match.
        mRedColor = bean.getColour().getR();
        mGreenColor = bean.getColour().getG();
        mBlueColor = bean.getColour().getB();
        setBrightness(bean.getColour().getLuminance());
    }


}
