/*
 * Wraps the views of the fragment_device_8625l_appoints layout: a LinearLayout root holding a
 * RecyclerView and a SmartRefreshLayout. An instance comes either from inflate, which builds the
 * view tree and passes it straight to bind, or from bind on a tree inflated elsewhere. bind looks
 * up each required child by id and either returns a binding holding all of them or throws, naming
 * the first view it could not find.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds fragment_device_8625l_appoints. None of the fields is null once bind returns.
 */
public final class FragmentDevice8625lAppointsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvColorAppoints;

    @NonNull
    public final SmartRefreshLayout srlColorAppoints;

    private FragmentDevice8625lAppointsBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvColorAppoints,
            @NonNull SmartRefreshLayout srlColorAppoints) {
        this.rootView = rootView;
        this.rvColorAppoints = rvColorAppoints;
        this.srlColorAppoints = srlColorAppoints;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice8625lAppointsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice8625lAppointsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent goes to the inflater only so it can build layout params for the root.
        // attachToRoot stays false because with true the inflater returns the parent instead of
        // the layout root, and bind needs the layout root.
        View root = inflater.inflate(R.layout.fragment_device_8625l_appoints, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice8625lAppointsBinding bind(@NonNull View rootView) {
        int id;
        // id holds the lookup in progress, so breaking out of this block leaves it on the first
        // missing view. If rv_color_appoints is found but srl_color_appoints is not, the exception
        // names srl_color_appoints.
        missingId: {
            id = R.id.rv_color_appoints;
            RecyclerView rvColorAppoints = ViewBindings.findChildViewById(rootView, id);
            if (rvColorAppoints == null) {
                break missingId;
            }

            id = R.id.srl_color_appoints;
            SmartRefreshLayout srlColorAppoints = ViewBindings.findChildViewById(rootView, id);
            if (srlColorAppoints == null) {
                break missingId;
            }

            return new FragmentDevice8625lAppointsBinding((LinearLayout) rootView, rvColorAppoints, srlColorAppoints);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
