/*
 * Gives typed access to the nine child views of the fragment_device_8605_realtime layout, whose
 * root is a LinearLayout. Either inflate overload feeds its new view into bind. bind looks up each
 * required ID below the root, in a fixed order, and then either calls the private constructor or
 * throws with the first ID it could not find. An instance only holds final references to the views
 * it was built with and never changes them.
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
 * Binds fragment_device_8605_realtime. None of the fields is null once bind returns.
 */
public final class FragmentDevice8605RealtimeBinding implements ViewBinding {
    /**
     * Typed as LinearLayout because bind casts the root view to that class, so a layout whose root
     * is any other class fails in bind with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iv8605RealtimeSwitch;

    @NonNull
    public final ImageView iv8605WifiRealtimeBack;

    @NonNull
    public final ImageView iv8605WifiRealtimeBattery;

    @NonNull
    public final ImageView iv8605WifiRealtimeConnectState;

    @NonNull
    public final TextView tv8605RealtimeLastRunDuration;

    @NonNull
    public final TextView tv8605RealtimeLastRunRecord;

    @NonNull
    public final TextView tv8605RealtimeRunTime;

    @NonNull
    public final TextView tv8605RealtimeState;

    @NonNull
    public final TextView tv8605WifiRealtimeTitle;

    /**
     * Private, so every instance comes from bind, which has already checked each argument for
     * null.
     */
    private FragmentDevice8605RealtimeBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView iv8605RealtimeSwitch,
            @NonNull ImageView iv8605WifiRealtimeBack,
            @NonNull ImageView iv8605WifiRealtimeBattery,
            @NonNull ImageView iv8605WifiRealtimeConnectState,
            @NonNull TextView tv8605RealtimeLastRunDuration,
            @NonNull TextView tv8605RealtimeLastRunRecord,
            @NonNull TextView tv8605RealtimeRunTime,
            @NonNull TextView tv8605RealtimeState,
            @NonNull TextView tv8605WifiRealtimeTitle) {
        this.rootView = rootView;
        this.iv8605RealtimeSwitch = iv8605RealtimeSwitch;
        this.iv8605WifiRealtimeBack = iv8605WifiRealtimeBack;
        this.iv8605WifiRealtimeBattery = iv8605WifiRealtimeBattery;
        this.iv8605WifiRealtimeConnectState = iv8605WifiRealtimeConnectState;
        this.tv8605RealtimeLastRunDuration = tv8605RealtimeLastRunDuration;
        this.tv8605RealtimeLastRunRecord = tv8605RealtimeLastRunRecord;
        this.tv8605RealtimeRunTime = tv8605RealtimeRunTime;
        this.tv8605RealtimeState = tv8605RealtimeState;
        this.tv8605WifiRealtimeTitle = tv8605WifiRealtimeTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the inflated root gets no layout params from a container; use the
     * three-argument overload when the view will live in a known ViewGroup.
     */
    @NonNull
    public static FragmentDevice8605RealtimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice8605RealtimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the inflater the parent but false lets it build layout params for the parent's
        // type without attaching the view; attaching is done by hand below and only on request. A
        // true attachToParent therefore needs a non-null parent, because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_device_8605_realtime, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if an ID is missing the exception is thrown while the view
        // is already attached to parent.
        return bind(root);
    }

    @NonNull
    public static FragmentDevice8605RealtimeBinding bind(@NonNull View rootView) {
        // Holds the ID tried most recently, so after a break it names the view that was not found.
        int id;
        // A null lookup breaks out of this labeled block, which skips the constructor call and
        // goes to the throw. For example, if the switch and back images resolve but the battery
        // image is absent, id still equals R.id.iv_8605_wifi_realtime_battery when the message is
        // built.
        missingId: {
            id = R.id.iv_8605_realtime_switch;
            // findChildViewById searches the views below rootView and returns null when none has
            // the ID. The assignment casts the result to ImageView, so a view with this ID but of
            // another class throws ClassCastException instead of taking the missing-ID path.
            ImageView iv8605RealtimeSwitch = ViewBindings.findChildViewById(rootView, id);
            if (iv8605RealtimeSwitch == null) {
                break missingId;
            }

            id = R.id.iv_8605_wifi_realtime_back;
            ImageView iv8605WifiRealtimeBack = ViewBindings.findChildViewById(rootView, id);
            if (iv8605WifiRealtimeBack == null) {
                break missingId;
            }

            id = R.id.iv_8605_wifi_realtime_battery;
            ImageView iv8605WifiRealtimeBattery = ViewBindings.findChildViewById(rootView, id);
            if (iv8605WifiRealtimeBattery == null) {
                break missingId;
            }

            id = R.id.iv_8605_wifi_realtime_connect_state;
            ImageView iv8605WifiRealtimeConnectState = ViewBindings.findChildViewById(rootView, id);
            if (iv8605WifiRealtimeConnectState == null) {
                break missingId;
            }

            id = R.id.tv_8605_realtime_last_run_duration;
            TextView tv8605RealtimeLastRunDuration = ViewBindings.findChildViewById(rootView, id);
            if (tv8605RealtimeLastRunDuration == null) {
                break missingId;
            }

            id = R.id.tv_8605_realtime_last_run_record;
            TextView tv8605RealtimeLastRunRecord = ViewBindings.findChildViewById(rootView, id);
            if (tv8605RealtimeLastRunRecord == null) {
                break missingId;
            }

            id = R.id.tv_8605_realtime_run_time;
            TextView tv8605RealtimeRunTime = ViewBindings.findChildViewById(rootView, id);
            if (tv8605RealtimeRunTime == null) {
                break missingId;
            }

            id = R.id.tv_8605_realtime_state;
            TextView tv8605RealtimeState = ViewBindings.findChildViewById(rootView, id);
            if (tv8605RealtimeState == null) {
                break missingId;
            }

            id = R.id.tv_8605_wifi_realtime_title;
            TextView tv8605WifiRealtimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tv8605WifiRealtimeTitle == null) {
                break missingId;
            }

            return new FragmentDevice8605RealtimeBinding((LinearLayout) rootView, iv8605RealtimeSwitch, iv8605WifiRealtimeBack, iv8605WifiRealtimeBattery, iv8605WifiRealtimeConnectState, tv8605RealtimeLastRunDuration, tv8605RealtimeLastRunRecord, tv8605RealtimeRunTime, tv8605RealtimeState, tv8605WifiRealtimeTitle);
        }
        // getResourceName converts the numeric ID to its package:type/entry name, which makes the
        // message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
