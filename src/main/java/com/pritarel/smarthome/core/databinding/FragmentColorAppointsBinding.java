/*
 * Binds the fragment_color_appoints layout, whose root is a LinearLayout, to five typed, non-null
 * view fields. Both inflate overloads end in bind, which looks up every required child by id and
 * either returns a complete binding or throws. This means no instance can exist with a missing
 * view.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

/**
 * Instances come only from bind, so every public field refers to a view that was found under the
 * root passed to bind.
 */
public final class FragmentColorAppointsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivColorAppointsBack;

  @NonNull
  public final RecyclerView rvColorAppoints;

  @NonNull
  public final SmartRefreshLayout srlColorAppoints;

  @NonNull
  public final SwitchButton swbColorAppointTotalSwitch;

  @NonNull
  public final TextView tvColorAppointAdd;

  private FragmentColorAppointsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivColorAppointsBack, @NonNull RecyclerView rvColorAppoints,
      @NonNull SmartRefreshLayout srlColorAppoints,
      @NonNull SwitchButton swbColorAppointTotalSwitch, @NonNull TextView tvColorAppointAdd) {
    // Reached only from bind, after every lookup has returned non-null.
    this.rootView = rootView;
    this.ivColorAppointsBack = ivColorAppointsBack;
    this.rvColorAppoints = rvColorAppoints;
    this.srlColorAppoints = srlColorAppoints;
    this.swbColorAppointTotalSwitch = swbColorAppointTotalSwitch;
    this.tvColorAppointAdd = tvColorAppointAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentColorAppointsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to generate LayoutParams from, so the root's
    // layout_ attributes are not applied until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentColorAppointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. With true, LayoutInflater would return the parent
    // instead of the layout's root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_color_appoints, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentColorAppointsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id that failed.
    // Success returns from inside the block, so the code after it only runs on a miss.
    missingId: {
      id = R.id.iv_color_appoints_back;
      ImageView ivColorAppointsBack = ViewBindings.findChildViewById(rootView, id);
      if (ivColorAppointsBack == null) {
        break missingId;
      }

      id = R.id.rv_color_appoints;
      RecyclerView rvColorAppoints = ViewBindings.findChildViewById(rootView, id);
      if (rvColorAppoints == null) {
        break missingId;
      }

      id = R.id.srl_color_appoints;
      SmartRefreshLayout srlColorAppoints = ViewBindings.findChildViewById(rootView, id);
      if (srlColorAppoints == null) {
        break missingId;
      }

      id = R.id.swb_color_appoint_total_switch;
      SwitchButton swbColorAppointTotalSwitch = ViewBindings.findChildViewById(rootView, id);
      if (swbColorAppointTotalSwitch == null) {
        break missingId;
      }

      id = R.id.tv_color_appoint_add;
      TextView tvColorAppointAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvColorAppointAdd == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentColorAppointsBinding((LinearLayout) rootView, ivColorAppointsBack,
          rvColorAppoints, srlColorAppoints, swbColorAppointTotalSwitch, tvColorAppointAdd);
    }
    // Lookups stop at the first miss, so if both rv_color_appoints and tv_color_appoint_add are
    // absent, only the former is named, as package:id/rv_color_appoints.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
