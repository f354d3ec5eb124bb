// Stand-in for Android-PickerView (com.bigkoo.pickerview): a small replacement on Android's NumberPicker.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Told the chosen time when the time picker is confirmed. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
