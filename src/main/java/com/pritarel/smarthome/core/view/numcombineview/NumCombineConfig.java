/*
 * Extends the library's PickerOptions with the select and change listeners, plus selected index,
 * text offset, label and cyclic fields for wheels 4 to 6 of a six-wheel picker.
 */
package com.pritarel.smarthome.core.view.numcombineview;

public class NumCombineConfig extends com.bigkoo.pickerview.configure.PickerOptions {
    public NumSelectListener selectListener;
    public NumChangeListener changeListener;
    public int selectedOption4, selectedOption5, selectedOption6;
    public int textXOffset4, textXOffset5, textXOffset6;
    public String label4, label5, label6;
    public boolean cyclic4 = false, cyclic5 = false, cyclic6 = false;
    public NumCombineConfig(int style) {
        super(style);
    }


}
