/*
 * Keeps references to seventeen widgets of the fragment_device_8621b_realtime layout: image views,
 * a NestedScrollView, a ProgressBar, a BubbleSeekBar and text views. inflate builds the tree from
 * the layout and passes its root to bind. bind looks up each ID in a fixed order and stops at the
 * first one that is absent; otherwise it calls the private constructor with every view it found.
 * Every field is final, so an instance holds the same views for its whole life.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.xw.repo.BubbleSeekBar;

/**
 * Binds fragment_device_8621b_realtime. None of the fields is null once bind returns.
 */
public final class FragmentDevice8621bRealtimeBinding implements ViewBinding {
    /**
     * The layout's root, cast to LinearLayout in bind. getRoot returns it so the tree can be
     * shown. A root of another class makes bind throw ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iv8621PumpPumpSwitch;

    @NonNull
    public final ImageView iv8621PumpRealtimeBack;

    @NonNull
    public final ImageView iv8621PumpRealtimeConnectState;

    @NonNull
    public final ImageView ivDevice8621PumpBehind;

    @NonNull
    public final ImageView ivDevice8621PumpFeed;

    /**
     * Like every other widget here, this one is found by searching from the root, not from this
     * container. If an ID appears twice in the tree, the lookup returns whichever match the search
     * reaches first.
     */
    @NonNull
    public final NestedScrollView nsvContainer;

    @NonNull
    public final ProgressBar pb8621PumpClean;

    /**
     * findChildViewById is generic, so its result is cast to BubbleSeekBar where bind assigns it.
     * A view of another class under this ID makes bind fail with ClassCastException.
     */
    @NonNull
    public final BubbleSeekBar sb8621PumpPump;

    @NonNull
    public final TextView tv8621PumpChangeWaterDay;

    @NonNull
    public final TextView tv8621PumpChangeWaterReset;

    @NonNull
    public final TextView tv8621PumpChangeWaterTips;

    @NonNull
    public final TextView tv8621PumpFeedShort;

    @NonNull
    public final TextView tv8621PumpFeedTime;

    @NonNull
    public final TextView tv8621PumpPumpSwitch;

    @NonNull
    public final TextView tv8621PumpRealtimeTitle;

    @NonNull
    public final TextView tvChangeWaterPeriod;

    @NonNull
    public final TextView tvCleanlinessPercent;

    /**
     * Only bind calls this constructor, and only after every lookup has returned non-null. Its
     * parameter order must match the order of the arguments bind passes.
     */
    private FragmentDevice8621bRealtimeBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView iv8621PumpPumpSwitch,
            @NonNull ImageView iv8621PumpRealtimeBack,
            @NonNull ImageView iv8621PumpRealtimeConnectState,
            @NonNull ImageView ivDevice8621PumpBehind,
            @NonNull ImageView ivDevice8621PumpFeed,
            @NonNull NestedScrollView nsvContainer,
            @NonNull ProgressBar pb8621PumpClean,
            @NonNull BubbleSeekBar sb8621PumpPump,
            @NonNull TextView tv8621PumpChangeWaterDay,
            @NonNull TextView tv8621PumpChangeWaterReset,
            @NonNull TextView tv8621PumpChangeWaterTips,
            @NonNull TextView tv8621PumpFeedShort,
            @NonNull TextView tv8621PumpFeedTime,
            @NonNull TextView tv8621PumpPumpSwitch,
            @NonNull TextView tv8621PumpRealtimeTitle,
            @NonNull TextView tvChangeWaterPeriod,
            @NonNull TextView tvCleanlinessPercent) {
        // These are plain stores. No listener, text or progress is set here, so configuring the
        // widgets is up to whoever holds the binding.
        this.rootView = rootView;
        this.iv8621PumpPumpSwitch = iv8621PumpPumpSwitch;
        this.iv8621PumpRealtimeBack = iv8621PumpRealtimeBack;
        this.iv8621PumpRealtimeConnectState = iv8621PumpRealtimeConnectState;
        this.ivDevice8621PumpBehind = ivDevice8621PumpBehind;
        this.ivDevice8621PumpFeed = ivDevice8621PumpFeed;
        this.nsvContainer = nsvContainer;
        this.pb8621PumpClean = pb8621PumpClean;
        this.sb8621PumpPump = sb8621PumpPump;
        this.tv8621PumpChangeWaterDay = tv8621PumpChangeWaterDay;
        this.tv8621PumpChangeWaterReset = tv8621PumpChangeWaterReset;
        this.tv8621PumpChangeWaterTips = tv8621PumpChangeWaterTips;
        this.tv8621PumpFeedShort = tv8621PumpFeedShort;
        this.tv8621PumpFeedTime = tv8621PumpFeedTime;
        this.tv8621PumpPumpSwitch = tv8621PumpPumpSwitch;
        this.tv8621PumpRealtimeTitle = tv8621PumpRealtimeTitle;
        this.tvChangeWaterPeriod = tvChangeWaterPeriod;
        this.tvCleanlinessPercent = tvCleanlinessPercent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice8621bRealtimeBinding inflate(@NonNull LayoutInflater inflater) {
        // Short form with no parent and no attachment; the caller places getRoot() wherever it
        // needs it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice8621bRealtimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout parameters for the root, but attaching is left to the next step.
        // A true flag with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_device_8621b_realtime, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice8621bRealtimeBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up. After a break it still names the view that was not found,
        // and the code after the block turns that into the exception message.
        int id;
        missingId: {
            // Lookups run in the same order as the class's fields. When several views are missing,
            // only the first in this order is reported. For example, if both the feed image and
            // the cleanliness text are absent, the message names the feed image's ID.
            id = R.id.iv_8621_pump_pump_switch;
            ImageView iv8621PumpPumpSwitch = ViewBindings.findChildViewById(rootView, id);
            if (iv8621PumpPumpSwitch == null) {
                break missingId;
            }

            id = R.id.iv_8621_pump_realtime_back;
            ImageView iv8621PumpRealtimeBack = ViewBindings.findChildViewById(rootView, id);
            if (iv8621PumpRealtimeBack == null) {
                break missingId;
            }

            id = R.id.iv_8621_pump_realtime_connect_state;
            ImageView iv8621PumpRealtimeConnectState = ViewBindings.findChildViewById(rootView, id);
            if (iv8621PumpRealtimeConnectState == null) {
                break missingId;
            }

            id = R.id.iv_device_8621_pump_behind;
            ImageView ivDevice8621PumpBehind = ViewBindings.findChildViewById(rootView, id);
            if (ivDevice8621PumpBehind == null) {
                break missingId;
            }

            id = R.id.iv_device_8621_pump_feed;
            ImageView ivDevice8621PumpFeed = ViewBindings.findChildViewById(rootView, id);
            if (ivDevice8621PumpFeed == null) {
                break missingId;
            }

            id = R.id.nsv_container;
            NestedScrollView nsvContainer = ViewBindings.findChildViewById(rootView, id);
            if (nsvContainer == null) {
                break missingId;
            }

            id = R.id.pb_8621_pump_clean;
            ProgressBar pb8621PumpClean = ViewBindings.findChildViewById(rootView, id);
            if (pb8621PumpClean == null) {
                break missingId;
            }

            id = R.id.sb_8621_pump_pump;
            BubbleSeekBar sb8621PumpPump = ViewBindings.findChildViewById(rootView, id);
            if (sb8621PumpPump == null) {
                break missingId;
            }

            id = R.id.tv_8621_pump_change_water_day;
            TextView tv8621PumpChangeWaterDay = ViewBindings.findChildViewById(rootView, id);
            if (tv8621PumpChangeWaterDay == null) {
                break missingId;
            }

            id = R.id.tv_8621_pump_change_water_reset;
            TextView tv8621PumpChangeWaterReset = ViewBindings.findChildViewById(rootView, id);
            if (tv8621PumpChangeWaterReset == null) {
                break missingId;
            }

            id = R.id.tv_8621_pump_change_water_tips;
            TextView tv8621PumpChangeWaterTips = ViewBindings.findChildViewById(rootView, id);
            if (tv8621PumpChangeWaterTips == null) {
                break missingId;
            }

            id = R.id.tv_8621_pump_feed_short;
            TextView tv8621PumpFeedShort = ViewBindings.findChildViewById(rootView, id);
            if (tv8621PumpFeedShort == null) {
                break missingId;
            }

            id = R.id.tv_8621_pump_feed_time;
            TextView tv8621PumpFeedTime = ViewBindings.findChildViewById(rootView, id);
            if (tv8621PumpFeedTime == null) {
                break missingId;
            }

            id = R.id.tv_8621_pump_pump_switch;
            TextView tv8621PumpPumpSwitch = ViewBindings.findChildViewById(rootView, id);
            if (tv8621PumpPumpSwitch == null) {
                break missingId;
            }

            id = R.id.tv_8621_pump_realtime_title;
            TextView tv8621PumpRealtimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tv8621PumpRealtimeTitle == null) {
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

            // Reached only when all seventeen lookups succeeded. The arguments follow the
            // constructor's parameter order.
            return new FragmentDevice8621bRealtimeBinding((LinearLayout) rootView, iv8621PumpPumpSwitch, iv8621PumpRealtimeBack, iv8621PumpRealtimeConnectState, ivDevice8621PumpBehind, ivDevice8621PumpFeed, nsvContainer, pb8621PumpClean, sb8621PumpPump, tv8621PumpChangeWaterDay, tv8621PumpChangeWaterReset, tv8621PumpChangeWaterTips, tv8621PumpFeedShort, tv8621PumpFeedTime, tv8621PumpPumpSwitch, tv8621PumpRealtimeTitle, tvChangeWaterPeriod, tvCleanlinessPercent);
        }
        // getResourceName turns the integer ID into its package:type/name form, so the message
        // shows which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means callers either get every view or an exception, never a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
