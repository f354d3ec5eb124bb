/*
 * Connects the 8606 history activity to its TabLayout and back ImageView, found by the
 * tb_8601_wifi_history and iv_8601_wifi_history_back ids, and detaches them on unbind.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8606;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;

public class Device8606HistoryActivity_ViewBinding implements Unbinder {
  private Device8606HistoryActivity target;

  @UiThread
  public Device8606HistoryActivity_ViewBinding(Device8606HistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Device8606HistoryActivity_ViewBinding(Device8606HistoryActivity target, View source) {
    this.target = target;

    // Each lookup throws rather than returning null when the id is absent or the view has another
    // type, so the layout must hold both views.
    target.mTb8601WiFiHistory = Utils.findRequiredViewAsType(source, R.id.tb_8601_wifi_history, "field 'mTb8601WiFiHistory'", TabLayout.class);
    target.mIv8601WiFiBack = Utils.findRequiredViewAsType(source, R.id.iv_8601_wifi_history_back, "field 'mIv8601WiFiBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8606HistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTb8601WiFiHistory = null;
    target.mIv8601WiFiBack = null;
  }
}
