/*
 * Pages mouse-record beans into item_8580_mouse_record rows that show the start date and time, the
 * stop time inside format_stop, and the duration written out in days, hours and minutes.
 * onCreateViewHolder inflates a row, and the ViewHolder caches its four text views once, so
 * binding only sets text. onBindViewHolder reads the bean at the given position and passes its
 * fields to handleTime and handleMinute. String resources come from the AppContext singleton
 * rather than from the row's context.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pritarel.smarthome.core.AppContext;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query8580MouseRecordsBean;

public class Device8580MouseRecordAdapter extends PagedListAdapter<Query8580MouseRecordsBean.RecordBean
        , Device8580MouseRecordAdapter.ViewHolder> {
    /**
     * Items and contents are compared by the same equals call, so any pair that equals reports as
     * different is handled as a separate item rather than an updated one.
     */
    static DiffUtil.ItemCallback<Query8580MouseRecordsBean.RecordBean> DIFF_ITEMCALLBACK = new DiffUtil.ItemCallback<Query8580MouseRecordsBean.RecordBean>() {
        @Override
        public boolean areItemsTheSame(@NonNull Query8580MouseRecordsBean.RecordBean oldItem, @NonNull Query8580MouseRecordsBean.RecordBean newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull Query8580MouseRecordsBean.RecordBean oldItem, @NonNull Query8580MouseRecordsBean.RecordBean newItem) {
            return oldItem.equals(newItem);
        }
    };

    public Device8580MouseRecordAdapter() {
        super(DIFF_ITEMCALLBACK);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Query8580MouseRecordsBean.RecordBean recordBean = getItem(position);
        // A paged list can return null for a position that has not loaded yet; such a row is left
        // as it was.
        if (recordBean != null) {
            handleTime(recordBean.getStartTime(), holder);
            // The stop time goes into format_stop exactly as the bean holds it, unlike the start
            // time, which is split and trimmed.
            holder.getRecordValue().setText(AppContext.getInstance().getString(R.string.format_stop, recordBean.getStopTime()));
            holder.getValueDesc().setText(handleMinute(recordBean.getDuration()));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_8580_mouse_record, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Each view is looked up once per inflated row, so rebinding a recycled row needs no further
     * findViewById calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv8580Date;
        private TextView tv8580Time;
        private TextView tv8580RecordDecs;
        private TextView tv8580ValueDecs;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv8580Date = itemView.findViewById(R.id.tv_8580_mouse_record_start_date);
            tv8580Time = itemView.findViewById(R.id.tv_8580_mouse_record_start_time);
            tv8580RecordDecs = itemView.findViewById(R.id.tv_8580_record_value);
            tv8580ValueDecs = itemView.findViewById(R.id.tv_8580_mouse_value_des);
        }

        TextView getDate() {
            return tv8580Date;
        }

        TextView getTime() {
            return tv8580Time;
        }

        TextView getRecordValue() {
            return tv8580RecordDecs;
        }

        TextView getValueDesc() {
            return tv8580ValueDecs;
        }
    }

    /**
     * Expects "yyyy-MM-dd HH:mm:ss". Null or empty clears the views, and a value with no space
     * throws at nearTimes[1].
     */
    private void handleTime(String time, ViewHolder holder) {
        if (!TextUtils.isEmpty(time)) {
            String[] nearTimes = time.split(" ");
            holder.getDate().setText(nearTimes[0].split("-", 2)[1]);
            holder.getTime().setText(nearTimes[1]);
        } else {
            holder.getDate().setText("");
            holder.getTime().setText("");
        }
    }

    /**
     * Splits a minute count into days, hours and minutes. For example, 1565 gives day 1
     * (dayMinutes = 1440), hour (1565 - 1440) / 60 = 2, dayHourMinutes = 1560, min 5, so the text
     * reads record_time_duration then 1 day 2 hour 5 minute.
     */
    private String handleMinute(String minute) {
        try {
            int totalMinutes = Integer.parseInt(minute);
            // Dividing by 60 and then by 24 is integer division, so any count under 1440 gives day
            // 0 and the day part is left out of the text.
            int day = totalMinutes / 60 / 24;
            int dayMinutes = day * 1440;
            int hour = (totalMinutes - dayMinutes) / 60;
            int dayHourMinutes = hour * 60 + dayMinutes;
            int min = totalMinutes - dayHourMinutes;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(AppContext.getInstance().getString(R.string.record_time_duration));
            if (day != 0) {
                stringBuilder.append(day).append(AppContext.getInstance().getString(R.string.day));
            }
            if (hour != 0) {
                stringBuilder.append(hour).append(AppContext.getInstance().getString(R.string.hour));
            }
            // Minutes are appended even when zero, so 60 reads as 1 hour 0 minute and 0 reads as 0
            // minute.
            stringBuilder.append(min).append(AppContext.getInstance().getString(R.string.minute));
            minute = stringBuilder.toString();
        } catch (NumberFormatException e) {
        }
        // On NumberFormatException the builder is discarded and the input string is returned
        // unchanged, so non-numeric text is shown as it came.
        return minute;
    }
}
