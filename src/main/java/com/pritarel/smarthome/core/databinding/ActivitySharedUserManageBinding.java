/*
 * Binds the activity_shared_user_manage layout, whose root is a LinearLayout, to seven typed child
 * views. These are a button, a back image, a frame, an inner linear layout, a list, a
 * SmartRefreshLayout and a title. inflate creates the tree and defers to bind. bind resolves every
 * id before it calls the private constructor and throws on the first one it cannot find.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

public final class ActivitySharedUserManageBinding implements ViewBinding {
  /**
   * Root of the layout. It is a LinearLayout here, and bind relies on this when it casts the view
   * passed in.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddUserShared;

  @NonNull
  public final ImageView ivBackSharedUserManage;

  /**
   * Typed as FrameLayout, so the view with id ll_empty_shared_user_manage must be a FrameLayout or
   * a subclass of it.
   */
  @NonNull
  public final FrameLayout llEmptySharedUserManage;

  @NonNull
  public final LinearLayout llMembersSharedUserManage;

  @NonNull
  public final RecyclerView rvSharedUserManage;

  @NonNull
  public final SmartRefreshLayout srlSharedUserManage;

  @NonNull
  public final TextView tvTitleSharedUserManage;

  /**
   * Only bind calls this, and every reference it passes has already been checked.
   */
  private ActivitySharedUserManageBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddUserShared, @NonNull ImageView ivBackSharedUserManage,
      @NonNull FrameLayout llEmptySharedUserManage,
      @NonNull LinearLayout llMembersSharedUserManage, @NonNull RecyclerView rvSharedUserManage,
      @NonNull SmartRefreshLayout srlSharedUserManage,
      @NonNull TextView tvTitleSharedUserManage) {
    this.rootView = rootView;
    this.btnAddUserShared = btnAddUserShared;
    this.ivBackSharedUserManage = ivBackSharedUserManage;
    this.llEmptySharedUserManage = llEmptySharedUserManage;
    this.llMembersSharedUserManage = llMembersSharedUserManage;
    this.rvSharedUserManage = rvSharedUserManage;
    this.srlSharedUserManage = srlSharedUserManage;
    this.tvTitleSharedUserManage = tvTitleSharedUserManage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySharedUserManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySharedUserManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and calling addView afterwards gives the same result as
    // letting the inflater attach, but keeps the root in hand for bind. A null parent combined
    // with true throws at addView.
    View root = inflater.inflate(R.layout.activity_shared_user_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySharedUserManageBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in this order: btn_add_user_shared, then the back image, the empty frame,
    // the members layout, the list, the refresh layout and the title. The first null breaks out
    // and leaves id set to that view.
    missingId: {
      id = R.id.btn_add_user_shared;
      Button btnAddUserShared = ViewBindings.findChildViewById(rootView, id);
      if (btnAddUserShared == null) {
        break missingId;
      }

      id = R.id.iv_back_shared_user_manage;
      ImageView ivBackSharedUserManage = ViewBindings.findChildViewById(rootView, id);
      if (ivBackSharedUserManage == null) {
        break missingId;
      }

      id = R.id.ll_empty_shared_user_manage;
      FrameLayout llEmptySharedUserManage = ViewBindings.findChildViewById(rootView, id);
      if (llEmptySharedUserManage == null) {
        break missingId;
      }

      id = R.id.ll_members_shared_user_manage;
      LinearLayout llMembersSharedUserManage = ViewBindings.findChildViewById(rootView, id);
      if (llMembersSharedUserManage == null) {
        break missingId;
      }

      id = R.id.rv_shared_user_manage;
      RecyclerView rvSharedUserManage = ViewBindings.findChildViewById(rootView, id);
      if (rvSharedUserManage == null) {
        break missingId;
      }

      id = R.id.srl_shared_user_manage;
      SmartRefreshLayout srlSharedUserManage = ViewBindings.findChildViewById(rootView, id);
      if (srlSharedUserManage == null) {
        break missingId;
      }

      id = R.id.tv_title_shared_user_manage;
      TextView tvTitleSharedUserManage = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSharedUserManage == null) {
        break missingId;
      }

      // Reached only when all seven lookups return views. The cast to LinearLayout assumes the
      // bound root has that type.
      return new ActivitySharedUserManageBinding((LinearLayout) rootView, btnAddUserShared,
          ivBackSharedUserManage, llEmptySharedUserManage, llMembersSharedUserManage,
          rvSharedUserManage, srlSharedUserManage, tvTitleSharedUserManage);
    }
    // getResourceName gives the package-qualified name of the id, which is joined onto the fixed
    // prefix to build the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
