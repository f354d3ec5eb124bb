/*
 * Lets the user pick a colour temperature and a brightness percentage, and sends them to the
 * activity-scoped Activity8626ColorViewModel as plain RGB plus brightness. The temperature
 * slider's percent is mapped linearly onto 2000–9000 K. It is turned into a colour by
 * BitmapUtils.colorForTemperature and split into the three RGB fields, while the brightness slider
 * fills mBrightness. Both sliders send the same four fields through saveCctSettings, and only on
 * release. Settings from the model's LiveData overwrite the RGB and brightness fields, so
 * whichever event came last decides what the next save sends.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8626.setColor;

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
import com.pritarel.smarthome.core.viewmodel.wp8626.Activity8626ColorViewModel;

import imageutils.BitmapUtils;

/**
 * 可调色温 fragment
 */
@SuppressLint("NonConstantResourceId")
public class CCTFragment extends BaseFragment<FragmentCctBinding> {
    /**
     * Obtained from the activity scope, so it is the same instance the sibling colour fragments
     * get and they all observe one settings LiveData.
     */
    private Activity8626ColorViewModel mViewModel;

    //可调色温范围
    private static final int MIN_CCT = 2000;
    private static final int MAX_CCT = 9000;
    /**
     * 7000 K, the span that the slider's 0–100 percent is scaled across.
     */
    private static final int CCT_INTERVAL = MAX_CCT - MIN_CCT;

    //色温对应的RGB值
    private int mRedColor = 255;
    private int mGreenColor = 255;
    private int mBlueColor = 255;

    //当前亮度
    private int mBrightness = 1;

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public FragmentCctBinding createViewBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return FragmentCctBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Seeds the RGB fields with the 2000 K colour. Releasing the brightness slider before the
        // settings arrive or the temperature slider is touched then sends that colour, not the
        // initial 255/255/255.
        saveCctToRgb(MIN_CCT);
        initViewModel();
    }

    @Override
    public void initView() {

    }

    private void initViewModel() {
        // Keyed to the activity rather than this fragment, so the instance outlives the fragment
        // and is shared with other fragments asking for the same class.
        mViewModel = new ViewModelProvider(activity).get(Activity8626ColorViewModel.class);
        // The observer is bound to this fragment's lifecycle; LiveData hands it the latest value
        // once active, so already-loaded settings fill the UI without a new query.
        mViewModel.getSettingsLiveData().observe(this, this::setCctViewUi);
    }

    @Override
    public void setListener() {
        //色温seekbar
        binding.bWSvTemp.setColors(new int[]{Color.parseColor("#ff7043"), Color.parseColor("#ffffff")}); //暖光-白光
        // downPercent is ignored on release; the colour sent is the one the last onColorChanging
        // computed, or, with no move, the one from initData or the model.
        binding.bWSvTemp.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int downColor, int downPercent) {
                //放开后设置色温
                saveCctSettings();
            }

            @Override
            public void onColorChanging(int moveColor, int movePercent) {
                // Moving only recomputes the local RGB and the label. Nothing reaches the view
                // model until onColorSelected runs.
                int cctValue = getCctByProgress(movePercent);
                saveCctToRgb(cctValue);
                binding.tvCctValue.setText(String.valueOf(cctValue).concat("K"));
                // The preview circle takes the slider's gradient colour (between #ff7043 and
                // white), while the RGB that gets saved comes from colorForTemperature.
                binding.tcvOrange.setCircleColor(moveColor);
            }
        });

        //亮度seekbar
        binding.csvCctBrightness.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int downColor, int downPercent) {
                //放开后设置亮度
                saveCctSettings();
            }

            @Override
            public void onColorChanging(int moveColor, int movePercent) {
                // Only local state and the label change here; the model is updated on release.
                setBrightness(movePercent);
            }
        });
    }


    /**
     * 根据当前progress计算色温
     */
    private int getCctByProgress(int progress) {
        // Example: progress 50 gives 0.5 * 7000 + 2000 = 5500 K; 0 gives 2000 and 100 gives 9000.
        // The cast truncates any fraction.
        return (int) (progress / 100f * CCT_INTERVAL + MIN_CCT);
    }

    /**
     * 保存当前色温设置，同时刷新首页展示的设置
     */
    private void saveCctSettings() {
        // Sends the four fields as they currently stand, whichever of slider, initData or settings
        // last wrote them.
        mViewModel.updateHomePageRgb(mRedColor, mGreenColor, mBlueColor, mBrightness);
    }

    /**
     * 将色温转为RGB
     */
    private void saveCctToRgb(int cct) {
        int cctColor = BitmapUtils.colorForTemperature(cct);
        // Only the first three entries of the split are read, stored as red, green and blue in
        // that order.
        int[] rgb = BitmapUtils.splitArgb(cctColor);
        mRedColor = rgb[0];
        mGreenColor = rgb[1];
        mBlueColor = rgb[2];
    }

    /**
     * 设置百分比亮度
     */
    private void setBrightness(int progress) {
        // The raw progress is stored unclamped; only the shown text is limited to 1–100, so
        // progress 0 is stored as 0 but displayed as "1".
        mBrightness = progress;
        // Writing the value back to the slider matters when it comes from setCctViewUi rather than
        // a drag.
        binding.csvCctBrightness.setProgress(progress);
        int brightnessShow = progress;
        if (brightnessShow < 1) {
            brightnessShow = 1;
        }
        if (brightnessShow > 100) {
            brightnessShow = 100;
        }
        binding.tvCctBrightness.setText(String.valueOf(brightnessShow));
    }

    private void setCctViewUi(Device8621cColorSetBean bean) {
        // A null bean or colour leaves fields and widgets untouched.
        if (bean == null || bean.getColour() == null) {
            return;
        }
        // Brightness and the RGB fields are restored from the model, so a brightness-only save
        // keeps the device's current colour.
        mRedColor = bean.getColour().getR();
        mGreenColor = bean.getColour().getG();
        mBlueColor = bean.getColour().getB();
        // Only the brightness slider and label are moved; the temperature slider and its K label
        // keep their current position.
        setBrightness(bean.getColour().getLuminance());
    }

}
