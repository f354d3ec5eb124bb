/*
 * Binds each work record row: the start timestamp is split into a month-day part and a clock part,
 * the stop timestamp contributes only its clock part inside a formatted stop label, and the
 * duration is parsed as an integer and rendered through SmartHomeUtils after a fixed prefix. The
 * adapter supplies inflation through the createViewHolder and createViewBinding pair that
 * BaseRecyclerAdapter calls. The holder's bindData runs both time helpers in order and then builds
 * the duration text. Any exception in that sequence blanks all four text views, so a row never
 * shows half of one record.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.pritarel.smarthome.core.AppContext;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query3911WorkRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.Item3911WifiWorkRecordBinding;

import java.text.MessageFormat;

public class Device3911WiFiWorkRecordsAdapter extends BaseRecyclerAdapter {

    @Override
    protected WorkRecordViewHolder createViewHolder(ViewGroup parent) {
        return new WorkRecordViewHolder(createViewBinding(parent));
    }

    @Override
    protected Item3911WifiWorkRecordBinding createViewBinding(ViewGroup parent) {
        return Item3911WifiWorkRecordBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
    }

    @SuppressLint("NonConstantResourceId")
    static class WorkRecordViewHolder extends
            BaseViewHolder<Item3911WifiWorkRecordBinding, Query3911WorkRecordsBean.RecordBean> {

        WorkRecordViewHolder(Item3911WifiWorkRecordBinding binding) {
            super(binding);
        }

        /**
         * Expects text shaped like "yyyy-MM-dd HH:mm:ss". The first space separates the date from
         * the clock, and splitting the date at only its first hyphen drops the year, so the date
         * view gets "MM-dd". An empty or null value clears both views instead.
         */
        private void handleStartTime(String time) {
            if (!TextUtils.isEmpty(time)) {
                String[] temp = time.split(" ");
                String date = temp[0].split("-", 2)[1];
                String startTime = temp[1];
                binding.tv3911RecordStartDate.setText(date);
                binding.tv3911RecordStartTime.setText(startTime);
            } else {
                binding.tv3911RecordStartDate.setText("");
                binding.tv3911RecordStartTime.setText("");
            }
        }

        /**
         * Only the part after the first space is shown. A non-empty value without a space throws
         * here, and bindData's catch absorbs it.
         */
        private void showStopTime(String stopTime) {
            if (!TextUtils.isEmpty(stopTime)) {
                String[] temp = stopTime.split(" ");
                String time = temp[1];
                binding.tv3911RecordValue.setText(
                        AppContext.getInstance().getString(R.string.format_stop, time));
            } else {
                binding.tv3911RecordValue.setText("");
            }
        }

        @Override
        protected void bindData(int position, Query3911WorkRecordsBean.RecordBean bean) {
            if (bean == null) return;
            try {
                handleStartTime(bean.getStartTime());
                showStopTime(bean.getStopTime());
                // Integer.parseInt rejects decimals and empty text, and the resulting exception
                // lands in the catch below.
                String durationString =
                        SmartHomeUtils.formatDurationLocalized(AppContext.getInstance(), Integer.parseInt(bean.getDuration()));
                binding.tv3911ValueDes.setText(MessageFormat.format("{0}{1}",
                        AppContext.getInstance().getString(R.string.record_time_duration),
                        durationString));
            } catch (Exception e) {
                binding.tv3911ValueDes.setText("");
                binding.tv3911RecordValue.setText("");
                binding.tv3911RecordStartDate.setText("");
                binding.tv3911RecordStartTime.setText("");
            }

        }
    }
}
