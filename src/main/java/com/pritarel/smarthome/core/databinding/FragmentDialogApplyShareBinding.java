/*
 * Binds the views of the apply-share dialog layout to typed fields, so callers reach them without
 * repeated lookups. Callers either inflate the layout, which passes the new tree to bind, or pass
 * an already inflated tree straight to bind. bind looks up each required child by id, then either
 * builds the holder or throws an error that names the first id it could not find.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

public final class FragmentDialogApplyShareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvDialogApplyShare;

  @NonNull
  public final RecyclerView rvDialogApplyShareImg;

  @NonNull
  public final RecyclerView rvDialogApplyShareName;

  @NonNull
  public final TextView tvDialogApplyShareCancel;

  @NonNull
  public final TextView tvDialogApplyShareConfirm;

  @NonNull
  public final TextView tvDialogApplyShareDes;

  @NonNull
  public final TextView tvDialogApplyShareTitle;

  private FragmentDialogApplyShareBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cvDialogApplyShare, @NonNull RecyclerView rvDialogApplyShareImg,
      @NonNull RecyclerView rvDialogApplyShareName, @NonNull TextView tvDialogApplyShareCancel,
      @NonNull TextView tvDialogApplyShareConfirm, @NonNull TextView tvDialogApplyShareDes,
      @NonNull TextView tvDialogApplyShareTitle) {
    this.rootView = rootView;
    this.cvDialogApplyShare = cvDialogApplyShare;
    this.rvDialogApplyShareImg = rvDialogApplyShareImg;
    this.rvDialogApplyShareName = rvDialogApplyShareName;
    this.tvDialogApplyShareCancel = tvDialogApplyShareCancel;
    this.tvDialogApplyShareConfirm = tvDialogApplyShareConfirm;
    this.tvDialogApplyShareDes = tvDialogApplyShareDes;
    this.tvDialogApplyShareTitle = tvDialogApplyShareTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogApplyShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's layout attributes
    // against, so those attributes on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogApplyShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and the root is added by hand afterwards; passing parent still
    // gives the root layout parameters from it. When attachToParent is true, parent must be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_dialog_apply_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogApplyShareBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // The labeled block lets any failed lookup jump past the constructor to the error path, with
    // id still holding the id that failed. Lookups run in this fixed order, so only the first
    // missing view is reported.
    missingId: {
      id = R.id.cv_dialog_apply_share;
      CardView cvDialogApplyShare = ViewBindings.findChildViewById(rootView, id);
      if (cvDialogApplyShare == null) {
        break missingId;
      }

      id = R.id.rv_dialog_apply_share_img;
      RecyclerView rvDialogApplyShareImg = ViewBindings.findChildViewById(rootView, id);
      if (rvDialogApplyShareImg == null) {
        break missingId;
      }

      id = R.id.rv_dialog_apply_share_name;
      RecyclerView rvDialogApplyShareName = ViewBindings.findChildViewById(rootView, id);
      if (rvDialogApplyShareName == null) {
        break missingId;
      }

      id = R.id.tv_dialog_apply_share_cancel;
      TextView tvDialogApplyShareCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogApplyShareCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_apply_share_confirm;
      TextView tvDialogApplyShareConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogApplyShareConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dialog_apply_share_des;
      TextView tvDialogApplyShareDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogApplyShareDes == null) {
        break missingId;
      }

      id = R.id.tv_dialog_apply_share_title;
      TextView tvDialogApplyShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogApplyShareTitle == null) {
        break missingId;
      }

      // The cast requires the bound tree's root to be a FrameLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentDialogApplyShareBinding((FrameLayout) rootView, cvDialogApplyShare,
          rvDialogApplyShareImg, rvDialogApplyShareName, tvDialogApplyShareCancel,
          tvDialogApplyShareConfirm, tvDialogApplyShareDes, tvDialogApplyShareTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. If only the
    // title view is absent, for example, the message ends with that tv_dialog_apply_share_title
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
