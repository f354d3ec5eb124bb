/*
 * Binds the four text views of a CO2 alarm-record row to the holder's fields by resource id, and
 * clears them again on unbind. The constructor must run before unbind. A second unbind finds
 * target already null and throws, so each binding can be released only once.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class Device6003cAlarmRecordsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private Device6003cAlarmRecordsAdapter.ViewHolder target;

  @UiThread
  public Device6003cAlarmRecordsAdapter$ViewHolder_ViewBinding(
      Device6003cAlarmRecordsAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails for a missing or wrongly typed view instead of leaving the
    // field null. The quoted field name goes into that failure's message.
    target.mTv6003cRecordHour = Utils.findRequiredViewAsType(source, R.id.tv_6003c_record_hour_item, "field 'mTv6003cRecordHour'", TextView.class);
    target.mTv6003cRecordMin = Utils.findRequiredViewAsType(source, R.id.tv_6003c_record_min_item, "field 'mTv6003cRecordMin'", TextView.class);
    target.mTv6003cAlarmTitle = Utils.findRequiredViewAsType(source, R.id.tv_6003c_alarm_title_item, "field 'mTv6003cAlarmTitle'", TextView.class);
    target.mTv6003cAlarmDec = Utils.findRequiredViewAsType(source, R.id.tv_6003c_alarm_dec_item, "field 'mTv6003cAlarmDec'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device6003cAlarmRecordsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv6003cRecordHour = null;
    target.mTv6003cRecordMin = null;
    target.mTv6003cAlarmTitle = null;
    target.mTv6003cAlarmDec = null;
  }
}
