/*
 * Binds the realtime screen's layout to typed view references. `inflate` builds the view tree from
 * the layout resource and passes its root to `bind`. `bind` looks up each required child by id and
 * either builds the binding or throws an exception naming the first id it could not find. The
 * resulting object holds one final reference per view plus the root LinearLayout, so callers read
 * views as fields instead of searching the tree. The order of lookups in `bind` decides which id
 * is reported when several views are absent.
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
 * Instances are immutable, and every field refers to a view from the single tree that was passed
 * to `bind`.
 */
public final class FragmentDevice6003RealtimeBinding implements ViewBinding {
  /**
   * Kept private and exposed through `getRoot`, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout abl6003Realtime;

  @NonNull
  public final ImageView iv6003ConnectState;

  @NonNull
  public final ImageView iv6003RealtimeBack;

  /**
   * Declared with the app's own chart view type, so the view found under this id must be that
   * class or `bind` fails with a cast error.
   */
  @NonNull
  public final LineChartView lcv6003Realtime;

  @NonNull
  public final ProgressBarView pb6003RealtimeItem;

  @NonNull
  public final RelativeLayout rl6003RealtimeCo2;

  @NonNull
  public final RelativeLayout rl6003RealtimeHcho;

  @NonNull
  public final RelativeLayout rl6003RealtimeTemperature;

  @NonNull
  public final RelativeLayout rl6003RealtimeTvoc;

  @NonNull
  public final Toolbar tb6003Realtime;

  @NonNull
  public final TextView tv6003RealtimeCo2;

  @NonNull
  public final TextView tv6003RealtimeCo2Name;

  @NonNull
  public final TextView tv6003RealtimeHcho;

  @NonNull
  public final TextView tv6003RealtimeHchoName;

  @NonNull
  public final TextView tv6003RealtimeItem;

  @NonNull
  public final TextView tv6003RealtimeItemQuality;

  @NonNull
  public final TextView tv6003RealtimeItemUnit;

  @NonNull
  public final TextView tv6003RealtimeItemValue;

  @NonNull
  public final TextView tv6003RealtimeTemperature;

  @NonNull
  public final TextView tv6003RealtimeTemperatureName;

  @NonNull
  public final TextView tv6003RealtimeTitle;

  @NonNull
  public final TextView tv6003RealtimeTvoc;

  @NonNull
  public final TextView tv6003RealtimeTvocName;

  @NonNull
  public final TextView tv6003TemperatureUnit;

  private FragmentDevice6003RealtimeBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout abl6003Realtime, @NonNull ImageView iv6003ConnectState,
      @NonNull ImageView iv6003RealtimeBack, @NonNull LineChartView lcv6003Realtime,
      @NonNull ProgressBarView pb6003RealtimeItem, @NonNull RelativeLayout rl6003RealtimeCo2,
      @NonNull RelativeLayout rl6003RealtimeHcho, @NonNull RelativeLayout rl6003RealtimeTemperature,
      @NonNull RelativeLayout rl6003RealtimeTvoc, @NonNull Toolbar tb6003Realtime,
      @NonNull TextView tv6003RealtimeCo2, @NonNull TextView tv6003RealtimeCo2Name,
      @NonNull TextView tv6003RealtimeHcho, @NonNull TextView tv6003RealtimeHchoName,
      @NonNull TextView tv6003RealtimeItem, @NonNull TextView tv6003RealtimeItemQuality,
      @NonNull TextView tv6003RealtimeItemUnit, @NonNull TextView tv6003RealtimeItemValue,
      @NonNull TextView tv6003RealtimeTemperature, @NonNull TextView tv6003RealtimeTemperatureName,
      @NonNull TextView tv6003RealtimeTitle, @NonNull TextView tv6003RealtimeTvoc,
      @NonNull TextView tv6003RealtimeTvocName, @NonNull TextView tv6003TemperatureUnit) {
    this.rootView = rootView;
    this.abl6003Realtime = abl6003Realtime;
    this.iv6003ConnectState = iv6003ConnectState;
    this.iv6003RealtimeBack = iv6003RealtimeBack;
    this.lcv6003Realtime = lcv6003Realtime;
    this.pb6003RealtimeItem = pb6003RealtimeItem;
    this.rl6003RealtimeCo2 = rl6003RealtimeCo2;
    this.rl6003RealtimeHcho = rl6003RealtimeHcho;
    this.rl6003RealtimeTemperature = rl6003RealtimeTemperature;
    this.rl6003RealtimeTvoc = rl6003RealtimeTvoc;
    this.tb6003Realtime = tb6003Realtime;
    this.tv6003RealtimeCo2 = tv6003RealtimeCo2;
    this.tv6003RealtimeCo2Name = tv6003RealtimeCo2Name;
    this.tv6003RealtimeHcho = tv6003RealtimeHcho;
    this.tv6003RealtimeHchoName = tv6003RealtimeHchoName;
    this.tv6003RealtimeItem = tv6003RealtimeItem;
    this.tv6003RealtimeItemQuality = tv6003RealtimeItemQuality;
    this.tv6003RealtimeItemUnit = tv6003RealtimeItemUnit;
    this.tv6003RealtimeItemValue = tv6003RealtimeItemValue;
    this.tv6003RealtimeTemperature = tv6003RealtimeTemperature;
    this.tv6003RealtimeTemperatureName = tv6003RealtimeTemperatureName;
    this.tv6003RealtimeTitle = tv6003RealtimeTitle;
    this.tv6003RealtimeTvoc = tv6003RealtimeTvoc;
    this.tv6003RealtimeTvocName = tv6003RealtimeTvocName;
    this.tv6003TemperatureUnit = tv6003TemperatureUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so layout parameters written on the layout's root
   * element are not turned into LayoutParams and the caller must add the returned root to a
   * container itself.
   */
  @NonNull
  public static FragmentDevice6003RealtimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice6003RealtimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater with attach set to false so it can build LayoutParams
    // for that parent from the root element's attributes. Attaching is done by the explicit
    // `addView` below, which keeps the inflater's return value the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_device_6003_realtime, parent, false);
    // Passing true requires a non-null parent, because `addView` is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // `bind` runs after any attachment, so if a view is missing the exception is thrown with the
    // root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDevice6003RealtimeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // The labeled block is left with `break` as soon as a lookup returns null. Leaving it skips
    // the return, so only the code after the block handles failure, and `id` then still holds the
    // id that was not found.
    missingId: {
      id = R.id.abl_6003_realtime;
      // `findChildViewById` searches the root's descendants. The type of the receiving local is
      // checked by a cast at assignment, so a view of another class under this id throws
      // ClassCastException instead of taking the missing-view path.
      AppBarLayout ablMinus6003Realtime = ViewBindings.findChildViewById(rootView, id);
      if (ablMinus6003Realtime == null) {
        break missingId;
      }

      id = R.id.iv_6003_connect_state;
      ImageView iv6003ConnectState = ViewBindings.findChildViewById(rootView, id);
      if (iv6003ConnectState == null) {
        break missingId;
      }

      id = R.id.iv_6003_realtime_back;
      ImageView iv6003RealtimeBack = ViewBindings.findChildViewById(rootView, id);
      if (iv6003RealtimeBack == null) {
        break missingId;
      }

      // If both lcv_6003_realtime and tv_6003_realtime_title are absent, the break here leaves
      // `id` equal to R.id.lcv_6003_realtime and the title is never checked. The message names
      // only the first gap in this order.
      id = R.id.lcv_6003_realtime;
      LineChartView lcvMinus6003Realtime = ViewBindings.findChildViewById(rootView, id);
      if (lcvMinus6003Realtime == null) {
        break missingId;
      }

      id = R.id.pb_6003_realtime_item;
      ProgressBarView pb6003RealtimeItem = ViewBindings.findChildViewById(rootView, id);
      if (pb6003RealtimeItem == null) {
        break missingId;
      }

      id = R.id.rl_6003_realtime_co2;
      RelativeLayout rl6003RealtimeCo2 = ViewBindings.findChildViewById(rootView, id);
      if (rl6003RealtimeCo2 == null) {
        break missingId;
      }

      id = R.id.rl_6003_realtime_hcho;
      RelativeLayout rl6003RealtimeHcho = ViewBindings.findChildViewById(rootView, id);
      if (rl6003RealtimeHcho == null) {
        break missingId;
      }

      id = R.id.rl_6003_realtime_temperature;
      RelativeLayout rl6003RealtimeTemperature = ViewBindings.findChildViewById(rootView, id);
      if (rl6003RealtimeTemperature == null) {
        break missingId;
      }

      id = R.id.rl_6003_realtime_tvoc;
      RelativeLayout rl6003RealtimeTvoc = ViewBindings.findChildViewById(rootView, id);
      if (rl6003RealtimeTvoc == null) {
        break missingId;
      }

      id = R.id.tb_6003_realtime;
      Toolbar tb6003Realtime = ViewBindings.findChildViewById(rootView, id);
      if (tb6003Realtime == null) {
        break missingId;
      }

      id = R.id.tv_6003_realtime_co2;
      TextView tv6003RealtimeCo2 = ViewBindings.findChildViewById(rootView, id);
      if (tv6003RealtimeCo2 == null) {
        break missingId;
      }

      id = R.id.tv_6003_realtime_co2_name;
      TextView tv6003RealtimeCo2Name = ViewBindings.findChildViewById(rootView, id);
      if (tv6003RealtimeCo2Name == null) {
        break missingId;
      }

      id = R.id.tv_6003_realtime_hcho;
      TextView tv6003RealtimeHcho = ViewBindings.findChildViewById(rootView, id);
      if (tv6003RealtimeHcho == null) {
        break missingId;
      }

      id = R.id.tv_6003_realtime_hcho_name;
      TextView tv6003RealtimeHchoName = ViewBindings.findChildViewById(rootView, id);
      if (tv6003RealtimeHchoName == null) {
        break missingId;
      }

      id = R.id.tv_6003_realtime_item;
      TextView tv6003RealtimeItem = ViewBindings.findChildViewById(rootView, id);
      if (tv6003RealtimeItem == null) {
        break missingId;
      }

      id = R.id.tv_6003_realtime_item_quality;
      TextView tv6003RealtimeItemQuality = ViewBindings.findChildViewById(rootView, id);
      if (tv6003RealtimeItemQuality == null) {
        break missingId;
      }

      id = R.id.tv_6003_realtime_item_unit;
      TextView tv6003RealtimeItemUnit = ViewBindings.findChildViewById(rootView, id);
      if (tv6003RealtimeItemUnit == null) {
        break missingId;
      }

      id = R.id.tv_6003_realtime_item_value;
      TextView tv6003RealtimeItemValue = ViewBindings.findChildViewById(rootView, id);
      if (tv6003RealtimeItemValue == null) {
        break missingId;
      }

      id = R.id.tv_6003_realtime_temperature;
      TextView tv6003RealtimeTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tv6003RealtimeTemperature == null) {
        break missingId;
      }

      id = R.id.tv_6003_realtime_temperature_name;
      TextView tv6003RealtimeTemperatureName = ViewBindings.findChildViewById(rootView, id);
      if (tv6003RealtimeTemperatureName == null) {
        break missingId;
      }

      id = R.id.tv_6003_realtime_title;
      TextView tv6003RealtimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv6003RealtimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_6003_realtime_tvoc;
      TextView tv6003RealtimeTvoc = ViewBindings.findChildViewById(rootView, id);
      if (tv6003RealtimeTvoc == null) {
        break missingId;
      }

      id = R.id.tv_6003_realtime_tvoc_name;
      TextView tv6003RealtimeTvocName = ViewBindings.findChildViewById(rootView, id);
      if (tv6003RealtimeTvocName == null) {
        break missingId;
      }

      id = R.id.tv_6003_temperature_unit;
      TextView tv6003TemperatureUnit = ViewBindings.findChildViewById(rootView, id);
      if (tv6003TemperatureUnit == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup succeeds. A root of another type
      // therefore fails with ClassCastException, not with the missing-view message.
      return new FragmentDevice6003RealtimeBinding((LinearLayout) rootView, ablMinus6003Realtime,
          iv6003ConnectState, iv6003RealtimeBack, lcvMinus6003Realtime, pb6003RealtimeItem,
          rl6003RealtimeCo2, rl6003RealtimeHcho, rl6003RealtimeTemperature, rl6003RealtimeTvoc,
          tb6003Realtime, tv6003RealtimeCo2, tv6003RealtimeCo2Name, tv6003RealtimeHcho,
          tv6003RealtimeHchoName, tv6003RealtimeItem, tv6003RealtimeItemQuality,
          tv6003RealtimeItemUnit, tv6003RealtimeItemValue, tv6003RealtimeTemperature,
          tv6003RealtimeTemperatureName, tv6003RealtimeTitle, tv6003RealtimeTvoc,
          tv6003RealtimeTvocName, tv6003TemperatureUnit);
    }
    // `getResourceName` turns the numeric id into its full package:type/entry resource name, so
    // the message identifies the view by the name used in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at bind time, so a layout that lacks one of these views fails before any field can be
    // read, rather than later at the first use of a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
