/*
 * Connects the three text fields of the 1320 records row holder to views in a row, and later
 * disconnects them. The constructor finds each ID under source and stores it in the holder. unbind
 * clears the same fields, and it can run only once per instance.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class Wp1320RecordsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private Wp1320RecordsAdapter.ViewHolder target;

  @UiThread
  public Wp1320RecordsAdapter$ViewHolder_ViewBinding(Wp1320RecordsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv1320RecordNum = Utils.findRequiredViewAsType(source, R.id.tv_1320_record_num, "field 'tv1320RecordNum'", TextView.class);
    target.tv1320RecordTime = Utils.findRequiredViewAsType(source, R.id.tv_1320_record_time, "field 'tv1320RecordTime'", TextView.class);
    target.tv1320RecordState = Utils.findRequiredViewAsType(source, R.id.tv_1320_record_state, "field 'tv1320RecordState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Wp1320RecordsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1320RecordNum = null;
    target.tv1320RecordTime = null;
    target.tv1320RecordState = null;
  }
}
