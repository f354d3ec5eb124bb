/*
 * Gives typed access to the fragment_device_8621p_output_type layout: ten View-typed containers,
 * five SwitchButton fields of the core.view class, eight TextViews and two more plain Views under
 * a LinearLayout root. bind resolves the twenty-five ids strictly in field order and stops at the
 * first one that is absent. Its id variable is what lets the shared error path name that view, and
 * only a complete set reaches the private constructor. inflate is the usual entry point and always
 * routes through bind. The resulting object holds no state beyond these final references, so one
 * instance belongs to one inflated tree.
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
 * Binds fragment_device_8621p_output_type. None of the fields is null once bind returns.
 */
public final class FragmentDevice8621pOutputTypeBinding implements ViewBinding {
    /**
     * Same object as the view passed to bind, after a cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * This field and the nine container fields below it are typed as plain View. A caller that
     * needs layout-specific methods must cast, and a change to the widget class in the XML does
     * not break bind.
     */
    @NonNull
    public final View cv8621pAppoint;

    @NonNull
    public final View cv8621pLightAppoint;

    @NonNull
    public final View ll8621pLightAppoint;

    @NonNull
    public final View ll8621pOutputType;

    @NonNull
    public final View ll8621pOutputTypeTime;

    @NonNull
    public final View ll8621pOxy;

    @NonNull
    public final View ll8621pOxyAppoint;

    @NonNull
    public final View ll8621pOxyWorkStopTime;

    @NonNull
    public final View ll8621pPumpTiming;

    @NonNull
    public final View rl8621pOutputType;

    /**
     * Typed as the project's SwitchButton. bind's assignment casts the looked-up view, so the XML
     * element under this id, and under the four SwitchButton ids that follow, must be that class
     * or a subclass.
     */
    @NonNull
    public final SwitchButton swb8621pLightAppoint;

    @NonNull
    public final SwitchButton swb8621pOutputType;

    @NonNull
    public final SwitchButton swb8621pOxyAppoint;

    @NonNull
    public final SwitchButton swb8621pOxyInterval;

    @NonNull
    public final SwitchButton swb8621pPumpTiming;

    @NonNull
    public final TextView tv8621pLightAppoint;

    @NonNull
    public final TextView tv8621pOutputType;

    /**
     * Despite the Back suffix this field is a TextView, and bind requires a TextView at this id.
     */
    @NonNull
    public final TextView tv8621pOutputTypeBack;

    @NonNull
    public final TextView tv8621pOutputTypeDes;

    @NonNull
    public final TextView tv8621pOutputTypeTime;

    @NonNull
    public final TextView tv8621pOxyAppoint;

    @NonNull
    public final TextView tv8621pOxyWorkStopTime;

    @NonNull
    public final TextView tv8621pPumpTimingCount;

    /**
     * These two background fields are plain Views like the containers, so they are only checked
     * for presence.
     */
    @NonNull
    public final View v8621pSettingBg1;

    @NonNull
    public final View v8621pSettingBg2;

    /**
     * Twenty-five views plus the root, in the same order as both the field declarations and the
     * lookups in bind. Adding a view means keeping all three lists in step.
     */
    private FragmentDevice8621pOutputTypeBinding(@NonNull LinearLayout rootView,
            @NonNull View cv8621pAppoint,
            @NonNull View cv8621pLightAppoint,
            @NonNull View ll8621pLightAppoint,
            @NonNull View ll8621pOutputType,
            @NonNull View ll8621pOutputTypeTime,
            @NonNull View ll8621pOxy,
            @NonNull View ll8621pOxyAppoint,
            @NonNull View ll8621pOxyWorkStopTime,
            @NonNull View ll8621pPumpTiming,
            @NonNull View rl8621pOutputType,
            @NonNull SwitchButton swb8621pLightAppoint,
            @NonNull SwitchButton swb8621pOutputType,
            @NonNull SwitchButton swb8621pOxyAppoint,
            @NonNull SwitchButton swb8621pOxyInterval,
            @NonNull SwitchButton swb8621pPumpTiming,
            @NonNull TextView tv8621pLightAppoint,
            @NonNull TextView tv8621pOutputType,
            @NonNull TextView tv8621pOutputTypeBack,
            @NonNull TextView tv8621pOutputTypeDes,
            @NonNull TextView tv8621pOutputTypeTime,
            @NonNull TextView tv8621pOxyAppoint,
            @NonNull TextView tv8621pOxyWorkStopTime,
            @NonNull TextView tv8621pPumpTimingCount,
            @NonNull View v8621pSettingBg1,
            @NonNull View v8621pSettingBg2) {
        this.rootView = rootView;
        this.cv8621pAppoint = cv8621pAppoint;
        this.cv8621pLightAppoint = cv8621pLightAppoint;
        this.ll8621pLightAppoint = ll8621pLightAppoint;
        this.ll8621pOutputType = ll8621pOutputType;
        this.ll8621pOutputTypeTime = ll8621pOutputTypeTime;
        this.ll8621pOxy = ll8621pOxy;
        this.ll8621pOxyAppoint = ll8621pOxyAppoint;
        this.ll8621pOxyWorkStopTime = ll8621pOxyWorkStopTime;
        this.ll8621pPumpTiming = ll8621pPumpTiming;
        this.rl8621pOutputType = rl8621pOutputType;
        this.swb8621pLightAppoint = swb8621pLightAppoint;
        this.swb8621pOutputType = swb8621pOutputType;
        this.swb8621pOxyAppoint = swb8621pOxyAppoint;
        this.swb8621pOxyInterval = swb8621pOxyInterval;
        this.swb8621pPumpTiming = swb8621pPumpTiming;
        this.tv8621pLightAppoint = tv8621pLightAppoint;
        this.tv8621pOutputType = tv8621pOutputType;
        this.tv8621pOutputTypeBack = tv8621pOutputTypeBack;
        this.tv8621pOutputTypeDes = tv8621pOutputTypeDes;
        this.tv8621pOutputTypeTime = tv8621pOutputTypeTime;
        this.tv8621pOxyAppoint = tv8621pOxyAppoint;
        this.tv8621pOxyWorkStopTime = tv8621pOxyWorkStopTime;
        this.tv8621pPumpTimingCount = tv8621pPumpTimingCount;
        this.v8621pSettingBg1 = v8621pSettingBg1;
        this.v8621pSettingBg2 = v8621pSettingBg2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice8621pOutputTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, which suits a fragment's onCreateView that
        // returns getRoot() to the framework.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice8621pOutputTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the root receive layout params derived from parent while
        // the decision to attach stays with the flag below.
        View root = inflater.inflate(R.layout.fragment_device_8621p_output_type, parent, false);
        // When attachToParent is true, parent must not be null, or addView fails before bind is
        // reached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice8621pOutputTypeBinding bind(@NonNull View rootView) {
        int id;
        // id always names the lookup in progress, so breaking out at any of the twenty-five checks
        // leaves the right id for the message.
        missingId: {
            // Lookups go through ViewBindings.findChildViewById, which searches under rootView and
            // returns null when nothing matches; that null is the only signal the checks below
            // react to.
            id = R.id.cv_8621p_appoint;
            View cv8621pAppoint = ViewBindings.findChildViewById(rootView, id);
            if (cv8621pAppoint == null) {
                break missingId;
            }

            id = R.id.cv_8621p_light_appoint;
            View cv8621pLightAppoint = ViewBindings.findChildViewById(rootView, id);
            if (cv8621pLightAppoint == null) {
                break missingId;
            }

            id = R.id.ll_8621p_light_appoint;
            View ll8621pLightAppoint = ViewBindings.findChildViewById(rootView, id);
            if (ll8621pLightAppoint == null) {
                break missingId;
            }

            id = R.id.ll_8621p_output_type;
            View ll8621pOutputType = ViewBindings.findChildViewById(rootView, id);
            if (ll8621pOutputType == null) {
                break missingId;
            }

            id = R.id.ll_8621p_output_type_time;
            View ll8621pOutputTypeTime = ViewBindings.findChildViewById(rootView, id);
            if (ll8621pOutputTypeTime == null) {
                break missingId;
            }

            id = R.id.ll_8621p_oxy;
            View ll8621pOxy = ViewBindings.findChildViewById(rootView, id);
            if (ll8621pOxy == null) {
                break missingId;
            }

            id = R.id.ll_8621p_oxy_appoint;
            View ll8621pOxyAppoint = ViewBindings.findChildViewById(rootView, id);
            if (ll8621pOxyAppoint == null) {
                break missingId;
            }

            id = R.id.ll_8621p_oxy_work_stop_time;
            View ll8621pOxyWorkStopTime = ViewBindings.findChildViewById(rootView, id);
            if (ll8621pOxyWorkStopTime == null) {
                break missingId;
            }

            id = R.id.ll_8621p_pump_timing;
            View ll8621pPumpTiming = ViewBindings.findChildViewById(rootView, id);
            if (ll8621pPumpTiming == null) {
                break missingId;
            }

            id = R.id.rl_8621p_output_type;
            View rl8621pOutputType = ViewBindings.findChildViewById(rootView, id);
            if (rl8621pOutputType == null) {
                break missingId;
            }

            // First of five SwitchButton lookups. A view of another class under this id throws
            // ClassCastException at the assignment, not the missing-id NullPointerException.
            id = R.id.swb_8621p_light_appoint;
            SwitchButton swb8621pLightAppoint = ViewBindings.findChildViewById(rootView, id);
            if (swb8621pLightAppoint == null) {
                break missingId;
            }

            id = R.id.swb_8621p_output_type;
            SwitchButton swb8621pOutputType = ViewBindings.findChildViewById(rootView, id);
            if (swb8621pOutputType == null) {
                break missingId;
            }

            id = R.id.swb_8621p_oxy_appoint;
            SwitchButton swb8621pOxyAppoint = ViewBindings.findChildViewById(rootView, id);
            if (swb8621pOxyAppoint == null) {
                break missingId;
            }

            id = R.id.swb_8621p_oxy_interval;
            // Example: if only swb_8621p_oxy_interval is absent, the thirteen earlier lookups
            // succeed, this one returns null, the break leaves the block with id still set to it,
            // and the ten later ids are never checked.
            SwitchButton swb8621pOxyInterval = ViewBindings.findChildViewById(rootView, id);
            if (swb8621pOxyInterval == null) {
                break missingId;
            }

            id = R.id.swb_8621p_pump_timing;
            SwitchButton swb8621pPumpTiming = ViewBindings.findChildViewById(rootView, id);
            if (swb8621pPumpTiming == null) {
                break missingId;
            }

            id = R.id.tv_8621p_light_appoint;
            TextView tv8621pLightAppoint = ViewBindings.findChildViewById(rootView, id);
            if (tv8621pLightAppoint == null) {
                break missingId;
            }

            id = R.id.tv_8621p_output_type;
            TextView tv8621pOutputType = ViewBindings.findChildViewById(rootView, id);
            if (tv8621pOutputType == null) {
                break missingId;
            }

            id = R.id.tv_8621p_output_type_back;
            TextView tv8621pOutputTypeBack = ViewBindings.findChildViewById(rootView, id);
            if (tv8621pOutputTypeBack == null) {
                break missingId;
            }

            id = R.id.tv_8621p_output_type_des;
            TextView tv8621pOutputTypeDes = ViewBindings.findChildViewById(rootView, id);
            if (tv8621pOutputTypeDes == null) {
                break missingId;
            }

            id = R.id.tv_8621p_output_type_time;
            TextView tv8621pOutputTypeTime = ViewBindings.findChildViewById(rootView, id);
            if (tv8621pOutputTypeTime == null) {
                break missingId;
            }

            id = R.id.tv_8621p_oxy_appoint;
            TextView tv8621pOxyAppoint = ViewBindings.findChildViewById(rootView, id);
            if (tv8621pOxyAppoint == null) {
                break missingId;
            }

            id = R.id.tv_8621p_oxy_work_stop_time;
            TextView tv8621pOxyWorkStopTime = ViewBindings.findChildViewById(rootView, id);
            if (tv8621pOxyWorkStopTime == null) {
                break missingId;
            }

            id = R.id.tv_8621p_pump_timing_count;
            TextView tv8621pPumpTimingCount = ViewBindings.findChildViewById(rootView, id);
            if (tv8621pPumpTimingCount == null) {
                break missingId;
            }

            id = R.id.v_8621p_setting_bg_1;
            View v8621pSettingBg1 = ViewBindings.findChildViewById(rootView, id);
            if (v8621pSettingBg1 == null) {
                break missingId;
            }

            // Last of the twenty-five checks; passing it means every field can be filled.
            id = R.id.v_8621p_setting_bg_2;
            View v8621pSettingBg2 = ViewBindings.findChildViewById(rootView, id);
            if (v8621pSettingBg2 == null) {
                break missingId;
            }

            // The cast of rootView happens only here, after all lookups. A wrong root type is
            // therefore reported only when every child view was found.
            return new FragmentDevice8621pOutputTypeBinding((LinearLayout) rootView, cv8621pAppoint, cv8621pLightAppoint, ll8621pLightAppoint, ll8621pOutputType, ll8621pOutputTypeTime, ll8621pOxy, ll8621pOxyAppoint, ll8621pOxyWorkStopTime, ll8621pPumpTiming, rl8621pOutputType, swb8621pLightAppoint, swb8621pOutputType, swb8621pOxyAppoint, swb8621pOxyInterval, swb8621pPumpTiming, tv8621pLightAppoint, tv8621pOutputType, tv8621pOutputTypeBack, tv8621pOutputTypeDes, tv8621pOutputTypeTime, tv8621pOxyAppoint, tv8621pOxyWorkStopTime, tv8621pPumpTimingCount, v8621pSettingBg1, v8621pSettingBg2);
        }
        // Reached only through a break, so id never holds a stale value from an earlier successful
        // lookup.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException with the resource name appended, for example
        // package:id/swb_8621p_oxy_interval in the trace above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
