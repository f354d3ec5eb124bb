/*
 * Holds the back icon, the RecyclerView and two text views of the fragment_device_8613_timing_list
 * layout in final fields. inflate builds the tree and passes its root to bind, which looks up the
 * four ids in order and throws a NullPointerException naming the first one it cannot find.
 * Otherwise bind builds the object, whose getRoot returns the LinearLayout it was given.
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
 * Binds fragment_device_8613_timing_list. None of the fields is null once bind returns.
 */
public final class FragmentDevice8613TimingListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iv8613TimingListBack;

    /**
     * Bound as found; nothing here sets an adapter or layout manager, so the caller must supply
     * them.
     */
    @NonNull
    public final RecyclerView rv8613Timing;

    @NonNull
    public final TextView tv8613TimingAddReservation;

    @NonNull
    public final TextView tv8613TimingList;

    private FragmentDevice8613TimingListBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView iv8613TimingListBack,
            @NonNull RecyclerView rv8613Timing,
            @NonNull TextView tv8613TimingAddReservation,
            @NonNull TextView tv8613TimingList) {
        this.rootView = rootView;
        this.iv8613TimingListBack = iv8613TimingListBack;
        this.rv8613Timing = rv8613Timing;
        this.tv8613TimingAddReservation = tv8613TimingAddReservation;
        this.tv8613TimingList = tv8613TimingList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice8613TimingListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice8613TimingListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout root, not parent; attaching happens
        // below and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_device_8613_timing_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice8613TimingListBinding bind(@NonNull View rootView) {
        int id;
        // A null result breaks out here while id still names the missing view, for example
        // rv_8613_timing if the RecyclerView is absent.
        missingId: {
            id = R.id.iv_8613_timing_list_back;
            ImageView iv8613TimingListBack = ViewBindings.findChildViewById(rootView, id);
            if (iv8613TimingListBack == null) {
                break missingId;
            }

            id = R.id.rv_8613_timing;
            RecyclerView rv8613Timing = ViewBindings.findChildViewById(rootView, id);
            if (rv8613Timing == null) {
                break missingId;
            }

            id = R.id.tv_8613_timing_add_reservation;
            TextView tv8613TimingAddReservation = ViewBindings.findChildViewById(rootView, id);
            if (tv8613TimingAddReservation == null) {
                break missingId;
            }

            id = R.id.tv_8613_timing_list;
            TextView tv8613TimingList = ViewBindings.findChildViewById(rootView, id);
            if (tv8613TimingList == null) {
                break missingId;
            }

            // Reached only when all four views exist; the cast requires a LinearLayout root.
            return new FragmentDevice8613TimingListBinding((LinearLayout) rootView, iv8613TimingListBack, rv8613Timing, tv8613TimingAddReservation, tv8613TimingList);
        }
        // Turns the failing id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
