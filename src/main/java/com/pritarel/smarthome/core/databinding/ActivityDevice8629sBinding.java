/*
 * Binds the activity_device_8629s layout, whose root is a FrameLayout, to a BottomNavigationView
 * and a ViewPager2 found by id. Either inflate() overload builds the tree and passes its root to
 * bind(), which returns a fully populated binding or throws an exception naming the first missing
 * id.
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

public final class ActivityDevice8629sBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BottomNavigationView bnvDevice8629s;

  /**
   * Holds the same object as the root, because bind() assigns it from rootView rather than finding
   * it by id.
   */
  @NonNull
  public final FrameLayout fl8621cSetColorTop;

  @NonNull
  public final ViewPager2 vpDevice8629s;

  private ActivityDevice8629sBinding(@NonNull FrameLayout rootView,
      @NonNull BottomNavigationView bnvDevice8629s, @NonNull FrameLayout fl8621cSetColorTop,
      @NonNull ViewPager2 vpDevice8629s) {
    this.rootView = rootView;
    this.bnvDevice8629s = bnvDevice8629s;
    this.fl8621cSetColorTop = fl8621cSetColorTop;
    this.vpDevice8629s = vpDevice8629s;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevice8629sBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevice8629sBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so the view handed to bind() is this
    // layout's root and never parent.
    View root = inflater.inflate(R.layout.activity_device_8629s, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevice8629sBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.bnv_device_8629s;
      BottomNavigationView bnvDevice8629s = ViewBindings.findChildViewById(rootView, id);
      if (bnvDevice8629s == null) {
        break missingId;
      }

      // There is no lookup or null check here: the cast assumes the root is a FrameLayout and
      // throws ClassCastException otherwise, before vpDevice8629s is searched.
      FrameLayout fl8621cSetColorTop = (FrameLayout) rootView;

      id = R.id.vp_device_8629s;
      ViewPager2 vpDevice8629s = ViewBindings.findChildViewById(rootView, id);
      if (vpDevice8629s == null) {
        break missingId;
      }

      return new ActivityDevice8629sBinding((FrameLayout) rootView, bnvDevice8629s,
          fl8621cSetColorTop, vpDevice8629s);
    }
    // Reached only by a break, with id holding the first id whose lookup returned null. For
    // example, it holds vp_device_8629s when the navigation view exists but the pager does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
