/*
 * Finds the back icon and tab layout of Device8621WiFiRecordActivity and clears them on unbind. It
 * uses the same back-icon id as the history screen because both screens share one layout.
 */
package com.pritarel.smarthome.ui.home.activity.wp8621;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.R;

public class Device8621WiFiRecordActivity_ViewBinding implements Unbinder {
  private Device8621WiFiRecordActivity target;

  @UiThread
  public Device8621WiFiRecordActivity_ViewBinding(Device8621WiFiRecordActivity target) {
    // Uses the window's decor view as the root in which both views are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Device8621WiFiRecordActivity_ViewBinding(Device8621WiFiRecordActivity target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type; the description names the
    // field in the error if the view is absent.
    target.mIv8621WiFiHistoryBack = Utils.findRequiredViewAsType(source, R.id.iv_8621_wifi_history_back, "field 'mIv8621WiFiHistoryBack'", ImageView.class);
    target.mTb8621WiFiHistory = Utils.findRequiredViewAsType(source, R.id.tb_8621_wifi_history, "field 'mTb8621WiFiHistory'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8621WiFiRecordActivity target = this.target;
    // Unbinding twice fails, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both fields are nulled so the activity holds no view references after unbind.
    target.mIv8621WiFiHistoryBack = null;
    target.mTb8621WiFiHistory = null;
  }
}
