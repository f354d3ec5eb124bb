/*
 * Gives typed access to the fourteen child views of the fragment_device_8608_realtime layout,
 * whose root is a LinearLayout. Among them are a BubbleSeekBar, the app's InstrumentView, a
 * NestedScrollView, separate on and off state texts, and the usual back, battery, connection-state
 * and title views. Each inflate overload passes its new view to bind. bind resolves the IDs in a
 * fixed order, so an instance exists only when every view is present, and it throws naming the
 * first one missing.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.InstrumentView;
import com.xw.repo.BubbleSeekBar;

/**
 * Binds fragment_device_8608_realtime. None of the fields is null once bind returns.
 */
public final class FragmentDevice8608RealtimeBinding implements ViewBinding {
    /**
     * bind casts the root view to LinearLayout, so the layout's top element must be that class.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The lookup assigns into a BubbleSeekBar variable, so the layout must declare that library
     * class or a subclass for this ID, or bind throws ClassCastException.
     */
    @NonNull
    public final BubbleSeekBar bsb8608RealtimePump;

    /**
     * Typed as plain View, so any widget class passes the lookup and callers get only View
     * methods.
     */
    @NonNull
    public final View cv8608RealtimeTiming;

    /**
     * The lookup requires the view with this ID to be the app's InstrumentView class or a
     * subclass.
     */
    @NonNull
    public final InstrumentView ist8608RealtimeWave;

    @NonNull
    public final ImageView iv8608RealtimeSwitch;

    @NonNull
    public final ImageView iv8608WifiRealtimeBack;

    @NonNull
    public final ImageView iv8608WifiRealtimeBattery;

    @NonNull
    public final ImageView iv8608WifiRealtimeConnectState;

    @NonNull
    public final NestedScrollView nsv8608RealtimeWave;

    @NonNull
    public final TextView tv8608RealtimeLastRunDuration;

    @NonNull
    public final TextView tv8608RealtimeLastRunRecord;

    /**
     * The off and on states have separate TextViews, so showing a state means updating both
     * fields; bind only supplies the references.
     */
    @NonNull
    public final TextView tv8608RealtimeStateOff;

    @NonNull
    public final TextView tv8608RealtimeStateOn;

    @NonNull
    public final TextView tv8608WifiRealtimeTitle;

    /**
     * The name is used as it stands; it is bound to R.id.tv_8689_realtime_pump from this layout.
     */
    @NonNull
    public final TextView tv8689RealtimePump;

    /**
     * Eleven of these parameters are ImageView or TextView, so swapping two of the same type still
     * compiles. bind must pass its arguments in exactly this order.
     */
    private FragmentDevice8608RealtimeBinding(@NonNull LinearLayout rootView,
            @NonNull BubbleSeekBar bsb8608RealtimePump,
            @NonNull View cv8608RealtimeTiming,
            @NonNull InstrumentView ist8608RealtimeWave,
            @NonNull ImageView iv8608RealtimeSwitch,
            @NonNull ImageView iv8608WifiRealtimeBack,
            @NonNull ImageView iv8608WifiRealtimeBattery,
            @NonNull ImageView iv8608WifiRealtimeConnectState,
            @NonNull NestedScrollView nsv8608RealtimeWave,
            @NonNull TextView tv8608RealtimeLastRunDuration,
            @NonNull TextView tv8608RealtimeLastRunRecord,
            @NonNull TextView tv8608RealtimeStateOff,
            @NonNull TextView tv8608RealtimeStateOn,
            @NonNull TextView tv8608WifiRealtimeTitle,
            @NonNull TextView tv8689RealtimePump) {
        this.rootView = rootView;
        this.bsb8608RealtimePump = bsb8608RealtimePump;
        this.cv8608RealtimeTiming = cv8608RealtimeTiming;
        this.ist8608RealtimeWave = ist8608RealtimeWave;
        this.iv8608RealtimeSwitch = iv8608RealtimeSwitch;
        this.iv8608WifiRealtimeBack = iv8608WifiRealtimeBack;
        this.iv8608WifiRealtimeBattery = iv8608WifiRealtimeBattery;
        this.iv8608WifiRealtimeConnectState = iv8608WifiRealtimeConnectState;
        this.nsv8608RealtimeWave = nsv8608RealtimeWave;
        this.tv8608RealtimeLastRunDuration = tv8608RealtimeLastRunDuration;
        this.tv8608RealtimeLastRunRecord = tv8608RealtimeLastRunRecord;
        this.tv8608RealtimeStateOff = tv8608RealtimeStateOff;
        this.tv8608RealtimeStateOn = tv8608RealtimeStateOn;
        this.tv8608WifiRealtimeTitle = tv8608WifiRealtimeTitle;
        this.tv8689RealtimePump = tv8689RealtimePump;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice8608RealtimeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice8608RealtimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the parent with false lets the inflater build matching layout params without
        // attaching; the view is attached below only when asked. A true attachToParent then needs
        // a non-null parent, because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_device_8608_realtime, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if an ID is missing the view is still left inside parent.
        return bind(root);
    }

    @NonNull
    public static FragmentDevice8608RealtimeBinding bind(@NonNull View rootView) {
        // Set before each lookup; at the throw it holds the ID whose lookup returned null.
        int id;
        // A null result breaks out of this labeled block, skipping the constructor call. For
        // example, if the seek bar, timing container and instrument view resolve but
        // iv_8608_realtime_switch is absent, the message names that fourth ID, and none of the
        // later lookups run.
        missingId: {
            id = R.id.bsb_8608_realtime_pump;
            // findChildViewById searches only below rootView and returns null when nothing there
            // has the ID. The cast on assignment means a wrong widget class throws
            // ClassCastException instead.
            BubbleSeekBar bsb8608RealtimePump = ViewBindings.findChildViewById(rootView, id);
            if (bsb8608RealtimePump == null) {
                break missingId;
            }

            id = R.id.cv_8608_realtime_timing;
            View cv8608RealtimeTiming = ViewBindings.findChildViewById(rootView, id);
            if (cv8608RealtimeTiming == null) {
                break missingId;
            }

            id = R.id.ist_8608_realtime_wave;
            InstrumentView ist8608RealtimeWave = ViewBindings.findChildViewById(rootView, id);
            if (ist8608RealtimeWave == null) {
                break missingId;
            }

            id = R.id.iv_8608_realtime_switch;
            ImageView iv8608RealtimeSwitch = ViewBindings.findChildViewById(rootView, id);
            if (iv8608RealtimeSwitch == null) {
                break missingId;
            }

            id = R.id.iv_8608_wifi_realtime_back;
            ImageView iv8608WifiRealtimeBack = ViewBindings.findChildViewById(rootView, id);
            if (iv8608WifiRealtimeBack == null) {
                break missingId;
            }

            id = R.id.iv_8608_wifi_realtime_battery;
            ImageView iv8608WifiRealtimeBattery = ViewBindings.findChildViewById(rootView, id);
            if (iv8608WifiRealtimeBattery == null) {
                break missingId;
            }

            id = R.id.iv_8608_wifi_realtime_connect_state;
            ImageView iv8608WifiRealtimeConnectState = ViewBindings.findChildViewById(rootView, id);
            if (iv8608WifiRealtimeConnectState == null) {
                break missingId;
            }

            id = R.id.nsv_8608_realtime_wave;
            NestedScrollView nsv8608RealtimeWave = ViewBindings.findChildViewById(rootView, id);
            if (nsv8608RealtimeWave == null) {
                break missingId;
            }

            id = R.id.tv_8608_realtime_last_run_duration;
            TextView tv8608RealtimeLastRunDuration = ViewBindings.findChildViewById(rootView, id);
            if (tv8608RealtimeLastRunDuration == null) {
                break missingId;
            }

            id = R.id.tv_8608_realtime_last_run_record;
            TextView tv8608RealtimeLastRunRecord = ViewBindings.findChildViewById(rootView, id);
            if (tv8608RealtimeLastRunRecord == null) {
                break missingId;
            }

            id = R.id.tv_8608_realtime_state_off;
            TextView tv8608RealtimeStateOff = ViewBindings.findChildViewById(rootView, id);
            if (tv8608RealtimeStateOff == null) {
                break missingId;
            }

            id = R.id.tv_8608_realtime_state_on;
            TextView tv8608RealtimeStateOn = ViewBindings.findChildViewById(rootView, id);
            if (tv8608RealtimeStateOn == null) {
                break missingId;
            }

            id = R.id.tv_8608_wifi_realtime_title;
            TextView tv8608WifiRealtimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tv8608WifiRealtimeTitle == null) {
                break missingId;
            }

            id = R.id.tv_8689_realtime_pump;
            TextView tv8689RealtimePump = ViewBindings.findChildViewById(rootView, id);
            if (tv8689RealtimePump == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups are non-null.
            return new FragmentDevice8608RealtimeBinding((LinearLayout) rootView, bsb8608RealtimePump, cv8608RealtimeTiming, ist8608RealtimeWave, iv8608RealtimeSwitch, iv8608WifiRealtimeBack, iv8608WifiRealtimeBattery, iv8608WifiRealtimeConnectState, nsv8608RealtimeWave, tv8608RealtimeLastRunDuration, tv8608RealtimeLastRunRecord, tv8608RealtimeStateOff, tv8608RealtimeStateOn, tv8608WifiRealtimeTitle, tv8689RealtimePump);
        }
        // getResourceName converts the ID to its package:type/entry name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
