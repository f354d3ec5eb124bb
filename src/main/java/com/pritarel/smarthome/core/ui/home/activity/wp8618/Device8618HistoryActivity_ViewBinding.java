/*
 * Connects the history screen's TabLayout and back ImageView to Device8618HistoryActivity's
 * fields, and releases them later. Binding happens in the constructor on the UI thread. unbind
 * must follow exactly once, and both fields read null afterward.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8618;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;

public class Device8618HistoryActivity_ViewBinding implements Unbinder {
  private Device8618HistoryActivity target;

  @UiThread
  public Device8618HistoryActivity_ViewBinding(Device8618HistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Device8618HistoryActivity_ViewBinding(Device8618HistoryActivity target, View source) {
    this.target = target;

    // Each lookup either returns a view of the requested class or throws IllegalStateException
    // naming the field, so a constructor that finishes never leaves either field null.
    target.mTb8601WiFiHistory = Utils.findRequiredViewAsType(source, R.id.tb_8601_wifi_history, "field 'mTb8601WiFiHistory'", TabLayout.class);
    target.mIv8601WiFiBack = Utils.findRequiredViewAsType(source, R.id.iv_8601_wifi_history_back, "field 'mIv8601WiFiBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8618HistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTb8601WiFiHistory = null;
    target.mIv8601WiFiBack = null;
  }
}
