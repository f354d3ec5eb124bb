// Stand-in for the WheelView library (com.contrarywind): a small replacement on Android's NumberPicker.
package com.contrarywind.listener;

/** Told the index of the item a wheel settles on. */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
