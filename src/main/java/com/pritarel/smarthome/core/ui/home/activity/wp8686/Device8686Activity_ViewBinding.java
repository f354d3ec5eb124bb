/*
 * Fills six bottom-bar view fields of a Device8686Activity by id lookup under a root view, with an
 * icon and a label each for realtime, record and setting. It releases them again in unbind.
 * Binding stores the target; unbind takes it, clears it and then nulls the fields, so it can
 * succeed only once.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8686;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class Device8686Activity_ViewBinding implements Unbinder {
  private Device8686Activity target;

  @UiThread
  public Device8686Activity_ViewBinding(Device8686Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Device8686Activity_ViewBinding(Device8686Activity target, View source) {
    // Stored before the lookups so that unbind can find the activity later.
    this.target = target;

    // findRequiredViewAsType fails fast with the quoted field name when the view is missing or of
    // the wrong class.
    target.ivBottomBarRealtime = Utils.findRequiredViewAsType(source, R.id.iv_device_bottom_bar_realtime, "field 'ivBottomBarRealtime'", ImageView.class);
    target.tvBottomBarRealtime = Utils.findRequiredViewAsType(source, R.id.tv_device_bottom_bar_realtime, "field 'tvBottomBarRealtime'", TextView.class);
    target.ivBottomBarRecord = Utils.findRequiredViewAsType(source, R.id.iv_device_bottom_bar_record, "field 'ivBottomBarRecord'", ImageView.class);
    target.tvBottomBarRecord = Utils.findRequiredViewAsType(source, R.id.tv_device_bottom_bar_record, "field 'tvBottomBarRecord'", TextView.class);
    target.ivBottomBarSetting = Utils.findRequiredViewAsType(source, R.id.iv_device_bottom_bar_setting, "field 'ivBottomBarSetting'", ImageView.class);
    target.tvBottomBraSetting = Utils.findRequiredViewAsType(source, R.id.tv_device_bottom_bar_setting, "field 'tvBottomBraSetting'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8686Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind throws at the check above rather than nulling fields
    // again.
    this.target = null;

    target.ivBottomBarRealtime = null;
    target.tvBottomBarRealtime = null;
    target.ivBottomBarRecord = null;
    target.tvBottomBarRecord = null;
    target.ivBottomBarSetting = null;
    target.tvBottomBraSetting = null;
  }
}
