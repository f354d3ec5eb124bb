/*
 * Binds the activity_shared_search_user_result layout to typed fields for its nine required views.
 * These include a CircleImageView, a CardView and three ImageViews. Control always flows through
 * bind, whether the caller supplies an existing view or uses one of the inflate overloads. bind
 * checks the nine ids in declaration order and stops at the first one not found. It then throws
 * with that view's resource name, so a returned binding never has a null field.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.pritarel.smarthome.core.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivitySharedSearchUserResultBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot with its concrete ConstraintLayout type, so callers
   * need no cast of their own.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout ablSearchSharedResult;

  @NonNull
  public final Button btnSharedSearchResult;

  /**
   * Declared with the circular image widget type, so the view found under civ_search_shared_result
   * must be of that class for the assignment in bind to hold.
   */
  @NonNull
  public final CircleImageView civSearchSharedResult;

  @NonNull
  public final CardView cvSharedSearchResultPermission;

  @NonNull
  public final ImageView ivBackSharedSearchResult;

  @NonNull
  public final ImageView ivBrowseControlDevice;

  @NonNull
  public final ImageView ivOnlyBrowseDevice;

  @NonNull
  public final TextView tvSharedSearchResultTitle;

  @NonNull
  public final TextView tvUserNameSharedResult;

  /**
   * Reachable only from bind, which passes nine views already checked for null plus the cast root.
   */
  private ActivitySharedSearchUserResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout ablSearchSharedResult, @NonNull Button btnSharedSearchResult,
      @NonNull CircleImageView civSearchSharedResult,
      @NonNull CardView cvSharedSearchResultPermission,
      @NonNull ImageView ivBackSharedSearchResult, @NonNull ImageView ivBrowseControlDevice,
      @NonNull ImageView ivOnlyBrowseDevice, @NonNull TextView tvSharedSearchResultTitle,
      @NonNull TextView tvUserNameSharedResult) {
    this.rootView = rootView;
    this.ablSearchSharedResult = ablSearchSharedResult;
    this.btnSharedSearchResult = btnSharedSearchResult;
    this.civSearchSharedResult = civSearchSharedResult;
    this.cvSharedSearchResultPermission = cvSharedSearchResultPermission;
    this.ivBackSharedSearchResult = ivBackSharedSearchResult;
    this.ivBrowseControlDevice = ivBrowseControlDevice;
    this.ivOnlyBrowseDevice = ivOnlyBrowseDevice;
    this.tvSharedSearchResultTitle = tvSharedSearchResultTitle;
    this.tvUserNameSharedResult = tvUserNameSharedResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySharedSearchUserResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment, which leaves the caller to add the
    // returned root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySharedSearchUserResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false on purpose. The optional parent still lends its layout params,
    // while the attachToParent branch decides whether addView runs, and that branch dereferences
    // parent.
    View root = inflater.inflate(R.layout.activity_shared_search_user_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySharedSearchUserResultBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: any failed lookup breaks to the code after the closing brace, which skips
    // the return. The id variable carries the failing id out of the block, because the locals
    // declared inside go out of scope there.
    missingId: {
      id = R.id.abl_search_shared_result;
      AppBarLayout ablSearchSharedResult = ViewBindings.findChildViewById(rootView, id);
      if (ablSearchSharedResult == null) {
        break missingId;
      }

      id = R.id.btn_shared_search_result;
      Button btnSharedSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (btnSharedSearchResult == null) {
        break missingId;
      }

      id = R.id.civ_search_shared_result;
      CircleImageView civSearchSharedResult = ViewBindings.findChildViewById(rootView, id);
      if (civSearchSharedResult == null) {
        break missingId;
      }

      id = R.id.cv_shared_search_result_permission;
      CardView cvSharedSearchResultPermission = ViewBindings.findChildViewById(rootView, id);
      if (cvSharedSearchResultPermission == null) {
        break missingId;
      }

      id = R.id.iv_back_shared_search_result;
      ImageView ivBackSharedSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (ivBackSharedSearchResult == null) {
        break missingId;
      }

      id = R.id.iv_browse_control_device;
      ImageView ivBrowseControlDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivBrowseControlDevice == null) {
        break missingId;
      }

      id = R.id.iv_only_browse_device;
      ImageView ivOnlyBrowseDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlyBrowseDevice == null) {
        break missingId;
      }

      id = R.id.tv_shared_search_result_title;
      TextView tvSharedSearchResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSharedSearchResultTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name_shared_result;
      TextView tvUserNameSharedResult = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameSharedResult == null) {
        break missingId;
      }

      // The cast runs only after all nine lookups pass. A root that is not a ConstraintLayout
      // therefore fails here with a ClassCastException, not with the missing-view error.
      return new ActivitySharedSearchUserResultBinding((ConstraintLayout) rootView,
          ablSearchSharedResult, btnSharedSearchResult, civSearchSharedResult,
          cvSharedSearchResultPermission, ivBackSharedSearchResult, ivBrowseControlDevice,
          ivOnlyBrowseDevice, tvSharedSearchResultTitle, tvUserNameSharedResult);
    }
    // Only the first absent view is reported. If both iv_browse_control_device and
    // iv_only_browse_device are missing, the message names iv_browse_control_device, since it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
