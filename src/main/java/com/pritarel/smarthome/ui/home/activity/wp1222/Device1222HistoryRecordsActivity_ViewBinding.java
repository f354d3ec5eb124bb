/*
 * Connects the history activity's layout views to its fields and releases them again. The
 * one-argument constructor searches from the window's decor view. The two-argument constructor
 * looks up each id under the given view and assigns the matching field. Every lookup is required,
 * so a missing view id makes binding fail. unbind nulls the same fields and the stored target, and
 * a second call throws.
 */
package com.pritarel.smarthome.ui.home.activity.wp1222;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class Device1222HistoryRecordsActivity_ViewBinding implements Unbinder {
  private Device1222HistoryRecordsActivity target;

  @UiThread
  public Device1222HistoryRecordsActivity_ViewBinding(Device1222HistoryRecordsActivity target) {
    // Delegates with the decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Device1222HistoryRecordsActivity_ViewBinding(Device1222HistoryRecordsActivity target,
      View source) {
    this.target = target;

    // Typed lookups also check the view's class; the field names passed appear in failure
    // messages.
    target.tvDeviceRecordSelectDate = Utils.findRequiredViewAsType(source, R.id.tv_type_two_date, "field 'tvDeviceRecordSelectDate'", TextView.class);
    target.rgDeviceRecordWeekMonth = Utils.findRequiredViewAsType(source, R.id.rg_type_two_week_month, "field 'rgDeviceRecordWeekMonth'", RadioGroup.class);
    target.llDeviceRecordInfo = Utils.findRequiredViewAsType(source, R.id.ll_device_record_info, "field 'llDeviceRecordInfo'", LinearLayout.class);
    target.rlDeviceRecordPage = Utils.findRequiredViewAsType(source, R.id.rl_device_record_page, "field 'rlDeviceRecordPage'", RelativeLayout.class);
    target.tvDeviceRecordPageUp = Utils.findRequiredViewAsType(source, R.id.tv_device_record_page_up, "field 'tvDeviceRecordPageUp'", TextView.class);
    target.tvDeviceRecordPageDown = Utils.findRequiredViewAsType(source, R.id.tv_device_record_page_down, "field 'tvDeviceRecordPageDown'", TextView.class);
    target.iv1222SettingsBack = Utils.findRequiredViewAsType(source, R.id.iv_1222_settings_back, "field 'iv1222SettingsBack'", ImageView.class);
    // The two arrow views are bound as plain View, so only their presence is checked.
    target.dateRightIv = Utils.findRequiredView(source, R.id.iv_type_two_right, "field 'dateRightIv'");
    target.dateLeftIv = Utils.findRequiredView(source, R.id.iv_type_two_left, "field 'dateLeftIv'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Device1222HistoryRecordsActivity target = this.target;
    // Because target is cleared before the fields, a repeat call hits this check instead of
    // writing to a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDeviceRecordSelectDate = null;
    target.rgDeviceRecordWeekMonth = null;
    target.llDeviceRecordInfo = null;
    target.rlDeviceRecordPage = null;
    target.tvDeviceRecordPageUp = null;
    target.tvDeviceRecordPageDown = null;
    target.iv1222SettingsBack = null;
    target.dateRightIv = null;
    target.dateLeftIv = null;
  }
}
