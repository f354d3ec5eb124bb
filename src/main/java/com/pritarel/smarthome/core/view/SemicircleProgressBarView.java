/*
 * Draws a semicircular gauge: a gradient-stroked upper half circle with round end caps, a filled
 * circle thumb whose position along the arc follows the progress value, and optional min/max
 * labels under the two ends. The constructor reads styled attributes and then builds the paints.
 * onMeasure sizes the view and derives the centre, arc radius, arc bounds and sweep gradient,
 * which onDraw relies on, so drawing needs a prior measure pass. setProgress clamps to [min, max]
 * and redraws, and setProgressAnimator drives that same setter through an ObjectAnimator on the
 * "progress" property.
 */
package com.pritarel.smarthome.core.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.utils.DensityUtils;

/**
 * 说明：
 * 半圆形进度条
 */
public class SemicircleProgressBarView extends View {

    private static final String TAG = "SemicircleProgressBarView";
    private Context context;

    /**
     * 半圆形半径
     */
    private int semicircleRadius;

    /**
     * Filled per instance in readAttributes as start, middle, end; updateShader pairs them in that
     * order with its three gradient positions.
     */
    public final int GRADIENT_COLORS[] = new int[3];
    private final static int WHITE = 0xFFFFFFFF;
    private final static int BLACK = 0xFF000000;
    private final static int START_COLOR = Color.parseColor("#2DE1FC");
    private final static int MIDDLE_COLOR = Color.parseColor("#1E3FF1");
    private final static int END_COLOR = Color.parseColor("#FD6E56");
    private final static int HALF_TURN_DEGREES = 180;
    private final static float HALF_TURN_DEGREES_F = 180;
    private final static int STROKE_WIDTH = 15;
    private int contentWidth = 0;
    private int contentHeight = 0;

    /**
     * Radius actually drawn, derived in onMeasure from the measured size; semicircleRadius only
     * feeds the default size.
     */
    private int arcRadius;
    private int centerX;
    private int centerY;
    private int thumbRadius;
    private int thumbColor;
    private int textColor;
    /**
     * Kept inside [min, max] by readAttributes and setProgress.
     */
    private float progress;
    private float min;
    private float max;
    private int textSize;
    private String unit;
    private boolean showText;
    private Paint arcPaint;
    private Paint thumbPaint;
    private Paint textPaint;
    private SweepGradient sweepGradient;
    /**
     * Bounding square of the full circle, set in onMeasure and read by drawArc.
     */
    private RectF arcRect = new RectF();
    // 文字尺寸缓存
    private final Rect textBounds = new Rect();
    //防止绘图时的锯齿现象。加快绘图速度的功能
    private PaintFlagsDrawFilter drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    /**
     * Created lazily on the first animated call and reused afterwards; it is cancelled and dropped
     * on detach.
     */
    private ObjectAnimator progressAnimator;

    public SemicircleProgressBarView(Context context) {
        this(context, null);
    }

    public SemicircleProgressBarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * readAttributes must run before initPaints, because the paints take thumbColor, textSize and
     * textColor from the attributes.
     */
    public SemicircleProgressBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        //读取自定义style
        readAttributes(context, attrs);

        // 初始化画笔和其他成员变量
        initPaints();

        // 设置背景
        setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Example with min 0 and max 100: 150 becomes 100 and -5 becomes 0.
     */
    private float clampProgress(float value) {
        return Math.min(Math.max(value, min), max);
    }

    /**
     * Returns {width, height} of the tight text bounds in pixels, reusing textBounds so no Rect is
     * allocated per call.
     */
    private float[] measureText(String text) {
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        return new float[]{
                textBounds.right - textBounds.left,
                textBounds.bottom - textBounds.top
        };
    }

    //绘制背景圆弧
    private void drawBackgroundArc(Canvas canvas) {
        // arcPaint is shared with drawEndCaps, which switches it to FILL, so stroke width and
        // style are set again on every draw.
        arcPaint.setStrokeWidth(STROKE_WIDTH);
        arcPaint.setStyle(Paint.Style.STROKE);
        //画笔到右侧最左边
        float sweepAngle = 180;
        // Canvas angles run clockwise from three o'clock, so starting at 180 and sweeping 180
        // traces from nine o'clock over the top to three o'clock, giving the upper half.
        canvas.drawArc(arcRect, HALF_TURN_DEGREES_F, sweepAngle, false, arcPaint);
    }

    // 绘制左右两个圆头
    private void drawEndCaps(Canvas canvas) {
        // 左圆头
        //圆心：(centerX - R × sin(rad), centerY + R × cos(rad)
        arcPaint.setStrokeWidth(0);
        arcPaint.setStyle(Paint.Style.FILL);
        // With a 90 degree angle, sin is 1 and cos is about 0, so this cap sits at (centerX -
        // arcRadius, centerY), the arc's left end; its radius of half the stroke width rounds off
        // the stroke.
        float centerX_left = centerX - arcRadius * (float) Math.sin((float) (HALF_TURN_DEGREES_F / 2 * Math.PI / 180));
        float centerY_left = centerY + arcRadius * (float) Math.cos((float) (HALF_TURN_DEGREES_F / 2 * Math.PI / 180));
        canvas.drawCircle(centerX_left, centerY_left, STROKE_WIDTH / 2f, arcPaint);

        // 右圆头
        //圆心：(centerX + R × sin(rad), centerY + R × cos(rad))
        arcPaint.setStrokeWidth(0);
        arcPaint.setStyle(Paint.Style.FILL);
        // Mirror of the left cap, at (centerX + arcRadius, centerY); the shader is still set, so
        // both caps take the gradient colour at their angle.
        float centerX_right = centerX + arcRadius * (float) Math.sin((float) (HALF_TURN_DEGREES_F / 2 * Math.PI / 180));
        float centerY_right = centerY + arcRadius * (float) Math.cos((float) (HALF_TURN_DEGREES_F / 2 * Math.PI / 180));
        canvas.drawCircle(centerX_right, centerY_right, STROKE_WIDTH / 2f, arcPaint);
    }

    //绘制文字
    private void drawLabels(Canvas canvas) {
        if (!showText) return;

        // The labels show min and max truncated to whole numbers, for example 25.7 shows as 25
        // followed by the unit.
        String minText = (int) min + unit;
        String maxText = (int) max + unit;

        float textMargin = DensityUtils.dp2px(getContext(), 2);
        float[] minSize = measureText(minText);
        // With centred alignment, an x of centerX - arcRadius - width/2 makes the text end exactly
        // at the arc's left end.
        float minX = centerX - arcRadius - minSize[0] / 2;
        // The baseline sits two text heights plus a 2dp margin below the diameter line; the max
        // label reuses it so both share one row.
        float minY = centerY + minSize[1] * 2 + textMargin;

        canvas.drawText(minText, minX, minY, textPaint);

        float[] maxSize = measureText(maxText);
        // Centred at centerX + arcRadius + width/2, the max label starts exactly at the arc's
        // right end.
        float maxX = centerX + arcRadius + maxSize[0] / 2;
        canvas.drawText(maxText, maxX, minY, textPaint);
    }

    //绘制滑块（小白圆点）
    private void drawProgressThumb(Canvas canvas) {
        //角度
        float progressRatio = (progress - min) / (max - min);
        // Maps the ratio to 90 to 270 degrees in radians: ratio 0 gives (centerX - R, centerY),
        // the left end; 0.5 gives 180 degrees, sin 0 and cos -1, the top (centerX, centerY - R); 1
        // gives the right end.
        float angle = (float) ((progressRatio * 180 + 90) / 180 * Math.PI);
        // 将角度转换为画布坐标
        float thumbX = centerX - arcRadius * (float) Math.sin(angle);
        float thumbY = centerY + arcRadius * (float) Math.cos(angle);
        canvas.drawCircle(thumbX, thumbY, thumbRadius, thumbPaint);
    }

    //设置自定义style
    private void readAttributes(Context context, AttributeSet attrs) {
        // Default sizes are in dp: radius 135, thumb 9, text 12.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SemicircleProgressBarView);
        semicircleRadius = (int) ta.getDimension(R.styleable.SemicircleProgressBarView_spbv_semicircle_radius, DensityUtils.dp2px(getContext(), 135));
        thumbRadius = (int) ta.getDimension(R.styleable.SemicircleProgressBarView_spbv_thumb_radius, DensityUtils.dp2px(getContext(), 9));
        thumbColor = ta.getColor(R.styleable.SemicircleProgressBarView_spbv_thumb_color, WHITE);
        GRADIENT_COLORS[0] = ta.getColor(R.styleable.SemicircleProgressBarView_spbv_start_color, START_COLOR);
        GRADIENT_COLORS[1] = ta.getColor(R.styleable.SemicircleProgressBarView_spbv_middle_color, MIDDLE_COLOR);
        GRADIENT_COLORS[2] = ta.getColor(R.styleable.SemicircleProgressBarView_spbv_end_color, END_COLOR);
        textSize = ta.getDimensionPixelSize(R.styleable.SemicircleProgressBarView_spbv_text_size, DensityUtils.dp2px(getContext(), 12));
        textColor = ta.getColor(R.styleable.SemicircleProgressBarView_spbv_text_color, BLACK);
        unit = ta.getString(R.styleable.SemicircleProgressBarView_spbv_unit);
        showText = ta.getBoolean(R.styleable.SemicircleProgressBarView_spbv_show_text, true);
        progress = ta.getFloat(R.styleable.SemicircleProgressBarView_spbv_progress, 0f);
        min = ta.getFloat(R.styleable.SemicircleProgressBarView_spbv_min, 0);
        max = ta.getFloat(R.styleable.SemicircleProgressBarView_spbv_max, 100);

        ta.recycle();

        // A missing unit becomes an empty string, so label text never contains the word null.
        if (TextUtils.isEmpty(unit)) {
            unit = "";
        }

        // 确保最大值不小于最小值
        if (max < min) max = min;

        // 确保初始进度在范围内
        progress = Math.min(Math.max(min, progress), max);
    }

    //扫描渐变
    private void updateShader() {
        // SweepGradient positions are fractions of a full turn from three o'clock: 0.2, 0.4 and
        // 0.5 are 72, 144 and 180 degrees.
        float[] uint = new float[3];
        uint[0] = 0.2f;
        uint[1] = 0.4f;
        uint[2] = 0.5f;
        sweepGradient = new SweepGradient(centerX, centerY, GRADIENT_COLORS, uint);

        Matrix matrix = new Matrix();
        // Rotating 120 degrees clockwise moves those stops to 192, 264 and 300 degrees, so the
        // start colour holds at the left end, the middle colour lies near the top (270) and the
        // end colour covers the right part.
        matrix.setRotate(120, centerX, centerY);
        sweepGradient.setLocalMatrix(matrix);

        arcPaint.setShader(sweepGradient);
    }

    // 初始化画笔
    private void initPaints() {
        // 圆弧颜色
        arcPaint = new Paint();

        // 滑块颜色
        thumbPaint = new Paint();
        // The thumb and text paints set antialiasing themselves; arcPaint gets it only from the
        // canvas draw filter applied in onDraw.
        thumbPaint.setColor(thumbColor);
        thumbPaint.setStyle(Paint.Style.FILL);
        thumbPaint.setAntiAlias(true);

        // 文字颜色
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(textColor);
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the animator from updating a detached view; clearing it makes the next animated
        // call build a fresh one.
        if (progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //设置绘图方式，防止锯齿
        canvas.setDrawFilter(drawFilter);
        // 绘制完整背景圆弧
        drawBackgroundArc(canvas);

        // 绘制左右两个圆头
        drawEndCaps(canvas);

        // 绘制滑块
        drawProgressThumb(canvas);

        // 绘制最小/大值文本
        drawLabels(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // 确定宽度
        int width;
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            // 默认宽度 = 圆弧直径 + 左右内边距
            width = getPaddingLeft() + 2 * semicircleRadius + getPaddingRight();
            if (widthMode == MeasureSpec.AT_MOST) {
                width = Math.min(width, widthSize);
            }
        }

        // 确定高度
        int height;
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            // 默认高度 = 圆弧直径 + 上下内边距
            height = getPaddingTop() + 2 * semicircleRadius + getPaddingBottom();
            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(height, heightSize);
            }
        }

        setMeasuredDimension(width, height);

        // 计算圆弧半径 (确保不会太大)
        String minText = String.valueOf(min).concat(unit);
        String maxText = String.valueOf(max).concat(unit);
        float[] minSize = measureText(minText);
        float[] maxSize = measureText(maxText);
        int maxTextWidth = (int) Math.max(minSize[0], maxSize[0]);

        contentWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        contentHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        centerX = getPaddingLeft() + contentWidth / 2;
        // The centre is the middle of the content box, leaving the lower half for the labels.
        centerY = getPaddingTop() + contentHeight / 2;

        // 计算合理的新圆弧半径
        int maxRadius = Math.min(contentWidth, contentHeight) / 2;
        // This keeps the smaller radius, arcRadius = maxRadius - max(thumbRadius, maxTextWidth -
        // STROKE_WIDTH); with maxRadius 135, thumbRadius 27 and text width 60, it picks 135 - 45 =
        // 90.
        if (maxRadius - thumbRadius < maxRadius - maxTextWidth + STROKE_WIDTH) {
            arcRadius = maxRadius - thumbRadius;
        } else {
            arcRadius = maxRadius - maxTextWidth + STROKE_WIDTH;
        }
        arcRect.set(
                centerX - arcRadius,
                centerY - arcRadius,
                centerX + arcRadius,
                centerY + arcRadius
        );

        // The gradient is centred on centerX and centerY, so it is rebuilt whenever the measure
        // pass may have moved the centre.
        updateShader();
    }

    /**
     * 强制 定位设置进度
     */
    public void setProgress(float progress) {
        // postInvalidate lets this be called off the UI thread; it is also the setter the animator
        // finds by the name "progress".
        this.progress = clampProgress(progress);
        postInvalidate();
    }

    public void setProgressAnimator(float progress) {
        if (this.progressAnimator == null) {
            // Both start and end values are given, so no getter is needed; each run animates from
            // min, not from the current progress, over 2000 ms.
            this.progressAnimator = ObjectAnimator.ofFloat(this, "progress", min, progress);
            progressAnimator.setDuration(2000);
        } else {
            // Cancelling first lets a new target restart cleanly from min.
            this.progressAnimator.cancel();//强制结束动画
            this.progressAnimator.setFloatValues(min, progress);
        }
        progressAnimator.start();
    }

    public void setProgressMinMax(float min, float max) {
        // Progress resets to the new minimum. The new range shows on the next draw, while
        // arcRadius, which depends on label width, changes only on the next measure.
        this.progress = min;
        this.min = min;
        this.max = max;
    }

    /**
     * 设置单位
     */
    public void setUnit(String unit) {
        // Null is stored as an empty string, which keeps label building and measuring free of the
        // word null.
        this.unit = unit == null ? "" : unit;
        postInvalidate();
    }

}
