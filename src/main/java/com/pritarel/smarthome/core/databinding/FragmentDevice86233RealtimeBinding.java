/*
 * Maps the sixteen child views of the fragment_device_86233_realtime layout onto typed final
 * fields: one container typed only as View, four image views, a nested LinearLayout, a ProgressBar
 * and nine text views. Both inflate overloads create the view tree and pass its root to bind. bind
 * looks up every id beneath that root in a fixed sequence and returns a binding only when all are
 * present; otherwise it throws a NullPointerException naming the first one it missed. The
 * resulting binding holds references and nothing else, so the views' content and listeners are
 * entirely up to the caller.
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
 * Binds fragment_device_86233_realtime. None of the fields is null once bind returns.
 */
public final class FragmentDevice86233RealtimeBinding implements ViewBinding {
    /**
     * The view bind was given, cast to LinearLayout; getRoot returns it unchanged.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as plain View, so bind accepts any view class under this id and callers must cast for
     * anything beyond View methods.
     */
    @NonNull
    public final View cvDevice86233RealtimeSpeedGear;

    @NonNull
    public final ImageView ivDevice86233RealtimeBack;

    @NonNull
    public final ImageView ivDevice86233RealtimeBattery;

    @NonNull
    public final ImageView ivDevice86233RealtimeConnectState;

    @NonNull
    public final ImageView ivDevice86233RealtimeFeed;

    /**
     * A LinearLayout found beneath the root, and a different object from rootView even though both
     * have this type.
     */
    @NonNull
    public final LinearLayout llDevice86233RealtimeSpeedGear;

    /**
     * Holds only the reference; its range and progress are whatever the layout and the callers
     * set.
     */
    @NonNull
    public final ProgressBar pbDevice86233RealtimeClean;

    @NonNull
    public final TextView tvDevice86233RealtimeChangeWaterDay;

    @NonNull
    public final TextView tvDevice86233RealtimeChangeWaterPeriod;

    @NonNull
    public final TextView tvDevice86233RealtimeChangeWaterReset;

    @NonNull
    public final TextView tvDevice86233RealtimeChangeWaterTips;

    @NonNull
    public final TextView tvDevice86233RealtimeCleanlinessPercent;

    @NonNull
    public final TextView tvDevice86233RealtimeFeedShort;

    @NonNull
    public final TextView tvDevice86233RealtimeFeedTime;

    @NonNull
    public final TextView tvDevice86233RealtimeSpeedGear;

    @NonNull
    public final TextView tvDevice86233RealtimeTitle;

    /**
     * Private, so bind is the only path to an instance and each argument has already been checked
     * non-null there.
     */
    private FragmentDevice86233RealtimeBinding(@NonNull LinearLayout rootView,
            @NonNull View cvDevice86233RealtimeSpeedGear,
            @NonNull ImageView ivDevice86233RealtimeBack,
            @NonNull ImageView ivDevice86233RealtimeBattery,
            @NonNull ImageView ivDevice86233RealtimeConnectState,
            @NonNull ImageView ivDevice86233RealtimeFeed,
            @NonNull LinearLayout llDevice86233RealtimeSpeedGear,
            @NonNull ProgressBar pbDevice86233RealtimeClean,
            @NonNull TextView tvDevice86233RealtimeChangeWaterDay,
            @NonNull TextView tvDevice86233RealtimeChangeWaterPeriod,
            @NonNull TextView tvDevice86233RealtimeChangeWaterReset,
            @NonNull TextView tvDevice86233RealtimeChangeWaterTips,
            @NonNull TextView tvDevice86233RealtimeCleanlinessPercent,
            @NonNull TextView tvDevice86233RealtimeFeedShort,
            @NonNull TextView tvDevice86233RealtimeFeedTime,
            @NonNull TextView tvDevice86233RealtimeSpeedGear,
            @NonNull TextView tvDevice86233RealtimeTitle) {
        this.rootView = rootView;
        this.cvDevice86233RealtimeSpeedGear = cvDevice86233RealtimeSpeedGear;
        this.ivDevice86233RealtimeBack = ivDevice86233RealtimeBack;
        this.ivDevice86233RealtimeBattery = ivDevice86233RealtimeBattery;
        this.ivDevice86233RealtimeConnectState = ivDevice86233RealtimeConnectState;
        this.ivDevice86233RealtimeFeed = ivDevice86233RealtimeFeed;
        this.llDevice86233RealtimeSpeedGear = llDevice86233RealtimeSpeedGear;
        this.pbDevice86233RealtimeClean = pbDevice86233RealtimeClean;
        this.tvDevice86233RealtimeChangeWaterDay = tvDevice86233RealtimeChangeWaterDay;
        this.tvDevice86233RealtimeChangeWaterPeriod = tvDevice86233RealtimeChangeWaterPeriod;
        this.tvDevice86233RealtimeChangeWaterReset = tvDevice86233RealtimeChangeWaterReset;
        this.tvDevice86233RealtimeChangeWaterTips = tvDevice86233RealtimeChangeWaterTips;
        this.tvDevice86233RealtimeCleanlinessPercent = tvDevice86233RealtimeCleanlinessPercent;
        this.tvDevice86233RealtimeFeedShort = tvDevice86233RealtimeFeedShort;
        this.tvDevice86233RealtimeFeedTime = tvDevice86233RealtimeFeedTime;
        this.tvDevice86233RealtimeSpeedGear = tvDevice86233RealtimeSpeedGear;
        this.tvDevice86233RealtimeTitle = tvDevice86233RealtimeTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the view passed to bind; on the inflate path that is the layout root, not the
        // parent it may have been added to.
        return rootView;
    }

    @NonNull
    public static FragmentDevice86233RealtimeBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attach, so the root is returned detached and the inflater
        // applies none of its layout_ attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice86233RealtimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false because LayoutInflater would otherwise return parent instead of
        // the layout root; the root is added separately so bind still receives it. A null parent
        // with attachToParent true makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.fragment_device_86233_realtime, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice86233RealtimeBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out of this labelled block with id still holding that view's id,
        // and the throw below reports it. The order decides the report: if both
        // pb_device_86233_realtime_clean and tv_device_86233_realtime_title are absent, the
        // progress bar comes earlier and is the one named.
        missingId: {
            id = R.id.cv_device_86233_realtime_speed_gear;
            View cvDevice86233RealtimeSpeedGear = ViewBindings.findChildViewById(rootView, id);
            if (cvDevice86233RealtimeSpeedGear == null) {
                break missingId;
            }

            id = R.id.iv_device_86233_realtime_back;
            ImageView ivDevice86233RealtimeBack = ViewBindings.findChildViewById(rootView, id);
            if (ivDevice86233RealtimeBack == null) {
                break missingId;
            }

            id = R.id.iv_device_86233_realtime_battery;
            ImageView ivDevice86233RealtimeBattery = ViewBindings.findChildViewById(rootView, id);
            if (ivDevice86233RealtimeBattery == null) {
                break missingId;
            }

            id = R.id.iv_device_86233_realtime_connect_state;
            ImageView ivDevice86233RealtimeConnectState = ViewBindings.findChildViewById(rootView, id);
            if (ivDevice86233RealtimeConnectState == null) {
                break missingId;
            }

            id = R.id.iv_device_86233_realtime_feed;
            ImageView ivDevice86233RealtimeFeed = ViewBindings.findChildViewById(rootView, id);
            if (ivDevice86233RealtimeFeed == null) {
                break missingId;
            }

            id = R.id.ll_device_86233_realtime_speed_gear;
            // The generic lookup casts at this assignment, so a view of another class under this
            // id throws ClassCastException instead of reaching the null check.
            LinearLayout llDevice86233RealtimeSpeedGear = ViewBindings.findChildViewById(rootView, id);
            if (llDevice86233RealtimeSpeedGear == null) {
                break missingId;
            }

            id = R.id.pb_device_86233_realtime_clean;
            ProgressBar pbDevice86233RealtimeClean = ViewBindings.findChildViewById(rootView, id);
            if (pbDevice86233RealtimeClean == null) {
                break missingId;
            }

            id = R.id.tv_device_86233_realtime_change_water_day;
            TextView tvDevice86233RealtimeChangeWaterDay = ViewBindings.findChildViewById(rootView, id);
            if (tvDevice86233RealtimeChangeWaterDay == null) {
                break missingId;
            }

            id = R.id.tv_device_86233_realtime_change_water_period;
            TextView tvDevice86233RealtimeChangeWaterPeriod = ViewBindings.findChildViewById(rootView, id);
            if (tvDevice86233RealtimeChangeWaterPeriod == null) {
                break missingId;
            }

            id = R.id.tv_device_86233_realtime_change_water_reset;
            TextView tvDevice86233RealtimeChangeWaterReset = ViewBindings.findChildViewById(rootView, id);
            if (tvDevice86233RealtimeChangeWaterReset == null) {
                break missingId;
            }

            id = R.id.tv_device_86233_realtime_change_water_tips;
            TextView tvDevice86233RealtimeChangeWaterTips = ViewBindings.findChildViewById(rootView, id);
            if (tvDevice86233RealtimeChangeWaterTips == null) {
                break missingId;
            }

            id = R.id.tv_device_86233_realtime_cleanliness_percent;
            TextView tvDevice86233RealtimeCleanlinessPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvDevice86233RealtimeCleanlinessPercent == null) {
                break missingId;
            }

            id = R.id.tv_device_86233_realtime_feed_short;
            TextView tvDevice86233RealtimeFeedShort = ViewBindings.findChildViewById(rootView, id);
            if (tvDevice86233RealtimeFeedShort == null) {
                break missingId;
            }

            id = R.id.tv_device_86233_realtime_feed_time;
            TextView tvDevice86233RealtimeFeedTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDevice86233RealtimeFeedTime == null) {
                break missingId;
            }

            id = R.id.tv_device_86233_realtime_speed_gear;
            TextView tvDevice86233RealtimeSpeedGear = ViewBindings.findChildViewById(rootView, id);
            if (tvDevice86233RealtimeSpeedGear == null) {
                break missingId;
            }

            id = R.id.tv_device_86233_realtime_title;
            TextView tvDevice86233RealtimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDevice86233RealtimeTitle == null) {
                break missingId;
            }

            // Reached only when all sixteen child lookups succeeded; the cast then requires the
            // layout's top element to be a LinearLayout.
            return new FragmentDevice86233RealtimeBinding((LinearLayout) rootView, cvDevice86233RealtimeSpeedGear, ivDevice86233RealtimeBack, ivDevice86233RealtimeBattery, ivDevice86233RealtimeConnectState, ivDevice86233RealtimeFeed, llDevice86233RealtimeSpeedGear, pbDevice86233RealtimeClean, tvDevice86233RealtimeChangeWaterDay, tvDevice86233RealtimeChangeWaterPeriod, tvDevice86233RealtimeChangeWaterReset, tvDevice86233RealtimeChangeWaterTips, tvDevice86233RealtimeCleanlinessPercent, tvDevice86233RealtimeFeedShort, tvDevice86233RealtimeFeedTime, tvDevice86233RealtimeSpeedGear, tvDevice86233RealtimeTitle);
        }
        // getResourceName gives the package:id/entry form, so a failed first lookup yields a
        // message ending in id/cv_device_86233_realtime_speed_gear.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
