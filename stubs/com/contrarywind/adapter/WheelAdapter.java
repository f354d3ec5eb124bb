// Stand-in for the WheelView library (com.contrarywind): a small replacement on Android's NumberPicker.
package com.contrarywind.adapter;

/** The items of a {@link com.contrarywind.view.WheelView}. */
public interface WheelAdapter<T> {
    /**
     * The library's WheelAdapter also declares indexOf(T); this stub has only the count and the
     * item lookup.
     */
    int getItemsCount();

    T getItem(int index);
}
