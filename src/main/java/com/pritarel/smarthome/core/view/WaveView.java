/*
 * Draws a circle filled with fillColor and, clipped to that circle, a filled wave in waveColor
 * that scrolls sideways. Each onDraw clips, paints the disc, builds the wave from scrollOffset and
 * then makes sure a Scroller is running. computeScroll copies the Scroller's position into
 * scrollOffset and asks for another draw, so drawing and scrolling keep driving each other. The
 * first draw creates the Scroller, and later draws restart it once it finishes.
 */
package com.pritarel.smarthome.core.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import androidx.annotation.Nullable;

import com.pritarel.smarthome.core.R;

public class WaveView extends View {

    private Path wavePath;

    private Paint wavePaint;
    /**
     * 0 means the length is derived from the width on the next draw; once set, it is kept.
     */
    private int waveLength = 0;

    /**
     * waves height
     */
    private int waveHeight = 0;

    /**
     * Horizontal shift of the wave, moving from 0 to waveLength as the Scroller advances.
     */
    private float scrollOffset = 0;

    private int waveBaseline = 0;

    /**
     * color of this wave
     */
    private int waveColor = Color.GREEN;

    private Scroller scroller;

    private Path clipPath;

    private Paint fillPaint;
    private int fillColor = Color.WHITE;

    private Context context;


    public WaveView(Context context) {
        super(context);
        this.context = context;
        initPaints();
    }

    public WaveView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Attributes are read before initPaints because the paints copy the colours only once.
        readAttributes(context, attrs);
        initPaints();
    }

    public WaveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        readAttributes(context, attrs);
        initPaints();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.WaveView);
        waveColor = ta.getColor(R.styleable.WaveView_waveColor, waveColor);
        fillColor = ta.getColor(R.styleable.WaveView_fillColor, fillColor);
        ta.recycle();
    }


    private void initPaints() {
        wavePath = new Path();
        clipPath = new Path();

        wavePaint = new Paint();
        wavePaint.setColor(waveColor);
        wavePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        wavePaint.setAntiAlias(true);

        fillPaint = new Paint();
        fillPaint.setColor(fillColor);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
    }


    private void restartScroll() {
        startScroll();
    }

    private void startScroll() {
        if (scroller != null && scroller.isFinished()) {
            int duration = computeScrollDuration();
            // Scrolls exactly one wavelength, so restarting from 0 continues the same wave shape
            // without a jump.
            scroller.startScroll(0, 0, waveLength, 0, duration);
            postInvalidate();
        }
    }

    private int computeScrollDuration() {
        int base = 2500;
        float ratio = 0.5f;
        // 2500 * 0.5 = 1250 ms, which lies inside the 1000 to 2500 bounds, so every scroll lasts
        // 1250 ms.
        int duration = Math.round(base * ratio);
        if (duration > base) {
            return base;
        }
        if (duration < 1000) {
            return 1000;
        }
        return duration;
    }

    @Override
    public void computeScroll() {
        // scrollOffset is updated only while the Scroller still reports that it is running.
        if (scroller != null && scroller.computeScrollOffset() && !scroller.isFinished()) {
            scrollOffset = scroller.getCurrX();
            postInvalidate();
        }
        super.computeScroll();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        clipToCircle(canvas);
        drawCircleBackground(canvas);
        drawWave(canvas);
        ensureScrolling();
    }

    private void ensureScrolling() {
        if (scroller == null) {
            scroller = new Scroller(context, new LinearInterpolator());
            // The first scroll starts after 400 ms; drawWave in this same pass has already derived
            // waveLength.
            postDelayed(this::restartScroll, 400L);
        } else {
            startScroll();
        }
    }

    private void clipToCircle(Canvas canvas) {
        this.clipPath.reset();
        this.clipPath.addCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2, Path.Direction.CW);
        canvas.clipPath(this.clipPath);
    }

    private void drawCircleBackground(Canvas canvas) {
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2, fillPaint);
    }

    private void drawWave(Canvas canvas) {
        if (waveLength == 0) {
            // Example: width 300 gives waveLength 500, and then waveHeight 50.
            waveLength = getWidth() * 5 / 3;
        }

        if (waveHeight == 0) {
            waveHeight = waveLength / 10;
        }

        // With height 300 the baseline is 175, and the path starts at y = 300 + 25 − 175 = 150,
        // the vertical middle.
        waveBaseline = Math.round(((getHeight() + waveHeight) * 0.5f));

        wavePath.reset();
        wavePath.moveTo(-waveLength + scrollOffset, getHeight() + waveHeight / 2 - waveBaseline);
        // Each pass adds one full wavelength as a dip then a crest. Width 300 and length 500 give
        // two passes, spanning x from −500 + offset to 500 + offset.
        for (int i = 0; i < getWidth() + waveLength; i += waveLength) {
            wavePath.rQuadTo(waveLength / 4, waveHeight, waveLength / 2, 0);
            wavePath.rQuadTo(waveLength / 4, -waveHeight, waveLength / 2, 0);
        }
        // Closing along the bottom edge makes the area below the wave the filled region.
        wavePath.lineTo(getWidth(), getHeight());
        wavePath.lineTo(0, getHeight());
        wavePath.close();
        canvas.drawPath(wavePath, wavePaint);
    }

    /**
     * Takes effect on the next draw; 0 re-derives the height from waveLength.
     */
    public void setWaveHeight(int waveHeight) {
        this.waveHeight = waveHeight;
    }

    public void setWaveLength(int waveLength) {
        this.waveLength = waveLength;
    }

}
