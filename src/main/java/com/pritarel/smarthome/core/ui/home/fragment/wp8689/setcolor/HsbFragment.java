/*
 * Provides the HSB colour page. The user picks a colour on a palette with linked hue, saturation
 * and brightness bars, and the page shows the picked values as text and as a rounded colour
 * swatch. Data moves both ways through the shared Activity8689ViewModel: its settings LiveData
 * pushes a stored colour into the palette through setHsbViewUi, and user changes go out through
 * saveHsbSettings. A save happens when a colour is selected on the palette or when a finger lifts
 * from one of the bars. mBrightness links the two directions: it holds the luminance from the last
 * settings update and is sent back unchanged with every RGB update.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8689.setcolor;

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

import com.elnorix.colorpickerdemo.colorpicker.view.hsb.ColorPicker;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.ViewModelManager;
import com.pritarel.smarthome.core.bean.Device8621cColorSetBean;
import com.pritarel.smarthome.core.bean.Device8689SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentHsbBinding;
import com.pritarel.smarthome.core.viewmodel.wp8689.Activity8689ViewModel;

@SuppressLint("NonConstantResourceId")
public class HsbFragment extends BaseFragment<FragmentHsbBinding> implements ColorPicker.OnColorChangedListener, ColorPicker.OnColorSelectedListener {
    private Activity8689ViewModel mViewModel;
    /**
     * Starts at 1 until the settings LiveData delivers a colour, then mirrors that colour's
     * luminance; nothing on this page changes it.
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
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    @Override
    public void initView() {
        // Attaches the three bars to the palette; changes made on the palette come back through
        // the callbacks registered below.
        binding.hsb8621cCpColorPickerPalette.setHueBar(binding.hbColorPickerHsbH);
        binding.hsb8621cCpColorPickerPalette.setSaturationBar(binding.sbColorPickerHsbS);
        binding.hsb8621cCpColorPickerPalette.setValueBar(binding.vbColorPickerHsbB);
        binding.hsb8621cCpColorPickerPalette.setOnColorChangedListener(this);
        binding.hsb8621cCpColorPickerPalette.setOnColorSelectedListener(this);
        binding.hsb8621cCpColorPickerPalette.setmShowNewColor(Color.BLACK);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void setListener() {
        // A palette selection saves the current RGB to the view model.
        binding.hsb8621cCpColorPickerPalette.setOnColorSelectedListener(new ColorPicker.OnColorSelectedListener() {
            @Override
            public void onColorSelected(int color) {
                saveHsbSettings();
            }
        });

        // One listener serves all three bars. It saves only on ACTION_UP, so a drag sends a single
        // update when the finger lifts rather than one per move. Returning false leaves the event
        // unconsumed, so the bar still handles the drag itself.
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

    private void initViewModel() {
        mViewModel = ViewModelManager.getInstance().getActivity8689ViewModel();
        // Observing with this fragment as the owner means setHsbViewUi runs with the current
        // settings whenever the fragment is active.
        mViewModel.getSettingsLiveData().observe(this, this::setHsbViewUi);
    }


    public static HsbFragment newInstance() {
        return new HsbFragment();
    }

    /**
     * Reads R, G and B from the palette, not from the labels, and sends them with the stored
     * mBrightness.
     */
    private void saveHsbSettings() {
        int r = binding.hsb8621cCpColorPickerPalette.getRValue();
        int g = binding.hsb8621cCpColorPickerPalette.getGValue();
        int b = binding.hsb8621cCpColorPickerPalette.getBValue();
        mViewModel.updateHomePageRgb(r, g, b, mBrightness);
    }

    private void setColorValue() {
        // Hue is truncated to an int. Saturation and brightness are scaled by 100 and truncated,
        // not rounded; for example, a value of 0.456 shows as "45".
        String h = String.valueOf((int) binding.hsb8621cCpColorPickerPalette.getHValue());
        String s = String.valueOf((int) (binding.hsb8621cCpColorPickerPalette.getSValue() * 100));
        String b = String.valueOf((int) (binding.hsb8621cCpColorPickerPalette.getVValue() * 100));
        binding.tv8621cHsbH.setText(String.format("H:%s", h));
        binding.tv8621cHsbS.setText(String.format("S:%s", s));
        binding.tv8621cHsbB.setText(String.format("B:%s", b));
        setRGBShowShape(binding.hsb8621cCpColorPickerPalette.getRValue(), binding.hsb8621cCpColorPickerPalette.getGValue(), binding.hsb8621cCpColorPickerPalette.getBValue());
        binding.tvColorPickerHsbH.setText(h);
        binding.tvColorPickerHsbS.setText(s);
        binding.tvColorPickerHsbB.setText(b);
    }

    /**
     * Does nothing for a null bean or a bean with no colour. Otherwise it stores the luminance,
     * loads R, G and B into the palette, and refreshes the labels and swatch through
     * setColorValue.
     */
    private void setHsbViewUi(Device8689SettingsBean bean) {
        if (bean != null && bean.getColour() != null) {
            Device8621cColorSetBean.Colour colour = bean.getColour();
            mBrightness = colour.getLuminance();
            binding.hsb8621cCpColorPickerPalette.setmRValue(colour.getR());
            binding.hsb8621cCpColorPickerPalette.setmGValue(colour.getG());
            binding.hsb8621cCpColorPickerPalette.setmBValue(colour.getB());
            setColorValue();
        }
    }

    @Override
    public void onColorChanged(int newColor) {
        setColorValue();
    }

    @Override
    public void onColorSelected(int newColor) {

    }


    private void setRGBShowShape(int r, int g, int b) {
        // The dp_20 size in pixels is used for all eight radii, the x and y values of each of the
        // four corners.
        int solidRadius = getResources().getDimensionPixelSize(R.dimen.dp_20);
        float[] radius = new float[]{
                solidRadius, solidRadius, solidRadius, solidRadius,
                solidRadius, solidRadius, solidRadius, solidRadius};
        RoundRectShape roundRectShape = new RoundRectShape(radius, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
        Paint paint = shapeDrawable.getPaint();
        paint.setColor(Color.rgb(r, g, b));
        // These square bounds are provisional, because a view resizes its background drawable to
        // its own size when it draws.
        Rect rect = new Rect();
        rect.top = 0;
        rect.left = 0;
        rect.bottom = solidRadius;
        rect.right = solidRadius;
        shapeDrawable.setBounds(rect);
        binding.tv8621cHsbShow.setBackground(shapeDrawable);
    }
}
