/*
 * Binds the activity_device_8626_set_color layout, a FrameLayout root holding a bottom navigation
 * bar and a ViewPager2. inflate creates the view tree and passes the root to bind. bind finds the
 * two children by id, throws naming the first one missing, and stores the root both as the private
 * root field and as fl8621cSetColorTop.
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

public final class ActivityDevice8626SetColorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BottomNavigationView bnvSetColor;

  /**
   * Refers to the root view itself, so it is the same object getRoot returns, not a nested
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout fl8621cSetColorTop;

  @NonNull
  public final ViewPager2 vp2SetColor;

  private ActivityDevice8626SetColorBinding(@NonNull FrameLayout rootView,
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
  public static ActivityDevice8626SetColorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is unattached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevice8626SetColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater lets the code below decide on attaching; a non-null parent
    // still supplies layout params, and attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_device_8626_set_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevice8626SetColorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bnv_set_color;
      BottomNavigationView bnvSetColor = ViewBindings.findChildViewById(rootView, id);
      if (bnvSetColor == null) {
        break missingId;
      }

      // The root is always present, so no search or null check is done here; a failure in the next
      // lookup overwrites id before it is read.
      FrameLayout fl8621cSetColorTop = (FrameLayout) rootView;

      id = R.id.vp2_set_color;
      ViewPager2 vp2SetColor = ViewBindings.findChildViewById(rootView, id);
      if (vp2SetColor == null) {
        break missingId;
      }

      // The same cast of rootView fills both FrameLayout arguments; a root of another type throws
      // ClassCastException.
      return new ActivityDevice8626SetColorBinding((FrameLayout) rootView, bnvSetColor,
          fl8621cSetColorTop, vp2SetColor);
    }
    // Only reached via a break; the message names whichever id was set last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
