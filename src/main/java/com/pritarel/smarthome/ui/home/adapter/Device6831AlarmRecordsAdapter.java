/*
 * Shows temperature, humidity and carbon alarm records. The adapter names the row layout and the
 * holder. bindData turns each record into a label, a rounded value with its unit, and a date and
 * time pair. The views arrive through @BindView via the binding class above.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.Query6831AlarmRecordsBean;
import com.pritarel.smarthome.commons.base.BaseRecyclerAdapter;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.MessageFormat;
import java.util.Locale;

public class Device6831AlarmRecordsAdapter extends BaseRecyclerAdapter {
    @Override
    protected int getLayoutId() {
        return R.layout.item_6831_alarm_records;
    }

    @Override
    protected BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @SuppressLint("NonConstantResourceId")
    static class ViewHolder extends BaseViewHolder<Query6831AlarmRecordsBean.RecordBean> {
        @BindView(R.id.tv_6831_alarm_record_date) TextView tv6831AlarmRecordDate;
        @BindView(R.id.tv_6831_alarm_record_time) TextView tv6831AlarmRecordTime;
        @BindView(R.id.tv_6831_alarm_record_value) TextView tv6831AlarmRecordValue;
        @BindView(R.id.tv_6831_alarm_record_des) TextView tv6831AlarmRecordDes;

        View rootView;

        ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
        }

        /**
         * Expects "yyyy-MM-dd HH:mm:ss". split("-", 2)[1] keeps "MM-dd" whole, and the text after
         * the space goes to the time field. A null or empty time leaves both views as they were.
         */
        private void bindDateTime(String time) {
            if (!TextUtils.isEmpty(time)) {
                String[] splitTime = time.split(" ");
                //处理年月日
                String date = splitTime[0];
                String mm_dd = date.split("-", 2)[1];
                tv6831AlarmRecordDate.setText(mm_dd);
                //处理时间
                tv6831AlarmRecordTime.setText(splitTime[1]);
            }
        }

        @Override
        protected void bindData(int position, Query6831AlarmRecordsBean.RecordBean data) {
            if (null == data) {
                return;
            }
            try {
                final Context context = tv6831AlarmRecordDate.getContext();
                // Pattern "0" prints no fraction digits and rounds half-even: "23.6" becomes "24"
                // and "22.5" becomes "22". English symbols keep the digits ASCII whatever the
                // device locale.
                DecimalFormat decimalFormat = new DecimalFormat("0", new DecimalFormatSymbols(Locale.ENGLISH));
                String dec = "";
                String value = "";
                String unit = "";
                // Types 2, 3 and 6 each pick a label, a formatted value and a unit. Any other type
                // leaves all three empty, so the row shows no label and an empty value line.
                switch (data.getDataType()) {
                    case 2:
                        dec = context.getString(R.string.temperature_alarm);
                        value = context.getString(R.string.alarm_value, decimalFormat.format(Float.parseFloat(data.getValue())));
                        unit = context.getString(R.string.unit_temperature);
                        break;
                    case 3:
                        dec = context.getString(R.string.humidity_alarm);
                        value = context.getString(R.string.alarm_value, decimalFormat.format(Float.parseFloat(data.getValue())));
                        unit = context.getString(R.string.unit_humidity);
                        break;
                    case 6:
                        dec = context.getString(R.string.carbon_alarm);
                        value = context.getString(R.string.alarm_value, decimalFormat.format(Float.parseFloat(data.getValue())));
                        unit = context.getString(R.string.unit_ppm);
                        break;
                }
                // Date and time are bound only after the value has parsed. A bad value throws
                // before reaching them, and the catch below blanks every field.
                bindDateTime(data.getTime());
                tv6831AlarmRecordDes.setText(dec);
                tv6831AlarmRecordValue.setText(MessageFormat.format("{0}{1}", value, unit));
            } catch (Exception e) {
                tv6831AlarmRecordDate.setText("");
                tv6831AlarmRecordTime.setText("");
                tv6831AlarmRecordValue.setText("");
                tv6831AlarmRecordDes.setText("");
            }
        }
    }
}
