/*
 * Gathers the views of the fragment_device_3925_realtime layout into typed fields: five ImageViews
 * and three TextViews under a LinearLayout root. Either inflate overload builds the tree and calls
 * bind, which finds each child by id in a fixed order and builds the binding only if all eight
 * exist. bind may also be given a tree inflated elsewhere, as long as its root is a LinearLayout.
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
 * Binds fragment_device_3925_realtime. None of the fields is null once bind returns.
 */
public final class FragmentDevice3925RealtimeBinding implements ViewBinding {
    /**
     * bind stores the view it was given here after casting it, and getRoot returns it unchanged.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iv3925RealtimeBack;

    @NonNull
    public final ImageView iv3925RealtimeBattery;

    @NonNull
    public final ImageView iv3925RealtimeConnectState;

    @NonNull
    public final ImageView iv3925RealtimeDevicePic;

    @NonNull
    public final ImageView iv3925RealtimeStartStop;

    @NonNull
    public final TextView tv3925RealtimeTime;

    @NonNull
    public final TextView tv3925RealtimeTip;

    @NonNull
    public final TextView tv3925RealtimeTitle;

    /**
     * Private, so the only way in is bind, which has checked every argument for null first.
     */
    private FragmentDevice3925RealtimeBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView iv3925RealtimeBack,
            @NonNull ImageView iv3925RealtimeBattery,
            @NonNull ImageView iv3925RealtimeConnectState,
            @NonNull ImageView iv3925RealtimeDevicePic,
            @NonNull ImageView iv3925RealtimeStartStop,
            @NonNull TextView tv3925RealtimeTime,
            @NonNull TextView tv3925RealtimeTip,
            @NonNull TextView tv3925RealtimeTitle) {
        this.rootView = rootView;
        this.iv3925RealtimeBack = iv3925RealtimeBack;
        this.iv3925RealtimeBattery = iv3925RealtimeBattery;
        this.iv3925RealtimeConnectState = iv3925RealtimeConnectState;
        this.iv3925RealtimeDevicePic = iv3925RealtimeDevicePic;
        this.iv3925RealtimeStartStop = iv3925RealtimeStartStop;
        this.tv3925RealtimeTime = tv3925RealtimeTime;
        this.tv3925RealtimeTip = tv3925RealtimeTip;
        this.tv3925RealtimeTitle = tv3925RealtimeTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice3925RealtimeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root's layout params are not resolved against a container and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice3925RealtimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is kept from the inflater; the root is added to parent by hand below,
        // which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_device_3925_realtime, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing view throws with the root already inside
        // parent.
        return bind(root);
    }

    @NonNull
    public static FragmentDevice3925RealtimeBinding bind(@NonNull View rootView) {
        // Set before each lookup so the error path can report exactly which view was missing.
        int id;
        // Each null check breaks out of this labelled block to the error code after it.
        missingId: {
            id = R.id.iv_3925_realtime_back;
            // findChildViewById looks below rootView, not at rootView itself, and returns null
            // when no view has the id.
            ImageView iv3925RealtimeBack = ViewBindings.findChildViewById(rootView, id);
            if (iv3925RealtimeBack == null) {
                break missingId;
            }

            id = R.id.iv_3925_realtime_battery;
            ImageView iv3925RealtimeBattery = ViewBindings.findChildViewById(rootView, id);
            if (iv3925RealtimeBattery == null) {
                break missingId;
            }

            id = R.id.iv_3925_realtime_connect_state;
            ImageView iv3925RealtimeConnectState = ViewBindings.findChildViewById(rootView, id);
            if (iv3925RealtimeConnectState == null) {
                break missingId;
            }

            id = R.id.iv_3925_realtime_device_pic;
            ImageView iv3925RealtimeDevicePic = ViewBindings.findChildViewById(rootView, id);
            if (iv3925RealtimeDevicePic == null) {
                break missingId;
            }

            id = R.id.iv_3925_realtime_start_stop;
            ImageView iv3925RealtimeStartStop = ViewBindings.findChildViewById(rootView, id);
            if (iv3925RealtimeStartStop == null) {
                break missingId;
            }

            id = R.id.tv_3925_realtime_time;
            TextView tv3925RealtimeTime = ViewBindings.findChildViewById(rootView, id);
            if (tv3925RealtimeTime == null) {
                break missingId;
            }

            id = R.id.tv_3925_realtime_tip;
            TextView tv3925RealtimeTip = ViewBindings.findChildViewById(rootView, id);
            if (tv3925RealtimeTip == null) {
                break missingId;
            }

            id = R.id.tv_3925_realtime_title;
            TextView tv3925RealtimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tv3925RealtimeTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout, before any field is
            // set.
            return new FragmentDevice3925RealtimeBinding((LinearLayout) rootView, iv3925RealtimeBack, iv3925RealtimeBattery, iv3925RealtimeConnectState, iv3925RealtimeDevicePic, iv3925RealtimeStartStop, tv3925RealtimeTime, tv3925RealtimeTip, tv3925RealtimeTitle);
        }
        // A missing iv_3925_realtime_start_stop, for example, gives a message ending in
        // id/iv_3925_realtime_start_stop, the package:id/name form from getResourceName; the three
        // TextView lookups after it never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
