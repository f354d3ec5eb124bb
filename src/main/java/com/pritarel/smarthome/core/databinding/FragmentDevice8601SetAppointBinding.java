/*
 * Gives typed access to the fragment_device_8601_set_appoint view tree: its root LinearLayout, one
 * ImageView, three RelativeLayouts and five TextViews. inflate creates the tree from the layout
 * without letting the inflater attach it, optionally adds it to a parent, and then calls bind.
 * bind checks all nine ids in the order the fields are declared. It builds the binding only when
 * every lookup returns a view, and otherwise throws a NullPointerException naming the first id it
 * could not find. Once built, the object only hands out the views it captured.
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

/**
 * Binds fragment_device_8601_set_appoint. None of the fields is null once bind returns.
 */
public final class FragmentDevice8601SetAppointBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iv8601WifiTimingSettingBack;

    /**
     * This and the next two RelativeLayout fields are typed lookups, so each is cast on assignment
     * in bind, and a view of another class under the same id raises ClassCastException.
     */
    @NonNull
    public final RelativeLayout rl8601WifiTimingSettingsOpenTime;

    @NonNull
    public final RelativeLayout rl8601WifiTimingSettingsStartLength;

    @NonNull
    public final RelativeLayout rl8601WifiTimingSettingsWeek;

    /**
     * The name follows its id tv_8601_wifi_time_settings_open_time, which reads "time" where the
     * neighbouring ids read "timing", so a search for the "timing" form misses it.
     */
    @NonNull
    public final TextView tv8601WifiTimeSettingsOpenTime;

    @NonNull
    public final TextView tv8601WifiTimingSettingDelete;

    @NonNull
    public final TextView tv8601WifiTimingSettingSave;

    @NonNull
    public final TextView tv8601WifiTimingSettingWeek;

    @NonNull
    public final TextView tv8601WifiTimingSettingsStartLength;

    /**
     * Private, so instances come only from bind, after every argument has been checked for null.
     */
    private FragmentDevice8601SetAppointBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView iv8601WifiTimingSettingBack,
            @NonNull RelativeLayout rl8601WifiTimingSettingsOpenTime,
            @NonNull RelativeLayout rl8601WifiTimingSettingsStartLength,
            @NonNull RelativeLayout rl8601WifiTimingSettingsWeek,
            @NonNull TextView tv8601WifiTimeSettingsOpenTime,
            @NonNull TextView tv8601WifiTimingSettingDelete,
            @NonNull TextView tv8601WifiTimingSettingSave,
            @NonNull TextView tv8601WifiTimingSettingWeek,
            @NonNull TextView tv8601WifiTimingSettingsStartLength) {
        this.rootView = rootView;
        this.iv8601WifiTimingSettingBack = iv8601WifiTimingSettingBack;
        this.rl8601WifiTimingSettingsOpenTime = rl8601WifiTimingSettingsOpenTime;
        this.rl8601WifiTimingSettingsStartLength = rl8601WifiTimingSettingsStartLength;
        this.rl8601WifiTimingSettingsWeek = rl8601WifiTimingSettingsWeek;
        this.tv8601WifiTimeSettingsOpenTime = tv8601WifiTimeSettingsOpenTime;
        this.tv8601WifiTimingSettingDelete = tv8601WifiTimingSettingDelete;
        this.tv8601WifiTimingSettingSave = tv8601WifiTimingSettingSave;
        this.tv8601WifiTimingSettingWeek = tv8601WifiTimingSettingWeek;
        this.tv8601WifiTimingSettingsStartLength = tv8601WifiTimingSettingsStartLength;
    }

    /**
     * Returns the LinearLayout root, a narrower type than the View that ViewBinding declares.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice8601SetAppointBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is left unattached and receives no layout
        // parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice8601SetAppointBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attachToParent is true. Attaching is done
        // afterwards by addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_device_8601_set_appoint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice8601SetAppointBinding bind(@NonNull View rootView) {
        // Kept outside the labelled block so that, after a break, the throw can read the id whose
        // lookup returned null.
        int id;
        // A failed lookup jumps past the return to the throw, with id still holding that step's
        // id. For example, if only tv_8601_wifi_timing_setting_save is absent, the first six
        // lookups succeed, id becomes R.id.tv_8601_wifi_timing_setting_save, the null check
        // breaks, and the last two lookups never run.
        missingId: {
            id = R.id.iv_8601_wifi_timing_setting_back;
            ImageView iv8601WifiTimingSettingBack = ViewBindings.findChildViewById(rootView, id);
            if (iv8601WifiTimingSettingBack == null) {
                break missingId;
            }

            id = R.id.rl_8601_wifi_timing_settings_open_time;
            RelativeLayout rl8601WifiTimingSettingsOpenTime = ViewBindings.findChildViewById(rootView, id);
            if (rl8601WifiTimingSettingsOpenTime == null) {
                break missingId;
            }

            id = R.id.rl_8601_wifi_timing_settings_start_length;
            RelativeLayout rl8601WifiTimingSettingsStartLength = ViewBindings.findChildViewById(rootView, id);
            if (rl8601WifiTimingSettingsStartLength == null) {
                break missingId;
            }

            id = R.id.rl_8601_wifi_timing_settings_week;
            RelativeLayout rl8601WifiTimingSettingsWeek = ViewBindings.findChildViewById(rootView, id);
            if (rl8601WifiTimingSettingsWeek == null) {
                break missingId;
            }

            id = R.id.tv_8601_wifi_time_settings_open_time;
            TextView tv8601WifiTimeSettingsOpenTime = ViewBindings.findChildViewById(rootView, id);
            if (tv8601WifiTimeSettingsOpenTime == null) {
                break missingId;
            }

            id = R.id.tv_8601_wifi_timing_setting_delete;
            TextView tv8601WifiTimingSettingDelete = ViewBindings.findChildViewById(rootView, id);
            if (tv8601WifiTimingSettingDelete == null) {
                break missingId;
            }

            id = R.id.tv_8601_wifi_timing_setting_save;
            TextView tv8601WifiTimingSettingSave = ViewBindings.findChildViewById(rootView, id);
            if (tv8601WifiTimingSettingSave == null) {
                break missingId;
            }

            id = R.id.tv_8601_wifi_timing_setting_week;
            TextView tv8601WifiTimingSettingWeek = ViewBindings.findChildViewById(rootView, id);
            if (tv8601WifiTimingSettingWeek == null) {
                break missingId;
            }

            id = R.id.tv_8601_wifi_timing_settings_start_length;
            TextView tv8601WifiTimingSettingsStartLength = ViewBindings.findChildViewById(rootView, id);
            if (tv8601WifiTimingSettingsStartLength == null) {
                break missingId;
            }

            // Runs only after all nine lookups return views. The cast requires the root passed in
            // to be a LinearLayout.
            return new FragmentDevice8601SetAppointBinding((LinearLayout) rootView, iv8601WifiTimingSettingBack, rl8601WifiTimingSettingsOpenTime, rl8601WifiTimingSettingsStartLength, rl8601WifiTimingSettingsWeek, tv8601WifiTimeSettingsOpenTime, tv8601WifiTimingSettingDelete, tv8601WifiTimingSettingSave, tv8601WifiTimingSettingWeek, tv8601WifiTimingSettingsStartLength);
        }
        // getResourceName turns the numeric id into its readable resource name, so the exception
        // text names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
