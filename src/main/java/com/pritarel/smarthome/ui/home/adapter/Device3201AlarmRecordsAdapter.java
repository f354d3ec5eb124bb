/*
 * Lists alarm records. Each row shows a month-day date, a time, which measurement raised the
 * alarm, and the alarm value with its unit. getLayoutId and createViewHolder give
 * BaseRecyclerAdapter the row layout and holder, and bindData maps one RecordBean onto the row.
 * The data type code picks the description and unit, and the value is shown as a whole number; any
 * exception while binding blanks the whole row.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.QueryAlarmRecordsBean;
import com.pritarel.smarthome.commons.base.BaseRecyclerAdapter;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.MessageFormat;
import java.util.Locale;

@SuppressLint("NonConstantResourceId")
public class Device3201AlarmRecordsAdapter extends BaseRecyclerAdapter {
    @Override
    protected int getLayoutId() {
        return R.layout.item_3201_alarm_records;
    }

    @Override
    protected BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    static class ViewHolder extends BaseViewHolder<QueryAlarmRecordsBean.RecordBean> {
        View rootView;
        @BindView(R.id.tv_3201_alarm_record_date)
        TextView tv3201AlarmRecordDate;
        @BindView(R.id.tv_3201_alarm_record_time)
        TextView tv3201AlarmRecordTime;
        @BindView(R.id.tv_3201_alarm_record_value)
        TextView tv3201AlarmRecordValue;
        @BindView(R.id.tv_3201_alarm_record_des)
        TextView tv3201AlarmRecordDes;

        public ViewHolder(View view) {
            super(view);
            rootView = view;
        }

        /**
         * Splits at the space and the date only at its first hyphen, so "Y-M-D h:m:s" shows "M-D"
         * and "h:m:s"; an empty value leaves both views untouched.
         */
        private void bindDateTime(String value) {
            if (!TextUtils.isEmpty(value)) {
                String[] dateTimeArray = value.split(" ");
                String[] dataArray = dateTimeArray[0].split("-", 2);
                tv3201AlarmRecordDate.setText(dataArray[1]);
                tv3201AlarmRecordTime.setText(dateTimeArray[1]);
            }
        }

        @Override
        protected void bindData(int position, QueryAlarmRecordsBean.RecordBean recordBean) {
            if (recordBean != null) {
                try {
                    Context context = tv3201AlarmRecordDate.getContext();
                    // Pattern "0" prints no decimals and rounds half-even by default, so "23.5"
                    // gives "24" and "22.5" gives "22". English symbols keep the output the same
                    // in every device locale.
                    DecimalFormat decimalFormat = new DecimalFormat("0", new DecimalFormatSymbols(Locale.ENGLISH));
                    // 告警值
                    String alarmValue = "";
                    // An empty value leaves alarmValue empty, so only the unit is shown. A
                    // non-numeric value throws NumberFormatException and blanks the row through
                    // the catch.
                    if (!TextUtils.isEmpty(recordBean.getValue())) {
                        alarmValue = context.getString(R.string.alarm_value, decimalFormat.format(Float.parseFloat(recordBean.getValue())));
                    }
                    String unit = "";
                    String alarmDes = "";
                    // Only codes 1, 2, 3 and 6 set a description and a unit; any other code shows
                    // an empty description and the bare value.
                    switch (recordBean.getDataType()) {
                        case 1:
                            alarmDes = context.getString(R.string.pm_25_alarm);
                            unit = context.getString(R.string.unit_ugm3);
                            break;
                        case 2:
                            alarmDes = context.getString(R.string.temperature_alarm);
                            unit = context.getString(R.string.unit_temperature);
                            break;
                        case 3:
                            alarmDes = context.getString(R.string.humidity_alarm);
                            unit = context.getString(R.string.unit_humidity);
                            break;
                        case 6:
                            alarmDes = context.getString(R.string.carbon_alarm);
                            unit = context.getString(R.string.unit_ppm);
                            break;
                    }
                    // The date is bound after the value is parsed, so a bad value blanks the row
                    // before any date is set.
                    bindDateTime(recordBean.getTime());
                    tv3201AlarmRecordDes.setText(alarmDes);
                    // Both arguments are strings, so the pattern just appends the unit to the
                    // value text.
                    tv3201AlarmRecordValue.setText(MessageFormat.format("{0}{1}", alarmValue, unit));
                } catch (Exception e) {
                    tv3201AlarmRecordValue.setText("");
                    tv3201AlarmRecordDes.setText("");
                    tv3201AlarmRecordDate.setText("");
                    tv3201AlarmRecordTime.setText("");
                }
            }
        }
    }
}
