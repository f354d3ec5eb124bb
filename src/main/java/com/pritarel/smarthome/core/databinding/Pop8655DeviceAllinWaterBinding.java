/*
 * Binds a FrameLayout-rooted layout with a finish button, two image views and three text views
 * into one object whose fields are final and non-null. Instances come only from bind, reached
 * directly or through inflate after the layout is inflated. bind walks the six ids in a fixed
 * order, stops at the first one it cannot find, and throws with that id's name. getRoot hands back
 * the root that was passed to bind.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

public final class Pop8655DeviceAllinWaterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button bt8655AllinWaterFinish;

  @NonNull
  public final ImageView iv8655AllinWaterBack;

  @NonNull
  public final ImageView iv8655AllinWaterImg;

  /**
   * This is distinct from iv8655AllinWaterBack: the two "back" fields are bound from separate ids,
   * one an ImageView and one a TextView.
   */
  @NonNull
  public final TextView tv8655AllinWaterBack;

  @NonNull
  public final TextView tv8655AllinWaterMsg;

  @NonNull
  public final TextView tv8655AllinWaterWarn;

  @NonNull
  public static Pop8655DeviceAllinWaterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the caller must add
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Pop8655DeviceAllinWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false at the inflater; the flag is honoured by the addView call
    // below, which throws if the flag is true and parent is null.
    View root = inflater.inflate(R.layout.pop_8655_device_allin_water, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private Pop8655DeviceAllinWaterBinding(@NonNull FrameLayout rootView,
      @NonNull Button bt8655AllinWaterFinish, @NonNull ImageView iv8655AllinWaterBack,
      @NonNull ImageView iv8655AllinWaterImg, @NonNull TextView tv8655AllinWaterBack,
      @NonNull TextView tv8655AllinWaterMsg, @NonNull TextView tv8655AllinWaterWarn) {
    this.rootView = rootView;
    this.bt8655AllinWaterFinish = bt8655AllinWaterFinish;
    this.iv8655AllinWaterBack = iv8655AllinWaterBack;
    this.iv8655AllinWaterImg = iv8655AllinWaterImg;
    this.tv8655AllinWaterBack = tv8655AllinWaterBack;
    this.tv8655AllinWaterMsg = tv8655AllinWaterMsg;
    this.tv8655AllinWaterWarn = tv8655AllinWaterWarn;
  }

  @NonNull
  public static Pop8655DeviceAllinWaterBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The six lookups run in field order; for example, if the image and the warning text are
      // both absent, iv_8655_allin_water_img is reported and tv_8655_allin_water_warn is never
      // searched.
      id = R.id.bt_8655_allin_water_finish;
      Button bt8655AllinWaterFinish = ViewBindings.findChildViewById(rootView, id);
      if (bt8655AllinWaterFinish == null) {
        break missingId;
      }

      id = R.id.iv_8655_allin_water_back;
      ImageView iv8655AllinWaterBack = ViewBindings.findChildViewById(rootView, id);
      if (iv8655AllinWaterBack == null) {
        break missingId;
      }

      id = R.id.iv_8655_allin_water_img;
      ImageView iv8655AllinWaterImg = ViewBindings.findChildViewById(rootView, id);
      if (iv8655AllinWaterImg == null) {
        break missingId;
      }

      id = R.id.tv_8655_allin_water_back;
      TextView tv8655AllinWaterBack = ViewBindings.findChildViewById(rootView, id);
      if (tv8655AllinWaterBack == null) {
        break missingId;
      }

      id = R.id.tv_8655_allin_water_msg;
      TextView tv8655AllinWaterMsg = ViewBindings.findChildViewById(rootView, id);
      if (tv8655AllinWaterMsg == null) {
        break missingId;
      }

      id = R.id.tv_8655_allin_water_warn;
      TextView tv8655AllinWaterWarn = ViewBindings.findChildViewById(rootView, id);
      if (tv8655AllinWaterWarn == null) {
        break missingId;
      }

      // Reached only when all six views were found; the cast throws ClassCastException for a root
      // of another type.
      return new Pop8655DeviceAllinWaterBinding((FrameLayout) rootView, bt8655AllinWaterFinish,
          iv8655AllinWaterBack, iv8655AllinWaterImg, tv8655AllinWaterBack, tv8655AllinWaterMsg,
          tv8655AllinWaterWarn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
