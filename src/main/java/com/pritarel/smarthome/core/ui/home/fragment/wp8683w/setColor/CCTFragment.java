/*
 * Lets the user pick a white colour temperature and a brightness, and sends them as RGB plus
 * brightness through the colour view model that the activity owns. Dragging the temperature bar
 * turns its 0–100 progress into a Kelvin value. It then looks up an RGB triple for that value in
 * the activity's CCT table and caches it. Dragging the brightness bar caches the progress.
 * Releasing either bar sends the four cached values together. Settings pushed by the view model
 * overwrite the cached RGB and brightness, so the next send starts from the device's reported
 * state.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8683w.setColor;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.elnorix.colorpickerdemo.colorpicker.view.ColorSeekView;
import com.pritarel.smarthome.core.bean.Device8683WifiSettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentCctBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8683.Device8683SetColorActivity;
import com.pritarel.smarthome.core.viewmodel.wp8683w.Activity8683ColorViewModel;

@SuppressLint("NonConstantResourceId")
public class CCTFragment extends BaseFragment<FragmentCctBinding> {

    private int mRedColor = 255;
    private int mGreenColor = 255;
    private int mBlueColor = 255;
    /**
     * Temperature range in Kelvin. CCT_INTERVAL is 7000 K, the span that progress 0 to 100 covers.
     */
    private static final int MIN_CCT = 2000, MAX_CCT = 9000, CCT_INTERVAL = MAX_CCT - MIN_CCT;

    /**
     * Raw brightness progress sent with the colour. It stays at 1 until a drag or a settings
     * update changes it.
     */
    private int mBrightness = 1;
    private Activity8683ColorViewModel mViewModel;

    @Override
    public FragmentCctBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentCctBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    /**
     * Maps progress to Kelvin on a straight line and truncates the result. For example, progress
     * 37 gives 0.37 × 7000 + 2000 = 4590 K, and progress 0 gives 2000 K.
     */
    private int getCctByProgress(int progress) {
        return (int) ((progress / 100.0f) * CCT_INTERVAL + MIN_CCT);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Seeds the cached RGB with the 2000 K entry, so a send before the settings arrive or any
        // drag has a valid colour.
        saveCctToRgb(MIN_CCT);
        initViewModel();
    }

    @Override
    public void initView() {

    }

    private void initViewModel() {
        // The view model is taken from the activity's store, so every fragment hosted there shares
        // one instance and one settings stream.
        mViewModel = new ViewModelProvider(activity).get(Activity8683ColorViewModel.class);
        mViewModel.getSettingsLiveData().observe(this, this::setCctViewUi);
    }

    @Override
    public void setListener() {
        binding.bWSvTemp.setColors(new int[]{
                Color.parseColor("#ff7043"),
                Color.parseColor("#ffffff")
        });
        binding.bWSvTemp.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int rgb, int progress) {
                // Sending only on release gives one device update per drag. The changing callback
                // has already cached the matching RGB.
                saveCctSettings();
            }

            @Override
            public void onColorChanging(int rgb, int progress) {
                int cct = getCctByProgress(progress);
                saveCctToRgb(cct);
                binding.tvCctValue.setText(String.valueOf(cct).concat("K"));
                // The preview circle shows the bar's own gradient colour, not the table RGB that
                // will be sent.
                binding.tcvOrange.setCircleColor(rgb);
            }
        });
        binding.csvCctBrightness.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int rgb, int progress) {
                saveCctSettings();
            }

            @Override
            public void onColorChanging(int rgb, int progress) {
                // Brightness is cached on every move but sent only when the drag is released.
                setBrightness(progress);
            }
        });
    }

    private void saveCctToRgb(int cct) {
        // The table is indexed in 250 K steps from 2000 K, and integer division rounds down. For
        // example, 4590 K gives (4590 − 2000) / 250 = 10, and 2000 K gives 0.
        int[] array = Device8683SetColorActivity.COLOR_ARRAY_CCT[(cct - MIN_CCT) / 250];
        mRedColor = array[0];
        mGreenColor = array[1];
        mBlueColor = array[2];
    }

    private void setBrightness(int progress) {
        mBrightness = progress;
        binding.csvCctBrightness.setProgress(progress);
        // Only the label is clamped to 1..100. mBrightness and the bar keep the raw progress.
        binding.tvCctBrightness.setText(String.valueOf(progress < 1 ? 1 : progress >= 100 ? 100 : progress));
    }

    private void saveCctSettings() {
        // Sends the cached RGB and brightness, whether they came from a drag or from the last
        // settings update.
        mViewModel.updateHomePageRgb(mRedColor, mGreenColor, mBlueColor, mBrightness);
    }

    private void setCctViewUi(final Device8683WifiSettingsBean bean) {
        // Updates with no colour block are ignored, so the cached values stay as they were.
        if (bean == null || bean.getColour() == null) {
            return;
        }
        mRedColor = bean.getColour().getR();
        mGreenColor = bean.getColour().getG();
        mBlueColor = bean.getColour().getB();
        // The brightness bar and label follow the device's luminance. The temperature bar is not
        // moved here.
        setBrightness(bean.getColour().getLuminance());
    }

    public static CCTFragment newInstance() {
        return new CCTFragment();
    }

}
