/*
 * Binds the fragment_device_3911_wifi_timing_list layout: an ImageView, a RecyclerView and a
 * TextView are found under the root by id and stored in final public fields. inflate builds the
 * tree and calls bind; bind can also be called directly on a root inflated elsewhere. Any missing
 * id makes bind throw a NullPointerException naming it, so a returned binding always has all three
 * views.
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
 * Binds fragment_device_3911_wifi_timing_list. None of the fields is null once bind returns.
 */
public final class FragmentDevice3911WifiTimingListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iv3911WifiTimingListBack;

    /**
     * Only the RecyclerView is bound here; it still needs its adapter and layout manager set
     * before it can show anything.
     */
    @NonNull
    public final RecyclerView rv3911WifiTiming;

    @NonNull
    public final TextView tv3911WifiTimingAddReservation;

    private FragmentDevice3911WifiTimingListBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView iv3911WifiTimingListBack,
            @NonNull RecyclerView rv3911WifiTiming,
            @NonNull TextView tv3911WifiTimingAddReservation) {
        this.rootView = rootView;
        this.iv3911WifiTimingListBack = iv3911WifiTimingListBack;
        this.rv3911WifiTiming = rv3911WifiTiming;
        this.tv3911WifiTimingAddReservation = tv3911WifiTimingAddReservation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice3911WifiTimingListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice3911WifiTimingListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the inflated root comes back rather than parent, which keeps the cast
        // in bind valid; parent still supplies layout params.
        View root = inflater.inflate(R.layout.fragment_device_3911_wifi_timing_list, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice3911WifiTimingListBinding bind(@NonNull View rootView) {
        int id;
        // The three lookups run in order; the first null result breaks out with id pointing at it.
        missingId: {
            id = R.id.iv_3911_wifi_timing_list_back;
            ImageView iv3911WifiTimingListBack = ViewBindings.findChildViewById(rootView, id);
            if (iv3911WifiTimingListBack == null) {
                break missingId;
            }

            id = R.id.rv_3911_wifi_timing;
            // A view with this id that is not a RecyclerView fails with ClassCastException at this
            // assignment instead of breaking out.
            RecyclerView rv3911WifiTiming = ViewBindings.findChildViewById(rootView, id);
            if (rv3911WifiTiming == null) {
                break missingId;
            }

            id = R.id.tv_3911_wifi_timing_add_reservation;
            TextView tv3911WifiTimingAddReservation = ViewBindings.findChildViewById(rootView, id);
            if (tv3911WifiTimingAddReservation == null) {
                break missingId;
            }

            return new FragmentDevice3911WifiTimingListBinding((LinearLayout) rootView, iv3911WifiTimingListBack, rv3911WifiTiming, tv3911WifiTimingAddReservation);
        }
        // Example: if the back ImageView is found but rv_3911_wifi_timing is not, the message ends
        // with id/rv_3911_wifi_timing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
