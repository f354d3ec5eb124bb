/*
 * Collects nine child views of an inflated layout, plus its root, into final fields so callers get
 * them in one step. The inflate overloads produce the tree and forward its root to bind. bind
 * resolves each ID in turn and constructs the instance only when none is missing; otherwise it
 * throws with the name of the first absent ID. Two rl fields are declared as plain View and the
 * third as RelativeLayout, which changes what bind checks for them.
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
 * Binds fragment_device_8136_set_appoint. None of the fields is null once bind returns.
 */
public final class FragmentDevice8136SetAppointBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the view given to bind, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iv8136SetAppointBack;

    /**
     * Declared as View, so bind accepts any view class carrying this ID; callers need a cast to
     * use subclass methods.
     */
    @NonNull
    public final View rl8136SetAppointOpenTime;

    @NonNull
    public final View rl8136SetAppointStartLen;

    /**
     * Declared as RelativeLayout, so bind throws ClassCastException if the view at
     * rl_8136_set_appoint_week has another class.
     */
    @NonNull
    public final RelativeLayout rl8136SetAppointWeek;

    @NonNull
    public final TextView tv8136SetAppointDelete;

    @NonNull
    public final TextView tv8136SetAppointOpenTime;

    @NonNull
    public final TextView tv8136SetAppointSave;

    @NonNull
    public final TextView tv8136SetAppointStartLen;

    @NonNull
    public final TextView tv8136SetAppointWeek;

    /**
     * Only bind calls this, once all nine lookups have returned non-null.
     */
    private FragmentDevice8136SetAppointBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView iv8136SetAppointBack,
            @NonNull View rl8136SetAppointOpenTime,
            @NonNull View rl8136SetAppointStartLen,
            @NonNull RelativeLayout rl8136SetAppointWeek,
            @NonNull TextView tv8136SetAppointDelete,
            @NonNull TextView tv8136SetAppointOpenTime,
            @NonNull TextView tv8136SetAppointSave,
            @NonNull TextView tv8136SetAppointStartLen,
            @NonNull TextView tv8136SetAppointWeek) {
        this.rootView = rootView;
        this.iv8136SetAppointBack = iv8136SetAppointBack;
        this.rl8136SetAppointOpenTime = rl8136SetAppointOpenTime;
        this.rl8136SetAppointStartLen = rl8136SetAppointStartLen;
        this.rl8136SetAppointWeek = rl8136SetAppointWeek;
        this.tv8136SetAppointDelete = tv8136SetAppointDelete;
        this.tv8136SetAppointOpenTime = tv8136SetAppointOpenTime;
        this.tv8136SetAppointSave = tv8136SetAppointSave;
        this.tv8136SetAppointStartLen = tv8136SetAppointStartLen;
        this.tv8136SetAppointWeek = tv8136SetAppointWeek;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice8136SetAppointBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no container layout params and stays
        // unattached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice8136SetAppointBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false here means the inflater returns the layout's root, not parent, which is what bind
        // must receive; parent only supplies layout params, and attaching is left to addView
        // below.
        View root = inflater.inflate(R.layout.fragment_device_8136_set_appoint, parent, false);
        if (attachToParent) {
            // Needs a non-null parent; the one-argument overload always passes false, so it never
            // reaches this line.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice8136SetAppointBinding bind(@NonNull View rootView) {
        // Reassigned before every lookup so that, after a break, it identifies the view that was
        // not found.
        int id;
        missingId: {
            id = R.id.iv_8136_set_appoint_back;
            ImageView iv8136SetAppointBack = ViewBindings.findChildViewById(rootView, id);
            if (iv8136SetAppointBack == null) {
                break missingId;
            }

            id = R.id.rl_8136_set_appoint_open_time;
            View rl8136SetAppointOpenTime = ViewBindings.findChildViewById(rootView, id);
            if (rl8136SetAppointOpenTime == null) {
                break missingId;
            }

            // Order is alphabetical by ID name; with open_time found, a missing start_len view is
            // reported even when the week and tv_ views are also absent.
            id = R.id.rl_8136_set_appoint_start_len;
            View rl8136SetAppointStartLen = ViewBindings.findChildViewById(rootView, id);
            if (rl8136SetAppointStartLen == null) {
                break missingId;
            }

            id = R.id.rl_8136_set_appoint_week;
            RelativeLayout rl8136SetAppointWeek = ViewBindings.findChildViewById(rootView, id);
            if (rl8136SetAppointWeek == null) {
                break missingId;
            }

            id = R.id.tv_8136_set_appoint_delete;
            TextView tv8136SetAppointDelete = ViewBindings.findChildViewById(rootView, id);
            if (tv8136SetAppointDelete == null) {
                break missingId;
            }

            id = R.id.tv_8136_set_appoint_open_time;
            TextView tv8136SetAppointOpenTime = ViewBindings.findChildViewById(rootView, id);
            if (tv8136SetAppointOpenTime == null) {
                break missingId;
            }

            id = R.id.tv_8136_set_appoint_save;
            TextView tv8136SetAppointSave = ViewBindings.findChildViewById(rootView, id);
            if (tv8136SetAppointSave == null) {
                break missingId;
            }

            id = R.id.tv_8136_set_appoint_start_len;
            TextView tv8136SetAppointStartLen = ViewBindings.findChildViewById(rootView, id);
            if (tv8136SetAppointStartLen == null) {
                break missingId;
            }

            id = R.id.tv_8136_set_appoint_week;
            TextView tv8136SetAppointWeek = ViewBindings.findChildViewById(rootView, id);
            if (tv8136SetAppointWeek == null) {
                break missingId;
            }

            // Reached only with all nine views found; a root that is not a LinearLayout throws
            // ClassCastException here.
            return new FragmentDevice8136SetAppointBinding((LinearLayout) rootView, iv8136SetAppointBack, rl8136SetAppointOpenTime, rl8136SetAppointStartLen, rl8136SetAppointWeek, tv8136SetAppointDelete, tv8136SetAppointOpenTime, tv8136SetAppointSave, tv8136SetAppointStartLen, tv8136SetAppointWeek);
        }
        // Example: if only tv_8136_set_appoint_save is absent, id equals
        // R.id.tv_8136_set_appoint_save and the message ends with its
        // package:id/tv_8136_set_appoint_save name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
