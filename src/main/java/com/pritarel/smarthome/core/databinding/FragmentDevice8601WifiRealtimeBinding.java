/*
 * Turns the fragment_device_8601_wifi_realtime view tree into one object with final references to
 * its root LinearLayout and fifteen views: five ImageViews, a LineChartView, a plain View, a
 * ProgressBarView and seven TextViews. Callers get a binding from inflate, which inflates the
 * layout, optionally attaches it to a parent and passes it to bind. They can also call bind on a
 * tree they already have. bind resolves the fifteen ids one after another in field order and
 * builds the binding only when every one is found. Otherwise it stops at the first missing id and
 * throws with that id's resource name, so a returned binding never holds a null reference.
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
import com.pritarel.smarthome.core.view.LineChartView;
import com.pritarel.smarthome.core.view.ProgressBarView;

/**
 * Binds fragment_device_8601_wifi_realtime. None of the fields is null once bind returns.
 */
public final class FragmentDevice8601WifiRealtimeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iv8601WifiRealtimeBack;

    @NonNull
    public final ImageView iv8601WifiRealtimeBattery;

    @NonNull
    public final ImageView iv8601WifiRealtimeConnectState;

    @NonNull
    public final ImageView iv8601WifiWorkStatus;

    @NonNull
    public final ImageView iv8601WifiWorkStatusRotate;

    /**
     * LineChartView and ProgressBarView come from the core.view package. The typed lookups in bind
     * cast to them, so another view type under these ids throws ClassCastException during bind.
     */
    @NonNull
    public final LineChartView lcv8601WifiRealtime;

    /**
     * Kept as plain View, so bind performs no cast for it and any view class with this id is
     * accepted. Callers needing a specific subtype must cast.
     */
    @NonNull
    public final View ll8601UseWaterRecord;

    @NonNull
    public final ProgressBarView pb8601WifiRealtimeItem;

    @NonNull
    public final TextView tv8601LastUseWater;

    @NonNull
    public final TextView tv8601RealtimeTotalValue;

    @NonNull
    public final TextView tv8601SingleTimeValue;

    @NonNull
    public final TextView tv8601UseWaterDuration;

    @NonNull
    public final TextView tv8601UseWaterL;

    @NonNull
    public final TextView tv8601WifiRealtimeTitle;

    @NonNull
    public final TextView tv8601WifiRealtimeWorkStatus;

    /**
     * Private, so bind is the only caller, and it reaches this constructor only when all fifteen
     * lookups are non-null.
     */
    private FragmentDevice8601WifiRealtimeBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView iv8601WifiRealtimeBack,
            @NonNull ImageView iv8601WifiRealtimeBattery,
            @NonNull ImageView iv8601WifiRealtimeConnectState,
            @NonNull ImageView iv8601WifiWorkStatus,
            @NonNull ImageView iv8601WifiWorkStatusRotate,
            @NonNull LineChartView lcv8601WifiRealtime,
            @NonNull View ll8601UseWaterRecord,
            @NonNull ProgressBarView pb8601WifiRealtimeItem,
            @NonNull TextView tv8601LastUseWater,
            @NonNull TextView tv8601RealtimeTotalValue,
            @NonNull TextView tv8601SingleTimeValue,
            @NonNull TextView tv8601UseWaterDuration,
            @NonNull TextView tv8601UseWaterL,
            @NonNull TextView tv8601WifiRealtimeTitle,
            @NonNull TextView tv8601WifiRealtimeWorkStatus) {
        this.rootView = rootView;
        this.iv8601WifiRealtimeBack = iv8601WifiRealtimeBack;
        this.iv8601WifiRealtimeBattery = iv8601WifiRealtimeBattery;
        this.iv8601WifiRealtimeConnectState = iv8601WifiRealtimeConnectState;
        this.iv8601WifiWorkStatus = iv8601WifiWorkStatus;
        this.iv8601WifiWorkStatusRotate = iv8601WifiWorkStatusRotate;
        this.lcv8601WifiRealtime = lcv8601WifiRealtime;
        this.ll8601UseWaterRecord = ll8601UseWaterRecord;
        this.pb8601WifiRealtimeItem = pb8601WifiRealtimeItem;
        this.tv8601LastUseWater = tv8601LastUseWater;
        this.tv8601RealtimeTotalValue = tv8601RealtimeTotalValue;
        this.tv8601SingleTimeValue = tv8601SingleTimeValue;
        this.tv8601UseWaterDuration = tv8601UseWaterDuration;
        this.tv8601UseWaterL = tv8601UseWaterL;
        this.tv8601WifiRealtimeTitle = tv8601WifiRealtimeTitle;
        this.tv8601WifiRealtimeWorkStatus = tv8601WifiRealtimeWorkStatus;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, matching the cast made in bind.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice8601WifiRealtimeBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the root receives no container layout parameters
        // and stays detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice8601WifiRealtimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, and parent serves only for layout parameters.
        // Attaching, if requested, happens in the addView below, which needs parent to be
        // non-null.
        View root = inflater.inflate(R.layout.fragment_device_8601_wifi_realtime, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice8601WifiRealtimeBinding bind(@NonNull View rootView) {
        // Declared before the labelled block so the throw after the block still sees the id of the
        // failed step.
        int id;
        // Every step assigns id and then looks it up, and a null result breaks out of the block.
        // With fifteen steps, a layout missing both ll_8601_use_water_record and
        // tv_8601_wifi_realtime_title reports only ll_8601_use_water_record. That is the seventh
        // lookup, so the eight after it never run.
        missingId: {
            id = R.id.iv_8601_wifi_realtime_back;
            ImageView iv8601WifiRealtimeBack = ViewBindings.findChildViewById(rootView, id);
            if (iv8601WifiRealtimeBack == null) {
                break missingId;
            }

            id = R.id.iv_8601_wifi_realtime_battery;
            ImageView iv8601WifiRealtimeBattery = ViewBindings.findChildViewById(rootView, id);
            if (iv8601WifiRealtimeBattery == null) {
                break missingId;
            }

            id = R.id.iv_8601_wifi_realtime_connect_state;
            ImageView iv8601WifiRealtimeConnectState = ViewBindings.findChildViewById(rootView, id);
            if (iv8601WifiRealtimeConnectState == null) {
                break missingId;
            }

            id = R.id.iv_8601_wifi_work_status;
            ImageView iv8601WifiWorkStatus = ViewBindings.findChildViewById(rootView, id);
            if (iv8601WifiWorkStatus == null) {
                break missingId;
            }

            id = R.id.iv_8601_wifi_work_status_rotate;
            ImageView iv8601WifiWorkStatusRotate = ViewBindings.findChildViewById(rootView, id);
            if (iv8601WifiWorkStatusRotate == null) {
                break missingId;
            }

            id = R.id.lcv_8601_wifi_realtime;
            // findChildViewById is generic, so this assignment casts its result to LineChartView.
            // A mismatched type fails here with ClassCastException instead of reaching the break.
            LineChartView lcv8601WifiRealtime = ViewBindings.findChildViewById(rootView, id);
            if (lcv8601WifiRealtime == null) {
                break missingId;
            }

            id = R.id.ll_8601_use_water_record;
            // No cast occurs on this assignment, because the declared type is View.
            View ll8601UseWaterRecord = ViewBindings.findChildViewById(rootView, id);
            if (ll8601UseWaterRecord == null) {
                break missingId;
            }

            id = R.id.pb_8601_wifi_realtime_item;
            ProgressBarView pb8601WifiRealtimeItem = ViewBindings.findChildViewById(rootView, id);
            if (pb8601WifiRealtimeItem == null) {
                break missingId;
            }

            id = R.id.tv_8601_last_use_water;
            TextView tv8601LastUseWater = ViewBindings.findChildViewById(rootView, id);
            if (tv8601LastUseWater == null) {
                break missingId;
            }

            id = R.id.tv_8601_realtime_total_value;
            TextView tv8601RealtimeTotalValue = ViewBindings.findChildViewById(rootView, id);
            if (tv8601RealtimeTotalValue == null) {
                break missingId;
            }

            id = R.id.tv_8601_single_time_value;
            TextView tv8601SingleTimeValue = ViewBindings.findChildViewById(rootView, id);
            if (tv8601SingleTimeValue == null) {
                break missingId;
            }

            id = R.id.tv_8601_use_water_duration;
            TextView tv8601UseWaterDuration = ViewBindings.findChildViewById(rootView, id);
            if (tv8601UseWaterDuration == null) {
                break missingId;
            }

            id = R.id.tv_8601_use_water_l;
            TextView tv8601UseWaterL = ViewBindings.findChildViewById(rootView, id);
            if (tv8601UseWaterL == null) {
                break missingId;
            }

            id = R.id.tv_8601_wifi_realtime_title;
            TextView tv8601WifiRealtimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tv8601WifiRealtimeTitle == null) {
                break missingId;
            }

            id = R.id.tv_8601_wifi_realtime_work_status;
            TextView tv8601WifiRealtimeWorkStatus = ViewBindings.findChildViewById(rootView, id);
            if (tv8601WifiRealtimeWorkStatus == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups found a view. The cast requires the root to be
            // a LinearLayout.
            return new FragmentDevice8601WifiRealtimeBinding((LinearLayout) rootView, iv8601WifiRealtimeBack, iv8601WifiRealtimeBattery, iv8601WifiRealtimeConnectState, iv8601WifiWorkStatus, iv8601WifiWorkStatusRotate, lcv8601WifiRealtime, ll8601UseWaterRecord, pb8601WifiRealtimeItem, tv8601LastUseWater, tv8601RealtimeTotalValue, tv8601SingleTimeValue, tv8601UseWaterDuration, tv8601UseWaterL, tv8601WifiRealtimeTitle, tv8601WifiRealtimeWorkStatus);
        }
        // This local has the same name as the label, which Java permits because labels have their
        // own namespace. getResourceName converts id into its full resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
