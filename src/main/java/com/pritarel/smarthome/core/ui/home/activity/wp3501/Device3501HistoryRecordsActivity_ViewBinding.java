/*
 * Wires the 3501 history-records screen into fields of the activity: the date selector, week/month
 * radio group, record area, paging controls and back icon. All of them are nulled again on unbind.
 * Construction must run on the UI thread against a view tree that already holds every id, because
 * each lookup is required and fails if its id is absent. Unbind may be called only once; it drops
 * the activity reference first, so a repeated call throws.
 */
package com.pritarel.smarthome.core.ui.home.activity.wp3501;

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

import com.pritarel.smarthome.core.R;

/**
 * 3501 历史记录
 *
 */
public class Device3501HistoryRecordsActivity_ViewBinding implements Unbinder {
    private Device3501HistoryRecordsActivity target;

    @UiThread
    public Device3501HistoryRecordsActivity_ViewBinding(Device3501HistoryRecordsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Device3501HistoryRecordsActivity_ViewBinding(Device3501HistoryRecordsActivity target, View source) {
        // Stored before the lookups so that unbind can later reach the same activity.
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the given class; the
        // quoted text names the field in that error.
        target.tvDeviceRecordSelectDate = Utils.findRequiredViewAsType(source, R.id.tv_type_two_date, "field 'tvDeviceRecordSelectDate'", TextView.class);
        target.rgDeviceRecordWeekMonth = Utils.findRequiredViewAsType(source, R.id.rg_type_two_week_month, "field 'rgDeviceRecordWeekMonth'", RadioGroup.class);
        target.llDeviceRecordInfo = Utils.findRequiredViewAsType(source, R.id.ll_device_record_info, "field 'llDeviceRecordInfo'", LinearLayout.class);
        target.rlDeviceRecordPage = Utils.findRequiredViewAsType(source, R.id.rl_device_record_page, "field 'rlDeviceRecordPage'", RelativeLayout.class);
        target.tvDeviceRecordPageUp = Utils.findRequiredViewAsType(source, R.id.tv_device_record_page_up, "field 'tvDeviceRecordPageUp'", TextView.class);
        target.tvDeviceRecordPageDown = Utils.findRequiredViewAsType(source, R.id.tv_device_record_page_down, "field 'tvDeviceRecordPageDown'", TextView.class);
        target.iv3501SettingsBack = Utils.findRequiredViewAsType(source, R.id.iv_3501_settings_back, "field 'iv3501SettingsBack'", ImageView.class);
        // The two date arrows are bound as plain View, so no class check applies to them; only
        // their presence is required.
        target.dateRightIv = Utils.findRequiredView(source, R.id.iv_type_two_right, "field 'dateRightIv'");
        target.dateLeftIv = Utils.findRequiredView(source, R.id.iv_type_two_left, "field 'dateLeftIv'");
    }

    @Override
    @CallSuper
    public void unbind() {
        Device3501HistoryRecordsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the guard above trips on any later call even though the
        // fields are reset after it.
        this.target = null;
        
        target.tvDeviceRecordSelectDate = null;
        target.rgDeviceRecordWeekMonth = null;
        target.llDeviceRecordInfo = null;
        target.rlDeviceRecordPage = null;
        target.tvDeviceRecordPageUp = null;
        target.tvDeviceRecordPageDown = null;
        target.iv3501SettingsBack = null;
        target.dateRightIv = null;
        target.dateLeftIv = null;
    }
}
