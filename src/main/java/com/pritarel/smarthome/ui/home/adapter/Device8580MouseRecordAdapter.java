/*
 * Binds paged usage records to list rows, each showing start date, start time, stop time and a
 * readable duration. PagedListAdapter supplies items through getItem, compared with
 * DIFF_ITEMCALLBACK. onCreateViewHolder inflates item_8580_mouse_record into a ViewHolder that
 * caches four TextViews. onBindViewHolder splits the start timestamp with handleTime and converts
 * the duration with handleMinute; a null item, as getItem returns for a placeholder, leaves the
 * row untouched.
 */
package com.pritarel.smarthome.ui.home.adapter;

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
import com.pritarel.smarthome.bean.Query8580MouseRecordsBean;

/**
 * 驱鼠器使用记录
 */

public class Device8580MouseRecordAdapter extends PagedListAdapter<Query8580MouseRecordsBean.RecordBean, Device8580MouseRecordAdapter.ViewHolder> {

    /**
     * Both checks use equals, so a record counts as the same item only when fully equal; a record
     * whose fields change is diffed as a removal plus an insertion, not an in-place update.
     */
    static DiffUtil.ItemCallback DIFF_ITEMCALLBACK = new DiffUtil.ItemCallback<Query8580MouseRecordsBean.RecordBean>() {
        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public boolean areContentsTheSame(@NonNull Query8580MouseRecordsBean.RecordBean recordBean, @NonNull Query8580MouseRecordsBean.RecordBean recordBean2) {
            return recordBean.equals(recordBean2);
        }

        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public boolean areItemsTheSame(@NonNull Query8580MouseRecordsBean.RecordBean recordBean, @NonNull Query8580MouseRecordsBean.RecordBean recordBean2) {
            return recordBean.equals(recordBean2);
        }
    };

    public Device8580MouseRecordAdapter() {
        super(DIFF_ITEMCALLBACK);
    }

    /**
     * Turns a whole number of minutes into the duration label followed by days, hours and minutes;
     * days and hours appear only when nonzero, minutes always. For "1505": 1505/60/24 = 1 day,
     * (1505-1440)/60 = 1 hour, 65-60 = 5 minutes.
     */
    private String handleMinute(String str) {
        String string;
        try {
            int parseInt = Integer.parseInt(str);
            int days = (parseInt / 60) / 24;
            int i = days * 60 * 24;
            int i2 = (parseInt - i) / 60;
            int i3 = (parseInt - i) - (i2 * 60);
            StringBuilder sb = new StringBuilder();
            sb.append(AppContext.d().getString(R.string.record_time_duration));
            if (days != 0) {
                sb.append(days);
                sb.append(AppContext.d().getString(R.string.day));
            }
            if (i2 != 0) {
                sb.append(i2);
                sb.append(AppContext.d().getString(R.string.hour));
            }
            sb.append(i3);
            sb.append(AppContext.d().getString(R.string.minute));
            return sb.toString();
        } catch (NumberFormatException unused) {
            return str;
        }
    }

    /**
     * Expects a "date time" string with a hyphen after the year, such as "YYYY-MM-DD HH:MM";
     * without a space or hyphen the indexing below throws. Empty or null input returns before
     * touching the views, so they keep their current text.
     */
    private void handleTime(String str, @NonNull ViewHolder viewHolder) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        String[] split = str.split(" ");
        // Limit 2 splits only at the first hyphen, keeping "MM-DD" whole and dropping the year.
        viewHolder.tv8580Date.setText(split[0].split("-", 2)[1]);
        viewHolder.tv8580Time.setText(split[1]);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        Query8580MouseRecordsBean.RecordBean item = getItem(i);
        if (item != null) {
            handleTime(item.getStartTime(), viewHolder);
            // The stop time goes unparsed into the format_stop string.
            viewHolder.tv8580RecordDecs.setText(AppContext.d().getString(R.string.format_stop, item.getStopTime()));
            viewHolder.tv8580ValueDecs.setText(handleMinute(item.getDuration()));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_8580_mouse_record, viewGroup, false));
    }

    /**
     * Finds each TextView once when the row is created, so binding does not repeat the lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv8580Date;
        private TextView tv8580RecordDecs;
        private TextView tv8580Time;
        private TextView tv8580ValueDecs;

        public ViewHolder(@NonNull View view) {
            super(view);
            this.tv8580Date = (TextView) view.findViewById(R.id.tv_8580_mouse_record_start_date);
            this.tv8580Time = (TextView) view.findViewById(R.id.tv_8580_mouse_record_start_time);
            this.tv8580RecordDecs = (TextView) view.findViewById(R.id.tv_8580_record_value);
            this.tv8580ValueDecs = (TextView) view.findViewById(R.id.tv_8580_mouse_value_des);
        }
    }

}
