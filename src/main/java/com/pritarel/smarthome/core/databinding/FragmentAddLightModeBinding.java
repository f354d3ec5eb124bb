/*
 * Gives typed access to the ten views of the fragment_add_light_mode layout, under a LinearLayout
 * root. Both inflate methods build the view tree from that layout and pass its root to bind. bind
 * looks up each view by id, stops at the first one that is absent, and otherwise passes all of
 * them with the root to the private constructor. A binding therefore exists only when every listed
 * view was found, and its final fields never change after that.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.pritarel.smarthome.core.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentAddLightModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout abl8683cAddLightMode;

  @NonNull
  public final Button bt8683cAddLightModeDone;

  @NonNull
  public final CircleImageView civAddLightColor;

  @NonNull
  public final ConstraintLayout ct8683cAddLightMode;

  @NonNull
  public final TextView et8683cAddLightModeName;

  @NonNull
  public final ImageView iv8683cAddLightModeBack;

  @NonNull
  public final SeekBar sb8683cAddLightModeBrightness;

  @NonNull
  public final Toolbar tb8683cAddLightMode;

  @NonNull
  public final TextView tv8683cAddLightModeBrightnessValue;

  @NonNull
  public final TextView tv8683cAddLightModeTitle;

  /**
   * Only bind calls this constructor, and only after it has found every view, so each argument is
   * non-null when it arrives.
   */
  private FragmentAddLightModeBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout abl8683cAddLightMode, @NonNull Button bt8683cAddLightModeDone,
      @NonNull CircleImageView civAddLightColor, @NonNull ConstraintLayout ct8683cAddLightMode,
      @NonNull TextView et8683cAddLightModeName, @NonNull ImageView iv8683cAddLightModeBack,
      @NonNull SeekBar sb8683cAddLightModeBrightness, @NonNull Toolbar tb8683cAddLightMode,
      @NonNull TextView tv8683cAddLightModeBrightnessValue,
      @NonNull TextView tv8683cAddLightModeTitle) {
    this.rootView = rootView;
    this.abl8683cAddLightMode = abl8683cAddLightMode;
    this.bt8683cAddLightModeDone = bt8683cAddLightModeDone;
    this.civAddLightColor = civAddLightColor;
    this.ct8683cAddLightMode = ct8683cAddLightMode;
    this.et8683cAddLightModeName = et8683cAddLightModeName;
    this.iv8683cAddLightModeBack = iv8683cAddLightModeBack;
    this.sb8683cAddLightModeBrightness = sb8683cAddLightModeBrightness;
    this.tb8683cAddLightMode = tb8683cAddLightMode;
    this.tv8683cAddLightModeBrightnessValue = tv8683cAddLightModeBrightnessValue;
    this.tv8683cAddLightModeTitle = tv8683cAddLightModeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddLightModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddLightModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater build layout parameters suited to parent, while
    // any attaching is left to the explicit step below.
    View root = inflater.inflate(R.layout.fragment_add_light_mode, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // bind searches only within root, so whether root was attached does not change which views it
    // finds.
    return bind(root);
  }

  @NonNull
  public static FragmentAddLightModeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup skip the constructor call with a single break and
    // jump to the error path. When all ten lookups succeed, the return inside the block means the
    // code after it never runs.
    missingId: {
      // Lookups run in a fixed order, alphabetical by id. If several views are absent, the one
      // reported is the first in this sequence; with every view absent, that is the AppBarLayout.
      id = R.id.abl_8683c_add_light_mode;
      AppBarLayout abl8683cAddLightMode = ViewBindings.findChildViewById(rootView, id);
      if (abl8683cAddLightMode == null) {
        break missingId;
      }

      id = R.id.bt_8683c_add_light_mode_done;
      Button bt8683cAddLightModeDone = ViewBindings.findChildViewById(rootView, id);
      if (bt8683cAddLightModeDone == null) {
        break missingId;
      }

      id = R.id.civ_add_light_color;
      CircleImageView civAddLightColor = ViewBindings.findChildViewById(rootView, id);
      if (civAddLightColor == null) {
        break missingId;
      }

      id = R.id.ct_8683c_add_light_mode;
      ConstraintLayout ct8683cAddLightMode = ViewBindings.findChildViewById(rootView, id);
      if (ct8683cAddLightMode == null) {
        break missingId;
      }

      id = R.id.et_8683c_add_light_mode_name;
      TextView et8683cAddLightModeName = ViewBindings.findChildViewById(rootView, id);
      if (et8683cAddLightModeName == null) {
        break missingId;
      }

      id = R.id.iv_8683c_add_light_mode_back;
      ImageView iv8683cAddLightModeBack = ViewBindings.findChildViewById(rootView, id);
      if (iv8683cAddLightModeBack == null) {
        break missingId;
      }

      id = R.id.sb_8683c_add_light_mode_brightness;
      SeekBar sb8683cAddLightModeBrightness = ViewBindings.findChildViewById(rootView, id);
      if (sb8683cAddLightModeBrightness == null) {
        break missingId;
      }

      id = R.id.tb_8683c_add_light_mode;
      Toolbar tb8683cAddLightMode = ViewBindings.findChildViewById(rootView, id);
      if (tb8683cAddLightMode == null) {
        break missingId;
      }

      id = R.id.tv_8683c_add_light_mode_brightness_value;
      TextView tv8683cAddLightModeBrightnessValue = ViewBindings.findChildViewById(rootView, id);
      if (tv8683cAddLightModeBrightnessValue == null) {
        break missingId;
      }

      id = R.id.tv_8683c_add_light_mode_title;
      TextView tv8683cAddLightModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv8683cAddLightModeTitle == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a LinearLayout; a root of another type throws
      // ClassCastException here even when every child was found.
      return new FragmentAddLightModeBinding((LinearLayout) rootView, abl8683cAddLightMode,
          bt8683cAddLightModeDone, civAddLightColor, ct8683cAddLightMode, et8683cAddLightModeName,
          iv8683cAddLightModeBack, sb8683cAddLightModeBrightness, tb8683cAddLightMode,
          tv8683cAddLightModeBrightnessValue, tv8683cAddLightModeTitle);
    }
    // id still holds the value from the failed lookup, so getResourceName turns it into the full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partial binding means no caller ever sees a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
