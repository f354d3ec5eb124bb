/*
 * Shows an HSB colour wheel with hue, saturation and value bars, loads the shared colour setting
 * into it, and writes the user's choice back. initData gets the activity-scoped
 * Activity8686ColorViewModel and observes its settings. Each emission loads the stored RGB into
 * the picker and refreshes the H/S/B labels and the preview swatch. Dragging the picker refreshes
 * only the labels, through onColorChanged. A completed selection, or lifting a finger off any bar,
 * saves the picker's RGB together with the last brightness received, through updateHomePageRgb.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8686.setColor;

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
import com.pritarel.smarthome.core.viewmodel.wp8686.Activity8686ColorViewModel;

@SuppressLint("NonConstantResourceId")
public class HsbFragment extends BaseFragment<FragmentHsbBinding> implements ColorPicker.OnColorChangedListener, ColorPicker.OnColorSelectedListener {

    private Activity8686ColorViewModel mViewModel;
    /**
     * Starts at 1 until the first settings arrive. It is passed back unchanged on every save, so
     * this page never changes brightness itself.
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
        // Saving on selection lives in this anonymous listener; the fragment's own onColorSelected
        // body is empty.
        binding.hsb8621cCpColorPickerPalette.setOnColorSelectedListener(new ColorPicker.OnColorSelectedListener() {
            @Override
            public void onColorSelected(int color) {
                saveHsbSettings();
            }
        });
        View.OnTouchListener onTouchListener = new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Saves only on ACTION_UP, so one drag produces a single write instead of one per
                // move event.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    saveHsbSettings();
                }
                // Returning false leaves the event unconsumed, so the bars still handle the drag
                // themselves.
                return false;
            }
        };

        binding.hbColorPickerHsbH.setOnTouchListener(onTouchListener);
        binding.sbColorPickerHsbS.setOnTouchListener(onTouchListener);
        binding.vbColorPickerHsbB.setOnTouchListener(onTouchListener);
    }

    private void initViewModel() {
        // Passing the activity as owner scopes the model to the host activity, so it outlives this
        // page and is the same instance for any other requester in that activity.
        mViewModel = new ViewModelProvider(activity).get(Activity8686ColorViewModel.class);
        // With the fragment as lifecycle owner, setHsbViewUi runs on each settings emission while
        // the fragment is active.
        mViewModel.getSettingsLiveData().observe(this, this::setHsbViewUi);
    }

    public static HsbFragment newInstance() {
        return new HsbFragment();
    }

    /**
     * 保存色盘的颜色值
     */
    private void saveHsbSettings() {
        // Saves the colour as RGB channels read from the picker, not as the H/S/B values it
        // displays.
        int red = binding.hsb8621cCpColorPickerPalette.getRValue(),
                green = binding.hsb8621cCpColorPickerPalette.getGValue(),
                blue = binding.hsb8621cCpColorPickerPalette.getBValue();
        mViewModel.updateHomePageRgb(red, green, blue, mBrightness);
    }

    /**
     * 根据色盘的值更新 HSB 显示
     */
    private void setColorValue() {
        // Hue is truncated to an integer. Saturation and value are multiplied by 100 and
        // truncated, so 0.456 shows as 45.
        String hStr = "" + (int) binding.hsb8621cCpColorPickerPalette.getHValue(),
                sStr = "" + (int) (binding.hsb8621cCpColorPickerPalette.getSValue() * 100),
                bStr = "" + (int) (binding.hsb8621cCpColorPickerPalette.getVValue() * 100);
        binding.tv8621cHsbH.setText(String.format("H:%s", hStr));
        binding.tv8621cHsbS.setText(String.format("S:%s", sStr));
        binding.tv8621cHsbB.setText(String.format("B:%s", bStr));
        setRGBShowShape(binding.hsb8621cCpColorPickerPalette.getRValue(), binding.hsb8621cCpColorPickerPalette.getGValue(), binding.hsb8621cCpColorPickerPalette.getBValue());

        // The same strings appear a second time without the H:/S:/B: prefixes, beside the bars.
        binding.tvColorPickerHsbH.setText(hStr);
        binding.tvColorPickerHsbS.setText(sStr);
        binding.tvColorPickerHsbB.setText(bStr);
    }

    /**
     * 根据settings设置色盘颜色
     *
     * @param settings Device8686SettingsBean
     */
    private void setHsbViewUi(Device8686SettingsBean settings) {
        // A null settings object or a null colour is ignored, and the picker keeps its current
        // colour.
        if (settings != null && settings.getColour() != null) {
            Device8621cColorSetBean.Colour colour = settings.getColour();
            // Luminance is not shown here; it is stored only so later saves can send it back.
            mBrightness = colour.getLuminance();
            binding.hsb8621cCpColorPickerPalette.setmRValue(colour.getR());
            binding.hsb8621cCpColorPickerPalette.setmGValue(colour.getG());
            binding.hsb8621cCpColorPickerPalette.setmBValue(colour.getB());
            // Labels and the swatch are refreshed directly after the RGB values are loaded into
            // the picker.
            setColorValue();
        }
    }

    /**
     * 根据 RGB 值设置控件背景颜色
     *
     * @param r 红色的色值
     * @param g 绿色的色值
     * @param b 蓝色的色值
     */
    private void setRGBShowShape(int r, int g, int b) {
        // The pixel size of dp_20 serves as both the corner radius and the swatch's width and
        // height.
        int wh = getResources().getDimensionPixelSize(R.dimen.dp_20);
        // 存放背景的四个圆角的弧度
        float[] outerR = new float[]{wh, wh, wh, wh, wh, wh, wh, wh};
        // 生成圆角矩形
        ShapeDrawable drawable = new ShapeDrawable(new RoundRectShape(outerR, null, null));
        // Color.rgb packs the channels into an opaque ARGB int for the paint.
        drawable.getPaint().setColor(Color.rgb(r, g, b));
        // 设置宽高
        Rect rect = new Rect();
        rect.top = 0;
        rect.left = 0;
        rect.bottom = wh;
        rect.right = wh;
        drawable.setBounds(rect);
        // 将drawable设置为控件背景
        binding.tv8621cHsbShow.setBackground(drawable);
    }

    @Override
    public void onColorChanged(int color) {
        // Keeps the labels and swatch live while dragging; nothing is saved here.
        setColorValue();
    }

    @Override
    public void onColorSelected(int color) {
    }
}
