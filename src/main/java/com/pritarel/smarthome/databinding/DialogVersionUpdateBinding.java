/*
 * Binds the version-update dialog layout, a RelativeLayout root, to its picture, title, message,
 * cancel icon and commit button. inflate builds the view tree and hands it to bind. bind checks
 * the five children in a fixed order and constructs the binding only when all of them are found.
 * When one is missing, id is left holding that child's id, which is turned into a resource name
 * for the thrown exception.
 */
package com.pritarel.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.R;

public final class DialogVersionUpdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDialogVersionUpdatePic;

  @NonNull
  public final TextView tvDialogVersionUpdateMsg;

  @NonNull
  public final TextView tvDialogVersionUpdateTitle;

  /**
   * Cancel is an ImageView while commit is a Button, so the two actions are exposed as different
   * widget types.
   */
  @NonNull
  public final ImageView versionchecklibVersionDialogCancel;

  @NonNull
  public final Button versionchecklibVersionDialogCommit;

  private DialogVersionUpdateBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDialogVersionUpdatePic, @NonNull TextView tvDialogVersionUpdateMsg,
      @NonNull TextView tvDialogVersionUpdateTitle,
      @NonNull ImageView versionchecklibVersionDialogCancel,
      @NonNull Button versionchecklibVersionDialogCommit) {
    this.rootView = rootView;
    this.ivDialogVersionUpdatePic = ivDialogVersionUpdatePic;
    this.tvDialogVersionUpdateMsg = tvDialogVersionUpdateMsg;
    this.tvDialogVersionUpdateTitle = tvDialogVersionUpdateTitle;
    this.versionchecklibVersionDialogCancel = versionchecklibVersionDialogCancel;
    this.versionchecklibVersionDialogCommit = versionchecklibVersionDialogCommit;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the concrete root
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVersionUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, leaving the returned root unattached for a dialog or the
    // caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVersionUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured through addView below rather than by the inflater, so true with a
    // null parent fails with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_version_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVersionUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The picture is looked up first and the commit button last. For example, if both cancel and
      // commit are absent, the exception names the cancel id, because the block is left at the
      // first null.
      id = R.id.iv_dialog_version_update_pic;
      ImageView ivDialogVersionUpdatePic = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogVersionUpdatePic == null) {
        break missingId;
      }

      id = R.id.tv_dialog_version_update_msg;
      TextView tvDialogVersionUpdateMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogVersionUpdateMsg == null) {
        break missingId;
      }

      id = R.id.tv_dialog_version_update_title;
      TextView tvDialogVersionUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogVersionUpdateTitle == null) {
        break missingId;
      }

      id = R.id.versionchecklib_version_dialog_cancel;
      ImageView versionchecklibVersionDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (versionchecklibVersionDialogCancel == null) {
        break missingId;
      }

      id = R.id.versionchecklib_version_dialog_commit;
      Button versionchecklibVersionDialogCommit = ViewBindings.findChildViewById(rootView, id);
      if (versionchecklibVersionDialogCommit == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; another root type throws ClassCastException
      // after all five lookups have succeeded.
      return new DialogVersionUpdateBinding((RelativeLayout) rootView, ivDialogVersionUpdatePic,
          tvDialogVersionUpdateMsg, tvDialogVersionUpdateTitle, versionchecklibVersionDialogCancel,
          versionchecklibVersionDialogCommit);
    }
    // Reports only the first missing id in lookup order, for example
    // "com.pritarel.smarthome:id/tv_dialog_version_update_msg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
