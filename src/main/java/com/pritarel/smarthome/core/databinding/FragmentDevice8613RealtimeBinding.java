/*
 * Holds typed references to the views of the fragment_device_8613_realtime layout, whose root is a
 * ConstraintLayout. Callers either inflate the layout through one of the two inflate overloads,
 * which both end in bind, or pass an existing tree straight to bind. bind finds eighteen child
 * views by id, one after another, and gives up at the first one missing, throwing a
 * NullPointerException with that id's resource name. Only when every child is present does it call
 * the private constructor. Fields are final and public, so callers read views directly and a
 * binding never switches to another tree.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.pritarel.smarthome.core.R;
import com.xw.repo.BubbleSeekBar;

public final class FragmentDevice8613RealtimeBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the view it receives to ConstraintLayout, so a tree with
   * any other root type fails with ClassCastException at construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout abl8613Realtime;

  @NonNull
  public final CardView cv8613Pump;

  @NonNull
  public final ImageView iv8613ControllerSwitch;

  @NonNull
  public final ImageView iv8613OpenWork;

  @NonNull
  public final ImageView iv8613RealtimeBack;

  @NonNull
  public final ImageView iv8613RealtimeBattery;

  @NonNull
  public final ImageView iv8613RealtimeConnectState;

  @NonNull
  public final ImageView ivDevice8613;

  @NonNull
  public final LinearLayout ll8613Pump;

  @NonNull
  public final LinearLayout ll8613Speed;

  @NonNull
  public final BubbleSeekBar sb8613Controller;

  @NonNull
  public final Toolbar tb8613Realtime;

  @NonNull
  public final TextView tv8613ControllerSwitch;

  @NonNull
  public final TextView tv8613RealtimeTitle;

  @NonNull
  public final TextView tv8613WorkState;

  @NonNull
  public final TextView tv8613WorkTime;

  @NonNull
  public final TextView tv8613WorkTimeTip;

  @NonNull
  public final TextView tvWindChangeTips;

  /**
   * Reachable only through bind, which guarantees every argument was found; nothing is validated
   * or copied here, only stored.
   */
  private FragmentDevice8613RealtimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout abl8613Realtime, @NonNull CardView cv8613Pump,
      @NonNull ImageView iv8613ControllerSwitch, @NonNull ImageView iv8613OpenWork,
      @NonNull ImageView iv8613RealtimeBack, @NonNull ImageView iv8613RealtimeBattery,
      @NonNull ImageView iv8613RealtimeConnectState, @NonNull ImageView ivDevice8613,
      @NonNull LinearLayout ll8613Pump, @NonNull LinearLayout ll8613Speed,
      @NonNull BubbleSeekBar sb8613Controller, @NonNull Toolbar tb8613Realtime,
      @NonNull TextView tv8613ControllerSwitch, @NonNull TextView tv8613RealtimeTitle,
      @NonNull TextView tv8613WorkState, @NonNull TextView tv8613WorkTime,
      @NonNull TextView tv8613WorkTimeTip, @NonNull TextView tvWindChangeTips) {
    this.rootView = rootView;
    this.abl8613Realtime = abl8613Realtime;
    this.cv8613Pump = cv8613Pump;
    this.iv8613ControllerSwitch = iv8613ControllerSwitch;
    this.iv8613OpenWork = iv8613OpenWork;
    this.iv8613RealtimeBack = iv8613RealtimeBack;
    this.iv8613RealtimeBattery = iv8613RealtimeBattery;
    this.iv8613RealtimeConnectState = iv8613RealtimeConnectState;
    this.ivDevice8613 = ivDevice8613;
    this.ll8613Pump = ll8613Pump;
    this.ll8613Speed = ll8613Speed;
    this.sb8613Controller = sb8613Controller;
    this.tb8613Realtime = tb8613Realtime;
    this.tv8613ControllerSwitch = tv8613ControllerSwitch;
    this.tv8613RealtimeTitle = tv8613RealtimeTitle;
    this.tv8613WorkState = tv8613WorkState;
    this.tv8613WorkTime = tv8613WorkTime;
    this.tv8613WorkTimeTip = tv8613WorkTimeTip;
    this.tvWindChangeTips = tvWindChangeTips;
  }

  /**
   * Always the ConstraintLayout captured at construction, the view a caller places on screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching; the caller is responsible for adding getRoot()
   * to a container.
   */
  @NonNull
  public static FragmentDevice8613RealtimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is called on it without a
   * check.
   */
  @NonNull
  public static FragmentDevice8613RealtimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is this layout's root and not the
    // parent; passing true would make bind search and cast the parent. The parent, when given,
    // only provides layout parameters, and attaching happens explicitly afterwards.
    View root = inflater.inflate(R.layout.fragment_device_8613_realtime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be used on a view created elsewhere from this layout; each lookup walks the descendants of
   * rootView and returns null if no view carries the id.
   */
  @NonNull
  public static FragmentDevice8613RealtimeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // id is assigned before each lookup so that, on a break, it still names the view that was
      // not found; the order of these blocks decides which id is reported when several are
      // missing.
      id = R.id.abl_8613_realtime;
      AppBarLayout abl8613Realtime = ViewBindings.findChildViewById(rootView, id);
      if (abl8613Realtime == null) {
        break missingId;
      }

      id = R.id.cv_8613_pump;
      CardView cv8613Pump = ViewBindings.findChildViewById(rootView, id);
      if (cv8613Pump == null) {
        break missingId;
      }

      id = R.id.iv_8613_controller_switch;
      ImageView iv8613ControllerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (iv8613ControllerSwitch == null) {
        break missingId;
      }

      id = R.id.iv_8613_open_work;
      ImageView iv8613OpenWork = ViewBindings.findChildViewById(rootView, id);
      if (iv8613OpenWork == null) {
        break missingId;
      }

      id = R.id.iv_8613_realtime_back;
      ImageView iv8613RealtimeBack = ViewBindings.findChildViewById(rootView, id);
      if (iv8613RealtimeBack == null) {
        break missingId;
      }

      id = R.id.iv_8613_realtime_battery;
      ImageView iv8613RealtimeBattery = ViewBindings.findChildViewById(rootView, id);
      if (iv8613RealtimeBattery == null) {
        break missingId;
      }

      id = R.id.iv_8613_realtime_connect_state;
      ImageView iv8613RealtimeConnectState = ViewBindings.findChildViewById(rootView, id);
      if (iv8613RealtimeConnectState == null) {
        break missingId;
      }

      id = R.id.iv_device_8613;
      ImageView ivDevice8613 = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice8613 == null) {
        break missingId;
      }

      id = R.id.ll_8613_pump;
      LinearLayout ll8613Pump = ViewBindings.findChildViewById(rootView, id);
      if (ll8613Pump == null) {
        break missingId;
      }

      id = R.id.ll_8613_speed;
      LinearLayout ll8613Speed = ViewBindings.findChildViewById(rootView, id);
      if (ll8613Speed == null) {
        break missingId;
      }

      id = R.id.sb_8613_controller;
      BubbleSeekBar sb8613Controller = ViewBindings.findChildViewById(rootView, id);
      if (sb8613Controller == null) {
        break missingId;
      }

      id = R.id.tb_8613_realtime;
      Toolbar tb8613Realtime = ViewBindings.findChildViewById(rootView, id);
      if (tb8613Realtime == null) {
        break missingId;
      }

      id = R.id.tv_8613_controller_switch;
      TextView tv8613ControllerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tv8613ControllerSwitch == null) {
        break missingId;
      }

      id = R.id.tv_8613_realtime_title;
      TextView tv8613RealtimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv8613RealtimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_8613_work_state;
      TextView tv8613WorkState = ViewBindings.findChildViewById(rootView, id);
      if (tv8613WorkState == null) {
        break missingId;
      }

      id = R.id.tv_8613_work_time;
      TextView tv8613WorkTime = ViewBindings.findChildViewById(rootView, id);
      if (tv8613WorkTime == null) {
        break missingId;
      }

      id = R.id.tv_8613_work_time_tip;
      TextView tv8613WorkTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (tv8613WorkTimeTip == null) {
        break missingId;
      }

      id = R.id.tv_wind_change_tips;
      TextView tvWindChangeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvWindChangeTips == null) {
        break missingId;
      }

      // Runs only if all eighteen lookups returned a view; each non-null result is passed in the
      // same order as the constructor's parameters.
      return new FragmentDevice8613RealtimeBinding((ConstraintLayout) rootView, abl8613Realtime,
          cv8613Pump, iv8613ControllerSwitch, iv8613OpenWork, iv8613RealtimeBack,
          iv8613RealtimeBattery, iv8613RealtimeConnectState, ivDevice8613, ll8613Pump, ll8613Speed,
          sb8613Controller, tb8613Realtime, tv8613ControllerSwitch, tv8613RealtimeTitle,
          tv8613WorkState, tv8613WorkTime, tv8613WorkTimeTip, tvWindChangeTips);
    }
    // Converts the numeric id into its full package:type/name form for the message; for example, a
    // missing seek bar gives a message ending in id/sb_8613_controller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
