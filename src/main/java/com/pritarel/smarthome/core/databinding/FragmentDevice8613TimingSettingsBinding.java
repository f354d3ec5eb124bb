/*
 * Holds the back icon, three row views and five text views of the
 * fragment_device_8613_timing_settings layout in final fields. inflate builds the tree from the
 * layout resource and passes its root to bind; bind can also be called on an existing tree. bind
 * looks up the nine ids in a fixed order, building the object only when all resolve and otherwise
 * throwing a NullPointerException that names the first missing id. The nine-view shape matches the
 * 8608 binding, but here the three rows are typed as plain View.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

/**
 * Binds fragment_device_8613_timing_settings. None of the fields is null once bind returns.
 */
public final class FragmentDevice8613TimingSettingsBinding implements ViewBinding {
    /**
     * The view given to bind, cast to LinearLayout, and returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iv8613TimingSettingBack;

    /**
     * Plain View, unlike the RelativeLayout rows of the 8608 binding, so RelativeLayout methods
     * need a cast; the other two rows are typed the same way.
     */
    @NonNull
    public final View rl8613TimingSettingsOpenTime;

    @NonNull
    public final View rl8613TimingSettingsStartLength;

    @NonNull
    public final View rl8613TimingSettingsWeek;

    @NonNull
    public final TextView tv8613TimeSettingsDelete;

    @NonNull
    public final TextView tv8613TimeSettingsOpenTime;

    @NonNull
    public final TextView tv8613TimingSettingSave;

    @NonNull
    public final TextView tv8613TimingSettingsStartLength;

    @NonNull
    public final TextView tv8613TimingSettingsWeek;

    /**
     * Private; bind calls it only after every lookup succeeded, and each final field is set
     * exactly once.
     */
    private FragmentDevice8613TimingSettingsBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView iv8613TimingSettingBack,
            @NonNull View rl8613TimingSettingsOpenTime,
            @NonNull View rl8613TimingSettingsStartLength,
            @NonNull View rl8613TimingSettingsWeek,
            @NonNull TextView tv8613TimeSettingsDelete,
            @NonNull TextView tv8613TimeSettingsOpenTime,
            @NonNull TextView tv8613TimingSettingSave,
            @NonNull TextView tv8613TimingSettingsStartLength,
            @NonNull TextView tv8613TimingSettingsWeek) {
        this.rootView = rootView;
        this.iv8613TimingSettingBack = iv8613TimingSettingBack;
        this.rl8613TimingSettingsOpenTime = rl8613TimingSettingsOpenTime;
        this.rl8613TimingSettingsStartLength = rl8613TimingSettingsStartLength;
        this.rl8613TimingSettingsWeek = rl8613TimingSettingsWeek;
        this.tv8613TimeSettingsDelete = tv8613TimeSettingsDelete;
        this.tv8613TimeSettingsOpenTime = tv8613TimeSettingsOpenTime;
        this.tv8613TimingSettingSave = tv8613TimingSettingSave;
        this.tv8613TimingSettingsStartLength = tv8613TimingSettingsStartLength;
        this.tv8613TimingSettingsWeek = tv8613TimingSettingsWeek;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice8613TimingSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attaching: the root gets no layout parameters from a parent and must
        // be placed by the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice8613TimingSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout root rather than parent; when
        // attachToParent is true, parent must be non-null since addView is called on it below.
        View root = inflater.inflate(R.layout.fragment_device_8613_timing_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice8613TimingSettingsBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, so a failed one leaves its id here for the message.
        int id;
        // A null lookup breaks out of this labelled block to the throw; if all nine views are
        // found, bind returns from inside.
        missingId: {
            id = R.id.iv_8613_timing_setting_back;
            ImageView iv8613TimingSettingBack = ViewBindings.findChildViewById(rootView, id);
            if (iv8613TimingSettingBack == null) {
                break missingId;
            }

            id = R.id.rl_8613_timing_settings_open_time;
            // Declared View, so any class of view under this id is accepted. For typed lookups
            // such as the ImageView above, a view of another class throws ClassCastException at
            // the assignment.
            View rl8613TimingSettingsOpenTime = ViewBindings.findChildViewById(rootView, id);
            if (rl8613TimingSettingsOpenTime == null) {
                break missingId;
            }

            id = R.id.rl_8613_timing_settings_start_length;
            View rl8613TimingSettingsStartLength = ViewBindings.findChildViewById(rootView, id);
            if (rl8613TimingSettingsStartLength == null) {
                break missingId;
            }

            id = R.id.rl_8613_timing_settings_week;
            View rl8613TimingSettingsWeek = ViewBindings.findChildViewById(rootView, id);
            if (rl8613TimingSettingsWeek == null) {
                break missingId;
            }

            // These two ids use the time_settings prefix while the save, start-length and week
            // views use timing_settings; each must match the layout exactly or the lookup returns
            // null.
            id = R.id.tv_8613_time_settings_delete;
            TextView tv8613TimeSettingsDelete = ViewBindings.findChildViewById(rootView, id);
            if (tv8613TimeSettingsDelete == null) {
                break missingId;
            }

            id = R.id.tv_8613_time_settings_open_time;
            TextView tv8613TimeSettingsOpenTime = ViewBindings.findChildViewById(rootView, id);
            if (tv8613TimeSettingsOpenTime == null) {
                break missingId;
            }

            id = R.id.tv_8613_timing_setting_save;
            TextView tv8613TimingSettingSave = ViewBindings.findChildViewById(rootView, id);
            if (tv8613TimingSettingSave == null) {
                break missingId;
            }

            id = R.id.tv_8613_timing_settings_start_length;
            TextView tv8613TimingSettingsStartLength = ViewBindings.findChildViewById(rootView, id);
            if (tv8613TimingSettingsStartLength == null) {
                break missingId;
            }

            id = R.id.tv_8613_timing_settings_week;
            TextView tv8613TimingSettingsWeek = ViewBindings.findChildViewById(rootView, id);
            if (tv8613TimingSettingsWeek == null) {
                break missingId;
            }

            // Reached only when all nine checks passed; the cast throws ClassCastException if the
            // layout's root is not a LinearLayout.
            return new FragmentDevice8613TimingSettingsBinding((LinearLayout) rootView, iv8613TimingSettingBack, rl8613TimingSettingsOpenTime, rl8613TimingSettingsStartLength, rl8613TimingSettingsWeek, tv8613TimeSettingsDelete, tv8613TimeSettingsOpenTime, tv8613TimingSettingSave, tv8613TimingSettingsStartLength, tv8613TimingSettingsWeek);
        }
        // For example, a layout without the week text gives a name ending in
        // id/tv_8613_timing_settings_week in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
