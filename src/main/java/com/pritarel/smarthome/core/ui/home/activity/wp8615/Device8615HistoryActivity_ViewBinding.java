/*
 * Finds a TabLayout and a back ImageView under the given root view and assigns them to
 * Device8615HistoryActivity fields. unbind sets both fields back to null so the activity no longer
 * holds them.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8615;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;

public class Device8615HistoryActivity_ViewBinding implements Unbinder {
  private Device8615HistoryActivity target;

  @UiThread
  public Device8615HistoryActivity_ViewBinding(Device8615HistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any view whose subtree contains both ids, not only the decor view.
   */
  @UiThread
  public Device8615HistoryActivity_ViewBinding(Device8615HistoryActivity target, View source) {
    this.target = target;

    target.mTb8601WiFiHistory = Utils.findRequiredViewAsType(source, R.id.tb_8601_wifi_history, "field 'mTb8601WiFiHistory'", TabLayout.class);
    target.mIv8601WiFiBack = Utils.findRequiredViewAsType(source, R.id.iv_8601_wifi_history_back, "field 'mIv8601WiFiBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8615HistoryActivity target = this.target;
    // A second unbind hits this check because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTb8601WiFiHistory = null;
    target.mIv8601WiFiBack = null;
  }
}
