/*
 * Connects the tab layout and back icon that Device3201RecordsActivity declares with BindView to
 * the views with those ids in the given view, and clears them again on unbind. The one-argument
 * constructor searches the activity's window decor view.
 */
package com.pritarel.smarthome.ui.home.activity.wp3201;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.R;

public class Device3201RecordsActivity_ViewBinding implements Unbinder {
  private Device3201RecordsActivity target;

  @UiThread
  public Device3201RecordsActivity_ViewBinding(Device3201RecordsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Device3201RecordsActivity_ViewBinding(Device3201RecordsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so both
    // fields are non-null once construction succeeds.
    target.mTb3201Records = Utils.findRequiredViewAsType(source, R.id.tb_3201_records, "field 'mTb3201Records'", TabLayout.class);
    target.mIv3201RecordsBack = Utils.findRequiredViewAsType(source, R.id.iv_3201_records_back, "field 'mIv3201RecordsBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device3201RecordsActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTb3201Records = null;
    target.mIv3201RecordsBack = null;
  }
}
