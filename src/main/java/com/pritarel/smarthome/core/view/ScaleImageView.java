/*
 * Image view that, once setInitSize gets a positive width and height, sizes itself to the offered
 * width and a height that keeps that width-to-height ratio; otherwise it measures as a normal
 * image view.
 */
package com.pritarel.smarthome.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class ScaleImageView extends AppCompatImageView {
    private int initWidth;
    private int initHeight;

    public ScaleImageView(Context context) {
        this(context, null);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (initWidth > 0 && initHeight > 0) {
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            int height = View.MeasureSpec.getSize(heightMeasureSpec);
            // Example: setInitSize(400, 300) with an 800 px width gives 800 × 0.75 = 600 px of
            // height. A width size of 0 keeps the height from the spec, and the spec modes are
            // ignored.
            float scale = (float) initHeight / initWidth;
            if (width > 0) {
                height = (int) (width * scale);
            }
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Takes effect on the next measure pass; this method does not request a layout itself.
     */
    public void setInitSize(int initWidth, int initHeight) {
        this.initWidth = initWidth;
        this.initHeight = initHeight;
    }
}
