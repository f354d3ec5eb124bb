/*
 * A slider whose bar is a left-to-right gradient over a colour array and whose thumb position is
 * an integer progress from 0 to MAX. onDraw builds the gradient shader lazily, and any change of
 * colours or size sets the shader to null so the next draw rebuilds it for the new bounds. Touches
 * set progress from the x position. getColor interpolates the array at that progress, so the
 * reported colour matches what the bar draws under the thumb.
 */
package com.elnorix.colorpickerdemo.colorpicker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Horizontal colour bar with a thumb: the bar shows a gradient of the given colours (or from the
 * start colour to black), the thumb a progress from 0 to 255. The listener hears the progress
 * while the thumb moves and once more when it is let go.
 */
public class ColorSeekView extends View {

    private static final int MAX = 255;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF barRect = new RectF();
    /**
     * Always holds at least two colours, through the default pair and the padding in setColors,
     * which LinearGradient and getColor's pairwise blending rely on.
     */
    private int[] colors = {Color.WHITE, Color.BLACK};
    private int progress;
    private OnSelectColorListener listener;

    public ColorSeekView(Context context) {
        this(context, null);
    }

    public ColorSeekView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorSeekView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        thumbPaint.setColor(Color.WHITE);
        thumbPaint.setShadowLayer(4, 0, 1, Color.GRAY);
    }

    public void setColors(int[] colors) {
        if (colors != null && colors.length > 0) {
            // A single colour is doubled into a flat bar, because a gradient needs two stops. Null
            // or empty input leaves the current colours unchanged.
            this.colors = colors.length == 1 ? new int[]{colors[0], colors[0]} : colors;
            // Clearing the shader makes onDraw rebuild the gradient with the new colours.
            barPaint.setShader(null);
            invalidate();
        }
    }

    /** The bar runs from this colour to black. */
    public void setStartColor(int color) {
        setColors(new int[]{color, Color.BLACK});
    }

    public void setProgress(int progress) {
        // Progress is clamped to 0..MAX, so touches left or right of the bar pin the thumb at the
        // ends; the listener is not called from here.
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setOnSelectColor(OnSelectColorListener listener) {
        this.listener = listener;
    }

    /** The colour of the bar under the thumb. */
    public int getColor() {
        if (colors.length == 0) {
            return Color.BLACK;
        }
        // Maps progress onto the array's index range and blends the two neighbouring stops by the
        // fractional part, alpha included. Example with three colours: progress 191 gives pos ≈
        // 1.498, i = 1 and f ≈ 0.498, which is about halfway from colors[1] to colors[2].
        float pos = progress / (float) MAX * (colors.length - 1);
        // At progress MAX, pos equals length - 1. Capping i at length - 2 keeps i + 1 in range and
        // gives f = 1, which is exactly the last colour.
        int i = Math.min((int) pos, colors.length - 2);
        float f = pos - i;
        int a = colors[i], b = colors[i + 1];
        return Color.argb((int) (Color.alpha(a) + (Color.alpha(b) - Color.alpha(a)) * f),
                (int) (Color.red(a) + (Color.red(b) - Color.red(a)) * f),
                (int) (Color.green(a) + (Color.green(b) - Color.green(a)) * f),
                (int) (Color.blue(a) + (Color.blue(b) - Color.blue(a)) * f));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float r = getHeight() / 2f;
        // The bar is half the view height tall, centred vertically, and inset by half the height
        // at each end so the thumb circle fits at both extremes. Math.max keeps right at or above
        // left on views narrower than their height.
        barRect.set(r, r / 2, Math.max(r, getWidth() - r), r * 1.5f);
        // The gradient is built only when the shader is missing and the width is positive, so it
        // is not reallocated every frame and never has zero length.
        if (barPaint.getShader() == null && barRect.width() > 0) {
            barPaint.setShader(new LinearGradient(barRect.left, 0, barRect.right, 0, colors, null, Shader.TileMode.CLAMP));
        }
        canvas.drawRoundRect(barRect, r / 2, r / 2, barPaint);
        // The thumb centre moves linearly from barRect.left at progress 0 to barRect.right at MAX;
        // the arithmetic runs in float, so nothing is truncated.
        canvas.drawCircle(barRect.left + barRect.width() * progress / MAX, r, r * 0.9f, thumbPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The bar bounds depend on the size, so the old gradient is dropped and onDraw rebuilds
        // it.
        barPaint.setShader(null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        // barRect is set only in onDraw, so before the first draw its width is 0 and a touch does
        // not move the thumb, though the listener still hears the current progress.
        if (barRect.width() > 0) {
            setProgress(Math.round((event.getX() - barRect.left) / barRect.width() * MAX));
        }
        if (listener != null) {
            // Release or cancel reports onColorSelected; every other action, ACTION_DOWN included,
            // reports onColorChanging.
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                listener.onColorSelected(getColor(), progress);
            } else {
                listener.onColorChanging(getColor(), progress);
            }
        }
        return true;
    }

    public interface OnSelectColorListener {
        /** The thumb was let go at this progress. */
        void onColorSelected(int color, int progress);

        /** The thumb is moving. */
        void onColorChanging(int color, int progress);
    }
}
