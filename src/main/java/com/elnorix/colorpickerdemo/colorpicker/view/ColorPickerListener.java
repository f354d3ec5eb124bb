/*
 * ColorPickerView reports each colour change to every registered listener through this callback.
 */
package com.elnorix.colorpickerdemo.colorpicker.view;

/**
 * Hears the colour of a {@link ColorPickerView}: fromUser is true when a touch moved it,
 * shouldPropagate when the touch was let go.
 */
public interface ColorPickerListener {
    void onColorPicked(int color, boolean fromUser, boolean shouldPropagate);
}
