/*
 * Wraps layout fragment_device_3201_timing_list and exposes its RecyclerView, ImageView and
 * TextView through final fields. inflate loads the layout and delegates to bind, which checks the
 * three IDs in order and builds the instance only if all exist. Otherwise it throws a
 * NullPointerException naming the first ID not found.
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
 * Views of fragment_device_3201_timing_list, rooted at a LinearLayout.
 */
public final class FragmentDevice3201TimingListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the reference is exposed; adapter and layout manager are left for callers to set.
   */
  @NonNull
  public final RecyclerView rv3201TimingList;

  @NonNull
  public final ImageView iv3201TimingListBack;

  @NonNull
  public final TextView tv3201TimingAddReservation;

  /**
   * Reached only from bind, so all three views are non-null by construction.
   */
  private FragmentDevice3201TimingListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv3201TimingList, @NonNull ImageView iv3201TimingListBack, @NonNull TextView tv3201TimingAddReservation) {
    this.rootView = rootView;
    this.rv3201TimingList = rv3201TimingList;
    this.iv3201TimingListBack = iv3201TimingListBack;
    this.tv3201TimingAddReservation = tv3201TimingAddReservation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice3201TimingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice3201TimingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root by passing attachToRoot false, then attaches manually. A true
    // attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_device_3201_timing_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice3201TimingListBinding bind(@NonNull View rootView) {
    int id;
    // Three lookups in field order. For example, if rv_3201_timing_list is present but
    // iv_3201_timing_list_back is not, id is left at R.id.iv_3201_timing_list_back, the third
    // lookup is skipped, and that name appears in the exception.
    missingId: {
      id = R.id.rv_3201_timing_list;
      RecyclerView rv3201TimingList = ViewBindings.findChildViewById(rootView, id);
      if (rv3201TimingList == null) {
        break missingId;
      }

      id = R.id.iv_3201_timing_list_back;
      ImageView iv3201TimingListBack = ViewBindings.findChildViewById(rootView, id);
      if (iv3201TimingListBack == null) {
        break missingId;
      }

      id = R.id.tv_3201_timing_add_reservation;
      TextView tv3201TimingAddReservation = ViewBindings.findChildViewById(rootView, id);
      if (tv3201TimingAddReservation == null) {
        break missingId;
      }

      // The cast requires the root handed to bind to be a LinearLayout, or ClassCastException is
      // thrown.
      return new FragmentDevice3201TimingListBinding((LinearLayout) rootView, rv3201TimingList, iv3201TimingListBack, tv3201TimingAddReservation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
