/*
 * Gathers the views of the fragment_device_3912_realtime layout into typed fields. Both inflate
 * overloads build the tree and pass it to bind. bind finds each required child by id in a fixed
 * order and calls the private constructor only when all eight exist. bind also works alone on a
 * tree inflated elsewhere, provided its root is a LinearLayout.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

/**
 * Binds fragment_device_3912_realtime. None of the fields is null once bind returns.
 */
public final class FragmentDevice3912RealtimeBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot; bind casts it to LinearLayout before storing
     * it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iv3912OpenWork;

    @NonNull
    public final ImageView iv3912RealtimeBack;

    @NonNull
    public final ImageView iv3912RealtimeBattery;

    @NonNull
    public final ImageView iv3912RealtimeConnectState;

    @NonNull
    public final TextView tv3912RealtimeTitle;

    @NonNull
    public final TextView tv3912WorkState;

    @NonNull
    public final TextView tv3912WorkTime;

    @NonNull
    public final TextView tv3912WorkTimeTip;

    private FragmentDevice3912RealtimeBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView iv3912OpenWork,
            @NonNull ImageView iv3912RealtimeBack,
            @NonNull ImageView iv3912RealtimeBattery,
            @NonNull ImageView iv3912RealtimeConnectState,
            @NonNull TextView tv3912RealtimeTitle,
            @NonNull TextView tv3912WorkState,
            @NonNull TextView tv3912WorkTime,
            @NonNull TextView tv3912WorkTimeTip) {
        this.rootView = rootView;
        this.iv3912OpenWork = iv3912OpenWork;
        this.iv3912RealtimeBack = iv3912RealtimeBack;
        this.iv3912RealtimeBattery = iv3912RealtimeBattery;
        this.iv3912RealtimeConnectState = iv3912RealtimeConnectState;
        this.tv3912RealtimeTitle = tv3912RealtimeTitle;
        this.tv3912WorkState = tv3912WorkState;
        this.tv3912WorkTime = tv3912WorkTime;
        this.tv3912WorkTimeTip = tv3912WorkTimeTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice3912RealtimeBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing no parent: the root gets no layout params from a container and is
        // attached to nothing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice3912RealtimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; parent only supplies layout params, and attaching happens
        // by hand below, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_device_3912_realtime, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice3912RealtimeBinding bind(@NonNull View rootView) {
        // Assigned before each lookup, so after a break it holds the id of the view that was not
        // found.
        int id;
        // Any failed lookup breaks to the error path after this block; the return at its end is
        // reached only when all eight views were found.
        missingId: {
            id = R.id.iv_3912_open_work;
            // findChildViewById searches below rootView, not rootView itself, and gives null when
            // no view has the id.
            ImageView iv3912OpenWork = ViewBindings.findChildViewById(rootView, id);
            if (iv3912OpenWork == null) {
                break missingId;
            }

            id = R.id.iv_3912_realtime_back;
            ImageView iv3912RealtimeBack = ViewBindings.findChildViewById(rootView, id);
            if (iv3912RealtimeBack == null) {
                break missingId;
            }

            id = R.id.iv_3912_realtime_battery;
            ImageView iv3912RealtimeBattery = ViewBindings.findChildViewById(rootView, id);
            if (iv3912RealtimeBattery == null) {
                break missingId;
            }

            id = R.id.iv_3912_realtime_connect_state;
            ImageView iv3912RealtimeConnectState = ViewBindings.findChildViewById(rootView, id);
            if (iv3912RealtimeConnectState == null) {
                break missingId;
            }

            id = R.id.tv_3912_realtime_title;
            TextView tv3912RealtimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tv3912RealtimeTitle == null) {
                break missingId;
            }

            id = R.id.tv_3912_work_state;
            TextView tv3912WorkState = ViewBindings.findChildViewById(rootView, id);
            if (tv3912WorkState == null) {
                break missingId;
            }

            id = R.id.tv_3912_work_time;
            TextView tv3912WorkTime = ViewBindings.findChildViewById(rootView, id);
            if (tv3912WorkTime == null) {
                break missingId;
            }

            id = R.id.tv_3912_work_time_tip;
            TextView tv3912WorkTimeTip = ViewBindings.findChildViewById(rootView, id);
            if (tv3912WorkTimeTip == null) {
                break missingId;
            }

            // A root of any type other than LinearLayout fails this cast with a ClassCastException
            // rather than the missing-view error.
            return new FragmentDevice3912RealtimeBinding((LinearLayout) rootView, iv3912OpenWork, iv3912RealtimeBack, iv3912RealtimeBattery, iv3912RealtimeConnectState, tv3912RealtimeTitle, tv3912WorkState, tv3912WorkTime, tv3912WorkTimeTip);
        }
        // getResourceName turns the id into package:id/name form, so a missing tv_3912_work_state
        // yields a message ending in id/tv_3912_work_state; lookups stop at the first gap, so
        // later gaps go unreported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
