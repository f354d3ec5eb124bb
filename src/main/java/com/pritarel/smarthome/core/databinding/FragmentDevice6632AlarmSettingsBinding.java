/*
 * Holds references to the two switches and three text views of the
 * fragment_device_6632_alarm_settings layout. inflate builds the tree and passes it to bind, which
 * checks the five ids in order. bind then returns a populated instance or throws with the name of
 * the first absent id.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

/**
 * Binds fragment_device_6632_alarm_settings. None of the fields is null once bind returns.
 */
public final class FragmentDevice6632AlarmSettingsBinding implements ViewBinding {
    /**
     * This is always the view that was passed to bind, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Both switch fields require the views in the layout to be the app's SwitchButton class or a
     * subclass, or the assignments in bind throw ClassCastException.
     */
    @NonNull
    public final SwitchButton sbSettingsAlarmCurSwitch;

    @NonNull
    public final SwitchButton sbSettingsAlarmTotalSwitch;

    @NonNull
    public final TextView tvSettingsAlarmCurDose;

    @NonNull
    public final TextView tvSettingsAlarmTotalDose;

    @NonNull
    public final TextView tvSettingsCurTotalDose;

    /**
     * The constructor is private and only stores references, because bind has already null-checked
     * every argument.
     */
    private FragmentDevice6632AlarmSettingsBinding(@NonNull LinearLayout rootView,
            @NonNull SwitchButton sbSettingsAlarmCurSwitch,
            @NonNull SwitchButton sbSettingsAlarmTotalSwitch,
            @NonNull TextView tvSettingsAlarmCurDose,
            @NonNull TextView tvSettingsAlarmTotalDose,
            @NonNull TextView tvSettingsCurTotalDose) {
        this.rootView = rootView;
        this.sbSettingsAlarmCurSwitch = sbSettingsAlarmCurSwitch;
        this.sbSettingsAlarmTotalSwitch = sbSettingsAlarmTotalSwitch;
        this.tvSettingsAlarmCurDose = tvSettingsAlarmCurDose;
        this.tvSettingsAlarmTotalDose = tvSettingsAlarmTotalDose;
        this.tvSettingsCurTotalDose = tvSettingsCurTotalDose;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice6632AlarmSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the view unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice6632AlarmSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching, so root is the layout's own top view rather
        // than the parent. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_device_6632_alarm_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout whose descendants, not rootView itself, carry the five ids.
     */
    @NonNull
    public static FragmentDevice6632AlarmSettingsBinding bind(@NonNull View rootView) {
        int id;
        // Lookups stop at the first absent id and report only that one. For example, if both
        // tv_settings_alarm_total_dose and tv_settings_cur_total_dose are missing, id holds
        // tv_settings_alarm_total_dose when the block exits.
        missingId: {
            id = R.id.sb_settings_alarm_cur_switch;
            SwitchButton sbSettingsAlarmCurSwitch = ViewBindings.findChildViewById(rootView, id);
            if (sbSettingsAlarmCurSwitch == null) {
                break missingId;
            }

            id = R.id.sb_settings_alarm_total_switch;
            SwitchButton sbSettingsAlarmTotalSwitch = ViewBindings.findChildViewById(rootView, id);
            if (sbSettingsAlarmTotalSwitch == null) {
                break missingId;
            }

            id = R.id.tv_settings_alarm_cur_dose;
            TextView tvSettingsAlarmCurDose = ViewBindings.findChildViewById(rootView, id);
            if (tvSettingsAlarmCurDose == null) {
                break missingId;
            }

            id = R.id.tv_settings_alarm_total_dose;
            TextView tvSettingsAlarmTotalDose = ViewBindings.findChildViewById(rootView, id);
            if (tvSettingsAlarmTotalDose == null) {
                break missingId;
            }

            id = R.id.tv_settings_cur_total_dose;
            TextView tvSettingsCurTotalDose = ViewBindings.findChildViewById(rootView, id);
            if (tvSettingsCurTotalDose == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed. The two SwitchButton arguments and the
            // three TextView arguments must stay in the constructor's order.
            return new FragmentDevice6632AlarmSettingsBinding((LinearLayout) rootView, sbSettingsAlarmCurSwitch, sbSettingsAlarmTotalSwitch, tvSettingsAlarmCurDose, tvSettingsAlarmTotalDose, tvSettingsCurTotalDose);
        }
        // The failing id is reported as its full resource name, and bind never returns null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
