/*
 * Lists records with a month-day, an hour:minute and a localized run-duration text in each row,
 * using the Item8661Records layout. Its icon view is not touched here. bindData sends the time
 * string through handleTime and the duration string through formatDuration. Any exception while
 * binding blanks the date, time and value texts, so one bad record does not stop the list.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query8621PumpRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.Item8661RecordsBinding;

public class Device8661RecordAdapter extends BaseRecyclerAdapter<Item8661RecordsBinding, Query8621PumpRecordsBean.RecordBean, Device8661RecordAdapter.PumpTimeRecordViewHolder> {

    @Override
    protected Item8661RecordsBinding createViewBinding(ViewGroup parent) {
        return Item8661RecordsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected PumpTimeRecordViewHolder createViewHolder(ViewGroup parent) {
        return new PumpTimeRecordViewHolder(createViewBinding(parent));
    }

    @SuppressLint("NonConstantResourceId")
    static class PumpTimeRecordViewHolder extends BaseViewHolder<Item8661RecordsBinding, Query8621PumpRecordsBean.RecordBean> {

        public PumpTimeRecordViewHolder(Item8661RecordsBinding binding) {
            super(binding);
        }

        @Override
        protected void bindData(int position, Query8621PumpRecordsBean.RecordBean data) {
            if (data == null) {
                return;
            }
            try {
                Context context = binding.tv8661RecordDate.getContext();

                // This runs before the duration is set. If it throws, the catch clears all three
                // texts at once.
                handleTime(data.getTime());

                binding.tv8661RecordValue.setText(formatDuration(context, data.getDuration()));
            } catch (Exception exception) {
                binding.tv8661RecordValue.setText("");
                binding.tv8661RecordDate.setText("");
                binding.tv8661RecordTime.setText("");
            }
        }

        private void handleTime(String time) {
            if (!TextUtils.isEmpty(time)) {
                // The time is split on the space between date and time, then the date is split on
                // its first dash only. yyyy-MM-dd HH:mm:ss gives MM-dd and, after substring(0,5),
                // HH:mm. Input without those separators, or with a time under five characters,
                // throws and is handled by bindData.
                String[] split = time.split(" ");
                String[] date = split[0].split("-", 2);
                binding.tv8661RecordDate.setText(date[1]);
                binding.tv8661RecordTime.setText(split[1].substring(0,5));
            }
        }

        /**
         * 运行时长格式化
         */
        private String formatDuration(Context context, String duration) {
            // parseInt throws NumberFormatException for null, non-numeric or out-of-int-range text
            // before value changes, so those cases return the empty string. Only a parsed count is
            // formatted and placed into runtime_duration.
            String value = "";
            try {
                value = SmartHomeUtils.formatDurationVerbose(context,Integer.parseInt(duration));
                return context.getString(R.string.runtime_duration, value);
            } catch (NumberFormatException ignored) {}
            return value;
        }
    }
}
