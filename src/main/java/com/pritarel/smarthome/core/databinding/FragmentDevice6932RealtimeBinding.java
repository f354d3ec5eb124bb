/*
 * Binds the views of the fragment_device_6932_realtime layout to typed public final fields so
 * callers reach them without repeated lookups. Both inflate overloads build the tree and pass its
 * root to bind, which fetches 36 required children one by one and then hands them all to the
 * private constructor in one positional call. If any lookup comes back null, bind stops there and
 * throws a NullPointerException naming that id, so a binding object only exists when every field
 * is set. The root itself must be a LinearLayout.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.LineChartView;
import com.pritarel.smarthome.core.view.ProgressBarView;

public final class FragmentDevice6932RealtimeBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; it is the same object that was passed to
     * bind, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    
    /**
     * The three ImageView fields are looked up by id like the rest; nothing here sets their images
     * or listeners, which is left to whatever code holds the binding.
     */
    @NonNull
    public final ImageView iv6932RealtimeBack;
    
    @NonNull
    public final ImageView iv6932RealtimeBattery;
    
    @NonNull
    public final ImageView iv6932RealtimeConnectState;
    
    /**
     * Typed as the project's own LineChartView: the view under lcv_6932_realtime must be that
     * class, because the generic lookup result is cast on assignment and any other class fails
     * with ClassCastException.
     */
    @NonNull
    public final LineChartView lcv6932Realtime;
    
    /**
     * Same typing rule as the chart: the element under pb_6932_realtime_item must be a
     * ProgressBarView.
     */
    @NonNull
    public final ProgressBarView pb6932RealtimeItem;
    
    /**
     * Eight RelativeLayout fields follow, one per id prefixed rl_6932_realtime_; each stem also
     * has a value and a Name TextView field further down, and every one of them is a required
     * lookup.
     */
    @NonNull
    public final RelativeLayout rl6932RealtimeAqi;
    
    @NonNull
    public final RelativeLayout rl6932RealtimeCh2o;
    
    @NonNull
    public final RelativeLayout rl6932RealtimeHumidity;
    
    @NonNull
    public final RelativeLayout rl6932RealtimePm1;
    
    @NonNull
    public final RelativeLayout rl6932RealtimePm10;
    
    @NonNull
    public final RelativeLayout rl6932RealtimePm25;
    
    @NonNull
    public final RelativeLayout rl6932RealtimeTemperature;
    
    @NonNull
    public final RelativeLayout rl6932RealtimeTvoc;
    
    /**
     * This is the androidx.appcompat Toolbar, so the layout must declare that class; a platform
     * android.widget.Toolbar under this id would fail the cast in bind.
     */
    @NonNull
    public final Toolbar tb6932Realtime;
    
    /**
     * Most TextView fields come in pairs, a value field and a Name field for the same id stem;
     * both halves of each pair are separate required lookups.
     */
    @NonNull
    public final TextView tv6932RealtimeAqi;
    
    @NonNull
    public final TextView tv6932RealtimeAqiName;
    
    @NonNull
    public final TextView tv6932RealtimeCh2o;
    
    @NonNull
    public final TextView tv6932RealtimeCh2oName;
    
    @NonNull
    public final TextView tv6932RealtimeHumidity;
    
    @NonNull
    public final TextView tv6932RealtimeHumidityName;
    
    /**
     * The four tv6932RealtimeItem fields have no Name partner; they share the item stem with
     * pb6932RealtimeItem.
     */
    @NonNull
    public final TextView tv6932RealtimeItem;
    
    @NonNull
    public final TextView tv6932RealtimeItemQuality;
    
    @NonNull
    public final TextView tv6932RealtimeItemUnit;
    
    @NonNull
    public final TextView tv6932RealtimeItemValue;
    
    @NonNull
    public final TextView tv6932RealtimePm1;
    
    @NonNull
    public final TextView tv6932RealtimePm10;
    
    @NonNull
    public final TextView tv6932RealtimePm10Name;
    
    /**
     * Declared after tv6932RealtimePm10Name because fields, constructor parameters and lookups all
     * follow ascending order of resource-entry names, where pm10_name sorts before pm1_name.
     */
    @NonNull
    public final TextView tv6932RealtimePm1Name;
    
    @NonNull
    public final TextView tv6932RealtimePm25;
    
    @NonNull
    public final TextView tv6932RealtimePm25Name;
    
    @NonNull
    public final TextView tv6932RealtimeTemperature;
    
    @NonNull
    public final TextView tv6932RealtimeTemperatureName;
    
    @NonNull
    public final TextView tv6932RealtimeTitle;
    
    @NonNull
    public final TextView tv6932RealtimeTvoc;
    
    @NonNull
    public final TextView tv6932RealtimeTvocName;
    
    /**
     * The only id that puts the tvoc_unit part before 6932, so it sorts last and is looked up
     * last.
     */
    @NonNull
    public final TextView tvTvocUnit6932Realtime;

    @NonNull
    public static FragmentDevice6932RealtimeBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no parent layout parameters are resolved and the tree is never
        // attached; the caller adds getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice6932RealtimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so LayoutInflater returns the inflated root rather
        // than parent; bind needs that root, and parent only contributes layout parameters before
        // the manual addView below.
        View root = inflater.inflate(R.layout.fragment_device_6932_realtime, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, so that case needs a non-null parent;
            // attaching happens before bind, so a lookup failure in bind still leaves the root
            // added to parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout root, narrower than the View that ViewBinding.getRoot declares,
        // so callers get that type without casting.
        return rootView;
    }

    /**
     * Private, so instances come only from bind. The twenty-two TextView parameters share one
     * type, so two of them passed in swapped positions still compile and wire the wrong views; the
     * argument list in bind must track this parameter order exactly.
     */
    private FragmentDevice6932RealtimeBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView iv6932RealtimeBack, @NonNull ImageView iv6932RealtimeBattery,
            @NonNull ImageView iv6932RealtimeConnectState, @NonNull LineChartView lcv6932Realtime,
            @NonNull ProgressBarView pb6932RealtimeItem, @NonNull RelativeLayout rl6932RealtimeAqi,
            @NonNull RelativeLayout rl6932RealtimeCh2o, @NonNull RelativeLayout rl6932RealtimeHumidity,
            @NonNull RelativeLayout rl6932RealtimePm1, @NonNull RelativeLayout rl6932RealtimePm10,
            @NonNull RelativeLayout rl6932RealtimePm25, @NonNull RelativeLayout rl6932RealtimeTemperature,
            @NonNull RelativeLayout rl6932RealtimeTvoc, @NonNull Toolbar tb6932Realtime,
            @NonNull TextView tv6932RealtimeAqi, @NonNull TextView tv6932RealtimeAqiName,
            @NonNull TextView tv6932RealtimeCh2o, @NonNull TextView tv6932RealtimeCh2oName,
            @NonNull TextView tv6932RealtimeHumidity, @NonNull TextView tv6932RealtimeHumidityName,
            @NonNull TextView tv6932RealtimeItem, @NonNull TextView tv6932RealtimeItemQuality,
            @NonNull TextView tv6932RealtimeItemUnit, @NonNull TextView tv6932RealtimeItemValue,
            @NonNull TextView tv6932RealtimePm1, @NonNull TextView tv6932RealtimePm10,
            @NonNull TextView tv6932RealtimePm10Name, @NonNull TextView tv6932RealtimePm1Name,
            @NonNull TextView tv6932RealtimePm25, @NonNull TextView tv6932RealtimePm25Name,
            @NonNull TextView tv6932RealtimeTemperature, @NonNull TextView tv6932RealtimeTemperatureName,
            @NonNull TextView tv6932RealtimeTitle, @NonNull TextView tv6932RealtimeTvoc,
            @NonNull TextView tv6932RealtimeTvocName, @NonNull TextView tvTvocUnit6932Realtime) {
        // Plain assignments in parameter order; no view is checked here, since bind has already
        // rejected every null before calling.
        this.rootView = rootView;
        this.iv6932RealtimeBack = iv6932RealtimeBack;
        this.iv6932RealtimeBattery = iv6932RealtimeBattery;
        this.iv6932RealtimeConnectState = iv6932RealtimeConnectState;
        this.lcv6932Realtime = lcv6932Realtime;
        this.pb6932RealtimeItem = pb6932RealtimeItem;
        this.rl6932RealtimeAqi = rl6932RealtimeAqi;
        this.rl6932RealtimeCh2o = rl6932RealtimeCh2o;
        this.rl6932RealtimeHumidity = rl6932RealtimeHumidity;
        this.rl6932RealtimePm1 = rl6932RealtimePm1;
        this.rl6932RealtimePm10 = rl6932RealtimePm10;
        this.rl6932RealtimePm25 = rl6932RealtimePm25;
        this.rl6932RealtimeTemperature = rl6932RealtimeTemperature;
        this.rl6932RealtimeTvoc = rl6932RealtimeTvoc;
        this.tb6932Realtime = tb6932Realtime;
        this.tv6932RealtimeAqi = tv6932RealtimeAqi;
        this.tv6932RealtimeAqiName = tv6932RealtimeAqiName;
        this.tv6932RealtimeCh2o = tv6932RealtimeCh2o;
        this.tv6932RealtimeCh2oName = tv6932RealtimeCh2oName;
        this.tv6932RealtimeHumidity = tv6932RealtimeHumidity;
        this.tv6932RealtimeHumidityName = tv6932RealtimeHumidityName;
        this.tv6932RealtimeItem = tv6932RealtimeItem;
        this.tv6932RealtimeItemQuality = tv6932RealtimeItemQuality;
        this.tv6932RealtimeItemUnit = tv6932RealtimeItemUnit;
        this.tv6932RealtimeItemValue = tv6932RealtimeItemValue;
        this.tv6932RealtimePm1 = tv6932RealtimePm1;
        this.tv6932RealtimePm10 = tv6932RealtimePm10;
        this.tv6932RealtimePm10Name = tv6932RealtimePm10Name;
        this.tv6932RealtimePm1Name = tv6932RealtimePm1Name;
        this.tv6932RealtimePm25 = tv6932RealtimePm25;
        this.tv6932RealtimePm25Name = tv6932RealtimePm25Name;
        this.tv6932RealtimeTemperature = tv6932RealtimeTemperature;
        this.tv6932RealtimeTemperatureName = tv6932RealtimeTemperatureName;
        this.tv6932RealtimeTitle = tv6932RealtimeTitle;
        this.tv6932RealtimeTvoc = tv6932RealtimeTvoc;
        this.tv6932RealtimeTvocName = tv6932RealtimeTvocName;
        this.tvTvocUnit6932Realtime = tvTvocUnit6932Realtime;
    }

    @NonNull
    public static FragmentDevice6932RealtimeBinding bind(@NonNull View view) {
        // Declared outside the labeled block so its last assigned value survives the break and can
        // be reported after the block.
        int id;
        // Each step sets id first, then looks the view up and breaks out on null; reaching the
        // return means all 36 were found. Lookups run in ascending entry-name order, so when
        // several views are absent only the earliest is reported: if both rl_6932_realtime_pm10
        // and tv_6932_realtime_title are missing, the message names rl_6932_realtime_pm10.
        missingId: {
            id = R.id.iv_6932_realtime_back;
            // findChildViewById is generic, so the result takes the type of the assignment target;
            // null means no child with this id was found.
            ImageView iv6932RealtimeBack = ViewBindings.findChildViewById(view, id);
            if (iv6932RealtimeBack == null) {
                break missingId;
            }

            id = R.id.iv_6932_realtime_battery;
            ImageView iv6932RealtimeBattery = ViewBindings.findChildViewById(view, id);
            if (iv6932RealtimeBattery == null) {
                break missingId;
            }

            id = R.id.iv_6932_realtime_connect_state;
            ImageView iv6932RealtimeConnectState = ViewBindings.findChildViewById(view, id);
            if (iv6932RealtimeConnectState == null) {
                break missingId;
            }

            id = R.id.lcv_6932_realtime;
            LineChartView lcv6932Realtime = ViewBindings.findChildViewById(view, id);
            if (lcv6932Realtime == null) {
                break missingId;
            }

            id = R.id.pb_6932_realtime_item;
            ProgressBarView pb6932RealtimeItem = ViewBindings.findChildViewById(view, id);
            if (pb6932RealtimeItem == null) {
                break missingId;
            }

            id = R.id.rl_6932_realtime_aqi;
            RelativeLayout rl6932RealtimeAqi = ViewBindings.findChildViewById(view, id);
            if (rl6932RealtimeAqi == null) {
                break missingId;
            }

            id = R.id.rl_6932_realtime_ch2o;
            RelativeLayout rl6932RealtimeCh2o = ViewBindings.findChildViewById(view, id);
            if (rl6932RealtimeCh2o == null) {
                break missingId;
            }

            id = R.id.rl_6932_realtime_humidity;
            RelativeLayout rl6932RealtimeHumidity = ViewBindings.findChildViewById(view, id);
            if (rl6932RealtimeHumidity == null) {
                break missingId;
            }

            id = R.id.rl_6932_realtime_pm1;
            RelativeLayout rl6932RealtimePm1 = ViewBindings.findChildViewById(view, id);
            if (rl6932RealtimePm1 == null) {
                break missingId;
            }

            id = R.id.rl_6932_realtime_pm10;
            RelativeLayout rl6932RealtimePm10 = ViewBindings.findChildViewById(view, id);
            if (rl6932RealtimePm10 == null) {
                break missingId;
            }

            id = R.id.rl_6932_realtime_pm25;
            RelativeLayout rl6932RealtimePm25 = ViewBindings.findChildViewById(view, id);
            if (rl6932RealtimePm25 == null) {
                break missingId;
            }

            id = R.id.rl_6932_realtime_temperature;
            RelativeLayout rl6932RealtimeTemperature = ViewBindings.findChildViewById(view, id);
            if (rl6932RealtimeTemperature == null) {
                break missingId;
            }

            id = R.id.rl_6932_realtime_tvoc;
            RelativeLayout rl6932RealtimeTvoc = ViewBindings.findChildViewById(view, id);
            if (rl6932RealtimeTvoc == null) {
                break missingId;
            }

            id = R.id.tb_6932_realtime;
            Toolbar tb6932Realtime = ViewBindings.findChildViewById(view, id);
            if (tb6932Realtime == null) {
                break missingId;
            }

            id = R.id.tv_6932_realtime_aqi;
            TextView tv6932RealtimeAqi = ViewBindings.findChildViewById(view, id);
            if (tv6932RealtimeAqi == null) {
                break missingId;
            }

            id = R.id.tv_6932_realtime_aqi_name;
            TextView tv6932RealtimeAqiName = ViewBindings.findChildViewById(view, id);
            if (tv6932RealtimeAqiName == null) {
                break missingId;
            }

            id = R.id.tv_6932_realtime_ch2o;
            TextView tv6932RealtimeCh2o = ViewBindings.findChildViewById(view, id);
            if (tv6932RealtimeCh2o == null) {
                break missingId;
            }

            id = R.id.tv_6932_realtime_ch2o_name;
            TextView tv6932RealtimeCh2oName = ViewBindings.findChildViewById(view, id);
            if (tv6932RealtimeCh2oName == null) {
                break missingId;
            }

            id = R.id.tv_6932_realtime_humidity;
            TextView tv6932RealtimeHumidity = ViewBindings.findChildViewById(view, id);
            if (tv6932RealtimeHumidity == null) {
                break missingId;
            }

            id = R.id.tv_6932_realtime_humidity_name;
            TextView tv6932RealtimeHumidityName = ViewBindings.findChildViewById(view, id);
            if (tv6932RealtimeHumidityName == null) {
                break missingId;
            }

            id = R.id.tv_6932_realtime_item;
            TextView tv6932RealtimeItem = ViewBindings.findChildViewById(view, id);
            if (tv6932RealtimeItem == null) {
                break missingId;
            }

            id = R.id.tv_6932_realtime_item_quality;
            TextView tv6932RealtimeItemQuality = ViewBindings.findChildViewById(view, id);
            if (tv6932RealtimeItemQuality == null) {
                break missingId;
            }

            id = R.id.tv_6932_realtime_item_unit;
            TextView tv6932RealtimeItemUnit = ViewBindings.findChildViewById(view, id);
            if (tv6932RealtimeItemUnit == null) {
                break missingId;
            }

            id = R.id.tv_6932_realtime_item_value;
            TextView tv6932RealtimeItemValue = ViewBindings.findChildViewById(view, id);
            if (tv6932RealtimeItemValue == null) {
                break missingId;
            }

            id = R.id.tv_6932_realtime_pm1;
            TextView tv6932RealtimePm1 = ViewBindings.findChildViewById(view, id);
            if (tv6932RealtimePm1 == null) {
                break missingId;
            }

            id = R.id.tv_6932_realtime_pm10;
            TextView tv6932RealtimePm10 = ViewBindings.findChildViewById(view, id);
            if (tv6932RealtimePm10 == null) {
                break missingId;
            }

            id = R.id.tv_6932_realtime_pm10_name;
            TextView tv6932RealtimePm10Name = ViewBindings.findChildViewById(view, id);
            if (tv6932RealtimePm10Name == null) {
                break missingId;
            }

            id = R.id.tv_6932_realtime_pm1_name;
            TextView tv6932RealtimePm1Name = ViewBindings.findChildViewById(view, id);
            if (tv6932RealtimePm1Name == null) {
                break missingId;
            }

            id = R.id.tv_6932_realtime_pm25;
            TextView tv6932RealtimePm25 = ViewBindings.findChildViewById(view, id);
            if (tv6932RealtimePm25 == null) {
                break missingId;
            }

            id = R.id.tv_6932_realtime_pm25_name;
            TextView tv6932RealtimePm25Name = ViewBindings.findChildViewById(view, id);
            if (tv6932RealtimePm25Name == null) {
                break missingId;
            }

            id = R.id.tv_6932_realtime_temperature;
            TextView tv6932RealtimeTemperature = ViewBindings.findChildViewById(view, id);
            if (tv6932RealtimeTemperature == null) {
                break missingId;
            }

            id = R.id.tv_6932_realtime_temperature_name;
            TextView tv6932RealtimeTemperatureName = ViewBindings.findChildViewById(view, id);
            if (tv6932RealtimeTemperatureName == null) {
                break missingId;
            }

            id = R.id.tv_6932_realtime_title;
            TextView tv6932RealtimeTitle = ViewBindings.findChildViewById(view, id);
            if (tv6932RealtimeTitle == null) {
                break missingId;
            }

            id = R.id.tv_6932_realtime_tvoc;
            TextView tv6932RealtimeTvoc = ViewBindings.findChildViewById(view, id);
            if (tv6932RealtimeTvoc == null) {
                break missingId;
            }

            id = R.id.tv_6932_realtime_tvoc_name;
            TextView tv6932RealtimeTvocName = ViewBindings.findChildViewById(view, id);
            if (tv6932RealtimeTvocName == null) {
                break missingId;
            }

            // Last check; if it fails, id is R.id.tv_tvoc_unit_6932_realtime when the exception
            // below is built.
            id = R.id.tv_tvoc_unit_6932_realtime;
            TextView tvTvocUnit6932Realtime = ViewBindings.findChildViewById(view, id);
            if (tvTvocUnit6932Realtime == null) {
                break missingId;
            }

            // The LinearLayout cast is checked only at runtime: a root of any other class passes
            // every lookup and then throws ClassCastException here.
            return new FragmentDevice6932RealtimeBinding((LinearLayout) view,
                    iv6932RealtimeBack, iv6932RealtimeBattery, iv6932RealtimeConnectState,
                    lcv6932Realtime, pb6932RealtimeItem, rl6932RealtimeAqi, rl6932RealtimeCh2o,
                    rl6932RealtimeHumidity, rl6932RealtimePm1, rl6932RealtimePm10, rl6932RealtimePm25,
                    rl6932RealtimeTemperature, rl6932RealtimeTvoc, tb6932Realtime, tv6932RealtimeAqi,
                    tv6932RealtimeAqiName, tv6932RealtimeCh2o, tv6932RealtimeCh2oName,
                    tv6932RealtimeHumidity, tv6932RealtimeHumidityName, tv6932RealtimeItem,
                    tv6932RealtimeItemQuality, tv6932RealtimeItemUnit, tv6932RealtimeItemValue,
                    tv6932RealtimePm1, tv6932RealtimePm10, tv6932RealtimePm10Name,
                    tv6932RealtimePm1Name, tv6932RealtimePm25, tv6932RealtimePm25Name,
                    tv6932RealtimeTemperature, tv6932RealtimeTemperatureName,
                    tv6932RealtimeTitle, tv6932RealtimeTvoc, tv6932RealtimeTvocName,
                    tvTvocUnit6932Realtime);
        }
        // getResourceName turns the int id back into its package:type/entry string, for example
        // ending in id/tv_6932_realtime_title when that view was the first one absent.
        String missingId = view.getResources().getResourceName(id);
        // NullPointerException is unchecked, so neither bind nor the inflate overloads declare it;
        // it propagates straight to their caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
