/*
 * Binds the activity_device_8625l layout, a FrameLayout root holding a bottom navigation bar and a
 * ViewPager2. inflate creates the views and passes the root to bind. bind looks up the two
 * children by id and throws with the name of the first missing one. The root itself is also stored
 * as fl8621cSetColorTop, so two fields point to one view.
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

public final class ActivityDevice8625lBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BottomNavigationView bnvSetColor;

  /**
   * Holds the layout root itself, the same object getRoot returns, not a child view.
   */
  @NonNull
  public final FrameLayout fl8621cSetColorTop;

  @NonNull
  public final ViewPager2 vp2SetColor;

  private ActivityDevice8625lBinding(@NonNull FrameLayout rootView,
      @NonNull BottomNavigationView bnvSetColor, @NonNull FrameLayout fl8621cSetColorTop,
      @NonNull ViewPager2 vp2SetColor) {
    this.rootView = rootView;
    this.bnvSetColor = bnvSetColor;
    this.fl8621cSetColorTop = fl8621cSetColorTop;
    this.vp2SetColor = vp2SetColor;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevice8625lBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root is left unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevice8625lBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so a given parent only supplies layout params; attachToParent
    // true requires a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.activity_device_8625l, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevice8625lBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bnv_set_color;
      BottomNavigationView bnvSetColor = ViewBindings.findChildViewById(rootView, id);
      if (bnvSetColor == null) {
        break missingId;
      }

      // Needs no lookup or null check, since the root is always present; id keeps the previous
      // value but is not read unless a later lookup fails.
      FrameLayout fl8621cSetColorTop = (FrameLayout) rootView;

      id = R.id.vp2_set_color;
      ViewPager2 vp2SetColor = ViewBindings.findChildViewById(rootView, id);
      if (vp2SetColor == null) {
        break missingId;
      }

      // Both FrameLayout arguments are the same cast of rootView; a root of another type throws
      // ClassCastException.
      return new ActivityDevice8625lBinding((FrameLayout) rootView, bnvSetColor,
          fl8621cSetColorTop, vp2SetColor);
    }
    // Reached only through a break, so id is the first required child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
