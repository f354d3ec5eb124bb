/*
 * Draws a circular gauge: a 270° gradient arc, 101 tick marks with a label on every tenth, the
 * current value with its unit and description, and a rotating pointer. The attributes give the
 * colours, sizes, range and starting value. readAttributes clamps the value into the range and
 * derives rangePerStep as one tick's share of it. onMeasure derives dialRadius from the measured
 * size and rebuilds the gradient and pointer path that depend on it. onDraw's four steps share one
 * cumulative canvas transform: each step relies on the rotation left by the one before. The value
 * can then be changed through setValue, setValueRange and setUnit.
 */
package com.pritarel.smarthome.core.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.utils.DensityUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class InstrumentPanelView extends View {

    private static final String TAG = "InstrumentPanelView";

    private static final int DEFAULT_ANIM_PLAY_TIME = 0;

    private static final float START_ANGLE = 135;

    private static final float SWEEP_ANGLE = 270;

    private static final int SCALE_COUNT = 101;

    private static final int DEFAULT_POINTER_COLOR = Color.parseColor("#FE7200");

    private static final int DEFAULT_DIAL_START_COLOR = Color.parseColor("#39E600");

    private static final int DEFAULT_DIAL_END_COLOR = Color.parseColor("#E71A00");

    private static final int DEFAULT_TEXT_COLOR = Color.parseColor("#FFFFFF");

    private static final int DEFAULT_CIRCLE_COLOR = Color.parseColor("#D3D3D3");

    private static final int DEFAULT_CENTER_COLOR = Color.parseColor("#FFFFFF");

    private final DecimalFormat oneDecimalFormat = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.ENGLISH));
    /**
     * Scale labels use one decimal place and the centre value two, both with a '.' separator
     * whatever the device locale.
     */
    private final DecimalFormat twoDecimalFormat = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.ENGLISH));

    /*属性*/
    private int pointerColor;

    private int scaleTextColor;

    private int valueTextColor;

    private int unitTextColor;

    private int describeTextColor;

    /**
     * Actual radius, set in onMeasure to half the smaller content side; attrDialRadius keeps the
     * attribute value used as the preferred size.
     */
    private int dialRadius;
    private int attrDialRadius;

    private int dialStrokeWidth;

    private int scaleWidth;

    private int scaleTextSize;

    private int valueTextSize;

    private int unitTextSize;

    private int describeTextSize;

    private String unit;

    private String describe;

    private float currentValue;

    private int animPlayTime;

    private float minValue, maxValue;

    /**
     * Value covered by one tick, (max - min) / 100; with the default range 0..100 each tick is 1.
     */
    private float rangePerStep;

    /**
     * When true, labels and the centre value are shown as truncated integers instead of decimals.
     */
    private boolean integerMode;

    /**
     * Each gauge keeps its own colours, read by readAttributes.
     */
    public final int[] gradientColors = new int[2];

    /*画笔*/
    private Paint dialPaint;
    private Paint scalePaint;
    private Paint scaleTextPaint;
    private Paint pointerPaint;
    private Paint valuePaint;

    private Paint.FontMetrics scaleTextMetrics;

    private final RectF dialRect = new RectF();

    private SweepGradient sweepGradient;

    private final Matrix gradientMatrix = new Matrix();

    private final Path pointerPath = new Path();

    public InstrumentPanelView(Context context) {
        this(context, null);
    }

    public InstrumentPanelView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InstrumentPanelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        minValue = 0;
        maxValue = 100;
        currentValue = 0;
        rangePerStep = 1;
        readAttributes(context, attrs);
        initPaints();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawDialArc(canvas);
        drawScale(canvas);
        drawValueTexts(canvas);
        drawPointer(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Without an exact size, the view asks for the attribute diameter plus padding, capped by
        // the parent's limit under AT_MOST.
        if (widthMode != MeasureSpec.EXACTLY) {
            int exceptWidth = attrDialRadius * 2 + getPaddingLeft() + getPaddingRight();
            widthSize = widthMode == MeasureSpec.AT_MOST ? Math.min(exceptWidth, widthSize) : exceptWidth;
        }

        if (heightMode != MeasureSpec.EXACTLY) {
            int exceptHeight = attrDialRadius * 2 + getPaddingTop() + getPaddingBottom();
            heightSize = heightMode == MeasureSpec.AT_MOST ? Math.min(exceptHeight, heightSize) : exceptHeight;
        }
        setMeasuredDimension(widthSize, heightSize);
        // Example: 300 x 200 px of content gives dialRadius 100; with a 20 px stroke, strokeRadius
        // is 90, so the stroke's outer edge meets the content edge.
        dialRadius = Math.min(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), getMeasuredHeight() - getPaddingTop() - getPaddingBottom()) / 2;
        int strokeRadius = dialRadius - dialStrokeWidth / 2;
        // The rect is centred on the origin because drawDialArc first moves the canvas origin to
        // the dial centre.
        dialRect.set(-strokeRadius, -strokeRadius, strokeRadius, strokeRadius);
        // The gradient and pointer path both depend on dialRadius, so they are rebuilt after each
        // measure.
        initGradient();
        initPointerPath();
    }

    /**
     * 绘制外弧
     */
    private void drawDialArc(Canvas canvas) {
        // This translation is never undone, so every later step in onDraw works with the dial
        // centre as the origin.
        canvas.translate(getPaddingLeft() + dialRadius, getPaddingTop() + dialRadius);
        dialPaint.setShader(sweepGradient);
        dialPaint.setStyle(Paint.Style.STROKE);
        canvas.drawArc(dialRect, START_ANGLE, SWEEP_ANGLE, false, dialPaint);
    }

    /**
     * 绘制刻度
     */
    private void drawScale(Canvas canvas) {
        // Example of the net rotation: 135 here plus 101 steps of 2.7 gives 407.7, which is 47.7
        // past a full turn. drawValueTexts undoes exactly that amount.
        canvas.rotate(START_ANGLE);
        // 270 / 100 = 2.7 degrees between ticks; each tick is drawn along +x from the outer radius
        // inward by the stroke width, then the canvas turns.
        float degreePerScreenWidth = SWEEP_ANGLE / (SCALE_COUNT - 1);
        for (int i = 0; i < SCALE_COUNT; i++) {
            canvas.drawLine(dialRadius, 0, dialRadius - dialStrokeWidth, 0, scalePaint);
            // Labels go on ticks 0, 10, ... 100, eleven in all.
            if (i % 10 == 0) drawScaleText(canvas, i, degreePerScreenWidth);
            canvas.rotate(degreePerScreenWidth);
        }
    }

    /**
     * 绘制刻度值
     */
    private void drawScaleText(Canvas canvas, int index, float degreePerScreenWidth) {
        canvas.save();
        // The label centre sits 5dp inside the inner edge of the arc, moved in by half the text
        // width.
        int x = (int) (dialRadius - dialStrokeWidth - DensityUtils.dp2px(getContext(), 5) - scaleTextPaint.measureText(String.valueOf(index)) / 2);
        int y = 0;
        canvas.translate(x, y);
        // Tick i has turned the canvas 135 + 2.7i degrees; adding 90 + 135 - 2.7i makes a full
        // 360, so each label is drawn upright.
        canvas.rotate(90 + START_ANGLE - degreePerScreenWidth * index);
        // This shifts the baseline so the glyphs sit vertically centred on the tick line.
        int offset = (int) ((scaleTextMetrics.bottom - scaleTextMetrics.top) / 2 - scaleTextMetrics.bottom);
        String text;
        if (integerMode) {
            // Example: range 0..100 gives labels 0, 10, ... 100; range 0..50 in decimal mode gives
            // 0.0, 5.0, ... 50.0.
            text = String.valueOf((int) (minValue + index * rangePerStep));
        } else {
            text = oneDecimalFormat.format(minValue + index * rangePerStep);
        }
        canvas.drawText(text, 0, offset, scaleTextPaint);
        canvas.restore();
    }

    /**
     * 绘制指针
     */
    private void drawPointer(Canvas canvas) {
        int targetRotate;
        // With min equal to max the step is 0, so the pointer stays at the start angle and no
        // division by zero occurs.
        if (rangePerStep == 0) {
            targetRotate = (int) START_ANGLE;
        } else {
            // Example: range 0..100 and value 50 give 50 * 2.7 + 135 = 270, pointing straight up.
            // The int cast drops any fraction of a degree.
            targetRotate = (int) ((currentValue - minValue) / rangePerStep * (SWEEP_ANGLE / (SCALE_COUNT - 1)) + START_ANGLE);
        }
        canvas.rotate(targetRotate);
        pointerPaint.setColor(pointerColor);
        // The diamond is drawn in the pointer colour, then two hub circles (8dp, then 5dp) cover
        // its centre.
        canvas.drawPath(pointerPath, pointerPaint);
        pointerPaint.setColor(DEFAULT_CIRCLE_COLOR);
        canvas.drawCircle(0, 0, DensityUtils.dp2px(getContext(), 8), pointerPaint);
        pointerPaint.setColor(DEFAULT_CENTER_COLOR);
        canvas.drawCircle(0, 0, DensityUtils.dp2px(getContext(), 5), pointerPaint);
    }

    /**
     * 绘制表盘中的数据
     */
    private void drawValueTexts(Canvas canvas) {
        // This returns the canvas to upright after drawScale's 407.7° of turns, so the texts stay
        // level. drawPointer's rotation is then measured from upright, which is why the order in
        // onDraw matters.
        canvas.rotate(-47.7f);
        String text;
        if (integerMode) {
            text = String.valueOf((int) currentValue);
        } else {
            text = twoDecimalFormat.format(currentValue);
        }
        valuePaint.setColor(valueTextColor);
        valuePaint.setTextSize(valueTextSize);
        // With centre alignment, the value, unit and description stack below the centre at 0.35,
        // 0.6 and 0.8 of the radius.
        canvas.drawText(text, 0, dialRadius * 0.35f, valuePaint);
        valuePaint.setColor(unitTextColor);
        valuePaint.setTextSize(unitTextSize);
        canvas.drawText(unit, 0, dialRadius * 0.6f, valuePaint);
        valuePaint.setColor(describeTextColor);
        valuePaint.setTextSize(describeTextSize);
        canvas.drawText(describe, 0, dialRadius * 0.8f, valuePaint);
    }

    /**
     * 读取自定义属性
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.InstrumentPanelView);
        pointerColor = a.getColor(R.styleable.InstrumentPanelView_ipv_pointer_color, DEFAULT_POINTER_COLOR);
        dialRadius = (int) a.getDimension(R.styleable.InstrumentPanelView_ipv_dial_circle_radius, DensityUtils.dp2px(getContext(), 128));
        attrDialRadius = dialRadius;
        dialStrokeWidth = (int) a.getDimension(R.styleable.InstrumentPanelView_ipv_dial_stroke_width, DensityUtils.dp2px(getContext(), 20));
        scaleWidth = (int) a.getDimension(R.styleable.InstrumentPanelView_ipv_dial_scale_width, DensityUtils.dp2px(getContext(), 0.5f));
        scaleTextColor = a.getColor(R.styleable.InstrumentPanelView_ipv_dial_scale_text_color, DEFAULT_TEXT_COLOR);
        gradientColors[0] = a.getColor(R.styleable.InstrumentPanelView_ipv_dial_start_color, DEFAULT_DIAL_START_COLOR);
        gradientColors[1] = a.getColor(R.styleable.InstrumentPanelView_ipv_dial_end_color, DEFAULT_DIAL_END_COLOR);
        valueTextColor = a.getColor(R.styleable.InstrumentPanelView_ipv_value_text_color, DEFAULT_TEXT_COLOR);
        unitTextColor = a.getColor(R.styleable.InstrumentPanelView_ipv_unit_text_color, DEFAULT_TEXT_COLOR);
        describeTextColor = a.getColor(R.styleable.InstrumentPanelView_ipv_describe_text_color, DEFAULT_TEXT_COLOR);
        scaleTextSize = (int) a.getDimension(R.styleable.InstrumentPanelView_ipv_dial_scale_text_size, DensityUtils.dp2px(getContext(), 11));
        valueTextSize = (int) a.getDimension(R.styleable.InstrumentPanelView_ipv_value_text_size, DensityUtils.dp2px(getContext(), 40));
        unitTextSize = (int) a.getDimension(R.styleable.InstrumentPanelView_ipv_unit_text_size, DensityUtils.dp2px(getContext(), 25));
        describeTextSize = (int) a.getDimension(R.styleable.InstrumentPanelView_ipv_describe_text_size, DensityUtils.dp2px(getContext(), 13));
        animPlayTime = a.getInt(R.styleable.InstrumentPanelView_ipv_anim_play_time, DEFAULT_ANIM_PLAY_TIME);
        currentValue = a.getFloat(R.styleable.InstrumentPanelView_ipv_value, 0);
        unit = a.getString(R.styleable.InstrumentPanelView_ipv_unit);
        describe = a.getString(R.styleable.InstrumentPanelView_ipv_describe);
        minValue = a.getFloat(R.styleable.InstrumentPanelView_ipv_min, 0);
        maxValue = a.getFloat(R.styleable.InstrumentPanelView_ipv_max, 100);

        if (TextUtils.isEmpty(unit)) {
            // An absent unit shows as "--"; an absent description falls back to a string resource.
            unit = "--";
        }
        // The units CPS, CPM and kPa switch to integer display.
        if (!TextUtils.isEmpty(unit) && ("CPS".equals(unit) || "CPM".equals(unit) || "kPa".equals(unit))) {
            integerMode = true;
        }
        if (TextUtils.isEmpty(describe)) {
            describe = getContext().getString(R.string.device_6632_realtime_instrument_panel_des);
        }
        // An inverted range collapses to a single value, which then makes rangePerStep 0.
        if (maxValue < minValue) {
            maxValue = minValue;
        }
        // Example: range 0..100 with a value attribute of 150 clamps to 100.
        currentValue = Math.min(Math.max(minValue, currentValue), maxValue);
        rangePerStep = (maxValue - minValue) / (SCALE_COUNT - 1);
        a.recycle();
    }

    private void initGradient() {
        // Colour stops at 0.5 and 1 keep the start colour for the first half of the sweep, then
        // blend to the end colour. The centre is (0,0) because dialRect is centred on the origin.
        sweepGradient = new SweepGradient(dialRect.centerX(), dialRect.centerY(), gradientColors, new float[]{0.5f, 1f});
        gradientMatrix.reset();
        // Rotating by 45° starts the sweep at 45°, where the arc ends (135 + 270). The arc's first
        // 90° is therefore solid start colour, and its end reaches the full end colour.
        gradientMatrix.setRotate(45, dialRect.centerX(), dialRect.centerY());
        sweepGradient.setLocalMatrix(gradientMatrix);
    }

    private void initPaints() {
        dialPaint = new Paint();
        dialPaint.setAntiAlias(true);
        dialPaint.setStyle(Paint.Style.STROKE);
        dialPaint.setStrokeWidth(dialStrokeWidth);

        scalePaint = new Paint();
        scalePaint.setAntiAlias(true);
        scalePaint.setTextAlign(Paint.Align.CENTER);
        scalePaint.setColor(Color.WHITE);
        scalePaint.setStrokeWidth(scaleWidth);

        scaleTextPaint = new Paint();
        scaleTextPaint.setAntiAlias(true);
        scaleTextPaint.setTextSize(scaleTextSize);
        scaleTextPaint.setTextAlign(Paint.Align.CENTER);
        scaleTextPaint.setColor(scaleTextColor);
        scaleTextMetrics = scaleTextPaint.getFontMetrics();

        pointerPaint = new Paint();
        pointerPaint.setAntiAlias(true);
        pointerPaint.setTextAlign(Paint.Align.CENTER);
        pointerPaint.setFakeBoldText(true);

        valuePaint = new Paint();
        valuePaint.setAntiAlias(true);
        valuePaint.setTextAlign(Paint.Align.CENTER);
    }

    private void initPointerPath() {
        pointerPath.reset();
        // The diamond points along +x: its tip is 5dp inside the inner edge of the arc, its sides
        // 5dp off the axis, and its tail 12 px behind the centre. drawPointer turns it to the
        // value's angle.
        pointerPath.moveTo(dialRadius - dialStrokeWidth - DensityUtils.dp2px(getContext(), 5), 0);
        pointerPath.lineTo(0, -DensityUtils.dp2px(getContext(), 5));
        pointerPath.lineTo(-12, 0);
        pointerPath.lineTo(0, DensityUtils.dp2px(getContext(), 5));
        pointerPath.close();
    }

    public void setUnit(String unit) {
        this.unit = unit;
        // Recomputes the integer display mode from the new unit: on for CPS or CPM, off otherwise.
        // It does not redraw.
        integerMode = !TextUtils.isEmpty(unit) && ("CPS".equals(unit) || "CPM".equals(unit));
    }

    public void setValue(float value) {
        // Clamps against the range in force at this call; for example, with range 0..100,
        // setValue(120) stores 100.
        currentValue = Math.min(Math.max(minValue, value), maxValue);
        invalidate();
    }

    public void setValueRange(float min, float max) {
        this.minValue = min;
        this.maxValue = max;
        // Only the step and a redraw follow. currentValue keeps what was last stored, and this
        // path does not reorder min and max.
        rangePerStep = (maxValue - minValue) / (SCALE_COUNT - 1);
        invalidate();
    }
}
