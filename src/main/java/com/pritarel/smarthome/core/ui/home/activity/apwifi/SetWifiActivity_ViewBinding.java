/*
 * Binds six views of the Wi-Fi credentials screen into a SetWifiActivity and clears them on
 * unbind. The network name and password use AutoCompleteTextView fields, and there are also an
 * error label, a hide-password icon, a next-step label and a 5 GHz notice. Construction performs
 * all lookups, and unbind works once.
 */
package com.pritarel.smarthome.core.ui.home.activity.apwifi;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;

public class SetWifiActivity_ViewBinding implements Unbinder {
  private SetWifiActivity target;

  @UiThread
  public SetWifiActivity_ViewBinding(SetWifiActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetWifiActivity_ViewBinding(SetWifiActivity target, View source) {
    this.target = target;

    target.tvSetWifiError = Utils.findRequiredViewAsType(source, R.id.tv_set_wifi_error, "field 'tvSetWifiError'", TextView.class);
    // Both credential fields must be AutoCompleteTextView at their ids. A plain EditText there
    // would fail the type check and throw.
    target.atvSetWifiName = Utils.findRequiredViewAsType(source, R.id.atv_set_wifi_name, "field 'atvSetWifiName'", AutoCompleteTextView.class);
    target.atvSetWifiPwd = Utils.findRequiredViewAsType(source, R.id.atv_set_wifi_pd, "field 'atvSetWifiPwd'", AutoCompleteTextView.class);
    target.ivSetWifiHidePwd = Utils.findRequiredViewAsType(source, R.id.iv_set_wifi_hide_pd, "field 'ivSetWifiHidePwd'", ImageView.class);
    target.tvSetWifiNextStep = Utils.findRequiredViewAsType(source, R.id.tv_set_wifi_next_step, "field 'tvSetWifiNextStep'", TextView.class);
    target.tvSetWifiNotSupport5g = Utils.findRequiredViewAsType(source, R.id.tv_set_wifi_not_support_5g, "field 'tvSetWifiNotSupport5g'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetWifiActivity target = this.target;
    // A repeated unbind throws, since target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSetWifiError = null;
    // Clearing the credential fields drops the activity's references to the views holding the
    // typed name and password.
    target.atvSetWifiName = null;
    target.atvSetWifiPwd = null;
    target.ivSetWifiHidePwd = null;
    target.tvSetWifiNextStep = null;
    target.tvSetWifiNotSupport5g = null;
  }
}
