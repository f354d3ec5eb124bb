/*
 * Binds the realtime screen layout to typed view references, so callers reach its views without
 * repeated id lookups. Callers either inflate the layout through one of the two inflate methods,
 * both of which end in bind, or pass an already inflated tree straight to bind. bind resolves
 * fifteen child views one id at a time. It constructs the instance only when every one is found,
 * and otherwise throws naming the first absent id in lookup order. The root and all public fields
 * are final and are set once in the private constructor.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.pritarel.smarthome.core.R;

public final class FragmentDevice8216RealtimeBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts it to ConstraintLayout, so a layout whose root has
   * another type fails at that cast with ClassCastException rather than with the missing-view
   * error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout abl8216Realtime;

  @NonNull
  public final ImageView iv8216PhotoContent;

  @NonNull
  public final ImageView iv8216PhotoFrames;

  @NonNull
  public final ImageView iv8216RealtimeBack;

  @NonNull
  public final ImageView iv8216RealtimeBattery;

  @NonNull
  public final ImageView iv8216RealtimeConnectState;

  @NonNull
  public final ImageView iv8216RealtimeLight;

  @NonNull
  public final RelativeLayout rl8216Realtime;

  @NonNull
  public final SeekBar sb8216RealtimeBrightness;

  @NonNull
  public final TextView tv8216RealtimeHumidity;

  @NonNull
  public final TextView tv8216RealtimeTemperature;

  @NonNull
  public final TextView tv8216RealtimeTitle;

  @NonNull
  public final TextView tv8216RealtimeTurnOff;

  @NonNull
  public final TextView tv8216RealtimeTurnOn;

  @NonNull
  public final View v8216PhotoMask;

  /**
   * Private, so instances come only from bind after all lookups have succeeded. It just stores its
   * arguments, so the non-null promise on every field rests entirely on the checks in bind.
   */
  private FragmentDevice8216RealtimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout abl8216Realtime, @NonNull ImageView iv8216PhotoContent,
      @NonNull ImageView iv8216PhotoFrames, @NonNull ImageView iv8216RealtimeBack,
      @NonNull ImageView iv8216RealtimeBattery, @NonNull ImageView iv8216RealtimeConnectState,
      @NonNull ImageView iv8216RealtimeLight, @NonNull RelativeLayout rl8216Realtime,
      @NonNull SeekBar sb8216RealtimeBrightness, @NonNull TextView tv8216RealtimeHumidity,
      @NonNull TextView tv8216RealtimeTemperature, @NonNull TextView tv8216RealtimeTitle,
      @NonNull TextView tv8216RealtimeTurnOff, @NonNull TextView tv8216RealtimeTurnOn,
      @NonNull View v8216PhotoMask) {
    this.rootView = rootView;
    this.abl8216Realtime = abl8216Realtime;
    this.iv8216PhotoContent = iv8216PhotoContent;
    this.iv8216PhotoFrames = iv8216PhotoFrames;
    this.iv8216RealtimeBack = iv8216RealtimeBack;
    this.iv8216RealtimeBattery = iv8216RealtimeBattery;
    this.iv8216RealtimeConnectState = iv8216RealtimeConnectState;
    this.iv8216RealtimeLight = iv8216RealtimeLight;
    this.rl8216Realtime = rl8216Realtime;
    this.sb8216RealtimeBrightness = sb8216RealtimeBrightness;
    this.tv8216RealtimeHumidity = tv8216RealtimeHumidity;
    this.tv8216RealtimeTemperature = tv8216RealtimeTemperature;
    this.tv8216RealtimeTitle = tv8216RealtimeTitle;
    this.tv8216RealtimeTurnOff = tv8216RealtimeTurnOff;
    this.tv8216RealtimeTurnOn = tv8216RealtimeTurnOn;
    this.v8216PhotoMask = v8216PhotoMask;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout, so callers can use
   * constraint-specific API on the root without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no parent-derived layout params
   * and the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentDevice8216RealtimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice8216RealtimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build the root's layout params from it.
    // False stops inflate from attaching, so it returns the new root rather than the parent, and
    // attachment is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_device_8216_realtime, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step assigns id before searching, so a break leaves id naming exactly the view that was
   * absent. The check order decides which id is reported when several are missing: with both
   * iv_8216_photo_frames and tv_8216_realtime_title absent, the error names iv_8216_photo_frames.
   */
  @NonNull
  public static FragmentDevice8216RealtimeBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.abl_8216_realtime;
      AppBarLayout abl8216Realtime = ViewBindings.findChildViewById(rootView, id);
      if (abl8216Realtime == null) {
        break missingId;
      }

      id = R.id.iv_8216_photo_content;
      ImageView iv8216PhotoContent = ViewBindings.findChildViewById(rootView, id);
      if (iv8216PhotoContent == null) {
        break missingId;
      }

      id = R.id.iv_8216_photo_frames;
      ImageView iv8216PhotoFrames = ViewBindings.findChildViewById(rootView, id);
      if (iv8216PhotoFrames == null) {
        break missingId;
      }

      id = R.id.iv_8216_realtime_back;
      ImageView iv8216RealtimeBack = ViewBindings.findChildViewById(rootView, id);
      if (iv8216RealtimeBack == null) {
        break missingId;
      }

      id = R.id.iv_8216_realtime_battery;
      ImageView iv8216RealtimeBattery = ViewBindings.findChildViewById(rootView, id);
      if (iv8216RealtimeBattery == null) {
        break missingId;
      }

      id = R.id.iv_8216_realtime_connect_state;
      ImageView iv8216RealtimeConnectState = ViewBindings.findChildViewById(rootView, id);
      if (iv8216RealtimeConnectState == null) {
        break missingId;
      }

      id = R.id.iv_8216_realtime_light;
      ImageView iv8216RealtimeLight = ViewBindings.findChildViewById(rootView, id);
      if (iv8216RealtimeLight == null) {
        break missingId;
      }

      id = R.id.rl_8216_realtime;
      RelativeLayout rl8216Realtime = ViewBindings.findChildViewById(rootView, id);
      if (rl8216Realtime == null) {
        break missingId;
      }

      id = R.id.sb_8216_realtime_brightness;
      SeekBar sb8216RealtimeBrightness = ViewBindings.findChildViewById(rootView, id);
      if (sb8216RealtimeBrightness == null) {
        break missingId;
      }

      id = R.id.tv_8216_realtime_humidity;
      TextView tv8216RealtimeHumidity = ViewBindings.findChildViewById(rootView, id);
      if (tv8216RealtimeHumidity == null) {
        break missingId;
      }

      id = R.id.tv_8216_realtime_temperature;
      TextView tv8216RealtimeTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tv8216RealtimeTemperature == null) {
        break missingId;
      }

      id = R.id.tv_8216_realtime_title;
      TextView tv8216RealtimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv8216RealtimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_8216_realtime_turn_off;
      TextView tv8216RealtimeTurnOff = ViewBindings.findChildViewById(rootView, id);
      if (tv8216RealtimeTurnOff == null) {
        break missingId;
      }

      id = R.id.tv_8216_realtime_turn_on;
      TextView tv8216RealtimeTurnOn = ViewBindings.findChildViewById(rootView, id);
      if (tv8216RealtimeTurnOn == null) {
        break missingId;
      }

      id = R.id.v_8216_photo_mask;
      View v8216PhotoMask = ViewBindings.findChildViewById(rootView, id);
      if (v8216PhotoMask == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null; the root cast here is the only
      // type check on the root itself.
      return new FragmentDevice8216RealtimeBinding((ConstraintLayout) rootView, abl8216Realtime,
          iv8216PhotoContent, iv8216PhotoFrames, iv8216RealtimeBack, iv8216RealtimeBattery,
          iv8216RealtimeConnectState, iv8216RealtimeLight, rl8216Realtime, sb8216RealtimeBrightness,
          tv8216RealtimeHumidity, tv8216RealtimeTemperature, tv8216RealtimeTitle,
          tv8216RealtimeTurnOff, tv8216RealtimeTurnOn, v8216PhotoMask);
    }
    // getResourceName gives the full package:type/entry form, so the message ends in something
    // like id/v_8216_photo_mask.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure returns nothing: the caller gets an unchecked NullPointerException and never a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
