/*
 * A slider view that edits the red channel, from 0 to 255, of an attached ColorPicker, drawn over
 * a black-to-red gradient. A touch offset along the track is scaled to a red value in
 * setValueFromPosition, which stores it in the picker, repaints the picker and then tells the
 * optional listener. On each draw the thumb is placed from the picker's red value, so the picker
 * is the single holder of the value. trackLength and the two scale factors come from onMeasure and
 * onSizeChanged and must be set before either conversion is meaningful.
 */
package com.elnorix.colorpickerdemo.colorpicker.view.hsb;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.pritarel.smarthome.core.R;

public class RedBar extends View {
    private static final boolean DEBUG = true;
    private static final boolean VERBOSE = false;
    private static final boolean TRACE = true;

    //bar length, thickness etc.
    private int trackLength, thickness, defaultLength, padding, thumbRadius;

    //position of thumb
    private int thumbPosition, spare;

    //pixels per unit of value, used for placing the thumb
    private float pixelsPerUnit;

    //value per unit of position change
    private float unitPerPixel;

    /**
     * While dragging is set, between ACTION_DOWN and ACTION_UP, move events update the value.
     */
    private boolean horizontal, dragging;
    private Paint barPaint, thumbPaint;
    private Shader gradientShader;
    private RedBarValueListener valueListener;
    /**
     * Sized in onSizeChanged; before that it is empty and the bar draws nothing.
     */
    private RectF barRect = new RectF();

    /**
     * Holds the red value; with no picker, touches only move the thumb.
     */
    private ColorPicker colorPicker = null;

    /**
     * Converts a touch coordinate to red by removing the padding, clamping to [0, trackLength] and
     * scaling by unitPerPixel times 255. For example, on a 200 px track a touch at padding + 50
     * gives 50 * 0.005 * 255 = 63.75, which is truncated to 63.
     */
    private void setValueFromPosition(int positon) {
        int pos = positon - padding;
        // Clamping keeps red within 0..255 for drags past the track ends.
        if (pos < 0) {
            pos = 0;
        } else if (pos > trackLength) {
            pos = trackLength;
        }

        if (colorPicker != null) {
            // Truncation means the maximum of 255 is reached only at the far end of the track.
            int red = new Float(pos * unitPerPixel * 255).intValue();
            colorPicker.setmRValue(red);
            // The picker repaints before the listener is told of the new value.
            colorPicker.invalidate();
            if (valueListener != null) {
                valueListener.onValueChanged(red);
            }
        }
    }

    public RedBar(Context context) {
        super(context);
        initAttributes(null, 0);
    }

    public RedBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs, 0);
    }

    public RedBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs, defStyle);
    }

    /**
     * Reads the bar geometry and orientation from the HsbColorBars styleable, using dimension
     * resources where an attribute is absent.
     */
    private void initAttributes(AttributeSet attrs, int defStyle) {
        // Load defaults from resources
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.HsbColorBars, defStyle, 0);
        final Resources b = getContext().getResources();
        thickness = a.getDimensionPixelSize(R.styleable.HsbColorBars_bar_thickness, b.getDimensionPixelSize(R.dimen.hsb_bar_thickness));
        // Both fields take the configured length: defaultLength for measuring, and trackLength
        // until layout replaces it.
        defaultLength = trackLength = a.getDimensionPixelSize(R.styleable.HsbColorBars_bar_length, b.getDimensionPixelSize(R.dimen.hsb_bar_length));
        thumbRadius = a.getDimensionPixelSize(R.styleable.HsbColorBars_bar_thumb_radius, b.getDimensionPixelSize(R.dimen.hsb_bar_thumb_radius));
        padding = a.getDimensionPixelSize(R.styleable.HsbColorBars_bar_padding, b.getDimensionPixelSize(R.dimen.hsb_bar_padding));
        horizontal = a.getBoolean(R.styleable.HsbColorBars_bar_horizontal, true);
        // Recycling returns the TypedArray; no reads may follow.
        a.recycle();

        barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The thumb starts at the far end of the track.
        thumbPosition = padding + trackLength;
        thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thumbPaint.setColor(Color.WHITE);

        // These are provisional scale factors between pixels and a 0..1 fraction, recalculated
        // once the view has a real size.
        unitPerPixel = 1f / (float) (trackLength);
        pixelsPerUnit = (float) (trackLength) / 1f;
    }

    private void logMessage(String message) {
        if (DEBUG) {
            Log.e("ValueBar--->", message);
        }
    }

    public RedBarValueListener getOnValueChangedListener() {
        return valueListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (colorPicker != null) {
            // Maps red back to pixels. For example, red 63 on a 200 px track gives padding +
            // round(200 * 63 / 255) = padding + 49.
            thumbPosition = padding + Math.round((pixelsPerUnit * colorPicker.getRValue()) / 255f);

        }

        // The thumb moves along the track axis and stays at padding across it, on the bar's centre
        // line.
        int shaderW = 0, shaderH = 0, x = 0, y = 0;
        if (horizontal) {
            x = thumbPosition;
            y = padding;
            shaderW = padding + trackLength;
            shaderH = thickness;
        } else {
            x = padding;
            y = thumbPosition;
            shaderW = thickness;
            shaderH = padding + trackLength;
        }


        if (colorPicker != null) {
            float sat = colorPicker.getSValue();
            float val = colorPicker.getVValue();

            float[] hsv0 = {0, 0, 0};
            int color0 = Color.HSVToColor(hsv0);

            float[] hsv1 = {0f, 1, 1};
            int color1 = Color.HSVToColor(hsv1);

            // The gradient runs black to pure red from padding to padding + trackLength along the
            // axis; CLAMP keeps the end colours beyond those points.
            gradientShader = new LinearGradient(horizontal ? padding : 0, horizontal ? 0 : padding,
                    horizontal ? shaderW : 0, horizontal ? 0 : shaderH, new int[]{Color.BLACK,
                    Color.RED}, null, Shader.TileMode.CLAMP);

            barPaint.setShader(gradientShader);
        }
        // The thumb is drawn after the bar so it is not covered.
        canvas.drawRect(barRect, barPaint);
        canvas.drawCircle(x, y, thumbRadius, thumbPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default along-track size, used for an UNSPECIFIED spec, is the configured length
        // plus padding on both sides.
        int heightSize = defaultLength + padding * 2;
        int widthSize = widthMeasureSpec;
        // A vertical bar reads its length from the height spec.
        if (!horizontal) {
            widthSize = heightMeasureSpec;
        }

        int widthMode = MeasureSpec.getMode(widthSize);
        widthSize = MeasureSpec.getSize(widthSize);

        // EXACTLY takes the parent size, and AT_MOST caps the default at the limit. For example, a
        // default of 340 under EXACTLY 400 becomes 400, so with padding 20 the trackLength is 360.
        if (widthMode == MeasureSpec.EXACTLY) {
            heightSize = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            heightSize = Math.min(heightSize, widthSize);
        }

        trackLength = heightSize - padding * 2;

        if (!horizontal) {
            // The cross-axis size is 2 * padding, so the thumb centred at padding fits.
            setMeasuredDimension(padding * 2, trackLength + padding * 2);
        } else {
            setMeasuredDimension(trackLength + padding * 2, padding * 2);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (horizontal) {
            trackLength = w - padding * 2;
            // The bar covers the track length and is centred on padding with the configured
            // thickness.
            barRect.set(padding, padding - thickness / 2, padding + trackLength, padding + thickness / 2);
        } else {
            trackLength = h - padding * 2;
            barRect.set(padding - thickness / 2, padding, padding + thickness / 2, padding + trackLength);
        }

        // In the layout editor the thumb is shown at the track end.
        if (isInEditMode()) {
            thumbPosition = padding + trackLength;
        } else {
            if (colorPicker != null) {
                // With a picker attached, onDraw recomputes the thumb from the red value before
                // drawing, replacing this result.
                thumbPosition = Math.round(padding + (pixelsPerUnit * colorPicker.getVValue()));
            } else {
                thumbPosition = Math.round(padding + (pixelsPerUnit * 0));
            }
        }
        // Later conversions use the laid-out length.
        unitPerPixel = 1f / (float) (trackLength);
        pixelsPerUnit = (float) (trackLength) / 1f;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Asks the parent not to intercept, so a scrolling container cannot steal the drag.
        this.getParent().requestDisallowInterceptTouchEvent(true);
        float position = horizontal ? event.getX() : event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragging = true;
                // A press outside the track is ignored apart from setting dragging.
                if (position >= padding && position <= padding + trackLength) {
                    thumbPosition = Math.round(position);
                    setValueFromPosition(Math.round(position));
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    if (position >= padding && position <= padding + trackLength) {
                        thumbPosition = Math.round(position);
                        setValueFromPosition(Math.round(position));
                        invalidate();
                    } else if (position < padding) {
                        thumbPosition = padding;
                        setValueFromPosition(Math.round(position));
                        invalidate();
                    } else if (position > padding + trackLength) {
                        thumbPosition = padding + trackLength;
                        setValueFromPosition(Math.round(position));
                        invalidate();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                dragging = false;
                break;
        }
        // Consuming all events keeps the rest of the gesture coming to this view.
        return true;
    }

    public void setColorPicker(ColorPicker colorPicker) {
        this.colorPicker = colorPicker;
    }

    public void setOnValueChangedListener(RedBarValueListener valueChangedListener) {
        this.valueListener = valueChangedListener;
    }

    /**
     * Called with the truncated red value, 0..255, after the picker has been updated and
     * invalidated.
     */
    public interface RedBarValueListener {
        public void onValueChanged(int value);
    }
}
