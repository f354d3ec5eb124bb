/*
 * Binds the activity_account_management layout to final fields: a LinearLayout root with two
 * CardViews, a back ImageView, a title TextView and the project's SwitchButton. inflate loads the
 * layout and hands the root to bind. bind checks all five children by id and builds the binding
 * only if each is found; otherwise it throws with the resource name of the first missing id.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

public final class ActivityAccountManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvAccountManageAd;

  @NonNull
  public final CardView cvAccountManageDelete;

  @NonNull
  public final ImageView ivAccountManageBack;

  @NonNull
  public final SwitchButton sbCloseAd;

  @NonNull
  public final TextView tvAccountManageTitle;

  /**
   * Parameter order must track the call in bind. The two CardView arguments share a type, so
   * swapping them would compile and bind the wrong card.
   */
  private ActivityAccountManagementBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvAccountManageAd, @NonNull CardView cvAccountManageDelete,
      @NonNull ImageView ivAccountManageBack, @NonNull SwitchButton sbCloseAd,
      @NonNull TextView tvAccountManageTitle) {
    this.rootView = rootView;
    this.cvAccountManageAd = cvAccountManageAd;
    this.cvAccountManageDelete = cvAccountManageDelete;
    this.ivAccountManageBack = ivAccountManageBack;
    this.sbCloseAd = sbCloseAd;
    this.tvAccountManageTitle = tvAccountManageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_account_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountManagementBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // Checks follow field-name order, so if both cards are missing the message names
      // cv_account_manage_ad and the delete card is never looked up.
      id = R.id.cv_account_manage_ad;
      CardView cvAccountManageAd = ViewBindings.findChildViewById(rootView, id);
      if (cvAccountManageAd == null) {
        break missingId;
      }

      id = R.id.cv_account_manage_delete;
      CardView cvAccountManageDelete = ViewBindings.findChildViewById(rootView, id);
      if (cvAccountManageDelete == null) {
        break missingId;
      }

      id = R.id.iv_account_manage_back;
      ImageView ivAccountManageBack = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountManageBack == null) {
        break missingId;
      }

      id = R.id.sb_close_ad;
      // SwitchButton is a project view class and the generic lookup casts to it, so a different
      // class under sb_close_ad fails with ClassCastException.
      SwitchButton sbCloseAd = ViewBindings.findChildViewById(rootView, id);
      if (sbCloseAd == null) {
        break missingId;
      }

      id = R.id.tv_account_manage_title;
      TextView tvAccountManageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountManageTitle == null) {
        break missingId;
      }

      // The root cast happens only here, after every lookup has passed. A root of another type
      // throws ClassCastException instead of the missing-view exception.
      return new ActivityAccountManagementBinding((LinearLayout) rootView, cvAccountManageAd,
          cvAccountManageDelete, ivAccountManageBack, sbCloseAd, tvAccountManageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
