/*
 * Binds the fragment_device_8661_appoints layout: an androidx RecyclerView, a SmartRefreshLayout,
 * two text views and an image view, under a LinearLayout root. The inflate overloads inflate the
 * layout and delegate to bind, which can also wrap an existing tree. bind looks up all five ids in
 * order and constructs the binding only if each is present; otherwise it throws with the first
 * missing view's resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of fragment_device_8661_appoints, rooted at a LinearLayout.
 */
public final class FragmentDevice8661AppointsBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field, set once from a successful lookup and never null afterwards.
   */
  @NonNull
  public final RecyclerView rv8661PumpAppoints;

  @NonNull
  public final TextView tv8661PumpAppointsTitle;

  @NonNull
  public final SmartRefreshLayout srl8661PumpAppoints;

  /**
   * Declared as ImageView, so the view under this id must be an ImageView even though the name
   * starts with tv.
   */
  @NonNull
  public final ImageView tv8661PumpAppointsBack;

  @NonNull
  public final TextView tv8661PumpAppointsAdd;

  /**
   * Private; only bind builds instances, after checking every view.
   */
  private FragmentDevice8661AppointsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv8661PumpAppoints, @NonNull TextView tv8661PumpAppointsTitle, @NonNull SmartRefreshLayout srl8661PumpAppoints, @NonNull ImageView tv8661PumpAppointsBack, @NonNull TextView tv8661PumpAppointsAdd) {
    this.rootView = rootView;
    this.rv8661PumpAppoints = rv8661PumpAppoints;
    this.tv8661PumpAppointsTitle = tv8661PumpAppointsTitle;
    this.srl8661PumpAppoints = srl8661PumpAppoints;
    this.tv8661PumpAppointsBack = tv8661PumpAppointsBack;
    this.tv8661PumpAppointsAdd = tv8661PumpAppointsAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice8661AppointsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice8661AppointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; parent only supplies layout params, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.fragment_device_8661_appoints, parent, false);
    // Requires a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice8661AppointsBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out of this block, leaving id set to the missing view; lookups
    // run in order, so the earliest absent view is the one reported.
    missingId: {
      id = R.id.rv_8661_pump_appoints;
      RecyclerView rv8661PumpAppoints = ViewBindings.findChildViewById(rootView, id);
      if (rv8661PumpAppoints == null) {
        break missingId;
      }

      id = R.id.tv_8661_pump_appoints_title;
      TextView tv8661PumpAppointsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv8661PumpAppointsTitle == null) {
        break missingId;
      }

      id = R.id.srl_8661_pump_appoints;
      SmartRefreshLayout srl8661PumpAppoints = ViewBindings.findChildViewById(rootView, id);
      if (srl8661PumpAppoints == null) {
        break missingId;
      }

      id = R.id.tv_8661_pump_appoints_back;
      // findChildViewById's generic result is assigned straight to ImageView, so a view of another
      // class with this id fails with ClassCastException.
      ImageView tv8661PumpAppointsBack = ViewBindings.findChildViewById(rootView, id);
      if (tv8661PumpAppointsBack == null) {
        break missingId;
      }

      id = R.id.tv_8661_pump_appoints_add;
      TextView tv8661PumpAppointsAdd = ViewBindings.findChildViewById(rootView, id);
      if (tv8661PumpAppointsAdd == null) {
        break missingId;
      }

      // All five found; the cast throws ClassCastException if the layout root is not a
      // LinearLayout.
      return new FragmentDevice8661AppointsBinding((LinearLayout) rootView, rv8661PumpAppoints, tv8661PumpAppointsTitle, srl8661PumpAppoints, tv8661PumpAppointsBack, tv8661PumpAppointsAdd);
    }
    // Converts the id to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a missing required view fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
