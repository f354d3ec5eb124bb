/*
 * Binds the sixteen child views of a layout whose root is a RelativeLayout: an AppBarLayout, two
 * CardViews, an InstrumentPanelView, three ImageViews, a LineChartView, a LinearLayout, a Toolbar
 * and six TextViews. Both inflate overloads end in bind, which looks the children up one by one in
 * a fixed order beneath the root. It builds the binding through the private constructor only once
 * all sixteen are found. If any is absent, bind throws NullPointerException with the resource name
 * of the first failing id, so a returned binding has no null field.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.InstrumentPanelView;
import com.pritarel.smarthome.core.view.LineChartView;

public final class FragmentDevice6632RealtimeBinding implements ViewBinding {
  /**
   * Set only from the view passed to bind, after the cast there; getRoot returns this same
   * instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout abl6632Realtime;

  @NonNull
  public final CardView cv6632RealtimeChart;

  @NonNull
  public final CardView cv6632RealtimeData;

  @NonNull
  public final InstrumentPanelView ipv6632RealtimePanel;

  @NonNull
  public final ImageView iv6632RealtimeBack;

  @NonNull
  public final ImageView iv6632RealtimeBattery;

  @NonNull
  public final ImageView iv6632RealtimeConnectState;

  @NonNull
  public final LineChartView lcv6632Realtime;

  @NonNull
  public final LinearLayout ll6632RealtimeDate;

  @NonNull
  public final Toolbar tb6632Realtime;

  @NonNull
  public final TextView tv6632RealtimeDataAverage;

  @NonNull
  public final TextView tv6632RealtimeDataPeak;

  @NonNull
  public final TextView tv6632RealtimeDataTime;

  @NonNull
  public final TextView tv6632RealtimeDataTotal;

  @NonNull
  public final TextView tv6632RealtimeDate;

  @NonNull
  public final TextView tv6632RealtimeTitle;

  /**
   * Parameter order mirrors the field order; nine parameters are ImageView or TextView with
   * siblings of the same type, so a reordered call still compiles, and edits here and in bind's
   * constructor call must stay in step.
   */
  private FragmentDevice6632RealtimeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout abl6632Realtime, @NonNull CardView cv6632RealtimeChart,
      @NonNull CardView cv6632RealtimeData, @NonNull InstrumentPanelView ipv6632RealtimePanel,
      @NonNull ImageView iv6632RealtimeBack, @NonNull ImageView iv6632RealtimeBattery,
      @NonNull ImageView iv6632RealtimeConnectState, @NonNull LineChartView lcv6632Realtime,
      @NonNull LinearLayout ll6632RealtimeDate, @NonNull Toolbar tb6632Realtime,
      @NonNull TextView tv6632RealtimeDataAverage, @NonNull TextView tv6632RealtimeDataPeak,
      @NonNull TextView tv6632RealtimeDataTime, @NonNull TextView tv6632RealtimeDataTotal,
      @NonNull TextView tv6632RealtimeDate, @NonNull TextView tv6632RealtimeTitle) {
    this.rootView = rootView;
    this.abl6632Realtime = abl6632Realtime;
    this.cv6632RealtimeChart = cv6632RealtimeChart;
    this.cv6632RealtimeData = cv6632RealtimeData;
    this.ipv6632RealtimePanel = ipv6632RealtimePanel;
    this.iv6632RealtimeBack = iv6632RealtimeBack;
    this.iv6632RealtimeBattery = iv6632RealtimeBattery;
    this.iv6632RealtimeConnectState = iv6632RealtimeConnectState;
    this.lcv6632Realtime = lcv6632Realtime;
    this.ll6632RealtimeDate = ll6632RealtimeDate;
    this.tb6632Realtime = tb6632Realtime;
    this.tv6632RealtimeDataAverage = tv6632RealtimeDataAverage;
    this.tv6632RealtimeDataPeak = tv6632RealtimeDataPeak;
    this.tv6632RealtimeDataTime = tv6632RealtimeDataTime;
    this.tv6632RealtimeDataTotal = tv6632RealtimeDataTotal;
    this.tv6632RealtimeDate = tv6632RealtimeDate;
    this.tv6632RealtimeTitle = tv6632RealtimeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to passing a null parent and false: the returned root is unattached and must be
   * added to a container by the caller.
   */
  @NonNull
  public static FragmentDevice6632RealtimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice6632RealtimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attach true it would return the parent
    // and bind would then search the wrong view; attaching afterwards with addView keeps bind
    // working on the layout root.
    View root = inflater.inflate(R.layout.fragment_device_6632_realtime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice6632RealtimeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups follow the constructor's argument order, not any dependency between views;
      // reordering them only changes which id a failure reports first.
      id = R.id.abl_6632_realtime;
      AppBarLayout abl6632Realtime = ViewBindings.findChildViewById(rootView, id);
      if (abl6632Realtime == null) {
        break missingId;
      }

      id = R.id.cv_6632_realtime_chart;
      CardView cv6632RealtimeChart = ViewBindings.findChildViewById(rootView, id);
      if (cv6632RealtimeChart == null) {
        break missingId;
      }

      id = R.id.cv_6632_realtime_data;
      CardView cv6632RealtimeData = ViewBindings.findChildViewById(rootView, id);
      if (cv6632RealtimeData == null) {
        break missingId;
      }

      // findChildViewById is generic, so the cast to the declared type happens at this assignment;
      // a view of another class under this id throws ClassCastException here rather than reaching
      // the missing-view path.
      id = R.id.ipv_6632_realtime_panel;
      InstrumentPanelView ipv6632RealtimePanel = ViewBindings.findChildViewById(rootView, id);
      if (ipv6632RealtimePanel == null) {
        break missingId;
      }

      id = R.id.iv_6632_realtime_back;
      ImageView iv6632RealtimeBack = ViewBindings.findChildViewById(rootView, id);
      if (iv6632RealtimeBack == null) {
        break missingId;
      }

      id = R.id.iv_6632_realtime_battery;
      ImageView iv6632RealtimeBattery = ViewBindings.findChildViewById(rootView, id);
      if (iv6632RealtimeBattery == null) {
        break missingId;
      }

      id = R.id.iv_6632_realtime_connect_state;
      ImageView iv6632RealtimeConnectState = ViewBindings.findChildViewById(rootView, id);
      if (iv6632RealtimeConnectState == null) {
        break missingId;
      }

      id = R.id.lcv_6632_realtime;
      LineChartView lcv6632Realtime = ViewBindings.findChildViewById(rootView, id);
      if (lcv6632Realtime == null) {
        break missingId;
      }

      id = R.id.ll_6632_realtime_date;
      LinearLayout ll6632RealtimeDate = ViewBindings.findChildViewById(rootView, id);
      if (ll6632RealtimeDate == null) {
        break missingId;
      }

      id = R.id.tb_6632_realtime;
      Toolbar tb6632Realtime = ViewBindings.findChildViewById(rootView, id);
      if (tb6632Realtime == null) {
        break missingId;
      }

      id = R.id.tv_6632_realtime_data_average;
      TextView tv6632RealtimeDataAverage = ViewBindings.findChildViewById(rootView, id);
      if (tv6632RealtimeDataAverage == null) {
        break missingId;
      }

      id = R.id.tv_6632_realtime_data_peak;
      TextView tv6632RealtimeDataPeak = ViewBindings.findChildViewById(rootView, id);
      if (tv6632RealtimeDataPeak == null) {
        break missingId;
      }

      id = R.id.tv_6632_realtime_data_time;
      TextView tv6632RealtimeDataTime = ViewBindings.findChildViewById(rootView, id);
      if (tv6632RealtimeDataTime == null) {
        break missingId;
      }

      id = R.id.tv_6632_realtime_data_total;
      TextView tv6632RealtimeDataTotal = ViewBindings.findChildViewById(rootView, id);
      if (tv6632RealtimeDataTotal == null) {
        break missingId;
      }

      id = R.id.tv_6632_realtime_date;
      TextView tv6632RealtimeDate = ViewBindings.findChildViewById(rootView, id);
      if (tv6632RealtimeDate == null) {
        break missingId;
      }

      id = R.id.tv_6632_realtime_title;
      TextView tv6632RealtimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv6632RealtimeTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the RelativeLayout cast sits here, so a
      // root of another type fails only after every child was found.
      return new FragmentDevice6632RealtimeBinding((RelativeLayout) rootView, abl6632Realtime,
          cv6632RealtimeChart, cv6632RealtimeData, ipv6632RealtimePanel, iv6632RealtimeBack,
          iv6632RealtimeBattery, iv6632RealtimeConnectState, lcv6632Realtime, ll6632RealtimeDate,
          tb6632Realtime, tv6632RealtimeDataAverage, tv6632RealtimeDataPeak, tv6632RealtimeDataTime,
          tv6632RealtimeDataTotal, tv6632RealtimeDate, tv6632RealtimeTitle);
    }
    // getResourceName turns the numeric id back into its package:type/entry name. Example: with
    // both tv6632RealtimeDate and tv6632RealtimeTitle absent, only the date id appears, because it
    // is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
