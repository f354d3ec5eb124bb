/*
 * Gives typed access to the fragment_device_8621c_feed_appoints layout: a RecyclerView, a
 * SmartRefreshLayout, an add text and a back image. Construction goes inflate, then bind, then the
 * private constructor, or bind directly on an existing tree. bind stops at the first id it cannot
 * find and turns that id into an exception message, so callers either get a full set of references
 * or none.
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
 * Binds fragment_device_8621c_feed_appoints. None of the fields is null once bind returns.
 */
public final class FragmentDevice8621cFeedAppointsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rv8621cFeedAppoints;

    /**
     * Kept as SmartRefreshLayout, so its refresh and load methods are callable on the field
     * without casting.
     */
    @NonNull
    public final SmartRefreshLayout srl8621cFeedAppoints;

    @NonNull
    public final TextView tv8621cFeedAppointsAdd;

    /**
     * A tv-prefixed name on an ImageView field. The view under this id has to be an ImageView for
     * bind to succeed.
     */
    @NonNull
    public final ImageView tv8621cFeedAppointsBack;

    private FragmentDevice8621cFeedAppointsBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rv8621cFeedAppoints,
            @NonNull SmartRefreshLayout srl8621cFeedAppoints,
            @NonNull TextView tv8621cFeedAppointsAdd,
            @NonNull ImageView tv8621cFeedAppointsBack) {
        this.rootView = rootView;
        this.rv8621cFeedAppoints = rv8621cFeedAppoints;
        this.srl8621cFeedAppoints = srl8621cFeedAppoints;
        this.tv8621cFeedAppointsAdd = tv8621cFeedAppointsAdd;
        this.tv8621cFeedAppointsBack = tv8621cFeedAppointsBack;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice8621cFeedAppointsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout params come only from the layout itself, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice8621cFeedAppointsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed on purpose so that the attach happens through addView. Calling this with
        // attachToParent true and a null parent throws there.
        View root = inflater.inflate(R.layout.fragment_device_8621c_feed_appoints, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice8621cFeedAppointsBinding bind(@NonNull View rootView) {
        int id;
        // The four lookups run in declaration order. When more than one view is absent, the
        // message names rv_8621c_feed_appoints before srl, add or back.
        missingId: {
            id = R.id.rv_8621c_feed_appoints;
            RecyclerView rv8621cFeedAppoints = ViewBindings.findChildViewById(rootView, id);
            if (rv8621cFeedAppoints == null) {
                break missingId;
            }

            id = R.id.srl_8621c_feed_appoints;
            // Assigning the generic result to a SmartRefreshLayout local casts it. A different
            // widget under this id gives ClassCastException instead of the missing-view exception.
            SmartRefreshLayout srl8621cFeedAppoints = ViewBindings.findChildViewById(rootView, id);
            if (srl8621cFeedAppoints == null) {
                break missingId;
            }

            id = R.id.tv_8621c_feed_appoints_add;
            TextView tv8621cFeedAppointsAdd = ViewBindings.findChildViewById(rootView, id);
            if (tv8621cFeedAppointsAdd == null) {
                break missingId;
            }

            id = R.id.tv_8621c_feed_appoints_back;
            ImageView tv8621cFeedAppointsBack = ViewBindings.findChildViewById(rootView, id);
            if (tv8621cFeedAppointsBack == null) {
                break missingId;
            }

            // Every local here is known to be non-null at this point. The only remaining failure
            // is the root not being a LinearLayout.
            return new FragmentDevice8621cFeedAppointsBinding((LinearLayout) rootView, rv8621cFeedAppoints, srl8621cFeedAppoints, tv8621cFeedAppointsAdd, tv8621cFeedAppointsBack);
        }
        // getResourceName turns the id into its package:id/entry name. A missing add text, for
        // example, gives a message ending in :id/tv_8621c_feed_appoints_add.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
