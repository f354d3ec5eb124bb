/*
 * Binds work records into rows built on BaseRecyclerAdapter: createViewHolder inflates the row
 * binding through createViewBinding and wraps it in WorkRecordViewHolder. bindData fills the start
 * date and clock, the stop clock and a localized duration text from one record. bindStartTime and
 * bindStopTime handle the two time strings. Any failure during binding blanks all four text views
 * instead of showing partial data.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pritarel.smarthome.core.AppContext;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query3101And3102WorkRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.Item31013102WorkRecordBinding;

import java.text.MessageFormat;

public class Device3101And3102WorkRecordsAdapter extends BaseRecyclerAdapter<Item31013102WorkRecordBinding, Query3101And3102WorkRecordsBean.RecordBean, Device3101And3102WorkRecordsAdapter.WorkRecordViewHolder> {

    @Override
    protected Item31013102WorkRecordBinding createViewBinding(ViewGroup parent) {
        return Item31013102WorkRecordBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected WorkRecordViewHolder createViewHolder(@NonNull ViewGroup parent) {
        return new WorkRecordViewHolder(createViewBinding(parent));
    }

    static class WorkRecordViewHolder extends BaseViewHolder<Item31013102WorkRecordBinding, Query3101And3102WorkRecordsBean.RecordBean> {
        WorkRecordViewHolder(Item31013102WorkRecordBinding binding) {
            super(binding);
        }

        @Override
        protected void bindData(int position, @Nullable Query3101And3102WorkRecordsBean.RecordBean item) {
            // For a null item nothing is written, so the views keep what they last showed.
            if (item == null) {
                return;
            }
            // Order matters: both time helpers write their views before the duration is parsed, so
            // the catch must clear all four views, not just the duration. For example, a duration
            // of "abc" or null makes parseInt throw and blanks the times that were already set.
            try {
                String startTime = item.getStartTime();
                bindStartTime(startTime);
                String stopTime = item.getStopTime();
                bindStopTime(stopTime);
                String duration = item.getDuration();
                // The duration arrives as a string and is parsed to an int before SmartHomeUtils
                // formats it using the app context.
                String time = SmartHomeUtils.formatDurationLocalized(AppContext.getInstance(), Integer.parseInt(duration));
                binding.tv31013102ValueDes.setText(MessageFormat.format("{0}{1}", AppContext.getInstance().getString(R.string.record_time_duration), time));
            } catch (Exception e) {
                binding.tv31013102ValueDes.setText("");
                binding.tv31013102RecordValue.setText("");
                binding.tv31013102RecordStartDate.setText("");
                binding.tv31013102RecordStartTime.setText("");
            }
        }

        private void bindStartTime(String startTime) {
            if (!TextUtils.isEmpty(startTime)) {
                // A time like "yyyy-MM-dd HH:mm:ss" shows "MM-dd" and "HH:mm:ss". A value without
                // a space throws at index 1, which bindData's catch turns into blank views.
                String[] dateAndTime = startTime.split(" ");
                String startDate = dateAndTime[0];
                String startClock = dateAndTime[1];
                String[] yearAndMonthDay = startDate.split("-", 2);
                binding.tv31013102RecordStartDate.setText(yearAndMonthDay[1]);
                binding.tv31013102RecordStartTime.setText(startClock);
            } else {
                binding.tv31013102RecordStartDate.setText("");
                binding.tv31013102RecordStartTime.setText("");
            }
        }

        private void bindStopTime(String stopTime) {
            if (!TextUtils.isEmpty(stopTime)) {
                // Only the clock part after the space is used, inserted into the format_stop
                // string.
                String[] dateAndTime = stopTime.split(" ");
                String stopClock = dateAndTime[1];
                binding.tv31013102RecordValue.setText(AppContext.getInstance().getString(R.string.format_stop, stopClock));
            } else {
                binding.tv31013102RecordValue.setText("");
            }
        }
    }
}
