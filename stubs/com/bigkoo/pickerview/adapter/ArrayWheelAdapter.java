// Stand-in for Android-PickerView (com.bigkoo.pickerview): a small replacement on Android's NumberPicker.
package com.bigkoo.pickerview.adapter;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

/** Wheel items taken from a list. */
public class ArrayWheelAdapter<T> implements WheelAdapter<T> {
    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int index) {
        // An out-of-range index gives null here, while the library returns an empty string.
        return index >= 0 && index < getItemsCount() ? items.get(index) : null;
    }
}
