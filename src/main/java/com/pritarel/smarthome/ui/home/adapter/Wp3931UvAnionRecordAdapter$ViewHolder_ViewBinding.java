/*
 * Attaches the four text views of one UV/anion record row to a
 * Wp3931UvAnionRecordAdapter.ViewHolder by id lookup under the row's root view. It detaches them
 * in unbind, which may run only once.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class Wp3931UvAnionRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind detects that and throws.
   */
  private Wp3931UvAnionRecordAdapter.ViewHolder target;

  @UiThread
  public Wp3931UvAnionRecordAdapter$ViewHolder_ViewBinding(
      Wp3931UvAnionRecordAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException when an id is missing under source or the view is not a
    // TextView.
    target.tv3931UvAnionRecordStartDate = Utils.findRequiredViewAsType(source, R.id.tv_3931_uv_anion_record_start_date, "field 'tv3931UvAnionRecordStartDate'", TextView.class);
    target.tv3931UvAnionRecordStartTime = Utils.findRequiredViewAsType(source, R.id.tv_3931_uv_anion_record_start_time, "field 'tv3931UvAnionRecordStartTime'", TextView.class);
    target.tv3931UvAnionRecordEndTime = Utils.findRequiredViewAsType(source, R.id.tv_3931_uv_anion_record_end_time, "field 'tv3931UvAnionRecordEndTime'", TextView.class);
    target.tv3931UvAnionRecordDuration = Utils.findRequiredViewAsType(source, R.id.tv_3931_uv_anion_record_duration, "field 'tv3931UvAnionRecordDuration'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Wp3931UvAnionRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a second unbind throws at the check above.
    this.target = null;

    target.tv3931UvAnionRecordStartDate = null;
    target.tv3931UvAnionRecordStartTime = null;
    target.tv3931UvAnionRecordEndTime = null;
    target.tv3931UvAnionRecordDuration = null;
  }
}
