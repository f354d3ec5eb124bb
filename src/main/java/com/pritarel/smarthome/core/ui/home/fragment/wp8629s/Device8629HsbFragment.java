/*
 * Lets the user pick a light colour on an HSB palette with linked hue, saturation and value bars,
 * and shows the current H, S and B numbers plus a rounded swatch of the RGB colour. Incoming
 * colour data from the activity-scoped view model sets the palette's RGB and stores the luminance
 * as brightness. When the user selects on the palette or lifts a finger from a bar,
 * saveHsbSettings sends the palette's RGB with that stored brightness to the view model.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8629s;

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
import com.pritarel.smarthome.core.bean.Device8629sColorSetBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice8629sHsbBinding;
import com.pritarel.smarthome.core.viewmodel.wp8629s.Activity8629sViewModel;

@SuppressLint("NonConstantResourceId")
public class Device8629HsbFragment extends BaseFragment<FragmentDevice8629sHsbBinding> implements ColorPicker.OnColorChangedListener, ColorPicker.OnColorSelectedListener {

    private Activity8629sViewModel mViewModel;
    /**
     * Starts at 1 until colour data arrives, then holds the last received luminance. This fragment
     * never changes it, only sends it along with each RGB update.
     */
    private int mBrightness = 1;

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public FragmentDevice8629sHsbBinding createViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentDevice8629sHsbBinding.inflate(inflater, parent, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    @Override
    public void initView() {
        binding.hsb8629sCpColorPickerPalette.setHueBar(binding.hbColorPickerHsbH);
        binding.hsb8629sCpColorPickerPalette.setSaturationBar(binding.sbColorPickerHsbS);
        binding.hsb8629sCpColorPickerPalette.setValueBar(binding.vbColorPickerHsbB);
        binding.hsb8629sCpColorPickerPalette.setOnColorChangedListener(this);
        binding.hsb8629sCpColorPickerPalette.setOnColorSelectedListener(this);
        // The palette starts out showing black until colour data arrives.
        binding.hsb8629sCpColorPickerPalette.setmShowNewColor(Color.BLACK);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void setListener() {
        binding.hsb8629sCpColorPickerPalette.setOnColorSelectedListener(new ColorPicker.OnColorSelectedListener() {
            @Override
            public void onColorSelected(int color) {
                saveHsbSettings();
            }
        });
        View.OnTouchListener onTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Saving only on ACTION_UP sends one update per drag instead of one per move
                // event. Returning false lets the bar still handle the touch itself.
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
        mViewModel = new ViewModelProvider(activity).get(Activity8629sViewModel.class);
        mViewModel.getSettingsLiveData().observe(this, device8629sSettingsBean -> setHsbViewUi(device8629sSettingsBean));
    }

    private void saveHsbSettings() {
        // RGB is read back from the palette, so the value sent matches what the bars and palette
        // currently show.
        int r = binding.hsb8629sCpColorPickerPalette.getRValue();
        int g = binding.hsb8629sCpColorPickerPalette.getGValue();
        int b = binding.hsb8629sCpColorPickerPalette.getBValue();
        mViewModel.updateHomePageRgb(r, g, b, mBrightness);
    }

    private void setColorValue() {
        // Hue is truncated to an int. Saturation and value are scaled by 100 and then truncated,
        // so a saturation of 0.456 gives 45.6 and shows "45".
        String hString = String.valueOf(((int) binding.hsb8629sCpColorPickerPalette.getHValue()));
        String sString = String.valueOf((int) (binding.hsb8629sCpColorPickerPalette.getSValue() * 100));
        String vString = String.valueOf((int) (binding.hsb8629sCpColorPickerPalette.getVValue() * 100));
        binding.tv8629sHsbH.setText(String.format("H:%s", hString));
        binding.tv8629sHsbS.setText(String.format("S:%s", sString));
        binding.tv8629sHsbB.setText(String.format("B:%s", vString));
        setRGBShowShape(binding.hsb8629sCpColorPickerPalette.getRValue(), binding.hsb8629sCpColorPickerPalette.getGValue(), binding.hsb8629sCpColorPickerPalette.getBValue());

        // The same three numbers appear twice: with H/S/B prefixes in the header and bare beside
        // the bars.
        binding.tvColorPickerHsbH.setText(hString);
        binding.tvColorPickerHsbS.setText(sString);
        binding.tvColorPickerHsbB.setText(vString);
    }

    @Override
    public void onColorChanged(int newColor) {
        setColorValue();
    }

    @Override
    public void onColorSelected(int newColor) {
        // do nothing
    }

    private void setHsbViewUi(Device8629sColorSetBean data) {
        // Null data or a null colour leaves the palette and brightness as they were.
        if (data == null || data.getColour() == null) {
            return;
        }
        Device8629sColorSetBean.Colour colour = data.getColour();
        int r = colour.getR();
        int g = colour.getG();
        int b = colour.getB();
        mBrightness = colour.getLuminance();
        // The palette is set from RGB, and setColorValue is then called directly so the labels and
        // swatch match the new colour.
        binding.hsb8629sCpColorPickerPalette.setmRValue(r);
        binding.hsb8629sCpColorPickerPalette.setmGValue(g);
        binding.hsb8629sCpColorPickerPalette.setmBValue(b);
        setColorValue();
    }

    private void setRGBShowShape(int r, int g, int b) {
        // One dimension serves as every corner radius and as the bounds' width and height.
        int draw_redian = getResources().getDimensionPixelSize(R.dimen.dp_20);
        // Eight entries give an x and a y radius for each of the four corners, all equal here.
        float[] outerRidious = new float[]{draw_redian, draw_redian, draw_redian, draw_redian, draw_redian, draw_redian, draw_redian, draw_redian};
        ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(outerRidious, null, null));
        shapeDrawable.getPaint().setColor(Color.rgb(r, g, b));
        Rect bounds = new Rect();
        bounds.top = 0;
        bounds.left = 0;
        bounds.bottom = draw_redian;
        bounds.right = draw_redian;
        shapeDrawable.setBounds(bounds);
        binding.tv8629sHsbShow.setBackground(shapeDrawable);
    }

    public static Device8629HsbFragment newInstance() {
        return new Device8629HsbFragment();
    }
}
