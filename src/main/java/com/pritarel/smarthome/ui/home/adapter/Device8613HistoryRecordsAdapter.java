/*
 * Lists paged history records: each row shows the start date and time, the clock part of the stop
 * time and a formatted duration. PagedListAdapter delivers items via getItem using
 * DIFF_ITEMCALLBACK, and rows come from item_8613_history_record. onBindViewHolder fills the start
 * views with handleStartTime and the stop line with handleStopTime. It then tries
 * WeekUtils.formatDuration on the parsed duration and falls back to a plain text form when the
 * duration is not an integer.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pritarel.smarthome.AppContext;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.Query8613HistoryRecordsBean;
import com.pritarel.smarthome.core.util.WeekUtils;

import java.text.MessageFormat;

public class Device8613HistoryRecordsAdapter extends PagedListAdapter<Query8613HistoryRecordsBean.RecordBean, Device8613HistoryRecordsAdapter.ViewHolder> {

    /**
     * Equality serves for both item identity and contents, so a changed record is diffed as a
     * removal plus an insertion.
     */
    static DiffUtil.ItemCallback DIFF_ITEMCALLBACK = new DiffUtil.ItemCallback<Query8613HistoryRecordsBean.RecordBean>() {
        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public boolean areContentsTheSame(@NonNull Query8613HistoryRecordsBean.RecordBean recordBean, @NonNull Query8613HistoryRecordsBean.RecordBean recordBean2) {
            return recordBean.equals(recordBean2);
        }

        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public boolean areItemsTheSame(@NonNull Query8613HistoryRecordsBean.RecordBean recordBean, @NonNull Query8613HistoryRecordsBean.RecordBean recordBean2) {
            return recordBean.equals(recordBean2);
        }
    };


    public Device8613HistoryRecordsAdapter() {
        super(DIFF_ITEMCALLBACK);
    }

    /**
     * Takes "date time" text with a hyphen after the year and shows "MM-DD" and the time part;
     * empty input returns early, so the old text stays.
     */
    private void handleStartTime(String str, @NonNull ViewHolder viewHolder) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        String[] split = str.split(" ");
        viewHolder.mTv8613Date.setText(split[0].split("-", 2)[1]);
        viewHolder.mTv8613Time.setText(split[1]);
    }

    private void handleStopTime(String str, @NonNull ViewHolder viewHolder) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        // Only the part after the first space is shown, so the stop date is dropped; a value with
        // no space makes the index 1 lookup throw.
        viewHolder.mTv8613RecordValue.setText(AppContext.d().getString(R.string.format_stop, str.split(" ")[1]));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        Query8613HistoryRecordsBean.RecordBean item = getItem(i);
        if (item != null) {
            Context context = viewHolder.mTv8613ValueDecs.getContext();
            handleStartTime(item.getStartTime(), viewHolder);
            handleStopTime(item.getStopTime(), viewHolder);
            String duration;
            // Integer.parseInt throws NumberFormatException for a null, empty or non-numeric
            // duration, which selects the fallback below.
            try {
                duration = WeekUtils.formatDuration(context, Integer.parseInt(item.getDuration()));
            } catch (NumberFormatException exception) {
                // Fallback text is the duration label, a space, the raw duration and a trailing
                // "s"; a raw "12.5" gives the label followed by " 12.5s".
                duration = MessageFormat.format("{0} {1}s", context.getString(R.string.record_time_duration), item.getDuration());
            }
            viewHolder.mTv8613ValueDecs.setText(duration);
        }
    }


    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_8613_history_record, viewGroup, false));
    }

    /**
     * Holds the four row TextViews, looked up by id once per created row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTv8613Date;
        private TextView mTv8613RecordValue;
        private TextView mTv8613Time;
        private TextView mTv8613ValueDecs;

        public ViewHolder(@NonNull View view) {
            super(view);
            this.mTv8613Date = (TextView) view.findViewById(R.id.tv_8613_record_start_date);
            this.mTv8613Time = (TextView) view.findViewById(R.id.tv_8613_record_start_time);
            this.mTv8613RecordValue = (TextView) view.findViewById(R.id.tv_8613_record_value);
            this.mTv8613ValueDecs = (TextView) view.findViewById(R.id.tv_8613_value_des);
        }
    }
}
