/*
 * Fills the number, time and description text fields of a PhotoMoveRecordAdapter.ViewHolder with
 * views looked up by id in the item view, and unbind sets all three back to null.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class PhotoMoveRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PhotoMoveRecordAdapter.ViewHolder target;

  @UiThread
  public PhotoMoveRecordAdapter$ViewHolder_ViewBinding(PhotoMoveRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_record_number = Utils.findRequiredViewAsType(source, R.id.tv_record_number, "field 'tv_record_number'", TextView.class);
    target.tv_record_time = Utils.findRequiredViewAsType(source, R.id.tv_record_time, "field 'tv_record_time'", TextView.class);
    target.tv_record_des = Utils.findRequiredViewAsType(source, R.id.tv_record_des, "field 'tv_record_des'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoMoveRecordAdapter.ViewHolder target = this.target;
    // A binding that has already been cleared throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_record_number = null;
    target.tv_record_time = null;
    target.tv_record_des = null;
  }
}
