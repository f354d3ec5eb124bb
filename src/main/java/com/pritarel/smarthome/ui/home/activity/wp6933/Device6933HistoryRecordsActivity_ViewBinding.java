/*
 * Looks up the history-records screen's date, week/month selector, data panel, chart, paging and
 * back views in a root view and stores them in Device6933HistoryRecordsActivity's fields, then
 * nulls every one of them on unbind. The one-argument constructor uses the activity window's decor
 * view as that root. Most fields are fetched with their concrete widget type checked, while the
 * two date arrows are bound as plain View. A missing id or wrong view type makes a lookup fail
 * with a message naming the field.
 */
package com.pritarel.smarthome.ui.home.activity.wp6933;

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
import com.pritarel.smarthome.view.DeviceRecordView;

/**
 * 6933 历史记录
 */
public class Device6933HistoryRecordsActivity_ViewBinding implements Unbinder {
    private Device6933HistoryRecordsActivity target;

    @UiThread
    public Device6933HistoryRecordsActivity_ViewBinding(Device6933HistoryRecordsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Device6933HistoryRecordsActivity_ViewBinding(Device6933HistoryRecordsActivity target, View source) {
        // The target is kept so that unbind can clear exactly the fields set below.
        this.target = target;
        //日期
        target.tvDeviceRecordSelectDate = Utils.findRequiredViewAsType(source, R.id.tv_type_two_date, "field 'tvDeviceRecordSelectDate'", TextView.class);
        //周/月
        target.rgDeviceRecordWeekMonth = Utils.findRequiredViewAsType(source, R.id.rg_type_two_week_month, "field 'rgDeviceRecordWeekMonth'", RadioGroup.class);
        //数据显示
        target.llDeviceRecordInfo = Utils.findRequiredViewAsType(source, R.id.ll_device_record_info, "field 'llDeviceRecordInfo'", LinearLayout.class);
        //图表显示
        target.drvMove = Utils.findRequiredViewAsType(source, R.id.drv_move, "field 'drvMove'", DeviceRecordView.class);
        //分页选择
        target.rlDeviceRecordPage = Utils.findRequiredViewAsType(source, R.id.rl_device_record_page, "field 'rlDeviceRecordPage'", RelativeLayout.class);
        //向上翻页
        target.tvDeviceRecordPageUp = Utils.findRequiredViewAsType(source, R.id.tv_device_record_page_up, "field 'tvDeviceRecordPageUp'", TextView.class);
        //向下翻页
        target.tvDeviceRecordPageDown = Utils.findRequiredViewAsType(source, R.id.tv_device_record_page_down, "field 'tvDeviceRecordPageDown'", TextView.class);
        //返回
        target.iv6933SettingsBack = Utils.findRequiredViewAsType(source, R.id.iv_6933_settings_back, "field 'iv6933SettingsBack'", ImageView.class);
        //日期向后
        target.dateRightIv = Utils.findRequiredView(source, R.id.iv_type_two_right, "field 'dateRightIv'");
        //日期向前
        target.dateLeftIv = Utils.findRequiredView(source, R.id.iv_type_two_left, "field 'dateLeftIv'");
    }

    @Override
    @CallSuper
    public void unbind() {
        Device6933HistoryRecordsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind call fail the null check above.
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
    }
}
