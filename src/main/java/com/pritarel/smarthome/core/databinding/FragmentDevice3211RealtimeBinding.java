/*
 * Ties the views of the fragment_device_3211_realtime layout to typed final fields so callers can
 * reach them without repeated lookups. A caller gets an instance either from inflate, which
 * inflates the layout resource and hands its root to bind, or by passing an already inflated root
 * straight to bind. bind finds each required child by resource ID and calls the private
 * constructor only once every one is found; the constructor just stores the references. getRoot
 * then returns the outer RelativeLayout, and the fields never change after construction.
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
import com.pritarel.smarthome.core.view.CircleProgressBar;
import com.pritarel.smarthome.core.view.LineChartView;

/**
 * Meets the ViewBinding contract through getRoot; every public field is final and set once, so an
 * instance is a fixed snapshot of one inflated view tree.
 */
public final class FragmentDevice3211RealtimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout abl3211RealtimeTitle;

  /**
   * Field names keep the 3911 and 3201 prefixes of their resource IDs, such as
   * R.id.cv_3911_realtime_chart, even though the class uses 3211.
   */
  @NonNull
  public final CardView cv3911RealtimeChart;

  @NonNull
  public final ImageView iv3211BtBottom;

  @NonNull
  public final ImageView iv3211BtLeft;

  @NonNull
  public final ImageView iv3211BtRight;

  @NonNull
  public final ImageView iv3211BtStateCenter;

  @NonNull
  public final ImageView iv3211BtTop;

  @NonNull
  public final ImageView iv3211HomeLight;

  @NonNull
  public final ImageView iv3211RealtimeBack;

  @NonNull
  public final ImageView iv3211RealtimeBattery;

  @NonNull
  public final ImageView iv3211RealtimeOnlineState;

  @NonNull
  public final LineChartView lcv3911Realtime;

  @NonNull
  public final LinearLayout ll3211BtStateCenter;

  @NonNull
  public final CircleProgressBar pb3201RealtimeLeft;

  @NonNull
  public final CircleProgressBar pb3201RealtimeMid;

  @NonNull
  public final CircleProgressBar pb3201RealtimeRight;

  @NonNull
  public final RelativeLayout rl3201Realtime;

  @NonNull
  public final RelativeLayout rl3211BtState;

  /**
   * Declared as LinearLayout because that is the type bind assigns from R.id.rl_3211_run_info,
   * whatever the rl prefix in the name.
   */
  @NonNull
  public final LinearLayout rl3211RunInfo;

  @NonNull
  public final Toolbar tb3211Realtime;

  @NonNull
  public final TextView tv3211RealtimeTitle;

  @NonNull
  public final TextView tv3211RunInfoLeft;

  @NonNull
  public final TextView tv3211RunInfoMid;

  @NonNull
  public final TextView tv3211RunInfoRight;

  /**
   * Private, so bind is the only way in; bind null-checks each argument before the call, and the
   * parameter order must match the argument list there exactly.
   */
  private FragmentDevice3211RealtimeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout abl3211RealtimeTitle, @NonNull CardView cv3911RealtimeChart,
      @NonNull ImageView iv3211BtBottom, @NonNull ImageView iv3211BtLeft,
      @NonNull ImageView iv3211BtRight, @NonNull ImageView iv3211BtStateCenter,
      @NonNull ImageView iv3211BtTop, @NonNull ImageView iv3211HomeLight,
      @NonNull ImageView iv3211RealtimeBack, @NonNull ImageView iv3211RealtimeBattery,
      @NonNull ImageView iv3211RealtimeOnlineState, @NonNull LineChartView lcv3911Realtime,
      @NonNull LinearLayout ll3211BtStateCenter, @NonNull CircleProgressBar pb3201RealtimeLeft,
      @NonNull CircleProgressBar pb3201RealtimeMid, @NonNull CircleProgressBar pb3201RealtimeRight,
      @NonNull RelativeLayout rl3201Realtime, @NonNull RelativeLayout rl3211BtState,
      @NonNull LinearLayout rl3211RunInfo, @NonNull Toolbar tb3211Realtime,
      @NonNull TextView tv3211RealtimeTitle, @NonNull TextView tv3211RunInfoLeft,
      @NonNull TextView tv3211RunInfoMid, @NonNull TextView tv3211RunInfoRight) {
    this.rootView = rootView;
    this.abl3211RealtimeTitle = abl3211RealtimeTitle;
    this.cv3911RealtimeChart = cv3911RealtimeChart;
    this.iv3211BtBottom = iv3211BtBottom;
    this.iv3211BtLeft = iv3211BtLeft;
    this.iv3211BtRight = iv3211BtRight;
    this.iv3211BtStateCenter = iv3211BtStateCenter;
    this.iv3211BtTop = iv3211BtTop;
    this.iv3211HomeLight = iv3211HomeLight;
    this.iv3211RealtimeBack = iv3211RealtimeBack;
    this.iv3211RealtimeBattery = iv3211RealtimeBattery;
    this.iv3211RealtimeOnlineState = iv3211RealtimeOnlineState;
    this.lcv3911Realtime = lcv3911Realtime;
    this.ll3211BtStateCenter = ll3211BtStateCenter;
    this.pb3201RealtimeLeft = pb3201RealtimeLeft;
    this.pb3201RealtimeMid = pb3201RealtimeMid;
    this.pb3201RealtimeRight = pb3201RealtimeRight;
    this.rl3201Realtime = rl3201Realtime;
    this.rl3211BtState = rl3211BtState;
    this.rl3211RunInfo = rl3211RunInfo;
    this.tb3211Realtime = tb3211Realtime;
    this.tv3211RealtimeTitle = tv3211RealtimeTitle;
    this.tv3211RunInfoLeft = tv3211RunInfoLeft;
    this.tv3211RunInfoMid = tv3211RunInfoMid;
    this.tv3211RunInfoRight = tv3211RunInfoRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view object that was passed to bind, so a fragment can return it from its
    // view-creation callback.
    return rootView;
  }

  @NonNull
  public static FragmentDevice3211RealtimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to generate LayoutParams from, so the
    // layout_ attributes on the layout's root element are not turned into layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice3211RealtimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, because inflating with attach set to true would return the parent
    // instead of the layout root, and bind needs the root; a non-null parent still supplies the
    // LayoutParams.
    View root = inflater.inflate(R.layout.fragment_device_3211_realtime, parent, false);
    // attachToParent set to true with a null parent makes the addView call throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run against the layout root, not the parent, so sibling views already inside the
    // parent cannot be matched.
    return bind(root);
  }

  @NonNull
  public static FragmentDevice3211RealtimeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    // The labeled block lets each failed lookup jump past the return straight to the throw; id
    // always holds the last ID tried, so after a break it names the view that was missing.
    missingId: {
      // Each findChildViewById result is assigned to a typed local, so a view of the wrong class
      // under the right ID throws ClassCastException here instead of being reported as missing.
      id = R.id.abl_3211_realtime_title;
      AppBarLayout abl3211RealtimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (abl3211RealtimeTitle == null) {
        break missingId;
      }

      // Example: if the chart card is absent, id is R.id.cv_3911_realtime_chart when the break
      // runs, none of the later lookups execute, and the exception message names that resource.
      id = R.id.cv_3911_realtime_chart;
      CardView cv3911RealtimeChart = ViewBindings.findChildViewById(rootView, id);
      if (cv3911RealtimeChart == null) {
        break missingId;
      }

      id = R.id.iv_3211_bt_bottom;
      ImageView iv3211BtBottom = ViewBindings.findChildViewById(rootView, id);
      if (iv3211BtBottom == null) {
        break missingId;
      }

      id = R.id.iv_3211_bt_left;
      ImageView iv3211BtLeft = ViewBindings.findChildViewById(rootView, id);
      if (iv3211BtLeft == null) {
        break missingId;
      }

      id = R.id.iv_3211_bt_right;
      ImageView iv3211BtRight = ViewBindings.findChildViewById(rootView, id);
      if (iv3211BtRight == null) {
        break missingId;
      }

      id = R.id.iv_3211_bt_state_center;
      ImageView iv3211BtStateCenter = ViewBindings.findChildViewById(rootView, id);
      if (iv3211BtStateCenter == null) {
        break missingId;
      }

      id = R.id.iv_3211_bt_top;
      ImageView iv3211BtTop = ViewBindings.findChildViewById(rootView, id);
      if (iv3211BtTop == null) {
        break missingId;
      }

      id = R.id.iv_3211_home_light;
      ImageView iv3211HomeLight = ViewBindings.findChildViewById(rootView, id);
      if (iv3211HomeLight == null) {
        break missingId;
      }

      id = R.id.iv_3211_realtime_back;
      ImageView iv3211RealtimeBack = ViewBindings.findChildViewById(rootView, id);
      if (iv3211RealtimeBack == null) {
        break missingId;
      }

      id = R.id.iv_3211_realtime_battery;
      ImageView iv3211RealtimeBattery = ViewBindings.findChildViewById(rootView, id);
      if (iv3211RealtimeBattery == null) {
        break missingId;
      }

      id = R.id.iv_3211_realtime_online_state;
      ImageView iv3211RealtimeOnlineState = ViewBindings.findChildViewById(rootView, id);
      if (iv3211RealtimeOnlineState == null) {
        break missingId;
      }

      // The chart view and the three progress bars are app classes; bind only checks that they are
      // present and does not configure them.
      id = R.id.lcv_3911_realtime;
      LineChartView lcv3911Realtime = ViewBindings.findChildViewById(rootView, id);
      if (lcv3911Realtime == null) {
        break missingId;
      }

      id = R.id.ll_3211_bt_state_center;
      LinearLayout ll3211BtStateCenter = ViewBindings.findChildViewById(rootView, id);
      if (ll3211BtStateCenter == null) {
        break missingId;
      }

      id = R.id.pb_3201_realtime_left;
      CircleProgressBar pb3201RealtimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (pb3201RealtimeLeft == null) {
        break missingId;
      }

      id = R.id.pb_3201_realtime_mid;
      CircleProgressBar pb3201RealtimeMid = ViewBindings.findChildViewById(rootView, id);
      if (pb3201RealtimeMid == null) {
        break missingId;
      }

      id = R.id.pb_3201_realtime_right;
      CircleProgressBar pb3201RealtimeRight = ViewBindings.findChildViewById(rootView, id);
      if (pb3201RealtimeRight == null) {
        break missingId;
      }

      id = R.id.rl_3201_realtime;
      RelativeLayout rl3201Realtime = ViewBindings.findChildViewById(rootView, id);
      if (rl3201Realtime == null) {
        break missingId;
      }

      id = R.id.rl_3211_bt_state;
      RelativeLayout rl3211BtState = ViewBindings.findChildViewById(rootView, id);
      if (rl3211BtState == null) {
        break missingId;
      }

      id = R.id.rl_3211_run_info;
      LinearLayout rl3211RunInfo = ViewBindings.findChildViewById(rootView, id);
      if (rl3211RunInfo == null) {
        break missingId;
      }

      id = R.id.tb_3211_realtime;
      Toolbar tb3211Realtime = ViewBindings.findChildViewById(rootView, id);
      if (tb3211Realtime == null) {
        break missingId;
      }

      id = R.id.tv_3211_realtime_title;
      TextView tv3211RealtimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv3211RealtimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_3211_run_info_left;
      TextView tv3211RunInfoLeft = ViewBindings.findChildViewById(rootView, id);
      if (tv3211RunInfoLeft == null) {
        break missingId;
      }

      id = R.id.tv_3211_run_info_mid;
      TextView tv3211RunInfoMid = ViewBindings.findChildViewById(rootView, id);
      if (tv3211RunInfoMid == null) {
        break missingId;
      }

      // This is the last required view; reaching the return below means all 24 child lookups
      // succeeded.
      id = R.id.tv_3211_run_info_right;
      TextView tv3211RunInfoRight = ViewBindings.findChildViewById(rootView, id);
      if (tv3211RunInfoRight == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout, matching the rootView field; the
      // arguments follow the constructor's parameter order one for one.
      return new FragmentDevice3211RealtimeBinding((RelativeLayout) rootView,
          abl3211RealtimeTitle, cv3911RealtimeChart, iv3211BtBottom, iv3211BtLeft, iv3211BtRight,
          iv3211BtStateCenter, iv3211BtTop, iv3211HomeLight, iv3211RealtimeBack,
          iv3211RealtimeBattery, iv3211RealtimeOnlineState, lcv3911Realtime, ll3211BtStateCenter,
          pb3201RealtimeLeft, pb3201RealtimeMid, pb3201RealtimeRight, rl3201Realtime, rl3211BtState,
          rl3211RunInfo, tb3211Realtime, tv3211RealtimeTitle, tv3211RunInfoLeft, tv3211RunInfoMid,
          tv3211RunInfoRight);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name for the
    // message, and it throws Resources.NotFoundException if the ID is not known to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a partly filled binding, so every
    // @NonNull field can be used without a check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
