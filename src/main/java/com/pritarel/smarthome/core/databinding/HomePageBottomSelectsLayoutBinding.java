/*
 * Maps the home_page_bottom_selects_layout resource onto twelve final fields under a LinearLayout
 * root: for each of delete, move, rename and shared there is an ImageView, a LinearLayout and a
 * TextView. The inflate overloads create the tree and pass its root to bind, which resolves the
 * twelve IDs one by one and calls the private constructor only after the last succeeds. Any absent
 * ID aborts the binding with a NullPointerException that names it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

/**
 * Fields are public and final: callers read the views directly, and each reference stays the same
 * for the life of the binding.
 */
public final class HomePageBottomSelectsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivMove;

  @NonNull
  public final ImageView ivRename;

  @NonNull
  public final ImageView ivShared;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llMove;

  @NonNull
  public final LinearLayout llRename;

  @NonNull
  public final LinearLayout llShared;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvMove;

  @NonNull
  public final TextView tvRename;

  @NonNull
  public final TextView tvShared;

  /**
   * Parameter order must match the argument order in bind exactly; with four parameters of each
   * type, a swap would compile and silently bind the wrong view.
   */
  private HomePageBottomSelectsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDelete, @NonNull ImageView ivMove, @NonNull ImageView ivRename,
      @NonNull ImageView ivShared, @NonNull LinearLayout llDelete, @NonNull LinearLayout llMove,
      @NonNull LinearLayout llRename, @NonNull LinearLayout llShared, @NonNull TextView tvDelete,
      @NonNull TextView tvMove, @NonNull TextView tvRename, @NonNull TextView tvShared) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivMove = ivMove;
    this.ivRename = ivRename;
    this.ivShared = ivShared;
    this.llDelete = llDelete;
    this.llMove = llMove;
    this.llRename = llRename;
    this.llShared = llShared;
    this.tvDelete = tvDelete;
    this.tvMove = tvMove;
    this.tvRename = tvRename;
    this.tvShared = tvShared;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePageBottomSelectsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving placement of getRoot() to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePageBottomSelectsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added by addView below,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.home_page_bottom_selects_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePageBottomSelectsLayoutBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the ID that was not found.
    int id;
    // All twelve lookups must pass before construction, and the labeled block turns any null into
    // a jump past the return. The order is images, then rows, then texts, so if iv_rename and
    // tv_delete are both gone the reported ID is iv_rename.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_move;
      ImageView ivMove = ViewBindings.findChildViewById(rootView, id);
      if (ivMove == null) {
        break missingId;
      }

      id = R.id.iv_rename;
      ImageView ivRename = ViewBindings.findChildViewById(rootView, id);
      if (ivRename == null) {
        break missingId;
      }

      id = R.id.iv_shared;
      ImageView ivShared = ViewBindings.findChildViewById(rootView, id);
      if (ivShared == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_move;
      LinearLayout llMove = ViewBindings.findChildViewById(rootView, id);
      if (llMove == null) {
        break missingId;
      }

      id = R.id.ll_rename;
      LinearLayout llRename = ViewBindings.findChildViewById(rootView, id);
      if (llRename == null) {
        break missingId;
      }

      id = R.id.ll_shared;
      LinearLayout llShared = ViewBindings.findChildViewById(rootView, id);
      if (llShared == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_move;
      TextView tvMove = ViewBindings.findChildViewById(rootView, id);
      if (tvMove == null) {
        break missingId;
      }

      id = R.id.tv_rename;
      TextView tvRename = ViewBindings.findChildViewById(rootView, id);
      if (tvRename == null) {
        break missingId;
      }

      id = R.id.tv_shared;
      TextView tvShared = ViewBindings.findChildViewById(rootView, id);
      if (tvShared == null) {
        break missingId;
      }

      // The root cast assumes the layout's outer element is a LinearLayout; otherwise
      // ClassCastException is thrown here.
      return new HomePageBottomSelectsLayoutBinding((LinearLayout) rootView, ivDelete, ivMove,
          ivRename, ivShared, llDelete, llMove, llRename, llShared, tvDelete, tvMove, tvRename,
          tvShared);
    }
    // Converts the failing numeric ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
