/*
 * Binds pump run records into view-binding rows for a BaseRecyclerAdapter subclass. The adapter
 * supplies the inflated binding and the holder, and the holder's bindData fills the start date and
 * time, a stop indicator and a runtime line. The parsing and duration formatting match
 * Device8613HistoryRecordsAdapter, except that the stop cell always takes the image form.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query8613HistoryRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.Item8613HistoryRecordBinding;

import java.text.MessageFormat;

public class Device8613sRecordsAdapter extends BaseRecyclerAdapter {

    @Override
    protected Item8613HistoryRecordBinding createViewBinding(ViewGroup parent) {
        return Item8613HistoryRecordBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected RecordViewHolder createViewHolder(ViewGroup parent) {
        // Each holder gets its own freshly inflated binding from createViewBinding.
        return new RecordViewHolder(createViewBinding(parent));
    }


    @SuppressLint("NonConstantResourceId")
    static class RecordViewHolder extends BaseViewHolder<Item8613HistoryRecordBinding, Query8613HistoryRecordsBean.RecordBean> {

        public RecordViewHolder(Item8613HistoryRecordBinding viewBinding) {
            super(viewBinding);
        }

        /**
         * Splits on the first space, and on the date's first dash, to show month-day and hh:mm. If
         * any part is missing, the method returns without touching the binding's current text.
         */
        private void handleStartTime(String startTime) {
            if (!TextUtils.isEmpty(startTime)) {
                String[] split = startTime.split(" ");
                String[] dateParts = split[0].split("-", 2);
                if (split.length < 2 || dateParts.length < 2 || split[1].length() < 5) {
                    return;
                }
                String date = dateParts[1];
                String time = split[1].substring(0, 5);
                binding.tv8613RecordStartDate.setText(date);
                binding.tv8613RecordStartTime.setText(time);
            } else {
                binding.tv8613RecordStartDate.setText("");
                binding.tv8613RecordStartTime.setText("");
            }
        }

        /**
         * An empty stop time returns at once and leaves both views' visibility as they were. Any
         * other value hides the text and shows the pump image, and the time itself is never shown.
         */
        private void handleStopTime(String startTime) {
            if (TextUtils.isEmpty(startTime)) {
                return;
            }
            binding.tv8613RecordValue.setVisibility(View.GONE);
            binding.iv8613PumpRecordDes.setVisibility(View.VISIBLE);
        }


        @Override
        protected void bindData(int position, Query8613HistoryRecordsBean.RecordBean data) {
            if (data != null) {
                Context context = binding.tv8613ValueDes.getContext();

                handleStartTime(data.getStartTime());
                handleStopTime(data.getStopTime());

                String duration;
                try {
                    // An integer duration goes to formatDurationVerbose. A non-integer string
                    // throws and uses the raw-value fallback below, for example "12.5" gives the
                    // label followed by "12.5s".
                    int i = Integer.parseInt(data.getDuration());
                    duration = SmartHomeUtils.formatDurationVerbose(context, i);
                } catch (NumberFormatException e) {
                    duration = MessageFormat.format("{0} {1}s", context.getString(R.string.record_time_duration), data.getDuration());
                }
                binding.tv8613ValueDes.setText(context.getString(R.string.runtime_duration, duration));
            }
        }
    }
}
