/*
 * Turns an inflated fragment_device_8621c_realtime layout into one object with typed references to
 * its root LinearLayout and twenty-two views below it. Both inflate overloads build the view tree
 * and pass it to bind. bind looks up every view by id in a fixed order and either returns a fully
 * populated binding or throws, naming the first id it could not find. All fields are final and set
 * once in the private constructor, so a binding never changes after bind returns and holds no
 * other state.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

/**
 * Binds fragment_device_8621c_realtime. None of the fields is null once bind returns.
 */
public final class FragmentDevice8621cRealtimeBinding implements ViewBinding {
    /**
     * Holds the exact view that was passed to bind. Unlike the other fields it is not found by id;
     * it is only cast. getRoot is the only way to read it from outside the class.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iv8621cRealtimeBack;

    @NonNull
    public final ImageView iv8621cRealtimeConnectState;

    @NonNull
    public final ImageView iv8621cRealtimeIsLamp;

    @NonNull
    public final ImageView iv8621cRealtimeIsOxy;

    @NonNull
    public final ImageView iv8621cRealtimeIsPump;

    @NonNull
    public final ImageView ivDevice8621cBehind;

    @NonNull
    public final ImageView ivDevice8621cFeed;

    /**
     * These three LinearLayouts are containers found by id below the root. They are separate
     * objects from the root LinearLayout held in rootView.
     */
    @NonNull
    public final LinearLayout ll8621cRealtime24V;

    @NonNull
    public final LinearLayout ll8621cRealtime5V;

    @NonNull
    public final LinearLayout ll8621cRealtimeLightPort;

    @NonNull
    public final ProgressBar pb8621cClean;

    @NonNull
    public final TextView tv8621cChangeWaterDay;

    @NonNull
    public final TextView tv8621cChangeWaterReset;

    @NonNull
    public final TextView tv8621cChangeWaterTips;

    @NonNull
    public final TextView tv8621cFeedShort;

    @NonNull
    public final TextView tv8621cFeedTime;

    @NonNull
    public final TextView tv8621cRealtimeIsLamp;

    @NonNull
    public final TextView tv8621cRealtimeIsOxy;

    @NonNull
    public final TextView tv8621cRealtimeIsPump;

    @NonNull
    public final TextView tv8621cRealtimeTitle;

    @NonNull
    public final TextView tvChangeWaterPeriod;

    @NonNull
    public final TextView tvCleanlinessPercent;

    /**
     * The constructor is private, so bind is the only way to create an instance. It assigns its
     * arguments without checking them because bind has already rejected every null. Several
     * parameters share a type (seven ImageViews, eleven TextViews), so arguments passed in the
     * wrong position would still compile and would silently bind the wrong views.
     */
    private FragmentDevice8621cRealtimeBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView iv8621cRealtimeBack,
            @NonNull ImageView iv8621cRealtimeConnectState,
            @NonNull ImageView iv8621cRealtimeIsLamp,
            @NonNull ImageView iv8621cRealtimeIsOxy,
            @NonNull ImageView iv8621cRealtimeIsPump,
            @NonNull ImageView ivDevice8621cBehind,
            @NonNull ImageView ivDevice8621cFeed,
            @NonNull LinearLayout ll8621cRealtime24V,
            @NonNull LinearLayout ll8621cRealtime5V,
            @NonNull LinearLayout ll8621cRealtimeLightPort,
            @NonNull ProgressBar pb8621cClean,
            @NonNull TextView tv8621cChangeWaterDay,
            @NonNull TextView tv8621cChangeWaterReset,
            @NonNull TextView tv8621cChangeWaterTips,
            @NonNull TextView tv8621cFeedShort,
            @NonNull TextView tv8621cFeedTime,
            @NonNull TextView tv8621cRealtimeIsLamp,
            @NonNull TextView tv8621cRealtimeIsOxy,
            @NonNull TextView tv8621cRealtimeIsPump,
            @NonNull TextView tv8621cRealtimeTitle,
            @NonNull TextView tvChangeWaterPeriod,
            @NonNull TextView tvCleanlinessPercent) {
        this.rootView = rootView;
        this.iv8621cRealtimeBack = iv8621cRealtimeBack;
        this.iv8621cRealtimeConnectState = iv8621cRealtimeConnectState;
        this.iv8621cRealtimeIsLamp = iv8621cRealtimeIsLamp;
        this.iv8621cRealtimeIsOxy = iv8621cRealtimeIsOxy;
        this.iv8621cRealtimeIsPump = iv8621cRealtimeIsPump;
        this.ivDevice8621cBehind = ivDevice8621cBehind;
        this.ivDevice8621cFeed = ivDevice8621cFeed;
        this.ll8621cRealtime24V = ll8621cRealtime24V;
        this.ll8621cRealtime5V = ll8621cRealtime5V;
        this.ll8621cRealtimeLightPort = ll8621cRealtimeLightPort;
        this.pb8621cClean = pb8621cClean;
        this.tv8621cChangeWaterDay = tv8621cChangeWaterDay;
        this.tv8621cChangeWaterReset = tv8621cChangeWaterReset;
        this.tv8621cChangeWaterTips = tv8621cChangeWaterTips;
        this.tv8621cFeedShort = tv8621cFeedShort;
        this.tv8621cFeedTime = tv8621cFeedTime;
        this.tv8621cRealtimeIsLamp = tv8621cRealtimeIsLamp;
        this.tv8621cRealtimeIsOxy = tv8621cRealtimeIsOxy;
        this.tv8621cRealtimeIsPump = tv8621cRealtimeIsPump;
        this.tv8621cRealtimeTitle = tv8621cRealtimeTitle;
        this.tvChangeWaterPeriod = tvChangeWaterPeriod;
        this.tvCleanlinessPercent = tvCleanlinessPercent;
    }

    /**
     * Returns the same LinearLayout that bind received. The narrower return type means callers
     * need no cast. This is the view a caller attaches to a hierarchy.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. The layout_ attributes on the layout's root
     * element therefore have no parent to build LayoutParams from until some caller adds the view.
     */
    @NonNull
    public static FragmentDevice8621cRealtimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice8621cRealtimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent together with false lets the inflater build LayoutParams that suit parent
        // from the root element's attributes, without adding the view. Attaching is then done by
        // hand just below.
        View root = inflater.inflate(R.layout.fragment_device_8621c_realtime, parent, false);
        // When attachToParent is true, parent must be non-null. The one-argument inflate always
        // passes false, so it never reaches addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths end in bind. A freshly inflated tree therefore gets the same id
        // checks as a view handed to bind directly.
        return bind(root);
    }

    /**
     * Searches the tree below rootView and returns a binding only when all twenty-two ids resolve.
     * The result never holds a null field.
     */
    @NonNull
    public static FragmentDevice8621cRealtimeBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that, after a break, it still holds the id
        // whose lookup just failed.
        int id;
        // Every failed lookup breaks out of this block. The only normal exit is the return at its
        // end, so control reaches the code after the block only when a view is missing.
        missingId: {
            // Lookups run in this fixed order and stop at the first miss. When several views are
            // absent, only the earliest one in this order is reported.
            id = R.id.iv_8621c_realtime_back;
            // findChildViewById searches the views below rootView, not rootView itself, so an id
            // placed on the root element would never match here.
            ImageView iv8621cRealtimeBack = ViewBindings.findChildViewById(rootView, id);
            if (iv8621cRealtimeBack == null) {
                break missingId;
            }

            id = R.id.iv_8621c_realtime_connect_state;
            ImageView iv8621cRealtimeConnectState = ViewBindings.findChildViewById(rootView, id);
            if (iv8621cRealtimeConnectState == null) {
                break missingId;
            }

            id = R.id.iv_8621c_realtime_is_lamp;
            ImageView iv8621cRealtimeIsLamp = ViewBindings.findChildViewById(rootView, id);
            if (iv8621cRealtimeIsLamp == null) {
                break missingId;
            }

            id = R.id.iv_8621c_realtime_is_oxy;
            ImageView iv8621cRealtimeIsOxy = ViewBindings.findChildViewById(rootView, id);
            if (iv8621cRealtimeIsOxy == null) {
                break missingId;
            }

            id = R.id.iv_8621c_realtime_is_pump;
            ImageView iv8621cRealtimeIsPump = ViewBindings.findChildViewById(rootView, id);
            if (iv8621cRealtimeIsPump == null) {
                break missingId;
            }

            id = R.id.iv_device_8621c_behind;
            ImageView ivDevice8621cBehind = ViewBindings.findChildViewById(rootView, id);
            if (ivDevice8621cBehind == null) {
                break missingId;
            }

            id = R.id.iv_device_8621c_feed;
            ImageView ivDevice8621cFeed = ViewBindings.findChildViewById(rootView, id);
            if (ivDevice8621cFeed == null) {
                break missingId;
            }

            id = R.id.ll_8621c_realtime_24_v;
            LinearLayout ll8621cRealtime24V = ViewBindings.findChildViewById(rootView, id);
            if (ll8621cRealtime24V == null) {
                break missingId;
            }

            id = R.id.ll_8621c_realtime_5_v;
            LinearLayout ll8621cRealtime5V = ViewBindings.findChildViewById(rootView, id);
            if (ll8621cRealtime5V == null) {
                break missingId;
            }

            id = R.id.ll_8621c_realtime_light_port;
            LinearLayout ll8621cRealtimeLightPort = ViewBindings.findChildViewById(rootView, id);
            if (ll8621cRealtimeLightPort == null) {
                break missingId;
            }

            id = R.id.pb_8621c_clean;
            // The found view is cast to ProgressBar on assignment. If the layout puts a different
            // widget class under this id, bind throws ClassCastException here instead of reporting
            // a missing view; every other lookup casts the same way.
            ProgressBar pb8621cClean = ViewBindings.findChildViewById(rootView, id);
            if (pb8621cClean == null) {
                break missingId;
            }

            id = R.id.tv_8621c_change_water_day;
            TextView tv8621cChangeWaterDay = ViewBindings.findChildViewById(rootView, id);
            if (tv8621cChangeWaterDay == null) {
                break missingId;
            }

            id = R.id.tv_8621c_change_water_reset;
            TextView tv8621cChangeWaterReset = ViewBindings.findChildViewById(rootView, id);
            if (tv8621cChangeWaterReset == null) {
                break missingId;
            }

            id = R.id.tv_8621c_change_water_tips;
            TextView tv8621cChangeWaterTips = ViewBindings.findChildViewById(rootView, id);
            if (tv8621cChangeWaterTips == null) {
                break missingId;
            }

            id = R.id.tv_8621c_feed_short;
            TextView tv8621cFeedShort = ViewBindings.findChildViewById(rootView, id);
            if (tv8621cFeedShort == null) {
                break missingId;
            }

            id = R.id.tv_8621c_feed_time;
            TextView tv8621cFeedTime = ViewBindings.findChildViewById(rootView, id);
            if (tv8621cFeedTime == null) {
                break missingId;
            }

            id = R.id.tv_8621c_realtime_is_lamp;
            TextView tv8621cRealtimeIsLamp = ViewBindings.findChildViewById(rootView, id);
            if (tv8621cRealtimeIsLamp == null) {
                break missingId;
            }

            id = R.id.tv_8621c_realtime_is_oxy;
            TextView tv8621cRealtimeIsOxy = ViewBindings.findChildViewById(rootView, id);
            if (tv8621cRealtimeIsOxy == null) {
                break missingId;
            }

            id = R.id.tv_8621c_realtime_is_pump;
            TextView tv8621cRealtimeIsPump = ViewBindings.findChildViewById(rootView, id);
            if (tv8621cRealtimeIsPump == null) {
                break missingId;
            }

            id = R.id.tv_8621c_realtime_title;
            TextView tv8621cRealtimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tv8621cRealtimeTitle == null) {
                break missingId;
            }

            id = R.id.tv_change_water_period;
            TextView tvChangeWaterPeriod = ViewBindings.findChildViewById(rootView, id);
            if (tvChangeWaterPeriod == null) {
                break missingId;
            }

            id = R.id.tv_cleanliness_percent;
            TextView tvCleanlinessPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvCleanlinessPercent == null) {
                break missingId;
            }

            // The root is cast, not checked, so bind requires a LinearLayout root. Any other root
            // type throws ClassCastException, and only after all twenty-two lookups have
            // succeeded.
            return new FragmentDevice8621cRealtimeBinding((LinearLayout) rootView, iv8621cRealtimeBack, iv8621cRealtimeConnectState, iv8621cRealtimeIsLamp, iv8621cRealtimeIsOxy, iv8621cRealtimeIsPump, ivDevice8621cBehind, ivDevice8621cFeed, ll8621cRealtime24V, ll8621cRealtime5V, ll8621cRealtimeLightPort, pb8621cClean, tv8621cChangeWaterDay, tv8621cChangeWaterReset, tv8621cChangeWaterTips, tv8621cFeedShort, tv8621cFeedTime, tv8621cRealtimeIsLamp, tv8621cRealtimeIsOxy, tv8621cRealtimeIsPump, tv8621cRealtimeTitle, tvChangeWaterPeriod, tvCleanlinessPercent);
        }
        // For example, if every view up to tv_8621c_feed_short is present but tv_8621c_feed_time
        // is absent, id holds R.id.tv_8621c_feed_time. getResourceName then returns the full
        // package:id/tv_8621c_feed_time form, which becomes the tail of the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the NonNull contract of bind and both inflate
        // overloads. Callers get either a complete binding or this exception, never a partial one.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
