/*
 * Shows a paged list of pump run records, fed through PagedListAdapter and diffed with
 * DIFF_ITEMCALLBACK. Each bound row shows the start as a month-day date plus an hh:mm time. It
 * also shows a stop cell whose form depends on is8613W, and a runtime line built from the record's
 * duration string. getItem can return null for a placeholder, and such a row is not rewritten.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pritarel.smarthome.core.AppContext;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query8613HistoryRecordsBean;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;

import java.text.MessageFormat;

public class Device8613HistoryRecordsAdapter extends PagedListAdapter<Query8613HistoryRecordsBean.RecordBean, Device8613HistoryRecordsAdapter.ViewHolder> {

    /**
     * Both checks delegate to RecordBean.equals, so an item counts as unchanged only when the two
     * beans are equal. Any field difference is treated as a different item.
     */
    static DiffUtil.ItemCallback DIFF_ITEMCALLBACK = new DiffUtil.ItemCallback<Query8613HistoryRecordsBean.RecordBean>(){

        @Override
        public boolean areItemsTheSame(@NonNull Query8613HistoryRecordsBean.RecordBean oldItem, @NonNull Query8613HistoryRecordsBean.RecordBean newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull Query8613HistoryRecordsBean.RecordBean oldItem, @NonNull Query8613HistoryRecordsBean.RecordBean newItem) {
            return oldItem.equals(newItem);
        }
    };

    /**
     * Chooses how a non-empty stop time is shown. When true, an image replaces the stop text. When
     * false, the text is shown with the time.
     */
    private final boolean is8613W;

    public Device8613HistoryRecordsAdapter(boolean is8613W) {
        super(DIFF_ITEMCALLBACK);
        this.is8613W = is8613W;

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Query8613HistoryRecordsBean.RecordBean item = getItem(position);
        if (item != null) {
            Context context = holder.tv8613ValueDecs.getContext();

            handleStartTime(item.getStartTime(), holder);
            handleStopTime(item.getStopTime(), holder);

            String duration;
            try {
                // A duration that parses as an integer is handed to formatDurationVerbose.
                // Anything else, such as "12.5", throws and falls through to the raw fallback.
                int i = Integer.parseInt(item.getDuration());
                duration = SmartHomeUtils.formatDurationVerbose(context, i);
            } catch (NumberFormatException e) {
                // The fallback puts the label before the raw string and adds an "s". With "12.5"
                // the result is the label followed by "12.5s".
                duration = MessageFormat.format("{0} {1}s", context.getString(R.string.record_time_duration), item.getDuration());
            }
            holder.tv8613ValueDecs.setText(context.getString(R.string.runtime_duration, duration));

        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_8613_history_record, parent, false);
        return new ViewHolder(view);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv8613Date;
        private final TextView tv8613Time;
        private final TextView tv8613RecordValue;
        private final ImageView iv8613RecordValue;
        private final TextView tv8613ValueDecs;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv8613Date = itemView.findViewById(R.id.tv_8613_record_start_date);
            tv8613Time = itemView.findViewById(R.id.tv_8613_record_start_time);
            tv8613RecordValue = itemView.findViewById(R.id.tv_8613_record_value);
            iv8613RecordValue = itemView.findViewById(R.id.iv_8613_pump_record_des);
            tv8613ValueDecs = itemView.findViewById(R.id.tv_8613_value_des);
        }
    }


    /**
     * Expects "date time" with a dash-separated date. Splitting the date on its first dash keeps
     * what follows, the month and day, and the time is cut to its first five characters (hh:mm).
     * Input that lacks these parts returns early and leaves the views' current text untouched.
     */
    private void handleStartTime(String startTime, ViewHolder holder) {
        if (!TextUtils.isEmpty(startTime)) {
            String[] split = startTime.split(" ");
            String[] dateParts = split[0].split("-", 2);
            if (split.length < 2 || dateParts.length < 2 || split[1].length() < 5) {
                return;
            }
            String date = dateParts[1];
            String time = split[1].substring(0, 5);
            holder.tv8613Date.setText(date);
            holder.tv8613Time.setText(time);
        } else {
            holder.tv8613Date.setText("");
            holder.tv8613Time.setText("");
        }
    }

    /**
     * Called with the record's stop time. An empty value clears the stop text and hides both value views.
     */
    private void handleStopTime(String startTime, ViewHolder holder) {
        if (!TextUtils.isEmpty(startTime)) {
            String[] split = startTime.split(" ");
            // For the W model, the pump image is shown instead of the stop text, and the time is
            // not used.
            if (is8613W) {
                holder.tv8613RecordValue.setVisibility(View.GONE);
                holder.iv8613RecordValue.setVisibility(View.VISIBLE);
                return;
            }
            holder.tv8613RecordValue.setVisibility(View.VISIBLE);
            holder.iv8613RecordValue.setVisibility(View.GONE);
            // Takes the part after the first space, which is the time, and drops the date.
            String time = split[1];
            holder.tv8613RecordValue.setText(AppContext.getInstance().getString(R.string.format_stop, time));
        } else {
            holder.tv8613RecordValue.setText("");
            holder.tv8613RecordValue.setVisibility(View.GONE);
            holder.iv8613RecordValue.setVisibility(View.GONE);
        }
    }

}
