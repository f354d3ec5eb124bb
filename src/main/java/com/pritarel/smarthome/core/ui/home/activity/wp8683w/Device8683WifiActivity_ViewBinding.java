/*
 * Wires the Wi-Fi device activity's bottom bar: three image-and-text pairs for realtime, record
 * and setting are found by id under a root view and assigned to Device8683WifiActivity fields.
 * unbind later sets all six to null. The cached target must be non-null for that, so the order is
 * bind once, then unbind once.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8683w;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device8683WifiActivity_ViewBinding implements Unbinder {
  private Device8683WifiActivity target;

  @UiThread
  public Device8683WifiActivity_ViewBinding(Device8683WifiActivity target) {
    // Relies on getWindow, so this form only works with a live activity whose window exists.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Device8683WifiActivity_ViewBinding(Device8683WifiActivity target, View source) {
    this.target = target;

    target.ivBottomBarRealtime = Utils.findRequiredViewAsType(source, R.id.iv_device_bottom_bar_realtime, "field 'ivBottomBarRealtime'", ImageView.class);
    // Same rule as its neighbours: a missing id or a view that is not a TextView stops binding
    // with an exception.
    target.tvBottomBarRealtime = Utils.findRequiredViewAsType(source, R.id.tv_device_bottom_bar_realtime, "field 'tvBottomBarRealtime'", TextView.class);
    target.ivBottomBarRecord = Utils.findRequiredViewAsType(source, R.id.iv_device_bottom_bar_record, "field 'ivBottomBarRecord'", ImageView.class);
    target.tvBottomBarRecord = Utils.findRequiredViewAsType(source, R.id.tv_device_bottom_bar_record, "field 'tvBottomBarRecord'", TextView.class);
    target.ivBottomBarSetting = Utils.findRequiredViewAsType(source, R.id.iv_device_bottom_bar_setting, "field 'ivBottomBarSetting'", ImageView.class);
    target.tvBottomBraSetting = Utils.findRequiredViewAsType(source, R.id.tv_device_bottom_bar_setting, "field 'tvBottomBraSetting'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8683WifiActivity target = this.target;
    // Guards the null target left by an earlier unbind and reports it as an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBottomBarRealtime = null;
    target.tvBottomBarRealtime = null;
    target.ivBottomBarRecord = null;
    target.tvBottomBarRecord = null;
    target.ivBottomBarSetting = null;
    target.tvBottomBraSetting = null;
  }
}
