/*
 * Collects the views of the fragment_device_8636_settings layout into one object rooted at a
 * LinearLayout, with fifteen final fields of several widget classes, among them SwitchButton from
 * this module's view package. Both inflate overloads build the tree from the layout resource, may
 * add it to a parent, and then call bind. bind finds each id under the root in a fixed order,
 * passes all results to the private constructor, and throws NullPointerException naming the first
 * id it cannot find. The object keeps no state beyond these references.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

/**
 * Binds fragment_device_8636_settings. None of the fields is null once bind returns.
 */
public final class FragmentDevice8636SettingsBinding implements ViewBinding {
    /**
     * Same instance that bind received, returned unchanged by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as plain View, as is each other field typed View here, so the lookup imposes no
     * widget class for these ids.
     */
    @NonNull
    public final View cvSettingsInfo;

    @NonNull
    public final LinearLayout ll8636SettingsHeatInputType;

    @NonNull
    public final LinearLayout ll8636SettingsProtectTemp;

    @NonNull
    public final View llSettingsDeviceShared;

    @NonNull
    public final View llSettingsLocation;

    @NonNull
    public final RelativeLayout rl8636SettingsName;

    @NonNull
    public final RelativeLayout rl8636TempCompensate;

    /**
     * The lookup result is cast to SwitchButton on assignment, so a view of another class under
     * this id makes bind fail with ClassCastException rather than the missing-id exception.
     */
    @NonNull
    public final SwitchButton swb8636SettingsProtectTemp;

    @NonNull
    public final TextView tv8636SettingsBack;

    @NonNull
    public final TextView tv8636SettingsDelete;

    @NonNull
    public final TextView tv8636SettingsDeviceTempUnit;

    @NonNull
    public final TextView tv8636SettingsHeatInputType;

    @NonNull
    public final TextView tv8636SettingsName;

    @NonNull
    public final TextView tv8636SettingsProtectTemp;

    @NonNull
    public final TextView tv8636TempCompensate;

    /**
     * Only bind calls this, with arguments in this exact order; adjacent parameters of the same
     * type would accept a swapped order without a compile error.
     */
    private FragmentDevice8636SettingsBinding(@NonNull LinearLayout rootView,
            @NonNull View cvSettingsInfo,
            @NonNull LinearLayout ll8636SettingsHeatInputType,
            @NonNull LinearLayout ll8636SettingsProtectTemp,
            @NonNull View llSettingsDeviceShared,
            @NonNull View llSettingsLocation,
            @NonNull RelativeLayout rl8636SettingsName,
            @NonNull RelativeLayout rl8636TempCompensate,
            @NonNull SwitchButton swb8636SettingsProtectTemp,
            @NonNull TextView tv8636SettingsBack,
            @NonNull TextView tv8636SettingsDelete,
            @NonNull TextView tv8636SettingsDeviceTempUnit,
            @NonNull TextView tv8636SettingsHeatInputType,
            @NonNull TextView tv8636SettingsName,
            @NonNull TextView tv8636SettingsProtectTemp,
            @NonNull TextView tv8636TempCompensate) {
        this.rootView = rootView;
        this.cvSettingsInfo = cvSettingsInfo;
        this.ll8636SettingsHeatInputType = ll8636SettingsHeatInputType;
        this.ll8636SettingsProtectTemp = ll8636SettingsProtectTemp;
        this.llSettingsDeviceShared = llSettingsDeviceShared;
        this.llSettingsLocation = llSettingsLocation;
        this.rl8636SettingsName = rl8636SettingsName;
        this.rl8636TempCompensate = rl8636TempCompensate;
        this.swb8636SettingsProtectTemp = swb8636SettingsProtectTemp;
        this.tv8636SettingsBack = tv8636SettingsBack;
        this.tv8636SettingsDelete = tv8636SettingsDelete;
        this.tv8636SettingsDeviceTempUnit = tv8636SettingsDeviceTempUnit;
        this.tv8636SettingsHeatInputType = tv8636SettingsHeatInputType;
        this.tv8636SettingsName = tv8636SettingsName;
        this.tv8636SettingsProtectTemp = tv8636SettingsProtectTemp;
        this.tv8636TempCompensate = tv8636TempCompensate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent the root gets no layout params from a ViewGroup, so its layout_ attributes
     * are ignored.
     */
    @NonNull
    public static FragmentDevice8636SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches, so its return value is the inflated root; attaching, when asked
     * for, is done by hand afterwards.
     */
    @NonNull
    public static FragmentDevice8636SettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_device_8636_settings, parent, false);
        // Needs a non-null parent whenever attachToParent is true, otherwise addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also usable on a tree inflated elsewhere, provided all fifteen ids are present under it and
     * the root is a LinearLayout.
     */
    @NonNull
    public static FragmentDevice8636SettingsBinding bind(@NonNull View rootView) {
        int id;
        // A break from any failed check jumps past the return to the error path, with id still set
        // to the id that failed; later ids are not checked.
        missingId: {
            id = R.id.cv_settings_info;
            View cvSettingsInfo = ViewBindings.findChildViewById(rootView, id);
            if (cvSettingsInfo == null) {
                break missingId;
            }

            id = R.id.ll_8636_settings_heat_input_type;
            LinearLayout ll8636SettingsHeatInputType = ViewBindings.findChildViewById(rootView, id);
            if (ll8636SettingsHeatInputType == null) {
                break missingId;
            }

            id = R.id.ll_8636_settings_protect_temp;
            LinearLayout ll8636SettingsProtectTemp = ViewBindings.findChildViewById(rootView, id);
            if (ll8636SettingsProtectTemp == null) {
                break missingId;
            }

            id = R.id.ll_settings_device_shared;
            View llSettingsDeviceShared = ViewBindings.findChildViewById(rootView, id);
            if (llSettingsDeviceShared == null) {
                break missingId;
            }

            id = R.id.ll_settings_location;
            View llSettingsLocation = ViewBindings.findChildViewById(rootView, id);
            if (llSettingsLocation == null) {
                break missingId;
            }

            id = R.id.rl_8636_settings_name;
            RelativeLayout rl8636SettingsName = ViewBindings.findChildViewById(rootView, id);
            if (rl8636SettingsName == null) {
                break missingId;
            }

            id = R.id.rl_8636_temp_compensate;
            RelativeLayout rl8636TempCompensate = ViewBindings.findChildViewById(rootView, id);
            if (rl8636TempCompensate == null) {
                break missingId;
            }

            id = R.id.swb_8636_settings_protect_temp;
            SwitchButton swb8636SettingsProtectTemp = ViewBindings.findChildViewById(rootView, id);
            if (swb8636SettingsProtectTemp == null) {
                break missingId;
            }

            id = R.id.tv_8636_settings_back;
            TextView tv8636SettingsBack = ViewBindings.findChildViewById(rootView, id);
            if (tv8636SettingsBack == null) {
                break missingId;
            }

            id = R.id.tv_8636_settings_delete;
            TextView tv8636SettingsDelete = ViewBindings.findChildViewById(rootView, id);
            if (tv8636SettingsDelete == null) {
                break missingId;
            }

            id = R.id.tv_8636_settings_device_temp_unit;
            TextView tv8636SettingsDeviceTempUnit = ViewBindings.findChildViewById(rootView, id);
            if (tv8636SettingsDeviceTempUnit == null) {
                break missingId;
            }

            id = R.id.tv_8636_settings_heat_input_type;
            TextView tv8636SettingsHeatInputType = ViewBindings.findChildViewById(rootView, id);
            if (tv8636SettingsHeatInputType == null) {
                break missingId;
            }

            id = R.id.tv_8636_settings_name;
            TextView tv8636SettingsName = ViewBindings.findChildViewById(rootView, id);
            if (tv8636SettingsName == null) {
                break missingId;
            }

            id = R.id.tv_8636_settings_protect_temp;
            TextView tv8636SettingsProtectTemp = ViewBindings.findChildViewById(rootView, id);
            if (tv8636SettingsProtectTemp == null) {
                break missingId;
            }

            id = R.id.tv_8636_temp_compensate;
            TextView tv8636TempCompensate = ViewBindings.findChildViewById(rootView, id);
            if (tv8636TempCompensate == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout, after all the lookups
            // have already passed.
            return new FragmentDevice8636SettingsBinding((LinearLayout) rootView, cvSettingsInfo, ll8636SettingsHeatInputType, ll8636SettingsProtectTemp, llSettingsDeviceShared, llSettingsLocation, rl8636SettingsName, rl8636TempCompensate, swb8636SettingsProtectTemp, tv8636SettingsBack, tv8636SettingsDelete, tv8636SettingsDeviceTempUnit, tv8636SettingsHeatInputType, tv8636SettingsName, tv8636SettingsProtectTemp, tv8636TempCompensate);
        }
        // Turns the integer id into its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
