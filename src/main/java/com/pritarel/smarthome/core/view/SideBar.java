/*
 * Draws 26 fixed letters in rows of equal height and turns a touch's y position into one of them.
 * onTouchEvent works out the row under the finger, highlights it through setCurrentIndex and
 * reports the letter to OnLetterChangeListener. A caller can also move the highlight with
 * setCurrentIndex, which triggers no callback.
 */
package com.pritarel.smarthome.core.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Arrays;
import java.util.List;

/**
 * A vertical A-Z index. Touching or dragging over it reports the letter under the finger, and the
 * letter of the current index is drawn highlighted.
 */
public class SideBar extends View {

    public final List<String> letters = Arrays.asList("A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int currentIndex = -1;
    private OnLetterChangeListener listener;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // 12 scaled by scaledDensity, so the letter size follows the user's font scale.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnLetterChangeListener(OnLetterChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Highlights the letter at index; an index outside the letters (for example -1) highlights none.
     */
    public void setCurrentIndex(int index) {
        if (currentIndex != index) {
            currentIndex = index;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = (float) getHeight() / letters.size();
        for (int i = 0; i < letters.size(); i++) {
            paint.setColor(i == currentIndex ? Color.parseColor("#1E90FF") : Color.GRAY);
            // Each letter is centred across the width, with its baseline three quarters of the way
            // down its row.
            canvas.drawText(letters.get(i), getWidth() / 2f, itemHeight * i + itemHeight * 0.75f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Height 520 and y 130 give 130 / 520 * 26 = 6.5, truncated to 6, the letter G. Touches
        // above or below the view are clamped to A or Z, so get(index) stays in range.
        int index = (int) (event.getY() / getHeight() * letters.size());
        index = Math.max(0, Math.min(letters.size() - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // A down event always reports, even on the letter already highlighted; moves
                // report only when the row changes.
                if (index != currentIndex || event.getAction() == MotionEvent.ACTION_DOWN) {
                    setCurrentIndex(index);
                    if (listener != null) {
                        listener.onLetterChanged(letters.get(index));
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    // Lifting the finger leaves the highlight in place; only the listener is told.
                    listener.onTouchUp();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface OnLetterChangeListener {
        void onLetterChanged(String letter);

        void onTouchUp();
    }
}
