/*
 * Binds the fragment_8621c_custom_color layout, whose root is a LinearLayout, to typed references
 * for ten required child views. Both inflate overloads build the view tree from that layout
 * resource and pass its root to bind. bind looks up each id under the root and either returns an
 * instance holding all ten views or throws, naming the first id it could not find. The constructor
 * is private and every field is final, so instances come only from inflate or bind and their
 * references never change.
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

public final class Fragment8621cCustomColorBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which narrows the ViewBinding return type to LinearLayout so callers
   * need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout aplSetColor;

  @NonNull
  public final ColorSeekView csv8621cCColorBrightness;

  @NonNull
  public final ColorSeekView csv8621cCColorSpeed;

  @NonNull
  public final ImageView iv8621cCustomColorConnectState;

  @NonNull
  public final ImageView ivCustomColorBack;

  @NonNull
  public final RecyclerView rvCustomColor;

  @NonNull
  public final TabLayout tbCustomColor;

  @NonNull
  public final TextView tv8621cCColorBrightness;

  @NonNull
  public final TextView tv8621cCColorSpeed;

  @NonNull
  public final TextView tv8626CustomColor;

  /**
   * Called only from bind once every lookup has succeeded, so no argument is null; the parameters
   * follow the field declaration order.
   */
  private Fragment8621cCustomColorBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout aplSetColor, @NonNull ColorSeekView csv8621cCColorBrightness,
      @NonNull ColorSeekView csv8621cCColorSpeed, @NonNull ImageView iv8621cCustomColorConnectState,
      @NonNull ImageView ivCustomColorBack, @NonNull RecyclerView rvCustomColor,
      @NonNull TabLayout tbCustomColor, @NonNull TextView tv8621cCColorBrightness,
      @NonNull TextView tv8621cCColorSpeed, @NonNull TextView tv8626CustomColor) {
    this.rootView = rootView;
    this.aplSetColor = aplSetColor;
    this.csv8621cCColorBrightness = csv8621cCColorBrightness;
    this.csv8621cCColorSpeed = csv8621cCColorSpeed;
    this.iv8621cCustomColorConnectState = iv8621cCustomColorConnectState;
    this.ivCustomColorBack = ivCustomColorBack;
    this.rvCustomColor = rvCustomColor;
    this.tbCustomColor = tbCustomColor;
    this.tv8621cCColorBrightness = tv8621cCColorBrightness;
    this.tv8621cCColorSpeed = tv8621cCColorSpeed;
    this.tv8626CustomColor = tv8626CustomColor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached for the caller to place.
   */
  @NonNull
  public static Fragment8621cCustomColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Fragment8621cCustomColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root rather than
    // the parent, which is the view bind expects; the parent, when given, still supplies layout
    // params for that root.
    View root = inflater.inflate(R.layout.fragment_8621c_custom_color, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in a fixed order, so when several views are absent only the earliest is
   * reported; with both iv_custom_color_back and rv_custom_color missing, the break happens at
   * iv_custom_color_back and its name ends up in the message.
   */
  @NonNull
  public static Fragment8621cCustomColorBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.apl_set_color;
      AppBarLayout aplSetColor = ViewBindings.findChildViewById(rootView, id);
      if (aplSetColor == null) {
        break missingId;
      }

      id = R.id.csv_8621c_c_color_brightness;
      ColorSeekView csv8621cCColorBrightness = ViewBindings.findChildViewById(rootView, id);
      if (csv8621cCColorBrightness == null) {
        break missingId;
      }

      id = R.id.csv_8621c_c_color_speed;
      ColorSeekView csv8621cCColorSpeed = ViewBindings.findChildViewById(rootView, id);
      if (csv8621cCColorSpeed == null) {
        break missingId;
      }

      id = R.id.iv_8621c_custom_color_connect_state;
      ImageView iv8621cCustomColorConnectState = ViewBindings.findChildViewById(rootView, id);
      if (iv8621cCustomColorConnectState == null) {
        break missingId;
      }

      id = R.id.iv_custom_color_back;
      ImageView ivCustomColorBack = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomColorBack == null) {
        break missingId;
      }

      id = R.id.rv_custom_color;
      RecyclerView rvCustomColor = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomColor == null) {
        break missingId;
      }

      id = R.id.tb_custom_color;
      TabLayout tbCustomColor = ViewBindings.findChildViewById(rootView, id);
      if (tbCustomColor == null) {
        break missingId;
      }

      id = R.id.tv_8621c_c_color_brightness;
      TextView tv8621cCColorBrightness = ViewBindings.findChildViewById(rootView, id);
      if (tv8621cCColorBrightness == null) {
        break missingId;
      }

      id = R.id.tv_8621c_c_color_speed;
      TextView tv8621cCColorSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tv8621cCColorSpeed == null) {
        break missingId;
      }

      id = R.id.tv_8626_custom_color;
      TextView tv8626CustomColor = ViewBindings.findChildViewById(rootView, id);
      if (tv8626CustomColor == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type that still contains all ten ids
      // passes every lookup and then fails this cast with ClassCastException.
      return new Fragment8621cCustomColorBinding((LinearLayout) rootView, aplSetColor,
          csv8621cCColorBrightness, csv8621cCColorSpeed, iv8621cCustomColorConnectState,
          ivCustomColorBack, rvCustomColor, tbCustomColor, tv8621cCColorBrightness,
          tv8621cCColorSpeed, tv8626CustomColor);
    }
    // getResourceName turns the numeric id into its package:id/entry name, so the message shows
    // the XML id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
