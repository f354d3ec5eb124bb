/*
 * Wraps the inflated fragment_device_8621p_feed_appoints layout so callers reach its RecyclerView,
 * SmartRefreshLayout, TextView and ImageView through typed final fields instead of repeated
 * lookups. Either inflate overload builds the view tree and hands it to bind. bind can also be
 * called on a tree inflated elsewhere. It looks up each required id in a fixed order and only then
 * calls the private constructor, so a missing view stops it with a NullPointerException and no
 * partly filled binding is ever returned.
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
 * Binds fragment_device_8621p_feed_appoints. None of the fields is null once bind returns.
 */
public final class FragmentDevice8621pFeedAppointsBinding implements ViewBinding {
    /**
     * Reached only through getRoot; bind casts whatever root it is given to LinearLayout, so a
     * layout with another root type fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rv8621pFeedAppoints;

    @NonNull
    public final SmartRefreshLayout srl8621pFeedAppoints;

    @NonNull
    public final TextView tv8621pFeedAppointsAdd;

    @NonNull
    public final ImageView tv8621pFeedAppointsBack;

    /**
     * Private, so bind is the only way to get an instance; the parameters follow the field order
     * one to one.
     */
    private FragmentDevice8621pFeedAppointsBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rv8621pFeedAppoints,
            @NonNull SmartRefreshLayout srl8621pFeedAppoints,
            @NonNull TextView tv8621pFeedAppointsAdd,
            @NonNull ImageView tv8621pFeedAppointsBack) {
        this.rootView = rootView;
        this.rv8621pFeedAppoints = rv8621pFeedAppoints;
        this.srl8621pFeedAppoints = srl8621pFeedAppoints;
        this.tv8621pFeedAppointsAdd = tv8621pFeedAppointsAdd;
        this.tv8621pFeedAppointsBack = tv8621pFeedAppointsBack;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice8621pFeedAppointsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has nothing to build the root's layout params from, so
        // any layout_* attributes on the root element are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice8621pFeedAppointsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can create matching layout params; false keeps
        // the root detached until the explicit addView. The parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_device_8621p_feed_appoints, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice8621pFeedAppointsBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so after a break it still holds the id of the view
        // that was not found.
        missingId: {
            id = R.id.rv_8621p_feed_appoints;
            RecyclerView rv8621pFeedAppoints = ViewBindings.findChildViewById(rootView, id);
            if (rv8621pFeedAppoints == null) {
                break missingId;
            }

            id = R.id.srl_8621p_feed_appoints;
            SmartRefreshLayout srl8621pFeedAppoints = ViewBindings.findChildViewById(rootView, id);
            if (srl8621pFeedAppoints == null) {
                break missingId;
            }

            id = R.id.tv_8621p_feed_appoints_add;
            TextView tv8621pFeedAppointsAdd = ViewBindings.findChildViewById(rootView, id);
            if (tv8621pFeedAppointsAdd == null) {
                break missingId;
            }

            id = R.id.tv_8621p_feed_appoints_back;
            ImageView tv8621pFeedAppointsBack = ViewBindings.findChildViewById(rootView, id);
            if (tv8621pFeedAppointsBack == null) {
                break missingId;
            }

            return new FragmentDevice8621pFeedAppointsBinding((LinearLayout) rootView, rv8621pFeedAppoints, srl8621pFeedAppoints, tv8621pFeedAppointsAdd, tv8621pFeedAppointsBack);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if tv_8621p_feed_appoints_add is absent, the first two lookups pass, id holds
        // that id at the break, and the message ends with its full resource name in
        // package:id/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
