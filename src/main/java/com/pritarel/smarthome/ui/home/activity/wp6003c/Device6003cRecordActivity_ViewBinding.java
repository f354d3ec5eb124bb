/*
 * Binds the back ImageView and the TabLayout of Device6003cRecordActivity to its fields, looking
 * them up under the window's decor view unless another root is given. Each lookup throws if the id
 * is absent or the view is of another class. unbind clears both fields and the stored activity,
 * and a second call throws.
 */
package com.pritarel.smarthome.ui.home.activity.wp6003c;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.R;

public class Device6003cRecordActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the binding as used.
   */
  private Device6003cRecordActivity target;

  @UiThread
  public Device6003cRecordActivity_ViewBinding(Device6003cRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Device6003cRecordActivity_ViewBinding(Device6003cRecordActivity target, View source) {
    this.target = target;

    target.mIv6003cRecordBack = Utils.findRequiredViewAsType(source, R.id.iv_device_6003c_record_back, "field 'mIv6003cRecordBack'", ImageView.class);
    target.mTab6003cRecord = Utils.findRequiredViewAsType(source, R.id.tbl_device_6003c_record, "field 'mTab6003cRecord'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device6003cRecordActivity target = this.target;
    // A repeated unbind fails here instead of passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv6003cRecordBack = null;
    target.mTab6003cRecord = null;
  }
}
