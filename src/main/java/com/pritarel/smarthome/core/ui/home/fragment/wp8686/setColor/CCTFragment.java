/*
 * Shows a colour-temperature slider and a brightness slider for the device's home-page colour,
 * both reading from and writing to the activity-scoped Activity8686ColorViewModel. Settings from
 * the view model's LiveData fill the RGB fields and the brightness slider. Dragging the
 * temperature slider maps its 0–100 progress to kelvin, turns that into RGB and updates the label
 * and preview circle. Dragging the brightness slider only updates the local value. Releasing
 * either slider sends the current RGB and brightness together through updateHomePageRgb.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8686.setColor;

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
import com.pritarel.smarthome.core.viewmodel.wp8686.Activity8686ColorViewModel;

import imageutils.BitmapUtils;

@SuppressLint("NonConstantResourceId")
public class CCTFragment extends BaseFragment<FragmentCctBinding> {

    /**
     * Width of the kelvin range that slider progress spans, starting at MIN_CCT.
     */
    private static final int CCT_INTERVAL = 7000;
    private static final int MAX_CCT = 9000;
    private static final int MIN_CCT = 2000;
    private Activity8686ColorViewModel mViewModel;
    /**
     * Colour and brightness fields hold the values that the next save sends; they are overwritten
     * by incoming settings or by temperature drags.
     */
    private int mRedColor = 255;
    private int mGreenColor = 255;
    private int mBlueColor = 255;
    private int mBrightness = 1;

    @Override
    public FragmentCctBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentCctBinding.inflate(inflater, container, false);
    }

    /**
     * Maps linear progress to kelvin: 0 gives 2000, 50 gives 3500 + 2000 = 5500, and 100 gives
     * 9000.
     */
    private int getCctByProgress(int progress) {
        return (int) (progress / 100f * CCT_INTERVAL + MIN_CCT);
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8686ColorViewModel.class);
        // Observed with this fragment as owner, so updates stop once the fragment is destroyed.
        mViewModel.getSettingsLiveData().observe(this, this::setCctViewUi);
    }

    public static CCTFragment newInstance() {
        return new CCTFragment();
    }

    private void saveCctSettings() {
        mViewModel.updateHomePageRgb(mRedColor, mGreenColor, mBlueColor, mBrightness);
    }

    /**
     * Only the first three entries of the split colour are kept, as R, G and B; the temperature
     * itself is not stored.
     */
    private void saveCctToRgb(int cct) {
        int color = BitmapUtils.colorForTemperature(cct);
        int[] rgba = BitmapUtils.splitArgb(color);
        mRedColor = rgba[0];
        mGreenColor = rgba[1];
        mBlueColor = rgba[2];
    }

    /**
     * mBrightness keeps the raw progress, but the label is clamped to 1–100, so progress 0 is
     * saved as 0 yet shown as "1".
     */
    private void setBrightness(int progress) {
        mBrightness = progress;
        binding.csvCctBrightness.setProgress(progress);

        progress = progress < 1 ? 1 : progress;
        progress = progress >= 100 ? 100 : progress;
        binding.tvCctBrightness.setText(String.valueOf(progress));
    }

    /**
     * Takes RGB and luminance from the settings' colour section but leaves the temperature slider
     * where it is, since no kelvin value is read back.
     */
    private void setCctViewUi(Device8686SettingsBean deviceInfo) {
        if (deviceInfo == null || deviceInfo.getColour() == null) {
            return;
        }
        mRedColor = deviceInfo.getColour().getR();
        mGreenColor = deviceInfo.getColour().getG();
        mBlueColor = deviceInfo.getColour().getB();
        setBrightness(deviceInfo.getColour().getLuminance());
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Primes RGB from the warmest temperature so a brightness save before the settings arrive
        // or any temperature drag still sends a defined colour.
        saveCctToRgb(MIN_CCT);
        initViewModel();
    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {

        binding.bWSvTemp.setColors(new int[]{Color.parseColor("#ff7043"), Color.parseColor("#ffffff")});

        //色温调节
        binding.bWSvTemp.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int color, int value) {
                saveCctSettings();
            }

            @Override
            public void onColorChanging(int color, int value) {
                // Each drag step recomputes RGB, so a save on release sends the colour for the
                // last temperature shown.
                int temp = getCctByProgress(value);
                saveCctToRgb(temp);
                binding.tvCctValue.setText(String.valueOf(temp).concat("K"));
                // The preview circle uses the slider's own gradient colour rather than the RGB
                // computed from the kelvin value.
                binding.tcvOrange.setCircleColor(color);
            }
        });
        //亮度调节
        binding.csvCctBrightness.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int color, int value) {
                saveCctSettings();
            }

            @Override
            public void onColorChanging(int color, int value) {
                // Only local state and the label change while dragging; nothing is sent until the
                // slider is released.
                setBrightness(value);
            }
        });
    }
}
