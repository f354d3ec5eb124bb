/*
 * Gives typed, non-null access to the views of the fragment_device_8615_realtime layout. A caller
 * either inflates the layout through one of the inflate overloads, which end in bind, or hands an
 * already inflated root straight to bind. bind walks a fixed list of seventeen IDs, stops at the
 * first one it cannot find and reports it by resource name in a NullPointerException. When every
 * lookup succeeds, the private constructor stores the found views in final fields, and the binding
 * exposes them plus the root and nothing else. No state is shared between instances.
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
 * Binds fragment_device_8615_realtime. None of the fields is null once bind returns.
 */
public final class FragmentDevice8615RealtimeBinding implements ViewBinding {
    /**
     * Held privately and exposed through getRoot; bind casts the root to LinearLayout, so the
     * layout's outermost element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as plain View, so bind accepts any view class under this ID, and callers get only View
     * methods unless they cast.
     */
    @NonNull
    public final View cv8615RealtimeLeft;

    /**
     * Also plain View, like the left one, so changing the element's class in the layout does not
     * affect this binding.
     */
    @NonNull
    public final View cv8615RealtimeRight;

    @NonNull
    public final ImageView iv8615RealtimeLeftSwitch;

    @NonNull
    public final ImageView iv8615RealtimeRightSwitch;

    @NonNull
    public final ImageView iv8615WifiRealtimeBack;

    @NonNull
    public final ImageView iv8615WifiRealtimeBattery;

    @NonNull
    public final ImageView iv8615WifiRealtimeConnectState;

    /**
     * The layout must use ProgressBar or a subclass for this ID, or the typed assignment in bind
     * throws ClassCastException.
     */
    @NonNull
    public final ProgressBar pb8615PumpClean;

    /**
     * This TextView and the two that follow are looked up one after another in bind, in the same
     * order as declared here.
     */
    @NonNull
    public final TextView tv8615PumpChangeWaterDay;

    @NonNull
    public final TextView tv8615PumpChangeWaterReset;

    @NonNull
    public final TextView tv8615PumpChangeWaterTips;

    @NonNull
    public final TextView tv8615RealtimeLeftLastRunRecord;

    @NonNull
    public final TextView tv8615RealtimeRightLastRunRecord;

    @NonNull
    public final TextView tv8615WifiRealtimeTitle;

    /**
     * Unlike its neighbours, this ID and the next have no 8615 part; bind still treats them as
     * required.
     */
    @NonNull
    public final TextView tvChangeWaterPeriod;

    @NonNull
    public final TextView tvCleanlinessPercent;

    /**
     * Private, so bind is the only path to an instance; each argument has already passed a null
     * check there.
     */
    private FragmentDevice8615RealtimeBinding(@NonNull LinearLayout rootView,
            @NonNull View cv8615RealtimeLeft,
            @NonNull View cv8615RealtimeRight,
            @NonNull ImageView iv8615RealtimeLeftSwitch,
            @NonNull ImageView iv8615RealtimeRightSwitch,
            @NonNull ImageView iv8615WifiRealtimeBack,
            @NonNull ImageView iv8615WifiRealtimeBattery,
            @NonNull ImageView iv8615WifiRealtimeConnectState,
            @NonNull ProgressBar pb8615PumpClean,
            @NonNull TextView tv8615PumpChangeWaterDay,
            @NonNull TextView tv8615PumpChangeWaterReset,
            @NonNull TextView tv8615PumpChangeWaterTips,
            @NonNull TextView tv8615RealtimeLeftLastRunRecord,
            @NonNull TextView tv8615RealtimeRightLastRunRecord,
            @NonNull TextView tv8615WifiRealtimeTitle,
            @NonNull TextView tvChangeWaterPeriod,
            @NonNull TextView tvCleanlinessPercent) {
        this.rootView = rootView;
        this.cv8615RealtimeLeft = cv8615RealtimeLeft;
        this.cv8615RealtimeRight = cv8615RealtimeRight;
        this.iv8615RealtimeLeftSwitch = iv8615RealtimeLeftSwitch;
        this.iv8615RealtimeRightSwitch = iv8615RealtimeRightSwitch;
        this.iv8615WifiRealtimeBack = iv8615WifiRealtimeBack;
        this.iv8615WifiRealtimeBattery = iv8615WifiRealtimeBattery;
        this.iv8615WifiRealtimeConnectState = iv8615WifiRealtimeConnectState;
        this.pb8615PumpClean = pb8615PumpClean;
        this.tv8615PumpChangeWaterDay = tv8615PumpChangeWaterDay;
        this.tv8615PumpChangeWaterReset = tv8615PumpChangeWaterReset;
        this.tv8615PumpChangeWaterTips = tv8615PumpChangeWaterTips;
        this.tv8615RealtimeLeftLastRunRecord = tv8615RealtimeLeftLastRunRecord;
        this.tv8615RealtimeRightLastRunRecord = tv8615RealtimeRightLastRunRecord;
        this.tv8615WifiRealtimeTitle = tv8615WifiRealtimeTitle;
        this.tvChangeWaterPeriod = tvChangeWaterPeriod;
        this.tvCleanlinessPercent = tvCleanlinessPercent;
    }

    /**
     * Returns the LinearLayout that bind received, the view a caller attaches or returns as the
     * fragment's content.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attach, so the root starts detached and without
     * parent-derived layout params.
     */
    @NonNull
    public static FragmentDevice8615RealtimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with true and a null parent, addView
     * throws a NullPointerException.
     */
    @NonNull
    public static FragmentDevice8615RealtimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when attachToParent is true; parent is used only
        // to build layout params, and attaching is done separately below.
        View root = inflater.inflate(R.layout.fragment_device_8615_realtime, parent, false);
        if (attachToParent) {
            // Attaches the root itself, as parent's last child, before any view lookup takes
            // place.
            parent.addView(root);
        }
        // All lookups happen in bind, so a missing view fails the same way whether the caller
        // inflated or passed an existing root.
        return bind(root);
    }

    /**
     * Needs a root whose children carry all seventeen IDs; anything less ends in a
     * NullPointerException, never in a partly filled binding.
     */
    @NonNull
    public static FragmentDevice8615RealtimeBinding bind(@NonNull View rootView) {
        // Left unassigned until the first lookup; each step overwrites it, so after a break it
        // holds exactly the failing ID.
        int id;
        // Breaking out of this labeled block skips the return and falls through to the error path
        // below.
        missingId: {
            // First in the fixed lookup order; if both this ID and a later one are missing, only
            // this one is named in the error.
            id = R.id.cv_8615_realtime_left;
            // Looked up as plain View, so no class check applies to this result beyond the null
            // test.
            View cv8615RealtimeLeft = ViewBindings.findChildViewById(rootView, id);
            if (cv8615RealtimeLeft == null) {
                break missingId;
            }

            id = R.id.cv_8615_realtime_right;
            View cv8615RealtimeRight = ViewBindings.findChildViewById(rootView, id);
            if (cv8615RealtimeRight == null) {
                break missingId;
            }

            id = R.id.iv_8615_realtime_left_switch;
            ImageView iv8615RealtimeLeftSwitch = ViewBindings.findChildViewById(rootView, id);
            if (iv8615RealtimeLeftSwitch == null) {
                break missingId;
            }

            id = R.id.iv_8615_realtime_right_switch;
            ImageView iv8615RealtimeRightSwitch = ViewBindings.findChildViewById(rootView, id);
            if (iv8615RealtimeRightSwitch == null) {
                break missingId;
            }

            id = R.id.iv_8615_wifi_realtime_back;
            ImageView iv8615WifiRealtimeBack = ViewBindings.findChildViewById(rootView, id);
            if (iv8615WifiRealtimeBack == null) {
                break missingId;
            }

            id = R.id.iv_8615_wifi_realtime_battery;
            ImageView iv8615WifiRealtimeBattery = ViewBindings.findChildViewById(rootView, id);
            if (iv8615WifiRealtimeBattery == null) {
                break missingId;
            }

            id = R.id.iv_8615_wifi_realtime_connect_state;
            ImageView iv8615WifiRealtimeConnectState = ViewBindings.findChildViewById(rootView, id);
            if (iv8615WifiRealtimeConnectState == null) {
                break missingId;
            }

            id = R.id.pb_8615_pump_clean;
            // Result type is taken from the variable; a non-ProgressBar view under this ID throws
            // ClassCastException here rather than the NullPointerException below.
            ProgressBar pb8615PumpClean = ViewBindings.findChildViewById(rootView, id);
            if (pb8615PumpClean == null) {
                break missingId;
            }

            id = R.id.tv_8615_pump_change_water_day;
            TextView tv8615PumpChangeWaterDay = ViewBindings.findChildViewById(rootView, id);
            if (tv8615PumpChangeWaterDay == null) {
                break missingId;
            }

            id = R.id.tv_8615_pump_change_water_reset;
            TextView tv8615PumpChangeWaterReset = ViewBindings.findChildViewById(rootView, id);
            if (tv8615PumpChangeWaterReset == null) {
                break missingId;
            }

            id = R.id.tv_8615_pump_change_water_tips;
            TextView tv8615PumpChangeWaterTips = ViewBindings.findChildViewById(rootView, id);
            if (tv8615PumpChangeWaterTips == null) {
                break missingId;
            }

            id = R.id.tv_8615_realtime_left_last_run_record;
            TextView tv8615RealtimeLeftLastRunRecord = ViewBindings.findChildViewById(rootView, id);
            if (tv8615RealtimeLeftLastRunRecord == null) {
                break missingId;
            }

            id = R.id.tv_8615_realtime_right_last_run_record;
            TextView tv8615RealtimeRightLastRunRecord = ViewBindings.findChildViewById(rootView, id);
            if (tv8615RealtimeRightLastRunRecord == null) {
                break missingId;
            }

            id = R.id.tv_8615_wifi_realtime_title;
            TextView tv8615WifiRealtimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tv8615WifiRealtimeTitle == null) {
                break missingId;
            }

            id = R.id.tv_change_water_period;
            TextView tvChangeWaterPeriod = ViewBindings.findChildViewById(rootView, id);
            if (tvChangeWaterPeriod == null) {
                break missingId;
            }

            // Last lookup; once it succeeds, every variable passed to the constructor is known to
            // be non-null.
            id = R.id.tv_cleanliness_percent;
            TextView tvCleanlinessPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvCleanlinessPercent == null) {
                break missingId;
            }

            // The cast to LinearLayout is the only check on rootView itself and runs only after
            // all children are found; a root of another type throws ClassCastException.
            return new FragmentDevice8615RealtimeBinding((LinearLayout) rootView, cv8615RealtimeLeft, cv8615RealtimeRight, iv8615RealtimeLeftSwitch, iv8615RealtimeRightSwitch, iv8615WifiRealtimeBack, iv8615WifiRealtimeBattery, iv8615WifiRealtimeConnectState, pb8615PumpClean, tv8615PumpChangeWaterDay, tv8615PumpChangeWaterReset, tv8615PumpChangeWaterTips, tv8615RealtimeLeftLastRunRecord, tv8615RealtimeRightLastRunRecord, tv8615WifiRealtimeTitle, tvChangeWaterPeriod, tvCleanlinessPercent);
        }
        // Converts the failing numeric ID into its full resource name, so the message shows the ID
        // as written in the layout rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException here means the layout and this binding disagree on a required ID;
        // no binding is returned in that case.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
