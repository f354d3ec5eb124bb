/*
 * Shows a list of work records, each as a date label, a time label and a run duration. bindData
 * passes the record's time field to handleTime, which splits it into month-day and clock time. It
 * passes the duration string to formatDuration, which turns a whole-number count into a runtime
 * phrase. If either step throws, the catch blanks every label in the row.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query8626WorkRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.Item8626WorkRecordBinding;

public class Wp8626WorkRecordAdapter extends BaseRecyclerAdapter {

    @Override
    protected Item8626WorkRecordBinding createViewBinding(ViewGroup parent) {
        return Item8626WorkRecordBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected WorkRecordViewHolder createViewHolder(ViewGroup parent) {
        return new WorkRecordViewHolder(createViewBinding(parent));
    }

    @SuppressLint("NonConstantResourceId")
    static class WorkRecordViewHolder extends BaseRecyclerAdapter.BaseViewHolder<Item8626WorkRecordBinding, Query8626WorkRecordsBean.RecordsListBean> {
        public WorkRecordViewHolder(Item8626WorkRecordBinding binding) {
            super(binding);
        }

        /**
         * 运行时长
         */
        private String formatDuration(Context context, String duration) {
            String runtime = "";
            try {
                // A null or non-numeric duration makes parseInt throw NumberFormatException before
                // runtime is reassigned, so the empty string is returned.
                runtime = SmartHomeUtils.formatDurationVerbose(context, Integer.parseInt(duration));
                // The formatted duration fills the placeholder of runtime_duration.
                return context.getString(R.string.runtime_duration, runtime);
            } catch (NumberFormatException e) {
                return runtime;
            }
        }

        /**
         * 日期
         */
        private void handleTime(String workRecordTime) {
            // Null or empty input leaves the date and time labels as they were.
            if (!TextUtils.isEmpty(workRecordTime)) {
                // For "yyyy-MM-dd HH:mm:ss", the text before the space becomes "MM-dd", because
                // split with limit 2 drops only the year. The text after the space, "HH:mm:ss",
                // goes to the time label. Input lacking a space or a hyphen throws an index
                // exception, which bindData handles.
                String[] dataTimes = workRecordTime.split(" ");
                binding.tv8626WorkRecordDate.setText(dataTimes[0].split("-", 2)[1]);
                binding.tv8626WorkRecordTime.setText(dataTimes[1]);
            }
        }

        @Override
        protected void bindData(int position, Query8626WorkRecordsBean.RecordsListBean data) {
            if (data != null) {
                try {
                    Context context = binding.tv8626WorkRecordDate.getContext();
                    handleTime(data.getTime());
                    binding.tv8626WorkRecordValue.setText(formatDuration(context, data.getDuration()));
                } catch (Exception e) {
                    // The row is blanked on any exception, including one thrown partway through
                    // handleTime.
                    binding.tv8626WorkRecordValue.setText("");
                    binding.tv8626WorkRecordDate.setText("");
                    binding.tv8626WorkRecordTime.setText("");
                }
            }
        }
    }
}
