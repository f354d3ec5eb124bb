/*
 * Gives typed access to the views of the fragment_device_3516_appoints layout. Both inflate
 * overloads end in bind, which finds each required child by ID and only then calls the private
 * constructor, so a built instance never holds a null view. The first child that is absent stops
 * binding with an exception naming its ID.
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
 * Views of fragment_device_3516_appoints, rooted at a LinearLayout.
 */
public final class FragmentDevice3516AppointsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv3516WifiTimingListBack;

  @NonNull
  public final TextView tv3516WifiTimingAddReservation;

  @NonNull
  public final SmartRefreshLayout srl3516Appoints;

  @NonNull
  public final RecyclerView rv3516WifiTiming;

  /**
   * Private, so every instance comes from bind after all four lookups have succeeded.
   */
  private FragmentDevice3516AppointsBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv3516WifiTimingListBack, @NonNull TextView tv3516WifiTimingAddReservation, @NonNull SmartRefreshLayout srl3516Appoints, @NonNull RecyclerView rv3516WifiTiming) {
    this.rootView = rootView;
    this.iv3516WifiTimingListBack = iv3516WifiTimingListBack;
    this.tv3516WifiTimingAddReservation = tv3516WifiTimingAddReservation;
    this.srl3516Appoints = srl3516Appoints;
    this.rv3516WifiTiming = rv3516WifiTiming;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice3516AppointsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice3516AppointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here; addView does it below, so root stays the inflated layout
    // rather than parent. A true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_device_3516_appoints, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice3516AppointsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves the missing view's ID in it. If
    // srl_3516_appoints is absent, rv_3516_wifi_timing is never searched and the message names
    // srl_3516_appoints.
    missingId: {
      id = R.id.iv_3516_wifi_timing_list_back;
      ImageView iv3516WifiTimingListBack = ViewBindings.findChildViewById(rootView, id);
      if (iv3516WifiTimingListBack == null) {
        break missingId;
      }

      id = R.id.tv_3516_wifi_timing_add_reservation;
      TextView tv3516WifiTimingAddReservation = ViewBindings.findChildViewById(rootView, id);
      if (tv3516WifiTimingAddReservation == null) {
        break missingId;
      }

      id = R.id.srl_3516_appoints;
      SmartRefreshLayout srl3516Appoints = ViewBindings.findChildViewById(rootView, id);
      if (srl3516Appoints == null) {
        break missingId;
      }

      id = R.id.rv_3516_wifi_timing;
      RecyclerView rv3516WifiTiming = ViewBindings.findChildViewById(rootView, id);
      if (rv3516WifiTiming == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new FragmentDevice3516AppointsBinding((LinearLayout) rootView, iv3516WifiTimingListBack, tv3516WifiTimingAddReservation, srl3516Appoints, rv3516WifiTiming);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
