/*
 * A draggable bar that edits the blue channel of a linked ColorPicker. Style attributes give its
 * thickness, preferred length, padding, thumb radius and orientation. Measuring and resizing
 * derive the usable bar length, the drawing rectangle and the ratios between pixel offsets and the
 * 0–1 range. A touch along the bar is clamped, scaled to 0–255 and passed to the picker through
 * setmBValue; drawing reads the picker's blue value back to place the thumb. A listener hears each
 * new blue value, but only once setColorPicker has been called, as ColorPicker.setBlueBar does.
 */
package com.elnorix.colorpickerdemo.colorpicker.view.hsb;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.pritarel.smarthome.core.R;

public class BlueBar extends View {

    private static final boolean ENABLE_TOUCH_LOG = true;
    private static final boolean DEBUG_ENABLED = true;
    private static final boolean DEBUG_DISABLED = false;
    private Shader gradientShader;
    private Paint gradientPaint, thumbPaint;
    /**
     * Filled with the gradient; set in onSizeChanged and centered on the line that lies padding
     * pixels from the top (horizontal) or left (vertical) edge.
     */
    private RectF barBounds = new RectF(); //水平条与竖直条的区域

    /**
     * Usable pixels between the two paddings; starts as barSize and is recomputed by onMeasure and
     * onSizeChanged.
     */
    private int barLength;  //水平条与竖直条的长度
    private int barThickness; //水平条与竖直条的粗细
    private int barSize; //水平条与竖直条的期望长度
    private int padding;

    private int thumbRadius; //水平条与竖直条的游标半径
    /**
     * Coordinate along the bar's axis including the leading padding, so it runs from padding to
     * padding + barLength.
     */
    private int thumbPosition;//水平条与竖直条的游标位置

    private boolean dragging; //移动标志
    private boolean horizontal; //是否是水平条的标志

    /**
     * Both follow barLength: a 200 px bar gives 0.005 value per pixel and 200 pixels per full
     * value.
     */
    private float valuePerPixel, pixelsPerValue;  //每个像素点在0-1中所占的值
    private int cachedSize;

    private OnValueChangedListener valueListener; //监听器接口

    /**
     * Null until setColorPicker; while null, touches move the thumb but change no color and notify
     * no listener.
     */
    private ColorPicker colorPicker = null; //把整个颜色拾取器作为一个成员变量来处理

    /**
     *     初始化构造函数
     */
    public BlueBar(final Context context) {
        super(context);
        initAttributes(null, 0);
    }
    public BlueBar(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs, 0);
    }
    public BlueBar(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        initAttributes(attrs, defStyle);
    }

    /**
     * 自定义该蓝色游标的外观，包括：Attributes。
     *  这里可以设置各部分的粗细，长度，padding，游标的半径等等
     */
    private void initAttributes(final AttributeSet attrs, final int defStyle) {
        // Each attribute falls back to a dimension resource when absent; the TypedArray must be
        // recycled once read.
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.HsbColorBars, defStyle, 0);
        final Resources res = getContext().getResources();

        barThickness = a.getDimensionPixelSize(R.styleable.HsbColorBars_bar_thickness,
                res.getDimensionPixelSize(R.dimen.hsb_bar_thickness));

        barSize = a.getDimensionPixelSize(R.styleable.HsbColorBars_bar_length,
                res.getDimensionPixelSize(R.dimen.hsb_bar_length));
        // Gives the ratios below a length before the first layout pass.
        barLength = barSize;

        thumbRadius = a.getDimensionPixelSize(R.styleable.HsbColorBars_bar_thumb_radius,
                res.getDimensionPixelSize(R.dimen.hsb_bar_thumb_radius));

        padding = a.getDimensionPixelSize(R.styleable.HsbColorBars_bar_padding,
                res.getDimensionPixelSize(R.dimen.hsb_bar_padding));

        horizontal = a.getBoolean(R.styleable.HsbColorBars_bar_horizontal, true);

        a.recycle();

        // 初始化为水平或者竖直条滑动栏
        gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The thumb starts at the far end until drawing or a size change places it from the
        // picker.
        thumbPosition = barLength + padding;

        // 创建定位点
        thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thumbPaint.setColor(0xFFffffff);

        // 计算BLUE值
        valuePerPixel = (1f / barLength);
        pixelsPerValue = (barLength / 1f);

         }
    private void logError(final String msg) {
        Log.e("ValueBar--->", msg);
    }

    /**
     * 获得颜色的值改变的监听器
     */
    public OnValueChangedListener getOnValueChangedListener() {
        return this.valueListener;
    }

    /**
     * 计算颜色的实时实际值 画出可移动的蓝色条位置
     */
    @Override
    protected void onDraw(final Canvas canvas) {
        // Maps the picker's 0–255 blue onto the bar: with barLength 200 and padding 20, blue 255
        // gives 220 and blue 0 gives 20.
        if (colorPicker != null) {
            thumbPosition = Math.round(pixelsPerValue * colorPicker.getBValue() / 255f) + padding;
        }

        int thumbX, thumbY;
        int endX, endY;

        // Only the coordinate along the axis moves; the other stays at padding, the bar's
        // centerline. endX/endY mark the gradient's far end.
        if (horizontal) {
            thumbX = thumbPosition;
            thumbY = padding;
            endX = padding + barLength;
            endY = barThickness;
        } else {
            thumbX = padding;
            thumbY = thumbPosition;
            endX = barThickness;
            endY = padding + barLength;
        }

        // Rebuilt on every draw: black at the bar's start to blue at its end along the axis, with
        // CLAMP holding the end colors beyond.
        if (colorPicker != null) {
            float h = colorPicker.getHValue();
            float sat = colorPicker.getSValue();
            int startColor  = Color.HSVToColor(new float[] {0f, 0f, 0f});
            int endColor = Color.HSVToColor(new float[] {0.6667f, 1f, 1f});
            //渐变颜色（线性）
            gradientShader = new LinearGradient(horizontal ? padding : 0, horizontal ? 0 : padding,
                    horizontal ? endX : 0, horizontal ? 0 : endY,new int[] {Color.BLACK, Color.BLUE},null, Shader.TileMode.CLAMP);
            gradientPaint.setShader(gradientShader);
        }

        // Until a picker is linked the paint carries no shader.
        canvas.drawRect(barBounds,gradientPaint);
        canvas.drawCircle(thumbX, thumbY, thumbRadius, thumbPaint);
    }


    @Override
    protected void onMeasure(final int widthMeasureSpec,  int heightMeasureSpec) {
        // Preferred size along the axis: e.g. barSize 300 and padding 20 give 340.
        final int desired = barSize + (padding * 2);

        // A horizontal bar takes its length from the width spec; the cross size ignores the other
        // spec and is always padding * 2.
        if (horizontal) {
            heightMeasureSpec = widthMeasureSpec;
        }

        final int mode = MeasureSpec.getMode(heightMeasureSpec);
        int size = MeasureSpec.getSize(heightMeasureSpec);

        // EXACTLY keeps the given size, AT_MOST caps the desired size (250 against 340 gives 250,
        // so barLength 210), anything else uses desired.
        if (mode == MeasureSpec.EXACTLY) {
            size = size;
        } else if (mode == MeasureSpec.AT_MOST) {
            size = Math.min(desired, size);
        } else {
            size = desired;
        }

        barLength = size - (padding * 2);

        if (horizontal) {
            // A cross size of twice the padding centers the thumb, drawn at padding, in the view.
            setMeasuredDimension(barLength + (padding * 2), padding * 2);
        } else {
            setMeasuredDimension(padding * 2, barLength + (padding * 2));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Recomputed from the size actually assigned, which can differ from the measured one.
        // Padding 20 and thickness 10 give a bar from 15 to 25 across.
        if (horizontal) {
            barLength = w - (padding * 2);
            barBounds.set(padding, padding - (barThickness / 2),
                    padding + barLength, padding + (barThickness / 2));
        } else {
            barLength = h - (padding * 2);
            barBounds.set(padding - (barThickness / 2), padding,
                    padding + (barThickness / 2), padding + barLength);
        }

        // In the layout editor the thumb sits at the far end; otherwise it is placed from the
        // picker, or at the start with no picker.
        if (!this.isInEditMode()) {
            if (colorPicker != null) {
                thumbPosition = Math.round((pixelsPerValue * colorPicker.getVValue()) + padding);
            } else {
                thumbPosition = Math.round((pixelsPerValue * 0) + padding);
            }
        } else {
            thumbPosition = barLength + padding;
        }

        // Ratios follow the new length; later draws and touches use them.
        valuePerPixel = (1f / barLength);
        pixelsPerValue = (barLength / 1f);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Keeps a scrolling parent from taking over the gesture while the thumb is dragged.
        this.getParent().requestDisallowInterceptTouchEvent(true);

        float position;

        if (horizontal) {
            position = event.getX();
        } else {
            position = event.getY();
        }

        // A down outside the span still sets dragging, so a later move back onto the bar works.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragging = true;

                if (position >= padding && position <= (padding + barLength)) {
                    thumbPosition = Math.round(position);
                    updateFromPosition(Math.round(position));
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    if (position >= padding && position <= (padding + barLength)) {
                        thumbPosition = Math.round(position);
                        updateFromPosition(Math.round(position));
                        invalidate();
                    } else if (position < padding) {
                        thumbPosition = padding;
                        updateFromPosition(Math.round(position));
                        invalidate();
                    } else if (position > (padding + barLength)) {
                        thumbPosition = padding + barLength;
                        updateFromPosition(Math.round(position));
                        invalidate();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                dragging = false;
                break;
        }
        // Every event is consumed, so this view receives the whole gesture.
        return true;
    }

    /**
     * 通过计算当前坐标的实际值来设置蓝色值
     */
    private void updateFromPosition(int amount) {
        // Makes the position relative to the bar start and clamps it to 0..barLength.
        amount -= padding;

        if (amount < 0) {
            amount = 0;
        } else if (amount > barLength) {
            amount = barLength;
        }

        if (colorPicker != null) {
            // Truncates the fraction of 255: on a 200 px bar an offset of 100 gives 0.5 * 255 =
            // 127.5, stored as 127. setmBValue recomputes the picker's HSV and redraws its HSV
            // bars.
            int blue = new Float((amount * valuePerPixel) * 255f).intValue();
            colorPicker.setmBValue(blue);
            colorPicker.invalidate();
            if (valueListener != null) {
                valueListener.onValueChanged(blue);
            }
        }
    }

 /**
  * 设置游标可拖动的颜色拾取器
  */
    public void setColorPicker(ColorPicker colorPicker) {
        this.colorPicker = colorPicker;
    }

    /**
 　* 设置颜色的改变监听器
 　*/
    public void setOnValueChangedListener(final OnValueChangedListener listener) {
        valueListener = listener;
    }


    /**
     * Receives the new blue component, 0–255, after the picker has taken it.
     */
    public interface OnValueChangedListener {
        /**
         * 颜色的值改变时候所要触发的方法
         */
        void onValueChanged(int pc);
    }
}
