/*
 * Inflates or wraps the fragment_8631_set_appoint layout and exposes nine of its child views.
 * These are a back image, two time rows held as plain View, a week row held as RelativeLayout, and
 * text views for delete, open time, save, start length and week. Every inflate call goes through
 * bind, so a layout that lacks any of these ids fails at once with a NullPointerException instead
 * of later when a field is used. The fields are final and set once, so an instance always refers
 * to the view tree it was bound to; a new tree needs a new bind call.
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
 * Binds fragment_8631_set_appoint. None of the fields is null once bind returns.
 */
public final class Fragment8631SetAppointBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack8631SetAppoint;

    /**
     * Typed as View, so only the base View API (listeners, visibility) is available without a
     * cast, and the layout element may be any View subclass.
     */
    @NonNull
    public final View rlCloseTime8631SetAppoint;

    @NonNull
    public final View rlOpenTime8631SetAppoint;

    /**
     * The assignment in bind casts to RelativeLayout, unlike the two time rows, so a layout
     * element of another type makes bind throw ClassCastException.
     */
    @NonNull
    public final RelativeLayout rlWeek8631SetAppoint;

    @NonNull
    public final TextView tvDelete8631SetAppoint;

    @NonNull
    public final TextView tvOpenTime8631SetAppoint;

    @NonNull
    public final TextView tvSave8631SetAppoint;

    @NonNull
    public final TextView tvStartLen8631SetAppoint;

    @NonNull
    public final TextView tvWeek8631SetAppoint;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private Fragment8631SetAppointBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivBack8631SetAppoint,
            @NonNull View rlCloseTime8631SetAppoint,
            @NonNull View rlOpenTime8631SetAppoint,
            @NonNull RelativeLayout rlWeek8631SetAppoint,
            @NonNull TextView tvDelete8631SetAppoint,
            @NonNull TextView tvOpenTime8631SetAppoint,
            @NonNull TextView tvSave8631SetAppoint,
            @NonNull TextView tvStartLen8631SetAppoint,
            @NonNull TextView tvWeek8631SetAppoint) {
        this.rootView = rootView;
        this.ivBack8631SetAppoint = ivBack8631SetAppoint;
        this.rlCloseTime8631SetAppoint = rlCloseTime8631SetAppoint;
        this.rlOpenTime8631SetAppoint = rlOpenTime8631SetAppoint;
        this.rlWeek8631SetAppoint = rlWeek8631SetAppoint;
        this.tvDelete8631SetAppoint = tvDelete8631SetAppoint;
        this.tvOpenTime8631SetAppoint = tvOpenTime8631SetAppoint;
        this.tvSave8631SetAppoint = tvSave8631SetAppoint;
        this.tvStartLen8631SetAppoint = tvStartLen8631SetAppoint;
        this.tvWeek8631SetAppoint = tvWeek8631SetAppoint;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Fragment8631SetAppointBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching; the caller adds getRoot to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Fragment8631SetAppointBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes the root's layout params here; attaching is a
        // separate step so that bind always receives the inflated root itself.
        View root = inflater.inflate(R.layout.fragment_8631_set_appoint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Fragment8631SetAppointBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order the views are checked below, and that order decides which id is
        // reported when several are missing. If both tv_save_8631_set_appoint and
        // tv_week_8631_set_appoint are absent, the save id is checked first, so only it is named.
        missingId: {
            id = R.id.iv_back_8631_set_appoint;
            ImageView ivBack8631SetAppoint = ViewBindings.findChildViewById(rootView, id);
            if (ivBack8631SetAppoint == null) {
                break missingId;
            }

            id = R.id.rl_close_time_8631_set_appoint;
            // The result is not narrowed past View, so any element type with this id passes.
            View rlCloseTime8631SetAppoint = ViewBindings.findChildViewById(rootView, id);
            if (rlCloseTime8631SetAppoint == null) {
                break missingId;
            }

            id = R.id.rl_open_time_8631_set_appoint;
            View rlOpenTime8631SetAppoint = ViewBindings.findChildViewById(rootView, id);
            if (rlOpenTime8631SetAppoint == null) {
                break missingId;
            }

            id = R.id.rl_week_8631_set_appoint;
            RelativeLayout rlWeek8631SetAppoint = ViewBindings.findChildViewById(rootView, id);
            if (rlWeek8631SetAppoint == null) {
                break missingId;
            }

            id = R.id.tv_delete_8631_set_appoint;
            TextView tvDelete8631SetAppoint = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete8631SetAppoint == null) {
                break missingId;
            }

            id = R.id.tv_open_time_8631_set_appoint;
            TextView tvOpenTime8631SetAppoint = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenTime8631SetAppoint == null) {
                break missingId;
            }

            id = R.id.tv_save_8631_set_appoint;
            TextView tvSave8631SetAppoint = ViewBindings.findChildViewById(rootView, id);
            if (tvSave8631SetAppoint == null) {
                break missingId;
            }

            id = R.id.tv_start_len_8631_set_appoint;
            TextView tvStartLen8631SetAppoint = ViewBindings.findChildViewById(rootView, id);
            if (tvStartLen8631SetAppoint == null) {
                break missingId;
            }

            id = R.id.tv_week_8631_set_appoint;
            TextView tvWeek8631SetAppoint = ViewBindings.findChildViewById(rootView, id);
            if (tvWeek8631SetAppoint == null) {
                break missingId;
            }

            // The arguments are passed in the constructor's parameter order; swapping two that
            // share a type, such as the TextViews, would compile but bind the wrong views.
            return new Fragment8631SetAppointBinding((LinearLayout) rootView, ivBack8631SetAppoint, rlCloseTime8631SetAppoint, rlOpenTime8631SetAppoint, rlWeek8631SetAppoint, tvDelete8631SetAppoint, tvOpenTime8631SetAppoint, tvSave8631SetAppoint, tvStartLen8631SetAppoint, tvWeek8631SetAppoint);
        }
        // getResourceName turns the numeric id into its full resource name for the message; it
        // throws Resources.NotFoundException if rootView's resources cannot resolve the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
