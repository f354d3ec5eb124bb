/*
 * Binds the water-temperature record screen to Device3211WWaterTempRecordFragment: a date label, a
 * week/month radio group with its two buttons, an info block, a record chart and a paging row with
 * up and down labels. Field names and layout ids are linked only through the ids written in each
 * lookup. unbind clears all nine fields once and throws on a repeat call.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp3211w;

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

public class Device3211WWaterTempRecordFragment_ViewBinding implements Unbinder {
  private Device3211WWaterTempRecordFragment fragment;

  @UiThread
  public Device3211WWaterTempRecordFragment_ViewBinding(
      Device3211WWaterTempRecordFragment fragment, View source) {
    this.fragment = fragment;

    fragment.tvDevice3931RecordSelectDate = Utils.findRequiredViewAsType(source, R.id.tv_type_two_date, "field 'tvDevice3931RecordSelectDate'", TextView.class);
    // The group and both of its buttons are bound separately. All three ids must exist under
    // source, and the fragment can read the selection from the group or from either button.
    fragment.rgDevice3931RecordWeekMonth = Utils.findRequiredViewAsType(source, R.id.rg_type_two_week_month, "field 'rgDevice3931RecordWeekMonth'", RadioGroup.class);
    fragment.rbTypeTwoWeek = Utils.findRequiredViewAsType(source, R.id.rb_type_two_week, "field 'rbTypeTwoWeek'", RadioButton.class);
    fragment.rbTypeTwoMonth = Utils.findRequiredViewAsType(source, R.id.rb_type_two_month, "field 'rbTypeTwoMonth'", RadioButton.class);
    fragment.llDevice3211WaterTempRecordInfo = Utils.findRequiredViewAsType(source, R.id.ll_device_3211_water_temp_record_info, "field 'llDevice3211WaterTempRecordInfo'", LinearLayout.class);
    // The chart is cast to DeviceRecordView, so the layout must declare that class for this id.
    fragment.drvDevice3211WaterTempMove = Utils.findRequiredViewAsType(source, R.id.drv_device_3211_water_temp_move, "field 'drvDevice3211WaterTempMove'", DeviceRecordView.class);
    fragment.rlDevice3211WaterTempRecordPage = Utils.findRequiredViewAsType(source, R.id.rl_device_3211_water_temp_record_page, "field 'rlDevice3211WaterTempRecordPage'", RelativeLayout.class);
    // The page-up and page-down labels are separate TextViews; both must exist even if one is
    // hidden.
    fragment.tvDevice3211WaterTempRecordPageUp = Utils.findRequiredViewAsType(source, R.id.tv_device_3211_water_temp_record_page_up, "field 'tvDevice3211WaterTempRecordPageUp'", TextView.class);
    fragment.tvDevice3211WaterTempRecordPageDown = Utils.findRequiredViewAsType(source, R.id.tv_device_3211_water_temp_record_page_down, "field 'tvDevice3211WaterTempRecordPageDown'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device3211WWaterTempRecordFragment target = fragment;
    // A null reference means unbind already ran, so calling it again throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    fragment = null;

    target.tvDevice3931RecordSelectDate = null;
    target.rgDevice3931RecordWeekMonth = null;
    target.rbTypeTwoWeek = null;
    target.rbTypeTwoMonth = null;
    target.llDevice3211WaterTempRecordInfo = null;
    target.drvDevice3211WaterTempMove = null;
    target.rlDevice3211WaterTempRecordPage = null;
    target.tvDevice3211WaterTempRecordPageUp = null;
    target.tvDevice3211WaterTempRecordPageDown = null;
  }
}
