/*
 * Holds references to an ImageView, a RecyclerView and two TextViews from the
 * fragment_device_3932_timing layout, found once so callers can use them directly. Either inflate
 * overload produces the root and hands it to bind, which checks the four children in order and
 * throws on the first one missing, so a returned binding never has a null view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

/**
 * Binds fragment_device_3932_timing. None of the fields is null once bind returns.
 */
public final class FragmentDevice3932TimingBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is always the view handed to bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivDevice3932SettingsTimingBack;

    @NonNull
    public final RecyclerView rv3932SettingsTiming;

    @NonNull
    public final TextView tv3932SettingsAddReservation;

    @NonNull
    public final TextView tv3932SettingsTimingTitle;

    /**
     * Private: instances exist only through bind, after every lookup has succeeded.
     */
    private FragmentDevice3932TimingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDevice3932SettingsTimingBack, @NonNull RecyclerView rv3932SettingsTiming, @NonNull TextView tv3932SettingsAddReservation, @NonNull TextView tv3932SettingsTimingTitle) {
        this.rootView = rootView;
        this.ivDevice3932SettingsTimingBack = ivDevice3932SettingsTimingBack;
        this.rv3932SettingsTiming = rv3932SettingsTiming;
        this.tv3932SettingsAddReservation = tv3932SettingsAddReservation;
        this.tv3932SettingsTimingTitle = tv3932SettingsTimingTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice3932TimingBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attach, so the root has no layout
        // params until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice3932TimingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach true, inflate would hand back the parent instead of the new root; inflating
        // unattached and then calling addView keeps root pointing at the layout's own top view.
        View root = inflater.inflate(R.layout.fragment_device_3932_timing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice3932TimingBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it on the first missing view; if
        // rv_3932_settings_timing is absent, iv_device_3932_settings_timing_back passes, the error
        // names rv_3932_settings_timing, and the two TextViews are never searched.
        missingId: {
            id = R.id.iv_device_3932_settings_timing_back;
            ImageView ivDevice3932SettingsTimingBack = ViewBindings.findChildViewById(rootView, id);
            if (ivDevice3932SettingsTimingBack == null) {
                break missingId;
            }

            id = R.id.rv_3932_settings_timing;
            RecyclerView rv3932SettingsTiming = ViewBindings.findChildViewById(rootView, id);
            if (rv3932SettingsTiming == null) {
                break missingId;
            }

            id = R.id.tv_3932_settings_add_reservation;
            TextView tv3932SettingsAddReservation = ViewBindings.findChildViewById(rootView, id);
            if (tv3932SettingsAddReservation == null) {
                break missingId;
            }

            id = R.id.tv_3932_settings_timing_title;
            TextView tv3932SettingsTimingTitle = ViewBindings.findChildViewById(rootView, id);
            if (tv3932SettingsTimingTitle == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout, or it throws
            // ClassCastException.
            return new FragmentDevice3932TimingBinding((LinearLayout) rootView, ivDevice3932SettingsTimingBack, rv3932SettingsTiming, tv3932SettingsAddReservation, tv3932SettingsTimingTitle);
        }
        // The int ID becomes a readable package:type/entry resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
