/*
 * Draws a horizontal bar of 40 rounded vertical stripes. The filled share of the stripes follows a
 * float progress within a min–max range, and a circular thumb sits over the last filled stripe,
 * with an optional value label above and optional min/middle/max labels below. drawPathCells
 * builds the stripe and thumb shapes into two Paths whenever the size, progress, range or label
 * visibility changes; onDraw only paints those paths and the text. Horizontal drags are mapped to
 * progress and reported to an optional listener. Stripe widths and the gradient depend on the size
 * recorded in onSizeChanged.
 */
package com.pritarel.smarthome.core.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.utils.DensityUtils;

/**
 * 条纹式可拖动进度条
 */
public class SeekStripeView extends View {

    /** Log Tag*/
    private static final String TAG = "SeekStripeView";

    /** 渐变色*/
    public final int[] gradientColors = new int[2];
    /** 背景色*/
    private int bgColor;

    /** 最小进度值,默认 0*/
    private float minProgress = 0;
    /** 最大进度值,默认 100*/
    private float maxProgress = 100;
    /** 当前的进度值,默认 0*/
    private float progress = 0;
    /** 单位*/
    private String unit;

    /** 未到达进度的刻度路径,用背景色绘制*/
    private final Path bgPath = new Path();
    /** 已到达进度的刻度及滑块路径,用渐变色绘制*/
    private final Path progressPath = new Path();
    /**
     * Scratch rectangle reused for each stripe while drawPathCells builds the paths.
     */
    private final RectF rectF = new RectF();
    /** 绑定文本的矩形*/
    private final Rect boundsRect = new Rect();

    /** 圆角半径*/
    private static final float RX = 10;
    /** 刻度的宽度*/
    private float progressWidth;
    /** 刻度间隔宽度*/
    private float padding;
    /** 竖线刻度数*/
    private static final int CELL_COUNT = 40;
    /** 上下的padding*/
    private final int topAndBottomPadding;
    /** 当前进度文本的宽度*/
    private float curTextWidth;
    /** 当前进度文本的高度*/
    private float curTextHeight;
    /** 当前进度文本的X坐标,即滑块中心*/
    private float centerTextStartX;
    /**
     * Horizontal inset of 28dp in pixels, added inside the view padding before the first stripe
     * and the left label, and subtracted twice when sizing stripes.
     */
    private final int leftAndRightPadding;

    /**
     * Last size from onSizeChanged; both stay 0 until the first layout.
     */
    private int height;
    private int width;

    /** 绘制背景,渐变类*/
    private Paint bgPaint;
    /** 绘制 上面的动态文本类*/
    private Paint dynamicTextPaint;
    /** 默认的背景颜色*/
    private static final int DEF_BG_COLOR = Color.parseColor("#7D7D7D");
    /** 默认的渐变颜色，开始色*/
    private static final int DEF_GRADIENT_COLOR_START = Color.parseColor("#39E600");
    /** 默认的渐变颜色，结束色*/
    private static final int DEF_GRADIENT_COLOR_END = Color.parseColor("#E71A00");
    /**
     * Horizontal gradient from 0 to contentWidth between the two gradientColors, shared by the
     * stripe paint and the top label; MIRROR repeats it reversed past contentWidth.
     */
    private LinearGradient linearGradient;

    private int contentHeight;
    /**
     * Both flags default to true from the attributes, and each one moves the stripes' top or
     * bottom inside drawPathCells.
     */
    private boolean showTopCurProgress;
    private boolean showBottomScaleText;
    private int contentWidth;

    public SeekStripeView(Context context) {
        this(context, null);
    }

    public SeekStripeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeekStripeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //解析属性
        readAttributes(context, attrs);
        //初始化画笔
        initPaint();
        setBackgroundColor(Color.TRANSPARENT);
        //初始化其他参数
        leftAndRightPadding = DensityUtils.dp2px(context, 28);
        // Assigned after readAttributes and initPaint, neither of which reads these paddings; only
        // drawPathCells and the label drawing use them later.
        topAndBottomPadding = DensityUtils.dp2px(context, 5);
    }

    /**
     * 在当前进度的刻度上方添加圆形滑块到进度路径
     *
     * @param leftPos  刻度左侧坐标
     * @param rightPos 刻度右侧坐标
     * @param radius   滑块半径
     */
    private void drawThumb(float leftPos, float rightPos, float radius) {
        // Records the thumb's center x, which drawProgressValue uses as the center of the top
        // label.
        centerTextStartX = (leftPos + rightPos) / 2;
        // The circle center sits one radius below the top padding, so the thumb touches the
        // padding edge; with the top label shown it moves down by the label height plus
        // topAndBottomPadding.
        float y = getPaddingTop() + radius;
        if (showTopCurProgress) {
            y = y + curTextHeight + topAndBottomPadding;
        }
        progressPath.addCircle(centerTextStartX, y, radius, Path.Direction.CCW);
    }

    private void drawPathCells() {
        String curTextStr = (int) progress + unit;
        // The label is measured first because its height shifts the stripes' top and bottom below.
        measureDynamicText(curTextStr);
        int cellColorLimit;
        // Number of filled stripes, truncated. With range 0–100 and progress 50 this gives 0.5 ×
        // 40 = 20: stripes 0–18 are plain filled, stripe 19 carries the thumb and stripes 20–39 go
        // to the background path. Progress 100 gives 40 and puts the thumb on stripe 39.
        cellColorLimit = (int) ((progress - minProgress) / (maxProgress - minProgress) * CELL_COUNT);
        // The thumb radius equals the stripe width, so the thumb is twice as wide as a stripe.
        float centerRadius = progressWidth;
        float gap = DensityUtils.dp2px(getContext(), 2);
        progressPath.reset();
        bgPath.reset();
        for (int i = 0; i < CELL_COUNT; i++) {
            // Stripe i starts after i stripes and i gaps of equal width; with 10 px stripes and an
            // 84 px inset, stripe 2 spans 124 to 134 px past the left padding.
            float left = i * (progressWidth + padding) + leftAndRightPadding + getPaddingLeft();
            float right = left + progressWidth;
            // Stripes start 2dp above the thumb's bottom edge (paddingTop plus its diameter), so
            // the thumb overlaps the top of its stripe.
            float top = centerRadius * 2 + getPaddingTop() - gap;
            if (showTopCurProgress) {
                top = top + curTextHeight + topAndBottomPadding;
            }
            float bottom = height - getPaddingBottom();
            if (showBottomScaleText) {
                // Reserves room for the bottom labels, using curTextHeight from the current
                // progress text rather than from the labels themselves.
                bottom = bottom - curTextHeight - gap;
            }
            rectF.set(left, top, right, bottom);
            //渲染上面的进度
            if (i < cellColorLimit - 1) {
                progressPath.addRoundRect(rectF, RX, RX, Path.Direction.CCW);
            } else if (i == cellColorLimit - 1 || (i == 0 && cellColorLimit == 0)) {//绘制拖动滑块
                progressPath.addRoundRect(rectF, RX, RX, Path.Direction.CCW);
                drawThumb(left, right, centerRadius);
            } else {
                bgPath.addRoundRect(rectF, RX, RX, Path.Direction.CCW);
            }
        }
        bgPath.close();
        progressPath.close();
    }

    /**
     * 测量文本
     */
    private void measureDynamicText(String string) {
        //测量文本
        dynamicTextPaint.getTextBounds(string, 0, string.length(), boundsRect);
        // Text bounds are relative to the baseline, so top is negative and the height is bottom
        // minus top.
        curTextWidth = boundsRect.right - boundsRect.left;
        curTextHeight = boundsRect.bottom - boundsRect.top;
    }

    /**
     * 绘制背景刻度
     */
    private void drawProgressBgCell(Canvas canvas) {
        // The paint is shared with drawProgressCell, which leaves the gradient shader on it;
        // clearing the shader makes this draw use the flat bgColor.
        bgPaint.setShader(null);
        bgPaint.setColor(bgColor);
        canvas.drawPath(bgPath, bgPaint);
    }

    /**
     * 绘制渐变的进度刻度及滑块
     */
    private void drawProgressCell(Canvas canvas) {
        // Relies on onDraw calling this after drawProgressBgCell, which resets the shader on the
        // same paint.
        bgPaint.setShader(linearGradient);
        canvas.drawPath(progressPath, bgPaint);
    }

    /**
     * 绘制顶部文本
     */
    private void drawProgressValue(Canvas canvas) {
        if (showTopCurProgress) {
            // The label is filled with the stripes' gradient, so its color depends on where the
            // thumb sits along contentWidth.
            dynamicTextPaint.setShader(linearGradient);
            String curTextStr = (int) progress + unit;
            // Center alignment from initPaint centers the label over the thumb; a baseline at
            // paddingTop plus the text height keeps the label's top at the padding edge.
            canvas.drawText(curTextStr, centerTextStartX, getPaddingTop() + curTextHeight, dynamicTextPaint);
        }
    }

    /**
     * 绘制底部文本
     */
    private void drawBottomScaleText(Canvas canvas) {
        if (showBottomScaleText) {
            // Clears the gradient that drawProgressValue left on the shared text paint and draws
            // in white.
            dynamicTextPaint.setShader(null);
            dynamicTextPaint.setColor(Color.WHITE);
            //左侧
            float leftY = height - getPaddingBottom();
            float leftX = leftAndRightPadding + getPaddingLeft();
            String leftValue = (int) minProgress + unit;
            canvas.drawText(leftValue, leftX, leftY, dynamicTextPaint);
            //中间
            float centerX = width / 2f;
            // The middle label rounds rather than truncates: a range of 0–25 gives 12.5, shown as
            // 13.
            String centerValue = Math.round((maxProgress + minProgress) / 2) + unit;
            canvas.drawText(centerValue, centerX, leftY, dynamicTextPaint);
            //右侧
            leftX = width - (leftAndRightPadding + getPaddingLeft());
            String rightValue = (int) maxProgress + unit;
            canvas.drawText(rightValue, leftX, leftY, dynamicTextPaint);
        }
    }

    /**
     * 读取属性,设置默认值
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SeekStripeView);
        bgColor = typedArray.getColor(R.styleable.SeekStripeView_ssv_bg_color, DEF_BG_COLOR);//背景色
        gradientColors[0] = typedArray.getColor(R.styleable.SeekStripeView_ssv_fg_start_color, DEF_GRADIENT_COLOR_START);//渐变起始色
        gradientColors[1] = typedArray.getColor(R.styleable.SeekStripeView_ssv_fg_end_color, DEF_GRADIENT_COLOR_END);//渐变结束色
        minProgress = typedArray.getFloat(R.styleable.SeekStripeView_ssv_progress_min, 0);//最小进度
        maxProgress = typedArray.getFloat(R.styleable.SeekStripeView_ssv_progress_max, 100);//最大进度
        progress = typedArray.getFloat(R.styleable.SeekStripeView_ssv_progress, 0);//当前进度
        unit = typedArray.getString(R.styleable.SeekStripeView_ssv_unit);//单位
        showTopCurProgress = typedArray.getBoolean(R.styleable.SeekStripeView_ssv_show_top_progress_value, true);//顶部动态文本
        showBottomScaleText = typedArray.getBoolean(R.styleable.SeekStripeView_ssv_show_bottom_scale_text, true);//底部数字
        // A missing or empty unit becomes an empty string, so concatenations like (int) progress +
        // unit never show the text null.
        if (TextUtils.isEmpty(unit)) {
            unit = "";
        }
        typedArray.recycle();
    }

    /**
     * 初始化画笔
     */
    private void initPaint() {
        //背景画笔
        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setStyle(Paint.Style.FILL);
        //文本画笔
        dynamicTextPaint = new Paint();
        dynamicTextPaint.setAntiAlias(true);
        dynamicTextPaint.setStyle(Paint.Style.FILL);
        dynamicTextPaint.setTextAlign(Paint.Align.CENTER);
        // With center alignment, each drawText x is the middle of the text.
        dynamicTextPaint.setTextSize(DensityUtils.dp2px(getContext(), 13));
    }

    /**
     * Handles touches here rather than in onTouchEvent and returns true for every event, so the
     * view consumes the whole gesture; down, up and cancel only notify the listener.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Clamps x to 0..width and maps it linearly over the range, truncating: width 900,
                // x 450 and range 0–100 give 50, and an x past either edge pins the value to min
                // or max.
                int newProgress = (int) (Math.min(Math.max(event.getX(), 0), width) / width * (maxProgress - minProgress) + minProgress);
                // Truncation moves negative values toward zero; this keeps the result no lower
                // than the truncated min.
                newProgress = Math.max(newProgress, (int) minProgress);
                // Only a change of whole value rebuilds and redraws, so moves within one step do
                // nothing.
                if (newProgress != progress) {
                    if (null != listener) {
                        // The listener runs before progress is stored, so getProgress inside the
                        // callback still returns the previous value.
                        listener.onProgressChanged(SeekStripeView.this, newProgress, true);
                    }
                    progress = newProgress;
                    drawPathCells();
                    postInvalidate();
                }
                break;
            case MotionEvent.ACTION_DOWN:
                if (null != listener) {
                    listener.onStartTrackingTouch(this);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (null != listener) {
                    listener.onStopTrackingTouch(this);
                }
                break;
            default:
                break;
        }
        return true;
    }

    public int getProgress() {
        return (int) progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //绘制背景刻度
        drawProgressBgCell(canvas);
        //绘制前景刻度
        drawProgressCell(canvas);
        //绘制顶部文本
        drawProgressValue(canvas);
        //绘制底部文本
        drawBottomScaleText(canvas);
    }

    /**
     * Asks for 300dp by 80dp plus padding: EXACTLY takes the given size, AT_MOST caps the wanted
     * size, and UNSPECIFIED uses it as is.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int specWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int specWidthSize = MeasureSpec.getSize(widthMeasureSpec);
        int specHeightMode = MeasureSpec.getMode(heightMeasureSpec);
        int specHeightSize = MeasureSpec.getSize(heightMeasureSpec);
        int width;
        int height;

        if (specWidthMode == MeasureSpec.EXACTLY) {
            //确切的宽度
            width = specWidthSize;
        } else {
            width = getPaddingLeft() + DensityUtils.dp2px(getContext(), 300) + getPaddingRight();
            if (specWidthMode == MeasureSpec.AT_MOST) {
                width = Math.min(width, specWidthSize);
            }
        }

        if (specHeightMode == MeasureSpec.EXACTLY) {
            height = specHeightSize;
        } else {
            int desiredHeight = getPaddingTop() + DensityUtils.dp2px(getContext(), 80) + getPaddingBottom();
            if (specHeightMode == MeasureSpec.AT_MOST) {
                height = Math.min(desiredHeight, specHeightSize);
            } else {
                height = desiredHeight;
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        contentWidth = width - getPaddingLeft() - getPaddingRight();
        contentHeight = height - getPaddingTop() - getPaddingBottom();
        //40个刻度与39个间隔等宽
        progressWidth = (contentWidth - leftAndRightPadding * 2) / 79.0F;
        padding = progressWidth;
        //颜色渐变范围
        linearGradient = new LinearGradient(0, 0, contentWidth, 0, gradientColors, null, Shader.TileMode.MIRROR);
        //绘制刻度
        drawPathCells();
    }

    /**
     * Only the color changes here, so the paths are not rebuilt.
     */
    public void setBgColor(int color) {
        bgColor = color;
        postInvalidate();
    }

    /**
     * 配置渐变颜色
     */
    public void setFgStartEndColor(int fgColorStart, int fgColorEnd) {
        gradientColors[0] = fgColorStart;
        gradientColors[1] = fgColorEnd;
        // Builds a new gradient from the updated colors over the current contentWidth, which is 0
        // before the first onSizeChanged.
        linearGradient = new LinearGradient(0, 0, contentWidth, 0, gradientColors, null, Shader.TileMode.MIRROR);
        postInvalidate();
    }

    private OnProgressChangeListener listener;

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        this.listener = listener;
    }


    /**
     * The value is stored without clamping to the range; the listener gets it truncated, with
     * fromUser false, before it is stored.
     */
    public void setProgress(float newProgress) {
        if (null != listener) {
            listener.onProgressChanged(this, (int) newProgress, false);
        }
        progress = newProgress;
        drawPathCells();
        postInvalidate();
    }


    public void setProgressRange(float min, float max) {
        minProgress = min;
        maxProgress = max;
        // Pulls the current progress into the new range before rebuilding: progress 80 with a
        // range of 0–50 becomes 50.
        progress = Math.min(Math.max(progress, min), maxProgress);
        drawPathCells();
        postInvalidate();
    }

    /**
     * Label visibility moves the stripes' top or bottom, so both setters rebuild the paths.
     */
    public void setShowBottomScaleText(boolean showBottomScaleText) {
        this.showBottomScaleText = showBottomScaleText;
        drawPathCells();
        postInvalidate();
    }

    public void setShowTopCurProgress(boolean showTopCurProgress) {
        this.showTopCurProgress = showTopCurProgress;
        drawPathCells();
        postInvalidate();
    }

    /**
     * Repaints the labels with the new unit without rebuilding the paths.
     */
    public void setUnit(String unit) {
        this.unit = unit;
        postInvalidate();
    }

    /**
     * 事件监听
     */
    public interface OnProgressChangeListener {
        /**
         * Called on ACTION_UP and ACTION_CANCEL; onStartTrackingTouch is called on ACTION_DOWN.
         */
        void onStopTrackingTouch(SeekStripeView seekBar);

        void onStartTrackingTouch(SeekStripeView seekBar);

        /**
         * progress is the truncated value; fromUser is true for drags and false for setProgress.
         */
        void onProgressChanged(SeekStripeView seekBar, int progress, boolean fromUser);
    }
}
