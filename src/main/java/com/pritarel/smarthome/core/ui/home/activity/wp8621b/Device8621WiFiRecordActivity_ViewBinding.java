/*
 * Wires a back ImageView and a TabLayout from the WiFi history layout into
 * Device8621WiFiRecordActivity, and clears those two fields on unbind. The binding holds the
 * activity between these calls, so a kept binding also keeps the activity reachable until unbind
 * runs.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8621b;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;

public class Device8621WiFiRecordActivity_ViewBinding implements Unbinder {
  private Device8621WiFiRecordActivity target;

  @UiThread
  public Device8621WiFiRecordActivity_ViewBinding(Device8621WiFiRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Device8621WiFiRecordActivity_ViewBinding(Device8621WiFiRecordActivity target, View source) {
    this.target = target;

    // The back button is bound before the tabs, so if its id is missing the exception is thrown
    // before the TabLayout is looked up.
    target.mIv8621WiFiHistoryBack = Utils.findRequiredViewAsType(source, R.id.iv_8621_wifi_history_back, "field 'mIv8621WiFiHistoryBack'", ImageView.class);
    target.mTb8621WiFiHistory = Utils.findRequiredViewAsType(source, R.id.tb_8621_wifi_history, "field 'mTb8621WiFiHistory'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8621WiFiRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv8621WiFiHistoryBack = null;
    target.mTb8621WiFiHistory = null;
  }
}
