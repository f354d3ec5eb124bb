/*
 * Turns touches on a ring-shaped image into a colour and an angle. onTouchEvent accepts only
 * points between innerCircle times the radius and the radius, and pixelAt samples the displayed
 * bitmap at the touch point. Touches outside that ring fall through to the ImageView's own
 * handling.
 */
package com.elnorix.colorpickerdemo.colorpicker.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image (a colour ring) that reports the pixel colour and the angle under a touch. Touches
 * inside the inner circle (a fraction of the radius) are not reported.
 */
public class MyColorPickerImageView extends AppCompatImageView {

    /**
     * The fraction of the view radius below which touches are ignored. It defaults to 0, which
     * accepts the whole disc.
     */
    private float innerCircle;
    private OnTouchPixListener onTouchPixListener;

    public MyColorPickerImageView(Context context) {
        this(context, null);
    }

    public MyColorPickerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyColorPickerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setInnerCircle(float innerCircle) {
        this.innerCircle = innerCircle;
    }

    public void setOnTouchPixListener(OnTouchPixListener listener) {
        this.onTouchPixListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - getWidth() / 2f, dy = event.getY() - getHeight() / 2f;
        float r = Math.min(getWidth(), getHeight()) / 2f;
        // Example: with a 200x200 view and innerCircle 0.6, r is 100, so only touches between 60
        // and 100 px from the centre are reported.
        if (r <= 0 || Math.hypot(dx, dy) < r * innerCircle || Math.hypot(dx, dy) > r) {
            return super.onTouchEvent(event);
        }
        // dy is not negated here, so the angle grows clockwise on screen: a touch straight below
        // the centre gives 90.
        float angle = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
        if (onTouchPixListener != null) {
            onTouchPixListener.onTouchPix(pixelAt(event.getX(), event.getY()), angle);
        }
        return true;
    }

    private int pixelAt(float x, float y) {
        Drawable d = getDrawable();
        if (d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap() != null) {
            Bitmap b = ((BitmapDrawable) d).getBitmap();
            // Scales view coordinates to bitmap pixels by the ratio of the two sizes, treating the
            // bitmap as stretched over the whole view. Math.max(1, ...) keeps a zero view size
            // from dividing by zero.
            int px = (int) (x * b.getWidth() / Math.max(1, getWidth()));
            int py = (int) (y * b.getHeight() / Math.max(1, getHeight()));
            if (px >= 0 && py >= 0 && px < b.getWidth() && py < b.getHeight()) {
                return b.getPixel(px, py);
            }
        }
        // White comes back when the drawable is not a bitmap or the point falls outside it.
        return Color.WHITE;
    }

    public interface OnTouchPixListener {
        void onTouchPix(int color, float angle);
    }
}
