/*
 * Wraps the views of the fragment_device_8626_appoints layout: a RecyclerView inside a
 * SmartRefreshLayout, an add label and a back image, under a LinearLayout root. inflate builds the
 * tree and passes it to bind. bind finds the four children in order and returns a binding that
 * holds them, or throws as soon as one is missing.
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
 * Binds fragment_device_8626_appoints. None of the fields is null once bind returns.
 */
public final class FragmentDevice8626AppointsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rv8626Appoints;

    @NonNull
    public final SmartRefreshLayout srl8626Appoints;

    @NonNull
    public final TextView tv8626AppointsAdd;

    /**
     * Typed as ImageView whatever its prefix suggests, so it offers ImageView methods, not
     * TextView ones.
     */
    @NonNull
    public final ImageView tv8626AppointsBack;

    private FragmentDevice8626AppointsBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rv8626Appoints,
            @NonNull SmartRefreshLayout srl8626Appoints,
            @NonNull TextView tv8626AppointsAdd,
            @NonNull ImageView tv8626AppointsBack) {
        this.rootView = rootView;
        this.rv8626Appoints = rv8626Appoints;
        this.srl8626Appoints = srl8626Appoints;
        this.tv8626AppointsAdd = tv8626AppointsAdd;
        this.tv8626AppointsBack = tv8626AppointsBack;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice8626AppointsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice8626AppointsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. Attaching happens separately below, so the
        // returned view is always the layout root that bind expects.
        View root = inflater.inflate(R.layout.fragment_device_8626_appoints, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice8626AppointsBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before every lookup. For example, if rv_8626_appoints and
        // srl_8626_appoints are found but tv_8626_appoints_add is not, the break leaves id on
        // tv_8626_appoints_add, and tv_8626_appoints_back is never searched.
        missingId: {
            id = R.id.rv_8626_appoints;
            RecyclerView rv8626Appoints = ViewBindings.findChildViewById(rootView, id);
            if (rv8626Appoints == null) {
                break missingId;
            }

            id = R.id.srl_8626_appoints;
            SmartRefreshLayout srl8626Appoints = ViewBindings.findChildViewById(rootView, id);
            if (srl8626Appoints == null) {
                break missingId;
            }

            id = R.id.tv_8626_appoints_add;
            TextView tv8626AppointsAdd = ViewBindings.findChildViewById(rootView, id);
            if (tv8626AppointsAdd == null) {
                break missingId;
            }

            id = R.id.tv_8626_appoints_back;
            ImageView tv8626AppointsBack = ViewBindings.findChildViewById(rootView, id);
            if (tv8626AppointsBack == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException after every
            // child has already been found.
            return new FragmentDevice8626AppointsBinding((LinearLayout) rootView, rv8626Appoints, srl8626Appoints, tv8626AppointsAdd, tv8626AppointsBack);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
