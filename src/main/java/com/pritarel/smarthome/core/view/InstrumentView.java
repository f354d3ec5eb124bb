/*
 * Draws a time dial: ticks over a 270° sweep from 135°, labels at its start, middle and end, a
 * filled inner circle, and centre texts for hours, minutes, a large duration and a tip. onMeasure
 * derives the centre, radii and tick lengths from the smaller measured side. onDraw draws the
 * labels and inner circle first, then the ticks and texts over them. Ticks up to progress take the
 * end colour and the rest take the start colour. A single Paint is shared by the drawing steps, so
 * each step sets the style, size, colour and alignment it needs.
 */
package com.pritarel.smarthome.core.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.utils.DensityUtils;

public class InstrumentView extends View {
    private int radius = 0;

    private int innerColor;// 内环颜色
    private int innerStrokeColor;// 内环描边颜色
    private int innerStrokeWidth;// 内环线条宽度

    private int dialStrokeWidth;// 外环线宽
    private int dialStartColor;// 外环起始刻度颜色
    private int dialEndColor;// 外环终止刻度颜色

    private int minValue;
    private int maxValue;

    private int progress;
    private String dayText;
    private String hourText;
    private String minText;
    private int ringRadius = 0;
    private String tipText;
    private Paint paint;
    /**
     * Dial centre in view pixels, set by computeLayout.
     */
    private int[] center = new int[2];

    private int tickCount = 0;
    private int majorTickInterval = 0;
    private int majorTickLength = 0;
    private int minorTickLength = 0;
    private int tickRadius = 0;
    private int startAngle = 0;
    private int sweepAngle = 0;
    private int labelCount = 3;
    private String durationText = "00:00";

    public InstrumentView(Context context) {
        this(context, null);
    }

    public InstrumentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InstrumentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
        initPaint();
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Progress is a tick index; the dial redraws at once.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public String getIpvCenterDurationTxt() {
        return durationText;
    }

    /**
     * The text is only stored; it appears on the next redraw.
     */
    public void setIpvCenterDurationTxt(String durationText) {
        this.durationText = durationText;

    }

    /**
     * The text is only stored; it appears on the next redraw.
     */
    public void setIpvTipTxt(String tipText) {
        this.tipText = tipText;

    }

    /**
     * 画内环
     */
    private void drawInnerRing(Canvas canvas) {
        paint.setColor(innerStrokeColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(innerStrokeWidth);
        canvas.drawCircle(center[0], center[1], radius * 3 / 5, paint);

        // The first stroke is centred on 3/5 of the radius. The fill circle is one stroke width
        // smaller and keeps that width, so its edge meets the stroke's inner edge. With r 159 and
        // w 20, the stroke spans 149–169 and the fill reaches 139 + 10 = 149.
        paint.setColor(innerColor);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawCircle(center[0], center[1], radius * 3 / 5 - innerStrokeWidth, paint);
    }

    /**
     * 画内环文字
     */
    private void drawTexts(Canvas canvas) {
        paint.setTextSize(35);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.BLACK);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Font top is negative above the baseline, so this sum is usually negative and raises the
        // tip line slightly.
        float fontTotalHeight = fontMetrics.bottom + fontMetrics.top;
        // Hour and minute texts sit three text sizes (105 px) left and right of centre, a quarter
        // of ringRadius above it.
        canvas.drawText(hourText == null ? "" : hourText, center[0] - (paint.getTextSize() * 3), center[1] - ringRadius / 4, paint);
        canvas.drawText(minText == null ? "" : minText, center[0] + (paint.getTextSize() * 3), center[1] - ringRadius / 4, paint);

        paint.setTextSize(140);
        float textDurationDialScaleNeedWidth = paint.measureText(durationText);
        // Shrinks at most once, to 80%: 140 px becomes 112 px when the text is wider than 1.2 ×
        // ringRadius. The tip below does the same, 60 to 48 px, against 0.8 × ringRadius.
        if (textDurationDialScaleNeedWidth > ringRadius * 1.2) {
            paint.setTextSize(paint.getTextSize() * 0.8f);
        }
        paint.setFakeBoldText(true);
        // A baseline one third of the text size below centre roughly centres the digits
        // vertically.
        canvas.drawText(durationText, center[0], center[1] + paint.getTextSize() / 3, paint);
        paint.setFakeBoldText(false);

        paint.setTextSize(60);
        float textTipsDialScaleNeedWidth = paint.measureText(tipText == null ? "" : tipText);
        if (textTipsDialScaleNeedWidth > ringRadius * 0.8) {
            paint.setTextSize(paint.getTextSize() * 0.8f);
        }
        canvas.drawText(tipText == null ? "" : tipText, center[0], center[1] + ringRadius / 2 + fontTotalHeight, paint);

    }


    /**
     * 画表盘刻度
     */
    private void drawTicks(int startAngle, int sweepAngle, int tickCount, int majorTickInterval, int majorTickLength, int minorTickLength, int tickRadius, Canvas canvas) {
        // drawLine uses the stroke width whatever the style, so this width sets the tick
        // thickness.
        paint.setStrokeWidth(dialStrokeWidth);
        paint.setStyle(Paint.Style.FILL);
        // 画刻度
        for (int i = 0; i <= tickCount; i++) {
            // Angle of tick i. For max 100 each step is 2.7°, truncated to whole degrees.
            int currentAngle = (int) (sweepAngle / (1.0f * tickCount) * i) + startAngle;
            int currentTickLength = i % majorTickInterval == 0 ? majorTickLength : minorTickLength;
            // Indices 0 to progress use dialEndColor and the rest use dialStartColor, so progress
            // 80 of 100 colours 81 ticks.
            if (i > progress) {
                paint.setColor(dialStartColor);
            } else {
                paint.setColor(dialEndColor);
            }
            drawTick(currentAngle, currentTickLength, tickRadius, canvas);
        }

    }

    /**
     * 画表盘
     */
    private void drawDial(Canvas canvas) {
        drawTicks(startAngle, sweepAngle, tickCount, majorTickInterval, majorTickLength, minorTickLength, tickRadius, canvas);
        drawTexts(canvas);
    }

    /**
     * 画label数值
     */
    private void drawLabels(Canvas canvas, int labelCount) {
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(25);
        paint.setTextAlign(Paint.Align.CENTER);
        // 画label数值
        for (int i = 0; i < labelCount; i++) {
            // Labels are even fractions of maxValue. With 3 labels and max 100 they read 0, 50 and
            // 100, at 135°, 270° and 405°.
            int currentValue = (int) (maxValue / (labelCount * 1.0f - 1) * i);// 刻度值
            int currentAngle = (int) (sweepAngle / ((labelCount - 1) * 1.0f) * i) + startAngle;// 读数刻度线角度
            // Placed two major-tick lengths beyond tickRadius. The y shift of half the text's
            // width moves the text down.
            int[] p = polarPoint(currentAngle, tickRadius + majorTickLength * 2);// 刻度值坐标
            canvas.drawText(String.valueOf(currentValue), p[0], p[1] + paint.measureText(String.valueOf(currentValue)) / 2, paint);
        }
    }

    /**
     * 画刻度
     * angle：与正X轴夹角
     * length：刻度长度
     * radius：刻度起点半径
     */
    private void drawTick(int angle, int length, int radius, Canvas canvas) {
        int[] start = polarPoint(angle, radius);
        int[] end = polarPoint(angle, radius + length);
        canvas.drawLine(start[0], start[1], end[0], end[1], paint);
    }

    /**
     * 画内容
     */
    private void drawContent(Canvas canvas) {
        // 画label数值
        drawLabels(canvas, labelCount);
        // 画内环
        drawInnerRing(canvas);
    }

    /**
     * 根据起始角度计算终点坐标
     *
     * @param length 线段长度
     * @param angle  与X轴夹角
     */
    private int[] polarPoint(int angle, int length) {
        // Angles are degrees clockwise from the positive x axis, since screen y grows downward:
        // 270° at length 100 gives (cx, cy - 100). Coordinates are truncated to int.
        int[] position = new int[2];
        double radius = length * 1.0;
        double a = angle * Math.PI / 180;
        double x = radius * Math.cos(a) + center[0];
        double y = radius * Math.sin(a) + center[1];
        position[0] = (int) x;
        position[1] = (int) y;
        return position;
    }


    private void initPaint() {
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.InstrumentTimeView);
        innerColor = ta.getColor(R.styleable.InstrumentTimeView_inner_color, Color.GRAY);
        innerStrokeColor = ta.getColor(R.styleable.InstrumentTimeView_inner_stroke_color, Color.DKGRAY);
        innerStrokeWidth = (int) ta.getDimension(R.styleable.InstrumentTimeView_inner_stroke_width, DensityUtils.dp2px(getContext(), 20f));

        dialStrokeWidth = (int) ta.getDimension(R.styleable.InstrumentTimeView_dial_stroke_width, DensityUtils.dp2px(getContext(), 5f));
        dialStartColor = ta.getColor(R.styleable.InstrumentTimeView_dial_start_color, Color.GRAY);
        dialEndColor = ta.getColor(R.styleable.InstrumentTimeView_dial_end_color, Color.DKGRAY);

        minValue = ta.getInt(R.styleable.InstrumentTimeView_min, 0);
        maxValue = ta.getInt(R.styleable.InstrumentTimeView_max, 100);
        progress = ta.getInt(R.styleable.InstrumentTimeView_progress, 80);

        dayText = ta.getString(R.styleable.InstrumentTimeView_time_day);
        hourText = ta.getString(R.styleable.InstrumentTimeView_time_hour);
        minText = ta.getString(R.styleable.InstrumentTimeView_time_min);
        tipText = ta.getString(R.styleable.InstrumentTimeView_tip_text);
        durationText = ta.getString(R.styleable.InstrumentTimeView_duration_text);
        if (TextUtils.isEmpty(durationText)) {
            durationText = "00:00";
        }
        ta.recycle();
        // computeLayout sets these again; there is one tick per unit up to maxValue.
        tickCount = maxValue;
        majorTickInterval = 10;
    }

    /**
     * For a 530 px smaller side: radius 265, ring half-width 20, scale half-height 28, and
     * ringRadius 265 - 20 - 14 = 231. Major ticks are 22 px, minor ticks 11 px, and tickRadius is
     * 203. Ticks run from 203 to 225, labels sit at 247, and the inner ring at 159.
     */
    private void computeLayout() {
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        int min = Math.min(measuredWidth, measuredHeight);
        radius = min / 2;
        int dialRadius = min / 2;
        int dialRingWidthHalf = (int) (min / 26.5);
        int dialScaleHeightHalf = (int) (min / 18.7);
        center[0] = measuredWidth / 2;
        center[1] = measuredHeight / 2;
        ringRadius = dialRadius - dialRingWidthHalf - dialScaleHeightHalf / 2;
        startAngle = 135;
        sweepAngle = 270;
        tickCount = maxValue;
        majorTickInterval = 10;
        majorTickLength = (int) (dialScaleHeightHalf * 0.8);
        minorTickLength = majorTickLength / 2;
        tickRadius = ringRadius - dialScaleHeightHalf;
    }

    /**
     * Labels and the inner circle come first, so the ticks and centre texts are painted on top of
     * them.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 画刻度读数
        drawContent(canvas);
        // 画表盘
        drawDial(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // computeLayout reads the measured size, so it must follow super.onMeasure.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        computeLayout();

    }
}
