/*
 * Lets the user pick a color on an HSB wheel with hue, saturation and value bars, then sends the
 * resulting RGB to a view model shared with the activity. initData gets
 * Activity8689wColorViewModel from the activity and observes its settings; each update loads the
 * stored R, G, B and luminance through setHsbViewUi. During a drag, onColorChanged refreshes the
 * labels and the preview swatch. When a drag ends, saveHsbSettings sends the picker's RGB with the
 * stored luminance.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8689w.setcolor;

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
import com.pritarel.smarthome.core.bean.Device8686SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentHsbBinding;
import com.pritarel.smarthome.core.viewmodel.wp8689w.Activity8689wColorViewModel;

/**
 * <pre>
 *     desc   : 设置HSB界面
 * </pre>
 */
@SuppressLint("NonConstantResourceId")
public class HsbFragment extends BaseFragment<FragmentHsbBinding> implements ColorPicker.OnColorChangedListener, ColorPicker.OnColorSelectedListener {

    //HSB色环亮度值
    private int mBrightness = 1;
    /**
     * Comes from the activity's ViewModelProvider, so it is shared with the host activity; it is
     * set in initData and must exist before any save.
     */
    private Activity8689wColorViewModel mViewModel;

    @Override
    public FragmentHsbBinding createViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentHsbBinding.inflate(inflater, parent, false);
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
        //默认的新颜色显示
        binding.hsb8621cCpColorPickerPalette.setmShowNewColor(Color.BLACK);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    /**
     * 监听ColorPicker拖动完毕
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void setListener() {
        // Saves the picker's current RGB when a drag on the wheel is completed.
        binding.hsb8621cCpColorPickerPalette.setOnColorSelectedListener(new ColorPicker.OnColorSelectedListener() {
            @Override
            public void onColorSelected(int selectedColor) {
                saveHsbSettings();
            }
        });

        // Shared by all three bars. Saving on ACTION_UP sends one update per drag rather than one
        // per move, and returning false leaves the event to the bar so dragging still works.
        View.OnTouchListener onTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    saveHsbSettings();
                }
                return false;
            }
        };

        binding.hbColorPickerHsbH.setOnTouchListener(onTouchListener);
        binding.sbColorPickerHsbS.setOnTouchListener(onTouchListener);
        binding.vbColorPickerHsbB.setOnTouchListener(onTouchListener);
    }

    /**
     * 实例化对象
     */
    public static HsbFragment newInstance() {
        return new HsbFragment();
    }


    /**
     * 将HSB调节的参数更新到ViewModel
     */
    private void saveHsbSettings() {
        int rValue = binding.hsb8621cCpColorPickerPalette.getRValue();
        int gValue = binding.hsb8621cCpColorPickerPalette.getGValue();
        int bValue = binding.hsb8621cCpColorPickerPalette.getBValue();
        // mBrightness is set only from the stored luminance, so the value bar changes the RGB sent
        // here but not this argument; before any settings arrive it is 1.
        mViewModel.updateHomePageRgb(rValue, gValue, bValue, mBrightness);
    }

    /**
     * 设置ColorPicker的颜色
     */
    private void setColorValue() {
        // S and V are scaled by 100 and truncated to whole numbers, for example 0.756 becomes 75;
        // hue is truncated to an int.
        String saturation = String.valueOf((int)(binding.hsb8621cCpColorPickerPalette.getSValue() * 100));
        String brightness = String.valueOf((int)(binding.hsb8621cCpColorPickerPalette.getVValue() * 100));
        String hue = String.valueOf((int) binding.hsb8621cCpColorPickerPalette.getHValue());

        binding.tv8621cHsbH.setText(String.format("H:%s", hue));
        binding.tv8621cHsbS.setText(String.format("S:%s", saturation));
        binding.tv8621cHsbB.setText(String.format("B:%s", brightness));

        setRGBShowShape(binding.hsb8621cCpColorPickerPalette.getRValue(), binding.hsb8621cCpColorPickerPalette.getGValue(), binding.hsb8621cCpColorPickerPalette.getBValue());

        binding.tvColorPickerHsbH.setText(hue);
        binding.tvColorPickerHsbS.setText(saturation);
        binding.tvColorPickerHsbB.setText(brightness);
    }

    /**
     * 设置HSB界面的ui
     *
     * @param bean
     */
    private void setHsbViewUi(Device8686SettingsBean bean) {
        // Ignores updates without settings or a colour block, so the picker keeps its current
        // color.
        if (bean == null || bean.getColour() == null) {
            return;
        }
        Device8621cColorSetBean.Colour colourBean = bean.getColour();
        // The luminance is kept only for saveHsbSettings; the picker is set from R, G and B alone.
        mBrightness = colourBean.getLuminance();
        binding.hsb8621cCpColorPickerPalette.setmRValue(colourBean.getR());
        binding.hsb8621cCpColorPickerPalette.setmGValue(colourBean.getG());
        binding.hsb8621cCpColorPickerPalette.setmBValue(colourBean.getB());

        setColorValue();
    }

    /**
     * 监听ColorPicker的颜色变化
     */
    @Override
    public void onColorChanged(int color) {
        // Runs on every change during a drag, so the labels update live while saving waits for the
        // drag to end.
        setColorValue();
    }

    /**
     * 监听ColorPicker拖动完毕
     */
    @Override
    public void onColorSelected(int selectedColor) {

    }


    /**
     * 初始化ViewModel
     */
    private void initViewModel() {
        //初始化ViewModel
        mViewModel = new ViewModelProvider(activity).get(Activity8689wColorViewModel.class);
        //观察设置数据并刷新界面
        mViewModel.getSettingsLiveData().observe(this, this::setHsbViewUi);
    }

    /**
     * 设置颜色显示组件的背景
     */
    private void setRGBShowShape(int red, int green, int blue) {
        int widthHeight = getResources().getDimensionPixelSize(R.dimen.dp_20);
        // Eight entries give an x and y radius for each of the four corners, all equal to the side
        // length.
        float radius = widthHeight;
        float[] outerR = new float[] {radius, radius, radius, radius, radius, radius, radius, radius};
        ShapeDrawable drawable = new ShapeDrawable(new RoundRectShape(outerR, null, null));
        drawable.getPaint().setColor(Color.rgb(red, green, blue));
        Rect rect = new Rect();
        rect.top = 0;
        rect.left = 0;
        rect.bottom = widthHeight;
        // Bounds are set explicitly to a square one dp_20 wide and tall, which fixes the swatch's
        // drawn size.
        rect.right = widthHeight;

        //设置drawable的宽/高
        drawable.setBounds(rect);
        binding.tv8621cHsbShow.setBackground(drawable);
    }
}
