/*
 * Gives typed access to the fragment_device_8621c_appoints layout: a RecyclerView, a
 * SmartRefreshLayout, an add text and a back image. The inflate overloads both funnel into bind.
 * bind checks the four ids one after another and builds the instance only when all of them
 * resolve; otherwise it throws with the name of the first absent id.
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
 * Binds fragment_device_8621c_appoints. None of the fields is null once bind returns.
 */
public final class FragmentDevice8621cAppointsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rv8621cAppoints;

    /**
     * Held with its SmartRefreshLayout type, so refresh APIs can be called on it directly without
     * a cast.
     */
    @NonNull
    public final SmartRefreshLayout srl8621cAppoints;

    @NonNull
    public final TextView tv8621cAppointsAdd;

    /**
     * The name starts with tv, but the type is ImageView. The layout element with this id must
     * therefore be an ImageView, or bind fails at the assignment.
     */
    @NonNull
    public final ImageView tv8621cAppointsBack;

    private FragmentDevice8621cAppointsBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rv8621cAppoints,
            @NonNull SmartRefreshLayout srl8621cAppoints,
            @NonNull TextView tv8621cAppointsAdd,
            @NonNull ImageView tv8621cAppointsBack) {
        this.rootView = rootView;
        this.rv8621cAppoints = rv8621cAppoints;
        this.srl8621cAppoints = srl8621cAppoints;
        this.tv8621cAppointsAdd = tv8621cAppointsAdd;
        this.tv8621cAppointsBack = tv8621cAppointsBack;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice8621cAppointsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice8621cAppointsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached, with parent used only for layout params. It is attached
        // below only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_device_8621c_appoints, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice8621cAppointsBinding bind(@NonNull View rootView) {
        int id;
        // Missing views are reported through this labelled block: a break skips the return, and id
        // keeps the value that failed.
        missingId: {
            id = R.id.rv_8621c_appoints;
            RecyclerView rv8621cAppoints = ViewBindings.findChildViewById(rootView, id);
            if (rv8621cAppoints == null) {
                break missingId;
            }

            id = R.id.srl_8621c_appoints;
            // The SmartRefreshLayout is found by the same descendant search as the other children,
            // so it is never the root itself. The root has to be the LinearLayout cast below.
            SmartRefreshLayout srl8621cAppoints = ViewBindings.findChildViewById(rootView, id);
            if (srl8621cAppoints == null) {
                break missingId;
            }

            id = R.id.tv_8621c_appoints_add;
            TextView tv8621cAppointsAdd = ViewBindings.findChildViewById(rootView, id);
            if (tv8621cAppointsAdd == null) {
                break missingId;
            }

            id = R.id.tv_8621c_appoints_back;
            // If this ImageView-typed lookup finds a TextView under the back id, the result is a
            // ClassCastException rather than the missing-view message.
            ImageView tv8621cAppointsBack = ViewBindings.findChildViewById(rootView, id);
            if (tv8621cAppointsBack == null) {
                break missingId;
            }

            // Runs only after all four children were found. The root cast is the last check that
            // can fail.
            return new FragmentDevice8621cAppointsBinding((LinearLayout) rootView, rv8621cAppoints, srl8621cAppoints, tv8621cAppointsAdd, tv8621cAppointsBack);
        }
        // Builds a message such as one ending in :id/srl_8621c_appoints when the refresh layout is
        // absent. The id is always one of the four looked up above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
