/*
 * Draws a hue and saturation wheel and tracks one selected colour, which code (setInitialColor) or
 * touches update. onSizeChanged builds the wheel's shaders from the view size. onDraw paints them
 * and a ring at the colour's position, and every change goes through notifyListeners. A colour set
 * by touch has brightness 1, because onTouchEvent builds it with value 1.
 */
package com.elnorix.colorpickerdemo.colorpicker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Colour wheel: hue round the circle, saturation from the centre out. Listeners hear the colour
 * under the touch, and the initial colour set by code.
 */
public class ColorPickerView extends View {

    private final Paint wheelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<ColorPickerListener> listeners = new ArrayList<>();
    /**
     * The current selection starts as white, which has saturation 0 and so puts the thumb at the
     * wheel centre.
     */
    private int color = Color.WHITE;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        thumbPaint.setStyle(Paint.Style.STROKE);
        thumbPaint.setStrokeWidth(4);
        thumbPaint.setColor(Color.WHITE);
    }

    public void setInitialColor(int color) {
        this.color = color;
        invalidate();
        // Both flags are false here, so listeners can tell a colour set by code from a touch.
        notifyListeners(false, false);
    }

    public int getColor() {
        return color;
    }

    public void addColorPickerListener(ColorPickerListener listener) {
        // Null and duplicate listeners are ignored, so one listener is called at most once per
        // change.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    private void notifyListeners(boolean fromUser, boolean shouldPropagate) {
        // Iterating over a copy lets a listener add listeners during its callback without a
        // ConcurrentModificationException.
        for (ColorPickerListener l : new ArrayList<>(listeners)) {
            l.onColorPicked(color, fromUser, shouldPropagate);
        }
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float cx = w / 2f, cy = h / 2f, r = radius();
        // A zero-sized view gets no shaders until a later size change with a positive size builds
        // them.
        if (r <= 0) {
            return;
        }
        // The stops end on red again so the hue joins up at the 0/360 seam. SweepGradient runs
        // clockwise on screen from the positive x axis, which is why onTouchEvent and onDraw
        // negate the angle.
        wheelPaint.setShader(new SweepGradient(cx, cy, new int[]{Color.RED, Color.MAGENTA, Color.BLUE,
                Color.CYAN, Color.GREEN, Color.YELLOW, Color.RED}, null));
        // The white-to-transparent radial overlay fades the wheel to white at the centre, so
        // distance from the centre reads as saturation: 0 at the centre and 1 at the rim.
        fadePaint.setShader(new RadialGradient(cx, cy, r, Color.WHITE, 0x00FFFFFF, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = radius();
        canvas.drawCircle(cx, cy, r, wheelPaint);
        canvas.drawCircle(cx, cy, r, fadePaint);
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // The thumb angle is the negated hue, so it lands where the sweep gradient drew that hue,
        // and its distance from the centre is saturation times radius. Example: magenta (hue 300,
        // saturation 1) with r = 100 gives an offset of (50, 86.6), down and right of the centre.
        double a = Math.toRadians(-hsv[0]);
        canvas.drawCircle(cx + (float) Math.cos(a) * hsv[1] * r, cy + (float) Math.sin(a) * hsv[1] * r, 12, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float r = radius();
        // Returning false for a zero-sized view avoids dividing by a zero radius in the saturation
        // step and leaves the event unconsumed.
        if (r <= 0) {
            return false;
        }
        float dx = event.getX() - getWidth() / 2f, dy = event.getY() - getHeight() / 2f;
        // Negating dy turns the screen's downward y into a counterclockwise angle, and adding 360
        // then taking % 360 maps atan2's -180..180 onto 0..360. Example: a touch straight below
        // the centre gives atan2(-dy, 0) = -90, so the hue is 270.
        float hue = (float) ((Math.toDegrees(Math.atan2(-dy, dx)) + 360) % 360);
        // Touches beyond the rim are clamped to saturation 1, so dragging outside the wheel still
        // picks the edge colour.
        float sat = Math.min(1f, (float) Math.hypot(dx, dy) / r);
        color = Color.HSVToColor(new float[]{hue, sat, 1f});
        invalidate();
        int action = event.getAction();
        // shouldPropagate is true only on release or cancel; moves report fromUser true with
        // shouldPropagate false.
        notifyListeners(true, action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL);
        // Consuming every event, ACTION_DOWN included, is what makes the view receive the move and
        // up events that follow.
        return true;
    }
}
