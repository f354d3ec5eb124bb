/*
 * Binds the activity_shop_detail_layout layout to six typed views: app bar, button, back image,
 * list, toolbar and title. inflate builds the tree and passes it to bind. bind finds each child by
 * id, throws on the first one absent and otherwise wraps them with the ConstraintLayout root in an
 * immutable binding.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.pritarel.smarthome.core.R;

public final class ActivityShopDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout ablShopDetail;

  @NonNull
  public final Button btnGoShopping;

  @NonNull
  public final ImageView ivShopBack;

  @NonNull
  public final RecyclerView rvShopDetail;

  /**
   * Typed as the AndroidX appcompat Toolbar, so the view under tb_shop_detail has to be that
   * class.
   */
  @NonNull
  public final Toolbar tbShopDetail;

  @NonNull
  public final TextView tvShopDetailTitle;

  /**
   * Private, so every instance comes from bind with six checked views.
   */
  private ActivityShopDetailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout ablShopDetail, @NonNull Button btnGoShopping,
      @NonNull ImageView ivShopBack, @NonNull RecyclerView rvShopDetail,
      @NonNull Toolbar tbShopDetail, @NonNull TextView tvShopDetailTitle) {
    this.rootView = rootView;
    this.ablShopDetail = ablShopDetail;
    this.btnGoShopping = btnGoShopping;
    this.ivShopBack = ivShopBack;
    this.rvShopDetail = rvShopDetail;
    this.tbShopDetail = tbShopDetail;
    this.tvShopDetailTitle = tvShopDetailTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens in the next step and needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.activity_shop_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopDetailLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks here with id set to the view just looked up. For example, if
    // rv_shop_detail is missing, id holds that id and the toolbar and title are never searched.
    missingId: {
      id = R.id.abl_shop_detail;
      AppBarLayout ablShopDetail = ViewBindings.findChildViewById(rootView, id);
      if (ablShopDetail == null) {
        break missingId;
      }

      id = R.id.btn_go_shopping;
      Button btnGoShopping = ViewBindings.findChildViewById(rootView, id);
      if (btnGoShopping == null) {
        break missingId;
      }

      // The resource id is iv_shop__back with a double underscore, while the field is ivShopBack,
      // so renaming either one breaks this lookup.
      id = R.id.iv_shop__back;
      ImageView ivShopBack = ViewBindings.findChildViewById(rootView, id);
      if (ivShopBack == null) {
        break missingId;
      }

      id = R.id.rv_shop_detail;
      RecyclerView rvShopDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvShopDetail == null) {
        break missingId;
      }

      id = R.id.tb_shop_detail;
      Toolbar tbShopDetail = ViewBindings.findChildViewById(rootView, id);
      if (tbShopDetail == null) {
        break missingId;
      }

      id = R.id.tv_shop_detail_title;
      TextView tvShopDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShopDetailTitle == null) {
        break missingId;
      }

      return new ActivityShopDetailLayoutBinding((ConstraintLayout) rootView, ablShopDetail,
          btnGoShopping, ivShopBack, rvShopDetail, tbShopDetail, tvShopDetailTitle);
    }
    // Builds the message from the full resource name of the first missing id, then throws
    // NullPointerException instead of returning a binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
