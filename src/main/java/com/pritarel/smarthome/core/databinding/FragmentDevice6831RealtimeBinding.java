/*
 * Binds the fragment_device_6831_realtime layout: a LinearLayout root plus 27 required views, each
 * held in a public final field. Among them are one LineChartView, one ProgressBarView, five
 * RelativeLayout containers and fourteen TextViews. inflate creates the view tree and hands it to
 * bind, which looks every id up below the root in a fixed order. Only when all 27 are present does
 * bind call the private constructor, which just copies references. A single absent id aborts the
 * whole binding with a NullPointerException naming that id, so callers can use every field without
 * null checks.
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
import com.pritarel.smarthome.core.view.LineChartView;
import com.pritarel.smarthome.core.view.ProgressBarView;

/**
 * Holds references only; the views stay in the tree under rootView, and nothing in this class
 * changes them.
 */
public final class FragmentDevice6831RealtimeBinding implements ViewBinding {
  /**
   * The only private field; getRoot is its accessor and narrows the ViewBinding return type from
   * View to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout abl6831Realtime;

  @NonNull
  public final ImageView iv6831RealtimeBack;

  @NonNull
  public final ImageView iv6831RealtimeBattery;

  @NonNull
  public final ImageView iv6831RealtimeConnectState;

  /**
   * The one field without the 6831 prefix; its id, iv_question, is looked up the same way and is
   * just as required.
   */
  @NonNull
  public final ImageView ivQuestion;

  /**
   * Typed as the project's LineChartView, so the layout must declare that class, or a subclass of
   * it, at lcv_6831_realtime.
   */
  @NonNull
  public final LineChartView lcv6831Realtime;

  /**
   * Like lcv6831Realtime, bound only if the view at pb_6831_realtime_item is a ProgressBarView.
   */
  @NonNull
  public final ProgressBarView pb6831RealtimeItem;

  @NonNull
  public final RelativeLayout rl6831RealtimeCo2;

  @NonNull
  public final RelativeLayout rl6831RealtimeHumidity;

  @NonNull
  public final RelativeLayout rl6831RealtimePm25;

  @NonNull
  public final RelativeLayout rl6831RealtimeTemp;

  /**
   * Checked right after rl6831RealtimeTemp. bind follows the alphabetical order of the field names
   * (abl, iv, lcv, pb, rl, tb, tv), and that order decides which id is reported when several are
   * missing.
   */
  @NonNull
  public final RelativeLayout rl6831WifiWaterData;

  @NonNull
  public final Toolbar tb6831Realtime;

  @NonNull
  public final TextView tv6831RealtimeCo2;

  @NonNull
  public final TextView tv6831RealtimeCo2Name;

  @NonNull
  public final TextView tv6831RealtimeHumidity;

  @NonNull
  public final TextView tv6831RealtimeHumidityName;

  @NonNull
  public final TextView tv6831RealtimeItem;

  @NonNull
  public final TextView tv6831RealtimeItemUnit;

  @NonNull
  public final TextView tv6831RealtimeItemValue;

  @NonNull
  public final TextView tv6831RealtimePm25;

  @NonNull
  public final TextView tv6831RealtimePm25Name;

  @NonNull
  public final TextView tv6831RealtimeTemp;

  @NonNull
  public final TextView tv6831RealtimeTempName;

  @NonNull
  public final TextView tv6831RealtimeTempUnit;

  @NonNull
  public final TextView tv6831RealtimeTimingCount;

  @NonNull
  public final TextView tv6831RealtimeTitle;

  /**
   * Takes the 27 views in the same alphabetical order in which bind finds them. Many of them share
   * a type, so swapping two adjacent TextView arguments would still compile but would cross the
   * fields.
   */
  private FragmentDevice6831RealtimeBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout abl6831Realtime, @NonNull ImageView iv6831RealtimeBack,
      @NonNull ImageView iv6831RealtimeBattery, @NonNull ImageView iv6831RealtimeConnectState,
      @NonNull ImageView ivQuestion, @NonNull LineChartView lcv6831Realtime,
      @NonNull ProgressBarView pb6831RealtimeItem, @NonNull RelativeLayout rl6831RealtimeCo2,
      @NonNull RelativeLayout rl6831RealtimeHumidity, @NonNull RelativeLayout rl6831RealtimePm25,
      @NonNull RelativeLayout rl6831RealtimeTemp, @NonNull RelativeLayout rl6831WifiWaterData,
      @NonNull Toolbar tb6831Realtime, @NonNull TextView tv6831RealtimeCo2,
      @NonNull TextView tv6831RealtimeCo2Name, @NonNull TextView tv6831RealtimeHumidity,
      @NonNull TextView tv6831RealtimeHumidityName, @NonNull TextView tv6831RealtimeItem,
      @NonNull TextView tv6831RealtimeItemUnit, @NonNull TextView tv6831RealtimeItemValue,
      @NonNull TextView tv6831RealtimePm25, @NonNull TextView tv6831RealtimePm25Name,
      @NonNull TextView tv6831RealtimeTemp, @NonNull TextView tv6831RealtimeTempName,
      @NonNull TextView tv6831RealtimeTempUnit, @NonNull TextView tv6831RealtimeTimingCount,
      @NonNull TextView tv6831RealtimeTitle) {
    this.rootView = rootView;
    this.abl6831Realtime = abl6831Realtime;
    this.iv6831RealtimeBack = iv6831RealtimeBack;
    this.iv6831RealtimeBattery = iv6831RealtimeBattery;
    this.iv6831RealtimeConnectState = iv6831RealtimeConnectState;
    this.ivQuestion = ivQuestion;
    this.lcv6831Realtime = lcv6831Realtime;
    this.pb6831RealtimeItem = pb6831RealtimeItem;
    this.rl6831RealtimeCo2 = rl6831RealtimeCo2;
    this.rl6831RealtimeHumidity = rl6831RealtimeHumidity;
    this.rl6831RealtimePm25 = rl6831RealtimePm25;
    this.rl6831RealtimeTemp = rl6831RealtimeTemp;
    this.rl6831WifiWaterData = rl6831WifiWaterData;
    this.tb6831Realtime = tb6831Realtime;
    this.tv6831RealtimeCo2 = tv6831RealtimeCo2;
    this.tv6831RealtimeCo2Name = tv6831RealtimeCo2Name;
    this.tv6831RealtimeHumidity = tv6831RealtimeHumidity;
    this.tv6831RealtimeHumidityName = tv6831RealtimeHumidityName;
    this.tv6831RealtimeItem = tv6831RealtimeItem;
    this.tv6831RealtimeItemUnit = tv6831RealtimeItemUnit;
    this.tv6831RealtimeItemValue = tv6831RealtimeItemValue;
    this.tv6831RealtimePm25 = tv6831RealtimePm25;
    this.tv6831RealtimePm25Name = tv6831RealtimePm25Name;
    this.tv6831RealtimeTemp = tv6831RealtimeTemp;
    this.tv6831RealtimeTempName = tv6831RealtimeTempName;
    this.tv6831RealtimeTempUnit = tv6831RealtimeTempUnit;
    this.tv6831RealtimeTimingCount = tv6831RealtimeTimingCount;
    this.tv6831RealtimeTitle = tv6831RealtimeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the reference given to bind, so changes made through it act on the live tree.
    return rootView;
  }

  @NonNull
  public static FragmentDevice6831RealtimeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are built for a container, and the returned root is
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice6831RealtimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always done by hand below, never by the inflater; the parent argument only
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_device_6831_realtime, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; otherwise addView throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    // Runs even after attaching, so a layout missing a view leaves the root inside parent and
    // still throws.
    return bind(root);
  }

  @NonNull
  public static FragmentDevice6831RealtimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // A successful search leaves id alone until the next assignment, so after any break id holds
      // exactly the id whose view was not found.
      id = R.id.abl_6831_realtime;
      AppBarLayout abl6831Realtime = ViewBindings.findChildViewById(rootView, id);
      if (abl6831Realtime == null) {
        break missingId;
      }

      id = R.id.iv_6831_realtime_back;
      ImageView iv6831RealtimeBack = ViewBindings.findChildViewById(rootView, id);
      if (iv6831RealtimeBack == null) {
        break missingId;
      }

      id = R.id.iv_6831_realtime_battery;
      ImageView iv6831RealtimeBattery = ViewBindings.findChildViewById(rootView, id);
      if (iv6831RealtimeBattery == null) {
        break missingId;
      }

      id = R.id.iv_6831_realtime_connect_state;
      ImageView iv6831RealtimeConnectState = ViewBindings.findChildViewById(rootView, id);
      if (iv6831RealtimeConnectState == null) {
        break missingId;
      }

      id = R.id.iv_question;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.lcv_6831_realtime;
      // findChildViewById is generic, and its result is cast on assignment; a view of another
      // class at this id fails with ClassCastException instead of the missing-view exception.
      LineChartView lcv6831Realtime = ViewBindings.findChildViewById(rootView, id);
      if (lcv6831Realtime == null) {
        break missingId;
      }

      id = R.id.pb_6831_realtime_item;
      ProgressBarView pb6831RealtimeItem = ViewBindings.findChildViewById(rootView, id);
      if (pb6831RealtimeItem == null) {
        break missingId;
      }

      id = R.id.rl_6831_realtime_co2;
      RelativeLayout rl6831RealtimeCo2 = ViewBindings.findChildViewById(rootView, id);
      if (rl6831RealtimeCo2 == null) {
        break missingId;
      }

      id = R.id.rl_6831_realtime_humidity;
      RelativeLayout rl6831RealtimeHumidity = ViewBindings.findChildViewById(rootView, id);
      if (rl6831RealtimeHumidity == null) {
        break missingId;
      }

      // Example: if rl_6831_realtime_pm25 is absent, the first nine lookups succeed and this tenth
      // one breaks out with id still set. Those nine references are dropped, and the exception
      // text ends in id/rl_6831_realtime_pm25.
      id = R.id.rl_6831_realtime_pm25;
      RelativeLayout rl6831RealtimePm25 = ViewBindings.findChildViewById(rootView, id);
      if (rl6831RealtimePm25 == null) {
        break missingId;
      }

      id = R.id.rl_6831_realtime_temp;
      RelativeLayout rl6831RealtimeTemp = ViewBindings.findChildViewById(rootView, id);
      if (rl6831RealtimeTemp == null) {
        break missingId;
      }

      // Required like every other id, so a layout without rl_6831_wifi_water_data cannot be bound
      // by this class at all.
      id = R.id.rl_6831_wifi_water_data;
      RelativeLayout rl6831WifiWaterData = ViewBindings.findChildViewById(rootView, id);
      if (rl6831WifiWaterData == null) {
        break missingId;
      }

      id = R.id.tb_6831_realtime;
      Toolbar tb6831Realtime = ViewBindings.findChildViewById(rootView, id);
      if (tb6831Realtime == null) {
        break missingId;
      }

      id = R.id.tv_6831_realtime_co2;
      TextView tv6831RealtimeCo2 = ViewBindings.findChildViewById(rootView, id);
      if (tv6831RealtimeCo2 == null) {
        break missingId;
      }

      id = R.id.tv_6831_realtime_co2_name;
      TextView tv6831RealtimeCo2Name = ViewBindings.findChildViewById(rootView, id);
      if (tv6831RealtimeCo2Name == null) {
        break missingId;
      }

      id = R.id.tv_6831_realtime_humidity;
      TextView tv6831RealtimeHumidity = ViewBindings.findChildViewById(rootView, id);
      if (tv6831RealtimeHumidity == null) {
        break missingId;
      }

      id = R.id.tv_6831_realtime_humidity_name;
      TextView tv6831RealtimeHumidityName = ViewBindings.findChildViewById(rootView, id);
      if (tv6831RealtimeHumidityName == null) {
        break missingId;
      }

      // The three item views (name, unit and value) are separate lookups, so each one must exist
      // on its own.
      id = R.id.tv_6831_realtime_item;
      TextView tv6831RealtimeItem = ViewBindings.findChildViewById(rootView, id);
      if (tv6831RealtimeItem == null) {
        break missingId;
      }

      id = R.id.tv_6831_realtime_item_unit;
      TextView tv6831RealtimeItemUnit = ViewBindings.findChildViewById(rootView, id);
      if (tv6831RealtimeItemUnit == null) {
        break missingId;
      }

      id = R.id.tv_6831_realtime_item_value;
      TextView tv6831RealtimeItemValue = ViewBindings.findChildViewById(rootView, id);
      if (tv6831RealtimeItemValue == null) {
        break missingId;
      }

      id = R.id.tv_6831_realtime_pm25;
      TextView tv6831RealtimePm25 = ViewBindings.findChildViewById(rootView, id);
      if (tv6831RealtimePm25 == null) {
        break missingId;
      }

      id = R.id.tv_6831_realtime_pm25_name;
      TextView tv6831RealtimePm25Name = ViewBindings.findChildViewById(rootView, id);
      if (tv6831RealtimePm25Name == null) {
        break missingId;
      }

      id = R.id.tv_6831_realtime_temp;
      TextView tv6831RealtimeTemp = ViewBindings.findChildViewById(rootView, id);
      if (tv6831RealtimeTemp == null) {
        break missingId;
      }

      id = R.id.tv_6831_realtime_temp_name;
      TextView tv6831RealtimeTempName = ViewBindings.findChildViewById(rootView, id);
      if (tv6831RealtimeTempName == null) {
        break missingId;
      }

      id = R.id.tv_6831_realtime_temp_unit;
      TextView tv6831RealtimeTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (tv6831RealtimeTempUnit == null) {
        break missingId;
      }

      id = R.id.tv_6831_realtime_timing_count;
      TextView tv6831RealtimeTimingCount = ViewBindings.findChildViewById(rootView, id);
      if (tv6831RealtimeTimingCount == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means all 27 ids were found.
      id = R.id.tv_6831_realtime_title;
      TextView tv6831RealtimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv6831RealtimeTitle == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout; any other root type throws ClassCastException
      // only here, after every lookup has passed.
      return new FragmentDevice6831RealtimeBinding((LinearLayout) rootView, abl6831Realtime,
          iv6831RealtimeBack, iv6831RealtimeBattery, iv6831RealtimeConnectState, ivQuestion,
          lcv6831Realtime, pb6831RealtimeItem, rl6831RealtimeCo2, rl6831RealtimeHumidity,
          rl6831RealtimePm25, rl6831RealtimeTemp, rl6831WifiWaterData, tb6831Realtime,
          tv6831RealtimeCo2, tv6831RealtimeCo2Name, tv6831RealtimeHumidity,
          tv6831RealtimeHumidityName, tv6831RealtimeItem, tv6831RealtimeItemUnit,
          tv6831RealtimeItemValue, tv6831RealtimePm25, tv6831RealtimePm25Name, tv6831RealtimeTemp,
          tv6831RealtimeTempName, tv6831RealtimeTempUnit, tv6831RealtimeTimingCount,
          tv6831RealtimeTitle);
    }
    // Only the first missing id in alphabetical field order is reported; once it is added, the
    // next run may report another one further down the list.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so inflate callers are not forced to catch it; it propagates out of
    // inflate or bind unless a caller handles it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
