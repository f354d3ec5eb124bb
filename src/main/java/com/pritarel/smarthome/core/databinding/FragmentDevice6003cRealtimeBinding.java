/*
 * Binds the views of the realtime device layout, whose root is a ConstraintLayout. inflate
 * inflates the layout detached, optionally adds it to the given parent, and then calls bind. bind
 * looks up thirteen child views by id in a fixed order and stops at the first missing one with a
 * NullPointerException that names it. When all thirteen are found they go to the private
 * constructor, so a binding either holds every view or is never built.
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

public final class FragmentDevice6003cRealtimeBinding implements ViewBinding {
  /**
   * getRoot returns this field. It is the same view that bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout abl6003cRealtime;

  @NonNull
  public final ImageView iv6003cRealtimeBack;

  @NonNull
  public final ImageView iv6003cRealtimeBattery;

  @NonNull
  public final ImageView iv6003cRealtimeConnectState;

  @NonNull
  public final LineChartView lcv6003cRealtime;

  @NonNull
  public final ProgressBarView pb6003cRealtimeItem;

  @NonNull
  public final RelativeLayout rl6003cWifiWaterData;

  @NonNull
  public final Toolbar tb6003cRealtime;

  @NonNull
  public final TextView tv6003cRealtimeItem;

  @NonNull
  public final TextView tv6003cRealtimeItemUnit;

  @NonNull
  public final TextView tv6003cRealtimeItemValue;

  @NonNull
  public final TextView tv6003cRealtimeTitle;

  @NonNull
  public final TextView tv6003cRealtimeValueRef;

  @NonNull
  public static FragmentDevice6003cRealtimeBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent, so the inflated root gets no layout params from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice6003cRealtimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view by hand keeps the returned view as
    // the layout itself, so bind can cast it. With true, LayoutInflater.inflate would return the
    // parent instead.
    View root = inflater.inflate(R.layout.fragment_device_6003c_realtime, parent, false);
    // When attachToParent is true, the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private FragmentDevice6003cRealtimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout abl6003cRealtime, @NonNull ImageView iv6003cRealtimeBack,
      @NonNull ImageView iv6003cRealtimeBattery, @NonNull ImageView iv6003cRealtimeConnectState,
      @NonNull LineChartView lcv6003cRealtime, @NonNull ProgressBarView pb6003cRealtimeItem,
      @NonNull RelativeLayout rl6003cWifiWaterData, @NonNull Toolbar tb6003cRealtime,
      @NonNull TextView tv6003cRealtimeItem, @NonNull TextView tv6003cRealtimeItemUnit,
      @NonNull TextView tv6003cRealtimeItemValue, @NonNull TextView tv6003cRealtimeTitle,
      @NonNull TextView tv6003cRealtimeValueRef) {
    this.rootView = rootView;
    this.abl6003cRealtime = abl6003cRealtime;
    this.iv6003cRealtimeBack = iv6003cRealtimeBack;
    this.iv6003cRealtimeBattery = iv6003cRealtimeBattery;
    this.iv6003cRealtimeConnectState = iv6003cRealtimeConnectState;
    this.lcv6003cRealtime = lcv6003cRealtime;
    this.pb6003cRealtimeItem = pb6003cRealtimeItem;
    this.rl6003cWifiWaterData = rl6003cWifiWaterData;
    this.tb6003cRealtime = tb6003cRealtime;
    this.tv6003cRealtimeItem = tv6003cRealtimeItem;
    this.tv6003cRealtimeItemUnit = tv6003cRealtimeItemUnit;
    this.tv6003cRealtimeItemValue = tv6003cRealtimeItemValue;
    this.tv6003cRealtimeTitle = tv6003cRealtimeTitle;
    this.tv6003cRealtimeValueRef = tv6003cRealtimeValueRef;
  }

  @NonNull
  public static FragmentDevice6003cRealtimeBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, each failed lookup breaks out with id still set to the view just
    // tried. For example, if lcv_6003c_realtime is absent, the four earlier lookups have passed
    // and id holds R.id.lcv_6003c_realtime when control reaches the throw.
    missingId: {
      id = R.id.abl_6003c_realtime;
      // findChildViewById searches the root's descendants and returns null rather than throwing
      // when the id is absent. Its result type is taken from the variable, so a view of another
      // class under this id fails here with a ClassCastException instead.
      AppBarLayout abl6003cRealtime = ViewBindings.findChildViewById(rootView, id);
      if (abl6003cRealtime == null) {
        break missingId;
      }

      id = R.id.iv_6003c_realtime_back;
      ImageView iv6003cRealtimeBack = ViewBindings.findChildViewById(rootView, id);
      if (iv6003cRealtimeBack == null) {
        break missingId;
      }

      id = R.id.iv_6003c_realtime_battery;
      ImageView iv6003cRealtimeBattery = ViewBindings.findChildViewById(rootView, id);
      if (iv6003cRealtimeBattery == null) {
        break missingId;
      }

      id = R.id.iv_6003c_realtime_connect_state;
      ImageView iv6003cRealtimeConnectState = ViewBindings.findChildViewById(rootView, id);
      if (iv6003cRealtimeConnectState == null) {
        break missingId;
      }

      id = R.id.lcv_6003c_realtime;
      LineChartView lcv6003cRealtime = ViewBindings.findChildViewById(rootView, id);
      if (lcv6003cRealtime == null) {
        break missingId;
      }

      id = R.id.pb_6003c_realtime_item;
      ProgressBarView pb6003cRealtimeItem = ViewBindings.findChildViewById(rootView, id);
      if (pb6003cRealtimeItem == null) {
        break missingId;
      }

      id = R.id.rl_6003c_wifi_water_data;
      RelativeLayout rl6003cWifiWaterData = ViewBindings.findChildViewById(rootView, id);
      if (rl6003cWifiWaterData == null) {
        break missingId;
      }

      id = R.id.tb_6003c_realtime;
      Toolbar tb6003cRealtime = ViewBindings.findChildViewById(rootView, id);
      if (tb6003cRealtime == null) {
        break missingId;
      }

      id = R.id.tv_6003c_realtime_item;
      TextView tv6003cRealtimeItem = ViewBindings.findChildViewById(rootView, id);
      if (tv6003cRealtimeItem == null) {
        break missingId;
      }

      id = R.id.tv_6003c_realtime_item_unit;
      TextView tv6003cRealtimeItemUnit = ViewBindings.findChildViewById(rootView, id);
      if (tv6003cRealtimeItemUnit == null) {
        break missingId;
      }

      id = R.id.tv_6003c_realtime_item_value;
      TextView tv6003cRealtimeItemValue = ViewBindings.findChildViewById(rootView, id);
      if (tv6003cRealtimeItemValue == null) {
        break missingId;
      }

      id = R.id.tv_6003c_realtime_title;
      TextView tv6003cRealtimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv6003cRealtimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_6003c_realtime_value_ref;
      TextView tv6003cRealtimeValueRef = ViewBindings.findChildViewById(rootView, id);
      if (tv6003cRealtimeValueRef == null) {
        break missingId;
      }

      // This line is reached only when all thirteen lookups succeeded. The cast requires the root
      // to be a ConstraintLayout; otherwise a ClassCastException is thrown instead of the
      // missing-view error.
      return new FragmentDevice6003cRealtimeBinding((ConstraintLayout) rootView, abl6003cRealtime,
          iv6003cRealtimeBack, iv6003cRealtimeBattery, iv6003cRealtimeConnectState,
          lcv6003cRealtime, pb6003cRealtimeItem, rl6003cWifiWaterData, tb6003cRealtime,
          tv6003cRealtimeItem, tv6003cRealtimeItemUnit, tv6003cRealtimeItemValue, tv6003cRealtimeTitle,
          tv6003cRealtimeValueRef);
    }
    // getResourceName turns the int id into its full resource name, such as one ending in
    // id/tv_6003c_realtime_title, so the message names the view. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
