/*
 * Binds and releases the back icon view of Device8621WiFiHistoryActivity.
 */
package com.pritarel.smarthome.ui.home.activity.wp8621;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class Device8621WiFiHistoryActivity_ViewBinding implements Unbinder {
  private Device8621WiFiHistoryActivity target;

  @UiThread
  public Device8621WiFiHistoryActivity_ViewBinding(Device8621WiFiHistoryActivity target) {
    // Uses the window's decor view as the root in which views are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Device8621WiFiHistoryActivity_ViewBinding(Device8621WiFiHistoryActivity target,
      View source) {
    this.target = target;

    // Finds the view by id and casts it to ImageView; the field description names the field in the
    // error raised if the view is missing.
    target.mIv8621WiFiHistoryBack = Utils.findRequiredViewAsType(source, R.id.iv_8621_wifi_history_back, "field 'mIv8621WiFiHistoryBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8621WiFiHistoryActivity target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv8621WiFiHistoryBack = null;
  }
}
