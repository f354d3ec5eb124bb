/*
 * Draws a circular progress indicator: a full background ring, an arc over it whose sweep follows
 * progress against max, an optional label and the whole-number percentage in the centre. The
 * constructor reads every setting from styled attributes and falls back to fixed defaults.
 * setProgress and setMax validate their input under the view's lock, and setProgress then
 * schedules a redraw with postInvalidate. onDraw reads the stored values on the next pass.
 */
package com.pritarel.smarthome.core.view;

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

public class TextRoundProgress extends View {
    /**
     * Shared by every shape in onDraw; its settings persist between draws, so each step sets what
     * it needs before drawing.
     */
    private Paint paint;
    /**
     * 圆环的颜色
     */
    private int roundColor;
    /**
     * 圆环进度的颜色
     */
    private int progressColor;
    /**
     * 中间文字和进度百分比的颜色
     */
    private int textColor;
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
    private float numSize;
    private boolean textShow;
    private String text;
    /**
     * Degrees where the arc begins; on an Android canvas 0 points right and angles run clockwise,
     * so the default 90 starts at the bottom.
     */
    private int startAngle;

    public TextRoundProgress(Context context) {
        this(context, null);
    }

    public TextRoundProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public TextRoundProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        //获取自定义属性和默认值
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.TextRoundProgress);
        roundColor = mTypedArray.getColor(R.styleable.TextRoundProgress_trp_roundColor, Color.RED);
        roundWidth = mTypedArray.getDimension(R.styleable.TextRoundProgress_trp_roundWidth, 5);
        progressColor = mTypedArray.getColor(R.styleable.TextRoundProgress_trp_progressColor, Color.GREEN);
        // Defaults to the ring width, so the arc covers the ring exactly.
        progressWidth = mTypedArray.getDimension(R.styleable.TextRoundProgress_trp_progressWidth, roundWidth);
        text = mTypedArray.getString(R.styleable.TextRoundProgress_trp_text);
        textColor = mTypedArray.getColor(R.styleable.TextRoundProgress_trp_textColor, Color.GREEN);
        textSize = mTypedArray.getDimension(R.styleable.TextRoundProgress_trp_textSize, 11);
        numSize = mTypedArray.getDimension(R.styleable.TextRoundProgress_trp_numSize, 14);
        max = mTypedArray.getInteger(R.styleable.TextRoundProgress_trp_max, 100);
        startAngle = mTypedArray.getInt(R.styleable.TextRoundProgress_trp_startAngle, 90);
        textShow = mTypedArray.getBoolean(R.styleable.TextRoundProgress_trp_textShow, true);
        mTypedArray.recycle();
    }

    public synchronized int getProgress() {
        return progress;
    }

    /**
     * 画图
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //圆心的x坐标
        final int centreX = getWidth() / 2;
        //半径
        int radius = (int) (centreX - roundWidth / 2);
        paint.setStrokeWidth(roundWidth);
        paint.setColor(roundColor);
        paint.setAntiAlias(true);  //消除锯齿
        paint.setStyle(Paint.Style.STROKE);  //Paint.Style.STROKE/FILL
        canvas.drawCircle(centreX, centreX, radius, paint); //画出圆环
        //画圆弧 ，画圆环的进度
        paint.setStrokeWidth(progressWidth);
        paint.setColor(progressColor);
        //用于定义的圆弧的形状和大小的界限
        RectF oval = new RectF(centreX - radius, centreX - radius, centreX + radius, centreX + radius);
        // Computed in int before widening, so the sweep is in whole degrees: progress 1 of max 7
        // gives 51. A max of 0 draws no arc.
        float curSweep = max == 0 ? 0 : 360 * progress / max;
        canvas.drawArc(oval, startAngle, curSweep, false, paint);
        paint.setStrokeWidth(0);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        if (textShow && text != null && text.length() > 0) {
            float textWidth = paint.measureText(text);   //测量字体宽度，我们需要根据字体的宽度设置在圆环中间
            // A baseline textSize + 5 below the centre puts the label under the percentage.
            canvas.drawText(this.text, centreX - textWidth / 2, centreX + textSize + 5, paint);
        }
        paint.setTextSize(numSize);
        paint.setTypeface(Typeface.DEFAULT); // 设置字体
        paint.setTypeface(Typeface.DEFAULT_BOLD); // 设置字体
        paint.setStyle(Paint.Style.FILL);
        // Example: progress 1 of max 3 gives 33.3, truncated to 33.
        int percent = (int) (((float) progress / (float) max) * 100);  //中间的进度百分比，先转换成float在进行除法运算，不然都为0
        if (percent >= 0) {
            float textWidth = paint.measureText(percent + "%");   //测量字体宽度，我们需要根据字体的宽度设置在圆环中间
            canvas.drawText(percent + "%", centreX - textWidth / 2, centreX, paint);  //画出进度百分比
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
     * Clamps to the current max, so 150 with max 100 stores 100; set max first when changing both.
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
