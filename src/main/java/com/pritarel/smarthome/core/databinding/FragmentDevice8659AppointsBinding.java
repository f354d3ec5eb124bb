/*
 * Gives typed access to the views of the fragment_device_8659_appoints layout: an AppBarLayout, a
 * Toolbar, a SmartRefreshLayout, a RecyclerView, two text views and an image view. inflate builds
 * the layout and hands its root to bind. bind finds seven required views by id in order and throws
 * naming the first one missing. The root is reachable only through getRoot, because no public
 * field holds it.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

public final class FragmentDevice8659AppointsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout abl8659Appoints;

  @NonNull
  public final RecyclerView rv8659Appoints;

  /**
   * SmartRefreshLayout comes from the com.scwang refresh library; this class only stores the
   * reference, and refresh listeners are set by its users.
   */
  @NonNull
  public final SmartRefreshLayout srl8659Appoints;

  @NonNull
  public final Toolbar tb8659Appoints;

  @NonNull
  public final TextView tv8659AppointsAdd;

  /**
   * Declared as an ImageView despite its prefix; bind looks it up with this type, so the layout's
   * view with this id must be an ImageView.
   */
  @NonNull
  public final ImageView tv8659AppointsBack;

  @NonNull
  public final TextView tv8659AppointsTitle;

  private FragmentDevice8659AppointsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout abl8659Appoints, @NonNull RecyclerView rv8659Appoints,
      @NonNull SmartRefreshLayout srl8659Appoints, @NonNull Toolbar tb8659Appoints,
      @NonNull TextView tv8659AppointsAdd, @NonNull ImageView tv8659AppointsBack,
      @NonNull TextView tv8659AppointsTitle) {
    this.rootView = rootView;
    this.abl8659Appoints = abl8659Appoints;
    this.rv8659Appoints = rv8659Appoints;
    this.srl8659Appoints = srl8659Appoints;
    this.tb8659Appoints = tb8659Appoints;
    this.tv8659AppointsAdd = tv8659AppointsAdd;
    this.tv8659AppointsBack = tv8659AppointsBack;
    this.tv8659AppointsTitle = tv8659AppointsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice8659AppointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice8659AppointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets this layout's own root; the manual attach below requires
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_device_8659_appoints, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice8659AppointsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block, skipping the return, and id keeps the value that
    // was just tried.
    missingId: {
      id = R.id.abl_8659_appoints;
      AppBarLayout abl8659Appoints = ViewBindings.findChildViewById(rootView, id);
      if (abl8659Appoints == null) {
        break missingId;
      }

      id = R.id.rv_8659_appoints;
      RecyclerView rv8659Appoints = ViewBindings.findChildViewById(rootView, id);
      if (rv8659Appoints == null) {
        break missingId;
      }

      id = R.id.srl_8659_appoints;
      SmartRefreshLayout srl8659Appoints = ViewBindings.findChildViewById(rootView, id);
      if (srl8659Appoints == null) {
        break missingId;
      }

      id = R.id.tb_8659_appoints;
      Toolbar tb8659Appoints = ViewBindings.findChildViewById(rootView, id);
      if (tb8659Appoints == null) {
        break missingId;
      }

      id = R.id.tv_8659_appoints_add;
      TextView tv8659AppointsAdd = ViewBindings.findChildViewById(rootView, id);
      if (tv8659AppointsAdd == null) {
        break missingId;
      }

      id = R.id.tv_8659_appoints_back;
      ImageView tv8659AppointsBack = ViewBindings.findChildViewById(rootView, id);
      if (tv8659AppointsBack == null) {
        break missingId;
      }

      id = R.id.tv_8659_appoints_title;
      TextView tv8659AppointsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv8659AppointsTitle == null) {
        break missingId;
      }

      // Only reached when all seven lookups succeeded; the cast fails if the root is not a
      // LinearLayout.
      return new FragmentDevice8659AppointsBinding((LinearLayout) rootView, abl8659Appoints,
          rv8659Appoints, srl8659Appoints, tb8659Appoints, tv8659AppointsAdd, tv8659AppointsBack,
          tv8659AppointsTitle);
    }
    // Example: if only tb_8659_appoints is missing, the first three lookups pass, id is
    // R.id.tb_8659_appoints, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
