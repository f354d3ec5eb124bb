/*
 * Shows the HSB colour page: a hue/saturation/value picker whose three bars are attached in
 * initView. Every colour change refreshes the H/S/B labels and a rounded preview swatch from the
 * picker's current values. When a colour is selected, or a finger lifts off any bar,
 * saveHsbSettings reads the picker's R, G and B and sends them with the last known brightness to
 * the activity-scoped ViewModel. Device settings flow the other way through the same ViewModel's
 * LiveData, setting the picker's RGB and the stored brightness.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8621c.setColor;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.elnorix.colorpickerdemo.colorpicker.view.hsb.ColorPicker;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8621cColorSetBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentHsbBinding;
import com.pritarel.smarthome.core.viewmodel.wp8621c.Activity8621cColorViewModel;

/**
 * hsb碎片
 */
@SuppressLint("NonConstantResourceId")
public class HsbFragment extends BaseFragment<FragmentHsbBinding> implements ColorPicker.OnColorChangedListener, ColorPicker.OnColorSelectedListener {

    private Activity8621cColorViewModel mViewModel;
    /**
     * 亮度
     */
    private int mBrightness = 1;

    @Override
    public FragmentHsbBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentHsbBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initView() {
        binding.hsb8621cCpColorPickerPalette.setHueBar(binding.hbColorPickerHsbH);
        binding.hsb8621cCpColorPickerPalette.setSaturationBar(binding.sbColorPickerHsbS);
        binding.hsb8621cCpColorPickerPalette.setValueBar(binding.vbColorPickerHsbB);

        binding.hsb8621cCpColorPickerPalette.setOnColorChangedListener(this);
        binding.hsb8621cCpColorPickerPalette.setOnColorSelectedListener(this);
        // Sets the colour the picker starts from to black until device settings arrive.
        binding.hsb8621cCpColorPickerPalette.setmShowNewColor(Color.BLACK);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void setListener() {
        // Selecting a colour on the palette saves the picker's current RGB to the ViewModel.
        binding.hsb8621cCpColorPickerPalette.setOnColorSelectedListener(new ColorPicker.OnColorSelectedListener() {
            /**
             * 调用当用户选择了一种颜色。
             *
             * @param color 颜色
             */
            @Override
            public void onColorSelected(int color) {
                saveHsbSettings();
            }
        });

        View.OnTouchListener onTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Saving only on ACTION_UP sends one update per drag on a bar, not one per move
                // event.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    saveHsbSettings();
                }
                // Returning false leaves the event unconsumed, so the bar still handles the touch
                // and moves.
                return false;
            }
        };
        binding.hbColorPickerHsbH.setOnTouchListener(onTouchListener);
        binding.sbColorPickerHsbS.setOnTouchListener(onTouchListener);
        binding.vbColorPickerHsbB.setOnTouchListener(onTouchListener);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    public static HsbFragment newInstance() {
        return new HsbFragment();
    }

    /**
     * 存储hsb设置
     */
    private void saveHsbSettings() {
        // The picker's RGB values are sent, not H/S/B, so the ViewModel always receives RGB plus
        // brightness.
        int rValue = binding.hsb8621cCpColorPickerPalette.getRValue();
        int gValue = binding.hsb8621cCpColorPickerPalette.getGValue();
        int bValue = binding.hsb8621cCpColorPickerPalette.getBValue();
        mViewModel.updateHomePageRgb(rValue, gValue, bValue, mBrightness);
    }

    @Override
    public void onColorSelected(int color) {

    }

    @Override
    public void onColorChanged(int color) {
        setColorValue();
    }

    /**
     * 设置颜色值
     */
    private void setColorValue() {
        // Hue is cut to a whole number. Saturation and value are scaled by 100 and truncated, so a
        // value of 0.456 is shown as "45".
        String h = String.valueOf((int) binding.hsb8621cCpColorPickerPalette.getHValue());
        String s = String.valueOf((int) (binding.hsb8621cCpColorPickerPalette.getSValue() * 100F));
        String b = String.valueOf((int) (binding.hsb8621cCpColorPickerPalette.getVValue() * 100F));
        binding.tv8621cHsbH.setText(String.format("H:%s", h));
        binding.tv8621cHsbS.setText(String.format("S:%s", s));
        binding.tv8621cHsbB.setText(String.format("B:%s", b));

        // The swatch is built from the picker's RGB, so it matches exactly what saveHsbSettings
        // would send.
        setRGBShowShape(binding.hsb8621cCpColorPickerPalette.getRValue(),
                binding.hsb8621cCpColorPickerPalette.getGValue(),
                binding.hsb8621cCpColorPickerPalette.getBValue());
        binding.tvColorPickerHsbH.setText(h);
        binding.tvColorPickerHsbS.setText(s);
        binding.tvColorPickerHsbB.setText(b);
    }

    /**
     * 初始化viewModel
     */
    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8621cColorViewModel.class);
        // Observed with this fragment as lifecycle owner, so updates stop when the fragment's
        // lifecycle ends.
        mViewModel.getSettingsLiveData().observe(this, this::setHsbViewUi);
    }

    /**
     * 设置hsb视图ui
     *
     * @param device8621cColorSetBean 设备8621c颜色设置bean
     */
    private void setHsbViewUi(Device8621cColorSetBean device8621cColorSetBean) {
        // Settings without a colour block are ignored, so the picker and mBrightness keep their
        // current values.
        if (device8621cColorSetBean != null && device8621cColorSetBean.getColour() != null) {
            Device8621cColorSetBean.Colour colour = device8621cColorSetBean.getColour();
            int r = colour.getR();
            int g = colour.getG();
            int b = colour.getB();
            // Stored for the next save, so a later colour change is sent with the device's own
            // brightness.
            mBrightness = colour.getLuminance();

            binding.hsb8621cCpColorPickerPalette.setmRValue(r);
            binding.hsb8621cCpColorPickerPalette.setmGValue(g);
            binding.hsb8621cCpColorPickerPalette.setmBValue(b);
            // Refreshes the labels and swatch from the picker right after its RGB values are set.
            setColorValue();
        }
    }

    /**
     * 设置颜色显示形状
     *
     * @param r 红色
     * @param g 绿色
     * @param b 蓝色
     */
    private void setRGBShowShape(int r, int g, int b) {
        int showWidth = getResources().getDimensionPixelSize(R.dimen.dp_20);
        // RoundRectShape takes an x and a y radius for each of the four corners, so all eight
        // entries are the same dp_20 size.
        float[] outerR = new float[]{showWidth, showWidth, showWidth, showWidth, showWidth, showWidth, showWidth, showWidth};
        RoundRectShape roundRectShape = new RoundRectShape(outerR, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
        Paint paint = shapeDrawable.getPaint();
        // Color.rgb gives a fully opaque colour, so the swatch never shows transparency.
        paint.setColor(Color.rgb(r, g, b));

        Rect rect = new Rect();
        rect.top = 0;
        rect.left = 0;
        rect.bottom = showWidth;
        rect.right = showWidth;
        // The bounds form a square whose side equals the corner radius.
        shapeDrawable.setBounds(rect);
        binding.tv8621cHsbShow.setBackground(shapeDrawable);
    }
}
