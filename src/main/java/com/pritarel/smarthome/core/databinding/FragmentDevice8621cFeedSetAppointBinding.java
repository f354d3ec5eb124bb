/*
 * Gives typed access to the fragment_device_8621c_feed_set_appoint layout: a back image, three row
 * containers for feed frequency, open time and week, the text inside each row, and delete and save
 * texts. inflate always finishes in bind, which resolves nine ids in order and constructs the
 * binding only after all of them are found. The ids mix 8621_timing and 8621c prefixes, and both
 * kinds must exist under the same root.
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
 * Binds fragment_device_8621c_feed_set_appoint. None of the fields is null once bind returns.
 */
public final class FragmentDevice8621cFeedSetAppointBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iv8621cFeedSetAppointBack;

    /**
     * Plain View, so whatever widget the layout uses for this row is accepted. Only absence can
     * make its lookup fail.
     */
    @NonNull
    public final View rl8621TimingFeedFreq;

    /**
     * Same as the other row containers: typed View and needing a cast for anything
     * layout-specific.
     */
    @NonNull
    public final View rl8621TimingOpenTime;

    /**
     * Third View-typed row container. Its lookup can fail only by being missing, never by its
     * class.
     */
    @NonNull
    public final View rl8621TimingWeek;

    /**
     * The first TextView in the lookup order. From here on, a wrong widget class under an id
     * throws ClassCastException at assignment.
     */
    @NonNull
    public final TextView tv8621TimingDelete;

    @NonNull
    public final TextView tv8621TimingFeedFreq;

    @NonNull
    public final TextView tv8621TimingOpenTime;

    @NonNull
    public final TextView tv8621TimingWeek;

    @NonNull
    public final TextView tv8621cFeedSetAppointSave;

    private FragmentDevice8621cFeedSetAppointBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView iv8621cFeedSetAppointBack,
            @NonNull View rl8621TimingFeedFreq,
            @NonNull View rl8621TimingOpenTime,
            @NonNull View rl8621TimingWeek,
            @NonNull TextView tv8621TimingDelete,
            @NonNull TextView tv8621TimingFeedFreq,
            @NonNull TextView tv8621TimingOpenTime,
            @NonNull TextView tv8621TimingWeek,
            @NonNull TextView tv8621cFeedSetAppointSave) {
        this.rootView = rootView;
        this.iv8621cFeedSetAppointBack = iv8621cFeedSetAppointBack;
        this.rl8621TimingFeedFreq = rl8621TimingFeedFreq;
        this.rl8621TimingOpenTime = rl8621TimingOpenTime;
        this.rl8621TimingWeek = rl8621TimingWeek;
        this.tv8621TimingDelete = tv8621TimingDelete;
        this.tv8621TimingFeedFreq = tv8621TimingFeedFreq;
        this.tv8621TimingOpenTime = tv8621TimingOpenTime;
        this.tv8621TimingWeek = tv8621TimingWeek;
        this.tv8621cFeedSetAppointSave = tv8621cFeedSetAppointSave;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice8621cFeedSetAppointBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, which suits a root that is added to a container
        // later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice8621cFeedSetAppointBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes the root's layout params here. Attaching happens in
        // the branch below and needs parent to be non-null when the flag is true.
        View root = inflater.inflate(R.layout.fragment_device_8621c_feed_set_appoint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice8621cFeedSetAppointBinding bind(@NonNull View rootView) {
        int id;
        // The order of the lookups below fixes which id is reported. For example, if both
        // tv_8621_timing_week and tv_8621c_feed_set_appoint_save are absent, the message names
        // tv_8621_timing_week, because the save lookup is never reached.
        missingId: {
            id = R.id.iv_8621c_feed_set_appoint_back;
            ImageView iv8621cFeedSetAppointBack = ViewBindings.findChildViewById(rootView, id);
            if (iv8621cFeedSetAppointBack == null) {
                break missingId;
            }

            id = R.id.rl_8621_timing_feed_freq;
            // For the three rl_ ids, View-typed locals mean the assignment after the generic
            // lookup needs no narrowing.
            View rl8621TimingFeedFreq = ViewBindings.findChildViewById(rootView, id);
            if (rl8621TimingFeedFreq == null) {
                break missingId;
            }

            id = R.id.rl_8621_timing_open_time;
            View rl8621TimingOpenTime = ViewBindings.findChildViewById(rootView, id);
            if (rl8621TimingOpenTime == null) {
                break missingId;
            }

            id = R.id.rl_8621_timing_week;
            View rl8621TimingWeek = ViewBindings.findChildViewById(rootView, id);
            if (rl8621TimingWeek == null) {
                break missingId;
            }

            id = R.id.tv_8621_timing_delete;
            // TextView-typed from here on. An element under this id that is not a TextView fails
            // at this assignment.
            TextView tv8621TimingDelete = ViewBindings.findChildViewById(rootView, id);
            if (tv8621TimingDelete == null) {
                break missingId;
            }

            id = R.id.tv_8621_timing_feed_freq;
            TextView tv8621TimingFeedFreq = ViewBindings.findChildViewById(rootView, id);
            if (tv8621TimingFeedFreq == null) {
                break missingId;
            }

            id = R.id.tv_8621_timing_open_time;
            TextView tv8621TimingOpenTime = ViewBindings.findChildViewById(rootView, id);
            if (tv8621TimingOpenTime == null) {
                break missingId;
            }

            id = R.id.tv_8621_timing_week;
            TextView tv8621TimingWeek = ViewBindings.findChildViewById(rootView, id);
            if (tv8621TimingWeek == null) {
                break missingId;
            }

            id = R.id.tv_8621c_feed_set_appoint_save;
            TextView tv8621cFeedSetAppointSave = ViewBindings.findChildViewById(rootView, id);
            if (tv8621cFeedSetAppointSave == null) {
                break missingId;
            }

            // Reached only with all nine references non-null. The LinearLayout cast on the root is
            // the final requirement.
            return new FragmentDevice8621cFeedSetAppointBinding((LinearLayout) rootView, iv8621cFeedSetAppointBack, rl8621TimingFeedFreq, rl8621TimingOpenTime, rl8621TimingWeek, tv8621TimingDelete, tv8621TimingFeedFreq, tv8621TimingOpenTime, tv8621TimingWeek, tv8621cFeedSetAppointSave);
        }
        // Converts the failing id into its full resource name for the exception text. Resolving
        // the name is done only on this failure path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
