/*
 * Wraps an inflated fragment_device_310102_timing_list layout and keeps references to a
 * RecyclerView, an ImageView and a TextView found under its LinearLayout root. Both inflate
 * overloads end in bind, which looks up the three ids in a fixed order and either returns a
 * binding whose fields are all non-null or throws on the first id it cannot find.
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

/**
 * Views of fragment_device_310102_timing_list, rooted at a LinearLayout.
 */
public final class FragmentDevice310102TimingListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The RecyclerView arrives bare: no adapter or layout manager is set here, so the caller must
   * provide both before the list shows anything.
   */
  @NonNull
  public final RecyclerView rv31013102WifiTiming;

  @NonNull
  public final ImageView iv31013102WifiTimingListBack;

  @NonNull
  public final TextView tv31013102WifiTimingAddReservation;

  private FragmentDevice310102TimingListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv31013102WifiTiming, @NonNull ImageView iv31013102WifiTimingListBack, @NonNull TextView tv31013102WifiTimingAddReservation) {
    this.rootView = rootView;
    this.rv31013102WifiTiming = rv31013102WifiTiming;
    this.iv31013102WifiTimingListBack = iv31013102WifiTimingListBack;
    this.tv31013102WifiTimingAddReservation = tv31013102WifiTimingAddReservation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice310102TimingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice310102TimingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned; when attachToParent is true the
    // caller must supply a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.fragment_device_310102_timing_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice310102TimingListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which id the error reports: if several are absent, the first in this
      // sequence is named.
      id = R.id.rv_3101_3102_wifi_timing;
      RecyclerView rv31013102WifiTiming = ViewBindings.findChildViewById(rootView, id);
      if (rv31013102WifiTiming == null) {
        break missingId;
      }

      id = R.id.iv_3101_3102_wifi_timing_list_back;
      ImageView iv31013102WifiTimingListBack = ViewBindings.findChildViewById(rootView, id);
      if (iv31013102WifiTimingListBack == null) {
        break missingId;
      }

      id = R.id.tv_3101_3102_wifi_timing_add_reservation;
      TextView tv31013102WifiTimingAddReservation = ViewBindings.findChildViewById(rootView, id);
      if (tv31013102WifiTimingAddReservation == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; a non-LinearLayout root throws
      // ClassCastException at this cast.
      return new FragmentDevice310102TimingListBinding((LinearLayout) rootView, rv31013102WifiTiming, iv31013102WifiTimingListBack, tv31013102WifiTimingAddReservation);
    }
    // For example, without iv_3101_3102_wifi_timing_list_back the message ends in
    // ":id/iv_3101_3102_wifi_timing_list_back", because id still holds that value after the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
