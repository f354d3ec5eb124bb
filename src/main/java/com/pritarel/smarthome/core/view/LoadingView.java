/*
 * Draws a spinner of 12 round-capped spokes around the view centre, fading in opacity from the
 * first spoke to the last. A main-thread Handler reruns a Runnable every 50 ms that turns the
 * pattern by one spoke spacing and redraws it. Posting starts when the view is attached to a
 * window, if autoStart is set, or when start is called. Detaching removes the pending callback.
 */
package com.pritarel.smarthome.core.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.pritarel.smarthome.core.R;

public class LoadingView extends View {
    private Paint paint;

    /**
     * Base colour of the leading spoke; initSegmentColors derives the other spokes' faded colours
     * from it.
     */
    private int color = Color.argb(255, 255, 255, 255);
    private int startAngle = 0;
    private float strokeWidth = 0;
    private boolean autoStart;

    private final int segmentCount = 12;
    private final int offset = 0;
    /**
     * 12 spokes × 30° covers the full 360°, and each animation tick advances by exactly one spoke.
     */
    private final int angleStep = 30;

    private int[] segmentColors = new int[12];

    private Handler handler = new Handler(Looper.getMainLooper());

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs, defStyleAttr, 0);
    }

    private void initSegmentColors() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int startA = Color.alpha(color);
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        // Example: an opaque colour (alpha 255) gives a step of 21, so the spokes' alphas run 255,
        // 234, … down to 24 for the last spoke.
        int stepA = Math.abs(startA) / segmentCount;

        for (int i = 0; i < segmentColors.length; i++) {
            int endA = startA - stepA * i;
            int argb = Color.argb(endA, r, g, b);
            segmentColors[i] = argb;
        }
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Converts an angle in degrees and a radius to an x offset; polarY does the same for y. Angles
     * grow clockwise on screen because y points down.
     */
    private float polarX(int angle, float radius) {
        return (float) (radius * Math.cos(angle * Math.PI / 180));
    }

    private float polarY(int angle, float radius) {
        return (float) (radius * Math.sin(angle * Math.PI / 180));
    }

    private Runnable animationRunnable = new Runnable() {
        @Override
        public void run() {
            // Each run turns the spinner one spoke and schedules itself again. A full turn takes
            // 12 ticks, about 600 ms.
            startAngle += angleStep;
            invalidate();
            handler.postDelayed(animationRunnable, 50);
        }
    };


    private void readAttributes(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Current field values serve as the fallbacks, so an absent attribute keeps the field
        // initializer's value. autoStart defaults to true.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoadingView, defStyleAttr, defStyleRes);
        color = typedArray.getColor(R.styleable.LoadingView_lv_color, color);
        startAngle = typedArray.getInt(R.styleable.LoadingView_lv_startAngle, startAngle);
        strokeWidth = typedArray.getDimension(R.styleable.LoadingView_lv_strokeWidth, strokeWidth);
        autoStart = typedArray.getBoolean(R.styleable.LoadingView_lv_autoStart, true);
        typedArray.recycle();
        initSegmentColors();
    }

    public void start() {
        handler.post(animationRunnable);
    }

    public void stop() {
        handler.removeCallbacks(animationRunnable);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoStart) {
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (handler != null) {
            stop();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int x = getWidth() / 2;
        int y = getHeight() / 2;
        // Half of the smaller side inside the padding; the spokes run from half this radius out to
        // the edge.
        float radius = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom()) * 0.5f;
        if (strokeWidth == 0) {
            // A zero width is replaced once, from the first drawn size. Example: radius 100 gives
            // cos 15° × 50 / 2 ≈ 24.1 px. Because the result is stored, later size changes keep
            // it.
            strokeWidth = polarX(15, radius / 2f) / 2f;
        }
        paint.setStrokeWidth(strokeWidth);
        for (int i = 0; i < segmentColors.length; i++) {
            paint.setColor(segmentColors[i]);
            // Spoke i points 30° × i behind startAngle, so the opaque spoke leads and the fainter
            // ones trail it. The outer end stops half a stroke short of the radius so the round
            // cap stays inside.
            canvas.drawLine(
                    x + polarX(startAngle - (angleStep * i), radius / 2f),
                    y + polarY(startAngle - (angleStep * i), radius / 2f),
                    x + polarX(startAngle - (angleStep * i), radius - strokeWidth / 2f),
                    y + polarY(startAngle - (angleStep * i), radius - strokeWidth / 2f),
                    paint
            );

        }
    }

    public void setColor(int color) {
        this.color = color;
        initSegmentColors();
        invalidate();
    }

    public void setStartAngle(int startAngle) {
        // This setter and the next only store the value; they show on the next redraw.
        this.startAngle = startAngle;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }
}
