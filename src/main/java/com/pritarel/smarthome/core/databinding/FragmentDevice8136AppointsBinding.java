/*
 * Wraps an inflated layout tree in an object whose final fields point at four of its child views,
 * so callers skip repeated ID lookups. Both inflate overloads build the tree and pass its root to
 * bind. bind calls the private constructor only after every lookup succeeds, and throws otherwise.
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
 * Binds fragment_device_8136_appoints. None of the fields is null once bind returns.
 */
public final class FragmentDevice8136AppointsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iv8136AppointsBack;

    @NonNull
    public final RecyclerView rv8136Appoints;

    @NonNull
    public final SmartRefreshLayout srl8136Appoints;

    @NonNull
    public final TextView tv8136AppointsAdd;

    private FragmentDevice8136AppointsBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView iv8136AppointsBack,
            @NonNull RecyclerView rv8136Appoints,
            @NonNull SmartRefreshLayout srl8136Appoints,
            @NonNull TextView tv8136AppointsAdd) {
        this.rootView = rootView;
        this.iv8136AppointsBack = iv8136AppointsBack;
        this.rv8136Appoints = rv8136Appoints;
        this.srl8136Appoints = srl8136Appoints;
        this.tv8136AppointsAdd = tv8136AppointsAdd;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice8136AppointsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice8136AppointsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout's own root rather than parent,
        // which is what bind needs; parent still supplies layout params, and attaching is done by
        // addView below, which requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_device_8136_appoints, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice8136AppointsBinding bind(@NonNull View rootView) {
        // id always holds the ID last tried, so after a break it names the first view that was not
        // found.
        int id;
        // Lookups run in alphabetical order of ID name; with both rv_8136_appoints and
        // tv_8136_appoints_add absent, only rv_8136_appoints is reported.
        missingId: {
            id = R.id.iv_8136_appoints_back;
            ImageView iv8136AppointsBack = ViewBindings.findChildViewById(rootView, id);
            if (iv8136AppointsBack == null) {
                break missingId;
            }

            id = R.id.rv_8136_appoints;
            RecyclerView rv8136Appoints = ViewBindings.findChildViewById(rootView, id);
            if (rv8136Appoints == null) {
                break missingId;
            }

            id = R.id.srl_8136_appoints;
            SmartRefreshLayout srl8136Appoints = ViewBindings.findChildViewById(rootView, id);
            if (srl8136Appoints == null) {
                break missingId;
            }

            id = R.id.tv_8136_appoints_add;
            TextView tv8136AppointsAdd = ViewBindings.findChildViewById(rootView, id);
            if (tv8136AppointsAdd == null) {
                break missingId;
            }

            // Only reached when all four lookups returned non-null; a root that is not a
            // LinearLayout fails here with ClassCastException.
            return new FragmentDevice8136AppointsBinding((LinearLayout) rootView, iv8136AppointsBack, rv8136Appoints, srl8136Appoints, tv8136AppointsAdd);
        }
        // getResourceName gives the full package:id/entry form, so the message reads like Missing
        // required view with ID: <package>:id/rv_8136_appoints.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
