/*
 * Binds a tab layout and a back icon of the 3516 history screen from the view tree into two
 * activity fields, and clears both on unbind. The one-argument form searches the window's decor
 * view. A second unbind call throws instead of clearing the fields again.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp3516;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;

/**
 *  3516
 */
public class Device3516HistoryActivity_ViewBinding implements Unbinder {
  private Device3516HistoryActivity target;

  @UiThread
  public Device3516HistoryActivity_ViewBinding(Device3516HistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Device3516HistoryActivity_ViewBinding(Device3516HistoryActivity target, View source) {
    this.target = target;

    // Throws if this id is absent from the source tree or does not hold a TabLayout; the label
    // string names the field in that error.
    target.mTb8608WiFiHistory = Utils.findRequiredViewAsType(
            source, R.id.tb_8601_wifi_history,
            "field 'mTb8608WiFiHistory'",
            TabLayout.class
    );

    // The same rule applies to the back icon, which must be an ImageView.
    target.mIv8608WiFiBack = Utils.findRequiredViewAsType(
            source, R.id.iv_8601_wifi_history_back,
            "field 'mIv8608WiFiBack'",
            ImageView.class
    );
  }

  @Override
  @CallSuper
  public void unbind() {
    Device3516HistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.mTb8608WiFiHistory = null;
    target.mIv8608WiFiBack = null;
  }
}
