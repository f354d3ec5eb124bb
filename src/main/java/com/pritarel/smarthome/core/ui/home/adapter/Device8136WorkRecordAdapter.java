/*
 * Shows one work-record row per bean: the start time is split into date and time, and the duration
 * becomes a localized runtime phrase. The base adapter creates each holder through
 * createViewHolder, which inflates the binding via createViewBinding, and then calls bindData.
 * bindData runs both steps inside one try, so a parsing failure blanks all three text views
 * instead of escaping the adapter.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query8136WorkRecordBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.Item8136WorkRecordBinding;

public class Device8136WorkRecordAdapter extends BaseRecyclerAdapter<Item8136WorkRecordBinding, Query8136WorkRecordBean.RecordBean, Device8136WorkRecordAdapter.WorkRecordViewHolder> {
    @Override
    protected Item8136WorkRecordBinding createViewBinding(ViewGroup parent) {
        return Item8136WorkRecordBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected WorkRecordViewHolder createViewHolder(ViewGroup parent) {
        return new WorkRecordViewHolder(createViewBinding(parent));
    }

    @SuppressLint("NonConstantResourceId")
    static class WorkRecordViewHolder extends BaseRecyclerAdapter.BaseViewHolder<Item8136WorkRecordBinding, Query8136WorkRecordBean.RecordBean> {

        public WorkRecordViewHolder(Item8136WorkRecordBinding binding) {
            super(binding);
        }


        @Override
        protected void bindData(int position, Query8136WorkRecordBean.RecordBean recordBean) {
            // A null bean returns before any view is touched, so a recycled row keeps what it
            // showed last.
            if (recordBean == null) return;
            try {
                Context context = binding.tv8136WorkRecordDes.getContext();
                // The start time is handled first; if its string lacks a space or a hyphen, the
                // array indexing throws, and the catch clears the row without formatting the
                // duration.
                showStartTime(recordBean.getStartTime());
                binding.tv8136WorkRecordDes.setText(formatDuration(context, recordBean.getDuration()));
            } catch (Exception e) {
                binding.tv8136WorkRecordDes.setText("");
                binding.tv8136WorkRecordDate.setText("");
                binding.tv8136WorkRecordTime.setText("");
            }
        }

        /**
         * A "yyyy-MM-dd HH:mm:ss" value gives "MM-dd" for the date view, because the split at the
         * first hyphen keeps everything after the year, and "HH:mm:ss" for the time view. Empty
         * input leaves both views as they were.
         */
        private void showStartTime(String timeStr) {
            if (!TextUtils.isEmpty(timeStr)) {
                String[] nearTimes = timeStr.split(" ");
                binding.tv8136WorkRecordDate.setText(nearTimes[0].split("-", 2)[1]);
                binding.tv8136WorkRecordTime.setText(nearTimes[1]);
            }
        }

        private void showEndTime(Query8136WorkRecordBean.RecordBean record) {
            int duration = Integer.parseInt(record.getDuration());
            long longTime = DateUtils.parseTimeMillis(record.getStartTime(), "yyyy-MM-dd HH:mm:ss") + (duration * 1000);
            String time = DateUtils.formatMillis(longTime, "yyyy-MM-dd HH:mm:ss");
            binding.tv8136WorkRecordDes.setText(time);
        }

        /**
         * The value is parsed as an integer, passed to SmartHomeUtils.formatDurationVerbose, and
         * wrapped in runtime_duration. A non-numeric or null value makes parseInt throw while time
         * is still "", so the description view ends up cleared.
         */
        private String formatDuration(Context context, String value) {
            String time = "";
            try {
                time = SmartHomeUtils.formatDurationVerbose(context, Integer.parseInt(value));
                return context.getString(R.string.runtime_duration, time);
            } catch (NumberFormatException e) {
                return time;
            }
        }
    }
}
