// Stand-in for Android-PickerView (com.bigkoo.pickerview): a small replacement on Android's NumberPicker.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Given the view inflated from a custom picker layout, to wire its controls. */
public interface CustomListener {
    void customLayout(View v);
}
