/*
 * Holds typed references to the views of the fragment_device_photo_frames layout. These are an app
 * bar with a back icon, image views for connection state, frame, battery and light, a seek bar,
 * and text views for temperature, humidity, a title and turn-on and turn-off labels. Callers get
 * an instance from inflate, which builds the tree and calls bind, or from bind on an existing
 * root. bind looks up all fourteen children in a fixed order, then either constructs the binding
 * with every field non-null or throws for the first id it cannot find.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.pritarel.smarthome.core.R;

public final class FragmentDevicePhotoFramesBinding implements ViewBinding {
  /**
   * The FrameLayout passed to bind; flRootAlpha is a separate view found below it, not this root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout abl8215Realtime;

  @NonNull
  public final FrameLayout flRootAlpha;

  @NonNull
  public final ImageView iv8215RealtimeBack;

  @NonNull
  public final ImageView ivPhotoConnectState;

  @NonNull
  public final ImageView ivPhotoFrames;

  @NonNull
  public final ImageView ivPhotoFramesBattery;

  @NonNull
  public final ImageView ivPhotoLight;

  @NonNull
  public final RelativeLayout rl8215Realtime;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView tvPhotoRealtimeHumidity;

  @NonNull
  public final TextView tvPhotoRealtimeTemperature;

  @NonNull
  public final TextView tvPhotoRealtimeTitle;

  @NonNull
  public final TextView tvSmartManageTurnoff;

  @NonNull
  public final TextView tvSmartManageTurnon;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private FragmentDevicePhotoFramesBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout abl8215Realtime, @NonNull FrameLayout flRootAlpha,
      @NonNull ImageView iv8215RealtimeBack, @NonNull ImageView ivPhotoConnectState,
      @NonNull ImageView ivPhotoFrames, @NonNull ImageView ivPhotoFramesBattery,
      @NonNull ImageView ivPhotoLight, @NonNull RelativeLayout rl8215Realtime,
      @NonNull SeekBar seekbar, @NonNull TextView tvPhotoRealtimeHumidity,
      @NonNull TextView tvPhotoRealtimeTemperature, @NonNull TextView tvPhotoRealtimeTitle,
      @NonNull TextView tvSmartManageTurnoff, @NonNull TextView tvSmartManageTurnon) {
    this.rootView = rootView;
    this.abl8215Realtime = abl8215Realtime;
    this.flRootAlpha = flRootAlpha;
    this.iv8215RealtimeBack = iv8215RealtimeBack;
    this.ivPhotoConnectState = ivPhotoConnectState;
    this.ivPhotoFrames = ivPhotoFrames;
    this.ivPhotoFramesBattery = ivPhotoFramesBattery;
    this.ivPhotoLight = ivPhotoLight;
    this.rl8215Realtime = rl8215Realtime;
    this.seekbar = seekbar;
    this.tvPhotoRealtimeHumidity = tvPhotoRealtimeHumidity;
    this.tvPhotoRealtimeTemperature = tvPhotoRealtimeTemperature;
    this.tvPhotoRealtimeTitle = tvPhotoRealtimeTitle;
    this.tvSmartManageTurnoff = tvSmartManageTurnoff;
    this.tvSmartManageTurnon = tvSmartManageTurnon;
  }

  /**
   * The return type is narrowed, so callers can use FrameLayout methods without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevicePhotoFramesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevicePhotoFramesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root. The optional addView
    // below attaches it instead, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_device_photo_frames, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent id in the order checked below. It throws
   * ClassCastException if a found view's type differs from its field's, or if rootView is not a
   * FrameLayout.
   */
  @NonNull
  public static FragmentDevicePhotoFramesBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one not found breaks out with its id.
    int id;
    // The labeled block turns every failed lookup into a jump to the error code, with id set to
    // the failing view's id. For example, if the first six views are found but iv_photo_light is
    // not, the seventh check breaks out, the message names iv_photo_light, and the last seven
    // views are never searched.
    missingId: {
      id = R.id.abl_8215_realtime;
      AppBarLayout abl8215Realtime = ViewBindings.findChildViewById(rootView, id);
      if (abl8215Realtime == null) {
        break missingId;
      }

      // fl_root_alpha is searched among the root's descendants like the others, so it must be a
      // child view and not the root itself.
      id = R.id.fl_root_alpha;
      FrameLayout flRootAlpha = ViewBindings.findChildViewById(rootView, id);
      if (flRootAlpha == null) {
        break missingId;
      }

      id = R.id.iv_8215_realtime_back;
      ImageView iv8215RealtimeBack = ViewBindings.findChildViewById(rootView, id);
      if (iv8215RealtimeBack == null) {
        break missingId;
      }

      id = R.id.iv_photo_connect_state;
      ImageView ivPhotoConnectState = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoConnectState == null) {
        break missingId;
      }

      id = R.id.iv_photo_frames;
      ImageView ivPhotoFrames = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoFrames == null) {
        break missingId;
      }

      id = R.id.iv_photo_frames_battery;
      ImageView ivPhotoFramesBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoFramesBattery == null) {
        break missingId;
      }

      id = R.id.iv_photo_light;
      ImageView ivPhotoLight = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoLight == null) {
        break missingId;
      }

      id = R.id.rl_8215_realtime;
      RelativeLayout rl8215Realtime = ViewBindings.findChildViewById(rootView, id);
      if (rl8215Realtime == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.tv_photo_realtime_humidity;
      TextView tvPhotoRealtimeHumidity = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoRealtimeHumidity == null) {
        break missingId;
      }

      id = R.id.tv_photo_realtime_temperature;
      TextView tvPhotoRealtimeTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoRealtimeTemperature == null) {
        break missingId;
      }

      id = R.id.tv_photo_realtime_title;
      TextView tvPhotoRealtimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoRealtimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_smart_manage_turnoff;
      TextView tvSmartManageTurnoff = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartManageTurnoff == null) {
        break missingId;
      }

      id = R.id.tv_smart_manage_turnon;
      TextView tvSmartManageTurnon = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartManageTurnon == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a wrong root type is reported only when
      // every child exists.
      return new FragmentDevicePhotoFramesBinding((FrameLayout) rootView, abl8215Realtime,
          flRootAlpha, iv8215RealtimeBack, ivPhotoConnectState, ivPhotoFrames, ivPhotoFramesBattery,
          ivPhotoLight, rl8215Realtime, seekbar, tvPhotoRealtimeHumidity,
          tvPhotoRealtimeTemperature, tvPhotoRealtimeTitle, tvSmartManageTurnoff,
          tvSmartManageTurnon);
    }
    // getResourceName turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
