/*
 * Turns the fragment_shop_list_layout resource into a typed holder for its root ConstraintLayout
 * and the four views ivNoGoods, llEmptyData, rvShop and srlShop. Both inflate overloads build the
 * view tree and hand its root to bind, which is the one place views are looked up and the private
 * constructor is reached. An instance therefore exists only when all four views were found;
 * otherwise bind throws a NullPointerException naming the first absent ID.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

public final class FragmentShopListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNoGoods;

  @NonNull
  public final LinearLayout llEmptyData;

  @NonNull
  public final RecyclerView rvShop;

  @NonNull
  public final SmartRefreshLayout srlShop;

  private FragmentShopListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNoGoods, @NonNull LinearLayout llEmptyData, @NonNull RecyclerView rvShop,
      @NonNull SmartRefreshLayout srlShop) {
    this.rootView = rootView;
    this.ivNoGoods = ivNoGoods;
    this.llEmptyData = llEmptyData;
    this.rvShop = rvShop;
    this.srlShop = srlShop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets a non-null parent supply layout params while attaching is left to
    // the explicit addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_shop_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopListLayoutBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the ID that was not found.
    int id;
    // Each step stores the ID before searching, so a break leaves id at the first view not found;
    // with both rv_shop and srl_shop absent, the message names rv_shop.
    missingId: {
      id = R.id.iv_no_goods;
      ImageView ivNoGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivNoGoods == null) {
        break missingId;
      }

      id = R.id.ll_empty_data;
      LinearLayout llEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyData == null) {
        break missingId;
      }

      id = R.id.rv_shop;
      RecyclerView rvShop = ViewBindings.findChildViewById(rootView, id);
      if (rvShop == null) {
        break missingId;
      }

      id = R.id.srl_shop;
      SmartRefreshLayout srlShop = ViewBindings.findChildViewById(rootView, id);
      if (srlShop == null) {
        break missingId;
      }

      // The cast expects the layout's root element to be a ConstraintLayout and throws
      // ClassCastException for any other root type.
      return new FragmentShopListLayoutBinding((ConstraintLayout) rootView, ivNoGoods, llEmptyData,
          rvShop, srlShop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
