/*
 * Draws a 280° gauge arc with a green-to-blue sweep gradient, a small dot at each end, and an
 * arrow bitmap that rides just inside the arc and turns with the progress value. The first
 * onMeasure with a nonzero size fixes the centre, radius, arc bounds and gradient, and later
 * measures keep them. setProgressMinMax sets the range, and setProgress or setProgressAnimator set
 * a value inside it. Each draw maps that value linearly onto the arc. min and max both start at 0,
 * so the range must be set before the angle can be computed.
 */
package com.pritarel.smarthome.core.view;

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

import com.pritarel.smarthome.core.R;

public class ProgressBarView extends View {
    private static final String TAG = "ProgressBarView";

    private Paint arcPaint, arrowPaint;
    private int centerX, centerY, radius;
    private static final int strokeWidth = 8;  //圆环宽度
    private RectF arcRect;

    //角度和位置
    private static final float startAngle = 130f;
    /**
     * The arc runs clockwise from 130° to 410° (that is, 50°), leaving an 80° gap centred at the
     * bottom.
     */
    private static final int sweepAngle = 280;  //扫过的角度
    private SweepGradient sweepGradient;
    public static final int[] gradientColors =
            new int[]{Color.GREEN, Color.GREEN, Color.BLUE, Color.BLUE};

    //进度动画
    private float progress;
    private ObjectAnimator progressAnimator;

    //图标资源
    private Bitmap arrowBitmap;

    //其他的一些画笔配置
    private PaintFlagsDrawFilter drawFilter;

    //进度最小值
    private float minProgress;
    //进度最大值
    private float maxProgress;

    //当前界面初始宽高
    private int viewWidth;
    private int viewHeight;
    private Context context;

    public ProgressBarView(Context context) {
        this(context,null);
    }

    public ProgressBarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ProgressBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    /**
     * 图片旋转方法
     *
     * @param canvas  画布
     * @param mPaint  笔
     * @param bitmap  图片
     * @param degrees 旋转角度
     * @param x       图片左上角x坐标
     * @param y       图片左上角y坐标
     */
    private void drawRotatedBitmap(Canvas canvas, Paint mPaint, Bitmap bitmap, float degrees, float x, float y) {
        Matrix matrix = new Matrix();
        int px = bitmap.getWidth() / 2;
        int py = bitmap.getHeight() / 2;
        // Moves the bitmap's centre to the origin, rotates, then moves it back to (x + halfWidth,
        // y + halfHeight). The bitmap turns about its own centre while (x, y) stays its unrotated
        // top-left corner.
        matrix.postTranslate(-px,-py);
        matrix.postRotate(degrees);
        matrix.postTranslate(x+px, y+py);
        canvas.drawBitmap(bitmap, matrix, mPaint);
    }

    private void initViews() {
        arcPaint = new Paint();
        arrowPaint = new Paint();

        // Adds anti-aliasing and bitmap filtering to everything drawn on the canvas, which smooths
        // the rotated arrow.
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

        // The resource must resolve to a BitmapDrawable, or this cast fails at construction.
        arrowBitmap = ((BitmapDrawable) ContextCompat.getDrawable(context, R.mipmap.pic_arrow)).getBitmap();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (progressAnimator != null) {
            // The animator is dropped as well as cancelled, so the next setProgressAnimator builds
            // a new one.
            progressAnimator.cancel();
            progressAnimator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.setDrawFilter(drawFilter);

        // Example: range 0–100 and progress 50 give 50 / 100 × 280 = 140° along the arc.
        float angle = (progress - minProgress) / (maxProgress - minProgress) * sweepAngle;

        //画圆点
        arcPaint.setShader(sweepGradient);
        arcPaint.setStrokeWidth(0);
        arcPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX - radius * (float) Math.sin(0.69813171f), centerY + radius * (float) Math.cos(0.69813171f), 4, arcPaint);
        //画线（画弧）
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setStyle(Paint.Style.STROKE);
        canvas.drawArc(arcRect, startAngle, sweepAngle, false, arcPaint);  //画弧
        //画圆点
        arcPaint.setStrokeWidth(0);
        arcPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX + radius * (float) Math.sin(0.69813171f), centerY + radius * (float) Math.cos(0.69813171f), 4, arcPaint);

        //画箭头
        float randomAngle = angle + 40;  //箭头需要跟随的角度
        // The arrow runs on a circle 30 px inside the arc; it is offset by half the bitmap size so
        // its centre lands on that circle.
        float arrowRadius = radius - 30;
        float x = centerX - arrowRadius * (float) Math

                .sin((float) (randomAngle / 180 * Math.PI)) - arrowBitmap.getWidth() / 2f;

        float y = centerY + arrowRadius * (float) Math.cos((float) (randomAngle / 180 * Math.PI)) - arrowBitmap.getHeight() / 2f;

        drawRotatedBitmap(canvas, arrowPaint, arrowBitmap, angle, x, y);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // After the first nonzero measurement, the geometry is frozen even if the view is later
        // resized.
        if (viewWidth != 0 && viewHeight != 0) {
            return;
        }
        //控件测量的宽高
        viewWidth = getMeasuredWidth();   //这个是初始宽度
        viewHeight = getMeasuredHeight();  //这个是初始高度

        // Example: 400 × 300 px gives 150 − 8 = 142 px. Subtracting the 8 px stroke keeps the ring
        // inside the view.
        radius = Math.min(viewWidth, viewHeight) / 2 - strokeWidth;

        centerX = viewWidth / 2;
        centerY = viewHeight / 2;

        //圆弧范围
        arcRect = new RectF();
        arcRect.left = centerX - radius;
        arcRect.top = centerY - radius;
        arcRect.right = centerX + radius;
        arcRect.bottom = centerY + radius;

        //颜色渐变
        sweepGradient = new SweepGradient(centerX, centerY, gradientColors, null);
        //对Shader对象进行变换
        Matrix matrix = new Matrix();
        // The gradient starts at 0° by default; turning it by 120° starts the green part just
        // before the arc's 130° start.
        matrix.setRotate(120, centerX, centerY);
        //设置渐变
        sweepGradient.setLocalMatrix(matrix);
    }


    public void setProgress(float progress) {
        this.progress = clampProgress(progress);
        // postInvalidate allows this to be called from a thread other than the UI thread.
        postInvalidate();
    }

    private float clampProgress(float progress) {
        if (progress < minProgress) {
            return minProgress;
        } else {
            return Math.min(progress, maxProgress);
        }
    }

    public void setProgressAnimator(float value) {
        if (null == progressAnimator) {
            // The animator drives the "progress" property through setProgress on every frame, from
            // minProgress to the target over 2 seconds. A running animation is cancelled and
            // restarted from minProgress.
            progressAnimator = ObjectAnimator.ofFloat(ProgressBarView.this, "progress", minProgress, value);
            progressAnimator.setDuration(2000);
        } else {
            progressAnimator.cancel();
            progressAnimator.setFloatValues(minProgress, value);
        }
        progressAnimator.start();
    }

    public void setProgressMinMax(float min, float max) {
        // Resets the current value to the new minimum without a redraw; the change shows on the
        // next invalidate.
        progress = min;
        minProgress = min;
        maxProgress = max;
    }

}
