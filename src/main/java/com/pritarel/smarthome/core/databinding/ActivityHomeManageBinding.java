/*
 * Holds direct references to the nine required views of the home management layout: four row
 * containers, a title bar and four text views. The inflate overloads create the layout from
 * R.layout.activity_home_manage and hand its root to bind. bind resolves every child by id in a
 * fixed order and builds the holder only when all nine are present. The first id that resolves to
 * nothing is reported in a NullPointerException, and no partial holder is ever returned.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.pritarel.smarthome.core.R;

/**
 * Instances exist only through bind because the constructor is private. getRoot returns the same
 * RelativeLayout that bind was given.
 */
public final class ActivityHomeManageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlHomeManageDeviceNum;

  @NonNull
  public final RelativeLayout rlHomeManageName;

  @NonNull
  public final RelativeLayout rlHomeManagePosition;

  /**
   * Declared as a FrameLayout despite its prefix; bind looks it up and passes it with that type,
   * so code using this field must treat it as a FrameLayout.
   */
  @NonNull
  public final FrameLayout rlHomeManageRoomManage;

  @NonNull
  public final TitleBar tbHomeManage;

  @NonNull
  public final TextView tvHomeManageDelete;

  @NonNull
  public final TextView tvHomeManageDeviceCount;

  @NonNull
  public final TextView tvHomeManageName;

  @NonNull
  public final TextView tvHomeManagePosition;

  private ActivityHomeManageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlHomeManageDeviceNum, @NonNull RelativeLayout rlHomeManageName,
      @NonNull RelativeLayout rlHomeManagePosition, @NonNull FrameLayout rlHomeManageRoomManage,
      @NonNull TitleBar tbHomeManage, @NonNull TextView tvHomeManageDelete,
      @NonNull TextView tvHomeManageDeviceCount, @NonNull TextView tvHomeManageName,
      @NonNull TextView tvHomeManagePosition) {
    this.rootView = rootView;
    this.rlHomeManageDeviceNum = rlHomeManageDeviceNum;
    this.rlHomeManageName = rlHomeManageName;
    this.rlHomeManagePosition = rlHomeManagePosition;
    this.rlHomeManageRoomManage = rlHomeManageRoomManage;
    this.tbHomeManage = tbHomeManage;
    this.tvHomeManageDelete = tvHomeManageDelete;
    this.tvHomeManageDeviceCount = tvHomeManageDeviceCount;
    this.tvHomeManageName = tvHomeManageName;
    this.tvHomeManagePosition = tvHomeManagePosition;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment, so the caller must
    // place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps attachment under this method's control.
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_home_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing view throws only after root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityHomeManageBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the view that could not be found.
    int id;
    // The checks run in declaration order and stop at the first failure. If both
    // rl_home_manage_name and tv_home_manage_delete are missing, id holds rl_home_manage_name when
    // the block is left, and that is the name reported.
    missingId: {
      id = R.id.rl_home_manage_device_num;
      RelativeLayout rlHomeManageDeviceNum = ViewBindings.findChildViewById(rootView, id);
      if (rlHomeManageDeviceNum == null) {
        break missingId;
      }

      id = R.id.rl_home_manage_name;
      RelativeLayout rlHomeManageName = ViewBindings.findChildViewById(rootView, id);
      if (rlHomeManageName == null) {
        break missingId;
      }

      id = R.id.rl_home_manage_position;
      RelativeLayout rlHomeManagePosition = ViewBindings.findChildViewById(rootView, id);
      if (rlHomeManagePosition == null) {
        break missingId;
      }

      // The id's prefix does not match the declared type: this lookup expects a FrameLayout.
      id = R.id.rl_home_manage_room_manage;
      FrameLayout rlHomeManageRoomManage = ViewBindings.findChildViewById(rootView, id);
      if (rlHomeManageRoomManage == null) {
        break missingId;
      }

      id = R.id.tb_home_manage;
      TitleBar tbHomeManage = ViewBindings.findChildViewById(rootView, id);
      if (tbHomeManage == null) {
        break missingId;
      }

      id = R.id.tv_home_manage_delete;
      TextView tvHomeManageDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeManageDelete == null) {
        break missingId;
      }

      id = R.id.tv_home_manage_device_count;
      TextView tvHomeManageDeviceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeManageDeviceCount == null) {
        break missingId;
      }

      id = R.id.tv_home_manage_name;
      TextView tvHomeManageName = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeManageName == null) {
        break missingId;
      }

      id = R.id.tv_home_manage_position;
      TextView tvHomeManagePosition = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeManagePosition == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Several parameters share a
      // type, so a swap would still type-check yet bind the wrong view to a field.
      return new ActivityHomeManageBinding((RelativeLayout) rootView, rlHomeManageDeviceNum,
          rlHomeManageName, rlHomeManagePosition, rlHomeManageRoomManage, tbHomeManage,
          tvHomeManageDelete, tvHomeManageDeviceCount, tvHomeManageName, tvHomeManagePosition);
    }
    // Reached only by a break from the block above, with id already set to the view that failed.
    // The numeric id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
