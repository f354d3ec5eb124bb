/*
 * Paints one solid circle, centred and as large as the view allows, in a colour set from code. The
 * Paint itself stores that colour, so getCircleColor reads it back from the Paint.
 */
package com.elnorix.colorpickerdemo.colorpicker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A filled circle showing a colour (the colour temperature chosen).
 */
public class ColorTempView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorTempView(Context context) {
        this(context, null);
    }

    public ColorTempView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorTempView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.WHITE);
    }

    public void setCircleColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public int getCircleColor() {
        return paint.getColor();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The radius is half the shorter side, so on a non-square view the circle touches the
        // short edges and is centred along the long axis.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
    }
}
