/*
 * Wraps an inflated fragment_device_8621c_realtime_new layout in an object holding a typed, final
 * reference to its LinearLayout root and to thirty-two views below it, including two BubbleSeekBar
 * widgets and a NestedScrollView. inflate builds the tree from the layout resource and passes it
 * to bind. bind resolves each id in a fixed order and either constructs the binding or throws with
 * the name of the first id it could not resolve. There is no state beyond the fields set once in
 * the private constructor, so a binding stays tied to the one view tree it was built from.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * Binds fragment_device_8621c_realtime_new. None of the fields is null once bind returns.
 */
public final class FragmentDevice8621cRealtimeNewBinding implements ViewBinding {
    /**
     * The view given to bind, cast to LinearLayout. It is the only field not found through an id
     * lookup, and getRoot is its only accessor.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Both BubbleSeekBar fields come from the com.xw.repo library. The view at each id must be
     * that class or a subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final BubbleSeekBar bsb8621cRealtime24vPort;

    @NonNull
    public final BubbleSeekBar bsb8621cRealtime5vPort;

    /**
     * Three FrameLayout containers, one each for the 24V, 5V and light-port groups of views that
     * follow. Each is looked up independently, like every other field.
     */
    @NonNull
    public final FrameLayout fl8621cRealtime24V;

    @NonNull
    public final FrameLayout fl8621cRealtime5V;

    @NonNull
    public final FrameLayout fl8621cRealtimeLightPort;

    /**
     * The 24v port, the 5v port and the light each have a plain ImageView and a Switch ImageView.
     * The two ports also have name, power and power-title TextViews, and the light has a title
     * TextView. bind treats every one of these as required.
     */
    @NonNull
    public final ImageView iv8621cRealtime24vPort;

    @NonNull
    public final ImageView iv8621cRealtime24vPortSwitch;

    @NonNull
    public final ImageView iv8621cRealtime5vPort;

    @NonNull
    public final ImageView iv8621cRealtime5vPortSwitch;

    @NonNull
    public final ImageView iv8621cRealtimeBack;

    @NonNull
    public final ImageView iv8621cRealtimeConnectState;

    @NonNull
    public final ImageView iv8621cRealtimeLight;

    @NonNull
    public final ImageView iv8621cRealtimeLightSwitch;

    @NonNull
    public final ImageView ivDevice8621cBehind;

    @NonNull
    public final ImageView ivDevice8621cFeed;

    /**
     * The NestedScrollView is a looked-up descendant, not the root. Views nested inside it are
     * still found, because the lookup descends through the whole subtree below the root.
     */
    @NonNull
    public final NestedScrollView nsvContainer;

    /**
     * The only ProgressBar in the layout. Its lookup casts to ProgressBar, so a different widget
     * at this id fails with ClassCastException, not with the missing-view message.
     */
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
    public final TextView tv8621cRealtime24vPortName;

    @NonNull
    public final TextView tv8621cRealtime24vPortPower;

    @NonNull
    public final TextView tv8621cRealtime24vPortPowerTitle;

    @NonNull
    public final TextView tv8621cRealtime5vPortName;

    @NonNull
    public final TextView tv8621cRealtime5vPortPower;

    @NonNull
    public final TextView tv8621cRealtime5vPortPowerTitle;

    @NonNull
    public final TextView tv8621cRealtimeLightTitle;

    @NonNull
    public final TextView tv8621cRealtimeTitle;

    @NonNull
    public final TextView tvChangeWaterPeriod;

    @NonNull
    public final TextView tvCleanlinessPercent;

    /**
     * The constructor is private, so instances exist only through bind, which has already proved
     * every argument non-null. The parameters include ten ImageViews and fifteen TextViews in long
     * runs of one type, so the positional call in bind must keep this exact order; a swap compiles
     * and silently binds the wrong view.
     */
    private FragmentDevice8621cRealtimeNewBinding(@NonNull LinearLayout rootView,
            @NonNull BubbleSeekBar bsb8621cRealtime24vPort,
            @NonNull BubbleSeekBar bsb8621cRealtime5vPort,
            @NonNull FrameLayout fl8621cRealtime24V,
            @NonNull FrameLayout fl8621cRealtime5V,
            @NonNull FrameLayout fl8621cRealtimeLightPort,
            @NonNull ImageView iv8621cRealtime24vPort,
            @NonNull ImageView iv8621cRealtime24vPortSwitch,
            @NonNull ImageView iv8621cRealtime5vPort,
            @NonNull ImageView iv8621cRealtime5vPortSwitch,
            @NonNull ImageView iv8621cRealtimeBack,
            @NonNull ImageView iv8621cRealtimeConnectState,
            @NonNull ImageView iv8621cRealtimeLight,
            @NonNull ImageView iv8621cRealtimeLightSwitch,
            @NonNull ImageView ivDevice8621cBehind,
            @NonNull ImageView ivDevice8621cFeed,
            @NonNull NestedScrollView nsvContainer,
            @NonNull ProgressBar pb8621cClean,
            @NonNull TextView tv8621cChangeWaterDay,
            @NonNull TextView tv8621cChangeWaterReset,
            @NonNull TextView tv8621cChangeWaterTips,
            @NonNull TextView tv8621cFeedShort,
            @NonNull TextView tv8621cFeedTime,
            @NonNull TextView tv8621cRealtime24vPortName,
            @NonNull TextView tv8621cRealtime24vPortPower,
            @NonNull TextView tv8621cRealtime24vPortPowerTitle,
            @NonNull TextView tv8621cRealtime5vPortName,
            @NonNull TextView tv8621cRealtime5vPortPower,
            @NonNull TextView tv8621cRealtime5vPortPowerTitle,
            @NonNull TextView tv8621cRealtimeLightTitle,
            @NonNull TextView tv8621cRealtimeTitle,
            @NonNull TextView tvChangeWaterPeriod,
            @NonNull TextView tvCleanlinessPercent) {
        this.rootView = rootView;
        this.bsb8621cRealtime24vPort = bsb8621cRealtime24vPort;
        this.bsb8621cRealtime5vPort = bsb8621cRealtime5vPort;
        this.fl8621cRealtime24V = fl8621cRealtime24V;
        this.fl8621cRealtime5V = fl8621cRealtime5V;
        this.fl8621cRealtimeLightPort = fl8621cRealtimeLightPort;
        this.iv8621cRealtime24vPort = iv8621cRealtime24vPort;
        this.iv8621cRealtime24vPortSwitch = iv8621cRealtime24vPortSwitch;
        this.iv8621cRealtime5vPort = iv8621cRealtime5vPort;
        this.iv8621cRealtime5vPortSwitch = iv8621cRealtime5vPortSwitch;
        this.iv8621cRealtimeBack = iv8621cRealtimeBack;
        this.iv8621cRealtimeConnectState = iv8621cRealtimeConnectState;
        this.iv8621cRealtimeLight = iv8621cRealtimeLight;
        this.iv8621cRealtimeLightSwitch = iv8621cRealtimeLightSwitch;
        this.ivDevice8621cBehind = ivDevice8621cBehind;
        this.ivDevice8621cFeed = ivDevice8621cFeed;
        this.nsvContainer = nsvContainer;
        this.pb8621cClean = pb8621cClean;
        this.tv8621cChangeWaterDay = tv8621cChangeWaterDay;
        this.tv8621cChangeWaterReset = tv8621cChangeWaterReset;
        this.tv8621cChangeWaterTips = tv8621cChangeWaterTips;
        this.tv8621cFeedShort = tv8621cFeedShort;
        this.tv8621cFeedTime = tv8621cFeedTime;
        this.tv8621cRealtime24vPortName = tv8621cRealtime24vPortName;
        this.tv8621cRealtime24vPortPower = tv8621cRealtime24vPortPower;
        this.tv8621cRealtime24vPortPowerTitle = tv8621cRealtime24vPortPowerTitle;
        this.tv8621cRealtime5vPortName = tv8621cRealtime5vPortName;
        this.tv8621cRealtime5vPortPower = tv8621cRealtime5vPortPower;
        this.tv8621cRealtime5vPortPowerTitle = tv8621cRealtime5vPortPowerTitle;
        this.tv8621cRealtimeLightTitle = tv8621cRealtimeLightTitle;
        this.tv8621cRealtimeTitle = tv8621cRealtimeTitle;
        this.tvChangeWaterPeriod = tvChangeWaterPeriod;
        this.tvCleanlinessPercent = tvCleanlinessPercent;
    }

    /**
     * Returns the LinearLayout that bind received, typed narrowly so callers can use LinearLayout
     * methods without a cast. This is the view a caller attaches to a hierarchy.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and no attachment. The root element's layout_ attributes
     * therefore yield no LayoutParams until whoever adds the view supplies them.
     */
    @NonNull
    public static FragmentDevice8621cRealtimeNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice8621cRealtimeNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can derive LayoutParams for it from the root
        // element. The false flag stops the inflater from adding the view, so attaching is done
        // explicitly below.
        View root = inflater.inflate(R.layout.fragment_device_8621c_realtime_new, parent, false);
        // attachToParent true requires a non-null parent. The one-argument overload always passes
        // false and never reaches addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths end in bind, so a tree created here passes the same id checks as one
        // supplied to bind directly.
        return bind(root);
    }

    /**
     * Looks up each of the thirty-two views below rootView in declaration order. It returns a
     * binding only when all of them resolve, so no field of the result is ever null.
     */
    @NonNull
    public static FragmentDevice8621cRealtimeNewBinding bind(@NonNull View rootView) {
        // id lives outside the labeled block so that, after a break, it still names the lookup
        // that failed.
        int id;
        // Any failed lookup breaks out of this block. Because the block's only normal exit is its
        // final return, the statements after it run only for a missing view.
        missingId: {
            // Order matters only for reporting: the walk stops at the first absent id. If both
            // BubbleSeekBar ids are missing, only bsb_8621c_realtime_24v_port is named.
            id = R.id.bsb_8621c_realtime_24v_port;
            // findChildViewById skips rootView itself and searches only its descendants, so an id
            // on the root element cannot satisfy any of these lookups.
            BubbleSeekBar bsb8621cRealtime24vPort = ViewBindings.findChildViewById(rootView, id);
            if (bsb8621cRealtime24vPort == null) {
                break missingId;
            }

            id = R.id.bsb_8621c_realtime_5v_port;
            BubbleSeekBar bsb8621cRealtime5vPort = ViewBindings.findChildViewById(rootView, id);
            if (bsb8621cRealtime5vPort == null) {
                break missingId;
            }

            id = R.id.fl_8621c_realtime_24_v;
            FrameLayout fl8621cRealtime24V = ViewBindings.findChildViewById(rootView, id);
            if (fl8621cRealtime24V == null) {
                break missingId;
            }

            id = R.id.fl_8621c_realtime_5_v;
            FrameLayout fl8621cRealtime5V = ViewBindings.findChildViewById(rootView, id);
            if (fl8621cRealtime5V == null) {
                break missingId;
            }

            id = R.id.fl_8621c_realtime_light_port;
            FrameLayout fl8621cRealtimeLightPort = ViewBindings.findChildViewById(rootView, id);
            if (fl8621cRealtimeLightPort == null) {
                break missingId;
            }

            id = R.id.iv_8621c_realtime_24v_port;
            ImageView iv8621cRealtime24vPort = ViewBindings.findChildViewById(rootView, id);
            if (iv8621cRealtime24vPort == null) {
                break missingId;
            }

            id = R.id.iv_8621c_realtime_24v_port_switch;
            ImageView iv8621cRealtime24vPortSwitch = ViewBindings.findChildViewById(rootView, id);
            if (iv8621cRealtime24vPortSwitch == null) {
                break missingId;
            }

            id = R.id.iv_8621c_realtime_5v_port;
            ImageView iv8621cRealtime5vPort = ViewBindings.findChildViewById(rootView, id);
            if (iv8621cRealtime5vPort == null) {
                break missingId;
            }

            id = R.id.iv_8621c_realtime_5v_port_switch;
            ImageView iv8621cRealtime5vPortSwitch = ViewBindings.findChildViewById(rootView, id);
            if (iv8621cRealtime5vPortSwitch == null) {
                break missingId;
            }

            id = R.id.iv_8621c_realtime_back;
            ImageView iv8621cRealtimeBack = ViewBindings.findChildViewById(rootView, id);
            if (iv8621cRealtimeBack == null) {
                break missingId;
            }

            id = R.id.iv_8621c_realtime_connect_state;
            ImageView iv8621cRealtimeConnectState = ViewBindings.findChildViewById(rootView, id);
            if (iv8621cRealtimeConnectState == null) {
                break missingId;
            }

            id = R.id.iv_8621c_realtime_light;
            ImageView iv8621cRealtimeLight = ViewBindings.findChildViewById(rootView, id);
            if (iv8621cRealtimeLight == null) {
                break missingId;
            }

            id = R.id.iv_8621c_realtime_light_switch;
            ImageView iv8621cRealtimeLightSwitch = ViewBindings.findChildViewById(rootView, id);
            if (iv8621cRealtimeLightSwitch == null) {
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

            id = R.id.nsv_container;
            // The NestedScrollView is fetched by the same descendant search as every other view.
            // Nesting other views inside it does not hide them from the lookups that follow.
            NestedScrollView nsvContainer = ViewBindings.findChildViewById(rootView, id);
            if (nsvContainer == null) {
                break missingId;
            }

            id = R.id.pb_8621c_clean;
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

            id = R.id.tv_8621c_realtime_24v_port_name;
            TextView tv8621cRealtime24vPortName = ViewBindings.findChildViewById(rootView, id);
            if (tv8621cRealtime24vPortName == null) {
                break missingId;
            }

            id = R.id.tv_8621c_realtime_24v_port_power;
            TextView tv8621cRealtime24vPortPower = ViewBindings.findChildViewById(rootView, id);
            if (tv8621cRealtime24vPortPower == null) {
                break missingId;
            }

            id = R.id.tv_8621c_realtime_24v_port_power_title;
            TextView tv8621cRealtime24vPortPowerTitle = ViewBindings.findChildViewById(rootView, id);
            if (tv8621cRealtime24vPortPowerTitle == null) {
                break missingId;
            }

            id = R.id.tv_8621c_realtime_5v_port_name;
            TextView tv8621cRealtime5vPortName = ViewBindings.findChildViewById(rootView, id);
            if (tv8621cRealtime5vPortName == null) {
                break missingId;
            }

            id = R.id.tv_8621c_realtime_5v_port_power;
            TextView tv8621cRealtime5vPortPower = ViewBindings.findChildViewById(rootView, id);
            if (tv8621cRealtime5vPortPower == null) {
                break missingId;
            }

            id = R.id.tv_8621c_realtime_5v_port_power_title;
            TextView tv8621cRealtime5vPortPowerTitle = ViewBindings.findChildViewById(rootView, id);
            if (tv8621cRealtime5vPortPowerTitle == null) {
                break missingId;
            }

            id = R.id.tv_8621c_realtime_light_title;
            TextView tv8621cRealtimeLightTitle = ViewBindings.findChildViewById(rootView, id);
            if (tv8621cRealtimeLightTitle == null) {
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

            // The root is cast without a type check after every lookup has passed. A root that is
            // not a LinearLayout throws ClassCastException at this point rather than the
            // missing-view exception.
            return new FragmentDevice8621cRealtimeNewBinding((LinearLayout) rootView, bsb8621cRealtime24vPort, bsb8621cRealtime5vPort, fl8621cRealtime24V, fl8621cRealtime5V, fl8621cRealtimeLightPort, iv8621cRealtime24vPort, iv8621cRealtime24vPortSwitch, iv8621cRealtime5vPort, iv8621cRealtime5vPortSwitch, iv8621cRealtimeBack, iv8621cRealtimeConnectState, iv8621cRealtimeLight, iv8621cRealtimeLightSwitch, ivDevice8621cBehind, ivDevice8621cFeed, nsvContainer, pb8621cClean, tv8621cChangeWaterDay, tv8621cChangeWaterReset, tv8621cChangeWaterTips, tv8621cFeedShort, tv8621cFeedTime, tv8621cRealtime24vPortName, tv8621cRealtime24vPortPower, tv8621cRealtime24vPortPowerTitle, tv8621cRealtime5vPortName, tv8621cRealtime5vPortPower, tv8621cRealtime5vPortPowerTitle, tv8621cRealtimeLightTitle, tv8621cRealtimeTitle, tvChangeWaterPeriod, tvCleanlinessPercent);
        }
        // id still holds the failed lookup. For example, if the tree is complete except
        // tv_8621c_realtime_light_title, id equals R.id.tv_8621c_realtime_light_title, and
        // getResourceName yields the package:id/tv_8621c_realtime_light_title form used in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing keeps the NonNull promise of bind and inflate. A caller either gets a binding
        // with every field set or gets this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
