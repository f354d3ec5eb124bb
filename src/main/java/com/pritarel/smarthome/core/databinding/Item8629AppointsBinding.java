/*
 * Gives typed access to the twelve views of the item_8629_appoints layout: a nested LinearLayout,
 * three RelativeLayouts, a SwitchButton and seven TextViews. Both inflate overloads end in bind,
 * which looks up every child by id in a fixed order. bind returns an immutable holder only if all
 * twelve views are found; otherwise it throws a NullPointerException naming the first id it could
 * not find. getRoot returns the outer LinearLayout, so the layout's root must be one.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

/**
 * Binds item_8629_appoints. None of the fields is null once bind returns.
 */
public final class Item8629AppointsBinding implements ViewBinding {
    /**
     * The root as passed to bind. getRoot returns it typed as LinearLayout, which narrows the View
     * return type of the interface.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is a LinearLayout found below the root, separate from rootView; both share the type but
     * are looked up differently.
     */
    @NonNull
    public final LinearLayout ll8629ColorAppointsRgbw;

    @NonNull
    public final RelativeLayout rl8629ColorAppointEndTime;

    @NonNull
    public final RelativeLayout rl8629ColorAppointStartTime;

    @NonNull
    public final RelativeLayout rl8629ColorAppointsLightMode;

    @NonNull
    public final SwitchButton swb8629ColorAppoints;

    @NonNull
    public final TextView tv8629ColorAppointBrightness;

    @NonNull
    public final TextView tv8629ColorAppointEndTime;

    @NonNull
    public final TextView tv8629ColorAppointStartTime;

    @NonNull
    public final TextView tv8629ColorAppointWarm;

    @NonNull
    public final TextView tv8629ColorAppointWhite;

    @NonNull
    public final TextView tv8629ColorAppointsLightMode;

    @NonNull
    public final TextView tv8629ColorAppointsStartDate;

    /**
     * The constructor is private and only stores its arguments. bind calls it only after all
     * twelve lookups have returned non-null views.
     */
    private Item8629AppointsBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout ll8629ColorAppointsRgbw,
            @NonNull RelativeLayout rl8629ColorAppointEndTime,
            @NonNull RelativeLayout rl8629ColorAppointStartTime,
            @NonNull RelativeLayout rl8629ColorAppointsLightMode,
            @NonNull SwitchButton swb8629ColorAppoints,
            @NonNull TextView tv8629ColorAppointBrightness,
            @NonNull TextView tv8629ColorAppointEndTime,
            @NonNull TextView tv8629ColorAppointStartTime,
            @NonNull TextView tv8629ColorAppointWarm,
            @NonNull TextView tv8629ColorAppointWhite,
            @NonNull TextView tv8629ColorAppointsLightMode,
            @NonNull TextView tv8629ColorAppointsStartDate) {
        this.rootView = rootView;
        this.ll8629ColorAppointsRgbw = ll8629ColorAppointsRgbw;
        this.rl8629ColorAppointEndTime = rl8629ColorAppointEndTime;
        this.rl8629ColorAppointStartTime = rl8629ColorAppointStartTime;
        this.rl8629ColorAppointsLightMode = rl8629ColorAppointsLightMode;
        this.swb8629ColorAppoints = swb8629ColorAppoints;
        this.tv8629ColorAppointBrightness = tv8629ColorAppointBrightness;
        this.tv8629ColorAppointEndTime = tv8629ColorAppointEndTime;
        this.tv8629ColorAppointStartTime = tv8629ColorAppointStartTime;
        this.tv8629ColorAppointWarm = tv8629ColorAppointWarm;
        this.tv8629ColorAppointWhite = tv8629ColorAppointWhite;
        this.tv8629ColorAppointsLightMode = tv8629ColorAppointsLightMode;
        this.tv8629ColorAppointsStartDate = tv8629ColorAppointsStartDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Item8629AppointsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the caller gets a detached root without container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Item8629AppointsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the parent only supplies layout params. Attaching is
        // done by addView below, which keeps root as the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.item_8629_appoints, parent, false);
        // attachToParent true with a null parent fails at addView, so the two arguments must be
        // consistent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Item8629AppointsBinding bind(@NonNull View rootView) {
        // Each lookup stores its id here first, so the throw after the block always names the
        // lookup that failed.
        int id;
        // A break from any check skips the return and falls through to the throw. Checks stop at
        // the first failure, so the views after it are never looked up. For example, if only
        // tv_8629_color_appoint_warm is absent, the eight lookups before it pass, the three after
        // it never run, and the message names the warm id.
        missingId: {
            id = R.id.ll_8629_color_appoints_rgbw;
            // findChildViewById searches the views below rootView, not rootView itself. A view
            // found under this id that is not a LinearLayout causes a ClassCastException here.
            LinearLayout ll8629ColorAppointsRgbw = ViewBindings.findChildViewById(rootView, id);
            if (ll8629ColorAppointsRgbw == null) {
                break missingId;
            }

            id = R.id.rl_8629_color_appoint_end_time;
            RelativeLayout rl8629ColorAppointEndTime = ViewBindings.findChildViewById(rootView, id);
            if (rl8629ColorAppointEndTime == null) {
                break missingId;
            }

            id = R.id.rl_8629_color_appoint_start_time;
            RelativeLayout rl8629ColorAppointStartTime = ViewBindings.findChildViewById(rootView, id);
            if (rl8629ColorAppointStartTime == null) {
                break missingId;
            }

            id = R.id.rl_8629_color_appoints_light_mode;
            RelativeLayout rl8629ColorAppointsLightMode = ViewBindings.findChildViewById(rootView, id);
            if (rl8629ColorAppointsLightMode == null) {
                break missingId;
            }

            id = R.id.swb_8629_color_appoints;
            // The result is cast to SwitchButton, so the view under this id in the layout must be
            // that class.
            SwitchButton swb8629ColorAppoints = ViewBindings.findChildViewById(rootView, id);
            if (swb8629ColorAppoints == null) {
                break missingId;
            }

            id = R.id.tv_8629_color_appoint_brightness;
            TextView tv8629ColorAppointBrightness = ViewBindings.findChildViewById(rootView, id);
            if (tv8629ColorAppointBrightness == null) {
                break missingId;
            }

            id = R.id.tv_8629_color_appoint_end_time;
            TextView tv8629ColorAppointEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tv8629ColorAppointEndTime == null) {
                break missingId;
            }

            id = R.id.tv_8629_color_appoint_start_time;
            TextView tv8629ColorAppointStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tv8629ColorAppointStartTime == null) {
                break missingId;
            }

            id = R.id.tv_8629_color_appoint_warm;
            TextView tv8629ColorAppointWarm = ViewBindings.findChildViewById(rootView, id);
            if (tv8629ColorAppointWarm == null) {
                break missingId;
            }

            id = R.id.tv_8629_color_appoint_white;
            TextView tv8629ColorAppointWhite = ViewBindings.findChildViewById(rootView, id);
            if (tv8629ColorAppointWhite == null) {
                break missingId;
            }

            id = R.id.tv_8629_color_appoints_light_mode;
            TextView tv8629ColorAppointsLightMode = ViewBindings.findChildViewById(rootView, id);
            if (tv8629ColorAppointsLightMode == null) {
                break missingId;
            }

            id = R.id.tv_8629_color_appoints_start_date;
            TextView tv8629ColorAppointsStartDate = ViewBindings.findChildViewById(rootView, id);
            if (tv8629ColorAppointsStartDate == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order. The root cast throws
            // ClassCastException if the bound view is not a LinearLayout.
            return new Item8629AppointsBinding((LinearLayout) rootView, ll8629ColorAppointsRgbw, rl8629ColorAppointEndTime, rl8629ColorAppointStartTime, rl8629ColorAppointsLightMode, swb8629ColorAppoints, tv8629ColorAppointBrightness, tv8629ColorAppointEndTime, tv8629ColorAppointStartTime, tv8629ColorAppointWarm, tv8629ColorAppointWhite, tv8629ColorAppointsLightMode, tv8629ColorAppointsStartDate);
        }
        // getResourceName expands the failing id into its full package:type/entry name, which is
        // appended to the message prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
