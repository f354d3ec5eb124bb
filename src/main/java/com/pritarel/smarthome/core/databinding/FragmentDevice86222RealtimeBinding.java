/*
 * Gives typed access to four ImageViews, a ProgressBar and eight TextViews in the
 * fragment_device_86222_realtime layout. An instance comes either from inflate, which builds the
 * layout and hands its root to bind, or from bind on a view inflated elsewhere. bind resolves the
 * thirteen ids one after another. It either returns an instance with all of them set or throws,
 * naming the first one that is absent. The instance holds only these final references.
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
 * Binds fragment_device_86222_realtime. None of the fields is null once bind returns.
 */
public final class FragmentDevice86222RealtimeBinding implements ViewBinding {
    /**
     * Produced by casting the view given to bind, and returned unchanged by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each ImageView field requires an ImageView, or a subclass, at its id. A different widget
     * there fails the typed assignment in bind with ClassCastException instead of the missing-view
     * error.
     */
    @NonNull
    public final ImageView ivDevice86222RealtimeBattery;

    @NonNull
    public final ImageView ivDevice86222RealtimeBehind;

    @NonNull
    public final ImageView ivDevice86222RealtimeConnectState;

    @NonNull
    public final ImageView ivDevice86222RealtimeFeed;

    /**
     * This class never sets the ProgressBar's range or progress, so those values come from the
     * layout until a caller changes them.
     */
    @NonNull
    public final ProgressBar pbDevice86222RealtimeClean;

    /**
     * Eight TextView fields follow, all of the same type. Their order here, in the constructor and
     * in bind's final call must stay in step, because a swap compiles and silently points a field
     * at the wrong view.
     */
    @NonNull
    public final TextView tvDevice86222RealtimeChangeWaterDay;

    @NonNull
    public final TextView tvDevice86222RealtimeChangeWaterPeriod;

    @NonNull
    public final TextView tvDevice86222RealtimeChangeWaterReset;

    @NonNull
    public final TextView tvDevice86222RealtimeChangeWaterTips;

    @NonNull
    public final TextView tvDevice86222RealtimeCleanlinessPercent;

    @NonNull
    public final TextView tvDevice86222RealtimeFeedShort;

    @NonNull
    public final TextView tvDevice86222RealtimeFeedTime;

    @NonNull
    public final TextView tvDevice86222RealtimeTitle;

    /**
     * Private, so instances exist only after bind has found all thirteen views; no field is null
     * and no lookup is repeated later.
     */
    private FragmentDevice86222RealtimeBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivDevice86222RealtimeBattery,
            @NonNull ImageView ivDevice86222RealtimeBehind,
            @NonNull ImageView ivDevice86222RealtimeConnectState,
            @NonNull ImageView ivDevice86222RealtimeFeed,
            @NonNull ProgressBar pbDevice86222RealtimeClean,
            @NonNull TextView tvDevice86222RealtimeChangeWaterDay,
            @NonNull TextView tvDevice86222RealtimeChangeWaterPeriod,
            @NonNull TextView tvDevice86222RealtimeChangeWaterReset,
            @NonNull TextView tvDevice86222RealtimeChangeWaterTips,
            @NonNull TextView tvDevice86222RealtimeCleanlinessPercent,
            @NonNull TextView tvDevice86222RealtimeFeedShort,
            @NonNull TextView tvDevice86222RealtimeFeedTime,
            @NonNull TextView tvDevice86222RealtimeTitle) {
        this.rootView = rootView;
        this.ivDevice86222RealtimeBattery = ivDevice86222RealtimeBattery;
        this.ivDevice86222RealtimeBehind = ivDevice86222RealtimeBehind;
        this.ivDevice86222RealtimeConnectState = ivDevice86222RealtimeConnectState;
        this.ivDevice86222RealtimeFeed = ivDevice86222RealtimeFeed;
        this.pbDevice86222RealtimeClean = pbDevice86222RealtimeClean;
        this.tvDevice86222RealtimeChangeWaterDay = tvDevice86222RealtimeChangeWaterDay;
        this.tvDevice86222RealtimeChangeWaterPeriod = tvDevice86222RealtimeChangeWaterPeriod;
        this.tvDevice86222RealtimeChangeWaterReset = tvDevice86222RealtimeChangeWaterReset;
        this.tvDevice86222RealtimeChangeWaterTips = tvDevice86222RealtimeChangeWaterTips;
        this.tvDevice86222RealtimeCleanlinessPercent = tvDevice86222RealtimeCleanlinessPercent;
        this.tvDevice86222RealtimeFeedShort = tvDevice86222RealtimeFeedShort;
        this.tvDevice86222RealtimeFeedTime = tvDevice86222RealtimeFeedTime;
        this.tvDevice86222RealtimeTitle = tvDevice86222RealtimeTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice86222RealtimeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is left unattached and gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice86222RealtimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false, since attaching through it would return the parent
        // rather than the layout root. The root is added to the parent afterwards, so a non-null
        // parent is required when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_device_86222_realtime, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice86222RealtimeBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its lookup, so a break out of this block leaves id pointing at
        // the view that was not found. Checking stops at the first failure.
        missingId: {
            id = R.id.iv_device_86222_realtime_battery;
            ImageView ivDevice86222RealtimeBattery = ViewBindings.findChildViewById(rootView, id);
            if (ivDevice86222RealtimeBattery == null) {
                break missingId;
            }

            id = R.id.iv_device_86222_realtime_behind;
            ImageView ivDevice86222RealtimeBehind = ViewBindings.findChildViewById(rootView, id);
            if (ivDevice86222RealtimeBehind == null) {
                break missingId;
            }

            id = R.id.iv_device_86222_realtime_connect_state;
            ImageView ivDevice86222RealtimeConnectState = ViewBindings.findChildViewById(rootView, id);
            if (ivDevice86222RealtimeConnectState == null) {
                break missingId;
            }

            id = R.id.iv_device_86222_realtime_feed;
            ImageView ivDevice86222RealtimeFeed = ViewBindings.findChildViewById(rootView, id);
            if (ivDevice86222RealtimeFeed == null) {
                break missingId;
            }

            id = R.id.pb_device_86222_realtime_clean;
            ProgressBar pbDevice86222RealtimeClean = ViewBindings.findChildViewById(rootView, id);
            if (pbDevice86222RealtimeClean == null) {
                break missingId;
            }

            id = R.id.tv_device_86222_realtime_change_water_day;
            TextView tvDevice86222RealtimeChangeWaterDay = ViewBindings.findChildViewById(rootView, id);
            if (tvDevice86222RealtimeChangeWaterDay == null) {
                break missingId;
            }

            id = R.id.tv_device_86222_realtime_change_water_period;
            TextView tvDevice86222RealtimeChangeWaterPeriod = ViewBindings.findChildViewById(rootView, id);
            if (tvDevice86222RealtimeChangeWaterPeriod == null) {
                break missingId;
            }

            id = R.id.tv_device_86222_realtime_change_water_reset;
            TextView tvDevice86222RealtimeChangeWaterReset = ViewBindings.findChildViewById(rootView, id);
            if (tvDevice86222RealtimeChangeWaterReset == null) {
                break missingId;
            }

            id = R.id.tv_device_86222_realtime_change_water_tips;
            TextView tvDevice86222RealtimeChangeWaterTips = ViewBindings.findChildViewById(rootView, id);
            if (tvDevice86222RealtimeChangeWaterTips == null) {
                break missingId;
            }

            id = R.id.tv_device_86222_realtime_cleanliness_percent;
            TextView tvDevice86222RealtimeCleanlinessPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvDevice86222RealtimeCleanlinessPercent == null) {
                break missingId;
            }

            id = R.id.tv_device_86222_realtime_feed_short;
            TextView tvDevice86222RealtimeFeedShort = ViewBindings.findChildViewById(rootView, id);
            if (tvDevice86222RealtimeFeedShort == null) {
                break missingId;
            }

            id = R.id.tv_device_86222_realtime_feed_time;
            TextView tvDevice86222RealtimeFeedTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDevice86222RealtimeFeedTime == null) {
                break missingId;
            }

            id = R.id.tv_device_86222_realtime_title;
            TextView tvDevice86222RealtimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDevice86222RealtimeTitle == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded. The arguments follow the
            // constructor's parameter order exactly, and the cast needs a LinearLayout root.
            return new FragmentDevice86222RealtimeBinding((LinearLayout) rootView, ivDevice86222RealtimeBattery, ivDevice86222RealtimeBehind, ivDevice86222RealtimeConnectState, ivDevice86222RealtimeFeed, pbDevice86222RealtimeClean, tvDevice86222RealtimeChangeWaterDay, tvDevice86222RealtimeChangeWaterPeriod, tvDevice86222RealtimeChangeWaterReset, tvDevice86222RealtimeChangeWaterTips, tvDevice86222RealtimeCleanlinessPercent, tvDevice86222RealtimeFeedShort, tvDevice86222RealtimeFeedTime, tvDevice86222RealtimeTitle);
        }
        // Example: a layout without pb_device_86222_realtime_clean passes the four ImageView
        // lookups and breaks on the fifth, with id set to R.id.pb_device_86222_realtime_clean. The
        // message then ends with that id's full name, in the form
        // package:id/pb_device_86222_realtime_clean.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown before any instance is created, so a caller gets either a complete binding or
        // this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
