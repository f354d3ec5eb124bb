/*
 * Holds direct references to the three child views of the activity_device_8580_timing layout (a
 * RecyclerView, a TitleBar and a TextView) under a LinearLayout root. Both inflate overloads build
 * the view tree and pass its root to bind. bind looks each child up in a fixed order and either
 * throws, naming the first missing id, or calls the private constructor. Callers then read the
 * public fields and place getRoot on screen.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.pritarel.smarthome.core.R;

/**
 * Only bind creates instances, so an object never exists with a missing view, and each field is
 * set once and is non-null.
 */
public final class ActivityDevice8580TimingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv8580Timing;

  @NonNull
  public final TitleBar tb8580Timing;

  @NonNull
  public final TextView tv8580TimingAddReservation;

  private ActivityDevice8580TimingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rv8580Timing, @NonNull TitleBar tb8580Timing,
      @NonNull TextView tv8580TimingAddReservation) {
    this.rootView = rootView;
    this.rv8580Timing = rv8580Timing;
    this.tb8580Timing = tb8580Timing;
    this.tv8580TimingAddReservation = tv8580TimingAddReservation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevice8580TimingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevice8580TimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded. With true, the inflater would return parent instead of the
    // new root, and bind would search the wrong tree. parent still supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.activity_device_8580_timing, parent, false);
    // When this flag is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevice8580TimingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup leaves this block with id still holding the id just tried. If tb_8580_timing
    // is absent, the message names it and the text view is never searched.
    missingId: {
      id = R.id.rv_8580_timing;
      RecyclerView rv8580Timing = ViewBindings.findChildViewById(rootView, id);
      if (rv8580Timing == null) {
        break missingId;
      }

      id = R.id.tb_8580_timing;
      TitleBar tb8580Timing = ViewBindings.findChildViewById(rootView, id);
      if (tb8580Timing == null) {
        break missingId;
      }

      id = R.id.tv_8580_timing_add_reservation;
      TextView tv8580TimingAddReservation = ViewBindings.findChildViewById(rootView, id);
      if (tv8580TimingAddReservation == null) {
        break missingId;
      }

      return new ActivityDevice8580TimingBinding((LinearLayout) rootView, rv8580Timing, tb8580Timing,
          tv8580TimingAddReservation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
