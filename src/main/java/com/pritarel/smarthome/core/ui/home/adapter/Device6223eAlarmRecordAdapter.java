/*
 * Pages detector alarm records into a list whose rows show only the record's date and clock time,
 * both split from its timestamp. The DiffUtil callback compares records with equals.
 * onCreateViewHolder inflates the row layout, and onBindViewHolder passes each loaded record's
 * time string to handleTime, which writes into the holder's two cached views.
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

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query6223DetectorAlarmBean;

public class Device6223eAlarmRecordAdapter
        extends PagedListAdapter<Query6223DetectorAlarmBean.RecordBean, Device6223eAlarmRecordAdapter.ViewHolder> {

    /**
     * Identity and content both rely on RecordBean.equals, so any inequality makes DiffUtil treat
     * the row as removed and reinserted.
     */
    static DiffUtil.ItemCallback DIFF_ITEMCALLBACK = new DiffUtil.ItemCallback<Query6223DetectorAlarmBean.RecordBean>() {
        @Override
        public boolean areItemsTheSame(@NonNull Query6223DetectorAlarmBean.RecordBean oldItem, @NonNull Query6223DetectorAlarmBean.RecordBean newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull Query6223DetectorAlarmBean.RecordBean oldItem, @NonNull Query6223DetectorAlarmBean.RecordBean newItem) {
            return oldItem.equals(newItem);
        }
    };

    public Device6223eAlarmRecordAdapter() {
        super(DIFF_ITEMCALLBACK);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A null item, which PagedListAdapter returns for an unloaded placeholder, leaves the
        // row's previous text in place.
        final Query6223DetectorAlarmBean.RecordBean bean = getItem(position);
        if (bean != null) {
            handleTime(bean.getTime(), holder);
        }
    }


    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_6223e_alarm_record, viewGroup, false);
        return new ViewHolder(v);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" becomes "MM-dd" in the date view and "HH:mm:ss" in the time view.
     * Empty input changes nothing.
     */
    private void handleTime(String time, ViewHolder viewHolder) {
        if (!TextUtils.isEmpty(time)) {
            String[] temp = time.split(" ");
            String date = temp[0].split("-", 2)[1];
            String startTime = temp[1];
            ViewHolder.getDateView(viewHolder).setText(date);
            ViewHolder.getTimeView(viewHolder).setText(startTime);
        }
    }

    /**
     * Caches the date and time views found at creation, and the static getters are how the adapter
     * reaches them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv6223Date;
        private TextView tv6223Time;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv6223Date = itemView.findViewById(R.id.tv_6223_alarm_record_start_date);
            tv6223Time = itemView.findViewById(R.id.tv_6223_alarm_record_start_time);
        }

        static TextView getDateView(ViewHolder holder) {
            return holder.tv6223Date;
        }

        static TextView getTimeView(ViewHolder holder) {
            return holder.tv6223Time;
        }
    }
}
