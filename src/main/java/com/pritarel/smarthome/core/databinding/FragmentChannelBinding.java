/*
 * Gives typed access to the seventeen views of the fragment_channel layout, whose root is a
 * LinearLayout. The views are a ColorSeekView, a FrameLayout and a TextView for each of the
 * suffixes B, Brightness, G and R, plus an AppBarLayout, two ImageViews and two further TextViews.
 * inflate builds the tree and passes the root to bind, which looks up all seventeen views by id in
 * alphabetical order of id. The private constructor is called only when every lookup succeeds, so
 * every field of a returned binding refers to a view in that one tree.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.elnorix.colorpickerdemo.colorpicker.view.ColorSeekView;
import com.pritarel.smarthome.core.R;

public final class FragmentChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout apl8621cChannel;

  /**
   * Each ColorSeekView has a FrameLayout and a TextView with the same suffix. bind fetches them as
   * separate views by distinct ids, so the binding itself records no link between them.
   */
  @NonNull
  public final ColorSeekView csv8621cChannelB;

  @NonNull
  public final ColorSeekView csv8621cChannelBrightness;

  @NonNull
  public final ColorSeekView csv8621cChannelG;

  @NonNull
  public final ColorSeekView csv8621cChannelR;

  @NonNull
  public final FrameLayout fl8621cChannelB;

  @NonNull
  public final FrameLayout fl8621cChannelBrightness;

  @NonNull
  public final FrameLayout fl8621cChannelG;

  @NonNull
  public final FrameLayout fl8621cChannelR;

  @NonNull
  public final ImageView iv8621cChannelBack;

  @NonNull
  public final ImageView iv8621cChannelSettings;

  @NonNull
  public final TextView tv8621cChannelB;

  @NonNull
  public final TextView tv8621cChannelBrightness;

  @NonNull
  public final TextView tv8621cChannelG;

  @NonNull
  public final TextView tv8621cChannelR;

  /**
   * This field and tvColorChannelModeShow are the two TextViews outside the four suffixed groups.
   */
  @NonNull
  public final TextView tv8626Channel;

  @NonNull
  public final TextView tvColorChannelModeShow;

  /**
   * Parameters follow the order in which bind fetches the views. Because many of them share a
   * type, the compiler cannot catch two arguments passed in swapped positions.
   */
  private FragmentChannelBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout apl8621cChannel, @NonNull ColorSeekView csv8621cChannelB,
      @NonNull ColorSeekView csv8621cChannelBrightness, @NonNull ColorSeekView csv8621cChannelG,
      @NonNull ColorSeekView csv8621cChannelR, @NonNull FrameLayout fl8621cChannelB,
      @NonNull FrameLayout fl8621cChannelBrightness, @NonNull FrameLayout fl8621cChannelG,
      @NonNull FrameLayout fl8621cChannelR, @NonNull ImageView iv8621cChannelBack,
      @NonNull ImageView iv8621cChannelSettings, @NonNull TextView tv8621cChannelB,
      @NonNull TextView tv8621cChannelBrightness, @NonNull TextView tv8621cChannelG,
      @NonNull TextView tv8621cChannelR, @NonNull TextView tv8626Channel,
      @NonNull TextView tvColorChannelModeShow) {
    this.rootView = rootView;
    this.apl8621cChannel = apl8621cChannel;
    this.csv8621cChannelB = csv8621cChannelB;
    this.csv8621cChannelBrightness = csv8621cChannelBrightness;
    this.csv8621cChannelG = csv8621cChannelG;
    this.csv8621cChannelR = csv8621cChannelR;
    this.fl8621cChannelB = fl8621cChannelB;
    this.fl8621cChannelBrightness = fl8621cChannelBrightness;
    this.fl8621cChannelG = fl8621cChannelG;
    this.fl8621cChannelR = fl8621cChannelR;
    this.iv8621cChannelBack = iv8621cChannelBack;
    this.iv8621cChannelSettings = iv8621cChannelSettings;
    this.tv8621cChannelB = tv8621cChannelB;
    this.tv8621cChannelBrightness = tv8621cChannelBrightness;
    this.tv8621cChannelG = tv8621cChannelG;
    this.tv8621cChannelR = tv8621cChannelR;
    this.tv8626Channel = tv8626Channel;
    this.tvColorChannelModeShow = tvColorChannelModeShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is neither attached nor given layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps attaching to the explicit addView below; a non-null parent
    // still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_channel, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChannelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Seventeen null checks share one exit. Each break leaves the block with id naming the view
    // that failed, and the return at its end is reached only when none did.
    missingId: {
      id = R.id.apl_8621c_channel;
      AppBarLayout apl8621cChannel = ViewBindings.findChildViewById(rootView, id);
      if (apl8621cChannel == null) {
        break missingId;
      }

      // All four ColorSeekView lookups come before any FrameLayout. So a layout missing both
      // csv_8621c_channel_r and fl_8621c_channel_b reports the ColorSeekView.
      id = R.id.csv_8621c_channel_b;
      ColorSeekView csv8621cChannelB = ViewBindings.findChildViewById(rootView, id);
      if (csv8621cChannelB == null) {
        break missingId;
      }

      id = R.id.csv_8621c_channel_brightness;
      ColorSeekView csv8621cChannelBrightness = ViewBindings.findChildViewById(rootView, id);
      if (csv8621cChannelBrightness == null) {
        break missingId;
      }

      id = R.id.csv_8621c_channel_g;
      ColorSeekView csv8621cChannelG = ViewBindings.findChildViewById(rootView, id);
      if (csv8621cChannelG == null) {
        break missingId;
      }

      id = R.id.csv_8621c_channel_r;
      ColorSeekView csv8621cChannelR = ViewBindings.findChildViewById(rootView, id);
      if (csv8621cChannelR == null) {
        break missingId;
      }

      id = R.id.fl_8621c_channel_b;
      FrameLayout fl8621cChannelB = ViewBindings.findChildViewById(rootView, id);
      if (fl8621cChannelB == null) {
        break missingId;
      }

      id = R.id.fl_8621c_channel_brightness;
      FrameLayout fl8621cChannelBrightness = ViewBindings.findChildViewById(rootView, id);
      if (fl8621cChannelBrightness == null) {
        break missingId;
      }

      id = R.id.fl_8621c_channel_g;
      FrameLayout fl8621cChannelG = ViewBindings.findChildViewById(rootView, id);
      if (fl8621cChannelG == null) {
        break missingId;
      }

      id = R.id.fl_8621c_channel_r;
      FrameLayout fl8621cChannelR = ViewBindings.findChildViewById(rootView, id);
      if (fl8621cChannelR == null) {
        break missingId;
      }

      // Reaching this lookup means the AppBarLayout and all eight ColorSeekView and FrameLayout
      // views were found.
      id = R.id.iv_8621c_channel_back;
      ImageView iv8621cChannelBack = ViewBindings.findChildViewById(rootView, id);
      if (iv8621cChannelBack == null) {
        break missingId;
      }

      id = R.id.iv_8621c_channel_settings;
      ImageView iv8621cChannelSettings = ViewBindings.findChildViewById(rootView, id);
      if (iv8621cChannelSettings == null) {
        break missingId;
      }

      id = R.id.tv_8621c_channel_b;
      TextView tv8621cChannelB = ViewBindings.findChildViewById(rootView, id);
      if (tv8621cChannelB == null) {
        break missingId;
      }

      id = R.id.tv_8621c_channel_brightness;
      TextView tv8621cChannelBrightness = ViewBindings.findChildViewById(rootView, id);
      if (tv8621cChannelBrightness == null) {
        break missingId;
      }

      id = R.id.tv_8621c_channel_g;
      TextView tv8621cChannelG = ViewBindings.findChildViewById(rootView, id);
      if (tv8621cChannelG == null) {
        break missingId;
      }

      id = R.id.tv_8621c_channel_r;
      TextView tv8621cChannelR = ViewBindings.findChildViewById(rootView, id);
      if (tv8621cChannelR == null) {
        break missingId;
      }

      id = R.id.tv_8626_channel;
      TextView tv8626Channel = ViewBindings.findChildViewById(rootView, id);
      if (tv8626Channel == null) {
        break missingId;
      }

      id = R.id.tv_color_channel_mode_show;
      TextView tvColorChannelModeShow = ViewBindings.findChildViewById(rootView, id);
      if (tvColorChannelModeShow == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new FragmentChannelBinding((LinearLayout) rootView, apl8621cChannel, csv8621cChannelB,
          csv8621cChannelBrightness, csv8621cChannelG, csv8621cChannelR, fl8621cChannelB,
          fl8621cChannelBrightness, fl8621cChannelG, fl8621cChannelR, iv8621cChannelBack,
          iv8621cChannelSettings, tv8621cChannelB, tv8621cChannelBrightness, tv8621cChannelG,
          tv8621cChannelR, tv8626Channel, tvColorChannelModeShow);
    }
    // For example, if only tv_color_channel_mode_show is absent, all sixteen earlier lookups
    // succeed, the last break fires, and id names that view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning keeps the binding's @NonNull fields from ever holding null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
