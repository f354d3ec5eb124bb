/*
 * Exposes the views of the activity_device_8629 layout, a FrameLayout root holding a bottom
 * navigation bar and a ViewPager2. inflate creates the views and hands the root to bind. bind
 * resolves the bar and then the pager by id, throwing with the name of the first one missing. The
 * root is also stored as flDevice8629, so that field and getRoot return the same view.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pritarel.smarthome.core.R;

public final class ActivityDevice8629Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BottomNavigationView bnvDevice8629;

  /**
   * Not a child view: bind assigns the root itself here.
   */
  @NonNull
  public final FrameLayout flDevice8629;

  @NonNull
  public final ViewPager2 vp2Device8629;

  private ActivityDevice8629Binding(@NonNull FrameLayout rootView,
      @NonNull BottomNavigationView bnvDevice8629, @NonNull FrameLayout flDevice8629,
      @NonNull ViewPager2 vp2Device8629) {
    this.rootView = rootView;
    this.bnvDevice8629 = bnvDevice8629;
    this.flDevice8629 = flDevice8629;
    this.vp2Device8629 = vp2Device8629;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevice8629Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevice8629Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so a given parent only supplies layout params; attachToParent
    // true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_device_8629, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevice8629Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bnv_device_8629;
      BottomNavigationView bnvDevice8629 = ViewBindings.findChildViewById(rootView, id);
      if (bnvDevice8629 == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it cannot be missing and needs no null check.
      FrameLayout flDevice8629 = (FrameLayout) rootView;

      id = R.id.vp2_device_8629;
      ViewPager2 vp2Device8629 = ViewBindings.findChildViewById(rootView, id);
      if (vp2Device8629 == null) {
        break missingId;
      }

      // Reached with both children found; the cast fails with ClassCastException if the root is
      // not a FrameLayout.
      return new ActivityDevice8629Binding((FrameLayout) rootView, bnvDevice8629, flDevice8629,
          vp2Device8629);
    }
    // id here is the bar's or the pager's id, depending on which lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
