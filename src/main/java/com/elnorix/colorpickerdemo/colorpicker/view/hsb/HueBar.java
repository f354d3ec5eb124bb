/*
 * A slider view that edits the hue, in degrees from 0 to 360, of an attached ColorPicker. A touch
 * on the track is clamped, scaled to degrees and written to the picker by setValueFromPosition.
 * onDraw reads the hue back to place the thumb over a full-spectrum gradient. Both conversions
 * rely on trackLength and its scale factors, which onMeasure and onSizeChanged set from the
 * laid-out size. This bar has no value listener; the picker is its only output.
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

public class HueBar extends View {
    private static final boolean DEBUG = true;
    private static final boolean VERBOSE = false;
    private static final boolean TRACE = true;

    //bar length, thickness etc.
    private int trackLength, thickness, defaultLength, padding, thumbRadius;

    //position of thumb
    private int thumbPosition;

    //pixels per unit of value, used for placing the thumb
    private float pixelsPerUnit;

    //value per unit of position change
    private float unitPerPixel;

    /**
     * dragging gates ACTION_MOVE handling between an ACTION_DOWN and the next ACTION_UP.
     */
    private boolean horizontal, dragging;
    private Paint barPaint, thumbPaint;

    /**
     * Empty until onSizeChanged gives it the track's bounds.
     */
    private RectF barRect = new RectF();

    /**
     * Holds the hue; while null, touches move only the thumb and the bar gets no gradient shader.
     */
    private ColorPicker colorPicker = null;

    /**
     * Removes the padding, clamps the offset to [0, trackLength] and stores the fraction times 360
     * as a float hue. For example, on a 300 px track a touch at padding + 150 stores 150 / 300 *
     * 360 = 180.
     */
    private void setValueFromPosition(int positon) {
        int pos = positon - padding;
        // Clamping keeps the hue in 0..360 when a drag goes past either end.
        if (pos < 0) {
            pos = 0;
        } else if (pos > trackLength) {
            pos = trackLength;
        }

        if (colorPicker != null) {
            colorPicker.setmHValue(unitPerPixel * pos * 360);
        }
    }

    public HueBar(Context context) {
        super(context);
        initAttributes(null, 0);
    }

    public HueBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs, 0);
    }

    public HueBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs, defStyle);
    }

    /**
     * Loads thickness, length, thumb radius, padding and orientation from the HsbColorBars
     * styleable, using dimension resources as defaults.
     */
    private void initAttributes(AttributeSet attrs, int defStyle) {
        // Load defaults from resources
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.HsbColorBars, defStyle, 0);
        final Resources b = getContext().getResources();
        thickness = a.getDimensionPixelSize(R.styleable.HsbColorBars_bar_thickness, b.getDimensionPixelSize(R.dimen.hsb_bar_thickness));
        // defaultLength keeps the configured length for onMeasure, while trackLength is later
        // replaced by the laid-out length.
        defaultLength = trackLength = a.getDimensionPixelSize(R.styleable.HsbColorBars_bar_length, b.getDimensionPixelSize(R.dimen.hsb_bar_length));
        thumbRadius = a.getDimensionPixelSize(R.styleable.HsbColorBars_bar_thumb_radius, b.getDimensionPixelSize(R.dimen.hsb_bar_thumb_radius));
        padding = a.getDimensionPixelSize(R.styleable.HsbColorBars_bar_padding, b.getDimensionPixelSize(R.dimen.hsb_bar_padding));
        horizontal = a.getBoolean(R.styleable.HsbColorBars_bar_horizontal, true);
        // The TypedArray is returned to the system here and must not be read afterwards.
        a.recycle();

        barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thumbPosition = padding + trackLength;
        thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thumbPaint.setColor(Color.WHITE);

        // These provisional scale factors use the configured length; onSizeChanged replaces them.
        unitPerPixel = 1f / (float) (trackLength);
        pixelsPerUnit = (float) (trackLength) / 1f;
    }

    private void logMessage(String message) {
        if (DEBUG) {
            Log.e("HueBar--->", message);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (colorPicker != null) {
            // Maps the hue back to pixels. For example, hue 180 on a 300 px track puts the thumb
            // at padding + round(300 * 180 / 360) = padding + 150.
            thumbPosition = padding + Math.round((pixelsPerUnit * colorPicker.getHValue()) / 360f);

        }

        // The shader end point is padding + trackLength along the axis; shaderH is used only for
        // vertical bars.
        int shaderW = 0, shaderH = 0;
        if (horizontal) {
            shaderW = padding + trackLength;
            shaderH = thickness;
        } else {
            shaderW = thickness;
            shaderH = padding + trackLength;
        }


        if (colorPicker != null) {


            // Seven full-saturation, full-brightness stops that start and end at hue 0, so both
            // ends of the bar show the same colour.
            float[] hsv0 = {0, 1, 1};
            float[] hsv1 = {60.012f, 1, 1};
            float[] hsv2 = {119.988f, 1, 1};
            float[] hsv3 = {180f, 1, 1};
            float[] hsv4 = {240.01201f, 1, 1};
            float[] hsv5 = {299.988f, 1, 1};
            float[] hsv6 = {0, 1, 1};

            int color0 = Color.HSVToColor(hsv0);
            int color1 = Color.HSVToColor(hsv1);
            int color2 = Color.HSVToColor(hsv2);
            int color3 = Color.HSVToColor(hsv3);
            int color4 = Color.HSVToColor(hsv4);
            int color5 = Color.HSVToColor(hsv5);
            int color6 = Color.HSVToColor(hsv6);

            // With a null positions array, LinearGradient spaces the seven colours evenly from
            // padding to padding + trackLength; CLAMP holds the end colour beyond them.
            LinearGradient gradientShader = new LinearGradient(horizontal ? padding : 0,
                    horizontal ? 0 : padding,
                    horizontal ? shaderW : 0,
                    horizontal ? 0 : shaderH,
                    new int[]{color0, color1, color2, color3, color4, color5, color6},
                    null,
                    Shader.TileMode.CLAMP);

            barPaint.setShader(gradientShader);
        }

        // The bar is painted before the thumb so the thumb stays visible on top.
        canvas.drawRect(barRect, barPaint);

        int x, y;
        if (colorPicker != null) {
            thumbPosition = padding + Math.round((pixelsPerUnit * colorPicker.getHValue()) / 360f);

        }

        // The thumb centre lies on the bar's centre line, at padding on the cross axis.
        if (horizontal) {
            x = thumbPosition;
            y = padding;
        } else {
            x = padding;
            y = thumbPosition;
        }

        canvas.drawCircle(x, y, thumbRadius, thumbPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default along-track size is the configured length plus padding at both ends, used
        // when the spec is UNSPECIFIED.
        int heightSize = defaultLength + padding * 2;
        int widthSize = widthMeasureSpec;
        // A vertical bar measures against the height spec instead of the width spec.
        if (!horizontal) {
            widthSize = heightMeasureSpec;
        }

        int widthMode = MeasureSpec.getMode(widthSize);
        widthSize = MeasureSpec.getSize(widthSize);

        // EXACTLY adopts the given size; AT_MOST takes the smaller of the default and the limit.
        if (widthMode == MeasureSpec.EXACTLY) {
            heightSize = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            heightSize = Math.min(heightSize, widthSize);
        }

        // The track is whatever remains after padding at both ends.
        trackLength = heightSize - padding * 2;

        if (!horizontal) {
            // The cross-axis size is 2 * padding, centring the thumb and bar on padding.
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
            // The bar spans the touchable track and is centred across it on padding, with the
            // given thickness.
            barRect.set(padding, padding - thickness / 2, padding + trackLength, padding + thickness / 2);
        } else {
            trackLength = h - padding * 2;
            barRect.set(padding - thickness / 2, padding, padding + thickness / 2, padding + trackLength);
        }

        // Here the scale factors are refreshed before the thumb is placed, so the placement below
        // uses the current length.
        unitPerPixel = 1f / (float) (trackLength);
        pixelsPerUnit = (float) (trackLength) / 1f;

        // In the layout editor the thumb is drawn at the end of the track.
        if (isInEditMode()) {
            thumbPosition = padding + trackLength;
        } else {
            if (colorPicker != null) {
                // When a picker is attached, onDraw recomputes the thumb from the hue before
                // drawing, so this value does not reach the screen.
                thumbPosition = Math.round(padding + (pixelsPerUnit * colorPicker.getHValue()));
            } else {
                thumbPosition = Math.round(padding + (pixelsPerUnit * 0));
            }
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Keeps a scrolling parent from taking over the drag.
        this.getParent().requestDisallowInterceptTouchEvent(true);
        float position = horizontal ? event.getX() : event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragging = true;
                // A press outside the track leaves the hue unchanged, though dragging is still
                // set.
                if (position >= padding && position <= padding + trackLength) {
                    thumbPosition = Math.round(position);
                    setValueFromPosition(Math.round(position));
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    if (position >= padding && position <= padding + trackLength) {
                        thumbPosition = Math.round(position);
                        setValueFromPosition(Math.round(position));
                    } else if (position < padding) {
                        thumbPosition = padding;
                        setValueFromPosition(Math.round(position));
                    } else if (position > padding + trackLength) {
                        thumbPosition = padding + trackLength;
                        setValueFromPosition(Math.round(position));
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                dragging = false;
                break;
        }
        // Returning true for every event keeps the rest of the gesture coming here.
        return true;
    }

    /**
     * The picker both supplies the hue that onDraw shows and receives the hue from touches.
     */
    public void setColorPicker(ColorPicker colorPicker) {
        this.colorPicker = colorPicker;
    }
}
