/*
 * Draws a layered circular gauge: a thin outer ring, a filled inner disc, a track ring between
 * them and a round-capped progress arc on that track. An optional label and the raw progress value
 * sit at the centre. Settings come from styled attributes with fixed defaults. setProgress
 * validates and clamps under the view's lock, then schedules a redraw with postInvalidate. onDraw
 * derives every radius from the view width alone and reuses two Paints.
 */
package com.pritarel.smarthome.core.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.pritarel.smarthome.core.R;

public class TouchHighProgress extends View {
    /**
     * Draws the track, the arc and both texts; circlePaint draws only the outer ring and the inner
     * disc.
     */
    private Paint paint;
    private Paint circlePaint;
    /**
     * 圆环的颜色
     */
    private int roundColor;
    /**
     * 圆环进度的颜色
     */
    private int progressColor;
    /**
     * 中间文字和进度值的颜色
     */
    private int textColor;
    /**
     * Colour of the thin outermost ring; it defaults to the same value as textCircleColor.
     */
    private int outSideRoundColor;
    /**
     * Fill colour of the disc inside the track ring.
     */
    private int textCircleColor;
    /**
     * 中间文字的字体大小
     */
    private float textSize;
    /**
     * 圆环的宽度
     */
    private float roundWidth;
    /**
     * 进度宽度
     */
    private float progressWidth;
    /**
     * 圆环的最大进度
     */
    private int max;
    /**
     * 当前进度
     */
    private int progress;
    /**
     * Text size of the progress value drawn at the centre.
     */
    private float numSize;
    private boolean textShow;
    private boolean showProgressUnit;

    private String text;
    /**
     * Arc start in degrees; canvas angles run clockwise from the right, so 90 starts at the
     * bottom.
     */
    private int startAngle;

    public TouchHighProgress(Context context) {
        this(context, null);
    }

    public TouchHighProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public TouchHighProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        circlePaint = new Paint();
        //获取自定义属性和默认值
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.TouchHighProgress);
        roundColor = mTypedArray.getColor(R.styleable.TouchHighProgress_thp_roundColor, Color.RED);
        roundWidth = mTypedArray.getDimension(R.styleable.TouchHighProgress_thp_roundWidth, 5);
        progressColor = mTypedArray.getColor(R.styleable.TouchHighProgress_thp_progressColor, Color.GREEN);
        textCircleColor = mTypedArray.getColor(R.styleable.TouchHighProgress_thp_textCircleColor, Color.parseColor("#e7eeff"));
        outSideRoundColor = mTypedArray.getColor(R.styleable.TouchHighProgress_thp_outSideRoundColor, Color.parseColor("#e7eeff"));
        progressWidth = mTypedArray.getDimension(R.styleable.TouchHighProgress_thp_progressWidth, roundWidth);
        text = mTypedArray.getString(R.styleable.TouchHighProgress_thp_text);
        textColor = mTypedArray.getColor(R.styleable.TouchHighProgress_thp_textColor, Color.GREEN);
        textSize = mTypedArray.getDimension(R.styleable.TouchHighProgress_thp_textSize, 11);
        numSize = mTypedArray.getDimension(R.styleable.TouchHighProgress_thp_numSize, 14);
        max = mTypedArray.getInteger(R.styleable.TouchHighProgress_thp_max, 100);
        startAngle = mTypedArray.getInt(R.styleable.TouchHighProgress_thp_startAngle, 90);
        textShow = mTypedArray.getBoolean(R.styleable.TouchHighProgress_thp_textShow, true);
        showProgressUnit = mTypedArray.getBoolean(R.styleable.TouchHighProgress_thp_showProgressUnit,true);
        mTypedArray.recycle();
    }

    public synchronized int getProgress() {
        return progress;
    }

    /**
     * 画图
     */
    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //圆心的x坐标
        final int centreX = (getWidth() / 2);
        //小圆和大圆间隔
        float interval = roundWidth / 4;
        //小圆半径
        int smallCircleRadius = (int) (getWidth() / 2 - interval);
        //半径
        int radius = (int) (smallCircleRadius - roundWidth);
        //内部圆半径
        int innerCircleRadius = (int) (radius - roundWidth);

        circlePaint.setColor(textCircleColor);
        circlePaint.setStrokeWidth(interval);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setAntiAlias(true);
        // Replaces the textCircleColor set just before, so the outer ring uses outSideRoundColor.
        circlePaint.setColor(outSideRoundColor);
        //画外圆
        canvas.drawCircle(centreX, centreX, smallCircleRadius, circlePaint);
        //画内部填充圆
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(textCircleColor);
        canvas.drawCircle(centreX, centreX, innerCircleRadius, circlePaint);

        // The track and the arc are stroked at two thirds of their configured widths.
        paint.setStrokeWidth(roundWidth * 2 / 3);
        paint.setColor(roundColor);
        paint.setAntiAlias(true);  //消除锯齿
        paint.setStyle(Paint.Style.STROKE);  //Paint.Style.STROKE/FILL
        //画内圆
        canvas.drawCircle(centreX, centreX, radius, paint);
        //画圆弧 ，画圆环的进度
        paint.setStrokeWidth(progressWidth * 2 / 3);
        // Round caps extend past each end of the arc by half the stroke width.
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(progressColor);
        //用于定义的圆弧的形状和大小的界限
        RectF oval = new RectF(centreX - radius, centreX - radius, centreX + radius, centreX + radius);
        // Integer division before widening: progress 25 of max 100 gives 90 degrees, and a max of
        // 0 draws no arc.
        float curSweep = max > 0 ? 360 * progress / max : 0;
        canvas.drawArc(oval, startAngle, curSweep, false, paint);
        paint.setStrokeWidth(0);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setStyle(Paint.Style.FILL);
        if (textShow && text != null && text.length() > 0) {
            float textWidth = paint.measureText(text);   //测量字体宽度，我们需要根据字体的宽度设置在圆环中间
            // The label's baseline sits textSize + 5 below the centre, under the progress value.
            canvas.drawText(this.text, centreX - textWidth / 2, centreX + textSize + 5, paint);
        }
        paint.setTextSize(numSize);
        paint.setTypeface(Typeface.DEFAULT); // 设置字体
        paint.setTypeface(Typeface.DEFAULT_BOLD); // 设置字体
        paint.setStyle(Paint.Style.FILL);
        // Shows the stored number itself, not a percentage: progress 40 with max 200 draws 40.
        if (progress >= 0) {
            float textWidth = paint.measureText(progress + "");   //测量字体宽度，我们需要根据字体的宽度设置在圆环中间
            canvas.drawText(String.valueOf(progress), centreX - textWidth / 2, centreX, paint);  //画出进度值
        }
    }

    /**
     * Neither redraws nor changes the stored progress; the new max applies at the next draw.
     */
    public synchronized void setMax(int max) {
        if (max < 0) {
            throw new IllegalArgumentException("mMax not less than 0");
        }
        this.max = max;
    }

    /**
     * Clamps to the current max, so 150 with max 100 stores 100; postInvalidate lets this run off
     * the UI thread.
     */
    public synchronized void setProgress(int progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        if (progress > max) {
            progress = max;
        }
        this.progress = progress;
        // 可在非UI线程中调用，因此使用postInvalidate()刷新
        postInvalidate();

    }

}
