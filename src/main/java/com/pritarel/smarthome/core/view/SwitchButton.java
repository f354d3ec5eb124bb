/*
 * Holds one boolean and paints it as a switch. Every route that changes it, whether a click,
 * Checkable's setChecked or toggle, goes through setChecked(boolean, boolean), which ignores a
 * repeat of the current state, redraws and, when asked, calls the listener. onMeasure asks for a
 * fixed default size, and onDraw derives the track and thumb from whatever size and padding it
 * gets.
 */
package com.pritarel.smarthome.core.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

/**
 * On/off switch: a rounded track with a round thumb. A click toggles it and tells the listener.
 * setChecked(checked, false) changes the state without telling the listener (used when a screen
 * shows values read from the device).
 */
public class SwitchButton extends View implements Checkable {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int checkedColor = Color.parseColor("#51D367");
    private int uncheckedColor = Color.parseColor("#DDDDDD");
    private boolean checked;
    private OnCheckedChangeListener onCheckedChangeListener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Made clickable so that taps reach performClick.
        setClickable(true);
    }

    @Override
    public boolean performClick() {
        // Toggling before super.performClick means any OnClickListener set on the view already
        // sees the new state.
        toggle();
        return super.performClick();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        setChecked(checked, true);
    }

    /**
     * @param notify whether the listener hears of the change
     */
    public void setChecked(boolean checked, boolean notify) {
        if (this.checked == checked) {
            // Setting the current value again neither redraws nor calls the listener.
            return;
        }
        this.checked = checked;
        invalidate();
        if (notify && onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, checked);
        }
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    /**
     * Track colours when on and when off.
     */
    public void setColor(int checkedColor, int uncheckedColor) {
        this.checkedColor = checkedColor;
        this.uncheckedColor = uncheckedColor;
        invalidate();
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The default is 48 by 28 dp plus padding; resolveSize gives way to an exact or smaller
        // size from the parent.
        int width = resolveSize((int) (48 * density) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize((int) (28 * density) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        // Half the track height, so the track's ends are semicircles. At density 2 with no
        // padding, the view is 96 by 56 and the radius is 28; the thumb, of radius 23.8, is
        // centred at x 68 when on and x 28 when off.
        float radius = (bottom - top) / 2f;
        rect.set(left, top, right, bottom);
        paint.setColor(checked ? checkedColor : uncheckedColor);
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(Color.WHITE);
        float cx = checked ? right - radius : left + radius;
        canvas.drawCircle(cx, top + radius, radius * 0.85f, paint);
    }
}
