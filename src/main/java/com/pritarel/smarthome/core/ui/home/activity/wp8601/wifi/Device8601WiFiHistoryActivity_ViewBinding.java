/*
 * Binds two views of the Wi-Fi history screen, a TabLayout and a back ImageView, into the
 * activity's fields, and clears them again on unbind. The one-argument constructor searches the
 * window's decor view, so the activity's layout must already be set, and unbind may run only once
 * for each binding.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8601.wifi;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;

public class Device8601WiFiHistoryActivity_ViewBinding implements Unbinder {
  private Device8601WiFiHistoryActivity target;

  @UiThread
  public Device8601WiFiHistoryActivity_ViewBinding(Device8601WiFiHistoryActivity target) {
    // Delegates with the whole window as the search root; calling this before the content view is
    // set would make the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Device8601WiFiHistoryActivity_ViewBinding(Device8601WiFiHistoryActivity target,
      View source) {
    this.target = target;

    target.mTb8601WiFiHistory = Utils.findRequiredViewAsType(source, R.id.tb_8601_wifi_history, "field 'mTb8601WiFiHistory'", TabLayout.class);
    target.mIv8601WiFiBack = Utils.findRequiredViewAsType(source, R.id.iv_8601_wifi_history_back, "field 'mIv8601WiFiBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8601WiFiHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTb8601WiFiHistory = null;
    target.mIv8601WiFiBack = null;
  }
}
