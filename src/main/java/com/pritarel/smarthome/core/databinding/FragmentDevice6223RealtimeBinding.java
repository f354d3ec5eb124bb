/*
 * Looks up the twenty views of fragment_device_6223_realtime once and holds them in final fields.
 * These include two ImageViews, a LineChartView, a ProgressBarView, six RelativeLayouts and ten
 * TextViews. inflate creates the tree without attaching it, adds it to parent when asked, and then
 * always passes the root to bind. bind fetches each id in declaration order and stops at the first
 * absent one, so a returned binding never has a gap. The root stays private and is reached through
 * getRoot.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.LineChartView;
import com.pritarel.smarthome.core.view.ProgressBarView;

/**
 * Binds fragment_device_6223_realtime. None of the fields is null once bind returns.
 */
public final class FragmentDevice6223RealtimeBinding implements ViewBinding {
    /**
     * Set from the cast at the end of bind, so getRoot can return it as a LinearLayout without a
     * further cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iv6223ConnectState;

    @NonNull
    public final ImageView iv6223RealtimeBack;

    /**
     * bind looks this up under its own class, so the layout element under this id must be a
     * LineChartView or a subclass of it.
     */
    @NonNull
    public final LineChartView lcv6223Realtime;

    @NonNull
    public final ProgressBarView pb6223RealtimeItem;

    @NonNull
    public final RelativeLayout rl6150RealtimeNoise;

    @NonNull
    public final RelativeLayout rl6223RealtimeCo2;

    @NonNull
    public final RelativeLayout rl6223RealtimeHumidity;

    @NonNull
    public final RelativeLayout rl6223RealtimeIllumination;

    @NonNull
    public final RelativeLayout rl6223RealtimePm25;

    @NonNull
    public final RelativeLayout rl6223RealtimeTemperature;

    @NonNull
    public final TextView tv6223RealtimeCo2;

    @NonNull
    public final TextView tv6223RealtimeHumidity;

    @NonNull
    public final TextView tv6223RealtimeIllumination;

    @NonNull
    public final TextView tv6223RealtimeItem;

    @NonNull
    public final TextView tv6223RealtimeItemUnit;

    @NonNull
    public final TextView tv6223RealtimeItemValue;

    @NonNull
    public final TextView tv6223RealtimeNoise;

    @NonNull
    public final TextView tv6223RealtimePm25;

    @NonNull
    public final TextView tv6223RealtimeTemperature;

    @NonNull
    public final TextView tv6223RealtimeTitle;

    /**
     * Twenty parameters, ten of them TextViews in a row. bind passes them by position, so
     * reordering this list without reordering the call in bind would silently bind the wrong
     * views.
     */
    private FragmentDevice6223RealtimeBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView iv6223ConnectState,
            @NonNull ImageView iv6223RealtimeBack,
            @NonNull LineChartView lcv6223Realtime,
            @NonNull ProgressBarView pb6223RealtimeItem,
            @NonNull RelativeLayout rl6150RealtimeNoise,
            @NonNull RelativeLayout rl6223RealtimeCo2,
            @NonNull RelativeLayout rl6223RealtimeHumidity,
            @NonNull RelativeLayout rl6223RealtimeIllumination,
            @NonNull RelativeLayout rl6223RealtimePm25,
            @NonNull RelativeLayout rl6223RealtimeTemperature,
            @NonNull TextView tv6223RealtimeCo2,
            @NonNull TextView tv6223RealtimeHumidity,
            @NonNull TextView tv6223RealtimeIllumination,
            @NonNull TextView tv6223RealtimeItem,
            @NonNull TextView tv6223RealtimeItemUnit,
            @NonNull TextView tv6223RealtimeItemValue,
            @NonNull TextView tv6223RealtimeNoise,
            @NonNull TextView tv6223RealtimePm25,
            @NonNull TextView tv6223RealtimeTemperature,
            @NonNull TextView tv6223RealtimeTitle) {
        this.rootView = rootView;
        this.iv6223ConnectState = iv6223ConnectState;
        this.iv6223RealtimeBack = iv6223RealtimeBack;
        this.lcv6223Realtime = lcv6223Realtime;
        this.pb6223RealtimeItem = pb6223RealtimeItem;
        this.rl6150RealtimeNoise = rl6150RealtimeNoise;
        this.rl6223RealtimeCo2 = rl6223RealtimeCo2;
        this.rl6223RealtimeHumidity = rl6223RealtimeHumidity;
        this.rl6223RealtimeIllumination = rl6223RealtimeIllumination;
        this.rl6223RealtimePm25 = rl6223RealtimePm25;
        this.rl6223RealtimeTemperature = rl6223RealtimeTemperature;
        this.tv6223RealtimeCo2 = tv6223RealtimeCo2;
        this.tv6223RealtimeHumidity = tv6223RealtimeHumidity;
        this.tv6223RealtimeIllumination = tv6223RealtimeIllumination;
        this.tv6223RealtimeItem = tv6223RealtimeItem;
        this.tv6223RealtimeItemUnit = tv6223RealtimeItemUnit;
        this.tv6223RealtimeItemValue = tv6223RealtimeItemValue;
        this.tv6223RealtimeNoise = tv6223RealtimeNoise;
        this.tv6223RealtimePm25 = tv6223RealtimePm25;
        this.tv6223RealtimeTemperature = tv6223RealtimeTemperature;
        this.tv6223RealtimeTitle = tv6223RealtimeTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passing a null parent means LayoutInflater ignores the layout_ attributes on the layout's
     * root element.
     */
    @NonNull
    public static FragmentDevice6223RealtimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. Otherwise parent.addView dereferences
     * it.
     */
    @NonNull
    public static FragmentDevice6223RealtimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes LayoutInflater return the new root, not parent,
        // which is the view bind must receive.
        View root = inflater.inflate(R.layout.fragment_device_6223_realtime, parent, false);
        if (attachToParent) {
            // The view is attached before bind runs, so if bind throws, the view stays in parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any existing tree. Each step sets id before its lookup, so when the block is left
     * through a break, id holds the single id that was absent.
     */
    @NonNull
    public static FragmentDevice6223RealtimeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_6223_connect_state;
            // findChildViewById searches only below rootView, never rootView itself, and returns
            // null when rootView is not a ViewGroup. In that case this first check fails.
            ImageView iv6223ConnectState = ViewBindings.findChildViewById(rootView, id);
            if (iv6223ConnectState == null) {
                break missingId;
            }

            id = R.id.iv_6223_realtime_back;
            ImageView iv6223RealtimeBack = ViewBindings.findChildViewById(rootView, id);
            if (iv6223RealtimeBack == null) {
                break missingId;
            }

            id = R.id.lcv_6223_realtime;
            // The generic result is cast to the declared type at this assignment, so a view of
            // another class under this id throws ClassCastException here, not in the null check.
            LineChartView lcv6223Realtime = ViewBindings.findChildViewById(rootView, id);
            if (lcv6223Realtime == null) {
                break missingId;
            }

            id = R.id.pb_6223_realtime_item;
            ProgressBarView pb6223RealtimeItem = ViewBindings.findChildViewById(rootView, id);
            if (pb6223RealtimeItem == null) {
                break missingId;
            }

            id = R.id.rl_6150_realtime_noise;
            // Looked up under rl_6150_realtime_noise, and the field keeps that spelling, so a
            // search for the id finds this line.
            RelativeLayout rl6150RealtimeNoise = ViewBindings.findChildViewById(rootView, id);
            if (rl6150RealtimeNoise == null) {
                break missingId;
            }

            id = R.id.rl_6223_realtime_co2;
            RelativeLayout rl6223RealtimeCo2 = ViewBindings.findChildViewById(rootView, id);
            if (rl6223RealtimeCo2 == null) {
                break missingId;
            }

            id = R.id.rl_6223_realtime_humidity;
            RelativeLayout rl6223RealtimeHumidity = ViewBindings.findChildViewById(rootView, id);
            if (rl6223RealtimeHumidity == null) {
                break missingId;
            }

            id = R.id.rl_6223_realtime_illumination;
            RelativeLayout rl6223RealtimeIllumination = ViewBindings.findChildViewById(rootView, id);
            if (rl6223RealtimeIllumination == null) {
                break missingId;
            }

            id = R.id.rl_6223_realtime_pm25;
            RelativeLayout rl6223RealtimePm25 = ViewBindings.findChildViewById(rootView, id);
            if (rl6223RealtimePm25 == null) {
                break missingId;
            }

            id = R.id.rl_6223_realtime_temperature;
            RelativeLayout rl6223RealtimeTemperature = ViewBindings.findChildViewById(rootView, id);
            if (rl6223RealtimeTemperature == null) {
                break missingId;
            }

            id = R.id.tv_6223_realtime_co2;
            TextView tv6223RealtimeCo2 = ViewBindings.findChildViewById(rootView, id);
            if (tv6223RealtimeCo2 == null) {
                break missingId;
            }

            id = R.id.tv_6223_realtime_humidity;
            TextView tv6223RealtimeHumidity = ViewBindings.findChildViewById(rootView, id);
            if (tv6223RealtimeHumidity == null) {
                break missingId;
            }

            id = R.id.tv_6223_realtime_illumination;
            TextView tv6223RealtimeIllumination = ViewBindings.findChildViewById(rootView, id);
            if (tv6223RealtimeIllumination == null) {
                break missingId;
            }

            id = R.id.tv_6223_realtime_item;
            TextView tv6223RealtimeItem = ViewBindings.findChildViewById(rootView, id);
            if (tv6223RealtimeItem == null) {
                break missingId;
            }

            id = R.id.tv_6223_realtime_item_unit;
            TextView tv6223RealtimeItemUnit = ViewBindings.findChildViewById(rootView, id);
            if (tv6223RealtimeItemUnit == null) {
                break missingId;
            }

            id = R.id.tv_6223_realtime_item_value;
            TextView tv6223RealtimeItemValue = ViewBindings.findChildViewById(rootView, id);
            if (tv6223RealtimeItemValue == null) {
                break missingId;
            }

            id = R.id.tv_6223_realtime_noise;
            TextView tv6223RealtimeNoise = ViewBindings.findChildViewById(rootView, id);
            if (tv6223RealtimeNoise == null) {
                break missingId;
            }

            id = R.id.tv_6223_realtime_pm25;
            TextView tv6223RealtimePm25 = ViewBindings.findChildViewById(rootView, id);
            if (tv6223RealtimePm25 == null) {
                break missingId;
            }

            id = R.id.tv_6223_realtime_temperature;
            TextView tv6223RealtimeTemperature = ViewBindings.findChildViewById(rootView, id);
            if (tv6223RealtimeTemperature == null) {
                break missingId;
            }

            id = R.id.tv_6223_realtime_title;
            TextView tv6223RealtimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tv6223RealtimeTitle == null) {
                break missingId;
            }

            // Runs only after all twenty checks pass. The root cast comes last, so a root that is
            // not a LinearLayout is reported only after every child was found.
            return new FragmentDevice6223RealtimeBinding((LinearLayout) rootView, iv6223ConnectState, iv6223RealtimeBack, lcv6223Realtime, pb6223RealtimeItem, rl6150RealtimeNoise, rl6223RealtimeCo2, rl6223RealtimeHumidity, rl6223RealtimeIllumination, rl6223RealtimePm25, rl6223RealtimeTemperature, tv6223RealtimeCo2, tv6223RealtimeHumidity, tv6223RealtimeIllumination, tv6223RealtimeItem, tv6223RealtimeItemUnit, tv6223RealtimeItemValue, tv6223RealtimeNoise, tv6223RealtimePm25, tv6223RealtimeTemperature, tv6223RealtimeTitle);
        }
        // Example: if the first four views are found but rl_6150_realtime_noise is absent, the
        // fifth check breaks with id holding that value. The message then ends in
        // package:id/rl_6150_realtime_noise. getResourceName throws Resources.NotFoundException
        // instead if the id is not in rootView's resources.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view always surfaces as this NullPointerException and never as a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
