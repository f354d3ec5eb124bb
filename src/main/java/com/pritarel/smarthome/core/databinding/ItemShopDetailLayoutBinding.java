/*
 * Binds the shop detail image item, a FrameLayout root holding one ImageView, to a typed holder.
 * inflate builds the view and passes it to bind. bind looks up the image by id and throws a
 * NullPointerException naming that id if it is absent.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

public final class ItemShopDetailLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivDetail;

    @NonNull
    public static ItemShopDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShopDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the item itself. It is added to parent only when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.item_shop_detail_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    private ItemShopDetailLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView ivDetail) {
        this.rootView = rootView;
        this.ivDetail = ivDetail;
    }

    @NonNull
    public static ItemShopDetailLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // iv_detail is the only required id, so on failure id can only be this value when the
            // message is built.
            id = R.id.iv_detail;
            ImageView ivDetail = ViewBindings.findChildViewById(rootView, id);
            if (ivDetail == null) {
                break missingId;
            }

            // The root is cast, not searched. A layout whose root is not a FrameLayout throws
            // ClassCastException here.
            return new ItemShopDetailLayoutBinding((FrameLayout) rootView, ivDetail);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
