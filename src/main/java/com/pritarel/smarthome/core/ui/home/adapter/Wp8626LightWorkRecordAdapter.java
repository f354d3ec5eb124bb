/*
 * Shows a list of light work records, each as a date label, a time label and a run duration.
 * bindData sends the record's start timestamp to handleTime, which splits it into a month-day part
 * and a time part. It sends the duration string to formatDuration, which turns a whole-number
 * count into a runtime phrase. Any exception thrown while filling a row clears all three labels.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query8626LightWorkRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.Item8626WorkRecordBinding;

public class Wp8626LightWorkRecordAdapter extends BaseRecyclerAdapter {

    @Override
    protected Item8626WorkRecordBinding createViewBinding(ViewGroup parent) {
        return Item8626WorkRecordBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected WorkRecordViewHolder createViewHolder(ViewGroup parent) {
        return new WorkRecordViewHolder(createViewBinding(parent));
    }

    @SuppressLint("NonConstantResourceId")
    static class WorkRecordViewHolder extends BaseRecyclerAdapter.BaseViewHolder<Item8626WorkRecordBinding, Query8626LightWorkRecordsBean.RecordsListBean> {
        public WorkRecordViewHolder(Item8626WorkRecordBinding binding) {
            super(binding);
        }

        /**
         * 运行时长
         */
        private String formatDuration(Context context, String duration) {
            String runtime = "";
            try {
                // Integer.parseInt throws NumberFormatException on a null or non-numeric duration.
                // runtime is then still the empty string, and that is what gets returned.
                runtime = SmartHomeUtils.formatDurationVerbose(context, Integer.parseInt(duration));
                // The verbose duration is placed into the runtime_duration string resource before
                // it is shown.
                return context.getString(R.string.runtime_duration, runtime);
            } catch (NumberFormatException e) {
                return runtime;
            }
        }

        /**
         * 日期
         */
        private void handleTime(String dateTime) {
            // A null or empty timestamp leaves both labels untouched.
            if (!TextUtils.isEmpty(dateTime)) {
                // Given a value shaped "yyyy-MM-dd HH:mm:ss", the date label gets "MM-dd", because
                // the limit of 2 keeps everything after the first hyphen. The time label gets
                // "HH:mm:ss". A value with no space or no hyphen throws
                // ArrayIndexOutOfBoundsException, and bindData catches it.
                String[] dataTimes = dateTime.split(" ");
                binding.tv8626WorkRecordDate.setText(dataTimes[0].split("-", 2)[1]);
                binding.tv8626WorkRecordTime.setText(dataTimes[1]);
            }
        }

        @Override
        protected void bindData(int position, Query8626LightWorkRecordsBean.RecordsListBean data) {
            if (data != null) {
                try {
                    Context context = binding.tv8626WorkRecordDate.getContext();
                    handleTime(data.getStartTime());
                    binding.tv8626WorkRecordValue.setText(formatDuration(context, data.getDuration()));
                } catch (Exception e) {
                    // On any failure all three labels are cleared, so text from a partly filled
                    // row is not left showing.
                    binding.tv8626WorkRecordValue.setText("");
                    binding.tv8626WorkRecordDate.setText("");
                    binding.tv8626WorkRecordTime.setText("");
                }
            }
        }
    }
}
