/*
 * Shows the HSB colour picker page: a palette linked to hue, saturation and value bars, with text
 * labels and a rounded swatch that mirror its current colour. Settings arrive through an
 * activity-scoped Activity8683ColorViewModel. Their RGB values and luminance are written into the
 * picker, and then the labels are refreshed. When the user selects a colour, or lifts a finger
 * from one of the three bars, the palette's RGB is sent back through updateHomePageRgb together
 * with the stored brightness.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8683w.setColor;

import android.annotation.SuppressLint;
import android.content.res.Resources;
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
import com.pritarel.smarthome.core.bean.Device8683WifiSettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentHsbBinding;
import com.pritarel.smarthome.core.viewmodel.wp8683w.Activity8683ColorViewModel;

@SuppressLint("NonConstantResourceId")
public class HsbFragment extends BaseFragment<FragmentHsbBinding>
        implements ColorPicker.OnColorChangedListener, ColorPicker.OnColorSelectedListener {

    /**
     * This holds the luminance from the last settings received. The picker never changes it, and
     * it is sent unchanged with every RGB update. Until settings arrive it stays 0x01.
     */
    private int mBrightness = 0x01;

    private Activity8683ColorViewModel mViewModel;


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
        // The palette is linked to its three bars, so moving a bar changes the palette colour and
        // fires onColorChanged.
        binding.hsb8621cCpColorPickerPalette.setHueBar(binding.hbColorPickerHsbH);
        binding.hsb8621cCpColorPickerPalette.setSaturationBar(binding.sbColorPickerHsbS);
        binding.hsb8621cCpColorPickerPalette.setValueBar(binding.vbColorPickerHsbB);
        binding.hsb8621cCpColorPickerPalette.setOnColorChangedListener(this);
        binding.hsb8621cCpColorPickerPalette.setOnColorSelectedListener(this);
        binding.hsb8621cCpColorPickerPalette.setmShowNewColor(Color.BLACK);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void setListener() {
        // The selected colour int is ignored. The values to save are read back from the palette as
        // separate R, G and B.
        binding.hsb8621cCpColorPickerPalette.setOnColorSelectedListener(new ColorPicker.OnColorSelectedListener() {
            @Override
            public void onColorSelected(int i) {
                saveHsbSettings();
            }
        });
        View.OnTouchListener listener = new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Saving only on ACTION_UP means a drag sends one update, at release, instead of
                // one per move.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    saveHsbSettings();
                }
                // Returning false leaves the event unconsumed, so the bars still handle the touch
                // themselves.
                return false;
            }
        };
        binding.hbColorPickerHsbH.setOnTouchListener(listener);
        binding.sbColorPickerHsbS.setOnTouchListener(listener);
        binding.vbColorPickerHsbB.setOnTouchListener(listener);
    }

    private void initViewModel() {
        // Scoping the ViewModel to the activity shares one instance, and so the same settings
        // LiveData, with the other fragments of that activity.
        mViewModel = new ViewModelProvider(activity).get(Activity8683ColorViewModel.class);
        mViewModel.getSettingsLiveData().observe(this, new Observer<Device8683WifiSettingsBean>() {
            @Override
            public void onChanged(Device8683WifiSettingsBean scheduleBean) {
                setHsbViewUi(scheduleBean);
            }
        });
    }

    private void setHsbViewUi(Device8683WifiSettingsBean scheduleBean) {
        // A missing bean or a missing colour leaves the picker and labels unchanged.
        if (scheduleBean == null || scheduleBean.getColour() == null) return;
        Device8621cColorSetBean.Colour colour = scheduleBean.getColour();
        mBrightness = colour.getLuminance();
        binding.hsb8621cCpColorPickerPalette.setmRValue(colour.getR());
        binding.hsb8621cCpColorPickerPalette.setmGValue(colour.getG());
        binding.hsb8621cCpColorPickerPalette.setmBValue(colour.getB());
        // The labels are refreshed explicitly after the RGB values are pushed into the palette.
        setColorValue();
    }

    private void saveHsbSettings() {
        int mRValue = binding.hsb8621cCpColorPickerPalette.getRValue();
        int mGValue = binding.hsb8621cCpColorPickerPalette.getGValue();
        int mBValue = binding.hsb8621cCpColorPickerPalette.getBValue();
        mViewModel.updateHomePageRgb(mRValue, mGValue, mBValue, mBrightness);
    }

    private void setColorValue() {
        // Hue is truncated to an integer, for example 123.7 shows as "123". Saturation and value
        // are scaled by 100 and then truncated, for example 0.456 shows as "45".
        String mHValue = String.valueOf((int) binding.hsb8621cCpColorPickerPalette.getHValue());
        String mSValue = String.valueOf((int) (binding.hsb8621cCpColorPickerPalette.getSValue() * 100));
        String mVValue = String.valueOf((int) (binding.hsb8621cCpColorPickerPalette.getVValue() * 100));

        binding.tv8621cHsbH.setText(String.format("H:%s", mHValue));
        binding.tv8621cHsbS.setText(String.format("S:%s", mSValue));
        binding.tv8621cHsbB.setText(String.format("B:%s", mVValue));
        setRGBShowShape(binding.hsb8621cCpColorPickerPalette.getRValue(),
                binding.hsb8621cCpColorPickerPalette.getGValue(),
                binding.hsb8621cCpColorPickerPalette.getBValue());
        // These bar labels show the same three strings as the prefixed H, S and B labels above,
        // without the prefix.
        binding.tvColorPickerHsbH.setText(mHValue);
        binding.tvColorPickerHsbS.setText(mSValue);
        binding.tvColorPickerHsbB.setText(mVValue);
    }

    private void setRGBShowShape(int r, int g, int b) {
        Resources resources = getResources();
        int cornerRadius = resources.getDimensionPixelSize(R.dimen.dp_20);
        // All eight radii, one x/y pair for each of the four corners, are the dp_20 size in
        // pixels, so every corner gets the same rounding.
        float[] outerRadii = new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius};

        ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(outerRadii, null, null));
        // Color.rgb sets full opacity, so the swatch is always opaque.
        shapeDrawable.getPaint().setColor(Color.rgb(r, g, b));
        Rect rect = new Rect();

        rect.top = 0;
        rect.left = 0;
        rect.bottom = cornerRadius;
        rect.right = cornerRadius;

        shapeDrawable.setBounds(rect);
        binding.tv8621cHsbShow.setBackground(shapeDrawable);
    }

    @Override
    public void onColorChanged(int color) {
        // Any palette change, from a user touch or from the values pushed in by setHsbViewUi,
        // refreshes only the labels and swatch. Nothing is saved here.
        setColorValue();
    }

    @Override
    public void onColorSelected(int color) {
    }

    public static HsbFragment newInstance() {
        return new HsbFragment();
    }
}
