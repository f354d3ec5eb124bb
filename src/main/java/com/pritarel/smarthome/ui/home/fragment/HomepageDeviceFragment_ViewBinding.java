/*
 * ButterKnife Unbinder for the device tab fragment. The constructor looks up the add card and the
 * auto-loading list in the inflated view and stores them in the fragment's fields, and unbind
 * clears both fields.
 */
package com.pritarel.smarthome.ui.home.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.view.recyclerView.AutoLoadRecyclerView;

public class HomepageDeviceFragment_ViewBinding implements Unbinder {
  private HomepageDeviceFragment target;

  @UiThread
  public HomepageDeviceFragment_ViewBinding(HomepageDeviceFragment target, View source) {
    this.target = target;

    target.cvHomepageDeviceAdd = Utils.findRequiredViewAsType(source, R.id.cv_homepage_device_add, "field 'cvHomepageDeviceAdd'", CardView.class);
    target.alrvHomepageDevice = Utils.findRequiredViewAsType(source, R.id.alrv_homepage_device, "field 'alrvHomepageDevice'", AutoLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomepageDeviceFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvHomepageDeviceAdd = null;
    target.alrvHomepageDevice = null;
  }
}
