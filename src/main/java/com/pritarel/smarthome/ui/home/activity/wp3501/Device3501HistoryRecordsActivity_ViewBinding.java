/*
 * Binds the views of the device 3501 history-records screen into the activity's fields, and clears
 * them again later. A constructor looks up each required id under a root view, casts it, and
 * stores it straight into the activity's package-visible field. unbind() releases those fields and
 * may be called only once per binding.
 */
package com.pritarel.smarthome.ui.home.activity.wp3501;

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

public class Device3501HistoryRecordsActivity_ViewBinding implements Unbinder {
    private Device3501HistoryRecordsActivity activity;

    @UiThread
    public Device3501HistoryRecordsActivity_ViewBinding(Device3501HistoryRecordsActivity activity) {
        // With no root given, the window's decor view is the search root, so every id is looked up
        // across the whole activity layout.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public Device3501HistoryRecordsActivity_ViewBinding(Device3501HistoryRecordsActivity activity, View source) {
        this.activity = activity;
        // Each lookup throws if the id is absent or the view has another type; the quoted field
        // name only labels that error.
        activity.tvDeviceRecordSelectDate = Utils.findRequiredViewAsType(source, R.id.tv_type_two_date, "field 'tvDeviceRecordSelectDate'", TextView.class);
        activity.rgDeviceRecordWeekMonth = Utils.findRequiredViewAsType(source, R.id.rg_type_two_week_month, "field 'rgDeviceRecordWeekMonth'", RadioGroup.class);
        activity.llDeviceRecordInfo = Utils.findRequiredViewAsType(source, R.id.ll_device_record_info, "field 'llDeviceRecordInfo'", LinearLayout.class);
        activity.rlDeviceRecordPage = Utils.findRequiredViewAsType(source, R.id.rl_device_record_page, "field 'rlDeviceRecordPage'", RelativeLayout.class);
        activity.tvDeviceRecordPageUp = Utils.findRequiredViewAsType(source, R.id.tv_device_record_page_up, "field 'tvDeviceRecordPageUp'", TextView.class);
        activity.tvDeviceRecordPageDown = Utils.findRequiredViewAsType(source, R.id.tv_device_record_page_down, "field 'tvDeviceRecordPageDown'", TextView.class);
        activity.iv3501SettingsBack = Utils.findRequiredViewAsType(source, R.id.iv_3501_settings_back, "field 'iv3501SettingsBack'", ImageView.class);
        // The two arrow views are stored as plain View, so no type cast is checked for them.
        activity.dateRightIv = Utils.findRequiredView(source, R.id.iv_type_two_right, "field 'dateRightIv'");
        activity.dateLeftIv = Utils.findRequiredView(source, R.id.iv_type_two_left, "field 'dateLeftIv'");
    }

    @Override
    @CallSuper
    public void unbind() {
        Device3501HistoryRecordsActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference before the fields means a second unbind() hits the check above
        // and throws instead of running twice.
        this.activity = null;

        activity.tvDeviceRecordSelectDate = null;
        activity.rgDeviceRecordWeekMonth = null;
        activity.llDeviceRecordInfo = null;
        activity.rlDeviceRecordPage = null;
        activity.tvDeviceRecordPageUp = null;
        activity.tvDeviceRecordPageDown = null;
        activity.iv3501SettingsBack = null;
        activity.dateRightIv = null;
        activity.dateLeftIv = null;
    }
}
