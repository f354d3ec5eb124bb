/*
 * Inflates or wraps the fragment_8631_appoints layout and keeps typed references to its back
 * image, RecyclerView, SmartRefreshLayout and add-timing text. Both inflate overloads end in bind.
 * bind resolves every required id in a fixed order and builds an instance only when all four are
 * found. Otherwise it throws, naming the first id it could not find. Callers pass getRoot to
 * whatever hosts the view, and reach the children through the public final fields.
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
 * Binds fragment_8631_appoints. None of the fields is null once bind returns.
 */
public final class Fragment8631AppointsBinding implements ViewBinding {
    /**
     * Kept private so the root is reached only through getRoot; it is typed LinearLayout because
     * bind casts the view it is given to that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iv8631BackTimingList;

    @NonNull
    public final RecyclerView rv8631Timing;

    @NonNull
    public final SmartRefreshLayout srl8631Appoints;

    @NonNull
    public final TextView tv8631AddTiming;

    private Fragment8631AppointsBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView iv8631BackTimingList,
            @NonNull RecyclerView rv8631Timing,
            @NonNull SmartRefreshLayout srl8631Appoints,
            @NonNull TextView tv8631AddTiming) {
        this.rootView = rootView;
        this.iv8631BackTimingList = iv8631BackTimingList;
        this.rv8631Timing = rv8631Timing;
        this.srl8631Appoints = srl8631Appoints;
        this.tv8631AddTiming = tv8631AddTiming;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Fragment8631AppointsBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a container and is never
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Fragment8631AppointsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation itself never attaches, because the third argument is fixed at false; parent
        // only supplies layout params, and attaching happens through addView. parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_8631_appoints, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Fragment8631AppointsBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block while id still holds the id just tried,
        // so the exception names that exact view. For example, if rv_8631_timing is absent, the
        // back image resolves, id becomes rv_8631_timing, the lookup returns null, and the message
        // names rv_8631_timing.
        missingId: {
            id = R.id.iv_8631_back_timing_list;
            ImageView iv8631BackTimingList = ViewBindings.findChildViewById(rootView, id);
            if (iv8631BackTimingList == null) {
                break missingId;
            }

            id = R.id.rv_8631_timing;
            RecyclerView rv8631Timing = ViewBindings.findChildViewById(rootView, id);
            if (rv8631Timing == null) {
                break missingId;
            }

            id = R.id.srl_8631_appoints;
            SmartRefreshLayout srl8631Appoints = ViewBindings.findChildViewById(rootView, id);
            if (srl8631Appoints == null) {
                break missingId;
            }

            id = R.id.tv_8631_add_timing;
            TextView tv8631AddTiming = ViewBindings.findChildViewById(rootView, id);
            if (tv8631AddTiming == null) {
                break missingId;
            }

            // The cast throws ClassCastException when rootView is not a LinearLayout, even if all
            // four child ids were found.
            return new Fragment8631AppointsBinding((LinearLayout) rootView, iv8631BackTimingList, rv8631Timing, srl8631Appoints, tv8631AddTiming);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
