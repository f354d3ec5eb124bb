/*
 * Connects this record activity's back ImageView and TabLayout fields to the views with ids
 * iv_8626_record_back and tb_8626_record. These are the same ids that
 * Device8681RecordActivity_ViewBinding uses. unbind() nulls both fields and can run once; a second
 * call throws IllegalStateException.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8683;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;

public class Device8683RecordActivity_ViewBinding implements Unbinder {
  private Device8683RecordActivity target;

  @UiThread
  public Device8683RecordActivity_ViewBinding(Device8683RecordActivity target) {
    // The content view has to be in place before this call, because the decor view is the only
    // tree searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Device8683RecordActivity_ViewBinding(Device8683RecordActivity target, View source) {
    this.target = target;

    target.mIv8626RecordBack = Utils.findRequiredViewAsType(source, R.id.iv_8626_record_back, "field 'mIv8626RecordBack'", ImageView.class);
    target.mTb8626Record = Utils.findRequiredViewAsType(source, R.id.tb_8626_record, "field 'mTb8626Record'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8683RecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled in the same order they were bound.
    target.mIv8626RecordBack = null;
    target.mTb8626Record = null;
  }
}
