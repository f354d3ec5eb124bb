/*
 * Gives typed access to four views of the fragment_device_8608_appoints layout: a back image, a
 * RecyclerView, a SmartRefreshLayout and an add-reservation text. The inflate overloads create the
 * LinearLayout root and pass it to bind. bind checks each ID in order and either builds the
 * instance or throws, naming the first view it could not find.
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
 * Binds fragment_device_8608_appoints. None of the fields is null once bind returns.
 */
public final class FragmentDevice8608AppointsBinding implements ViewBinding {
    /**
     * bind casts the root to LinearLayout, so a layout whose top element is another class fails
     * there.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iv8608WifiTimingListBack;

    @NonNull
    public final RecyclerView rv8608WifiTiming;

    /**
     * The lookup casts to SmartRefreshLayout, so the layout must declare that library class or a
     * subclass for this ID.
     */
    @NonNull
    public final SmartRefreshLayout srl8608Appoints;

    @NonNull
    public final TextView tv8608WifiTimingAddReservation;

    private FragmentDevice8608AppointsBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView iv8608WifiTimingListBack,
            @NonNull RecyclerView rv8608WifiTiming,
            @NonNull SmartRefreshLayout srl8608Appoints,
            @NonNull TextView tv8608WifiTimingAddReservation) {
        this.rootView = rootView;
        this.iv8608WifiTimingListBack = iv8608WifiTimingListBack;
        this.rv8608WifiTiming = rv8608WifiTiming;
        this.srl8608Appoints = srl8608Appoints;
        this.tv8608WifiTimingAddReservation = tv8608WifiTimingAddReservation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice8608AppointsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice8608AppointsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attachment happens below, and only when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_device_8608_appoints, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice8608AppointsBinding bind(@NonNull View rootView) {
        // Holds the ID most recently tried; after a break it identifies the view that was not
        // found.
        int id;
        // A null lookup breaks out of this block and goes to the throw. If only srl_8608_appoints
        // is absent, the message names it, since the two lookups before it succeeded.
        missingId: {
            id = R.id.iv_8608_wifi_timing_list_back;
            ImageView iv8608WifiTimingListBack = ViewBindings.findChildViewById(rootView, id);
            if (iv8608WifiTimingListBack == null) {
                break missingId;
            }

            id = R.id.rv_8608_wifi_timing;
            // findChildViewById searches below rootView; the assignment casts the result to
            // RecyclerView, so a view of another class with this ID throws ClassCastException.
            RecyclerView rv8608WifiTiming = ViewBindings.findChildViewById(rootView, id);
            if (rv8608WifiTiming == null) {
                break missingId;
            }

            id = R.id.srl_8608_appoints;
            SmartRefreshLayout srl8608Appoints = ViewBindings.findChildViewById(rootView, id);
            if (srl8608Appoints == null) {
                break missingId;
            }

            id = R.id.tv_8608_wifi_timing_add_reservation;
            TextView tv8608WifiTimingAddReservation = ViewBindings.findChildViewById(rootView, id);
            if (tv8608WifiTimingAddReservation == null) {
                break missingId;
            }

            return new FragmentDevice8608AppointsBinding((LinearLayout) rootView, iv8608WifiTimingListBack, rv8608WifiTiming, srl8608Appoints, tv8608WifiTimingAddReservation);
        }
        // getResourceName gives the package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
