/*
 * Wraps the views of the fragment_device_6820_realtime layout so callers get typed, non-null
 * references instead of looking each one up by id. A caller either uses an inflate overload, which
 * builds the layout and hands its root to bind, or calls bind directly on a root it already has.
 * bind finds the thirteen required children by id in a fixed order. It throws at the first one
 * that is absent, and otherwise passes them with the root to the private constructor, whose fields
 * never change afterward.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.pritarel.smarthome.core.view.LineChartView;
import com.pritarel.smarthome.core.view.ProgressBarView;

/**
 * Holds the layout root and one final field per required child; an instance exists only after bind
 * has found every one of them.
 */
public final class FragmentDevice6820RealtimeBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout abl6820Realtime;

  @NonNull
  public final ImageView iv6820RealtimeBack;

  @NonNull
  public final ImageView iv6820RealtimeBattery;

  @NonNull
  public final ImageView iv6820RealtimeConnectState;

  @NonNull
  public final LineChartView lcv6820Realtime;

  @NonNull
  public final ProgressBarView pb6820RealtimeItem;

  @NonNull
  public final RelativeLayout rl6820WifiWaterData;

  @NonNull
  public final Toolbar tb6820Realtime;

  @NonNull
  public final TextView tv6820RealtimeItem;

  @NonNull
  public final TextView tv6820RealtimeItemUnit;

  @NonNull
  public final TextView tv6820RealtimeItemValue;

  @NonNull
  public final TextView tv6820RealtimeTitle;

  @NonNull
  public final TextView tv6820RealtimeValueRef;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null.
   */
  private FragmentDevice6820RealtimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout abl6820Realtime, @NonNull ImageView iv6820RealtimeBack,
      @NonNull ImageView iv6820RealtimeBattery, @NonNull ImageView iv6820RealtimeConnectState,
      @NonNull LineChartView lcv6820Realtime, @NonNull ProgressBarView pb6820RealtimeItem,
      @NonNull RelativeLayout rl6820WifiWaterData, @NonNull Toolbar tb6820Realtime,
      @NonNull TextView tv6820RealtimeItem, @NonNull TextView tv6820RealtimeItemUnit,
      @NonNull TextView tv6820RealtimeItemValue, @NonNull TextView tv6820RealtimeTitle,
      @NonNull TextView tv6820RealtimeValueRef) {
    this.rootView = rootView;
    this.abl6820Realtime = abl6820Realtime;
    this.iv6820RealtimeBack = iv6820RealtimeBack;
    this.iv6820RealtimeBattery = iv6820RealtimeBattery;
    this.iv6820RealtimeConnectState = iv6820RealtimeConnectState;
    this.lcv6820Realtime = lcv6820Realtime;
    this.pb6820RealtimeItem = pb6820RealtimeItem;
    this.rl6820WifiWaterData = rl6820WifiWaterData;
    this.tb6820Realtime = tb6820Realtime;
    this.tv6820RealtimeItem = tv6820RealtimeItem;
    this.tv6820RealtimeItemUnit = tv6820RealtimeItemUnit;
    this.tv6820RealtimeItemValue = tv6820RealtimeItemValue;
    this.tv6820RealtimeTitle = tv6820RealtimeTitle;
    this.tv6820RealtimeValueRef = tv6820RealtimeValueRef;
  }

  /**
   * The covariant ConstraintLayout return type lets callers use layout methods on the root without
   * a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree with no parent; attaching getRoot() somewhere is left to the caller.
   */
  @NonNull
  public static FragmentDevice6820RealtimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice6820RealtimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching. A non-null parent still lets the
    // inflater build the root's layout params from its XML attributes, and the inflater then
    // returns the inflated layout itself rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_device_6820_realtime, parent, false);
    // Attaching requires a non-null parent. When attachToParent is false, the parent only supplies
    // layout params and may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice6820RealtimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it names exactly the view that failed.
      // For example, if lcv_6820_realtime is absent, the first four checks pass and id holds
      // R.id.lcv_6820_realtime when the block is left. When several views are missing, this order
      // decides which one is reported.
      id = R.id.abl_6820_realtime;
      // findChildViewById returns null when no view carries the id. The assignment also casts, so
      // a view with this id but another class throws ClassCastException here and never reaches the
      // null check.
      AppBarLayout abl6820Realtime = ViewBindings.findChildViewById(rootView, id);
      if (abl6820Realtime == null) {
        break missingId;
      }

      id = R.id.iv_6820_realtime_back;
      ImageView iv6820RealtimeBack = ViewBindings.findChildViewById(rootView, id);
      if (iv6820RealtimeBack == null) {
        break missingId;
      }

      id = R.id.iv_6820_realtime_battery;
      ImageView iv6820RealtimeBattery = ViewBindings.findChildViewById(rootView, id);
      if (iv6820RealtimeBattery == null) {
        break missingId;
      }

      id = R.id.iv_6820_realtime_connect_state;
      ImageView iv6820RealtimeConnectState = ViewBindings.findChildViewById(rootView, id);
      if (iv6820RealtimeConnectState == null) {
        break missingId;
      }

      id = R.id.lcv_6820_realtime;
      LineChartView lcv6820Realtime = ViewBindings.findChildViewById(rootView, id);
      if (lcv6820Realtime == null) {
        break missingId;
      }

      id = R.id.pb_6820_realtime_item;
      ProgressBarView pb6820RealtimeItem = ViewBindings.findChildViewById(rootView, id);
      if (pb6820RealtimeItem == null) {
        break missingId;
      }

      id = R.id.rl_6820_wifi_water_data;
      RelativeLayout rl6820WifiWaterData = ViewBindings.findChildViewById(rootView, id);
      if (rl6820WifiWaterData == null) {
        break missingId;
      }

      id = R.id.tb_6820_realtime;
      Toolbar tb6820Realtime = ViewBindings.findChildViewById(rootView, id);
      if (tb6820Realtime == null) {
        break missingId;
      }

      id = R.id.tv_6820_realtime_item;
      TextView tv6820RealtimeItem = ViewBindings.findChildViewById(rootView, id);
      if (tv6820RealtimeItem == null) {
        break missingId;
      }

      id = R.id.tv_6820_realtime_item_unit;
      TextView tv6820RealtimeItemUnit = ViewBindings.findChildViewById(rootView, id);
      if (tv6820RealtimeItemUnit == null) {
        break missingId;
      }

      id = R.id.tv_6820_realtime_item_value;
      TextView tv6820RealtimeItemValue = ViewBindings.findChildViewById(rootView, id);
      if (tv6820RealtimeItemValue == null) {
        break missingId;
      }

      id = R.id.tv_6820_realtime_title;
      TextView tv6820RealtimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv6820RealtimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_6820_realtime_value_ref;
      TextView tv6820RealtimeValueRef = ViewBindings.findChildViewById(rootView, id);
      if (tv6820RealtimeValueRef == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast requires the layout's root to
      // be a ConstraintLayout, and any other root type throws ClassCastException.
      return new FragmentDevice6820RealtimeBinding((ConstraintLayout) rootView, abl6820Realtime,
          iv6820RealtimeBack, iv6820RealtimeBattery, iv6820RealtimeConnectState, lcv6820Realtime,
          pb6820RealtimeItem, rl6820WifiWaterData, tb6820Realtime, tv6820RealtimeItem,
          tv6820RealtimeItemUnit, tv6820RealtimeItemValue, tv6820RealtimeTitle,
          tv6820RealtimeValueRef);
    }
    // Runs only after a break. getResourceName turns the int id into its package:type/entry name,
    // so the message shows id/tb_6820_realtime rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no binding with an unset non-null field ever
    // reaches a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
