/*
 * Shows work records using Item8625WorkRecordsBinding rows and the same
 * Query8621PumpRecordsBean.RecordBean records as the pump list. bindData fills the date and clock
 * from the record time, then the runtime text from its duration. Any exception while binding
 * blanks all three views.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query8621PumpRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.Item8625WorkRecordsBinding;

public class Device8625RecordAdapter extends BaseRecyclerAdapter {

    @Override
    protected Item8625WorkRecordsBinding createViewBinding(@NonNull ViewGroup parent) {
        return Item8625WorkRecordsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected RecordViewHolder createViewHolder(@NonNull ViewGroup parent) {
        return new RecordViewHolder(createViewBinding(parent));
    }

    @SuppressLint("NonConstantResourceId")
    static class RecordViewHolder extends BaseViewHolder<Item8625WorkRecordsBinding, Query8621PumpRecordsBean.RecordBean> {

        public RecordViewHolder(@NonNull Item8625WorkRecordsBinding binding) {
            super(binding);
        }

        /**
         * Parses duration as an int and formats it into R.string.runtime_duration. Null or
         * non-numeric input returns "" through the caught NumberFormatException, leaving the value
         * view empty rather than failing the bind.
         */
        private String getRuntimeDuration(Context context, String duration) {
            try {
                return context.getString(R.string.runtime_duration, SmartHomeUtils.formatDurationVerbose(context, Integer.parseInt(duration)));
            } catch (NumberFormatException ignored) {
            }
            return "";
        }

        /**
         * "YYYY-MM-DD hh:mm:ss" yields "MM-DD" for the date view and "hh:mm:ss" unchanged for the
         * time view. Null or empty input leaves both views as they were. A value without a space
         * throws before the runtime is set, and bindData's catch clears the row.
         */
        private void handleTime(String time) {
            if (!TextUtils.isEmpty(time)) {
                String[] splitTime = time.split(" ");
                binding.tv8621PumpRecordDate.setText(splitTime[0].split("-",2)[1]);
                binding.tv8621PumpRecordTime.setText(splitTime[1]);
            }
        }

        @Override
        protected void bindData(int position, Query8621PumpRecordsBean.RecordBean item) {
            if (item != null) {
                try {
                    // The context comes from a bound view, so the holder needs no separate context
                    // field.
                    Context context = binding.tv8621PumpRecordDate.getContext();
                    handleTime(item.getTime());
                    binding.tv8621PumpRecordValue.setText(getRuntimeDuration(context, item.getDuration()));
                } catch (Exception ignored) {
                    // 重置为空
                    binding.tv8621PumpRecordValue.setText("");
                    binding.tv8621PumpRecordDate.setText("");
                    binding.tv8621PumpRecordTime.setText("");
                }
            }
        }
    }
}
