/*
 * Shows water-change records. bindData formats the record's day count into
 * R.string.since_last_water_change_days, fills the date and the clock time to the minute through
 * handleTime, then sets the message. Any exception during these steps is caught in bindData and
 * blanks all three text views.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query8621WaterRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.databinding.Item8621WaterRecordsBinding;

public class Device8621WaterRecordAdapter extends BaseRecyclerAdapter {

    @Override
    protected Item8621WaterRecordsBinding createViewBinding(@NonNull ViewGroup parent) {
        return Item8621WaterRecordsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected WaterRecordViewHolder createViewHolder(@NonNull ViewGroup parent) {
        return new WaterRecordViewHolder(createViewBinding(parent));
    }

    @SuppressLint("NonConstantResourceId")
    static class WaterRecordViewHolder extends BaseViewHolder<Item8621WaterRecordsBinding, Query8621WaterRecordsBean.RecordBean> {

        public WaterRecordViewHolder(@NonNull Item8621WaterRecordsBinding binding) {
            super(binding);
        }

        /**
         * Splits "YYYY-MM-DD hh:mm:ss" into "MM-DD" (everything after the first dash) and "hh:mm"
         * (the first five clock characters). Null or empty input leaves the views unchanged. A
         * missing space, or a clock part under five characters, throws and is handled by
         * bindData's catch.
         */
        private void handleTime(String time) {
            if (!TextUtils.isEmpty(time)) {
                String[] splitTime = time.split(" ");
                binding.tv8621WaterRecordDate.setText(splitTime[0].split("-",2)[1]);
                binding.tv8621WaterRecordTime.setText(splitTime[1].substring(0,5));
            }
        }

        @Override
        protected void bindData(int position, Query8621WaterRecordsBean.RecordBean item) {
            if (item != null) {
                try {
                    Context context = binding.tv8621WaterRecordDate.getContext();
                    // The day count is formatted before the time is parsed, so a time that throws
                    // still leaves the description empty after the catch.
                    String resString = context.getString(R.string.since_last_water_change_days, item.getDays());
                    handleTime(item.getTime());
                    binding.tv8621WaterRecordDes.setText(resString);
                } catch (Exception ignored) {
                    // 重置为空
                    binding.tv8621WaterRecordDate.setText("");
                    binding.tv8621WaterRecordDes.setText("");
                    binding.tv8621WaterRecordTime.setText("");
                }
            }
        }
    }
}
