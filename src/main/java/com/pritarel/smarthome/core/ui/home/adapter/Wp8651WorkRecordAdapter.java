/*
 * Lists work records, each row showing a date, a time and a runtime built from the record's start
 * time and duration. bindData first splits the start time and then formats the duration. Any
 * exception in either step clears all three texts.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query8651WorkRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.Item8651WorkRecordBinding;

public class Wp8651WorkRecordAdapter extends BaseRecyclerAdapter<Item8651WorkRecordBinding,
        Query8651WorkRecordsBean.RecordsListBean, Wp8651WorkRecordAdapter.WorkRecordViewHolder> {

    @Override
    protected Item8651WorkRecordBinding createViewBinding(ViewGroup parent) {
        return Item8651WorkRecordBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected WorkRecordViewHolder createViewHolder(ViewGroup parent) {
        return new WorkRecordViewHolder(createViewBinding(parent));
    }

    @SuppressLint("NonConstantResourceId")
    static class WorkRecordViewHolder extends BaseViewHolder<Item8651WorkRecordBinding, Query8651WorkRecordsBean.RecordsListBean> {

        public WorkRecordViewHolder(Item8651WorkRecordBinding binding) {
            super(binding);
        }

        /**
         * Parses duration as whole seconds and formats it verbosely into the runtime string.
         * Unparsable or null input yields an empty string instead.
         */
        private String getDuration(Context context, String duration) {
            String time = "";
            try {
                time = SmartHomeUtils.formatDurationVerbose(context, Integer.parseInt(duration));
                return context.getString(R.string.runtime_duration, time);
            } catch (NumberFormatException ignored) {
            }
            return time;
        }

        /**
         * Text of the form YYYY-MM-DD hh:mm:ss shows MM-DD as the date and everything after the
         * first space as the time, seconds included. Without a space or hyphen the index lookup
         * throws into bindData's catch.
         */
        private void handleTime(String recordTime) {
            if (!TextUtils.isEmpty(recordTime)) {
                String[] dateAndTime = recordTime.split(" ");
                binding.tv8651WorkRecordDate.setText(dateAndTime[0].split("-", 2)[1]);
                binding.tv8651WorkRecordTime.setText(dateAndTime[1]);
            }
        }

        @Override
        protected void bindData(int position, Query8651WorkRecordsBean.RecordsListBean data) {
            if (data != null) {
                try {
                    Context context = binding.tv8651WorkRecordDate.getContext();
                    // A throw from handleTime skips getDuration, and the catch then clears all
                    // three texts.
                    handleTime(data.getStartTime());
                    binding.tv8651WorkRecordValue.setText(getDuration(context, data.getDuration()));
                } catch (Exception e) {
                    binding.tv8651WorkRecordValue.setText("");
                    binding.tv8651WorkRecordDate.setText("");
                    binding.tv8651WorkRecordTime.setText("");
                }
            }
        }
    }
}
