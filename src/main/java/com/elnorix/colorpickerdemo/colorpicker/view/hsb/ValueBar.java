/*
 * A custom slider view lets the user pick an HSB value (brightness) from 0 to 1 along a horizontal
 * or vertical bar. onMeasure chooses the track length from the parent's spec, and onSizeChanged
 * sets the bar rectangle and the pixel-to-value scale from the final size. Touches are mapped to a
 * value by updateValue and written to the attached ColorPicker. onDraw reads the value back each
 * frame to place the thumb over a black-to-white gradient that does not depend on hue. Without
 * setColorPicker, touches only move the thumb locally and no gradient is set.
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

/**
 * A slider for selecting value.
 */
public class ValueBar extends View
{
    private static final boolean DEBUG_MODE = true;
    private static final boolean VERBOSE_LOGGING = false;
    private static final boolean RELEASE_MODE = true;

    /**
     * Bar strip set in onSizeChanged, barThickness wide and centred at distance padding from the
     * top edge (horizontal) or left edge (vertical).
     */
    private RectF barRect = new RectF();

    private int barThickness;
    /**
     * Track length in pixels without the end padding; it begins as defaultLength and is recomputed
     * in onMeasure and onSizeChanged.
     */
    private int trackLength;
    private int defaultLength;
    private int thumbRadius;
    /**
     * Both the gap before the track on the long axis and the centre-line offset on the short axis.
     */
    private int padding;
    /**
     * Thumb centre along the long axis in view pixels, normally padding to padding + trackLength.
     */
    private int thumbPosition;

    /**
     * Conversion between a value in 0..1 and track pixels; a 300px track gives 300 and about
     * 0.00333.
     */
    private float pixelsPerValue;
    private float valuePerPixel;

    private boolean isHorizontal;
    /**
     * Only true between ACTION_DOWN and ACTION_UP, and gates the handling of ACTION_MOVE.
     */
    private boolean isDragging;

    private Paint barPaint;
    private Paint thumbPaint;

    private Shader shader;

    private ColorPicker colorPicker = null;

    public ValueBar(Context context)
    {
        super(context);

        initAttributes(null, 0);
    }

    public ValueBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        initAttributes(attrs, 0);
    }

    public ValueBar(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);

        initAttributes(attrs, defStyle);
    }

    /**
     *
     * @param value touch position in pixels along the bar
     */
    private void updateValue(int value)
    {
        // Pixel position to value: remove padding, clamp to 0..trackLength, and scale. With
        // padding 20 and trackLength 300, a touch at 170 yields 150 / 300 = 0.5, and a touch
        // beyond 320 yields 1.
        int virtualValue = value - padding;
        if (virtualValue < 0)
            virtualValue = 0;
        else if (virtualValue > trackLength)
            virtualValue = trackLength;

        // With no picker attached the new value is dropped.
        if (colorPicker != null)
            colorPicker.setmVValue(valuePerPixel * virtualValue);
    }

    private void initAttributes(AttributeSet attrs, int defStyle)
    {
        // Each dimension falls back to a resource when neither the XML nor the style sets it;
        // horizontal is the default orientation.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.HsbColorBars, defStyle, 0);

        Resources b = getContext().getResources();

        barThickness = a.getDimensionPixelSize(R.styleable.HsbColorBars_bar_thickness, b.getDimensionPixelSize(R.dimen.hsb_bar_thickness));
        defaultLength = trackLength = a.getDimensionPixelSize(R.styleable.HsbColorBars_bar_length, b.getDimensionPixelSize(R.dimen.hsb_bar_length));
        thumbRadius = a.getDimensionPixelSize(R.styleable.HsbColorBars_bar_thumb_radius, b.getDimensionPixelSize(R.dimen.hsb_bar_thumb_radius));
        padding = a.getDimensionPixelSize(R.styleable.HsbColorBars_bar_padding, b.getDimensionPixelSize(R.dimen.hsb_bar_padding));
        isHorizontal = a.getBoolean(R.styleable.HsbColorBars_bar_horizontal, true);

        // The TypedArray is recycled only after every attribute above has been read.
        a.recycle();

        barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The thumb starts at the far end of the track, the full-value position.
        thumbPosition = trackLength + padding;

        thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thumbPaint.setColor(Color.WHITE);

        // This is a provisional scale from the attribute length; onSizeChanged recomputes it from
        // the real size.
        valuePerPixel = 1.0f / trackLength;
        pixelsPerValue = trackLength / 1.0f;
    }

    private void logError(String error)
    {
        Log.e("ValueBar--->", error);
    }

    @Override protected void onDraw(Canvas canvas)
    {
        // Each draw re-derives the thumb from the picker's value, so a touch position is replaced
        // by whatever value the picker holds. A value of 0.5 on a 300px track with padding 20
        // places it at 170.
        if (colorPicker != null)
        {
            final float value = colorPicker.getVValue();
            thumbPosition = Math.round(pixelsPerValue * value) + padding;
        }

        // Fill the rectangle with the shader
        int thumb_X_pos;
        int thumb_Y_pos;
        int endX;
        int endY;
        // The thumb centre is on the bar's centre line at cross-axis offset padding, and the end
        // coordinate bounds the gradient on the long axis.
        if (isHorizontal)
        {
            thumb_X_pos = thumbPosition;
            thumb_Y_pos = padding;
            endX = trackLength + padding;
            endY = barThickness;
        }
        else
        {
            thumb_X_pos = padding;
            thumb_Y_pos = thumbPosition;
            endX = barThickness;
            endY = trackLength + padding;
        }

        if (colorPicker != null)
        {
            // The black-to-white gradient covers exactly the track, and CLAMP extends the end
            // colours past it.
            shader = new LinearGradient(isHorizontal ? padding : 0, isHorizontal ? 0 : padding,
                    isHorizontal ? endX : 0, isHorizontal ? 0 : endY, new int[] { Color.BLACK, Color.WHITE }, null, Shader.TileMode.CLAMP);

            barPaint.setShader(shader);
        }

        // The thumb is drawn after the bar so it appears above it.
        canvas.drawRect(barRect, barPaint);
        canvas.drawCircle(thumb_X_pos, thumb_Y_pos, thumbRadius, thumbPaint);
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Preferred length includes padding at both ends and is kept for an UNSPECIFIED spec.
        int widthWithPadding = defaultLength + (padding * 2);

        if (!isHorizontal)
        {
            // A vertical bar measures its height through the width logic below.
            widthMeasureSpec = heightMeasureSpec;
        }

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        // An exact spec is taken as-is, and an AT_MOST spec only shrinks the preference: with
        // default 300 and padding 20, AT_MOST 400 keeps 340 and a 300px track.
        if (widthMode == MeasureSpec.EXACTLY)
        {
            widthWithPadding = widthSize;
        }
        else if (widthMode == MeasureSpec.AT_MOST)
        {
            widthWithPadding = Math.min(widthWithPadding, widthSize);
        }

        trackLength = widthWithPadding - (2 * padding);

        // The short side is 2 * padding, centring the bar line within the view.
        if (!isHorizontal)
        {
            setMeasuredDimension(2 * padding, trackLength + (2 * padding));
        }
        else
        {
            setMeasuredDimension(trackLength + (2 * padding), 2 * padding);
        }
    }

    @Override protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);

        // The laid-out size overrides the measured track; padding 20 and thickness 8 give a
        // horizontal strip from y 16 to 24.
        if (isHorizontal)
        {
            trackLength = w - (2 * padding);

            barRect.set(padding, padding - (barThickness / 2), trackLength + padding, padding + (barThickness / 2));
        }
        else
        {
            trackLength = h - (2 * padding);

            barRect.set(padding - (barThickness / 2), padding, padding + (barThickness / 2), trackLength + padding);
        }

        // The layout editor shows the thumb at the far end; at runtime without a picker it starts
        // at padding, value 0.
        if (!isInEditMode())
        {
            if (colorPicker != null)
            {
                final float value = colorPicker.getVValue();
                thumbPosition = Math.round((pixelsPerValue * value) + padding);
            }
            else
            {
                final float value = 0;
                thumbPosition = Math.round((pixelsPerValue * value) + padding);
            }
        }
        else
        {
            thumbPosition = trackLength + padding;
        }

        // The new track length drives both factors so the full bar maps to 0..1.
        valuePerPixel = 1.0f / trackLength;
        pixelsPerValue = trackLength / 1.0f;
    }

    @Override public boolean onTouchEvent(MotionEvent event)
    {
        // Ancestors are told not to intercept the rest of this gesture, keeping drags from being
        // taken over.
        getParent().requestDisallowInterceptTouchEvent(true);
        float eventPosition;

        if (isHorizontal)
        {
            eventPosition = event.getX();
        }
        else
        {
            eventPosition = event.getY();
        }

        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
            {
                // Dragging starts even when the press lands outside the track, but only an
                // in-track press moves the thumb and sets a value.
                isDragging = true;

                // Only accept the event if the user clicks within this range.
                if (eventPosition >= padding && eventPosition <= padding + trackLength)
                {
                    thumbPosition = Math.round(eventPosition);
                    updateValue(Math.round(eventPosition));
                }

                break;
            }

            case MotionEvent.ACTION_MOVE:
            {
                if (isDragging)
                {
                    // Past either end the thumb is pinned there, while updateValue clamps the raw
                    // position to 0 or 1.
                    if (eventPosition >= padding && eventPosition <= padding + trackLength)
                    {
                        thumbPosition = Math.round(eventPosition);
                        updateValue(Math.round(eventPosition));
                    }
                    else if (eventPosition < padding)
                    {
                        thumbPosition = padding;
                        updateValue(Math.round(eventPosition));
                    }
                    else if (eventPosition > padding + trackLength)
                    {
                        thumbPosition = padding + trackLength;
                        updateValue(Math.round(eventPosition));
                    }
                }

                break;
            }

            case MotionEvent.ACTION_UP:
            {
                isDragging = false;

                break;
            }
        }

        // Returning true for every event keeps the whole gesture delivered to this view.
        return true;
    }

    public void setColorPicker(ColorPicker colorPicker)
    {
        // The picker is the source of the value drawn and the target of values set by touches.
        this.colorPicker = colorPicker;
    }
}
