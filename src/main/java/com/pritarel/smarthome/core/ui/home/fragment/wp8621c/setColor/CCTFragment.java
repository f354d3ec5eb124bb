/*
 * Colour-temperature tab. A slider maps progress to 2000–9000 K, the matching colour is split into
 * red, green and blue fields, and a second slider sets brightness. Releasing either slider sends
 * the stored RGB and brightness through the activity-scoped colour view model. Settings arriving
 * from that view model overwrite the same fields, so the next send reflects whichever change came
 * last.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8621c.setColor;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.elnorix.colorpickerdemo.colorpicker.view.ColorSeekView;
import com.pritarel.smarthome.core.bean.Device8621cColorSetBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentCctBinding;
import com.pritarel.smarthome.core.viewmodel.wp8621c.Activity8621cColorViewModel;

import imageutils.BitmapUtils;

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
     * 色温间隔
     */
    private static final int CCT_INTERVAL = MAX_CCT - MIN_CCT;

    /**
     * The RGB fields start as white, and initData overwrites them before any send.
     */
    private int mRedColor = 255;

    private int mGreenColor = 255;

    private int mBlueColor = 255;

    /**
     * Brightness value sent with the colour; setBrightness and incoming settings replace it.
     */
    private int mBrightness = 1;
    private Activity8621cColorViewModel mViewModel;

    @Override
    public FragmentCctBinding createViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentCctBinding.inflate(inflater, parent, false);
    }

    private void initViewModel() {
        // Observed with this fragment as lifecycle owner, so updates reach setCctViewUi only while
        // the fragment is active.
        mViewModel = new ViewModelProvider(activity).get(Activity8621cColorViewModel.class);
        mViewModel.getSettingsLiveData().observe(this, new Observer<Device8621cColorSetBean>() {
            @Override
            public void onChanged(Device8621cColorSetBean device8621cColorSetBean) {
                setCctViewUi(device8621cColorSetBean);
            }
        });
    }


    public static CCTFragment newInstance() {
        return new CCTFragment();
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Seeds RGB with the 2000 K colour. A brightness change sent before the settings arrive or
        // the temperature slider moves therefore sends that colour.
        saveCctToRgb(MIN_CCT);
        initViewModel();
    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {
        // The gradient runs from orange to white, matching low to high colour temperature.
        binding.bWSvTemp.setColors(new int[]{
                Color.parseColor("#ff7043"),
                Color.parseColor("#ffffff")
        });
        // 色温选择
        binding.bWSvTemp.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            // Sends only when the slider is released; dragging just updates the local state.
            @Override
            public void onColorSelected(int i, int i2) {
                // 发送指令
                saveCctSettings();
            }

            // Converts the progress to kelvin and RGB, and updates the label and preview circle
            // without sending.
            @Override
            public void onColorChanging(int color, int progress) {
                // 更新UI
                int cctByProgress = getCctByProgress(progress);
                saveCctToRgb(cctByProgress);
                binding.tvCctValue.setText(String.valueOf(cctByProgress).concat("K"));
                binding.tcvOrange.setCircleColor(color);
            }
        });

        // 亮度调节
        binding.csvCctBrightness.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int i, int i2) {
                // 发送指令
                saveCctSettings();
            }

            @Override
            public void onColorChanging(int color, int progress) {
                // 更改亮度 UI
                setBrightness(progress);
            }
        });
    }

    /**
     * Progress is read as a percentage. For example, 50 gives 2000 + 0.5 × 7000 = 5500 K, 0 gives
     * 2000 and 100 gives 9000; the cast drops any fraction.
     */
    private int getCctByProgress(int progress) {
        float percent = progress / 100f;
        return (int) (MIN_CCT + percent * CCT_INTERVAL);
    }

    private void saveCctToRgb(int cct) {
        // 色温拆分RGB
        int color = BitmapUtils.colorForTemperature(cct);
        // Entries 0, 1 and 2 of the split array are stored as red, green and blue.
        int[] rgb = BitmapUtils.splitArgb(color);
        mRedColor = rgb[0];
        mGreenColor = rgb[1];
        mBlueColor = rgb[2];
    }

    private void saveCctSettings() {
        // 发送指令
        mViewModel.updateHomePageRgb(mRedColor, mGreenColor, mBlueColor, mBrightness);
    }

    /**
     * Stores the raw progress, which is what gets sent, but the label is limited to 1–100. For
     * example, 0 is stored while the label shows 1.
     */
    private void setBrightness(int brightness) {
        mBrightness = brightness;
        binding.csvCctBrightness.setProgress(brightness);
        binding.tvCctBrightness.setText(String.valueOf(brightness < 1 ? 1 : brightness >= 100 ? 100 : brightness));
    }

    private void setCctViewUi(Device8621cColorSetBean status) {
        // A null status or null colour leaves the fields and views unchanged.
        if (status != null && status.getColour() != null) {
            // The RGB fields take the device's current colour, so a brightness-only save keeps it.
            // The temperature slider keeps its current value.
            mRedColor = status.getColour().getR();
            mGreenColor = status.getColour().getG();
            mBlueColor = status.getColour().getB();
            setBrightness(status.getColour().getLuminance());
        }
    }

}
