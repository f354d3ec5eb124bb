/*
 * Finds the TabLayout with id tbl_info and the back ImageView with id iv_photo_frames_back under a
 * root view, assigns them to the record activity's fields, and clears both fields on unbind.
 */
package com.pritarel.smarthome.ui.home.activity.wp8215;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.R;

public class Device8215RecordActivity_ViewBinding implements Unbinder {
  private Device8215RecordActivity target;

  @UiThread
  public Device8215RecordActivity_ViewBinding(Device8215RecordActivity target) {
    // Uses the window's decor view as the root, so the layout must be inflated before this
    // constructor is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Device8215RecordActivity_ViewBinding(Device8215RecordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // field name is used in that error.
    target.tblInfo = Utils.findRequiredViewAsType(source, R.id.tbl_info, "field 'tblInfo'", TabLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_photo_frames_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device8215RecordActivity target = this.target;
    // Unbinding twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tblInfo = null;
    target.ivBack = null;
  }
}
