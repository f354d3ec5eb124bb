/*
 * Binds the back image and tab layout of this record screen to the activity and releases both on
 * unbind. Only one unbind is allowed per binding.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8136;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;

public class Device8136RecordActivity_ViewBinding implements Unbinder {
  private Device8136RecordActivity target;

  @UiThread
  public Device8136RecordActivity_ViewBinding(Device8136RecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Device8136RecordActivity_ViewBinding(Device8136RecordActivity target,
      View source) {
    this.target = target;

    target.mIv8136RecordBack = Utils.findRequiredViewAsType(source, R.id.iv_8136_record_back, "field 'mIv8136RecordBack'", ImageView.class);
    // TabLayout comes from the Material Components library, so the view under tb_8136_record must
    // be that class or a subclass for the typed lookup to pass.
    target.mTb8136Record = Utils.findRequiredViewAsType(source, R.id.tb_8136_record, "field 'mTb8136Record'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8136RecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both fields are set to null so the activity's fields stop pointing at these views.
    target.mIv8136RecordBack = null;
    target.mTb8136Record = null;
  }
}
