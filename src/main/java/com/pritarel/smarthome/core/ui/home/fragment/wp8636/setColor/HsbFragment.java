/*
 * Lets the user pick a colour by hue, saturation and brightness and shares it with the other
 * colour pages through an activity-scoped Activity8636ColorViewModel. Settings that arrive from
 * its LiveData are pushed into the ColorPicker as red, green and blue values. Every picker change
 * refreshes the H/S/B labels and a colour swatch through setColorValue. When a palette colour is
 * selected, or a finger lifts from the hue, saturation or value bar, saveHsbSettings reads the RGB
 * back and sends it to the view model together with the stored brightness.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8636.setColor;

import android.annotation.SuppressLint;
import android.graphics.Color;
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
import com.pritarel.smarthome.core.viewmodel.wp8636.Activity8636ColorViewModel;

@SuppressLint("NonConstantResourceId")
public class HsbFragment extends BaseFragment<FragmentHsbBinding> implements ColorPicker.OnColorChangedListener, ColorPicker.OnColorSelectedListener {
    /**
     * Obtained from the host activity's ViewModelProvider, so sibling pages in the same activity
     * share this instance and its settings.
     */
    private Activity8636ColorViewModel mViewModel;

    /**
     * Brightness is carried through without change: it is set from the received colour's luminance
     * and sent back on each save, and it stays 1 until the first settings arrive.
     */
    private int mBrightness = 1;

    @Override
    public FragmentHsbBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentHsbBinding.inflate(inflater, container, false);
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8636ColorViewModel.class);
        // Observed with this fragment as owner, so updates arrive only while the fragment is
        // active, and the latest value is delivered when it becomes active.
        mViewModel.getSettingsLiveData().observe(this, this::setHsbViewUi);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    public static HsbFragment newInstance() {
        return new HsbFragment();
    }

    @Override
    public void initView() {
        binding.hsb8621cCpColorPickerPalette.setHueBar(binding.hbColorPickerHsbH);
        binding.hsb8621cCpColorPickerPalette.setSaturationBar(binding.sbColorPickerHsbS);
        binding.hsb8621cCpColorPickerPalette.setValueBar(binding.vbColorPickerHsbB);
        // This fragment receives both callbacks: onColorChanged refreshes the display, and its own
        // onColorSelected does nothing.
        binding.hsb8621cCpColorPickerPalette.setOnColorChangedListener(this);
        binding.hsb8621cCpColorPickerPalette.setOnColorSelectedListener(this);
        binding.hsb8621cCpColorPickerPalette.setmShowNewColor(Color.BLACK);
    }

    /***
     * 保存Hsb设置
     */
    private void saveHsbSettings() {
        // The colour is read back as RGB rather than HSB because updateHomePageRgb takes red,
        // green and blue plus brightness.
        int red = binding.hsb8621cCpColorPickerPalette.getRValue();
        int green = binding.hsb8621cCpColorPickerPalette.getGValue();
        int blue = binding.hsb8621cCpColorPickerPalette.getBValue();

        mViewModel.updateHomePageRgb(red, green, blue, mBrightness);
    }

    /***
     * 设置HSB界面数值显示
     */
    private void setColorValue() {
        // Hue is truncated to a whole number; saturation and value are multiplied by 100 and then
        // truncated, so a saturation of 0.456 shows as 45.
        String h = String.valueOf((int)binding.hsb8621cCpColorPickerPalette.getHValue());
        String s = String.valueOf((int)(binding.hsb8621cCpColorPickerPalette.getSValue() * 100F));
        String b = String.valueOf((int)(binding.hsb8621cCpColorPickerPalette.getVValue() * 100F));

        binding.tv8621cHsbH.setText(String.format("H:%s", h));
        binding.tv8621cHsbS.setText(String.format("S:%s", s));
        binding.tv8621cHsbB.setText(String.format("B:%s", b));

        setRGBShowShape(binding.hsb8621cCpColorPickerPalette.getRValue(),
                binding.hsb8621cCpColorPickerPalette.getGValue(),
                binding.hsb8621cCpColorPickerPalette.getBValue());

        // The same three numbers are shown a second time, without the H:/S:/B: prefixes.
        binding.tvColorPickerHsbH.setText(h);
        binding.tvColorPickerHsbS.setText(s);
        binding.tvColorPickerHsbB.setText(b);
    }

    /***
     * 根据设置数据更新界面显示
     */
    private void setHsbViewUi(Device8621cColorSetBean colorBean) {
        // A null bean or a missing colour leaves the picker and the brightness unchanged.
        if (colorBean == null || colorBean.getColour() == null) {
            return;
        }
        Device8621cColorSetBean.Colour colour = colorBean.getColour();
        mBrightness = colour.getLuminance();

        binding.hsb8621cCpColorPickerPalette.setmRValue(colour.getR());
        binding.hsb8621cCpColorPickerPalette.setmGValue(colour.getG());
        binding.hsb8621cCpColorPickerPalette.setmBValue(colour.getB());

        // Labels and swatch are refreshed explicitly after the new RGB is set.
        setColorValue();
    }

    @Override
    public void onColorChanged(int color) {
        setColorValue();
    }

    @Override
    public void onColorSelected(int selectedColor) {
    }

    /***
     * 设置颜色图形显示
     * @param r int
     * @param g int
     * @param b int
     */
    private void setRGBShowShape(int r, int g, int b) {
        // The swatch is a square of dp_20 pixels whose eight corner radii are all equal to its
        // side length, filled with the given RGB.
        int shapeWH = getResources().getDimensionPixelSize(R.dimen.dp_20);
        //背景矩形
        float[] outerR = new float[] {shapeWH, shapeWH, shapeWH, shapeWH, shapeWH, shapeWH, shapeWH, shapeWH};//表示8个圆角的矩形
        ShapeDrawable drawable = new ShapeDrawable(new RoundRectShape(outerR, null, null));
        drawable.getPaint().setColor(Color.rgb(r, g, b));
        //区域大小
        Rect rect = new Rect();
        rect.top = 0;
        rect.left = 0;
        rect.bottom = shapeWH;
        rect.right = shapeWH;
        drawable.setBounds(rect);
        binding.tv8621cHsbShow.setBackground(drawable);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void setListener() {
        // Selecting a colour on the palette saves it at once.
        binding.hsb8621cCpColorPickerPalette.setOnColorSelectedListener(new ColorPicker.OnColorSelectedListener() {
            @Override
            public void onColorSelected(int selectedColor) {
                saveHsbSettings();
            }
        });

        // Returns false so each bar still handles the gesture itself; saving only on ACTION_UP
        // means a drag sends one update when it ends rather than one for every move.
        View.OnTouchListener listener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    saveHsbSettings();
                }
                return false;
            }
        };
        binding.hbColorPickerHsbH.setOnTouchListener(listener);
        binding.sbColorPickerHsbS.setOnTouchListener(listener);
        binding.vbColorPickerHsbB.setOnTouchListener(listener);
    }
}
