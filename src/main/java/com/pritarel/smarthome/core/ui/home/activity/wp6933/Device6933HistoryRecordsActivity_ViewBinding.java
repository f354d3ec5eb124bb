/*
 * Binds the history records screen's controls to the activity: the date label and its arrows, the
 * week/month radio group with its two buttons, the record chart, the info panel, the paging
 * controls and a back image. All twelve fields are filled in the constructor from one root view
 * and cleared together in unbind.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp6933;

import android.view.View;
import android.widget.ImageView;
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

public class Device6933HistoryRecordsActivity_ViewBinding implements Unbinder {
  private Device6933HistoryRecordsActivity target;

  @UiThread
  public Device6933HistoryRecordsActivity_ViewBinding(Device6933HistoryRecordsActivity target) {
    // Using the decor view as the root covers the whole window, so the content layout must already
    // be inflated when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Device6933HistoryRecordsActivity_ViewBinding(Device6933HistoryRecordsActivity target,
      View source) {
    this.target = target;

    // An absent id or a wrongly typed view stops binding at that line with an exception naming the
    // quoted field, and any later fields stay unset.
    target.tvDeviceRecordSelectDate = Utils.findRequiredViewAsType(source, R.id.tv_type_two_date, "field 'tvDeviceRecordSelectDate'", TextView.class);
    target.rgDeviceRecordWeekMonth = Utils.findRequiredViewAsType(source, R.id.rg_type_two_week_month, "field 'rgDeviceRecordWeekMonth'", RadioGroup.class);
    target.llDeviceRecordInfo = Utils.findRequiredViewAsType(source, R.id.ll_device_record_info, "field 'llDeviceRecordInfo'", LinearLayout.class);
    target.drvMove = Utils.findRequiredViewAsType(source, R.id.drv_move, "field 'drvMove'", DeviceRecordView.class);
    target.rlDeviceRecordPage = Utils.findRequiredViewAsType(source, R.id.rl_device_record_page, "field 'rlDeviceRecordPage'", RelativeLayout.class);
    target.tvDeviceRecordPageUp = Utils.findRequiredViewAsType(source, R.id.tv_device_record_page_up, "field 'tvDeviceRecordPageUp'", TextView.class);
    target.tvDeviceRecordPageDown = Utils.findRequiredViewAsType(source, R.id.tv_device_record_page_down, "field 'tvDeviceRecordPageDown'", TextView.class);
    target.iv6933SettingsBack = Utils.findRequiredViewAsType(source, R.id.iv_6933_settings_back, "field 'iv6933SettingsBack'", ImageView.class);
    // The date arrows use the untyped lookup and are stored as plain View objects.
    target.dateRightIv = Utils.findRequiredView(source, R.id.iv_type_two_right, "field 'dateRightIv'");
    target.dateLeftIv = Utils.findRequiredView(source, R.id.iv_type_two_left, "field 'dateLeftIv'");
    // The radio buttons are bound separately from the enclosing rg_type_two_week_month group, so
    // both the group and each button can be reached directly.
    target.mRbTypeTwoWeek = Utils.findRequiredViewAsType(source, R.id.rb_type_two_week, "field 'mRbTypeTwoWeek'", RadioButton.class);
    target.mRbTypeTwoMonth = Utils.findRequiredViewAsType(source, R.id.rb_type_two_month, "field 'mRbTypeTwoMonth'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device6933HistoryRecordsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns a second unbind into an IllegalStateException.
    this.target = null;

    target.tvDeviceRecordSelectDate = null;
    target.rgDeviceRecordWeekMonth = null;
    target.llDeviceRecordInfo = null;
    target.drvMove = null;
    target.rlDeviceRecordPage = null;
    target.tvDeviceRecordPageUp = null;
    target.tvDeviceRecordPageDown = null;
    target.iv6933SettingsBack = null;
    target.dateRightIv = null;
    target.dateLeftIv = null;
    target.mRbTypeTwoWeek = null;
    target.mRbTypeTwoMonth = null;
  }
}
