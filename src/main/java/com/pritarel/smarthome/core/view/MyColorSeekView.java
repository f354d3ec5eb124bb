/*
 * Puts a switch in front of ColorSeekView's touch handling; onTouchEvent checks canSeek before any
 * event reaches the base class.
 */
package com.pritarel.smarthome.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.elnorix.colorpickerdemo.colorpicker.view.ColorSeekView;

/**
 * A {@link ColorSeekView} whose thumb can be locked (it then ignores touches).
 */
public class MyColorSeekView extends ColorSeekView {

    private boolean canSeek = true;

    public MyColorSeekView(Context context) {
        super(context);
    }

    public MyColorSeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyColorSeekView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCanSeek(boolean canSeek) {
        this.canSeek = canSeek;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When locked, it returns false without calling super, so the base view never sees the
        // event, and a false answer to the down event keeps the rest of that gesture away too.
        return canSeek && super.onTouchEvent(event);
    }
}
