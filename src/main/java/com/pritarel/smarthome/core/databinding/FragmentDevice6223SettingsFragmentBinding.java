/*
 * Looks up the thirty-four views of fragment_device_6223_settings_fragment once and keeps them in
 * final fields. These are mostly SeekBar, SwitchButton and TextView groups, each with a Low
 * counterpart, plus a separate fire alarm switch. inflate creates the tree detached, attaches it
 * when asked, and passes the root to bind. bind is the only route to the private constructor. It
 * checks ids in a fixed order and throws on the first absent one, so a returned binding is always
 * complete. The same ordering ties bind's lookups to the constructor's parameter list, and the two
 * must change together.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

/**
 * Binds fragment_device_6223_settings_fragment. None of the fields is null once bind returns.
 */
public final class FragmentDevice6223SettingsFragmentBinding implements ViewBinding {
    /**
     * Filled from the LinearLayout cast in bind and handed back unchanged by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as plain View, like the other cv and ll fields, so a caller must cast to reach
     * anything beyond View members.
     */
    @NonNull
    public final View cv6223SettingsDeviceName;

    @NonNull
    public final View cv6223SettingsInfo;

    @NonNull
    public final View ll6223LocationManager;

    @NonNull
    public final View ll6223SaveInterval;

    @NonNull
    public final View llSettingsDeviceShared;

    /**
     * Each SeekBar here has a Low partner of the same type. Because the constructor takes them by
     * position, a swap between a bar and its Low partner compiles and binds each field to the
     * other's view.
     */
    @NonNull
    public final SeekBar skb6223Co2;

    @NonNull
    public final SeekBar skb6223Co2Low;

    @NonNull
    public final SeekBar skb6223Humidify;

    @NonNull
    public final SeekBar skb6223HumidifyLow;

    @NonNull
    public final SeekBar skb6223Pm25;

    @NonNull
    public final SeekBar skb6223Pm25Low;

    @NonNull
    public final SeekBar skb6223Temp;

    @NonNull
    public final SeekBar skb6223TempLow;

    /**
     * Nine SwitchButtons: one for fire alarm, and a plain and a Low switch for each of co2,
     * humidify, pm25 and temp. bind assigns each under its own id.
     */
    @NonNull
    public final SwitchButton swb6223Co2Alarm;

    @NonNull
    public final SwitchButton swb6223Co2AlarmLow;

    @NonNull
    public final SwitchButton swb6223FireAlarm;

    @NonNull
    public final SwitchButton swb6223HumidifyAlarm;

    @NonNull
    public final SwitchButton swb6223HumidifyAlarmLow;

    @NonNull
    public final SwitchButton swb6223Pm25Alarm;

    @NonNull
    public final SwitchButton swb6223Pm25AlarmLow;

    @NonNull
    public final SwitchButton swb6223TempAlarm;

    @NonNull
    public final SwitchButton swb6223TempAlarmLow;

    /**
     * Each tip TextView also has a Low partner, giving six tip fields in three pairs plus the two
     * temp tips further down.
     */
    @NonNull
    public final TextView tv6223Co2ValueTip;

    @NonNull
    public final TextView tv6223Co2ValueTipLow;

    @NonNull
    public final TextView tv6223HumidifyValueTip;

    @NonNull
    public final TextView tv6223HumidifyValueTipLow;

    @NonNull
    public final TextView tv6223Pm25ValueTip;

    @NonNull
    public final TextView tv6223Pm25ValueTipLow;

    @NonNull
    public final TextView tv6223Save;

    @NonNull
    public final TextView tv6223SettingsDeleteDevice;

    @NonNull
    public final TextView tv6223SettingsDeviceName;

    @NonNull
    public final TextView tv6223SettingsSaveInterval;

    @NonNull
    public final TextView tv6223TempValueTip;

    @NonNull
    public final TextView tv6223TempValueTipLow;

    /**
     * Thirty-four parameters in long runs of one type: eight SeekBars, nine SwitchButtons, twelve
     * TextViews. Only the position in bind's call decides which view lands in which field.
     */
    private FragmentDevice6223SettingsFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull View cv6223SettingsDeviceName,
            @NonNull View cv6223SettingsInfo,
            @NonNull View ll6223LocationManager,
            @NonNull View ll6223SaveInterval,
            @NonNull View llSettingsDeviceShared,
            @NonNull SeekBar skb6223Co2,
            @NonNull SeekBar skb6223Co2Low,
            @NonNull SeekBar skb6223Humidify,
            @NonNull SeekBar skb6223HumidifyLow,
            @NonNull SeekBar skb6223Pm25,
            @NonNull SeekBar skb6223Pm25Low,
            @NonNull SeekBar skb6223Temp,
            @NonNull SeekBar skb6223TempLow,
            @NonNull SwitchButton swb6223Co2Alarm,
            @NonNull SwitchButton swb6223Co2AlarmLow,
            @NonNull SwitchButton swb6223FireAlarm,
            @NonNull SwitchButton swb6223HumidifyAlarm,
            @NonNull SwitchButton swb6223HumidifyAlarmLow,
            @NonNull SwitchButton swb6223Pm25Alarm,
            @NonNull SwitchButton swb6223Pm25AlarmLow,
            @NonNull SwitchButton swb6223TempAlarm,
            @NonNull SwitchButton swb6223TempAlarmLow,
            @NonNull TextView tv6223Co2ValueTip,
            @NonNull TextView tv6223Co2ValueTipLow,
            @NonNull TextView tv6223HumidifyValueTip,
            @NonNull TextView tv6223HumidifyValueTipLow,
            @NonNull TextView tv6223Pm25ValueTip,
            @NonNull TextView tv6223Pm25ValueTipLow,
            @NonNull TextView tv6223Save,
            @NonNull TextView tv6223SettingsDeleteDevice,
            @NonNull TextView tv6223SettingsDeviceName,
            @NonNull TextView tv6223SettingsSaveInterval,
            @NonNull TextView tv6223TempValueTip,
            @NonNull TextView tv6223TempValueTipLow) {
        this.rootView = rootView;
        this.cv6223SettingsDeviceName = cv6223SettingsDeviceName;
        this.cv6223SettingsInfo = cv6223SettingsInfo;
        this.ll6223LocationManager = ll6223LocationManager;
        this.ll6223SaveInterval = ll6223SaveInterval;
        this.llSettingsDeviceShared = llSettingsDeviceShared;
        this.skb6223Co2 = skb6223Co2;
        this.skb6223Co2Low = skb6223Co2Low;
        this.skb6223Humidify = skb6223Humidify;
        this.skb6223HumidifyLow = skb6223HumidifyLow;
        this.skb6223Pm25 = skb6223Pm25;
        this.skb6223Pm25Low = skb6223Pm25Low;
        this.skb6223Temp = skb6223Temp;
        this.skb6223TempLow = skb6223TempLow;
        this.swb6223Co2Alarm = swb6223Co2Alarm;
        this.swb6223Co2AlarmLow = swb6223Co2AlarmLow;
        this.swb6223FireAlarm = swb6223FireAlarm;
        this.swb6223HumidifyAlarm = swb6223HumidifyAlarm;
        this.swb6223HumidifyAlarmLow = swb6223HumidifyAlarmLow;
        this.swb6223Pm25Alarm = swb6223Pm25Alarm;
        this.swb6223Pm25AlarmLow = swb6223Pm25AlarmLow;
        this.swb6223TempAlarm = swb6223TempAlarm;
        this.swb6223TempAlarmLow = swb6223TempAlarmLow;
        this.tv6223Co2ValueTip = tv6223Co2ValueTip;
        this.tv6223Co2ValueTipLow = tv6223Co2ValueTipLow;
        this.tv6223HumidifyValueTip = tv6223HumidifyValueTip;
        this.tv6223HumidifyValueTipLow = tv6223HumidifyValueTipLow;
        this.tv6223Pm25ValueTip = tv6223Pm25ValueTip;
        this.tv6223Pm25ValueTipLow = tv6223Pm25ValueTipLow;
        this.tv6223Save = tv6223Save;
        this.tv6223SettingsDeleteDevice = tv6223SettingsDeleteDevice;
        this.tv6223SettingsDeviceName = tv6223SettingsDeviceName;
        this.tv6223SettingsSaveInterval = tv6223SettingsSaveInterval;
        this.tv6223TempValueTip = tv6223TempValueTip;
        this.tv6223TempValueTipLow = tv6223TempValueTipLow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice6223SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater ignores the layout_ attributes on the layout's root
        // element.
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null whenever attachToParent is true, because addView is then called on
     * it.
     */
    @NonNull
    public static FragmentDevice6223SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false because with true LayoutInflater returns parent instead of the
        // inflated root that bind needs.
        View root = inflater.inflate(R.layout.fragment_device_6223_settings_fragment, parent, false);
        if (attachToParent) {
            // If a view is missing, bind throws after this addView, so the incomplete tree stays
            // attached to parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step writes id before its lookup, so a break leaves id set to exactly the view that was
     * not found. Lookups stop at the first miss, so at most one id is ever reported.
     */
    @NonNull
    public static FragmentDevice6223SettingsFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cv_6223_settings_device_name;
            // findChildViewById searches below rootView only, and returns null for a root that is
            // not a ViewGroup. In that case the first check already fails.
            View cv6223SettingsDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (cv6223SettingsDeviceName == null) {
                break missingId;
            }

            id = R.id.cv_6223_settings_info;
            View cv6223SettingsInfo = ViewBindings.findChildViewById(rootView, id);
            if (cv6223SettingsInfo == null) {
                break missingId;
            }

            id = R.id.ll_6223_location_manager;
            View ll6223LocationManager = ViewBindings.findChildViewById(rootView, id);
            if (ll6223LocationManager == null) {
                break missingId;
            }

            id = R.id.ll_6223_save_interval;
            View ll6223SaveInterval = ViewBindings.findChildViewById(rootView, id);
            if (ll6223SaveInterval == null) {
                break missingId;
            }

            id = R.id.ll_settings_device_shared;
            View llSettingsDeviceShared = ViewBindings.findChildViewById(rootView, id);
            if (llSettingsDeviceShared == null) {
                break missingId;
            }

            id = R.id.skb_6223_co2;
            // The returned view is cast to SeekBar at this assignment, so an element of another
            // class under this id throws ClassCastException before the null check.
            SeekBar skb6223Co2 = ViewBindings.findChildViewById(rootView, id);
            if (skb6223Co2 == null) {
                break missingId;
            }

            id = R.id.skb_6223_co2_low;
            SeekBar skb6223Co2Low = ViewBindings.findChildViewById(rootView, id);
            if (skb6223Co2Low == null) {
                break missingId;
            }

            id = R.id.skb_6223_humidify;
            SeekBar skb6223Humidify = ViewBindings.findChildViewById(rootView, id);
            if (skb6223Humidify == null) {
                break missingId;
            }

            id = R.id.skb_6223_humidify_low;
            SeekBar skb6223HumidifyLow = ViewBindings.findChildViewById(rootView, id);
            if (skb6223HumidifyLow == null) {
                break missingId;
            }

            // The id is skb_6223_pm_25 while the field is skb6223Pm25. A search by one spelling
            // does not find the other.
            id = R.id.skb_6223_pm_25;
            SeekBar skb6223Pm25 = ViewBindings.findChildViewById(rootView, id);
            if (skb6223Pm25 == null) {
                break missingId;
            }

            id = R.id.skb_6223_pm_25_low;
            SeekBar skb6223Pm25Low = ViewBindings.findChildViewById(rootView, id);
            if (skb6223Pm25Low == null) {
                break missingId;
            }

            id = R.id.skb_6223_temp;
            SeekBar skb6223Temp = ViewBindings.findChildViewById(rootView, id);
            if (skb6223Temp == null) {
                break missingId;
            }

            id = R.id.skb_6223_temp_low;
            SeekBar skb6223TempLow = ViewBindings.findChildViewById(rootView, id);
            if (skb6223TempLow == null) {
                break missingId;
            }

            id = R.id.swb_6223_co2_alarm;
            SwitchButton swb6223Co2Alarm = ViewBindings.findChildViewById(rootView, id);
            if (swb6223Co2Alarm == null) {
                break missingId;
            }

            id = R.id.swb_6223_co2_alarm_low;
            SwitchButton swb6223Co2AlarmLow = ViewBindings.findChildViewById(rootView, id);
            if (swb6223Co2AlarmLow == null) {
                break missingId;
            }

            // swb_6223_fire_alarm is the only switch without a Low partner. It sits between the
            // co2 and humidify switches in this order.
            id = R.id.swb_6223_fire_alarm;
            SwitchButton swb6223FireAlarm = ViewBindings.findChildViewById(rootView, id);
            if (swb6223FireAlarm == null) {
                break missingId;
            }

            id = R.id.swb_6223_humidify_alarm;
            SwitchButton swb6223HumidifyAlarm = ViewBindings.findChildViewById(rootView, id);
            if (swb6223HumidifyAlarm == null) {
                break missingId;
            }

            id = R.id.swb_6223_humidify_alarm_low;
            SwitchButton swb6223HumidifyAlarmLow = ViewBindings.findChildViewById(rootView, id);
            if (swb6223HumidifyAlarmLow == null) {
                break missingId;
            }

            id = R.id.swb_6223_pm_25_alarm;
            SwitchButton swb6223Pm25Alarm = ViewBindings.findChildViewById(rootView, id);
            if (swb6223Pm25Alarm == null) {
                break missingId;
            }

            id = R.id.swb_6223_pm_25_alarm_low;
            SwitchButton swb6223Pm25AlarmLow = ViewBindings.findChildViewById(rootView, id);
            if (swb6223Pm25AlarmLow == null) {
                break missingId;
            }

            id = R.id.swb_6223_temp_alarm;
            SwitchButton swb6223TempAlarm = ViewBindings.findChildViewById(rootView, id);
            if (swb6223TempAlarm == null) {
                break missingId;
            }

            id = R.id.swb_6223_temp_alarm_low;
            SwitchButton swb6223TempAlarmLow = ViewBindings.findChildViewById(rootView, id);
            if (swb6223TempAlarmLow == null) {
                break missingId;
            }

            id = R.id.tv_6223_co2_value_tip;
            TextView tv6223Co2ValueTip = ViewBindings.findChildViewById(rootView, id);
            if (tv6223Co2ValueTip == null) {
                break missingId;
            }

            id = R.id.tv_6223_co2_value_tip_low;
            TextView tv6223Co2ValueTipLow = ViewBindings.findChildViewById(rootView, id);
            if (tv6223Co2ValueTipLow == null) {
                break missingId;
            }

            id = R.id.tv_6223_humidify_value_tip;
            TextView tv6223HumidifyValueTip = ViewBindings.findChildViewById(rootView, id);
            if (tv6223HumidifyValueTip == null) {
                break missingId;
            }

            id = R.id.tv_6223_humidify_value_tip_low;
            TextView tv6223HumidifyValueTipLow = ViewBindings.findChildViewById(rootView, id);
            if (tv6223HumidifyValueTipLow == null) {
                break missingId;
            }

            id = R.id.tv_6223_pm_25_value_tip;
            TextView tv6223Pm25ValueTip = ViewBindings.findChildViewById(rootView, id);
            if (tv6223Pm25ValueTip == null) {
                break missingId;
            }

            id = R.id.tv_6223_pm_25_value_tip_low;
            TextView tv6223Pm25ValueTipLow = ViewBindings.findChildViewById(rootView, id);
            if (tv6223Pm25ValueTipLow == null) {
                break missingId;
            }

            // tv_6223_save comes after all six pm, co2 and humidify tips but before the temp tips
            // at the end, following the same order as the constructor's parameters.
            id = R.id.tv_6223_save;
            TextView tv6223Save = ViewBindings.findChildViewById(rootView, id);
            if (tv6223Save == null) {
                break missingId;
            }

            id = R.id.tv_6223_settings_delete_device;
            TextView tv6223SettingsDeleteDevice = ViewBindings.findChildViewById(rootView, id);
            if (tv6223SettingsDeleteDevice == null) {
                break missingId;
            }

            id = R.id.tv_6223_settings_device_name;
            TextView tv6223SettingsDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (tv6223SettingsDeviceName == null) {
                break missingId;
            }

            id = R.id.tv_6223_settings_save_interval;
            TextView tv6223SettingsSaveInterval = ViewBindings.findChildViewById(rootView, id);
            if (tv6223SettingsSaveInterval == null) {
                break missingId;
            }

            id = R.id.tv_6223_temp_value_tip;
            TextView tv6223TempValueTip = ViewBindings.findChildViewById(rootView, id);
            if (tv6223TempValueTip == null) {
                break missingId;
            }

            id = R.id.tv_6223_temp_value_tip_low;
            TextView tv6223TempValueTipLow = ViewBindings.findChildViewById(rootView, id);
            if (tv6223TempValueTipLow == null) {
                break missingId;
            }

            // Reached only after all thirty-four checks pass. The root cast happens last, so a
            // non-LinearLayout root throws ClassCastException only after every child was found.
            return new FragmentDevice6223SettingsFragmentBinding((LinearLayout) rootView, cv6223SettingsDeviceName, cv6223SettingsInfo, ll6223LocationManager, ll6223SaveInterval, llSettingsDeviceShared, skb6223Co2, skb6223Co2Low, skb6223Humidify, skb6223HumidifyLow, skb6223Pm25, skb6223Pm25Low, skb6223Temp, skb6223TempLow, swb6223Co2Alarm, swb6223Co2AlarmLow, swb6223FireAlarm, swb6223HumidifyAlarm, swb6223HumidifyAlarmLow, swb6223Pm25Alarm, swb6223Pm25AlarmLow, swb6223TempAlarm, swb6223TempAlarmLow, tv6223Co2ValueTip, tv6223Co2ValueTipLow, tv6223HumidifyValueTip, tv6223HumidifyValueTipLow, tv6223Pm25ValueTip, tv6223Pm25ValueTipLow, tv6223Save, tv6223SettingsDeleteDevice, tv6223SettingsDeviceName, tv6223SettingsSaveInterval, tv6223TempValueTip, tv6223TempValueTipLow);
        }
        // Example: if all five cv and ll views and skb_6223_co2 are found but skb_6223_co2_low is
        // absent, the seventh check breaks with id holding that value. The message then ends in
        // package:id/skb_6223_co2_low. getResourceName throws Resources.NotFoundException if the
        // id is not in rootView's resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Every missing view produces this NullPointerException and nothing is returned, so
        // recovering code must catch that type specifically.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
