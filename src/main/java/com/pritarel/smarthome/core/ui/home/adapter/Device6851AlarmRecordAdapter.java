/*
 * Shows alarm rows that all carry the same hcho_abnormal_alarm title. Each record's value is
 * parsed as a float, printed with three decimals inside the alarm_value template, and followed by
 * the unit_mgm3 string. Its time is split into a month-day part and a clock part. Any exception
 * during binding blanks all four text views.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.QueryAlarmRecordBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.databinding.Item6851AlarmRecordsBinding;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.MessageFormat;
import java.util.Locale;

public class Device6851AlarmRecordAdapter extends BaseRecyclerAdapter {

    @Override
    protected HchoAlarmViewHolder createViewHolder(ViewGroup parent) {
        return new HchoAlarmViewHolder(createViewBinding(parent));
    }


    @Override
    protected Item6851AlarmRecordsBinding createViewBinding(ViewGroup parent) {
        return Item6851AlarmRecordsBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
    }

    @SuppressLint("NonConstantResourceId")
    static class HchoAlarmViewHolder extends
            BaseViewHolder<Item6851AlarmRecordsBinding, QueryAlarmRecordBean.RecordBean> {

        /**
         * One formatter belongs to each holder and is reused across binds. "0.000" pads and rounds
         * half-even to three decimals, so "0.08" shows "0.080". English symbols force a dot
         * separator whatever the device locale.
         */
        private DecimalFormat formatter = new DecimalFormat("0.000",
                new DecimalFormatSymbols(Locale.ENGLISH));

        HchoAlarmViewHolder(Item6851AlarmRecordsBinding binding) {
            super(binding);
        }

        /**
         * "yyyy-MM-dd HH:mm:ss" becomes "MM-dd" and "HH:mm:ss". Empty input leaves both views as
         * they were.
         */
        private void handleTime(String time) {
            if (!TextUtils.isEmpty(time)) {
                String[] temp = time.split(" ");
                String date = temp[0].split("-", 2)[1];
                String startTime = temp[1];
                binding.tv6851AlarmRecordDate.setText(date);
                binding.tv6851AlarmRecordTime.setText(startTime);
            }
        }

        @Override
        protected void bindData(int position, QueryAlarmRecordBean.RecordBean bean) {
            if (bean == null) return;
            try {
                Context context = binding.tv6851AlarmRecordDate.getContext();
                String hchoAlarm = context.getString(R.string.hcho_abnormal_alarm);
                // Parsing happens before any view is written, so a bad value leaves the catch to
                // clear the whole row.
                String value =
                        context.getString(R.string.alarm_value,
                                formatter.format(Float.parseFloat(bean.getValue())));
                String unit = context.getString(R.string.unit_mgm3);
                handleTime(bean.getTime());
                binding.tv6851AlarmRecordDes.setText(hchoAlarm);
                binding.tv6851AlarmRecordValue.setText(MessageFormat.format("{0}{1}", value,
                        unit));
            } catch (Exception e) {
                binding.tv6851AlarmRecordValue.setText("");
                binding.tv6851AlarmRecordDes.setText("");
                binding.tv6851AlarmRecordDate.setText("");
                binding.tv6851AlarmRecordTime.setText("");
            }

        }
    }
}
