/*
 * Binds the ten child views of the fragment_device_8629s_custom_color layout, whose root must be a
 * LinearLayout, to typed final fields. Both inflate methods end in bind, which looks each view up
 * by id in a fixed order. bind either returns a binding with every field set or throws for the
 * first id it cannot find, so a binding is never returned with a field left empty.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.elnorix.colorpickerdemo.colorpicker.view.ColorSeekView;
import com.pritarel.smarthome.core.R;

public final class FragmentDevice8629sCustomColorBinding implements ViewBinding {
  /**
   * Reached only through getRoot; it is the exact view that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout apl8629sCustomColor;

  @NonNull
  public final ColorSeekView csv8629sColorBrightness;

  @NonNull
  public final ColorSeekView csv8629sColorSpeed;

  @NonNull
  public final ImageView iv8629sCustomColorBack;

  @NonNull
  public final ImageView iv8629sCustomColorConnectState;

  @NonNull
  public final RecyclerView rv8629sCustomColor;

  @NonNull
  public final TabLayout tb8629sCustomColor;

  @NonNull
  public final TextView tv8629sColorBrightness;

  @NonNull
  public final TextView tv8629sColorSpeed;

  @NonNull
  public final TextView tv8629sCustomColor;

  /**
   * Private, so instances come only from bind, after every view has been found; the constructor
   * itself checks nothing.
   */
  private FragmentDevice8629sCustomColorBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout apl8629sCustomColor,
      @NonNull ColorSeekView csv8629sColorBrightness, @NonNull ColorSeekView csv8629sColorSpeed,
      @NonNull ImageView iv8629sCustomColorBack,
      @NonNull ImageView iv8629sCustomColorConnectState, @NonNull RecyclerView rv8629sCustomColor,
      @NonNull TabLayout tb8629sCustomColor, @NonNull TextView tv8629sColorBrightness,
      @NonNull TextView tv8629sColorSpeed, @NonNull TextView tv8629sCustomColor) {
    this.rootView = rootView;
    this.apl8629sCustomColor = apl8629sCustomColor;
    this.csv8629sColorBrightness = csv8629sColorBrightness;
    this.csv8629sColorSpeed = csv8629sColorSpeed;
    this.iv8629sCustomColorBack = iv8629sCustomColorBack;
    this.iv8629sCustomColorConnectState = iv8629sCustomColorConnectState;
    this.rv8629sCustomColor = rv8629sCustomColor;
    this.tb8629sCustomColor = tb8629sCustomColor;
    this.tv8629sColorBrightness = tv8629sColorBrightness;
    this.tv8629sColorSpeed = tv8629sColorSpeed;
    this.tv8629sCustomColor = tv8629sCustomColor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice8629sCustomColorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither given layout params from a container nor
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice8629sCustomColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false even when attaching, so the parent only supplies layout params and bind
    // gets the layout's own root; with true, inflate would return the parent.
    View root = inflater.inflate(R.layout.fragment_device_8629s_custom_color, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice8629sCustomColorBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one ends the lookup.
    int id;
    // A failed check breaks out of this block to the throw, with id left at the lookup that
    // failed; the return is reached only when all ten views are present.
    missingId: {
      id = R.id.apl_8629s_custom_color;
      AppBarLayout apl8629sCustomColor = ViewBindings.findChildViewById(rootView, id);
      if (apl8629sCustomColor == null) {
        break missingId;
      }

      id = R.id.csv_8629s_color_brightness;
      ColorSeekView csv8629sColorBrightness = ViewBindings.findChildViewById(rootView, id);
      if (csv8629sColorBrightness == null) {
        break missingId;
      }

      id = R.id.csv_8629s_color_speed;
      ColorSeekView csv8629sColorSpeed = ViewBindings.findChildViewById(rootView, id);
      if (csv8629sColorSpeed == null) {
        break missingId;
      }

      id = R.id.iv_8629s_custom_color_back;
      ImageView iv8629sCustomColorBack = ViewBindings.findChildViewById(rootView, id);
      if (iv8629sCustomColorBack == null) {
        break missingId;
      }

      id = R.id.iv_8629s_custom_color_connect_state;
      ImageView iv8629sCustomColorConnectState = ViewBindings.findChildViewById(rootView, id);
      if (iv8629sCustomColorConnectState == null) {
        break missingId;
      }

      // If the RecyclerView and the TabLayout are both absent, the walk stops here and the message
      // names only rv_8629s_custom_color.
      id = R.id.rv_8629s_custom_color;
      RecyclerView rv8629sCustomColor = ViewBindings.findChildViewById(rootView, id);
      if (rv8629sCustomColor == null) {
        break missingId;
      }

      id = R.id.tb_8629s_custom_color;
      TabLayout tb8629sCustomColor = ViewBindings.findChildViewById(rootView, id);
      if (tb8629sCustomColor == null) {
        break missingId;
      }

      id = R.id.tv_8629s_color_brightness;
      TextView tv8629sColorBrightness = ViewBindings.findChildViewById(rootView, id);
      if (tv8629sColorBrightness == null) {
        break missingId;
      }

      id = R.id.tv_8629s_color_speed;
      TextView tv8629sColorSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tv8629sColorSpeed == null) {
        break missingId;
      }

      id = R.id.tv_8629s_custom_color;
      TextView tv8629sCustomColor = ViewBindings.findChildViewById(rootView, id);
      if (tv8629sCustomColor == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a different root type fails with a ClassCastException once
      // all lookups have passed.
      return new FragmentDevice8629sCustomColorBinding((LinearLayout) rootView,
          apl8629sCustomColor, csv8629sColorBrightness, csv8629sColorSpeed, iv8629sCustomColorBack,
          iv8629sCustomColorConnectState, rv8629sCustomColor, tb8629sCustomColor,
          tv8629sColorBrightness, tv8629sColorSpeed, tv8629sCustomColor);
    }
    // Converts the failed id to its full resource name, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
