/*
 * Shows an HSB colour wheel with hue, saturation and brightness bars, mirrors its state into text
 * labels and a rounded colour swatch, and writes the colour back to the shared
 * Activity8683ViewModel. Settings arriving through the view model's LiveData set the picker's R, G
 * and B and store the luminance in mBrightness; setColorValue then refreshes every label from the
 * picker. Dragging only refreshes the display through onColorChanged. Saving happens in
 * saveHsbSettings when the picker reports a selection or a finger lifts from any of the three
 * bars, sending the picker's RGB together with the stored brightness.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8683.setColor;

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

import com.elnorix.colorpickerdemo.colorpicker.view.hsb.ColorPicker;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.ViewModelManager;
import com.pritarel.smarthome.core.bean.Device8621cColorSetBean;
import com.pritarel.smarthome.core.bean.Device8683SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentHsbBinding;
import com.pritarel.smarthome.core.viewmodel.wp8683.Activity8683ViewModel;

@SuppressLint("NonConstantResourceId")
public class HsbFragment extends BaseFragment<FragmentHsbBinding> implements ColorPicker.OnColorChangedListener, ColorPicker.OnColorSelectedListener {

    private Activity8683ViewModel mViewModel;
    /**
     * Sent with every save but never changed by this fragment's controls; it holds 1 until the
     * first settings arrive, then the incoming luminance.
     */
    private int mBrightness = 1;

    private void initViewModel() {
        mViewModel = ViewModelManager.getInstance().getActivity8683ViewModel();
        // Bound to this fragment's lifecycle; each emission overwrites the picker's colour.
        mViewModel.getSettingsLiveData().observe(this, new Observer<Device8683SettingsBean>() {
            @Override
            public void onChanged(Device8683SettingsBean settingsBean) {
                setHsbViewUi(settingsBean);
            }
        });
    }

    public static HsbFragment newInstance() {
        return new HsbFragment();
    }

    private void saveHsbSettings(){
        // The colour is saved as RGB read back from the picker, not as the H, S and V values
        // shown.
        int R = binding.hsb8621cCpColorPickerPalette.getRValue();
        int G = binding.hsb8621cCpColorPickerPalette.getGValue();
        int B = binding.hsb8621cCpColorPickerPalette.getBValue();
        mViewModel.updateHomePageRgb(R,G,B,mBrightness);
    }

    private void setColorValue() {
        // Hue is truncated to whole units; saturation and brightness are multiplied by 100 and
        // truncated, so 0.456 becomes 45.
        String h = String.valueOf((int) binding.hsb8621cCpColorPickerPalette.getHValue());
        String s = String.valueOf((int) (binding.hsb8621cCpColorPickerPalette.getSValue() * 100));
        String v = String.valueOf((int) (binding.hsb8621cCpColorPickerPalette.getVValue() * 100));
        binding.tv8621cHsbH.setText(String.format("H:%s", h));
        binding.tv8621cHsbS.setText(String.format("S:%s", s));
        binding.tv8621cHsbB.setText(String.format("B:%s", v));

        // The swatch is repainted in the picker's current RGB each time the labels change.
        setRGBShowShape(binding.hsb8621cCpColorPickerPalette.getRValue()
                , binding.hsb8621cCpColorPickerPalette.getGValue()
                , binding.hsb8621cCpColorPickerPalette.getBValue());

        // The same three strings also go to the labels beside the bars.
        binding.tvColorPickerHsbH.setText(h);
        binding.tvColorPickerHsbS.setText(s);
        binding.tvColorPickerHsbB.setText(v);
    }

    private void setHsbViewUi(Device8683SettingsBean value) {
        // A null bean or a missing colour leaves the picker and mBrightness as they were.
        if (value == null || value.getColour()==null){
            return;
        }
        Device8621cColorSetBean.Colour colour = value.getColour();
        mBrightness = colour.getLuminance();
        // The labels are filled afterwards from the picker's getters, so they show what the picker
        // holds rather than the raw bean values.
        binding.hsb8621cCpColorPickerPalette.setmRValue(colour.getR());
        binding.hsb8621cCpColorPickerPalette.setmGValue(colour.getG());
        binding.hsb8621cCpColorPickerPalette.setmBValue(colour.getB());
        setColorValue();
    }

    private void setRGBShowShape(int red, int green, int blue) {
        int r = getResources().getDimensionPixelSize(R.dimen.dp_20);
        // Eight radii are the x and y radius for each of the four corners, all set to the dp_20
        // size.
        float[] radii = new float[]{r, r, r, r, r, r, r, r};
        ShapeDrawable drawable = new ShapeDrawable(new RoundRectShape(radii, null, null));
        drawable.getPaint().setColor(Color.rgb(red, green, blue));
        Rect rect = new Rect();
        rect.top = 0;
        rect.left = 0;
        rect.bottom = r;
        rect.right = r;
        // The view resets the bounds to its own size when it draws the background, so this
        // rectangle mainly gives an initial size.
        drawable.setBounds(rect);
        binding.tv8621cHsbShow.setBackground(drawable);
    }

    @Override
    public FragmentHsbBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentHsbBinding.inflate(inflater, container, false);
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
        // The picker's new-colour indicator starts black until settings or user input change it.
        binding.hsb8621cCpColorPickerPalette.setmShowNewColor(Color.BLACK);
    }

    @Override
    public void onColorChanged(int color) {
        // Display only; nothing is saved while the colour is being dragged.
        setColorValue();
    }

    @Override
    public void onColorSelected(int color) {

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void setListener() {
        binding.hsb8621cCpColorPickerPalette.setOnColorSelectedListener(new ColorPicker.OnColorSelectedListener() {
            @Override
            public void onColorSelected(int color) {
                saveHsbSettings();
            }
        });

        View.OnTouchListener onTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Saves once per gesture, on lift; returning false lets the bar handle the touch
                // itself so dragging still works.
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
}
