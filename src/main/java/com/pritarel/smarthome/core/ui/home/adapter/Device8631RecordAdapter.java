/*
 * Lists records with a date, a time and a localized run-duration text in each row. bindData passes
 * the record's time string to handleTime and its duration string to formatDuration. If anything in
 * that work throws, all three text views are cleared, so a bad record shows blank instead of
 * stopping the list. The time part is shown in full, not cut to hours and minutes.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query8631RecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.Item8631RecordsBinding;

public class Device8631RecordAdapter extends BaseRecyclerAdapter<Item8631RecordsBinding, Query8631RecordsBean.RecordBean, Device8631RecordAdapter.RecordViewHolder> {

    @Override
    protected Item8631RecordsBinding createViewBinding(ViewGroup parent) {
        return Item8631RecordsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected RecordViewHolder createViewHolder(ViewGroup parent) {
        return new RecordViewHolder(createViewBinding(parent));
    }

    @SuppressLint("NonConstantResourceId")
    static class RecordViewHolder extends BaseViewHolder<Item8631RecordsBinding, Query8631RecordsBean.RecordBean> {

        public RecordViewHolder(Item8631RecordsBinding binding) {
            super(binding);
        }

        @Override
        protected void bindData(int position, Query8631RecordsBean.RecordBean data) {
            // A null record returns here without touching the views.
            if (data == null) {
                return;
            }
            try {
                Context context = binding.tv8631RecordDate.getContext();
                // If this throws, the duration is never set and the catch blanks value, date and
                // time together.
                handleTime(data.getTime());

                binding.tv8631RecordValue.setText(formatDuration(context,data.getDuration()));
            }catch (Exception e) {
                binding.tv8631RecordValue.setText("");
                binding.tv8631RecordDate.setText("");
                binding.tv8631RecordTime.setText("");
            }
        }

        private void handleTime(String time) {
            if (!TextUtils.isEmpty(time)) {
                // For a value shaped like yyyy-MM-dd HH:mm:ss the date becomes MM-dd, because the
                // split stops at the first dash, and the time stays HH:mm:ss. A missing space or
                // dash leaves an array too short, and the index exception reaches bindData's
                // catch.
                String[] split = time.split(" ");
                String[] date = split[0].split("-", 2);
                binding.tv8631RecordDate.setText(date[1]);
                binding.tv8631RecordTime.setText(split[1]);
            }
        }

        /**
         * 运行时长格式化
         */
        private String formatDuration(Context context, String duration) {
            // parseInt rejects null, non-numeric and out-of-range text with NumberFormatException
            // before value changes, so the row shows an empty string, not a wrapped empty value.
            // Other exceptions from the formatter go up to bindData.
            String value = "";
            try {
                value = SmartHomeUtils.formatDurationVerbose(context,Integer.parseInt(duration));
                return context.getString(R.string.runtime_duration, value);
            } catch (NumberFormatException ignored) {}
            return value;
        }
    }
}
