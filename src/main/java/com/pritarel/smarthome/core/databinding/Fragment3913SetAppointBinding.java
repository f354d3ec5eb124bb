/*
 * Inflates or wraps the fragment_3913_set_appoint view tree and exposes nine typed child views
 * plus the LinearLayout root. The inflate overloads create the tree and pass it to bind. bind
 * searches for each child by id in one fixed order and constructs the binding only when every
 * search succeeds. The first failed search ends the process with an exception naming that id, so
 * later ids are never checked.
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
 * Binds fragment_3913_set_appoint. None of the fields is null once bind returns.
 */
public final class Fragment3913SetAppointBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack3913SetAppoint;

    @NonNull
    public final View rlOpenTime3913SetAppoint;

    @NonNull
    public final View rlStartLen3913SetAppoint;

    /**
     * Of the three rl fields, only this one is typed as RelativeLayout. Its lookup is therefore
     * the only one that rejects a different view class under its id, and callers can use
     * RelativeLayout methods on it without casting.
     */
    @NonNull
    public final RelativeLayout rlWeek3913SetAppoint;

    @NonNull
    public final TextView tvDelete3913SetAppoint;

    @NonNull
    public final TextView tvOpenTime3913SetAppoint;

    @NonNull
    public final TextView tvSave3913SetAppoint;

    @NonNull
    public final TextView tvStartLen3913SetAppoint;

    @NonNull
    public final TextView tvWeek3913SetAppoint;

    /**
     * Five parameters are TextViews and two are plain Views. The argument order in bind's
     * constructor call must follow this list, because swapping two of the same type still compiles
     * but puts a view in the wrong field.
     */
    private Fragment3913SetAppointBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivBack3913SetAppoint,
            @NonNull View rlOpenTime3913SetAppoint,
            @NonNull View rlStartLen3913SetAppoint,
            @NonNull RelativeLayout rlWeek3913SetAppoint,
            @NonNull TextView tvDelete3913SetAppoint,
            @NonNull TextView tvOpenTime3913SetAppoint,
            @NonNull TextView tvSave3913SetAppoint,
            @NonNull TextView tvStartLen3913SetAppoint,
            @NonNull TextView tvWeek3913SetAppoint) {
        this.rootView = rootView;
        this.ivBack3913SetAppoint = ivBack3913SetAppoint;
        this.rlOpenTime3913SetAppoint = rlOpenTime3913SetAppoint;
        this.rlStartLen3913SetAppoint = rlStartLen3913SetAppoint;
        this.rlWeek3913SetAppoint = rlWeek3913SetAppoint;
        this.tvDelete3913SetAppoint = tvDelete3913SetAppoint;
        this.tvOpenTime3913SetAppoint = tvOpenTime3913SetAppoint;
        this.tvSave3913SetAppoint = tvSave3913SetAppoint;
        this.tvStartLen3913SetAppoint = tvStartLen3913SetAppoint;
        this.tvWeek3913SetAppoint = tvWeek3913SetAppoint;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Fragment3913SetAppointBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root gets no layout params from a container and is not attached. The
        // caller adds getRoot() to its own hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Fragment3913SetAppointBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, so attachment happens only through the addView below,
        // while parent still shapes the root's layout params.
        View root = inflater.inflate(R.layout.fragment_3913_set_appoint, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Fragment3913SetAppointBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each search, so at the break it holds the id that failed.
        // Example: if rl_start_len_3913_set_appoint is missing, the back and open-time lookups
        // have succeeded, id equals the start-len id, and the six later lookups are skipped.
        missingId: {
            id = R.id.iv_back_3913_set_appoint;
            ImageView ivBack3913SetAppoint = ViewBindings.findChildViewById(rootView, id);
            if (ivBack3913SetAppoint == null) {
                break missingId;
            }

            id = R.id.rl_open_time_3913_set_appoint;
            View rlOpenTime3913SetAppoint = ViewBindings.findChildViewById(rootView, id);
            if (rlOpenTime3913SetAppoint == null) {
                break missingId;
            }

            id = R.id.rl_start_len_3913_set_appoint;
            View rlStartLen3913SetAppoint = ViewBindings.findChildViewById(rootView, id);
            if (rlStartLen3913SetAppoint == null) {
                break missingId;
            }

            id = R.id.rl_week_3913_set_appoint;
            // The result type is inferred from this variable, so a view under
            // rl_week_3913_set_appoint of another class throws ClassCastException here instead of
            // taking the missing-id path.
            RelativeLayout rlWeek3913SetAppoint = ViewBindings.findChildViewById(rootView, id);
            if (rlWeek3913SetAppoint == null) {
                break missingId;
            }

            id = R.id.tv_delete_3913_set_appoint;
            TextView tvDelete3913SetAppoint = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete3913SetAppoint == null) {
                break missingId;
            }

            id = R.id.tv_open_time_3913_set_appoint;
            TextView tvOpenTime3913SetAppoint = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenTime3913SetAppoint == null) {
                break missingId;
            }

            id = R.id.tv_save_3913_set_appoint;
            TextView tvSave3913SetAppoint = ViewBindings.findChildViewById(rootView, id);
            if (tvSave3913SetAppoint == null) {
                break missingId;
            }

            id = R.id.tv_start_len_3913_set_appoint;
            TextView tvStartLen3913SetAppoint = ViewBindings.findChildViewById(rootView, id);
            if (tvStartLen3913SetAppoint == null) {
                break missingId;
            }

            id = R.id.tv_week_3913_set_appoint;
            TextView tvWeek3913SetAppoint = ViewBindings.findChildViewById(rootView, id);
            if (tvWeek3913SetAppoint == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all nine children are found. A different
            // root class surfaces as ClassCastException only once every id is present.
            return new Fragment3913SetAppointBinding((LinearLayout) rootView, ivBack3913SetAppoint, rlOpenTime3913SetAppoint, rlStartLen3913SetAppoint, rlWeek3913SetAppoint, tvDelete3913SetAppoint, tvOpenTime3913SetAppoint, tvSave3913SetAppoint, tvStartLen3913SetAppoint, tvWeek3913SetAppoint);
        }
        // The numeric id from the failed step becomes its full resource name for the message. The
        // exception type is NullPointerException for every missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
