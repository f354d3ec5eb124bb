// Stand-in for Android-PickerView (com.bigkoo.pickerview): a small replacement on Android's NumberPicker.
package com.bigkoo.pickerview.adapter;

import com.contrarywind.adapter.WheelAdapter;

/** Wheel items minValue, minValue + 1, ..., maxValue. */
public class NumericWheelAdapter implements WheelAdapter<Integer> {
    private final int minValue;
    private final int maxValue;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public int getItemsCount() {
        // This is never negative here, while the library returns maxValue - minValue + 1 without
        // clamping.
        return Math.max(maxValue - minValue + 1, 0);
    }

    @Override
    public Integer getItem(int index) {
        return index >= 0 && index < getItemsCount() ? minValue + index : 0;
    }
}
