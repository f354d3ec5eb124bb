/*
 * Draws a touch crosshair with a floating text tip over whatever lies beneath the view, shown only
 * while a finger is down. onTouchEvent stores each touch point, reports it to the OnMoveListener,
 * sets or clears showTip and requests a redraw. onDraw then draws two full-length lines through
 * the stored point plus a rounded box holding the text last given to setTipText. The view size
 * from onSizeChanged sets the line lengths and the right-edge limit for the tip box.
 */
package com.pritarel.smarthome.core.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.utils.DensityUtils;

public class DeviceRecordView extends View {

    private Context context;
    /**
     * 显示辅助线文本画笔
     */
    private TextPaint tipTextPaint;
    /**
     * 提示框背景画笔
     */
    private Paint tipBackgroundPaint;
    /**
     * 辅助线画笔
     */
    private Paint linePaint;
    /**
     * 触摸点坐标
     */
    private float touchX, touchY;
    /**
     * 是否显示辅助
     */
    private boolean showTip;
    /**
     * 提示文本
     */
    private String tipText;

    /**
     * Set only in onSizeChanged; they stay 0 until the first layout, so lines drawn before then
     * have zero length.
     */
    private float viewWidth, viewHeight;

    /**
     * Text size in pixels from the drv_infoTipTextSize attribute, 40 when the attribute is absent.
     */
    private float tipTextSize;

    private OnMoveListener moveListener;

    public DeviceRecordView(Context context) {
        this(context, null);
    }

    public DeviceRecordView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * readAttributes must run before initPaints, because initPaints copies tipTextSize into the
     * text paint.
     */
    public DeviceRecordView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        readAttributes(context, attrs);
        initPaints();
    }

    //绘制辅助线
    private void drawCrosshair(Canvas canvas) {
        canvas.drawLine(0, touchY, viewWidth, touchY, linePaint);
        canvas.drawLine(touchX, 0, touchX, viewHeight, linePaint);
        drawTip(canvas, tipText, touchX, touchY);
    }

    //手指按住屏幕时，显示数据文本
    private void drawTip(Canvas canvas, String tipText, float centerX, float top) {
        if (TextUtils.isEmpty(tipText)) {
            return;
        }
        // The layout wraps the text at a fixed 350 px, so the box width is always 350 px, however
        // short the text is.
        StaticLayout staticLayout = StaticLayout.Builder.obtain(tipText, 0, tipText.length(), tipTextPaint, 350).build();
        int height = staticLayout.getHeight();
        int width = staticLayout.getWidth();
        float right, bottom, left;
        // The default spot is 5dp right of the touch point and 100dp above it.
        left = DensityUtils.dp2px(context, 5f) + centerX;
        top = top - DensityUtils.dp2px(context, 100);
        right = left + width;
        bottom = top + height;
        // If the box would cross the top edge, it flips to the left of the touch point and drops
        // 50dp below it. The top check comes first, so a box near the top-right corner also ends
        // up on the left.
        if (top <= 0) {
            //超出上边距 改变显示位置
            right = centerX - DensityUtils.dp2px(context, 5f);
            top = touchY + DensityUtils.dp2px(context, 50);
            bottom = top + height;
            left = right - width;
        } else if (right >= viewWidth) {
            //超出右边距 改变显示位置
            right = centerX - DensityUtils.dp2px(context, 5f);
            top = touchY - DensityUtils.dp2px(context, 100);
            bottom = top + height;
            left = right - width;
        }
        RectF rectF = new RectF(left, top, right, bottom);
        canvas.drawRoundRect(rectF, 10, 10, tipBackgroundPaint);
        canvas.save();
        // Text starts 5dp inside the box's left edge; save/restore keeps this shift from carrying
        // over to later drawing.
        canvas.translate(rectF.left + DensityUtils.dp2px(context, 5f), rectF.top);
        staticLayout.draw(canvas);
        canvas.restore();
    }

    //初始化 画笔
    private void initPaints() {
        linePaint = new Paint();
        linePaint.setColor(ContextCompat.getColor(context, R.color.white));
        linePaint.setStrokeWidth(3);
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);

        tipBackgroundPaint = new Paint();
        tipBackgroundPaint.setColor(ContextCompat.getColor(context, R.color.colorAppMain));
        tipBackgroundPaint.setStrokeWidth(2);
        tipBackgroundPaint.setAntiAlias(true);
        tipBackgroundPaint.setStyle(Paint.Style.FILL);

        tipTextPaint = new TextPaint();
        tipTextPaint.setColor(ContextCompat.getColor(context, R.color.white));
        tipTextPaint.setTextSize(tipTextSize);
        tipTextPaint.setTextAlign(Paint.Align.LEFT);
        tipTextPaint.setAntiAlias(true);
    }

    /**
     * 获取自定义属性
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DeviceRecordView);
        if (typedArray != null) {
            tipTextSize = typedArray.getDimension(R.styleable.DeviceRecordView_drv_infoTipTextSize, 40);
            typedArray.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showTip) {
            drawCrosshair(canvas);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The raw action is used without masking, so only single-pointer events match the cases
        // below.
        int action = event.getAction();
        touchX = event.getX();
        touchY = event.getY();
        // The listener is called for every event, before showTip changes, so it sees the point
        // even for actions that fall through to super.
        if (moveListener != null) {
            moveListener.onMove(touchX, touchY);
        }
        if (action == MotionEvent.ACTION_DOWN) {
            showTip = true;
            invalidate();
            // Returning true on DOWN claims the gesture, so MOVE and UP events keep arriving here.
            return true;
        }
        if (action == MotionEvent.ACTION_MOVE) {
            invalidate();
            return true;
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            showTip = false;
            invalidate();
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 设置View滑动监听
     */
    public void setOnMoveListener(OnMoveListener moveListener) {
        this.moveListener = moveListener;
    }

    /**
     * 设置消息提示文本
     */
    public void setTipText(String tipText) {
        // Null or empty text is ignored, so the previous tip text stays shown.
        if (!TextUtils.isEmpty(tipText)) {
            this.tipText = tipText;
        }
    }

    public interface OnMoveListener {
        /**
         * @param x 当前触摸点X坐标
         * @param y 当前触摸点Y坐标
         */
        void onMove(float x, float y);
    }
}
