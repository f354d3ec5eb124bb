/*
 * Draws a bar chart with one centered label under each bar, scaled so the largest value fills the
 * bar area, and lets the user drag it sideways and tap a bar to select it. setData copies the
 * data, finds the maximum, selects the last bar and scrolls to the end, and onSizeChanged
 * recomputes the scroll limit for the new width. Drags keep scrollX between -maxScrollOffset and
 * 0, and on release the Scroller flings, advanced through computeScroll. A tap only stores its x;
 * the next onDraw matches it against each bar's slot, updates the selection and notifies the
 * listener.
 */
package com.pritarel.smarthome.core.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import androidx.annotation.Nullable;
import androidx.core.view.GestureDetectorCompat;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.utils.DensityUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 柱状图
 */
public class BarChartView extends View {
    private static final String TAG = "BarChartView";

    private final static int DEFAULT_NORMAL_BAR_COLOR = Color.parseColor("#CBE3FB");
    private final static int DEFAULT_SELECT_BAR_COLOR = Color.parseColor("#4D91FC");

    /**
     * Gap before the first bar and after the last, on top of the view's own padding.
     */
    private final int horizontalPadding = DensityUtils.dp2px(getContext(), 10);
    private final int bottomOffset = DensityUtils.dp2px(getContext(), 10);
    /**
     * Radii as x,y pairs for top-left, top-right, bottom-right and bottom-left, so only the two
     * top corners are rounded, by 20 pixels.
     */
    private final float[] cornerRadii = new float[]{20, 20, 20, 20, 0, 0, 0, 0};

    private int normalBarColor;//未选中颜色
    private int selectBarColor;//选中颜色
    private int barWidth;//柱状宽度
    private int barInterval;//间距

    private int textSize;//文字大小
    private int textColor;//文字颜色

    /**
     * Stays -1 until setData runs; onDraw returns before dividing by it while the lists are empty.
     */
    private float maxValue = -1;//最大yValue，用来定比例

    private final List<String> labels = new ArrayList<>();//label
    private final List<Float> values = new ArrayList<>();//yValue

    private Paint textPaint;
    private Paint barPaint;

    private int textHeight;//文字高度

    private int viewWidth;//view宽度
    private int viewHeight;//view高度

    private int contentWidth;//内容（去padding）宽度
    private int contentHeight;//内容（去padding）高度

    private final RectF barRect = new RectF();//矩形
    private final Path barPath = new Path();//圆角矩形

    private final Scroller scroller;
    private GestureDetectorCompat gestureDetector;
    private VelocityTracker velocityTracker;
    /**
     * Scroll positions are negative here: scrollX runs from -maxScrollOffset, showing the last
     * bars, to 0, showing the first.
     */
    private int maxScrollOffset = 0;//最大滑动量
    /**
     * Integer.MAX_VALUE, stored as a float, means no tap is waiting to be resolved.
     */
    private float pendingTapX = Integer.MAX_VALUE;//待选择的值X
    private float lastTouchX = Integer.MAX_VALUE;//上一个点击的地方X
    private float lastTouchY = Integer.MAX_VALUE;//上一个点击的地方Y

    private int selectedIndex = 0;
    private OnSelectedChangeListener onSelectedChangeListener;//选中变化监听

    public BarChartView(Context context) {
        this(context, null);
    }

    public BarChartView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.TRANSPARENT);
        initAttributes(context, attrs);
        initPaints();
        scroller = new Scroller(context);
        // On a tap the up event returns true here, so onTouchEvent skips its own ACTION_UP branch
        // for that event and only redraws.
        gestureDetector = new GestureDetectorCompat(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                pendingTapX = e.getX();
                return true;
            }
        });

    }

    @Override
    public void computeScroll() {
        // True while a fling runs; each step scrolls and posts another frame, which calls
        // computeScroll again until the Scroller finishes.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidate();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewWidth = w;
        this.viewHeight = h;

        this.contentWidth = w - getPaddingLeft() - getPaddingRight();
        this.contentHeight = viewHeight - getPaddingTop() - getPaddingBottom();
        // Full content width minus the visible width, leaving out the interval after the last bar:
        // 10 bars of 30 px, a 20 px interval, 10 px side gaps and a 300 px content width give 10 *
        // 50 + 20 - 300 - 20 = 200; content that fits gives 0.
        int totalWidth = values.size() * (barWidth + barInterval) + horizontalPadding * 2 - contentWidth - barInterval;
        maxScrollOffset = Math.max(totalWidth, 0);
        // Pulls scrollX back inside the new limit, so -250 becomes -200 when the limit shrinks to
        // 200.
        scrollTo(Math.max(getScrollX(), -maxScrollOffset), 0);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // The loop reads labels.get(i) for every value index, so labels must hold at least as many
        // entries as values.
        if (labels.size() == 0 || values.size() == 0) return;

        canvas.save();
        // Cancels the shift that scrollTo applies to the canvas, so drawing uses view coordinates
        // like the tap x; the scroll is added back through left instead.
        canvas.translate(getScrollX(), 0);
        for (int i = 0; i < values.size(); i++) {
            float factor = values.get(i) / maxValue;
            // The usable bar height: the content height minus the label row and the bottom gap.
            // The largest value fills it, so a value of 5 with a max of 10 draws at half height.
            float barAreaHeight = contentHeight - textHeight - bottomOffset;
            float barHeight = barAreaHeight * factor;

            // With scrollX -200, no view padding, a 10 px gap and 50 px per bar slot, bar 0 starts
            // at -190 and bar 4 at 10.
            float left = getScrollX() + horizontalPadding + getPaddingLeft() + i * (this.barWidth + barInterval);
            float right = left + this.barWidth;
            float bottom = viewHeight - textHeight - bottomOffset - getPaddingBottom();
            float top = bottom - barHeight;

            float barCenterX = (left + right) / 2;

            // Each tap slot reaches half an interval past both sides of the bar, so a tap in a gap
            // selects the nearer bar; on a shared edge the earlier bar wins because it clears the
            // tap first.
            float sw = barInterval / 2f;
            boolean isSelect = handleTapSelection(left - sw, right + sw, i);

            drawBar(left, top, right, bottom, isSelect, canvas);
            drawLabel(labels.get(i), barCenterX, canvas);
        }
        canvas.restore();
        // A tap that hit no slot is still pending here; every bar was drawn unselected this pass,
        // so clearing it and redrawing brings back the old selection.
        if (pendingTapX != Integer.MAX_VALUE) {
            pendingTapX = Integer.MAX_VALUE;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int useWidth = widthSize;
        int userHeight = heightSize;
        // Without an exact size the view asks for 350 dp by 200 dp plus padding, capped by the
        // parent's size under AT_MOST.
        if (widthMode != MeasureSpec.EXACTLY) {
            int expectWidth = getPaddingLeft() + DensityUtils.dp2px(getContext(), 350f) + getPaddingRight();
            if (widthMode == MeasureSpec.AT_MOST) {
                useWidth = Math.min(expectWidth, widthSize);
            } else {
                useWidth = expectWidth;
            }
        }

        if (heightMode != MeasureSpec.EXACTLY) {
            int expectHeight = getPaddingTop() + DensityUtils.dp2px(getContext(), 200f) + getPaddingBottom();
            if (heightMode == MeasureSpec.AT_MOST) {
                userHeight = Math.min(expectHeight, heightSize);
            } else {
                userHeight = expectHeight;
            }
        }
        setMeasuredDimension(useWidth, userHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The gesture detector sees every event first; the drag handling below only runs for
        // events it does not consume.
        boolean handled = gestureDetector.onTouchEvent(event);
        if (!handled) {
            handled = true;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (velocityTracker != null) {
                        velocityTracker.clear();
                    }
                    lastTouchX = event.getX();
                    lastTouchY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = Math.abs(event.getX() - lastTouchX);
                    float dy = Math.abs(event.getY() - lastTouchY);
                    //左右滑动
                    if (dx >= dy) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
                        velocityTracker.addMovement(event);
                        // Moving the finger 30 px right from scrollX -200 gives -170, which is
                        // then clamped into [-maxScrollOffset, 0].
                        int offsetX = (int) (getScrollX() + event.getX() - lastTouchX);
                        int newOffsetX = Math.max(Math.min(0, offsetX), -maxScrollOffset);
                        scrollTo(newOffsetX, 0);
                    } else {//上下滑动,上下滑动的事件不拦截
                        getParent().requestDisallowInterceptTouchEvent(false);
                        handled = false;
                    }
                    lastTouchX = event.getX();
                    lastTouchY = event.getY();
                    break;
                // A cancel ends the drag like an up: the parent may intercept again and any
                // collected velocity starts a fling.
                case MotionEvent.ACTION_CANCEL:
                    getParent().requestDisallowInterceptTouchEvent(false);
                    startFling();
                    break;
                case MotionEvent.ACTION_UP:
                    getParent().requestDisallowInterceptTouchEvent(false);
                    startFling();
                    break;
                default:
                    handled = true;
                    break;
            }
        }
        if (handled) {
            invalidate();
        }
        // Always true, so this view keeps receiving the rest of each gesture after ACTION_DOWN.
        return true;
    }

    /**
     * 初始化属性
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        // Dimensions are truncated to whole pixels; any attribute not set falls back to the dp and
        // color defaults given.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BarChartView);

        //获取未选中、选中颜色
        normalBarColor = typedArray.getColor(R.styleable.BarChartView_bcv_normal_bar_color, DEFAULT_NORMAL_BAR_COLOR);
        selectBarColor = typedArray.getColor(R.styleable.BarChartView_bcv_select_bar_color, DEFAULT_SELECT_BAR_COLOR);

        //获取柱状宽度、间隙
        barWidth = (int) typedArray.getDimension(R.styleable.BarChartView_bcv_bar_width, DensityUtils.dp2px(getContext(), 30f));
        barInterval = (int) typedArray.getDimension(R.styleable.BarChartView_bcv_bar_interval, DensityUtils.dp2px(getContext(), 20f));

        //获取label文字设置：大小，颜色
        textSize = (int) typedArray.getDimension(R.styleable.BarChartView_bcv_text_size, DensityUtils.dp2px(getContext(), 12f));
        textColor = typedArray.getColor(R.styleable.BarChartView_bcv_text_color, Color.BLACK);

        typedArray.recycle();
    }

    /**
     * 初始化画笔
     */
    private void initPaints() {
        barPaint = new Paint();
        barPaint.setAntiAlias(true); //抗锯齿
        barPaint.setStyle(Paint.Style.FILL);
        barPaint.setColor(normalBarColor); //未选中颜色

        textPaint = new Paint();
        textPaint.setAntiAlias(true);//抗锯齿
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);

        // Full line height from the font's top to its bottom; onDraw reserves it below the bars
        // for the labels.
        Paint.FontMetricsInt fm = textPaint.getFontMetricsInt();
        textHeight = fm.bottom - fm.top;
    }

    /**
     * 修改选中
     */
    private boolean handleTapSelection(float left, float right, int selectValue) {
        // Integer.MAX_VALUE marks that no tap is pending. A pending tap is resolved here during
        // drawing, so the listener fires from inside onDraw. A tap that no bar's slot contains is
        // dropped after the drawing pass.
        if (pendingTapX != Integer.MAX_VALUE) {
            boolean inA = pendingTapX >= left && pendingTapX <= right;
            if (inA) {
                selectedIndex = selectValue;
                if (onSelectedChangeListener != null) {
                    onSelectedChangeListener.onSelectedChanged(this, selectValue);//选中变化监听
                }
                pendingTapX = Integer.MAX_VALUE;
            }
            return inA;
        } else {
            return selectedIndex == selectValue;
        }
    }

    /**
     * 绘制柱状
     */
    private void drawBar(float left, float top, float right, float bottom, boolean isSelect, Canvas canvas) {
        //判断选中状态设置颜色
        if (isSelect) {
            barPaint.setColor(selectBarColor);
        } else {
            barPaint.setColor(normalBarColor);
        }

        //画矩形
        barRect.set(left, top, right, bottom);

        // barRect and barPath are shared by all bars, so the path is reset before each one is
        // added.
        barPath.reset();
        barPath.addRoundRect(barRect, cornerRadii, Path.Direction.CW);
        barPath.close();

        //画圆角矩形
        canvas.drawPath(barPath, barPaint);
    }

    private void startFling() {
        if (velocityTracker != null) {
            velocityTracker.computeCurrentVelocity(1000);
            scroller.forceFinished(true);//中断scroller正在运行的滚动
            // Velocity is in pixels per second after computeCurrentVelocity(1000) and is halved;
            // the fling stays within [-maxScrollOffset, 0] horizontally with no vertical motion.
            scroller.fling(getScrollX(), 0, (int) (velocityTracker.getXVelocity() * 0.5), 0, -maxScrollOffset, 0, 0, 0);
            velocityTracker.recycle();
        }
        velocityTracker = null;
    }

    /**
     * 绘制label
     */
    private void drawLabel(String label, float barCenterX, Canvas canvas) {
        // The baseline sits half a text height above the bottom padding, inside the row reserved
        // under the bars; textPaint centers the label on the bar.
        canvas.drawText(label, barCenterX, viewHeight - getPaddingBottom() - textHeight / 2f, textPaint);
    }

    /**
     * 获取YData最大值
     */
    private float getMaxYData() {
        if (values.size() > 0) {
            return Collections.max(values);
        }
        return -1;
    }

    /**
     * 设置数据
     * 需在主线程调用
     *
     * @param labelList label集合，务必与valueList对应
     * @param valueList 数据集合，需与labelList一一对应
     */
    public void setData(List<String> labelList, List<Float> valueList) {
        labels.clear();
        values.clear();

        // Copies the entries, so later changes to the caller's lists do not reach the chart until
        // setData runs again.
        labels.addAll(labelList);
        values.addAll(valueList);

        maxValue = getMaxYData();//在外部设置Max，而不是在onDraw里去计算
        // Selects the last bar, or -1 when the list is empty; the listener is told even when the
        // index did not change.
        selectedIndex = labels.size() > 0 ? labels.size() - 1 : -1;
        if (onSelectedChangeListener != null) {
            onSelectedChangeListener.onSelectedChanged(this, selectedIndex);
        }
        // Same scroll width as in onSizeChanged; before the first layout contentWidth is still 0,
        // and onSizeChanged recomputes it later.
        int totalWidth = values.size() * (barWidth + barInterval) + horizontalPadding * 2 - contentWidth - barInterval;
        maxScrollOffset = Math.max(totalWidth, 0);
        // Scrolls fully to the end, so the newly selected last bar is in view.
        scrollTo(-maxScrollOffset, 0);
        invalidate();//重绘
    }

    /**
     * 设置选中变化监听
     *
     * @param onSelectedChangeListener 选中变化监听
     */
    public void setOnSelectedChangeListener(OnSelectedChangeListener onSelectedChangeListener) {
        this.onSelectedChangeListener = onSelectedChangeListener;
    }

    /**
     * 选中变化监听
     */
    public interface OnSelectedChangeListener {
        void onSelectedChanged(BarChartView chartView, int selectedIndex);
    }
}
