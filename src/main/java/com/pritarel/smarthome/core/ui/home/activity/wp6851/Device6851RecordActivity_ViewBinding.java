/*
 * Assigns a back image and a tab layout, looked up by id under a root view, to an activity's
 * fields, and clears both on unbind. Either lookup fails with an exception if its view is missing
 * or has the wrong type.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp6851;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;

public class Device6851RecordActivity_ViewBinding implements Unbinder {
  private Device6851RecordActivity target;

  @UiThread
  public Device6851RecordActivity_ViewBinding(Device6851RecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Device6851RecordActivity_ViewBinding(Device6851RecordActivity target, View source) {
    this.target = target;

    target.mIvBack6851Record = Utils.findRequiredViewAsType(source, R.id.iv_back_6851_record, "field 'mIvBack6851Record'", ImageView.class);
    target.mTb6851Record = Utils.findRequiredViewAsType(source, R.id.tb_6851_record, "field 'mTb6851Record'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device6851RecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack6851Record = null;
    target.mTb6851Record = null;
  }
}
