/*
 * Binds the shop detail header, a ConstraintLayout holding a banner, a museum logo and name, four
 * labelled info rows and several text views, to sixteen typed fields. inflate builds the view tree
 * and delegates to bind. bind looks up every child by id, in field order, and constructs the
 * holder only if all sixteen are present. Otherwise it throws with the resource name of the first
 * missing id. Callers must pass a view inflated from this layout, or one with the same ids and a
 * ConstraintLayout root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.pritarel.smarthome.core.R;

public final class ItemShopDetailHeaderLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BGABanner bannerShopHeader;

    /**
     * Typed only as View, so callers need their own cast to use any subclass methods.
     */
    @NonNull
    public final View dividerDescribe;

    @NonNull
    public final ImageView ivMuseumLogo;

    @NonNull
    public final LinearLayout llModel;

    @NonNull
    public final LinearLayout llProductLocation;

    @NonNull
    public final LinearLayout llSize;

    @NonNull
    public final LinearLayout llWeight;

    /**
     * Also a plain View. Like every other field, it must exist in the layout or bind fails.
     */
    @NonNull
    public final View museumBarrier;

    @NonNull
    public final TextView tvDetailTip;

    @NonNull
    public final TextView tvMuseumName;

    @NonNull
    public final TextView tvShopDescribe;

    @NonNull
    public final TextView tvShopModel;

    @NonNull
    public final TextView tvShopName;

    @NonNull
    public final TextView tvShopProduct;

    @NonNull
    public final TextView tvShopSize;

    @NonNull
    public final TextView tvShopWeight;

    @NonNull
    public static ItemShopDetailHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, so the
        // root's layout_ attributes are not applied until the row is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShopDetailHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that this call returns the header view itself. Attaching it
        // when asked is done separately below and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_shop_detail_header_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // This root is the view to add to a container. Every bound field is a descendant of it.
        return rootView;
    }

    private ItemShopDetailHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull BGABanner bannerShopHeader, @NonNull View dividerDescribe,
            @NonNull ImageView ivMuseumLogo, @NonNull LinearLayout llModel,
            @NonNull LinearLayout llProductLocation, @NonNull LinearLayout llSize,
            @NonNull LinearLayout llWeight, @NonNull View museumBarrier,
            @NonNull TextView tvDetailTip, @NonNull TextView tvMuseumName,
            @NonNull TextView tvShopDescribe, @NonNull TextView tvShopModel,
            @NonNull TextView tvShopName, @NonNull TextView tvShopProduct,
            @NonNull TextView tvShopSize, @NonNull TextView tvShopWeight) {
        this.rootView = rootView;
        this.bannerShopHeader = bannerShopHeader;
        this.dividerDescribe = dividerDescribe;
        this.ivMuseumLogo = ivMuseumLogo;
        this.llModel = llModel;
        this.llProductLocation = llProductLocation;
        this.llSize = llSize;
        this.llWeight = llWeight;
        this.museumBarrier = museumBarrier;
        this.tvDetailTip = tvDetailTip;
        this.tvMuseumName = tvMuseumName;
        this.tvShopDescribe = tvShopDescribe;
        this.tvShopModel = tvShopModel;
        this.tvShopName = tvShopName;
        this.tvShopProduct = tvShopProduct;
        this.tvShopSize = tvShopSize;
        this.tvShopWeight = tvShopWeight;
    }

    @NonNull
    public static ItemShopDetailHeaderLayoutBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up. For example, if the banner is found but
        // divider_describe is not, the block exits at the second check with id equal to
        // R.id.divider_describe, and the message names that view.
        int id;
        missingId: {
            // The first lookup that returns null ends the search, so later views are never looked
            // up. Only one missing id is reported, even if several are absent.
            id = R.id.banner_shop_header;
            BGABanner bannerShopHeader = ViewBindings.findChildViewById(rootView, id);
            if (bannerShopHeader == null) {
                break missingId;
            }

            id = R.id.divider_describe;
            View dividerDescribe = ViewBindings.findChildViewById(rootView, id);
            if (dividerDescribe == null) {
                break missingId;
            }

            id = R.id.iv_museum_logo;
            // The generic lookup is cast on assignment. A view with this id that is not an
            // ImageView therefore throws ClassCastException instead of taking the missing-id path.
            ImageView ivMuseumLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivMuseumLogo == null) {
                break missingId;
            }

            id = R.id.ll_model;
            LinearLayout llModel = ViewBindings.findChildViewById(rootView, id);
            if (llModel == null) {
                break missingId;
            }

            id = R.id.ll_product_location;
            LinearLayout llProductLocation = ViewBindings.findChildViewById(rootView, id);
            if (llProductLocation == null) {
                break missingId;
            }

            id = R.id.ll_size;
            LinearLayout llSize = ViewBindings.findChildViewById(rootView, id);
            if (llSize == null) {
                break missingId;
            }

            id = R.id.ll_weight;
            LinearLayout llWeight = ViewBindings.findChildViewById(rootView, id);
            if (llWeight == null) {
                break missingId;
            }

            id = R.id.museum_barrier;
            View museumBarrier = ViewBindings.findChildViewById(rootView, id);
            if (museumBarrier == null) {
                break missingId;
            }

            id = R.id.tv_detail_tip;
            TextView tvDetailTip = ViewBindings.findChildViewById(rootView, id);
            if (tvDetailTip == null) {
                break missingId;
            }

            id = R.id.tv_museum_name;
            TextView tvMuseumName = ViewBindings.findChildViewById(rootView, id);
            if (tvMuseumName == null) {
                break missingId;
            }

            id = R.id.tv_shop_describe;
            TextView tvShopDescribe = ViewBindings.findChildViewById(rootView, id);
            if (tvShopDescribe == null) {
                break missingId;
            }

            id = R.id.tv_shop_model;
            TextView tvShopModel = ViewBindings.findChildViewById(rootView, id);
            if (tvShopModel == null) {
                break missingId;
            }

            id = R.id.tv_shop_name;
            TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
            if (tvShopName == null) {
                break missingId;
            }

            id = R.id.tv_shop_product;
            TextView tvShopProduct = ViewBindings.findChildViewById(rootView, id);
            if (tvShopProduct == null) {
                break missingId;
            }

            id = R.id.tv_shop_size;
            TextView tvShopSize = ViewBindings.findChildViewById(rootView, id);
            if (tvShopSize == null) {
                break missingId;
            }

            id = R.id.tv_shop_weight;
            TextView tvShopWeight = ViewBindings.findChildViewById(rootView, id);
            if (tvShopWeight == null) {
                break missingId;
            }

            // The root is only cast, never looked up. A layout whose root is not a
            // ConstraintLayout fails here, after all sixteen children were found.
            return new ItemShopDetailHeaderLayoutBinding((ConstraintLayout) rootView,
                    bannerShopHeader, dividerDescribe, ivMuseumLogo, llModel, llProductLocation,
                    llSize, llWeight, museumBarrier, tvDetailTip, tvMuseumName, tvShopDescribe,
                    tvShopModel, tvShopName, tvShopProduct, tvShopSize, tvShopWeight);
        }
        // Turns the failing numeric id into its package-qualified resource name, so the exception
        // text shows which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
