/*
 * A custom slider view lets the user pick a saturation from 0 to 1 along a horizontal or vertical
 * bar. onMeasure picks the track length from the parent's spec on the long axis, and onSizeChanged
 * then fixes the bar rectangle and the pixel-to-value scale from the real size. Touches become a
 * saturation through updateSaturation, which writes it to the attached ColorPicker. onDraw reads
 * saturation and hue back from that picker each frame to place the thumb and paint a white-to-hue
 * gradient. Until setColorPicker is called, touches only move the thumb locally and the bar gets
 * no gradient shader.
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
 * A slider for selecting saturation.
 */
public class SaturationBar extends View
{   
    private static final boolean DEBUG_MODE = true;
    private static final boolean VERBOSE_LOGGING = false;
    private static final boolean RELEASE_MODE = true;

    /**
     * Drawn area of the bar, set in onSizeChanged: a strip barThickness wide, centred on the line
     * at distance padding from the top edge (horizontal) or left edge (vertical).
     */
    private RectF barRect = new RectF();

    private int barThickness;
    /**
     * Usable bar length in pixels, excluding padding at both ends; it starts as defaultLength and
     * is recomputed by onMeasure and again by onSizeChanged.
     */
    private int trackLength;
    /**
     * Preferred track length from attributes, used by onMeasure unless the parent demands an exact
     * size.
     */
    private int defaultLength;
    private int thumbRadius;
    /**
     * Offset of the track start on the long axis and of the bar's centre line on the short axis,
     * which is why the measured thickness is 2 * padding.
     */
    private int padding;
    /**
     * Thumb centre along the long axis in view pixels, normally between padding and padding +
     * trackLength.
     */
    private int thumbPosition;

    /**
     * Scale between a saturation in 0..1 and pixels along the track; for trackLength 200,
     * pixelsPerValue is 200 and valuePerPixel is 0.005.
     */
    private float pixelsPerValue;
    private float valuePerPixel;

    private boolean isHorizontal;
    /**
     * Set on ACTION_DOWN and cleared on ACTION_UP; ACTION_MOVE changes nothing unless it is set.
     */
    private boolean isDragging;

    private int legacyOffset;

    private Paint barPaint;
    private Paint thumbPaint;

    private Shader shader;

    private ColorPicker colorPicker = null;

    public SaturationBar(Context context)
    {
        super(context);

        initAttributes(null, 0);
    }

    public SaturationBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        initAttributes(attrs, 0);
    }

    public SaturationBar(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);

        initAttributes(attrs, defStyle);
    }

    /**
     *
     * @param value touch position in pixels along the bar
     */
    private void updateSaturation(int value)
    {
        // Subtract the leading padding, clamp to 0..trackLength, then scale to 0..1. With padding
        // 20 and trackLength 200, a touch at 120 gives 100 * 0.005 = 0.5, and a touch at 5 clamps
        // to 0.
        int virtualValue = value - padding;
        if (virtualValue < 0)
            virtualValue = 0;
        else if (virtualValue > trackLength)
            virtualValue = trackLength;

        if (colorPicker != null)
            colorPicker.setmSValue(valuePerPixel * virtualValue);
    }

    private void initAttributes(AttributeSet attrs, int defStyle)
    {
        // Values missing from both the XML and the style fall back to dimension resources;
        // orientation defaults to horizontal.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.HsbColorBars, defStyle, 0);

        Resources b = getContext().getResources();

        barThickness = a.getDimensionPixelSize(R.styleable.HsbColorBars_bar_thickness, b.getDimensionPixelSize(R.dimen.hsb_bar_thickness));
        defaultLength = trackLength = a.getDimensionPixelSize(R.styleable.HsbColorBars_bar_length, b.getDimensionPixelSize(R.dimen.hsb_bar_length));
        thumbRadius = a.getDimensionPixelSize(R.styleable.HsbColorBars_bar_thumb_radius, b.getDimensionPixelSize(R.dimen.hsb_bar_thumb_radius));
        padding = a.getDimensionPixelSize(R.styleable.HsbColorBars_bar_padding, b.getDimensionPixelSize(R.dimen.hsb_bar_padding));
        isHorizontal = a.getBoolean(R.styleable.HsbColorBars_bar_horizontal, true);

        // The TypedArray must not be read after recycling, so every attribute is fetched above
        // this point.
        a.recycle();

        barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The thumb starts at the far end of the track, the full-saturation position.
        thumbPosition = trackLength + padding;

        thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thumbPaint.setColor(Color.WHITE);

        // This scale uses the attribute length; onSizeChanged replaces it once the laid-out size
        // is known.
        valuePerPixel = 1.0f / trackLength;
        pixelsPerValue = trackLength / 1.0f;
    }

    private void logError(String error)
    {
        Log.e("SaturationBar--->", error);
    }

    @Override protected void onDraw(Canvas canvas)
    {
        // The picker's saturation decides the thumb position on every draw, overriding any
        // position a touch set. For example 0.25 on a 200px track with padding 20 gives 50 + 20 =
        // 70.
        if (colorPicker != null)
        {
            final float value = colorPicker.getSValue();
            thumbPosition = Math.round(pixelsPerValue * value) + padding;
        }

        // Fill the rectangle with the shader
        int thumb_X_pos;
        int thumb_Y_pos;
        int endX;
        int endY;
        // The thumb centre sits on the bar's centre line at cross-axis offset padding; endX or
        // endY marks the far end of the track for the gradient.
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
            final float hValue = colorPicker.getHValue();

            // The gradient runs from white (no saturation) to the current hue at full saturation
            // and brightness. It is rebuilt each draw so it follows hue changes.
            int color[] = {Color.HSVToColor(new float[]{hValue, 0.0f, 1.0f}),
                           Color.HSVToColor(new float[]{hValue, 1.0f, 1.0f})};

            // The gradient spans exactly the track, from padding to padding + trackLength on the
            // long axis, and CLAMP repeats the end colours beyond it.
            shader = new LinearGradient(isHorizontal ? padding : 0, isHorizontal ? 0 : padding,
                    isHorizontal ? endX : 0, isHorizontal ? 0 : endY, color, null, Shader.TileMode.CLAMP);

            barPaint.setShader(shader);
        }

        // The bar is drawn first so the white thumb lands on top of it.
        canvas.drawRect(barRect, barPaint);
        canvas.drawCircle(thumb_X_pos, thumb_Y_pos, thumbRadius, thumbPaint);
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Preferred total length is the default track plus padding at both ends; it stays
        // unchanged for an UNSPECIFIED spec.
        int widthWithPadding = defaultLength + (padding * 2);

        if (!isHorizontal)
        {
            // A vertical bar's long axis is its height, so the height spec is fed through the same
            // width logic.
            widthMeasureSpec = heightMeasureSpec;
        }

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        // EXACTLY takes the parent's size, and AT_MOST caps the preferred size. With default 300
        // and padding 20 the preference is 340, so an AT_MOST 250 spec yields 250 and a 210px
        // track.
        if (widthMode == MeasureSpec.EXACTLY)
        {
            widthWithPadding = widthSize;
        }
        else if (widthMode == MeasureSpec.AT_MOST)
        {
            widthWithPadding = Math.min(widthWithPadding, widthSize);
        }

        trackLength = widthWithPadding - (2 * padding);

        // The short side is 2 * padding, giving padding on each side of the bar's centre line.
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

        // The actual size overrides the measured track. With padding 20 and thickness 8, a
        // horizontal bar spans y 16 to 24 and x 20 to 20 + trackLength.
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

        // In the layout editor the thumb is shown at the far end; at runtime without a picker it
        // starts at padding, saturation 0.
        if (!isInEditMode())
        {
            if (colorPicker != null)
            {
                final float value = colorPicker.getSValue();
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

        // Both factors follow the new track length, so touches and drawing map the whole bar to
        // 0..1.
        valuePerPixel = 1.0f / trackLength;
        pixelsPerValue = trackLength / 1.0f;
    }

    @Override public boolean onTouchEvent(MotionEvent event)
    {
        // Ancestor views may not intercept the rest of this gesture, so a scrolling parent cannot
        // take over a drag.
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
                // A press outside the track still starts dragging, so a later move can pull the
                // thumb in, but the press itself changes nothing.
                isDragging = true;

                // Only accept the event if the user clicks within this range.
                if (eventPosition >= padding && eventPosition <= padding + trackLength)
                {
                    thumbPosition = Math.round(eventPosition);
                    updateSaturation(Math.round(eventPosition));
                }

                break;
            }

            case MotionEvent.ACTION_MOVE:
            {
                if (isDragging)
                {
                    // A move past either end pins the thumb to that end; updateSaturation gets the
                    // raw position and clamps it too, giving 0 or 1.
                    if (eventPosition >= padding && eventPosition <= padding + trackLength)
                    {
                        thumbPosition = Math.round(eventPosition);
                        updateSaturation(Math.round(eventPosition));
                    }
                    else if (eventPosition < padding)
                    {
                        thumbPosition = padding;
                        updateSaturation(Math.round(eventPosition));
                    }
                    else if (eventPosition > padding + trackLength)
                    {
                        thumbPosition = padding + trackLength;
                        updateSaturation(Math.round(eventPosition));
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

        // Every event is consumed, so the view keeps receiving the gesture after ACTION_DOWN.
        return true;
    }

    public void setColorPicker(ColorPicker colorPicker)
    {
        // The picker supplies hue and saturation for drawing and receives new saturations from
        // touches.
        this.colorPicker = colorPicker;
    }
}
