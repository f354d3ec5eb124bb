/*
 * Draws a 270° gauge dial: a gradient-stroked arc starting at 135°, 101 tick marks with a number
 * on every tenth, the current value with unit and description texts near the centre, and a
 * rotating pointer with a two-circle pivot. Styled attributes supply the colours, sizes, range and
 * texts once, at construction. onMeasure then fixes the real radius and rebuilds the arc bounds,
 * gradient and pointer shape from it. onDraw runs four steps on one canvas without saving it, so
 * each step inherits the translation and rotation left by the one before, and their order matters.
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

public class InstrumentPanelView3516 extends View {
    private static final String TAG = "InstrumentPanelView3516";

    private static final float START_ANGLE = 135;
    private static final float SWEEP_ANGLE = 270;
    private static final int DEFAULT_POINTER_COLOR = Color.parseColor("#FE7200");
    private static final int DEFAULT_DIAL_START_COLOR = Color.parseColor("#72EE00");
    private static final int DEFAULT_DIAL_END_COLOR = Color.parseColor("#B30B0B");
    private static final int DEFAULT_TEXT_COLOR = Color.parseColor("#FFFFFF");
    private static final float DEFAULT_ZERO = 0;
    private static final int DEFAULT_PIVOT_OUTER_COLOR = Color.parseColor("#D3D3D3");
    private static final int DEFAULT_PIVOT_INNER_COLOR = Color.parseColor("#FFFFFF");
    private static final int SCALE_TICK_COUNT = 101;
    private int pointerColor;

    private int valueTextColor;
    private int unitTextColor;
    private int describeTextColor;

    private int valueTextSize;
    private int unitTextSize;
    private int describeTextSize;

    private final DecimalFormat oneDecimalFormat = new java.text.DecimalFormat("0.0",
            new DecimalFormatSymbols(Locale.ENGLISH));
    private final DecimalFormat twoDecimalFormat = new java.text.DecimalFormat("0.00",
            new DecimalFormatSymbols(Locale.ENGLISH));

    private String unit;
    private String describe;
    private boolean useIntegerFormat;
    private float minValue;
    private float maxValue;
    private float value;
    /**
     * Arc bounds are centred on the origin of the translated canvas and inset by half the stroke,
     * so the stroke's outer edge lands on dialRadius.
     */
    private final RectF dialRect = new RectF();
    /**
     * Radius actually drawn; onMeasure overwrites it from the measured size.
     */
    private int dialRadius;
    /**
     * Radius from the attribute or its default. onMeasure sizes wrap-content from this value, so a
     * remeasure does not start from a dialRadius shrunk by an earlier pass.
     */
    private int attrDialRadius;

    private int dialStrokeWidth;
    private int scaleWidth;
    private int scaleTextColor;
    /**
     * Each gauge keeps its own two entries, read by initAttributes.
     */
    public final int[] gradientColors = new int[2];

    /**
     * Value covered by one tick step, (max - min) / 100: 1.0 for a 0–100 range, and zero when min
     * equals max.
     */
    private float valueScale;
    private int scaleTextSize;
    private int animPlayTime;

    private final Path pointerPath = new Path();
    private Paint arcPaint;
    private Paint scalePaint;
    private Paint scaleTextPaint;
    private Paint pointerPaint;
    private Paint valuePaint;
    private final Matrix matrix = new Matrix();
    private SweepGradient gradient;
    private Paint.FontMetrics fontMetrics;

    public InstrumentPanelView3516(Context context) {
        this(context, null);
    }

    public InstrumentPanelView3516(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InstrumentPanelView3516(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes must be read first, because initPaints sizes and colours the paints from the
        // stroke widths, text size and colours set here.
        initAttributes(context, attrs);
        initPaints();
    }

    /**
     * Moves the origin to the dial centre, which every later step draws around. The arc runs
     * clockwise from 135° (lower left), over the top, to 405° (lower right).
     */
    private void drawDialArc(Canvas canvas) {
        canvas.translate(getPaddingLeft() + dialRadius, getPaddingTop() + dialRadius);
        arcPaint.setShader(gradient);
        arcPaint.setStyle(Paint.Style.STROKE);
        canvas.drawArc(dialRect, START_ANGLE, SWEEP_ANGLE, false, arcPaint);
    }

    /**
     * Relies on drawValueTexts having brought the net rotation back to a whole turn, so this
     * rotation is measured from the positive x axis. The angle is the start plus the value's step
     * count times 2.7°. For a 0–100 range and value 50 that is 135 + 50 / 1 × 2.7 = 270, pointing
     * straight up; the int cast drops fractions of a degree. A zero valueScale (min equals max)
     * parks the pointer at the start.
     */
    private void drawPointer(Canvas canvas) {
        int endAngle;
        if (valueScale == DEFAULT_ZERO) {
            endAngle = (int) START_ANGLE;
        } else {
            endAngle = (int) (START_ANGLE + (value - minValue) / valueScale * (SWEEP_ANGLE / (SCALE_TICK_COUNT - 1)));
        }
        canvas.rotate(endAngle);
        pointerPaint.setColor(pointerColor);
        canvas.drawPath(pointerPath, pointerPaint);
        pointerPaint.setColor(DEFAULT_PIVOT_OUTER_COLOR);
        // The pivot discs are drawn after the needle, so they cover its base at the origin.
        canvas.drawCircle(0, 0, DensityUtils.dp2px(getContext(), 8f), pointerPaint);
        pointerPaint.setColor(DEFAULT_PIVOT_INNER_COLOR);
        canvas.drawCircle(0, 0, DensityUtils.dp2px(getContext(), 5f), pointerPaint);
    }

    /**
     * Rotates to 135°, then turns 2.7° after each of the 101 ticks, so the canvas ends 135 + 101 ×
     * 2.7 = 407.7° turned. Each tick spans the ring band from dialRadius inward by the stroke
     * width. Indices 0, 10, … 100 get a label, 11 in all.
     */
    private void drawScale(Canvas canvas) {
        float angleStep = SWEEP_ANGLE / (SCALE_TICK_COUNT - 1);
        canvas.rotate(START_ANGLE);
        for (int i = 0; i < SCALE_TICK_COUNT; i++) {
            canvas.drawLine(dialRadius, 0, dialRadius - dialStrokeWidth, 0, scalePaint);
            if (i % 10 == 0) {
                drawScaleText(canvas, i, angleStep);
            }
            canvas.rotate(angleStep);
        }
    }

    private void drawScaleText(Canvas canvas, int index, float angleStep) {
        canvas.save();
        // Moves along the current tick direction to a point inside the band: 5dp from its inner
        // edge plus half the label width, so the centred text stays clear of the ring.
        canvas.translate((int) (dialRadius - dialStrokeWidth - DensityUtils.dp2px(getContext(), 5f) - scaleTextPaint.measureText(String.valueOf(index)) / 2), 0);
        // Cancels the total rotation at this tick, 135 + index × 2.7°, so each label stands
        // upright.
        canvas.rotate(360 - START_ANGLE - angleStep * index);
        // This offset puts the text's vertical middle, not its baseline, on the tick line.
        int baseline = (int) ((fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom);
        // The label value is min + index × valueScale; index 30 of a 0–100 range gives 30. Integer
        // units truncate, and other units show one decimal.
        String scaleText = useIntegerFormat ? String.valueOf((int) (minValue + index * valueScale)) : oneDecimalFormat.format(minValue + index * valueScale);
        canvas.drawText(scaleText, DEFAULT_ZERO, baseline, scaleTextPaint);
        canvas.restore();
    }

    /**
     * Must run after drawScale, whose leftover 407.7° is 47.7° past a full turn. The three texts
     * are centred on the dial's vertical axis at 35%, 60% and 80% of the radius below the centre.
     */
    private void drawValueTexts(Canvas canvas) {
        // undo the rotation left over from drawing the scale so the texts are upright
        canvas.rotate(-47.7f);
        valuePaint.setColor(valueTextColor);
        valuePaint.setTextSize(valueTextSize);
        // Integer units truncate the value; other units show two decimals with '.' as the
        // separator, whatever the device locale.
        String valueText = useIntegerFormat ? String.valueOf((int) value) : twoDecimalFormat.format(value);
        canvas.drawText(valueText, DEFAULT_ZERO, dialRadius * 0.35f, valuePaint);
        valuePaint.setColor(unitTextColor);
        valuePaint.setTextSize(unitTextSize);
        canvas.drawText(unit, DEFAULT_ZERO, dialRadius * 0.60f, valuePaint);
        valuePaint.setColor(describeTextColor);
        valuePaint.setTextSize(describeTextSize);
        canvas.drawText(describe, DEFAULT_ZERO, dialRadius * 0.80f, valuePaint);
    }

    /**
     * Fills appearance and range fields from the styled attributes, with dp-based defaults, then
     * normalises them. An empty unit becomes "--", and an empty description comes from a string
     * resource. A max below min is raised to min. The value is clamped into the range, so 150 with
     * range 0–100 becomes 100.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.InstrumentPanelView);
        pointerColor = ta.getColor(R.styleable.InstrumentPanelView_ipv_pointer_color, DEFAULT_POINTER_COLOR);
        dialRadius = (int) ta.getDimension(R.styleable.InstrumentPanelView_ipv_dial_circle_radius, DensityUtils.dp2px(getContext(), 128f));
        attrDialRadius = dialRadius;
        dialStrokeWidth = (int) ta.getDimension(R.styleable.InstrumentPanelView_ipv_dial_stroke_width, DensityUtils.dp2px(getContext(), 20f));
        scaleWidth = (int) ta.getDimension(R.styleable.InstrumentPanelView_ipv_dial_scale_width, DensityUtils.dp2px(getContext(), 0.5f));
        scaleTextColor = ta.getColor(R.styleable.InstrumentPanelView_ipv_dial_scale_text_color, DEFAULT_TEXT_COLOR);
        gradientColors[0] = ta.getColor(R.styleable.InstrumentPanelView_ipv_dial_start_color, DEFAULT_DIAL_START_COLOR);
        gradientColors[1] = ta.getColor(R.styleable.InstrumentPanelView_ipv_dial_end_color, DEFAULT_DIAL_END_COLOR);
        valueTextColor = ta.getColor(R.styleable.InstrumentPanelView_ipv_value_text_color, DEFAULT_TEXT_COLOR);
        unitTextColor = ta.getColor(R.styleable.InstrumentPanelView_ipv_unit_text_color, DEFAULT_TEXT_COLOR);
        describeTextColor = ta.getColor(R.styleable.InstrumentPanelView_ipv_describe_text_color, DEFAULT_TEXT_COLOR);
        scaleTextSize = (int) ta.getDimension(R.styleable.InstrumentPanelView_ipv_dial_scale_text_size, DensityUtils.dp2px(getContext(), 11f));
        valueTextSize = (int) ta.getDimension(R.styleable.InstrumentPanelView_ipv_value_text_size, DensityUtils.dp2px(getContext(), 40f));
        unitTextSize = (int) ta.getDimension(R.styleable.InstrumentPanelView_ipv_unit_text_size, DensityUtils.dp2px(getContext(), 25f));
        describeTextSize = (int) ta.getDimension(R.styleable.InstrumentPanelView_ipv_describe_text_size, DensityUtils.dp2px(getContext(), 13f));
        animPlayTime = ta.getInt(R.styleable.InstrumentPanelView_ipv_anim_play_time, 0);
        value = ta.getFloat(R.styleable.InstrumentPanelView_ipv_value, DEFAULT_ZERO);
        unit = ta.getString(R.styleable.InstrumentPanelView_ipv_unit);
        describe = ta.getString(R.styleable.InstrumentPanelView_ipv_describe);
        minValue = ta.getFloat(R.styleable.InstrumentPanelView_ipv_min, DEFAULT_ZERO);
        maxValue = ta.getFloat(R.styleable.InstrumentPanelView_ipv_max, 100);
        if (TextUtils.isEmpty(unit)) {
            unit = "--";
        }
        // Only these unit strings switch the labels and the value to whole numbers.
        useIntegerFormat = !TextUtils.isEmpty(unit) && ("CPS".equals(unit) || "CPM".equals(unit) || "kPa".equals(unit));
        if (TextUtils.isEmpty(describe)) {
            describe = getContext().getString(R.string.device_6632_realtime_instrument_panel_des);
        }
        if (maxValue < minValue) {
            maxValue = minValue;
        }
        value = Math.min(Math.max(minValue, value), maxValue);
        valueScale = (maxValue - minValue) / (SCALE_TICK_COUNT - 1);
        ta.recycle();
    }

    /**
     * The gradient is centred on the arc rect's centre, which is the translated origin. Its 0
     * position is turned 45° clockwise from the positive x axis. The start colour holds up to
     * position 0.68 (about 290° on screen), then blends into the end colour, reached at 405°,
     * where the arc ends.
     */
    private void initGradient() {
        gradient = new SweepGradient(dialRect.centerX(), dialRect.centerY(), gradientColors, new float[]{0.68f, 1f});
        matrix.reset();
        matrix.setRotate(45, dialRect.centerX(), dialRect.centerY());
        gradient.setLocalMatrix(matrix);
    }

    private void initPaints() {
        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(dialStrokeWidth);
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
        fontMetrics = scaleTextPaint.getFontMetrics();
        pointerPaint = new Paint();
        pointerPaint.setAntiAlias(true);
        pointerPaint.setTextAlign(Paint.Align.CENTER);
        pointerPaint.setFakeBoldText(true);
        valuePaint = new Paint();
        valuePaint.setAntiAlias(true);
        valuePaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Builds a needle pointing along the positive x axis: tip 5dp inside the ring band, 5dp
     * half-width at the origin, and a tail 12 px behind it. drawPointer rotates it into place. It
     * depends on dialRadius, so onMeasure rebuilds it.
     */
    private void initPointerPath() {
        pointerPath.reset();
        pointerPath.moveTo(dialRadius - dialStrokeWidth - DensityUtils.dp2px(getContext(), 5f), 0);
        pointerPath.lineTo(0, -DensityUtils.dp2px(getContext(), 5f));
        pointerPath.lineTo(-12, 0);
        pointerPath.lineTo(0, DensityUtils.dp2px(getContext(), 5f));
        pointerPath.close();
    }

    /**
     * Arc translates, scale rotates, texts undo that rotation, and the pointer rotates from the
     * result, so these four calls cannot be reordered.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawDialArc(canvas);
        drawScale(canvas);
        drawValueTexts(canvas);
        drawPointer(canvas);
    }

    /**
     * In non-exact modes the size is padding plus the attribute diameter, capped by the limit
     * under AT_MOST. The drawn radius is then half the smaller padded side (300×200 of content
     * gives 100), and the arc rect, gradient and needle are rebuilt for it.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width = widthSize;
        int height = heightSize;
        if (widthMode != MeasureSpec.EXACTLY) {
            width = getPaddingLeft() + 2 * attrDialRadius + getPaddingRight();
            if (widthMode == MeasureSpec.AT_MOST) {
                width = Math.min(width, widthSize);
            }
        }
        if (heightMode != MeasureSpec.EXACTLY) {
            height = getPaddingTop() + 2 * attrDialRadius + getPaddingBottom();
            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(height, heightSize);
            }
        }
        setMeasuredDimension(width, height);
        dialRadius = Math.min(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), getMeasuredHeight() - getPaddingTop() - getPaddingBottom()) / 2;
        int topLeft = -dialRadius + dialStrokeWidth / 2;
        int bottomRight = dialRadius - dialStrokeWidth / 2;
        dialRect.set(topLeft, topLeft, bottomRight, bottomRight);
        initGradient();
        initPointerPath();
    }

    public void setUnit(String unit) {
        this.unit = unit;
        // Recomputes the number format from the new unit; the change shows on the next redraw.
        this.useIntegerFormat = !TextUtils.isEmpty(unit) && ("CPS".equals(unit) || "CPM".equals(unit));
    }

    public void setValue(float value) {
        // Clamps into the current range (-5 with range 0–100 becomes 0), then requests a redraw.
        this.value = Math.min(Math.max(this.minValue, value), this.maxValue);
        invalidate();
    }

    public void setValueRange(float minValue, float maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        // Keeps the 100-step tick spacing, so the labels and the pointer angle rescale to the new
        // range.
        this.valueScale = (maxValue - minValue) / (float) (SCALE_TICK_COUNT - 1);
        invalidate();
    }
}
