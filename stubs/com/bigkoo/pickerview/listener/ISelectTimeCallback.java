// Stand-in for Android-PickerView (com.bigkoo.pickerview): a small replacement on Android's NumberPicker.
package com.bigkoo.pickerview.listener;

/** Told each time a wheel of a time picker moves. */
public interface ISelectTimeCallback {
    void onTimeSelectChanged();
}
