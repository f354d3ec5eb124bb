/*
 * Turns the dose alarm settings layout into one object that holds its LinearLayout root and three
 * required child views. Callers either inflate the layout through one of the inflate overloads,
 * which always end in bind, or pass an already inflated root straight to bind. bind looks up each
 * child by id in a fixed order and throws as soon as one is absent, so a returned instance always
 * has every reference filled.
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
import com.pritarel.smarthome.core.view.SeekStripeView;

/**
 * Binds fragment_device_6632_dose_alarm_settings. None of the fields is null once bind returns.
 */
public final class FragmentDevice6632DoseAlarmSettingsBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot, which returns it typed as LinearLayout rather
     * than as a plain View.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SeekStripeView ssv6632DoseAlarmValue;

    @NonNull
    public final TextView tv6632DoseAlarmTitle;

    @NonNull
    public final TextView tv6632DoseAlarmValue;

    /**
     * Private, so bind is the only way to get an instance, and it calls this only after all three
     * lookups have found a view.
     */
    private FragmentDevice6632DoseAlarmSettingsBinding(@NonNull LinearLayout rootView,
            @NonNull SeekStripeView ssv6632DoseAlarmValue,
            @NonNull TextView tv6632DoseAlarmTitle,
            @NonNull TextView tv6632DoseAlarmValue) {
        this.rootView = rootView;
        this.ssv6632DoseAlarmValue = ssv6632DoseAlarmValue;
        this.tv6632DoseAlarmTitle = tv6632DoseAlarmTitle;
        this.tv6632DoseAlarmValue = tv6632DoseAlarmValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice6632DoseAlarmSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice6632DoseAlarmSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build the root's layout parameters, and
        // attaching is passed as false. With attaching on, the inflater would return parent itself
        // and bind would search and cast the wrong view, so attaching is done by hand below.
        View root = inflater.inflate(R.layout.fragment_device_6632_dose_alarm_settings, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, because addView is called
            // on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice6632DoseAlarmSettingsBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id being looked up, so a break out of this labeled block leaves it
        // naming the first missing view. The label and the String below share a name but live in
        // separate namespaces.
        missingId: {
            id = R.id.ssv_6632_dose_alarm_value;
            SeekStripeView ssv6632DoseAlarmValue = ViewBindings.findChildViewById(rootView, id);
            if (ssv6632DoseAlarmValue == null) {
                break missingId;
            }

            id = R.id.tv_6632_dose_alarm_title;
            TextView tv6632DoseAlarmTitle = ViewBindings.findChildViewById(rootView, id);
            if (tv6632DoseAlarmTitle == null) {
                break missingId;
            }

            id = R.id.tv_6632_dose_alarm_value;
            TextView tv6632DoseAlarmValue = ViewBindings.findChildViewById(rootView, id);
            if (tv6632DoseAlarmValue == null) {
                break missingId;
            }

            return new FragmentDevice6632DoseAlarmSettingsBinding((LinearLayout) rootView, ssv6632DoseAlarmValue, tv6632DoseAlarmTitle, tv6632DoseAlarmValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
