/*
 * Keeps a wheel picker usable inside a vertical scroll container. When the wheel is attached, it
 * finds the nearest NestedScrollView ancestor. While a finger is down or moving on the wheel, it
 * asks that ancestor not to intercept touches, and it drops the request on ACTION_UP. Without such
 * an ancestor, touches go straight to the wheel.
 */
package com.pritarel.smarthome.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.core.widget.NestedScrollView;

import com.contrarywind.view.WheelView;

/**
 * 解决WheelView在NestedScrollView中的滚动冲突问题
 */
public class ScrollConflictWheelView extends WheelView {

    private NestedScrollView nestedScrollParent;

    public ScrollConflictWheelView(Context context) {
        super(context);
    }

    public ScrollConflictWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void requestParentDisallow(boolean disallow) {
        NestedScrollView parent = nestedScrollParent;
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallow);
        }
    }

    /**
     * Walks up the parent chain recursively and stops at the first NestedScrollView or at a parent
     * that is not a View, such as the view root; the field stays unchanged if none is found.
     */
    private void findNestedScrollParent(View view) {
        ViewParent parent = view.getParent();
        if (parent != null && parent instanceof View) {
            View parentView = (View) view.getParent();
            if (parentView instanceof NestedScrollView) {
                nestedScrollParent = (NestedScrollView) parentView;
                return;
            }
            findNestedScrollParent(parentView);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The search runs once the view is attached, when its parent chain is in place.
        findNestedScrollParent(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (nestedScrollParent != null) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    requestParentDisallow(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    requestParentDisallow(true);
                    break;
                case MotionEvent.ACTION_UP:
                    requestParentDisallow(false);
                    break;
            }
        }
        // The wheel's own handling runs for every event, whether or not the ancestor was told to
        // hold off.
        return super.onTouchEvent(event);
    }

}
