/*
 * Fills the 8218 record screen's tab bar and back image from the activity's layout and nulls them
 * on unbind. The binding keeps the activity only between construction and the first unbind; a
 * second unbind throws instead of clearing anything.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8218;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;

public class Device8218RecordActivity_ViewBinding implements Unbinder {
  private Device8218RecordActivity target;

  @UiThread
  public Device8218RecordActivity_ViewBinding(Device8218RecordActivity target) {
    // Delegates to the two-argument constructor with the decor view as the root, so the lookups
    // see the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @CallSuper
  @Override
  public void unbind() {
    Device8218RecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference here releases the activity even before its fields are cleared.
    this.target = null;

    target.mTb8218Record = null;
    target.mIv8218RecordBack = null;
  }

  @UiThread
  public Device8218RecordActivity_ViewBinding(Device8218RecordActivity target, View source) {
    this.target = target;

    // Throws unless tb_8218_record is a TabLayout.
    target.mTb8218Record = Utils.findRequiredViewAsType(source, R.id.tb_8218_record, "field 'mTb8218Record'", TabLayout.class);
    // Throws unless iv_8218_record_back is an ImageView.
    target.mIv8218RecordBack = Utils.findRequiredViewAsType(source, R.id.iv_8218_record_back, "field 'mIv8218RecordBack'", ImageView.class);
  }
}
