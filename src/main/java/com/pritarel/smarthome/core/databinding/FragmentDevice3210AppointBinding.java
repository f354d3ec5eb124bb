/*
 * Wraps layout fragment_device_3210_appoint and exposes a RecyclerView, a SmartRefreshLayout, a
 * TextView and an ImageView as final fields. The inflate overloads inflate the layout without
 * attaching, optionally add it to parent, and pass the root to bind. bind checks the four IDs in
 * order and builds an instance only when all exist, otherwise throwing a NullPointerException with
 * the first missing ID's name.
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
 * Views of fragment_device_3210_appoint, rooted at a LinearLayout.
 */
public final class FragmentDevice3210AppointBinding implements ViewBinding {
  /**
   * Stored as LinearLayout after bind casts the root, and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv3210Appoint;

  /**
   * Uses the class from the imported com.scwang refresh library. The lookup casts to it, so a
   * different view class under srl_3210_appoints throws ClassCastException in bind.
   */
  @NonNull
  public final SmartRefreshLayout srl3210Appoints;

  @NonNull
  public final TextView tv3210AddAppoint;

  @NonNull
  public final ImageView iv3210BackAppoint;

  /**
   * Private; bind is the only caller, so every field is non-null.
   */
  private FragmentDevice3210AppointBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv3210Appoint, @NonNull SmartRefreshLayout srl3210Appoints, @NonNull TextView tv3210AddAppoint, @NonNull ImageView iv3210BackAppoint) {
    this.rootView = rootView;
    this.rv3210Appoint = rv3210Appoint;
    this.srl3210Appoints = srl3210Appoints;
    this.tv3210AddAppoint = tv3210AddAppoint;
    this.iv3210BackAppoint = iv3210BackAppoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice3210AppointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice3210AppointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root instead of parent; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_device_3210_appoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice3210AppointBinding bind(@NonNull View rootView) {
    int id;
    // The RecyclerView is looked up before the refresh layout, so if both are missing,
    // R.id.rv_3210_appoint is the one reported.
    missingId: {
      id = R.id.rv_3210_appoint;
      RecyclerView rv3210Appoint = ViewBindings.findChildViewById(rootView, id);
      if (rv3210Appoint == null) {
        break missingId;
      }

      id = R.id.srl_3210_appoints;
      SmartRefreshLayout srl3210Appoints = ViewBindings.findChildViewById(rootView, id);
      if (srl3210Appoints == null) {
        break missingId;
      }

      id = R.id.tv_3210_add_appoint;
      TextView tv3210AddAppoint = ViewBindings.findChildViewById(rootView, id);
      if (tv3210AddAppoint == null) {
        break missingId;
      }

      id = R.id.iv_3210_back_appoint;
      ImageView iv3210BackAppoint = ViewBindings.findChildViewById(rootView, id);
      if (iv3210BackAppoint == null) {
        break missingId;
      }

      // Casts the root last; a non-LinearLayout root throws ClassCastException even after all four
      // children were found.
      return new FragmentDevice3210AppointBinding((LinearLayout) rootView, rv3210Appoint, srl3210Appoints, tv3210AddAppoint, iv3210BackAppoint);
    }
    // Reached only via break, with id still set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
