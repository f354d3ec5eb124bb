/*
 * Connects the ten text views of a work-record row to the holder's fields and releases them on
 * unbind. Those are four label-and-value pairs plus a date and a time. The constructor writes
 * straight into the target's fields, so the holder must exist before this runs.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class Device6928WorkRecordsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private Device6928WorkRecordsAdapter.ViewHolder target;

  @UiThread
  public Device6928WorkRecordsAdapter$ViewHolder_ViewBinding(
      Device6928WorkRecordsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup is required. A missing id, or a view of another type, fails here with the
    // quoted field name rather than leaving a null field that bindData would later call setText
    // on.
    target.tvWorkRecordsPm25 = Utils.findRequiredViewAsType(source, R.id.tv_work_records_pm25, "field 'tvWorkRecordsPm25'", TextView.class);
    target.tvWorkRecordsPm25Value = Utils.findRequiredViewAsType(source, R.id.tv_work_records_pm25_value, "field 'tvWorkRecordsPm25Value'", TextView.class);
    target.tvWorkRecordsPm1 = Utils.findRequiredViewAsType(source, R.id.tv_work_records_pm1, "field 'tvWorkRecordsPm1'", TextView.class);
    target.tvWorkRecordsPm1Value = Utils.findRequiredViewAsType(source, R.id.tv_work_records_pm1_value, "field 'tvWorkRecordsPm1Value'", TextView.class);
    target.tvWorkRecordsPm10 = Utils.findRequiredViewAsType(source, R.id.tv_work_records_pm10, "field 'tvWorkRecordsPm10'", TextView.class);
    target.tvWorkRecordsPm10Value = Utils.findRequiredViewAsType(source, R.id.tv_work_records_pm10_value, "field 'tvWorkRecordsPm10Value'", TextView.class);
    target.tvWorkRecordsParticles = Utils.findRequiredViewAsType(source, R.id.tv_work_records_particles, "field 'tvWorkRecordsParticles'", TextView.class);
    target.tvWorkRecordsParticlesValue = Utils.findRequiredViewAsType(source, R.id.tv_work_records_particles_value, "field 'tvWorkRecordsParticlesValue'", TextView.class);
    target.tvWorkDate = Utils.findRequiredViewAsType(source, R.id.tv_6928_record_date, "field 'tvWorkDate'", TextView.class);
    target.tvWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_6928_record_time, "field 'tvWorkTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device6928WorkRecordsAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a repeated unbind hits this check and throws. After
    // unbind the holder's fields are all null and can't be used for binding again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWorkRecordsPm25 = null;
    target.tvWorkRecordsPm25Value = null;
    target.tvWorkRecordsPm1 = null;
    target.tvWorkRecordsPm1Value = null;
    target.tvWorkRecordsPm10 = null;
    target.tvWorkRecordsPm10Value = null;
    target.tvWorkRecordsParticles = null;
    target.tvWorkRecordsParticlesValue = null;
    target.tvWorkDate = null;
    target.tvWorkTime = null;
  }
}
