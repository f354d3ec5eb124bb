/*
 * Binds the fragment_device_6150_realtime layout: after inflation it finds twenty-five child views
 * by ID and exposes each as a final field, so screen code reaches them without further lookups.
 * The eight RelativeLayout fields line up by suffix with TextView fields of the same suffix, and a
 * line chart, a progress bar and four Item text views sit beside them; this class only stores the
 * references and never reads or changes their contents. Control always runs inflate, then bind,
 * then the private constructor. bind fails fast with a NullPointerException that names the first
 * missing ID, so every field is set once an instance exists.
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
 * Binds fragment_device_6150_realtime. None of the fields is null once bind returns.
 */
public final class FragmentDevice6150RealtimeBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot; bind casts the view it received to LinearLayout
     * before storing it here.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iv6150ConnectState;

    @NonNull
    public final ImageView iv6150RealtimeBack;

    /**
     * LineChartView is a project view class; it is found by the same generic lookup as the
     * platform widgets, with no special handling.
     */
    @NonNull
    public final LineChartView lcv6150Realtime;

    /**
     * ProgressBarView is likewise a project class, stored only as a reference.
     */
    @NonNull
    public final ProgressBarView pb6150RealtimeItem;

    /**
     * Each RelativeLayout from here to rl6150RealtimeTvoc has a TextView of the same suffix
     * declared below; the binding keeps them as separate references and does not link them.
     */
    @NonNull
    public final RelativeLayout rl6150RealtimeAltitude;

    @NonNull
    public final RelativeLayout rl6150RealtimeCh2o;

    @NonNull
    public final RelativeLayout rl6150RealtimeCo2;

    @NonNull
    public final RelativeLayout rl6150RealtimeHumidity;

    @NonNull
    public final RelativeLayout rl6150RealtimePm25;

    @NonNull
    public final RelativeLayout rl6150RealtimePressure;

    @NonNull
    public final RelativeLayout rl6150RealtimeTemperature;

    @NonNull
    public final RelativeLayout rl6150RealtimeTvoc;

    @NonNull
    public final TextView tv6150RealtimeAltitude;

    @NonNull
    public final TextView tv6150RealtimeCh2o;

    @NonNull
    public final TextView tv6150RealtimeCo2;

    @NonNull
    public final TextView tv6150RealtimeHumidity;

    /**
     * The four tv6150RealtimeItem fields and pb6150RealtimeItem share the Item suffix but, like
     * every field, are found independently, with no check of where they sit in the tree.
     */
    @NonNull
    public final TextView tv6150RealtimeItem;

    @NonNull
    public final TextView tv6150RealtimeItemQuality;

    @NonNull
    public final TextView tv6150RealtimeItemUnit;

    @NonNull
    public final TextView tv6150RealtimeItemValue;

    @NonNull
    public final TextView tv6150RealtimePm25;

    @NonNull
    public final TextView tv6150RealtimePressure;

    @NonNull
    public final TextView tv6150RealtimeTemperature;

    @NonNull
    public final TextView tv6150RealtimeTitle;

    @NonNull
    public final TextView tv6150RealtimeTvoc;

    /**
     * The 26 parameters must come in the same order as the arguments passed in bind; many share
     * the TextView or RelativeLayout type, so swapping two of them still compiles but silently
     * binds the wrong view to a field.
     */
    private FragmentDevice6150RealtimeBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView iv6150ConnectState,
            @NonNull ImageView iv6150RealtimeBack,
            @NonNull LineChartView lcv6150Realtime,
            @NonNull ProgressBarView pb6150RealtimeItem,
            @NonNull RelativeLayout rl6150RealtimeAltitude,
            @NonNull RelativeLayout rl6150RealtimeCh2o,
            @NonNull RelativeLayout rl6150RealtimeCo2,
            @NonNull RelativeLayout rl6150RealtimeHumidity,
            @NonNull RelativeLayout rl6150RealtimePm25,
            @NonNull RelativeLayout rl6150RealtimePressure,
            @NonNull RelativeLayout rl6150RealtimeTemperature,
            @NonNull RelativeLayout rl6150RealtimeTvoc,
            @NonNull TextView tv6150RealtimeAltitude,
            @NonNull TextView tv6150RealtimeCh2o,
            @NonNull TextView tv6150RealtimeCo2,
            @NonNull TextView tv6150RealtimeHumidity,
            @NonNull TextView tv6150RealtimeItem,
            @NonNull TextView tv6150RealtimeItemQuality,
            @NonNull TextView tv6150RealtimeItemUnit,
            @NonNull TextView tv6150RealtimeItemValue,
            @NonNull TextView tv6150RealtimePm25,
            @NonNull TextView tv6150RealtimePressure,
            @NonNull TextView tv6150RealtimeTemperature,
            @NonNull TextView tv6150RealtimeTitle,
            @NonNull TextView tv6150RealtimeTvoc) {
        // Each field is assigned once from its parameter; none is re-checked for null, because
        // bind has already done that.
        this.rootView = rootView;
        this.iv6150ConnectState = iv6150ConnectState;
        this.iv6150RealtimeBack = iv6150RealtimeBack;
        this.lcv6150Realtime = lcv6150Realtime;
        this.pb6150RealtimeItem = pb6150RealtimeItem;
        this.rl6150RealtimeAltitude = rl6150RealtimeAltitude;
        this.rl6150RealtimeCh2o = rl6150RealtimeCh2o;
        this.rl6150RealtimeCo2 = rl6150RealtimeCo2;
        this.rl6150RealtimeHumidity = rl6150RealtimeHumidity;
        this.rl6150RealtimePm25 = rl6150RealtimePm25;
        this.rl6150RealtimePressure = rl6150RealtimePressure;
        this.rl6150RealtimeTemperature = rl6150RealtimeTemperature;
        this.rl6150RealtimeTvoc = rl6150RealtimeTvoc;
        this.tv6150RealtimeAltitude = tv6150RealtimeAltitude;
        this.tv6150RealtimeCh2o = tv6150RealtimeCh2o;
        this.tv6150RealtimeCo2 = tv6150RealtimeCo2;
        this.tv6150RealtimeHumidity = tv6150RealtimeHumidity;
        this.tv6150RealtimeItem = tv6150RealtimeItem;
        this.tv6150RealtimeItemQuality = tv6150RealtimeItemQuality;
        this.tv6150RealtimeItemUnit = tv6150RealtimeItemUnit;
        this.tv6150RealtimeItemValue = tv6150RealtimeItemValue;
        this.tv6150RealtimePm25 = tv6150RealtimePm25;
        this.tv6150RealtimePressure = tv6150RealtimePressure;
        this.tv6150RealtimeTemperature = tv6150RealtimeTemperature;
        this.tv6150RealtimeTitle = tv6150RealtimeTitle;
        this.tv6150RealtimeTvoc = tv6150RealtimeTvoc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice6150RealtimeBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attach; the returned root has no layout
        // params until the caller places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice6150RealtimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached even when a parent is given, because inflate with attach true
        // returns the parent rather than the new root, and bind must receive the layout's own root
        // to find its children and pass the LinearLayout cast.
        View root = inflater.inflate(R.layout.fragment_device_6150_realtime, parent, false);
        // If attachToParent is true, the root is added here, before bind runs; a missing child
        // then throws after the view has already been added to the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice6150RealtimeBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives every failed lookup one exit to the error path; id is updated
        // before each lookup, so after a break it still holds the ID being searched when the
        // failure occurred.
        missingId: {
            id = R.id.iv_6150_connect_state;
            // findChildViewById returns a generic type that is cast to the declared variable type,
            // so a view with this ID but of another class throws ClassCastException instead of
            // breaking to the missing-ID message.
            ImageView iv6150ConnectState = ViewBindings.findChildViewById(rootView, id);
            if (iv6150ConnectState == null) {
                break missingId;
            }

            id = R.id.iv_6150_realtime_back;
            ImageView iv6150RealtimeBack = ViewBindings.findChildViewById(rootView, id);
            if (iv6150RealtimeBack == null) {
                break missingId;
            }

            // Lookups run in the same order as the constructor parameters, alphabetical by field
            // name, so the error always reports the earliest missing ID in that order, not every
            // ID that is missing.
            id = R.id.lcv_6150_realtime;
            LineChartView lcv6150Realtime = ViewBindings.findChildViewById(rootView, id);
            if (lcv6150Realtime == null) {
                break missingId;
            }

            id = R.id.pb_6150_realtime_item;
            ProgressBarView pb6150RealtimeItem = ViewBindings.findChildViewById(rootView, id);
            if (pb6150RealtimeItem == null) {
                break missingId;
            }

            id = R.id.rl_6150_realtime_altitude;
            RelativeLayout rl6150RealtimeAltitude = ViewBindings.findChildViewById(rootView, id);
            if (rl6150RealtimeAltitude == null) {
                break missingId;
            }

            id = R.id.rl_6150_realtime_ch2o;
            RelativeLayout rl6150RealtimeCh2o = ViewBindings.findChildViewById(rootView, id);
            if (rl6150RealtimeCh2o == null) {
                break missingId;
            }

            id = R.id.rl_6150_realtime_co2;
            RelativeLayout rl6150RealtimeCo2 = ViewBindings.findChildViewById(rootView, id);
            if (rl6150RealtimeCo2 == null) {
                break missingId;
            }

            id = R.id.rl_6150_realtime_humidity;
            RelativeLayout rl6150RealtimeHumidity = ViewBindings.findChildViewById(rootView, id);
            if (rl6150RealtimeHumidity == null) {
                break missingId;
            }

            id = R.id.rl_6150_realtime_pm25;
            RelativeLayout rl6150RealtimePm25 = ViewBindings.findChildViewById(rootView, id);
            if (rl6150RealtimePm25 == null) {
                break missingId;
            }

            id = R.id.rl_6150_realtime_pressure;
            RelativeLayout rl6150RealtimePressure = ViewBindings.findChildViewById(rootView, id);
            if (rl6150RealtimePressure == null) {
                break missingId;
            }

            id = R.id.rl_6150_realtime_temperature;
            RelativeLayout rl6150RealtimeTemperature = ViewBindings.findChildViewById(rootView, id);
            if (rl6150RealtimeTemperature == null) {
                break missingId;
            }

            id = R.id.rl_6150_realtime_tvoc;
            RelativeLayout rl6150RealtimeTvoc = ViewBindings.findChildViewById(rootView, id);
            if (rl6150RealtimeTvoc == null) {
                break missingId;
            }

            // From here the TextViews are checked; the RelativeLayouts above must all have been
            // found before any of these is searched.
            id = R.id.tv_6150_realtime_altitude;
            TextView tv6150RealtimeAltitude = ViewBindings.findChildViewById(rootView, id);
            if (tv6150RealtimeAltitude == null) {
                break missingId;
            }

            id = R.id.tv_6150_realtime_ch2o;
            TextView tv6150RealtimeCh2o = ViewBindings.findChildViewById(rootView, id);
            if (tv6150RealtimeCh2o == null) {
                break missingId;
            }

            id = R.id.tv_6150_realtime_co2;
            TextView tv6150RealtimeCo2 = ViewBindings.findChildViewById(rootView, id);
            if (tv6150RealtimeCo2 == null) {
                break missingId;
            }

            id = R.id.tv_6150_realtime_humidity;
            TextView tv6150RealtimeHumidity = ViewBindings.findChildViewById(rootView, id);
            if (tv6150RealtimeHumidity == null) {
                break missingId;
            }

            id = R.id.tv_6150_realtime_item;
            TextView tv6150RealtimeItem = ViewBindings.findChildViewById(rootView, id);
            if (tv6150RealtimeItem == null) {
                break missingId;
            }

            id = R.id.tv_6150_realtime_item_quality;
            TextView tv6150RealtimeItemQuality = ViewBindings.findChildViewById(rootView, id);
            if (tv6150RealtimeItemQuality == null) {
                break missingId;
            }

            id = R.id.tv_6150_realtime_item_unit;
            TextView tv6150RealtimeItemUnit = ViewBindings.findChildViewById(rootView, id);
            if (tv6150RealtimeItemUnit == null) {
                break missingId;
            }

            id = R.id.tv_6150_realtime_item_value;
            TextView tv6150RealtimeItemValue = ViewBindings.findChildViewById(rootView, id);
            if (tv6150RealtimeItemValue == null) {
                break missingId;
            }

            id = R.id.tv_6150_realtime_pm25;
            TextView tv6150RealtimePm25 = ViewBindings.findChildViewById(rootView, id);
            if (tv6150RealtimePm25 == null) {
                break missingId;
            }

            id = R.id.tv_6150_realtime_pressure;
            TextView tv6150RealtimePressure = ViewBindings.findChildViewById(rootView, id);
            if (tv6150RealtimePressure == null) {
                break missingId;
            }

            id = R.id.tv_6150_realtime_temperature;
            TextView tv6150RealtimeTemperature = ViewBindings.findChildViewById(rootView, id);
            if (tv6150RealtimeTemperature == null) {
                break missingId;
            }

            // Worked case: if tv_6150_realtime_title is the only missing view, it is the 24th
            // lookup, so the 23 before it succeed, this check breaks, tv_6150_realtime_tvoc is
            // never searched, and the message names tv_6150_realtime_title.
            id = R.id.tv_6150_realtime_title;
            TextView tv6150RealtimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tv6150RealtimeTitle == null) {
                break missingId;
            }

            id = R.id.tv_6150_realtime_tvoc;
            TextView tv6150RealtimeTvoc = ViewBindings.findChildViewById(rootView, id);
            if (tv6150RealtimeTvoc == null) {
                break missingId;
            }

            // Reached only when all 25 lookups returned non-null; the cast throws
            // ClassCastException if the layout root is not a LinearLayout.
            return new FragmentDevice6150RealtimeBinding((LinearLayout) rootView, iv6150ConnectState, iv6150RealtimeBack, lcv6150Realtime, pb6150RealtimeItem, rl6150RealtimeAltitude, rl6150RealtimeCh2o, rl6150RealtimeCo2, rl6150RealtimeHumidity, rl6150RealtimePm25, rl6150RealtimePressure, rl6150RealtimeTemperature, rl6150RealtimeTvoc, tv6150RealtimeAltitude, tv6150RealtimeCh2o, tv6150RealtimeCo2, tv6150RealtimeHumidity, tv6150RealtimeItem, tv6150RealtimeItemQuality, tv6150RealtimeItemUnit, tv6150RealtimeItemValue, tv6150RealtimePm25, tv6150RealtimePressure, tv6150RealtimeTemperature, tv6150RealtimeTitle, tv6150RealtimeTvoc);
        }
        // getResourceName turns the last attempted int ID into its package:type/entry name, so the
        // exception says which view to add to the layout.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown on purpose instead of returning a half-filled binding,
        // which keeps every field's @NonNull promise true.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
