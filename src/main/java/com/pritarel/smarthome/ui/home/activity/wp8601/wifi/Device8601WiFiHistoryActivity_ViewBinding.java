/*
 * Binds the history tab layout and back button by their view ids into the activity fields,
 * throwing from findRequiredViewAsType if either view is absent, and clears both on unbind.
 */
package com.pritarel.smarthome.ui.home.activity.wp8601.wifi;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.R;

public class Device8601WiFiHistoryActivity_ViewBinding implements Unbinder {
  private Device8601WiFiHistoryActivity activity;

  @UiThread
  public Device8601WiFiHistoryActivity_ViewBinding(Device8601WiFiHistoryActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public Device8601WiFiHistoryActivity_ViewBinding(Device8601WiFiHistoryActivity activity,
      View source) {
    this.activity = activity;
    activity.mTb8601WiFiHistory = Utils.findRequiredViewAsType(source, R.id.tb_8601_wifi_history, "field 'mTb8601WiFiHistory'", TabLayout.class);
    activity.mIv8601WiFiBack = Utils.findRequiredViewAsType(source, R.id.iv_8601_wifi_history_back, "field 'mIv8601WiFiBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8601WiFiHistoryActivity target = this.activity;
    // A second unbind throws, because the first one drops the activity reference; both fields are
    // then nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    target.mTb8601WiFiHistory = null;
    target.mIv8601WiFiBack = null;
  }
}
