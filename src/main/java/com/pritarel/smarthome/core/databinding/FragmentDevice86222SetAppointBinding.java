/*
 * Wraps one inflated layout in an object holding typed references to its views, so callers can
 * reach each view without searching the tree again. Both inflate overloads build the view tree and
 * pass its root to bind. bind checks every required id, reports the first absent one by name, and
 * otherwise hands all views to the private constructor. An instance only stores final references
 * and never changes the views it points at.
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
 * Binds fragment_device_86222_set_appoint. None of the fields is null once bind returns.
 */
public final class FragmentDevice86222SetAppointBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iv86222SetAppointBack;

    /**
     * Typed as plain View, like the open-time and week rows, so only View methods are available on
     * it without a cast.
     */
    @NonNull
    public final View rl86222SetAppointFeedFreq;

    @NonNull
    public final View rl86222SetAppointOpenTime;

    @NonNull
    public final View rl86222SetAppointweek;

    @NonNull
    public final TextView tv86222SetAppointDelete;

    @NonNull
    public final TextView tv86222SetAppointFeedFreq;

    @NonNull
    public final TextView tv86222SetAppointOpenTime;

    @NonNull
    public final TextView tv86222SetAppointSave;

    @NonNull
    public final TextView tv86222SetAppointWeek;

    /**
     * Private so instances come only from bind, after each argument has been found non-null.
     */
    private FragmentDevice86222SetAppointBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView iv86222SetAppointBack,
            @NonNull View rl86222SetAppointFeedFreq,
            @NonNull View rl86222SetAppointOpenTime,
            @NonNull View rl86222SetAppointweek,
            @NonNull TextView tv86222SetAppointDelete,
            @NonNull TextView tv86222SetAppointFeedFreq,
            @NonNull TextView tv86222SetAppointOpenTime,
            @NonNull TextView tv86222SetAppointSave,
            @NonNull TextView tv86222SetAppointWeek) {
        this.rootView = rootView;
        this.iv86222SetAppointBack = iv86222SetAppointBack;
        this.rl86222SetAppointFeedFreq = rl86222SetAppointFeedFreq;
        this.rl86222SetAppointOpenTime = rl86222SetAppointOpenTime;
        this.rl86222SetAppointweek = rl86222SetAppointweek;
        this.tv86222SetAppointDelete = tv86222SetAppointDelete;
        this.tv86222SetAppointFeedFreq = tv86222SetAppointFeedFreq;
        this.tv86222SetAppointOpenTime = tv86222SetAppointOpenTime;
        this.tv86222SetAppointSave = tv86222SetAppointSave;
        this.tv86222SetAppointWeek = tv86222SetAppointWeek;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice86222SetAppointBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a container and is not added
        // anywhere, so the caller must attach it later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice86222SetAppointBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, because with true LayoutInflater returns
        // the parent rather than the layout root that bind needs; passing parent still lets the
        // root's layout params be built for it.
        View root = inflater.inflate(R.layout.fragment_device_86222_set_appoint, parent, false);
        // Requires a non-null parent when attachToParent is true, otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice86222SetAppointBinding bind(@NonNull View rootView) {
        int id;
        // Every step sets id before its lookup, so a break leaves id naming exactly the first
        // absent view; with both delete and save missing, delete is reported because it is checked
        // earlier.
        missingId: {
            id = R.id.iv_86222_set_appoint_back;
            // The lookup's result takes the variable's type, so a view with this id of another
            // class throws ClassCastException here instead of breaking out.
            ImageView iv86222SetAppointBack = ViewBindings.findChildViewById(rootView, id);
            if (iv86222SetAppointBack == null) {
                break missingId;
            }

            id = R.id.rl_86222_set_appoint_feed_freq;
            View rl86222SetAppointFeedFreq = ViewBindings.findChildViewById(rootView, id);
            if (rl86222SetAppointFeedFreq == null) {
                break missingId;
            }

            id = R.id.rl_86222_set_appoint_open_time;
            View rl86222SetAppointOpenTime = ViewBindings.findChildViewById(rootView, id);
            if (rl86222SetAppointOpenTime == null) {
                break missingId;
            }

            id = R.id.rl_86222_set_appointweek;
            View rl86222SetAppointweek = ViewBindings.findChildViewById(rootView, id);
            if (rl86222SetAppointweek == null) {
                break missingId;
            }

            id = R.id.tv_86222_set_appoint_delete;
            TextView tv86222SetAppointDelete = ViewBindings.findChildViewById(rootView, id);
            if (tv86222SetAppointDelete == null) {
                break missingId;
            }

            id = R.id.tv_86222_set_appoint_feed_freq;
            TextView tv86222SetAppointFeedFreq = ViewBindings.findChildViewById(rootView, id);
            if (tv86222SetAppointFeedFreq == null) {
                break missingId;
            }

            id = R.id.tv_86222_set_appoint_open_time;
            TextView tv86222SetAppointOpenTime = ViewBindings.findChildViewById(rootView, id);
            if (tv86222SetAppointOpenTime == null) {
                break missingId;
            }

            id = R.id.tv_86222_set_appoint_save;
            TextView tv86222SetAppointSave = ViewBindings.findChildViewById(rootView, id);
            if (tv86222SetAppointSave == null) {
                break missingId;
            }

            id = R.id.tv_86222_set_appoint_week;
            TextView tv86222SetAppointWeek = ViewBindings.findChildViewById(rootView, id);
            if (tv86222SetAppointWeek == null) {
                break missingId;
            }

            // The root is cast only after all nine children are found; a root that is not a
            // LinearLayout then fails with ClassCastException, not the missing-id message.
            return new FragmentDevice86222SetAppointBinding((LinearLayout) rootView, iv86222SetAppointBack, rl86222SetAppointFeedFreq, rl86222SetAppointOpenTime, rl86222SetAppointweek, tv86222SetAppointDelete, tv86222SetAppointFeedFreq, tv86222SetAppointOpenTime, tv86222SetAppointSave, tv86222SetAppointWeek);
        }
        // Only reached through a break; getResourceName turns the numeric id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
