/*
 * Shows an HSB color page in which a palette is wired to hue, saturation and brightness bars. Each
 * color change refreshes the H/S/B number labels and a rounded color swatch. Saved settings arrive
 * from the shared view model's settings LiveData, load the palette through its R, G and B setters,
 * and keep the stored luminance. The color goes back to the view model as R, G, B plus that
 * luminance when the palette reports a selection or a finger lifts off any of the three bars.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8681.setColor;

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
import com.pritarel.smarthome.core.bean.Device8681SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentHsbBinding;
import com.pritarel.smarthome.core.viewmodel.wp8681.Activity8681ColorViewModel;

/**
 * HSB
 */
@SuppressLint("NonConstantResourceId")
public class HsbFragment extends BaseFragment<FragmentHsbBinding> implements ColorPicker.OnColorChangedListener,
        ColorPicker.OnColorSelectedListener {
    private Activity8681ColorViewModel mViewModel;
    /**
     * Luminance sent with every save. It stays 1 until settings with a colour arrive, and the HSB
     * brightness bar never changes it.
     */
    private int mBrightness = 1;

    @Override
    public FragmentHsbBinding createViewBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return FragmentHsbBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    public void initData(Bundle bundle) {
        initViewModel();

    }

    @Override
    public void initView() {
        binding.hsb8621cCpColorPickerPalette.setHueBar(binding.hbColorPickerHsbH);
        binding.hsb8621cCpColorPickerPalette.setSaturationBar(binding.sbColorPickerHsbS);
        binding.hsb8621cCpColorPickerPalette.setValueBar(binding.vbColorPickerHsbB);
        // Every palette change, including those the bars cause, reaches onColorChanged and so
        // refreshes the labels and swatch.
        binding.hsb8621cCpColorPickerPalette.setOnColorChangedListener(this);
        binding.hsb8621cCpColorPickerPalette.setOnColorSelectedListener(this);
        // Sets the palette's initial color to black before any saved setting is loaded.
        binding.hsb8621cCpColorPickerPalette.setmShowNewColor(Color.BLACK);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void setListener() {
        // Installs a selected-color listener that saves. It replaces the one set in initView when
        // this runs afterwards, and that one does nothing anyway.
        binding.hsb8621cCpColorPickerPalette.setOnColorSelectedListener(new ColorPicker.OnColorSelectedListener() {
            @Override
            public void onColorSelected(int color) {
                saveHsbSettings();
            }
        });
        View.OnTouchListener onTouchListener = new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Saves once per gesture on finger lift, not on every move.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    saveHsbSettings();
                }
                // Returns false so the bar still receives and handles the touch itself.
                return false;
            }
        };
        binding.hbColorPickerHsbH.setOnTouchListener(onTouchListener);
        binding.sbColorPickerHsbS.setOnTouchListener(onTouchListener);
        binding.vbColorPickerHsbB.setOnTouchListener(onTouchListener);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8681ColorViewModel.class);
        // Observes with this fragment as lifecycle owner, so updates stop when the fragment is
        // destroyed.
        mViewModel.getSettingsLiveData().observe(this,
                this::setHsbViewUi);
    }

    public static HsbFragment newInstance() {
        return new HsbFragment();
    }

    /**
     * Reads the palette's current RGB rather than H/S/B, so the saved color always matches what
     * the swatch shows.
     */
    private void saveHsbSettings() {
        int r = binding.hsb8621cCpColorPickerPalette.getRValue();
        int g = binding.hsb8621cCpColorPickerPalette.getGValue();
        int b = binding.hsb8621cCpColorPickerPalette.getBValue();
        mViewModel.updateHomePageRgb(r, g, b, mBrightness);
    }

    @Override
    public void onColorSelected(int color) {
    }

    /**
     * Hue is truncated to an integer as is. Saturation and brightness are scaled by 100 and
     * truncated, so 0.456 shows as 45.
     */
    private void setColorValue() {
        int h = (int) binding.hsb8621cCpColorPickerPalette.getHValue();
        int s = (int) (binding.hsb8621cCpColorPickerPalette.getSValue() * 100);
        int v = (int) (binding.hsb8621cCpColorPickerPalette.getVValue() * 100);
        binding.tv8621cHsbH.setText(String.format("H:%s", String.valueOf(h)));
        binding.tv8621cHsbS.setText(String.format("S:%s", String.valueOf(s)));
        binding.tv8621cHsbB.setText(String.format("B:%s", String.valueOf(v)));
        setRGBShowShape(binding.hsb8621cCpColorPickerPalette.getRValue(), binding.hsb8621cCpColorPickerPalette.getGValue(), binding.hsb8621cCpColorPickerPalette.getBValue());
        binding.tvColorPickerHsbH.setText(h + "");
        binding.tvColorPickerHsbS.setText(s + "");
        binding.tvColorPickerHsbB.setText(v + "");
    }

    @Override
    public void onColorChanged(int newColor) {
        setColorValue();
    }

    /**
     * Null settings or a null colour are ignored and leave the palette unchanged.
     */
    private void setHsbViewUi(Device8681SettingsBean settingsBean) {
        if (settingsBean == null) {
            return;
        }
        if (settingsBean.getColour() != null) {
            Device8621cColorSetBean.Colour colour = settingsBean.getColour();
            // Stored before the palette is touched, so a save triggered afterwards sends the
            // loaded luminance.
            mBrightness = colour.getLuminance();
            binding.hsb8621cCpColorPickerPalette.setmRValue(colour.getR());
            binding.hsb8621cCpColorPickerPalette.setmGValue(colour.getG());
            binding.hsb8621cCpColorPickerPalette.setmBValue(colour.getB());
            // Labels are refreshed explicitly after loading the R, G and B values.
            setColorValue();
        }
    }

    // 选中颜色预览
    private void setRGBShowShape(int r, int g, int b) {
        // One pixel size serves as both every corner radius and the swatch's width and height, so
        // the square swatch is drawn with fully rounded corners.
        int widthPx = getResources().getDimensionPixelSize(R.dimen.dp_20);
        float radius = widthPx;
        // RoundRectShape takes an x and y radius for each of the four corners, which makes eight
        // values.
        float[] radii = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
        ShapeDrawable drawable = new ShapeDrawable(new RoundRectShape(radii, null, null));
        drawable.getPaint().setColor(Color.rgb(r, g, b));
        Rect rect = new Rect();
        rect.top = 0;
        rect.left = 0;
        rect.bottom = widthPx;
        rect.right = widthPx;
        drawable.setBounds(rect);
        binding.tv8621cHsbShow.setBackground(drawable);
    }
}
