/*
 * Wraps the fragment_device_8601_appoints view tree in an object with typed references to its root
 * LinearLayout and four child views: an ImageView, a RecyclerView, a SmartRefreshLayout and a
 * TextView. inflate creates the tree and hands it to bind. bind looks up each id in turn and
 * builds the binding only if all four are found; otherwise it throws a NullPointerException that
 * names the missing id.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds fragment_device_8601_appoints. None of the fields is null once bind returns.
 */
public final class FragmentDevice8601AppointsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iv8601WifiTimingListBack;

    @NonNull
    public final RecyclerView rv8601WifiTiming;

    /**
     * Typed as the SmartRefreshLayout class from its library, so the lookup in bind casts to that
     * class and fails with ClassCastException if the id belongs to another view type.
     */
    @NonNull
    public final SmartRefreshLayout srl8601Appoints;

    @NonNull
    public final TextView tv8601WifiTimingAddReservation;

    private FragmentDevice8601AppointsBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView iv8601WifiTimingListBack,
            @NonNull RecyclerView rv8601WifiTiming,
            @NonNull SmartRefreshLayout srl8601Appoints,
            @NonNull TextView tv8601WifiTimingAddReservation) {
        this.rootView = rootView;
        this.iv8601WifiTimingListBack = iv8601WifiTimingListBack;
        this.rv8601WifiTiming = rv8601WifiTiming;
        this.srl8601Appoints = srl8601Appoints;
        this.tv8601WifiTimingAddReservation = tv8601WifiTimingAddReservation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice8601AppointsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice8601AppointsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself. parent only shapes layout parameters, and
        // the addView below attaches the view when requested, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_device_8601_appoints, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice8601AppointsBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order iv, rv, srl, tv, and id is set before each one. If both
        // srl_8601_appoints and the tv view were missing, the message would name only
        // srl_8601_appoints, because the block exits at the first null.
        missingId: {
            id = R.id.iv_8601_wifi_timing_list_back;
            ImageView iv8601WifiTimingListBack = ViewBindings.findChildViewById(rootView, id);
            if (iv8601WifiTimingListBack == null) {
                break missingId;
            }

            id = R.id.rv_8601_wifi_timing;
            RecyclerView rv8601WifiTiming = ViewBindings.findChildViewById(rootView, id);
            if (rv8601WifiTiming == null) {
                break missingId;
            }

            id = R.id.srl_8601_appoints;
            SmartRefreshLayout srl8601Appoints = ViewBindings.findChildViewById(rootView, id);
            if (srl8601Appoints == null) {
                break missingId;
            }

            id = R.id.tv_8601_wifi_timing_add_reservation;
            TextView tv8601WifiTimingAddReservation = ViewBindings.findChildViewById(rootView, id);
            if (tv8601WifiTimingAddReservation == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout.
            return new FragmentDevice8601AppointsBinding((LinearLayout) rootView, iv8601WifiTimingListBack, rv8601WifiTiming, srl8601Appoints, tv8601WifiTimingAddReservation);
        }
        // getResourceName maps the id left by the failed step to its full resource name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
