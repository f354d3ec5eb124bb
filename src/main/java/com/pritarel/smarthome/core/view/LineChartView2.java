/*
 * Draws a line chart of float samples over a fixed stack of horizontal grid lines, one per y-axis
 * scale value. setData copies the samples, x labels and y scales into the view's own lists, then
 * calls computeLayoutMetrics. That method fixes the label area, the left edge of the plot and the
 * pixel row of the lowest scale. onSizeChanged records the width. Each onDraw then recomputes the
 * x spacing, maps samples to pixel points, and draws the x labels, grid lines, y labels, an
 * optional title, and the smoothed curve with a translucent fill beneath it.
 */
package com.pritarel.smarthome.core.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * LineChart2
 */
public class LineChartView2 extends View {
    private static final String TAG = "LineChartView2";

    //数据部分
    private String lineChartName;  //曲线名称
    private String unitText;  //单位
    /**
     * These three lists are owned by the view. setData clears and refills them instead of keeping
     * the caller's lists, so later changes to the caller's lists do not reach the chart.
     */
    private List<Float> dataValues = new ArrayList<>();   //数据
    private List<String> xLabels = new ArrayList<>();    //X轴刻度
    private List<Float> yAxisScales = new ArrayList<>(); //Y轴刻度
    /**
     * Pixel position of each sample, rebuilt by computePoints on every onDraw; null until the
     * first draw.
     */
    private PointF[] points;
    private float maxLabelHeight;  //最大的标签高度
    /**
     * Fixed at 120 px by computeLayoutMetrics; this left strip holds the y-axis labels and, with
     * labelPadding, sets where the first point sits.
     */
    private float labelAreaWidth;  //label曲线的宽度
    //坐标和文字
    private boolean showXAxisText;  //是否显示X轴值
    private int axisColor;        //坐标轴颜色
    private int axisTextColor;
    /**
     * Data units between the first two y scales. computePoints divides by it to turn a value into
     * a pixel offset.
     */
    private float yStepValue;   //Y轴间隔
    /**
     * The starting 200 px is used, including by onMeasure, until onDraw derives the spacing from
     * the width; that happens only when there are at least two x labels.
     */
    private float xStep = 200;  //X轴间隔
    private float axisLineWidth;  //坐标轴线宽度
    private float labelPadding = 10; //文字与坐标轴间隔
    private float xAxisScaleTextSize;  //x轴刻度文字大小
    private float yAxisScaleTextSize;  //y轴刻度文字大小
    /**
     * Pixel height of one band between neighbouring grid lines; the x-label row below the chart
     * uses the same height.
     */
    private float yAxisScaleSpace;   //Y轴的间距
    //曲线部分
    private int lineColor;        //曲线颜色
    private float lineWidth;      //曲线宽度
    //画笔
    private Paint axisPaint;
    private Paint gridPaint; //画网格线
    private Paint textPaint;
    private Paint linePaint;
    private Path linePath = new Path();  //可用于画曲线
    private Paint fillPaint;
    private Path fillPath = new Path();
    private Rect scaleTextBounds = new Rect();
    //坐标起点
    private float baselineY;  //刻度0的Y坐标
    private float pointStartX;

    //宽和高
    private float viewWidth;
    private float viewHeight;

    /**
     * Draw only every drawInterval-th x label; 0 draws all of them.
     */
    private int drawInterval = 1;

    private Context context;

    public LineChartView2(Context context) {
        this(context, null);
    }

    public LineChartView2(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChartView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Attributes must be read before initPaints, because the paints copy the colours and
        // widths. At this point the lists are still empty, so computeLayoutMetrics returns at once
        // and setData must call it again.
        readAttributes(context, attrs);
        initPaints();
        computeLayoutMetrics();  //计算布局
    }

    /**
     * getDimension returns pixels, so the fallback numbers below are raw pixel sizes, not dp.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LineChartView);
        if (null != typedArray) {
            axisColor = typedArray.getColor(R.styleable.LineChartView_lcv_axisColor, Color.GRAY);
            axisTextColor = typedArray.getColor(R.styleable.LineChartView_lcv_axisScaleTextColor, Color.WHITE);
            lineColor = typedArray.getColor(R.styleable.LineChartView_lcv_lineColor, Color.GRAY);
            axisLineWidth = typedArray.getDimension(R.styleable.LineChartView_lcv_axisLineWidth, 2);
            lineWidth = typedArray.getDimension(R.styleable.LineChartView_lcv_lineWidth, 5);
            yAxisScaleSpace = typedArray.getDimension(R.styleable.LineChartView_lcv_yAxisScaleSpace, 78);
            showXAxisText = typedArray.getBoolean(R.styleable.LineChartView_lcv_isShowXAxisScale, true);
            unitText = typedArray.getString(R.styleable.LineChartView_lcv_lineCharUnit);
            xAxisScaleTextSize = typedArray.getDimension(R.styleable.LineChartView_lcv_xAxisScaleTextSize, 34);
            yAxisScaleTextSize = typedArray.getDimension(R.styleable.LineChartView_lcv_yAxisScaleTextSize, 30);
            typedArray.recycle();
        }
    }

    private void initPaints() {
        axisPaint = new Paint();
        axisPaint.setColor(axisColor);
        axisPaint.setStrokeWidth(axisLineWidth);
        axisPaint.setAntiAlias(true);
        axisPaint.setStyle(Paint.Style.STROKE);

        gridPaint = new Paint();
        gridPaint.setColor(axisColor);
        gridPaint.setStrokeWidth(axisLineWidth);
        gridPaint.setAntiAlias(true);
        gridPaint.setStyle(Paint.Style.STROKE);

        textPaint = new Paint();
        textPaint.setTextSize(yAxisScaleTextSize);
        textPaint.setColor(axisTextColor);
        textPaint.setAntiAlias(true);
        textPaint.setStrokeWidth(1.0f);

        linePaint = new Paint();
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);

        fillPaint = new Paint();
        fillPaint.setColor(lineColor);
        fillPaint.setStyle(Paint.Style.FILL);
        // The alpha is set after the colour because setColor also replaces the alpha; 50 of 255
        // keeps the fill faint.
        fillPaint.setAlpha(50);
    }

    /**
     * 测量布局
     */
    private void computeLayoutMetrics() {
        // Without both x labels and y scales there is nothing to place the axes against, so the
        // earlier metrics stay unchanged.
        if (xLabels.size() <= 0 || yAxisScales.size() <= 0)
            return;
        //计算坐标轴的原点
        Rect boundYAxis = new Rect();
        Rect boundXAxis = new Rect();
        // Both labels are measured, but only the heights feed maxLabelHeight; the width of the
        // label area is fixed instead.
        textPaint.getTextBounds(Float.toString(yAxisScales.get(yAxisScales.size() - 1)), 0, Float.toString(yAxisScales.get(yAxisScales.size() - 1)).length(), boundYAxis);
        textPaint.getTextBounds(xLabels.get(xLabels.size() - 1), 0, xLabels.get(xLabels.size() - 1).length(), boundXAxis);

        labelAreaWidth = (float) 120;
        maxLabelHeight = Math.max(boundYAxis.height(), boundXAxis.height());
        pointStartX = labelAreaWidth + labelPadding;

        // Example: with 5 scales and a 78 px space, the lowest grid line sits at 5 × 78 = 390 px,
        // less half a dp in pixels. That leaves four bands above it for the upper scales and the
        // space above the top one for its label.
        baselineY = yAxisScales.size() * yAxisScaleSpace - DensityUtils.dp2px(context, 0.5f);

        // With a single scale, yStepValue keeps its earlier value (0 on the first call).
        if (yAxisScales.size() >= 2)
            yStepValue = yAxisScales.get(1) - yAxisScales.get(0);
        scaleTextBounds = new Rect();
    }

    public List<Float> getData() {
        return dataValues;
    }

    public String getLineChartName() {
        return lineChartName;
    }

    /**
     * Returns the array from the last draw, not a fresh computation.
     */
    public PointF[] getPoints() {
        return points;
    }

    /**
     * 获取y轴刻度
     *
     * @return y轴刻度列表
     */
    public List<Float> getYAxisScaleList() {
        return yAxisScales;
    }

    /**
     * 获取y轴的间距
     *
     * @return y轴的间距
     */
    public float getYAxisScaleSpace() {
        return yAxisScaleSpace;
    }

    public int getmDrawInterval() {
        return drawInterval;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //计算X轴间隔
        if (xLabels.size() > 1) {
            // Spreads the labels between pointStartX and 70 px short of the right edge. Example:
            // width 1000, pointStartX 130 and 7 labels give (1000 − 130 − 70) / 6 ≈ 133.3 px per
            // step.
            xStep = (viewWidth - pointStartX - 70) / (xLabels.size() - 1);
        }

        //计算点
        points = computePoints();

        //画x轴刻度文字
        if (showXAxisText) {
            //画x轴刻度文字
            textPaint.setTextAlign(Paint.Align.LEFT);
            textPaint.setTextSize(xAxisScaleTextSize);
            textPaint.setColor(axisTextColor);
            for (int i = 0; i < xLabels.size(); i++) {
                // Example: with drawInterval 2, only labels 0, 2, 4 … are drawn, while every data
                // point is still plotted.
                if (drawInterval == 0 || i % drawInterval == 0) {
                    textPaint.getTextBounds(xLabels.get(i), 0, xLabels.get(i).length(), scaleTextBounds);
                    // The label is centred horizontally on its point's x. The baseline at
                    // baselineY + (space + textHeight) / 2 centres the text vertically in the band
                    // below the lowest grid line.
                    canvas.drawText(xLabels.get(i), pointStartX + xStep * i - scaleTextBounds.width() / 2f, baselineY + (yAxisScaleSpace + scaleTextBounds.height()) / 2, textPaint);
                }
            }
        }

        //画网格线
        gridPaint.setColor(axisColor);
        //画y轴刻度
        textPaint.setTextAlign(Paint.Align.CENTER);  //x 坐标中央起点
        textPaint.setTextSize(yAxisScaleTextSize);
        textPaint.setColor(axisTextColor);

        for (int i = 0; i < yAxisScales.size(); i++) {
            canvas.drawLine(0, baselineY - yAxisScaleSpace * i, viewWidth, baselineY - yAxisScaleSpace * i, gridPaint);
            // Centre-aligned in the left strip at pointStartX / 2, and lifted labelPadding above
            // its grid line.
            canvas.drawText(String.valueOf(yAxisScales.get(i)), pointStartX / 2, baselineY - yAxisScaleSpace * i - labelPadding, textPaint);
            if (i == yAxisScales.size() - 1) {
                if (!TextUtils.isEmpty(lineChartName)) {
                    String title;
                    if (TextUtils.isEmpty(unitText)) {
                        title = lineChartName;
                    } else {
                        title = lineChartName + String.format("(%s)", unitText);
                    }
                    textPaint.getTextBounds(title, 0, title.length(), scaleTextBounds);
                    // With centre alignment, an x of viewWidth − width/2 − labelPadding puts the
                    // title's right edge labelPadding from the view edge, on the top grid line.
                    canvas.drawText(title, viewWidth - scaleTextBounds.width() / 2f - labelPadding, baselineY - yAxisScaleSpace * i - labelPadding, textPaint);
                }
            }
        }


        //画曲线
        drawCurves(canvas);


    }

    private void drawCurves(Canvas canvas) {
        // A single sample has no segment to draw, so it is drawn as one dot in the line paint.
        if (points.length == 1) {
            canvas.drawPoint(points[0].x, points[0].y, linePaint);
        } else {
            for (int i = 0; i < points.length - 1; i++) {
                PointF startP = points[i];
                PointF endP = points[i + 1];
                // Both control points share the segment's middle x but keep the y of their own
                // end. The curve therefore leaves and enters each point horizontally, and joined
                // segments meet without a corner.
                float wt = (startP.x + endP.x) / 2;
                PointF p3 = new PointF();
                PointF p4 = new PointF();
                p3.y = startP.y;
                p3.x = wt;
                p4.y = endP.y;
                p4.x = wt;

                //曲线
                linePath.reset();  //恢复path
                linePath.moveTo(startP.x, startP.y);
                linePath.cubicTo(p3.x, p3.y, p4.x, p4.y, endP.x, endP.y);
                //画线
                canvas.drawPath(linePath, linePaint);

                //填充
                fillPath.reset();
                // The fill reuses the segment's curve and closes it with two straight edges down
                // to baselineY. Each segment gets its own filled slice, and a new slice starts for
                // every segment because the path is reset.
                fillPath.addPath(linePath);
            /* 封闭区域，添加闭合曲线的的最后两个点 */
                fillPath.lineTo(endP.x, baselineY);
                fillPath.lineTo(startP.x, baselineY);
                fillPath.close();

                canvas.drawPath(fillPath, fillPaint);
            }

        }
    }


    private PointF[] computePoints() {
        float yAxisMax = 0;
        if (!yAxisScales.isEmpty()) {
            yAxisMax = yAxisScales.get(yAxisScales.size() - 1);
        }
        float yAxisMin = 0;
        if (!yAxisScales.isEmpty()) {
            yAxisMin = yAxisScales.get(0);
        }
        PointF[] pointFS = new PointF[dataValues.size()];
        for (int i = 0; i < dataValues.size(); i++) {
            // Samples are clamped into the range from the first to the last scale, so the line
            // never leaves the grid.
            float thisDataPointValue = dataValues.get(i) > yAxisMax ? yAxisMax : dataValues.get(i);
            thisDataPointValue = thisDataPointValue < yAxisMin ? yAxisMin : thisDataPointValue;
            // With a nonzero lowest scale, values are measured from that scale, so it maps onto
            // baselineY instead of a value of 0.
            if (yAxisScales.get(0) != 0) {
                thisDataPointValue = thisDataPointValue - yAxisScales.get(0);
            }
            float x = pointStartX + xStep * i;
            // Example: scales 10, 20, 30 with a 78 px space and value 25 give 25 − 10 = 15, so y =
            // baselineY − 15 × 78 / 10 = baselineY − 117.
            float y = baselineY - thisDataPointValue * yAxisScaleSpace / yStepValue;
            // Only x is snapped to whole pixels; y keeps its fraction.
            x = Math.round(x);
            pointFS[i] = new PointF(x, y);
        }
        return pointFS;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        float length = MeasureSpec.getSize(widthMeasureSpec);

        float breadth = MeasureSpec.getSize(heightMeasureSpec);

        // A spec of 0 is UNSPECIFIED with size 0. It is replaced by AT_MOST at the width, so the
        // branch below sizes the height from the y scales.
        if (heightMeasureSpec == 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) length, MeasureSpec.AT_MOST);
        }

        //先知道父视图给你的大小
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
            // Wrap-content width: the plot start, plus the current xStep for each gap between
            // labels, plus a label-area-wide margin on the right.
            length = pointStartX + (xLabels.size() - 1) * xStep + labelAreaWidth;
        }
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            // One band per y scale, plus one more band for the x-label row when those labels are
            // shown.
            breadth = showXAxisText ? (yAxisScales.size() + 1) * yAxisScaleSpace : yAxisScales.size() * yAxisScaleSpace;
        }
        setMeasuredDimension((int) length, (int) breadth);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        //大小发生变化
        super.onSizeChanged(w, h, oldw, oldh);
        // onDraw uses this width for the x spacing, the grid line length and the title position.
        viewWidth = w;
        viewHeight = h;
    }

    //对外公开对应的画笔 （可修改属性）
    public void setAxisColor(int axisColor) {
        this.axisColor = axisColor;
        if (null == axisPaint || null == gridPaint) return;
        axisPaint.setColor(axisColor);
        gridPaint.setColor(this.axisColor);
    }

    public void setAxisLineWidth(float axisLineWidth) {
        this.axisLineWidth = axisLineWidth;
        if (null == axisPaint || null == gridPaint) return;
        axisPaint.setStrokeWidth(axisLineWidth);
        gridPaint.setStrokeWidth(this.axisLineWidth);
    }


    public void setAxisScaleTextColor(int axisTextColor) {
        this.axisTextColor = axisTextColor;
        if (null == textPaint) return;
        textPaint.setColor(axisTextColor);
    }

    public void setYAxisScaleTextSize(int yAxisScaleTextSize) {
        // The size arrives in dp and is stored in pixels. onDraw sets the paint size from the
        // stored field on every pass, so the stored value is what is drawn.
        this.yAxisScaleTextSize = DensityUtils.dp2px(getContext(), yAxisScaleTextSize);
        if (null == textPaint) return;
        textPaint.setTextSize(yAxisScaleTextSize);
    }

    public void setXAxisScaleTextSize(int xAxisScaleTextSize) {
        this.xAxisScaleTextSize = DensityUtils.dp2px(getContext(), xAxisScaleTextSize);
        if (null == textPaint) return;
        textPaint.setTextSize(xAxisScaleTextSize);
    }



    /**
     * The three lists are copied, the axis metrics recomputed, and a redraw queued. Pass
     * layoutChanged when the number of labels or scales changes, because the wrap-content size in
     * onMeasure depends on those counts.
     */
    public void setData(List<Float> dataValues, List<String> xLabels, List<Float> yAxisScales, boolean layoutChanged) {
        if (null == this.dataValues || null == this.xLabels || null == this.yAxisScales) return;
        this.dataValues.clear();
        this.xLabels.clear();
        this.yAxisScales.clear();

        this.dataValues.addAll(dataValues);
        this.xLabels.addAll(xLabels);
        this.yAxisScales.addAll(yAxisScales);

        computeLayoutMetrics();
        if (layoutChanged) {
            requestLayout();
        }
        invalidate();
    }

    public void setDrawInterval(int drawInterval) {
        // This and the setters below only store the value; they take effect on the next draw.
        this.drawInterval = drawInterval;
    }

    public void setLineChartName(String lineChartName) {
        this.lineChartName = lineChartName;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
        if (null == linePaint || null == fillPaint) return;
        linePaint.setColor(lineColor);
        fillPaint.setColor(this.lineColor);
        // setColor resets the alpha to that of lineColor, so the faint fill alpha is applied
        // again.
        fillPaint.setAlpha(50);
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        if (null == linePaint) return;
        linePaint.setStrokeWidth(lineWidth);
    }

    public void setShowXAxisText(boolean showXAxisText) {
        this.showXAxisText = showXAxisText;
    }

    public void setUnitText(String unitText) {
        this.unitText = unitText;
    }

}
