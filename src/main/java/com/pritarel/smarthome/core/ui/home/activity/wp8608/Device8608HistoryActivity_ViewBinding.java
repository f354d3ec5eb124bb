/*
 * Wires the 8608 history screen's tab layout and back icon, located by their 8608-specific ids,
 * into the activity's fields, and nulls them when unbind is called.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8608;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;

public class Device8608HistoryActivity_ViewBinding implements Unbinder {
  private Device8608HistoryActivity target;

  @UiThread
  public Device8608HistoryActivity_ViewBinding(Device8608HistoryActivity target) {
    // The decor view holds the whole window, so the layout set on the activity must be in place
    // before this binding is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Device8608HistoryActivity_ViewBinding(Device8608HistoryActivity target, View source) {
    this.target = target;

    target.mTb8608WiFiHistory = Utils.findRequiredViewAsType(source, R.id.tb_8608_wifi_history, "field 'mTb8608WiFiHistory'", TabLayout.class);
    target.mIv8608WiFiBack = Utils.findRequiredViewAsType(source, R.id.iv_8608_wifi_history_back, "field 'mIv8608WiFiBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8608HistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mTb8608WiFiHistory = null;
    target.mIv8608WiFiBack = null;
  }
}
