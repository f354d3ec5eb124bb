/*
 * Shows alarm rows for this device. Every record's time is split into a month-day and clock pair.
 * Only records of data type 6 get a title and a value line, with the value truncated to a whole
 * number and the ppm unit appended. Other data types blank the title and value views but keep the
 * date and time.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query6003cAlarmRecordBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.databinding.Item6003cAlarmRecordBinding;

public class Device6003cAlarmRecordsAdapter extends BaseRecyclerAdapter {

    @Override
    protected Co2AlarmViewHolder createViewHolder(ViewGroup parent) {
        return new Co2AlarmViewHolder(createViewBinding(parent));
    }

    @Override
    protected Item6003cAlarmRecordBinding createViewBinding(ViewGroup parent) {
        return Item6003cAlarmRecordBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
    }

    @SuppressLint("NonConstantResourceId")
    static class Co2AlarmViewHolder extends
            BaseViewHolder<Item6003cAlarmRecordBinding, Query6003cAlarmRecordBean.RecordBean> {
        public Co2AlarmViewHolder(Item6003cAlarmRecordBinding binding) {
            super(binding);
        }

        /**
         * Casting the parsed float truncates toward zero, so "812.7" becomes "812" and "-3.9"
         * becomes "-3". Text that is not a number is returned unchanged.
         */
        private String formatIntValue(String value) {
            try {
                return String.valueOf((int) Float.parseFloat(value));
            } catch (NumberFormatException e) {
                return value;
            }
        }


        @Override
        protected void bindData(int position, Query6003cAlarmRecordBean.RecordBean bean) {
            if (bean == null) return;
            final String time = bean.getTime();
            // An empty time leaves the date and time views untouched. With "yyyy-MM-dd HH:mm:ss"
            // input they receive "MM-dd" and "HH:mm:ss".
            if (!TextUtils.isEmpty(time)) {
                String[] temp = time.split(" ");
                String date = temp[0].split("-", 2)[1];
                String startTime = temp[1];
                binding.tv6003cRecordHourItem.setText(date);
                binding.tv6003cRecordMinItem.setText(startTime);
            }
            // data type 6: CO2 alarm
            if (bean.getDataType() == 6) {
                Context context = binding.tv6003cAlarmTitleItem.getContext();
                // The title places the CO2 label inside the alarm_exception template as its
                // argument.
                binding.tv6003cAlarmTitleItem.setText(
                        context.getString(R.string.alarm_exception,
                                context.getString(R.string.device_info_co2)));
                String ppm = context.getString(R.string.unit_ppm);
                // The unit is concatenated after the whole formatted alarm_value text, so it
                // follows the template's output rather than the bare number.
                binding.tv6003cAlarmDecItem.setText(
                        context.getString(R.string.alarm_value,
                                formatIntValue(bean.getValue())).concat(ppm));
            } else {
                binding.tv6003cAlarmTitleItem.setText("");
                binding.tv6003cAlarmDecItem.setText("");
            }
        }
    }


}
