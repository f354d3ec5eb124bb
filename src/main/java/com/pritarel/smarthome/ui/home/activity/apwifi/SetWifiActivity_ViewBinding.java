/*
 * Assigns the six views SetWifiActivity uses from a root view by id and nulls them on unbind,
 * following the same ButterKnife binder shape as the device-name binding. The constructors must
 * run after the layout is set. Each lookup is required and fails on a missing id or a wrong view
 * class.
 */
package com.pritarel.smarthome.ui.home.activity.apwifi;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class SetWifiActivity_ViewBinding implements Unbinder {
  private SetWifiActivity target;

  @UiThread
  public SetWifiActivity_ViewBinding(SetWifiActivity target) {
    // Uses the window's decor view as the root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetWifiActivity_ViewBinding(SetWifiActivity target, View source) {
    this.target = target;

    // Each quoted field name is used only in the failure message when that lookup fails.
    target.tvSetWifiError = Utils.findRequiredViewAsType(source, R.id.tv_set_wifi_error, "field 'tvSetWifiError'", TextView.class);
    target.atvSetWifiName = Utils.findRequiredViewAsType(source, R.id.atv_set_wifi_name, "field 'atvSetWifiName'", AutoCompleteTextView.class);
    target.atvSetWifiPwd = Utils.findRequiredViewAsType(source, R.id.atv_set_wifi_pwd, "field 'atvSetWifiPwd'", AutoCompleteTextView.class);
    target.ivSetWifiHidePwd = Utils.findRequiredViewAsType(source, R.id.iv_set_wifi_hide_pwd, "field 'ivSetWifiHidePwd'", ImageView.class);
    target.tvSetWifiNextStep = Utils.findRequiredViewAsType(source, R.id.tv_set_wifi_next_step, "field 'tvSetWifiNextStep'", TextView.class);
    target.tvSetWifiNotSupport5g = Utils.findRequiredViewAsType(source, R.id.tv_set_wifi_not_support_5g, "field 'tvSetWifiNotSupport5g'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetWifiActivity target = this.target;
    // The target is cleared before the fields, so a second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the bound views.
    target.tvSetWifiError = null;
    target.atvSetWifiName = null;
    target.atvSetWifiPwd = null;
    target.ivSetWifiHidePwd = null;
    target.tvSetWifiNextStep = null;
    target.tvSetWifiNotSupport5g = null;
  }
}
