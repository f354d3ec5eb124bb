/*
 * Attaches the date, time, value and description text views of a row to the holder's fields and
 * detaches them on unbind. unbind nulls target before clearing the fields, so any later unbind
 * throws IllegalStateException instead of clearing twice.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class Device6831AlarmRecordsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private Device6831AlarmRecordsAdapter.ViewHolder target;

  @UiThread
  public Device6831AlarmRecordsAdapter$ViewHolder_ViewBinding(
      Device6831AlarmRecordsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails right here when the layout lacks the id or the view is not a TextView. The
    // quoted field name identifies which field failed in that error.
    target.tv6831AlarmRecordDate = Utils.findRequiredViewAsType(source, R.id.tv_6831_alarm_record_date, "field 'tv6831AlarmRecordDate'", TextView.class);
    target.tv6831AlarmRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_6831_alarm_record_time, "field 'tv6831AlarmRecordTime'", TextView.class);
    target.tv6831AlarmRecordValue = Utils.findRequiredViewAsType(source, R.id.tv_6831_alarm_record_value, "field 'tv6831AlarmRecordValue'", TextView.class);
    target.tv6831AlarmRecordDes = Utils.findRequiredViewAsType(source, R.id.tv_6831_alarm_record_des, "field 'tv6831AlarmRecordDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device6831AlarmRecordsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv6831AlarmRecordDate = null;
    target.tv6831AlarmRecordTime = null;
    target.tv6831AlarmRecordValue = null;
    target.tv6831AlarmRecordDes = null;
  }
}
