/*
 * Binds the title bar, refresh layout and auto-loading list of the shared-device screen to the
 * activity's fields, and unbinds them by nulling the same three fields.
 */
package com.pritarel.smarthome.core.ui.share.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.recyclerView.AutoLoadRecyclerView;

public class SharedDeviceActivity_ViewBinding implements Unbinder {
  private SharedDeviceActivity target;

  @UiThread
  public SharedDeviceActivity_ViewBinding(SharedDeviceActivity target) {
    // Uses the window's decor view as the search root, so the content layout must already be set
    // or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SharedDeviceActivity_ViewBinding(SharedDeviceActivity target, View source) {
    this.target = target;

    target.tbSharedDevice = Utils.findRequiredViewAsType(source, R.id.tb_shared_device, "field 'tbSharedDevice'", TitleBar.class);
    target.srlSharedDevice = Utils.findRequiredViewAsType(source, R.id.srl_shared_device, "field 'srlSharedDevice'", SmartRefreshLayout.class);
    target.rvSharedDevice = Utils.findRequiredViewAsType(source, R.id.rv_shared_device, "field 'rvSharedDevice'", AutoLoadRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SharedDeviceActivity target = this.target;
    // A null target means unbind already ran; throwing here keeps the release to once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbSharedDevice = null;
    target.srlSharedDevice = null;
    target.rvSharedDevice = null;
  }
}
