/*
 * Binds the shop list card, a CardView root with an image, a description and a title, to typed
 * fields. inflate creates the card and delegates to bind. bind resolves the three children in
 * order: image, description, title. It returns the holder only when all three are found, and
 * otherwise reports the first missing one by resource name.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

public final class ItemShopListBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView ivShop;

    @NonNull
    public final TextView tvShopDes;

    @NonNull
    public final TextView tvShopTitle;

    @NonNull
    public static ItemShopListBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the card unattached and without a parent, so layout params from a container are
        // not applied until it is added.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShopListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_shop_list, parent, false);
        // The card is attached by hand after inflating with attachToRoot false, so bind receives
        // the card and not the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    private ItemShopListBinding(@NonNull CardView rootView, @NonNull ImageView ivShop,
            @NonNull TextView tvShopDes, @NonNull TextView tvShopTitle) {
        this.rootView = rootView;
        this.ivShop = ivShop;
        this.tvShopDes = tvShopDes;
        this.tvShopTitle = tvShopTitle;
    }

    @NonNull
    public static ItemShopListBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each of the three lookups. For example, if only tv_shop_title is
        // missing, the block exits at the third check with id set to that id.
        missingId: {
            id = R.id.iv_shop;
            ImageView ivShop = ViewBindings.findChildViewById(rootView, id);
            if (ivShop == null) {
                break missingId;
            }

            id = R.id.tv_shop_des;
            TextView tvShopDes = ViewBindings.findChildViewById(rootView, id);
            if (tvShopDes == null) {
                break missingId;
            }

            id = R.id.tv_shop_title;
            TextView tvShopTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvShopTitle == null) {
                break missingId;
            }

            // The CardView cast is the only check on the root's class. Any other root type throws
            // ClassCastException here, after the children were found.
            return new ItemShopListBinding((CardView) rootView, ivShop, tvShopDes, tvShopTitle);
        }
        // Resolves the failing id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
