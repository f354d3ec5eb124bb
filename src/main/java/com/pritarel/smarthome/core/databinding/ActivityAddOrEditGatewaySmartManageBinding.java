/*
 * Binds the add-or-edit gateway smart-manage layout, with its light image, its list, the add row
 * and its text, two light on/off labels and a name label, to typed fields. The inflate overloads
 * create the tree and delegate to bind. bind resolves eight child IDs one after another inside a
 * labeled block and constructs the holder only when none is missing. Otherwise it leaves the block
 * with the failing ID still in id and throws. The resulting object keeps no state beyond these
 * final view references, which all belong to one tree rooted at rootView.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.pritarel.smarthome.core.R;

public final class ActivityAddOrEditGatewaySmartManageBinding implements ViewBinding {
  /**
   * Returned by getRoot. The caller passes it to setContentView or adds it to a container, because
   * inflate leaves it detached unless attachToParent is true.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddOrEditGtwSmManageLight;

  /**
   * The list's adapter and layout manager are not set here; the owning screen must supply both
   * before items appear.
   */
  @NonNull
  public final RecyclerView rcvAddOrEditGtwSmManage;

  @NonNull
  public final RelativeLayout rlAddOrEditGtwSmManageAdd;

  @NonNull
  public final TitleBar tbAddOrEditGtwSmManage;

  @NonNull
  public final TextView tvAddOrEditGtwSmManageAdd;

  @NonNull
  public final TextView tvAddOrEditGtwSmManageLightOff;

  @NonNull
  public final TextView tvAddOrEditGtwSmManageLightOn;

  @NonNull
  public final TextView tvAddOrEditGtwSmManageName;

  /**
   * Private, so bind is the only path to an instance, and each argument has already been checked
   * for null there.
   */
  private ActivityAddOrEditGatewaySmartManageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAddOrEditGtwSmManageLight,
      @NonNull RecyclerView rcvAddOrEditGtwSmManage,
      @NonNull RelativeLayout rlAddOrEditGtwSmManageAdd, @NonNull TitleBar tbAddOrEditGtwSmManage,
      @NonNull TextView tvAddOrEditGtwSmManageAdd,
      @NonNull TextView tvAddOrEditGtwSmManageLightOff,
      @NonNull TextView tvAddOrEditGtwSmManageLightOn,
      @NonNull TextView tvAddOrEditGtwSmManageName) {
    this.rootView = rootView;
    this.ivAddOrEditGtwSmManageLight = ivAddOrEditGtwSmManageLight;
    this.rcvAddOrEditGtwSmManage = rcvAddOrEditGtwSmManage;
    this.rlAddOrEditGtwSmManageAdd = rlAddOrEditGtwSmManageAdd;
    this.tbAddOrEditGtwSmManage = tbAddOrEditGtwSmManage;
    this.tvAddOrEditGtwSmManageAdd = tvAddOrEditGtwSmManageAdd;
    this.tvAddOrEditGtwSmManageLightOff = tvAddOrEditGtwSmManageLightOff;
    this.tvAddOrEditGtwSmManageLightOn = tvAddOrEditGtwSmManageLightOn;
    this.tvAddOrEditGtwSmManageName = tvAddOrEditGtwSmManageName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddOrEditGatewaySmartManageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for the case with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddOrEditGatewaySmartManageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only for layout params, because attachment is handled by the
    // explicit addView below. That avoids adding the root twice. A null parent with attachToParent
    // true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_add_or_edit_gateway_smart_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddOrEditGatewaySmartManageBinding bind(@NonNull View rootView) {
    // Declared outside the block so the throw after it can read the ID that failed.
    int id;
    missingId: {
      // Lookups run in a fixed order, and the first absent view ends the search. If both the light
      // image and the name label are missing, the error names iv_add_or_edit_gtw_sm_manage_light
      // because it is checked first.
      id = R.id.iv_add_or_edit_gtw_sm_manage_light;
      ImageView ivAddOrEditGtwSmManageLight = ViewBindings.findChildViewById(rootView, id);
      if (ivAddOrEditGtwSmManageLight == null) {
        break missingId;
      }

      id = R.id.rcv_add_or_edit_gtw_sm_manage;
      RecyclerView rcvAddOrEditGtwSmManage = ViewBindings.findChildViewById(rootView, id);
      if (rcvAddOrEditGtwSmManage == null) {
        break missingId;
      }

      id = R.id.rl_add_or_edit_gtw_sm_manage_add;
      RelativeLayout rlAddOrEditGtwSmManageAdd = ViewBindings.findChildViewById(rootView, id);
      if (rlAddOrEditGtwSmManageAdd == null) {
        break missingId;
      }

      id = R.id.tb_add_or_edit_gtw_sm_manage;
      TitleBar tbAddOrEditGtwSmManage = ViewBindings.findChildViewById(rootView, id);
      if (tbAddOrEditGtwSmManage == null) {
        break missingId;
      }

      id = R.id.tv_add_or_edit_gtw_sm_manage_add;
      TextView tvAddOrEditGtwSmManageAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAddOrEditGtwSmManageAdd == null) {
        break missingId;
      }

      id = R.id.tv_add_or_edit_gtw_sm_manage_light_off;
      TextView tvAddOrEditGtwSmManageLightOff = ViewBindings.findChildViewById(rootView, id);
      if (tvAddOrEditGtwSmManageLightOff == null) {
        break missingId;
      }

      id = R.id.tv_add_or_edit_gtw_sm_manage_light_on;
      TextView tvAddOrEditGtwSmManageLightOn = ViewBindings.findChildViewById(rootView, id);
      if (tvAddOrEditGtwSmManageLightOn == null) {
        break missingId;
      }

      id = R.id.tv_add_or_edit_gtw_sm_manage_name;
      TextView tvAddOrEditGtwSmManageName = ViewBindings.findChildViewById(rootView, id);
      if (tvAddOrEditGtwSmManageName == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a LinearLayout; another type
      // throws ClassCastException.
      return new ActivityAddOrEditGatewaySmartManageBinding((LinearLayout) rootView,
          ivAddOrEditGtwSmManageLight, rcvAddOrEditGtwSmManage, rlAddOrEditGtwSmManageAdd,
          tbAddOrEditGtwSmManage, tvAddOrEditGtwSmManageAdd, tvAddOrEditGtwSmManageLightOff,
          tvAddOrEditGtwSmManageLightOn, tvAddOrEditGtwSmManageName);
    }
    // Converts the numeric ID into its package:type/entry resource name so the exception message
    // points at the layout entry to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
