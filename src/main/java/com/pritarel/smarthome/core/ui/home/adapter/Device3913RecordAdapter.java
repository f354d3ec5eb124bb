/*
 * Shows the history list for this device. Each row gets a month-day and a clock time split from
 * the record time, plus a duration sentence formatted through the deodorize_duration string.
 * bindData runs the time split first and the duration second. Any exception from either step
 * clears all three text views.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query3913RecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.Item3913RecordsBinding;

/**
 * Description: 3913除臭仪历史记录<br>
 */
public class Device3913RecordAdapter extends BaseRecyclerAdapter {

    @Override
    protected RecordViewHolder createViewHolder(ViewGroup parent) {
        return new RecordViewHolder(createViewBinding(parent));
    }


    @Override
    protected Item3913RecordsBinding createViewBinding(ViewGroup parent) {
        return Item3913RecordsBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
    }

    @SuppressLint("NonConstantResourceId")
    static class RecordViewHolder extends
            BaseViewHolder<Item3913RecordsBinding, Query3913RecordsBean.RecordBean> {

        public RecordViewHolder(Item3913RecordsBinding binding) {
            super(binding);
        }

        /**
         * durationString is assigned only after parsing succeeds, so a non-numeric duration
         * returns "" and the value view ends up blank. Failures other than NumberFormatException
         * escape to bindData's catch.
         */
        private String formatDuration(Context context, String duration) {
            String durationString = "";
            try {
                durationString =
                        SmartHomeUtils.formatDurationVerbose(context, Integer.parseInt(duration));
                return context.getString(R.string.deodorize_duration, durationString);
            } catch (NumberFormatException e) {
                return durationString;
            }
        }

        /**
         * "yyyy-MM-dd HH:mm:ss" yields "MM-dd" and "HH:mm:ss", because the limit of 2 splits the
         * date at its first hyphen only. Empty input leaves both views holding whatever text they
         * already had.
         */
        private void handleTime(String time) {
            if (!TextUtils.isEmpty(time)) {
                String[] temp = time.split(" ");
                String date = temp[0].split("-", 2)[1];
                String startTime = temp[1];
                binding.tv3913RecordDate.setText(date);
                binding.tv3913RecordTime.setText(startTime);
            }
        }

        @Override
        protected void bindData(int position, Query3913RecordsBean.RecordBean bean) {
            if (bean == null) return;
            try {
                // The context comes from the bound view, so string resources resolve against that
                // view's configuration.
                Context context = binding.tv3913RecordDate.getContext();
                handleTime(bean.getTime());
                binding.tv3913RecordValue.setText(formatDuration(context, bean.getDuration()));
            } catch (Exception e) {
                binding.tv3913RecordValue.setText("");
                binding.tv3913RecordDate.setText("");
                binding.tv3913RecordTime.setText("");
            }

        }
    }
}
