/*
 * Binds SearchAddDeviceTypeActivity's clearable search field and result RecyclerView by id, and
 * nulls both on unbind. The search field is cast to the app's ClearEditText, so the layout must
 * declare that class under its id. unbind works once per instance.
 */
package com.pritarel.smarthome.core.ui.home.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.ClearEditText;

public class SearchAddDeviceTypeActivity_ViewBinding implements Unbinder {
  private SearchAddDeviceTypeActivity target;

  @UiThread
  public SearchAddDeviceTypeActivity_ViewBinding(SearchAddDeviceTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchAddDeviceTypeActivity_ViewBinding(SearchAddDeviceTypeActivity target, View source) {
    this.target = target;

    // Fails with IllegalStateException naming mCetSearchAddDeviceType if the view is absent or is
    // not a ClearEditText.
    target.mCetSearchAddDeviceType = Utils.findRequiredViewAsType(source, R.id.cet_search_add_device_type, "field 'mCetSearchAddDeviceType'", ClearEditText.class);
    target.mRvSearchAddDeviceType = Utils.findRequiredViewAsType(source, R.id.rv_search_add_device_type, "field 'mRvSearchAddDeviceType'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAddDeviceTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Releasing target first turns a repeated unbind into an exception rather than a silent no-op.
    this.target = null;

    target.mCetSearchAddDeviceType = null;
    target.mRvSearchAddDeviceType = null;
  }
}
