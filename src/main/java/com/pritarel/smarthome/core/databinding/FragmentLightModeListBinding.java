/*
 * Binds the light mode list layout to typed fields. inflate builds the view tree from
 * fragment_light_mode_list and passes its root to bind. bind looks up seven required child views
 * by id. It either wraps them together with the LinearLayout root, or throws naming the first id
 * it could not find, so a partly filled instance is never built. Callers then use the public final
 * fields for the views and getRoot for the root.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.pritarel.smarthome.core.R;

public final class FragmentLightModeListBinding implements ViewBinding {
  /**
   * Reached only through getRoot; because bind casts the passed view to LinearLayout, a layout
   * whose root is another view type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout abl8683cLightModeList;

  @NonNull
  public final Button bt8683cLightModeListCreate;

  @NonNull
  public final Button bt8683cLightModeListEdit;

  @NonNull
  public final ImageView iv8683cLightModeListBack;

  @NonNull
  public final RecyclerView rvLightModeList;

  @NonNull
  public final Toolbar tb8683cLightModeList;

  @NonNull
  public final TextView tv8683cLightModeListTitle;

  /**
   * Private, so bind is the only way to get an instance, and every field is non-null once it
   * returns.
   */
  private FragmentLightModeListBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout abl8683cLightModeList, @NonNull Button bt8683cLightModeListCreate,
      @NonNull Button bt8683cLightModeListEdit, @NonNull ImageView iv8683cLightModeListBack,
      @NonNull RecyclerView rvLightModeList, @NonNull Toolbar tb8683cLightModeList,
      @NonNull TextView tv8683cLightModeListTitle) {
    this.rootView = rootView;
    this.abl8683cLightModeList = abl8683cLightModeList;
    this.bt8683cLightModeListCreate = bt8683cLightModeListCreate;
    this.bt8683cLightModeListEdit = bt8683cLightModeListEdit;
    this.iv8683cLightModeListBack = iv8683cLightModeListBack;
    this.rvLightModeList = rvLightModeList;
    this.tb8683cLightModeList = tb8683cLightModeList;
    this.tv8683cLightModeListTitle = tv8683cLightModeListTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLightModeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLightModeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, then adds the root by hand below; a non-null parent still
    // lets the inflater build matching layout params for the root.
    View root = inflater.inflate(R.layout.fragment_light_mode_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLightModeListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Views are checked in a fixed order: app bar, create button, edit button, back image, list,
      // toolbar, title. If both the toolbar and the title are absent, id holds
      // tb_8683c_light_mode_list when the block is left, and the title is never looked up.
      id = R.id.abl_8683c_light_mode_list;
      AppBarLayout abl8683cLightModeList = ViewBindings.findChildViewById(rootView, id);
      if (abl8683cLightModeList == null) {
        break missingId;
      }

      id = R.id.bt_8683c_light_mode_list_create;
      Button bt8683cLightModeListCreate = ViewBindings.findChildViewById(rootView, id);
      if (bt8683cLightModeListCreate == null) {
        break missingId;
      }

      id = R.id.bt_8683c_light_mode_list_edit;
      Button bt8683cLightModeListEdit = ViewBindings.findChildViewById(rootView, id);
      if (bt8683cLightModeListEdit == null) {
        break missingId;
      }

      id = R.id.iv_8683c_light_mode_list_back;
      ImageView iv8683cLightModeListBack = ViewBindings.findChildViewById(rootView, id);
      if (iv8683cLightModeListBack == null) {
        break missingId;
      }

      id = R.id.rv_light_mode_list;
      RecyclerView rvLightModeList = ViewBindings.findChildViewById(rootView, id);
      if (rvLightModeList == null) {
        break missingId;
      }

      id = R.id.tb_8683c_light_mode_list;
      Toolbar tb8683cLightModeList = ViewBindings.findChildViewById(rootView, id);
      if (tb8683cLightModeList == null) {
        break missingId;
      }

      id = R.id.tv_8683c_light_mode_list_title;
      TextView tv8683cLightModeListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv8683cLightModeListTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups found a view.
      return new FragmentLightModeListBinding((LinearLayout) rootView, abl8683cLightModeList,
          bt8683cLightModeListCreate, bt8683cLightModeListEdit, iv8683cLightModeListBack,
          rvLightModeList, tb8683cLightModeList, tv8683cLightModeListTitle);
    }
    // Turns the numeric id into its package:type/entry resource name, so the message names the
    // view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
