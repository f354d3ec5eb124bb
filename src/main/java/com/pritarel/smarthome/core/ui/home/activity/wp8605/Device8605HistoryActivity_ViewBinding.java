/*
 * Binds the tab bar and back button of the 8605 history screen into the activity and releases them
 * on unbind. Both views are looked up by the same ids and field names that the 8601 Wi-Fi history
 * binding uses.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8605;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;

public class Device8605HistoryActivity_ViewBinding implements Unbinder {
  private Device8605HistoryActivity target;

  @UiThread
  public Device8605HistoryActivity_ViewBinding(Device8605HistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Device8605HistoryActivity_ViewBinding(Device8605HistoryActivity target, View source) {
    this.target = target;

    target.mTb8601WiFiHistory = Utils.findRequiredViewAsType(source, R.id.tb_8601_wifi_history, "field 'mTb8601WiFiHistory'", TabLayout.class);
    target.mIv8601WiFiBack = Utils.findRequiredViewAsType(source, R.id.iv_8601_wifi_history_back, "field 'mIv8601WiFiBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8605HistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields means any second unbind call hits the check
    // above and throws.
    this.target = null;

    target.mTb8601WiFiHistory = null;
    target.mIv8601WiFiBack = null;
  }
}
