/*
 * Binds the fourteen required child views of the fragment_device_8218_realtime layout to public
 * fields under a ConstraintLayout root; they include an app bar, a toolbar, image and text views
 * and a BubbleSeekBar. inflate builds the layout and always hands the root to bind, and bind can
 * also be called on a root that already exists. bind checks the views one at a time in declaration
 * order and keeps the id of the view being sought. On the first null it stops and throws a
 * NullPointerException carrying that id's resource name, so only a binding with every field filled
 * is ever returned.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.pritarel.smarthome.core.R;
import com.xw.repo.BubbleSeekBar;

/**
 * Because the constructor is private and bind checks every lookup, a caller holding an instance
 * can use each field without a null check.
 */
public final class FragmentDevice8218RealtimeBinding implements ViewBinding {
  /**
   * Layout root, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout abl8218Realtime;

  @NonNull
  public final FrameLayout fl8218RealtimeAlpha;

  @NonNull
  public final ImageView iv8218RealtimeBack;

  @NonNull
  public final ImageView iv8218RealtimeBattery;

  @NonNull
  public final ImageView iv8218RealtimeConnectState;

  @NonNull
  public final ImageView iv8218RealtimeLightSwitch;

  @NonNull
  public final ImageView iv8218RealtimePhotoFrames;

  @NonNull
  public final RelativeLayout rl8218RealtimeLight;

  @NonNull
  public final RelativeLayout rl8218RealtimePhotoFrames;

  @NonNull
  public final BubbleSeekBar sb8218RealtimeLight;

  @NonNull
  public final Toolbar tb8621PumpRealtime;

  @NonNull
  public final TextView tv8218RealtimeTitle;

  @NonNull
  public final TextView tv8218RealtimeTurnOff;

  @NonNull
  public final TextView tv8218RealtimeTurnOn;

  /**
   * Stores the references as given; the checks happen in bind before this is called.
   */
  private FragmentDevice8218RealtimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout abl8218Realtime, @NonNull FrameLayout fl8218RealtimeAlpha,
      @NonNull ImageView iv8218RealtimeBack, @NonNull ImageView iv8218RealtimeBattery,
      @NonNull ImageView iv8218RealtimeConnectState,
      @NonNull ImageView iv8218RealtimeLightSwitch,
      @NonNull ImageView iv8218RealtimePhotoFrames, @NonNull RelativeLayout rl8218RealtimeLight,
      @NonNull RelativeLayout rl8218RealtimePhotoFrames,
      @NonNull BubbleSeekBar sb8218RealtimeLight, @NonNull Toolbar tb8621PumpRealtime,
      @NonNull TextView tv8218RealtimeTitle, @NonNull TextView tv8218RealtimeTurnOff,
      @NonNull TextView tv8218RealtimeTurnOn) {
    this.rootView = rootView;
    this.abl8218Realtime = abl8218Realtime;
    this.fl8218RealtimeAlpha = fl8218RealtimeAlpha;
    this.iv8218RealtimeBack = iv8218RealtimeBack;
    this.iv8218RealtimeBattery = iv8218RealtimeBattery;
    this.iv8218RealtimeConnectState = iv8218RealtimeConnectState;
    this.iv8218RealtimeLightSwitch = iv8218RealtimeLightSwitch;
    this.iv8218RealtimePhotoFrames = iv8218RealtimePhotoFrames;
    this.rl8218RealtimeLight = rl8218RealtimeLight;
    this.rl8218RealtimePhotoFrames = rl8218RealtimePhotoFrames;
    this.sb8218RealtimeLight = sb8218RealtimeLight;
    this.tb8621PumpRealtime = tb8621PumpRealtime;
    this.tv8218RealtimeTitle = tv8218RealtimeTitle;
    this.tv8218RealtimeTurnOff = tv8218RealtimeTurnOff;
    this.tv8218RealtimeTurnOn = tv8218RealtimeTurnOn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice8218RealtimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent without attaching, so the root is left detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice8218RealtimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches; parent is given only so the root's layout params can be
    // built from it.
    View root = inflater.inflate(R.layout.fragment_device_8218_realtime, parent, false);
    if (attachToParent) {
      // The root is added by hand after inflating; this throws a NullPointerException when parent
      // is null.
      parent.addView(root);
    }
    // Any missing-view error from bind propagates out of inflate after the root may already have
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDevice8218RealtimeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing only the first one reached is
      // reported, starting with the app bar.
      id = R.id.abl_8218_realtime;
      AppBarLayout abl8218Realtime = ViewBindings.findChildViewById(rootView, id);
      if (abl8218Realtime == null) {
        break missingId;
      }

      id = R.id.fl_8218_realtime_alpha;
      FrameLayout fl8218RealtimeAlpha = ViewBindings.findChildViewById(rootView, id);
      if (fl8218RealtimeAlpha == null) {
        break missingId;
      }

      id = R.id.iv_8218_realtime_back;
      ImageView iv8218RealtimeBack = ViewBindings.findChildViewById(rootView, id);
      if (iv8218RealtimeBack == null) {
        break missingId;
      }

      id = R.id.iv_8218_realtime_battery;
      ImageView iv8218RealtimeBattery = ViewBindings.findChildViewById(rootView, id);
      if (iv8218RealtimeBattery == null) {
        break missingId;
      }

      id = R.id.iv_8218_realtime_connect_state;
      ImageView iv8218RealtimeConnectState = ViewBindings.findChildViewById(rootView, id);
      if (iv8218RealtimeConnectState == null) {
        break missingId;
      }

      id = R.id.iv_8218_realtime_light_switch;
      ImageView iv8218RealtimeLightSwitch = ViewBindings.findChildViewById(rootView, id);
      if (iv8218RealtimeLightSwitch == null) {
        break missingId;
      }

      id = R.id.iv_8218_realtime_photo_frames;
      ImageView iv8218RealtimePhotoFrames = ViewBindings.findChildViewById(rootView, id);
      if (iv8218RealtimePhotoFrames == null) {
        break missingId;
      }

      id = R.id.rl_8218_realtime_light;
      RelativeLayout rl8218RealtimeLight = ViewBindings.findChildViewById(rootView, id);
      if (rl8218RealtimeLight == null) {
        break missingId;
      }

      id = R.id.rl_8218_realtime_photo_frames;
      RelativeLayout rl8218RealtimePhotoFrames = ViewBindings.findChildViewById(rootView, id);
      if (rl8218RealtimePhotoFrames == null) {
        break missingId;
      }

      id = R.id.sb_8218_realtime_light;
      // findChildViewById returns whatever type the local declares, so a view with this id that is
      // not a BubbleSeekBar fails with a ClassCastException at this assignment instead of reaching
      // the missing-view error.
      BubbleSeekBar sb8218RealtimeLight = ViewBindings.findChildViewById(rootView, id);
      if (sb8218RealtimeLight == null) {
        break missingId;
      }

      id = R.id.tb_8621_pump_realtime;
      Toolbar tb8621PumpRealtime = ViewBindings.findChildViewById(rootView, id);
      if (tb8621PumpRealtime == null) {
        break missingId;
      }

      id = R.id.tv_8218_realtime_title;
      TextView tv8218RealtimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv8218RealtimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_8218_realtime_turn_off;
      TextView tv8218RealtimeTurnOff = ViewBindings.findChildViewById(rootView, id);
      if (tv8218RealtimeTurnOff == null) {
        break missingId;
      }

      id = R.id.tv_8218_realtime_turn_on;
      TextView tv8218RealtimeTurnOn = ViewBindings.findChildViewById(rootView, id);
      if (tv8218RealtimeTurnOn == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast requires the inflated root to be
      // a ConstraintLayout.
      return new FragmentDevice8218RealtimeBinding((ConstraintLayout) rootView, abl8218Realtime,
          fl8218RealtimeAlpha, iv8218RealtimeBack, iv8218RealtimeBattery,
          iv8218RealtimeConnectState, iv8218RealtimeLightSwitch, iv8218RealtimePhotoFrames,
          rl8218RealtimeLight, rl8218RealtimePhotoFrames, sb8218RealtimeLight, tb8621PumpRealtime,
          tv8218RealtimeTitle, tv8218RealtimeTurnOff, tv8218RealtimeTurnOn);
    }
    // id still holds the lookup that failed; for example, a missing turn-on label leaves
    // R.id.tv_8218_realtime_turn_on, whose name in package:type/entry form ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
