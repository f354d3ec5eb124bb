/*
 * Gives typed access to the ten required views of the fragment_device_3516_realtime layout,
 * including an InstrumentPanelView3516 and several image and text views. Callers get an instance
 * from inflate, which inflates the layout and passes its root to bind, or from bind directly with
 * a root already inflated. bind searches for the children in a fixed order and builds the object
 * only when all ten are present, so every public field is non-null for the binding's lifetime. The
 * root itself must be a LinearLayout.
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
import com.pritarel.smarthome.core.view.InstrumentPanelView3516;

/**
 * Views of fragment_device_3516_realtime, rooted at a LinearLayout.
 */
public final class FragmentDevice3516RealtimeBinding implements ViewBinding {
  /**
   * The view that bind received, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv3516WifiRealtimeConnectState;

  @NonNull
  public final ImageView iv3516WifiRealtimeBack;

  @NonNull
  public final TextView tv3516RealtimePressure;

  @NonNull
  public final InstrumentPanelView3516 ist3516RealtimeWave;

  @NonNull
  public final TextView tv3516RealtimePressureRange;

  @NonNull
  public final TextView tv3516RealtimeSwitch;

  @NonNull
  public final TextView tv3516RealtimeAdd;

  @NonNull
  public final TextView tv3516RealtimeLastRunRecord;

  @NonNull
  public final ImageView iv3516WifiRealtimeBattery;

  @NonNull
  public final TextView tv3516WifiRealtimeTitle;

  /**
   * Private, so every instance comes from bind after all ten lookups have succeeded.
   */
  private FragmentDevice3516RealtimeBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv3516WifiRealtimeConnectState, @NonNull ImageView iv3516WifiRealtimeBack, @NonNull TextView tv3516RealtimePressure, @NonNull InstrumentPanelView3516 ist3516RealtimeWave, @NonNull TextView tv3516RealtimePressureRange, @NonNull TextView tv3516RealtimeSwitch, @NonNull TextView tv3516RealtimeAdd, @NonNull TextView tv3516RealtimeLastRunRecord, @NonNull ImageView iv3516WifiRealtimeBattery, @NonNull TextView tv3516WifiRealtimeTitle) {
    this.rootView = rootView;
    this.iv3516WifiRealtimeConnectState = iv3516WifiRealtimeConnectState;
    this.iv3516WifiRealtimeBack = iv3516WifiRealtimeBack;
    this.tv3516RealtimePressure = tv3516RealtimePressure;
    this.ist3516RealtimeWave = ist3516RealtimeWave;
    this.tv3516RealtimePressureRange = tv3516RealtimePressureRange;
    this.tv3516RealtimeSwitch = tv3516RealtimeSwitch;
    this.tv3516RealtimeAdd = tv3516RealtimeAdd;
    this.tv3516RealtimeLastRunRecord = tv3516RealtimeLastRunRecord;
    this.iv3516WifiRealtimeBattery = iv3516WifiRealtimeBattery;
    this.tv3516WifiRealtimeTitle = tv3516WifiRealtimeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevice3516RealtimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a root with no parent and no attachment, so no layout params from a container
    // are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevice3516RealtimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root and not parent;
    // parent still supplies layout params. The attach is then done by addView, which needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_device_3516_realtime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevice3516RealtimeBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress; breaking out skips the constructor and
    // reaches the throw with that ID. Lookups stop at the first miss, so a layout lacking both
    // ist_3516_realtime_wave and iv_3516_wifi_realtime_battery reports only the wave view, which
    // is searched earlier.
    missingId: {
      id = R.id.iv_3516_wifi_realtime_connect_state;
      ImageView iv3516WifiRealtimeConnectState = ViewBindings.findChildViewById(rootView, id);
      if (iv3516WifiRealtimeConnectState == null) {
        break missingId;
      }

      id = R.id.iv_3516_wifi_realtime_back;
      ImageView iv3516WifiRealtimeBack = ViewBindings.findChildViewById(rootView, id);
      if (iv3516WifiRealtimeBack == null) {
        break missingId;
      }

      id = R.id.tv_3516_realtime_pressure;
      TextView tv3516RealtimePressure = ViewBindings.findChildViewById(rootView, id);
      if (tv3516RealtimePressure == null) {
        break missingId;
      }

      id = R.id.ist_3516_realtime_wave;
      // The found view is cast to InstrumentPanelView3516 on assignment, so a view of another
      // class under this ID throws ClassCastException instead of taking the missing-ID path.
      InstrumentPanelView3516 ist3516RealtimeWave = ViewBindings.findChildViewById(rootView, id);
      if (ist3516RealtimeWave == null) {
        break missingId;
      }

      id = R.id.tv_3516_realtime_pressure_range;
      TextView tv3516RealtimePressureRange = ViewBindings.findChildViewById(rootView, id);
      if (tv3516RealtimePressureRange == null) {
        break missingId;
      }

      id = R.id.tv_3516_realtime_switch;
      TextView tv3516RealtimeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tv3516RealtimeSwitch == null) {
        break missingId;
      }

      id = R.id.tv_3516_realtime_add;
      TextView tv3516RealtimeAdd = ViewBindings.findChildViewById(rootView, id);
      if (tv3516RealtimeAdd == null) {
        break missingId;
      }

      id = R.id.tv_3516_realtime_last_run_record;
      TextView tv3516RealtimeLastRunRecord = ViewBindings.findChildViewById(rootView, id);
      if (tv3516RealtimeLastRunRecord == null) {
        break missingId;
      }

      id = R.id.iv_3516_wifi_realtime_battery;
      ImageView iv3516WifiRealtimeBattery = ViewBindings.findChildViewById(rootView, id);
      if (iv3516WifiRealtimeBattery == null) {
        break missingId;
      }

      id = R.id.tv_3516_wifi_realtime_title;
      TextView tv3516WifiRealtimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv3516WifiRealtimeTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, even when every child was
      // found.
      return new FragmentDevice3516RealtimeBinding((LinearLayout) rootView, iv3516WifiRealtimeConnectState, iv3516WifiRealtimeBack, tv3516RealtimePressure, ist3516RealtimeWave, tv3516RealtimePressureRange, tv3516RealtimeSwitch, tv3516RealtimeAdd, tv3516RealtimeLastRunRecord, iv3516WifiRealtimeBattery, tv3516WifiRealtimeTitle);
    }
    // getResourceName returns the full package:type/entry name, so the message reads like "Missing
    // required view with ID: <package>:id/ist_3516_realtime_wave".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
