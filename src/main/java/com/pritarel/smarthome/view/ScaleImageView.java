/*
 * Image view that, once given a reference size, sets its height from the offered width to keep
 * that size's aspect ratio; until then it measures normally.
 */
package com.pritarel.smarthome.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * <p>
 * 简介：按照宽高比缩放ImageView
 */
public class ScaleImageView extends AppCompatImageView {


    private int initWidth, initHeight;

    public ScaleImageView(Context context) {

        this(context, null);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {

        super(context, attrs);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (initWidth <= 0 || initHeight <= 0) {

            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        float ratioH = initHeight / (float) initWidth;

        // Reference 1920 by 1080 and width 360 give ratio 0.5625 and height 202 after truncation;
        // a width of 0 keeps the offered height.
        if (width > 0)
            height = (int) (width * ratioH);

        setMeasuredDimension(width, height);
    }

    public void setInitSize(int width, int height) {

        this.initWidth = width;
        this.initHeight = height;
    }
}
