/*
 * Lets the user pick a light colour temperature and a brightness on two seek bars, and pushes the
 * result to the shared colour view model as an RGB triple plus brightness. Dragging the
 * temperature bar maps its progress to kelvin, converts that to RGB, and updates the label and
 * preview circle. Releasing either bar sends the current fields through updateHomePageRgb. Device
 * settings arriving from the view model overwrite the RGB fields and brightness, so whichever of a
 * drag or an update came last is what gets sent.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8681.setColor;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.elnorix.colorpickerdemo.colorpicker.view.ColorSeekView;
import com.pritarel.smarthome.core.bean.Device8681SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentCctBinding;
import com.pritarel.smarthome.core.viewmodel.wp8681.Activity8681ColorViewModel;

import imageutils.BitmapUtils;

@SuppressLint("NonConstantResourceId")
public class CCTFragment extends BaseFragment<FragmentCctBinding> {

    private Activity8681ColorViewModel mViewModel;

    /**
     * Start values only; initData replaces them with the RGB of MIN_CCT.
     */
    private int mRedColor = 0xff;
    private int mGreenColor = 0xff;
    private int mBlueColor = 0xff;
    private int mBrightness = 1;

    private static final int MIN_CCT = 2000;
    private static final int MAX_CCT = 9000;
    /**
     * Kelvin span covered by the temperature bar, 7000 here, used to scale progress in
     * getCctByProgress.
     */
    private static final int CCT_INTERVAL = MAX_CCT - MIN_CCT;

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
        // Seeds RGB from the warm end so that a brightness change made before the settings arrive
        // or the temperature bar is touched still sends a color.
        saveCctToRgb(MIN_CCT);
        initViewModel();
    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {
        binding.bWSvTemp.setColors(new int[]{
                Color.parseColor("#ff7043"),
                Color.parseColor("#ffffff")});

        // Dragging only changes local fields and views; the device is updated once, when the bar
        // is released.
        binding.bWSvTemp.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int i, int progress) {
                saveCctSettings();
            }

            @Override
            public void onColorChanging(int color, int progress) {
                int cct = getCctByProgress(progress);
                saveCctToRgb(cct);
                //切换不同颜色值
                binding.tvCctValue.setText(String.valueOf(cct).concat("K"));
                binding.tcvOrange.setCircleColor(color);
            }
        });

        binding.csvCctBrightness.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int i, int progress) {
                saveCctSettings();
            }

            @Override
            public void onColorChanging(int i, int progress) {
                setBrightness(progress);
            }
        });
    }

    /**
     * Maps progress linearly onto MIN_CCT..MAX_CCT. The float division keeps the fraction:
     * progress 50 gives 0.5 * 7000 + 2000 = 5500 K, where integer division would give 2000 for any
     * progress below 100.
     */
    private int getCctByProgress(int progress) {
        return (int) (progress / 100f * CCT_INTERVAL + MIN_CCT);
    }

    /**
     * The activity is the ViewModelProvider owner, so this fragment shares one view model and its
     * settings with the activity and with ChannelFragment; the observer is tied to this fragment's
     * lifecycle.
     */
    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8681ColorViewModel.class);
        mViewModel.getSettingsLiveData().observe(this, new Observer<Device8681SettingsBean>() {
            @Override
            public void onChanged(Device8681SettingsBean data) {
                setCctViewUi(data);
            }
        });
    }

    /**
     * Sends whatever RGB and brightness the fields hold now, whether last written by a drag or by
     * device settings.
     */
    private void saveCctSettings() {
        mViewModel.updateHomePageRgb(mRedColor, mGreenColor, mBlueColor, mBrightness);
    }

    /**
     * Converts kelvin to a packed colour with BitmapUtils, then keeps elements 0, 1 and 2 of the
     * split array as red, green and blue.
     */
    private void saveCctToRgb(int cct) {
        final int color = BitmapUtils.colorForTemperature(cct);
        int[] argb = BitmapUtils.splitArgb(color);
        mRedColor = argb[0];
        mGreenColor = argb[1];
        mBlueColor = argb[2];
    }

    /**
     * Also moves the brightness bar, so settings applied through setCctViewUi reposition it.
     * Progress 0 is stored as 0 but shown as 1, and 150 is shown as 100.
     */
    private void setBrightness(int progress) {
        mBrightness = progress;
        binding.csvCctBrightness.setProgress(mBrightness);
        // only the displayed value is limited to 1..100
        int shown = progress;
        if (shown < 1) {
            shown = 1;
        } else if (shown >= 100) {
            shown = 100;
        }
        binding.tvCctBrightness.setText(String.valueOf(shown));
    }

    private void setCctViewUi(Device8681SettingsBean settings) {
        // Null settings or a missing colour leave the fields and bars untouched; the temperature
        // bar is never moved from here.
        if (settings != null && settings.getColour() != null) {
            // Device settings drive brightness and RGB here, so a brightness-only save keeps the
            // device's current colour.
            mRedColor = settings.getColour().getR();
            mGreenColor = settings.getColour().getG();
            mBlueColor = settings.getColour().getB();
            setBrightness(settings.getColour().getLuminance());
        }
    }
}
