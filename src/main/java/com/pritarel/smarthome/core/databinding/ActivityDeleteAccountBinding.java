/*
 * Gives typed access to the views of R.layout.activity_delete_account. inflate builds the view
 * tree and hands its root to bind, which finds seven required children by id and passes them, with
 * the root, to the private constructor. A caller that already holds an inflated root can call bind
 * directly. Either way the result has every field set, or bind throws when a child is absent.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

public final class ActivityDeleteAccountBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to LinearLayout to
   * match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDeleteAccount;

  @NonNull
  public final EditText etOriginalPd;

  @NonNull
  public final ImageView ivDeleteAccountBack;

  @NonNull
  public final TextView tvAccountManageTitle;

  @NonNull
  public final TextView tvDeleteAccountTip;

  @NonNull
  public final TextView tvPd;

  @NonNull
  public final View viewDivider;

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root gets no layout params from a container, so
    // the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed, so the inflater returns the layout's own root rather than parent,
    // which bind needs; a given parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Private, so instances come only from bind, after all seven children were found.
   */
  private ActivityDeleteAccountBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDeleteAccount, @NonNull EditText etOriginalPd,
      @NonNull ImageView ivDeleteAccountBack, @NonNull TextView tvAccountManageTitle,
      @NonNull TextView tvDeleteAccountTip, @NonNull TextView tvPd, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.btnDeleteAccount = btnDeleteAccount;
    this.etOriginalPd = etOriginalPd;
    this.ivDeleteAccountBack = ivDeleteAccountBack;
    this.tvAccountManageTitle = tvAccountManageTitle;
    this.tvDeleteAccountTip = tvDeleteAccountTip;
    this.tvPd = tvPd;
    this.viewDivider = viewDivider;
  }

  /**
   * Lookups run in field order, from btn_delete_account to view_divider, so if both et_original_pd
   * and tv_pd are absent only et_original_pd is reported.
   */
  @NonNull
  public static ActivityDeleteAccountBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on the first miss, id holds the missing view's id.
    int id;
    missingId: {
      id = R.id.btn_delete_account;
      Button btnDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAccount == null) {
        break missingId;
      }

      id = R.id.et_original_pd;
      EditText etOriginalPd = ViewBindings.findChildViewById(rootView, id);
      if (etOriginalPd == null) {
        break missingId;
      }

      id = R.id.iv_delete_account_back;
      ImageView ivDeleteAccountBack = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteAccountBack == null) {
        break missingId;
      }

      id = R.id.tv_account_manage_title;
      TextView tvAccountManageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountManageTitle == null) {
        break missingId;
      }

      id = R.id.tv_delete_account_tip;
      TextView tvDeleteAccountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccountTip == null) {
        break missingId;
      }

      id = R.id.tv_pd;
      TextView tvPd = ViewBindings.findChildViewById(rootView, id);
      if (tvPd == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout; bind does not check
      // this beforehand.
      return new ActivityDeleteAccountBinding((LinearLayout) rootView, btnDeleteAccount,
          etOriginalPd, ivDeleteAccountBack, tvAccountManageTitle, tvDeleteAccountTip, tvPd,
          viewDivider);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name,
    // so a missing tv_pd gives a message ending in id/tv_pd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
