/*
 * Binds the five child views of the fragment_device_8629s_home_color layout, whose root must be a
 * LinearLayout, to typed final fields. Both inflate methods end in bind, which finds each view by
 * id in order and throws for the first one absent. A returned binding therefore has every field
 * set.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;

public final class FragmentDevice8629sHomeColorBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same view that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout ablDevice8629sHomeColor;

  @NonNull
  public final ImageView ivDevice8629sHomeColorBack;

  @NonNull
  public final ImageView ivDevice8629sHomeColorConnectState;

  @NonNull
  public final TabLayout tbDevice8629sHomeColor;

  @NonNull
  public final ViewPager2 vp2Device8629sHomeColor;

  /**
   * Private, so instances come only from bind once all five views have been found.
   */
  private FragmentDevice8629sHomeColorBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout ablDevice8629sHomeColor, @NonNull ImageView ivDevice8629sHomeColorBack,
      @NonNull ImageView ivDevice8629sHomeColorConnectState,
      @NonNull TabLayout tbDevice8629sHomeColor, @NonNull ViewPager2 vp2Device8629sHomeColor) {
    this.rootView = rootView;
    this.ablDevice8629sHomeColor = ablDevice8629sHomeColor;
    this.ivDevice8629sHomeColorBack = ivDevice8629sHomeColorBack;
    this.ivDevice8629sHomeColorConnectState = ivDevice8629sHomeColorConnectState;
    this.tbDevice8629sHomeColor = tbDevice8629sHomeColor;
    this.vp2Device8629sHomeColor = vp2Device8629sHomeColor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice8629sHomeColorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice8629sHomeColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the layout's own root for bind, while the parent still supplies
    // its layout params.
    View root = inflater.inflate(R.layout.fragment_device_8629s_home_color, parent, false);
    // With attachToParent true, parent must be non-null, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice8629sHomeColorBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one ends the lookup.
    int id;
    // Any failed lookup breaks to the throw below with id still naming the view that was not
    // found.
    missingId: {
      id = R.id.abl_device_8629s_home_color;
      AppBarLayout ablDevice8629sHomeColor = ViewBindings.findChildViewById(rootView, id);
      if (ablDevice8629sHomeColor == null) {
        break missingId;
      }

      id = R.id.iv_device_8629s_home_color_back;
      ImageView ivDevice8629sHomeColorBack = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice8629sHomeColorBack == null) {
        break missingId;
      }

      id = R.id.iv_device_8629s_home_color_connect_state;
      ImageView ivDevice8629sHomeColorConnectState = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice8629sHomeColorConnectState == null) {
        break missingId;
      }

      id = R.id.tb_device_8629s_home_color;
      TabLayout tbDevice8629sHomeColor = ViewBindings.findChildViewById(rootView, id);
      if (tbDevice8629sHomeColor == null) {
        break missingId;
      }

      id = R.id.vp2_device_8629s_home_color;
      ViewPager2 vp2Device8629sHomeColor = ViewBindings.findChildViewById(rootView, id);
      if (vp2Device8629sHomeColor == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and fails with a ClassCastException otherwise.
      return new FragmentDevice8629sHomeColorBinding((LinearLayout) rootView,
          ablDevice8629sHomeColor, ivDevice8629sHomeColorBack, ivDevice8629sHomeColorConnectState,
          tbDevice8629sHomeColor, vp2Device8629sHomeColor);
    }
    // Turns the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
