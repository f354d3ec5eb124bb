/*
 * Gives typed access to the fragment_device_8621b_timing_list layout: a back image, a RecyclerView
 * and an add-reservation text. Both inflate overloads end in bind, and an already inflated tree
 * can also go straight to bind. bind looks up the children in a fixed order and calls the
 * constructor only after every lookup has succeeded, so a partly filled instance never escapes.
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
 * Binds fragment_device_8621b_timing_list. None of the fields is null once bind returns.
 */
public final class FragmentDevice8621bTimingListBinding implements ViewBinding {
    /**
     * Top of the inflated tree. It is reachable only through getRoot, while the child references
     * are public.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iv8621PlusTimingListBack;

    @NonNull
    public final RecyclerView rv8621PlusTimingList;

    @NonNull
    public final TextView tv8621PlusTimingAddReservation;

    private FragmentDevice8621bTimingListBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView iv8621PlusTimingListBack,
            @NonNull RecyclerView rv8621PlusTimingList,
            @NonNull TextView tv8621PlusTimingAddReservation) {
        this.rootView = rootView;
        this.iv8621PlusTimingListBack = iv8621PlusTimingListBack;
        this.rv8621PlusTimingList = rv8621PlusTimingList;
        this.tv8621PlusTimingAddReservation = tv8621PlusTimingAddReservation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice8621bTimingListBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a container when it is inflated.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice8621bTimingListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflate call always passes false, so parent only supplies layout params here.
        // Attaching is left to the explicit addView below, which means a true flag with a null
        // parent fails at that call.
        View root = inflater.inflate(R.layout.fragment_device_8621b_timing_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice8621bTimingListBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before it searches. When a break leaves this block, id still
        // holds the first child that was not found, and the lookups after it never run.
        missingId: {
            id = R.id.iv_8621_plus_timing_list_back;
            // The generic result is cast to ImageView when it is assigned. A view with this id but
            // of another class therefore ends in ClassCastException, not the missing-view error
            // below.
            ImageView iv8621PlusTimingListBack = ViewBindings.findChildViewById(rootView, id);
            if (iv8621PlusTimingListBack == null) {
                break missingId;
            }

            id = R.id.rv_8621_plus_timing_list;
            RecyclerView rv8621PlusTimingList = ViewBindings.findChildViewById(rootView, id);
            if (rv8621PlusTimingList == null) {
                break missingId;
            }

            id = R.id.tv_8621_plus_timing_add_reservation;
            TextView tv8621PlusTimingAddReservation = ViewBindings.findChildViewById(rootView, id);
            if (tv8621PlusTimingAddReservation == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed. The cast runs only after
            // all three children were found.
            return new FragmentDevice8621bTimingListBinding((LinearLayout) rootView, iv8621PlusTimingListBack, rv8621PlusTimingList, tv8621PlusTimingAddReservation);
        }
        // getResourceName returns the full package:id/entry form. For example, if the list is
        // absent, the message ends in :id/rv_8621_plus_timing_list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
