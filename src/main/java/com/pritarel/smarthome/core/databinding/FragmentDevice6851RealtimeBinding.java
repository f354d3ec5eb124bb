/*
 * Gives typed access to the thirty child views of the fragment_device_6851_realtime layout, whose
 * root is a LinearLayout: three ImageViews, a LineChartView, a ProgressBarView, six
 * RelativeLayouts, a Toolbar and eighteen TextViews. Both inflate overloads build the view tree
 * and delegate to bind. bind looks up every child by id in field order and passes them, with the
 * root, to the private constructor. If any id is not found, bind throws a NullPointerException
 * naming the first missing one, so a returned binding has every field set. All fields are final
 * and fixed at construction.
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

public final class FragmentDevice6851RealtimeBinding implements ViewBinding {
    /**
     * The layout's root, returned by getRoot(); bind casts the passed view to LinearLayout to fill
     * it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The three ImageViews come from the iv_6851_realtime_back, _battery and _connect_state ids.
     * Each must be an ImageView or a subclass in the layout, since the assignment in bind casts
     * the lookup result.
     */
    @NonNull
    public final ImageView iv6851RealtimeBack;

    @NonNull
    public final ImageView iv6851RealtimeBattery;

    @NonNull
    public final ImageView iv6851RealtimeConnectState;

    /**
     * Must be declared in the layout as this project's LineChartView class or a subclass. Any
     * other view with this id makes bind fail with a ClassCastException rather than the
     * missing-view error.
     */
    @NonNull
    public final LineChartView lcv6851Realtime;

    /**
     * Bound from pb_6851_realtime_item. The alarm, ch2o, co2, humidity, temperature and tvoc ids
     * each have an rl_ container, but the item ids do not.
     */
    @NonNull
    public final ProgressBarView pb6851RealtimeItem;

    /**
     * First of six RelativeLayouts, one per suffix: alarm, ch2o, co2, humidity, temperature and
     * tvoc. Each suffix also has a tv_ view and a tv_..._name view declared below, so keeping that
     * pattern for a new suffix means three new fields, lookups and constructor arguments.
     */
    @NonNull
    public final RelativeLayout rl6851RealtimeAlarm;

    @NonNull
    public final RelativeLayout rl6851RealtimeCh2o;

    @NonNull
    public final RelativeLayout rl6851RealtimeCo2;

    @NonNull
    public final RelativeLayout rl6851RealtimeHumidity;

    @NonNull
    public final RelativeLayout rl6851RealtimeTemperature;

    @NonNull
    public final RelativeLayout rl6851RealtimeTvoc;

    /**
     * Typed as the androidx.appcompat Toolbar, so the layout must use that class; a platform
     * android.widget.Toolbar with this id would fail the cast in bind.
     */
    @NonNull
    public final Toolbar tb6851Realtime;

    /**
     * The TextViews come in value and name pairs per suffix, matching the RelativeLayouts above,
     * and both views of each pair are required.
     */
    @NonNull
    public final TextView tv6851RealtimeAlarm;

    @NonNull
    public final TextView tv6851RealtimeAlarmName;

    @NonNull
    public final TextView tv6851RealtimeCh2o;

    @NonNull
    public final TextView tv6851RealtimeCh2oName;

    @NonNull
    public final TextView tv6851RealtimeCo2;

    @NonNull
    public final TextView tv6851RealtimeCo2Name;

    @NonNull
    public final TextView tv6851RealtimeHumidity;

    @NonNull
    public final TextView tv6851RealtimeHumidityName;

    /**
     * These four item TextViews and pb6851RealtimeItem are looked up independently. None is nested
     * under another binding, so each is found by its own search from the root.
     */
    @NonNull
    public final TextView tv6851RealtimeItem;

    @NonNull
    public final TextView tv6851RealtimeItemQuality;

    @NonNull
    public final TextView tv6851RealtimeItemUnit;

    @NonNull
    public final TextView tv6851RealtimeItemValue;

    @NonNull
    public final TextView tv6851RealtimeTemperature;

    @NonNull
    public final TextView tv6851RealtimeTemperatureName;

    /**
     * tv6851RealtimeTitle sits outside the suffix pairs. Like every other field it is required, so
     * the layout cannot drop it without bind throwing.
     */
    @NonNull
    public final TextView tv6851RealtimeTitle;

    @NonNull
    public final TextView tv6851RealtimeTvoc;

    @NonNull
    public final TextView tv6851RealtimeTvocName;

    /**
     * Named with the tvoc part first, so in field and lookup order it comes last, after every
     * tv6851Realtime field.
     */
    @NonNull
    public final TextView tvTvocUnit6851Realtime;

    /**
     * Takes the root and thirty views by position, eighteen of them TextViews. Swapping two
     * arguments of the same type still compiles, so the parameters, these assignments and the call
     * in bind must be kept in the same order.
     */
    private FragmentDevice6851RealtimeBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView iv6851RealtimeBack, @NonNull ImageView iv6851RealtimeBattery,
            @NonNull ImageView iv6851RealtimeConnectState,
            @NonNull LineChartView lcv6851Realtime, @NonNull ProgressBarView pb6851RealtimeItem,
            @NonNull RelativeLayout rl6851RealtimeAlarm,
            @NonNull RelativeLayout rl6851RealtimeCh2o, @NonNull RelativeLayout rl6851RealtimeCo2,
            @NonNull RelativeLayout rl6851RealtimeHumidity,
            @NonNull RelativeLayout rl6851RealtimeTemperature,
            @NonNull RelativeLayout rl6851RealtimeTvoc, @NonNull Toolbar tb6851Realtime,
            @NonNull TextView tv6851RealtimeAlarm, @NonNull TextView tv6851RealtimeAlarmName,
            @NonNull TextView tv6851RealtimeCh2o, @NonNull TextView tv6851RealtimeCh2oName,
            @NonNull TextView tv6851RealtimeCo2, @NonNull TextView tv6851RealtimeCo2Name,
            @NonNull TextView tv6851RealtimeHumidity, @NonNull TextView tv6851RealtimeHumidityName,
            @NonNull TextView tv6851RealtimeItem, @NonNull TextView tv6851RealtimeItemQuality,
            @NonNull TextView tv6851RealtimeItemUnit, @NonNull TextView tv6851RealtimeItemValue,
            @NonNull TextView tv6851RealtimeTemperature,
            @NonNull TextView tv6851RealtimeTemperatureName,
            @NonNull TextView tv6851RealtimeTitle, @NonNull TextView tv6851RealtimeTvoc,
            @NonNull TextView tv6851RealtimeTvocName,
            @NonNull TextView tvTvocUnit6851Realtime) {
        this.rootView = rootView;
        this.iv6851RealtimeBack = iv6851RealtimeBack;
        this.iv6851RealtimeBattery = iv6851RealtimeBattery;
        this.iv6851RealtimeConnectState = iv6851RealtimeConnectState;
        this.lcv6851Realtime = lcv6851Realtime;
        this.pb6851RealtimeItem = pb6851RealtimeItem;
        this.rl6851RealtimeAlarm = rl6851RealtimeAlarm;
        this.rl6851RealtimeCh2o = rl6851RealtimeCh2o;
        this.rl6851RealtimeCo2 = rl6851RealtimeCo2;
        this.rl6851RealtimeHumidity = rl6851RealtimeHumidity;
        this.rl6851RealtimeTemperature = rl6851RealtimeTemperature;
        this.rl6851RealtimeTvoc = rl6851RealtimeTvoc;
        this.tb6851Realtime = tb6851Realtime;
        this.tv6851RealtimeAlarm = tv6851RealtimeAlarm;
        this.tv6851RealtimeAlarmName = tv6851RealtimeAlarmName;
        this.tv6851RealtimeCh2o = tv6851RealtimeCh2o;
        this.tv6851RealtimeCh2oName = tv6851RealtimeCh2oName;
        this.tv6851RealtimeCo2 = tv6851RealtimeCo2;
        this.tv6851RealtimeCo2Name = tv6851RealtimeCo2Name;
        this.tv6851RealtimeHumidity = tv6851RealtimeHumidity;
        this.tv6851RealtimeHumidityName = tv6851RealtimeHumidityName;
        this.tv6851RealtimeItem = tv6851RealtimeItem;
        this.tv6851RealtimeItemQuality = tv6851RealtimeItemQuality;
        this.tv6851RealtimeItemUnit = tv6851RealtimeItemUnit;
        this.tv6851RealtimeItemValue = tv6851RealtimeItemValue;
        this.tv6851RealtimeTemperature = tv6851RealtimeTemperature;
        this.tv6851RealtimeTemperatureName = tv6851RealtimeTemperatureName;
        this.tv6851RealtimeTitle = tv6851RealtimeTitle;
        this.tv6851RealtimeTvoc = tv6851RealtimeTvoc;
        this.tv6851RealtimeTvocName = tv6851RealtimeTvocName;
        this.tvTvocUnit6851Realtime = tvTvocUnit6851Realtime;
    }

    /**
     * Returns the same LinearLayout object that was passed to bind.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from one and is left
     * unattached for the caller to place.
     */
    @NonNull
    public static FragmentDevice6851RealtimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is then called on it;
     * with attachToParent false it may be null.
     */
    @NonNull
    public static FragmentDevice6851RealtimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent for layout parameters but attachToRoot false, so it returns the
        // layout's own root rather than parent, which is what bind needs.
        View root = inflater.inflate(R.layout.fragment_device_6851_realtime, parent, false);
        if (attachToParent) {
            // Adding the view by hand after inflating keeps root pointing at the layout root while
            // still honoring attachToParent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice6851RealtimeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Every lookup first stores its target in id, so breaking out of this block leaves id
        // holding the first missing view's id. Once one lookup fails, the later ids are never
        // searched.
        missingId: {
            id = R.id.iv_6851_realtime_back;
            ImageView iv6851RealtimeBack = ViewBindings.findChildViewById(rootView, id);
            if (iv6851RealtimeBack == null) {
                break missingId;
            }

            id = R.id.iv_6851_realtime_battery;
            ImageView iv6851RealtimeBattery = ViewBindings.findChildViewById(rootView, id);
            if (iv6851RealtimeBattery == null) {
                break missingId;
            }

            id = R.id.iv_6851_realtime_connect_state;
            ImageView iv6851RealtimeConnectState = ViewBindings.findChildViewById(rootView, id);
            if (iv6851RealtimeConnectState == null) {
                break missingId;
            }

            id = R.id.lcv_6851_realtime;
            // The assignment casts the generic lookup result, so a view with the right id but an
            // unrelated class throws ClassCastException here instead of breaking out.
            LineChartView lcv6851Realtime = ViewBindings.findChildViewById(rootView, id);
            if (lcv6851Realtime == null) {
                break missingId;
            }

            id = R.id.pb_6851_realtime_item;
            ProgressBarView pb6851RealtimeItem = ViewBindings.findChildViewById(rootView, id);
            if (pb6851RealtimeItem == null) {
                break missingId;
            }

            id = R.id.rl_6851_realtime_alarm;
            RelativeLayout rl6851RealtimeAlarm = ViewBindings.findChildViewById(rootView, id);
            if (rl6851RealtimeAlarm == null) {
                break missingId;
            }

            id = R.id.rl_6851_realtime_ch2o;
            RelativeLayout rl6851RealtimeCh2o = ViewBindings.findChildViewById(rootView, id);
            if (rl6851RealtimeCh2o == null) {
                break missingId;
            }

            id = R.id.rl_6851_realtime_co2;
            RelativeLayout rl6851RealtimeCo2 = ViewBindings.findChildViewById(rootView, id);
            if (rl6851RealtimeCo2 == null) {
                break missingId;
            }

            id = R.id.rl_6851_realtime_humidity;
            RelativeLayout rl6851RealtimeHumidity = ViewBindings.findChildViewById(rootView, id);
            if (rl6851RealtimeHumidity == null) {
                break missingId;
            }

            id = R.id.rl_6851_realtime_temperature;
            RelativeLayout rl6851RealtimeTemperature = ViewBindings.findChildViewById(rootView, id);
            if (rl6851RealtimeTemperature == null) {
                break missingId;
            }

            id = R.id.rl_6851_realtime_tvoc;
            RelativeLayout rl6851RealtimeTvoc = ViewBindings.findChildViewById(rootView, id);
            if (rl6851RealtimeTvoc == null) {
                break missingId;
            }

            // Lookup order follows field order, so this Toolbar is checked after all six
            // RelativeLayouts and before any TextView.
            id = R.id.tb_6851_realtime;
            Toolbar tb6851Realtime = ViewBindings.findChildViewById(rootView, id);
            if (tb6851Realtime == null) {
                break missingId;
            }

            id = R.id.tv_6851_realtime_alarm;
            TextView tv6851RealtimeAlarm = ViewBindings.findChildViewById(rootView, id);
            if (tv6851RealtimeAlarm == null) {
                break missingId;
            }

            id = R.id.tv_6851_realtime_alarm_name;
            TextView tv6851RealtimeAlarmName = ViewBindings.findChildViewById(rootView, id);
            if (tv6851RealtimeAlarmName == null) {
                break missingId;
            }

            id = R.id.tv_6851_realtime_ch2o;
            TextView tv6851RealtimeCh2o = ViewBindings.findChildViewById(rootView, id);
            if (tv6851RealtimeCh2o == null) {
                break missingId;
            }

            id = R.id.tv_6851_realtime_ch2o_name;
            TextView tv6851RealtimeCh2oName = ViewBindings.findChildViewById(rootView, id);
            if (tv6851RealtimeCh2oName == null) {
                break missingId;
            }

            id = R.id.tv_6851_realtime_co2;
            TextView tv6851RealtimeCo2 = ViewBindings.findChildViewById(rootView, id);
            if (tv6851RealtimeCo2 == null) {
                break missingId;
            }

            id = R.id.tv_6851_realtime_co2_name;
            TextView tv6851RealtimeCo2Name = ViewBindings.findChildViewById(rootView, id);
            if (tv6851RealtimeCo2Name == null) {
                break missingId;
            }

            id = R.id.tv_6851_realtime_humidity;
            TextView tv6851RealtimeHumidity = ViewBindings.findChildViewById(rootView, id);
            if (tv6851RealtimeHumidity == null) {
                break missingId;
            }

            id = R.id.tv_6851_realtime_humidity_name;
            TextView tv6851RealtimeHumidityName = ViewBindings.findChildViewById(rootView, id);
            if (tv6851RealtimeHumidityName == null) {
                break missingId;
            }

            // Example: if tv_6851_realtime_item is missing while all earlier views exist, twenty
            // lookups succeed. id is then set to R.id.tv_6851_realtime_item, this lookup returns
            // null, and control jumps to the throw after the block.
            id = R.id.tv_6851_realtime_item;
            TextView tv6851RealtimeItem = ViewBindings.findChildViewById(rootView, id);
            if (tv6851RealtimeItem == null) {
                break missingId;
            }

            id = R.id.tv_6851_realtime_item_quality;
            TextView tv6851RealtimeItemQuality = ViewBindings.findChildViewById(rootView, id);
            if (tv6851RealtimeItemQuality == null) {
                break missingId;
            }

            id = R.id.tv_6851_realtime_item_unit;
            TextView tv6851RealtimeItemUnit = ViewBindings.findChildViewById(rootView, id);
            if (tv6851RealtimeItemUnit == null) {
                break missingId;
            }

            id = R.id.tv_6851_realtime_item_value;
            TextView tv6851RealtimeItemValue = ViewBindings.findChildViewById(rootView, id);
            if (tv6851RealtimeItemValue == null) {
                break missingId;
            }

            id = R.id.tv_6851_realtime_temperature;
            TextView tv6851RealtimeTemperature = ViewBindings.findChildViewById(rootView, id);
            if (tv6851RealtimeTemperature == null) {
                break missingId;
            }

            id = R.id.tv_6851_realtime_temperature_name;
            TextView tv6851RealtimeTemperatureName = ViewBindings.findChildViewById(rootView, id);
            if (tv6851RealtimeTemperatureName == null) {
                break missingId;
            }

            id = R.id.tv_6851_realtime_title;
            TextView tv6851RealtimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tv6851RealtimeTitle == null) {
                break missingId;
            }

            id = R.id.tv_6851_realtime_tvoc;
            TextView tv6851RealtimeTvoc = ViewBindings.findChildViewById(rootView, id);
            if (tv6851RealtimeTvoc == null) {
                break missingId;
            }

            id = R.id.tv_6851_realtime_tvoc_name;
            TextView tv6851RealtimeTvocName = ViewBindings.findChildViewById(rootView, id);
            if (tv6851RealtimeTvocName == null) {
                break missingId;
            }

            // Last required lookup; only when it succeeds does control reach the constructor call.
            id = R.id.tv_tvoc_unit_6851_realtime;
            TextView tvTvocUnit6851Realtime = ViewBindings.findChildViewById(rootView, id);
            if (tvTvocUnit6851Realtime == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, after all thirty
            // lookups have passed.
            return new FragmentDevice6851RealtimeBinding((LinearLayout) rootView,
                    iv6851RealtimeBack, iv6851RealtimeBattery, iv6851RealtimeConnectState,
                    lcv6851Realtime, pb6851RealtimeItem, rl6851RealtimeAlarm, rl6851RealtimeCh2o,
                    rl6851RealtimeCo2, rl6851RealtimeHumidity, rl6851RealtimeTemperature,
                    rl6851RealtimeTvoc, tb6851Realtime, tv6851RealtimeAlarm, tv6851RealtimeAlarmName,
                    tv6851RealtimeCh2o, tv6851RealtimeCh2oName, tv6851RealtimeCo2,
                    tv6851RealtimeCo2Name, tv6851RealtimeHumidity, tv6851RealtimeHumidityName,
                    tv6851RealtimeItem, tv6851RealtimeItemQuality, tv6851RealtimeItemUnit,
                    tv6851RealtimeItemValue, tv6851RealtimeTemperature,
                    tv6851RealtimeTemperatureName, tv6851RealtimeTitle, tv6851RealtimeTvoc,
                    tv6851RealtimeTvocName, tvTvocUnit6851Realtime);
        }
        // getResourceName turns the numeric id back into its package:type/entry form. The example
        // above therefore yields "Missing required view with ID: " followed by a name ending in
        // ":id/tv_6851_realtime_item".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
