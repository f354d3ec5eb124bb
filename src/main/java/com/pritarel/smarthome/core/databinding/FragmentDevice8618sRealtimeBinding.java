/*
 * Holds direct references to the root LinearLayout and thirteen child views of one inflated
 * fragment_device_8618s_realtime tree. Both inflate overloads hand the new tree to bind. bind
 * finds each view by id in field order and builds an instance only when every lookup succeeds. On
 * the first failure it throws with the missing id's resource name. The binding is immutable, and
 * getRoot and the public fields all refer into the same live tree.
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
 * Binds fragment_device_8618s_realtime. None of the fields is null once bind returns.
 */
public final class FragmentDevice8618sRealtimeBinding implements ViewBinding {
    /**
     * Given back unchanged by getRoot. The LinearLayout type comes from the cast in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Plain View type. bind confirms only that this id exists, and callers need their own cast for
     * anything beyond View methods.
     */
    @NonNull
    public final View cv8618sRealtimeLeft;

    @NonNull
    public final ImageView iv8618sRealtimeLeftSwitch;

    @NonNull
    public final ImageView iv8618sWifiRealtimeBack;

    @NonNull
    public final ImageView iv8618sWifiRealtimeBattery;

    @NonNull
    public final ImageView iv8618sWifiRealtimeConnectState;

    /**
     * The view at this id must be a ProgressBar or a subclass. Otherwise the assignment in bind
     * throws ClassCastException rather than taking the missing-view path.
     */
    @NonNull
    public final ProgressBar pb8618sPumpClean;

    /**
     * This and the other TextView fields may sit at any depth under the root, since each child's
     * whole subtree is searched.
     */
    @NonNull
    public final TextView tv8618sPumpChangeWaterDay;

    @NonNull
    public final TextView tv8618sPumpChangeWaterReset;

    @NonNull
    public final TextView tv8618sPumpChangeWaterTips;

    @NonNull
    public final TextView tv8618sRealtimeLeftLastRunRecord;

    @NonNull
    public final TextView tv8618sWifiRealtimeTitle;

    /**
     * This field and the next use id names shared with FragmentDevice8615sRealtimeBinding. The
     * R.id values are the same constants in both classes.
     */
    @NonNull
    public final TextView tvChangeWaterPeriod;

    @NonNull
    public final TextView tvCleanlinessPercent;

    /**
     * Kept private so that instances exist only after bind has found every argument. The
     * constructor performs no checks of its own.
     */
    private FragmentDevice8618sRealtimeBinding(@NonNull LinearLayout rootView,
            @NonNull View cv8618sRealtimeLeft,
            @NonNull ImageView iv8618sRealtimeLeftSwitch,
            @NonNull ImageView iv8618sWifiRealtimeBack,
            @NonNull ImageView iv8618sWifiRealtimeBattery,
            @NonNull ImageView iv8618sWifiRealtimeConnectState,
            @NonNull ProgressBar pb8618sPumpClean,
            @NonNull TextView tv8618sPumpChangeWaterDay,
            @NonNull TextView tv8618sPumpChangeWaterReset,
            @NonNull TextView tv8618sPumpChangeWaterTips,
            @NonNull TextView tv8618sRealtimeLeftLastRunRecord,
            @NonNull TextView tv8618sWifiRealtimeTitle,
            @NonNull TextView tvChangeWaterPeriod,
            @NonNull TextView tvCleanlinessPercent) {
        this.rootView = rootView;
        this.cv8618sRealtimeLeft = cv8618sRealtimeLeft;
        this.iv8618sRealtimeLeftSwitch = iv8618sRealtimeLeftSwitch;
        this.iv8618sWifiRealtimeBack = iv8618sWifiRealtimeBack;
        this.iv8618sWifiRealtimeBattery = iv8618sWifiRealtimeBattery;
        this.iv8618sWifiRealtimeConnectState = iv8618sWifiRealtimeConnectState;
        this.pb8618sPumpClean = pb8618sPumpClean;
        this.tv8618sPumpChangeWaterDay = tv8618sPumpChangeWaterDay;
        this.tv8618sPumpChangeWaterReset = tv8618sPumpChangeWaterReset;
        this.tv8618sPumpChangeWaterTips = tv8618sPumpChangeWaterTips;
        this.tv8618sRealtimeLeftLastRunRecord = tv8618sRealtimeLeftLastRunRecord;
        this.tv8618sWifiRealtimeTitle = tv8618sWifiRealtimeTitle;
        this.tvChangeWaterPeriod = tvChangeWaterPeriod;
        this.tvCleanlinessPercent = tvCleanlinessPercent;
    }

    /**
     * The same LinearLayout instance on every call, as stored by the constructor.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the tree stays detached and the root's layout_ attributes have no
     * container to resolve against.
     */
    @NonNull
    public static FragmentDevice8618sRealtimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice8618sRealtimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout root. parent only provides
        // LayoutParams, and the real attachment, if requested, is done just below.
        View root = inflater.inflate(R.layout.fragment_device_8618s_realtime, parent, false);
        // parent must be non-null whenever this flag is true, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        // The inflated tree gets the same full id verification that a direct bind call performs.
        return bind(root);
    }

    /**
     * rootView has to be a LinearLayout holding all thirteen ids among its descendants. A match on
     * the root view itself is not considered.
     */
    @NonNull
    public static FragmentDevice8618sRealtimeBinding bind(@NonNull View rootView) {
        // Reassigned before every lookup, so after a break it names the failing view.
        int id;
        // A break skips the constructor and continues to the exception after the block. Success
        // always returns from inside it.
        missingId: {
            // The first missing id ends the search, so later ids are left unchecked.
            id = R.id.cv_8618s_realtime_left;
            View cv8618sRealtimeLeft = ViewBindings.findChildViewById(rootView, id);
            if (cv8618sRealtimeLeft == null) {
                break missingId;
            }

            id = R.id.iv_8618s_realtime_left_switch;
            ImageView iv8618sRealtimeLeftSwitch = ViewBindings.findChildViewById(rootView, id);
            if (iv8618sRealtimeLeftSwitch == null) {
                break missingId;
            }

            id = R.id.iv_8618s_wifi_realtime_back;
            ImageView iv8618sWifiRealtimeBack = ViewBindings.findChildViewById(rootView, id);
            if (iv8618sWifiRealtimeBack == null) {
                break missingId;
            }

            id = R.id.iv_8618s_wifi_realtime_battery;
            ImageView iv8618sWifiRealtimeBattery = ViewBindings.findChildViewById(rootView, id);
            if (iv8618sWifiRealtimeBattery == null) {
                break missingId;
            }

            id = R.id.iv_8618s_wifi_realtime_connect_state;
            ImageView iv8618sWifiRealtimeConnectState = ViewBindings.findChildViewById(rootView, id);
            if (iv8618sWifiRealtimeConnectState == null) {
                break missingId;
            }

            id = R.id.pb_8618s_pump_clean;
            ProgressBar pb8618sPumpClean = ViewBindings.findChildViewById(rootView, id);
            if (pb8618sPumpClean == null) {
                break missingId;
            }

            id = R.id.tv_8618s_pump_change_water_day;
            TextView tv8618sPumpChangeWaterDay = ViewBindings.findChildViewById(rootView, id);
            if (tv8618sPumpChangeWaterDay == null) {
                break missingId;
            }

            id = R.id.tv_8618s_pump_change_water_reset;
            TextView tv8618sPumpChangeWaterReset = ViewBindings.findChildViewById(rootView, id);
            if (tv8618sPumpChangeWaterReset == null) {
                break missingId;
            }

            id = R.id.tv_8618s_pump_change_water_tips;
            TextView tv8618sPumpChangeWaterTips = ViewBindings.findChildViewById(rootView, id);
            if (tv8618sPumpChangeWaterTips == null) {
                break missingId;
            }

            id = R.id.tv_8618s_realtime_left_last_run_record;
            TextView tv8618sRealtimeLeftLastRunRecord = ViewBindings.findChildViewById(rootView, id);
            if (tv8618sRealtimeLeftLastRunRecord == null) {
                break missingId;
            }

            id = R.id.tv_8618s_wifi_realtime_title;
            TextView tv8618sWifiRealtimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tv8618sWifiRealtimeTitle == null) {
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

            // The cast is the final check. A root of any other class throws ClassCastException
            // here after all thirteen children were found.
            return new FragmentDevice8618sRealtimeBinding((LinearLayout) rootView, cv8618sRealtimeLeft, iv8618sRealtimeLeftSwitch, iv8618sWifiRealtimeBack, iv8618sWifiRealtimeBattery, iv8618sWifiRealtimeConnectState, pb8618sPumpClean, tv8618sPumpChangeWaterDay, tv8618sPumpChangeWaterReset, tv8618sPumpChangeWaterTips, tv8618sRealtimeLeftLastRunRecord, tv8618sWifiRealtimeTitle, tvChangeWaterPeriod, tvCleanlinessPercent);
        }
        // Example: if tv_cleanliness_percent is the only absent id, all twelve earlier lookups
        // pass, and the message ends with the full package:id/tv_cleanliness_percent name.
        String missingId = rootView.getResources().getResourceName(id);
        // Raised as NullPointerException, with the missing resource named in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
