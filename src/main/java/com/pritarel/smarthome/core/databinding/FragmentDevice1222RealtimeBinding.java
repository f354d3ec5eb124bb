/*
 * Looks up the views of one device realtime screen, eighteen required children under a
 * LinearLayout root, and exposes them through final public fields. Both inflate overloads funnel
 * into bind, which searches for each child in a fixed order and remembers the ID under test so a
 * failure can name it. Only when every lookup returns a view does bind cast the root and call the
 * private constructor. Otherwise it throws NullPointerException naming the first absent ID.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.ProgressBarView;

import lecho.lib.hellocharts.view.LineChartView;

/**
 * Instances cannot be built half-filled: every public field is final and non-null, and
 * construction goes only through bind.
 */
public final class FragmentDevice1222RealtimeBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is returned by getRoot and cast in bind rather than looked up
   * by ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout abl1222Realtime;

  @NonNull
  public final ImageView iv1222RealtimeBack;

  @NonNull
  public final ImageView iv1222RealtimeBattery;

  @NonNull
  public final ImageView iv1222RealtimeConnectState;

  /**
   * Chart view from the hellocharts library. This class only finds it and never sets data, so
   * chart content must come from whoever holds the binding.
   */
  @NonNull
  public final LineChartView lcv1222HelloCharView;

  @NonNull
  public final ProgressBarView pb1222RealtimeItem;

  @NonNull
  public final RelativeLayout rl1222RealtimeAirPressure;

  @NonNull
  public final RelativeLayout rl1222RealtimeAltitude;

  @NonNull
  public final Toolbar tb1222Realtime;

  @NonNull
  public final TextView tv1222RealtimeAirPressure;

  @NonNull
  public final TextView tv1222RealtimeAirPressureName;

  @NonNull
  public final TextView tv1222RealtimeAltitude;

  @NonNull
  public final TextView tv1222RealtimeAltitudeName;

  @NonNull
  public final TextView tv1222RealtimeItem;

  @NonNull
  public final TextView tv1222RealtimeItemQuality;

  @NonNull
  public final TextView tv1222RealtimeItemUnit;

  @NonNull
  public final TextView tv1222RealtimeItemValue;

  @NonNull
  public final TextView tv1222RealtimeTitle;

  /**
   * Takes nineteen arguments, root first, in the same order bind passes them. Swapping two of the
   * same type would still compile but would wire the wrong view.
   */
  private FragmentDevice1222RealtimeBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout abl1222Realtime, @NonNull ImageView iv1222RealtimeBack,
      @NonNull ImageView iv1222RealtimeBattery, @NonNull ImageView iv1222RealtimeConnectState,
      @NonNull LineChartView lcv1222HelloCharView, @NonNull ProgressBarView pb1222RealtimeItem,
      @NonNull RelativeLayout rl1222RealtimeAirPressure,
      @NonNull RelativeLayout rl1222RealtimeAltitude, @NonNull Toolbar tb1222Realtime,
      @NonNull TextView tv1222RealtimeAirPressure,
      @NonNull TextView tv1222RealtimeAirPressureName, @NonNull TextView tv1222RealtimeAltitude,
      @NonNull TextView tv1222RealtimeAltitudeName, @NonNull TextView tv1222RealtimeItem,
      @NonNull TextView tv1222RealtimeItemQuality, @NonNull TextView tv1222RealtimeItemUnit,
      @NonNull TextView tv1222RealtimeItemValue, @NonNull TextView tv1222RealtimeTitle) {
    this.rootView = rootView;
    this.abl1222Realtime = abl1222Realtime;
    this.iv1222RealtimeBack = iv1222RealtimeBack;
    this.iv1222RealtimeBattery = iv1222RealtimeBattery;
    this.iv1222RealtimeConnectState = iv1222RealtimeConnectState;
    this.lcv1222HelloCharView = lcv1222HelloCharView;
    this.pb1222RealtimeItem = pb1222RealtimeItem;
    this.rl1222RealtimeAirPressure = rl1222RealtimeAirPressure;
    this.rl1222RealtimeAltitude = rl1222RealtimeAltitude;
    this.tb1222Realtime = tb1222Realtime;
    this.tv1222RealtimeAirPressure = tv1222RealtimeAirPressure;
    this.tv1222RealtimeAirPressureName = tv1222RealtimeAirPressureName;
    this.tv1222RealtimeAltitude = tv1222RealtimeAltitude;
    this.tv1222RealtimeAltitudeName = tv1222RealtimeAltitudeName;
    this.tv1222RealtimeItem = tv1222RealtimeItem;
    this.tv1222RealtimeItemQuality = tv1222RealtimeItemQuality;
    this.tv1222RealtimeItemUnit = tv1222RealtimeItemUnit;
    this.tv1222RealtimeItemValue = tv1222RealtimeItemValue;
    this.tv1222RealtimeTitle = tv1222RealtimeTitle;
  }

  /**
   * Always the same LinearLayout that bind was given, never a fresh lookup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent, which leaves the root without container layout params.
   */
  @NonNull
  public static FragmentDevice1222RealtimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice1222RealtimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root itself. With attach set to true,
    // the inflater would return the parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_device_1222_realtime, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already holding this layout, such as one inflated elsewhere; it only
   * searches and assigns, and does not inflate.
   */
  @NonNull
  public static FragmentDevice1222RealtimeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // Each step sets id before its lookup, so after a break id still names the view that was not
    // found. Reordering those two lines would report the previous ID instead.
    missingId: {
      id = R.id.abl_1222_realtime;
      AppBarLayout abl1222Realtime = ViewBindings.findChildViewById(rootView, id);
      if (abl1222Realtime == null) {
        break missingId;
      }

      id = R.id.iv_1222_realtime_back;
      ImageView iv1222RealtimeBack = ViewBindings.findChildViewById(rootView, id);
      if (iv1222RealtimeBack == null) {
        break missingId;
      }

      id = R.id.iv_1222_realtime_battery;
      ImageView iv1222RealtimeBattery = ViewBindings.findChildViewById(rootView, id);
      if (iv1222RealtimeBattery == null) {
        break missingId;
      }

      id = R.id.iv_1222_realtime_connect_state;
      ImageView iv1222RealtimeConnectState = ViewBindings.findChildViewById(rootView, id);
      if (iv1222RealtimeConnectState == null) {
        break missingId;
      }

      id = R.id.lcv_1222_helloCharView;
      LineChartView lcv1222HelloCharView = ViewBindings.findChildViewById(rootView, id);
      if (lcv1222HelloCharView == null) {
        break missingId;
      }

      id = R.id.pb_1222_realtime_item;
      // The generic lookup's result is cast on assignment. If the view under this ID has another
      // type, this fails with ClassCastException rather than the missing-view exception.
      ProgressBarView pb1222RealtimeItem = ViewBindings.findChildViewById(rootView, id);
      if (pb1222RealtimeItem == null) {
        break missingId;
      }

      id = R.id.rl_1222_realtime_air_pressure;
      RelativeLayout rl1222RealtimeAirPressure = ViewBindings.findChildViewById(rootView, id);
      if (rl1222RealtimeAirPressure == null) {
        break missingId;
      }

      id = R.id.rl_1222_realtime_altitude;
      RelativeLayout rl1222RealtimeAltitude = ViewBindings.findChildViewById(rootView, id);
      if (rl1222RealtimeAltitude == null) {
        break missingId;
      }

      id = R.id.tb_1222_realtime;
      Toolbar tb1222Realtime = ViewBindings.findChildViewById(rootView, id);
      if (tb1222Realtime == null) {
        break missingId;
      }

      id = R.id.tv_1222_realtime_air_pressure;
      TextView tv1222RealtimeAirPressure = ViewBindings.findChildViewById(rootView, id);
      if (tv1222RealtimeAirPressure == null) {
        break missingId;
      }

      id = R.id.tv_1222_realtime_air_pressure_name;
      TextView tv1222RealtimeAirPressureName = ViewBindings.findChildViewById(rootView, id);
      if (tv1222RealtimeAirPressureName == null) {
        break missingId;
      }

      id = R.id.tv_1222_realtime_altitude;
      TextView tv1222RealtimeAltitude = ViewBindings.findChildViewById(rootView, id);
      if (tv1222RealtimeAltitude == null) {
        break missingId;
      }

      id = R.id.tv_1222_realtime_altitude_name;
      TextView tv1222RealtimeAltitudeName = ViewBindings.findChildViewById(rootView, id);
      if (tv1222RealtimeAltitudeName == null) {
        break missingId;
      }

      id = R.id.tv_1222_realtime_item;
      TextView tv1222RealtimeItem = ViewBindings.findChildViewById(rootView, id);
      if (tv1222RealtimeItem == null) {
        break missingId;
      }

      id = R.id.tv_1222_realtime_item_quality;
      TextView tv1222RealtimeItemQuality = ViewBindings.findChildViewById(rootView, id);
      if (tv1222RealtimeItemQuality == null) {
        break missingId;
      }

      id = R.id.tv_1222_realtime_item_unit;
      TextView tv1222RealtimeItemUnit = ViewBindings.findChildViewById(rootView, id);
      if (tv1222RealtimeItemUnit == null) {
        break missingId;
      }

      id = R.id.tv_1222_realtime_item_value;
      TextView tv1222RealtimeItemValue = ViewBindings.findChildViewById(rootView, id);
      if (tv1222RealtimeItemValue == null) {
        break missingId;
      }

      id = R.id.tv_1222_realtime_title;
      TextView tv1222RealtimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv1222RealtimeTitle == null) {
        break missingId;
      }

      // The root cast comes only after all eighteen lookups succeed, so a missing child is
      // reported before a wrong root type would raise ClassCastException.
      return new FragmentDevice1222RealtimeBinding((LinearLayout) rootView, abl1222Realtime,
          iv1222RealtimeBack, iv1222RealtimeBattery, iv1222RealtimeConnectState,
          lcv1222HelloCharView, pb1222RealtimeItem, rl1222RealtimeAirPressure,
          rl1222RealtimeAltitude, tb1222Realtime, tv1222RealtimeAirPressure,
          tv1222RealtimeAirPressureName, tv1222RealtimeAltitude, tv1222RealtimeAltitudeName,
          tv1222RealtimeItem, tv1222RealtimeItemQuality, tv1222RealtimeItemUnit,
          tv1222RealtimeItemValue, tv1222RealtimeTitle);
    }
    // For example, if tv_1222_realtime_title is absent, all earlier lookups pass and id holds that
    // title ID. getResourceName turns it into the package:type/entry string, giving a message
    // ending in :id/tv_1222_realtime_title.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no try block, but a layout lacking a view
    // fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
