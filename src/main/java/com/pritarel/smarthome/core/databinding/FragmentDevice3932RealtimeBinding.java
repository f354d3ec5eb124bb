/*
 * Gives typed access to the views of the fragment_device_3932_realtime layout, whose root is a
 * ConstraintLayout. Both inflate overloads inflate that layout and hand the root to bind. bind
 * resolves twenty-two child views by id in a fixed order and passes them, with the root, to the
 * private constructor in that same order. A null from any lookup ends binding with a
 * NullPointerException naming that view's resource, so a returned instance never holds a null
 * field. Instances are immutable and hold references into one inflated hierarchy; calling bind
 * again on the same root finds the same views again.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.ProgressBarView;

/**
 * All public fields are final and set only by the private constructor, so callers get instances
 * solely from inflate or bind.
 */
public final class FragmentDevice3932RealtimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout abl3932Realtime;

  @NonNull
  public final ImageView iv3932RealtimeBack;

  @NonNull
  public final ImageView iv3932RealtimeBattery;

  @NonNull
  public final ImageView iv3932RealtimeConnectState;

  @NonNull
  public final ImageView iv3932RealtimeUv;

  /**
   * findChildViewById is generic, so the declared local type decides the cast. If the XML declares
   * some other view class under this id, the failure is a ClassCastException, not the missing-view
   * error.
   */
  @NonNull
  public final ProgressBarView pb3932RealtimeItem;

  @NonNull
  public final RelativeLayout rl3932RealtimeHumidity;

  @NonNull
  public final RelativeLayout rl3932RealtimeTemperature;

  @NonNull
  public final RelativeLayout rlProgressBar;

  @NonNull
  public final Toolbar tb3932Realtime;

  /**
   * The Barrier is a ConstraintLayout helper, yet it is bound like any ordinary child. Removing it
   * from the layout therefore makes bind throw, even though nothing here reads it.
   */
  @NonNull
  public final Barrier tmpHumidityBarrier;

  @NonNull
  public final TextView tv3932RealtimeHumidity;

  @NonNull
  public final TextView tv3932RealtimeHumidityName;

  @NonNull
  public final TextView tv3932RealtimeItem;

  @NonNull
  public final TextView tv3932RealtimeItemQuality;

  @NonNull
  public final TextView tv3932RealtimeItemUnit;

  @NonNull
  public final TextView tv3932RealtimeItemValue;

  @NonNull
  public final TextView tv3932RealtimeTemperature;

  @NonNull
  public final TextView tv3932RealtimeTemperatureName;

  @NonNull
  public final TextView tv3932RealtimeTitle;

  @NonNull
  public final TextView tv3932RealtimeUv;

  @NonNull
  public final TextView tv3932RealtimeUvTip;

  /**
   * Parameter order must match the argument order at the end of bind. Many parameters share a type
   * (eleven TextViews, four ImageViews, three RelativeLayouts), so a swap would still compile and
   * silently bind the wrong views.
   */
  private FragmentDevice3932RealtimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout abl3932Realtime, @NonNull ImageView iv3932RealtimeBack,
      @NonNull ImageView iv3932RealtimeBattery,
      @NonNull ImageView iv3932RealtimeConnectState, @NonNull ImageView iv3932RealtimeUv,
      @NonNull ProgressBarView pb3932RealtimeItem, @NonNull RelativeLayout rl3932RealtimeHumidity,
      @NonNull RelativeLayout rl3932RealtimeTemperature, @NonNull RelativeLayout rlProgressBar,
      @NonNull Toolbar tb3932Realtime, @NonNull Barrier tmpHumidityBarrier,
      @NonNull TextView tv3932RealtimeHumidity, @NonNull TextView tv3932RealtimeHumidityName,
      @NonNull TextView tv3932RealtimeItem, @NonNull TextView tv3932RealtimeItemQuality,
      @NonNull TextView tv3932RealtimeItemUnit, @NonNull TextView tv3932RealtimeItemValue,
      @NonNull TextView tv3932RealtimeTemperature,
      @NonNull TextView tv3932RealtimeTemperatureName, @NonNull TextView tv3932RealtimeTitle,
      @NonNull TextView tv3932RealtimeUv, @NonNull TextView tv3932RealtimeUvTip) {
    this.rootView = rootView;
    this.abl3932Realtime = abl3932Realtime;
    this.iv3932RealtimeBack = iv3932RealtimeBack;
    this.iv3932RealtimeBattery = iv3932RealtimeBattery;
    this.iv3932RealtimeConnectState = iv3932RealtimeConnectState;
    this.iv3932RealtimeUv = iv3932RealtimeUv;
    this.pb3932RealtimeItem = pb3932RealtimeItem;
    this.rl3932RealtimeHumidity = rl3932RealtimeHumidity;
    this.rl3932RealtimeTemperature = rl3932RealtimeTemperature;
    this.rlProgressBar = rlProgressBar;
    this.tb3932Realtime = tb3932Realtime;
    this.tmpHumidityBarrier = tmpHumidityBarrier;
    this.tv3932RealtimeHumidity = tv3932RealtimeHumidity;
    this.tv3932RealtimeHumidityName = tv3932RealtimeHumidityName;
    this.tv3932RealtimeItem = tv3932RealtimeItem;
    this.tv3932RealtimeItemQuality = tv3932RealtimeItemQuality;
    this.tv3932RealtimeItemUnit = tv3932RealtimeItemUnit;
    this.tv3932RealtimeItemValue = tv3932RealtimeItemValue;
    this.tv3932RealtimeTemperature = tv3932RealtimeTemperature;
    this.tv3932RealtimeTemperatureName = tv3932RealtimeTemperatureName;
    this.tv3932RealtimeTitle = tv3932RealtimeTitle;
    this.tv3932RealtimeUv = tv3932RealtimeUv;
    this.tv3932RealtimeUvTip = tv3932RealtimeUvTip;
  }

  /**
   * getRoot returns the narrowed ConstraintLayout type instead of View, so callers can use
   * constraint-specific calls without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice3932RealtimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root's layout params from the XML are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice3932RealtimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attachment happens below, so the value passed
    // to bind is the inflated root rather than the parent. This keeps bind's cast to
    // ConstraintLayout valid whether or not a parent was given.
    View root = inflater.inflate(R.layout.fragment_device_3932_realtime, parent, false);
    // With attachToParent true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind can also be used on a view inflated elsewhere, for example by a fragment framework, as
   * long as it is the root of this layout.
   */
  @NonNull
  public static FragmentDevice3932RealtimeBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id for the error below.
    int id;
    // The lookups run in a fixed order, and only the first missing view is reported. If two views
    // are missing, the error names the one checked earlier, such as abl_3932_realtime before
    // iv_3932_realtime_back.
    missingId: {
      id = R.id.abl_3932_realtime;
      AppBarLayout abl3932Realtime = ViewBindings.findChildViewById(rootView, id);
      if (abl3932Realtime == null) {
        break missingId;
      }

      id = R.id.iv_3932_realtime_back;
      ImageView iv3932RealtimeBack = ViewBindings.findChildViewById(rootView, id);
      if (iv3932RealtimeBack == null) {
        break missingId;
      }

      id = R.id.iv_3932_realtime_battery;
      ImageView iv3932RealtimeBattery = ViewBindings.findChildViewById(rootView, id);
      if (iv3932RealtimeBattery == null) {
        break missingId;
      }

      id = R.id.iv_3932_realtime_connect_state;
      ImageView iv3932RealtimeConnectState = ViewBindings.findChildViewById(rootView, id);
      if (iv3932RealtimeConnectState == null) {
        break missingId;
      }

      id = R.id.iv_3932_realtime_uv;
      ImageView iv3932RealtimeUv = ViewBindings.findChildViewById(rootView, id);
      if (iv3932RealtimeUv == null) {
        break missingId;
      }

      id = R.id.pb_3932_realtime_item;
      ProgressBarView pb3932RealtimeItem = ViewBindings.findChildViewById(rootView, id);
      if (pb3932RealtimeItem == null) {
        break missingId;
      }

      id = R.id.rl_3932_realtime_humidity;
      RelativeLayout rl3932RealtimeHumidity = ViewBindings.findChildViewById(rootView, id);
      if (rl3932RealtimeHumidity == null) {
        break missingId;
      }

      id = R.id.rl_3932_realtime_temperature;
      RelativeLayout rl3932RealtimeTemperature = ViewBindings.findChildViewById(rootView, id);
      if (rl3932RealtimeTemperature == null) {
        break missingId;
      }

      // The id is looked up with findChildViewById like the rest, so the search is limited to the
      // root's hierarchy and cannot pick up a view with the same id elsewhere in the window.
      id = R.id.rl_progress_bar;
      RelativeLayout rlProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (rlProgressBar == null) {
        break missingId;
      }

      // This binds the androidx Toolbar type; a framework android.widget.Toolbar under this id
      // would fail the cast.
      id = R.id.tb_3932_realtime;
      Toolbar tb3932Realtime = ViewBindings.findChildViewById(rootView, id);
      if (tb3932Realtime == null) {
        break missingId;
      }

      id = R.id.tmp_humidity_barrier;
      Barrier tmpHumidityBarrier = ViewBindings.findChildViewById(rootView, id);
      if (tmpHumidityBarrier == null) {
        break missingId;
      }

      id = R.id.tv_3932_realtime_humidity;
      TextView tv3932RealtimeHumidity = ViewBindings.findChildViewById(rootView, id);
      if (tv3932RealtimeHumidity == null) {
        break missingId;
      }

      id = R.id.tv_3932_realtime_humidity_name;
      TextView tv3932RealtimeHumidityName = ViewBindings.findChildViewById(rootView, id);
      if (tv3932RealtimeHumidityName == null) {
        break missingId;
      }

      id = R.id.tv_3932_realtime_item;
      TextView tv3932RealtimeItem = ViewBindings.findChildViewById(rootView, id);
      if (tv3932RealtimeItem == null) {
        break missingId;
      }

      id = R.id.tv_3932_realtime_item_quality;
      TextView tv3932RealtimeItemQuality = ViewBindings.findChildViewById(rootView, id);
      if (tv3932RealtimeItemQuality == null) {
        break missingId;
      }

      id = R.id.tv_3932_realtime_item_unit;
      TextView tv3932RealtimeItemUnit = ViewBindings.findChildViewById(rootView, id);
      if (tv3932RealtimeItemUnit == null) {
        break missingId;
      }

      id = R.id.tv_3932_realtime_item_value;
      TextView tv3932RealtimeItemValue = ViewBindings.findChildViewById(rootView, id);
      if (tv3932RealtimeItemValue == null) {
        break missingId;
      }

      id = R.id.tv_3932_realtime_temperature;
      TextView tv3932RealtimeTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tv3932RealtimeTemperature == null) {
        break missingId;
      }

      id = R.id.tv_3932_realtime_temperature_name;
      TextView tv3932RealtimeTemperatureName = ViewBindings.findChildViewById(rootView, id);
      if (tv3932RealtimeTemperatureName == null) {
        break missingId;
      }

      id = R.id.tv_3932_realtime_title;
      TextView tv3932RealtimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv3932RealtimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_3932_realtime_uv;
      TextView tv3932RealtimeUv = ViewBindings.findChildViewById(rootView, id);
      if (tv3932RealtimeUv == null) {
        break missingId;
      }

      id = R.id.tv_3932_realtime_uv_tip;
      TextView tv3932RealtimeUvTip = ViewBindings.findChildViewById(rootView, id);
      if (tv3932RealtimeUvTip == null) {
        break missingId;
      }

      // This is reached only when all twenty-two lookups succeeded. The root is cast only at this
      // point, so a layout whose root is not a ConstraintLayout fails with ClassCastException
      // after every child was found.
      return new FragmentDevice3932RealtimeBinding((ConstraintLayout) rootView, abl3932Realtime,
          iv3932RealtimeBack, iv3932RealtimeBattery, iv3932RealtimeConnectState, iv3932RealtimeUv,
          pb3932RealtimeItem, rl3932RealtimeHumidity, rl3932RealtimeTemperature, rlProgressBar,
          tb3932Realtime, tmpHumidityBarrier, tv3932RealtimeHumidity, tv3932RealtimeHumidityName,
          tv3932RealtimeItem, tv3932RealtimeItemQuality, tv3932RealtimeItemUnit,
          tv3932RealtimeItemValue, tv3932RealtimeTemperature, tv3932RealtimeTemperatureName,
          tv3932RealtimeTitle, tv3932RealtimeUv, tv3932RealtimeUvTip);
    }
    // getResourceName turns the numeric id left by the failed step into its full resource name.
    // For example, a missing UV tip view yields a name ending in tv_3932_realtime_uv_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
