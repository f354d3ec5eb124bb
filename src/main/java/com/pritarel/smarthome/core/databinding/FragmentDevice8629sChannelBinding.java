/*
 * Binds the views of the fragment_device_8629s_channel layout to typed final fields, so callers
 * can reach them without repeated lookups. Both inflate methods end in bind, and a caller that
 * already holds an inflated root can call bind directly. bind resolves twenty-one child views by
 * id and only then calls the private constructor. If any child is absent, bind throws instead of
 * returning a partial binding, so every field of a returned instance holds a view. The root must
 * be a LinearLayout, and getRoot returns it unchanged.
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
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.MyColorSeekView;

public final class FragmentDevice8629sChannelBinding implements ViewBinding {
  /**
   * Kept private: callers read it only through getRoot, and it is the same view object that bind
   * was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout apl8629sChannel;

  /**
   * The five channels B, G, R, W and Y each have a MyColorSeekView, a FrameLayout and a TextView,
   * and the fields keep that grouping by letter; tv8626Channel is the only field outside the 8629s
   * naming.
   */
  @NonNull
  public final MyColorSeekView csv8629sChannelB;

  @NonNull
  public final MyColorSeekView csv8629sChannelG;

  @NonNull
  public final MyColorSeekView csv8629sChannelR;

  @NonNull
  public final MyColorSeekView csv8629sChannelW;

  @NonNull
  public final MyColorSeekView csv8629sChannelY;

  @NonNull
  public final FrameLayout fl8629sChannelB;

  @NonNull
  public final FrameLayout fl8629sChannelG;

  @NonNull
  public final FrameLayout fl8629sChannelR;

  @NonNull
  public final FrameLayout fl8629sChannelW;

  @NonNull
  public final FrameLayout fl8629sChannelY;

  @NonNull
  public final ImageView iv8629sChannelBack;

  @NonNull
  public final ImageView iv8629sChannelConnectState;

  @NonNull
  public final ImageView iv8629sChannelSettings;

  @NonNull
  public final TextView tv8626Channel;

  @NonNull
  public final TextView tv8629sChannelB;

  @NonNull
  public final TextView tv8629sChannelG;

  @NonNull
  public final TextView tv8629sChannelR;

  @NonNull
  public final TextView tv8629sChannelW;

  @NonNull
  public final TextView tv8629sChannelY;

  @NonNull
  public final TextView tvColorChannelModeShow;

  /**
   * Private, so bind is the only way to build an instance; it stores each argument exactly once
   * and does no checks of its own, relying on bind to have rejected missing views already.
   */
  private FragmentDevice8629sChannelBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout apl8629sChannel, @NonNull MyColorSeekView csv8629sChannelB,
      @NonNull MyColorSeekView csv8629sChannelG, @NonNull MyColorSeekView csv8629sChannelR,
      @NonNull MyColorSeekView csv8629sChannelW, @NonNull MyColorSeekView csv8629sChannelY,
      @NonNull FrameLayout fl8629sChannelB, @NonNull FrameLayout fl8629sChannelG,
      @NonNull FrameLayout fl8629sChannelR, @NonNull FrameLayout fl8629sChannelW,
      @NonNull FrameLayout fl8629sChannelY, @NonNull ImageView iv8629sChannelBack,
      @NonNull ImageView iv8629sChannelConnectState, @NonNull ImageView iv8629sChannelSettings,
      @NonNull TextView tv8626Channel, @NonNull TextView tv8629sChannelB,
      @NonNull TextView tv8629sChannelG, @NonNull TextView tv8629sChannelR,
      @NonNull TextView tv8629sChannelW, @NonNull TextView tv8629sChannelY,
      @NonNull TextView tvColorChannelModeShow) {
    this.rootView = rootView;
    this.apl8629sChannel = apl8629sChannel;
    this.csv8629sChannelB = csv8629sChannelB;
    this.csv8629sChannelG = csv8629sChannelG;
    this.csv8629sChannelR = csv8629sChannelR;
    this.csv8629sChannelW = csv8629sChannelW;
    this.csv8629sChannelY = csv8629sChannelY;
    this.fl8629sChannelB = fl8629sChannelB;
    this.fl8629sChannelG = fl8629sChannelG;
    this.fl8629sChannelR = fl8629sChannelR;
    this.fl8629sChannelW = fl8629sChannelW;
    this.fl8629sChannelY = fl8629sChannelY;
    this.iv8629sChannelBack = iv8629sChannelBack;
    this.iv8629sChannelConnectState = iv8629sChannelConnectState;
    this.iv8629sChannelSettings = iv8629sChannelSettings;
    this.tv8626Channel = tv8626Channel;
    this.tv8629sChannelB = tv8629sChannelB;
    this.tv8629sChannelG = tv8629sChannelG;
    this.tv8629sChannelR = tv8629sChannelR;
    this.tv8629sChannelW = tv8629sChannelW;
    this.tv8629sChannelY = tv8629sChannelY;
    this.tvColorChannelModeShow = tvColorChannelModeShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice8629sChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is not
    // attached; the caller must add getRoot to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice8629sChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false, so the parent only supplies layout params; inflating with true
    // would return the parent instead of the layout's own root, and bind would then be handed the
    // wrong view.
    View root = inflater.inflate(R.layout.fragment_device_8629s_channel, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice8629sChannelBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one ends the lookup.
    int id;
    // The labeled block lets any failed check jump straight to the throw below, with id still
    // holding the id that failed; only a full pass of all checks reaches the return.
    missingId: {
      id = R.id.apl_8629s_channel;
      // ViewBindings.findChildViewById searches the descendants of the root, not the root itself,
      // and yields null when no view carries the id.
      AppBarLayout apl8629sChannel = ViewBindings.findChildViewById(rootView, id);
      if (apl8629sChannel == null) {
        break missingId;
      }

      id = R.id.csv_8629s_channel_b;
      MyColorSeekView csv8629sChannelB = ViewBindings.findChildViewById(rootView, id);
      if (csv8629sChannelB == null) {
        break missingId;
      }

      // The order of these checks decides which missing view gets reported: if both
      // csv_8629s_channel_g and tv_8629s_channel_y are absent, the walk stops here and the message
      // names only channel_g.
      id = R.id.csv_8629s_channel_g;
      MyColorSeekView csv8629sChannelG = ViewBindings.findChildViewById(rootView, id);
      if (csv8629sChannelG == null) {
        break missingId;
      }

      id = R.id.csv_8629s_channel_r;
      MyColorSeekView csv8629sChannelR = ViewBindings.findChildViewById(rootView, id);
      if (csv8629sChannelR == null) {
        break missingId;
      }

      id = R.id.csv_8629s_channel_w;
      MyColorSeekView csv8629sChannelW = ViewBindings.findChildViewById(rootView, id);
      if (csv8629sChannelW == null) {
        break missingId;
      }

      id = R.id.csv_8629s_channel_y;
      MyColorSeekView csv8629sChannelY = ViewBindings.findChildViewById(rootView, id);
      if (csv8629sChannelY == null) {
        break missingId;
      }

      id = R.id.fl_8629s_channel_b;
      FrameLayout fl8629sChannelB = ViewBindings.findChildViewById(rootView, id);
      if (fl8629sChannelB == null) {
        break missingId;
      }

      id = R.id.fl_8629s_channel_g;
      FrameLayout fl8629sChannelG = ViewBindings.findChildViewById(rootView, id);
      if (fl8629sChannelG == null) {
        break missingId;
      }

      id = R.id.fl_8629s_channel_r;
      FrameLayout fl8629sChannelR = ViewBindings.findChildViewById(rootView, id);
      if (fl8629sChannelR == null) {
        break missingId;
      }

      id = R.id.fl_8629s_channel_w;
      FrameLayout fl8629sChannelW = ViewBindings.findChildViewById(rootView, id);
      if (fl8629sChannelW == null) {
        break missingId;
      }

      id = R.id.fl_8629s_channel_y;
      FrameLayout fl8629sChannelY = ViewBindings.findChildViewById(rootView, id);
      if (fl8629sChannelY == null) {
        break missingId;
      }

      id = R.id.iv_8629s_channel_back;
      ImageView iv8629sChannelBack = ViewBindings.findChildViewById(rootView, id);
      if (iv8629sChannelBack == null) {
        break missingId;
      }

      id = R.id.iv_8629s_channel_connect_state;
      ImageView iv8629sChannelConnectState = ViewBindings.findChildViewById(rootView, id);
      if (iv8629sChannelConnectState == null) {
        break missingId;
      }

      id = R.id.iv_8629s_channel_settings;
      ImageView iv8629sChannelSettings = ViewBindings.findChildViewById(rootView, id);
      if (iv8629sChannelSettings == null) {
        break missingId;
      }

      id = R.id.tv_8626_channel;
      TextView tv8626Channel = ViewBindings.findChildViewById(rootView, id);
      if (tv8626Channel == null) {
        break missingId;
      }

      id = R.id.tv_8629s_channel_b;
      TextView tv8629sChannelB = ViewBindings.findChildViewById(rootView, id);
      if (tv8629sChannelB == null) {
        break missingId;
      }

      id = R.id.tv_8629s_channel_g;
      TextView tv8629sChannelG = ViewBindings.findChildViewById(rootView, id);
      if (tv8629sChannelG == null) {
        break missingId;
      }

      id = R.id.tv_8629s_channel_r;
      TextView tv8629sChannelR = ViewBindings.findChildViewById(rootView, id);
      if (tv8629sChannelR == null) {
        break missingId;
      }

      id = R.id.tv_8629s_channel_w;
      TextView tv8629sChannelW = ViewBindings.findChildViewById(rootView, id);
      if (tv8629sChannelW == null) {
        break missingId;
      }

      id = R.id.tv_8629s_channel_y;
      TextView tv8629sChannelY = ViewBindings.findChildViewById(rootView, id);
      if (tv8629sChannelY == null) {
        break missingId;
      }

      id = R.id.tv_color_channel_mode_show;
      TextView tvColorChannelModeShow = ViewBindings.findChildViewById(rootView, id);
      if (tvColorChannelModeShow == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type fails here with a
      // ClassCastException, and only after all twenty-one lookups have passed.
      return new FragmentDevice8629sChannelBinding((LinearLayout) rootView, apl8629sChannel,
          csv8629sChannelB, csv8629sChannelG, csv8629sChannelR, csv8629sChannelW, csv8629sChannelY,
          fl8629sChannelB, fl8629sChannelG, fl8629sChannelR, fl8629sChannelW, fl8629sChannelY,
          iv8629sChannelBack, iv8629sChannelConnectState, iv8629sChannelSettings, tv8626Channel,
          tv8629sChannelB, tv8629sChannelG, tv8629sChannelR, tv8629sChannelW, tv8629sChannelY,
          tvColorChannelModeShow);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // can name the view; an id these resources do not know would throw Resources.NotFoundException
    // here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals that the layout and this binding disagree about which views exist; the caller
    // receives either a complete binding or this exception, never a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
