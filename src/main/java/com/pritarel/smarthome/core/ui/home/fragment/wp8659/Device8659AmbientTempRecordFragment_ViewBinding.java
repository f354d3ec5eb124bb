/*
 * Wires the ambient-temperature record fragment's view fields to views found by id inside a source
 * view tree, and clears them again in unbind. The constructor does every lookup at once, so it
 * must run after the layout holding these ids is inflated. Unbind then nulls the same nine fields
 * and can succeed only once, because the stored fragment reference is the guard against a second
 * call. Between the two calls the fragment can rely on each bound field being non-null.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8659;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.DeviceRecordView;

public class Device8659AmbientTempRecordFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are written. It is set in the constructor and nulled in unbind, so a
   * null value here marks the bindings as already cleared.
   */
  private Device8659AmbientTempRecordFragment fragment;

  @UiThread
  public Device8659AmbientTempRecordFragment_ViewBinding(
      Device8659AmbientTempRecordFragment fragment, View source) {
    this.fragment = fragment;

    // Each lookup throws IllegalStateException naming the quoted field when the id is missing from
    // source or the view has another type. A layout change that drops one of these ids therefore
    // fails here, not later through a null field.
    fragment.tvDevice8659RecordSelectDate = Utils.findRequiredViewAsType(source, R.id.tv_type_two_date, "field 'tvDevice8659RecordSelectDate'", TextView.class);
    fragment.rgDevice8659RecordWeekMonth = Utils.findRequiredViewAsType(source, R.id.rg_type_two_week_month, "field 'rgDevice8659RecordWeekMonth'", RadioGroup.class);
    fragment.rbTypeTwoWeek = Utils.findRequiredViewAsType(source, R.id.rb_type_two_week, "field 'rbTypeTwoWeek'", RadioButton.class);
    fragment.rbTypeTwoMonth = Utils.findRequiredViewAsType(source, R.id.rb_type_two_month, "field 'rbTypeTwoMonth'", RadioButton.class);
    fragment.llDevice8659AmbientTempRecordInfo = Utils.findRequiredViewAsType(source, R.id.ll_device_8659_ambient_temp_record_info, "field 'llDevice8659AmbientTempRecordInfo'", LinearLayout.class);
    fragment.drvDevice8659AmbientTempMove = Utils.findRequiredViewAsType(source, R.id.drv_device_8659_ambient_temp_move, "field 'drvDevice8659AmbientTempMove'", DeviceRecordView.class);
    fragment.rlDevice8659AmbientTempRecordPage = Utils.findRequiredViewAsType(source, R.id.rl_device_8659_ambient_temp_record_page, "field 'rlDevice8659AmbientTempRecordPage'", RelativeLayout.class);
    fragment.tvDevice8659AmbientTempRecordPageUp = Utils.findRequiredViewAsType(source, R.id.tv_device_8659_ambient_temp_record_page_up, "field 'tvDevice8659AmbientTempRecordPageUp'", TextView.class);
    fragment.tvDevice8659AmbientTempRecordPageDown = Utils.findRequiredViewAsType(source, R.id.tv_device_8659_ambient_temp_record_page_down, "field 'tvDevice8659AmbientTempRecordPageDown'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before the member is nulled, so the guard state is updated
    // first. A second unbind then finds null and throws.
    Device8659AmbientTempRecordFragment target = this.fragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // Dropping these view references lets the views be collected while the fragment instance lives
    // on. The fragment must not touch these fields after this point.
    target.tvDevice8659RecordSelectDate = null;
    target.rgDevice8659RecordWeekMonth = null;
    target.rbTypeTwoWeek = null;
    target.rbTypeTwoMonth = null;
    target.llDevice8659AmbientTempRecordInfo = null;
    target.drvDevice8659AmbientTempMove = null;
    target.rlDevice8659AmbientTempRecordPage = null;
    target.tvDevice8659AmbientTempRecordPageUp = null;
    target.tvDevice8659AmbientTempRecordPageDown = null;
  }
}
