/*
 * Binds the fragment_device_6933_realtime layout into typed fields: three ImageViews, a
 * LineChartView, a ProgressBarView, four rl container views and eleven TextViews under a
 * LinearLayout root. Callers use inflate, which creates the tree and passes its root to bind, or
 * call bind on a tree they inflated themselves. bind checks all twenty required IDs in a fixed
 * order and either builds the binding or throws naming the first ID it could not find. Instances
 * are immutable, and getRoot returns the root used to build them.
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
 * Binds fragment_device_6933_realtime. None of the fields is null once bind returns.
 */
public final class FragmentDevice6933RealtimeBinding implements ViewBinding {
    /**
     * Private and typed as LinearLayout. Only getRoot exposes it, and the cast in bind guarantees
     * the type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iv6933RealtimeBack;

    @NonNull
    public final ImageView iv6933RealtimeBattery;

    @NonNull
    public final ImageView iv6933RealtimeConnectState;

    /**
     * Declared as the project's own LineChartView, so bind demands that class or a subclass under
     * lcv_6933_realtime.
     */
    @NonNull
    public final LineChartView lcv6933Realtime;

    /**
     * Declared as the project's own ProgressBarView. Any other class under pb_6933_realtime_item
     * fails the implicit cast in bind.
     */
    @NonNull
    public final ProgressBarView pb6933RealtimeItem;

    /**
     * The four rl fields are plain View, so bind accepts any view class under these IDs. Callers
     * needing container methods must cast.
     */
    @NonNull
    public final View rl6933RealtimeAqi;

    @NonNull
    public final View rl6933RealtimeCo2;

    @NonNull
    public final View rl6933RealtimeHcho;

    @NonNull
    public final View rl6933RealtimeTvoc;

    @NonNull
    public final TextView tv6933RealtimeAqi;

    /**
     * The aqi TextView, its name and its unit are three separate IDs, each required on its own by
     * bind.
     */
    @NonNull
    public final TextView tv6933RealtimeAqiName;

    @NonNull
    public final TextView tv6933RealtimeAqiUnit;

    @NonNull
    public final TextView tv6933RealtimeCo2;

    @NonNull
    public final TextView tv6933RealtimeHcho;

    @NonNull
    public final TextView tv6933RealtimeItem;

    @NonNull
    public final TextView tv6933RealtimeItemQuality;

    @NonNull
    public final TextView tv6933RealtimeItemUnit;

    @NonNull
    public final TextView tv6933RealtimeItemValue;

    @NonNull
    public final TextView tv6933RealtimeTitle;

    @NonNull
    public final TextView tv6933RealtimeTvoc;

    /**
     * Private, so every instance has passed all twenty lookups. It stores each reference
     * unchanged.
     */
    private FragmentDevice6933RealtimeBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView iv6933RealtimeBack,
            @NonNull ImageView iv6933RealtimeBattery,
            @NonNull ImageView iv6933RealtimeConnectState,
            @NonNull LineChartView lcv6933Realtime,
            @NonNull ProgressBarView pb6933RealtimeItem,
            @NonNull View rl6933RealtimeAqi,
            @NonNull View rl6933RealtimeCo2,
            @NonNull View rl6933RealtimeHcho,
            @NonNull View rl6933RealtimeTvoc,
            @NonNull TextView tv6933RealtimeAqi,
            @NonNull TextView tv6933RealtimeAqiName,
            @NonNull TextView tv6933RealtimeAqiUnit,
            @NonNull TextView tv6933RealtimeCo2,
            @NonNull TextView tv6933RealtimeHcho,
            @NonNull TextView tv6933RealtimeItem,
            @NonNull TextView tv6933RealtimeItemQuality,
            @NonNull TextView tv6933RealtimeItemUnit,
            @NonNull TextView tv6933RealtimeItemValue,
            @NonNull TextView tv6933RealtimeTitle,
            @NonNull TextView tv6933RealtimeTvoc) {
        this.rootView = rootView;
        this.iv6933RealtimeBack = iv6933RealtimeBack;
        this.iv6933RealtimeBattery = iv6933RealtimeBattery;
        this.iv6933RealtimeConnectState = iv6933RealtimeConnectState;
        this.lcv6933Realtime = lcv6933Realtime;
        this.pb6933RealtimeItem = pb6933RealtimeItem;
        this.rl6933RealtimeAqi = rl6933RealtimeAqi;
        this.rl6933RealtimeCo2 = rl6933RealtimeCo2;
        this.rl6933RealtimeHcho = rl6933RealtimeHcho;
        this.rl6933RealtimeTvoc = rl6933RealtimeTvoc;
        this.tv6933RealtimeAqi = tv6933RealtimeAqi;
        this.tv6933RealtimeAqiName = tv6933RealtimeAqiName;
        this.tv6933RealtimeAqiUnit = tv6933RealtimeAqiUnit;
        this.tv6933RealtimeCo2 = tv6933RealtimeCo2;
        this.tv6933RealtimeHcho = tv6933RealtimeHcho;
        this.tv6933RealtimeItem = tv6933RealtimeItem;
        this.tv6933RealtimeItemQuality = tv6933RealtimeItemQuality;
        this.tv6933RealtimeItemUnit = tv6933RealtimeItemUnit;
        this.tv6933RealtimeItemValue = tv6933RealtimeItemValue;
        this.tv6933RealtimeTitle = tv6933RealtimeTitle;
        this.tv6933RealtimeTvoc = tv6933RealtimeTvoc;
    }

    /**
     * Gives back the same root object that bind was given, on every call.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attaching. Without a parent, LayoutInflater ignores the
     * root's layout_ attributes, so the caller must set LayoutParams when adding the view.
     */
    @NonNull
    public static FragmentDevice6933RealtimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice6933RealtimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is always passed as the attach flag. A non-null parent then only produces the
        // root's LayoutParams, and the returned view is the layout root rather than parent.
        View root = inflater.inflate(R.layout.fragment_device_6933_realtime, parent, false);
        // Attaching needs a non-null parent, or addView throws. Because addView runs before bind,
        // a failing bind leaves the root already inside parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Needs an inflated tree whose root is a LinearLayout and which holds each of the twenty IDs
     * below with a view of the declared class. Otherwise it throws.
     */
    @NonNull
    public static FragmentDevice6933RealtimeBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so on a break it holds exactly the ID that was not found.
        int id;
        // Labelled block: a break skips the return and lands on the error path after the block,
        // and getting to the return proves every lookup succeeded.
        missingId: {
            id = R.id.iv_6933_realtime_back;
            // Assignment to ImageView applies an implicit cast. A view of an unrelated class with
            // this ID throws ClassCastException here, not the missing-ID error.
            ImageView iv6933RealtimeBack = ViewBindings.findChildViewById(rootView, id);
            if (iv6933RealtimeBack == null) {
                break missingId;
            }

            id = R.id.iv_6933_realtime_battery;
            ImageView iv6933RealtimeBattery = ViewBindings.findChildViewById(rootView, id);
            if (iv6933RealtimeBattery == null) {
                break missingId;
            }

            id = R.id.iv_6933_realtime_connect_state;
            ImageView iv6933RealtimeConnectState = ViewBindings.findChildViewById(rootView, id);
            if (iv6933RealtimeConnectState == null) {
                break missingId;
            }

            id = R.id.lcv_6933_realtime;
            // Same rule for custom classes: only a LineChartView or a subclass passes here, and
            // null still means the ID is absent.
            LineChartView lcv6933Realtime = ViewBindings.findChildViewById(rootView, id);
            if (lcv6933Realtime == null) {
                break missingId;
            }

            id = R.id.pb_6933_realtime_item;
            ProgressBarView pb6933RealtimeItem = ViewBindings.findChildViewById(rootView, id);
            if (pb6933RealtimeItem == null) {
                break missingId;
            }

            id = R.id.rl_6933_realtime_aqi;
            // Target type is View, so any class is accepted and only a missing ID can fail this
            // step.
            View rl6933RealtimeAqi = ViewBindings.findChildViewById(rootView, id);
            if (rl6933RealtimeAqi == null) {
                break missingId;
            }

            id = R.id.rl_6933_realtime_co2;
            View rl6933RealtimeCo2 = ViewBindings.findChildViewById(rootView, id);
            if (rl6933RealtimeCo2 == null) {
                break missingId;
            }

            id = R.id.rl_6933_realtime_hcho;
            View rl6933RealtimeHcho = ViewBindings.findChildViewById(rootView, id);
            if (rl6933RealtimeHcho == null) {
                break missingId;
            }

            id = R.id.rl_6933_realtime_tvoc;
            View rl6933RealtimeTvoc = ViewBindings.findChildViewById(rootView, id);
            if (rl6933RealtimeTvoc == null) {
                break missingId;
            }

            id = R.id.tv_6933_realtime_aqi;
            TextView tv6933RealtimeAqi = ViewBindings.findChildViewById(rootView, id);
            if (tv6933RealtimeAqi == null) {
                break missingId;
            }

            id = R.id.tv_6933_realtime_aqi_name;
            TextView tv6933RealtimeAqiName = ViewBindings.findChildViewById(rootView, id);
            if (tv6933RealtimeAqiName == null) {
                break missingId;
            }

            id = R.id.tv_6933_realtime_aqi_unit;
            TextView tv6933RealtimeAqiUnit = ViewBindings.findChildViewById(rootView, id);
            if (tv6933RealtimeAqiUnit == null) {
                break missingId;
            }

            id = R.id.tv_6933_realtime_co2;
            TextView tv6933RealtimeCo2 = ViewBindings.findChildViewById(rootView, id);
            if (tv6933RealtimeCo2 == null) {
                break missingId;
            }

            id = R.id.tv_6933_realtime_hcho;
            TextView tv6933RealtimeHcho = ViewBindings.findChildViewById(rootView, id);
            if (tv6933RealtimeHcho == null) {
                break missingId;
            }

            id = R.id.tv_6933_realtime_item;
            TextView tv6933RealtimeItem = ViewBindings.findChildViewById(rootView, id);
            if (tv6933RealtimeItem == null) {
                break missingId;
            }

            id = R.id.tv_6933_realtime_item_quality;
            TextView tv6933RealtimeItemQuality = ViewBindings.findChildViewById(rootView, id);
            if (tv6933RealtimeItemQuality == null) {
                break missingId;
            }

            id = R.id.tv_6933_realtime_item_unit;
            TextView tv6933RealtimeItemUnit = ViewBindings.findChildViewById(rootView, id);
            if (tv6933RealtimeItemUnit == null) {
                break missingId;
            }

            id = R.id.tv_6933_realtime_item_value;
            TextView tv6933RealtimeItemValue = ViewBindings.findChildViewById(rootView, id);
            if (tv6933RealtimeItemValue == null) {
                break missingId;
            }

            id = R.id.tv_6933_realtime_title;
            TextView tv6933RealtimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tv6933RealtimeTitle == null) {
                break missingId;
            }

            id = R.id.tv_6933_realtime_tvoc;
            TextView tv6933RealtimeTvoc = ViewBindings.findChildViewById(rootView, id);
            if (tv6933RealtimeTvoc == null) {
                break missingId;
            }

            // The root is cast only after all twenty child lookups pass, so a root of the wrong
            // class is reported last, as a ClassCastException.
            return new FragmentDevice6933RealtimeBinding((LinearLayout) rootView, iv6933RealtimeBack, iv6933RealtimeBattery, iv6933RealtimeConnectState, lcv6933Realtime, pb6933RealtimeItem, rl6933RealtimeAqi, rl6933RealtimeCo2, rl6933RealtimeHcho, rl6933RealtimeTvoc, tv6933RealtimeAqi, tv6933RealtimeAqiName, tv6933RealtimeAqiUnit, tv6933RealtimeCo2, tv6933RealtimeHcho, tv6933RealtimeItem, tv6933RealtimeItemQuality, tv6933RealtimeItemUnit, tv6933RealtimeItemValue, tv6933RealtimeTitle, tv6933RealtimeTvoc);
        }
        // Example: if the lookups through tv_6933_realtime_item_unit pass but
        // tv_6933_realtime_item_value is missing, id holds that ID. The message ends with its
        // resource name in package:id/entry form. tv_6933_realtime_title and tv_6933_realtime_tvoc
        // are then never checked.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so it reaches callers of either inflate overload without being declared.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
