/*
 * Binds a list screen made of a LinearLayout root, an app bar with a toolbar, and a back icon. It
 * also holds a RecyclerView and three TextViews, including add and clear controls. inflate builds
 * the view tree and hands it to bind. bind finds all seven children by id in a fixed order and
 * throws at the first one absent; otherwise it stores them in final fields read directly by the
 * caller. getRoot returns the LinearLayout to use as the fragment's view.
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
import com.pritarel.smarthome.core.R;

public final class FragmentDevice8216AppointsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout abl8216Appoints;

  @NonNull
  public final ImageView iv8216AppointsBack;

  @NonNull
  public final RecyclerView rv8216Appoints;

  @NonNull
  public final Toolbar tb8216Appoints;

  @NonNull
  public final TextView tv8216AppointsAdd;

  @NonNull
  public final TextView tv8216AppointsClear;

  @NonNull
  public final TextView tv8216AppointsTitle;

  /**
   * Private, so instances exist only after bind has found every child non-null.
   */
  private FragmentDevice8216AppointsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout abl8216Appoints, @NonNull ImageView iv8216AppointsBack,
      @NonNull RecyclerView rv8216Appoints, @NonNull Toolbar tb8216Appoints,
      @NonNull TextView tv8216AppointsAdd, @NonNull TextView tv8216AppointsClear,
      @NonNull TextView tv8216AppointsTitle) {
    this.rootView = rootView;
    this.abl8216Appoints = abl8216Appoints;
    this.iv8216AppointsBack = iv8216AppointsBack;
    this.rv8216Appoints = rv8216Appoints;
    this.tb8216Appoints = tb8216Appoints;
    this.tv8216AppointsAdd = tv8216AppointsAdd;
    this.tv8216AppointsClear = tv8216AppointsClear;
    this.tv8216AppointsTitle = tv8216AppointsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice8216AppointsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the returned root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice8216AppointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach off gives the root the parent's layout params. Adding
    // the view is a separate step, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_device_8216_appoints, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice8216AppointsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each lookup sets id before searching, so a break leaves id naming the view that failed.
      // Lookups after the first failure do not run.
      id = R.id.abl_8216_appoints;
      AppBarLayout abl8216Appoints = ViewBindings.findChildViewById(rootView, id);
      if (abl8216Appoints == null) {
        break missingId;
      }

      id = R.id.iv_8216_appoints_back;
      ImageView iv8216AppointsBack = ViewBindings.findChildViewById(rootView, id);
      if (iv8216AppointsBack == null) {
        break missingId;
      }

      id = R.id.rv_8216_appoints;
      // The layout may use this RecyclerView class or a subclass of it for this id; any other view
      // type fails the assignment with a cast error.
      RecyclerView rv8216Appoints = ViewBindings.findChildViewById(rootView, id);
      if (rv8216Appoints == null) {
        break missingId;
      }

      id = R.id.tb_8216_appoints;
      Toolbar tb8216Appoints = ViewBindings.findChildViewById(rootView, id);
      if (tb8216Appoints == null) {
        break missingId;
      }

      id = R.id.tv_8216_appoints_add;
      TextView tv8216AppointsAdd = ViewBindings.findChildViewById(rootView, id);
      if (tv8216AppointsAdd == null) {
        break missingId;
      }

      id = R.id.tv_8216_appoints_clear;
      TextView tv8216AppointsClear = ViewBindings.findChildViewById(rootView, id);
      if (tv8216AppointsClear == null) {
        break missingId;
      }

      id = R.id.tv_8216_appoints_title;
      TextView tv8216AppointsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv8216AppointsTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the inflated root is a LinearLayout.
      return new FragmentDevice8216AppointsBinding((LinearLayout) rootView, abl8216Appoints,
          iv8216AppointsBack, rv8216Appoints, tb8216Appoints, tv8216AppointsAdd, tv8216AppointsClear,
          tv8216AppointsTitle);
    }
    // If the clear control is missing, for example, id is R.id.tv_8216_appoints_clear.
    // getResourceName turns that id into its package:type/name string, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
