/*
 * Runs the HSB page: a palette colour picker is wired to hue, saturation and brightness bars, with
 * text readouts and a rounded swatch of the current colour. Settings arrive from the
 * activity-scoped Activity8626ColorViewModel, which Device8626HomeColorFragment shares. Each
 * update loads the stored R, G and B into the picker and refreshes the readouts. User edits
 * refresh the readouts on every change, and a release on a bar or a selected colour sends the
 * picker's RGB, with the last known brightness, back to the view model.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8626.setColor;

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

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.elnorix.colorpickerdemo.colorpicker.view.hsb.ColorPicker;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8621cColorSetBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentHsbBinding;
import com.pritarel.smarthome.core.viewmodel.wp8626.Activity8626ColorViewModel;

@SuppressLint("NonConstantResourceId")
public class HsbFragment extends BaseFragment<FragmentHsbBinding> implements ColorPicker.OnColorChangedListener, ColorPicker.OnColorSelectedListener {
    /**
     * Sent unchanged with every save. It starts at 1 and is replaced by the device's luminance on
     * each settings update, so the picker's own B value is not what gets sent.
     */
    private int mBrightness = 1;

    private Activity8626ColorViewModel mViewModel;

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8626ColorViewModel.class);
        mViewModel.getSettingsLiveData().observe(this, new Observer<Device8621cColorSetBean>() {
            @Override
            public void onChanged(Device8621cColorSetBean bean) {
                setHsbViewUi(bean);
            }
        });
    }


    public static HsbFragment newInstance() {
        return new HsbFragment();
    }


    private void setRGBShowShape(int r, int g, int b) {
        int radio = getResources().getDimensionPixelSize(R.dimen.dp_20);
        // All eight radii (an x and a y for each of the four corners) are dp_20, and Color.rgb
        // makes the fill fully opaque.
        float[] rids = new float[]{radio, radio, radio, radio, radio, radio, radio, radio};
        RoundRectShape roundRectShape = new RoundRectShape(rids, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
        shapeDrawable.getPaint().setColor(Color.rgb(r, g, b));
        Rect rect = new Rect();
        rect.top = 0;
        rect.left = 0;
        rect.bottom = radio;
        rect.right = radio;
        shapeDrawable.setBounds(rect);
        binding.tv8621cHsbShow.setBackground(shapeDrawable);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    @Override
    public void initView() {
        binding.hsb8621cCpColorPickerPalette.setHueBar(binding.hbColorPickerHsbH);
        binding.hsb8621cCpColorPickerPalette.setSaturationBar(binding.sbColorPickerHsbS);
        binding.hsb8621cCpColorPickerPalette.setValueBar(binding.vbColorPickerHsbB);

        binding.hsb8621cCpColorPickerPalette.setOnColorChangedListener(this);
        binding.hsb8621cCpColorPickerPalette.setOnColorSelectedListener(this);
        binding.hsb8621cCpColorPickerPalette.setmShowNewColor(Color.BLACK);
    }


    private void setHsbViewUi(Device8621cColorSetBean bean) {
        // A null bean or null colour leaves mBrightness and the picker untouched.
        if (bean == null || bean.getColour() == null) return;
        Device8621cColorSetBean.Colour colour = bean.getColour();
        mBrightness = colour.getLuminance();
        binding.hsb8621cCpColorPickerPalette.setmRValue(colour.getR());
        binding.hsb8621cCpColorPickerPalette.setmGValue(colour.getG());
        binding.hsb8621cCpColorPickerPalette.setmBValue(colour.getB());
        // After the RGB is pushed into the picker, setColorValue reads back the hue, saturation
        // and brightness the picker derives from it.
        setColorValue();
    }

    private void setColorValue() {
        // Hue is shown truncated to an integer; saturation and brightness are scaled by 100 and
        // truncated, so 0.456 shows as 45 and 1.0 as 100.
        String hValue = String.valueOf((int) binding.hsb8621cCpColorPickerPalette.getHValue());
        String sValue = String.valueOf((int) (binding.hsb8621cCpColorPickerPalette.getSValue() * 100));
        String bValue = String.valueOf((int) (binding.hsb8621cCpColorPickerPalette.getVValue() * 100));
        binding.tv8621cHsbH.setText(String.format("H:%s", hValue));
        binding.tv8621cHsbS.setText(String.format("S:%s", sValue));
        binding.tv8621cHsbB.setText(String.format("B:%s", bValue));
        // The swatch is repainted from the picker's RGB, so it matches the colour that
        // saveHsbSettings would send.
        setRGBShowShape(binding.hsb8621cCpColorPickerPalette.getRValue(), binding.hsb8621cCpColorPickerPalette.getGValue(), binding.hsb8621cCpColorPickerPalette.getBValue());
        binding.tvColorPickerHsbH.setText(hValue);
        binding.tvColorPickerHsbS.setText(sValue);
        binding.tvColorPickerHsbB.setText(bValue);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void setListener() {
        binding.hsb8621cCpColorPickerPalette.setOnColorSelectedListener(new com.elnorix.colorpickerdemo.colorpicker.view.hsb.ColorPicker.OnColorSelectedListener() {
            @Override
            public void onColorSelected(int color) {
                // Choosing a colour on the palette saves it right away.
                saveHsbSettings();
            }
        });
        // Returning false leaves the touch for the bar itself to handle. Only ACTION_UP saves, so
        // a drag sends one update when the finger lifts, not one per move.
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

    @Override
    public FragmentHsbBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentHsbBinding.inflate(inflater, container, false);
    }

    private void saveHsbSettings() {
        // The picker's current RGB is the saved colour; mBrightness comes from the last settings
        // update, not from the brightness bar.
        int r = binding.hsb8621cCpColorPickerPalette.getRValue();
        int g = binding.hsb8621cCpColorPickerPalette.getGValue();
        int b = binding.hsb8621cCpColorPickerPalette.getBValue();
        mViewModel.updateHomePageRgb(r, g, b, mBrightness);
    }

    @Override
    public void onColorChanged(int newColor) {
        setColorValue();
    }

    @Override
    public void onColorSelected(int selectedColor) {

    }
}
