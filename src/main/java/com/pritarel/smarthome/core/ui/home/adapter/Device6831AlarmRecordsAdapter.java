/*
 * Shows alarm rows for this sensor. The record's data type selects an alarm title, a unit, and
 * whether the value is formatted at all. The time is split into month-day and clock parts. The
 * reading is parsed as a float and rounded to a whole number with English symbols, then placed
 * into the alarm_value template and joined with its unit. Any exception in bindData blanks all
 * four text views.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query6831AlarmRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.databinding.Item6831AlarmRecordsBinding;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class Device6831AlarmRecordsAdapter extends BaseRecyclerAdapter {

    @Override
    protected SensorAlarmViewHolder createViewHolder(ViewGroup parent) {
        return new SensorAlarmViewHolder(createViewBinding(parent));
    }

    @Override
    protected Item6831AlarmRecordsBinding createViewBinding(ViewGroup parent) {
        return Item6831AlarmRecordsBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
    }

    @SuppressLint("NonConstantResourceId")
    static class SensorAlarmViewHolder extends
            BaseViewHolder<Item6831AlarmRecordsBinding, Query6831AlarmRecordsBean.RecordBean> {
        SensorAlarmViewHolder(Item6831AlarmRecordsBinding binding) {
            super(binding);
        }

        private void handleTime(String time) {
            if (!TextUtils.isEmpty(time)) {
                String[] temp = time.split(" ");
                String date = temp[0].split("-", 2)[1];
                String startTime = temp[1];
                binding.tv6831AlarmRecordDate.setText(date);
                binding.tv6831AlarmRecordTime.setText(startTime);
            }
        }

        @Override
        protected void bindData(int position, Query6831AlarmRecordsBean.RecordBean bean) {
            if (bean == null) return;
            try {
                Context context = binding.tv6831AlarmRecordDate.getContext();
                // Pattern "0" rounds half-even to an integer, so "23.5" gives "24" and "22.5"
                // gives "22". English symbols keep the output in ASCII digits whatever the device
                // locale.
                NumberFormat formatter = new DecimalFormat("0",
                        new DecimalFormatSymbols(Locale.ENGLISH));
                String alarmContent = "";
                String value = "";
                String unit = "";
                // Types not listed here keep all three strings empty, so the description and value
                // views are cleared while the time is still shown.
                switch (bean.getDataType()) {
                    case 1:
                        alarmContent = context.getString(R.string.pm_25_alarm);
                        value = context.getString(R.string.alarm_value,
                                formatter.format(Float.parseFloat(bean.getValue())));
                        unit = context.getString(R.string.unit_ugm3);
                        break;
                    case 6:
                        alarmContent = context.getString(R.string.carbon_alarm);
                        value = context.getString(R.string.alarm_value,
                                formatter.format(Float.parseFloat(bean.getValue())));
                        unit = context.getString(R.string.unit_ppm);
                        break;
                    case 2:
                        alarmContent = context.getString(R.string.temperature_alarm);
                        value = context.getString(R.string.alarm_value,
                                formatter.format(Float.parseFloat(bean.getValue())));
                        unit = context.getString(R.string.unit_temperature);
                        break;
                    case 3:
                        alarmContent = context.getString(R.string.humidity_alarm);
                        value = context.getString(R.string.alarm_value,
                                formatter.format(Float.parseFloat(bean.getValue())));
                        unit = context.getString(R.string.unit_humidity);
                        break;
                }

                // This runs after the switch, so a parse failure above skips it and the catch
                // clears the date and time too.
                handleTime(bean.getTime());
                binding.tv6831AlarmRecordDes.setText(alarmContent);
                // MessageFormat only concatenates here: the formatted value text is followed
                // directly by the unit, with no space.
                binding.tv6831AlarmRecordValue.setText(MessageFormat.format("{0}{1}", value,
                        unit));
            } catch (Exception e) {
                // Every field is blanked so that a recycled row shows nothing from an earlier
                // record.
                binding.tv6831AlarmRecordValue.setText("");
                binding.tv6831AlarmRecordDes.setText("");
                binding.tv6831AlarmRecordDate.setText("");
                binding.tv6831AlarmRecordTime.setText("");
            }
        }
    }


}
