/*
 * Binds alarm records into rows built on BaseRecyclerAdapter, each showing the month-day, clock,
 * an alarm label and the alarm value with a unit. AlarmRecordViewHolder.bindData turns the numeric
 * value into a whole number, picks the label and unit from the record's data type, and hands the
 * time string to handleTime. Any exception while binding blanks all four text views.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.QueryAlarmRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.databinding.Item3201AlarmRecordsBinding;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.Locale;

@SuppressLint("NonConstantResourceId")
public class Device3201AlarmRecordsAdapter extends BaseRecyclerAdapter<Item3201AlarmRecordsBinding, QueryAlarmRecordsBean.RecordBean, Device3201AlarmRecordsAdapter.AlarmRecordViewHolder> {

    @Override
    protected Item3201AlarmRecordsBinding createViewBinding(ViewGroup parent) {
        return Item3201AlarmRecordsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected AlarmRecordViewHolder createViewHolder(@NonNull ViewGroup parent) {
        return new AlarmRecordViewHolder(createViewBinding(parent));
    }

    static class AlarmRecordViewHolder extends BaseViewHolder<Item3201AlarmRecordsBinding, QueryAlarmRecordsBean.RecordBean> {

        public AlarmRecordViewHolder(Item3201AlarmRecordsBinding binding) {
            super(binding);
        }

        @Override
        protected void bindData(int position, @Nullable QueryAlarmRecordsBean.RecordBean item) {
            if (item == null) {
                return;
            }
            try {
                Context context = binding.tv3201AlarmRecordDate.getContext();
                // Pattern "0" rounds to a whole number with no grouping, using DecimalFormat's
                // default half-even rounding. Locale.ENGLISH keeps the digits ASCII whatever the
                // device locale. Examples: "23.6" gives "24", "22.5" gives "22", and "23.5" gives
                // "24".
                NumberFormat formatNumber = new DecimalFormat("0", new DecimalFormatSymbols(Locale.ENGLISH));
                String value = item.getValue();
                String valueDes = "";
                // An empty value leaves valueDes empty. A non-numeric value makes parseFloat
                // throw, and the catch blanks the row.
                if (!TextUtils.isEmpty(value)) {
                    valueDes = context.getString(R.string.alarm_value, formatNumber.format(Float.parseFloat(value)));
                }
                String des = "";
                String unit = "";
                int dateType = item.getDataType();
                // Only data types 1, 2, 3 and 6 have a label and unit. Any other type leaves both
                // empty, so the row shows just the value text and no label.
                switch (dateType) {
                    case 1:
                        des = context.getString(R.string.pm_25_alarm);
                        unit = context.getString(R.string.unit_ugm3);
                        break;
                    case 2:
                        des = context.getString(R.string.temperature_alarm);
                        unit = context.getString(R.string.unit_temperature);
                        break;
                    case 3:
                        des = context.getString(R.string.humidity_alarm);
                        unit = context.getString(R.string.unit_humidity);
                        break;
                    case 6:
                        des = context.getString(R.string.carbon_alarm);
                        unit = context.getString(R.string.unit_ppm);
                        break;
                    default:
                        break;
                }

                String time = item.getTime();
                // handleTime runs before the label and value are set, so a malformed time skips
                // them and the catch clears the whole row.
                handleTime(time);
                binding.tv3201AlarmRecordDes.setText(des);
                binding.tv3201AlarmRecordValue.setText(MessageFormat.format("{0}{1}", valueDes, unit));
            } catch (Exception e) {
                binding.tv3201AlarmRecordValue.setText("");
                binding.tv3201AlarmRecordDes.setText("");
                binding.tv3201AlarmRecordDate.setText("");
                binding.tv3201AlarmRecordTime.setText("");
            }

        }

        private void handleTime(String time) {
            // There is no else branch, so an empty time leaves the date and time views showing
            // whatever a reused holder last bound.
            if (!TextUtils.isEmpty(time)) {
                String[] dateAndTime = time.split(" ");
                String date = dateAndTime[0];
                String times = dateAndTime[1];
                String[] yearAndMonthDay = date.split("-", 2);
                binding.tv3201AlarmRecordDate.setText(yearAndMonthDay[1]);
                binding.tv3201AlarmRecordTime.setText(times);
            }
        }
    }
}
