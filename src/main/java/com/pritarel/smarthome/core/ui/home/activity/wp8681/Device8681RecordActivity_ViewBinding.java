/*
 * Connects the record activity's back ImageView and TabLayout fields to the views with ids
 * iv_8626_record_back and tb_8626_record, and clears them on unbind(). Construction assigns both
 * fields in order from one root view. unbind() first detaches the stored target, so a repeated
 * call throws IllegalStateException, and then nulls both fields.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8681;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;

public class Device8681RecordActivity_ViewBinding implements Unbinder {
  private Device8681RecordActivity target;

  @UiThread
  public Device8681RecordActivity_ViewBinding(Device8681RecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Device8681RecordActivity_ViewBinding(Device8681RecordActivity target, View source) {
    this.target = target;

    // Both ids must exist in whatever layout this activity sets, or binding fails at this first
    // missing view.
    target.mIv8626RecordBack = Utils.findRequiredViewAsType(source, R.id.iv_8626_record_back, "field 'mIv8626RecordBack'", ImageView.class);
    target.mTb8626Record = Utils.findRequiredViewAsType(source, R.id.tb_8626_record, "field 'mTb8626Record'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8681RecordActivity target = this.target;
    // The local copy lets the fields be cleared after this.target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv8626RecordBack = null;
    target.mTb8626Record = null;
  }
}
