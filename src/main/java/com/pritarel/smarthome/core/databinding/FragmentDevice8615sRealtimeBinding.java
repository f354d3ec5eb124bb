/*
 * Holds direct references to the root LinearLayout and thirteen child views of one inflated
 * fragment_device_8615s_realtime tree, so callers do not need repeated findViewById calls. Both
 * inflate overloads lead into bind. bind looks up every child by id in a fixed order and then
 * either builds the object through the private constructor or throws an exception naming the first
 * id it could not find. After construction nothing changes, and getRoot and every public field
 * point into the same view tree, so a binding lives exactly as long as those views.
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
 * Binds fragment_device_8615s_realtime. None of the fields is null once bind returns.
 */
public final class FragmentDevice8615sRealtimeBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is typed LinearLayout because bind casts whatever root it receives
     * to that class.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as plain View, so callers get only the View API here unless they cast. bind checks
     * only that this id is present, not what kind of widget it is.
     */
    @NonNull
    public final View cv8615sRealtimeLeft;

    @NonNull
    public final ImageView iv8615sRealtimeLeftSwitch;

    @NonNull
    public final ImageView iv8615sWifiRealtimeBack;

    @NonNull
    public final ImageView iv8615sWifiRealtimeBattery;

    @NonNull
    public final ImageView iv8615sWifiRealtimeConnectState;

    /**
     * The only ProgressBar lookup. If the view at this id is another class, bind fails with
     * ClassCastException when it assigns the lookup result, not with the missing-view exception.
     */
    @NonNull
    public final ProgressBar pb8615sPumpClean;

    /**
     * This and the following TextViews are found anywhere beneath the root, not only among its
     * direct children, because each child's subtree is searched.
     */
    @NonNull
    public final TextView tv8615sPumpChangeWaterDay;

    @NonNull
    public final TextView tv8615sPumpChangeWaterReset;

    @NonNull
    public final TextView tv8615sPumpChangeWaterTips;

    @NonNull
    public final TextView tv8615sRealtimeLeftLastRunRecord;

    @NonNull
    public final TextView tv8615sWifiRealtimeTitle;

    /**
     * Looked up by an id name without the 8615s prefix. R.id holds one constant per name, so
     * FragmentDevice8618sRealtimeBinding uses this same value.
     */
    @NonNull
    public final TextView tvChangeWaterPeriod;

    @NonNull
    public final TextView tvCleanlinessPercent;

    /**
     * Private, so every instance comes from bind, which has already found each argument. The
     * constructor itself only stores the references and checks nothing.
     */
    private FragmentDevice8615sRealtimeBinding(@NonNull LinearLayout rootView,
            @NonNull View cv8615sRealtimeLeft,
            @NonNull ImageView iv8615sRealtimeLeftSwitch,
            @NonNull ImageView iv8615sWifiRealtimeBack,
            @NonNull ImageView iv8615sWifiRealtimeBattery,
            @NonNull ImageView iv8615sWifiRealtimeConnectState,
            @NonNull ProgressBar pb8615sPumpClean,
            @NonNull TextView tv8615sPumpChangeWaterDay,
            @NonNull TextView tv8615sPumpChangeWaterReset,
            @NonNull TextView tv8615sPumpChangeWaterTips,
            @NonNull TextView tv8615sRealtimeLeftLastRunRecord,
            @NonNull TextView tv8615sWifiRealtimeTitle,
            @NonNull TextView tvChangeWaterPeriod,
            @NonNull TextView tvCleanlinessPercent) {
        this.rootView = rootView;
        this.cv8615sRealtimeLeft = cv8615sRealtimeLeft;
        this.iv8615sRealtimeLeftSwitch = iv8615sRealtimeLeftSwitch;
        this.iv8615sWifiRealtimeBack = iv8615sWifiRealtimeBack;
        this.iv8615sWifiRealtimeBattery = iv8615sWifiRealtimeBattery;
        this.iv8615sWifiRealtimeConnectState = iv8615sWifiRealtimeConnectState;
        this.pb8615sPumpClean = pb8615sPumpClean;
        this.tv8615sPumpChangeWaterDay = tv8615sPumpChangeWaterDay;
        this.tv8615sPumpChangeWaterReset = tv8615sPumpChangeWaterReset;
        this.tv8615sPumpChangeWaterTips = tv8615sPumpChangeWaterTips;
        this.tv8615sRealtimeLeftLastRunRecord = tv8615sRealtimeLeftLastRunRecord;
        this.tv8615sWifiRealtimeTitle = tv8615sWifiRealtimeTitle;
        this.tvChangeWaterPeriod = tvChangeWaterPeriod;
        this.tvCleanlinessPercent = tvCleanlinessPercent;
    }

    /**
     * Returns the LinearLayout that was passed to the constructor, the same object on every call.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes from the XML are not resolved
     * against any container, and the result is not attached anywhere.
     */
    @NonNull
    public static FragmentDevice8615sRealtimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice8615sRealtimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false, so it never attaches. parent only supplies the root's
        // LayoutParams. Attaching by hand below means bind always receives the layout root; when
        // the inflater attaches, it returns the parent instead.
        View root = inflater.inflate(R.layout.fragment_device_8615s_realtime, parent, false);
        // When this flag is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs the full id check on the fresh tree, so a layout that lacks one of the ids fails
        // here, at inflation time.
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout with all thirteen ids somewhere beneath it. The root itself
     * is not searched, only its descendants.
     */
    @NonNull
    public static FragmentDevice8615sRealtimeBinding bind(@NonNull View rootView) {
        // Always holds the id of the lookup in progress, so after a break it identifies the view
        // that was missing.
        int id;
        // Any break jumps past the constructor call to the exception below. Only a pass in which
        // all thirteen lookups succeed returns from inside this block.
        missingId: {
            // Lookups follow field order, and the first missing id stops the search, so ids after
            // it are never checked in that call.
            id = R.id.cv_8615s_realtime_left;
            View cv8615sRealtimeLeft = ViewBindings.findChildViewById(rootView, id);
            if (cv8615sRealtimeLeft == null) {
                break missingId;
            }

            id = R.id.iv_8615s_realtime_left_switch;
            ImageView iv8615sRealtimeLeftSwitch = ViewBindings.findChildViewById(rootView, id);
            if (iv8615sRealtimeLeftSwitch == null) {
                break missingId;
            }

            id = R.id.iv_8615s_wifi_realtime_back;
            ImageView iv8615sWifiRealtimeBack = ViewBindings.findChildViewById(rootView, id);
            if (iv8615sWifiRealtimeBack == null) {
                break missingId;
            }

            id = R.id.iv_8615s_wifi_realtime_battery;
            ImageView iv8615sWifiRealtimeBattery = ViewBindings.findChildViewById(rootView, id);
            if (iv8615sWifiRealtimeBattery == null) {
                break missingId;
            }

            id = R.id.iv_8615s_wifi_realtime_connect_state;
            ImageView iv8615sWifiRealtimeConnectState = ViewBindings.findChildViewById(rootView, id);
            if (iv8615sWifiRealtimeConnectState == null) {
                break missingId;
            }

            id = R.id.pb_8615s_pump_clean;
            ProgressBar pb8615sPumpClean = ViewBindings.findChildViewById(rootView, id);
            if (pb8615sPumpClean == null) {
                break missingId;
            }

            id = R.id.tv_8615s_pump_change_water_day;
            TextView tv8615sPumpChangeWaterDay = ViewBindings.findChildViewById(rootView, id);
            if (tv8615sPumpChangeWaterDay == null) {
                break missingId;
            }

            id = R.id.tv_8615s_pump_change_water_reset;
            TextView tv8615sPumpChangeWaterReset = ViewBindings.findChildViewById(rootView, id);
            if (tv8615sPumpChangeWaterReset == null) {
                break missingId;
            }

            id = R.id.tv_8615s_pump_change_water_tips;
            TextView tv8615sPumpChangeWaterTips = ViewBindings.findChildViewById(rootView, id);
            if (tv8615sPumpChangeWaterTips == null) {
                break missingId;
            }

            id = R.id.tv_8615s_realtime_left_last_run_record;
            TextView tv8615sRealtimeLeftLastRunRecord = ViewBindings.findChildViewById(rootView, id);
            if (tv8615sRealtimeLeftLastRunRecord == null) {
                break missingId;
            }

            id = R.id.tv_8615s_wifi_realtime_title;
            TextView tv8615sWifiRealtimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tv8615sWifiRealtimeTitle == null) {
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

            // The cast runs only after all children were found, so a non-LinearLayout root fails
            // here with ClassCastException even though every id matched.
            return new FragmentDevice8615sRealtimeBinding((LinearLayout) rootView, cv8615sRealtimeLeft, iv8615sRealtimeLeftSwitch, iv8615sWifiRealtimeBack, iv8615sWifiRealtimeBattery, iv8615sWifiRealtimeConnectState, pb8615sPumpClean, tv8615sPumpChangeWaterDay, tv8615sPumpChangeWaterReset, tv8615sPumpChangeWaterTips, tv8615sRealtimeLeftLastRunRecord, tv8615sWifiRealtimeTitle, tvChangeWaterPeriod, tvCleanlinessPercent);
        }
        // Example: if pb_8615s_pump_clean is absent, the five lookups before it succeed and id
        // still equals R.id.pb_8615s_pump_clean. getResourceName then gives its full
        // package:id/pb_8615s_pump_clean form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is reported as NullPointerException, but its message carries the resource
        // name of the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
