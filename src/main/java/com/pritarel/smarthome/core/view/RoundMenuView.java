/*
 * Draws a round menu and maps touches back onto the part drawn under the finger. onDraw and partAt
 * share one geometry: the outer radius is half the smaller side, the core's radius is mCoreWidth
 * times that, and the ring is divided evenly among the items in mRoundMenus. onTouchEvent records
 * the pressed part in mTouched, which onDraw uses to paint that part in mCoreMenuSelectColor, and
 * a listener fires only when the finger is lifted over the same part.
 */
package com.pritarel.smarthome.core.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 圆形菜单: a ring split into equal sectors (one per added menu, the first centred on top, going
 * clockwise) around a round core button. A tap on a sector or on the core runs its listener.
 */
public class RoundMenuView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final List<MenuItem2> mRoundMenus = new ArrayList<>();

    /**
     * Used only for the plain circle drawn when there are no items, and copied onto items by
     * setRoundMenuSolidColor.
     */
    private int mRoundMenuSolidColor = Color.WHITE;

    private int mCoreMenuColor = Color.WHITE;

    private int mCoreMenuSelectColor = Color.LTGRAY;

    private int mCoreMenuStrokeColor = Color.LTGRAY;

    private int mCoreMenuStrokeSize;

    /** core radius as a part of the view's radius */
    private double mCoreWidth = 0.4;

    private Bitmap mCoreBitmap;

    private OnClickListener mCoreListener;

    /** touched part: -2 none, -1 core, else the menu's index */
    private int mTouched = -2;

    public RoundMenuView(Context context) {
        super(context);
    }

    public RoundMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** 添加一个环形菜单 */
    public void addRoundMenu(MenuItem2 item) {
        if (item != null) {
            mRoundMenus.add(item);
            invalidate();
        }
    }

    /** 设置中心菜单 */
    public void setCoreMenu(int coreMenuColor, int coreMenuStrokeColor, int coreMenuSelectColor, int coreMenuStrokeSize,
                            double coreWidth, Bitmap coreBitmap, OnClickListener onClickListener) {
        mCoreMenuColor = coreMenuColor;
        mCoreMenuStrokeColor = coreMenuStrokeColor;
        mCoreMenuSelectColor = coreMenuSelectColor;
        mCoreMenuStrokeSize = coreMenuStrokeSize;
        // coreWidth is a fraction of the outer radius, not pixels; 0.4 on a radius of 100 gives a
        // core of radius 40.
        mCoreWidth = coreWidth;
        mCoreBitmap = coreBitmap;
        mCoreListener = onClickListener;
        invalidate();
    }

    public void setCoreBitmap(Bitmap coreBitmap) {
        mCoreBitmap = coreBitmap;
        invalidate();
    }

    public void setCoreMenuColor(int coreMenuColor) {
        mCoreMenuColor = coreMenuColor;
        invalidate();
    }

    public void setRoundMenuSolidColor(int solidColor) {
        mRoundMenuSolidColor = solidColor;
        for (MenuItem2 item : mRoundMenus) {
            // Only items already added are recoloured; items added later keep their own
            // solidColor.
            item.solidColor = solidColor;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        if (radius <= 0) {
            return;
        }
        int count = mRoundMenus.size();
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float sweep = count == 0 ? 360f : 360f / count;
        for (int i = 0; i < count; i++) {
            MenuItem2 item = mRoundMenus.get(i);
            // Canvas angles run clockwise from three o'clock, so -90 is the top. With 4 items the
            // sweep is 90: item 0 spans -135 to -45 around the top, and item 1 spans -45 to 45 on
            // the right.
            float start = -90f - sweep / 2 + i * sweep;
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mTouched == i ? mCoreMenuSelectColor : item.solidColor);
            // Each wedge is filled all the way to the centre; the core circle drawn afterwards
            // covers its inner part.
            canvas.drawArc(oval, start, sweep, true, mPaint);
            if (item.strokeSize > 0) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(item.strokeSize);
                mPaint.setColor(item.strokeColor);
                canvas.drawArc(oval, start, sweep, true, mPaint);
            }
            if (item.icon != null) {
                double middle = Math.toRadians(start + sweep / 2);
                // The icon sits midway between the core's edge and the outer edge, so radius 100
                // and core 0.4 give r = 70; the bitmap is centred on that point at its own size.
                float r = (float) (radius * (1 + mCoreWidth) / 2);
                float x = cx + (float) (r * Math.cos(middle)) - item.icon.getWidth() / 2f;
                float y = cy + (float) (r * Math.sin(middle)) - item.icon.getHeight() / 2f;
                canvas.drawBitmap(item.icon, x, y, null);
            }
        }
        if (count == 0) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mRoundMenuSolidColor);
            canvas.drawCircle(cx, cy, radius, mPaint);
        }
        float coreRadius = (float) (radius * mCoreWidth);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mTouched == -1 ? mCoreMenuSelectColor : mCoreMenuColor);
        canvas.drawCircle(cx, cy, coreRadius, mPaint);
        if (mCoreMenuStrokeSize > 0) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(mCoreMenuStrokeSize);
            mPaint.setColor(mCoreMenuStrokeColor);
            canvas.drawCircle(cx, cy, coreRadius, mPaint);
        }
        if (mCoreBitmap != null) {
            canvas.drawBitmap(mCoreBitmap, cx - mCoreBitmap.getWidth() / 2f, cy - mCoreBitmap.getHeight() / 2f, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true on down is what lets this view receive the up event.
                mTouched = partAt(event.getX(), event.getY());
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                int part = partAt(event.getX(), event.getY());
                // A tap counts only when down and up land on the same part, so sliding off a
                // sector before lifting fires nothing.
                if (part == mTouched) {
                    if (part == -1 && mCoreListener != null) {
                        mCoreListener.onClick(this);
                    } else if (part >= 0 && mRoundMenus.get(part).onClickListener != null) {
                        mRoundMenus.get(part).onClickListener.onClick(this);
                    }
                }
                mTouched = -2;
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                mTouched = -2;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    /** -2 outside, -1 the core, else the index of the menu under the point */
    private int partAt(float x, float y) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        double distance = Math.hypot(x - cx, y - cy);
        if (distance > radius) {
            return -2;
        }
        // A point on the core's edge belongs to the core, and the core is tested even when there
        // are no items.
        if (distance <= radius * mCoreWidth) {
            return -1;
        }
        int count = mRoundMenus.size();
        if (count == 0) {
            return -2;
        }
        float sweep = 360f / count;
        // angle clockwise from the top, shifted by half a sector so the first menu is centred on top
        double angle = Math.toDegrees(Math.atan2(x - cx, cy - y)) + sweep / 2;
        // Java's % keeps the sign of the left operand, so adding 360 and taking % again brings a
        // negative angle into the range 0 to 360.
        angle = (angle % 360 + 360) % 360;
        // The final % count keeps the index below count even if the division rounds up to count.
        return (int) (angle / sweep) % count;
    }

    /** 环形菜单的一项 */
    public static class MenuItem2 {
        public int solidColor = Color.WHITE;
        public int strokeColor = Color.LTGRAY;
        public int strokeSize;
        public Bitmap icon;
        public OnClickListener onClickListener;
    }
}
