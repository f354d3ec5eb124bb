/*
 * Draws a 280-degree gauge arc with a green-to-blue sweep gradient, round end dots, and an arrow
 * that moves along the inside of the arc and turns with the progress. onMeasure fixes the center,
 * radius, arc bounds and gradient; onDraw turns the current progress into an angle from them.
 * setProgress clamps and repaints, setProgressAnimator drives it through an ObjectAnimator, and
 * setProgressMinMax sets the range both depend on.
 */
package com.pritarel.smarthome.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pritarel.smarthome.R;

/**
 * <p>
 * 简介：圆弧
 */
public class ProgressBarView extends View {


    private final static String TAG = ProgressBarView.class.getSimpleName();


    /**
     * With no positions given the four colors are spaced evenly, so the first third of the sweep
     * is green, the middle third blends into blue and the last third is blue.
     */
    public final static int[] GRADIENT_COLORS = {Color.GREEN, Color.GREEN, Color.BLUE, Color.BLUE};


    private final static int STROKE_WIDTH = 8;


    private final static int SWEEP_ANGLE = 280;


    /**
     * Angles run clockwise from 3 o'clock, so the arc ends at 410, that is 50, leaving an
     * 80-degree gap centered straight down; 0.6981317 radians in onDraw is 40 degrees, half that
     * gap.
     */
    private final static float START_ANGLE = 130f;


    private Paint paint, bitmapPaint;

    private int radius;

    private int centerX, centerY;

    private RectF arcRect;

    private PaintFlagsDrawFilter drawFilter;

    private float currentProgress, minProgress, maxProgress;

    private int height;

    private int width;

    private SweepGradient sweepGradient;

    private Bitmap arrowBitmap;

    private ObjectAnimator animator;

    private Context context;

    public ProgressBarView(Context context) {

        this(context, null);
    }

    public ProgressBarView(Context context, @Nullable AttributeSet attrs) {

        this(context, attrs, 0);
    }

    public ProgressBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        this.context = context;
        initResources();

    }

    private float clampProgress(float progress) {

        // With min 0 and max 100: -5 gives 0, 120 gives 100, 42 stays 42.
        return progress < minProgress ? minProgress : Math.min(progress, maxProgress);
    }

    /**
     * 旋转绘制bitmap
     */
    private void drawRotatedBitmap(Canvas canvas, Paint paint, Bitmap bitmap, float rotation,
                                   float posX, float posY) {

        // posX and posY are the bitmap's top-left corner before rotation; it turns about its own
        // center, which ends at (posX + halfWidth, posY + halfHeight).
        Matrix matrix = new Matrix();
        final int halfWidth = bitmap.getWidth() / 2;
        final int halfHeight = bitmap.getHeight() / 2;

        // Rotate around the bitmap's center, then move it to the target position
        matrix.postTranslate(-halfWidth, -halfHeight);
        matrix.postRotate(rotation);
        matrix.postTranslate(posX + halfWidth, posY + halfHeight);
        canvas.drawBitmap(bitmap, matrix, paint);
    }

    private void initResources() {

        paint = new Paint();
        bitmapPaint = new Paint();

        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        // The mipmap must resolve to a BitmapDrawable, or this cast throws.
        arrowBitmap = ((BitmapDrawable) ContextCompat.getDrawable(context, R.mipmap.pic_arrow)).getBitmap();
    }


    @Override
    protected void onDetachedFromWindow() {

        super.onDetachedFromWindow();
        if (animator != null) {

            animator.cancel();
            animator = null;
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        canvas.setDrawFilter(drawFilter);

        // Fraction of the range times 280, e.g. min 0, max 100, progress 50 gives 140 degrees;
        // expects max above min.
        float sweepAngle = ((currentProgress - minProgress) / (maxProgress - minProgress)) * SWEEP_ANGLE;


        paint.setShader(sweepGradient);
        paint.setStrokeWidth(0);
        paint.setStyle(Paint.Style.FILL);
        // Filled dot of the stroke's diameter at the arc's start gives it a round cap; the
        // matching dot at the end follows the arc.
        canvas.drawCircle(centerX - radius * (float) Math.sin(0.6981317f), centerY + radius * (float) Math.cos(0.6981317f), STROKE_WIDTH / 2, paint);

        paint.setStrokeWidth(STROKE_WIDTH);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE, false, paint);

        paint.setStrokeWidth(0);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX + radius * (float) Math.sin(0.6981317f), centerY + radius * (float) Math.cos(0.6981317f), STROKE_WIDTH / 2, paint);

        // Degrees clockwise from straight down, so 40 is the arc's start and 320 its end; with 140
        // degrees of sweep it is 180, straight up.
        float radian = sweepAngle + 40;

        // Point 30 pixels inside the arc at that angle, shifted by half the bitmap so
        // drawRotatedBitmap centers the arrow on it.
        float posX = (centerX - (radius - 30) * (float) Math.sin((float) (radian / 180 * Math.PI)) - arrowBitmap.getWidth() / 2.f);
        float posY = (centerY + (radius - 30) * (float) Math.cos((float) (radian / 180 * Math.PI)) - arrowBitmap.getHeight() / 2.f);

        drawRotatedBitmap(canvas, bitmapPaint, arrowBitmap, sweepAngle, posX, posY);

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Runs only while no size is stored, so later size changes keep the first center and
        // radius.
        if (width == 0 || height == 0) {

            int viewW = this.width = getMeasuredWidth();
            int viewH = this.height = getMeasuredHeight();

            radius = Math.min(viewW, viewH) / 2;

            // Inset by the stroke width so stroke and end dots stay inside the view; 400 by 300
            // gives radius 142 and center (200, 150).
            radius -= STROKE_WIDTH;
            centerX = viewW / 2;
            centerY = viewH / 2;

            arcRect = new RectF();

            arcRect.left = centerX - radius;
            arcRect.top = centerY - radius;
            arcRect.right = centerX + radius;
            arcRect.bottom = centerY + radius;

            sweepGradient = new SweepGradient(centerX, centerY, GRADIENT_COLORS, null);

            Matrix matrix = new Matrix();
            // 默认会出现一个夹角
            matrix.setRotate(120, centerX, centerY);
            // Turning the gradient 120 degrees puts its seam in the gap under the arc, so green
            // starts at the arc's start and blue ends at its end.
            sweepGradient.setLocalMatrix(matrix);

        }

    }

    /**
     * 设置进度大小
     */
    public void setProgress(float progress) {



        currentProgress = clampProgress(progress);

        // 子线程刷新视图
        postInvalidate();
    }

    /**
     * 设置进度大小（动画实现）
     */
    public void setProgressAnimator(float progress) {

        if (null == animator) {

            // The name "progress" makes the animator call setProgress(float) each frame; every run
            // starts from minProgress and lasts 2000 ms.
            animator = ObjectAnimator.ofFloat(this, "progress", minProgress, progress);
            animator.setDuration(2000);
        } else {

            animator.cancel();
            animator.setFloatValues(minProgress, progress);
        }

        animator.start();
    }

    /**
     * 设置进度的最小和最大的数值
     */
    public void setProgressMinMax(float min, float max) {

        // Progress resets to the new minimum; no redraw is requested here.
        currentProgress = min;
        minProgress = min;
        maxProgress = max;
    }

}
