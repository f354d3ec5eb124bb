/*
 * Wires the views of HomepageDeviceFragment's layout into that fragment's fields and clears them
 * again. The constructor finds the add card and the auto-loading device list in the given root
 * view and assigns them. unbind may then be called only once, dropping both references so the
 * fragment no longer holds its views.
 */
package com.pritarel.smarthome.core.ui.home.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.recyclerView.AutoLoadRecyclerView;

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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvHomepageDeviceAdd = null;
    target.alrvHomepageDevice = null;
  }
}
