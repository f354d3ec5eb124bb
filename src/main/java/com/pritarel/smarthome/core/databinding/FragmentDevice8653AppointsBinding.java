/*
 * Binds the appointment-list layout, whose root is a LinearLayout, to seven typed views: an app
 * bar, a toolbar, a back image, title and add texts, a SmartRefreshLayout and a RecyclerView.
 * inflate loads the layout and passes its root to bind. bind checks the views one by one in a
 * fixed order and throws, naming the first one that is absent. The binding only holds references
 * and sets no listeners or data, so the caller wires behaviour after bind returns.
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

public final class FragmentDevice8653AppointsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout abl8653Appoints;

  @NonNull
  public final RecyclerView rv8653Appoints;

  @NonNull
  public final SmartRefreshLayout srl8653Appoints;

  @NonNull
  public final Toolbar tb8653Appoints;

  @NonNull
  public final TextView tv8653AppointsAdd;

  /**
   * This field is typed as ImageView, not TextView. bind assigns the lookup to that type, so the
   * layout's view must be an ImageView or a ClassCastException occurs.
   */
  @NonNull
  public final ImageView tv8653AppointsBack;

  @NonNull
  public final TextView tv8653AppointsTitle;

  private FragmentDevice8653AppointsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout abl8653Appoints, @NonNull RecyclerView rv8653Appoints,
      @NonNull SmartRefreshLayout srl8653Appoints, @NonNull Toolbar tb8653Appoints,
      @NonNull TextView tv8653AppointsAdd, @NonNull ImageView tv8653AppointsBack,
      @NonNull TextView tv8653AppointsTitle) {
    this.rootView = rootView;
    this.abl8653Appoints = abl8653Appoints;
    this.rv8653Appoints = rv8653Appoints;
    this.srl8653Appoints = srl8653Appoints;
    this.tb8653Appoints = tb8653Appoints;
    this.tv8653AppointsAdd = tv8653AppointsAdd;
    this.tv8653AppointsBack = tv8653AppointsBack;
    this.tv8653AppointsTitle = tv8653AppointsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice8653AppointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice8653AppointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; the addView below attaches the
    // view, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_device_8653_appoints, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice8653AppointsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in declaration order and stop at the first null. For example, if the app bar and
    // recycler are found but the refresh layout is absent, control leaves with id set to
    // srl_8653_appoints and skips the four later lookups.
    missingId: {
      id = R.id.abl_8653_appoints;
      AppBarLayout abl8653Appoints = ViewBindings.findChildViewById(rootView, id);
      if (abl8653Appoints == null) {
        break missingId;
      }

      id = R.id.rv_8653_appoints;
      RecyclerView rv8653Appoints = ViewBindings.findChildViewById(rootView, id);
      if (rv8653Appoints == null) {
        break missingId;
      }

      id = R.id.srl_8653_appoints;
      SmartRefreshLayout srl8653Appoints = ViewBindings.findChildViewById(rootView, id);
      if (srl8653Appoints == null) {
        break missingId;
      }

      id = R.id.tb_8653_appoints;
      Toolbar tb8653Appoints = ViewBindings.findChildViewById(rootView, id);
      if (tb8653Appoints == null) {
        break missingId;
      }

      id = R.id.tv_8653_appoints_add;
      TextView tv8653AppointsAdd = ViewBindings.findChildViewById(rootView, id);
      if (tv8653AppointsAdd == null) {
        break missingId;
      }

      id = R.id.tv_8653_appoints_back;
      ImageView tv8653AppointsBack = ViewBindings.findChildViewById(rootView, id);
      if (tv8653AppointsBack == null) {
        break missingId;
      }

      id = R.id.tv_8653_appoints_title;
      TextView tv8653AppointsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv8653AppointsTitle == null) {
        break missingId;
      }

      // rootView is cast, not searched, because findChildViewById looks only below it; a root that
      // is not a LinearLayout throws ClassCastException.
      return new FragmentDevice8653AppointsBinding((LinearLayout) rootView, abl8653Appoints,
          rv8653Appoints, srl8653Appoints, tb8653Appoints, tv8653AppointsAdd, tv8653AppointsBack,
          tv8653AppointsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name from getResourceName, so a mismatched layout reports
    // which id it lacks instead of failing later on a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
