/*
 * Fills the record screen's tblInfo tab bar and ivBack image from the activity's view tree and
 * nulls both on unbind, so the activity no longer holds those views. The one-argument constructor
 * starts from the window's decor view, so the layout must already be set when it runs.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp8215;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;

public class Device8215RecordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; null marks the binding as spent.
   */
  private Device8215RecordActivity target;

  @UiThread
  public Device8215RecordActivity_ViewBinding(Device8215RecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @CallSuper
  @Override
  public void unbind() {
    Device8215RecordActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tblInfo = null;
    target.ivBack = null;
  }

  @UiThread
  public Device8215RecordActivity_ViewBinding(Device8215RecordActivity target, View source) {
    this.target = target;

    target.tblInfo = Utils.findRequiredViewAsType(source, R.id.tbl_info, "field 'tblInfo'", TabLayout.class);
    // ivBack comes from id iv_photo_frames_back; the lookup throws if that view is missing or is
    // not an ImageView.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_photo_frames_back, "field 'ivBack'", ImageView.class);
  }
}
