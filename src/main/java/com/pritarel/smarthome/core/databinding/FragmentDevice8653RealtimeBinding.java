/*
 * Wraps the fragment_device_8653_realtime layout. The inflate methods turn the layout resource
 * into a view tree, bind looks up twenty child views by id beneath its root, and the private
 * constructor stores them in public final fields. Control runs from inflate to bind to the
 * constructor, but bind can also be called alone on a tree inflated elsewhere. Nothing changes
 * after construction, so a binding keeps references into one inflated tree. A missing id makes
 * bind throw instead of returning a partial binding.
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
import com.pritarel.smarthome.core.view.RoundMenuView;

/**
 * Each public field gives callers direct typed access to one view in the layout, so they need no
 * findViewById calls or casts of their own.
 */
public final class FragmentDevice8653RealtimeBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot, which returns it as
   * a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout abl8653RealtimeTitle;

  @NonNull
  public final CardView cv8653RealtimeChart;

  @NonNull
  public final ImageView iv8653RealtimeBack;

  @NonNull
  public final ImageView iv8653RealtimeOnlineState;

  @NonNull
  public final ImageView iv8653RealtimeTimingPowerAdd;

  @NonNull
  public final ImageView iv8653RealtimeTimingPowerOn;

  @NonNull
  public final ImageView iv8653RealtimeTimingPowerSub;

  @NonNull
  public final LineChartView lcv8653Realtime;

  @NonNull
  public final LinearLayout ll8653RealtimeStateInfo;

  @NonNull
  public final LinearLayout ll8653RealtimeTimingMenu;

  @NonNull
  public final LinearLayout ll8653RealtimeTop;

  @NonNull
  public final CircleProgressBar pb8653RealtimeTemp;

  @NonNull
  public final RoundMenuView rmv8653RealtimeConstantTempMenu;

  @NonNull
  public final Toolbar tb8653Realtime;

  @NonNull
  public final TextView tv8653RealtimePowerGear;

  @NonNull
  public final TextView tv8653RealtimeSetMode;

  @NonNull
  public final TextView tv8653RealtimeSetTemp;

  @NonNull
  public final TextView tv8653RealtimeState;

  @NonNull
  public final TextView tv8653RealtimeTitle;

  @NonNull
  public final View v8653RealtimeStateInfoLine;

  /**
   * Private, so bind is the only way to build an instance; it receives views that bind has already
   * checked to be non-null and only copies the references.
   */
  private FragmentDevice8653RealtimeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout abl8653RealtimeTitle, @NonNull CardView cv8653RealtimeChart,
      @NonNull ImageView iv8653RealtimeBack, @NonNull ImageView iv8653RealtimeOnlineState,
      @NonNull ImageView iv8653RealtimeTimingPowerAdd, @NonNull ImageView iv8653RealtimeTimingPowerOn,
      @NonNull ImageView iv8653RealtimeTimingPowerSub, @NonNull LineChartView lcv8653Realtime,
      @NonNull LinearLayout ll8653RealtimeStateInfo, @NonNull LinearLayout ll8653RealtimeTimingMenu,
      @NonNull LinearLayout ll8653RealtimeTop, @NonNull CircleProgressBar pb8653RealtimeTemp,
      @NonNull RoundMenuView rmv8653RealtimeConstantTempMenu, @NonNull Toolbar tb8653Realtime,
      @NonNull TextView tv8653RealtimePowerGear, @NonNull TextView tv8653RealtimeSetMode,
      @NonNull TextView tv8653RealtimeSetTemp, @NonNull TextView tv8653RealtimeState,
      @NonNull TextView tv8653RealtimeTitle, @NonNull View v8653RealtimeStateInfoLine) {
    this.rootView = rootView;
    this.abl8653RealtimeTitle = abl8653RealtimeTitle;
    this.cv8653RealtimeChart = cv8653RealtimeChart;
    this.iv8653RealtimeBack = iv8653RealtimeBack;
    this.iv8653RealtimeOnlineState = iv8653RealtimeOnlineState;
    this.iv8653RealtimeTimingPowerAdd = iv8653RealtimeTimingPowerAdd;
    this.iv8653RealtimeTimingPowerOn = iv8653RealtimeTimingPowerOn;
    this.iv8653RealtimeTimingPowerSub = iv8653RealtimeTimingPowerSub;
    this.lcv8653Realtime = lcv8653Realtime;
    this.ll8653RealtimeStateInfo = ll8653RealtimeStateInfo;
    this.ll8653RealtimeTimingMenu = ll8653RealtimeTimingMenu;
    this.ll8653RealtimeTop = ll8653RealtimeTop;
    this.pb8653RealtimeTemp = pb8653RealtimeTemp;
    this.rmv8653RealtimeConstantTempMenu = rmv8653RealtimeConstantTempMenu;
    this.tb8653Realtime = tb8653Realtime;
    this.tv8653RealtimePowerGear = tv8653RealtimePowerGear;
    this.tv8653RealtimeSetMode = tv8653RealtimeSetMode;
    this.tv8653RealtimeSetTemp = tv8653RealtimeSetTemp;
    this.tv8653RealtimeState = tv8653RealtimeState;
    this.tv8653RealtimeTitle = tv8653RealtimeTitle;
    this.v8653RealtimeStateInfoLine = v8653RealtimeStateInfoLine;
  }

  /**
   * Returns the same view that was passed to bind; for the inflate overloads that is the root the
   * layout resource produced, never the parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout width and height cannot be resolved against
   * a container; use the three-argument form when the view will go into a known ViewGroup.
   */
  @NonNull
  public static FragmentDevice8653RealtimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, because parent.addView is called on
   * it directly.
   */
  @NonNull
  public static FragmentDevice8653RealtimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when a parent is given, so it returns the
    // layout's root rather than the parent that bind could not use. The parent is still used to
    // build the root's layout parameters, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_device_8653_realtime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root is a RelativeLayout. Lookups run in field order
   * and each searches the views beneath rootView; if the same id appears twice, the first match
   * found is used.
   */
  @NonNull
  public static FragmentDevice8653RealtimeBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view; id then names that view.
    int id;
    // Labeled block in place of twenty nested ifs: success returns from inside it, and the block
    // can only be left through a break, so the code after it runs only when a view is missing.
    missingId: {
      id = R.id.abl_8653_realtime_title;
      // findChildViewById is generic, so the view's type is checked only by this assignment; an id
      // bound to a different class throws ClassCastException here, not the missing-view exception.
      AppBarLayout abl8653RealtimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (abl8653RealtimeTitle == null) {
        break missingId;
      }

      id = R.id.cv_8653_realtime_chart;
      CardView cv8653RealtimeChart = ViewBindings.findChildViewById(rootView, id);
      if (cv8653RealtimeChart == null) {
        break missingId;
      }

      id = R.id.iv_8653_realtime_back;
      ImageView iv8653RealtimeBack = ViewBindings.findChildViewById(rootView, id);
      if (iv8653RealtimeBack == null) {
        break missingId;
      }

      id = R.id.iv_8653_realtime_online_state;
      ImageView iv8653RealtimeOnlineState = ViewBindings.findChildViewById(rootView, id);
      if (iv8653RealtimeOnlineState == null) {
        break missingId;
      }

      id = R.id.iv_8653_realtime_timing_power_add;
      ImageView iv8653RealtimeTimingPowerAdd = ViewBindings.findChildViewById(rootView, id);
      if (iv8653RealtimeTimingPowerAdd == null) {
        break missingId;
      }

      id = R.id.iv_8653_realtime_timing_power_on;
      ImageView iv8653RealtimeTimingPowerOn = ViewBindings.findChildViewById(rootView, id);
      if (iv8653RealtimeTimingPowerOn == null) {
        break missingId;
      }

      id = R.id.iv_8653_realtime_timing_power_sub;
      ImageView iv8653RealtimeTimingPowerSub = ViewBindings.findChildViewById(rootView, id);
      if (iv8653RealtimeTimingPowerSub == null) {
        break missingId;
      }

      id = R.id.lcv_8653_realtime;
      LineChartView lcv8653Realtime = ViewBindings.findChildViewById(rootView, id);
      if (lcv8653Realtime == null) {
        break missingId;
      }

      id = R.id.ll_8653_realtime_state_info;
      LinearLayout ll8653RealtimeStateInfo = ViewBindings.findChildViewById(rootView, id);
      if (ll8653RealtimeStateInfo == null) {
        break missingId;
      }

      id = R.id.ll_8653_realtime_timing_menu;
      LinearLayout ll8653RealtimeTimingMenu = ViewBindings.findChildViewById(rootView, id);
      if (ll8653RealtimeTimingMenu == null) {
        break missingId;
      }

      id = R.id.ll_8653_realtime_top;
      LinearLayout ll8653RealtimeTop = ViewBindings.findChildViewById(rootView, id);
      if (ll8653RealtimeTop == null) {
        break missingId;
      }

      id = R.id.pb_8653_realtime_temp;
      CircleProgressBar pb8653RealtimeTemp = ViewBindings.findChildViewById(rootView, id);
      if (pb8653RealtimeTemp == null) {
        break missingId;
      }

      id = R.id.rmv_8653_realtime_constant_temp_menu;
      RoundMenuView rmv8653RealtimeConstantTempMenu = ViewBindings.findChildViewById(rootView, id);
      if (rmv8653RealtimeConstantTempMenu == null) {
        break missingId;
      }

      id = R.id.tb_8653_realtime;
      Toolbar tb8653Realtime = ViewBindings.findChildViewById(rootView, id);
      if (tb8653Realtime == null) {
        break missingId;
      }

      id = R.id.tv_8653_realtime_power_gear;
      TextView tv8653RealtimePowerGear = ViewBindings.findChildViewById(rootView, id);
      if (tv8653RealtimePowerGear == null) {
        break missingId;
      }

      id = R.id.tv_8653_realtime_set_mode;
      TextView tv8653RealtimeSetMode = ViewBindings.findChildViewById(rootView, id);
      if (tv8653RealtimeSetMode == null) {
        break missingId;
      }

      id = R.id.tv_8653_realtime_set_temp;
      TextView tv8653RealtimeSetTemp = ViewBindings.findChildViewById(rootView, id);
      if (tv8653RealtimeSetTemp == null) {
        break missingId;
      }

      id = R.id.tv_8653_realtime_state;
      TextView tv8653RealtimeState = ViewBindings.findChildViewById(rootView, id);
      if (tv8653RealtimeState == null) {
        break missingId;
      }

      id = R.id.tv_8653_realtime_title;
      TextView tv8653RealtimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv8653RealtimeTitle == null) {
        break missingId;
      }

      id = R.id.v_8653_realtime_state_info_line;
      View v8653RealtimeStateInfoLine = ViewBindings.findChildViewById(rootView, id);
      if (v8653RealtimeStateInfoLine == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout; any other root type fails
      // here with ClassCastException, even after every child lookup has succeeded.
      return new FragmentDevice8653RealtimeBinding((RelativeLayout) rootView, abl8653RealtimeTitle,
          cv8653RealtimeChart, iv8653RealtimeBack, iv8653RealtimeOnlineState,
          iv8653RealtimeTimingPowerAdd, iv8653RealtimeTimingPowerOn, iv8653RealtimeTimingPowerSub,
          lcv8653Realtime, ll8653RealtimeStateInfo, ll8653RealtimeTimingMenu, ll8653RealtimeTop,
          pb8653RealtimeTemp, rmv8653RealtimeConstantTempMenu, tb8653Realtime, tv8653RealtimePowerGear,
          tv8653RealtimeSetMode, tv8653RealtimeSetTemp, tv8653RealtimeState, tv8653RealtimeTitle,
          v8653RealtimeStateInfoLine);
    }
    // getResourceName turns the numeric id back into its full package:type/entry name. For
    // example, if the app bar is found but the chart card is not, id was last set to
    // cv_8653_realtime_chart, so the name ends in id/cv_8653_realtime_chart.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so bind declares no exception; a caller that wants to recover from a mismatched
    // layout must catch NullPointerException itself.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
