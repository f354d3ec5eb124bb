// Stand-in for the WheelView library (com.contrarywind): a small replacement on Android's NumberPicker.
package com.contrarywind.interfaces;

/** An item that gives the text a wheel shows for it. */
public interface IPickerViewData {
    String getPickerViewText();
}
