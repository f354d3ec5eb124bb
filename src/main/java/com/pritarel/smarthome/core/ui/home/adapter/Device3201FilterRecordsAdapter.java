/*
 * Binds filter usage records into rows built on BaseRecyclerAdapter, each showing the start
 * month-day and clock, a stop time line and a verbose duration. FilterRecordViewHolder.bindData
 * calls bindStartTime and bindStopTime, then formats the integer duration through SmartHomeUtils.
 * Any exception during these steps blanks all four text views; a null item writes nothing.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query3201FilterUsedRecords;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.Item3201FilterRecordsBinding;

import java.text.MessageFormat;

/**
 * 滤芯使用记录
 */
@SuppressLint("NonConstantResourceId")
public class Device3201FilterRecordsAdapter extends BaseRecyclerAdapter<Item3201FilterRecordsBinding, Query3201FilterUsedRecords.UsedRecords, Device3201FilterRecordsAdapter.FilterRecordViewHolder> {

    @Override
    protected Item3201FilterRecordsBinding createViewBinding(ViewGroup parent) {
        return Item3201FilterRecordsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected FilterRecordViewHolder createViewHolder(@NonNull ViewGroup parent) {
        return new FilterRecordViewHolder(createViewBinding(parent));
    }

    static class FilterRecordViewHolder extends BaseViewHolder<Item3201FilterRecordsBinding,
            Query3201FilterUsedRecords.UsedRecords> {

        public FilterRecordViewHolder(Item3201FilterRecordsBinding binding) {
            super(binding);
        }

        @Override
        protected void bindData(int position, @Nullable Query3201FilterUsedRecords.UsedRecords item) {
            if (item != null) {
                // The start and stop views are written before the duration. The catch therefore
                // clears all four views, so a row never mixes fresh times with a stale duration.
                try {
                    Context context = binding.tv3201FilterRecordDate.getContext();
                    String startTime = item.getStartTime();
                    bindStartTime(startTime);
                    String stopTime = item.getStopTime();
                    bindStopTime(stopTime);
                    // The duration is read as an int, so this step does no parsing;
                    // formatDurationVerbose gets the view's context.
                    int duration = item.getDuration();
                    String time = SmartHomeUtils.formatDurationVerbose(context, duration);
                    binding.tv3201FilterRecordValue.setText(MessageFormat.format("{0}{1}", context.getString(R.string.record_time_duration), time));
                } catch (Exception e) {
                    binding.tv3201FilterRecordValue.setText("");
                    binding.tv3201FilterRecordDes.setText("");
                    binding.tv3201FilterRecordDate.setText("");
                    binding.tv3201FilterRecordTime.setText("");
                }
            }
        }


        private void bindStartTime(String startTime) {
            // A start time like "yyyy-MM-dd HH:mm:ss" fills the date view with "MM-dd" and the
            // time view with "HH:mm:ss". An empty value clears both, so reused rows show nothing
            // stale.
            if (!TextUtils.isEmpty(startTime)) {
                String[] dateAndTime = startTime.split(" ");
                String startDate = dateAndTime[0];
                String startClock = dateAndTime[1];
                String[] yearAndMonthDay = startDate.split("-", 2);
                binding.tv3201FilterRecordDate.setText(yearAndMonthDay[1]);
                binding.tv3201FilterRecordTime.setText(startClock);
            } else {
                binding.tv3201FilterRecordDate.setText("");
                binding.tv3201FilterRecordTime.setText("");
            }
        }

        private void bindStopTime(String stopTime) {
            // The stop time is reduced the same way and rejoined as "MM-dd HH:mm:ss" before it is
            // inserted into record_stop_time. The limit-2 split keeps everything after the first
            // dash, which drops the year. A value without a space throws, and bindData's catch
            // blanks the row.
            if (!TextUtils.isEmpty(stopTime)) {
                Context context = binding.tv3201FilterRecordDes.getContext();
                String[] dateAndTime = stopTime.split(" ");
                String stopDate = dateAndTime[0];
                String stopClock = dateAndTime[1];
                String[] yearAndMonthDay = stopDate.split("-", 2);
                String stopDateTime = MessageFormat.format("{0} {1}", yearAndMonthDay[1], stopClock);
                binding.tv3201FilterRecordDes.setText(context.getString(R.string.record_stop_time, stopDateTime));
            } else {
                binding.tv3201FilterRecordDes.setText("");
            }
        }
    }
}
