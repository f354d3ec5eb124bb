/*
 * Turns an AppBarLayout's vertical offset into one of three states: expanded when the offset is
 * zero, collapsed once its size reaches the total scroll range, and in between otherwise. It calls
 * onStateChanged only when that state differs from the one seen last.
 */
package com.pritarel.smarthome.core.view;

import com.google.android.material.appbar.AppBarLayout;

/**
 * AppBarLayout的状态监听类
 */
public abstract class AppBarLayoutStateChangeListener implements AppBarLayout.OnOffsetChangedListener {
    /**
     * Starts as IDLE, so a first offset in between fires no callback.
     */
    private State currentState = State.IDLE;

    //完全展开状态，完全折叠状态，中间状态
    public enum State {
        EXPANDED,COLLAPSED,IDLE
    }
    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        if (offset == 0) { //完全展开
            if (currentState != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED);
            }
            currentState = State.EXPANDED;
        } else if (Math.abs(offset) >= appBarLayout.getTotalScrollRange()) { //完全折叠
            if (currentState != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED);
            }
            currentState = State.COLLAPSED;
        } else { //中间状态
            if (currentState != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE);
            }
            currentState = State.IDLE;
        }
    }
}
