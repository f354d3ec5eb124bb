/*
 * Gives typed, final access to the views of the fragment_device_3501_realtime layout, including a
 * LineChartView from the hellocharts library and a custom ProgressBarView. inflate and bind form
 * one chain: inflate creates the view tree and optionally attaches it, then bind resolves fifteen
 * children by id in a fixed order. bind returns an instance only when every child is present.
 * Otherwise it throws, naming the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.ProgressBarView;

import lecho.lib.hellocharts.view.LineChartView;

/**
 * Views of fragment_device_3501_realtime, rooted at a LinearLayout.
 */
public final class FragmentDevice3501RealtimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from lcv_3501_helloCharView. The assignment casts the lookup result, so the layout
   * must hold a LineChartView or subclass there.
   */
  @NonNull
  public final LineChartView lcv3501HelloCharView;

  @NonNull
  public final TextView tv3501RealtimeTitle;

  @NonNull
  public final ImageView iv3501RealtimeBattery;

  @NonNull
  public final ImageView iv3501RealtimeConnectState;

  @NonNull
  public final TextView tv3501RealtimeItem;

  @NonNull
  public final TextView tv3501RealtimeItemValue;

  @NonNull
  public final TextView tv3501RealtimeOxygent;

  @NonNull
  public final TextView tv3501RealtimeAirPressure;

  @NonNull
  public final TextView tv3501RealtimeAltitude;

  @NonNull
  public final ProgressBarView pb3501RealtimeItem;

  @NonNull
  public final TextView tv3501RealtimeItemUnit;

  @NonNull
  public final ImageView iv3501RealtimeBack;

  /**
   * Typed only as View, like rl3501RealtimeAltitude and rl3501RealtimeAirPressure, so bind checks
   * presence but not class for these three ids.
   */
  @NonNull
  public final View rl3501RealtimeOxygent;

  @NonNull
  public final View rl3501RealtimeAltitude;

  @NonNull
  public final View rl3501RealtimeAirPressure;

  /**
   * Private; bind is the only caller and passes views it has already checked against null.
   */
  private FragmentDevice3501RealtimeBinding(@NonNull LinearLayout rootView, @NonNull LineChartView lcv3501HelloCharView, @NonNull TextView tv3501RealtimeTitle, @NonNull ImageView iv3501RealtimeBattery, @NonNull ImageView iv3501RealtimeConnectState, @NonNull TextView tv3501RealtimeItem, @NonNull TextView tv3501RealtimeItemValue, @NonNull TextView tv3501RealtimeOxygent, @NonNull TextView tv3501RealtimeAirPressure, @NonNull TextView tv3501RealtimeAltitude, @NonNull ProgressBarView pb3501RealtimeItem, @NonNull TextView tv3501RealtimeItemUnit, @NonNull ImageView iv3501RealtimeBack, @NonNull View rl3501RealtimeOxygent, @NonNull View rl3501RealtimeAltitude, @NonNull View rl3501RealtimeAirPressure) {
    this.rootView = rootView;
    this.lcv3501HelloCharView = lcv3501HelloCharView;
    this.tv3501RealtimeTitle = tv3501RealtimeTitle;
    this.iv3501RealtimeBattery = iv3501RealtimeBattery;
    this.iv3501RealtimeConnectState = iv3501RealtimeConnectState;
    this.tv3501RealtimeItem = tv3501RealtimeItem;
    this.tv3501RealtimeItemValue = tv3501RealtimeItemValue;
    this.tv3501RealtimeOxygent = tv3501RealtimeOxygent;
    this.tv3501RealtimeAirPressure = tv3501RealtimeAirPressure;
    this.tv3501RealtimeAltitude = tv3501RealtimeAltitude;
    this.pb3501RealtimeItem = pb3501RealtimeItem;
    this.tv3501RealtimeItemUnit = tv3501RealtimeItemUnit;
    this.iv3501RealtimeBack = iv3501RealtimeBack;
    this.rl3501RealtimeOxygent = rl3501RealtimeOxygent;
    this.rl3501RealtimeAltitude = rl3501RealtimeAltitude;
    this.rl3501RealtimeAirPressure = rl3501RealtimeAirPressure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the caller must place getRoot into a
   * hierarchy.
   */
  @NonNull
  public static FragmentDevice3501RealtimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is handed to the inflater only for layout params, with attaching switched off. The root
   * joins parent through addView afterwards, which requires parent to be non-null whenever
   * attachToParent is true.
   */
  @NonNull
  public static FragmentDevice3501RealtimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_device_3501_realtime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after addView, so a failed bind leaves the root attached to parent.
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the descendants of rootView. Each null breaks out of
   * the labeled block with id left at the failed lookup. Class mismatches are not caught here: the
   * implicit generic cast throws ClassCastException.
   */
  @NonNull
  public static FragmentDevice3501RealtimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first, so a missing chart is the id reported whatever else is absent.
      id = R.id.lcv_3501_helloCharView;
      LineChartView lcv3501HelloCharView = ViewBindings.findChildViewById(rootView, id);
      if (lcv3501HelloCharView == null) {
        break missingId;
      }

      id = R.id.tv_3501_realtime_title;
      TextView tv3501RealtimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv3501RealtimeTitle == null) {
        break missingId;
      }

      id = R.id.iv_3501_realtime_battery;
      ImageView iv3501RealtimeBattery = ViewBindings.findChildViewById(rootView, id);
      if (iv3501RealtimeBattery == null) {
        break missingId;
      }

      id = R.id.iv_3501_realtime_connect_state;
      ImageView iv3501RealtimeConnectState = ViewBindings.findChildViewById(rootView, id);
      if (iv3501RealtimeConnectState == null) {
        break missingId;
      }

      id = R.id.tv_3501_realtime_item;
      TextView tv3501RealtimeItem = ViewBindings.findChildViewById(rootView, id);
      if (tv3501RealtimeItem == null) {
        break missingId;
      }

      id = R.id.tv_3501_realtime_item_value;
      TextView tv3501RealtimeItemValue = ViewBindings.findChildViewById(rootView, id);
      if (tv3501RealtimeItemValue == null) {
        break missingId;
      }

      id = R.id.tv_3501_realtime_oxygent;
      TextView tv3501RealtimeOxygent = ViewBindings.findChildViewById(rootView, id);
      if (tv3501RealtimeOxygent == null) {
        break missingId;
      }

      id = R.id.tv_3501_realtime_air_pressure;
      TextView tv3501RealtimeAirPressure = ViewBindings.findChildViewById(rootView, id);
      if (tv3501RealtimeAirPressure == null) {
        break missingId;
      }

      id = R.id.tv_3501_realtime_altitude;
      TextView tv3501RealtimeAltitude = ViewBindings.findChildViewById(rootView, id);
      if (tv3501RealtimeAltitude == null) {
        break missingId;
      }

      id = R.id.pb_3501_realtime_item;
      ProgressBarView pb3501RealtimeItem = ViewBindings.findChildViewById(rootView, id);
      if (pb3501RealtimeItem == null) {
        break missingId;
      }

      id = R.id.tv_3501_realtime_item_unit;
      TextView tv3501RealtimeItemUnit = ViewBindings.findChildViewById(rootView, id);
      if (tv3501RealtimeItemUnit == null) {
        break missingId;
      }

      id = R.id.iv_3501_realtime_back;
      ImageView iv3501RealtimeBack = ViewBindings.findChildViewById(rootView, id);
      if (iv3501RealtimeBack == null) {
        break missingId;
      }

      id = R.id.rl_3501_realtime_oxygent;
      View rl3501RealtimeOxygent = ViewBindings.findChildViewById(rootView, id);
      if (rl3501RealtimeOxygent == null) {
        break missingId;
      }

      id = R.id.rl_3501_realtime_altitude;
      View rl3501RealtimeAltitude = ViewBindings.findChildViewById(rootView, id);
      if (rl3501RealtimeAltitude == null) {
        break missingId;
      }

      id = R.id.rl_3501_realtime_air_pressure;
      View rl3501RealtimeAirPressure = ViewBindings.findChildViewById(rootView, id);
      if (rl3501RealtimeAirPressure == null) {
        break missingId;
      }

      // The cast demands a LinearLayout root. It runs only after all fifteen lookups succeed.
      return new FragmentDevice3501RealtimeBinding((LinearLayout) rootView, lcv3501HelloCharView, tv3501RealtimeTitle, iv3501RealtimeBattery, iv3501RealtimeConnectState, tv3501RealtimeItem, tv3501RealtimeItemValue, tv3501RealtimeOxygent, tv3501RealtimeAirPressure, tv3501RealtimeAltitude, pb3501RealtimeItem, tv3501RealtimeItemUnit, iv3501RealtimeBack, rl3501RealtimeOxygent, rl3501RealtimeAltitude, rl3501RealtimeAirPressure);
    }
    // The message ends with the full resource name, package:id/entry. If both
    // lcv_3501_helloCharView and rl_3501_realtime_air_pressure are absent, only
    // lcv_3501_helloCharView is named, because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
