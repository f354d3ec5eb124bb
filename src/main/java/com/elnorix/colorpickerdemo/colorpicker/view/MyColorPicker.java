/*
 * Subclass of the hsb ColorPicker that only adds setColor, which forwards to the inherited
 * setmShowNewColor. Drawing and touch handling all come from the superclass.
 */
package com.elnorix.colorpickerdemo.colorpicker.view;

import android.content.Context;
import android.util.AttributeSet;

import com.elnorix.colorpickerdemo.colorpicker.view.hsb.ColorPicker;

/**
 * The HSV colour wheel, with the colour set in one call.
 */
public class MyColorPicker extends ColorPicker {

    public MyColorPicker(Context context) {
        super(context);
    }

    public MyColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyColorPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setColor(int color) {
        setmShowNewColor(color);
    }
}
