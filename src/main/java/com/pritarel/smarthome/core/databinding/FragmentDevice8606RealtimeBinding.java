/*
 * Gives typed access to the sixteen child views of the fragment_device_8606_realtime layout, whose
 * root is a LinearLayout. The views come in matching left and right groups (container, switch
 * image, run time, last-run duration, last-run record, state), plus shared back, battery,
 * connection-state and title views. Both inflate overloads pass their new view to bind. bind
 * resolves the IDs in a fixed order and either builds the instance through the private constructor
 * or throws with the first missing ID. Once built, the instance holds only final references to
 * those views.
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
 * Binds fragment_device_8606_realtime. None of the fields is null once bind returns.
 */
public final class FragmentDevice8606RealtimeBinding implements ViewBinding {
    /**
     * bind casts the root to LinearLayout, so the layout's top element must be that class.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as plain View, so the layout may use any widget class here, and callers see only the
     * View API.
     */
    @NonNull
    public final View cv8606RealtimeLeft;

    @NonNull
    public final View cv8606RealtimeRight;

    /**
     * The left and right switch images are separate fields. Code that updates one side must use
     * the matching left or right field, because nothing ties the pairs together.
     */
    @NonNull
    public final ImageView iv8606RealtimeLeftSwitch;

    @NonNull
    public final ImageView iv8606RealtimeRightSwitch;

    @NonNull
    public final ImageView iv8606WifiRealtimeBack;

    @NonNull
    public final ImageView iv8606WifiRealtimeBattery;

    @NonNull
    public final ImageView iv8606WifiRealtimeConnectState;

    /**
     * The name is used as it stands; it is bound to R.id.tv_8605_realtime_left_run_time from this
     * layout.
     */
    @NonNull
    public final TextView tv8605RealtimeLeftRunTime;

    @NonNull
    public final TextView tv8605RealtimeRightRunTime;

    @NonNull
    public final TextView tv8606RealtimeLeftLastRunDuration;

    @NonNull
    public final TextView tv8606RealtimeLeftLastRunRecord;

    @NonNull
    public final TextView tv8606RealtimeLeftState;

    @NonNull
    public final TextView tv8606RealtimeRightLastRunDuration;

    @NonNull
    public final TextView tv8606RealtimeRightLastRunRecord;

    @NonNull
    public final TextView tv8606RealtimeRightState;

    @NonNull
    public final TextView tv8606WifiRealtimeTitle;

    /**
     * The left and right parameters have the same types, so passing a right view where its left
     * twin belongs would still compile. bind's argument list must follow this order exactly.
     */
    private FragmentDevice8606RealtimeBinding(@NonNull LinearLayout rootView,
            @NonNull View cv8606RealtimeLeft,
            @NonNull View cv8606RealtimeRight,
            @NonNull ImageView iv8606RealtimeLeftSwitch,
            @NonNull ImageView iv8606RealtimeRightSwitch,
            @NonNull ImageView iv8606WifiRealtimeBack,
            @NonNull ImageView iv8606WifiRealtimeBattery,
            @NonNull ImageView iv8606WifiRealtimeConnectState,
            @NonNull TextView tv8605RealtimeLeftRunTime,
            @NonNull TextView tv8605RealtimeRightRunTime,
            @NonNull TextView tv8606RealtimeLeftLastRunDuration,
            @NonNull TextView tv8606RealtimeLeftLastRunRecord,
            @NonNull TextView tv8606RealtimeLeftState,
            @NonNull TextView tv8606RealtimeRightLastRunDuration,
            @NonNull TextView tv8606RealtimeRightLastRunRecord,
            @NonNull TextView tv8606RealtimeRightState,
            @NonNull TextView tv8606WifiRealtimeTitle) {
        this.rootView = rootView;
        this.cv8606RealtimeLeft = cv8606RealtimeLeft;
        this.cv8606RealtimeRight = cv8606RealtimeRight;
        this.iv8606RealtimeLeftSwitch = iv8606RealtimeLeftSwitch;
        this.iv8606RealtimeRightSwitch = iv8606RealtimeRightSwitch;
        this.iv8606WifiRealtimeBack = iv8606WifiRealtimeBack;
        this.iv8606WifiRealtimeBattery = iv8606WifiRealtimeBattery;
        this.iv8606WifiRealtimeConnectState = iv8606WifiRealtimeConnectState;
        this.tv8605RealtimeLeftRunTime = tv8605RealtimeLeftRunTime;
        this.tv8605RealtimeRightRunTime = tv8605RealtimeRightRunTime;
        this.tv8606RealtimeLeftLastRunDuration = tv8606RealtimeLeftLastRunDuration;
        this.tv8606RealtimeLeftLastRunRecord = tv8606RealtimeLeftLastRunRecord;
        this.tv8606RealtimeLeftState = tv8606RealtimeLeftState;
        this.tv8606RealtimeRightLastRunDuration = tv8606RealtimeRightLastRunDuration;
        this.tv8606RealtimeRightLastRunRecord = tv8606RealtimeRightLastRunRecord;
        this.tv8606RealtimeRightState = tv8606RealtimeRightState;
        this.tv8606WifiRealtimeTitle = tv8606WifiRealtimeTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice8606RealtimeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root receives no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice8606RealtimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can create layout params for it; false keeps
        // the view detached until the explicit addView below. When attachToParent is true, parent
        // must be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.fragment_device_8606_realtime, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The view is attached before bind checks it, so if bind throws, the view stays in parent.
        return bind(root);
    }

    @NonNull
    public static FragmentDevice8606RealtimeBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so when control reaches the throw it holds the ID that came
        // back null.
        int id;
        // A null lookup breaks out of this labeled block, skipping the return and falling through
        // to the throw. For example, if the two containers and both switch images resolve but
        // iv_8606_wifi_realtime_back does not, the exception names that fifth ID, and later IDs
        // are not checked.
        missingId: {
            id = R.id.cv_8606_realtime_left;
            // findChildViewById looks only among the views below rootView and returns null when no
            // view there has this ID.
            View cv8606RealtimeLeft = ViewBindings.findChildViewById(rootView, id);
            if (cv8606RealtimeLeft == null) {
                break missingId;
            }

            id = R.id.cv_8606_realtime_right;
            View cv8606RealtimeRight = ViewBindings.findChildViewById(rootView, id);
            if (cv8606RealtimeRight == null) {
                break missingId;
            }

            id = R.id.iv_8606_realtime_left_switch;
            // The result is cast to ImageView when it is assigned, so a view of another class with
            // this ID causes ClassCastException instead of the missing-ID message.
            ImageView iv8606RealtimeLeftSwitch = ViewBindings.findChildViewById(rootView, id);
            if (iv8606RealtimeLeftSwitch == null) {
                break missingId;
            }

            id = R.id.iv_8606_realtime_right_switch;
            ImageView iv8606RealtimeRightSwitch = ViewBindings.findChildViewById(rootView, id);
            if (iv8606RealtimeRightSwitch == null) {
                break missingId;
            }

            id = R.id.iv_8606_wifi_realtime_back;
            ImageView iv8606WifiRealtimeBack = ViewBindings.findChildViewById(rootView, id);
            if (iv8606WifiRealtimeBack == null) {
                break missingId;
            }

            id = R.id.iv_8606_wifi_realtime_battery;
            ImageView iv8606WifiRealtimeBattery = ViewBindings.findChildViewById(rootView, id);
            if (iv8606WifiRealtimeBattery == null) {
                break missingId;
            }

            id = R.id.iv_8606_wifi_realtime_connect_state;
            ImageView iv8606WifiRealtimeConnectState = ViewBindings.findChildViewById(rootView, id);
            if (iv8606WifiRealtimeConnectState == null) {
                break missingId;
            }

            id = R.id.tv_8605_realtime_left_run_time;
            TextView tv8605RealtimeLeftRunTime = ViewBindings.findChildViewById(rootView, id);
            if (tv8605RealtimeLeftRunTime == null) {
                break missingId;
            }

            id = R.id.tv_8605_realtime_right_run_time;
            TextView tv8605RealtimeRightRunTime = ViewBindings.findChildViewById(rootView, id);
            if (tv8605RealtimeRightRunTime == null) {
                break missingId;
            }

            id = R.id.tv_8606_realtime_left_last_run_duration;
            TextView tv8606RealtimeLeftLastRunDuration = ViewBindings.findChildViewById(rootView, id);
            if (tv8606RealtimeLeftLastRunDuration == null) {
                break missingId;
            }

            id = R.id.tv_8606_realtime_left_last_run_record;
            TextView tv8606RealtimeLeftLastRunRecord = ViewBindings.findChildViewById(rootView, id);
            if (tv8606RealtimeLeftLastRunRecord == null) {
                break missingId;
            }

            id = R.id.tv_8606_realtime_left_state;
            TextView tv8606RealtimeLeftState = ViewBindings.findChildViewById(rootView, id);
            if (tv8606RealtimeLeftState == null) {
                break missingId;
            }

            id = R.id.tv_8606_realtime_right_last_run_duration;
            TextView tv8606RealtimeRightLastRunDuration = ViewBindings.findChildViewById(rootView, id);
            if (tv8606RealtimeRightLastRunDuration == null) {
                break missingId;
            }

            id = R.id.tv_8606_realtime_right_last_run_record;
            TextView tv8606RealtimeRightLastRunRecord = ViewBindings.findChildViewById(rootView, id);
            if (tv8606RealtimeRightLastRunRecord == null) {
                break missingId;
            }

            id = R.id.tv_8606_realtime_right_state;
            TextView tv8606RealtimeRightState = ViewBindings.findChildViewById(rootView, id);
            if (tv8606RealtimeRightState == null) {
                break missingId;
            }

            id = R.id.tv_8606_wifi_realtime_title;
            TextView tv8606WifiRealtimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tv8606WifiRealtimeTitle == null) {
                break missingId;
            }

            // Reached only after all sixteen lookups returned non-null views, so every field of
            // the new instance is set.
            return new FragmentDevice8606RealtimeBinding((LinearLayout) rootView, cv8606RealtimeLeft, cv8606RealtimeRight, iv8606RealtimeLeftSwitch, iv8606RealtimeRightSwitch, iv8606WifiRealtimeBack, iv8606WifiRealtimeBattery, iv8606WifiRealtimeConnectState, tv8605RealtimeLeftRunTime, tv8605RealtimeRightRunTime, tv8606RealtimeLeftLastRunDuration, tv8606RealtimeLeftLastRunRecord, tv8606RealtimeLeftState, tv8606RealtimeRightLastRunDuration, tv8606RealtimeRightLastRunRecord, tv8606RealtimeRightState, tv8606WifiRealtimeTitle);
        }
        // getResourceName maps the numeric ID to its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
