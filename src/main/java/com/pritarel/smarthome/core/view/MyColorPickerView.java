/*
 * A subclass of the library's ColorPickerView that adds no behaviour; its three constructors
 * forward to the matching ones, so it can be created in code or from layout XML.
 */
package com.pritarel.smarthome.core.view;

import android.content.Context;
import android.util.AttributeSet;

import com.elnorix.colorpickerdemo.colorpicker.view.ColorPickerView;

/**
 * The app's colour wheel: a {@link ColorPickerView}.
 */
public class MyColorPickerView extends ColorPickerView {

    public MyColorPickerView(Context context) {
        super(context);
    }

    public MyColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyColorPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
