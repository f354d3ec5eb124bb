/*
 * Adds nothing to AppCompatEditText: the three constructors only pass their arguments on, so the
 * field can be built in code or inflated from a layout, with or without a default style attribute.
 */
package com.pritarel.smarthome.core.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Search input field of the search screens; an edit text in its plainest form.
 */
public class ClearEditText extends AppCompatEditText {

    public ClearEditText(Context context) {
        super(context);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
