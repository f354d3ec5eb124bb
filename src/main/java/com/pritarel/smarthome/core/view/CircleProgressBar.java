/*
 * Draws a gauge of radial tick marks over two thirds of a circle, lighting ticks in proportion to
 * progress over max, with the value, a unit and an optional explanation as text in the middle.
 * Attributes set colors, sizes, tick count, cap and shader. onSizeChanged fixes radius and centre
 * and builds the shader, and onDraw shifts and rotates the canvas, draws the ticks, then restores
 * the rotation for the text. setProgress keeps the float for the text and its truncated int for
 * the ticks, and only the int goes into saved state.
 */
package com.pritarel.smarthome.core.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.pritarel.smarthome.core.R;

/**
 * 环形进度条
 */

public class CircleProgressBar extends View {

    public static final int STYLE_NORMAL = 0;
    /**
     * Same value as STYLE_NORMAL, so both names select one style.
     */
    public static final int STYLE_SOLID = STYLE_NORMAL;

    public static final int STYLE_LINE = 1;

    /**
     * 开始的颜色值   例如   绿色
     */
    private static final String DEFAULT_START_COLOR = "#ff2DFF1D";
    /**
     * 结束的颜色值   例如   红色
     */
    private static final String DEFAULT_END_COLOR = "#fffc0101";
    /**
     * 默认的最大值
     */
    private static final int DEFAULT_MAX = 240;
    /**
     * 进度条开始角度
     */
    private final static int DEFAULT_START_ANGLE = 150;
    /**
     * 默认刻度线长度
     */
    private final static float DEFAULT_LINE_WIDTH = 16;
    /**
     * Ticks in a full circle; only the first two thirds plus one are drawn, 61 for 90.
     */
    private final static int DEFAULT_LINE_COUNT = 90;

    private final static float DEFAULT_TEXT_SIZE = 12;

    private final static float DEFAULT_STROKE_WIDTH = 4;
    private final RectF progressRect = new RectF();
    private final RectF viewRect = new RectF();
    private final Rect textBounds = new Rect();
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private String tempUnit = "℃";
    /**
     * 进度条进度
     */
    private float progress = 24.5f;
    /**
     * Integer copy of progress that decides how many ticks are lit, while progress itself is shown
     * as text.
     */
    private int progressInt = 24;
    /**
     * 进度条最大进度
     */
    private int max = DEFAULT_MAX;
    private int style;
    private int shaderType;
    private int startColor;
    private int endColor;
    private int textColor;
    private int backgroundColor;
    private boolean drawBackgroundOutside;
    private float radius;//圆的最大半径
    private Paint.Cap strokeCap;
    private float textSize;
    private int lineCount;

    /**
     * 圆心
     */
    private float centerX;
    private float centerY;

    private float strokeWidth;
    private int blurRadius;
    private BlurMaskFilter.Blur blurStyle;
    //刻度线长度
    private float lineWidth;
    private String explainText;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        blurStyle = BlurMaskFilter.Blur.NORMAL;
        initAttributes(context, attrs);
        initPaints();
    }

    /**
     * Rounds to the nearest pixel: 4 dp at density 2.625 is 10.5, plus 0.5 gives 11.
     */
    private static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    private void drawLines(Canvas canvas) {
        //每个线段的角度（2π）/ （线段个数）
        final float deg = (float) (2 * Math.PI / lineCount);
        //指针长度
        final float length = radius - lineWidth;

        //点亮的线段数量 = 当前进度/最大进度 * 线段数量 * 2/3
        final int endIndex = Math.round(progressInt * lineCount * 2.0f / (max * 3));

        // With 90 ticks this is 60, and ticks 0 to 60 are drawn 4 degrees apart, covering 240
        // degrees; the lit count above, for progress 24 of 240, is 24 * 90 * 2 / 720 = 6 ticks.
        final int totalIndex = lineCount * 2 / 3;

        for (int i = 0; i < lineCount; i++) {
            // A negative angle together with the subtracted sine steps clockwise on screen from
            // the rotated start, so the arc runs from the lower left over the top to the lower
            // right.
            final float rad = -deg * i;
            if (i > totalIndex) break;
            //内层半径
            float innerX = centerX + length * (float) Math.cos(rad);
            float innerY = centerY - length * (float) Math.sin(rad);
            //外层半径
            float outerX = centerX + radius * (float) Math.cos(rad);
            float outerY = centerY - radius * (float) Math.sin(rad);
            //背景线

            if (drawBackgroundOutside) {
                // With drawBackgroundOutside, background ticks are drawn only past the lit ones;
                // otherwise they go under every tick and the progress stroke covers them.
                if (i >= endIndex) {
                    canvas.drawLine(innerX, innerY, outerX, outerY, backgroundPaint);
                }
            } else {
                canvas.drawLine(innerX, innerY, outerX, outerY, backgroundPaint);
            }

            //画前景线
            if (i < endIndex) {
                canvas.drawLine(innerX, innerY, outerX, outerY, progressPaint);
            }
        }
    }

    private void drawProgress(Canvas canvas) {
        drawLines(canvas);
    }

    /**
     * 画文字 温度值、单位及说明
     */
    private void drawText(Canvas canvas) {
        // For 24.5 this draws 24 in large bold text, then .5 and the unit smaller to its right,
        // then the explanation below.
        String text = String.valueOf(progress);
        textPaint.setTextSize(textSize * 4f);
        textPaint.setColor(textColor);
        textPaint.setFakeBoldText(true);
        // Bounds of the whole value at the large size; their width and height position the integer
        // part, the fraction with unit, and the explanation.
        textPaint.getTextBounds(String.valueOf(text), 0, text.length(), textBounds);
        // String.valueOf of a float keeps a fraction, as in 24.0, so the branch without a dot only
        // serves text such as NaN or Infinity.
        boolean haveDigits = text.contains(".");
        String[] split = new String[2];
        if (haveDigits) {
            split = text.split("[.]");
            String integerPart = split[0];
            canvas.drawText(integerPart, 0, integerPart.length(), centerX - textBounds.width() * 0.2f, centerY + textBounds.height() * 0.2f, textPaint);
        } else {
            canvas.drawText(text, 0, text.length(), centerX - textBounds.width() * 0.2f, centerY + textBounds.height() * 0.2f, textPaint);
        }


        if (haveDigits) {
            text = ".".concat(split[1]).concat(tempUnit);
        } else {
            text = tempUnit;
        }
        textPaint.setTextSize(textSize * 2.5f);
        canvas.drawText(text, 0, text.length(), centerX + textBounds.width() * 0.4f, centerY + textBounds.height() * 0.2f, textPaint);

        // Bold is turned off again because the explanation is drawn with the same paint.
        textPaint.setFakeBoldText(false);

        textPaint.setTextSize(textSize * 1.5f);

        if (!TextUtils.isEmpty(explainText)) {
            canvas.drawText(explainText, 0, explainText.length(), centerX + 10, centerY + textBounds.height() * 1.2f, textPaint);
        }

    }

    private void initAttributes(Context ctx, AttributeSet attrs) {
        TypedArray typedArray = ctx.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar);
        //设置刻度，默认为90
        lineCount = typedArray.getInt(R.styleable.CircleProgressBar_line_count, DEFAULT_LINE_COUNT);
        int strokeCapInt = R.styleable.CircleProgressBar_progress_stroke_cap;
        // The attribute is an index into Paint.Cap.values(), that is BUTT, ROUND, SQUARE, so it
        // must be 0 to 2; BUTT when unset.
        strokeCap = typedArray.hasValue(strokeCapInt)
                ? Paint.Cap.values()[typedArray.getInt(strokeCapInt, 0)] : Paint.Cap.BUTT;
        //设置渐变方式，默认为0（线性渐变）
        shaderType = typedArray.getInt(R.styleable.CircleProgressBar_progress_shader, 0);
        lineWidth = typedArray.getDimensionPixelSize(R.styleable.CircleProgressBar_line_width, dpToPx(getContext(), DEFAULT_LINE_WIDTH));
        textSize = typedArray.getDimensionPixelSize(R.styleable.CircleProgressBar_progress_text_size, dpToPx(getContext(), DEFAULT_TEXT_SIZE));
        strokeWidth = typedArray.getDimensionPixelSize(R.styleable.CircleProgressBar_progress_stroke_width, dpToPx(getContext(), DEFAULT_STROKE_WIDTH));
        //设置开始颜色
        startColor = typedArray.getColor(R.styleable.CircleProgressBar_progress_start_color, Color.parseColor(DEFAULT_START_COLOR));
        //设置结束颜色
        endColor = typedArray.getColor(R.styleable.CircleProgressBar_progress_end_color, Color.parseColor(DEFAULT_END_COLOR));
        //设置进度条文字内容，默认为空
        explainText = typedArray.getString(R.styleable.CircleProgressBar_progress_text_explain);
        //设置进度条文字颜色，默认为白色（#ffffff）
        textColor = typedArray.getColor(R.styleable.CircleProgressBar_progress_text_color, Color.WHITE);
        //设置进度条背景颜色，默认为白色（#ffffff）
        backgroundColor = typedArray.getColor(R.styleable.CircleProgressBar_progress_background_color, Color.WHITE);
        // When true, background ticks are left out where progress ticks are drawn.
        drawBackgroundOutside = typedArray.getBoolean(R.styleable.CircleProgressBar_drawBackgroundOutsideProgress, false);
        //设置模糊系数，默认为0
        blurRadius = typedArray.getDimensionPixelSize(R.styleable.CircleProgressBar_progress_blur_radius, 0);
        typedArray.recycle();
    }

    private void initPaints() {
        // This size is only a default; drawText sets its own sizes on every frame.
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(textSize);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setColor(startColor);
        progressPaint.setStrokeCap(strokeCap);
        updateBlurMask();
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(strokeWidth);
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStrokeCap(strokeCap);
    }

    private void updateBlurMask() {
        // A blur is applied only for a positive radius; the view then switches to a software layer
        // drawn with progressPaint.
        if (blurStyle == null || blurRadius <= 0) {
            progressPaint.setMaskFilter(null);
        } else {
            setLayerType(LAYER_TYPE_SOFTWARE, progressPaint);
            progressPaint.setMaskFilter(new BlurMaskFilter(blurRadius, blurStyle));
        }
    }

    /**
     * 更新渐变着色器
     */
    private void updateShader() {
        // Equal start and end colors skip gradients and draw the progress in the plain start
        // color.
        if (startColor != endColor) {
            Shader shader = null;
            Matrix matrix = new Matrix();
            // Only types 0 and 1 build a shader; any other value leaves it null, so
            // setShader(null) falls back to the paint color.
            switch (shaderType) {
                case 0:
                    endColor = startColor;
                    shader = new LinearGradient(progressRect.left, progressRect.top, progressRect.left, progressRect.bottom, startColor, endColor, Shader.TileMode.CLAMP);
                    matrix.setRotate(0, centerX, centerY);
                    shader.setLocalMatrix(matrix);
                    break;
                case 1:
                    // With four evenly spaced stops the sweep holds startColor over the first
                    // third of the turn, blends in the middle third and holds endColor over the
                    // last.
                    shader = new SweepGradient(centerX, centerY, new int[]{startColor, startColor, endColor, endColor}, null);
                    // onDraw already rotates the canvas by DEFAULT_START_ANGLE, and the shader turns
                    // with it, so the gradient starts at the first tick without a turn of its own.
                    matrix.setRotate(0, centerX, centerY);
                    shader.setLocalMatrix(matrix);
            }
            progressPaint.setShader(shader);
        } else {
            progressPaint.setShader(null);
            progressPaint.setColor(startColor);
        }
    }

    public int getMax() {
        return max;
    }

    public float getProgress() {
        return progress;
    }

    public float getProgressTextSize() {
        return textSize;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Paired with centerY being moved down by radius / 3 in onSizeChanged, this shift puts the
        // dial centre back on the centre of the padded area.
        canvas.translate(0, -radius / 3);
        canvas.save();
        // Rotates 150 degrees clockwise about the centre so tick 0 sits at the lower left; the
        // restore below keeps the text upright.
        canvas.rotate(DEFAULT_START_ANGLE, centerX, centerY);
        drawProgress(canvas);
        canvas.restore();
        drawText(canvas);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast assumes the state came from onSaveInstanceState here; only the int was saved,
        // so 24.5 comes back as 24.0.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        setProgress(savedState.progress);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.progress = progressInt;
        return ss;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        //View宽高度可能不相等，半径取宽高中较小者的一半
        viewRect.left = getPaddingLeft();
        viewRect.top = getPaddingTop();

        viewRect.right = w - getPaddingRight();
        viewRect.bottom = h - getPaddingBottom();

        // A 300 by 200 padded area gives radius 100, centreX at its middle and centreY 33.3 below
        // its middle.
        radius = Math.min(viewRect.width(), viewRect.height()) / 2f;
        centerX = viewRect.centerX();

        centerY = viewRect.centerY() + radius / 3;

        progressRect.set(viewRect);
        // The shader is built from the rect before the inset below, so a linear gradient spans the
        // full padded area.
        updateShader();
        progressRect.inset(strokeWidth / 2, strokeWidth / 2);

    }

    /**
     * 设置总进度
     *
     * @param max 最大进度
     */
    public void setMax(int max) {
        // max divides the lit tick count in drawLines; the new value shows on the next frame.
        this.max = max;
        invalidate();
    }

    /**
     * 设置当前进度
     *
     * @param progress 当前进度
     */
    public void setProgress(float progress) {
        this.progress = progress;
        // Truncated toward zero, so 24.9 lights ticks as 24 while the text still shows 24.9.
        this.progressInt = (int) progress;
        invalidate();
    }

    public void setProgressTextExplain(String text) {
        // Does not redraw; the new text appears on the next invalidation.
        this.explainText = text;
    }

    public void setProgressTextSize(float textSize) {
        // Also takes effect only on the next redraw.
        this.textSize = textSize;
    }

    /**
     * 设置进度条样式
     *
     * @param style {@link #STYLE_NORMAL}, {@link #STYLE_LINE}
     */
    public void setStyle(int style) {
        this.style = style;
        // Both paints stay stroked whichever style is passed.
        progressPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        invalidate();
    }

    /**
     * 设置温度单位，℃ or ℉
     *
     * @param unit 温度单位
     */
    public void setTempUnit(String unit) {
        this.tempUnit = unit;
        invalidate();
    }

    public interface ValueFormatter {

        CharSequence format(int progress, int max);
    }

    private static final class PercentFormatter implements ValueFormatter {
        private static final String PERCENT_FORMAT = "%d%%";

        @Override
        public CharSequence format(int progress, int max) {
            // Truncates the percentage: 120 of 240 gives 50, formatted as 50%.
            return String.format(PERCENT_FORMAT, ((int) ((float) progress / max * 100.0f)));
        }
    }

    private static final class SavedState extends BaseSavedState {
        /**
         * Used by the framework to rebuild the state from a Parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
        int progress;

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            // Reads in the same order writeToParcel writes: the superclass fields, then progress.
            progress = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(progress);
        }

    }
}
