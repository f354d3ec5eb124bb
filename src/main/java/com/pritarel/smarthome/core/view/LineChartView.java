/*
 * Draws a line chart inside an Android View: horizontal gridlines with y-scale labels, optional x
 * labels below, and a smoothed curve with a translucent fill down to the lowest gridline. The
 * constructor reads XML attributes, builds paints from them, then computes layout metrics. setData
 * copies the three lists and recomputes the origin and value step in updateMetrics. onSizeChanged
 * stores the view size, and each onDraw recomputes the horizontal step and point coordinates
 * before drawing labels, gridlines and the curve. The y-scale list is treated as lowest value
 * first and highest last, with the first two entries giving the value per gridline.
 */
package com.pritarel.smarthome.core.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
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

public class LineChartView extends View {

    private static final String TAG = "LineChartView";

    //=================坐标轴数据===============================

    private List<Float> data = new ArrayList<>();
    private List<String> xLabels = new ArrayList<>();
    private List<Float> yAxisScaleList = new ArrayList<>();

    /**
     * Horizontal pixel distance between neighbouring x positions; starts at 200 and is replaced in
     * onDraw once there are at least two x labels, so onMeasure may still see the starting value.
     */
    private float stepX = 200;
    /**
     * originX/originY mark the left end of the lowest gridline in pixels; updateMetrics sets them
     * only when both label lists are non-empty, so before that they stay 0.
     */
    private float originX;
    private float originY;
    /**
     * Filled from onSizeChanged and used by onDraw for the step width and gridline length.
     */
    private float width;
    private float height;
    private float margin = 10;
    /**
     * Scratch rectangle reused for measuring each label before it is drawn.
     */
    private Rect textBounds = new Rect();
    private float textHeight;
    private float axisLabelWidth;

    private Path linePath = new Path();
    private Path fillPath = new Path();
    private Paint fillPaint;

    /**
     * Coordinates from the latest onDraw; null until the first draw.
     */
    private PointF[] points;
    private String lineChartName;
    private String unit;

    //======================画笔===========================

    private Paint axisPaint;
    private Paint axisLinePaint;
    private Paint scaleTextPaint;
    private Paint linePaint;

    //======================属性配置================================

    private int axisColor;
    private int axisScaleTextColor;
    private int lineColor;
    private float axisLineWidth;
    private float lineWidth;
    /**
     * Pixel gap between gridlines, also the height of the extra row holding the x labels.
     */
    private float yAxisScaleSpace;
    /**
     * Value difference between the first two scale entries; set only when the list has at least
     * two entries, otherwise it keeps its earlier value, starting at 0.
     */
    private float yScaleStep;
    private float xAxisScaleTextSize;
    private float yAxisScaleTextSize;
    private boolean showXAxisText;

    private Context context;

    public LineChartView(Context context) {
        this(context, null);
    }

    public LineChartView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        //==============读取配置==============================
        readAttributes(context, attrs);
        //=================初始化画笔=========================
        initPaints();
        //=================根据坐标数据计算绘制数据==============
        updateMetrics();
    }

    /**
     * 绘制曲线
     */
    private void drawCurves(Canvas canvas) {

        // A single value has no segment to join, so it is shown as a dot; with no data neither
        // branch draws anything.
        if (this.points.length == 1) {
            PointF points1 = this.points[0];
            canvas.drawPoint(points1.x, points1.y, linePaint);
            return;
        }
        // Each adjacent pair becomes its own cubic segment whose control points sit at the
        // horizontal midpoint at each endpoint's height, so the curve leaves and arrives flat;
        // e.g. (100,50) to (300,150) uses control points (200,50) and (200,150).
        for (int i = 0; i < points.length - 1; i++) {

            PointF point0 = points[i];
            PointF point1 = points[i + 1];

            //cp1和cp2都位于通过每个数据点的水平线上
            float midX = (point0.x + point1.x) / 2.0f;
            //贝塞尔曲线控制点坐标
            PointF cp1 = new PointF();
            PointF cp2 = new PointF();
            cp1.y = point0.y;
            cp1.x = midX;
            cp2.y = point1.y;
            cp2.x = midX;
            // Resetting per segment keeps each drawPath to one segment; fillPath copies it and
            // closes it straight down to originY and back, filling only the area under that
            // segment.
            linePath.reset();
            linePath.moveTo(point0.x, point0.y);
            linePath.cubicTo(cp1.x, cp1.y, cp2.x, cp2.y, point1.x, point1.y);
            canvas.drawPath(linePath, linePaint);
            fillPath.reset();
            fillPath.addPath(linePath);
            fillPath.lineTo(point1.x, originY);
            fillPath.lineTo(point0.x, originY);
            fillPath.close();
            canvas.drawPath(fillPath, fillPaint);
        }
    }

    private void initPaints() {
        // ==========================画笔1：坐标系画笔========================

        axisPaint = new Paint();
        axisPaint.setColor(axisColor);
        axisPaint.setStrokeWidth(axisLineWidth);
        axisPaint.setAntiAlias(true);
        axisPaint.setStyle(Paint.Style.STROKE);

        // ==========================画笔2：线条画笔========================

        axisLinePaint = new Paint();
        axisLinePaint.setColor(axisColor);
        axisLinePaint.setStrokeWidth(axisLineWidth);
        axisLinePaint.setAntiAlias(true);
        axisLinePaint.setStyle(Paint.Style.STROKE);

        // ==========================画笔3：坐标系文本画笔========================

        scaleTextPaint = new Paint();
        scaleTextPaint.setTextSize(yAxisScaleTextSize);
        scaleTextPaint.setColor(axisScaleTextColor);
        scaleTextPaint.setAntiAlias(true);
        scaleTextPaint.setStrokeWidth(1);

        // ==========================画笔4：曲线画笔========================

        linePaint = new Paint();
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);

        // ==========================画笔5：阴影画笔========================

        fillPaint = new Paint();
        fillPaint.setColor(lineColor);
        fillPaint.setStyle(Paint.Style.FILL);
        // Alpha 50 of 255 makes the fill translucent; it must follow setColor, which replaces the
        // alpha, as setLineColor also does.
        fillPaint.setAlpha(50);
    }

    /**
     * 从配置文件中获取参数
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LineChartView);
        if (typedArray != null) {
            axisColor = typedArray.getColor(R.styleable.LineChartView_lcv_axisColor, 0xFF888888);
            axisScaleTextColor = typedArray.getColor(R.styleable.LineChartView_lcv_axisScaleTextColor, 0xFFFFFFFF);
            lineColor = typedArray.getColor(R.styleable.LineChartView_lcv_lineColor, 0xFF888888);

            // getDimension returns pixels, so these defaults are raw pixel values, e.g. a 2 px
            // axis line.
            axisLineWidth = typedArray.getDimension(R.styleable.LineChartView_lcv_axisLineWidth, 2);
            lineWidth = typedArray.getDimension(R.styleable.LineChartView_lcv_lineWidth, 5);

            yAxisScaleSpace = typedArray.getDimension(R.styleable.LineChartView_lcv_yAxisScaleSpace, 78);

            showXAxisText = typedArray.getBoolean(R.styleable.LineChartView_lcv_isShowXAxisScale, true);

            // May be null when the attribute is absent; onDraw treats null and empty alike through
            // TextUtils.isEmpty.
            unit = typedArray.getString(R.styleable.LineChartView_lcv_lineCharUnit);

            //x轴刻度标注字体大小
            xAxisScaleTextSize = typedArray.getDimension(R.styleable.LineChartView_lcv_xAxisScaleTextSize, 34);

            //y轴刻度标注字体大小
            yAxisScaleTextSize = typedArray.getDimension(R.styleable.LineChartView_lcv_yAxisScaleTextSize, 30);

            typedArray.recycle();
        }
    }

    /**
     * 计算曲线上各个点的坐标
     */
    private PointF[] computePoints() {

        // Both bounds stay 0 when the scale list is empty, so every value would clamp to 0.
        float maxYLabel = 0;
        float minYLabel = 0;

        if (!yAxisScaleList.isEmpty()) {
            maxYLabel = yAxisScaleList.get(yAxisScaleList.size() - 1);
        }

        if (!yAxisScaleList.isEmpty()) {
            minYLabel = yAxisScaleList.get(0);
        }

        PointF[] points = new PointF[data.size()];

        // Example: scale [0,20,40,60] with 78 px spacing gives a step of 20; value 30 maps to
        // originY - 78*30/20 = originY - 117, and 70 clamps to 60, giving originY - 234, the top
        // gridline.
        for (int i = 0; i < data.size(); i++) {
            //根据索引拿到对应的value值，也就是对应的纵坐标的值
            float value = data.get(i) > maxYLabel ? maxYLabel : data.get(i);
            value = value < minYLabel ? minYLabel : value;

            // Shifting by the lowest scale value puts it on originY; e.g. scale starting at 10
            // with step 5 puts value 15 one gridline up.
            if (yAxisScaleList.get(0) != 0) {
                value = value - yAxisScaleList.get(0);
            }

            float y = originY - (yAxisScaleSpace * value) / yScaleStep;
            float x = originX + (stepX * i);
            // X is snapped to a whole pixel; y is left fractional.
            x = Math.round(x);
            PointF pointF = new PointF(x, y);
            points[i] = pointF;
        }
        return points;
    }

    /**
     * 根据坐标数据来更新一些绘制坐标系相关的数据参数信息，也就是只需要根据坐标数据就能定下来第一次得进行初始化的那些参数
     */
    private void updateMetrics() {

        // When either list is empty the previous metrics, including textBounds, are kept.
        if (xLabels.size() > 0 && yAxisScaleList.size() > 0) {

            // Only the heights of these two measurements are used, feeding textHeight; the label
            // width is fixed at 120 pixels regardless of text.
            Rect s1 = new Rect();//最后一个x文本大小，主要为了获取该文本的宽度和高度，也就是字文本的大小
            Rect s2 = new Rect();//最后一个y文本大小

            scaleTextPaint.getTextBounds(Float.toString(yAxisScaleList.get(yAxisScaleList.size() - 1)), 0, Float.toString(yAxisScaleList.get(yAxisScaleList.size() - 1)).length(), s2);

            scaleTextPaint.getTextBounds(xLabels.get(xLabels.size() - 1), 0, xLabels.get(xLabels.size() - 1).length(), s1);

            axisLabelWidth = 120;//固定宽度
            textHeight = Math.max(s2.height(), s1.height());// 水平的标注显示大小，主要就是为了拿到最大高度，也就是文本大小
            originX = axisLabelWidth + margin;

            // The bottom gridline sits at n gridline gaps down, pulled up half a dp so it stays
            // inside a view of that height; the top gridline then lies one gap below the top edge,
            // leaving room for its label.
            originY = yAxisScaleSpace * yAxisScaleList.size() - DensityUtils.dp2px(context, 0.5f);

            if (yAxisScaleList.size() >= 2) {
                yScaleStep = yAxisScaleList.get(1) - yAxisScaleList.get(0);
            }

            textBounds = new Rect();
        }
    }

    //获取曲线值
    public List<Float> getData() {
        return data;
    }

    public String getLineChartName() {
        return lineChartName;
    }

    public PointF[] getPoints() {
        return points;
    }

    public String getUnit() {
        return unit;
    }

    public List<Float> getYAxisScaleList() {
        return yAxisScaleList;
    }

    public float getYAxisScaleSpace() {
        return yAxisScaleSpace;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        if (xLabels.size() > 1) {
            // Spreads labels over the width minus originX and a 70-pixel right margin; e.g. width
            // 1080, originX 130 and 6 labels give (1080-130-70)/5 = 176.
            stepX = (width - originX - 70) / (xLabels.size() - 1);
        }

        // ============数据================

        points = computePoints();

        // ============x轴上的标注================

        if (showXAxisText) {
            int i;
            scaleTextPaint.setTextAlign(Paint.Align.LEFT);
            scaleTextPaint.setTextSize(xAxisScaleTextSize);
            scaleTextPaint.setColor(axisScaleTextColor);
            for (i = 0; i < xLabels.size(); i++) {
                // With exactly 25 labels only every third is drawn (0, 3, ..., 24) and with more
                // than 25 every sixth; fewer are all drawn. && binds before ||.
                if (xLabels.size() == 25 && i % 3 != 0 || xLabels.size() > 25 && i % 6 != 0) {
                    continue;
                }
                scaleTextPaint.getTextBounds(xLabels.get(i), 0, xLabels.get(i).length(), textBounds);
                //根据屏幕调整x轴的文本位置
                canvas.drawText(xLabels.get(i), originX + stepX * i - textBounds.width() / 2f, originY + (yAxisScaleSpace + textBounds.height()) / 2f, scaleTextPaint);
            }
        }
        // ======================y轴================
        axisLinePaint.setColor(axisColor);
        scaleTextPaint.setTextAlign(Paint.Align.CENTER);
        scaleTextPaint.setTextSize(yAxisScaleTextSize);
        scaleTextPaint.setColor(axisScaleTextColor);
        // Gridline i is drawn across the full width at originY minus i gaps, and its label is
        // centred at originX/2, margin pixels above the line.
        for (int i = 0; i < yAxisScaleList.size(); i++) {
            canvas.drawLine(0, originY - (yAxisScaleSpace * i), width, originY - (yAxisScaleSpace * i), axisLinePaint);

            float floatValue = yAxisScaleList.get(i);
            // Values strictly between 0 and 10 get two decimals and the rest are truncated to an
            // integer, e.g. 2.5 becomes "2.50", 12.7 becomes "12" and -3.5 becomes "-3".
            if (floatValue > 0 && floatValue < 10) {
                canvas.drawText(String.format("%.2f", floatValue), originX / 2, originY - (yAxisScaleSpace * i) - margin, scaleTextPaint);
            } else if (floatValue == 0) {
                canvas.drawText("0", originX / 2, originY - (yAxisScaleSpace * i) - margin, scaleTextPaint);
            } else {
                canvas.drawText(String.valueOf(((int) floatValue)), originX / 2, originY - (yAxisScaleSpace * i) - margin, scaleTextPaint);
            }

            // The title goes only on the top gridline; with centre alignment, an x of width minus
            // half the text width minus margin puts its right edge margin pixels from the view's
            // right side.
            if (i == (yAxisScaleList.size() - 1) && !TextUtils.isEmpty(lineChartName)) {
                String chartNameText;
                if (TextUtils.isEmpty(unit)) {
                    chartNameText = lineChartName;
                } else {
                    chartNameText = lineChartName + String.format("(%s)", unit);
                }
                scaleTextPaint.getTextBounds(chartNameText, 0, chartNameText.length(), textBounds);
                canvas.drawText(chartNameText, width - textBounds.width() / 2f - margin, originY - (yAxisScaleSpace * i) - margin, scaleTextPaint);
            }
        }
        // The curve is drawn last so it lies over gridlines and labels.
        drawCurves(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        float realW = MeasureSpec.getSize(widthMeasureSpec);
        float realH = MeasureSpec.getSize(heightMeasureSpec);
        // A zero spec is UNSPECIFIED with size 0; it is replaced by AT_MOST so the branch below
        // derives the height from the scale list instead of leaving 0.
        if (heightMeasureSpec == 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(((int) realW), MeasureSpec.AT_MOST);
        }

        //当使用wrap_content 设置布局时，调整其大小
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
            // wrap_content width spans origin plus every step plus another label width, using
            // whatever stepX and originX the last draw or data update left.
            realW = originX + (xLabels.size() - 1) * stepX + axisLabelWidth;
        }

        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            if (showXAxisText) {
                // One gap per scale entry plus one more row for x labels when shown; e.g. 4
                // entries at 78 px give 390, or 312 without x labels.
                realH = (yAxisScaleList.size() + 1) * yAxisScaleSpace;
            } else {
                realH = (yAxisScaleList.size()) * yAxisScaleSpace;
            }
        }
        //X轴上的刻度文本也占了一点位置
        setMeasuredDimension((int) realW, (int) realH);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        this.width = w;
        this.height = h;
    }

    //=================以下是公共方法==============================

    /**
     * 设置曲线轴颜色
     */
    public void setAxisColor(int axisColor) {
        this.axisColor = axisColor;
        if (axisPaint != null && axisLinePaint != null) {
            axisPaint.setColor(this.axisColor);
            axisLinePaint.setColor(this.axisColor);
        }
    }

    /**
     * 设置坐标轴刻度的线条宽度
     */
    public void setAxisLineWidth(float axisLineWidth) {
        this.axisLineWidth = axisLineWidth;
        if (axisPaint != null && axisLinePaint != null) {
            axisPaint.setStrokeWidth(this.axisLineWidth);
            axisLinePaint.setStrokeWidth(this.axisLineWidth);
        }
    }

    /**
     * 设置坐标轴刻度值的文本颜色
     */
    public void setAxisScaleTextColor(int axisScaleTextColor) {
        this.axisScaleTextColor = axisScaleTextColor;
        if (scaleTextPaint != null) {
            scaleTextPaint.setColor(this.axisScaleTextColor);
        }
    }

    /**
     * 设置数据
     */
    public void setData(List<Float> data, List<String> xLabels, List<Float> yAxisScaleList, boolean isInvalidate) {
        // The incoming lists are copied into the view's own lists, so later changes by the caller
        // are not seen; a null argument list makes addAll throw.
        if (this.data == null || this.xLabels == null || this.yAxisScaleList == null) {
            return;
        }
        this.data.clear();
        this.xLabels.clear();
        this.yAxisScaleList.clear();
        this.data.addAll(data);
        this.xLabels.addAll(xLabels);
        this.yAxisScaleList.addAll(yAxisScaleList);
        updateMetrics();
        // Passing true makes onMeasure run again so a wrap_content size follows the new list
        // lengths; a redraw is scheduled either way.
        if (isInvalidate) {
            requestLayout();
        }
        invalidate();
    }

    /**
     * 设置线条图的标题
     */
    public void setLineChartName(String lineChartName) {
        // No redraw is requested here; the title appears on the next draw, as does the change in
        // setShowXAxisText.
        this.lineChartName = lineChartName;
    }

    /**
     * 设置线条颜色
     */
    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
        if (linePaint != null && fillPaint != null) {
            linePaint.setColor(this.lineColor);
            fillPaint.setColor(this.lineColor);
            fillPaint.setAlpha(50);
        }
    }

    /**
     * 设置线条宽度
     */
    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        if (linePaint != null) {
            linePaint.setStrokeWidth(this.lineWidth);
        }
    }

    /**
     * 设置是否显示X轴刻度
     */
    public void setShowXAxisText(boolean showXAxisText) {
        this.showXAxisText = showXAxisText;
    }

    /**
     * 设置曲线单位文本
     */
    public void setUnitText(String unit) {
        this.unit = unit;
        invalidate();
    }

    /**
     * 设置X轴刻度值的字体大小
     */
    public void setXAxisScaleTextSize(int textSize) {
        // The stored size is converted from dp and is what onDraw applies before drawing x labels;
        // the raw value set on the paint only affects measurements taken before then, such as in
        // updateMetrics.
        this.xAxisScaleTextSize = DensityUtils.dp2px(getContext(), textSize);
        if (scaleTextPaint != null) {
            scaleTextPaint.setTextSize(textSize);
        }
    }

    /**
     * 设置Y轴刻度值的字体大小
     */
    public void setYAxisScaleTextSize(int textSize) {
        // As with the x size, onDraw re-applies the stored dp-converted value before drawing the y
        // labels.
        this.yAxisScaleTextSize = DensityUtils.dp2px(getContext(), textSize);
        if (scaleTextPaint != null) {
            scaleTextPaint.setTextSize(textSize);
        }
    }
}
