/*
 * Binds a layout holding a back ImageView, a RecyclerView and a TextView, all inside a
 * LinearLayout root. The inflate overloads produce the tree and call bind. bind checks the three
 * ids in turn and throws, naming the first absent one; otherwise it builds the holder.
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
 * Binds fragment_device_8622_appoints. None of the fields is null once bind returns.
 */
public final class FragmentDevice8622AppointsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iv8621WifiTimingListBack;

    /**
     * Only the RecyclerView itself is bound; no adapter or layout manager is set here, so callers
     * must attach both before items show.
     */
    @NonNull
    public final RecyclerView rv8621WifiTiming;

    @NonNull
    public final TextView tv8621WifiTimingAddReservation;

    private FragmentDevice8622AppointsBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView iv8621WifiTimingListBack,
            @NonNull RecyclerView rv8621WifiTiming,
            @NonNull TextView tv8621WifiTimingAddReservation) {
        this.rootView = rootView;
        this.iv8621WifiTimingListBack = iv8621WifiTimingListBack;
        this.rv8621WifiTiming = rv8621WifiTiming;
        this.tv8621WifiTimingAddReservation = tv8621WifiTimingAddReservation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice8622AppointsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice8622AppointsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root; when attachToParent is
        // true the root is added to parent next, and parent then must not be null.
        View root = inflater.inflate(R.layout.fragment_device_8622_appoints, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice8622AppointsBinding bind(@NonNull View rootView) {
        int id;
        // With only three checks, the id reported on failure is the first absent one among the
        // back image, the list and the text, in that order.
        missingId: {
            id = R.id.iv_8621_wifi_timing_list_back;
            ImageView iv8621WifiTimingListBack = ViewBindings.findChildViewById(rootView, id);
            if (iv8621WifiTimingListBack == null) {
                break missingId;
            }

            id = R.id.rv_8621_wifi_timing;
            RecyclerView rv8621WifiTiming = ViewBindings.findChildViewById(rootView, id);
            if (rv8621WifiTiming == null) {
                break missingId;
            }

            id = R.id.tv_8621_wifi_timing_add_reservation;
            TextView tv8621WifiTimingAddReservation = ViewBindings.findChildViewById(rootView, id);
            if (tv8621WifiTimingAddReservation == null) {
                break missingId;
            }

            // The root cast happens after all three lookups; a root that is not a LinearLayout
            // throws ClassCastException instead of the missing-view error.
            return new FragmentDevice8622AppointsBinding((LinearLayout) rootView, iv8621WifiTimingListBack, rv8621WifiTiming, tv8621WifiTimingAddReservation);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
